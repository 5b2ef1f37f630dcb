/*
 * Read-only shape of one live show's programme list: data.rows holds the programmes, each with a
 * video URL, a title, a cover, a play time and a live status name, all as strings. Unlike the
 * paged beans, this DataBean has no total count.
 */
package com.galmera.dailynews.advisory.bean;

import java.util.List;

/**
 * 问政电视一场直播的节目单
 */
public class TelevisionLiveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        /**
         * 一个节目：视频地址、标题、封面、播出时间和直播状态
         */
        public static class ListBean {
            private String koUrl;
            private String koTitle;
            private String koCover;
            /**
             * koPlayTime is kept as a string, with no parsing or format check.
             */
            private String koPlayTime;
            private String liveStatusName;

            public String getKoUrl() {
                return koUrl;
            }

            public String getKoTitle() {
                return koTitle;
            }

            public String getKoCover() {
                return koCover;
            }

            public String getKoPlayTime() {
                return koPlayTime;
            }

            public String getLiveStatusName() {
                return liveStatusName;
            }
        }
    }
}
