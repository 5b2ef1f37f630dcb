/*
 * Carries one volunteer entry for the home list: a picture, an id, a name, an app id, a numeric
 * type and a follow value, each set and read through plain accessors. It can also hold two lists
 * of entries of its own class, so one bean may group others. Its list item type is whatever
 * setItemType last stored. Implementing Serializable lets the whole bean, with any nested lists,
 * pass through Java serialization.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CivilizationPracticeVolunteerBean implements HomeMultiItemEntity, Serializable {
    /**
     * Starts at 0 until setItemType is called, and getItemType returns it unchanged.
     */
    private int itemType;
    private String headPicture;
    private String volunteerDataId;
    private String volunteerDataName;
    private String appId;
    private int type;
    /**
     * Both nested lists start null and are only replaced, never copied, by their setters.
     */
    private List<CivilizationPracticeVolunteerBean> listBean;
    private List<CivilizationPracticeVolunteerBean> beanList;
    /**
     * Held as a String rather than a boolean, and this class does not interpret it.
     */
    private String followByMe;

    public String getFollowByMe() {
        return followByMe;
    }

    public void setFollowByMe(String followByMe) {
        this.followByMe = followByMe;
    }

    public List<CivilizationPracticeVolunteerBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<CivilizationPracticeVolunteerBean> beanList) {
        this.beanList = beanList;
    }

    public String getVolunteerDataId() {
        return volunteerDataId;
    }

    public void setVolunteerDataId(String volunteerDataId) {
        this.volunteerDataId = volunteerDataId;
    }

    public String getVolunteerDataName() {
        return volunteerDataName;
    }

    public void setVolunteerDataName(String volunteerDataName) {
        this.volunteerDataName = volunteerDataName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<CivilizationPracticeVolunteerBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<CivilizationPracticeVolunteerBean> listBean) {
        this.listBean = listBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
