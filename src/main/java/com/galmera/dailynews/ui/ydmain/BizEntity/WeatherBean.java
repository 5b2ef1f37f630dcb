/*
 * Home list item carrying today's and tomorrow's weather as two DayBean records.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class WeatherBean implements HomeMultiItemEntity, Serializable {
    private DayBean today;
    private DayBean tomorrow;

    @Override
    public int getItemType() {
        // Always ITEM_41, so both days show in one item.
        return ITEM_41;
    }

    public DayBean getToday() {
        return today;
    }

    public DayBean getTomorrow() {
        return tomorrow;
    }

    public static class DayBean implements Serializable {
        private String windLevel;
        /**
         * Temperatures, wind and weather are all strings, so comparing max and min as numbers
         * requires the caller to parse them. Either DayBean may be null.
         */
        private String temperature;
        private String maxTemperature;
        private String minTemperature;
        private String weather;
        private String windDirection;

        public String getWindLevel() {
            return windLevel;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getMaxTemperature() {
            return maxTemperature;
        }

        public String getMinTemperature() {
            return minTemperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWindDirection() {
            return windDirection;
        }
    }
}
