/*
 * Builds the content of a dislike-reason popup from a JSON string and shows it beside an anchor
 * view in a FitPopupWindow. The constructor inflates the content, parses the "data" array with
 * Gson into DislikeRow items and binds them to the list. showPopup later wraps that same content
 * view in a new window sized from the screen width. A tap on a row reports the row's id to the
 * OnCommitClickListener, if one is set, and closes the window. The inner adapter adds a
 * description line that only one label shows.
 */
package com.ellalin.widget.popmenu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FitPopupUtil implements AdapterView.OnItemClickListener {
    /**
     * Either the activity passed in or, when that is null, the one returned by
     * App.getInstance().getActivity().
     */
    private Activity context;
    /**
     * Created anew on each showPopup call, and null until the first call.
     */
    private FitPopupWindow mPopupWindow;
    private View contentView;

    private DislikeAdapter adapter;
    private List<DislikeRow> dislikeList;

    private ListView listView;

    /**
     * json is expected to be an object holding a "data" array of DislikeRow records.
     */
    public FitPopupUtil(Activity context, String json) {
        if (context == null) {
            context = App.getInstance()
                    .getActivity();
        }
        this.context = context;

        contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_popupwindow, null);

        dislikeList = new ArrayList<DislikeRow>();
        listView = (ListView) contentView.findViewById (R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setVerticalScrollBarEnabled(false);
        JSONObject jsonObject = null;
        // A parse failure is only logged; jsonObject stays null and the list is left empty with no
        // adapter.
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optJSONArray yields null when "data" is missing or is not an array, which skips the list
        // setup below.
        JSONArray blocks = jsonObject != null ? jsonObject.optJSONArray("data") : null;
        if (blocks != null) {
            Gson gson = new Gson();
            // The TypeToken carries the generic element type, so Gson maps each array element onto
            // a DislikeRow instead of a generic map.
            ArrayList<DislikeRow> dislikeList = gson.fromJson(blocks.toString(), new TypeToken<ArrayList<DislikeRow>>(){}.getType());
            this.dislikeList.clear();
            this.dislikeList.addAll(dislikeList);
            // This adapter shares this.dislikeList, so the tapped position and the row read in
            // onItemClick come from the same list.
            adapter = new DislikeAdapter(context, this.dislikeList);
            listView.setAdapter(adapter);
        }

    }

    private FitPopupUtil.OnCommitClickListener listener;

    public void setOnClickListener(FitPopupUtil.OnCommitClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommitClickListener {
        void onClick(int id);
    }

    /**
     * The window is as wide as the screen less dp2px(20), and its height is dp2px of the given
     * value. setView receives the anchor so the window can place itself relative to it. The
     * returned content view lets callers reach its children.
     */
    public View showPopup(View anchorView,int heigth) {
        mPopupWindow = new FitPopupWindow(context, ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(20) ,
                DensityUtils.dp2px(heigth));
        mPopupWindow.setView(contentView, anchorView);
        mPopupWindow.show();
        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DislikeRow item = dislikeList.get (position);
        if (item != null) {
            if (listener != null)
                listener.onClick(item.getId());
            // mPopupWindow is assigned in showPopup, and rows can only be tapped once that window
            // is showing.
            mPopupWindow.dismiss();
        }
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
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FitPopupUtil.DislikeAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new FitPopupUtil.DislikeAdapter.ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dislike, null);
                holder.textview = (TextView)  convertView.findViewById(R.id.txtTitle);
                holder.tv_desc = (TextView)  convertView.findViewById(R.id.tv_desc);
                holder.pop_icon = (ImageView) convertView.findViewById (R.id.pop_icon);
                convertView.setTag(holder);
            } else {
                holder = (FitPopupUtil.DislikeAdapter.ViewHolder) convertView.getTag();
            }
            holder.textview.setText(list.get(position).getName());
            // Reset on every bind so that a recycled row does not keep a description shown for an
            // earlier row.
            holder.tv_desc.setVisibility(View.GONE);
            if (list.get(position).getName().equals("看过了")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_kanguo);
            } else if (list.get(position).getName().equals("内容太水")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_neirongcha);
            } else if (list.get(position).getName().equals("不喜欢")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_buxihuan);
            } else if (list.get(position).getName().equals("举报")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_jubao);
            } else if (list.get(position).getName().equals("不感兴趣")) {
                holder.pop_icon.setImageResource(R.mipmap.pop_buxihuan);
                holder.tv_desc.setText("以后减少这类内容");
                holder.tv_desc.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView textview;
            TextView tv_desc;
            ImageView pop_icon;
        }
    }
}
