/*
 * Binds the stops of a bus route into a list, one row per stop. A row highlights the dot of the
 * stop flagged as nearest. For a stop flagged as having a bus, the row shows a bus icon plus a
 * card with that bus's arrival time, remaining stop count and distance. The flags and the attached
 * bus come from the data items and must be set before the list is filled; nearSiteId, parentName
 * and listener are only stored here.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BusInfoAdapter extends BaseRecyclerAdapter<BusInfoBean.BusInfoSitesBean> {

    private Context context;
    private String nearSiteId;
    private String parentName;
    private OnChildClickListener listener;

    public void setNearSiteId(String nearSiteId) {
        this.nearSiteId = nearSiteId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public BusInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final BusInfoBean.BusInfoSitesBean data, ArrayList<BusInfoBean.BusInfoSitesBean> dataList) {
        ViewHolder viewH = (ViewHolder) viewHolder;
        viewH.tv_name.setText(data.getSiteName());
        if (data.isLocation()) {
            viewH.img_dian.setBackgroundResource(R.mipmap.icon_dian_1);
        } else {
            viewH.img_dian.setBackgroundResource(R.drawable.shape_20_gray);
        }
        if (data.isBus()) {
            viewH.img_bus.setVisibility(View.VISIBLE);
            viewH.card_bus.setVisibility(View.VISIBLE);
            // The card is hidden if any of time, stop count or distance is zero or negative, while
            // the bus icon stays visible, so a bus with partial data still appears on its stop.
            if (data.getBusBean().getTime() <= 0 || data.getBusBean().getSiteNumber() <= 0 || data.getBusBean().getMeter() <= 0) {
                viewH.card_bus.setVisibility(View.GONE);
            } else {
                // Times under 60 read as one minute, so a positive time never shows as zero
                // minutes; larger values are divided by 60 for the minute count.
                if (data.getBusBean().getTime() < 60) {
                    viewH.tv_time.setText("1分钟");
                } else {
                    viewH.tv_time.setText(data.getBusBean().getTime() / 60 + "分钟");
                }
                int meter = data.getBusBean().getMeter();
                // Distances above 1000 show in kilometres, rounded half-up to one decimal: 1250
                // gives 1.25 and then 1.3 km, 1234 gives 1.2 km; exactly 1000 still shows as
                // 1000m.
                if (meter > 1000) {
                    double r1 = meter / 1000.0;
                    BigDecimal bigDecimal = new BigDecimal(r1);
                    double m = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    viewH.tv_distance.setText(data.getBusBean().getSiteNumber() + "站/" + m + "km");
                } else {
                    // Format is stop count, the station unit, a slash and the distance, for
                    // example 3站/800m.
                    viewH.tv_distance.setText(data.getBusBean().getSiteNumber() + "站/" + meter + "m");
                }
            }
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike the card, which is set to
            // GONE.
            viewH.img_bus.setVisibility(View.INVISIBLE);
            viewH.card_bus.setVisibility(View.GONE);
        }
    }

    interface OnChildClickListener {
        void OnChildClick(NearbyBusBean.RouteVosBean data);
    }

    /**
     * Looks up the row views once per created holder, so binding only has to set their content.
     */
    class ViewHolder extends Holder {
        private ImageView img_bus, img_dian;
        private TextView tv_name, tv_time, tv_distance;
        private View line1, line2;
        private CardView card_bus;

        public ViewHolder(View view) {
            super(view);
            img_bus = (ImageView) view.findViewById(R.id.img_bus);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            img_dian = (ImageView) view.findViewById(R.id.img_dian);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            card_bus = (CardView) view.findViewById(R.id.card_bus);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        }
    }
}
