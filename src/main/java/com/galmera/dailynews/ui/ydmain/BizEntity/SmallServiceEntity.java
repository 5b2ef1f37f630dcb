/*
 * Holds one block of small-program tiles for the home list. The outer object carries a column id,
 * a type, and the list of SmallEntiry tiles, and it reports an item type through
 * HomeMultiItemEntity. Each SmallEntiry tile can nest child tiles in menus and can point to a
 * SmallIntentEntiry that carries the jump target details. All three classes are plain holders
 * whose accessors only read and write fields, so any ordering or validation is left to the code
 * that fills them.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * getItemType reports 38 for this outer block unless setItemType replaces it. The type field is
 * kept apart from itemType, and neither setter touches the other field.
 */
public class SmallServiceEntity implements HomeMultiItemEntity, Serializable {

    private String columId;
    /**
     * -1 marks a block whose type was never set, as long as callers never pass -1 to setType
     * themselves.
     */
    private int type = -1;
    /**
     * getItemType reports this default as it stands. setItemType can replace it for each instance.
     */
    private int itemType=38;
    /**
     * Starts as an empty list, so getData returns a non-null list until setData(null) is called.
     * The field is public, so callers may also read or swap it directly without the accessors.
     */
    public List<SmallEntiry> data = new ArrayList<>();

