/*
 * Holds the volunteer's name, level title and service time as read-only strings with no nested
 * data.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * The signed-in volunteer's card.
 */
public class VolunteerInfoBean {
    private String volunteerName;
    private String levelTitle;
    private String serviceTime;

    public String getVolunteerName() {
        return volunteerName;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
