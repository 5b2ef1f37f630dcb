/*
 * Binds each scene's name and cover into an item_vr_scene row and shows the select mark only where
 * the scene's click flag is true. The list is held by reference: the caller sets the click flags,
 * calls setList if needed and then notifyDataSetChanged. Row clicks are reported by position to
 * the single listener set through setOnItemClickListener.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.VRSceneBean;

import java.util.List;

/**
 * Lists the scenes of the selected VR group and marks the scene whose click flag is set.
 */
public class VRGroupSceneAdapter extends RecyclerView.Adapter<VRGroupSceneAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setList is called; getItemCount returns 0 then, so onBindViewHolder never reads a
     * null list.
     */
    private List<VRSceneBean.VrSceneListBean> list;
    private OnItemClickListener mOnItemClickListener;

    public VRGroupSceneAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh the list; the caller must call notifyDataSetChanged.
     */
    public void setList(List<VRSceneBean.VrSceneListBean> list) {
        this.list = list;
    }

    public List<VRSceneBean.VrSceneListBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_vr_scene, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        VRSceneBean.VrSceneListBean scene = list.get(position);
        holder.tv_name.setText(scene.getName());
        GlideUtil.with(scene.getImgAddr(), holder.img_cover);
        // INVISIBLE rather than GONE keeps the mark's space, so marked and unmarked rows have the
        // same layout.
        holder.img_select.setVisibility(scene.isClick() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on rows are ignored.
                if (mOnItemClickListener != null) {
                    // The position reported is the one given when the row was bound; the listener
                    // looks up the scene in getList itself.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_cover;
        TextView tv_name;
        ImageView img_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_cover = itemView.findViewById(R.id.img_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_select = itemView.findViewById(R.id.img_select);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The single callback for row taps; it receives only the adapter position, not the scene.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
