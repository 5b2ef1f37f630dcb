/*
 * Shows one TextView per menu entry. Rows are recycled through the view tag, and a null list is
 * replaced by an empty one, so the count and lookups never see null.
 */
package com.galmera.dailynews.poplist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.MenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出的二级菜单列表，每行显示菜单名称
 */
public class PopListAdapter extends BaseAdapter {
    private List<MenuEntity.OneMenu> mData;
    private Context context;

    public PopListAdapter(List<MenuEntity.OneMenu> data, Context context) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mData = null == data ? new ArrayList<MenuEntity.OneMenu>() : data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView strName;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_pop_menu_item, null);
            strName = (TextView) convertView.findViewById(R.id.name);
            // The TextView is stored as the tag so a recycled row skips findViewById.
            convertView.setTag(strName);
        } else {
            strName = (TextView) convertView.getTag();
        }
        strName.setText(mData.get(position).getName());
        return convertView;
    }
}
