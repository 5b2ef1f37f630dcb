/*
 * Shows contacts as rows with an avatar, a name and a pinyin line. A contact with an icon list
 * gets a combined tile image built from those icons. Any other contact gets a single image loaded
 * from its URL. It also serves as the nested list inside each SearchAllAdapter section.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class SearchDetailAdapter extends BaseRecyclerAdapter<Contacts> {
    private Context context;

    public SearchDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_search_detail, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int position, final Contacts bean, final ArrayList<Contacts> list) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        // A null icon list means a single avatar. A null or empty URL is normalised to the empty
        // string before it is passed to the image view.
        if (bean.getIcons() == null) {
            holder.mHeadImg.setImageURI(TextUtils.isEmpty(bean.getUrl()) ? "" : bean.getUrl());
        } else {
            // The combined avatar is the lay_44 dimension in pixels, with 2-pixel gaps in the
            // background colour. The group placeholder shows until the icons load, and the tiles
            // are arranged by the library's layout manager.
            int width = context.getResources().getDimensionPixelSize(R.dimen.lay_44);
            CombineBitmap.init(context)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(width)
                    .setGap(2)
                    .setPlaceholder(R.mipmap.group)
                    .setUrls(bean.getIcons())
                    .setImageView(holder.mHeadImg)
                    .setGapColor(context.getResources().getColor(R.color.colorBackground))
                    .build();
        }
        // Name and pinyin are normalised the same way, so a missing value shows as empty text.
        holder.mTitleTv.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        holder.mDetailTv.setText(TextUtils.isEmpty(bean.getPinyin()) ? "" : bean.getPinyin());
    }

    class GroupViewHolder extends BaseRecyclerAdapter<Contacts>.Holder {
        @BindView(R.id.mHeadImg)
        SimpleDraweeView mHeadImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mMsgNum)
        TextView mMsgNum;
        @BindView(R.id.mTimeTv)
        TextView mTimeTv;
        @BindView(R.id.mDetailTv)
        TextView mDetailTv;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
