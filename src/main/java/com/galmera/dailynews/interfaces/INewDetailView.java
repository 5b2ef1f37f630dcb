/*
 * View contract for the article detail screen, which receives the article and a series of side
 * loads: creator, comments, share settings, recommended rows and small services, an ad, an
 * integral link and badges. Only the detail load has a failure callback that carries a message.
 * Comments have a bare failure callback, and the other loads report success only.
 */
package com.galmera.dailynews.interfaces;

import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import java.util.ArrayList;
import java.util.List;

public interface INewDetailView {

    void loadDetailSuccess(boolean isNetUrl, NewDetail data);

    void loadDetailFail(String message);

    /**
     * Receives only the RequestId and no creator data.
     */
    void loadCreaterSuccess(int RequestId);

    void loadCommentsSuccess(int RequestId, NewComents data);

    void loadCommentsFail();

    void loadShareConfig(InfoShareConfigBean data);

    void findRecommendSuccess(ArrayList<Rows> data);

    void getRecommendSmallsSuccess(SmallServiceEntity data);

    void getAdInfoSuccess(AdBaseBean data);

    void findIntegralUrl(String url);

    void findBadgeList(List<BadgeListBean> data);
}
