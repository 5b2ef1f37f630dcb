/*
 * Lists the articles of a newspaper as rows, and a PressBean with a non-empty layout id starts a
 * new page section. onBind picks one of two row styles. A section row hides the divider view,
 * shows the title bar with the layout name, and sets the article name larger and bold. Other rows
 * show the divider and a smaller article name in normal weight.
 */
package com.galmera.dailynews.newspaper.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.entity.PressBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

public class NewspaperListAdapter extends BaseRecyclerAdapter<PressBean> {

    /**
     * Used to read dimension resources in onBind; the inflater is built once from the same
     * context.
     */
    private Context mContext;
    private LayoutInflater inflater;

    public NewspaperListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newspaper_list, parent, false);
        return new NewspaperListHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, PressBean model, ArrayList<PressBean> list) {
        NewspaperListHolder vh = (NewspaperListHolder) holder;
        // Each branch sets the visibility, size and typeface of every styled view, because a
        // recycled holder keeps the style of the row it showed before.
        if (!StringUtils.isEmpty(model.getLayoutId())){
            vh.view.setVisibility(View.GONE);
            vh.rl_title.setVisibility(View.VISIBLE);
            vh.tv_title.setText(model.getLayoutName());
            vh.tv_name.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.textsiz_22px));
            vh.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            vh.view.setVisibility(View.VISIBLE);
            vh.rl_title.setVisibility(View.GONE);
            vh.tv_name.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
            vh.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The article title is set in both cases, but tv_title is only set for section rows, since
        // its bar is hidden otherwise.
        vh.tv_name.setText(model.getPaper_title());
    }

    public class NewspaperListHolder extends Holder {
        public View view;
        public RelativeLayout rl_title;
        public TextView tv_title,tv_name;


        public NewspaperListHolder(View view) {
            super(view);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.view = view.findViewById(R.id.view);
        }
    }
}
