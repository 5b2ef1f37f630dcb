/*
 * Carries a short team summary as seven String fields, each reached through a getter and setter
 * that store and return the value unchanged.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * No toString override, so printing an instance gives the default class-name-and-hash form, unlike
 * TeamDetail.
 */
public class VolunteerGroupInfoBean {

    /**
     * Every field here is a String, including id and orgId, which TeamDetail.DataBean declares as
     * int, so values taken from it must be converted before they are set.
     */
    private String id;
    private String name;
    private String establishmentTime;
    private String dutyPhone;
    private String teamServiceTime;
    private String orgId;
    private String teamLogo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public String getTeamServiceTime() {
        return teamServiceTime;
    }

    public void setTeamServiceTime(String teamServiceTime) {
        this.teamServiceTime = teamServiceTime;
    }

    public String getEstablishmentTime() {
        return establishmentTime;
    }

    public void setEstablishmentTime(String establishmentTime) {
        this.establishmentTime = establishmentTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
