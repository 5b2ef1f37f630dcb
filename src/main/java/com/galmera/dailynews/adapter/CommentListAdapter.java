package com.galmera.dailynews.adapter;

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
        // Type 2 is registered but convert has no case for it, so such rows keep the layout's
        // default content.
        addItemType(1, R.layout.item_imroom_);//聊天房间
        addItemType(2, R.layout.item_live_room);

    }
    @Override protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()){
            case 0:
                // Types 0 and 1 must hold LiveVideoCommentBean items or this cast throws
                // ClassCastException.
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

        // The title is followed by a colon, so a null title shows as "null:".
        text_title.setText(item.getTitle()+":");
        text_comments.setText(item.getStartTimeStr());

        RelativeLayout rootview=helper.getView(R.id.rootview);
        // Colors and shadows are only set for full-screen live items and never reset otherwise, so
        // a recycled view can keep the white-on-transparent style.
        if(item.isFullLiving()){
            rootview.setBackgroundColor(App.getInstance().getResources().getColor(R.color.transparent));
            text_title.setTextColor(App.getInstance().getResources().getColor(R.color.white));
            text_comments.setTextColor(App.getInstance().getResources().getColor(R.color.white));
            // Shadow radius 10 with offset 5,5 keeps white text readable over video.
            text_comments.setShadowLayer(10f, 5f, 5f, App.getInstance().getResources().getColor(R.color.black));
            text_title.setShadowLayer(10f, 5f, 5f, App.getInstance().getResources().getColor(R.color.black));

        }
    }

    private void fillItem1(BaseViewHolder helper,  LiveVideoCommentBean item) {
        CircleImageView image_portrait      =helper.getView(R.id.image_portrait);
        TextView text_title      =helper.getView(R.id.text_title);
        TextView text_comments      =helper.getView(R.id.text_comments);
        TextView text_time      =helper.getView(R.id.text_time);

        // The comment body comes from getStartTimeStr, the same field the plain row uses.
        text_title.setText(item.getTitle()+":");
        text_comments.setText(item.getStartTimeStr());
        text_time.setText(item.getCreateDate());

        GlideUtil.with(item.getHeadUrl(), image_portrait);
    }

}
