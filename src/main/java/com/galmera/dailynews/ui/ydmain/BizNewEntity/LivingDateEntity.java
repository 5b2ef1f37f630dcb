/*
 * A selectable date entry for the multi-item home list. It holds a weekday label, a date string
 * and a chosen flag, and all three can be changed in place.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class LivingDateEntity implements HomeMultiItemEntity, Serializable {
    private String weekday;
    private String date;
    /**
     * Defaults to false until setChose(true) is called.
     */
    private boolean chose;

    /**
     * Every instance reports the same fixed type ITEM_0, so the list never picks a layout per
     * entry for this type.
     */
    @Override
    public int getItemType() {
        return ITEM_0;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
