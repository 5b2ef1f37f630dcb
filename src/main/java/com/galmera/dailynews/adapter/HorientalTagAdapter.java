/*
 * Shows tag-config chips in one of three layouts keyed by type code. While collapsed, a list whose
 * first item has type 160103 shows at most eight chips. Binding sizes the text by name length and
 * colors the chip from the item's own strings, unless App's gray flag is 1, which forces black
 * text. A selected chip instead gets a light fill and a stroke taken from the highlight color
 * resource.
 */
package com.galmera.dailynews.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

import unnamed.HighlightColors;

public class HorientalTagAdapter extends BaseMultiItemQuickAdapter<Rows.TagConfigListBean, BaseViewHolder> {

    /**
     * Public and also changed through setExpand; setting it directly skips the redraw.
     */
    public boolean expand = false;

    public HorientalTagAdapter(List<Rows.TagConfigListBean> data) {
        super(data);

        //根据不同type设定不同布局
        addItemType(160101, R.layout.item_horiental_child_tag1);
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
            // The first item's type alone sets the cap: 12 chips of type 160103 show 8 collapsed
            // and 12 expanded. An empty list throws here, and the exception is caught below.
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
            // The fallback shows every item, which is zero when the list is empty.
            count = super.getItemCount();
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Rows.TagConfigListBean item) {
        // All three types share one filler, so the layouts differ only in their XML.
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

    private void fillItem1(BaseViewHolder baseViewHolder, Rows.TagConfigListBean item) {

        RelativeLayout layout = baseViewHolder.getView(R.id.mHorientalRL);
        TextView mTagName = baseViewHolder.getView(R.id.tv_name);
        mTagName.setText(item.getName());
        // Names longer than four characters get textsiz_12px and all others textsiz_14px, so an
        // empty or null name uses the larger size.
        if (!StringUtils.isEmpty(item.getName())&&(item.getName().length()>4)){
            mTagName.setTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_12px));
        } else {
            mTagName.setTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px));
        }

        // Gray mode (isGrayColor equal to 1) forces black text whatever the item's own color is.
        if (!StringUtils.isEmpty((item.getTextColor()))) {
            if (App.getInstance().isGrayColor == 1){
                mTagName.setTextColor(Color.BLACK);
            }else {
                mTagName.setTextColor(Color.parseColor(item.getTextColor()));
            }
        } else {
            mTagName.setTextColor(Color.BLACK);
        }

        // Selection overrides the item's own tag color with an f0f0f0 fill, a 2px stroke and
        // matching text. The stroke and text are black in gray mode and the current highlight
        // color otherwise. These colors are read through App's current activity, which must be
        // non-null here.
        if (item.isTagSelect()) {
            //sub-item点击状态
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(5);
            if (App.getInstance().isGrayColor == 1){
                drawable.setStroke(2, App.getInstance().getActivity().getResources().getColor(R.color.black));
                drawable.setColor(App.getInstance().getActivity().getResources().getColor(R.color.color_f0f0f0));
                mTagName.setTextColor(App.getInstance().getActivity().getResources().getColor(R.color.black));
            }else {
                // HighlightColors.currentTextColor is used as a color resource id and resolved
                // against the activity's resources.
                drawable.setStroke(2, App.getInstance().getActivity().getResources().getColor(HighlightColors.currentTextColor));
                drawable.setColor(App.getInstance().getActivity().getResources().getColor(R.color.color_f0f0f0));
                mTagName.setTextColor(App.getInstance().getActivity().getResources().getColor(HighlightColors.currentTextColor));
            }
            layout.setBackground(drawable);
        } else {
            // Unselected chips with a tag color use it for both the fill and a 1px stroke; without
            // one they fall back to the gray rounded default shape.
            if (!StringUtils.isEmpty(item.getTagColor())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(5);
                drawable.setStroke(1, Color.parseColor(item.getTagColor()));
                drawable.setColor(Color.parseColor(item.getTagColor()));
                layout.setBackground(drawable);
            } else {
                //未选中的默认样式
                layout.setBackgroundResource(R.drawable.shape_4_radius_cancel_gray_tag);
            }

            // The text rule is applied again, so an unselected chip ends with the item's color, or
            // with black when that color is missing or gray mode is on.
            if (!StringUtils.isEmpty((item.getTextColor()))) {
                if (App.getInstance().isGrayColor == 1){
                    mTagName.setTextColor(Color.BLACK);
                }else {
                    mTagName.setTextColor(Color.parseColor(item.getTextColor()));
                }
            } else {
                mTagName.setTextColor(Color.BLACK);
            }


        }


    }
}
