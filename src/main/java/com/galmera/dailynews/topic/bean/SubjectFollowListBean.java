/*
 * Holds one page of followed topics: data holds the items and isLastPage, which tells the paging
 * code when to stop asking for more.
 */
package com.galmera.dailynews.topic.bean;

import java.util.List;

/**
 * A page of the topics (subjects) a user follows.
 */
public class SubjectFollowListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When true, no later page exists.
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
         * One followed topic; isFocus 0 means followed.
         */
        public static class ListBean {
            private String id;
            private String headImg;
            private String topicTitle;
            private String topicContent;
            /**
             * The follower count is kept under the JSON key spelled fllowNum.
             */
            private int fllowNum;
            private int isFocus;

            public String getId() {
                return id;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public int getFllowNum() {
                return fllowNum;
            }

            public int getIsFocus() {
                return isFocus;
            }

            /**
             * A follow state changed on the page can be written back into the listed item, so the
             * row redraws without a new request.
             */
            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }
        }
    }
}
