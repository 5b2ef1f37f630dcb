/*
 * Feeds a ListView with place search results: getView binds each PoiInfo's name and address into a
 * recycled row and shows the check image only on the row whose position equals selectItemIndex.
 * The list is held by reference, so a caller that changes it must then call notifyDataSetChanged,
 * as SearchPositionActivity does.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galmera.dailynews.R;

import java.util.List;

/**
 * List of places (name and address) of which one is marked as chosen.
 */
public class LocationAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> datas;
    /**
     * Starts at 0, so the first row shows checked until set otherwise; a value matching no
     * position, such as -1, hides every check. It is read only in getView, so the list must be
     * redrawn after changing it.
     */
    private int selectItemIndex;

    public LocationAdapter(Context context, List<PoiInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setSelectItemIndex(int selectItemIndex) {
        this.selectItemIndex = selectItemIndex;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating only when no recycled row is given, and caching its views in the tag, saves
        // the findViewById lookups on every scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_location_poi, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiInfo poiInfo = datas.get(position);
        holder.tv_name.setText(poiInfo.name);
        holder.tv_address.setText(poiInfo.address);
        // INVISIBLE rather than GONE keeps the space for the check, so rows line up whether
        // checked or not.
        holder.img_check.setVisibility(position == selectItemIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView tv_address;
        ImageView img_check;
    }
}
