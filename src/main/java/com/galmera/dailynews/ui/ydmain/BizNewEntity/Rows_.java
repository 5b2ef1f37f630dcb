/*
 * Holds one feed item for a home list as a flat set of properties covering articles, videos, live
 * rooms, adverts, notices and tag rows, with a nested TagConfigListBean for tag entries. Almost
 * every member is a plain getter or setter over a private field. The exceptions are three getters
 * that turn relative media paths into absolute ones on first read, getItemType, which reports
 * fileType as the list view type, and the value-based equals, hashCode and toString. Those three
 * getters write the absolute path back into the field, so a read can change what equals, hashCode
 * and toString later see.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Implements HomeMultiItemEntity through getItemType, and Serializable for Java serialization of
 * the whole object graph, nested objects and lists included. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and adding or removing members changes it.
 */
public class Rows_ implements HomeMultiItemEntity, Serializable {

    /**
     * Both selection flags start false and both take part in equals and hashCode. Flipping either
     * one makes the row unequal to an unflipped copy and changes its hash.
     */
    private boolean isCheckCollection;
    private boolean isCheck = false;
    /**
     * Public and boxed, so code reads and writes it directly with no accessors, and it may be
     * null. equals compares it with Objects.equals, which treats two nulls as equal.
     */
    public Integer num;
    private String id;
    /**
     * Backs two accessor pairs: isNewRecord with setNewRecord, and getIsNewRecord with
     * setIsNewRecord. All four touch this one field, so they can never disagree.
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String title;
    private String parentTitle;
    /**
     * Holds whatever was set or deserialized. getTitleFilePath may replace it with an absolute
     * form. It is separate from titlefilepath and titlefilepathJson, which are never rewritten.
     */
    private String titleFilePath;
    private String columnType;
    private String columnId;
    private String columnName;
    private String recommendKey;
    private String recommendCount;
    /**
     * Several yes/no properties here are strings (isAdvertisement, isTop, and later isLive and
     * isHot), while others such as isPublish and isCollection are ints. Each must be compared as
     * its own type, string content for the former and numbers for the latter.
     */
    private String isAdvertisement;
    private String advertisementCount;
    private String isTop;
    private String url;
    /**
     * Also the value getItemType returns, so setting it changes the view type the row reports as
     * well as its file type.
     */
    private int fileType;
    private String dataSource;
    /**
     * May hold a relative path. getDataSourceIcon adds the server prefix in place on read.
     */
    private String dataSourceIcon;
    /**
     * May hold a relative path that getVideoCover prefixes in place. videoCoverUrl is a different
     * field and is returned verbatim.
     */
    private String videoCover;
    private String topTime;
    /**
     * These int flags start at 0. A freshly constructed row reads 0 for each until a setter or
     * deserialization gives it a value.
     */
    private int isPublish = 0;
    private String publishTime;
    private String opTime;
    private String seeTime;
    private String seeId;
    private String createById;
    private String content;
    private String contentType;
    private int isBehavior = 0;
    private int isCollection = 0;
    /**
     * Nested behaviour objects. equals delegates to their own equals, so their rules decide
     * whether two rows that otherwise match are equal.
     */
    private ContentBehavior contentBehavior;
    private ContentBehaviorSimulation contentBehaviorSimulation;
    /**
     * Comment data is kept as raw strings, not lists. This class does not parse or count them.
     */
    private String contentComments;
    private String contentCommentSimulations;
    private String contents;
    private String userType;
    private int agreeCount;
    private AdvetiseContent advetiseContent;
    private String actyStateName;
    private String liveUnitType;
    private String liveUnit;
    /**
     * Live-stream addresses: the cover and the m3u8, flv, rtmp and push URLs are stored and
     * returned exactly as given. They get none of the prefix rewriting applied to titleFilePath,
     * dataSourceIcon and videoCover.
     */
    private String coverUrl;
    private String m3u8Url;
    private String flvUrl;
    private String rtmpUrl;
    private String pushUrl;
    private String roomId;
    private String briefIntroduction;
    private String liveDate;
    private int liveFrequency;
    private String isLive;
    /**
     * Live counters default to 0. They are plain ints with no range checks, so a negative value
     * passes through the setter unchanged.
     */
    private int thumbsUpNumber;
    private int viewingNumber;
    private int disThumbsUpNumber;
    private int commentNumber;
    private int followNumber;
    private int isAgreeByMe;
    /**
     * Read through isReaded and written through setReaded. It is compared in equals, so marking a
     * row read makes it unequal to an unread copy.
     */
    private boolean isReaded;
    private String createUserPhoto;
    private String createUser;
    private String isHot;
    private String identifyInfo;
    /**
     * These counters are explicitly initialised to 0. The spelling of commtents carries through to
     * getCommtents and setCommtents, so any rename has to touch all three plus equals, hashCode
     * and toString.
     */
    private int timeLen = 0;
    private int likes = 0;
    private int commtents = 0;
    private int transponds = 0;
    private String userId;
    private String publishUserId;
    private int commentNo;
    private int likeNo;
    private String userName;
    /**
     * An independent flag set only through its setter. Nothing here recomputes it from
     * titleFilePath or titlefilepath, so its value need not match either path.
     */
    private boolean filePathNotNull;
    private String groupId;
    /**
     * Differs from titleFilePath only in letter case, yet it is a separate field with its own
     * accessors. Only titleFilePath is rewritten with the server prefix on read.
     */
    private String titlefilepath;
    private String onlyUser;
    private List<String> titlefilepathJson;
    private String originId;
    private String operationType;
    private String cover;
    private String currentUserId;
    /**
     * getLikeNames hands back this list reference itself. Edits a caller makes to that list appear
     * in this row and shift its equals and hashCode results.
     */
    private List<String> likeNames;
    private String headImgUrl;
    private String videoCoverUrl;
    private String videoUrl;
    private int hasLiked;
    /**
     * Paging values stored on the row. Both take part in equals, so two rows that differ only in
     * fromIndex or pageSize compare unequal.
     */
    private int fromIndex;
    private int pageSize;
    private String parentContentId;
    private String parentCreaterPhoto;
    private int followedByMe;
    private String registerType;
    private int subContentCount;
    private int qaNumber;
    /**
     * Starts at 10 rather than 0, so a row that never has it set reports 10 from getLiveType.
     */
    private int liveType = 10;
    private String liveSource;
    private int modality = 0;
    private String imRoomId;
    private String articleImRoomId;
    private String showLimit;
    private int isComment = 0;
    private int isShare = 0;
    private int isConnection = 0;
    private int isAgree = 0;
    /**
     * Starts at 0. Like the other int counters, it is compared in equals and hashed.
     */
    private int brotherContentCount = 0;
    private List<RelayUserList> relayUserList;
    private ContentRelayEntity contentRelay;
    private int localNewsType = 0;
    /**
     * Defaults to the string "0", not null. equals, hashCode and toString therefore see "0" until
     * setType replaces it.
     */
    private String type = "0";
    /**
     * model and slogan, and every field declared after them (tagConfigList included), are left out
     * of equals, hashCode and toString. Two rows that differ only in these fields compare equal
     * and hash alike.
     */
    private boolean model;
    private String slogan;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    private int liveClickCount;

