/*
 * Carries a status number, a message, an untyped result and a list of DataBean items, and defines
 * DataBean as a holder with one private field per value and a getter and setter pair for each.
 * Values move only through these accessors: nothing in either class computes, validates or
 * converts, so each getter returns exactly what its matching setter last stored. When a setter was
 * never called, the getter returns the Java default, which is null, 0, 0L or false. References are
 * stored and returned as given, so lists and Object values are shared with whoever passed them in.
 * Only DataBean implements Serializable; the outer class does not.
 */
package com.galmera.dailynews.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder with the implicit no-argument constructor, so a new instance has message, result
 * and data null and status 0 until setters run. It does not implement Serializable, so passing a
 * whole instance to ObjectOutputStream throws NotSerializableException. The items in data can
 * still be serialized on their own because DataBean does implement it.
 */
public class TrafficBean {

    /**
     * Text kept beside status and stored as given, so null and an empty string remain distinct to
     * callers.
     */
    private String message;
    /**
     * Typed Object, so any value fits. Code that reads it must test the runtime type with
     * instanceof before casting; a wrong guess fails with ClassCastException where the cast is
     * made, not here.
     */
    private Object result;
    /**
     * Primitive int, so an instance whose setter was never called reports 0, and callers can't
     * tell a stored 0 from an unset status.
     */
    private int status;
    /**
     * Null until setData runs, which is a different state from an empty list. Iterating getData()
     * on a fresh instance without a null check throws NullPointerException.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing items through the returned
     * reference changes what every later getData() call sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as is, so later changes the caller makes to that list show up
     * here. Passing null returns the bean to its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no hidden reference to an enclosing TrafficBean. That
     * lets it be serialized alone even though TrafficBean is not Serializable; an inner class
     * would pull the enclosing instance into the stream. No serialVersionUID is declared, so
     * serialization derives one from the class's structure. Adding, removing or retyping a field
     * changes that value, and ObjectInputStream then rejects bytes written with the earlier shape
     * by throwing InvalidClassException.
     */
    public static class DataBean implements Serializable{

