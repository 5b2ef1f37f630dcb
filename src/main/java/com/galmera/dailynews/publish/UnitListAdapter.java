/*
 * A plain RecyclerView adapter that draws each department's name, with a check mark when its
 * isCheck flag is set. It reports row taps to a listener by position. The caller owns both the
 * list and the selection flags, and the adapter only reads them. Changes therefore appear only
 * after the caller calls notifyDataSetChanged.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.DepartmentBean;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DepartmentBean> datas;
    private OnClickListener listener;

    public UnitListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<DepartmentBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout parameters declared on the row's root view.
        View view = View.inflate(mContext, R.layout.item_unit_list, null);
        return new UnitListView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        UnitListView holder1 = (UnitListView) holder;
        holder1.tv_unit.setText(datas.get(position).deName);
        if(datas.get(position).isCheck){
            holder1.img_ok.setVisibility(View.VISIBLE);
        }else{
            holder1.img_ok.setVisibility(View.GONE);
        }
        // The position is fixed when the row is bound, and the listener must be set before any row
        // is tapped.
        holder1.rl_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setDatas supplies a non-null list.
        return datas ==null ? 0:datas.size();
    }

    class UnitListView extends RecyclerView.ViewHolder{

        RelativeLayout rl_unit;
        TextView tv_unit;
        ImageView img_ok;

        public UnitListView(@NonNull View itemView) {
            super(itemView);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            img_ok = itemView.findViewById(R.id.img_ok);
            rl_unit = itemView.findViewById(R.id.rl_unit);
        }
    }

    /**
     * Row tap callback; UnitListActivity implements it to move the selection.
     */
    interface OnClickListener{
        void OnClick(int position);
    }
}
