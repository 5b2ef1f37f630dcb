/*
 * Shows recommended-column tags in one of three layouts, picked by each item's type code, and can
 * cap the visible count while collapsed. setExpand switches between the full list and the
 * collapsed view, then redraws. getItemCount decides the cap from the first item's type alone.
 * Every type is filled the same way, with colors parsed from the item's own color strings.
 */
package com.galmera.dailynews.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class HorientalColumnAdapter extends BaseMultiItemQuickAdapter<Rows.RecommendComulnListBean, BaseViewHolder> {

    public boolean expand = false;

    public HorientalColumnAdapter(List<Rows.RecommendComulnListBean> data) {
        super(data);

        //根据不同type设定不同布局
        addItemType(160101, R.layout.item_horiental_child_tag1);
        // These codes map to the three tag layouts; getItemCount and convert test the same codes.
        addItemType(160102, R.layout.item_horiental_child_tag2);
        addItemType(160103, R.layout.item_horiental_child_tag3);
    }

    public void setExpand(boolean isExpand) {
        expand = isExpand;
        notifyDataSetChanged();
    }

    //显示行数计算控制部分
    @Override
    public int getItemCount() {
        int count;
        try {
            // Only the first item's type decides the cap: collapsed, 12 items of type 160103 show
            // 8. An empty list makes this line throw and falls through to the full count.
            int tagstyle = getItem(0).getItemType();
            if (expand) {
                //全部展开
                count = super.getItemCount();
            } else {
                //收缩状态
                count = tagstyle == 160103 ? Math.min(8, super.getItemCount()) : super.getItemCount();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure every item is shown, which for an empty list is zero.
            count = super.getItemCount();
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Rows.RecommendComulnListBean item) {
        // All three types use the same filler; a type outside these cases leaves the view unbound.
        switch (item.getItemType()) {
            case 160101:  //标签折叠样式1
                fillItem1(baseViewHolder, item);
                break;

            case 160102:  //标签折叠样式2
                fillItem1(baseViewHolder, item);
                break;

            case 160103:  //标签折叠样式3
                fillItem1(baseViewHolder, item);
                break;
        }

    }

    private void fillItem1(BaseViewHolder baseViewHolder, Rows.RecommendComulnListBean item) {

        RelativeLayout layout = baseViewHolder.getView(R.id.mHorientalRL);
        TextView mTagName = baseViewHolder.getView(R.id.tv_name);
        mTagName.setText(item.getName());

        // Color.parseColor throws IllegalArgumentException on a malformed string, and it is not
        // caught here. Fill and stroke use the same color, so the border blends into the fill.
        if (!StringUtils.isEmpty(item.getTagColor())) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(5);
            drawable.setStroke(1, Color.parseColor(item.getTagColor()));
            drawable.setColor(Color.parseColor(item.getTagColor()));
            layout.setBackground(drawable);
        }

        if (!StringUtils.isEmpty((item.getTextColor()))) {
            mTagName.setTextColor(Color.parseColor(item.getTextColor()));
        } else {
            // Without a text color, black is set explicitly, so a reused view does not keep an
            // earlier item's color.
            mTagName.setTextColor(Color.BLACK);
        }
    }
}
