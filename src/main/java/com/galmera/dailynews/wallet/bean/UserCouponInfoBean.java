/*
 * Coupon summary with a count string and the coupon list, which WalletCouponFragment shows as a
 * number and as rows.
 */
package com.galmera.dailynews.wallet.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class UserCouponInfoBean implements HomeMultiItemEntity {
    private String couponCount;
    private List<WalletCouponBean> coupons;

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public List<WalletCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<WalletCouponBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Always 0, since this bean carries no settable item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
