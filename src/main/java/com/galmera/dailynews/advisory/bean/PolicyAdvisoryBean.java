/*
 * Read-only shape of a paged policy list response: data holds the total count and one page of
 * rows, each row a policy with id, title, content and creation date as strings. There are no
 * setters, so values only arrive by direct field writes such as JSON mapping.
 */
package com.galmera.dailynews.advisory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 政策咨询：政策列表（分页）
 */
public class PolicyAdvisoryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int records;//总条数
        /**
         * Holds only the current page, so its size can be below records.
         */
        private List<ListBean> rows;

        public int getRecords() {
            return records;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        /**
         * 一条政策
         */
        public static class ListBean implements Serializable {
            private String id;
            private String title;
            private String content;
            private String createDate;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
