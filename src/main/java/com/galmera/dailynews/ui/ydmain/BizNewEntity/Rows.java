/*
 * Models one entry of the app's home and news lists as a mutable bean. Article, video, live-room,
 * vote, person, circle and column data sit side by side as optional fields, set and read through
 * plain accessors. getItemType returns fileType, so that field decides the item type the row
 * reports through HomeMultiItemEntity. A few getters work out their result: three media-path
 * getters add a fixed server prefix to relative paths and store it, three outside-system getters
 * turn empty values into an empty string, and getContentBehavior supplies a fresh object when none
 * is set. Nested beans hold correction, circle, tag and recommended-column data.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.entity.CloudBean;
import com.galmera.dailynews.entity.ProductBean;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Because Rows implements Serializable, Java serialization writes every non-static field, and none
 * here is transient. Each object reachable through them, such as the bean lists, the nested
 * CircleBean or KoAds and the other entity types, must be serializable too, or writing a row fails
 * with NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the
 * class shape. Adding or removing members therefore makes rows serialized before the change
 * unreadable afterwards.
 */
public class Rows implements HomeMultiItemEntity,Serializable {

    private String    actyStateName;
    private String    hotNum;       //直播-显示看过的人数
    /**
     * Primitive, so a row that never receives a value reads 0 here, which its own comment gives as
     * the not-liked state. followedByMe further down behaves the same way.
     */
    private int    hotType;     //直播-当前志愿者点赞状态（1：赞，0：未赞）
    private int    hotRanking;   //直播关注之后的显示热力值
    private String    sevenDays;    //7天访问
    private int    isAgreeByMe; //点赞
    private int    agreeCount;  //文章点赞(稿件类型点赞)
    /**
     * Read and written through isReaded() and setReaded(), which drop the "is" from the field
     * name. The flag takes part in equals and hashCode, so once a row is marked as read it no
     * longer equals a copy that is still unread, and its hash changes.
     */
    private boolean isReaded;  //文章浏览过
    private int    viewingNumber;
    private int    disThumbsUpNumber;
    private int    commentNumber;
    private int    followNumber;
    private int    thumbsUpNumber;
    private String liveUnitType;//直播-所属部门（文章作者）
    private String liveUnit;    //直播-所属部门
    private String coverUrl;//直播预览图，分享时图片
    /**
     * m3u8Url, flvUrl, rtmpUrl, pushUrl and coverUrl are stored and returned exactly as set. The
     * media-server prefix applies only to titleFilePath, dataSourceIcon and videoCover, so a
     * relative value in any of these fields stays relative.
     */
    private String m3u8Url; //直播视频URL
    private String flvUrl;
    private String rtmpUrl;
    private String pushUrl;
    private String roomId;
    private String briefIntroduction;
    /**
     * Left out of equals, hashCode and toString, like every list field here except
     * titlefilepathJson, likeNames and relayUserList. Rows that differ only in their audio lists
     * therefore compare equal.
     */
    private List<String> audioList;
    private int    liveFrequency;
    private String isLive;
    private String createUserPhoto;
    private String createUser;
    private String isHot;
    private String identifyInfo;//身份信息
    private int     timeLen;
    /**
     * likes, commtents and transponds are separate counters from likeNo and commentNo below, and
     * from thumbsUpNumber, commentNumber and agreeCount above. Each setter writes exactly one
     * field, so updating a like count in one place leaves the other like counters as they were.
     */
    private int     likes;//点赞
    private int     commtents;//评论
    private int     transponds;//分享
    /**
     * userId, publishUserId, currentUserId and createById are four independent String fields.
     * Nothing in this class fills one from another, so each must be set on its own.
     */
    private String  userId;
    private String  publishUserId;
    private int     commentNo;
    private int     likeNo;
    private String  userName;
    private String  liveDate;
    /**
     * Stored as given. Nothing in this class derives it from titlefilepath, titleFilePath or
     * titlefilepathJson, so it matches those fields only if the code that fills them also sets
     * this flag.
     */
    private boolean filePathNotNull;
    private String  groupId;
    /**
     * titlefilepath differs from titleFilePath only in letter case, but the two are separate
     * fields with separate accessors. getTitleFilePath adds the media-server prefix, while
     * getTitlefilepath returns this value unchanged.
     */
    private String  titlefilepath;
    private String  onlyUser;
    private List<String> titlefilepathJson;//图文投稿推荐缩略图
    private String  originId;
    private String  operationType;
    private String  cover;
    private String  currentUserId;
    private List<String> likeNames;
    private String       headImgUrl;
    /**
     * videoCoverUrl is stored and returned as set. It is a different field from videoCover, whose
     * getter adds the media-server prefix, so the same relative path gives different results
     * through the two getters.
     */
    private String       videoCoverUrl;//视频稿件类型预览图
    private String       videoUrl;//视频稿件
    private int          hasLiked;//发起人得到的点赞数
    private int          fromIndex;//通过分享的链接到登录之后处理未读消息的下标
    private int          pageSize;
    private String    parentContentId; //通过投票获取的数据详情id
    private String    parentCreaterPhoto;
    private int    followedByMe; //志愿者关注点赞状态（1：赞，0：未赞）
    /**
     * Public and also reachable through getNum and setNum, so code may assign it directly. As a
     * boxed Integer it can be null. equals compares it with Objects.equals, so two rows that both
     * hold null count as equal on this field.
     */
    public Integer num;
    private String registerType; //志愿者注册类型
    private int subContentCount;//合成视频数量
    /**
     * Starts at 10, which is none of the codes listed beside it, so a row whose liveType was never
     * set is distinct from every listed kind. Calling setLiveType(0) switches it to the first
     * listed code. The field is compared in equals and hashed in hashCode.
     */
    private int liveType = 10;//0-安全生产,1-防汛救灾,2-会议,3-节目,要闻,5-直播回放
    private int modality;//直播形式：0-视频,1-音频,2-图文
    private int liveClickCount;//直播点击率
    private String liveSource;//直播来源
    private long liveStartTime;//直播开始时间
    private String imRoomId;//直播聊天群（im群组id）
    private String articleImRoomId;//原稿聊天群（im群组id）
    /**
     * Kept as a String even though its codes are digits. A check against the listed codes must
     * compare text such as "3", not the number 3.
     */
    private String showLimit;//志愿者权限：0、1、2-审核,3-直播管理,4-选题组管理,5-值班长
    //志愿者首页 关注点赞转发评论按钮是否显示
    private int isComment = 0;
    /**
     * isComment just above and these three flags all start at 0 and are compared in equals and
     * hashCode. Switching whether a button is shown therefore changes the row's equality and its
     * hash.
     */
    private int isShare = 0;
    private int isConnection = 0;
    private int isAgree = 0;
    private int imgNum=0;

    private int brotherContentCount=0;//相关阅读数量

    private List<ProductBean> listProduct;//首页-农情播报
    /**
     * Holds a static nested CircleBean, which keeps no reference back to this row. It is left out
     * of equals, hashCode and toString, so two rows that differ only in their circle compare
     * equal.
     */
    private CircleBean circle;
    private String knockbonus; //异常件状态 0 没有异常 1 漂移 2 异常
    private String isSuperPlayer; //超级播放器标识  超级播放器 = 1
    private String koExamineStatus;//纠错审核状态
    private String koExamineStatusName;//纠错审核状态name
    /**
     * An inner KoAds instance, which has its own koExamineStatus and koExamineStatusName. Those
     * values and the same-named fields on Rows are separate, and nothing here copies one to the
     * other. The object plays no part in equals, hashCode or toString.
     */
    private KoAds koAdsJsonObject;//纠错对象
    /**
     * recommendComulnList and tagConfigList hold nested beans whose getItemType returns their own
     * itemType field, so either list can supply items of mixed types. Neither list affects this
     * row's equality.
     */
    private List<RecommendComulnListBean> recommendComulnList; //推荐专栏
    private List<TagConfigListBean> tagConfigList;//标签配置
    private String smallProgramId;//小程序id 由后台统一给予。app获取后自定义实现。
    /**
     * columName is spelled with a single n and is a different field from columnName further down.
     * getColumName reads this one and getColumnName reads the other. Only columnName is compared
     * in equals.
     */
    private String columName;//首页排行榜默认栏目名
    private String liveBackUrl;//直播间回放
    private String backUrl;//回看

    /**
     * None of the person fields that follow, and neither personPositionId nor personPositionName
     * declared further down, takes part in equals, hashCode or toString.
     */
    private String personId;//人物
    private String personName;//人物
    private String personPhoto;
    private String personRemarks;
    private String personGender;
    private String position;

