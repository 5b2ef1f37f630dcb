/*
 * Holds an author page as parsed. DataBean carries the header counts and AppUser the author's
 * profile. All fields are private and have getters only; there are no setters.
 */
package com.galmera.dailynews.author.bean;

/**
 * An author's page: the user and the counts shown in its header.
 */
public class AuthorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The counts are ints, so any that is left unset reads as 0.
     */
    public static class DataBean {

        private AppUser appUser;

        private int toutiao;//头条数

        private int fans;//粉丝数

        private int focus;//关注数

        private int like;//获赞数

        public AppUser getAppUser() {
            return appUser;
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
    }

    /**
     * The author. followedByMe is "1" when the viewer follows them; star marks a starred friend.
     */
    public static class AppUser {

        /**
         * Kept as a raw string; no role parsing happens here.
         */
        private String userRoles;

        private String nickName;

        private String yidahaoId;

        /**
         * The address of the author's picture, as a plain string.
         */
        private String photo;

        private String remarks;

        /**
         * False unless it is set.
         */
        private boolean star;

        private String followedByMe;

        /**
         * Kept as text; nothing here checks it.
         */
        private String identifyInfo;

        public String getUserRoles() {
            return userRoles;
        }

        public String getNickName() {
            return nickName;
        }

        public String getYidahaoId() {
            return yidahaoId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStar() {
            return star;
        }

        public String getFollowedByMe() {
            return followedByMe;
        }

        public String getIdentifyInfo() {
            return identifyInfo;
        }
    }
}
