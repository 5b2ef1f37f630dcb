/*
 * Groups recommended users by role. RecommendData carries a role's id and name plus its list of
 * LatestRegUsers, and each LatestRegUsers is one user row whose list item type is chosen per
 * instance. The outer class has no state of its own and only contains the two nested types.
 */
package com.galmera.dailynews.follow;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐关注
 */
public class RecommendEntity implements Serializable {

    /**
     * 推荐的用户，fileType 为列表的条目类型
     */
    public static class LatestRegUsers implements HomeMultiItemEntity, Serializable {
        private String id;
        private String nickName;
        private String photo;
        private String remarks;
        private String identifyInfo;
        private String fansCount;
        /**
         * fans is an int count held alongside the String fansCount; each has its own setter, and
         * nothing here keeps them in step.
         */
        private int fans;
        /**
         * followedByMe is a String, not a boolean, so callers must compare its text rather than
         * test it.
         */
        private String followedByMe;
        private int friend;
        /**
         * fileType starts at 0 and is what getItemType returns, so setFileType decides which kind
         * of row this user becomes.
         */
        private int fileType;
        private boolean hasInvited;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIdentifyInfo() {
            return identifyInfo;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getFollowedByMe() {
            return followedByMe;
        }

        public void setFollowedByMe(String followedByMe) {
            this.followedByMe = followedByMe;
        }

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public boolean isHasInvited() {
            return hasInvited;
        }

        public void setHasInvited(boolean hasInvited) {
            this.hasInvited = hasInvited;
        }

        @Override
        public int getItemType() {
            return fileType;
        }
    }

    /**
     * 某一角色下的推荐用户
     */
    public static class RecommendData implements Serializable {
        private String roleId;
        private String roleName;
        /**
         * userList stays null when the source data has no list, so check it before iterating.
         */
        private List<LatestRegUsers> userList;

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public List<LatestRegUsers> getUserList() {
            return userList;
        }
    }
}
