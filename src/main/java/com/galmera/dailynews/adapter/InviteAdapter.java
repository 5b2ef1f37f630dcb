/*
 * Binds an invite list with three registered row kinds. Rank rows (type 0) and detail rows (type
 * 2) are both LiveArticle items, while title rows (type 1) stay as their layout inflates them.
 * Each bound row shows remarks, update time, avatar, user name and a follow button, and detail
 * rows add up to three images from a comma-separated path list. Colours and drawables come from
 * the stored activity, so setActivity must run before binding.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.video.entity.LiveArticleEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.HighlightColors;

public class InviteAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public InviteAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_invite_rank);
        addItemType(1, R.layout.item_invite_title);
        addItemType(2, R.layout.item_invite_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Type 1 falls through to default, so its row gets no data bound.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (LiveArticleEntity.LiveArticle) item);
                break;
            case 2:
                fillItem2(helper, (LiveArticleEntity.LiveArticle) item);
                break;
            default:
                break;
        }

    }

    private void fillItem0(BaseViewHolder helper, LiveArticleEntity.LiveArticle entity) {
        TextView txt_title1 = helper.getView(R.id.txt_title1);
        TextView txt_title2 = helper.getView(R.id.txt_title2);
        TextView txt_title3 = helper.getView(R.id.txt_title3);

        TextView txt_data1 = helper.getView(R.id.txt_data1);
        TextView txt_data2 = helper.getView(R.id.txt_data2);
        TextView txt_data3 = helper.getView(R.id.txt_data3);

        ImageView img_head = helper.getView(R.id.img);
        TextView text_title = helper.getView(R.id.text_title);
        text_title.setText(entity.getRemarks());
        TextView text_hour = helper.getView(R.id.text_hour);
        text_hour.setText(DateUtil.getTimestampString(entity.getUpdateDate()));
        CircleImageView icon_head = helper.getView(R.id.icon_head);
        GlideUtil.with(entity.getHeadImageUrl(), icon_head);

        TextView text_username = helper.getView(R.id.text_username);
        text_username.setText(entity.getUserName());

        // The button is a child click target in both states. When followed (value 1), it gets
        // black text on a bordered white drawable. Otherwise it gets item_white text, and its
        // current background is mutated and recoloured with HighlightColors.currentTextColor.
        TextView btn_follow = helper.getView(R.id.btn_follow);
        helper.addOnClickListener(R.id.btn_follow);
        if (entity.getFollowedByMe() == 1) {
            btn_follow.setText("已关注");
            btn_follow.setTextColor(activity.getResources().getColor(R.color.black));
            Drawable normalDrawable = activity.getResources().getDrawable(R.drawable.shape_4_radius_border_white);
            btn_follow.setBackground(normalDrawable);
        } else {
            btn_follow.setText("关注");
            btn_follow.setTextColor(activity.getResources().getColor(R.color.item_white));
            // mutate() gives this view its own drawable state, so the recolouring does not change
            // other views that share the same background. The cast requires the background to be a
            // GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) btn_follow.getBackground().mutate();
            drawable.setColor(activity.getResources().getColor(HighlightColors.currentTextColor));
        }
    }


    /**
     * Reuses fillItem0 for the shared header, so the detail layout must contain every view that
     * method looks up.
     */
    private void fillItem2(BaseViewHolder helper, LiveArticleEntity.LiveArticle entity) {
        TextView txt_date = helper.getView(R.id.txt_date);
        TextView txt_name = helper.getView(R.id.txt_name);
        TextView txt_come = helper.getView(R.id.txt_come);
        fillItem0(helper, entity);
        helper.addOnClickListener(R.id.img1);
        helper.addOnClickListener(R.id.img2);
        helper.addOnClickListener(R.id.img3);
        ImageView img1 = helper.getView(R.id.img1);
        ImageView img2 = helper.getView(R.id.img2);
        ImageView img3 = helper.getView(R.id.img3);
        // The number of images shown follows the split. "a,b" gives two entries, so img1 and img2
        // load, and img3 is made INVISIBLE but keeps its space in the row. A string without commas
        // yields one entry, so only img1 loads, and img1's visibility is never changed.
        String[] tiles = entity.getTitleFilePath().split(",");
        int size = tiles.length;
        if (size > 0) {
            GlideUtil.with(UriUtil.checkUri(tiles[0]),img1);
        }
        if (size > 1) {
            GlideUtil.with(UriUtil.checkUri(tiles[1]), img2);
            img2.setVisibility(View.VISIBLE);
        } else {
            img2.setVisibility(View.INVISIBLE);
        }
        if (size > 2) {
            GlideUtil.with(UriUtil.checkUri(tiles[2]), img3);
            img3.setVisibility(View.VISIBLE);
        } else {
            img3.setVisibility(View.INVISIBLE);
        }
    }

}
