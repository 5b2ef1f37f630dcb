/*
 * 满意度排行的一行，以固定类型 0 放入多类型列表，字段只读。
 */
package com.galmera.dailynews.baoliao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 满意度排行的一行：部门、头像、处理问政数、满意度（0 到 1）。
 */
public class SatisfactionListBean implements MultiItemEntity {

    private String img;
    private String depName;
    private String sumNum;
    /**
     * 取值 0 到 1；显示百分比需乘 100，例如 0.85 显示为 85%。
     */
    private double per;

    public String getImg() {
        return img;
    }

    public String getDepName() {
        return depName;
    }

    public String getSumNum() {
        return sumNum;
    }

    public double getPer() {
        return per;
    }

    /**
     * 始终返回 0，所有行共用一种布局。
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
