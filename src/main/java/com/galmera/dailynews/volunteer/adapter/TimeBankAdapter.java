/*
 * Binds each problem-history entry into the item_time_bank row: a cover image, reward hours,
 * organisation name, address, title and a coloured status badge. The badge is chosen from two
 * string codes in sequence: checkStatus decides first, and receiveStatus picks the label only when
 * checkStatus is neither "0" nor "2". A tap on the go-to-address view passes the entry's address
 * to the ClickableChildView registered through setChildView; with none registered the tap does
 * nothing.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ProblemHistory;

public class TimeBankAdapter extends BaseQuickAdapter<ProblemHistory.DataBean.ListBean, BaseViewHolder> {
    public TimeBankAdapter() {
        super(R.layout.item_time_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemHistory.DataBean.ListBean bean) {
        TextView mServiceAddress = helper.getView(R.id.mServiceAddress);
        TextView mServiceAddressDetail = helper.getView(R.id.mServiceAddressDetail);
        TextView statusTv = helper.getView(R.id.mStatusTv);
        TextView mTitleTv = helper.getView(R.id.mTitleTv);
        TextView mServiceTime = helper.getView(R.id.mServiceTime);
        TextView mGoAddress = helper.getView(R.id.mGoAddress);
        ImageView iv = helper.getView(R.id.mImageView);

        // Both Glide loads below share these options: default_image shows while loading and on
        // failure, and corners are rounded with a radius of 5 pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .transform(new RoundedCorners(5))
                .error(R.mipmap.default_image);

        String aefPath = bean.getImgUrl();
        //加载图片
        if (!TextUtils.isEmpty(aefPath)) {
            // The image field may hold several URLs joined by commas, and only the first is shown,
            // so "a.jpg,b.jpg" loads a.jpg; a value with no comma is loaded whole.
            if (aefPath.contains(",")) {
                String[] split = aefPath.split(",");
                Glide.with(mContext)
                        .load(split[0])
                        .apply(options)
                        .into(iv);
            } else {
                Glide.with(mContext)
                        .load(aefPath)
                        .apply(options)
                        .into(iv);
            }
        } else {
            // An empty or null image field skips Glide and sets the ahg resource instead of
            // default_image.
            iv.setImageResource(R.mipmap.ahg);
        }
        // An empty, null or literal "null" service time becomes "0", so the row reads reward
        // duration (奖励时长) 0 hours (小时) instead of showing "null".
        String serviceTimeNum = !TextUtils.isEmpty(bean.getServiceTime()) && !TextUtils.equals(bean.getServiceTime(), "null") ? bean.getServiceTime() : "0";
        mServiceTime.setText("奖励时长：" + serviceTimeNum + "小时");
        mServiceAddress.setText("地址：" + bean.getOrgName());
        mServiceAddressDetail.setText("详细地址：" + bean.getAddress());
        mTitleTv.setText(bean.getTitle());

        String checkStatus = bean.getCheckStatus();
        // The listener captures this bind's bean, so a recycled row sends the address of the entry
        // it now shows. childView is read at tap time, so a callback set after binding still
        // receives taps.
        mGoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childView != null) {
                    childView.clickAddView(bean.getAddress());
                }
            }
        });
        // checkStatus "0" gives pending review (待审核) and "2" gives rejected (审核不通过); any other
        // value, such as "1", falls through to receiveStatus. Each case sets the text, the colour
        // and the matching rounded background together.
        switch (checkStatus) {
            case "0":
                statusTv.setText("待审核");
                statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                break;
            case "2":
                statusTv.setText("审核不通过");
                statusTv.setTextColor(mContext.getResources().getColor(R.color.color_f75959));
                statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_f75959));
                break;
            default:
                // receiveStatus maps "0" to awaiting acceptance (待接单), "1" to accepted (已接单), "2"
                // to awaiting confirmation (待确认), "3" to completed (已完成) and "4" to in progress
                // (进行中). The two "waiting" states and in progress share the color_ff7930 look.
                switch (bean.getReceiveStatus()) {
                    case "0":
                        statusTv.setText("待接单");
                        statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                    case "1":
                        statusTv.setText("已接单");
                        statusTv.setTextColor(mContext.getResources().getColor(R.color.color_566eff));
                        statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_566eff));
                        break;
                    case "2":
                        statusTv.setText("待确认");
                        statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                    case "3":
                        statusTv.setText("已完成");
                        statusTv.setTextColor(mContext.getResources().getColor(R.color.color_11d29e));
                        statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_11d29e));
                        break;
                    case "4":
                        statusTv.setText("进行中");
                        statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                }
                break;
        }
    }

    /**
     * Receives go-to-address taps; it stays null until setChildView is called.
     */
    private ClickableChildView childView;

    public void setChildView(ClickableChildView childView) {
        this.childView = childView;
    }

    /**
     * Callback that receives the address string of the entry whose go-to-address view was tapped.
     */
    public interface ClickableChildView {
        void clickAddView(String address);
    }
}
