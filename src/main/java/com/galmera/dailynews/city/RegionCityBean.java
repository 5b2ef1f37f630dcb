/*
 * Holds one region row for CityAdapter, which draws it with the region layout because getItemType
 * always returns 5, and highlights it while isClick is true; toString omits province.
 */
package com.galmera.dailynews.city;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class RegionCityBean implements HomeMultiItemEntity {
    public String name;
    public String province;
    public boolean isClick;
    public List<RegionCityBean> list;

    @Override
    public String toString() {
        return "RegionCityBean{" +
                "name='" + name + '\'' +
                ", isClick=" + isClick +
                ", list=" + list +
                '}';
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
