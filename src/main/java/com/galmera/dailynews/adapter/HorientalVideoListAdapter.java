/*
 * Binds horizontally scrolled video rows in which both item types share one layout and differ only
 * in which block is visible. Type 0 shows the video's title and rounded cover. Type 1 shows only
 * the "more" block and reports its taps through the adapter's item-child click mechanism. Items of
 * either type are cast to Rows, and setActivity stores the activity and creates a CommonPresenter
 * from it.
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

public class HorientalVideoListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    private CommonPresenter commonPresenter;

    public void setActivity(Activity activity) {
        this.activity = activity;
        commonPresenter = new CommonPresenter(activity);
    }

    public HorientalVideoListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        // Types 0 and 1 map to the same layout, so a view recycled across types keeps the other
        // type's visibility unless each binder sets both blocks itself.
        addItemType(0, R.layout.item_main_home_list_horiental_video_scroll_more);
        addItemType(1, R.layout.item_main_home_list_horiental_video_scroll_more);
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

        tv_video.setText(rows.getTitle());
        GlideUtil.withRounding(rows.getVideoCover(),img_video, 12);
    }

    /**
     * Registers re_more as a child click target, so a tap reaches the adapter's item-child click
     * listener together with this row's position.
     */
    private void fillItem1(BaseViewHolder helper, Rows rows) {
        RelativeLayout relativeLayout = helper.getView(R.id.re_more);
        RelativeLayout rl_author = helper.getView(R.id.rl_author);
        rl_author.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.re_more);
    }

}
