/*
 * Holds the look of an app theme for one site and a start/end window as public fields that are set
 * directly, with no checks on them.
 */
package com.galmera.dailynews.entity;

public class AppThemBean {
    public String navigationBackImg;//头部背景
    public String endDate;//结束时间
    public String startDate;//开始时间
    public String areaName;//站点名称
    public String themeColor;//字体颜色
    public String listImgColor;//列表背景色

    /**
     * A null field prints as 'null' inside quotes, the same as the text null, so this output
     * cannot tell the two apart.
     */
    @Override
    public String toString() {
        return "AppThemBean{" +
                "navigationBackImg='" + navigationBackImg + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startDate='" + startDate + '\'' +
                ", areaName='" + areaName + '\'' +
                ", themeColor='" + themeColor + '\'' +
                ", listImgColor='" + listImgColor + '\'' +
                '}';
    }
}
