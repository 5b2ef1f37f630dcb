/*
 * Adapts a list of Colum entries to a grid of grid_item_like tiles with a drag contract. In edit
 * mode, reorderItems moves entries in the shared list, and setHideItem blanks the dragged slot and
 * redraws. Tiles here carry no remove action: a callback can be set, but getView never invokes it.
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

import java.util.ArrayList;
import java.util.Collections;

public class DragColumnAdapter extends BaseAdapter implements DragGridInterface{

    /**
     * Shared by reference with the caller, so reordering changes the caller's list.
     */
    private ArrayList<Colum> list;
    private LayoutInflater mInflater;
    /**
     * -1 matches no position, so no tile is hidden until setHideItem sets one.
     */
    private int mHidePosition = -1;
    Context mContext;
    boolean isEdit = false;
    private RemoveViewCallBack callBack;

    public DragColumnAdapter(Context context, ArrayList<Colum> list) {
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
        View v = mInflater.inflate(R.layout.grid_item_like, null);
        TextView textView = v.findViewById(R.id.item_text);
        textView.setText(list.get(position).getName());
        // Names longer than four characters get the size read from textsiz_10px. Shorter or null
        // names keep the layout's size, since each view is freshly inflated.
        int font = mContext.getResources().getDimensionPixelSize(R.dimen.textsiz_10px);
        if (list.get(position).getName() != null && (list.get(position).getName().length() > 4)){
            textView.setTextSize(font);
        }
        ImageView imageView = v.findViewById(R.id.img_add);
        View item_back = v.findViewById(R.id.item_back);
        // INVISIBLE keeps the tile's space in the grid, so the other tiles keep their places
        // during the drag.
        if ( position == mHidePosition){
            v.setVisibility(View.INVISIBLE);

        }
        UiModeManager uiModeManager = null;
        uiModeManager = (UiModeManager) mContext.getSystemService(Context.UI_MODE_SERVICE);
        // Both branches set the same background, so a tile looks the same in night and day mode.
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            item_back.setBackgroundResource(R.drawable.news_sub_item_back);
        } else {
            item_back.setBackgroundResource(R.drawable.news_sub_item_back);
        }
        return v;
    }

    /**
     * Shifts one entry by adjacent swaps; for example [A,B,C] moving from 0 to 2 gives [B,C,A]. It
     * is ignored unless setEdit(true) was called, and both indices must lie within the list.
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

    public void setHideItem(int hidePosition) {
        this.mHidePosition = hidePosition;
        notifyDataSetChanged();
    }

    /**
     * Read only by reorderItems; it changes nothing that is drawn.
     */
    public void setEdit(boolean edit){
        isEdit = edit;
    }
}
