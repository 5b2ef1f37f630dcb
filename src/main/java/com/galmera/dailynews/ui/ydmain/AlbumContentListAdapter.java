/*
 * A RecyclerView adapter over a list of RecordBean items: each row is inflated from the
 * item_live_list_foot_like layout and wrapped in a holder that looks up a nested RecyclerView, and
 * the row count follows the size of the list given to the constructor.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.NewLiveBean;
import com.galmera.dailynews.live.entity.RecordBean;

import java.util.List;

public class AlbumContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RecordBean> entityList;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored by reference, not copied, so later changes made by the caller show up
     * after the adapter is notified.
     */
    public AlbumContentListAdapter(Context mContext, List<RecordBean> entityList) {
        this.mContext = mContext;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the row's root layout attributes are not resolved against the parent,
        // so the layout manager supplies the row's layout params.
        View view = View.inflate(mContext, R.layout.item_live_list_foot_like, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows instead of throwing.
        return entityList == null ? 0 : entityList.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(NewLiveBean newLiveBean, int p);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_foot_like;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if the view with this id is not a RecyclerView.
            recycler_foot_like = (RecyclerView) itemView.findViewById(R.id.recycler_foot_like);
        }
    }
}
