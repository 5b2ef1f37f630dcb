/*
 * Carries the raw overview figures for one village. Every figure is kept as text, and nothing in
 * this class sets the private fields; callers only read them through the getters.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * The figures of a village's overview (村情村貌): population, economy, crops and introduction.
 */
public class CountrySurveyCQCMEntity {

    /**
     * Counts, money and areas are Strings, so a caller must parse them before doing any
     * arithmetic; a value that was never filled stays null.
     */
    private String villagerNumber;//村民

    private String familyNumber;//户数

    private String poorNumber;//贫困人口

    private String poorFamily;//贫困户数

    private String gdp;//年产值

    private String area;//总面积

    private String farmArea;//农田面积

    private String cooperativeCommunity;//专业合作社

    private String remarks;//简介

    /**
     * Both crop lists are public with no getters, and each stays null unless filled; the caller
     * must check before iterating.
     */
    public List<String> cropsList;//农作物

    public List<String> cashCropList;//经济作物

    public String getVillagerNumber() {
        return villagerNumber;
    }

    public String getFamilyNumber() {
        return familyNumber;
    }

    public String getPoorNumber() {
        return poorNumber;
    }

    public String getPoorFamily() {
        return poorFamily;
    }

    public String getGdp() {
        return gdp;
    }

    public String getArea() {
        return area;
    }

    public String getFarmArea() {
        return farmArea;
    }

    public String getCooperativeCommunity() {
        return cooperativeCommunity;
    }

    public String getRemarks() {
        return remarks;
    }
}
