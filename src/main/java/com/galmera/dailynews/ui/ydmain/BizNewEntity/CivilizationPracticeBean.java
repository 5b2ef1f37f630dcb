/*
 * Home list item for one activity that can also hold a list of its own type, so one instance can
 * stand for a group of activities.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CivilizationPracticeBean implements HomeMultiItemEntity, Serializable {
    private int type;
    /**
     * Same type as this class, so serializing an instance also writes every nested bean in this
     * list.
     */
    private List<CivilizationPracticeBean> listBean;
    private String activityId;
    private String picture;
    private String activityName;
    /**
     * Has a setter but no getter, so nothing here reads it back.
     */
    private boolean readed;
    private String viewNumber;
    /**
     * Separate from type. getItemType returns this field, which stays 0 until setItemType runs.
     */
    private int itemType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CivilizationPracticeBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<CivilizationPracticeBean> listBean) {
        this.listBean = listBean;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPicture() {
        return picture;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getViewNumber() {
        return viewNumber;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
