/*
 * Supplies rows for a popup list from popEntity items, each showing a Glide-loaded image and a
 * name. getView inflates the row layout only when no recycled view is given. It stores the found
 * views in a ViewHold tag that later calls reuse.
 */
package com.galmera.dailynews.poplist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出列表
 */
public class PopAdapter extends BaseAdapter {
    /**
     * This is never null after construction, so getCount and getView need no null check.
     */
    protected List<popEntity> mData;
    protected Context context;
    protected int mLayoutResId;
    public PopAdapter(int layoutResId, @Nullable List<popEntity> data,Context context) {
        //防止传空数组，初始化一个空数组
        mData = null == data ? new ArrayList<>() : data ;
        // Zero leaves mLayoutResId at its default of 0.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
        this.context=context;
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
        // Row ids are just positions, so they do not follow an item if it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold=new ViewHold();
        if (convertView==null){
            convertView=View.inflate(context, R.layout.list_pop_item,null);
            viewHold.strName=(TextView)convertView.findViewById(R.id.name);
            viewHold.iDrawable=(ImageView)convertView.findViewById(R.id.img);
            convertView.setTag(viewHold);
        }else {
            viewHold= (ViewHold) convertView.getTag();
        }
        // Image and text are set on every call, overwriting whatever a recycled row showed before.
        GlideUtil.with(mData.get(position).getImg_url(), viewHold.iDrawable);
        viewHold.strName.setText(mData.get(position).getName());
        return convertView;
    }
    class ViewHold{
        private ImageView  iDrawable;
        private TextView strName;
    }
}
