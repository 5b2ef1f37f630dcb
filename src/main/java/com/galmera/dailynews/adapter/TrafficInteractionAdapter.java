/*
 * Shows live comments one per line, with the commenter's name in #00BFFF followed by a full-width
 * colon and the comment text. Each list item is cast to LiveVideoCommentBean when it is bound, so
 * only such entries may be added, even though the list's element type is broader. All rows share
 * the single item_zhibo_text layout.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class TrafficInteractionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeMultiItemEntity> entityList;
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public TrafficInteractionAdapter(Context context, List<HomeMultiItemEntity> entityList) {
        this.mContext = context;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_zhibo_text, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LiveVideoCommentBean entity = (LiveVideoCommentBean) entityList.get(position);
        // Names longer than 10 characters are cut to their first 10, so "abcdefghijkl" shows as
        // "abcdefghij". String.valueOf below turns a null comment into the text null before
        // escaping.
        String userName = entity.getUserName().length() > 10 ? entity.getUserName().substring(0, 10) : entity.getUserName();
        // user-supplied text is escaped before being embedded in HTML
        viewHolder.jmui_display_name_tv.setText(Html.fromHtml("<font color= '#00BFFF'>" + TextUtils.htmlEncode(userName) + "：</font>"
                + TextUtils.htmlEncode(String.valueOf(entity.getCommentContent()))));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return entityList == null ? 0 : entityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView jmui_display_name_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            jmui_display_name_tv = itemView.findViewById(R.id.jmui_display_name_tv);
        }
    }
}
