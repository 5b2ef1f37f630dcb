/*
 * Holds a response envelope of message, result and status around a list of per-user records. Each
 * record in the nested Data type is a mutable bean whose private fields are read and written only
 * through its getters and setters, with no validation or conversion between them. Most counts and
 * flags are kept as text while a few counters are ints, so callers parse or compare strings
 * themselves. Data reports its view type to the BaseRecyclerViewAdapterHelper multi-type adapter
 * through getItemType, always as 0.
 */
package com.galmera.dailynews.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * There is no constructor, so every field starts null or 0 until a setter runs.
 */
public class ContentLikeUser {
    private String message;
    /**
     * Null until setData is called; nothing here replaces a null with an empty list.
     */
    private List<Data> data;
    private String result;
    /**
     * An unset status reads as 0, so a status never given cannot be told apart from a real 0.
     */
    private int status;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object, and it may be null.
     */
    public List<Data> getData() {
        return data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Static, so a record can be built without an outer ContentLikeUser. It has no toString
     * override, so logging a record prints only the class name and hash code.
     */
    public static class Data implements MultiItemEntity {
        private String relayNum;
        /**
         * Null is a meaningful state here, so test it as "1".equals(loginFlag) rather than calling
         * equals on the field, which throws on null.
         */
        private String loginFlag;//登录标识(null:未登录用户,1：登录用户)
        private String birthday;
        private String platform;
        private String fromCenterId;
        private String openId;
        private String gender;
        private String createDate;
        private String longitude;
        private String id;
        private String loginToken;
        private String loginDate;
        private String tradeType;//行业类型
        /**
         * The role codes are held as text, so compare against "3" and not the integer 3.
         */
        private String role;//角色 1:主持,2:主播,3:记者、通讯员,4:小编,5:布编,6:发言人
        private String areaId;//	用户所属平台id
        private String pushToken;//推送token
        private String nickName;
        private String mobile;
        private String certificateCode;//	证件号码
        private String photo;
        private String registerType;//注册类型
        private String pushTokenType;//推送token类型
        private String userAuthInApp;//用户认证信息
        private String openYidahaoCode;//是否开通易达号
        private String yidahaoId;//易达号Id
        /**
         * Boolean.parseBoolean gives false for null, empty text and "false" alike, which fits the
         * not-followed reading in the note beside it.
         */
        private String followedByMe;//是否已关注此用户(true:已关注,false或者空:未关注)
        private String userMode;//用户模式

        private String shareCode;//分享码

        private String relayComment;
        private String fansCount;
        private String identifyRoleId;
        private String latitude;
        /**
         * Counts like this one are text; Integer.parseInt throws NumberFormatException on null or
         * non-digit input, so guard before doing arithmetic.
         */
        private String sumBrowseCount;//浏览次数

        private String commentCount;//评论次数

        private String loginType;
        private String relayId;
        private String userType;
        /**
         * Only stored: nothing in this class hides or drops a record because of this flag.
         */
        private String delFlag;//是否删除
        private String jobName;
        private String agreeCount;//点赞次数
        /**
         * These int counters start at 0, the same as Java's default for an int, and unlike the
         * text counts they need no parsing.
         */
        private int focus = 0;//用户关注
        private int fans = 0;//用户粉丝
        private int like = 0;//用户点赞
        private String isTest;
        private String deviceToken;
        private String identifyInfo;//认证名片
        private String relayFilePath;//(RelayEntity.filePath)
        private String updateDate;
        private String sysSource;
        private String points;//积分
        private String onlineState;
        private String followedCount;
        private String remarks;
        private String followerCount;
        private String isNewUser;
        /**
         * False until setHasInvited is called.
         */
        private boolean hasInvited;
        private String dongtaiCount;//发布数
        private String publishCount;
        private String account;//账号

        private String seeCount;//已查看
        /**
         * An int that reads as 0 until it is set.
         */
        private int reportContentCount;

        private String shareCount;//分享次数
        private int toutiao = 0;//用户投票

        /**
         * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int isSilence;//是否禁言

        /**
         * Separate from the text field isTest; setting one never changes the other.
         */
        private int testFlag;//:0,1,是否是测试

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public void setCertificateCode(String certificateCode) {
            this.certificateCode = certificateCode;
        }

        /**
         * Returns the int flag as stored; no range check keeps it to the two values noted on the
         * field.
         */
        public int getTestFlag() {
            return testFlag;
        }

        public void setTestFlag(int testFlag) {
            this.testFlag = testFlag;
        }

        public int getIsSilence() {
            return isSilence;
        }

        public void setIsSilence(int isSilence) {
            this.isSilence = isSilence;
        }

        /**
         * Returns the raw role text, which may be null when the payload had no role.
         */
        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getUserMode() {
            return userMode;
        }

        public void setUserMode(String userMode) {
            this.userMode = userMode;
        }

        /**
         * Returns the stored text unchanged; callers decide what counts as opened.
         */
        public String getOpenYidahaoCode() {
            return openYidahaoCode;
        }

        public void setOpenYidahaoCode(String openYidahaoCode) {
            this.openYidahaoCode = openYidahaoCode;
        }

        public String getYidahaoId() {
            return yidahaoId;
        }

        public void setYidahaoId(String yidahaoId) {
            this.yidahaoId = yidahaoId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }

        /**
         * Stored as given; nothing here checks its format or that it is unique.
         */
        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public String getShareCode() {
            return shareCode;
        }

        /**
         * The counter setters from here on keep text exactly as passed, with no parsing or range
         * check.
         */
        public void setSumBrowseCount(String sumBrowseCount) {
            this.sumBrowseCount = sumBrowseCount;
        }

        public String getSumBrowseCount() {
            return sumBrowseCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setAgreeCount(String agreeCount) {
            this.agreeCount = agreeCount;
        }

        public String getAgreeCount() {
            return agreeCount;
        }

        public void setPublishCount(String publishCount) {
            this.publishCount = publishCount;
        }

        public String getPublishCount() {
            return publishCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setSeeCount(String seeCount) {
            this.seeCount = seeCount;
        }

        public String getSeeCount() {
            return seeCount;
        }

        /**
         * Stores the id as given; no null check, and nothing stops two records from sharing an id.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaId() {
            return areaId;
        }

        /**
         * A text flag, separate from the int testFlag.
         */
        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public String getIsTest() {
            return isTest;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Setting this only records the value; the record stays in any list that holds it.
         */
        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Keeps the token as plain text in the record; no masking or expiry is handled here.
         */
        public void setLoginToken(String loginToken) {
            this.loginToken = loginToken;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public String getRegisterType() {
            return registerType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserType() {
            return userType;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setLoginDate(String loginDate) {
            this.loginDate = loginDate;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public String getOnlineState() {
            return onlineState;
        }

        /**
         * Accepts null, which by the field note is a valid logged-out state and not an error.
         */
        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setFollowerCount(String followerCount) {
            this.followerCount = followerCount;
        }

        public String getFollowerCount() {
            return followerCount;
        }

        public void setFollowedCount(String followedCount) {
            this.followedCount = followedCount;
        }

        public String getFollowedCount() {
            return followedCount;
        }

        /**
         * Text count, independent of publishCount; neither setter updates the other.
         */
        public void setDongtaiCount(String dongtaiCount) {
            this.dongtaiCount = dongtaiCount;
        }

        public String getDongtaiCount() {
            return dongtaiCount;
        }

        /**
         * Text count, separate from the int fans; setting one leaves the other unchanged.
         */
        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Coordinates are text; Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on non-numeric text.
         */
        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setHasInvited(boolean hasInvited) {
            this.hasInvited = hasInvited;
        }

        /**
         * Returns false for any record whose invite state was never set.
         */
        public boolean getHasInvited() {
            return hasInvited;
        }


        /**
         * Kept as text, so callers compare strings rather than test a boolean.
         */
        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public void setRelayComment(String relayComment) {
            this.relayComment = relayComment;
        }

        public String getRelayComment() {
            return relayComment;
        }

        public void setRelayFilePath(String relayFilePath) {
            this.relayFilePath = relayFilePath;
        }

        public String getRelayFilePath() {
            return relayFilePath;
        }

        public void setRelayNum(String relayNum) {
            this.relayNum = relayNum;
        }

        public String getRelayNum() {
            return relayNum;
        }

        public void setRelayId(String relayId) {
            this.relayId = relayId;
        }

        public String getRelayId() {
            return relayId;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }

        public void setFromCenterId(String fromCenterId) {
            this.fromCenterId = fromCenterId;
        }

        public String getFromCenterId() {
            return fromCenterId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setSysSource(String sysSource) {
            this.sysSource = sysSource;
        }

        public String getSysSource() {
            return sysSource;
        }

        /**
         * Plain int store; negative values are accepted as well.
         */
        public void setReportContentCount(int reportContentCount) {
            this.reportContentCount = reportContentCount;
        }

        public int getReportContentCount() {
            return reportContentCount;
        }

        public String getPushToken() {
            return pushToken;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }

        public String getPushTokenType() {
            return pushTokenType;
        }

        public void setPushTokenType(String pushTokenType) {
            this.pushTokenType = pushTokenType;
        }

        public String getUserAuthInApp() {
            return userAuthInApp;
        }

        public void setUserAuthInApp(String userAuthInApp) {
            this.userAuthInApp = userAuthInApp;
        }

        /**
         * Points are text; parse with a null and format guard before comparing or adding.
         */
        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getIdentifyInfo() {
            return identifyInfo;
        }

        public void setIdentifyInfo(String identifyInfo) {
            this.identifyInfo = identifyInfo;
        }

        public String getIdentifyRoleId() {
            return identifyRoleId;
        }

        public void setIdentifyRoleId(String identifyRoleId) {
            this.identifyRoleId = identifyRoleId;
        }

        /**
         * Returns the raw text, which may be null, empty, "true" or "false".
         */
        public String getFollowedByMe() {
            return followedByMe;
        }

        public void setFollowedByMe(String followedByMe) {
            this.followedByMe = followedByMe;
        }

        /**
         * Returns the int counter, which defaults to 0 and is unrelated to the text fansCount.
         */
        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getToutiao() {
            return toutiao;
        }

        /**
         * Plain store with no bounds; any int, negative included, is kept.
         */
        public void setToutiao(int toutiao) {
            this.toutiao = toutiao;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        /**
         * Independent of the text agreeCount; the two are never synchronized in this class.
         */
        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        /**
         * The multi-type adapter uses this value to choose a layout for each item.
         */
        @Override
        public int getItemType() {
            // A constant 0 for every record, so all Data items share one view type and the type
            // cannot vary per record.
            return 0;
        }
    }
}
