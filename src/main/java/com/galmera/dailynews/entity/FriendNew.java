/*
 * Three-level response: FriendNew holds status and a DataBean, and that DataBean's rows list holds
 * one RowsBean per entry. FriendNewDetail reuses RowsBean to group rows under a title, so any
 * change to its fields affects both. Every level implements Serializable, which lets the nested
 * rows serialize with their container.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.List;

public class FriendNew implements Serializable {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the response has no rows, since nothing here sets a default list.
         */
        private List<FriendNew.DataBean.RowsBean> rows;

        public List<FriendNew.DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String headPortrait;
            private String nickName;
            private String remarks;
            /**
             * This status is a String and is separate from the outer int status of the response,
             * so the two must not be compared directly.
             */
            private String status;
            private String userId;
            /**
             * Kept as the raw date string received.
             */
            private String createDate;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
