/*
 * Binds a list of civilization-practice activities, where item type 0 is a card with the
 * activity's name, picture and view count and item type 1 is a trailing "more" tile, both from one
 * layout. convert casts every item to CivilizationPracticeBean and dispatches on its item type.
 * Taps on the "more" tile are not handled in this class: the tile is registered as a child-click
 * view, so the adapter's owner receives them through its item child click listener.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class RecommendPracticeAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    private CommonPresenter commonPresenter;

    public void setActivity(Activity activity) {
        this.activity = activity;
        commonPresenter = new CommonPresenter(this.activity);
    }

    public RecommendPracticeAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        // Both types share the layout, and each fill method sets the visibility of both re_more
        // and rl_author so that a recycled view shows the right half.
        addItemType(0, R.layout.item_main_home_list_recommend_activity_scroll_more);
        addItemType(1, R.layout.item_main_home_list_recommend_activity_scroll_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, (CivilizationPracticeBean) item);
                break;
            case 1:
                fillItem1(helper, (CivilizationPracticeBean) item);
                break;
        }
    }

    /**
     * Fills the activity card: the name goes into tv_video, the view count into text_zan and the
     * picture into img_video.
     */
    private void fillItem(BaseViewHolder helper, CivilizationPracticeBean item) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        reMore.setVisibility(View.GONE);
        rlAuthor.setVisibility(View.VISIBLE);

        ImageView imgVideo = helper.getView(R.id.img_video);
        TextView tvVideo = helper.getView(R.id.tv_video);
        TextView texZan = helper.getView(R.id.text_zan);

        tvVideo.setText(item.getActivityName());
        // The ternary parses viewNumber when isInteger is true and picks "0" otherwise, so the
        // parse only runs on values that isInteger accepts. The count label is hidden when
        // CountUtil.judge returns "0".
        String pingLun = CountUtil.judge(Integer.parseInt(StringUtils.isInteger
                (item.getViewNumber()) ? item.getViewNumber() : "0"));
        if ("0".equals(pingLun)) {
            texZan.setVisibility(View.GONE);
        } else {
            texZan.setVisibility(View.VISIBLE);
        }
        texZan.setText(pingLun);
        // The picture is loaded with rounded corners.
        GlideUtil.setHeadRoundImg(imgVideo, item.getPicture());


    }

    private void fillItem1(BaseViewHolder helper, CivilizationPracticeBean showUserBean) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        rlAuthor.setVisibility(View.GONE);
        reMore.setVisibility(View.VISIBLE);

        // Registers re_more for child clicks, so the owner's item child click listener receives
        // taps on the tile together with its position.
        helper.addOnClickListener(R.id.re_more);
    }
}
