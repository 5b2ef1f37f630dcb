/*
 * Holds a region id, a city name and a mutable select flag; as IPickerViewData it gives the picker
 * the city name as the text to show.
 */
package com.galmera.dailynews.volunteer.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One region of a region list; select marks the chosen one in a picker.
 */
public class RegionBean implements IPickerViewData {
    private String id;
    private String cityName;
    /**
     * select starts false, so no region is marked until setSelect(true) is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
