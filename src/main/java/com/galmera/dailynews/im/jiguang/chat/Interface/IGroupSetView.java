/*
 * GroupSetActivity implements these to fill its views, set its result or close, one method per
 * completed presenter request.
 */
package com.galmera.dailynews.im.jiguang.chat.Interface;

import com.galmera.dailynews.im.jiguang.chat.model.GroupInfor;
import com.galmera.dailynews.im.jiguang.chat.model.GroupTag;

import java.util.List;

/**
 * 群设置页：GroupSetPresenter 的请求成功后回调
 */
public interface IGroupSetView {

    void getGroupInfoSuccess(GroupInfor groupInfor);

    void findTagsSuccess(List<GroupTag> groupTags);

    void exitGroupSuccess();

    /**
     * data is a role string; GroupSetActivity treats only "creater" as the creator.
     */
    void checkAdminSuccess(String data);

    void updateGroupNameSuccess(String name);

    void updateGroupDescSuccess(String desc);
}
