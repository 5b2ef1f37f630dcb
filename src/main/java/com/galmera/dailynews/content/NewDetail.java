/*
 * Holds the content detail answer: status, message and the item under data, all read-only after
 * deserialization. Data also implements NewDetailMultiItemEntity and always reports ANSWER, so a
 * parsed item can sit directly in a detail list. The nested classes hold the item's comments,
 * tags, video info and advertisements, and NewSocial declares nothing. Within Data, a handful of
 * flags and labels have setters, so those are the only values a page can change on a parsed item.
 */
package com.galmera.dailynews.content;

import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one content item as the server answers it: status, message and the item itself.
 */
public class NewDetail implements Serializable {
    /**
     * status and message have only getters; nothing in this class sets them, so their values come
     * from deserialization alone.
     */
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The content item; in a question's answer list each one is an answer row.
     */
    public static class Data implements NewDetailMultiItemEntity, Serializable {
        private String id;
        private String columnId;
        private String title;
        private String titleFilePath;
        private String videoCover;
        private String content;
        private String remarks;
        /**
         * fileType is an int with a setter, so it can be changed after parsing, while title,
         * content and the other strings cannot.
         */
        private int fileType;
        private String createById;
        private String createUser;
        private String createUserPhoto;
        private String dataSource;
        private String dataSourceIcon;
        private String publishTime;
        private String identifyInfo;
        private String registerType;
        private String deviceType;
        /**
         * points is a String as sent, so callers parse it before doing arithmetic.
         */
        private String points;
        /**
         * ifReward is a String flag with a setter, unlike the int flags below, so its values are
         * compared as text.
         */
        private String ifReward;
        private List<String> keyLabels;
        /**
         * isHot is a String while the other is-flags are ints; the two kinds cannot be compared
         * the same way.
         */
        private String isHot;
        /**
         * These flags are ints, not booleans, and read 0 when never filled. Only isAgreeByMe,
         * isCollection, isShare and followedByMe among them have setters.
         */
        private int isAgree;
        private int isAgreeByMe;
        private int isCollection;
        private int isComment;
        private int isConnection;
        private int isPublish;
        private int isShare;
        private int followedByMe;
        /**
         * A plain int read as received; nothing here ranks or sorts by it.
         */
        private int hotRanking;
        /**
         * subContentCount and hasNext are independent fields; nothing in this class derives one
         * from the other.
         */
        private int subContentCount;
        private boolean hasNext;
        private String imRoomId;
        private int liveClickCount;
        /**
         * These fields describe the item's parent creator; agreeByParentCreater is an int flag,
         * and the other two are strings as sent.
         */
        private int agreeByParentCreater;
        private String parentCreater;
        private String parentCreatByid;
        /**
         * actyState and joinState are ints read 0 when unset; address, startTime and endTime are
         * strings, with no date parsing here.
         */
        private int actyState;
        private int joinState;
        private String address;
        private String startTime;
        private String endTime;
        private ContentBehavior contentBehavior;
        /**
         * These lists are stored as received; each getter returns the list itself, not a copy, so
         * a change made through a getter changes this object.
         */
        private List<ContentComment> contentComments;
        private List<ContentTag> contentTagsArray;
        private List<ContentVideoInfo> contentVideoInfo;
        /**
         * Advertisements are held in the Contents type declared below.
         */
        private List<Contents> advertisements;

        public String getId() {
            return id;
        }

        public String getColumnId() {
            return columnId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getContent() {
            return content;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUserPhoto() {
            return createUserPhoto;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getDataSourceIcon() {
            return dataSourceIcon;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getIdentifyInfo() {
            return identifyInfo;
        }

        public String getRegisterType() {
            return registerType;
        }

        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getPoints() {
            return points;
        }

        public String getIfReward() {
            return ifReward;
        }

        public void setIfReward(String ifReward) {
            this.ifReward = ifReward;
        }

        public List<String> getKeyLabels() {
            return keyLabels;
        }

        public String getIsHot() {
            return isHot;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public int getIsAgreeByMe() {
            return isAgreeByMe;
        }

        public void setIsAgreeByMe(int isAgreeByMe) {
            this.isAgreeByMe = isAgreeByMe;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsComment() {
            return isComment;
        }

        public int getIsConnection() {
            return isConnection;
        }

        public int getIsPublish() {
            return isPublish;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public int getFollowedByMe() {
            return followedByMe;
        }

        public void setFollowedByMe(int followedByMe) {
            this.followedByMe = followedByMe;
        }

        public int getHotRanking() {
            return hotRanking;
        }

        public int getSubContentCount() {
            return subContentCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public int getLiveClickCount() {
            return liveClickCount;
        }

        public int getAgreeByParentCreater() {
            return agreeByParentCreater;
        }

        public String getParentCreater() {
            return parentCreater;
        }

        public String getParentCreatByid() {
            return parentCreatByid;
        }

        public int getActyState() {
            return actyState;
        }

        public int getJoinState() {
            return joinState;
        }

        public String getAddress() {
            return address;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public ContentBehavior getContentBehavior() {
            return contentBehavior;
        }

        public List<ContentComment> getContentComments() {
            return contentComments;
        }

        public List<ContentTag> getContentTagsArray() {
            return contentTagsArray;
        }

        public List<ContentVideoInfo> getContentVideoInfo() {
            return contentVideoInfo;
        }

        public List<Contents> getAdvertisements() {
            return advertisements;
        }

        /**
         * Always ANSWER, whatever fileType or content holds, so this bean is never drawn with
         * another row layout.
         */
        @Override
        public int getItemType() {
            return ANSWER;
        }
    }

    /**
     * One comment shown under an answer.
     */
    public static class ContentComment implements Serializable {
        /**
         * Holds one comment's author name, text and author id, all strings with getters only.
         */
        private String userName;
        private String commentContent;
        private String commentUserId;

        public String getUserName() {
            return userName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentUserId() {
            return commentUserId;
        }
    }

    /**
     * One tag of the item; a special shows one tab for each.
     */
    public static class ContentTag implements Serializable {
        /**
         * tagId and name are both strings; name is the text shown, tagId identifies the tag.
         */
        private String name;
        private String tagId;

        public String getName() {
            return name;
        }

        public String getTagId() {
            return tagId;
        }
    }

    /**
     * timeLen is a String as sent; no unit conversion or parsing happens here.
     */
    public static class ContentVideoInfo implements Serializable {
        private String timeLen;

        public String getTimeLen() {
            return timeLen;
        }
    }

    /**
     * One advertisement attached to the item.
     */
    public static class Contents implements Serializable {
        /**
         * Title, picture path and link of one advertisement, held as strings with getters only.
         */
        private String title;
        private String titleFilePath;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Declares no members, so an instance carries no data.
     */
    public static class NewSocial implements Serializable {
    }
}