    public int getLiveClickCount() {
        return liveClickCount;
    }

    public void setLiveClickCount(int liveClickCount) {
        this.liveClickCount = liveClickCount;
    }

    private String noticeInterfaceType;

    public String getNoticeInterfaceType() {
        return noticeInterfaceType;
    }

    public void setNoticeInterfaceType(String noticeInterfaceType) {
        this.noticeInterfaceType = noticeInterfaceType;
    }

    /**
     * A plain int that reads 0 until set. Unlike isLive, which is a string, it is not part of
     * equality.
     */
    private int liveStatus;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Notice addresses are stored and returned verbatim, with no prefix rewriting.
     */
    private String noticeH5Addr;
    private String noticeVideoAddr;
    private String noticeCoverAddr;

    public String getNoticeH5Addr() {
        return noticeH5Addr;
    }

    public void setNoticeH5Addr(String noticeH5Addr) {
        this.noticeH5Addr = noticeH5Addr;
    }

    public String getNoticeVideoAddr() {
        return noticeVideoAddr;
    }

    public void setNoticeVideoAddr(String noticeVideoAddr) {
        this.noticeVideoAddr = noticeVideoAddr;
    }

    public String getNoticeCoverAddr() {
        return noticeCoverAddr;
    }

    public void setNoticeCoverAddr(String noticeCoverAddr) {
        this.noticeCoverAddr = noticeCoverAddr;
    }

    private String liveBackUrl;

    public String getLiveBackUrl() {
        return liveBackUrl;
    }

    public void setLiveBackUrl(String liveBackUrl) {
        this.liveBackUrl = liveBackUrl;
    }