        /**
         * The id is typed String, unlike many neighbors, so a caller holding a number must convert
         * it before calling setId.
         */
        private String id;
        /**
         * From here on many fields are typed Object and accept any value, such as boxed numbers,
         * strings or lists. For serialization each such value must itself be Serializable at
         * runtime. An Integer or a String passes, while an instance of a class lacking the
         * interface makes writeObject throw NotSerializableException for the whole DataBean.
         */
        private Object areaId;
        private Object isTest;
        private Object versionCodeGlobal;
        private Object deviceVersionType;
        private Object testUser;
        private String remarks;
        /**
         * createDate is a String that this class never parses, while updateDate below is an
         * Object. The two are independent and may hold different kinds of value.
         */
        private String createDate;
        private Object updateDate;
        /**
         * delFlag is a String, so comparisons against it must use equals rather than ==, and must
         * handle null because that is its default.
         */
        private String delFlag;
        private String title;
        private Object titleFilePath;
        private Object columnType;
        private Object key;
        private Object columnId;
        private Object columnName;
        private Object recommendKey;
        private Object recommendCount;
        private Object recommendType;
        private Object recommendIds;
        private Object recommendContents;
        private Object isAdvertisement;
        private Object advertisementCount;
        /**
         * isTop is an int whose accessors are getIsTop and setIsTop, so bean-property tools see a
         * property named isTop rather than top. An unset value reads as 0.
         */
        private int isTop;
        private Object url;
        /**
         * The setter for fileType has no range check, so any int, negative ones included, is
         * stored unchanged.
         */
        private int fileType;
        private Object dataSource;
        private Object dataSourceIcon;
        /**
         * videoCover and videoRadio are kept independently; neither setter reads or alters the
         * other.
         */
        private String videoCover;
        private String videoRadio;
        private Object author;
        private Object isComment;
        private Object isShare;
        private Object isConnection;
        private Object isAgree;
        private Object appSystemUrls;
        /**
         * syncAppSystems, seenLast and forceBig default to false. Their getters use the is prefix,
         * so the property names derived from them match the field names.
         */
        private boolean syncAppSystems;
        private boolean seenLast;
        private boolean forceBig;
        private Object productId;
        private Object expireTime;
        private Object koExamineStatus;
        private Object koExamineStatusName;
        private Object sysAreaId;
        private Object centerId;
        private Object viewFusionContentUrl;
        private Object dataId;
        private Object contentNetLink;
        private Object contentSource;
        private Object firstImage;
        private Object lastImage;
        private Object isSub;
        private Object ifReward;
        private Object tagConfigList;
        private Object recommendComulnList;
        private Object fromContentId;
        private Object description;
        private Object hotNum;
        private Object keyLabels;
        /**
         * transponds, comments and likes are int counts with no bounds check. The largest value
         * they hold is 2147483647, and a caller that reads 2147483647, adds one and sets the
         * result stores -2147483648, because int arithmetic wraps.
         */
        private int transponds;
        private int comments;
        private int likes;
        private Object parentContentId;
        private Object parentContentName;
        /**
         * A field named from. It is a legal Java identifier here, and its accessors are getFrom
         * and setFrom.
         */
        private Object from;
        private Object sortBy;
        private Object isTopNames;
        private Object columnTypeName;
        private Object advetiseContent;
        private Object imgNum;
        private Object videoNum;
        private Object audioNum;
        private Object koContent;
        private Object contentVideoInfo;
        private Object showList;
        private Object showUserList;
        private Object questionList;
        private Object audioInfo;
        /**
         * liveType is an int and liveSource is a String. No method here links them, so a value in
         * one says nothing about the other.
         */
        private int liveType;
        private String liveSource;
        private Object auditById;
        private Object auditName;
        private Object roleName;
        private Object reporterIds;
        private Object editorIds;
        private Object subsPersonId;
        private Object subReqAreaId;
        private Object contentIds;
        private Object reporter;
        private Object editor;
        private Object points;
        private Object annexFileList;
        /**
         * newSpecia keeps this exact spelling in its accessors getNewSpecia and setNewSpecia, so
         * any code that maps properties by name must use the same spelling.
         */
        private String newSpecia;
        private Object auditDate;
        /**
         * imRoomId and articleImRoomId are separate Strings; setting one leaves the other
         * unchanged.
         */
        private String imRoomId;
        private Object contentType;
        private String articleImRoomId;
        private Object topTime;
        private Object opTime;
        private Object parentCreater;
        private Object parentCreaterPhoto;
        /**
         * brotherContentCount and agreeByParentCreater are ints, so an unset value reads as 0, the
         * same as a stored 0.
         */
        private int brotherContentCount;
        private int agreeByParentCreater;
        private Object parentCreatByid;
        private Object parentTitle;
        /**
         * The getter for hasNext is isHasNext, so bean introspection strips the is prefix and
         * derives the property name hasNext. A method named hasNext() would not count as a getter,
         * because introspection recognizes only the get, set and is prefixes.
         */
        private boolean hasNext;
        private Object contentRelay;
        private Object parentTopicId;
        private Object coreTopicList;
        private Object seeTime;
        private Object isPublish;
        /**
         * publishTime is a String kept apart from publishTimeLong below. Neither setter updates
         * the other, so a caller that sets one must also set the other if both are read later.
         */
        private String publishTime;
        private Object createById;
        private Object createUserMobile;
        /**
         * content is a String stored as given, with no length limit or trimming.
         */
        private String content;
        /**
         * isBehavior, isCollection and followedByMe are ints rather than booleans, so any int can
         * be stored in them, and an unset value reads as 0.
         */
        private int isBehavior;
        private int isCollection;
        private String createUser;
        private String createUserPhoto;
        private int followedByMe;
        /**
         * No unit or range is enforced for timeLen; any int, including negatives, is accepted.
         */
        private int timeLen;
        private Object videoDirection;
        /**
         * The publish time in milliseconds, held as a long like liveStartTime below.
         */
        private long publishTimeLong;
        private Object opinion;
        private Object contentBehavior;
        private Object contentBehaviorSimulation;
        private Object contentComments;
        private Object contentCommentSimulations;
        private Object contents;
        private Object advertisements;
        private Object userType;
        private Object provider;
        private Object providerPhone;
        /**
         * isAgreeByMe, isHot, type and subContentCount are ints. The accessors keep is inside the
         * get name, for example getIsAgreeByMe, so the bean property is isAgreeByMe.
         */
        private int isAgreeByMe;
        private int isHot;
        private int type;
        private int subContentCount;
        private Object identifyInfo;
        private Object registerType;
        private Object seeId;
        private Object deviceType;
        private Object relatedContent;
        /**
         * horizontal and modality are ints, while videoDirection above is an Object, and nothing
         * here relates them. A caller comparing orientation values must know which field it reads
         * and convert types itself.
         */
        private int horizontal;
        private Object replayList;
        private int modality;
        /**
         * latitude and longitude are Objects, so nothing here parses them as numbers. A caller
         * doing arithmetic must first convert the runtime value, for example from a String with
         * Double.parseDouble or by unboxing a Double.
         */
        private Object latitude;
        private Object longitude;
        private Object address;
        /**
         * liveClickCount is a counter separate from likes, comments and transponds; none of the
         * setters adjusts another.
         */
        private int liveClickCount;
        /**
         * createAuth and publishAuth default to false and are read through isCreateAuth and
         * isPublishAuth.
         */
        private boolean createAuth;
        private boolean publishAuth;
        private Object specialType;
        private Object specialTypeArticle;
        private Object specialIds;
        private Object tagId;
        private Object tags;
        /**
         * A long, so millisecond times beyond the int range fit here.
         */
        private long liveStartTime;
        private Object slogan;
        /**
         * remote defaults to false and is read through isRemote, so its bean property is named
         * remote.
         */
        private boolean remote;
        /**
         * No unit is set or checked for newsHeight; a caller sizing anything with it must apply
         * its own limits.
         */
        private int newsHeight;
        private int isSyncFusion;
        private Object noticeInterfaceType;
        private Object noticeH5Addr;
        private Object noticeVideoAddr;
        private Object noticeCoverAddr;
        private Object liveBackUrl;
        /**
         * liveStatus sits apart from liveType and liveStartTime, and the setters do not
         * cross-check them.
         */
        private int liveStatus;
        private Object smallPrograms;
        private Object koAdsJsonObject;
        private Object createByName;
        private Object circleId;
        private Object circle;
        private Object isCircle;
        private Object ifPublishHome;
        private Object isApplyChain;
        private Object chainJson;
        private Object applyChainStatus;
        private Object contentTags;
        private Object contentTagsArray;
        private Object hotIndex;
        /**
         * filePathNotNull is stored, not computed. Nothing in this class sets it from
         * titleFilePath or any other field, so it holds only what setFilePathNotNull last
         * received, or false if that setter was never called.
         */
        private boolean filePathNotNull;
        /**
         * testFlag is an int and isTest is an Object; they are distinct fields with no link
         * between them.
         */
        private int testFlag;
        /**
         * These List<?> fields use a wildcard element type, so code holding one of these
         * references can add only null to it. To put new elements in, build a list of a concrete
         * type and pass it to the setter. When a DataBean is serialized, each list and every
         * element in it must be Serializable at runtime.
         */
        private List<?> reporterList;
        private List<?> relayUserList;
        private List<?> audioList;

