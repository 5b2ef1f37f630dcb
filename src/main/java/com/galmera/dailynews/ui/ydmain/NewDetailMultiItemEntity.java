/*
 * Declares integer item-type codes for list entries of several kinds, extending the adapter
 * library's MultiItemEntity, whose item type selects how each entry is shown.
 */
package com.galmera.dailynews.ui.ydmain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface NewDetailMultiItemEntity extends MultiItemEntity {
    int COMMENT = 400;
    int BAR = 401;
    int ADV = 402;
    int COUNTRYCOMMENT = 403;//本期评论
    int COUNTRYBAR = 404;
    int ANSWER = 405;
    int RECOMMEND = 406;//推荐新闻

    int NO_COMMENT = 410;//当前新闻没有评论列表才展示热门评论
    int NO_ALL_COMMENT = 411;//当前新闻没有评论列表时，不展示查看全部评论

    int COMMONTS_HEAD = 500;//评论head

    int RECOMMOND_HEAD = 600;//推荐新闻head

    int COMMONTS_MORE = 700;//评论more

}
