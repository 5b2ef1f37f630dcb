/*
 * Shows the photos attached to a feedback form. An entry with type 1 is drawn as a fixed local
 * image, and every other entry loads from its URL. Only item type 0 has a layout, and convert
 * skips any other type.
 */
package com.galmera.dailynews.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * 意见反馈照片适配器
 */
public class SuggestBackAdapter extends BaseMultiItemQuickAdapter<SuggestPhoto, BaseViewHolder> {

    public SuggestBackAdapter(List<SuggestPhoto> data) {
        super(data);
        addItemType(0, R.layout.item_suggest_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestPhoto item) {

        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 填充
     */
    private void fillItem(BaseViewHolder helper, SuggestPhoto item) {

        // The placeholder and error image are both default_image, and the corners are rounded with
        // a 5-pixel radius.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);

        ImageView imageView = helper.getView(R.id.mSuggestPhoto);

        // Type 1 is checked before the URL, so such an entry never loads a remote image.
        if (item.getType() == 1) {
            imageView.setImageResource(R.drawable.suggest_photo);
        } else {
            // An empty URL sets default_image directly instead of starting a load.
            if (!StringUtils.isEmpty(item.getHeadImgUrl())) {
                GlideUtil.with(item.getHeadImgUrl(), imageView, options);
            } else {
                imageView.setImageResource(R.mipmap.default_image);
            }
        }
    }
}
