/*
 * RecyclerView adapter for VR scene groups: each row shows the group name and shows a marker only
 * for items whose isClick is true, and a tap on the name reports the row's position to the
 * registered listener. getList returns the held list itself, and setList only swaps the reference,
 * so changes need a notify call before the rows update.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.VRSceneBean;

import java.util.List;

public class VRGroupAdapter extends RecyclerView.Adapter<VRGroupAdapter.ViewHolder> {

    private Context                  context;
    private List<VRSceneBean>        list;
    /**
     * Must be set before any name is tapped, because the click handler calls it without a null
     * check.
     */
    public OnItemClickListener mOnItemClickListener;


    public VRGroupAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<VRSceneBean> list) {
        this.list = list;
    }



    public List<VRSceneBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_vr_group, null);
        VRGroupAdapter.ViewHolder holder = new VRGroupAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_group.setText(list.get(position).getName());

        if(list.get(position).isClick()){
            holder.img_select.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so the names stay aligned.
            holder.img_select.setVisibility(View.INVISIBLE);
        }
        // The position is captured at bind time; if rows move without being rebound, the reported
        // position can be stale.
        holder.tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows.
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_group;
        ImageView img_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_group = itemView.findViewById(R.id.tv_group);
            img_select = itemView.findViewById(R.id.img_select);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);

    }
}
