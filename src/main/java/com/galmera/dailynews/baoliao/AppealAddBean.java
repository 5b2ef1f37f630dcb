/*
 * 一条加黑记录，以固定类型 0 放入多类型列表，字段只读。
 */
package com.galmera.dailynews.baoliao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一条加黑记录：加黑类型（逗号分隔）和原因。
 */
public class AppealAddBean implements MultiItemEntity {

    private String blackType;
    private String reason;

    public String getBlackType() {
        return blackType;
    }

    public String getReason() {
        return reason;
    }

    /**
     * 始终返回 0，列表中所有记录共用一种布局。
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
