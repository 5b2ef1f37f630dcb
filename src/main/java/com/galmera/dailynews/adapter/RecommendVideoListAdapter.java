/*
 * Binds a list of recommended videos, where item type 0 is a card showing a row's title and cover
 * image and item type 1 is a trailing "more" tile, both inflated from one layout. convert casts
 * every item to Rows and dispatches on its item type. Each fill method toggles re_more and
 * rl_author so that a recycled view shows only its own half. Taps on the tile reach the owner's
 * item child click listener instead of being handled here.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class RecommendVideoListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    private CommonPresenter commonPresenter;


    public void setActivity(Activity activity) {
        this.activity = activity;
        commonPresenter = new CommonPresenter(this.activity);
    }

    public RecommendVideoListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_list_recommend_video_scroll_more);
        addItemType(1, R.layout.item_main_home_list_recommend_video_scroll_more);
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
        }
    }

    /**
     * Puts the row's title in tv_video and loads its videoCover into img_video through GlideUtil.
     */
    private void fillItem(BaseViewHolder helper, Rows item) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        reMore.setVisibility(View.GONE);
        rlAuthor.setVisibility(View.VISIBLE);

        ImageView imgVideo = helper.getView(R.id.img_video);
        TextView tvVideo = helper.getView(R.id.tv_video);

        tvVideo.setText(item.getTitle());
        GlideUtil.with(item.getVideoCover(), imgVideo);


    }

    /**
     * Sets only the visibilities and the child-click registration; nothing is read from the row.
     */
    private void fillItem1(BaseViewHolder helper, Rows showUserBean) {
        RelativeLayout reMore = helper.getView(R.id.re_more);
        RelativeLayout rlAuthor = helper.getView(R.id.rl_author);
        rlAuthor.setVisibility(View.GONE);
        reMore.setVisibility(View.VISIBLE);

        helper.addOnClickListener(R.id.re_more);
    }
}
