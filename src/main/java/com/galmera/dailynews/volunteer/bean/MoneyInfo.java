/*
 * Holds one funding source entry: a type id, its type name and the amount, each as a plain string.
 * There is only the default constructor, so all three start null.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

public class MoneyInfo implements HomeMultiItemEntity {
    private String sourceTypeName;
    private String sourceMoney;
    private String sourceTypeId;

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    /**
     * The amount is text as received, with no numeric check or formatting.
     */
    public String getSourceMoney() {
        return sourceMoney;
    }

    public void setSourceMoney(String sourceMoney) {
        this.sourceMoney = sourceMoney;
    }

    public String getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceTypeId(String sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "MoneyInfo{" +
                "sourceTypeName='" + sourceTypeName + '\'' +
                ", sourceMoney='" + sourceMoney + '\'' +
                ", sourceTypeId='" + sourceTypeId + '\'' +
                '}';
    }
}
