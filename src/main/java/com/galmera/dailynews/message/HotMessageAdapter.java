/*
 * Binds HomeMultiItemEntity items, which are all expected to be Rows, into one shared row layout.
 * convert then changes what the views show for each item type: a group joins the titles of its
 * children, a picture row loads the title image, a video row loads the cover, and anything else
 * shows only text. The time line is filled the same way for every type.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * 热点/推送消息列表。条目类型：0 一组消息（一页的标题），1 纯文字，2 带图，3 视频（显示封面）
 */
public class HotMessageAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    private Context context;

    /**
     * All four types use the same layout. Only convert makes them differ, by switching the image
     * on or off and choosing the text.
     */
    public HotMessageAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_hot_message);
        addItemType(1, R.layout.item_hot_message);
        addItemType(2, R.layout.item_hot_message);
        addItemType(3, R.layout.item_hot_message);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Every item is cast to Rows, so any other HomeMultiItemEntity in the list throws
        // ClassCastException here.
        Rows rows = (Rows) item;
        TextView title = helper.getView(R.id.tv_hot_title);
        TextView time = helper.getView(R.id.tv_hot_time);
        ImageView image = helper.getView(R.id.img_hot);
        switch (item.getItemType()) {
            case 0:
                // Joins the child titles with newlines. For example, children titled "A" and "B"
                // give "A\nB". A null showList leaves the title empty.
                StringBuilder titles = new StringBuilder();
                if (rows.getShowList() != null) {
                    for (Rows row : rows.getShowList()) {
                        if (titles.length() > 0) {
                            titles.append("\n");
                        }
                        titles.append(row.getTitle());
                    }
                }
                title.setText(titles);
                image.setVisibility(View.GONE);
                break;
            case 2:
                title.setText(rows.getTitle());
                image.setVisibility(View.VISIBLE);
                GlideUtil.with(rows.getTitleFilePath(), image);
                break;
            case 3:
                title.setText(rows.getTitle());
                image.setVisibility(View.VISIBLE);
                // Uses the cover when present and falls back to the title image when the cover is
                // empty, for example when getCoverUrl is "".
                GlideUtil.with(TextUtils.isEmpty(rows.getCoverUrl()) ? rows.getTitleFilePath() : rows.getCoverUrl(), image);
                break;
            // Also covers type 1 and any type that was not registered, so these show text only.
            default:
                title.setText(rows.getTitle());
                image.setVisibility(View.GONE);
                break;
        }
        time.setText(rows.getCreateDate());
    }
}
