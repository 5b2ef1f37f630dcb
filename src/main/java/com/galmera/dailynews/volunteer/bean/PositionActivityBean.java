/*
 * Holds one position activity: its title, times, address and coordinates, head counts, poster,
 * contacts, state and the list of people who signed up. Most text getters pass the field through
 * isEmpty, so a value that StringUtils treats as empty comes back as an empty string. The id,
 * stateType, linkmanName, linkmanPhone and the sign-up list are returned as stored. getItemType
 * returns 2, which sets it apart from the type-0 beans.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class PositionActivityBean implements HomeMultiItemEntity {
    private String id; //主键（id）
    private String title;//标题（title）
    private String contentDescription;//活动详情（contentDescription）
    private String beginTime;//开始时间（beginTime）
    private String endTime;//结束时间（endTime）
    private String address;//活动详细地址（address）
    private String addressLat;//活动纬度（addressLat）
    private String addressLng;//活动经度（addressLng）
    private String targetNumber;//目标人数（targetNumber）
    private String joinNumber;//已报名人数（joinNumber）
    private String posterUrl;//海报地址（posterUrl）
    private String linkmanPhone;//联系电话（linkmanPhone）
    private String stateType;//活动状态（stateType）
    private String practiceName;//实践名称（practiceName）
    private String createName;//创建人（createName）
    private String linkmanName;//联系人（linkmanName）
    private List<ActivityUser.DataBean> positionActivityJoins;//报名人信息列表（positionActivityJoins）

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean, and it stays
     * null until set.
     */
    public List<ActivityUser.DataBean> getPositionActivityJoins() {
        return positionActivityJoins;
    }

    public void setPositionActivityJoins(List<ActivityUser.DataBean> positionActivityJoins) {
        this.positionActivityJoins = positionActivityJoins;
    }

    /**
     * The id is returned without the empty check and may be null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Example: a title that StringUtils.isEmpty accepts as empty is returned as "", and any other
     * title comes back unchanged.
     */
    public String getTitle() {
        return isEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentDescription() {
        return isEmpty(contentDescription);
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getBeginTime() {
        return isEmpty(beginTime);
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return isEmpty(endTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAddress() {
        return isEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPracticeName() {
        return isEmpty(practiceName);
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getCreateName() {
        return isEmpty(createName);
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getAddressLat() {
        return isEmpty(addressLat);
    }

    public void setAddressLat(String addressLat) {
        this.addressLat = addressLat;
    }

    /**
     * Latitude and longitude are kept as strings and are not parsed or range-checked here.
     */
    public String getAddressLng() {
        return isEmpty(addressLng);
    }

    public void setAddressLng(String addressLng) {
        this.addressLng = addressLng;
    }

    public String getTargetNumber() {
        return isEmpty(targetNumber);
    }

    public void setTargetNumber(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    public String getJoinNumber() {
        return isEmpty(joinNumber);
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getPosterUrl() {
        return isEmpty(posterUrl);
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    /**
     * Consult phone and linkman phone share one field, so setConsultPhone and setLinkmanPhone
     * overwrite each other and both getters return the same raw value.
     */
    public String getConsultPhone() {
        return linkmanPhone;
    }

    public void setConsultPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    /**
     * Returns "" when StringUtils.isEmpty reports the input empty, and otherwise the input itself.
     * The getters use it to normalise their fields at read time, which leaves the stored values
     * untouched.
     */
    public String isEmpty(String changeStr) {
        if (StringUtils.isEmpty(changeStr))
            return "";
        else
            return changeStr;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
