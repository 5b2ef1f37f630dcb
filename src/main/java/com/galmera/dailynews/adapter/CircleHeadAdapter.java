/*
 * Binds circle entries into a RecyclerView through BaseMultiItemQuickAdapter. Both registered item
 * types inflate the same child layout and differ only in where the image comes from. Type 0 shows
 * the bundled app logo, type -4440 loads the entry's own logo, and both write the entry's name.
 */
package com.galmera.dailynews.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.bean.MyCircle;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class CircleHeadAdapter extends BaseMultiItemQuickAdapter<MyCircle.DataBean, BaseViewHolder> {
    public CircleHeadAdapter(List<MyCircle.DataBean> data) {
        super(data);
        // Both type keys map to one layout, so the view ids looked up in either fill method are
        // the same set. convert dispatches on getItemType.
        addItemType(0, R.layout.item_circle_head_child);
        addItemType(-4440, R.layout.item_circle_head_child);
    }

    @Override protected void convert(BaseViewHolder helper, MyCircle.DataBean item) {
        switch (item.getItemType()){
            case -4440:
                fillItemCircle(helper, item);
                break;
            case 0:
                fillItem0(helper, item);
                break;
        }
    }

    /**
     * Used for type 0, where the image is always the local mipmap logo and any logo on the item is
     * ignored.
     */
    private void fillItem0(BaseViewHolder helper, MyCircle.DataBean item) {
        ImageView mImageView      =helper.getView(R.id.mImageView);
        TextView mUpdateText      =helper.getView(R.id.mUpdateText);
        TextView mCircleName      =helper.getView(R.id.mCircleName);

        GlideUtil.withMipmap(R.mipmap.logo, mImageView);
        mCircleName.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
    }

    private void fillItemCircle(BaseViewHolder helper, MyCircle.DataBean item) {
        ImageView mImageView      =helper.getView(R.id.mImageView);
        TextView mUpdateText      =helper.getView(R.id.mUpdateText);
        TextView mCircleName      =helper.getView(R.id.mCircleName);

        // A blank logo is passed to GlideUtil as an empty string rather than null. A blank name
        // likewise becomes empty text, so a recycled row never keeps the previous name.
        GlideUtil.with(StringUtils.isEmpty(item.getLogo()) ? "" : item.getLogo(), mImageView);
        mCircleName.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());

    }
}
