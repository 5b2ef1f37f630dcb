/*
 * Binds team activity rows for a RecyclerView: creation time, title, introduction, up to three
 * pictures taken from a comma-separated path list, and a video block. The video block is shown
 * only when the item has a video path. Taps on the play icon and long presses on the video cover
 * are reported through the adapter's child-click listeners rather than handled here.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.TeamActivityList;

import java.util.List;

public class TeamActivityListAdapter extends BaseMultiItemQuickAdapter<TeamActivityList.DataBean.ListBean, BaseViewHolder> {

    public TeamActivityListAdapter(List<TeamActivityList.DataBean.ListBean> data) {
        super(data);

        addItemType(0, R.layout.item_team_activity_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamActivityList.DataBean.ListBean item) {
        // Only item type 0 is filled; a row of any other type is left as the recycled holder had
        // it.
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, TeamActivityList.DataBean.ListBean item) {
        // Registering these ids routes play taps and cover long presses to the listeners attached
        // to the adapter, which receive this row's position.
        helper.addOnClickListener(R.id.image_play);
        helper.addOnLongClickListener(R.id.image_video_bg);
        TextView mTime = helper.getView(R.id.mTimeTv);
        TextView mTitle = helper.getView(R.id.mTitleTv);
        RelativeLayout mPlayer = helper.getView(R.id.rl_player);
        ImageView mVideoBg = helper.getView(R.id.image_video_bg);
        ImageView mPlay = helper.getView(R.id.image_play);
        ImageView mImage1 = helper.getView(R.id.mImage1);
        ImageView mImage2 = helper.getView(R.id.mImage2);
        ImageView mImage3 = helper.getView(R.id.mImage3);
        TextView mDetail = helper.getView(R.id.mDetailTv);
        //时间
        mTime.setText(item.getCreateDate());
        //标题
        mTitle.setText(item.getTitle());
        //详情
        mDetail.setText(item.getIntroduction());
        String imagePath = item.getImagePath();
        // imagePath is a comma-separated list; up to three images are shown. Image views are hidden
        // first, so a recycled row does not keep earlier images when this one has fewer.
        mImage1.setVisibility(View.GONE);
        mImage2.setVisibility(View.GONE);
        mImage3.setVisibility(View.GONE);
        // For "a.jpg,b.jpg" the first two image views become visible and load a and b, while the
        // third stays hidden.
        if (!StringUtils.isEmpty(imagePath)) {
            String[] imagePaths = imagePath.split(",");
            if (imagePaths.length > 0) {
                mImage1.setVisibility(View.VISIBLE);
                GlideUtil.with(imagePaths[0], mImage1);
            }
            if (imagePaths.length > 1) {
                mImage2.setVisibility(View.VISIBLE);
                GlideUtil.with(imagePaths[1], mImage2);
            }

            if (imagePaths.length > 2) {
                mImage3.setVisibility(View.VISIBLE);
                GlideUtil.with(imagePaths[2], mImage3);
            }
        }

        /**
         * 播放
         */
        String videoPath = item.getVideoPath();
        String videoCoverUrl = item.getVideoCoverUrl();

        // The player area is hidden when there is no video path. The cover is only loaded when a
        // URL exists, so otherwise the view keeps whatever it last showed.
        mPlayer.setVisibility(StringUtils.isEmpty(videoPath)?View.GONE:View.VISIBLE);
        if (!StringUtils.isEmpty(videoCoverUrl)) {
            GlideUtil.with(videoCoverUrl, mVideoBg);
        }
    }
}