    //前后台交互参数
    private String noticeInterfaceType;//通知类型：0：未开播，1：已开播，2：已结播
    /**
     * An int that defaults to 0. noticeInterfaceType above carries related states as a String, and
     * the two are stored independently with nothing here keeping them aligned. liveStatus is not
     * part of equals.
     */
    private int liveStatus=0;//直播-直播状态：0：未开播，1：直播中，2：直播间结束，3：直播回放
    private String noticeH5Addr;//h5路径
    private String noticeVideoAddr;//视频路径
    private String noticeCoverAddr;//视频封面。
    private String logUrl;
    /**
     * Holds nested Rows. equals, hashCode and toString skip this list, as they skip showList, so a
     * row that reaches itself through these lists does not send those methods into endless
     * recursion. Java serialization handles such cycles on its own.
     */
    private List<Rows> list_person;

    private  String slogan;
    private AdvetiseContent advetiseContent;//广告页面的广告

    //全屏播放搜素列表
    private  boolean model;//用来判断列表是否发生变化   false表示未发生变化   true表示发生变化

    private List<TagEntity.TagBean> list_person_tag; // 心星值 参政议政 参政议政

    private List<AuthorBean> authorBeanList;
    private List<LiveBean> liveBean;
    private List<ShowUserBean> showUserList;//投票活动首页用户信息列表
    private List<ColumBean> banner;//投票活动首页轮播图数据
    private List<CloudBean> cloudHotList;
    private List<ColumBean> infoButton;//投票活动首页常用信息栏目集
    private List<ColumBean> serviceButton;//投票活动首页服务栏目集
    /**
     * Nested Rows, like list_person. They are not compared or printed by the enclosing row, so
     * changes inside these child rows never alter the parent's equality or hash.
     */
    private List<Rows> showList;
    //互动操作实体
    private ContentRelayEntity contentRelay;
    /**
     * Reached through getTwoSlidesVoteBean and setTwoSlidesVoteBean, which are not named after the
     * field. The field itself is still called voteBean.
     */
    private TwoSlidesVoteBean  voteBean;
    private PolicyTelevisionBean.ListBean policyTelevision;

    private boolean tvDemandList;
    private String contentType;
    private String seeId;
    private List<RelayUserList> relayUserList;
    /**
     * isCheck and isCheckCollection are the first fields equals compares, and both are hashed.
     * Toggling a selection therefore changes the row's hash. A row used as a HashMap key or
     * HashSet element while it is toggled can no longer be found by lookup.
     */
    private boolean isCheck=false;
    private boolean isCheckCollection;//是否处于多选状态下（稿件收藏管理）
    // 机构号
    private String createById;
    private String areaId;
    private String centerId;
    private int isPublish=0;//是否发送(1发送，0或其他不发送)
    private int isBehavior=0;//点击量
    private int isCollection=0;//收藏量
    /**
     * May be null. getContentBehavior hides a null by returning a new object. equals, hashCode and
     * toString read this field directly, so they still see the null.
     */
    private ContentBehavior contentBehavior;
    private ContentBehaviorSimulation contentBehaviorSimulation;
    private String contentComments;
    private String contentCommentSimulations;
    /**
     * contents is a separate field from content. Both are compared in equals. contentComments and
     * contentCommentSimulations are plain Strings, not lists.
     */
    private String contents;
    private String userType;
    /**
     * opTime and seeTime, like createDate, publishTime and topTime, are kept as the Strings
     * received and never parsed here. liveStartTime, in contrast, is a long.
     */
    private String opTime;
    private String seeTime;

    private String contentNetLink;

    /**
     * Declared as Object, so the getter gives no element type. Callers must check and cast the
     * runtime type of whatever was stored before using it.
     */
    private Object contentList;

    private String createByName;
    /**
     * Defaults to the text "0", so a newly built row returns "0" from getType rather than null,
     * until setType stores something else. The field is compared in equals.
     */
    private String type = "0";//列表切换
    private int localNewsType = 0;//本地视点
    private String specialType;

    /**
     * Like every list getter in this class, it returns the stored list itself, not a copy. Adding
     * or removing elements through the result changes this row, and null is returned when no list
     * was set. The backing field is declared just below.
     */
    public List<CzNewsBean> getCzNewsBeanList() {
        return czNewsBeanList;
    }

    public void setCzNewsBeanList(List<CzNewsBean> czNewsBeanList) {
        this.czNewsBeanList = czNewsBeanList;
    }

    private List<CzNewsBean> czNewsBeanList;

    public PolicyTelevisionBean.ListBean getPolicyTelevision() {
        return policyTelevision;
    }

    public void setPolicyTelevision(PolicyTelevisionBean.ListBean policyTelevision) {
        this.policyTelevision = policyTelevision;
    }

    public boolean isTvDemandList() {
        return tvDemandList;
    }

    public void setTvDemandList(boolean tvDemandList) {
        this.tvDemandList = tvDemandList;
    }

    public TwoSlidesVoteBean getTwoSlidesVoteBean() {
        return voteBean;
    }

    public void setTwoSlidesVoteBean(TwoSlidesVoteBean slidesVoteBean) {
        this.voteBean = slidesVoteBean;
    }

    /**
     * Holds its flag as text, so a check must compare with "1" rather than a number. It is outside
     * equals and hashCode.
     */
    private String ifReward;//图片带图是否可以打赏0否1是
    private String imgUrl;
    private String viewType;
    private String opinion;//农情播报几点是什么
    private String isApplyChain;//是否上链
    private String applyChainStatus;//上链状态

    public String getIfReward() {
        return ifReward;
    }

