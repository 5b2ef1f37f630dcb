/*
 * Holds one content item, such as an article, video or live entry, with every field public and
 * also reachable through a getter and setter pair. It implements HomeItemTypeEntity, and its
 * getItemType returns the adjustable csstype field, which starts at 18. Counters and flags are
 * kept in the types the fields declare, so some counts are strings and others are ints.
 */
package com.galmera.dailynews.audit;

public class NewTuWen implements HomeItemTypeEntity {

    /**
     * The fields are public, so code can read or write them directly as well as through the
     * accessors below; both reach the same values.
     */
    public boolean createAuth;
    public boolean publishAuth;
    public int type;
    public String id;
    /**
     * Kept as a String, unlike clickCount and liveClickCount, so no numeric parsing is done here;
     * the same holds for the thumbs-up, comment and follow counts.
     */
    public String viewingNumber;
    public String createDate;
    public String title;
    public String titleFilePath;
    public String dataSource;
    /**
     * Stored as the raw string it was given; no date parsing is done in this class.
     */
    public String publishTime; //发布时间
    public int fileType;
    public String playUri;
    public String briefIntroduction;
    public int liveUnitType;
    public int isLive;
    /**
     * An int flag rather than a boolean, so any value it receives is stored as given.
     */
    public int fllowed;
    public String disThumbsUpNumber;
    public String thumbsUpNumber;
    public String commentNumber;
    public String followNumber;
    /**
     * A String rather than a boolean, so callers must compare it with whatever text value they
     * expect.
     */
    public String isDisplayScreen;
    public int liveClickCount;
    public int liveType;
    public String imRoomId;
    public String articleImRoomId;
    public String createById;
    public String createUser;
    public String createUserPhoto;
    public int modality;
    /**
     * Stored only as the flag it was given; this class never checks titleFilePath to set it.
     */
    public boolean filePathNotNull;
    /**
     * Latitude and longitude are kept as strings; nothing here converts or checks their range.
     */
    public String latitude;
    public String longitude;
    public String address;
    public int clickCount;
    public String updateDate;
    public String url;
    public String videoCover;
    public String remarks;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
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

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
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

    public void setCreateUserPhoto(String createUserPhoto) {
        this.createUserPhoto = createUserPhoto;
    }

    public int getModality() {
        return modality;
    }

    public void setModality(int modality) {
        this.modality = modality;
    }

    public boolean isFilePathNotNull() {
        return filePathNotNull;
    }

    public void setFilePathNotNull(boolean filePathNotNull) {
        this.filePathNotNull = filePathNotNull;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public boolean isCreateAuth() {
        return createAuth;
    }

    public void setCreateAuth(boolean createAuth) {
        this.createAuth = createAuth;
    }

    public boolean isPublishAuth() {
        return publishAuth;
    }

    public void setPublishAuth(boolean publishAuth) {
        this.publishAuth = publishAuth;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }

    public void setTitleFilePath(String titleFilePath) {
        this.titleFilePath = titleFilePath;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getPlayUri() {
        return playUri;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public int getLiveUnitType() {
        return liveUnitType;
    }

    public void setLiveUnitType(int liveUnitType) {
        this.liveUnitType = liveUnitType;
    }

    public String getViewingNumber() {
        return viewingNumber;
    }

    public void setViewingNumber(String viewingNumber) {
        this.viewingNumber = viewingNumber;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getFllowed() {
        return fllowed;
    }

    public void setFllowed(int fllowed) {
        this.fllowed = fllowed;
    }

    public String getThumbsUpNumber() {
        return thumbsUpNumber;
    }

    public void setThumbsUpNumber(String thumbsUpNumber) {
        this.thumbsUpNumber = thumbsUpNumber;
    }

    public String getDisThumbsUpNumber() {
        return disThumbsUpNumber;
    }

    public void setDisThumbsUpNumber(String disThumbsUpNumber) {
        this.disThumbsUpNumber = disThumbsUpNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    /**
     * coverUrl is declared further down, and Java allows it to be used here before its
     * declaration.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIsDisplayScreen() {
        return isDisplayScreen;
    }

    public void setIsDisplayScreen(String isDisplayScreen) {
        this.isDisplayScreen = isDisplayScreen;
    }

    public int getLiveClickCount() {
        return liveClickCount;
    }

    public void setLiveClickCount(int liveClickCount) {
        this.liveClickCount = liveClickCount;
    }

    /**
     * Declared after its accessors; it defaults to null until set.
     */
    public String coverUrl;

    /**
     * Prints only a few identifying fields, under the label "New", so most fields, including the
     * counters and location, do not appear in logs.
     */
    @Override
    public String toString() {
        return "New{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", title='" + title + '\'' +
                ", titleFilePath='" + titleFilePath + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", fileType=" + fileType +
                '}';
    }

    /**
     * Reports csstype rather than a fixed value, so the type a list shows can be changed per
     * object through setCsstype.
     */
    @Override
    public int getItemType() {
        return csstype;
    }

    /**
     * The initializer runs when the object is created, even though it is written after
     * getItemType, so a new instance reports 18.
     */
    private int csstype = 18;

    public int getCsstype() {
        return csstype;
    }

    /**
     * Whatever value is given here becomes the result of getItemType; no range check is made.
     */
    public void setCsstype(int csstype) {
        this.csstype = csstype;
    }
}
