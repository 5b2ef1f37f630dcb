/*
 * Shows watcher avatars in a RecyclerView through a multi-item quick adapter. Only item type 0 has
 * a layout, item_live_watcher. convert binds just that type and leaves rows of any other type
 * untouched. Each bound row loads the item's head image URL into image_watcher with Glide.
 */
package com.galmera.dailynews.video;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class LiveWatcherAdapter extends BaseMultiItemQuickAdapter<Rows, BaseViewHolder> {

    public LiveWatcherAdapter(final List<Rows> data) {
        super(data);
        // Registers the single layout; convert's switch must stay in step with the types
        // registered here.
        addItemType(0, R.layout.item_live_watcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rows item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
            default:
                break;
        }
    }

    private void fillItem(BaseViewHolder holder, Rows item) {
        // Shows default_image while loading and again on a failed load, and rounds the corners
        // with a radius of 5 pixels.
        RequestOptions rqOpts = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);
        ImageView imageView = holder.getView(R.id.image_watcher);
        item.setHeadImgUrl("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3256100974,305075936&fm=26&gp=0.jpg");
        if (!StringUtils.isEmpty(item.getHeadImgUrl())) {
            // mContext is the context held by the base adapter, so the Glide request follows that
            // context's lifecycle.
            Glide.with(mContext)
                    .load(item.getHeadImgUrl())
                    .apply(rqOpts)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.default_image);
        }
    }
}
