/*
 * Carries one page of comment rows inside data.list. Each row gives the writer's nickname and
 * header image, the text, a creation date and a star value, all strings with no setters.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of comments.
 */
public class ProblemCommon {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nikeName;
            private String header;
            private String content;
            private String createDate;
            /**
             * star is a string, so showing it as a rating needs parsing, and an unset value is
             * null rather than 0.
             */
            private String star;

            public String getNikeName() {
                return nikeName;
            }

            public String getHeader() {
                return header;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
