/*
 * Holds one column's data as a plain Serializable bean, and each field is read and written through
 * its own getter and setter. Two getters derive their result instead of returning the field:
 * getName prefers tabName over name, and getColumnName prefers columnName over the raw name field.
 * The two fallbacks are independent, so getColumnName never consults tabName. toString reports raw
 * field values, not the derived names, and leaves out several fields such as title, liveId and
 * logoUrl.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.util.StringUtils;

import java.io.Serializable;

/**
 * The class implements Serializable without an explicit serialVersionUID, so the runtime computes
 * one from the class shape. Adding or removing fields changes that value, and serialized forms of
 * the old shape will then fail to read back.
 */
public class Colum implements Serializable {

    private String title;       //标题（非栏目必选）
    private String liveId;//直播Id
    /**
     * Because this is an int, an unset value reads as 0, which is the same code its comment gives
     * for an ordinary live stream.
     */
    private int liveType;//直播类型(普通直播:0  VR:1 看点:2)
    private String videoCover;  //视频封面（非栏目必选）
    private String id;          //唯一标识
    private String createDate;  //创建时间
    private String updateDate;  //更新时间
    private String columnName;  //栏目名称
    /**
     * This is the raw name. getColumnName reads it directly as its fallback, and getName returns
     * it only when tabName is empty. The one-argument constructor sets it.
     */
    private String name;
    private String showWeather; //是否显示天气(1为显示，0为不显示)
    private String mannerId; //所属外站类型
    /**
     * Typed as Object so any shape of value can be held. Because the class is Serializable,
     * whatever is stored here, and likewise in infoButton and banner, must itself be serializable
     * for the whole object to be written.
     */
    private Object serviceButton; //服务按钮
    private Object infoButton; //信息按钮
    private String parentId;//父级id
    private String columnId;  //栏目id
    private String type; //主客观关系
    private String h5Url;
    /**
     * Holds an int resource id rather than a URL, and reads as 0 when never set, since int fields
     * default to zero.
     */
    private int mipmap;//图片资源id
    private String isTagToColumn;
    private String originalTagId; //原始标签id
    private String questionName;// 专题问卷名称
    private String divisionCode;//地区自定义列表信息
    private String tvRadioId; //电台id
    private String btnType;//按钮类型  0:全市  1：服务   2：信息
    private String longitudeLatitude;//集团周边的经纬度
    /**
     * Starts as the empty string instead of null, so a freshly built object returns "" from
     * getCssTemplateName. A setter call can still put null back.
     */
    private String cssTemplateName = "";//栏目样式
    private String columTab;//新增栏目标识
    private String groupMannerId;//集团站点id
    private String logoUrl;
    private String paraUrl; //默认显示的子栏目
    private String publicists;
    private boolean chooseTagStyle;//标签选择样式，默认false，是否根据tag标签生成二级栏目，然后加载二级栏目下的内容
    private boolean smallProgram; //是否是小程序
    private String speciaType;//专题类型
    private String days; //点击量(天)
    private String sevenDays; //点击量(七天)
    private Object banner;//轮播图列表
    private String always; //'默认标记'
    private String custom ;//'是否栏目'
    private String createById ;//'创建者'
    private String updateById; //'更新者'
    private String tabName;     //频道名称
    private String isPublish;   //是否发布
    private String publishDate; //发布时间
    private String isExamine;   //是否审核
    private String examineDate; //审核时间
    private String topImgUrl;
    /**
     * sort and distance read as 0 and 0.0 when never set. Nothing in this class orders or compares
     * objects by them.
     */
    private int sort;
    private double distance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public boolean isChooseTagStyle() {
        return chooseTagStyle;
    }

    public void setChooseTagStyle(boolean chooseTagStyle) {
        this.chooseTagStyle = chooseTagStyle;
    }

    public boolean isSmallProgram() {
        return smallProgram;
    }

    public void setSmallProgram(boolean smallProgram) {
        this.smallProgram = smallProgram;
    }

    public String getSpeciaType() {
        return speciaType;
    }

