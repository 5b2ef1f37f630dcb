/*
 * Read-only shape of one page of comments on a policy TV item: data holds the total count and the
 * rows, each with the commenter's name and text.
 */
package com.galmera.dailynews.advisory.bean;

import java.util.List;

/**
 * 问政电视的评论列表（分页）
 */
public class TelevisionCommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int records;//总条数
        /**
         * One page only; records counts all comments, so it can exceed rows.size().
         */
        private List<ListBean> rows;

        public int getRecords() {
            return records;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        /**
         * 一条评论
         */
        public static class ListBean {
            private String userName;
            private String commentContent;

            public String getUserName() {
                return userName;
            }

            public String getCommentContent() {
                return commentContent;
            }
        }
    }
}