        /**
         * Returns the stored String, or null when setId was never called; no fallback value
         * applies.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getIsTest() {
            return isTest;
        }

        public void setIsTest(Object isTest) {
            this.isTest = isTest;
        }

        public Object getVersionCodeGlobal() {
            return versionCodeGlobal;
        }

        public void setVersionCodeGlobal(Object versionCodeGlobal) {
            this.versionCodeGlobal = versionCodeGlobal;
        }

        public Object getDeviceVersionType() {
            return deviceVersionType;
        }

        public void setDeviceVersionType(Object deviceVersionType) {
            this.deviceVersionType = deviceVersionType;
        }

        public Object getTestUser() {
            return testUser;
        }

        public void setTestUser(Object testUser) {
            this.testUser = testUser;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getTitleFilePath() {
            return titleFilePath;
        }

        public void setTitleFilePath(Object titleFilePath) {
            this.titleFilePath = titleFilePath;
        }

        public Object getColumnType() {
            return columnType;
        }

        public void setColumnType(Object columnType) {
            this.columnType = columnType;
        }

        public Object getKey() {
            return key;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public Object getColumnId() {
            return columnId;
        }

        public void setColumnId(Object columnId) {
            this.columnId = columnId;
        }

        public Object getColumnName() {
            return columnName;
        }

        public void setColumnName(Object columnName) {
            this.columnName = columnName;
        }

        public Object getRecommendKey() {
            return recommendKey;
        }

        public void setRecommendKey(Object recommendKey) {
            this.recommendKey = recommendKey;
        }

        public Object getRecommendCount() {
            return recommendCount;
        }

        public void setRecommendCount(Object recommendCount) {
            this.recommendCount = recommendCount;
        }

        public Object getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(Object recommendType) {
            this.recommendType = recommendType;
        }

        public Object getRecommendIds() {
            return recommendIds;
        }

        public void setRecommendIds(Object recommendIds) {
            this.recommendIds = recommendIds;
        }

        public Object getRecommendContents() {
            return recommendContents;
        }

        public void setRecommendContents(Object recommendContents) {
            this.recommendContents = recommendContents;
        }

        public Object getIsAdvertisement() {
            return isAdvertisement;
        }

        public void setIsAdvertisement(Object isAdvertisement) {
            this.isAdvertisement = isAdvertisement;
        }

        public Object getAdvertisementCount() {
            return advertisementCount;
        }

        public void setAdvertisementCount(Object advertisementCount) {
            this.advertisementCount = advertisementCount;
        }

        /**
         * Returns the int as stored: 0 both when the setter was never called and when 0 was set.
         */
        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public Object getDataSource() {
            return dataSource;
        }

