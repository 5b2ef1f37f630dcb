/*
 * Sends answer-detail and comment requests through HttpProxy and passes each outcome to the
 * IAnswerDetailView given at construction. Every call creates its own callback, so overlapping
 * requests report independently.
 */
package com.galmera.dailynews.presenter;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.interfaces.IAnswerDetailView;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

public class AnswerDetailPresenter {
    private HttpProxy httpProxy = new HttpProxy();
    private IAnswerDetailView mAnswerDetailView;

    public AnswerDetailPresenter(IAnswerDetailView answerDetailView) {
        this.mAnswerDetailView = answerDetailView;
    }
    /**
     * 获取回答详情
     */
    public void loadAnswerDetail(String id, String bianji, final boolean hasCache){
        // hasCache plays no part in the request; it is captured and handed back unchanged with the
        // result.
        ResponsJsonObjectData callback = new ResponsJsonObjectData<NewDetail>(){
            @Override
            public void success(NewDetail newDetail) {
                mAnswerDetailView.loadAnswerDetailSuccess(hasCache, newDetail);
            }

            @Override
            public void failure(String errorMsg) {
                mAnswerDetailView.loadAnswerDetailFail(errorMsg);
            }
        };
        httpProxy.httpGetAnwser(id, bianji, callback);
    }

    public void loadComments(String newsId, final int pageIndex) {
        ResponsJsonObjectData callback = new  ResponsJsonObjectData<NewComents>(){
            @Override
            public void success(NewComents coments) {
                mAnswerDetailView.loadCommentsSuccess(pageIndex, coments);
            }

            @Override
            public void failure(String errorMsg) {
                // The error message is dropped here; the view only learns that loading comments
                // failed.
                mAnswerDetailView. loadCommentsFail();
            }
        };
        // The page index is sent as a decimal string, so 2 becomes "2", and the int itself is
        // returned with the result.
        httpProxy.httpGetNewsComments(newsId, ""+pageIndex, callback);
    }

}
