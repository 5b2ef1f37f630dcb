/*
 * Carries one coupon as text fields for name, kind, value, limit, validity, notes and use state,
 * plus an int row layout id. Only itemType can be changed after filling; because every field is a
 * String or an int, the whole object can travel as a Serializable Intent extra.
 */
package com.galmera.dailynews.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A coupon of the user's wallet; it goes to the coupon details screen as a Serializable extra.
 * itemType picks the row layout (0: usable, 1: used or expired).
 */
public class WalletCouponBean implements MultiItemEntity, Serializable {
    private String couponName;
    /**
     * The details screen appends 折 to moneyNum for zhe_kou and prefixes ¥ for any other value,
     * null included.
     */
    private String type;//li_jian：满减 zhe_kou：折扣
    private String typeName;
    /**
     * Text shown as given, never parsed: "20" becomes "¥20", "8.5" with zhe_kou becomes "8.5折".
     */
    private String moneyNum;
    private String isUseLimit;//1：有使用门槛
    private String useLimit;
    private String startTime;
    private String invalidTime;
    private String notice;
    private String remarks;
    private String useStatus;//2：已过期 3：已使用
    /**
     * Stays 0, the usable layout, until setItemType is called.
     */
    private int itemType;

    public String getCouponName() {
        return couponName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public String getIsUseLimit() {
        return isUseLimit;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getNotice() {
        return notice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
