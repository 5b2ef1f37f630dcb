/*
 * Renders volunteer news entries, each in the layout registered for its item type, 0 to 4. Every
 * bind sets the title and an optional author line, then fills the image views according to the
 * type. Type 3 shows a video cover and opens a full-screen player when its play icon is tapped;
 * type 2 fills up to three image slots from a comma-separated path.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.volunteer.bean.VolunteerNewsBean;

import java.util.List;

public class VolunteerNewsAdapter extends BaseMultiItemQuickAdapter<VolunteerNewsBean.DataBean.ListBean, BaseViewHolder> {
    private Activity activity;

    /**
     * These numbers must match what each entry's getItemType returns, because fillItem relies on 2
     * meaning three images and 3 meaning video.
     */
    public VolunteerNewsAdapter(Activity activity, List<VolunteerNewsBean.DataBean.ListBean> data) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.item_volunteer_news_no_image);
        addItemType(1, R.layout.item_volunteer_news_right_image);
        addItemType(2, R.layout.item_volunteer_news_three_image);
        addItemType(3, R.layout.item_volunteer_news_right_video);
        addItemType(4, R.layout.item_volunteer_news_big_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerNewsBean.DataBean.ListBean item) {
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, VolunteerNewsBean.DataBean.ListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        TextView tv_author = helper.getView(R.id.tv_author);
        String author = item.getAuthor();
        // An author that is empty, null or the literal "null" hides the line with GONE, so it
        // takes no space. Otherwise the line reads the author followed by 发布 (published).
        if (!TextUtils.isEmpty(author) && !TextUtils.equals(author, "null")) {
            tv_author.setText(author + " 发布");
            tv_author.setVisibility(View.VISIBLE);
        } else {
            tv_author.setVisibility(View.GONE);
        }
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_image1 = helper.getView(R.id.iv_image1);
        ImageView iv_image2 = helper.getView(R.id.iv_image2);
        // Layouts that have no iv_image view skip all image work.
        if (iv_image != null) {
            if (item.getItemType() == 3) {
                // The player model is built on each bind and captured by the click listener, so a
                // tap plays this entry's file path under its title. The cover comes from the
                // separate video cover field.
                final SuperPlayerModel model = new SuperPlayerModel();
                model.url = item.getTitleFilePath();
                model.title = item.getTitle();
                GlideUtil.with(item.getVideoCover(), iv_image);
                ((ImageView) helper.getView(R.id.image_play)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FullscreenLiveActivity.getInstance(mContext, model);
                    }
                });
            } else if (item.getItemType() == 2) {
                // For the three-image type, the file path is a comma-separated list; each slot is
                // filled only if both the view and that index exist; a list with fewer than three
                // URLs clears the remaining slots.
                String path = item.getTitleFilePath();
                // String.split drops trailing empty pieces, so a path made only of commas gives an
                // empty array. This is why even the first slot is guarded by a length check.
                String[] split = path.split(",");
                if (split.length > 0) {
                    GlideUtil.with(split[0], iv_image);
                }
                if (iv_image1 != null) {
                    if (split.length > 1) {
                        GlideUtil.with(split[1], iv_image1);
                    } else {
                        // Clearing cancels any load still pending on a recycled view before the
                        // drawable is removed, so an earlier entry's image cannot arrive after the
                        // slot was emptied.
                        Glide.with(mContext).clear(iv_image1);
                        iv_image1.setImageDrawable(null);
                    }
                }
                if (iv_image2 != null) {
                    if (split.length > 2) {
                        GlideUtil.with(split[2], iv_image2);
                    } else {
                        Glide.with(mContext).clear(iv_image2);
                        iv_image2.setImageDrawable(null);
                    }
                }
            } else {
                // Types 1 and 4, and any other type, load the whole file path into the single
                // image view.
                GlideUtil.with(item.getTitleFilePath(), iv_image);
            }
        }
    }
}
