/*
 * Supplies a row of square avatar images for the users passed to setContact. Each photo is loaded
 * with Glide, with the launcher icon as placeholder. Items may be FollowBean or Member, and the
 * photo getter is chosen by runtime type.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人页顶部已选成员的头像条
 */
public class SelectAddAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HomeMultiItemEntity> mSelectedUser = new ArrayList<>();

    public SelectAddAdapter(Context context) {
        this.mContext = context;
    }

    public void setContact(List<HomeMultiItemEntity> contacts) {
        // Copies the given list, so later changes by the caller do not reach the adapter until the
        // next call.
        mSelectedUser.clear();
        mSelectedUser.addAll(contacts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSelectedUser.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelectedUser.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the selection changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is already an ImageView. Size and padding are set again
        // in either case.
        ImageView avatar = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0F, mContext.getResources().getDisplayMetrics()));
        // Gives 46 dp in pixels with one twelfth of that as padding, e.g. 92 px and 7 px at
        // density 2.
        int pad = px / 12;
        avatar.setLayoutParams(new AbsListView.LayoutParams(px, px));
        avatar.setPadding(pad, pad, pad, pad);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        HomeMultiItemEntity item = mSelectedUser.get(position);
        String photo = null;
        if (item instanceof FollowBean) {
            photo = ((FollowBean) item).getPhoto();
        } else if (item instanceof Member) {
            photo = ((Member) item).getPhoto();
        }
        // Item types other than FollowBean and Member leave photo null.
        Glide.with(mContext).load(photo).placeholder(R.mipmap.ic_launcher).into(avatar);
        return avatar;
    }
}
