/*
 * A mutable record for one person in a household of the village register. Most fields have both a
 * getter and a setter, so a caller can fill in a person and read the values back for display or
 * editing. id and personSex are write-only: they have setters here but no getters. Every value
 * except id is held as a String.
 */
package com.galmera.dailynews.author.entity;

/**
 * A villager in a household of the village register (村谱).
 */
public class personEntity {

    /**
     * An int with a setter only; nothing in this class reads it back.
     */
    private int id;

    private String personName;

    private String personSex;

    /**
     * Age is kept as text, so parse it before comparing or sorting.
     */
    private String personAge;

    private String guanXi;

    /**
     * Both flags are Strings with no values enforced here, so callers compare them as text.
     */
    private String isRenzhen;

    private String isTuanYuan;

    private String jineng;

    private String xueLi;

    private String zhiYe;

    public void setId(int id) {
        this.id = id;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * Write-only: the sex can be stored but never read back through this class.
     */
    public void setPersonSex(String personSex) {
        this.personSex = personSex;
    }

    public String getPersonAge() {
        return personAge;
    }

    public void setPersonAge(String personAge) {
        this.personAge = personAge;
    }

    public String getGuanXi() {
        return guanXi;
    }

    public void setGuanXi(String guanXi) {
        this.guanXi = guanXi;
    }

    public String getIsRenzhen() {
        return isRenzhen;
    }

    public void setIsRenzhen(String isRenzhen) {
        this.isRenzhen = isRenzhen;
    }

    public String getIsTuanYuan() {
        return isTuanYuan;
    }

    public void setIsTuanYuan(String isTuanYuan) {
        this.isTuanYuan = isTuanYuan;
    }

    public String getJineng() {
        return jineng;
    }

    public void setJineng(String jineng) {
        this.jineng = jineng;
    }

    public String getXueLi() {
        return xueLi;
    }

    public void setXueLi(String xueLi) {
        this.xueLi = xueLi;
    }

    public String getZhiYe() {
        return zhiYe;
    }

    public void setZhiYe(String zhiYe) {
        this.zhiYe = zhiYe;
    }
}
