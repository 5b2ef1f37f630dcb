/*
 * Wraps a status and a page of the user's own requests with an isLastPage flag, a row list and a
 * total count. Each row holds an id, title, the requester's name and phone, organization, address
 * with coordinates, description, type name, image, creation date, service time, check and receive
 * statuses and a helper app id, all read-only strings. Rows report item type 0 through the adapter
 * library's MultiItemEntity, so the list uses one layout for all of them.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of the user's help requests: status 200 means success.
 */
public class ProblemHistory {
    /**
     * status is 0 when unset, which is not the 200 success value.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isLastPage reads false when unset, and total is kept apart from list, so list.size() and
         * total can differ.
         */
        private boolean isLastPage;
        private List<ListBean> list;
        private int total;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean implements MultiItemEntity {
            private String id;
            private String title;
            private String name;
            private String phone;
            private String orgName;
            private String address;
            private String addressLat;
            private String addressLng;
            private String hardDescription;
            private String hardTypeName;
            private String imgUrl;
            private String createDate;
            /**
             * serviceTime here is a string, unlike the int serviceTime in ActivityUser, so the two
             * cannot be compared without parsing.
             */
            private String serviceTime;
            /**
             * checkStatus and receiveStatus are raw string codes, to be compared with equals, not
             * ==.
             */
            private String checkStatus;
            private String receiveStatus;
            private String helpAppId;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getAddress() {
                return address;
            }

            public String getAddressLat() {
                return addressLat;
            }

            public String getAddressLng() {
                return addressLng;
            }

            public String getHardDescription() {
                return hardDescription;
            }

            public String getHardTypeName() {
                return hardTypeName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getServiceTime() {
                return serviceTime;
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
             * Every request uses the single row layout (type 0) of the history list.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
