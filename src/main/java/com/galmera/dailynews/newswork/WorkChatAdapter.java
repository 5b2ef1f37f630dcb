/*
 * Binds the list of joined groups into rows of item type 0 and leaves other types unbound. Each
 * row gets an avatar, a name, a last-message line, a shortened time and an unread marker.
 * FontsUtil is applied to each text view after its text is set.
 */
package com.galmera.dailynews.newswork;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * 工作圈已经加入的群adapter
 */
public class WorkChatAdapter extends BaseMultiItemQuickAdapter<GroupInfoEntity.GroupData, BaseViewHolder> {

    public WorkChatAdapter(List<GroupInfoEntity.GroupData> data) {
        super(data);
        // Only type 0 has a layout registered, so every item must report type 0 for a row to
        // inflate.
        addItemType(0, R.layout.item_cha_work_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupInfoEntity.GroupData item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(holder, item);
                break;
            default:
                break;
        }
    }

    private void fillItem(BaseViewHolder holder, GroupInfoEntity.GroupData item) {
        SimpleDraweeView mGroupIcon = holder.getView(R.id.mGroupIcon);
        TextView mGroupName = holder.getView(R.id.mGroupName);
        TextView mGrouplast = holder.getView(R.id.mGrouplast);
        TextView mGroupTime = holder.getView(R.id.mGroupTime);
        TextView new_msg_number = holder.getView(R.id.new_msg_number);
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.lay_44);
        // With no photo, the avatar is a grid combined from the member icon URLs, sized by lay_44
        // with a 2-pixel gap. When there are no icons either, setImageURI still receives the same
        // photo value.
        if (StringUtils.isEmpty(item.getPhoto())) {
            if (item.getIcons() != null && item.getIcons().length > 0) {
                CombineBitmap.init(mContext)
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(size)
                        .setGap(2)
                        .setPlaceholder(R.mipmap.group)
                        .setUrls(item.getIcons())
                        .setImageView(mGroupIcon)
                        .setGapColor(mContext.getResources().getColor(R.color.colorBackground))//网格间隙颜色
                        .build();
            } else {
                mGroupIcon.setImageURI(item.getPhoto());
            }

        } else {
            mGroupIcon.setImageURI(item.getPhoto());
        }
        if (StringUtils.isEmpty(item.getName())) {
            mGroupName.setText("未知");
        } else {
            mGroupName.setText(item.getName());
        }
        FontsUtil.replaceSingleFont(mGroupName);
        // An empty subtitle hides the line with INVISIBLE, so the row keeps its height.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            mGrouplast.setVisibility(View.INVISIBLE);
        } else {
            String subtitle = null;
            // Every literal "null" in the subtitle, such as a missing sender name, is replaced
            // with the anonymous-user label.
            if ((item.getSubTitle()).contains("null")) {
                String replaced = (item.getSubTitle()).replace("null", "匿名用户");
                subtitle = replaced;
            } else {
                subtitle = (item.getSubTitle());
            }
            mGrouplast.setVisibility(View.VISIBLE);
            mGrouplast.setText(subtitle);
            if (item.isRed()) {
                // The prefix test uses the original subtitle. Both tags are six characters long,
                // so the red span over indices 0–6 colours exactly the tag, assuming the
                // replacement above did not shift the text.
                if ((item.getSubTitle()).startsWith("[有人@我]") || (item.getSubTitle()).startsWith("[@所有人]")) {
                    SpannableStringBuilder style = new SpannableStringBuilder(subtitle);
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mGrouplast.setText(style);
                }
            }

        }
        FontsUtil.replaceSingleFont(mGrouplast);
        if (TextUtils.isEmpty(item.getLastTime())) {
            mGroupTime.setVisibility(View.INVISIBLE);
        } else {
            mGroupTime.setVisibility(View.VISIBLE);
            mGroupTime.setText(timeSet(item.getLastTime()));
        }
        FontsUtil.replaceSingleFont(mGroupTime);
        // Reset to GONE first because holders are recycled. The badge only shows that unread
        // messages exist; no count is written to it here.
        new_msg_number.setVisibility(View.GONE);
        if (item.getConversation() != null) {
            if (item.getConversation().getUnReadMsgCnt() > 0) {
                new_msg_number.setVisibility(View.VISIBLE);
            }
        }
        FontsUtil.replaceSingleFont(new_msg_number);
    }

    private String timeSet(String time) {
        // Splits on '-' and joins the first two parts with month and day suffixes, so "5-8"
        // becomes "5月8日". Any parts after the second are dropped, and text without '-' is returned
        // unchanged.
        if (time.contains("-")) {
            String parts[] = time.split("-");
            if (parts.length > 1) {
                time = parts[0] + "月" + parts[1] + "日";
            }
        }
        return time;
    }

}