        public void setDataSource(Object dataSource) {
            this.dataSource = dataSource;
        }

        public Object getDataSourceIcon() {
            return dataSourceIcon;
        }

        public void setDataSourceIcon(Object dataSourceIcon) {
            this.dataSourceIcon = dataSourceIcon;
        }

        /**
         * Returns the stored reference with no checks or defaults, so callers that load the value
         * must handle null.
         */
        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getVideoRadio() {
            return videoRadio;
        }

        public void setVideoRadio(String videoRadio) {
            this.videoRadio = videoRadio;
        }

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public Object getIsComment() {
            return isComment;
        }

        public void setIsComment(Object isComment) {
            this.isComment = isComment;
        }

        public Object getIsShare() {
            return isShare;
        }

        public void setIsShare(Object isShare) {
            this.isShare = isShare;
        }

        public Object getIsConnection() {
            return isConnection;
        }

        public void setIsConnection(Object isConnection) {
            this.isConnection = isConnection;
        }

        public Object getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(Object isAgree) {
            this.isAgree = isAgree;
        }

        public Object getAppSystemUrls() {
            return appSystemUrls;
        }

        public void setAppSystemUrls(Object appSystemUrls) {
            this.appSystemUrls = appSystemUrls;
        }

        /**
         * Returns the stored flag, which is false when setSyncAppSystems was never called.
         */
        public boolean isSyncAppSystems() {
            return syncAppSystems;
        }

        public void setSyncAppSystems(boolean syncAppSystems) {
            this.syncAppSystems = syncAppSystems;
        }

        public boolean isSeenLast() {
            return seenLast;
        }

        public void setSeenLast(boolean seenLast) {
            this.seenLast = seenLast;
        }

        public boolean isForceBig() {
            return forceBig;
        }

