/*
 * Shows the head images of users who liked a piece of content. Only item type 0 is registered to a
 * layout and bound; convert does nothing for any other type. Each item loads the user's photo with
 * Glide and falls back to the default head icon.
 */
package com.galmera.dailynews.content;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.ContentLikeUser;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PraiseHeadAdapter extends BaseMultiItemQuickAdapter<ContentLikeUser.Data, BaseViewHolder> {

    public PraiseHeadAdapter(List<ContentLikeUser.Data> data) {
        super(data);
        addItemType(0, R.layout.item_praise_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentLikeUser.Data item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(final BaseViewHolder helper, final ContentLikeUser.Data item) {
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.image_head);
        // The placeholder shows while loading and the error image on a failed load, and corners
        // are rounded by 5 px.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.jmui_head_icon) // 占位图
                .transform(new RoundedCorners(5))        // 设置图片圆角
                .error(R.drawable.jmui_head_icon);
        // An empty photo sets the icon directly instead of loading, which also replaces any image
        // left on a recycled view.
        if(!StringUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext)
                    .load(item.getPhoto())
                    .apply(options)
                    .into(imageView);
        }else{
            imageView.setImageResource(R.drawable.jmui_head_icon);
        }
    }
}
