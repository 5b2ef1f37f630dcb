/*
 * Renders live-video comment rows and chat-room rows from one list of HomeMultiItemEntity, and
 * convert casts each row to LiveVideoCommentBean according to its item type. The comment row
 * switches between a white, shadowed look for full-screen live playback and the layout's own look.
 * It records that own look on the row view the first time it binds, so later binds can restore it
 * after recycling. The chat-room row adds a portrait loaded through GlideUtil and a creation time.
 */
package com.galmera.dailynews.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    public  CommentListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_video_comments);
        addItemType(1, R.layout.item_imroom_);//聊天房间
        addItemType(2, R.layout.item_live_room);

    }
    /**
     * Items of type 0 and 1 must be LiveVideoCommentBean, or the cast throws ClassCastException.
     */
    @Override protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()){
            case 0:
                fillItem(helper,(LiveVideoCommentBean) item);
                break;
                case 1:
                    fillItem1(helper,(LiveVideoCommentBean) item);
                    break;
        }
    }

    private void fillItem(BaseViewHolder helper, LiveVideoCommentBean item) {
        TextView text_title=helper.getView(R.id.text_title);
        TextView text_comments=helper.getView(R.id.text_comments);

        text_title.setText(item.getTitle()+":");
        text_comments.setText(item.getStartTimeStr());

        RelativeLayout rootview=helper.getView(R.id.rootview);
        // The defaults are captured only while the tag is still empty, which is before this method
        // ever restyles the view, so the saved background and text colors are the layout's
        // inflated values. Capturing on a later bind could save the full-live white style instead.
        if(rootview.getTag(R.id.rootview)==null){
            Drawable background=rootview.getBackground();
            // The background is kept as a ConstantState so each restore can build a fresh Drawable
            // with newDrawable rather than sharing one instance. A layout with no background
            // stores null and restores to no background.
            rootview.setTag(R.id.rootview, new Object[]{background==null?null:background.getConstantState(), text_title.getTextColors(), text_comments.getTextColors()});
        }
        // Colors and shadows are set for full-screen live items and restored to the layout's
        // defaults otherwise, so a recycled view does not keep the white-on-transparent style.
        if(item.isFullLiving()){
            rootview.setBackgroundColor(App.getInstance().getResources().getColor(R.color.transparent));
            text_title.setTextColor(App.getInstance().getResources().getColor(R.color.white));
            text_comments.setTextColor(App.getInstance().getResources().getColor(R.color.white));
            text_comments.setShadowLayer(10f, 5f, 5f, App.getInstance().getResources().getColor(R.color.black));
            text_title.setShadowLayer(10f, 5f, 5f, App.getInstance().getResources().getColor(R.color.black));

        }else{
            Object[] defaults=(Object[]) rootview.getTag(R.id.rootview);
            Drawable.ConstantState background=(Drawable.ConstantState) defaults[0];
            rootview.setBackground(background==null?null:background.newDrawable());
            text_title.setTextColor((ColorStateList) defaults[1]);
            text_comments.setTextColor((ColorStateList) defaults[2]);
            // A zero radius removes the shadow layer that the full-live branch adds.
            text_title.setShadowLayer(0f, 0f, 0f, 0);
            text_comments.setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    private void fillItem1(BaseViewHolder helper,  LiveVideoCommentBean item) {
        CircleImageView image_portrait      =helper.getView(R.id.image_portrait);
        TextView text_title      =helper.getView(R.id.text_title);
        TextView text_comments      =helper.getView(R.id.text_comments);
        TextView text_time      =helper.getView(R.id.text_time);

        // Same title and text pairing as the comment row, plus the creation date in text_time.
        text_title.setText(item.getTitle()+":");
        text_comments.setText(item.getStartTimeStr());
        text_time.setText(item.getCreateDate());

        GlideUtil.with(item.getHeadUrl(), image_portrait);
    }

}
