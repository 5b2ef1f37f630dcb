/*
 * Wraps a DataBean that carries a list of FollowBean entries and a total count. Every field is
 * read-only.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.follow.FollowBean;
import java.io.Serializable;
import java.util.List;

public class FollowAndFansBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<FollowBean> follows;
        /**
         * Held apart from follows, so it need not equal follows.size().
         */
        private int total;

        public List<FollowBean> getFollows() {
            return follows;
        }

        public int getTotal() {
            return total;
        }
    }
}
