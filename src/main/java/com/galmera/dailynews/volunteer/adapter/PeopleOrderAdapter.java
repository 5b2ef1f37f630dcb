/*
 * Binds people-order list items to rows through BaseMultiItemQuickAdapter and registers only item
 * type 0. For each type-0 item, fillOrderItem loads the first picture and shows the name and
 * address. It also turns the order end time into a countdown text, unless the order status is "3",
 * which shows an ended label instead. Items of other types are left unbound.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PeopleOrderAdapter extends BaseMultiItemQuickAdapter<PeopleOrderList.DataBean, BaseViewHolder> {


    public PeopleOrderAdapter(List<PeopleOrderList.DataBean> data) {
        super(data);
        // Type 0 is the only registered view type and is matched against each item's
        // getItemType().
        addItemType(0, R.layout.item_people_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleOrderList.DataBean item) {
        switch (item.getItemType()){
            case 0:
               fillOrderItem(helper,item);
                break;
            default:
                break;
        }
    }

    private void fillOrderItem(BaseViewHolder helper, PeopleOrderList.DataBean item) {
        ImageView mIcon=helper.getView(R.id.people_order_icon);
        TextView mName=helper.getView(R.id.people_order_name);
        TextView mAddress=helper.getView(R.id.people_order_address_detail);
        TextView mResidue=helper.getView(R.id.people_order_residue_number);
        TextView mCountDownTime=helper.getView(R.id.people_order_countdown_number);
        FrameLayout mSymbol=helper.getView(R.id.people_order_symbol);
        LinearLayout mBonusBonusLayout=helper.getView(R.id.people_order_bonus_points_layout);
        String imgUrl=item.getImgUrl();
        if (!StringUtils.isEmpty(imgUrl)){
            // A comma-separated image value is treated as a list, and only the first URL is
            // loaded, with corner radius 5 and default_image as the placeholder.
            if(imgUrl.contains(",")){
                GlideUtil.withRounding(imgUrl.split(",")[0], mIcon, 5, R.mipmap.default_image);
            }else {
                GlideUtil.withRounding(imgUrl, mIcon, 5, R.mipmap.default_image);
            }
        }else{
            // Without a URL the default image is set directly, so a recycled row does not keep the
            // previous item's picture.
            mIcon.setImageResource(R.mipmap.default_image);
        }
        mName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        mAddress.setText(item.getTaskAddress());
        // The bonus layout is hidden for every row.
        mBonusBonusLayout.setVisibility(View.GONE);
        String orderEndTime=item.getOrderEndTime();
        // A new formatter is made on each bind, and it parses in the device's default time zone.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Status "3" means the order has ended, so no countdown is computed and the symbol is
            // hidden.
            if (!TextUtils.isEmpty(item.getOrderStatus()) && TextUtils.equals(item.getOrderStatus(), "3")) {
                mCountDownTime.setText("已结束");
                mSymbol.setVisibility(View.GONE);
                mResidue.setText(item.getStillNum());
            } else {
                // The end time must match yyyy-MM-dd HH:mm:ss. If parsing fails, the raw string is
                // shown instead, and the symbol and remaining count keep their recycled values. A
                // null end time is parsed as an empty string and handled the same way.
                Date endDate=simpleDateFormat.parse(orderEndTime == null ? "" : orderEndTime);
                // This is the remaining time in milliseconds. Once the end time has passed it is
                // negative, every unit below comes out zero or negative, nothing is appended and
                // the countdown text is empty.
                long longTime=endDate.getTime()-System.currentTimeMillis();
                StringBuilder stringBuilder=new StringBuilder();
                // These are whole days left; when there is at least one, only the day count is
                // shown. For 2 days 3 hours left the text is "2天" alone.
                long day=longTime/(24*60*60*1000);
                if (day>0){
                    stringBuilder.append(day+"天");
                }else {
                    // Under one day, the remainder is split into hours, minutes and seconds, each
                    // appended only when positive. For 5,400,000 ms (90 minutes) hour is 1, and
                    // the 1,800,000 ms left give min = 30 and second = 0, so the text is
                    // "1小时30分钟".
                    day=longTime%(24*60*60*1000);
                    long hour=day/(60*60*1000);
                    if (hour>0){
                        stringBuilder.append(hour+"小时");
                    }
                    hour=day%(60*60*1000);
                    long min=hour/(60*1000);
                    if (min>0){
                        stringBuilder.append(min+"分钟");
                    }
                    min=hour%(60*1000);
                    long second=min/(1000);
                    if (second>0){
                        stringBuilder.append(second+"秒");
                    }
                }
                mCountDownTime.setText(stringBuilder);
                mSymbol.setVisibility(View.VISIBLE);
                mResidue.setText(item.getStillNum());
            }

        } catch (ParseException e) {
            mCountDownTime.setText(orderEndTime);
        }
    }
}
