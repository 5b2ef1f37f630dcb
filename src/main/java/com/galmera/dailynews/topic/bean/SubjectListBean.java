/*
 * Holds one page of topics from a topic list or search answer: data holds the items and
 * isLastPage, which ends paging.
 */
package com.galmera.dailynews.topic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of topics (subjects) as the server answers a topic list or search.
 */
public class SubjectListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When true, no more pages follow this one.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One topic; it is passed back to the caller as the "SelectTopic" extra.
         */
        public static class ListBean implements Serializable {
            /**
             * Serializable lets the whole item go into an Intent extra.
             */
            private String id;
            private String title;
            private String content;
            private String headImg;
            private int talkNum;

            public String getId() {
                return id;
            }

            /**
             * id and title are the only settable fields, so an item can be built by hand with just
             * those two.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getTalkNum() {
                return talkNum;
            }
        }
    }
}
