/*
 * Feeds an ExpandableListView with nearby stops as groups and each stop's routes as children.
 * Views are recycled through convertView, with a holder stored in the view's tag. It reuses the
 * item_nearby_bus_group and item_nearby_bus_child layouts that the RecyclerView adapters also use.
 * Only the list reference is null-guarded. Each stop's route list must be non-null, because
 * children are counted and fetched without a check.
 */
package com.galmera.dailynews.bus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galmera.dailynews.R;

import java.util.List;

/**
 * 实现列表效果的ExpandableListView适配器
 */
public class NearbyListViewAdapter extends BaseExpandableListAdapter {

    /**
     * It is kept by reference, so later changes to the caller's list show up on the next layout
     * pass.
     */
    private List<NearbyBusBean> arrayList;

    public NearbyListViewAdapter(List<NearbyBusBean> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so the other methods are never asked for a position.
        return (arrayList == null ? 0 : arrayList.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This calls size() on the route list directly, so a group whose route list is null throws
        // here.
        return arrayList.get(groupPosition).getRouteVos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return arrayList.get(groupPosition).getRouteVos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves. Group ids run 0 to n−1, and child ids restart at 0 in
        // every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // Only a new view is inflated and given a holder in its tag. A recycled view returns its
        // existing holder, which skips repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_bus_group, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_remarks = convertView.findViewById(R.id.tv_remarks);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        /**
         * 分组的数据赋值
         */
        NearbyBusBean groupData = arrayList.get(groupPosition);
        // A null group entry leaves the labels as they were inflated or recycled.
        if (groupData != null) {
            viewHolder.tv_name.setText(groupData.getSiteName());
            // The distance text is fixed, as in NearbyBusAdapter. Two routes give "2条线路·300m".
            viewHolder.tv_remarks.setText(groupData.getRouteVos().size() + "条线路·300m");
        }

        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_bus_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_remarks = convertView.findViewById(R.id.tv_remarks);
            viewHolder.tv_end = convertView.findViewById(R.id.tv_end);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        /**
         * 儿子的数据赋值
         */
        if (arrayList.get(groupPosition).getRouteVos() != null) {
            NearbyBusBean.RouteVosBean childData = arrayList.get(groupPosition).getRouteVos().get(childPosition);
            if (childData != null) {
                viewHolder.tv_name.setText(childData.getRouteName());
                // The separator here has no trailing space, unlike the one NearbyBusChildAdapter
                // builds.
                viewHolder.tv_remarks.setText(childData.getFirstSiteName() + " <---->" + childData.getLastSiteName());
                // Distance and time are always blanked in this adapter, so recycled child views
                // never carry values over.
                viewHolder.tv_end.setText("");
                viewHolder.tv_time.setText("");
            }
        }

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // It returns true for every child, so the list reports child clicks for every route row.
        return true;
    }

    /**
     * 子类视图绑定
     */
    static class ChildViewHolder {
        TextView tv_name;
        TextView tv_remarks;
        TextView tv_end;
        TextView tv_time;
    }

    /**
     * 分组视图绑定
     */
    static class GroupViewHolder {
        /**
         * It caches the group row's labels. The nested recycler_child in that layout is not used
         * by this adapter.
         */
        TextView tv_name;
        TextView tv_remarks;
    }
}
