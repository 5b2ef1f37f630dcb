/*
 * Shows a full-screen popup that lists dislike reasons and reports the chosen reason's id through
 * a callback. Every constructor ends in init, which inflates the layout, copies the supplied rows
 * and wires up the list and the two views that close the window. showPop then toggles the window
 * open or shut. A tap on a row looks the row up in the copied list, passes its id to the callback
 * if one is set, and closes the window. The inner adapter binds each row's name and picks an icon
 * by matching that name against fixed labels.
 */
package com.ellalin.widget.popmenu.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;

import java.util.ArrayList;
import java.util.List;

public class DisLikePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private TextView tv_cancel;
    private ListView listView;

    private DislikeAdapter adapter;
    /**
     * Private copy of the rows, taken in init; onItemClick indexes into it by list position.
     */
    private List<DislikeRow> dislikeList;
    private View cancle;

    /**
     * Optional; when it is null, a tap on a row still closes the window but reports nothing.
     */
    private DialogCallback callback;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public DisLikePopupWindow(Context c, ArrayList<DislikeRow> dislikeList) {
        this(c, dislikeList, null);
    }

    public DisLikePopupWindow(Context c,ArrayList<DislikeRow> dislikeList, AttributeSet attrs) {
        this(c,dislikeList, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs once per instance, after the
     * PopupWindow base is built.
     */
    public DisLikePopupWindow(Context c,ArrayList<DislikeRow> dislikeList, AttributeSet attrs, int defStyle) {
        super(c,attrs,defStyle);
        init(c,dislikeList);
    }

    /**
     * The list argument must be non-null, because its size is read without a check.
     */
    public void init(Context c,ArrayList<DislikeRow> dislikeList) {
        this.context = c;
        View rootView = View.inflate (c, R.layout.pop_disk_like, null);
        setContentView(rootView);
        // Matching the parent in both directions makes the window cover the screen, so the outer
        // view found as R.id.view can act as a tap-to-close backdrop.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so that the window takes key input, including back presses, while it is shown.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // An empty drawable still gives the window a non-null background, which PopupWindow needs
        // on older platform versions to handle outside touches and the back key.
        setBackgroundDrawable(new BitmapDrawable());

        cancle = rootView.findViewById(R.id.view);
        listView = (ListView) rootView.findViewById (R.id.listView);
        tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);

        listView.setVerticalScrollBarEnabled(false);

        this.dislikeList = new ArrayList<DislikeRow>();
        // With an empty list, no adapter or item listener is installed, so the list stays blank
        // and row taps do nothing.
        if (dislikeList.size() > 0) {
            this.dislikeList.clear();
            this.dislikeList.addAll(dislikeList);
            // The adapter is given the caller's list rather than the copy, so positions match the
            // copy only while the caller leaves its list unchanged.
            adapter = new DislikeAdapter(c, dislikeList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisLikePopupWindow.this.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisLikePopupWindow.this.dismiss();
            }
        });
    }

    /**
     * Acts as a toggle: a call made while the window is shown closes it instead of showing it
     * again.
     */
    public void showPop(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped row's index in the adapter, which lines up with the copy filled
        // in init.
        DislikeRow item = dislikeList.get (position);
        if (item != null) {
            if (callback != null)
                callback.callBack(item.getId());
            // The window closes even without a callback, but only when the row is non-null.
            dismiss();
        }
    }

    /**
     * Receives the id of the chosen DislikeRow.
     */
    public interface DialogCallback {
        void callBack(int id);
    }

    public class DislikeAdapter extends BaseAdapter {
        private Context context;
        private List<DislikeRow> list;

        public DislikeAdapter(Context context, List<DislikeRow> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself rather than the row; onItemClick reads rows from the copied
            // list instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view and ViewHolder are built only when no recycled view is passed in; otherwise
            // the holder kept in the tag saves repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dislike, null);
                holder.textview = (TextView)  convertView.findViewById(R.id.txtTitle);
                holder.pop_icon = (ImageView) convertView.findViewById (R.id.pop_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textview.setText(list.get(position).getName());
            // The icon is chosen by an exact match of the row's name against four fixed labels; a
            // name matching none leaves the icon as it was.
            if (list.get(position).getName().equals("看过了")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_kanguo);
            } else if (list.get(position).getName().equals("内容太水")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_neirongcha);
            } else if (list.get(position).getName().equals("不喜欢")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_buxihuan);
            } else if (list.get(position).getName().equals("举报")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_jubao);
            }
            return convertView;
        }

        class ViewHolder {
            TextView textview;
            ImageView pop_icon;
        }
    }
}
