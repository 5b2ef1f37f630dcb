/*
 * Shows a flat list of strings, such as history or recommended terms. Each entry is a single text
 * view that reports its own string when tapped. setListener must be called before the first tap,
 * because the click handler does not check for null.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 公交车站名搜索历史、推荐列表适配
 */
public class BusSearchHisAdapter extends BaseRecyclerAdapter<String> {

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public BusSearchHisAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // It inflates with the constructor's context rather than the parent's. Themed attributes
        // therefore come from whatever context the adapter was built with.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final String data, ArrayList<String> list) {
        final ViewHolder mHolder = (ViewHolder) holder;

        mHolder.text_view.setText(data);

        // Only the text view reacts to taps, not any padding around it in the item layout.
        mHolder.text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // It passes the bound string itself, so the receiver gets exactly the text that
                // was displayed.
                listener.OnClick(data);
            }
        });
    }

    /**
     * 点击回调
     */
    interface OnClickListener{
        void OnClick(String data);
    }

    /** ViewHolder */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView text_view;

        /**
         * 构造函数
         */
        public ViewHolder(View view) {
            super(view);
            text_view = view.findViewById(R.id.text_view);
        }
    }
}
