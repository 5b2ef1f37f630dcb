/*
 * Describes one activity: id, title, team, address, begin and end times, recruit start and end
 * times, recruit and state codes, and joined and target counts. It is Serializable, so it can be
 * passed whole between screens. Its item type is whatever setItemType stored, 0 until set, so the
 * code that fills a list picks the layout.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * One service activity of a list; passed whole to the activity detail screen.
 */
public class ServiceActBean implements HomeMultiItemEntity, Serializable {
    private String id;
    private String title;
    private String teamName;
    private String address;
    private String beginTime;
    private String endTime;
    private String recruitTime;
    private String recruitEndTime;
    private String recruitState;
    private String stateType;
    /**
     * joinNumber and targetNumber are ints, so progress is direct arithmetic, e.g. 12 of 40 gives
     * 30 percent, but integer division by a target of 0 throws ArithmeticException.
     */
    private int joinNumber;
    private int targetNumber;
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRecruitTime() {
        return recruitTime;
    }

    public String getRecruitEndTime() {
        return recruitEndTime;
    }

    public String getRecruitState() {
        return recruitState;
    }

    public String getStateType() {
        return stateType;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public int getTargetNumber() {
        return targetNumber;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
