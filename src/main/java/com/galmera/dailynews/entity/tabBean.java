/*
 * Tab bar config: status plus one Data per tab. A tab carries its name, images, button type and
 * links, a list of subjectsBean, and three sub-menu lists of TopMenuBean.Data. Setters exist for
 * imgUrl, topMenuImgUrl, the three menu lists and localFilePath, so parsed tabs can be edited
 * after loading. subjectsBean also lets fileName and localFilePath be set, while its subjectImgUrl
 * and type keep their parsed values.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.List;

public class tabBean implements Serializable {
    private int status;
    /**
     * Null when the response has no tabs, since nothing here sets a default list.
     */
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * May be null; this class never fills it with a default.
         */
        private List<subjectsBean> subjects;
        private String imgUrl;
        /**
         * A String here, while subjectsBean.type is an int, so the two must be compared by their
         * own types.
         */
        private String type;
        private String topMenuImgUrl;
        /**
         * subMenus, subLeftMenus and subCentreMenus share the TopMenuBean.Data element type, so
         * one menu item can move between them without conversion.
         */
        private List<TopMenuBean.Data> subMenus;
        private String name;
        private List<TopMenuBean.Data> subLeftMenus;
        private List<TopMenuBean.Data> subCentreMenus;
        private String btnType;
        private String topLinkUrl;
        /**
         * Has a setter, unlike most tab fields, so it can be filled or replaced after parsing; it
         * is separate from subjectsBean.localFilePath.
         */
        private String localFilePath;
        /**
         * csstype, hideText and paraUrl are read-only strings, kept as received.
         */
        private String csstype;
        private String hideText;
        private String paraUrl;

        public List<subjectsBean> getSubjects() {
            return subjects;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Replaces the parsed image reference in place; the old value is not kept.
         */
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getType() {
            return type;
        }

        public String getTopMenuImgUrl() {
            return topMenuImgUrl;
        }

        public void setTopMenuImgUrl(String topMenuImgUrl) {
            this.topMenuImgUrl = topMenuImgUrl;
        }

        public List<TopMenuBean.Data> getSubMenus() {
            return subMenus;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to it show through
         * getSubMenus.
         */
        public void setSubMenus(List<TopMenuBean.Data> subMenus) {
            this.subMenus = subMenus;
        }

        public String getName() {
            return name;
        }

        public List<TopMenuBean.Data> getSubLeftMenus() {
            return subLeftMenus;
        }

        public void setSubLeftMenus(List<TopMenuBean.Data> subLeftMenus) {
            this.subLeftMenus = subLeftMenus;
        }

        public List<TopMenuBean.Data> getSubCentreMenus() {
            return subCentreMenus;
        }

        public void setSubCentreMenus(List<TopMenuBean.Data> subCentreMenus) {
            this.subCentreMenus = subCentreMenus;
        }

        public String getBtnType() {
            return btnType;
        }

        public String getTopLinkUrl() {
            return topLinkUrl;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public void setLocalFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
        }

        public String getCsstype() {
            return csstype;
        }

        public String getHideText() {
            return hideText;
        }

        public String getParaUrl() {
            return paraUrl;
        }
    }

    /**
     * The lower-case name subjectsBean is used as it stands; it is one subject entry inside a tab.
     */
    public static class subjectsBean implements Serializable {
        private String subjectImgUrl;
        /**
         * An int, unlike Data.type, so a missing value reads as 0.
         */
        private int type;
        private String fileName;
        private String localFilePath;

        public String getSubjectImgUrl() {
            return subjectImgUrl;
        }

        public int getType() {
            return type;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * fileName and localFilePath can be set after parsing, while subjectImgUrl and type
         * cannot.
         */
        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public void setLocalFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
        }
    }
}
