/*
 * Read-only shape of a list of policy TV episodes. data is the list itself, not a paged wrapper.
 * Each episode carries its text fields, the author's photo, a cover and a file path, an examine
 * status string, its live shows and its side videos.
 */
package com.galmera.dailynews.advisory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问政电视：节目列表，每期带直播场次和花絮
 */
public class PolicyTelevisionBean {

    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    /**
     * 一期问政电视
     */
    public static class ListBean implements Serializable {
        /**
         * ListBean is Serializable so one episode can be written out whole. Its showList and
         * koTitbitsList elements then must be Serializable too, which is why ShowList and
         * TitbitsList implement it. The outer PolicyTelevisionBean does not.
         */
        private String id;
        private String title;
        private String author;
        private String createUserPhoto;
        private String publishTime;
        private String remarks;
        private String titleFilePath;
        private String videoCover;
        /**
         * koExamineStatus is kept as the raw string from the data; its values are not checked
         * here.
         */
        private String koExamineStatus;
        private List<ShowList> showList;
        private List<TitbitsList> koTitbitsList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreateUserPhoto() {
            return createUserPhoto;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getKoExamineStatus() {
            return koExamineStatus;
        }

        public List<ShowList> getShowList() {
            return showList;
        }

        public List<TitbitsList> getKoTitbitsList() {
            return koTitbitsList;
        }
    }

    /**
     * 一场直播
     */
    public static class ShowList implements Serializable {
        private String id;
        private String title;
        private String remark;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * 一段花絮视频
     */
    public static class TitbitsList implements Serializable {
        /**
         * koUrl is the video address and koCover its cover image; updateDate stays an unparsed
         * string.
         */
        private String koUrl;
        private String koCover;
        private String remarks;
        private String updateDate;

        public String getKoUrl() {
            return koUrl;
        }

        public String getKoCover() {
            return koCover;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
