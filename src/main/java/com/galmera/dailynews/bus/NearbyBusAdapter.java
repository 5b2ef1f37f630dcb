/*
 * Lists nearby stops as groups, each with a nested list of the routes that serve that stop. On
 * each bind, the stop's routes go to a new NearbyBusChildAdapter. Its clicks are re-emitted with
 * the stop name attached, so the receiver knows both the route and where it was picked.
 * getRouteVos() must be non-null, because its size and contents are read without a check.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 类描述 附近公交适配
 */
public class NearbyBusAdapter extends BaseRecyclerAdapter<NearbyBusBean> {

    /**
     * Receives route clicks together with the stop name. It must be set before any nested row is
     * clicked.
     */
    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public NearbyBusAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_bus_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final NearbyBusBean data, ArrayList<NearbyBusBean> list) {
        final NearbyBusAdapter.ViewHolder mHolder = (NearbyBusAdapter.ViewHolder) holder;

        mHolder.tv_name.setText(data.getSiteName());
        // The count comes from the route list, while the distance text is fixed. Three routes give
        // "3条线路·300m" whatever the real distance.
        mHolder.tv_remarks.setText(data.getRouteVos().size() + "条线路·300m");

        mHolder.recycler_child.setLayoutManager(new LinearLayoutManager(context));
        NearbyBusChildAdapter childAdapter = new NearbyBusChildAdapter(context);
        mHolder.recycler_child.setAdapter(childAdapter);
        // The cast requires the bean's route list to be an ArrayList, otherwise it throws
        // ClassCastException.
        childAdapter.addDatas((ArrayList<NearbyBusBean.RouteVosBean>) data.getRouteVos());

        childAdapter.setListener(new NearbyBusChildAdapter.OnChildClickListener() {
            @Override
            public void OnChildClick(NearbyBusBean.RouteVosBean bean) {
                // data is final and captured per bind, so the stop name matches the group whose
                // nested row was tapped.
                listener.OnChildClick(bean,data.getSiteName());
            }
        });
    }

    /**
     * 点击回调
     */
    interface OnChildClickListener{
        void OnChildClick(NearbyBusBean.RouteVosBean bean,String siteName);
    }

    /** ViewHolder */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_name;
        RecyclerView recycler_child;
        TextView tv_remarks;

        /**
         * 构造函数
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_remarks = view.findViewById(R.id.tv_remarks);
            recycler_child = view.findViewById(R.id.recycler_child);
        }
    }
}
