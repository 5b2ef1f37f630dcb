/*
 * Shows one avatar cell for each user identifier in a list, starting with a single null entry that
 * shows the default head icon. Each bind first resets the image to the default, then asks
 * JMessageClient for the user's info asynchronously. If the view still shows that entry when the
 * result arrives, the avatar is loaded with Picasso from the user's "imgurl" extra.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.squareup.picasso.Picasso;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupAdapter extends BaseAdapter {

    private Context context;
    private List<String> selectItem;

    /**
     * The list starts with one null entry, so one default-icon cell is shown until setContact
     * replaces the list; null entries skip the user lookup entirely.
     */
    public CreateGroupAdapter(Context context) {
        this.context = context;
        selectItem = new ArrayList<>();
        selectItem.add(null);
    }

    @Override
    public int getCount() {
        return selectItem.size();
    }

    @Override
    public Object getItem(int i) {
        return selectItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view already carries its holder as a tag, so the image view is looked up only
        // once, when the layout is inflated.
        if (convertView == null) {
            GalleryItemViewHolder holder = new GalleryItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.create_group_select, null);
            imageView = holder.imageView = (ImageView) convertView.findViewById(R.id.contact_select_area_image);
            convertView.setTag(holder);
        } else {
            GalleryItemViewHolder holder = (GalleryItemViewHolder) convertView.getTag();
            imageView = holder.imageView;
        }

        String item = selectItem.get(position);
        imageView.setTag(R.id.contact_select_area_image, item);
        // Cancelling any pending Picasso load and resetting the image keeps a recycled view from
        // showing, or later receiving, the avatar of the entry it showed before.
        Picasso.with(context).cancelRequest(imageView);
        imageView.setImageResource(R.drawable.jmui_head_icon);

        if (item != null) {
            JMessageClient.getUserInfo(item, new GetUserInfoCallback() {
                @Override
                public void gotResult(int i, String s, UserInfo userInfo) {
                    // Result code 0 means success. On any other code the image keeps the default
                    // icon. Results for an entry no longer bound to this view are ignored.
                    if (i == 0 && item.equals(imageView.getTag(R.id.contact_select_area_image))) {
                        // An empty "imgurl" extra falls back to the default icon instead of
                        // starting a load.
                        if (!StringUtil.isEmpty(userInfo.getExtra("imgurl"))) {
                            Picasso.with(imageView.getContext()).load(userInfo.getExtra("imgurl")).into(imageView);
                        } else {
                            imageView.setImageResource(R.drawable.jmui_head_icon);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The given list is stored by reference, not copied, and nothing is redrawn here; the caller
     * must call notifyDataSetChanged for the new list to show.
     */
    public void setContact(ArrayList<String> selectItem) {
        this.selectItem = selectItem;
    }

    class GalleryItemViewHolder {
        ImageView imageView;
    }
}
