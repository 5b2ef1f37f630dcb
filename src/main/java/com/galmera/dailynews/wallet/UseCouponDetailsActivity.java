/*
 * Shows one wallet coupon in full: getInstance packs the coupon into an Intent under the key
 * "bean", and onCreate reads it back under that same key and fills the name, amount, type,
 * validity and remarks views from its getters.
 */
package com.galmera.dailynews.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.bean.WalletCouponBean;

/**
 * 优惠券详情：使用时出示的优惠券信息（名称、面额、类型、有效期、说明）。
 */
public class UseCouponDetailsActivity extends BasicActivity {

    /**
     * Starts the screen at once and returns nothing, despite its name; the extra key must stay
     * equal to the one onCreate reads, or the screen finds no coupon.
     */
    public static void getInstance(Context context, WalletCouponBean bean) {
        Intent intent = new Intent(context, UseCouponDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon_details);
        setBackClick();
        setBizTitle("优惠券详情");

        // With no coupon the screen keeps its title and back button but leaves every text view at
        // the layout's defaults.
        WalletCouponBean bean = (WalletCouponBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_coupon_title)).setText(bean.getCouponName());
        // A zhe_kou coupon's number is a discount, every other one an amount in yuan.
        ((TextView) findViewById(R.id.tv_money)).setText("zhe_kou".equals(bean.getType()) ? bean.getMoneyNum() + "折" : "¥" + bean.getMoneyNum());
        ((TextView) findViewById(R.id.tv_coupon_type)).setText(bean.getTypeName());
        // An empty start time shows only the end, as "有效期至" followed by the invalid time;
        // otherwise both ends, as start + " 至 " + end.
        if (StringUtils.isEmpty(bean.getStartTime())) {
            ((TextView) findViewById(R.id.tv_coupon_time)).setText("有效期至" + bean.getInvalidTime());
        } else {
            ((TextView) findViewById(R.id.tv_coupon_time)).setText(bean.getStartTime() + " 至 " + bean.getInvalidTime());
        }
        ((TextView) findViewById(R.id.tv_coupon_remarks)).setText(bean.getRemarks());
    }
}
