/*
 * Renders each business type with the item_spinner layout, showing its name on a TextView whose
 * background resource is the one the activity assigned from its position in the response.
 */
package com.galmera.dailynews.ui.ydmain;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.BusinessBean;

import java.util.ArrayList;

public class OrderBusinessTypeAdapter extends BaseRecyclerAdapter<BusinessBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, BusinessBean data, ArrayList<BusinessBean> mList) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_name.setText(data.getB_name());
        holder.tv_name.setBackgroundResource(data.getBackground());
    }

    /**
     * Looks up the name view once for each inflated item, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_spinner);
        }
    }
}
