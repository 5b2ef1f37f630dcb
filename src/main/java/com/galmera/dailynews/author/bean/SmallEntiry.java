/*
 * Holds one mini-program entry as a plain bean: identity and audit fields, display and share
 * settings, timing values, jump targets and a list of menu entries. Every field is set and read
 * through its own accessor pair, except itemType, which has only a setter, so nothing here can
 * read it back. The class does no checks or conversion. Strings stay null and ints stay 0 until
 * they are set.
 */
package com.galmera.dailynews.author.bean;

import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;

import java.util.List;

public class SmallEntiry {
    private String id;
    private String remarks;
    /**
     * Both dates are kept as raw strings. Nothing here parses them or checks their format.
     */
    private String createDate;//创建时间
    private String updateDate;//更新时间
    private String smallProgramTypeId;//所属小程序类型
    private String iconUrl;//图标地址
    private String h5Url;//h5地址
    private String keyWords;//关键词
    private String authorityType;
    /**
     * This is 0 when never set, so a missing value cannot be told apart from a real position of 0.
     */
    private int position;//所在位置
    private String createById;
    private String updateById;
    private String typeName;

    private String title;//名字
    private String payUrl;//支付链接

    /**
     * The three share fields are stored apart from h5Url and locationUrl. The bean never fills one
     * from another.
     */
    private String shareUrl;//分享链接
    private String shareTitle;//分享标题
    private String shareImgUrl;//分享图标
    /**
     * isShareClose and isClose are ints, but isShowName below is a String, so each flag has to be
     * tested with its own type.
     */
    private int isShareClose;//是否显示分享
    private int isClose;//是否显示关闭

    /**
     * Unlike the int flags above, this flag is text. A test against it must compare strings, and a
     * null value means it was never set.
     */
    private String isShowName; //是否显示名称

    /**
     * Both timing values are plain ints with no unit attached here. The bean stores whatever
     * number it is given.
     */
    private int timingShowCloseBtn;//关闭按钮悬浮时间
    private int timingSmallProgramClose;//小程序界面悬浮时间
    private String locationUrl;//跳转地址
    private String locationParam;//参数
    private int itemType;
    private String columId; //栏目id

    /**
     * This holds the nested SmallIntentEntiry type of SmallServiceEntity, kept next to the raw
     * locationParam text. The two are set separately, and nothing here keeps them in step.
     */
    private SmallServiceEntity.SmallIntentEntiry locationParamMap;//参数键值对


    /**
     * These accessors use floatHeight and floatWidth, whose fields are declared just below them.
     * Field order inside a class does not affect this.
     */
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

    private int floatHeight;
    private int floatWidth;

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

    public SmallServiceEntity.SmallIntentEntiry getLocationParamMap() {
        return locationParamMap;
    }

    public void setLocationParamMap(SmallServiceEntity.SmallIntentEntiry locationParamMap) {
        this.locationParamMap = locationParamMap;
    }

    public String getColumId() {
        return columId;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }

    /**
     * This follows the same default rule as position: it is 0 until set, so unsorted and
     * first-sorted entries look alike.
     */
    private int sort;//排序

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    private String jumpColumnId;//跳转栏目id

    public String getJumpColumnId() {
        return jumpColumnId;
    }

    public void setJumpColumnId(String jumpColumnId) {
        this.jumpColumnId = jumpColumnId;
    }

    /**
     * This is stored apart from jumpColumnId and columId, and the bean never copies one into
     * another.
     */
    private String  redirectColumnId;//初始栏目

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

    /**
     * This returns the stored list itself, so changes a caller makes to it change this bean's
     * menus.
     */
    public List<SmallServiceEntity.SmallEntiry> getMenus() {
        return menus;
    }

    public void setMenus(List<SmallServiceEntity.SmallEntiry> menus) {
        this.menus = menus;
    }

    /**
     * The elements are SmallServiceEntity.SmallEntiry, a nested type with the same simple name as
     * this class. Only the qualifier tells them apart, so keep it when changing this field or its
     * accessors.
     */
    private List<SmallServiceEntity.SmallEntiry> menus; //小程序菜单列表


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

    @Override
    public String toString() {
        // This prints only some of the fields. locationUrl, locationParam, locationParamMap,
        // columId, sort, isShowName, itemType and the float sizes are left out, so a new field
        // appears here only if it is appended by hand. Null strings print as the text null inside
        // the quotes.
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

    /**
     * This setter has no getter in this class, so itemType is written here but never read through
     * this bean's own methods.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
