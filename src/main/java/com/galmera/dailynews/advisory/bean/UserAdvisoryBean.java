/*
 * Read-only shape of one page of the user's own policy questions. data holds the total and the
 * rows. Each row has an id, an update date, a reply state name and the policy asked about, whose
 * title sits in a nested KoPolicyBean.
 */
package com.galmera.dailynews.advisory.bean;

import java.util.List;

/**
 * 我发布的政策咨询（分页）
 */
public class UserAdvisoryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int records;//总条数
        /**
         * Current page only; records is the count over all pages.
         */
        private List<ListBean> rows;

        public int getRecords() {
            return records;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        /**
         * 一条咨询：所问的政策、更新时间和回复状态
         */
        public static class ListBean {
            private String id;
            private String updateDate;
            private String stateName;
            private KoPolicyBean koPolicy;

            public String getId() {
                return id;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getStateName() {
                return stateName;
            }

            public KoPolicyBean getKoPolicy() {
                return koPolicy;
            }
        }
    }

    /**
     * 咨询所针对的政策
     */
    public static class KoPolicyBean {
        /**
         * Separate from PolicyAdvisoryDetailBean.KoPolicyBean, even though both hold only a title.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