        public void setForceBig(boolean forceBig) {
            this.forceBig = forceBig;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public Object getKoExamineStatus() {
            return koExamineStatus;
        }

        public void setKoExamineStatus(Object koExamineStatus) {
            this.koExamineStatus = koExamineStatus;
        }

        public Object getKoExamineStatusName() {
            return koExamineStatusName;
        }

        public void setKoExamineStatusName(Object koExamineStatusName) {
            this.koExamineStatusName = koExamineStatusName;
        }

        public Object getSysAreaId() {
            return sysAreaId;
        }

        public void setSysAreaId(Object sysAreaId) {
            this.sysAreaId = sysAreaId;
        }

        public Object getCenterId() {
            return centerId;
        }

        public void setCenterId(Object centerId) {
            this.centerId = centerId;
        }

        public Object getViewFusionContentUrl() {
            return viewFusionContentUrl;
        }

        public void setViewFusionContentUrl(Object viewFusionContentUrl) {
            this.viewFusionContentUrl = viewFusionContentUrl;
        }

        public Object getDataId() {
            return dataId;
        }

        public void setDataId(Object dataId) {
            this.dataId = dataId;
        }

        public Object getContentNetLink() {
            return contentNetLink;
        }

        public void setContentNetLink(Object contentNetLink) {
            this.contentNetLink = contentNetLink;
        }

        public Object getContentSource() {
            return contentSource;
        }

        public void setContentSource(Object contentSource) {
            this.contentSource = contentSource;
        }

        public Object getFirstImage() {
            return firstImage;
        }

        public void setFirstImage(Object firstImage) {
            this.firstImage = firstImage;
        }

        public Object getLastImage() {
            return lastImage;
        }

        public void setLastImage(Object lastImage) {
            this.lastImage = lastImage;
        }

        public Object getIsSub() {
            return isSub;
        }

        public void setIsSub(Object isSub) {
            this.isSub = isSub;
        }

        public Object getIfReward() {
            return ifReward;
        }

        public void setIfReward(Object ifReward) {
            this.ifReward = ifReward;
        }

        public Object getTagConfigList() {
            return tagConfigList;
        }

        public void setTagConfigList(Object tagConfigList) {
            this.tagConfigList = tagConfigList;
        }

        public Object getRecommendComulnList() {
            return recommendComulnList;
        }

        public void setRecommendComulnList(Object recommendComulnList) {
            this.recommendComulnList = recommendComulnList;
        }

        public Object getFromContentId() {
            return fromContentId;
        }

        public void setFromContentId(Object fromContentId) {
            this.fromContentId = fromContentId;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getHotNum() {
            return hotNum;
        }

        public void setHotNum(Object hotNum) {
            this.hotNum = hotNum;
        }

        public Object getKeyLabels() {
            return keyLabels;
        }

        public void setKeyLabels(Object keyLabels) {
            this.keyLabels = keyLabels;
        }

        /**
         * Returns the stored count alone; it is not combined with comments, likes or any other
         * counter.
         */
        public int getTransponds() {
            return transponds;
        }

        public void setTransponds(int transponds) {
            this.transponds = transponds;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public Object getParentContentId() {
            return parentContentId;
        }

        public void setParentContentId(Object parentContentId) {
            this.parentContentId = parentContentId;
        }

        public Object getParentContentName() {
            return parentContentName;
        }

        public void setParentContentName(Object parentContentName) {
            this.parentContentName = parentContentName;
        }

        public Object getFrom() {
            return from;
        }

        public void setFrom(Object from) {
            this.from = from;
        }

        public Object getSortBy() {
            return sortBy;
        }

        public void setSortBy(Object sortBy) {
            this.sortBy = sortBy;
        }

        public Object getIsTopNames() {
            return isTopNames;
        }

        public void setIsTopNames(Object isTopNames) {
            this.isTopNames = isTopNames;
        }

        public Object getColumnTypeName() {
            return columnTypeName;
        }

        public void setColumnTypeName(Object columnTypeName) {
            this.columnTypeName = columnTypeName;
        }

        public Object getAdvetiseContent() {
            return advetiseContent;
        }

        public void setAdvetiseContent(Object advetiseContent) {
            this.advetiseContent = advetiseContent;
        }

        public Object getImgNum() {
            return imgNum;
        }

        public void setImgNum(Object imgNum) {
            this.imgNum = imgNum;
        }

        public Object getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(Object videoNum) {
            this.videoNum = videoNum;
        }

        public Object getAudioNum() {
            return audioNum;
        }

        public void setAudioNum(Object audioNum) {
            this.audioNum = audioNum;
        }

        public Object getKoContent() {
            return koContent;
        }

        public void setKoContent(Object koContent) {
            this.koContent = koContent;
        }

        public Object getContentVideoInfo() {
            return contentVideoInfo;
        }

        public void setContentVideoInfo(Object contentVideoInfo) {
            this.contentVideoInfo = contentVideoInfo;
        }

        public Object getShowList() {
            return showList;
        }

        public void setShowList(Object showList) {
            this.showList = showList;
        }

        public Object getShowUserList() {
            return showUserList;
        }

        public void setShowUserList(Object showUserList) {
            this.showUserList = showUserList;
        }

        public Object getQuestionList() {
            return questionList;
        }

        public void setQuestionList(Object questionList) {
            this.questionList = questionList;
        }

        public Object getAudioInfo() {
            return audioInfo;
        }

        public void setAudioInfo(Object audioInfo) {
            this.audioInfo = audioInfo;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public String getLiveSource() {
            return liveSource;
        }

        public void setLiveSource(String liveSource) {
            this.liveSource = liveSource;
        }

        public Object getAuditById() {
            return auditById;
        }

        public void setAuditById(Object auditById) {
            this.auditById = auditById;
        }

        public Object getAuditName() {
            return auditName;
        }

        public void setAuditName(Object auditName) {
            this.auditName = auditName;
        }

        public Object getRoleName() {
            return roleName;
        }

        public void setRoleName(Object roleName) {
            this.roleName = roleName;
        }

        public Object getReporterIds() {
            return reporterIds;
        }

        public void setReporterIds(Object reporterIds) {
            this.reporterIds = reporterIds;
        }

        public Object getEditorIds() {
            return editorIds;
        }

        public void setEditorIds(Object editorIds) {
            this.editorIds = editorIds;
        }

        public Object getSubsPersonId() {
            return subsPersonId;
        }

        public void setSubsPersonId(Object subsPersonId) {
            this.subsPersonId = subsPersonId;
        }

        public Object getSubReqAreaId() {
            return subReqAreaId;
        }

        public void setSubReqAreaId(Object subReqAreaId) {
            this.subReqAreaId = subReqAreaId;
        }

        public Object getContentIds() {
            return contentIds;
        }

        public void setContentIds(Object contentIds) {
            this.contentIds = contentIds;
        }

        public Object getReporter() {
            return reporter;
        }

        public void setReporter(Object reporter) {
            this.reporter = reporter;
        }

        public Object getEditor() {
            return editor;
        }

        public void setEditor(Object editor) {
            this.editor = editor;
        }

        public Object getPoints() {
            return points;
        }

        public void setPoints(Object points) {
            this.points = points;
        }

        public Object getAnnexFileList() {
            return annexFileList;
        }

        public void setAnnexFileList(Object annexFileList) {
            this.annexFileList = annexFileList;
        }

        public String getNewSpecia() {
            return newSpecia;
        }

        public void setNewSpecia(String newSpecia) {
            this.newSpecia = newSpecia;
        }

        public Object getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(Object auditDate) {
            this.auditDate = auditDate;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(String imRoomId) {
            this.imRoomId = imRoomId;
        }

        public Object getContentType() {
            return contentType;
        }

        public void setContentType(Object contentType) {
            this.contentType = contentType;
        }

        public String getArticleImRoomId() {
            return articleImRoomId;
        }

        public void setArticleImRoomId(String articleImRoomId) {
            this.articleImRoomId = articleImRoomId;
        }

        public Object getTopTime() {
            return topTime;
        }

        public void setTopTime(Object topTime) {
            this.topTime = topTime;
        }

        public Object getOpTime() {
            return opTime;
        }

        public void setOpTime(Object opTime) {
            this.opTime = opTime;
        }

        public Object getParentCreater() {
            return parentCreater;
        }

        public void setParentCreater(Object parentCreater) {
            this.parentCreater = parentCreater;
        }

        public Object getParentCreaterPhoto() {
            return parentCreaterPhoto;
        }

        public void setParentCreaterPhoto(Object parentCreaterPhoto) {
            this.parentCreaterPhoto = parentCreaterPhoto;
        }

        public int getBrotherContentCount() {
            return brotherContentCount;
        }

        public void setBrotherContentCount(int brotherContentCount) {
            this.brotherContentCount = brotherContentCount;
        }

        public int getAgreeByParentCreater() {
            return agreeByParentCreater;
        }

        public void setAgreeByParentCreater(int agreeByParentCreater) {
            this.agreeByParentCreater = agreeByParentCreater;
        }

        public Object getParentCreatByid() {
            return parentCreatByid;
        }

        public void setParentCreatByid(Object parentCreatByid) {
            this.parentCreatByid = parentCreatByid;
        }

        public Object getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(Object parentTitle) {
            this.parentTitle = parentTitle;
        }

        /**
         * Reads hasNext as stored. Nothing here works it out from the list that holds this bean or
         * from any position within it.
         */
        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public Object getContentRelay() {
            return contentRelay;
        }

        public void setContentRelay(Object contentRelay) {
            this.contentRelay = contentRelay;
        }

        public Object getParentTopicId() {
            return parentTopicId;
        }

        public void setParentTopicId(Object parentTopicId) {
            this.parentTopicId = parentTopicId;
        }

        public Object getCoreTopicList() {
            return coreTopicList;
        }

        public void setCoreTopicList(Object coreTopicList) {
            this.coreTopicList = coreTopicList;
        }

        public Object getSeeTime() {
            return seeTime;
        }

        public void setSeeTime(Object seeTime) {
            this.seeTime = seeTime;
        }

        public Object getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(Object isPublish) {
            this.isPublish = isPublish;
        }

        /**
         * Returns only the String form; it is not derived from publishTimeLong.
         */
        public String getPublishTime() {
            return publishTime;
        }

        /**
         * Stores the String without parsing, so any text, well-formed or not, is accepted here,
         * and publishTimeLong is left untouched.
         */
        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public Object getCreateById() {
            return createById;
        }

        public void setCreateById(Object createById) {
            this.createById = createById;
        }

        public Object getCreateUserMobile() {
            return createUserMobile;
        }

        public void setCreateUserMobile(Object createUserMobile) {
            this.createUserMobile = createUserMobile;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsBehavior() {
            return isBehavior;
        }

        public void setIsBehavior(int isBehavior) {
            this.isBehavior = isBehavior;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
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

        public int getFollowedByMe() {
            return followedByMe;
        }

        public void setFollowedByMe(int followedByMe) {
            this.followedByMe = followedByMe;
        }

        public int getTimeLen() {
            return timeLen;
        }

        public void setTimeLen(int timeLen) {
            this.timeLen = timeLen;
        }

        public Object getVideoDirection() {
            return videoDirection;
        }

        public void setVideoDirection(Object videoDirection) {
            this.videoDirection = videoDirection;
        }

        /**
         * Returns the publish time in milliseconds as stored.
         */
        public long getPublishTimeLong() {
            return publishTimeLong;
        }

        /**
         * Stores the long as given, negatives included, and leaves publishTime unchanged.
         */
        public void setPublishTimeLong(long publishTimeLong) {
            this.publishTimeLong = publishTimeLong;
        }

        public Object getOpinion() {
            return opinion;
        }

        public void setOpinion(Object opinion) {
            this.opinion = opinion;
        }

        public Object getContentBehavior() {
            return contentBehavior;
        }

        public void setContentBehavior(Object contentBehavior) {
            this.contentBehavior = contentBehavior;
        }

        public Object getContentBehaviorSimulation() {
            return contentBehaviorSimulation;
        }

        public void setContentBehaviorSimulation(Object contentBehaviorSimulation) {
            this.contentBehaviorSimulation = contentBehaviorSimulation;
        }

        public Object getContentComments() {
            return contentComments;
        }

        public void setContentComments(Object contentComments) {
            this.contentComments = contentComments;
        }

        public Object getContentCommentSimulations() {
            return contentCommentSimulations;
        }

        public void setContentCommentSimulations(Object contentCommentSimulations) {
            this.contentCommentSimulations = contentCommentSimulations;
        }

        public Object getContents() {
            return contents;
        }

        public void setContents(Object contents) {
            this.contents = contents;
        }

        public Object getAdvertisements() {
            return advertisements;
        }

        public void setAdvertisements(Object advertisements) {
            this.advertisements = advertisements;
        }

        public Object getUserType() {
            return userType;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public Object getProvider() {
            return provider;
        }

        public void setProvider(Object provider) {
            this.provider = provider;
        }

        public Object getProviderPhone() {
            return providerPhone;
        }

        public void setProviderPhone(Object providerPhone) {
            this.providerPhone = providerPhone;
        }

        public int getIsAgreeByMe() {
            return isAgreeByMe;
        }

        public void setIsAgreeByMe(int isAgreeByMe) {
            this.isAgreeByMe = isAgreeByMe;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubContentCount() {
            return subContentCount;
        }

        public void setSubContentCount(int subContentCount) {
            this.subContentCount = subContentCount;
        }

        public Object getIdentifyInfo() {
            return identifyInfo;
        }

        public void setIdentifyInfo(Object identifyInfo) {
            this.identifyInfo = identifyInfo;
        }

        public Object getRegisterType() {
            return registerType;
        }

        public void setRegisterType(Object registerType) {
            this.registerType = registerType;
        }

        public Object getSeeId() {
            return seeId;
        }

        public void setSeeId(Object seeId) {
            this.seeId = seeId;
        }

        public Object getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Object deviceType) {
            this.deviceType = deviceType;
        }

        public Object getRelatedContent() {
            return relatedContent;
        }

        public void setRelatedContent(Object relatedContent) {
            this.relatedContent = relatedContent;
        }

        public int getHorizontal() {
            return horizontal;
        }

        public void setHorizontal(int horizontal) {
            this.horizontal = horizontal;
        }

        public Object getReplayList() {
            return replayList;
        }

        public void setReplayList(Object replayList) {
            this.replayList = replayList;
        }

        public int getModality() {
            return modality;
        }

        public void setModality(int modality) {
            this.modality = modality;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public int getLiveClickCount() {
            return liveClickCount;
        }

        public void setLiveClickCount(int liveClickCount) {
            this.liveClickCount = liveClickCount;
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

        public Object getSpecialType() {
            return specialType;
        }

        public void setSpecialType(Object specialType) {
            this.specialType = specialType;
        }

        public Object getSpecialTypeArticle() {
            return specialTypeArticle;
        }

        public void setSpecialTypeArticle(Object specialTypeArticle) {
            this.specialTypeArticle = specialTypeArticle;
        }

        public Object getSpecialIds() {
            return specialIds;
        }

        public void setSpecialIds(Object specialIds) {
            this.specialIds = specialIds;
        }

        public Object getTagId() {
            return tagId;
        }

        public void setTagId(Object tagId) {
            this.tagId = tagId;
        }

        public Object getTags() {
            return tags;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        /**
         * Returns the stored long, which is 0 when setLiveStartTime was never called.
         */
        public long getLiveStartTime() {
            return liveStartTime;
        }

        /**
         * Accepts any long without checking it against liveStatus or publishTimeLong.
         */
        public void setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public Object getSlogan() {
            return slogan;
        }

        public void setSlogan(Object slogan) {
            this.slogan = slogan;
        }

        public boolean isRemote() {
            return remote;
        }

        public void setRemote(boolean remote) {
            this.remote = remote;
        }

        public int getNewsHeight() {
            return newsHeight;
        }

        public void setNewsHeight(int newsHeight) {
            this.newsHeight = newsHeight;
        }

        public int getIsSyncFusion() {
            return isSyncFusion;
        }

        public void setIsSyncFusion(int isSyncFusion) {
            this.isSyncFusion = isSyncFusion;
        }

        public Object getNoticeInterfaceType() {
            return noticeInterfaceType;
        }

        public void setNoticeInterfaceType(Object noticeInterfaceType) {
            this.noticeInterfaceType = noticeInterfaceType;
        }

        public Object getNoticeH5Addr() {
            return noticeH5Addr;
        }

        public void setNoticeH5Addr(Object noticeH5Addr) {
            this.noticeH5Addr = noticeH5Addr;
        }

        public Object getNoticeVideoAddr() {
            return noticeVideoAddr;
        }

        public void setNoticeVideoAddr(Object noticeVideoAddr) {
            this.noticeVideoAddr = noticeVideoAddr;
        }

        public Object getNoticeCoverAddr() {
            return noticeCoverAddr;
        }

        public void setNoticeCoverAddr(Object noticeCoverAddr) {
            this.noticeCoverAddr = noticeCoverAddr;
        }

        public Object getLiveBackUrl() {
            return liveBackUrl;
        }

        public void setLiveBackUrl(Object liveBackUrl) {
            this.liveBackUrl = liveBackUrl;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public Object getSmallPrograms() {
            return smallPrograms;
        }

        public void setSmallPrograms(Object smallPrograms) {
            this.smallPrograms = smallPrograms;
        }

        public Object getKoAdsJsonObject() {
            return koAdsJsonObject;
        }

        public void setKoAdsJsonObject(Object koAdsJsonObject) {
            this.koAdsJsonObject = koAdsJsonObject;
        }

        public Object getCreateByName() {
            return createByName;
        }

        public void setCreateByName(Object createByName) {
            this.createByName = createByName;
        }

        public Object getCircleId() {
            return circleId;
        }

        public void setCircleId(Object circleId) {
            this.circleId = circleId;
        }

        public Object getCircle() {
            return circle;
        }

        public void setCircle(Object circle) {
            this.circle = circle;
        }

        public Object getIsCircle() {
            return isCircle;
        }

        public void setIsCircle(Object isCircle) {
            this.isCircle = isCircle;
        }

        public Object getIfPublishHome() {
            return ifPublishHome;
        }

        public void setIfPublishHome(Object ifPublishHome) {
            this.ifPublishHome = ifPublishHome;
        }

        public Object getIsApplyChain() {
            return isApplyChain;
        }

        public void setIsApplyChain(Object isApplyChain) {
            this.isApplyChain = isApplyChain;
        }

        public Object getChainJson() {
            return chainJson;
        }

        public void setChainJson(Object chainJson) {
            this.chainJson = chainJson;
        }

        public Object getApplyChainStatus() {
            return applyChainStatus;
        }

        public void setApplyChainStatus(Object applyChainStatus) {
            this.applyChainStatus = applyChainStatus;
        }

        public Object getContentTags() {
            return contentTags;
        }

        public void setContentTags(Object contentTags) {
            this.contentTags = contentTags;
        }

        public Object getContentTagsArray() {
            return contentTagsArray;
        }

        public void setContentTagsArray(Object contentTagsArray) {
            this.contentTagsArray = contentTagsArray;
        }

        public Object getHotIndex() {
            return hotIndex;
        }

        public void setHotIndex(Object hotIndex) {
            this.hotIndex = hotIndex;
        }

        /**
         * Returns only the stored flag; it does not inspect titleFilePath or any other field.
         */
        public boolean isFilePathNotNull() {
            return filePathNotNull;
        }

        public void setFilePathNotNull(boolean filePathNotNull) {
            this.filePathNotNull = filePathNotNull;
        }

        public int getTestFlag() {
            return testFlag;
        }

        public void setTestFlag(int testFlag) {
            this.testFlag = testFlag;
        }

        /**
         * Returns the stored list itself, not a copy, or null when the list was never set.
         */
        public List<?> getReporterList() {
            return reporterList;
        }

        /**
         * Keeps the caller's list reference. The wildcard lets any List be passed, for example a
         * List<String>, and later reads cannot recover the element type without casting.
         */
        public void setReporterList(List<?> reporterList) {
            this.reporterList = reporterList;
        }

        public List<?> getRelayUserList() {
            return relayUserList;
        }

        /**
         * Shares the list the same way setReporterList does: the caller's list is kept, not
         * copied.
         */
        public void setRelayUserList(List<?> relayUserList) {
            this.relayUserList = relayUserList;
        }

        public List<?> getAudioList() {
            return audioList;
        }

        /**
         * Stores the given list reference for audioList. It is kept apart from audioInfo and
         * audioNum, which are separate Object fields that no setter links to this one.
         */
        public void setAudioList(List<?> audioList) {
            this.audioList = audioList;
        }

    }
}
