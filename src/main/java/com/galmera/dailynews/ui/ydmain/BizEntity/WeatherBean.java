package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class WeatherBean implements HomeMultiItemEntity, Serializable {
    private String today;
    private String tomorrow;
    private int itemType;

    public String getToday() {
        return today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
