/*
 * Holds one job position: its sort number, name, headcount, description and requirements, all kept
 * as strings. It is a multi-item entity whose type is fixed at 0, so adapters built on that
 * interface bind it with their type-0 layout.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

public class JobInfo implements HomeMultiItemEntity {
    private String sortNumber;//编号
    private String stationName;//岗位名称
    private String stationNumber;//需求人数
    private String stationDescription;//岗位描述
    private String stationCondition;//岗位要求

    /**
     * Only the sort number is set here, and the other fields stay null until their setters run.
     */
    public JobInfo(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * The headcount is kept as a string, not a number.
     */
    public String getStationNumber() {
        return stationNumber;
    }

    public void setStationNumber(String stationNumber) {
        this.stationNumber = stationNumber;
    }

    public String getStationDescription() {
        return stationDescription;
    }

    public void setStationDescription(String stationDescription) {
        this.stationDescription = stationDescription;
    }

    public String getStationCondition() {
        return stationCondition;
    }

    public void setStationCondition(String stationCondition) {
        this.stationCondition = stationCondition;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "JobInfo{" +
                "sortNumber='" + sortNumber + '\'' +
                "stationName='" + stationName + '\'' +
                ", stationNumber='" + stationNumber + '\'' +
                ", stationDescription='" + stationDescription + '\'' +
                ", stationCondition='" + stationCondition + '\'' +
                '}';
    }
}
