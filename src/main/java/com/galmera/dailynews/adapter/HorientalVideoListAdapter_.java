/*
 * Uses the same two-state row binding as the other horizontal video adapter, but with a different
 * layout, an unrounded cover and two extra labels: a view count and a duration. Type 0 items get
 * the title, the cover, the count formatted by CountUtil.judge with a suffix, and the duration
 * from DateUtil.formatTimeS. Type 1 items show only the clickable "more" block.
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
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class HorientalVideoListAdapter_ extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    private Activity activity;
    private CommonPresenter commonPresenter;

    public void setActivity(Activity activity) {
        this.activity = activity;
        commonPresenter = new CommonPresenter(activity);
    }

    public HorientalVideoListAdapter_(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_recommond_video_horiental_list);
        // Both types use one layout, so the visibility of re_more and rl_author is set on every
        // bind to undo whatever a recycled row last showed.
        addItemType(1, R.layout.item_recommond_video_horiental_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, (Rows) item);
                break;
            case 1:
                fillItem1(helper, (Rows) item);
                break;
            default:
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, Rows rows) {
        RelativeLayout relativeLayout = helper.getView(R.id.re_more);
        RelativeLayout rl_author = helper.getView(R.id.rl_author);
        relativeLayout.setVisibility(View.GONE);
        rl_author.setVisibility(View.VISIBLE);
        ImageView img_video = helper.getView(R.id.img_video);
        TextView tv_video = helper.getView(R.id.tv_video);
        TextView textPlayCounts = helper.getView(R.id.text_play_counts);
        TextView textPlayTime = helper.getView(R.id.text_play_time);
        tv_video.setText(rows.getTitle());

        // A missing content-behavior object hides the count label rather than leaving stale text.
        // When it is present, the page-view count goes through CountUtil.judge and is shown with
        // the 人气 suffix.
        if (rows.getContentBehavior() != null) {
            String pics = CountUtil.judge(rows.getContentBehavior().getPageViewCount());
            textPlayCounts.setText(pics + "人气");
            textPlayCounts.setVisibility(View.VISIBLE);
        } else {
            textPlayCounts.setVisibility(View.GONE);
        }
        // A zero or negative length hides the duration label. The text is still formatted and set
        // below in both cases.
        if (rows.getTimeLen() <= 0) {
            textPlayTime.setVisibility(View.GONE);
        } else {
            textPlayTime.setVisibility(View.VISIBLE);
        }
        textPlayTime.setText(DateUtil.formatTimeS(rows.getTimeLen()));

        // Loaded without the rounding that the other horizontal adapters apply.
        GlideUtil.with(rows.getVideoCover(),img_video);
    }

    private void fillItem1(BaseViewHolder helper, Rows rows) {
        RelativeLayout relativeLayout = helper.getView(R.id.re_more);
        RelativeLayout rl_author = helper.getView(R.id.rl_author);
        rl_author.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.re_more);
    }

}
