/*
 * Binds a mixed list of section titles, service entries and followed-user entries into one
 * RecyclerView, choosing each row's layout from the item's type. The constructor registers one
 * layout per type constant, and the base adapter calls convert for each row. convert casts the
 * item to ServiceEntity for TITLE, ITEM and HOTITEM, and to Follow for FOLLOW, so every item must
 * report a type that matches its class.
 */
package com.galmera.dailynews.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServiceBottomAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Type codes returned by getItemType; each one needs a layout registered in the constructor,
     * or the base adapter cannot inflate that row.
     */
    public static final int TITLE = 0;
    public static final int ITEM = 1;
    public static final int HOTITEM = 2;
    public static final int FOLLOW = 3;

    public ServiceBottomAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TITLE, R.layout.item_service_title);
        addItemType(ITEM, R.layout.item_service_item);
        addItemType(HOTITEM, R.layout.item_service_hot);
        addItemType(FOLLOW, R.layout.item_followed);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        if (item.getItemType() == TITLE) {
            ServiceEntity service = (ServiceEntity) item;
            Logger.d(TAG, item.getItemType() + "====TITLE=======");
            // The font preference is read on every bind and truncated to a whole number before
            // being applied in scaled pixels, so a changed setting shows the next time a title row
            // is rebound.
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView tv = helper.getView(R.id.text_view);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            tv.setText(service.getTitle());
        } else if (item.getItemType() == ITEM || item.getItemType() == HOTITEM) {
            ServiceEntity service = (ServiceEntity) item;
            TextView tv = helper.getView(R.id.text_view);
            tv.setText(service.getServiceName());
            CircleImageView imageView = helper.getView(R.id.image_view);
            Logger.d(TAG, item.getItemType() + "=====ITEM======" + service.getServiceIcon());
            GlideUtil.with(service.getServiceIcon(), imageView);

        } else if (item.getItemType() == FOLLOW) {
            Follow service = (Follow) item;
            TextView tv = helper.getView(R.id.text_view);
            tv.setText(service.getFollowedusername());
            CircleImageView imageView = helper.getView(R.id.image_view);
            ImageView imageView1 = helper.getView(R.id.image_view1);
            ImageView imageViewV = helper.getView(R.id.img_v);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ahg)
                    .error(R.mipmap.ahg);
            // The verification badge shows only when identifyInfo is non-empty and is not the
            // literal text "null", so a missing value and one stored as that word both hide it.
            if (!TextUtils.isEmpty(service.getIdentifyInfo()) && !"null".equals(service.getIdentifyInfo())) {
                imageViewV.setVisibility(View.VISIBLE);
            } else {
                imageViewV.setVisibility(View.GONE);
            }
            GlideUtil.withMipmap(R.mipmap.v, imageViewV);
            // An entry whose user name equals 关注更多 acts as the add-more tile: the circular avatar
            // is hidden but still loaded with the add icon, and the second image view is shown in
            // its place.
            if (service.getFollowedusername() != null && "关注更多".equals(service.getFollowedusername())) {
                imageView.setVisibility(View.INVISIBLE);
                imageView1.setVisibility(View.VISIBLE);
                GlideUtil.withMipmap(R.mipmap.add_follow_new, imageView);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView1.setVisibility(View.INVISIBLE);
                GlideUtil.with(service.getFollowedUserPhoto(), imageView);
            }
        }
    }
}
