/*
 * Binds a list of Rows into author-work items in a RecyclerView. A row with neither title nor id
 * is shown as a 'more' entry that opens the author page for its createById and createUser. Every
 * other row shows its title at the user's saved font size, its formatted publish time and a cover
 * image, and opens NewDetailActivity when tapped. Both activities are started with the Context
 * passed to the constructor.
 */
package com.galmera.dailynews.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetailActivity;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

public class SearchAuthorAdapter extends BaseRecyclerAdapter<Rows> {

    /**
     * Used to start activities from the click listeners; inflation uses the parent's context
     * instead.
     */
    private Context context;

    public SearchAuthorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_author_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Rows data, ArrayList<Rows> rows) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The saved size is cast to int, so any fraction is dropped before it is applied in sp.
        int fontSize1 = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        // Both fields empty marks the placeholder row; each branch sets the visibility of both ll
        // and re_more because a recycled holder may still carry the other kind of row's state.
        if (StringUtils.isEmpty(data.getTitle()) && StringUtils.isEmpty(data.getId())) {
            viewHolder.ll.setVisibility(View.GONE);
            viewHolder.re_more.setVisibility(View.VISIBLE);
            viewHolder.re_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigateUtil.startAuthorActivity(context, data.getCreateById(), data.getCreateUser());
                }
            });
        } else {
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.re_more.setVisibility(View.GONE);
            viewHolder.text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize1);
            viewHolder.text_title.setText(data.getTitle());
            viewHolder.tv_times.setText(DateUtil.getTimestampString(data.getPublishTime()));
            // File type 3 takes its cover from videoCover and every other type from titleFilePath;
            // both are comma-separated and only the first entry is loaded, so 'a.jpg,b.jpg' shows
            // a.jpg.
            if (data.getFileType() == 3) {
                String videoCover = data.getVideoCover();
                // With no cover the image is hidden and reset to def_bg, so a recycled view does
                // not keep an earlier cover.
                if (TextUtils.isEmpty(videoCover)) {
                    viewHolder.image_view.setVisibility(View.GONE);
                    viewHolder.image_view.setImageResource(R.mipmap.def_bg);
                } else {
                    String[] split = videoCover.split(",");
                    // A value made only of commas, such as ',,', splits into zero parts, and then
                    // neither the visibility nor the image is changed here.
                    if (split.length > 0) {
                        viewHolder.image_view.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), viewHolder.image_view);
                    }
                }
            } else {
                String titleFilePath = data.getTitleFilePath();
                if (TextUtils.isEmpty(titleFilePath)) {
                    viewHolder.image_view.setVisibility(View.GONE);
                    viewHolder.image_view.setImageResource(R.mipmap.def_bg);
                } else {
                    String[] split = titleFilePath.split(",");
                    if (split.length > 0) {
                        viewHolder.image_view.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), viewHolder.image_view);
                    }
                }
            }
            // The listener captures this row's data; the Rows object is passed as the 'rows' extra
            // next to its individual fields.
            viewHolder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转详情页面
                    Intent intent = new Intent(context, NewDetailActivity.class);
                    intent.putExtra("FROM", "");
                    intent.putExtra("ID",  data.getId());
                    intent.putExtra("COLUMNID", data.getColumnId());
                    intent.putExtra("SPECIALTYPE",  data.getSpecialType());
                    intent.putExtra("PUBLISHTIME", data.getPublishTime()); // 发布时间
                    intent.putExtra("SLOGAN",  data.getSlogan()); // 标语
                    intent.putExtra("CENTERID",  data.getCenterId());
                    intent.putExtra("AREAID",  data.getAreaId());
                    intent.putExtra("rows", data);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Finds each view once, when the holder is created, so onBind only sets values.
     */
    class ViewHolder extends Holder {
        TextView text_title;         //标题
        TextView tv_times;
        ImageView image_view;
        LinearLayout ll;
        RelativeLayout re_more;

        public ViewHolder(View itemView) {
            super(itemView);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            tv_times = (TextView) itemView.findViewById(R.id.tv_times);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            ll = (LinearLayout) itemView.findViewById(R.id.ll_search_author);
            re_more = (RelativeLayout) itemView.findViewById(R.id.re_more);
        }
    }
}
