/*
 * Describes one place with its name, address, coordinates, contact phone, area, description, work
 * and holiday times, two images and a video with its cover image, all read-only strings. It
 * declares itself item type 0 through HomeMultiItemEntity, so a mixed list gives every position
 * the same layout.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One practice position (a place where volunteers serve).
 */
public class PositionListBean implements HomeMultiItemEntity {
    private String id;
    private String name;
    private String address;
    /**
     * The coordinates are strings; they need parsing before use and are null when absent.
     */
    private String addressLat;
    private String addressLng;
    private String administratorPhone;
    private String area;
    private String description;
    private String holidayTime;
    private String workTime;
    private String imgUrl;
    private String practiceImgUrl;
    private String videoUrl;
    private String videoUrlImg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLat() {
        return addressLat;
    }

    public String getAddressLng() {
        return addressLng;
    }

    public String getAdministratorPhone() {
        return administratorPhone;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public String getHolidayTime() {
        return holidayTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPracticeImgUrl() {
        return practiceImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlImg() {
        return videoUrlImg;
    }

    /**
     * A position is always the type-0 row of the position lists.
     */
    @Override
    public int getItemType() {
        // The constant 0 is also what PublicWelfareBean returns, so a list holding both kinds
        // could not tell them apart by type.
        return 0;
    }
}
