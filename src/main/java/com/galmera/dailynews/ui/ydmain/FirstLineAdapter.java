/*
 * Binds a list of menu names to rows inflated from item_first_line and forwards taps and long
 * presses to an optional listener held on the adapter. The click handlers are created on every
 * bind and capture the position bound at that moment.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmera.dailynews.R;

import java.util.List;

/**
 * The left column of service categories: one text row per menu name. A tap reports the position
 * and the row container, a long press the position.
 */
public class FirstLineAdapter extends RecyclerView.Adapter<viewHolder> {
    private Context context;
    private List<String> menus;
    /**
     * Null until setRecyclerItemClickListener is called. Taps and long presses before that do
     * nothing.
     */
    private viewHolder.RecyclerItemClickListener recyclerItemClickListener;

    public FirstLineAdapter(Context context, List<String> menus) {
        this.context = context;
        this.menus = menus;
    }

    public void setRecyclerItemClickListener(viewHolder.RecyclerItemClickListener listener) {
        this.recyclerItemClickListener = listener;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_line, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        // The listeners are attached again on each bind because a recycled holder would otherwise
        // report the position of the row it showed before.
        holder.tvTextFirstLine.setText(menus.get(position));
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerItemClickListener != null) {
                    recyclerItemClickListener.onItemClickListener(position, holder.item_rl);
                }
            }
        });
        holder.item_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (recyclerItemClickListener != null) {
                    recyclerItemClickListener.onItemLongClickListener(position);
                }
                // Returns true even when no listener is set. This consumes the long press, so a
                // normal click is not also delivered after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null menu list shows zero rows instead of throwing.
        return menus == null ? 0 : menus.size();
    }
}
