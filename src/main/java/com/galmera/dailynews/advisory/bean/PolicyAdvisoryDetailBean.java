/*
 * Read-only shape of one policy question's detail: data carries the question text, the asker, the
 * date, the reply state and the reply as strings, plus koPolicy for the policy's title.
 */
package com.galmera.dailynews.advisory.bean;

/**
 * 一条政策咨询的详情：内容、提问人、时间、回复状态和回复
 */
public class PolicyAdvisoryDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String userName;
        private String createDate;
        private String stateName;
        private String replay;
        /**
         * A nested object, so the policy title is read as getKoPolicy().getTitle().
         */
        private KoPolicyBean koPolicy;

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStateName() {
            return stateName;
        }

        public String getReplay() {
            return replay;
        }

        public KoPolicyBean getKoPolicy() {
            return koPolicy;
        }
    }

    /**
     * 咨询所针对的政策
     */
    public static class KoPolicyBean {
        /**
         * This KoPolicyBean is a separate class from the one of the same name in UserAdvisoryBean,
         * though both carry only a title.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
