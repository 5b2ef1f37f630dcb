/*
 * 首页顶部的奖金播报一行，类型固定为 ITEM_BAOLIAO_BOUNS。
 */
package com.galmera.dailynews.baoliao;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * 爆料奖金播报：首页列表顶上的滚动文字一行。
 */
public class KnockBonusBean implements HomeMultiItemEntity {

    private String displayText;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    @Override
    public int getItemType() {
        // 类型常量来自 HomeMultiItemEntity，播报行都用同一布局。
        return ITEM_BAOLIAO_BOUNS;
    }
}