    public void setSpeciaType(String speciaType) {
        this.speciaType = speciaType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {

        this.logoUrl = logoUrl;
    }

    public String getGroupMannerId() {
        return groupMannerId;
    }

    public void setGroupMannerId(String groupMannerId) {
        this.groupMannerId = groupMannerId;
    }

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public String getParaUrl() {
        return paraUrl;
    }

    public void setParaUrl(String paraUrl) {
        this.paraUrl = paraUrl;
    }

    public String getColumTab() {
        return columTab;
    }

    public void setColumTab(String columTab) {
        this.columTab = columTab;
    }

    public String getCssTemplateName() {
        return cssTemplateName;
    }

    public void setCssTemplateName(String cssTemplateName) {
        this.cssTemplateName = cssTemplateName;
    }

    public String getIsTagToColumn() {
        return isTagToColumn;
    }

    public void setIsTagToColumn(String isTagToColumn) {
        this.isTagToColumn = isTagToColumn;
    }

    public String getOriginalTagId() {
        return originalTagId;
    }

    public void setOriginalTagId(String originalTagId) {
        this.originalTagId = originalTagId;
    }

    public String getTvRadioId() {
        return tvRadioId;
    }

    public void setTvRadioId(String tvRadioId) {
        this.tvRadioId = tvRadioId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        // Falls back to the raw name field, not to getName. For example, with columnName null and
        // name "Sports", the result is "Sports" even if tabName is "Home". When both are empty,
        // the result is whatever name holds.
        return StringUtils.isEmpty(columnName) ? name : columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getShowWeather() {
        return showWeather;
    }

    public void setShowWeather(String showWeather) {
        this.showWeather = showWeather;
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

    public String getAlways() {
        return always;
    }

    public void setAlways(String always) {
        this.always = always;
    }

    public void setServiceButton(Object serviceButton) {
        this.serviceButton = serviceButton;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        // Prefers tabName over the stored name. tabName "Home" with name "News" returns "Home",
        // while an empty tabName returns "News". It reads tabName through its getter, so a
        // subclass that overrides getTabName changes this result too.
        return StringUtils.isEmpty(getTabName())?name:getTabName();
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(String sevenDays) {
        this.sevenDays = sevenDays;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setIsExamine(String isExamine) {
        this.isExamine = isExamine;
    }

    public String getIsExamine() {
        return isExamine;
    }

    public void setExamineDate(String examineDate) {
        this.examineDate = examineDate;
    }

    public String getExamineDate() {
        return examineDate;
    }



    public String getMannerId() {
        return mannerId;
    }

    public void setMannerId(String mannerId) {
        this.mannerId = mannerId;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getLongitudeLatitude() {
        return longitudeLatitude;
    }

    public void setLongitudeLatitude(String longitudeLatitude) {
        this.longitudeLatitude = longitudeLatitude;
    }

    /**
     * Leaves every field at its Java default, except cssTemplateName, which its initializer sets
     * to the empty string.
     */
    public Colum(){}
    /**
     * Sets only the raw name field, which both getName and getColumnName fall back to when their
     * preferred field is empty.
     */
    public Colum(String name){
        this.name = name;
    }

    public String getPublicists() {
        return publicists;
    }

    public void setPublicists(String publicists) {
        this.publicists = publicists;
    }

    public String getTopImgUrl() {
        return topImgUrl;
    }

    public void setTopImgUrl(String topImgUrl) {
        this.topImgUrl = topImgUrl;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Builds the text from raw fields, so name and columnName appear as stored rather than as
        // getName and getColumnName would return them. Object fields such as banner are printed
        // through their own toString, and null fields print as null.
        return "Colum{" +
                "id='" + id + '\'' +
                ", tvRadioId='" + tvRadioId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", name='" + name + '\'' +
                ", columnName='" + columnName + '\'' +
                ", type='" + type + '\'' +
                ", isPublish='" + isPublish + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", isExamine='" + isExamine + '\'' +
                ", examineDate='" + examineDate + '\'' +
                ", mannerId='" + mannerId + '\'' +
                ", columnId='" + columnId + '\'' +
                ", always='" + always + '\'' +
                ", custom='" + custom + '\'' +
                ", createById='" + createById + '\'' +
                ", updateById='" + updateById + '\'' +
                ", showWeather='" + showWeather + '\'' +
                ", banner=" + banner +
                ", infoButton=" + infoButton +
                ", serviceButton=" + serviceButton +
                ", h5Url='" + h5Url + '\'' +
                ", isTagToColumn='" + isTagToColumn + '\'' +
                ", originalTagId='" + originalTagId + '\'' +
                ", mipmap=" + mipmap +
                ", cssTemplateName='" + cssTemplateName + '\'' +
                ", columTab='" + columTab + '\'' +
                ", btnType='" + btnType + '\'' +
                ", paraUrl='" + paraUrl + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", longitudeLatitude='" + longitudeLatitude + '\'' +
                ", publicists='" + publicists + '\'' +
                ", topImgUrl='" + topImgUrl + '\'' +
                ", sort=" + sort +
                ", distance=" + distance +
                ", speciaType=" + speciaType +
                '}';
    }
}
