/*
 * Holds the home of a county account. Data carries the account's name and photo, a
 * UserStatisticsData with ranks and counts, the recent visitors and the banner images. UserVisits
 * entries are already typed as home-list rows, while Banner holds only an image address.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * The home of a county account: the account, its counts, recent visitors and banners.
 */
public class CountryEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String nickName;

        private String photo;

        private UserStatisticsData userStatisticsData;

        /**
         * Each entry is already a home-list row of type 3.
         */
        private List<UserVisits> userVisits;

        private List<Banner> banners;

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public UserStatisticsData getUserStatisticsData() {
            return userStatisticsData;
        }

        public List<UserVisits> getUserVisits() {
            return userVisits;
        }

        public List<Banner> getBanners() {
            return banners;
        }
    }

    /**
     * The account's ranks and counts.
     */
    public static class UserStatisticsData {

        /**
         * A rank position, unlike the counts that follow. All of these are ints, so any unset
         * value reads as 0.
         */
        private int userHotRank;//人气榜

        private int activeRank;//活跃榜

        private int toutiao;//头条

        private int fans;//粉丝

        private int focus;//关注

        private int like;//获赞

        private int visit;//访客

        public int getUserHotRank() {
            return userHotRank;
        }

        public int getActiveRank() {
            return activeRank;
        }

        public int getToutiao() {
            return toutiao;
        }

        public int getFans() {
            return fans;
        }

        public int getFocus() {
            return focus;
        }

        public int getLike() {
            return like;
        }

        public int getVisit() {
            return visit;
        }
    }

    /**
     * A recent visitor; shown as a head picture, row type 3.
     */
    public static class UserVisits implements HomeMultiItemEntity {

        private String headImgurl;

        /**
         * There is no setter, so every visitor row reports 3.
         */
        private int itemType = 3;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getHeadImgurl() {
            return headImgurl;
        }
    }

    /**
     * One banner image, given by its address.
     */
    public static class Banner {

        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
