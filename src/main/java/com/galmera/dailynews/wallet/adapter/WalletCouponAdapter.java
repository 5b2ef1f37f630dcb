/*
 * Binds wallet coupons into a list with three layouts: types 0 and 2 both go through fillItem0,
 * and type 1 through fillItem1. Both fill methods show the amount, a unit, a threshold line, the
 * type name, the title and the remarks. fillItem0 adds a validity line with an optional notice and
 * a use button that opens UseCouponDetailsActivity. fillItem1 shows only the expiry time and a
 * badge image for expired or used coupons.
 */
package com.galmera.dailynews.wallet.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.UseCouponDetailsActivity;
import com.galmera.dailynews.wallet.bean.WalletCouponBean;

import java.util.List;

public class WalletCouponAdapter extends BaseMultiItemQuickAdapter<WalletCouponBean, BaseViewHolder> {
    private Context context;

    /**
     * This context is the one passed to UseCouponDetailsActivity when the use button is tapped, so
     * it must be set before any tap.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public WalletCouponAdapter(List<WalletCouponBean> data) {
        super(data);
        addItemType(0, R.layout.item_wallet_coupon);
        addItemType(1, R.layout.item_wallet_coupon_record);
        addItemType(2, R.layout.item_wallet_coupon_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCouponBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, item);
                break;
            case 1:
                fillItem1(helper, item);
                break;
            // Type 2 reuses fillItem0, so its layout must contain every view id that method looks
            // up, including tv_use.
            case 2:
                fillItem0(helper, item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, WalletCouponBean item) {
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTitle = helper.getView(R.id.tv_coupon_title);
        TextView tvMoneyDesc = helper.getView(R.id.tv_money_desc);
        TextView tvCouponType = helper.getView(R.id.tv_coupon_type);
        TextView tvTime = helper.getView(R.id.tv_coupon_time);
        TextView tvRemarks = helper.getView(R.id.tv_coupon_remarks);
        TextView tvUse = helper.getView(R.id.tv_use);
        tvMoney.setText(item.getMoneyNum());
        // The unit is set before the type check, so every row, recycled ones included, starts from
        // the yuan sign.
        tvUnit.setText("¥");
        // A li_jian coupon shows a yuan threshold or no threshold. A zhe_kou coupon shows an
        // item-count threshold and uses the discount unit, and shows no threshold
        // when it has no limit.
        if ("li_jian".equals(item.getType())) {
            // Only isUseLimit equal to "1" shows a threshold; for example, useLimit 50 renders
            // 满¥50使用. A null flag or any other flag renders the no-threshold text.
            if ("1".equals(item.getIsUseLimit())) {
                tvMoneyDesc.setText("满¥" + item.getUseLimit() + "使用");
            } else {
                tvMoneyDesc.setText("无金额门槛");
            }
        } else if ("zhe_kou".equals(item.getType())) {
            if ("1".equals(item.getIsUseLimit())) {
                tvMoneyDesc.setText("满" + item.getUseLimit() + "件使用");
            } else {
                tvMoneyDesc.setText("无金额门槛");
            }
            tvUnit.setText("折");
        } else {
            tvMoneyDesc.setText("无金额门槛");
        }
        tvCouponType.setText(item.getTypeName());
        tvTitle.setText(item.getCouponName());
        // With no notice, an empty start time shows only the expiry date, and otherwise a
        // start-to-expiry range. With a notice, the expiry date is followed by a plus sign and the
        // notice in parentheses, in a colored font through Html.fromHtml.
        if (StringUtils.isEmpty(item.getNotice())) {
            if (StringUtils.isEmpty(item.getStartTime())) {
                tvTime.setText("有效期至" + item.getInvalidTime());
            } else {
                tvTime.setText(item.getStartTime() + " 至 " + item.getInvalidTime());
            }
        } else {
            tvTime.setText(Html.fromHtml(item.getInvalidTime() + "到期<font color= '#f75959'>+(" + item.getNotice() + ")</font>"));
        }
        tvRemarks.setText(item.getRemarks());
        // A new listener is set on each bind, so a tap always refers to the coupon currently shown
        // in this row.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UseCouponDetailsActivity.getInstance(context, item);
            }
        });
    }

    private void fillItem1(BaseViewHolder helper, WalletCouponBean item) {
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTitle = helper.getView(R.id.tv_coupon_title);
        TextView tvMoneyDesc = helper.getView(R.id.tv_money_desc);
        TextView tvCouponType = helper.getView(R.id.tv_coupon_type);
        TextView tvTime = helper.getView(R.id.tv_coupon_time);
        TextView tvRemarks = helper.getView(R.id.tv_coupon_remarks);
        ImageView imgBeOverdue = helper.getView(R.id.img_be_overdue);
        tvMoney.setText(item.getMoneyNum());
        tvUnit.setText("¥");
        // Uses the same threshold and unit rules as fillItem0.
        if ("li_jian".equals(item.getType())) {
            if ("1".equals(item.getIsUseLimit())) {
                tvMoneyDesc.setText("满¥" + item.getUseLimit() + "使用");
            } else {
                tvMoneyDesc.setText("无金额门槛");
            }
        } else if ("zhe_kou".equals(item.getType())) {
            if ("1".equals(item.getIsUseLimit())) {
                tvMoneyDesc.setText("满" + item.getUseLimit() + "件使用");
            } else {
                tvMoneyDesc.setText("无金额门槛");
            }
            tvUnit.setText("折");
        } else {
            tvMoneyDesc.setText("无金额门槛");
        }
        tvCouponType.setText(item.getTypeName());
        tvTitle.setText(item.getCouponName());
        // An invalid time that StringUtils.isEmpty treats as empty shows a blank instead of the
        // raw value.
        tvTime.setText(StringUtils.isEmpty(item.getInvalidTime()) ? "" : item.getInvalidTime());
        tvRemarks.setText(item.getRemarks());
        // Use status "2" shows the expired badge and "3" shows the used badge; any other status
        // sets no image.
        if ("2".equals(item.getUseStatus())) { //已过期
            imgBeOverdue.setImageResource(R.mipmap.icon_be_overdue);
        } else if ("3".equals(item.getUseStatus())) { //已使用
            imgBeOverdue.setImageResource(R.mipmap.icon_coupon_used);
        }
    }

}
