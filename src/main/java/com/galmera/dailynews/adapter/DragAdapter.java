/*
 * Adapts a mutable list of Colum entries to a grid of draggable column tiles, inflating one
 * grid_item view per position. The drag grid calls reorderItems while a tile is dragged and
 * setHideItem to blank the dragged tile's slot. Both act on the shared list and the hidden index,
 * which getView reads on the next redraw. Edit mode, switched by setEdit, allows reordering and
 * shows the remove icon. A tap on that icon is forwarded by position to the RemoveViewCallBack,
 * which must be set before any remove icon can be tapped.
 */
package com.galmera.dailynews.adapter;

import android.app.UiModeManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.DragGridInterface;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

public class DragAdapter extends BaseAdapter implements DragGridInterface{

    /**
     * Held by reference, not copied, so reorderItems reorders the caller's own list.
     */
    private ArrayList<Colum> list;
    private LayoutInflater mInflater;
    /**
     * Position drawn invisible while dragged; -1 matches no position, so every tile is shown.
     */
    private int mHidePosition = -1;
    Context mContext;
    boolean isEdit = false;
    private RemoveViewCallBack callBack;

    public DragAdapter(Context context, ArrayList<Colum> list) {
        super();
        this.list = list;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }
    /**
     * 移除子item回调
     */
    public interface RemoveViewCallBack{
        void removeView(int position);
    }

    public void setCallBack(RemoveViewCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Colum item = list.get(position);
        // A fresh view is inflated on every call, so no visibility or color state carries over
        // from another position.
        View v = mInflater.inflate(R.layout.grid_item, null);
        TextView textView = v.findViewById(R.id.item_text);
        textView.setText(list.get(position).getName());
        ImageView imageView = v.findViewById(R.id.rl_remove);
        View item_back = v.findViewById(R.id.item_back);
        if ( position == mHidePosition){
            v.setVisibility(View.INVISIBLE);
        }
        UiModeManager uiModeManager = null;
        uiModeManager = (UiModeManager) mContext.getSystemService(Context.UI_MODE_SERVICE);
        // The night and day branches differ only in the text color of fixed tiles, black versus
        // gray.
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            // Position 0 and entries whose getAlways() is exactly "1" are fixed tiles: they never
            // get a remove icon, even in edit mode.
            if (position == 0 || (!StringUtils.isEmpty(item.getAlways()) && item.getAlways().equals("1"))){
                imageView.setVisibility(View.GONE);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                item_back.setBackgroundResource(R.drawable.news_sub_item_back);
                imageView.setVisibility(View.VISIBLE);
                if (!isEdit){
                    imageView.setVisibility(View.GONE);
                }
            }
        } else {
            if (position == 0 || (!StringUtils.isEmpty(item.getAlways()) && item.getAlways().equals("1"))){
                imageView.setVisibility(View.GONE);
                textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                item_back.setBackgroundResource(R.drawable.news_sub_item_back);
                imageView.setVisibility(View.VISIBLE);
                if (!isEdit){
                    imageView.setVisibility(View.GONE);
                }
            }
        }
        // The listener reports the position this view was drawn for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.removeView(position);
            }
        });
        return v;
    }

    /**
     * Moves one entry by adjacent swaps, shifting the entries in between by one. Example:
     * [A,B,C,D] with old 1 and new 3 swaps (1,2) then (2,3), giving [A,C,D,B]; old 3 and new 1
     * gives [A,D,B,C]. Does nothing outside edit mode, does not call notifyDataSetChanged itself,
     * and both positions must be valid list indices.
     */
    public void reorderItems(int oldPosition, int newPosition) {
        if (isEdit){
            Colum temp = list.get(oldPosition);
            if (oldPosition < newPosition) {
                for (int i = oldPosition; i < newPosition; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else if (oldPosition > newPosition) {
                for (int i = oldPosition; i > newPosition; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
            list.set(newPosition, temp);
        }
    }

    /**
     * Records the dragged slot and redraws all tiles so that slot shows blank; passing -1 shows
     * every tile again.
     */
    public void setHideItem(int hidePosition) {
        this.mHidePosition = hidePosition;
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next redraw, because it does not call notifyDataSetChanged itself.
     */
    public void setEdit(boolean edit){
        isEdit = edit;
    }
}
