/*
 * Lays out a direct-message conversation. Incoming and outgoing text messages use left and right
 * bubble layouts, and a notice row shows a time stamp. Both bubble types share one fill method
 * that sets the send time, text, sender photo and a failure marker. The marker is registered as a
 * child click target, so the owner's child-click listener can react to taps on it.
 */
package com.galmera.dailynews.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.message.DirectMessageBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class DirectMsgViewAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    public DirectMsgViewAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.chatting_item_msg_text_left);
        addItemType(1, R.layout.chatting_item_msg_text_right);
        addItemType(2, R.layout.item_chat_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Types 0 and 1 differ only in layout, so they bind identically. Every item must be a
        // DirectMessageBean for the casts to succeed.
        switch (item.getItemType()) {
            case 0:
                fillItem1(helper, (DirectMessageBean) item);
                break;
            case 1:
                fillItem1(helper, (DirectMessageBean) item);
                break;
            case 2:
                fillItem2(helper, (DirectMessageBean) item);
                break;
        }
    }

    //文字
    private void fillItem1(BaseViewHolder helper, DirectMessageBean item) {
        TextView tv_sendtime = helper.getView(R.id.tv_sendtime);
        CircleImageView image_portrait = helper.getView(R.id.image_portrait);
        TextView tv_chatcontent = helper.getView(R.id.tv_chatcontent);
        tv_sendtime.setText(DateUtil.getTimestampString(item.getUpdateDate()));
        tv_chatcontent.setText(item.getRemarks());

        // Clears any compound drawables so a recycled bubble shows only text.
        tv_chatcontent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        GlideUtil.with(item.getUserPhoto(), image_portrait);

        // show the failure marker when sending the message failed
        ImageView img_fail = helper.getView(R.id.img_fail);
        // Registering the child click on every bind is how BaseQuickAdapter routes taps on
        // img_fail to its item-child click listener.
        helper.addOnClickListener(R.id.img_fail);
        if(!item.isIssuccess()){
            img_fail.setVisibility(View.VISIBLE);
        }else{
            img_fail.setVisibility(View.GONE);
        }
    }

    private void fillItem2(BaseViewHolder helper, DirectMessageBean item) {
        TextView tv_sendtime = helper.getView(R.id.tv_sendtime);
        // The notice shows the current time formatted with DateUtil.formatShort3, not a time taken
        // from the item.
        tv_sendtime.setText(DateUtil.formatShort3.format(new Date()));
    }


}
