/*
 * Binds help-request rows into the same shared list-item layout that SeekHelpAdapter uses, with
 * HTML content as the title and the first comma-separated file path as the image. It differs in
 * taking the status label from publishStatus and the time from updateDate rather than the reply
 * fields.
 */
package com.galmera.dailynews.baoliao;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

public class SeekHelpHistoryAdapter extends BaseRecyclerAdapter<SeekHelpRows> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup p, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView adds the item
        // itself.
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.item_main_home_list_left_text_right_1_image, p, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int p, SeekHelpRows list, ArrayList<SeekHelpRows> allDatas) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text_title.setText(Html.fromHtml(list.getContent()));
        String status = "";
        // publishStatus "0" shows 未处理, "1" shows 已处理 and anything else shows 不予处理; the value must
        // not be null, since equals is called on it.
        if(list.getPublishStatus().equals("0")){
            status="未处理";
        }else if(list.getPublishStatus().equals("1")){
            status="已处理";
        }else{
            status="不予处理";
        }
        // The update date, when present, is formatted by DateUtil.getTimestampString and added
        // after a space.
        if(!StringUtils.isEmpty(list.getUpdateDate())){
            status=status+" "+ DateUtil.getTimestampString(list.getUpdateDate());
        }
        viewHolder.text_source.setText(status);
        viewHolder.text_tag.setVisibility(View.GONE);
        viewHolder.text_hot.setVisibility(View.GONE);
        // The tag, hot and delete views of the shared layout are hidden for every row.
        viewHolder.image_delete.setVisibility(View.GONE);
        // Visibility is set in every branch because holders are reused; only the first path
        // segment is loaded.
        if(!StringUtils.isEmpty(list.getFilePath())){
            String[] arr = list.getFilePath().split(",");
            if (arr.length > 0) {
                viewHolder.image_view.setVisibility(View.VISIBLE);
                GlideUtil.with(arr[0], viewHolder.image_view);
            }else{
                viewHolder.image_view.setVisibility(View.GONE);
            }
        }else{
            viewHolder.image_view.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the item's views, looked up once per inflated layout.
     */
    class ViewHolder extends Holder {

        ImageView image_view, image_delete;
        TextView text_title, text_source, text_tag, text_hot;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            image_delete = (ImageView) itemView.findViewById(R.id.image_delete);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_source = (TextView) itemView.findViewById(R.id.text_source);
            text_tag = (TextView) itemView.findViewById(R.id.text_tag);
            text_hot = (TextView) itemView.findViewById(R.id.text_hot);
        }
    }
}
