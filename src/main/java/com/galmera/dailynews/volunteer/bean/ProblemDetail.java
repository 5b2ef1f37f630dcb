/*
 * Wraps a status and the full record of one request: who raised it and how to reach them,
 * organization, address with coordinates, attention notes, description, score, type name, image,
 * video with its cover, and a receive status. A nested CoreHelpOrderCrowdBean gives the name and
 * phone of the crowd that took it and stays null until that part is present. Callers check status
 * before reading data.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * The detail of one help request: status 200 means success.
 */
public class ProblemDetail {
    /**
     * status is 0 when unset, which is not the 200 success value, so an empty object reads as a
     * failure.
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
        private String id;
        private String title;
        private String name;
        private String phone;
        private String orgName;
        private String address;
        private String addressLat;
        private String addressLng;
        private String attention;
        private String hardDescription;
        /**
         * hardScore is a string, not a number, so any arithmetic or sorting on it needs parsing
         * first.
         */
        private String hardScore;
        private String hardTypeName;
        private String imgUrl;
        private String videoUrl;
        private String videoUrlImg;
        /**
         * receiveStatus is a raw string code, and this class gives no meaning to its values.
         */
        private String receiveStatus;
        private CoreHelpOrderCrowdBean coreHelpOrderCrowd;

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

        public String getAttention() {
            return attention;
        }

        public String getHardDescription() {
            return hardDescription;
        }

        public String getHardScore() {
            return hardScore;
        }

        public String getHardTypeName() {
            return hardTypeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoUrlImg() {
            return videoUrlImg;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * Returns null when no crowd data was set, so check it before calling getName or getPhone.
         */
        public CoreHelpOrderCrowdBean getCoreHelpOrderCrowd() {
            return coreHelpOrderCrowd;
        }

        /**
         * The contact of the crowd that took the request.
         */
        public static class CoreHelpOrderCrowdBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