    public String getColumId() {
        return columId;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SmallEntiry> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes made through either
     * reference are seen by both.
     */
    public void setData(List<SmallEntiry> data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns itemType with no mapping, so HomeMultiItemEntity callers get 38 unless setItemType
     * changed it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }



    /**
     * Jump target details that a tile reaches through SmallEntiry.locationParamMap. Every field
     * starts null, and nothing here checks that the wx, URL and id fields agree with each other.
     */
    public static class SmallIntentEntiry {

        private String id;
        /**
         * banner, infoButton and serviceButton are typed Object, so they hold whatever value the
         * filler stores. A reader must check the runtime type and cast before use.
         */
        private Object banner;
        private Object infoButton;
        private Object serviceButton;
        private String columnId;
        /**
         * Two accessor pairs read and write this one field: getMannerId/setMannerId and
         * getManaerId/setManaerId. A value set through either pair is returned by both getters.
         */
        private String mannerId;
        private String wxId;
        private String wxPath;
        private String threeUrlForAndroid;
        private String tagId;
        private String parentContentId;

        public String getMannerId() {
            return mannerId;
        }

        public void setMannerId(String mannerId) {
            this.mannerId = mannerId;
        }

        public Object getBanner() {
            return banner;
        }

        public void setBanner(Object banner) {
            this.banner = banner;
        }

        public Object getInfoButton() {
            return infoButton;
        }

        public void setInfoButton(Object infoButton) {
            this.infoButton = infoButton;
        }

        public Object getServiceButton() {
            return serviceButton;
        }

        public void setServiceButton(Object serviceButton) {
            this.serviceButton = serviceButton;
        }

        public String getParentContentId() {
            return parentContentId;
        }

        public void setParentContentId(String parentContentId) {
            this.parentContentId = parentContentId;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManaerId() {
            return mannerId;
        }

        /**
         * Writes mannerId, so it overwrites any value set earlier through setMannerId; there is no
         * separate field behind this name.
         */
        public void setManaerId(String manaerId) {
            this.mannerId = manaerId;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getWxPath() {
            return wxPath;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public String getThreeUrlForAndroid() {
            return threeUrlForAndroid;
        }

        public void setThreeUrlForAndroid(String threeUrlForAndroid) {
            this.threeUrlForAndroid = threeUrlForAndroid;
        }
    }



    /**
     * One tile in the block. Its itemType starts at 0 rather than the outer class's 38, so a tile
     * gets any other item type only through setItemType.
     */
    public static class SmallEntiry implements HomeMultiItemEntity {

        private int timingShowCloseBtn;// 倒计时关闭按钮（是否显示按钮）
        private int timingSmallProgramClose;// 是否定时关闭小程序
        private String columId;         // 方块ColumnId
        private String id;
        private int sort;               // 方块排序
        private int isClose;            // 是否关闭
        private String shareUrl;        // 分享url
        private String payUrl;          // 支付用url
        private String shareTitle;      // 分享标题
        private String shareImgUrl;     // 分享图片路径
        /**
         * isShareClose, like the other int flags here, is 0 until set. No setter limits these ints
         * to 0 or 1.
         */
        private int isShareClose;
        /**
         * position is stored apart from sort, and neither setter changes the other field. toString
         * prints position but not sort.
         */
        private int position;
        private String title;           // 标题
        private String smallProgramTypeId; // 小程序类型Id
        private String iconUrl;            // icon路径
        private String h5Url;
        private String keyWords;
        private String locationUrl;//悬浮位置地址
        private String locationParam;//跳转路径
        /**
         * Kept apart from the locationParam string. Setting one never fills or clears the other,
         * so the two can disagree, or either can be null while the other is set.
         */
        private SmallIntentEntiry locationParamMap;//跳转路径实体类
        private String authorityType;   // 权限类型
        private String createDate;
        private String createById;
        private String updateById;
        private String updateDate;
        private String typeName;
        /**
         * Defaults to 0 and is returned unchanged by getItemType.
         */
        private int itemType;
        private String remarks;
        /**
         * Unlike the outer data list, menus has no initializer, so getMenus returns null until
         * setMenus is called. Each child is another SmallEntiry that may hold its own menus, which
         * lets tiles nest to any depth.
         */
        private List<SmallEntiry> menus;// 子集
        private String redirectColumnId;
        private String jumpColumnId;
        /**
         * isShowName is a String, unlike the int flags above, so callers compare text here rather
         * than numbers.
         */
        private String isShowName;
        /**
         * floatHeight and floatWidth are plain ints that read 0 when unset. Nothing here enforces
         * a unit or a positive size.
         */
        private int floatHeight;
        private int floatWidth;

        public int getFloatHeight() {
            return floatHeight;
        }

        public void setFloatHeight(int floatHeight) {
            this.floatHeight = floatHeight;
        }

        public int getFloatWidth() {
            return floatWidth;
        }

        public void setFloatWidth(int floatWidth) {
            this.floatWidth = floatWidth;
        }

        public String getLocationUrl() {
            return locationUrl;
        }

        public void setLocationUrl(String locationUrl) {
            this.locationUrl = locationUrl;
        }

        public String getLocationParam() {
            return locationParam;
        }

        public void setLocationParam(String locationParam) {
            this.locationParam = locationParam;
        }

        public SmallIntentEntiry getLocationParamMap() {
            return locationParamMap;
        }

        public void setLocationParamMap(SmallIntentEntiry locationParamMap) {
            this.locationParamMap = locationParamMap;
        }

        public String getColumId() {
            return columId;
        }

        public void setColumId(String columId) {
            this.columId = columId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getJumpColumnId() {
            return jumpColumnId;
        }

        public void setJumpColumnId(String jumpColumnId) {
            this.jumpColumnId = jumpColumnId;
        }

        public String getRedirectColumnId() {
            return redirectColumnId;
        }

        public void setRedirectColumnId(String redirectColumnId) {
            this.redirectColumnId = redirectColumnId;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public List<SmallEntiry> getMenus() {
            return menus;
        }

        /**
         * Stores the given list itself, so later changes to that list show through getMenus and in
         * toString.
         */
        public void setMenus(List<SmallEntiry> menus) {
            this.menus = menus;
        }

        public int getTimingShowCloseBtn() {
            return timingShowCloseBtn;
        }

        public void setTimingShowCloseBtn(int timingShowCloseBtn) {
            this.timingShowCloseBtn = timingShowCloseBtn;
        }

        public int getTimingSmallProgramClose() {
            return timingSmallProgramClose;
        }

        public void setTimingSmallProgramClose(int timingSmallProgramClose) {
            this.timingSmallProgramClose = timingSmallProgramClose;
        }

        public int getIsClose() {
            return isClose;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public int getIsShareClose() {
            return isShareClose;
        }

        public void setIsShareClose(int isShareClose) {
            this.isShareClose = isShareClose;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getSmallProgramTypeId() {
            return smallProgramTypeId;
        }

        public void setSmallProgramTypeId(String smallProgramTypeId) {
            this.smallProgramTypeId = smallProgramTypeId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getAuthorityType() {
            return authorityType;
        }

        public void setAuthorityType(String authorityType) {
            this.authorityType = authorityType;
        }

        public String getCreateById() {
            return createById;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public String getUpdateById() {
            return updateById;
        }

        public void setUpdateById(String updateById) {
            this.updateById = updateById;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIsShowName() {
            return isShowName;
        }

        public void setIsShowName(String isShowName) {
            this.isShowName = isShowName;
        }

        /**
         * Builds a one-line dump of most fields, leaving out columId, sort, the location fields,
         * the float sizes, itemType and isShowName. String fields are wrapped in single quotes, so
         * a tile with id "7" and no title prints id='7' and title='null'. menus goes through
         * List.toString, which calls toString on each child, so nested tiles print inline inside
         * the parent's text.
         */
        @Override
        public String toString() {
            return "SmallEntiry{" +
                    "id='" + id + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    ", smallProgramTypeId='" + smallProgramTypeId + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", h5Url='" + h5Url + '\'' +
                    ", keyWords='" + keyWords + '\'' +
                    ", authorityType='" + authorityType + '\'' +
                    ", position=" + position +
                    ", createById='" + createById + '\'' +
                    ", updateById='" + updateById + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", title='" + title + '\'' +
                    ", payUrl='" + payUrl + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareImgUrl='" + shareImgUrl + '\'' +
                    ", isShareClose=" + isShareClose +
                    ", isClose=" + isClose +
                    ", timingShowCloseBtn=" + timingShowCloseBtn +
                    ", timingSmallProgramClose=" + timingSmallProgramClose +
                    ", menus=" + menus +
                    ", redirectColumnId='" + redirectColumnId + '\'' +
                    ", jumpColumnId='" + jumpColumnId + '\'' +
                    '}';
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Returns this tile's own itemType, which is independent of the enclosing
         * SmallServiceEntity's value.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }


}
