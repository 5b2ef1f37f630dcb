/*
 * Loads one page of comments for an item and passes the whole NewComents reply to the view without
 * checking its status. Judging the status is left to ITrafficPrePlayView.
 */
package com.galmera.dailynews.video.presenter;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.video.view.ITrafficPrePlayView;

public class TrafficPrePlayPresenter {

    private HttpProxy httpProxy = new HttpProxy();

    private ITrafficPrePlayView mITrafficPrePlayView;

    public TrafficPrePlayPresenter(ITrafficPrePlayView trafficPrePlayView) {
        mITrafficPrePlayView = trafficPrePlayView;
    }

    public void loadComments(String newId,int page) {
        //获取评论
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents newComents) {
                mITrafficPrePlayView.loadCommentSuccess(newComents);
            }

            @Override
            public void failure(String errorMessage) {
                mITrafficPrePlayView.loadCommentFail(errorMessage);
            }
        };
        // The page is sent as text, e.g. 1 becomes "1", through the same proxy call that
        // AudioDetailPresenter uses for comments.
        httpProxy.httpGetNewsComments(newId, "" + page, responsJsonObjectData);
    }
}
