/*
 * Binds a mixed list of study-hall news rows and rank-style rows for a RecyclerView built on the
 * quick-adapter library. The constructor maps each item type to a layout. convert then picks a
 * filler by the holder's view type and casts the entity to the bean class that filler expects.
 * Types 0, 1 and 2, and any type other than 10 and 11, use the news filler, with images loaded by
 * type. Type 10 rows show a business partner's name and address, and type 11 rows show a
 * study-hall entry in the rank layout.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.volunteer.bean.BusinessPartnerBean;
import com.galmera.dailynews.volunteer.bean.StudyHallBean;

import java.util.List;

public class StudyHallAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    public StudyHallAdapter(List<HomeMultiItemEntity> data) {
        super(data);

        // Types 10 and 11 inflate the same rank layout but are filled by different methods with
        // different bean classes.
        addItemType(0,R.layout.item_volunteer_news_no_image);
        addItemType(1,R.layout.item_volunteer_news_big_image);
        addItemType(2,R.layout.item_volunteer_news_right_video);
        addItemType(10,R.layout.item_good_people_rank);
        addItemType(11,R.layout.item_good_people_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // The cast must match the entity class the list holds for this view type; a type 10 row
        // holding a StudyHallBean item would throw ClassCastException here.
        if (helper.getItemViewType()==10){
            fillItem(helper,(BusinessPartnerBean.DataBean.ListBean) item);
        }else if (helper.getItemViewType()==11){
            fillItemTwo(helper,(StudyHallBean.DataBean.ListBean) item);
        } else {
            // Reached by every view type other than 10 and 11, so 0, 1 and 2 all land here.
            fillItem(helper, (StudyHallBean.DataBean.ListBean) item);
        }
    }

    /**
     * 学习堂
     * @param helper
     * @param item
     */
    private void fillItem(BaseViewHolder helper, StudyHallBean.DataBean.ListBean item){
        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getName());
        TextView mAuthor = helper.getView(R.id.tv_author);
        // The author line is always hidden for these rows.
        mAuthor.setVisibility(View.GONE);
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageView ivImage1 = helper.getView(R.id.iv_image1);
        ImageView ivImage2 = helper.getView(R.id.iv_image2);
        // getView returns null when the row's layout has no iv_image, so layouts without that view
        // skip all image work.
        if (ivImage != null) {
            if (item.getItemType() == 2){
                // Video rows show a cover image, and a tap on the play icon opens the full-screen
                // player with this item's URL. The listener is set again on every bind, so a
                // recycled row opens the current item's video.
                final SuperPlayerModel model = new SuperPlayerModel();
                model.url = item.getVideoUrl();

                GlideUtil.with(item.getVideoUrlImg(), ivImage);

                ImageView mImagePlay = helper.getView(R.id.image_play);
                mImagePlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FullscreenLiveActivity.getInstance(mContext,model);
                    }
                });
            }else if (item.getItemType() == 1){
                // imgUrl holds comma-separated URLs. For "a.jpg,b.jpg" the first two views load a
                // and b, and the third is cleared.
                String[] strings = item.getImgUrl().split(",");
                if (strings.length > 0){
                    GlideUtil.with(strings[0],ivImage);
                }
                if (ivImage1!=null){
                    if (strings.length > 1){
                        GlideUtil.with(strings[1],ivImage1);
                    } else {
                        // Clearing cancels any pending Glide request for this view and drops the
                        // earlier picture, so a recycled row does not show a stale image.
                        Glide.with(mContext).clear(ivImage1);
                        ivImage1.setImageDrawable(null);
                    }
                }
                if (ivImage2!=null){
                    if (strings.length >2){
                        GlideUtil.with(strings[2],ivImage2);
                    } else {
                        Glide.with(mContext).clear(ivImage2);
                        ivImage2.setImageDrawable(null);
                    }
                }
            }
        }
    }

    /**
     * 风采堂
     * @param helper
     * @param item
     */
    private void fillItemTwo(BaseViewHolder helper, StudyHallBean.DataBean.ListBean item) {
        // The name goes into both text views, but the detail view is then hidden, so only the name
        // shows.
        ImageView mImage = helper.getView(R.id.good_people_rank_icon);
        TextView mName = helper.getView(R.id.good_people_rank_name);
        mName.setText(item.getName());
        TextView mDetail = helper.getView(R.id.good_people_rank_detail);
        mDetail.setText(item.getName());
        mDetail.setVisibility(View.GONE);

        // An empty or null URL sets the default image directly without a request. Otherwise that
        // image is the placeholder during loading and the fallback on error, and the loaded image
        // cross-fades in.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mImage);
        }else{
            mImage.setImageResource(R.mipmap.default_image);
        }
    }

    /**
     * 商家风采
     */
    private void fillItem(BaseViewHolder helper, BusinessPartnerBean.DataBean.ListBean item) {
        // Reuses the rank layout for a business partner: the name goes on top and the address goes
        // in the detail line, which stays visible here.
        ImageView mImage = helper.getView(R.id.good_people_rank_icon);
        TextView mName = helper.getView(R.id.good_people_rank_name);
        TextView mDetail = helper.getView(R.id.good_people_rank_detail);
        mDetail.setText(item.getAddress());
        mName.setText(item.getName());

        if (!TextUtils.isEmpty(item.getHomePageImgUrl())){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image);
            Glide.with(mContext)
                    .load(item.getHomePageImgUrl())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mImage);
        }else{
            mImage.setImageResource(R.mipmap.default_image);
        }
    }
}
