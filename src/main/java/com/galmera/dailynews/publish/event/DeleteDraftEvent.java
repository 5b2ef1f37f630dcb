/*
 * Holds one change of the draft list selection for its subscribers: the constructor stores all
 * four values once and the getters hand them back unchanged. The list is kept by reference, so
 * later changes by the sender show through getSelectIndex.
 */
package com.galmera.dailynews.publish.event;

import com.galmera.dailynews.publish.bean.DraftBean;

import java.util.List;

/**
 * 草稿列表勾选变化时发出：选中条数、逗号连接的 id、是否全选、选中的草稿。
 */
public class DeleteDraftEvent {

    private int number;
    private String videoId;
    private boolean allSelect;
    private List<DraftBean> selectIndex;

    public DeleteDraftEvent(int number, String videoId, boolean allSelect, List<DraftBean> selectIndex) {
        this.number = number;
        this.videoId = videoId;
        this.allSelect = allSelect;
        this.selectIndex = selectIndex;
    }

    public int getNumber() {
        return number;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<DraftBean> getSelectIndex() {
        return selectIndex;
    }
}
