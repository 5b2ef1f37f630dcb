/*
 * Carries one service activity's detail as parsed from a response, read-only through getters.
 * Times, coordinates, state codes and the score arrive as strings, while joinNumber and
 * targetNumber are ints, so only the two counts are ready for arithmetic. For example, 8 joined
 * out of 20 wanted leaves 12 places.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * The detail of one service activity. recruitState: 1 recruiting, 2 recruiting ended.
 */
public class ActivityDetail {
    private String title;
    private String stateType;
    private String area;
    private String address;
    /**
     * addressLat and addressLng are strings, so they need parsing before any numeric use and are
     * null when the response omits them.
     */
    private String addressLat;
    private String addressLng;
    private String attention;
    private String beginTime;
    private String endTime;
    private String recruitTime;
    private String recruitEndTime;
    /**
     * A string code, so it must be compared with the text "1" or "2" rather than with numbers.
     */
    private String recruitState;
    private String recruitTarget;
    private String contentDescription;
    private String linkmanName;
    private String linkmanMobile;
    private String registrationProblem;
    private String serviceScore;
    private String serviceTarget;
    private String serviceTime;
    private String serviceType;
    /**
     * Ints default to 0 when the response omits them, unlike the string fields, which stay null.
     */
    private int joinNumber;
    private int targetNumber;

    public String getTitle() {
        return title;
    }

    public String getStateType() {
        return stateType;
    }

    public String getArea() {
        return area;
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

    public String getAttention() {
        return attention;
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

    public String getRecruitTarget() {
        return recruitTarget;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public String getRegistrationProblem() {
        return registrationProblem;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getServiceTarget() {
        return serviceTarget;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public int getTargetNumber() {
        return targetNumber;
    }
}