    private int fansCount; //直播粉丝量

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * A long, unlike the string date fields such as liveDate and publishTime. This class does no
     * conversion between the two forms.
     */
    private long liveStartTime;

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    private String specialType;

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    private String centerId;

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }


    private String areaId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * getAudioList returns this list reference, not a copy.
     */
    private List<String> audioList;

    public List<String> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<String> audioList) {
        this.audioList = audioList;
    }

    private String knockbonus;

    public String getKnockbonus() {
        return knockbonus;
    }

    public void setKnockbonus(String knockbonus) {
        this.knockbonus = knockbonus;
    }

    private String isSuperPlayer;

    /**
     * Named like a boolean getter but returns the raw String, which may be null. Callers have to
     * compare its text themselves.
     */
    public String isSuperPlayer() {
        return isSuperPlayer;
    }

    /**
     * Assigns the field without a this qualifier because the parameter name differs from the field
     * name.
     */
    public void setSuperPlayer(String superPlayer) {
        isSuperPlayer = superPlayer;
    }

    private String koExamineStatus;

    public String getKoExamineStatus() {
        return koExamineStatus;
    }

    public void setKoExamineStatus(String koExamineStatus) {
        this.koExamineStatus = koExamineStatus;
    }


    private String koExamineStatusName;

    public String getKoExamineStatusName() {
        return koExamineStatusName;
    }

    public void setKoExamineStatusName(String koExamineStatusName) {
        this.koExamineStatusName = koExamineStatusName;
    }


    private int imgNum;

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    private String smallProgramId; //小程序 id

    public String getSmallProgramId() {
        return smallProgramId;
    }

    public void setSmallProgramId(String smallProgramId) {
        this.smallProgramId = smallProgramId;
    }

    /**
     * A separate field from columnName. Setting one leaves the other unchanged, and only
     * columnName is compared in equals.
     */
    private String columName;

    public String getColumName() {
        return columName;
    }

    public void setColumName(String columName) {
        this.columName = columName;
    }


    /**
     * banner, infoButton and serviceButton all hold ColumBean elements. Their getters return the
     * stored lists directly.
     */
    private List<ColumBean> banner;

    public List<ColumBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ColumBean> banner) {
        this.banner = banner;
    }

    private List<ColumBean> infoButton;

    public List<ColumBean> getInfoButton() {
        return infoButton;
    }

    public void setInfoButton(List<ColumBean> infoButton) {
        this.infoButton = infoButton;
    }

    private List<ColumBean> serviceButton;

    public List<ColumBean> getServiceButton() {
        return serviceButton;
    }

    public void setServiceButton(List<ColumBean> serviceButton) {
        this.serviceButton = serviceButton;
    }


    private List<ShowUserBean> showUserList;

    public List<ShowUserBean> getShowUserList() {
        return showUserList;
    }

    public void setShowUserList(List<ShowUserBean> showUserList) {
        this.showUserList = showUserList;
    }


    /**
     * Holds Rows elements, a different type from this class. Entries in this list are not Rows_
     * instances and carry that type's own behaviour.
     */
    private List<Rows> showList;

    public List<Rows> getShowList() {
        return showList;
    }

    public void setShowList(List<Rows> showList) {
        this.showList = showList;
    }

    /**
     * Returns the stored relay object reference. Changing it through that reference alters this
     * row and its equality.
     */
    public ContentRelayEntity getContentRelay() {
        return contentRelay;
    }

    public void setContentRelay(ContentRelayEntity contentRelay) {
        this.contentRelay = contentRelay;
    }

    public List<RelayUserList> getRelayUserList() {
        return relayUserList;
    }

    public void setRelayUserList(List<RelayUserList> relayUserList) {
        this.relayUserList = relayUserList;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSeeId() {
        return seeId;
    }

    public void setSeeId(String seeId) {
        this.seeId = seeId;
    }

    public int getBrotherContentCount() {
        return brotherContentCount;
    }

    public void setBrotherContentCount(int brotherContentCount) {
        this.brotherContentCount = brotherContentCount;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getParentCreaterPhoto() {
        return parentCreaterPhoto;
    }

    public void setParentCreaterPhoto(String parentCreaterPhoto) {
        this.parentCreaterPhoto = parentCreaterPhoto;
    }

    /**
     * Reads the collection-selection flag. This flag is part of equals, unlike the later-declared
     * fields.
     */
    public boolean isCheckCollection() {
        return isCheckCollection;
    }

    public void setCheckCollection(boolean checkCollection) {
        isCheckCollection = checkCollection;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Writes the flag directly. The new value immediately affects equals and hashCode.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsConnection() {
        return isConnection;
    }

    public void setIsConnection(int isConnection) {
        this.isConnection = isConnection;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public String getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(String showLimit) {
        this.showLimit = showLimit;
    }

    public AdvetiseContent getAdvetiseContent() {
        return advetiseContent;
    }

    public void setAdvetiseContent(AdvetiseContent advetiseContent) {
        this.advetiseContent = advetiseContent;
    }

    public String getImRoomId() {
        return imRoomId;
    }

    public void setImRoomId(String imRoomId) {
        this.imRoomId = imRoomId;
    }

    public String getArticleImRoomId() {
        return articleImRoomId;
    }

    public void setArticleImRoomId(String articleImRoomId) {
        this.articleImRoomId = articleImRoomId;
    }

    public int getModality() {
        return modality;
    }

    public void setModality(int modality) {
        this.modality = modality;
    }

    public String getLiveSource() {
        return liveSource;
    }

    public void setLiveSource(String liveSource) {
        this.liveSource = liveSource;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getQaNumber() {
        return qaNumber;
    }

    public void setQaNumber(int qaNumber) {
        this.qaNumber = qaNumber;
    }

    public int getSubContentCount() {
        return subContentCount;
    }

    public void setSubContentCount(int subContentCount) {
        this.subContentCount = subContentCount;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public int getFollowedByMe() {
        return followedByMe;
    }

    public void setFollowedByMe(int followedByMe) {
        this.followedByMe = followedByMe;
    }

    public String getParentContentId() {
        return parentContentId;
    }

    public void setParentContentId(String parentContentId) {
        this.parentContentId = parentContentId;
    }

    /**
     * Reports the stored flag only. It does not inspect titleFilePath or titlefilepath.
     */
    public boolean isFilePathNotNull() {
        return filePathNotNull;
    }

    public void setFilePathNotNull(boolean filePathNotNull) {
        this.filePathNotNull = filePathNotNull;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Returns the live list, not a copy. A null result means no list was ever set or deserialized.
     */
    public List<String> getLikeNames() {
        return likeNames;
    }

    public void setLikeNames(List<String> likeNames) {
        this.likeNames = likeNames;
    }

    public String getIdentifyInfo() {
        return identifyInfo;
    }

    public void setIdentifyInfo(String identifyInfo) {
        this.identifyInfo = identifyInfo;
    }

    /**
     * Returns the stored list of path strings untouched. None of its entries gets the server
     * prefix that getTitleFilePath adds.
     */
    public List<String> getTitlefilepathJson() {
        return titlefilepathJson;
    }

    public void setTitlefilepathJson(List<String> titlefilepathJson) {
        this.titlefilepathJson = titlefilepathJson;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitlefilepath() {
        return titlefilepath;
    }

    public void setTitlefilepath(String titlefilepath) {
        this.titlefilepath = titlefilepath;
    }

    public String getOnlyUser() {
        return onlyUser;
    }

    public void setOnlyUser(String onlyUser) {
        this.onlyUser = onlyUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public void setPublishUserId(String publishUserId) {
        this.publishUserId = publishUserId;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }

    public int getLikeNo() {
        return likeNo;
    }

    public void setLikeNo(int likeNo) {
        this.likeNo = likeNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCommtents() {
        return commtents;
    }

    public void setCommtents(int commtents) {
        this.commtents = commtents;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getTransponds() {
        return transponds;
    }

    public void setTransponds(int transponds) {
        this.transponds = transponds;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getCreateUserPhoto() {
        return createUserPhoto;
    }

    public void setCreateUserPhoto(String createUserPhoto) {
        this.createUserPhoto = createUserPhoto;
    }

    public String getActyStateName() {
        return actyStateName;
    }

    public void setActyStateName(String actyStateName) {
        this.actyStateName = actyStateName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getIsAgreeByMe() {
        return isAgreeByMe;
    }

    public void setIsAgreeByMe(int isAgreeByMe) {
        this.isAgreeByMe = isAgreeByMe;
    }

    /**
     * Backed by the field isReaded. There is no getIsReaded variant.
     */
    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    /**
     * Reads the same field as getIsNewRecord. The two pairs share storage, so they stay in step.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getLiveUnitType() {
        return liveUnitType;
    }

    public void setLiveUnitType(String liveUnitType) {
        this.liveUnitType = liveUnitType;
    }

    public String getLiveUnit() {
        return liveUnit;
    }

    public void setLiveUnit(String liveUnit) {
        this.liveUnit = liveUnit;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public int getLiveFrequency() {
        return liveFrequency;
    }

    public void setLiveFrequency(int liveFrequency) {
        this.liveFrequency = liveFrequency;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public int getThumbsUpNumber() {
        return thumbsUpNumber;
    }

    public void setThumbsUpNumber(int thumbsUpNumber) {
        this.thumbsUpNumber = thumbsUpNumber;
    }

    public int getViewingNumber() {
        return viewingNumber;
    }

    public void setViewingNumber(int viewingNumber) {
        this.viewingNumber = viewingNumber;
    }

    public int getDisThumbsUpNumber() {
        return disThumbsUpNumber;
    }

    public void setDisThumbsUpNumber(int disThumbsUpNumber) {
        this.disThumbsUpNumber = disThumbsUpNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    /**
     * id is one compared field among many, not a key on its own. Two rows with the same id but any
     * other compared field different are unequal.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    /**
     * Duplicate accessor over isNewRecord. It returns exactly what isNewRecord() returns.
     */
    public boolean getIsNewRecord() {
        return this.isNewRecord;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Stores the value untouched. Prefixing waits for the next getTitleFilePath call, so toString
     * and equals see the raw value until then.
     */
    public void setTitleFilePath(String titleFilePath) {
        this.titleFilePath = titleFilePath;
    }

    /**
     * Lazily turns a relative path into an absolute one and caches the result in the field. Reads
     * after the first return the cached absolute form, and setTitleFilePath with a new relative
     * value starts the cycle again.
     */
    public String getTitleFilePath() {
        // TextUtils.isEmpty covers both null and the empty string, so either one is returned
        // unchanged. A value already starting with http, https included, is also left alone.
        if (!TextUtils.isEmpty(titleFilePath) && !titleFilePath.startsWith("http")) {
            // Writes the result back so the next call sees the http prefix and does not add the
            // prefix twice. For example, "img/a.jpg" becomes the server prefix followed by
            // "img/a.jpg" on the first call and stays that way afterwards.
            titleFilePath = "https://media-server.example:8073/" + titleFilePath;
        }
        return titleFilePath;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getColumnType() {
        return this.columnType;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnId() {
        return this.columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setRecommendKey(String recommendKey) {
        this.recommendKey = recommendKey;
    }

    public String getRecommendKey() {
        return this.recommendKey;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }

    public String getRecommendCount() {
        return this.recommendCount;
    }

    public void setIsAdvertisement(String isAdvertisement) {
        this.isAdvertisement = isAdvertisement;
    }

    public String getIsAdvertisement() {
        return this.isAdvertisement;
    }

    public void setAdvertisementCount(String advertisementCount) {
        this.advertisementCount = advertisementCount;
    }

    public String getAdvertisementCount() {
        return this.advertisementCount;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsTop() {
        return this.isTop;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returned verbatim. Only titleFilePath, dataSourceIcon and videoCover get prefixed on read.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Also changes the view type, since getItemType reads this same field.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType() {
        return this.fileType;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    /**
     * Stores the raw value. getDataSourceIcon applies the prefix later, in place.
     */
    public void setDataSourceIcon(String dataSourceIcon) {
        this.dataSourceIcon = dataSourceIcon;
    }

    /**
     * Same lazy in-place rewrite as getTitleFilePath. Null or empty values come back unchanged,
     * and a value starting with http is returned as stored.
     */
    public String getDataSourceIcon() {
        if (!TextUtils.isEmpty(dataSourceIcon) && !dataSourceIcon.startsWith("http")) {
            dataSourceIcon = "https://media-server.example:8073/" + dataSourceIcon;
        }
        return dataSourceIcon;
    }

    /**
     * Stores the raw value. getVideoCover applies the prefix later, in place.
     */
    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    /**
     * Same lazy in-place rewrite, applied to videoCover. videoCoverUrl and coverUrl are not
     * touched here.
     */
    public String getVideoCover() {
        if (!TextUtils.isEmpty(videoCover) && !videoCover.startsWith("http")) {
            videoCover = "https://media-server.example:8073/" + videoCover;
        }
        return videoCover;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getTopTime() {
        return this.topTime;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public int getIsPublish() {
        return this.isPublish;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getCreateById() {
        return this.createById;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setIsBehavior(int isBehavior) {
        this.isBehavior = isBehavior;
    }

    public int getIsBehavior() {
        return this.isBehavior;
    }

    /**
     * Sets the int flag directly. There is no range check, so any int is accepted.
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsCollection() {
        return this.isCollection;
    }

    public void setContentBehavior(ContentBehavior contentBehavior) {
        this.contentBehavior = contentBehavior;
    }

    /**
     * Returns the nested object reference. Changes made through it alter this row's equality.
     */
    public ContentBehavior getContentBehavior() {
        return this.contentBehavior;
    }

    public void setContentBehaviorSimulation(ContentBehaviorSimulation contentBehaviorSimulation) {
        this.contentBehaviorSimulation = contentBehaviorSimulation;
    }

    public ContentBehaviorSimulation getContentBehaviorSimulation() {
        return this.contentBehaviorSimulation;
    }

    public void setContentComments(String contentComments) {
        this.contentComments = contentComments;
    }

    public String getContentComments() {
        return this.contentComments;
    }

    public void setContentCommentSimulations(String contentCommentSimulations) {
        this.contentCommentSimulations = contentCommentSimulations;
    }

    public String getContentCommentSimulations() {
        return this.contentCommentSimulations;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return this.contents;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public int getLocalNewsType() {
        return localNewsType;
    }

    public void setLocalNewsType(int localNewsType) {
        this.localNewsType = localNewsType;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getType() {
        return type;
    }

    /**
     * Passing null replaces the "0" default. Objects.equals then matches it only against another
     * null type.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reports fileType with no mapping. A row with fileType 3 has item type 3, and all rows with
     * the same fileType share a view type.
     */
    @Override
    public int getItemType() {
        return fileType;
    }

    /**
     * Compares every field declared up to type, with num included. getClass() is used instead of
     * instanceof, so an instance of a subclass never equals a Rows_ even with identical fields.
     * Path fields are compared as stored, so a row whose getTitleFilePath has run differs from an
     * otherwise identical copy that still holds the relative path.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check settles self-comparison without walking the field list.
        if (this == o) return true;
        // Rejects null and any other class before the cast, so the cast below cannot throw.
        if (o == null || getClass() != o.getClass()) return false;
        Rows_ rows_ = (Rows_) o;
        // The && chain stops at the first mismatch. Most primitive comparisons come first, so many
        // unequal pairs are settled before any string, nested object or list is compared. Lists
        // compare element by element in order.
        return isCheckCollection == rows_.isCheckCollection &&
                isCheck == rows_.isCheck &&
                isNewRecord == rows_.isNewRecord &&
                fileType == rows_.fileType &&
                isPublish == rows_.isPublish &&
                isBehavior == rows_.isBehavior &&
                isCollection == rows_.isCollection &&
                agreeCount == rows_.agreeCount &&
                liveFrequency == rows_.liveFrequency &&
                thumbsUpNumber == rows_.thumbsUpNumber &&
                viewingNumber == rows_.viewingNumber &&
                disThumbsUpNumber == rows_.disThumbsUpNumber &&
                commentNumber == rows_.commentNumber &&
                followNumber == rows_.followNumber &&
                isAgreeByMe == rows_.isAgreeByMe &&
                isReaded == rows_.isReaded &&
                timeLen == rows_.timeLen &&
                likes == rows_.likes &&
                commtents == rows_.commtents &&
                transponds == rows_.transponds &&
                commentNo == rows_.commentNo &&
                likeNo == rows_.likeNo &&
                filePathNotNull == rows_.filePathNotNull &&
                hasLiked == rows_.hasLiked &&
                fromIndex == rows_.fromIndex &&
                pageSize == rows_.pageSize &&
                followedByMe == rows_.followedByMe &&
                Objects.equals(registerType, rows_.registerType) &&
                subContentCount == rows_.subContentCount &&
                liveType == rows_.liveType &&
                modality == rows_.modality &&
                isComment == rows_.isComment &&
                isShare == rows_.isShare &&
                isConnection == rows_.isConnection &&
                isAgree == rows_.isAgree &&
                brotherContentCount == rows_.brotherContentCount &&
                localNewsType == rows_.localNewsType &&
                Objects.equals(num, rows_.num) &&
                Objects.equals(id, rows_.id) &&
                Objects.equals(remarks, rows_.remarks) &&
                Objects.equals(createDate, rows_.createDate) &&
                Objects.equals(updateDate, rows_.updateDate) &&
                Objects.equals(title, rows_.title) &&
                Objects.equals(parentTitle, rows_.parentTitle) &&
                Objects.equals(titleFilePath, rows_.titleFilePath) &&
                Objects.equals(columnType, rows_.columnType) &&
                Objects.equals(columnId, rows_.columnId) &&
                Objects.equals(columnName, rows_.columnName) &&
                Objects.equals(recommendKey, rows_.recommendKey) &&
                Objects.equals(recommendCount, rows_.recommendCount) &&
                Objects.equals(isAdvertisement, rows_.isAdvertisement) &&
                Objects.equals(advertisementCount, rows_.advertisementCount) &&
                Objects.equals(isTop, rows_.isTop) &&
                Objects.equals(url, rows_.url) &&
                Objects.equals(dataSource, rows_.dataSource) &&
                Objects.equals(dataSourceIcon, rows_.dataSourceIcon) &&
                Objects.equals(videoCover, rows_.videoCover) &&
                Objects.equals(topTime, rows_.topTime) &&
                Objects.equals(publishTime, rows_.publishTime) &&
                Objects.equals(opTime, rows_.opTime) &&
                Objects.equals(seeTime, rows_.seeTime) &&
                Objects.equals(seeId, rows_.seeId) &&
                Objects.equals(createById, rows_.createById) &&
                Objects.equals(content, rows_.content) &&
                Objects.equals(contentType, rows_.contentType) &&
                Objects.equals(contentBehavior, rows_.contentBehavior) &&
                Objects.equals(contentBehaviorSimulation, rows_.contentBehaviorSimulation) &&
                Objects.equals(contentComments, rows_.contentComments) &&
                Objects.equals(contentCommentSimulations, rows_.contentCommentSimulations) &&
                Objects.equals(contents, rows_.contents) &&
                Objects.equals(userType, rows_.userType) &&
                Objects.equals(advetiseContent, rows_.advetiseContent) &&
                Objects.equals(actyStateName, rows_.actyStateName) &&
                Objects.equals(liveUnitType, rows_.liveUnitType) &&
                Objects.equals(liveUnit, rows_.liveUnit) &&
                Objects.equals(coverUrl, rows_.coverUrl) &&
                Objects.equals(m3u8Url, rows_.m3u8Url) &&
                Objects.equals(flvUrl, rows_.flvUrl) &&
                Objects.equals(rtmpUrl, rows_.rtmpUrl) &&
                Objects.equals(pushUrl, rows_.pushUrl) &&
                Objects.equals(roomId, rows_.roomId) &&
                Objects.equals(briefIntroduction, rows_.briefIntroduction) &&
                Objects.equals(liveDate, rows_.liveDate) &&
                Objects.equals(isLive, rows_.isLive) &&
                Objects.equals(createUserPhoto, rows_.createUserPhoto) &&
                Objects.equals(createUser, rows_.createUser) &&
                Objects.equals(isHot, rows_.isHot) &&
                Objects.equals(identifyInfo, rows_.identifyInfo) &&
                Objects.equals(userId, rows_.userId) &&
                Objects.equals(publishUserId, rows_.publishUserId) &&
                Objects.equals(userName, rows_.userName) &&
                Objects.equals(groupId, rows_.groupId) &&
                Objects.equals(titlefilepath, rows_.titlefilepath) &&
                Objects.equals(onlyUser, rows_.onlyUser) &&
                Objects.equals(titlefilepathJson, rows_.titlefilepathJson) &&
                Objects.equals(originId, rows_.originId) &&
                Objects.equals(operationType, rows_.operationType) &&
                Objects.equals(cover, rows_.cover) &&
                Objects.equals(currentUserId, rows_.currentUserId) &&
                Objects.equals(likeNames, rows_.likeNames) &&
                Objects.equals(headImgUrl, rows_.headImgUrl) &&
                Objects.equals(videoCoverUrl, rows_.videoCoverUrl) &&
                Objects.equals(videoUrl, rows_.videoUrl) &&
                Objects.equals(parentContentId, rows_.parentContentId) &&
                Objects.equals(parentCreaterPhoto, rows_.parentCreaterPhoto) &&
                Objects.equals(liveSource, rows_.liveSource) &&
                Objects.equals(imRoomId, rows_.imRoomId) &&
                Objects.equals(articleImRoomId, rows_.articleImRoomId) &&
                Objects.equals(showLimit, rows_.showLimit) &&
                Objects.equals(relayUserList, rows_.relayUserList) &&
                Objects.equals(contentRelay, rows_.contentRelay) &&
                Objects.equals(type, rows_.type);
    }

    /**
     * Hashes the same fields that equals compares, so equal rows get equal hashes. The hash is
     * recomputed from current values on each call. Changing a compared field, or calling one of
     * the rewriting path getters, shifts it while the row is a key in a HashMap or an element of a
     * HashSet.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes every primitive into a new varargs array on each call, and null
        // fields contribute 0 to the result.
        return Objects.hash(isCheckCollection, isCheck, num, id, isNewRecord, remarks, createDate, updateDate, title, parentTitle, titleFilePath, columnType, columnId, columnName, recommendKey, recommendCount, isAdvertisement, advertisementCount, isTop, url, fileType, dataSource, dataSourceIcon, videoCover, topTime, isPublish, publishTime, opTime, seeTime, seeId, createById, content, contentType, isBehavior, isCollection, contentBehavior, contentBehaviorSimulation, contentComments, contentCommentSimulations, contents, userType, agreeCount, advetiseContent, actyStateName, liveUnitType, liveUnit, coverUrl, m3u8Url, flvUrl, rtmpUrl, pushUrl, roomId, briefIntroduction, liveDate, liveFrequency, isLive, thumbsUpNumber, viewingNumber, disThumbsUpNumber, commentNumber, followNumber, isAgreeByMe, isReaded, createUserPhoto, createUser, isHot, identifyInfo, timeLen, likes, commtents, transponds, userId, publishUserId, commentNo, likeNo, userName, filePathNotNull, groupId, titlefilepath, onlyUser, titlefilepathJson, originId, operationType, cover, currentUserId, likeNames, headImgUrl, videoCoverUrl, videoUrl, hasLiked, fromIndex, pageSize, parentContentId, parentCreaterPhoto, followedByMe, registerType, subContentCount, liveType, liveSource, modality, imRoomId, articleImRoomId, showLimit, isComment, isShare, isConnection, isAgree, brotherContentCount, relayUserList, contentRelay, localNewsType, type);
    }

    /**
     * Builds the text from fields, not getters. Path fields therefore print as stored, relative or
     * already prefixed, and printing never triggers the rewrite. It covers the same fields as
     * equals, under the label "Rows".
     */
    @Override
    public String toString() {
        // Most string fields are wrapped in single quotes, while numbers, booleans, registerType,
        // nested objects and lists are not. A null string inside quotes prints as 'null', which
        // looks the same as a field holding the text null.
        return "Rows{" +
                "isCheckCollection=" + isCheckCollection +
                ", isCheck=" + isCheck +
                ", num=" + num +
                ", id='" + id + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", title='" + title + '\'' +
                ", parentTitle='" + parentTitle + '\'' +
                ", titleFilePath='" + titleFilePath + '\'' +
                ", columnType='" + columnType + '\'' +
                ", columnId='" + columnId + '\'' +
                ", columnName='" + columnName + '\'' +
                ", recommendKey='" + recommendKey + '\'' +
                ", recommendCount='" + recommendCount + '\'' +
                ", isAdvertisement='" + isAdvertisement + '\'' +
                ", advertisementCount='" + advertisementCount + '\'' +
                ", isTop='" + isTop + '\'' +
                ", url='" + url + '\'' +
                ", fileType=" + fileType +
                ", dataSource='" + dataSource + '\'' +
                ", dataSourceIcon='" + dataSourceIcon + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", topTime='" + topTime + '\'' +
                ", isPublish=" + isPublish +
                ", publishTime='" + publishTime + '\'' +
                ", opTime='" + opTime + '\'' +
                ", seeTime='" + seeTime + '\'' +
                ", seeId='" + seeId + '\'' +
                ", createById='" + createById + '\'' +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", isBehavior=" + isBehavior +
                ", isCollection=" + isCollection +
                ", contentBehavior=" + contentBehavior +
                ", contentBehaviorSimulation=" + contentBehaviorSimulation +
                ", contentComments='" + contentComments + '\'' +
                ", contentCommentSimulations='" + contentCommentSimulations + '\'' +
                ", contents='" + contents + '\'' +
                ", userType='" + userType + '\'' +
                ", agreeCount=" + agreeCount +
                ", advetiseContent=" + advetiseContent +
                ", actyStateName='" + actyStateName + '\'' +
                ", liveUnitType='" + liveUnitType + '\'' +
                ", liveUnit='" + liveUnit + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", m3u8Url='" + m3u8Url + '\'' +
                ", flvUrl='" + flvUrl + '\'' +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", roomId='" + roomId + '\'' +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                ", liveDate='" + liveDate + '\'' +
                ", liveFrequency=" + liveFrequency +
                ", isLive='" + isLive + '\'' +
                ", thumbsUpNumber=" + thumbsUpNumber +
                ", viewingNumber=" + viewingNumber +
                ", disThumbsUpNumber=" + disThumbsUpNumber +
                ", commentNumber=" + commentNumber +
                ", followNumber=" + followNumber +
                ", isAgreeByMe=" + isAgreeByMe +
                ", isReaded=" + isReaded +
                ", createUserPhoto='" + createUserPhoto + '\'' +
                ", createUser='" + createUser + '\'' +
                ", isHot='" + isHot + '\'' +
                ", identifyInfo='" + identifyInfo + '\'' +
                ", timeLen=" + timeLen +
                ", likes=" + likes +
                ", commtents=" + commtents +
                ", transponds=" + transponds +
                ", userId='" + userId + '\'' +
                ", publishUserId='" + publishUserId + '\'' +
                ", commentNo=" + commentNo +
                ", likeNo=" + likeNo +
                ", userName='" + userName + '\'' +
                ", filePathNotNull=" + filePathNotNull +
                ", groupId='" + groupId + '\'' +
                ", titlefilepath='" + titlefilepath + '\'' +
                ", onlyUser='" + onlyUser + '\'' +
                ", titlefilepathJson=" + titlefilepathJson +
                ", originId='" + originId + '\'' +
                ", operationType='" + operationType + '\'' +
                ", cover='" + cover + '\'' +
                ", currentUserId='" + currentUserId + '\'' +
                ", likeNames=" + likeNames +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", videoCoverUrl='" + videoCoverUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", hasLiked=" + hasLiked +
                ", fromIndex=" + fromIndex +
                ", pageSize=" + pageSize +
                ", parentContentId='" + parentContentId + '\'' +
                ", parentCreaterPhoto='" + parentCreaterPhoto + '\'' +
                ", followedByMe=" + followedByMe +
                ", registerType=" + registerType +
                ", subContentCount=" + subContentCount +
                ", liveType=" + liveType +
                ", liveSource='" + liveSource + '\'' +
                ", modality=" + modality +
                ", imRoomId='" + imRoomId + '\'' +
                ", articleImRoomId='" + articleImRoomId + '\'' +
                ", showLimit='" + showLimit + '\'' +
                ", isComment=" + isComment +
                ", isShare=" + isShare +
                ", isConnection=" + isConnection +
                ", isAgree=" + isAgree +
                ", brotherContentCount=" + brotherContentCount +
                ", relayUserList=" + relayUserList +
                ", contentRelay=" + contentRelay +
                ", localNewsType=" + localNewsType +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Declared after toString and kept out of equals, hashCode and toString, so a row's tag list
     * never affects its equality or its printed form.
     */
    private List<TagConfigListBean> tagConfigList;

    public List<TagConfigListBean> getTagConfigList() {
        return tagConfigList;
    }

    public void setTagConfigList(List<TagConfigListBean> tagConfigList) {
        this.tagConfigList = tagConfigList;
    }

    /**
     * One tag entry. It reports its own itemType field as the view type rather than fileTypeX, so
     * unlike the outer row its view type is set independently of its file type.
     */
    public static class TagConfigListBean implements HomeMultiItemEntity, Serializable {

        @SerializedName("id")
        private String idX;
        /**
         * Has no annotation, so it binds to the key "itemType" and stays 0 when the input lacks
         * it.
         */
        private int itemType;
        @SerializedName("remarks")
        private String remarksX;
        @SerializedName("createDate")
        private Object createDateX;
        @SerializedName("updateDate")
        private Object updateDateX;
        /**
         * Kept as a string. Nothing in this class filters entries by it.
         */
        private String delFlag;
        @SerializedName("columnId")
        private String columnIdX;
        private String showType;
        private String clickType;
        private String clickValue;
        /**
         * Maps the JSON key "fileType". getItemType does not consult it.
         */
        @SerializedName("fileType")
        private int fileTypeX;
        /**
         * A stored int only. Nothing here sorts entries by it.
         */
        private int sortValue;
        private int contentSize;
        private String name;
        /**
         * Typed Object for the same reason as the date fields. The value's runtime type depends on
         * the JSON shape, and it is null when the key is absent.
         */
        private Object color;
        private int position;
        private int testFlag;

        /**
         * Returns the itemType field, not fileTypeX. Entries that never receive an itemType report
         * 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Lets code assign a view type after deserialization. The new value is what getItemType
         * reports next.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getRemarksX() {
            return remarksX;
        }

        public void setRemarksX(String remarksX) {
            this.remarksX = remarksX;
        }

        /**
         * Returns the untyped value as Gson stored it. It may be a String, Double, map, list or
         * null.
         */
        public Object getCreateDateX() {
            return createDateX;
        }

        public void setCreateDateX(Object createDateX) {
            this.createDateX = createDateX;
        }

        public Object getUpdateDateX() {
            return updateDateX;
        }

        public void setUpdateDateX(Object updateDateX) {
            this.updateDateX = updateDateX;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getColumnIdX() {
            return columnIdX;
        }

        public void setColumnIdX(String columnIdX) {
            this.columnIdX = columnIdX;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getClickType() {
            return clickType;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public String getClickValue() {
            return clickValue;
        }

        public void setClickValue(String clickValue) {
            this.clickValue = clickValue;
        }

        /**
         * Reads the renamed fileType value. getItemType ignores it.
         */
        public int getFileTypeX() {
            return fileTypeX;
        }

        public void setFileTypeX(int fileTypeX) {
            this.fileTypeX = fileTypeX;
        }

        public int getSortValue() {
            return sortValue;
        }

        public void setSortValue(int sortValue) {
            this.sortValue = sortValue;
        }

        public int getContentSize() {
            return contentSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the untyped colour value. Callers cast it only after checking its runtime type.
         */
        public Object getColor() {
            return color;
        }

        public void setColor(Object color) {
            this.color = color;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getTestFlag() {
            return testFlag;
        }

        /**
         * Stores the flag as given, with no range check.
         */
        public void setTestFlag(int testFlag) {
            this.testFlag = testFlag;
        }
    }
}
