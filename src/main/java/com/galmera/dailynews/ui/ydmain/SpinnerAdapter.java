/*
 * Inflates item_spinner on first use and reuses convertView after that, writing the getB_name of
 * the entry at each position into tv_spinner.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.BusinessBean;

import java.util.List;

/**
 * Spinner entries showing each BusinessBean by its name; the list is kept by reference, so a
 * change to it needs notifyDataSetChanged.
 */
public class SpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<BusinessBean> dataList;

    public SpinnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference. The adapter is not notified here.
     */
    public void setDataList(List<BusinessBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Zero until setDataList is called, so an empty spinner shows nothing rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is set. The spinner only asks for positions below
        // getCount.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its slot rather than its entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        }
        // The lookup runs on every call, recycled views included, because no holder is cached.
        TextView tv_spinner = (TextView) convertView.findViewById(R.id.tv_spinner);
        tv_spinner.setText(dataList.get(position).getB_name());
        return convertView;
    }
}
