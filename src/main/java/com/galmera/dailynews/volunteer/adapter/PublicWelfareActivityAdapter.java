/*
 * Binds public welfare activity rows. Items of type 0 are cast to PublicWelfareBean and fill
 * item_public_welfare_act with a cover image, the publisher's avatar and name, the date, the
 * target and raised amounts and the help count.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.volunteer.bean.PublicWelfareBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 公益活动
 */

public class PublicWelfareActivityAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    public PublicWelfareActivityAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_public_welfare_act);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Types other than 0 match no case and get nothing bound.
        switch (item.getItemType()) {
            case 0:
                // The cast requires every type 0 item to be a PublicWelfareBean. Any other
                // HomeMultiItemEntity of type 0 throws ClassCastException.
                fillItem0(helper, (PublicWelfareBean) item);
                break;
        }

    }

    private void fillItem0(BaseViewHolder holder, PublicWelfareBean item) {
        ImageView mImageView = holder.getView(R.id.image_view);
        CircleImageView mImageSource = holder.getView(R.id.image_source);
        TextView mName = holder.getView(R.id.tv_name);
        TextView mTime = holder.getView(R.id.tv_time);
        TextView mTargetMoney = holder.getView(R.id.tv_target_money);
        TextView mMoney = holder.getView(R.id.tv_money);
        TextView mHelp = holder.getView(R.id.tv_help);

        // Both images go through GlideUtil: the cover into a plain ImageView and the publisher
        // picture into a circular one.
        GlideUtil.with(item.getImgUrl(), mImageView);
        GlideUtil.with(item.getUserImg(), mImageSource);
        mName.setText(item.getUserName());
        mTime.setText(item.getCreateDate());
        mTargetMoney.setText(item.getTargetMoney());
        mMoney.setText(item.getRaiseMoney());
        mHelp.setText(item.getHelpNum());
    }
}
