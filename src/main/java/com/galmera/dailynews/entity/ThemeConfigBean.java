/*
 * App theme config: a list of ThemeBean entries, each with a time window, colours, a top image and
 * per-column images for two click states. isDefault, isColour and isHeight are int flags. isHeight
 * is the only field with a setter, so code can override it after parsing.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.List;

public class ThemeConfigBean implements Serializable {
    /**
     * Null when the config has no list, since nothing here sets a default.
     */
    private List<ThemeConfigBean.ThemeBean> list;

    public List<ThemeConfigBean.ThemeBean> getList() {
        return list;
    }

    public static class ThemeBean implements Serializable {
        private int isDefault;
        /**
         * startTime and endTime are raw strings. Nothing here parses them, checks that start comes
         * before end, or picks the active theme by time.
         */
        private String startTime;
        private String endTime;
        /**
         * Colours are kept as strings, so parsing them into colour values and handling bad formats
         * is the caller's job.
         */
        private String appColour;
        private String topColour;
        private int isColour;
        private int isHeight;
        private String topImg;
        /**
         * May be null; it is read as parsed, with no default.
         */
        private List<ThemeColumnBean> appThemeColumnList;

        public int getIsDefault() {
            return isDefault;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAppColour() {
            return appColour;
        }

        public String getTopColour() {
            return topColour;
        }

        public int getIsColour() {
            return isColour;
        }

        public int getIsHeight() {
            return isHeight;
        }

        public void setIsHeight(int isHeight) {
            this.isHeight = isHeight;
        }

        public String getTopImg() {
            return topImg;
        }

        public List<ThemeColumnBean> getAppThemeColumnList() {
            return appThemeColumnList;
        }
    }

    /**
     * Holds two image references for each named column, one for each click state, and is read-only
     * after parsing.
     */
    public static class ThemeColumnBean implements Serializable {
        private String name;
        private String beforeClickImg;
        private String afterClickImg;

        public String getName() {
            return name;
        }

        public String getBeforeClickImg() {
            return beforeClickImg;
        }

        public String getAfterClickImg() {
            return afterClickImg;
        }
    }
}
