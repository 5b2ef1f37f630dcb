/*
 * Renders each group conversation row with a group avatar, an unread badge, the group name, an
 * optional subtitle and an optional last-message time. Type 0 items are cast to
 * GroupInfoEntity.GroupData, so only that class may report type 0. The avatar is the custom photo
 * loaded by Glide when one is set, otherwise the member icon URLs joined into one tiled image by
 * CombineBitmap. Every view state is set on each bind because RecyclerView reuses holders.
 * setContext must be called before the first bind, since fillItem0 reads resources and starts
 * image loads through that context.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class GroupChatAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Null until setContext is called; fillItem0 uses it without a check.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public GroupChatAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_group_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Throws ClassCastException if a type 0 item is not a GroupData.
                fillItem0(helper, (GroupInfoEntity.GroupData) item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, GroupInfoEntity.GroupData item) {
        //mGroupIcon
        ImageView imageView = helper.getView(R.id.mGroupIcon);

        //new_msg_number
        TextView new_msg_number = helper.getView(R.id.new_msg_number);

        //mGroupName
        TextView mGroupName = helper.getView(R.id.mGroupName);

        TextView mGrouplast = helper.getView(R.id.mGrouplast);

        TextView mGroupTime = helper.getView(R.id.mGroupTime);

        String[] icons = item.getIcons();
        // Pixel size of the combined avatar, taken from the lay_44 dimension.
        int size = context.getResources().getDimensionPixelSize(R.dimen.lay_44);
        if (StringUtils.isEmpty(item.getPhoto())) {    //没设置自定义头像

            // Icons are combined only when there is at least one; a null or empty array falls
            // through to the Glide load below.
            if (icons != null && icons.length > 0) {
                // CombineBitmap lays the URLs out in WechatLayoutManager's tiled pattern with
                // 2-pixel gaps painted in the background colour, showing the group placeholder
                // until the tiles are ready.
                CombineBitmap.init(context)
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(size)
                        .setGap(2)
                        .setPlaceholder(R.mipmap.group)
                        .setUrls(icons)
                        .setImageView(imageView)
                        .setGapColor(context.getResources().getColor(R.color.colorBackground))
                        .build();
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.jmui_head_icon)
                        .error(R.drawable.jmui_head_icon);
                // thumbnail(0.1f) first shows a tenth-size version of the image, which the full
                // image then replaces.
                Glide.with(context)
                        .load(item.getPhoto())
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(imageView);
            }

        } else {    //这里展示的是用了自定义头像
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.jmui_head_icon)
                    .error(R.drawable.jmui_head_icon);
            Glide.with(context)
                    .load(item.getPhoto())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(imageView);
        }

        // Reset to hidden first, since a recycled holder may still show the previous row's badge;
        // the badge only marks unread messages and never shows the count.
        new_msg_number.setVisibility(View.GONE);
        if (item.getConversation() != null)
            if (item.getConversation().getUnReadMsgCnt() > 0) {
                new_msg_number.setVisibility(View.VISIBLE);
            }
        mGroupName.setText(item.getName());
        if (TextUtils.isEmpty(item.getSubTitle())) {
            // A missing subtitle uses GONE so its space collapses.
            mGrouplast.setVisibility(View.GONE);
        } else {
            mGrouplast.setVisibility(View.VISIBLE);
            mGrouplast.setText(item.getSubTitle());
        }

        if (TextUtils.isEmpty(item.getLastTime())) {
            // A missing time uses INVISIBLE instead, keeping its space so the row's layout does
            // not shift.
            mGroupTime.setVisibility(View.INVISIBLE);
        } else {
            mGroupTime.setVisibility(View.VISIBLE);
            mGroupTime.setText(item.getLastTime());
        }
    }
}
