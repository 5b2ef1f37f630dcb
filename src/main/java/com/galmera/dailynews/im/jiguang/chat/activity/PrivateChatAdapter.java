/*
 * Renders chat rows of three types: 0 is the header line with a remark and a date, 1 is a message
 * from the current user and 2 is a message from the partner. convert dispatches on the type and
 * casts the row to PrivateChatListBean, so rows of types 0 to 2 have to be of that class. Message
 * rows show the text through an emoticon filter, the sender's photo or a default head icon, and a
 * timestamp only when the row's time flag is set. Sent bubbles also get a background chosen by the
 * "theme" preference.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.ImageLoader;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.database.PrivateChatListBean;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class PrivateChatAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * 0 通知
     * 1 自己发的消息
     * 2 别人发的消息
     */

    public PrivateChatAdapter(List<HomeMultiItemEntity> data) {
        // Each type is bound to its own layout; the numbers match the item types
        // PrivateChatActivity assigns when it builds the rows.
        super(data);
        addItemType(0, R.layout.item_private_chat_notifi_text);
        addItemType(1, R.layout.jmui_chat_item_send_text);
        addItemType(2, R.layout.jmui_chat_item_receive_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        int itemType = item.getItemType();
        Log.i("tag", itemType + "");
        // Rows of type -5 are left unfilled, and types other than -5, 0, 1 and 2 also fall through
        // without being filled.
        if (itemType == -5) {
            return;
        }
        if (itemType == 0) {
            fillItem0(helper, (PrivateChatListBean) item);
        }
        if (itemType == 1) {
            fillItem1(helper, (PrivateChatListBean) item);
        }
        if (itemType == 2) {
            fillItem2(helper, (PrivateChatListBean) item);
        }
    }


    /**
     * 时间item
     */
    private void fillItem0(BaseViewHolder helper, PrivateChatListBean item) {
        TextView jmui_send_time_txt = helper.getView(R.id.jmui_send_time_txt_);
        TextView jmui_send_time = helper.getView(R.id.jmui_send_time_txt);
        jmui_send_time.setText(item.getRemarks());
        // The header formats its date with getTimestampString_, while message rows use
        // getTimestampString.
        jmui_send_time_txt.setText(DateUtil.getTimestampString_(item.getCreateDate()));
    }

    /**
     * 自己发的
     */
    private void fillItem1(BaseViewHolder helper, PrivateChatListBean item) {
        TextView jmui_send_time_txt = helper.getView(R.id.jmui_send_time_txt);
        TextView jmui_msg_content = helper.getView(R.id.jmui_msg_content);
        jmui_msg_content.setVisibility(View.VISIBLE);

        SimpleDraweeView jmui_avatar_iv = helper.getView(R.id.jmui_avatar_iv);
        SimpleCommonUtils.spannableEmoticonFilter(jmui_msg_content, item.getRemarks());
        jmui_msg_content.setText(item.getRemarks());


        if (item != null) {
            String photoPath = item.getUserPhoto();
            // A photo path that either StringUtil or StringUtils reports as empty falls back to
            // the default head icon; otherwise the image loader displays it.
            if (StringUtil.isEmpty(photoPath)) {
                jmui_avatar_iv.setImageResource(R.drawable.jmui_head_icon);
            } else {
                if (StringUtils.isEmpty(photoPath)) {
                    jmui_avatar_iv.setImageResource(R.drawable.jmui_head_icon);
                } else {
                    ImageLoader.getInstance().disPlayImage(jmui_avatar_iv, photoPath);
                }
            }
        } else {
            jmui_avatar_iv.setImageResource(R.drawable.jmui_head_icon);
        }
        // The flag is set by PrivateChatActivity when more than five minutes passed since the
        // previous message. Otherwise the label is blanked, which also clears text left in a
        // recycled view.
        if (item.isTime()) {
            jmui_send_time_txt.setText(DateUtil.getTimestampString(item.getCreateDate()));
        } else {
            jmui_send_time_txt.setText("");
        }
        // Only sent bubbles get the theme background; received rows keep the background from their
        // layout.
        updateSengBgTheme(jmui_msg_content);

    }

    /**
     * 别人发的
     */
    private void fillItem2(BaseViewHolder helper, PrivateChatListBean item) {
        // Fills a received row the same way as a sent one, except that no theme background is
        // applied.
        TextView jmui_send_time_txt = helper.getView(R.id.jmui_send_time_txt);
        TextView jmui_msg_content = helper.getView(R.id.jmui_msg_content);
        jmui_msg_content.setVisibility(View.VISIBLE);
        SimpleDraweeView jmui_avatar_iv = helper.getView(R.id.jmui_avatar_iv);
        SimpleCommonUtils.spannableEmoticonFilter(jmui_msg_content, item.getRemarks());
        jmui_msg_content.setText(item.getRemarks());
        if (item != null) {
            String photoPath = item.getUserPhoto();
            if (StringUtil.isEmpty(photoPath)) {
                jmui_avatar_iv.setImageResource(R.drawable.jmui_head_icon);
            } else {
                if (StringUtils.isEmpty(photoPath)) {
                    jmui_avatar_iv.setImageResource(R.drawable.jmui_head_icon);
                } else {
                    ImageLoader.getInstance().disPlayImage(jmui_avatar_iv, photoPath);
                }
            }
        } else {
            jmui_avatar_iv.setImageResource(R.drawable.jmui_head_icon);
        }
        if (item.isTime()) {
            jmui_send_time_txt.setText(DateUtil.getTimestampString(item.getCreateDate()));
        } else {
            jmui_send_time_txt.setText("");
        }
    }


    /**
     * 更新发送消息气泡背景
     */
    public void updateSengBgTheme(View view) {
        // Theme values 0 to 3 pick the default, blue, violet or orange bubble, and an unset
        // preference reads as 0. Any other value leaves the view's current background unchanged.
        if (null != view) {
            if (PreferenceHelper.getInt("theme", 0) == 0) {
                view.setBackgroundResource(R.drawable.jmui_msg_send_bg);
            } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                view.setBackgroundResource(R.drawable.msg_bg_blue);
            } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                view.setBackgroundResource(R.drawable.msg_bg_violet);
            } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                view.setBackgroundResource(R.drawable.msg_bg_orange);
            }
        }
    }

}
