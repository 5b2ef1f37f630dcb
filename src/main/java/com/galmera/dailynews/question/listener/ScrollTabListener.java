/*
 * Declares callbacks only; the classes that use it decide which side implements them and when each
 * one fires. onActivity takes the same three parameters as onActivityResult.
 */
package com.galmera.dailynews.question.listener;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

/**
 * 回答详情页与其分页 Fragment 之间的回调：滚动、点赞/评论数、上下一条、关注状态。
 */
public interface ScrollTabListener {

    void adjustScroll(int scrollHeight, int curPage);

    void onListViewScroll(RecyclerView view, int firstVisibleItem);

    void onHeaderView(int headerViewHeight);

    void setZanNum(int offset);

    void setPinlunNum(int offset);

    void setPinlun(NewComents.Rows rows);

    /**
     * checkNext also passes a NewDetail; checkNextData takes only the flag and the text.
     */
    void checkNext(boolean isNext, String txt, NewDetail detail);

    void checkNextData(boolean isNext, String txt);

    void showComment();

    void isFollow(int state);

    void onActivity(int requestCode, int resultCode, @Nullable Intent data);
}