    public void setIfReward(String ifReward) {
        this.ifReward = ifReward;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getIsApplyChain() {
        return isApplyChain;
    }

    public void setIsApplyChain(String isApplyChain) {
        this.isApplyChain = isApplyChain;
    }

    public String getApplyChainStatus() {
        return applyChainStatus;
    }

    public void setApplyChainStatus(String applyChainStatus) {
        this.applyChainStatus = applyChainStatus;
    }

    public List<LiveBean> getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(List<LiveBean> liveBean) {
        this.liveBean = liveBean;
    }

    public List<ProductBean> getListProduct() {
        return listProduct;
    }

    public void setListProduct(List<ProductBean> listProduct) {
        this.listProduct = listProduct;
    }

    public List<AuthorBean> getAuthorBeanList() {
        return authorBeanList;
    }

    public void setAuthorBeanList(List<AuthorBean> authorBeanList) {
        this.authorBeanList = authorBeanList;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public Object getContentList() {
        return contentList;
    }

    public void setContentList(Object contentList) {
        this.contentList = contentList;
    }

    /**
     * Of these four fields, only the three outside-system ones have getters that never return
     * null. thirdpartyId is returned as stored. The same-named fields inside TagConfigListBean
     * have plain getters that can return null.
     */
    private String outsideSystemAreaId;//面向用户的系统区域ID
    private String outsideSystemUrl;//面向用户的系统存储路径
    private String outsideSystemUserId;//面向用户的系统用户ID
    private String thirdpartyId;//业务系统用户id

    /**
     * Returns an empty string instead of the stored value whenever StringUtils.isEmpty reports
     * that value as empty. A null field therefore reads as "", while a stored "A1" reads as "A1".
     * The field itself is never rewritten, so storing null later is still possible.
     */
    public String getOutsideSystemAreaId() {
        return StringUtils.isEmpty(outsideSystemAreaId)?"":outsideSystemAreaId;
    }

    public void setOutsideSystemAreaId(String outsideSystemAreaId) {
        this.outsideSystemAreaId = outsideSystemAreaId;
    }

    /**
     * Uses the same empty-to-empty-string rule as getOutsideSystemAreaId, and
     * getOutsideSystemUserId below does the same.
     */
    public String getOutsideSystemUrl() {
        return StringUtils.isEmpty(outsideSystemUrl)?"":outsideSystemUrl;
    }

    public void setOutsideSystemUrl(String outsideSystemUrl) {
        this.outsideSystemUrl = outsideSystemUrl;
    }

    public String getOutsideSystemUserId() {
        return StringUtils.isEmpty(outsideSystemUserId)?"":outsideSystemUserId;
    }

    public void setOutsideSystemUserId(String outsideSystemUserId) {
        this.outsideSystemUserId = outsideSystemUserId;
    }

    public List<TagEntity.TagBean> getList_person_tag() {
        return list_person_tag;
    }

    public void setList_person_tag(List<TagEntity.TagBean> list_person_tag) {
        this.list_person_tag = list_person_tag;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns the boxed value, which may be null. Assigning the result to an int unboxes it and
     * throws NullPointerException when it is null, so check for null before unboxing.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public void setPersonPhoto(String personPhoto) {
        this.personPhoto = personPhoto;
    }

    public String getPersonRemarks() {
        return personRemarks;
    }

    public void setPersonRemarks(String personRemarks) {
        this.personRemarks = personRemarks;
    }

    public String getPersonGender() {
        return personGender;
    }

    public void setPersonGender(String personGender) {
        this.personGender = personGender;
    }

    public List<Rows> getList_person() {
        return list_person;
    }

    public void setList_person(List<Rows> list_person) {
        this.list_person = list_person;
    }

    private String personPositionId;//人物职位id

    public String getPersonPositionId() {
        return personPositionId;
    }

    public void setPersonPositionId(String personPositionId) {
        this.personPositionId = personPositionId;
    }

    public String getPersonPositionName() {
        return personPositionName;
    }

    public void setPersonPositionName(String personPositionName) {
        this.personPositionName = personPositionName;
    }

    private String personPositionName;//人物职位name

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

    public int getLiveClickCount() {
        return liveClickCount;
    }

    public void setLiveClickCount(int liveClickCount) {
        this.liveClickCount = liveClickCount;
    }

    public String getNoticeInterfaceType() {
        return noticeInterfaceType;
    }

    public void setNoticeInterfaceType(String noticeInterfaceType) {
        this.noticeInterfaceType = noticeInterfaceType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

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

    public String getLiveBackUrl() {
        return liveBackUrl;
    }

    public void setLiveBackUrl(String liveBackUrl) {
        this.liveBackUrl = liveBackUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    private int fansCount;
    /**
     * A long that reads 0 when it was never set, so a caller cannot tell an unset start time from
     * a stored 0. The field is not part of equals.
     */
    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<String> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<String> audioList) {
        this.audioList = audioList;
    }

    public String getKnockbonus() {
        return knockbonus;
    }

    public void setKnockbonus(String knockbonus) {
        this.knockbonus = knockbonus;
    }

    /**
     * Named like a boolean accessor but returns the stored String, so callers compare its text,
     * such as "1", instead of testing a boolean.
     */
    public String isSuperPlayer() {
        return isSuperPlayer;
    }

    public void setSuperPlayer(String superPlayer) {
        isSuperPlayer = superPlayer;
    }

    public String getKoExamineStatus() {
        return koExamineStatus;
    }

    public void setKoExamineStatus(String koExamineStatus) {
        this.koExamineStatus = koExamineStatus;
    }

    public String getKoExamineStatusName() {
        return koExamineStatusName;
    }

    public void setKoExamineStatusName(String koExamineStatusName) {
        this.koExamineStatusName = koExamineStatusName;
    }

    public KoAds getKoAdsJsonObject() {
        return koAdsJsonObject;
    }

    public void setKoAdsJsonObject(KoAds koAdsJsonObject) {
        this.koAdsJsonObject = koAdsJsonObject;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public String getSmallProgramId() {
        return smallProgramId;
    }

    public void setSmallProgramId(String smallProgramId) {
        this.smallProgramId = smallProgramId;
    }

    public String getColumName() {
        return columName;
    }

    public void setColumName(String columName) {
        this.columName = columName;
    }

    public List<ColumBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ColumBean> banner) {
        this.banner = banner;
    }

    public List<ColumBean> getInfoButton() {
        return infoButton;
    }

    public void setInfoButton(List<ColumBean> infoButton) {
        this.infoButton = infoButton;
    }

    public List<ColumBean> getServiceButton() {
        return serviceButton;
    }

    public void setServiceButton(List<ColumBean> serviceButton) {
        this.serviceButton = serviceButton;
    }





    public List<ShowUserBean> getShowUserList() {
        return showUserList;
    }

    public void setShowUserList(List<ShowUserBean> showUserList) {
        this.showUserList = showUserList;
    }


    public List<CloudBean> getCloudHotList() {
        return cloudHotList;
    }

    public void setCloudHotList(List<CloudBean> cloudHotList) {
        this.cloudHotList = cloudHotList;
    }




    public List<Rows> getShowList() {
        return showList;
    }

    public void setShowList(List<Rows> showList) {
        this.showList = showList;
    }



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

    public boolean isCheckCollection() {
        return isCheckCollection;
    }

    public void setCheckCollection(boolean checkCollection) {
        isCheckCollection = checkCollection;
    }

    public boolean isCheck() {
        return isCheck;
    }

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

    private int qaNumber;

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

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getHotType() {
        return hotType;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public String getHotNum() {
        return hotNum;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    private String week;//周一,周二

    public int getFollowedByMe() {
        return followedByMe;
    }

    /**
     * Stores the argument, named followed_by_me, unchanged. Because the field is compared in
     * equals, changing the follow state changes the row's equality.
     */
    public void setFollowedByMe(int followed_by_me) {
        this.followedByMe = followed_by_me;
    }

    public String getParentContentId() {
        return parentContentId;
    }

    /**
     * The parameter named content_id is stored as parentContentId, not in any field called content
     * or id.
     */
    public void setParentContentId(String content_id) {
        this.parentContentId = content_id;
    }
    public String getThirdpartyId() {
        return thirdpartyId;
    }

    public void setThirdpartyId(String thirdpartyId) {
        this.thirdpartyId = thirdpartyId;
    }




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

    public int getHotRanking() {
        return hotRanking;
    }

    public void setHotRanking(int hotRanking) {
        this.hotRanking = hotRanking;
    }

    public String getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(String sevenDays) {
        this.sevenDays = sevenDays;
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

    /**
     * The argument, named acty_state_name, is stored in actyStateName exactly as passed.
     */
    public void setActyStateName(String acty_state_name) {
        this.actyStateName = acty_state_name;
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
     * isNewRecordColum has two accessor pairs: isNewRecordColum with setNewRecordColum here, and
     * getIsNewRecordColum with setIsNewRecordColum further down. Both pairs read and write the
     * same field, so they cannot disagree, and a change through either one affects equals and
     * hashCode.
     */
    public boolean isNewRecordColum() {
        return isNewRecordColum;
    }

    public void setNewRecordColum(boolean newRecordColum) {
        isNewRecordColum = newRecordColum;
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
     * id is compared in equals, but it does not decide equality on its own. Two rows with the same
     * id still differ when, for example, their like counts or selection flags differ.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String    id;
    private boolean   isNewRecordColum;

    /**
     * A second setter for the same field that setNewRecordColum writes.
     */
    public void setIsNewRecordColum(boolean isNewRecordColum) {
        this.isNewRecordColum = isNewRecordColum;
    }

    public boolean getIsNewRecordColum() {
        return isNewRecordColum;
    }

    public void setRemarks(String Remarks) {
        this.remarks = Remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    private String remarks;//备注

    public void setCreateDate(String CreateDate) {
        this.createDate = CreateDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    private String createDate;//新闻列表创建时间

    public void setUpdateDate(String UpdateDate) {
        this.updateDate = UpdateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    private String updateDate;

    public void setTitle(String Title) {
        this.title = Title;
    }

    public String getTitle() {
        return title;
    }

    private String title;//新闻标题

    public void setTitleFilePath(String TitleFilePath) {
        this.titleFilePath = TitleFilePath;
    }

    /**
     * Turns a relative cover path into a full address on the fixed media server. For example, a
     * stored "img/a.jpg" is returned as the server prefix followed by "img/a.jpg", and that string
     * replaces the field. Of two rows built from the same data, the one whose cover has been read
     * through this getter no longer equals the other.
     */
    public String getTitleFilePath() {
        if (!TextUtils.isEmpty(titleFilePath) && !titleFilePath.startsWith("http")) {
            // Writes the prefixed value back into the field, which stops a second call from adding
            // the prefix again, because the stored value now starts with "https". equals, hashCode
            // and toString read the field directly, so they see the prefixed form only after this
            // getter has run.
            titleFilePath = "https://news-media.example:8073/" + titleFilePath;
        }
        return titleFilePath;
    }

    private String titleFilePath;//封面图片

    public void setColumnType(String ColumnType) {
        this.columnType = ColumnType;
    }

    public String getColumnType() {
        return columnType;
    }

    private String columnType;

    public void setColumnId(String ColumnId) {
        this.columnId = ColumnId;
    }

    public String getColumnId() {
        return columnId;
    }

    private String columnId;

    public void setColumnName(String ColumName) {
        this.columnName = ColumName;
    }

    public String getColumnName() {
        return columnName;
    }

    private String columnName;//栏目
    private String parentTitle;//投票原稿标题

    public void setRecommendKey(String RecommendKey) {
        this.recommendKey = RecommendKey;
    }

    public String getRecommendKey() {
        return recommendKey;
    }

    private String recommendKey;

    public void setRecommendCount(String RecommendCount) {
        this.recommendCount = RecommendCount;
    }

    public String getRecommendCount() {
        return recommendCount;
    }

    private String recommendCount;

    public void setIsAdvertisement(String IsAdvertisement) {
        this.isAdvertisement = IsAdvertisement;
    }

    public String getIsAdvertisement() {
        return isAdvertisement;
    }

    private String isAdvertisement;

    public void setAdvertisementCount(String AdvertisementCount) {
        this.advertisementCount = AdvertisementCount;
    }

    public String getAdvertisementCount() {
        return advertisementCount;
    }

    private String advertisementCount;

    public void setIsTop(String IsTop) {
        this.isTop = IsTop;
    }

    public String getIsTop() {
        return isTop;
    }


    private String isTop;

    public void setUrl(String Url) {
        this.url = Url;
    }

    public String getUrl() {
        return url;
    }

    private String url;


    /**
     * Returned by getItemType, so it selects the item type this row reports. It reads 0 until set
     * and is compared in equals and hashCode.
     */
    private int fileType;

    /**
     * Stores the argument, named recorder, as fileType, which also changes what getItemType
     * returns.
     */
    public void setFileType(int recorder) {
        this.fileType = recorder;
    }

    public int getFileType() {
        return fileType;
    }

    public void setDataSource(String DataSource) {
        this.dataSource = DataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    private String dataSource;

    public void setDataSourceIcon(String DataSourceIcon) {
        this.dataSourceIcon = DataSourceIcon;
    }

    /**
     * Applies the same rule as getTitleFilePath to the source icon. A non-empty value that does
     * not start with "http" gets the media-server prefix once and is stored back. Null, "" and
     * values starting with "http" are returned as stored.
     */
    public String getDataSourceIcon() {
        if (!TextUtils.isEmpty(dataSourceIcon) && !dataSourceIcon.startsWith("http")) {
            dataSourceIcon = "https://news-media.example:8073/" + dataSourceIcon;
        }
        return dataSourceIcon;
    }

    private String dataSourceIcon;

    public void setVideoCover(String VideoCover) {
        this.videoCover = VideoCover;
    }

    /**
     * Uses the same prefix-and-store rule as getTitleFilePath, for the video cover. A relative
     * "v/c.png" becomes the prefix plus "v/c.png" on the first call, and later calls return that
     * stored string unchanged.
     */
    public String getVideoCover() {
        if (!TextUtils.isEmpty(videoCover) && !videoCover.startsWith("http")) {
            videoCover = "https://news-media.example:8073/" + videoCover;
        }
        return videoCover;
    }

    private String videoCover;

    public void setTopTime(String TopTime) {
        this.topTime = TopTime;
    }

    public String getTopTime() {
        return topTime;
    }

    private String topTime;


    public void setIsPublish(int IsPublish) {
        this.isPublish = IsPublish;
    }

    public int getIsPublish() {
        return isPublish;
    }


    public void setPublishTime(String PublishTime) {
        this.publishTime = PublishTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    private String publishTime;

    public void setCreateById(String CreateById) {
        this.createById = CreateById;
    }

    public String getCreateById() {
        return createById;
    }


    public void setContent(String Content) {
        this.content = Content;
    }

    public String getContent() {
        return content;
    }

    private String content;

    public String getContentNetLink() {
        return contentNetLink;
    }

    public void setContentNetLink(String contentNetLink) {
        this.contentNetLink = contentNetLink;
    }


    /**
     * The argument, named ontentBehavior, is an int that is stored in isBehavior. It has no link
     * to the contentBehavior object field.
     */
    public void setIsBehavior(int ontentBehavior) {
        this.isBehavior = ontentBehavior;
    }

    public int getIsBehavior() {
        return isBehavior;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setContentBehavior(ContentBehavior ontentBehavior) {
        this.contentBehavior = ontentBehavior;
    }

    /**
     * Never returns null. When no behavior is stored, each call builds and returns a new
     * ContentBehavior without saving it, so two calls give two different objects and changes made
     * to either are lost. Use setContentBehavior to attach an object that stays on the row.
     */
    public ContentBehavior getContentBehavior() {
        return contentBehavior == null ? new ContentBehavior() : contentBehavior;
    }

    public void setContentBehaviorSimulation(ContentBehaviorSimulation onBehaviorSimulation) {
        this.contentBehaviorSimulation = onBehaviorSimulation;
    }

    /**
     * Unlike getContentBehavior, this returns the stored value as it is, which may be null.
     */
    public ContentBehaviorSimulation getContentBehaviorSimulation() {
        return contentBehaviorSimulation;
    }

    public void setContentComments(String entComments) {
        this.contentComments = entComments;
    }

    public String getContentComments() {
        return contentComments;
    }

    public void setContentCommentSimulations(String ommentSimulations) {
        this.contentCommentSimulations = ommentSimulations;
    }

    public String getContentCommentSimulations() {
        return contentCommentSimulations;
    }

    public void setContents(String conTents) {
        this.contents = conTents;
    }

    public String getContents() {
        return contents;
    }

    public void setUserType(String UserType) {
        this.userType = UserType;
    }

    public String getUserType() {
        return userType;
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

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Reports fileType as this row's item type for HomeMultiItemEntity. A row whose fileType is 3
     * returns 3, and a row whose fileType was never set returns 0.
     */
    @Override
    public int getItemType() {
        return fileType;
    }

    /**
     * Two rows are equal when they have exactly the same class and agree on a fixed subset of
     * fields. That subset covers counters, flags, ids, text, media URLs, the lists
     * titlefilepathJson, likeNames and relayUserList, and the objects contentBehavior,
     * contentBehaviorSimulation, advetiseContent and contentRelay. Fields outside it never affect
     * the result; examples are circle, koAdsJsonObject, showList, the person fields, liveStatus
     * and liveStartTime.
     */
    @Override
    public boolean equals(Object o) {
        // A row is equal to itself straight away, without the long field-by-field comparison.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a Rows subclass never equals a
        // plain Rows and the relation stays symmetric. null never equals a row.
        if (o == null || getClass() != o.getClass()) return false;
        Rows rows = (Rows) o;
        // Primitives are compared with == and objects with Objects.equals, which treats two nulls
        // as equal. Lists are compared with List.equals, element by element in order, and nested
        // objects with their own equals. titleFilePath, dataSourceIcon and videoCover are compared
        // as stored, so it matters whether their getters have already added the prefix. The &&
        // chain stops at the first field that differs.
        return isCheckCollection == rows.isCheckCollection && isCheck == rows.isCheck && isNewRecordColum == rows.isNewRecordColum && fileType == rows.fileType && isPublish == rows.isPublish && isBehavior == rows.isBehavior && isCollection == rows.isCollection && agreeCount == rows.agreeCount && liveFrequency == rows.liveFrequency && thumbsUpNumber == rows.thumbsUpNumber && viewingNumber == rows.viewingNumber && disThumbsUpNumber == rows.disThumbsUpNumber && commentNumber == rows.commentNumber && followNumber == rows.followNumber && isAgreeByMe == rows.isAgreeByMe && isReaded == rows.isReaded && timeLen == rows.timeLen && likes == rows.likes && commtents == rows.commtents && transponds == rows.transponds && commentNo == rows.commentNo && likeNo == rows.likeNo && filePathNotNull == rows.filePathNotNull && hasLiked == rows.hasLiked && fromIndex == rows.fromIndex && pageSize == rows.pageSize && followedByMe == rows.followedByMe && Objects.equals(registerType, rows.registerType) && subContentCount == rows.subContentCount && liveType == rows.liveType && modality == rows.modality && isComment == rows.isComment && isShare == rows.isShare && isConnection == rows.isConnection && isAgree == rows.isAgree && brotherContentCount == rows.brotherContentCount && localNewsType == rows.localNewsType && Objects.equals(num, rows.num) && Objects.equals(id, rows.id) && Objects.equals(remarks, rows.remarks) && Objects.equals(createDate, rows.createDate) && Objects.equals(updateDate, rows.updateDate) && Objects.equals(title, rows.title) && Objects.equals(parentTitle, rows.parentTitle) && Objects.equals(titleFilePath, rows.titleFilePath) && Objects.equals(columnType, rows.columnType) && Objects.equals(columnId, rows.columnId) && Objects.equals(columnName, rows.columnName) && Objects.equals(recommendKey, rows.recommendKey) && Objects.equals(recommendCount, rows.recommendCount) && Objects.equals(isAdvertisement, rows.isAdvertisement) && Objects.equals(advertisementCount, rows.advertisementCount) && Objects.equals(isTop, rows.isTop) && Objects.equals(url, rows.url) && Objects.equals(dataSource, rows.dataSource) && Objects.equals(dataSourceIcon, rows.dataSourceIcon) && Objects.equals(videoCover, rows.videoCover) && Objects.equals(topTime, rows.topTime) && Objects.equals(publishTime, rows.publishTime) && Objects.equals(opTime, rows.opTime) && Objects.equals(seeTime, rows.seeTime) && Objects.equals(seeId, rows.seeId) && Objects.equals(createById, rows.createById) && Objects.equals(content, rows.content) && Objects.equals(contentType, rows.contentType) && Objects.equals(contentBehavior, rows.contentBehavior) && Objects.equals(contentBehaviorSimulation, rows.contentBehaviorSimulation) && Objects.equals(contentComments, rows.contentComments) && Objects.equals(contentCommentSimulations, rows.contentCommentSimulations) && Objects.equals(contents, rows.contents) && Objects.equals(userType, rows.userType) && Objects.equals(advetiseContent, rows.advetiseContent) && Objects.equals(actyStateName, rows.actyStateName) && Objects.equals(liveUnitType, rows.liveUnitType) && Objects.equals(liveUnit, rows.liveUnit) && Objects.equals(coverUrl, rows.coverUrl) && Objects.equals(m3u8Url, rows.m3u8Url) && Objects.equals(flvUrl, rows.flvUrl) && Objects.equals(rtmpUrl, rows.rtmpUrl) && Objects.equals(pushUrl, rows.pushUrl) && Objects.equals(roomId, rows.roomId) && Objects.equals(briefIntroduction, rows.briefIntroduction) && Objects.equals(liveDate, rows.liveDate) && Objects.equals(isLive, rows.isLive) && Objects.equals(createUserPhoto, rows.createUserPhoto) && Objects.equals(createUser, rows.createUser) && Objects.equals(isHot, rows.isHot) && Objects.equals(identifyInfo, rows.identifyInfo) && Objects.equals(userId, rows.userId) && Objects.equals(publishUserId, rows.publishUserId) && Objects.equals(userName, rows.userName) && Objects.equals(groupId, rows.groupId) && Objects.equals(titlefilepath, rows.titlefilepath) && Objects.equals(onlyUser, rows.onlyUser) && Objects.equals(titlefilepathJson, rows.titlefilepathJson) && Objects.equals(originId, rows.originId) && Objects.equals(operationType, rows.operationType) && Objects.equals(cover, rows.cover) && Objects.equals(currentUserId, rows.currentUserId) && Objects.equals(likeNames, rows.likeNames) && Objects.equals(headImgUrl, rows.headImgUrl) && Objects.equals(videoCoverUrl, rows.videoCoverUrl) && Objects.equals(videoUrl, rows.videoUrl) && Objects.equals(parentContentId, rows.parentContentId) && Objects.equals(parentCreaterPhoto, rows.parentCreaterPhoto) && Objects.equals(liveSource, rows.liveSource) && Objects.equals(imRoomId, rows.imRoomId) && Objects.equals(articleImRoomId, rows.articleImRoomId) && Objects.equals(showLimit, rows.showLimit) && Objects.equals(relayUserList, rows.relayUserList) && Objects.equals(contentRelay, rows.contentRelay) && Objects.equals(type, rows.type);
    }

    /**
     * Hashes the same fields that equals compares, so equal rows get equal hashes. Because the
     * mutable selection, read and count fields are included, the hash changes whenever any of them
     * is set.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes every primitive into a new array on each call and accepts null
        // elements, so unset fields hash without error. The cost of each call grows with the
        // number of fields listed.
        return Objects.hash(isCheckCollection, isCheck, num, id, isNewRecordColum, remarks, createDate, updateDate, title, parentTitle, titleFilePath, columnType, columnId, columnName, recommendKey, recommendCount, isAdvertisement, advertisementCount, isTop, url, fileType, dataSource, dataSourceIcon, videoCover, topTime, isPublish, publishTime, opTime, seeTime, seeId, createById, content, contentType, isBehavior, isCollection, contentBehavior, contentBehaviorSimulation, contentComments, contentCommentSimulations, contents, userType, agreeCount, advetiseContent, actyStateName, liveUnitType, liveUnit, coverUrl, m3u8Url, flvUrl, rtmpUrl, pushUrl, roomId, briefIntroduction, liveDate, liveFrequency, isLive, thumbsUpNumber, viewingNumber, disThumbsUpNumber, commentNumber, followNumber, isAgreeByMe, isReaded, createUserPhoto, createUser, isHot, identifyInfo, timeLen, likes, commtents, transponds, userId, publishUserId, commentNo, likeNo, userName, filePathNotNull, groupId, titlefilepath, onlyUser, titlefilepathJson, originId, operationType, cover, currentUserId, likeNames, headImgUrl, videoCoverUrl, videoUrl, hasLiked, fromIndex, pageSize, parentContentId, parentCreaterPhoto, followedByMe, registerType, subContentCount, liveType, liveSource, modality, imRoomId, articleImRoomId, showLimit, isComment, isShare, isConnection, isAgree, brotherContentCount, relayUserList, contentRelay, localNewsType, type);
    }

    /**
     * Builds a debug string from the fields that equals compares, in the order hashCode lists
     * them. It reads fields directly, so a path field shows its prefixed form only if its getter
     * has already run.
     */
    @Override
    public String toString() {
        // String fields print inside single quotes, so a null id prints as id='null', which looks
        // the same as an id holding the text "null". registerType prints without quotes. Nested
        // objects and lists print through their own toString.
        return "Rows{" +
                "isCheckCollection=" + isCheckCollection +
                ", isCheck=" + isCheck +
                ", num=" + num +
                ", id='" + id + '\'' +
                ", isNewRecordColum=" + isNewRecordColum +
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
     * A non-static inner class, so every KoAds holds a hidden reference to the Rows that created
     * it, and code outside Rows must build one with row.new KoAds(). Serializing a KoAds also
     * writes that enclosing Rows.
     */
    public class KoAds implements Serializable {
        /**
         * Separate from Rows.koExamineStatus. Setting the status on one object leaves the other
         * unchanged.
         */
        private String koExamineStatus;
        private String evidenceTitle;   //纠错内容
        private String koResult;   //纠错结果
        private String rsltCover;   //纠错封面
        private String attachUrl;  //附件地址
        private String koExamineStatusName; // 纠错审核状态name
        private String id;

        public String getKoExamineStatus() {
            return koExamineStatus;
        }

        public void setKoExamineStatus(String koExamineStatus) {
            this.koExamineStatus = koExamineStatus;
        }

        public String getEvidenceTitle() {
            return evidenceTitle;
        }

        public void setEvidenceTitle(String evidenceTitle) {
            this.evidenceTitle = evidenceTitle;
        }

        public String getKoResult() {
            return koResult;
        }

        public void setKoResult(String koResult) {
            this.koResult = koResult;
        }

        public String getRsltCover() {
            return rsltCover;
        }

        public void setRsltCover(String rsltCover) {
            this.rsltCover = rsltCover;
        }

        public String getAttachUrl() {
            return attachUrl;
        }

        public void setAttachUrl(String attachUrl) {
            this.attachUrl = attachUrl;
        }

        public String getKoExamineStatusName() {
            return koExamineStatusName;
        }

        public void setKoExamineStatusName(String koExamineStatusName) {
            this.koExamineStatusName = koExamineStatusName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Prints every field in single quotes. KoAds defines no equals or hashCode, so two
         * instances are compared by identity.
         */
        @Override
        public String toString() {
            return "KoAds{" +
                    "koExamineStatus='" + koExamineStatus + '\'' +
                    ", evidenceTitle='" + evidenceTitle + '\'' +
                    ", koResult='" + koResult + '\'' +
                    ", rsltCover='" + rsltCover + '\'' +
                    ", attachUrl='" + attachUrl + '\'' +
                    ", koExamineStatusName='" + koExamineStatusName + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    //标签配置
    public List<TagConfigListBean> getTagConfigList() {
        return tagConfigList;
    }

    public void setTagConfigList(List<TagConfigListBean> tagConfigList) {
        this.tagConfigList = tagConfigList;
    }

    public List<RecommendComulnListBean> getRecommendComulnList() {
        return recommendComulnList;
    }

    public void setRecommendComulnList(List<RecommendComulnListBean> recommendComulnList) {
        this.recommendComulnList = recommendComulnList;
    }
    
    /**
     * circleId is a separate String from circle.getIdX(), and nothing here fills one from the
     * other. The field is declared just below and takes no part in equals.
     */
    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    private String circleId;
    
    public  CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    /**
     * A static nested class, so unlike KoAds it keeps no reference to an enclosing row and can be
     * built on its own. Several fields end in X and receive the JSON key without the X through
     * SerializedName. Unannotated fields such as index and commentCount bind to keys with their
     * own names under Gson's default naming.
     */
    public static class CircleBean implements HomeMultiItemEntity, Serializable {
        /**
         * limit : 0
         * total : 0
         * source : string
         * delFlag : 0
         * logo : 圈子LOGO
         * id : 圈子ID
         * mainUser : 主帖ID
         * isNeedPay : 是否认证(0 未认证 1认证)
         * createDateX : 0
         * index : 0
         * pageSize : 0
         * isNewRecordX : 0
         * commentCount : 0
         * areaIdX : 所属区域
         * userCount : 成员数量
         * name : 圈子名称
         * createByIdX : 创建人ID
         * commentLevel : 评论显示级别（1：无需标签，所有人都能看到;2:无评论权限;3:需要点选是圈内人才可以看到评论)
         * status : 圈子是否可以评论1不可以0可以
         * userLogos : 用户头像
         * mainName : 主人姓名
         */

        @SerializedName("limit")
        private int limit;       //小圈推荐-热帖数量
        /**
         * SerializedName on a field whose name already matches its key fixes that key, so renaming
         * the field in code does not change which JSON entry fills it.
         */
        @SerializedName("total")
        private int total;       //小圈推荐-热帖人数
        @SerializedName("source")
        private String source;
        @SerializedName("delFlag")
        private String delFlag;
        @SerializedName("logo")
        private String logo;
        /**
         * The JSON key id fills idX, which is read through getIdX and setIdX.
         */
        @SerializedName("id")
        private String idX;
        @SerializedName("mainUser")
        private String mainUser;
        @SerializedName("isNeedPay")
        private int isNeedPay;
        /**
         * The createDate key arrives here as a number into a long. TagConfigListBean types the
         * same key as Object and RecommendComulnListBean as String, so each bean expects its own
         * JSON form.
         */
        @SerializedName("createDate")
        private long createDateX;
        /**
         * Has no annotation, so under Gson's default naming it binds to a key named index.
         */
        private int index;    //主帖索引
        @SerializedName("pageSize")
        private int pageSizeX;
        @SerializedName("isNewRecord")
        private int isNewRecordX;
        private int commentCount;
        @SerializedName("areaId")
        private String areaIdX;
        private int userCount;
        private String name;
        @SerializedName("createById")
        private String createByIdX;
        /**
         * Primitive, so an absent commentLevel or status reads 0. By the doc block above, a status
         * of 0 means commenting is allowed.
         */
        private int commentLevel;
        private int status;
        private List<String> userLogos;
        private String mainName;
        private int limitSt;
        private String typeId;//关联（话题ID）
        private int essenceCount;
        @SerializedName("updateDate")
        private long updateDateX;

        public long getUpdateDateX() {
            return updateDateX;
        }

        public void setUpdateDateX(long updateDateX) {
            this.updateDateX = updateDateX;
        }

        public int getLimitSt() {
            return limitSt;
        }

        public void setLimitSt(int limitSt) {
            this.limitSt = limitSt;
        }

        public int getEssenceCount() {
            return essenceCount;
        }

        public void setEssenceCount(int essenceCount) {
            this.essenceCount = essenceCount;
        }

        public int getPageSizeX() {
            return pageSizeX;
        }

        public void setPageSizeX(int pageSizeX) {
            this.pageSizeX = pageSizeX;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getMainUser() {
            return mainUser;
        }

        public void setMainUser(String mainUser) {
            this.mainUser = mainUser;
        }

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }

        public long getCreateDateX() {
            return createDateX;
        }

        public void setCreateDateX(long createDateX) {
            this.createDateX = createDateX;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIsNewRecordX() {
            return isNewRecordX;
        }

        public void setIsNewRecordX(int isNewRecordX) {
            this.isNewRecordX = isNewRecordX;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getAreaIdX() {
            return areaIdX;
        }

        public void setAreaIdX(String areaIdX) {
            this.areaIdX = areaIdX;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateByIdX() {
            return createByIdX;
        }

        public void setCreateByIdX(String createByIdX) {
            this.createByIdX = createByIdX;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getUserLogos() {
            return userLogos;
        }

        public void setUserLogos(List<String> userLogos) {
            this.userLogos = userLogos;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }


        /**
         * Returns 0 for every circle whatever its fields, so all CircleBean items report the same
         * item type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }


    /**
     * A static nested bean for tag configuration. Its item type comes from the itemType field, not
     * from the JSON-filled fileTypeX. Its outside-system getters return stored values unchanged,
     * nulls included, unlike the matching getters on Rows.
     */
    public static class TagConfigListBean implements HomeMultiItemEntity,Serializable{
        /**
         * id : 12
         * remarks : 魄动 （标签）海口 （标签）
         * createDateX : null
         * updateDateX : null
         * delFlag : 0
         * columnIdX :
         * showType : 0 (0:显示 1:不显示)
         * clickType : 0（0:不跳转-显示选中状态 1:内部跳转 2:外部跳转）
         * clickValue : 稿件id(内部跳转) 或者 跳转地址 （外部跳转栏目id为空)
         * fileTypeX : 1 (0:稿件(图片)  1:稿件(视频) 2: h5直播 3:播放器直播  4: h5回看 5:播放器回看)
         * sortValue : 1
         * contentSize : 2
         * name : 标签一(展示名字)
         * color : null
         * position : 1(排序) (现个显示)
         * testFlag : 0
         */

        @SerializedName("id")
        private String idX;
        @SerializedName("remarks")
        private String remarksX;
        /**
         * createDate and updateDate are typed Object, so their getters return whatever the parser
         * built, and callers must check the runtime type before use.
         */
        @SerializedName("createDate")
        private Object createDateX;
        @SerializedName("updateDate")
        private Object updateDateX;
        private String delFlag;
        @SerializedName("columnId")
        private String columnIdX;
        /**
         * showType and clickType hold their codes as Strings, so a test for an external jump
         * compares clickType with "2". fileTypeX holds its codes as an int.
         */
        private String showType;
        private String clickType;
        private String clickValue;
        /**
         * The JSON key fileType fills fileTypeX. It has no effect on getItemType, which reads
         * itemType.
         */
        @SerializedName("fileType")
        private int fileTypeX;
        private int sortValue;
        private int contentSize;
        private String name;
        private Object color;
        private int position;
        private int testFlag;
        /**
         * defaultChoose and tagSelect hold selection state set from code. Both are false until
         * set, and no method here derives them from the other fields.
         */
        private boolean defaultChoose;//是否选中（微头条）
        private boolean tagSelect;//选中状态文字颜色
        private String outsideSystemUrl;			//面向用户的系统存储路径
        private String outsideSystemUserId;		//面向用户的系统用户ID
        private String outsideSystemAreaId;		//面向用户的系统区域ID
        private String jumpColumnId;//点击跳转的实体ID
        private String mannerId;//模板id
        private String tagColor;
        private String textColor;
        private int background;//0：默认 1：全部点击 2：栏目点击

        /**
         * Reads 0 until set, which is none of the codes listed beside it. It has no
         * SerializedName, so under Gson's default naming it binds to an itemType key; otherwise
         * setItemType supplies the value.
         */
        private int itemType;//1标签 2微头条 3全部 4常用

        public boolean isTagSelect() {
            return tagSelect;
        }

        public void setTagSelect(boolean tagSelect) {
            this.tagSelect = tagSelect;
        }

        public boolean isDefaultChoose() {
            return defaultChoose;
        }

        public void setDefaultChoose(boolean defaultChoose) {
            this.defaultChoose = defaultChoose;
        }

        public String getTagColor() {
            return tagColor;
        }

        public void setTagColor(String tagColor) {
            this.tagColor = tagColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getOutsideSystemUrl() {
            return outsideSystemUrl;
        }

        public void setOutsideSystemUrl(String outsideSystemUrl) {
            this.outsideSystemUrl = outsideSystemUrl;
        }

        public String getOutsideSystemUserId() {
            return outsideSystemUserId;
        }

        public void setOutsideSystemUserId(String outsideSystemUserId) {
            this.outsideSystemUserId = outsideSystemUserId;
        }

        public String getOutsideSystemAreaId() {
            return outsideSystemAreaId;
        }

        public void setOutsideSystemAreaId(String outsideSystemAreaId) {
            this.outsideSystemAreaId = outsideSystemAreaId;
        }

        public String getJumpColumnId() {
            return jumpColumnId;
        }

        public void setJumpColumnId(String jumpColumnId) {
            this.jumpColumnId = jumpColumnId;
        }

        public String getMannerId() {
            return mannerId;
        }

        public void setMannerId(String mannerId) {
            this.mannerId = mannerId;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        /**
         * Returns the stored itemType, so a tag's item type depends entirely on what setItemType
         * or the parser put there.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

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

        public void setTestFlag(int testFlag) {
            this.testFlag = testFlag;
        }
    }


    /**
     * A static nested bean for a recommended column. Many of its fields are typed Object, so their
     * getters return untyped values that callers must cast. getItemType returns the itemType
     * field, which is 0 until set.
     */
    public static class RecommendComulnListBean implements HomeMultiItemEntity,Serializable {
        /**
         * versionCodeGlobal : null //全局
         * type : 1 (0广东省小E,1农社农事栏目首页)
         * seenLast : false (0覆盖，1顺延)
         * articleTopNum : 0   置顶数量
         * columnCount : null   推荐栏目上显示多少栏目
         * showWeather : 1  是否显示天气（农社农事 1：显示)
         * shareState : 0        栏目分享信息（1：分享 ，0 ：不分享)
         * showInTv : false true 加载栏目下云tv内容
         * speciaType : 0 (0 : 播放器1、图文2、视频3、声音)
         * btnType : 0 //(0 默认,1:右二三角+数字按钮 左二xx; 2: 3一行按钮)
         * pColumnId : 栏目根节点
         */

        @SerializedName("id")
        private String idX;
        private Object versionCodeGlobal;
        private Object deviceVersionType;
        @SerializedName("areaId")
        private String areaIdX;
        private Object isTest;
        @SerializedName("remarks")
        private Object remarksX;
        @SerializedName("createDate")
        private String createDateX;
        @SerializedName("updateDate")
        private String updateDateX;
        private String delFlag;
        /**
         * The JSON key type fills typeX, kept as a String. The codes for type in the doc block
         * above refer to this field.
         */
        @SerializedName("type")
        private String typeX;
        private String name;
        /**
         * Fixes the key mannerId, so renaming the field does not change the JSON entry it reads.
         */
        @SerializedName("mannerId")
        private String mannerId;
        @SerializedName("isPublish")
        private String isPublishX;
        private String publishDate;
        private String isExamine;
        private String examineDate;
        private String custom;
        @SerializedName("createById")
        private String createByIdX;
        private String updateById;
        private int sort;
        private int always;
        private boolean seenLast;
        /**
         * show1 to show5 are ints that read 0 when absent, while show6 is an Object and may hold
         * any parsed value or null.
         */
        private int show1;
        private int show2;
        private int show3;
        private int show4;
        private int show5;
        private Object show6;
        private Object liveUrl;
        private Object programmeType;
        @SerializedName("imRoomId")
        private String imRoomIdX;
        private String typeName;
        private int articleTopNum;
        private Object columnCount;
        private int showWeather;
        @SerializedName("infoButton")
        private Object infoButtonX;
        @SerializedName("serviceButton")
        private Object serviceButtonX;
        @SerializedName("banner")
        private Object bannerX;
        private boolean showInTv;
        private Object smallIds;
        private String speciaType;
        @SerializedName("h5Url")
        private Object h5Url;
        private Object tvRadioId;
        private String cssTemplateId;
        private String cssTemplateName;
        private String isTagToColumn;
        @SerializedName("originalTagId")
        private Object originalTagId;
        private String divisionCode;
        private Object longitudeLatitude;
        private Object topImgUrl;
        private Object publicists;
        private String btnType;
        private Object paraUrl;
        private Object platform;
        private Object versionCode;
        /**
         * The per-platform version codes come in two forms: ios_versionCode and
         * andriod_versionCode as Strings, and the two Global variants as ints that read 0 when
         * absent.
         */
        private String ios_versionCode;
        private String andriod_versionCode;
        private int ios_versionCodeGlobal;
        private int andriod_versionCodeGlobal;
        private int bolTowns;

        private int shareState;//栏目下是否显示分享

        /**
         * Typed Object, so getPColumnId returns an untyped value. The annotation fixes the key
         * pColumnId.
         */
        @SerializedName("pColumnId")
        private Object pColumnId;

        /**
         * isCarousel holds its flag as the text "1" or "0", while numCarousel is an int that reads
         * 0 when absent. The carousel fields that follow are Objects.
         */
        private String isCarousel;//是否是轮播  1：是 0 ：否
        private int numCarousel;//滚动个数
        private Object typeCarousel;//专栏跳转样式 0 显示文字 1 显示图片-horizontal 2 显示样式图片-vertical
        private Object typeCarouselUrl;//专栏跳转样式url地址
        private Object contentCarousel;// 滚动内容 0 本地新闻 1 视点新闻

        private int testFlag;//0正式值 1：测试值
        /**
         * These person fields are Objects filled from keys that share their names with the String
         * person fields on Rows. Nothing converts between the two forms.
         */
        @SerializedName("personId")
        private Object personIdX;

        @SerializedName("personName")
        private Object personNameX;//人物
        @SerializedName("personPhoto")
        private Object personPhotoX;
        @SerializedName("personRemarks")
        private Object personRemarksX;
        @SerializedName("personGender")
        private Object personGenderX;
        @SerializedName("personPositionId")
        private Object personPositionIdX;
        @SerializedName("personPositionName")
        private Object personPositionNameX;
        private Object areaIdStr;
        public String getTagColor() {
            return tagColor;
        }

        public void setTagColor(String tagColor) {
            this.tagColor = tagColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        private String tagColor;
        private String textColor;



        private int background;//0：默认 1：全部点击 2：栏目点击

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        /**
         * Reads 0 until set, which is neither of the codes listed beside it.
         */
        private int itemType;//1推荐 2微头条

        /**
         * Returns the stored itemType, so a recommended column's item type comes from setItemType
         * or the parsed data.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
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

        public String getAreaIdX() {
            return areaIdX;
        }

        public void setAreaIdX(String areaIdX) {
            this.areaIdX = areaIdX;
        }

        public Object getIsTest() {
            return isTest;
        }

        public void setIsTest(Object isTest) {
            this.isTest = isTest;
        }

        public Object getRemarksX() {
            return remarksX;
        }

        public void setRemarksX(Object remarksX) {
            this.remarksX = remarksX;
        }

        public String getCreateDateX() {
            return createDateX;
        }

        public void setCreateDateX(String createDateX) {
            this.createDateX = createDateX;
        }

        public String getUpdateDateX() {
            return updateDateX;
        }

        public void setUpdateDateX(String updateDateX) {
            this.updateDateX = updateDateX;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }

        public String getMannerId() {
            return mannerId;
        }

        public void setMannerId(String mannerId) {
            this.mannerId = mannerId;
        }

        public String getIsPublishX() {
            return isPublishX;
        }

        public void setIsPublishX(String isPublishX) {
            this.isPublishX = isPublishX;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getIsExamine() {
            return isExamine;
        }

        public void setIsExamine(String isExamine) {
            this.isExamine = isExamine;
        }

        public String getExamineDate() {
            return examineDate;
        }

        public void setExamineDate(String examineDate) {
            this.examineDate = examineDate;
        }

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public String getCreateByIdX() {
            return createByIdX;
        }

        public void setCreateByIdX(String createByIdX) {
            this.createByIdX = createByIdX;
        }

        public String getUpdateById() {
            return updateById;
        }

        public void setUpdateById(String updateById) {
            this.updateById = updateById;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getAlways() {
            return always;
        }

        public void setAlways(int always) {
            this.always = always;
        }

        public boolean isSeenLast() {
            return seenLast;
        }

        public void setSeenLast(boolean seenLast) {
            this.seenLast = seenLast;
        }

        public int getShow1() {
            return show1;
        }

        public void setShow1(int show1) {
            this.show1 = show1;
        }

        public int getShow2() {
            return show2;
        }

        public void setShow2(int show2) {
            this.show2 = show2;
        }

        public int getShow3() {
            return show3;
        }

        public void setShow3(int show3) {
            this.show3 = show3;
        }

        public int getShow4() {
            return show4;
        }

        public void setShow4(int show4) {
            this.show4 = show4;
        }

        public int getShow5() {
            return show5;
        }

        public void setShow5(int show5) {
            this.show5 = show5;
        }

        public Object getShow6() {
            return show6;
        }

        public void setShow6(Object show6) {
            this.show6 = show6;
        }

        public Object getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(Object liveUrl) {
            this.liveUrl = liveUrl;
        }

        public Object getProgrammeType() {
            return programmeType;
        }

        public void setProgrammeType(Object programmeType) {
            this.programmeType = programmeType;
        }

        public String getImRoomIdX() {
            return imRoomIdX;
        }

        public void setImRoomIdX(String imRoomIdX) {
            this.imRoomIdX = imRoomIdX;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getArticleTopNum() {
            return articleTopNum;
        }

        public void setArticleTopNum(int articleTopNum) {
            this.articleTopNum = articleTopNum;
        }

        public Object getColumnCount() {
            return columnCount;
        }

        public void setColumnCount(Object columnCount) {
            this.columnCount = columnCount;
        }

        public int getShowWeather() {
            return showWeather;
        }

        public void setShowWeather(int showWeather) {
            this.showWeather = showWeather;
        }

        public Object getInfoButtonX() {
            return infoButtonX;
        }

        public void setInfoButtonX(Object infoButtonX) {
            this.infoButtonX = infoButtonX;
        }

        public Object getServiceButtonX() {
            return serviceButtonX;
        }

        public void setServiceButtonX(Object serviceButtonX) {
            this.serviceButtonX = serviceButtonX;
        }

        public Object getBannerX() {
            return bannerX;
        }

        public void setBannerX(Object bannerX) {
            this.bannerX = bannerX;
        }

        public boolean isShowInTv() {
            return showInTv;
        }

        public void setShowInTv(boolean showInTv) {
            this.showInTv = showInTv;
        }

        public Object getSmallIds() {
            return smallIds;
        }

        public void setSmallIds(Object smallIds) {
            this.smallIds = smallIds;
        }

        public String getSpeciaType() {
            return speciaType;
        }

        public void setSpeciaType(String speciaType) {
            this.speciaType = speciaType;
        }

        public Object getH5Url() {
            return h5Url;
        }

        public void setH5Url(Object h5Url) {
            this.h5Url = h5Url;
        }

        public Object getTvRadioId() {
            return tvRadioId;
        }

        public void setTvRadioId(Object tvRadioId) {
            this.tvRadioId = tvRadioId;
        }

        public String getCssTemplateId() {
            return cssTemplateId;
        }

        public void setCssTemplateId(String cssTemplateId) {
            this.cssTemplateId = cssTemplateId;
        }

        public String getCssTemplateName() {
            return cssTemplateName;
        }

        public void setCssTemplateName(String cssTemplateName) {
            this.cssTemplateName = cssTemplateName;
        }

        public String getIsTagToColumn() {
            return isTagToColumn;
        }

        public void setIsTagToColumn(String isTagToColumn) {
            this.isTagToColumn = isTagToColumn;
        }

        public Object getOriginalTagId() {
            return originalTagId;
        }

        public void setOriginalTagId(Object originalTagId) {
            this.originalTagId = originalTagId;
        }

        public String getDivisionCode() {
            return divisionCode;
        }

        public void setDivisionCode(String divisionCode) {
            this.divisionCode = divisionCode;
        }

        public Object getLongitudeLatitude() {
            return longitudeLatitude;
        }

        public void setLongitudeLatitude(Object longitudeLatitude) {
            this.longitudeLatitude = longitudeLatitude;
        }

        public Object getTopImgUrl() {
            return topImgUrl;
        }

        public void setTopImgUrl(Object topImgUrl) {
            this.topImgUrl = topImgUrl;
        }

        public Object getPublicists() {
            return publicists;
        }

        public void setPublicists(Object publicists) {
            this.publicists = publicists;
        }

        public String getBtnType() {
            return btnType;
        }

        public void setBtnType(String btnType) {
            this.btnType = btnType;
        }

        public Object getParaUrl() {
            return paraUrl;
        }

        public void setParaUrl(Object paraUrl) {
            this.paraUrl = paraUrl;
        }

        public Object getPlatform() {
            return platform;
        }

        public void setPlatform(Object platform) {
            this.platform = platform;
        }

        public Object getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(Object versionCode) {
            this.versionCode = versionCode;
        }

        public String getIos_versionCode() {
            return ios_versionCode;
        }

        public void setIos_versionCode(String ios_versionCode) {
            this.ios_versionCode = ios_versionCode;
        }

        public String getAndriod_versionCode() {
            return andriod_versionCode;
        }

        public void setAndriod_versionCode(String andriod_versionCode) {
            this.andriod_versionCode = andriod_versionCode;
        }

        public int getIos_versionCodeGlobal() {
            return ios_versionCodeGlobal;
        }

        public void setIos_versionCodeGlobal(int ios_versionCodeGlobal) {
            this.ios_versionCodeGlobal = ios_versionCodeGlobal;
        }

        public int getAndriod_versionCodeGlobal() {
            return andriod_versionCodeGlobal;
        }

        public void setAndriod_versionCodeGlobal(int andriod_versionCodeGlobal) {
            this.andriod_versionCodeGlobal = andriod_versionCodeGlobal;
        }

        public int getBolTowns() {
            return bolTowns;
        }

        public void setBolTowns(int bolTowns) {
            this.bolTowns = bolTowns;
        }

        public Object getPColumnId() {
            return pColumnId;
        }

        public void setPColumnId(Object pColumnId) {
            this.pColumnId = pColumnId;
        }
        public Object getPersonIdX() {
            return personIdX;
        }

        public void setPersonIdX(Object personIdX) {
            this.personIdX = personIdX;
        }

        public Object getPersonNameX() {
            return personNameX;
        }

        public void setPersonNameX(Object personNameX) {
            this.personNameX = personNameX;
        }

        public Object getPersonPhotoX() {
            return personPhotoX;
        }

        public void setPersonPhotoX(Object personPhotoX) {
            this.personPhotoX = personPhotoX;
        }

        public Object getPersonRemarksX() {
            return personRemarksX;
        }

        public void setPersonRemarksX(Object personRemarksX) {
            this.personRemarksX = personRemarksX;
        }

        public Object getPersonGenderX() {
            return personGenderX;
        }

        public void setPersonGenderX(Object personGenderX) {
            this.personGenderX = personGenderX;
        }

        public Object getPersonPositionIdX() {
            return personPositionIdX;
        }

        public void setPersonPositionIdX(Object personPositionIdX) {
            this.personPositionIdX = personPositionIdX;
        }

        public Object getPersonPositionNameX() {
            return personPositionNameX;
        }

        public void setPersonPositionNameX(Object personPositionNameX) {
            this.personPositionNameX = personPositionNameX;
        }

        public Object getAreaIdStr() {
            return areaIdStr;
        }

        public void setAreaIdStr(Object areaIdStr) {
            this.areaIdStr = areaIdStr;
        }

        public String getIsCarousel() {
            return isCarousel;
        }

        public void setIsCarousel(String isCarousel) {
            this.isCarousel = isCarousel;
        }

        public int getNumCarousel() {
            return numCarousel;
        }

        public void setNumCarousel(int numCarousel) {
            this.numCarousel = numCarousel;
        }

        public Object getTypeCarousel() {
            return typeCarousel;
        }

        public void setTypeCarousel(Object typeCarousel) {
            this.typeCarousel = typeCarousel;
        }

        public Object getTypeCarouselUrl() {
            return typeCarouselUrl;
        }

        public void setTypeCarouselUrl(Object typeCarouselUrl) {
            this.typeCarouselUrl = typeCarouselUrl;
        }

        public Object getContentCarousel() {
            return contentCarousel;
        }

        public void setContentCarousel(Object contentCarousel) {
            this.contentCarousel = contentCarousel;
        }

        public Object getImgCarousel() {
            return imgCarousel;
        }

        public void setImgCarousel(Object imgCarousel) {
            this.imgCarousel = imgCarousel;
        }
        private Object imgCarousel;
        public Object getSpecailCarousel() {
            return specailCarousel;
        }

        public void setSpecailCarousel(Object specailCarousel) {
            this.specailCarousel = specailCarousel;
        }

        private Object specailCarousel;//专题轮播

        public Object getLinkCarousel() {
            return linkCarousel;
        }

        public void setLinkCarousel(Object linkCarousel) {
            this.linkCarousel = linkCarousel;
        }

        private Object linkCarousel;// 链接轮播

        /**
         * Primitive, so a column whose data leaves out shareState reads 0, the no-share state.
         */
        public int getShareState() {
            return shareState;
        }

        public void setShareState(int shareState) {
            this.shareState = shareState;
        }

        /**
         * Reads 0 until set, and by its comment 0 is the formal value, so an unset flag reads as
         * not a test column.
         */
        public int getTestFlag() {
            return testFlag;
        }

        public void setTestFlag(int testFlag) {
            this.testFlag = testFlag;
        }
    }
}
