/*
 * Response wrapper for one page of comments: getData gives the list of DataBean entries, each
 * holding a commenter's icon, name and text. There are no setters, and getData returns null while
 * data is unset.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import java.util.List;

/**
 * One page of comments on one side of a vote.
 */
public class VoteDetailCommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userIcon;
        private String userName;
        private String content;

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
