/*
 * List-row model for a money log entry: a date string, three count strings and a list of
 * MoneyDetailedBean rows. Through HomeMultiItemEntity it reports whichever item type was last set,
 * so the same class can stand for different row kinds.
 */
package com.galmera.dailynews.wallet.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class MoneyLogBean implements HomeMultiItemEntity {
    private String dateStr;
    /**
     * The counts are kept as strings and passed on exactly as received; nothing here parses them
     * as numbers.
     */
    private String incomeCount;
    private String cashCount;
    private String rechargeCount;
    private List<MoneyDetailedBean> list;

    /**
     * Returned by getItemType; it defaults to 0 until setItemType assigns another row type.
     */
    private int itemType;

    public String getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(String rechargeCount) {
        this.rechargeCount = rechargeCount;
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

    public String getCashCount() {
        return cashCount;
    }

    public void setCashCount(String cashCount) {
        this.cashCount = cashCount;
    }


    public List<MoneyDetailedBean> getList() {
        return list;
    }

    public void setList(List<MoneyDetailedBean> list) {
        this.list = list;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
