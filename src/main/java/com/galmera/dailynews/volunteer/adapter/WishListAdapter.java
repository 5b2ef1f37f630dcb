/*
 * Binds wish entries to list rows: type 0 rows use item_wish_list and show the entry's name as
 * text, plus its image loaded by Glide or a default image when the address is empty.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

import java.util.List;

public class WishListAdapter extends BaseMultiItemQuickAdapter<WishBridgeList.DataBean, BaseViewHolder> {

    public WishListAdapter(List<WishBridgeList.DataBean> data) {
        super(data);
        // Registers the single layout, which is used for items whose getItemType returns 0.
        addItemType(0, R.layout.item_wish_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishBridgeList.DataBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
            default:
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, WishBridgeList.DataBean item) {
        ImageView iv = helper.getView(R.id.mImageView);
        TextView txt = helper.getView(R.id.mDetailTv);
        String name = "";
        if(!TextUtils.isEmpty(item.getOriginator())){
            name = item.getOriginator()+"";
        }
        // A null or empty name is shown as empty text, so a recycled row never keeps the previous
        // entry's name.
        txt.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        // The placeholder shows while the image loads, the error image shows on failure, and
        // corners get a 5-pixel radius.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);
        // Concatenating with "" turns a null URL into the text "null" rather than null.
        String imgPath = ""+item.getImgUrl();
        if (!StringUtils.isEmpty(imgPath)) {
            Glide.with(mContext).load(imgPath).apply(options).into(iv);
        } else {
            iv.setImageResource(R.mipmap.default_image);
        }
    }

}
