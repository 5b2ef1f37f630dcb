/*
 * Holds one news list item whose public fields are written and read directly, and returns fileType
 * from getItemType, which it overrides from HomeMultiItemEntity.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

public class New implements HomeMultiItemEntity {

    public String    createDate;
    public String  title;
    public String  titleFilePath;
    public int fileType;//新闻类型  0：普通新闻 1：无图的新闻  2:单图新闻  3:三标签新闻  4:视频新闻  5:轮播图多节点北京的新闻新闻首页中的新闻  6:专题新闻
    public int type;
    public String id;
    public int isLive;

    public String publishTime;

    @Override
    public String toString() {
        return "New{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", title='" + title + '\'' +
                ", titleFilePath='" + titleFilePath + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", fileType=" + fileType +
                '}';
    }

    public String dataSource;
    public int fllowed;//是否关注（1关注 2没关注）
    public String thumbsUpNumber;//点赞数
    public String commentNumber;//评论数
    public String followNumber;//关注数
    public String viewingNumber;//观看数
    public String playUri;//播放地址
    public int liveUnitType;//直播单位类型

    public String disThumbsUpNumber;
    public String briefIntroduction;//正文

    @Override
    public int getItemType() {
        // Uses fileType, not the separate type field. Two items with the same type but different
        // fileType therefore report different item types, and an unset fileType reads as 0.
        return fileType ;
    }
}
