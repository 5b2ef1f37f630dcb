/*
 * Shows a full-screen popup with a shortened content panel that lists rows and reports the chosen
 * row's id through a callback. Construction runs init, which inflates the popup layout, fixes the
 * panel height from a dimension resource, copies the rows and wires up the list and two views that
 * close the window. showPop toggles the window, and a tap on a row passes the row's id to the
 * callback before closing. The inner adapter binds names and picks icons by label, hiding the icon
 * for any other name.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;

import java.util.ArrayList;
import java.util.List;

public class FriendPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private TextView tv_cancel;
    private ListView listView;

    private DislikeAdapter adapter;
    /**
     * Copy filled in init; onItemClick resolves tapped positions against it.
     */
    private List<DislikeRow> dislikeList;

    private View cancle;

    /**
     * Optional; a null callback still lets a tap on a row close the window.
     */
    private DialogCallback callback;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public FriendPopupWindow(Context c, ArrayList<DislikeRow> dislikeList) {
        this(c, dislikeList, null);
    }

    public FriendPopupWindow(Context c,ArrayList<DislikeRow> dislikeList, AttributeSet attrs) {
        this(c,dislikeList, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here, so init always runs after the PopupWindow base is
     * built.
     */
    public FriendPopupWindow(Context c,ArrayList<DislikeRow> dislikeList, AttributeSet attrs, int defStyle) {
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
        // Full-screen size lets the outer view found as R.id.view serve as a tap-to-close backdrop
        // around the content panel.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A non-null background, even an empty one, is what PopupWindow needs on older platform
        // versions to handle outside touches and the back key.
        setBackgroundDrawable(new BitmapDrawable());

        cancle = rootView.findViewById(R.id.view);
        listView = (ListView) rootView.findViewById (R.id.listView);
        tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        // The cast of its layout params requires layout_content to sit inside a RelativeLayout;
        // the panel height is then fixed to R.dimen.width_130dp in pixels.
        RelativeLayout layout_content = (RelativeLayout) rootView.findViewById(R.id.layout_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
        params.height = c.getResources().getDimensionPixelSize(R.dimen.width_130dp);
        layout_content.setLayoutParams(params);

        listView.setVerticalScrollBarEnabled(false);

        this.dislikeList = new ArrayList<DislikeRow>();
        // An empty list installs no adapter and no item listener, so the panel stays blank.
        if (dislikeList.size() > 0) {
            this.dislikeList.clear();
            this.dislikeList.addAll(dislikeList);
            // The adapter holds the caller's list, not the copy, so both must keep the same order
            // for taps to map to the right row.
            adapter = new DislikeAdapter(c, dislikeList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendPopupWindow.this.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendPopupWindow.this.dismiss();
            }
        });
    }

    /**
     * Acts as a toggle: when the window is already shown, the call closes it instead.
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
        // The tapped position indexes the copy made in init.
        DislikeRow item = dislikeList.get (position);
        if (item != null) {
            if (callback != null)
                callback.callBack(item.getId());
            dismiss();
        }
    }

    /**
     * Receives the id of the chosen row.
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
            // Returns the index itself; the rows are read from the lists directly, not through
            // getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A ViewHolder is created only for a new view and kept in its tag; recycled views
            // reuse it.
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
            // The icon follows an exact match of the row's name against four fixed labels; any
            // other name makes the icon invisible.
            if (list.get(position).getName().equals("看过了")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_kanguo);
            } else if (list.get(position).getName().equals("内容太水")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_neirongcha);
            } else if (list.get(position).getName().equals("不喜欢")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_buxihuan);
            } else if (list.get(position).getName().equals("举报")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_jubao);
            } else {
                holder.pop_icon.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView textview;
            ImageView pop_icon;
        }
    }
}
