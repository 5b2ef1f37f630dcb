/*
 * Binds problem order rows for the order list. Each ProblemList list item fills one of two
 * layouts, chosen by its item type, with reward points, address, title, a status badge and, when
 * the layout has an image view, the first picture. The badge reads the review status first and
 * falls back to the receive status once the review is neither pending nor rejected. Taps on the
 * go-to-address view are forwarded to the ClickableChildView listener registered through
 * setChildView.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ProblemList;

import java.util.List;

/**
 * 问题领单
 */

public class ProblemListAdapter extends BaseMultiItemQuickAdapter<ProblemList.DataBean.ListBean, BaseViewHolder> {

    public ProblemListAdapter(List<ProblemList.DataBean.ListBean> data) {
        super(data);
        // Type 0 uses the layout without an image and type 1 the layout with one. Both go through
        // the same fillItem.
        addItemType(0, R.layout.item_problem_list_child_no_image);
        addItemType(1, R.layout.item_problem_list_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemList.DataBean.ListBean item) {
        fillItem(helper, item);
    }

    //问题领单列表
    private void fillItem(BaseViewHolder holder, final ProblemList.DataBean.ListBean dataBean) {
        TextView mServiceAddress = holder.getView(R.id.mServiceAddress);
        TextView mServiceAddressDetail = holder.getView(R.id.mServiceAddressDetail);
        TextView mStatusTv = holder.getView(R.id.mStatusTv);
        TextView mTitleTv = holder.getView(R.id.mTitleTv);
        TextView mGoAddress = holder.getView(R.id.mGoAddress);
        // The labels are prefixed in code, so the bean fields carry only the raw score and
        // address.
        mServiceAddress.setText("奖励积分：" + dataBean.getHardScore());
        mServiceAddressDetail.setText("详细地址：" + dataBean.getAddress());
        mTitleTv.setText(dataBean.getTitle());

        String checkStatus = dataBean.getCheckStatus();
        // The listener is rebuilt on each bind so that it captures this row's dataBean. childView
        // is read at click time, so a listener set after binding still receives taps.
        mGoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered childView the tap does nothing.
                if (null != childView) {
                    childView.clickAddView(dataBean.getAddress());
                }
            }
        });

        // Uses the same two-stage status mapping as the history list. checkStatus and
        // receiveStatus must be non-null for the String switches, and an unknown receive status
        // leaves the badge unchanged.
        switch (checkStatus) {
            //2 审核不通过 0 待审核 1 审核通过
            case "0":
                mStatusTv.setText("待审核");
                mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                break;
            case "2":
                mStatusTv.setText("审核不通过");
                mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_f75959));
                mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_f75959));
                break;
            default:
                String receiveStatus = dataBean.getReceiveStatus();
                //0 待接单 1 已接单 2 待确认 3 完成 4 进行中
                switch (receiveStatus) {
                    case "0":
                        mStatusTv.setText("待接单");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                    case "1":
                        mStatusTv.setText("已接单");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_566eff));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_566eff));
                        break;
                    case "2":
                        mStatusTv.setText("待确认");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                    case "3":
                        mStatusTv.setText("已完成");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_11d29e));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_11d29e));
                        break;
                    case "4":
                        mStatusTv.setText("进行中");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                }
                break;
        }
        ImageView mImageView = holder.getView(R.id.mImageView);

        // getView returns null when the bound layout has no view with this id, so image loading is
        // skipped for such rows.
        if (mImageView != null) {
            // Glide shows default_image while loading and on failure, and rounds the corners with
            // a 5 pixel radius.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_image)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.default_image);

            String imgUrl = dataBean.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // For a comma-separated list only the first URL is loaded, so "x.png,y.png" loads
                // "x.png".
                if (imgUrl.contains(",")) {
                    String[] urls = imgUrl.split(",");
                    Glide.with(mContext).load(urls[0]).apply(requestOptions).into(mImageView);
                } else {
                    Glide.with(mContext).load(imgUrl).apply(requestOptions).into(mImageView);
                }
            } else {
                // An empty URL shows the ahg mipmap rather than default_image. It is set directly
                // so that a recycled row does not keep its previous picture.
                mImageView.setImageResource(R.mipmap.ahg);
            }
        }
    }

    /**
     * Single listener for address taps. It stays null until setChildView is called.
     */
    private ClickableChildView childView;

    /**
     * Receives the raw address of the row whose go-to-address view was tapped.
     */
    public interface ClickableChildView {
        void clickAddView(String address);
    }

    /**
     * Replaces any earlier listener, and passing null turns address taps off.
     */
    public void setChildView(ClickableChildView childView) {
        this.childView = childView;
    }
}
