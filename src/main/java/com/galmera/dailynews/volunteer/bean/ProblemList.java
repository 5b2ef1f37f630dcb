/*
 * Wraps a status and a page of requests with a row list and an isLastPage flag. Each row is a
 * short summary: id, title, address, score, image URL, check and receive statuses and a helper app
 * id. Each row picks its item type from imgUrl, so through the adapter library's MultiItemEntity
 * it chooses between two layouts one row at a time.
 */
package com.galmera.dailynews.volunteer.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of help requests: status 200 means success.
 */
public class ProblemList {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Defaults to false when never assigned, so an absent flag reads as more pages remaining.
         */
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public static class ListBean implements MultiItemEntity {
            private String id;
            private String title;
            private String address;
            private String hardScore;
            private String imgUrl;
            private String checkStatus;
            private String receiveStatus;
            private String helpAppId;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getHardScore() {
                return hardScore;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getReceiveStatus() {
                return receiveStatus;
            }

            public String getHelpAppId() {
                return helpAppId;
            }

            /**
             * A request with pictures uses the image row (type 1), one without the plain row (type 0).
             */
            @Override
            public int getItemType() {
                // TextUtils.isEmpty is true for both null and an empty string, so a row with an
                // unset or empty imgUrl gets type 0, and any other value, e.g. a single image URL,
                // gets type 1.
                return TextUtils.isEmpty(imgUrl) ? 0 : 1;
            }
        }
    }
}
