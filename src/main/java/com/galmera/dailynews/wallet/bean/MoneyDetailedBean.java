/*
 * Holds one wallet ledger entry, with every amount, time and status kept as text, so callers
 * compare codes such as "-1" by string equality rather than by number. Only the group fields and
 * itemType have setters; the entry's own fields are filled elsewhere and only read back here.
 */
package com.galmera.dailynews.wallet.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One wallet entry (income, recharge or withdrawal). The group's date and totals are copied in
 * by the detail page, so a row can draw its group header; itemType picks the row layout.
 */
public class MoneyDetailedBean implements HomeMultiItemEntity {
    /**
     * Held as text, so the codes match only as "1" or "2"; any other value, null included, falls
     * into the income case of the note.
     */
    private String type;//1：充值 2：提现 其他：收益
    private String money;
    private String tiem;
    /**
     * An int, so an absent value reads as 0, which is neither of the listed channels.
     */
    private int platform;//1：微信 2：支付宝
    private String status;//-1：失败 0：待审核 1：成功
    private String refuseReason;
    private String createDate;
    private String dateStr;
    /**
     * These three totals and dateStr repeat the same values on every row of one group, so each
     * must be set again whenever the group changes.
     */
    private String incomeCount;
    private String rechargeCount;
    private String cashCount;
    /**
     * Stays 0 until setItemType is called.
     */
    private int itemType;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getTiem() {
        return tiem;
    }

    public int getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getIncomeCount() {
        return incomeCount;
    }

    public void setIncomeCount(String incomeCount) {
        this.incomeCount = incomeCount;
    }

    public String getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(String rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public String getCashCount() {
        return cashCount;
    }

    public void setCashCount(String cashCount) {
        this.cashCount = cashCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
