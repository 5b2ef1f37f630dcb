/*
 * Wraps the volunteer home header under data: one count block with an image and three integer
 * totals, and a list of banners that each pair an image with a link. There are only getters, so
 * the object is read-only once it is filled.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The volunteer home header: the counts and the banners.
 */
public class VolunteerBanner {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CountBean count;
        private List<BannerBean> banner;

        public CountBean getCount() {
            return count;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class CountBean {
            private String imgUrl;
            /**
             * Ints default to 0, so a count absent from the data reads as zero instead of failing.
             */
            private int volunteerNumber;
            private int volunteerTeamNumber;
            private int activityNumber;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getVolunteerNumber() {
                return volunteerNumber;
            }

            public int getVolunteerTeamNumber() {
                return volunteerTeamNumber;
            }

            public int getActivityNumber() {
                return activityNumber;
            }
        }

        public static class BannerBean {
            private String imgUrl;
            /**
             * May be null or empty; nothing here checks it.
             */
            private String linkUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
