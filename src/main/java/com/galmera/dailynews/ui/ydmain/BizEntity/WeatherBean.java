package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class WeatherBean implements HomeMultiItemEntity, Serializable {
    private String today;
    private String tomorrow;

    @Override
    public int getItemType() {
        return ITEM_41;
    }

    public String getToday() {
        return today;
    }

    public String getTomorrow() {
        return tomorrow;
    }
}
