/*
 * Menu config nested three levels deep: data holds OneMenus entries by type, each OneMenus holds
 * TwoMenus entries by position, and each TwoMenus holds the Data buttons. A Data button may carry
 * its own subMenus of subMenuBean, which repeats the button fields but has paraUrl in place of
 * paramValue. tabBean.Data also uses Data for its menu lists, so changing Data's fields affects
 * both configs.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.List;

public class TopMenuBean implements Serializable {
    /**
     * The top list is typed OneMenus; Data is the innermost level, reached through OneMenus and
     * then TwoMenus.
     */
    private List<OneMenus> data;

    public List<OneMenus> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String functionName;
        private String imgUrl;
        private String paramValue;
        /**
         * btnType is a String here and in subMenuBean, compared as text.
         */
        private String btnType;
        /**
         * Null when a button has no sub-menu, so callers must check before iterating.
         */
        private List<subMenuBean> subMenus;
        private String linkUrl;

        public String getFunctionName() {
            return functionName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getParamValue() {
            return paramValue;
        }

        public String getBtnType() {
            return btnType;
        }

        public List<subMenuBean> getSubMenus() {
            return subMenus;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * The lower-case name subMenuBean is used as it stands. Its items are one level deeper than
     * Data and have no further sub-menus.
     */
    public static class subMenuBean implements Serializable {
        private String paraUrl;
        private String btnType;
        private String linkUrl;
        private String imgUrl;
        private String functionName;

        public String getParaUrl() {
            return paraUrl;
        }

        public String getBtnType() {
            return btnType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getFunctionName() {
            return functionName;
        }
    }

    public static class OneMenus implements Serializable {
        /**
         * Both type here and position in TwoMenus are strings that group the next level down.
         */
        private String type;
        private List<TwoMenus> menus;

        public String getType() {
            return type;
        }

        public List<TwoMenus> getMenus() {
            return menus;
        }
    }

    public static class TwoMenus implements Serializable {
        private String position;
        private List<Data> menus;

        public String getPosition() {
            return position;
        }

        public List<Data> getMenus() {
            return menus;
        }
    }
}
