package com.ellalin.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.VersionUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Http 请求地址管理类
 *
 */

public class HttpUrl {

    /**
     * A literal static final String such as this one is a compile-time constant. javac copies its
     * text into every class that reads it, so an edit here reaches only callers that are
     * recompiled, and reading it does not run HttpUrl's static initializer. Fields further down
     * that are built from method calls or from non-final fields have neither property. They are
     * evaluated once, when the class initializes.
     */
    public static final String ADD_APPEAL_URL = "https://report.newsportal.example:8089/prize/a/koBlackAppeal/appeal";
    /**
     * Shares its path with ADD_APPEAL_URL and differs only in host and port. The same split recurs
     * across the _WZ, _wz and _BL fields, whose hosts match ROOT_URL_WENZHENG and
     * ROOT_URL_BAOLIAO. Picking one field of such a pair picks the backend, while the operation
     * stays the same.
     */
    public static final String ADD_APPEAL_URL_WZ = "https://inquiry.newsportal.example:8075/prize/a/koBlackAppeal/appeal";
    /**
     * The serviceName parameter is already in the query string, so any further parameters must be
     * joined with an ampersand. A second question mark would become part of the serviceName value.
     */
    public static final String ADD_RECOMMENTD_LOG = "https://api.newsportal.example:8073/appBack-web/interfacebus?serviceName=addRecommLog";
    /**
     * AreaId and CenterId are strings because every id comparison in this class uses
     * String.equals. Their value matches the literal 23 that the cache-based lookups fall back to.
     * Those methods use their own literal rather than these fields, so changing these fields
     * leaves that fallback as it is.
     */
    public static final String AreaId = "23";
    /**
     * Empty, so appending a path to it yields only that path, with no scheme or host.
     */
    public static final String BASE_CHECK_URL = "";
    /**
     * The MALL_ fields further down write this same host and port out in full instead of joining
     * onto this field, so editing it moves none of them.
     */
    public static final String BASE_MALL_URL = "https://rewards.newsportal.example:8044";
    public static final String BASE_SUBJECT_URL = "http://10.143.132.9:8073";
    /**
     * Same text as ROOT_URL, kept as a separate constant; each one is inlined into its readers on
     * its own at compile time.
     */
    public static final String BASE_TAG_URL = "https://api.newsportal.example:8073";
    public static final String CHAT_LOG_NEW = "https://assistant.newsportal.example/knowledgeBase/getNewChatLog";
    /**
     * Ends with the userName= parameter, so a caller appends the name directly. A name containing
     * an ampersand, a hash or a space must be URL-encoded first, or it would break the query
     * apart.
     */
    public static final String CHAT_URL = "https://api.newsportal.example:8073/a/command/chat?userName=";
    public static final String COMMENT_QUESTION = "https://assistant.newsportal.example/knowledgeBase/findListByFAQ";
    public static final String CUSTOMER_NAME = "https://assistant.newsportal.example/knowledgeBase/getJgUserNameByCenterId";
    /**
     * The knowledgeBase and chat fields nearby, and URL_CHAT_SERVICE further down, repeat this
     * host as literal text rather than building on this field.
     */
    public static final String CUSTOMER_ROOT_URL = "https://assistant.newsportal.example";
    public static final String CenterId = "23";
    /**
     * DeviceType, LogCode, TestCode and VER are stored as strings. They join into a query string
     * without conversion, and code that checks them must compare with equals rather than ==.
     */
    public static final String DeviceType = "1";
    public static final String FIND_COLUMN_GROUP_LIST = "https://api.newsportal.example:8073/a/Comuln/findColumnListByGroupMannerId";
    public static final String FIND_CONFIG_MODULE = "https://api.newsportal.example:8073/a/appConfigColumn/findListByModule";
    public static final String FIND_DEPARTMENT_URL_BL = "https://report.newsportal.example:8089/prize/a/KoDepartemntAds/selectKoDepartemnts";
    public static final String FIND_DEPARTMENT_URL_wz = "https://inquiry.newsportal.example:8075/prize/a/KoDepartemntAds/selectKoDepartemnts";
    public static final String FIND_LIVE_ANCHOR_LIST = "https://api.newsportal.example:8073/a/appLiveBack/getHosterByLiveId";
    public static final String FIND_LIVE_LOOK_BACK_LIST = "https://api.newsportal.example:8073/a/live/getLiveBackMp4List";
    /**
     * These four live-group paths carry a /live segment before /a/. Rebuilding one from ROOT_URL
     * must keep that segment, because ROOT_URL plus the bare /a/ path is a different URL, as the
     * pair live_comment and slow_live_comment shows.
     */
    public static final String FIND_LIVE_MONITOR = "https://api.newsportal.example:8073/live/a/appLiveGroup/getGroupsByColumnId";
    public static final String FIND_LIVE_MONITOR_LIST = "https://api.newsportal.example:8073/live/a/appLiveGroup/getDetailAndSubLives";
    public static final String FIND_LIVE_MONITOR_TYPE = "https://api.newsportal.example:8073/live/a/appLiveGroup/getLivesByType";
    public static final String FIND_LIVE_MONITOR_TYPE_LIST = "https://api.newsportal.example:8073/live/a/appLiveGroup/getTypeList";
    public static final String FIND_LIVE_MOVE_LIST = "https://api.newsportal.example:8073/a/contentApi/getColumnBanner";
    public static final String FIND_LIVE_RECOMMEND_LIST = "https://api.newsportal.example:8073/a/contentApi/getRecommendData";
    public static final String FIND_NEW_SERVICE = "https://api.newsportal.example:8073/a/life/getNewServiceType";
    /**
     * Same text as URL_GET_SMALL. The two are independent constants, so moving the endpoint means
     * editing both.
     */
    public static final String FIND_SMALL_BY_POSITION = "https://api.newsportal.example:8073/a/coreSmallPositionConfig/getSmall";
    public static final String FIND_SMS_CODE = "https://report.newsportal.example:8089/prize/a/KoDp/sendSmsCodeWithImgCode";
    public static final String FIND_SMS_CODE_WZ = "https://inquiry.newsportal.example:8075/prize/a/KoDp/sendSmsCodeWithImgCode";
    public static final String FIND_Satisfaction_LIST_URL = "https://report.newsportal.example:8089/prize/a/KoApp/getSatisfactionAppraise";
    public static final String FIND_USER_BLACK = "https://report.newsportal.example:8089/prize/a/koBlackList/checkBlack";
    public static final String FIND_USER_BLACK_LIST = "https://report.newsportal.example:8089/prize/a/koBlackList/page";
    public static final String FIND_USER_BLACK_LIST_WZ = "https://inquiry.newsportal.example:8075/prize/a/koBlackList/page";
    public static final String FIND_USER_BLACK_WZ = "https://inquiry.newsportal.example:8075/prize/a/koBlackList/checkBlack";
    public static final String HINT_COUNT_ADD = "https://assistant.newsportal.example/knowledgeBase/addHitCount";
    public static final String HUMAN_CHAT = "https://assistant.newsportal.example/knowledgeBase/chat";
    public static final String LogCode = "1";
    public static final String Push_Users_Msg = "https://api.newsportal.example:8073/a/appUserMsg/addAndPush";
    /**
     * The upload fields further down repeat this host and port literally, so they do not follow
     * edits to this field.
     */
    public static final String ROOT_MEIZI_UPLOAD = "https://media.newsportal.example:8064";
    /**
     * Ends in the same /html/hotnews path that getShareUrl() returns by default. For the city
     * names that getShareUrl() maps to another path, this fixed field does not follow.
     */
    public static final String ROOT_SHARE_URL = "https://mobile.newsportal.example/html/hotnews";
    /**
     * Most api fields in this class write this scheme, host and port out in full instead of
     * joining onto ROOT_URL. Because each is a separate constant, moving the host means editing
     * every literal, and editing ROOT_URL alone changes only the code that reads ROOT_URL itself.
     */
    public static final String ROOT_URL = "https://api.newsportal.example:8073";
    public static final String ROOT_URL_BAOLIAO = "https://report.newsportal.example:8089";
    /**
     * addErrorLog further down is the only other field on this host and port, and it writes them
     * out literally.
     */
    public static final String ROOT_URL_LOG = "https://api.newsportal.example:9100";
    /**
     * The /api/user endpoints are split across two ports. Registration, quick login, both SMS code
     * senders, third-party login and URL_USER_LOGOUT_NEW use this one. refreshLoginToken,
     * cloneUser, newCheckByDeviceToken, checkExistByMobile and savePushToken use ROOT_URL's port.
     * Keep each endpoint on its own host when editing.
     */
    public static final String ROOT_URL_LOGIN = "https://api.newsportal.example:8031";
    public static final String ROOT_URL_WENZHENG = "https://inquiry.newsportal.example:8075";
    /**
     * The pubmedia menu and vote fields and URL_RMH_EVENT use this host as literal text, so they
     * do not follow changes to this field.
     */
    public static final String ROOT_VOTE = "http://publisher.vendorhub.example";
    /**
     * Starts with a port number and has no scheme or host. This is the same shape as the
     * port-plus-path suffixes this class appends to HttpRequest.getServiceUrl() for URL_LIVING and
     * URL_VIEWPOINT. On its own it is not a usable URL, and it only joins correctly onto a base
     * that ends where a port may follow.
     */
    public static final String SAVE_LOGS_URL = "8060/input/log/app";
    public static final String SEARCH_COUNT_ADD = "https://assistant.newsportal.example/knowledgeBase/addSearchCount";
    public static final String SEARCH_QUESTION = "https://assistant.newsportal.example/knowledgeBase/searchFullText";
    /**
     * A String.format template whose three %s slots fill in argument order: id, index, share. For
     * example, String.format(SHARE, 10, 0, 1) ends the query with id=10&index=0&share=1. Fewer
     * arguments than slots throw MissingFormatArgumentException; extra arguments are ignored.
     */
    public static final String SHARE = "https://api.newsportal.example:8073/a/hFiveInfo/toNewsdetailJsp?id=%s&index=%s&share=%s";
    /**
     * Three slots in the order id, userId, modality; the same String.format rules as for SHARE
     * apply.
     */
    public static final String SHARE_LIVING_URL = "https://mobile.newsportal.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s";
    /**
     * Two slots, id then userId. A null argument is formatted as the text null, not left blank.
     */
    public static final String SHARE_URL = "https://mobile.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s";
    /**
     * One slot for the id. ZXING_SHARE names the same page as a plain prefix to join onto.
     */
    public static final String SHARE_URL_Author = "https://mobile.newsportal.example/html/hotnews/code/shareBusinessCard.html?id=%s";
    /**
     * Three slots, filled in the order clumnId, contentId, isShare.
     */
    public static final String SHARE_URL_Images = "https://mobile.newsportal.example/html/hotnews/code/index.html?clumnId=%s&contentId=%s&isShare=%s";
    /**
     * Two slots, id then answerId.
     */
    public static final String SHARE_URL_QA = "https://mobile.newsportal.example/html/hotnews/code/QA.html?id=%s&answerId=%s";
    /**
     * The slots run userId first and then id, the reverse of SHARE_URL. Moving a call between the
     * two templates therefore also means swapping its arguments.
     */
    public static final String SHARE_URL_SPECIAL = "https://mobile.newsportal.example/html/hotnews/code/specialTopic.html?userId=%s&id=%s";
    /**
     * Has no %s slots, so String.format with arguments returns it unchanged; any query parameters
     * must be appended by hand.
     */
    public static final String SHARE_URL_SUBJECT = "https://mobile.newsportal.example/html/hotnews/code/discussion.html";
    /**
     * STATISTICS_APP_ADDSERVICECOUNT and STATISTICS_APP_START_ repeat this root as literals, so
     * changing this field moves neither of them.
     */
    public static final String STATICS_ROOT_URL = "http://203.0.113.10:8071";
    public static final String STATISTICS_APP_ADDSERVICECOUNT = "http://203.0.113.10:8071/a/life/addServiceCount";
    public static final String STATISTICS_APP_START_ = "http://203.0.113.10:8071/a/AppStatics/start";
    /**
     * Same host as BASE_MALL_URL but with no port, so requests go to the scheme's default port.
     * The points fields further down use this portless form, while the MALL_ fields use the form
     * with a port.
     */
    public static final String Score_URl_root = "https://rewards.newsportal.example";
    public static final String TestCode = "0";
    /**
     * Url_tv_sendFile and Url_tv_toLogin repeat this prefix literally instead of joining onto it.
     */
    public static final String Tv_Url_Head = "http://203.0.113.11:8056/vendor-interface-bus-web";
    public static final String UPLOAD_GAOJIAN = "https://api.newsportal.example:8073/mediaAssets/uploadArtical";
    public static final String URL_ACTIVITY_HTML = "https://api.newsportal.example:8073/a/sendMsg/getLastAvailableActivityHtml";
    public static final String URL_ACTY_JOIN = "https://api.newsportal.example:8073/a/activityApi/joinActy";
    public static final String URL_ADD_ALBUM = "https://api.newsportal.example:8073/a/chatGroupAlbum/addPhoto";
    public static final String URL_ALBUM_INFO = "https://api.newsportal.example:8073/a/chatGroupAlbum/albumInfo";
    public static final String URL_ALL_BOTTOM_MENU = "http://publisher.vendorhub.example/pubmedia/pubmedia/menu/getMenu";
    public static final String URL_ANSWER_COMMEND = "https://api.newsportal.example:8073/a/contentApi/recommendQuetions";
    public static final String URL_ANSWER_COMMIT = "https://api.newsportal.example:8073/a/contentApi/saveAnswer";
    /**
     * URL_FIND_ANSWER holds this same text as a separate constant.
     */
    public static final String URL_ANSWER_MINELIST = "https://api.newsportal.example:8073/a/contentApi/findAnswerList";
    public static final String URL_ANSWER_VISIT = "https://api.newsportal.example:8073/a/contentApi/invitedQuestions";
    public static final String URL_BIND_MOBILE = "https://api.newsportal.example:8073/a/userApi/bindMobileMultiple";
    public static final String URL_BIZ_LIST = "https://api.newsportal.example:8073/a/userApi/getAllFolloweds";
    public static final String URL_BLCOUNT = "https://report.newsportal.example:8089/prize/a/KoApp/selectKoAdsStatisticsApp";
    public static final String URL_BOTTOM_MENU = "https://api.newsportal.example:8073/a/appUserMenu/findMenuList";
    public static final String URL_CHAIN_CONTENT_LIST = "https://api.newsportal.example:8073/a/contentApi/contents";
    public static final String URL_CLICK_MENU = "http://publisher.vendorhub.example/pubmedia/pubmedia/menu/click";
    public static final String URL_CLONE_LOGIN = "https://api.newsportal.example:8073/api/user/cloneUser";
    public static final String URL_CODE_LOAD = "https://api.newsportal.example:8073/a/guide/pageUrl";
    public static final String URL_CODE_SUBMIT = "https://api.newsportal.example:8073/a/appShareLog/save/shareCode";
    public static final String URL_COLLECTION = "https://api.newsportal.example:8073/a/contentApi/collection/findList";
    public static final String URL_COUNT_SEE_LOG_ADD = "https://api.newsportal.example:8073/tv/api/behavior/seeLog";
    public static final String URL_CREATE_ALBUM = "https://api.newsportal.example:8073/a/chatGroupAlbum/createAlbum";
    public static final String URL_CREATE_QUESTION = "https://api.newsportal.example:8073/a/contentApi/saveQuestion";
    /**
     * Ends with userId=, so the caller appends the id. This one is an .html page on the mobile
     * host, not an api endpoint.
     */
    public static final String URL_CREATE_VOTE = "https://mobile.newsportal.example/html/hotnews/activity/code/creatTemplate.html?userId=";
    public static final String URL_CULUMN_LIKE = "https://api.newsportal.example:8073/a/appUserColumnLike/findListByUserId";
    public static final String URL_ColumnSort = "https://api.newsportal.example:8073/a/Comuln/sortListByUser";
    public static final String URL_Count_UserOper = "https://api.newsportal.example:8073/a/contentApi/updateBehaviorCount";
    /**
     * Path-only twin of URL_Count_UserOper: ROOT_URL followed by this field gives exactly that
     * full URL. The other fields ending in _1 follow the same pattern, except URL_HOME_NEW_LIST_1,
     * which is a full URL. With these path-only fields, the host is chosen by whatever code
     * prepends it.
     */
    public static final String URL_Count_UserOper_1 = "/a/contentApi/updateBehaviorCount";
    public static final String URL_DELETE_ALBUM = "https://api.newsportal.example:8073/a/chatGroupAlbum/deleteAlbum";
    public static final String URL_DELETE_BAOLIAO = "https://report.newsportal.example:8089/prize/a/KoApp/removeKoAds";
    public static final String URL_DELETE_DATA = "https://api.newsportal.example:8073/a/contentApi/deleteContent";
    public static final String URL_DELETE_HISTORY = "https://api.newsportal.example:8073/a/contentApi/deleteHistroySee";
    public static final String URL_DELETE_PHOTO = "https://api.newsportal.example:8073/a/chatGroupAlbum/deletePhoto";
    public static final String URL_DELETE_WENZHENG = "https://inquiry.newsportal.example:8075/prize/a/KoApp/removeKoAds";
    public static final String URL_DELETE_collection = "https://api.newsportal.example:8073/a/contentApi/cancle/collection";
    public static final String URL_DELETE_collection_1 = "/a/contentApi/cancle/collection";
    public static final String URL_DETAILS_SERVICE_SMALL = "https://api.newsportal.example:8073/a/contentApi/getRecommendSmalls";
    public static final String URL_DETAILS_SERVICE_SMALL_1 = "/a/contentApi/getRecommendSmalls";
    public static final String URL_DETAIL_BAOLIAO = "https://report.newsportal.example:8089/prize/a/KoApp/selectKoAdsDetailsApp";
    public static final String URL_DETAIL_WENZHENG = "https://inquiry.newsportal.example:8075/prize/a/KoApp/selectKoAdsDetailsApp";
    public static final String URL_EDIT_ALBUM = "https://api.newsportal.example:8073/a/chatGroupAlbum/editAlbum";
    public static final String URL_EDIT_PORTRAIT = "https://api.newsportal.example:8073/a/userApi/user/editPortrait";
    public static final String URL_EDIT_USERINFO = "https://api.newsportal.example:8073/a/userApi/user/editUserInfo";
    public static final String URL_FIND_ANSWER = "https://api.newsportal.example:8073/a/contentApi/findAnswerList";
    /**
     * Same path as URL_FIND_ANSWER on a different host and port over plain http. Choosing between
     * the two chooses the backend, not the operation.
     */
    public static final String URL_FIND_ANSWER1 = "http://10.143.132.215:8173/a/contentApi/findAnswerList";
    /**
     * Another port-first suffix. URL_FIND_COLUMN_USER shares its port and /app-show context, and
     * so do the fields built on URL_VIEWPOINT, so all of them need the same kind of base ending
     * just before the port.
     */
    public static final String URL_FIND_COLUMN_LOG = "8043/app-show/Log/getLog";
    public static final String URL_FIND_COLUMN_USER = "8043/app-show/Log/getUserList";
    public static final String URL_FIND_IMAGES_LIST = "https://api.newsportal.example:8073/a/content/findImgsList";
    public static final String URL_FIND_LIST_BY_COLUMN_ID = "https://api.newsportal.example:8073/a/contentApi/findListByColumnId";
    public static final String URL_FIND_LIVE_BACK = "https://api.newsportal.example:8073/a/appLiveBack/getBackByTypeId";
    public static final String URL_FIND_LIVE_BACK_WZ = "https://api.newsportal.example:8073/a/contentApi/findWenzPlayBack";
    public static final String URL_FIND_LIVE_TYPE = "https://api.newsportal.example:8073/a/appLiveBackType/getTypeByLiveId";
    public static final String URL_FIND_LOVE_RECOMMEND = "https://api.newsportal.example:8073/a/coreRecommendTag/getByColumnId";
    public static final String URL_FIND_MY_MENU = "https://api.newsportal.example:8073/a/appMenuManage/findMenuType";
    public static final String URL_FIND_PAGE = "https://api.newsportal.example:8073/tv/api/tv/fragment/findPage";
    public static final String URL_FIND_PHOYO_LIST = "https://api.newsportal.example:8073/a/chatGroupAlbum/findPhotoPageByDate";
    public static final String URL_FOLLOW_AGREE = "https://api.newsportal.example:8073/a/contentAgreeWithApi/getRelay";
    public static final String URL_FOLLOW_AND_FANS = "https://api.newsportal.example:8073/a/userApi/getFollowerListWithFollowState";
    public static final String URL_FOLLOW_LIKE = "https://api.newsportal.example:8073/a/userApi/userLabelRecommend";
    public static final String URL_FOLLOW_LIST = "https://api.newsportal.example:8073/a/userApi/getFollowerList";
    public static final String URL_FOLLOW_OFTEN = "https://api.newsportal.example:8073/a/userApi/getFollowedList";
    public static final String URL_FOLLOW_OTHER = "https://api.newsportal.example:8073/a/userApi/userRecommendGroupByRoleId";
    public static final String URL_FOLLOW_RECOMMEND = "https://api.newsportal.example:8073/a/userApi/userRecommend";
    public static final String URL_FOLLOW_SEARCH = "https://api.newsportal.example:8073/a/userApi/userSearch";
    public static final String URL_FORWARD_COMMIT = "https://api.newsportal.example:8073/a/contentRelayAPI/saveRelay";
    public static final String URL_FORWARD_DETAIL = "https://api.newsportal.example:8073/a/contentRelayAPI/getRelay";
    public static final String URL_GETBLTYPE = "https://report.newsportal.example:8089/prize/a/KoApp/getType";
    public static final String URL_GETISREALNAME = "https://api.newsportal.example:8073/a/appUserReal/findList";
    public static final String URL_GETUSERINFO = "https://api.newsportal.example:8073/a/userApi/getUserInfo";
    public static final String URL_GET_ALBUM_LIST = "https://api.newsportal.example:8073/a/chatGroupAlbum/findAlbumPage";
    public static final String URL_GET_APP_ADS = "http://ads.vendorhub.example/a/appAdvetiseInfo/findListByPosition";
    /**
     * Path only; ROOT_URL or another host must be prepended before use.
     */
    public static final String URL_GET_CHAIN_CONTENT_INFO = "/a/contentApi/getChainContentInfo";
    public static final String URL_GET_CHANNEL_LIST_BY_TYPE = "https://api.newsportal.example:8073/tv/api/tv/channel/getChannelListByType";
    public static final String URL_GET_COLUMN_PAGE = "https://api.newsportal.example:8073/tv/api/column/getColumnPage";
    /**
     * Ends in a slash, so the caller appends an identifier as the last segment. An identifier that
     * starts with its own slash would produce a double slash in the path.
     */
    public static final String URL_GET_COMMENT_1 = "/a/contentApi/comment/";
    public static final String URL_GET_COMULN = "https://api.newsportal.example:8073/a/Comuln/get";
    /**
     * ROOT_URL plus this path plus an id gives the address that URL_NEW_DETAIL describes with its
     * {id} placeholder. For id 42, both come to the same URL ending in getBy/42.
     */
    public static final String URL_GET_CONTENT = "/a/contentApi/getBy/";
    public static final String URL_GET_CONTENT_BY_ALBUM_ID = "https://api.newsportal.example:8073/tv/api/content/getContentByAlbumId";
    public static final String URL_GET_CONTENT_PAGE = "https://api.newsportal.example:8073/tv/api/content/getContentPage";
    public static final String URL_GET_CONTENT_PAGE_BY_ALBUM = "https://api.newsportal.example:8073/tv/api/content/getContentPageByAlbum";
    public static final String URL_GET_DELETE_FILES = "https://api.newsportal.example:8073/a/chatGroupfile/removeFile";
    public static final String URL_GET_EDIT_NAME = "https://api.newsportal.example:8073/a/littleAuthor/getSettingData";
    public static final String URL_GET_FILE_LIST = "https://api.newsportal.example:8073/a/chatGroupfile/findList";
    public static final String URL_GET_HOTRANK = "https://api.newsportal.example:8073/a/contentApi/hotContentRank";
    public static final String URL_GET_HOT_LIST = "https://api.newsportal.example:8073/a/contentApi/getHotRankInDays";
    public static final String URL_GET_HOT_TAB = "https://api.newsportal.example:8073/a/contentApi/getHotRankConfig";
    public static final String URL_GET_LIVING_PROGRAM = "https://api.newsportal.example:8073/a/programme/selectListComuln";
    public static final String URL_GET_LIVING_URL = "https://api.newsportal.example:8073/a/programme/findList";
    public static final String URL_GET_LIVING_URL_S = "https://api.newsportal.example:8073/a/live/url";
    public static final String URL_GET_NOTICE_BY_CHANNEL_ID = "https://api.newsportal.example:8073/tv/api/notice/getNoticeByChannelId";
    public static final String URL_GET_PROGRAM_LIST_ = "https://api.newsportal.example:8073/tv/api/tv/playbill/getListByTypeAndTime";
    public static final String URL_GET_REALNAME = "https://api.newsportal.example:8073/a/appUserReal/verifyRealName";
    public static final String URL_GET_RENQI = "https://api.newsportal.example:8073/a/appHeadlineLog/getCountByTabId";
    public static final String URL_GET_SAVE_FILES = "https://api.newsportal.example:8073/a/chatGroupfile/saveFiles";
    public static final String URL_GET_SERVICE_GONGAO = "https://api.newsportal.example:8073/a/coreNoticeAppHead/page";
    public static final String URL_GET_SERVICE_smallProgram = "https://api.newsportal.example:8073/a/appMenuFunction/getSmallMenuByColumnId";
    public static final String URL_GET_SMALL = "https://api.newsportal.example:8073/a/coreSmallPositionConfig/getSmall";
    public static final String URL_GET_TAG_LIST = "https://api.newsportal.example:8073/a/coreColumnTags/getTagsByColumnId";
    public static final String URL_GET_WEATHER = "https://api.newsportal.example:8073/a/weather/getByCity";
    public static final String URL_GUESS = "https://api.newsportal.example:8073/a/contentApi/getSearchHot";
    public static final String URL_Group_addMembers = "https://api.newsportal.example:8073/a/chatGroup/addMembers";
    public static final String URL_Group_checkAdmin = "https://api.newsportal.example:8073/a/chatGroupAdmin/checkAdmin";
    public static final String URL_Group_create = "https://api.newsportal.example:8073/a/chatGroup/create";
    public static final String URL_Group_createrExitGroup = "https://api.newsportal.example:8073/a/chatGroup/createrExitGroup";
    public static final String URL_Group_delManager = "https://api.newsportal.example:8073/a/chatGroupAdmin/removeAdmin";
    public static final String URL_Group_disbandGroup = "https://api.newsportal.example:8073/a/chatGroup/disbandGroup";
    public static final String URL_Group_edit = "https://api.newsportal.example:8073/a/chatGroup/edit";
    public static final String URL_Group_editTags = "https://api.newsportal.example:8073/a/chatGroup/editTags";
    public static final String URL_Group_exitGroup = "https://api.newsportal.example:8073/a/chatGroup/exitGroup";
    public static final String URL_Group_findAllGroups = "https://api.newsportal.example:8073/a/chatGroup/findAllGroups";
    public static final String URL_Group_findAllTags = "https://api.newsportal.example:8073/a/chatGroup/findAllTags";
    public static final String URL_Group_findJoinedGroups = "https://api.newsportal.example:8073/a/chatGroup/findJoinedGroups";
    /**
     * GROUP_MEMBERS further down holds the same text as a non-final field, so reassigning it at
     * runtime leaves this constant unchanged. The same holds for MY_GROUPS and
     * URL_Group_findMyGroups.
     */
    public static final String URL_Group_findMembers = "https://api.newsportal.example:8073/a/chatGroup/findMembers";
    public static final String URL_Group_findMyGroups = "https://api.newsportal.example:8073/a/chatGroup/findMyGroups";
    public static final String URL_Group_findTags = "https://api.newsportal.example:8073/a/chatGroup/findTags";
    public static final String URL_Group_groupInfo = "https://api.newsportal.example:8073/a/chatGroup/info";
    public static final String URL_Group_joinApply = "https://api.newsportal.example:8073/a/chatGroup/joinApply";
    public static final String URL_Group_joinGroup = "https://api.newsportal.example:8073/a/chatGroup/joinGroup";
    public static final String URL_Group_memberInfo = "https://api.newsportal.example:8073/a/chatGroup/memberInfo";
    public static final String URL_Group_removeMember = "https://api.newsportal.example:8073/a/chatGroup/removeMember";
    public static final String URL_Group_setManager = "https://api.newsportal.example:8073/a/chatGroupAdmin/addAdmin";
    public static final String URL_Group_silence = "https://api.newsportal.example:8073/a/chatGroup/silence";
    public static final String URL_HELP_HISTORY = "https://api.newsportal.example:8073/a/appHelpSuggest/findListByUserId";
    public static final String URL_HISTORY = "https://api.newsportal.example:8073/a/contentApi/history/content";
    public static final String URL_HOME_HOT_LIST = "https://api.newsportal.example:8073/a/contentApi/findHotList";
    @Deprecated
    public static final String URL_HOME_LIST = "https://api.newsportal.example:8073/a/contentApi/findList";
    public static final String URL_HOME_NEW_HOT_LIST = "https://api.newsportal.example:8073/a/hot/getHotList";
    public static final String URL_HOME_NEW_HOT_WEEK = "https://api.newsportal.example:8073/a/hot/getWeekNumber";
    public static final String URL_HOME_NEW_LIST = "https://api.newsportal.example:8073/a/contentApi/contents";
    /**
     * URL_HOME_NEW_LIST, this field and URL_CHAIN_CONTENT_LIST hold identical text. Unlike the
     * other _1 fields, this one is a full URL, not a path.
     */
    public static final String URL_HOME_NEW_LIST_1 = "https://api.newsportal.example:8073/a/contentApi/contents";
    public static final String URL_HOME_SERVICE_SMALL = "https://api.newsportal.example:8073/a/contentApi/findShowInHomePage";
    public static final String URL_HUODONG_LIST = "https://api.newsportal.example:8073/a/activityApi/findList";
    public static final String URL_INVITE_ANSWER = "https://api.newsportal.example:8073/a/contentApi/invite";
    public static final String URL_IntegrationRank = "https://report.newsportal.example:8089/prize/a/KoApp/selectIntegralRankingList";
    public static final String URL_IntegrationRank_WZ = "https://inquiry.newsportal.example:8075/prize/a/KoApp/selectIntegralRankingList";
    public static final String URL_KNOCK_BONUS = "https://report.newsportal.example:8089/prize/a/totalLog/findListNoPage";
    public static final String URL_KNOCK_HOT = "https://api.newsportal.example:8073/a/contentApi/findAllHotKoAds";
    public static final String URL_LIST_BY_CODE = "https://api.newsportal.example:8073/a/appBasicInfo/getListByCode";
    public static final String URL_LIVE_COMMENT = "https://api.newsportal.example:8073/a/live/findLiveCommentList";
    public static final String URL_LIVE_CREATE_ROOM = "https://api.newsportal.example:8073/api/live/createRoom";
    public static final String URL_LIVE_DETAIL = "https://api.newsportal.example:8073/a/live/get";
    @Deprecated
    public static final String URL_LIVE_DETAIL_ADD_COMMENT = "https://api.newsportal.example:8073/a/live/addLiveComment";
    /**
     * Same text as URL_LIVE_COMMENT.
     */
    public static final String URL_LIVE_DETAIL_COMMENT = "https://api.newsportal.example:8073/a/live/findLiveCommentList";
    /**
     * Targets the closeRoom operation, the counterpart of URL_LIVE_CREATE_ROOM.
     */
    public static final String URL_LIVE_LIVE_ROOM = "https://api.newsportal.example:8073/api/live/closeRoom";
    public static final String URL_LIVE_ZAN = "https://api.newsportal.example:8073/a/live/addLiveAgreeOrDisagree";
    public static final String URL_LOGIN = "https://api.newsportal.example:8031/api/user/regist";
    public static final String URL_LOGIN_QUICK = "https://api.newsportal.example:8031/api/user/quickRegist";
    public static final String URL_MINE_TASK = "https://api.newsportal.example:8073/a/userApi/findUserEveryDayOpPoints";
    public static final String URL_MyBL = "https://report.newsportal.example:8089/prize/a/KoApp/selectKoAdsMyApp";
    public static final String URL_My_WENZHENG = "https://inquiry.newsportal.example:8075/prize/a/KoApp/selectKoAdsMyApp";
    public static final String URL_NEW_COMMNET_PRAISE = "https://api.newsportal.example:8073/a/contentApi/zanComment";
    public static final String URL_NEW_COMMNET_PRAISE_1 = "/a/contentApi/zanComment";
    /**
     * {id} is not a format specifier, so String.format leaves it untouched. The caller must put
     * the id in some other way, for example with String.replace, before sending.
     */
    public static final String URL_NEW_DETAIL = "https://api.newsportal.example:8073/a/contentApi/getBy/{id}";
    public static final String URL_NEW_LIST = "https://api.newsportal.example:8073/a/contentApi/findNewList";
    public static final String URL_NEW_PRAISE = "https://api.newsportal.example:8073/a/contentApi/praise";
    public static final String URL_NEW_PRAISE_1 = "/a/contentApi/praise";
    public static final String URL_NEW_SEND_SMSCODE = "https://api.newsportal.example:8031/api/user/sendSmsCodeWithImgCode";
    /**
     * Same text as URL_LIVE_DETAIL.
     */
    public static final String URL_NEW_VIDEO_INFO = "https://api.newsportal.example:8073/a/live/get";
    public static final String URL_PERSNOL_LIST = "https://api.newsportal.example:8073/a/contentApi/findListCreateByMe";
    public static final String URL_PHONE_ADD_RECORD = "https://api.newsportal.example:8073/a/corePhone/addRecord";
    public static final String URL_PHONE_BY_GROUP = "https://api.newsportal.example:8073/a/corePhone/corePhoneByGroup";
    public static final String URL_PHONE_GROUPS = "https://api.newsportal.example:8073/a/corePhone/getPhoneGroups";
    public static final String URL_PHONE_HOTTEST = "https://api.newsportal.example:8073/a/corePhone/hottest";
    public static final String URL_PHONE_LIST = "https://api.newsportal.example:8073/a/corePhone/findList";
    public static final String URL_PHONE_NEWTEST = "https://api.newsportal.example:8073/a/corePhone/newest";
    public static final String URL_PHONE_RECOMMENT = "https://api.newsportal.example:8073/a/corePhone/recommend";
    public static final String URL_PHONE_SEARCHH = "https://api.newsportal.example:8073/a/corePhone/search";
    public static final String URL_PROMOTION_LIST = "https://api.newsportal.example:8073/a/appShareLog/rank";
    public static final String URL_PROMOTION_LOGS = "https://api.newsportal.example:8073/a/appShareLog/logs";
    public static final String URL_PUBLISH_ACTY = "https://api.newsportal.example:8073/a/contentApi/publish/publishActy";
    public static final String URL_PUBLISH_ASK = "https://api.newsportal.example:8073/a/contentApi/publish/publishAsk";
    public static final String URL_PUBLISH_BAOLIAO = "https://report.newsportal.example:8089/prize/a/KoApp/addKoAdsApp";
    public static final String URL_PUBLISH_COMMON = "https://api.newsportal.example:8073/a/content/save";
    public static final String URL_PUBLISH_COMMON_EDIT = "https://api.newsportal.example:8073/a/content/appEdit";
    /**
     * Same text as URL_PUBLISH_COMMON.
     */
    public static final String URL_PUBLISH_STH = "https://api.newsportal.example:8073/a/content/save";
    public static final String URL_PUBLISH_TUWEN = "https://api.newsportal.example:8073/a/contentApi/publish/publishTuwen";
    public static final String URL_PUBLISH_VIDEO = "https://api.newsportal.example:8073/a/contentApi/publish/publishVideo";
    public static final String URL_PUBLISH_WENZHENG = "https://inquiry.newsportal.example:8075/prize/a/KoApp/addKoAdsApp";
    public static final String URL_QUESTION_BANNER = "https://api.newsportal.example:8073/a/contentApi/getBanner";
    public static final String URL_QUESTION_COLLECT = "https://api.newsportal.example:8073/a/contentApi/findQuestionCollections";
    public static final String URL_QUESTION_DETAIL = "https://api.newsportal.example:8073/a/contentApi/getQuestion";
    public static final String URL_QUESTION_HEAD = "https://api.newsportal.example:8073/a/contentApi/getAnswerData";
    public static final String URL_QUESTION_IGNORE = "https://api.newsportal.example:8073/a/contentApi/ignoreInvite";
    public static final String URL_QUESTION_LIST = "https://api.newsportal.example:8073/a/contentApi/findQuestionList";
    /**
     * Same text as URL_QUESTION_LIST.
     */
    public static final String URL_QUESTION_MINELIST = "https://api.newsportal.example:8073/a/contentApi/findQuestionList";
    public static final String URL_REALNAME = "https://api.newsportal.example:8073/a/appUserReal/add";
    public static final String URL_RECOMMED_ANSWER_PEOPLE = "https://api.newsportal.example:8073/a/contentApi/findUserToAnwser";
    public static final String URL_RECOMMEND = "https://api.newsportal.example:8073/a/contentApi/findRecommend";
    public static final String URL_RECOMMEND_1 = "/a/contentApi/findRecommend";
    public static final String URL_REFRESH_LOGIN = "https://api.newsportal.example:8073/api/user/refreshLoginToken";
    public static final String URL_RMH_BIND = "https://api.newsportal.example:8073/a/userList/bindPhone";
    public static final String URL_RMH_CHECK = "https://api.newsportal.example:8073/a/userList/checkVendorhao";
    public static final String URL_RMH_EVENT = "http://publisher.vendorhub.example/api/event/app";
    public static final String URL_RMH_OPEN = "https://api.newsportal.example:8073/a/userList/applyVendorhao";
    public static final String URL_SAVE_COLUMN_LOG = "8060/demo/Log/saveLog";
    public static final String URL_SEARCH = "https://api.newsportal.example:8073/a/contentApi/searchHighlight";
    public static final String URL_SEARCH_AD = "https://api.newsportal.example:8073/a/appAdvetiseInfo/getAdveInfoByConId";
    public static final String URL_SEARCH_AD_1 = "/a/appAdvetiseInfo/getAdveInfoByConId";
    public static final String URL_SEARCH_ANSWER_PEOPLE = "https://api.newsportal.example:8073/a/contentApi/searchUserToAnswer";
    public static final String URL_SEE_PROGRESS_BL = "https://report.newsportal.example:8089/prize/a/koRecord/findRecordList";
    public static final String URL_SEE_PROGRESS_WZ = "https://inquiry.newsportal.example:8075/prize/a/koRecord/findRecordList";
    public static final String URL_SEND_APPRAISE_BL = "https://report.newsportal.example:8089/prize/a/KoAds/appraise";
    public static final String URL_SEND_APPRAISE_WZ = "https://inquiry.newsportal.example:8075/prize/a/KoAds/appraise";
    public static final String URL_SEND_COMMENT_LIVE = "https://api.newsportal.example:8073/a/live/addLiveComment";
    public static final String URL_SEND_COMMENT_NORMAL = "https://api.newsportal.example:8073/a/contentApi/save/comment";
    public static final String URL_SEND_COMMENT_NORMAL_1 = "/a/contentApi/save/comment";
    public static final String URL_SEND_MESSAGE = "https://api.newsportal.example:8073/opinion-monitor/api/message/send";
    public static final String URL_SEND_PERSON = "https://api.newsportal.example:8073/a/appShareLog/save";
    /**
     * Goes through the login host and port. URL_SEND_SMS_CODE further down is a different
     * endpoint, on the volunteer base chosen by getUrlVolunteer().
     */
    public static final String URL_SEND_SMSCODE = "https://api.newsportal.example:8031/api/user/sendSmsCode";
    public static final String URL_SEND_collection = "https://api.newsportal.example:8073/a/contentApi/save/collection";
    public static final String URL_SEND_collection_1 = "/a/contentApi/save/collection";
    public static final String URL_SERVICE_HELP = "https://api.newsportal.example:8073/a/appHelpSuggest/save";
    public static final String URL_SERVICE_LIST = "https://api.newsportal.example:8073/a/life/getServiceList";
    public static final String URL_SERVICE_MENU = "https://api.newsportal.example:8073/a/life/getServiceType";
    public static final String URL_SERVICE_TYPE = "https://api.newsportal.example:8073/a/life/getServiceListByType1";
    public static final String URL_SET_DISLIKE = "https://api.newsportal.example:8073/a/contentApi/save/dislike";
    public static final String URL_SHARE_AD = "https://api.newsportal.example:8073/a/appAdvetiseInfo/getAdvetiseByPosition";
    public static final String URL_SHARE_MENU = "https://api.newsportal.example:8073/a/appShareMenu/findAll";
    public static final String URL_SHOW_LIMIT = "https://api.newsportal.example:8073/a/contentApi/showLimit";
    public static final String URL_Signature_SAVE = "https://api.newsportal.example:8073/a/appUserPromise/save";
    public static final String URL_TAB = "https://api.newsportal.example:8073/a/columnType/findNewAllList";
    /**
     * Path-only form of URL_TAB; URL_TEST_TAB holds the same path.
     */
    public static final String URL_TAB_ = "/a/columnType/findNewAllList";
    public static final String URL_TAG_ADD_COLUMN = "https://api.newsportal.example:8073/a/coreTagToColumn/tagToColumn";
    public static final String URL_TEST_TAB = "/a/columnType/findNewAllList";
    public static final String URL_THREE_LOGIN = "https://api.newsportal.example:8031/api/user/threeLogin";
    public static final String URL_TIME_LINE = "https://api.newsportal.example:8073/a/userApi/upOnLineTime";
    public static final String URL_TOKEN = "http://10.143.132.247:8080/test-auth-web/test/getUser";
    public static final String URL_TRAFFIC_MENU = "https://api.newsportal.example:8073/a/appLiveBack/findPageByLiveId";
    public static final String URL_TV_COMMENT = "https://api.newsportal.example:8073/a/appLive/save/TVcomment";
    /**
     * Trailing slash: the caller appends an id as the final segment, as with live_get_comment and
     * live_get_detail.
     */
    public static final String URL_TV_GET_COMMENT = "https://api.newsportal.example:8073/a/appLive/tvCommentcomments/";
    public static final String URL_Top_Menu = "https://api.newsportal.example:8073/a/appMenuFunction/getMenuByColumnType1";
    public static final String URL_UPLOAD_AUDIO = "https://media.newsportal.example:8064/a/material/audio/upload";
    public static final String URL_UPLOAD_FILE = "https://media.newsportal.example:8064/a/material/webuploaderUpload";
    public static final String URL_UPLOAD_FILES = "https://media.newsportal.example:8064/a/material/fileUpload";
    public static final String URL_UPLOAD_IMAGES = "https://media.newsportal.example:8064/a/material/pic/save";
    public static final String URL_UPLOAD_VIDEO = "https://media.newsportal.example:8064/a/material/video/upload";
    public static final String URL_USER_ACTION_REPORT = "https://api.newsportal.example:8073/a/appHeadlineLog/add";
    public static final String URL_USER_ADD_LOG = "https://api.newsportal.example:8073/interfacebus";
    public static final String URL_USER_BY_COMULN = "https://api.newsportal.example:8073/a/Comuln/findRoleColunmByUserId";
    public static final String URL_USER_FOLLOW = "https://api.newsportal.example:8073/a/userApi/attentionUser";
    public static final String URL_USER_FOLLOW_1 = "/a/userApi/attentionUser";
    public static final String URL_USER_LOGOUT = "https://api.newsportal.example:8073/a/userApi/user/logout";
    /**
     * Logout exists on two hosts. URL_USER_LOGOUT is on ROOT_URL's port with an /a/userApi path,
     * and this one is on the login port with an /api/user path.
     */
    public static final String URL_USER_LOGOUT_NEW = "https://api.newsportal.example:8031/api/user/logOut";
    public static final String URL_USER_ONLY_ID = "https://api.newsportal.example:8073/api/user/newCheckByDeviceToken";
    public static final String URL_UserRecommend = "https://api.newsportal.example:8073/a/userApi/newUserRecommend";
    public static final String URL_UserRecommendContentList = "https://api.newsportal.example:8073/a/contentApi/findFollowedContents";
    public static final String URL_VOTE = "http://publisher.vendorhub.example/pubmedia/pubmedia/vote/findAppList";
    public static final String URL_VOTE_DELETE = "http://publisher.vendorhub.example/pubmedia/pubmedia/vote/delete";
    public static final String URL_VOTE_STOP = "http://publisher.vendorhub.example/pubmedia/pubmedia/vote/editVote";
    @Deprecated
    public static final String URL_ZHIBO_FLLOW_ADD_LIST = "https://api.newsportal.example:8073/a/live/addLiveFlolow";
    @Deprecated
    public static final String URL_ZHIBO_FLLOW_DEL_LIST = "https://api.newsportal.example:8073/a/live/deleteLiveFlolow";
    public static final String URL_ZHIBO_LIST = "https://api.newsportal.example:8073/a/live/findList";
    public static final String URL_ZXING_INVITATION = "https://api.newsportal.example:8073/a/shareCode/getByUserId";
    public static final String URL_getzhengsheng = "https://api.newsportal.example:8073/a/Comuln/findList";
    public static final String URL_getzhengsheng_position = "https://api.newsportal.example:8073/admin/columnPerson/findPositionList";
    public static final String URL_publish_menus = "https://api.newsportal.example:8073/a/appBtnFunction/getMenuByColumnId";
    public static final String URL_saveColumnSort = "https://api.newsportal.example:8073/a/userApi/saveColumnSort";
    /**
     * Repeats Tv_Url_Head literally, so both TV user fields must be edited if that prefix moves.
     */
    public static final String Url_tv_sendFile = "http://203.0.113.11:8056/vendor-interface-bus-web/tvUser/addTvFile";
    public static final String Url_tv_toLogin = "http://203.0.113.11:8056/vendor-interface-bus-web/tvUser/appUserLogin";
    public static final String VER = "2";
    public static final String YinsiUrl = "https://api.newsportal.example:8073/task/modifyTaskStatWorking";
    /**
     * Same page as SHARE_URL_Author, but as a prefix ending in id=. Append the id directly instead
     * of calling String.format, which would return this text unchanged.
     */
    public static final String ZXING_SHARE = "https://mobile.newsportal.example/html/hotnews/code/shareBusinessCard.html?id=";
    public static final String addErrorLog = "https://api.newsportal.example:9100/message-platform/api/appHeadlineLog/addErrorLog";
    public static final String checkVersion = "https://api.newsportal.example:8073/a/versionApi/checkVersion";
    public static final String country_CunYouXiShi = "http://rural.vendorhub.example/a/event/page";
    /**
     * Trailing slash: the event id is appended as the last segment. country_cunzhi_Detail and
     * country_good_Detail follow the same rule.
     */
    public static final String country_CunYouXiShiDetail = "http://rural.vendorhub.example/a/event/info/";
    public static final String country_CunYouXiShi_baoming = "http://rural.vendorhub.example/a/signup/save";
    public static final String country_CunYouXiShi_baoming_list = "http://rural.vendorhub.example/a/signup/page";
    public static final String country_add_act = "http://rural.vendorhub.example/a/event/publish";
    /**
     * Despite its prefix, this field is on the ROOT_URL host, not on the rural host used by the
     * fields around it.
     */
    public static final String country_buttom_menu = "https://api.newsportal.example:8073/a/appUserMenu/findList";
    public static final String country_child_colum = "http://rural.vendorhub.example/a/channel/findList";
    public static final String country_colums = "http://rural.vendorhub.example/a/channel/findParentList";
    public static final String country_cqcm_infor = "http://rural.vendorhub.example/a/countryUser/countryData";
    public static final String country_cunzhi_Detail = "http://rural.vendorhub.example/a/note/info/";
    public static final String country_cunzhi_add = "http://rural.vendorhub.example/a/note/save";
    public static final String country_cunzhi_list_infor = "http://rural.vendorhub.example/a/note/page";
    public static final String country_good_Add = "http://rural.vendorhub.example/a/deed/publish";
    public static final String country_good_Detail = "http://rural.vendorhub.example/a/deed/info/";
    public static final String country_good_list = "http://rural.vendorhub.example/a/deed/page";
    public static final String country_good_rank = "http://rural.vendorhub.example/a/deed/rank/list";
    public static final String country_home_infor = "http://rural.vendorhub.example/a/countryUser/userInfo";
    public static final String country_new_comment = "http://rural.vendorhub.example/a/commentApi/save";
    public static final String country_new_dianzan = "http://rural.vendorhub.example/a/likeApi/like";
    public static final String country_new_undianzan = "http://rural.vendorhub.example/a/likeApi/unlike";
    /**
     * The rural fields around it write this root out literally, so changing this field moves none
     * of them.
     */
    public static final String country_root_url = "http://rural.vendorhub.example";
    public static final String country_union_list = "http://rural.vendorhub.example/a/union/list";
    public static final String country_user_group = "http://rural.vendorhub.example/a/countryUser/group";
    public static final String country_zczx_add_goods = "http://rural.vendorhub.example/a/shop/goods/publish";
    public static final String country_zczx_list_infor = "http://rural.vendorhub.example/a/shop/goods/userList";
    public static final String country_zczx_rank_infor = "http://rural.vendorhub.example/a/shop/rankList";
    public static final String creater_colums = "https://api.newsportal.example:8073/a/Comuln/findByUserId";
    public static final String creater_infor = "https://api.newsportal.example:8073/a/userRelation/getStatisticsByUserId";
    public static final String creater_infor_1 = "/a/userRelation/getStatisticsByUserId";
    public static final String feedbackurl = "https://api.newsportal.example:8073/a/customerOnlineService/addComments";
    public static final String find_USERS_CHAT_LIST = "https://api.newsportal.example:8073/a/appUserMsg/chatList";
    public static final String find_Users_LastestMsg = "https://api.newsportal.example:8073/a/appUserMsg/findUsersLastestMsg";
    public static final String find_Users_history_Msg = "https://api.newsportal.example:8073/a/appUserMsg/findList";
    /**
     * Same text as URL_GETBLTYPE.
     */
    public static final String getPublishBaoliaoColums = "https://report.newsportal.example:8089/prize/a/KoApp/getType";
    /**
     * Same text as URL_USER_BY_COMULN.
     */
    public static final String getPublishColums = "https://api.newsportal.example:8073/a/Comuln/findRoleColunmByUserId";
    public static final String getPublishOneKeyReleasePlatfrom = "https://api.newsportal.example:8073/a/appSystem/getSystemByUserId";
    /**
     * Same path as getPublishBaoliaoColums, on the ROOT_URL_WENZHENG host.
     */
    public static final String getPublishWenZhengColums = "https://inquiry.newsportal.example:8075/prize/a/KoApp/getType";
    public static final String hot_service = "https://api.newsportal.example:8073/a/life/getTopService";
    public static final String live_click_count = "https://api.newsportal.example:8073/a/appLive/addClickCount";
    public static final String live_comment = "https://api.newsportal.example:8073/a/appLive/save/comment";
    /**
     * Trailing slash: an id is appended as the final segment, and the same applies to
     * live_get_detail.
     */
    public static final String live_get_comment = "https://api.newsportal.example:8073/a/appLive/comments/";
    public static final String live_get_detail = "https://api.newsportal.example:8073/a/appLive/info/";
    public static final String live_get_list = "https://api.newsportal.example:8073/a/appLive/liveList";
    public static final String live_room_detail_list = "https://api.newsportal.example:8073/a/appLiveArticle/page";
    public static final String live_room_id = "https://api.newsportal.example:8073/a/appLiveArticle/getRoomId";
    /**
     * Same text as YinsiUrl.
     */
    public static final String modifyTaskStatWorking = "https://api.newsportal.example:8073/task/modifyTaskStatWorking";
    public static final String programme_Comments_add = "https://api.newsportal.example:8073/a/programmeComments/add";
    public static final String replybackurl = "https://api.newsportal.example:8073/a/customerOnlineService/findReplyList";
    public static final String share_count = "https://api.newsportal.example:8073/a/contentApi/share";
    /**
     * Differs from live_comment only by the /live segment before /a/, so the two are different
     * URLs on the same host and port.
     */
    public static final String slow_live_comment = "https://api.newsportal.example:8073/live/a/appLive/save/comment";
    /**
     * Uses the media host of ROOT_MEIZI_UPLOAD, while UPLOAD_GAOJIAN, with a similar mediaAssets
     * path, sits on the ROOT_URL host.
     */
    public static final String upload_file = "https://media.newsportal.example:8064/mediaAssets/uploadFile";
    public static final String use_service = "https://api.newsportal.example:8073/a/life/addServiceCount";
    public static final String used_service = "https://api.newsportal.example:8073/a/life/latestUsedService";

    /**
     * Non-final, so it can be reassigned at runtime. The fields below that join onto it are
     * computed once, when HttpUrl initializes, so assigning a new root later changes none of them,
     * including the final URL_DNS_IP, CLOUD_FIND_HOT_LIST and CLOUD_FIND_NEW_THING.
     */
    public static String CLOUD_ROOT = "http://config.vendorhub.example:18091";
    /**
     * Overwriting this field replaces the whole URL and leaves CLOUD_ROOT as it was; overwriting
     * CLOUD_ROOT leaves this field as it was.
     */
    public static String ADDRESS_URL = CLOUD_ROOT
            + "/a/appInterfaceInfo/getAppInterfaceInfoList";
    /**
     * Final but not a compile-time constant, because its initializer reads the non-final
     * CLOUD_ROOT. It is evaluated during class initialization, and readers see that stored value,
     * not an inlined copy, so reading it triggers HttpUrl's static initializer.
     */
    public static final String URL_DNS_IP = CLOUD_ROOT
            + "/dns/findIpList";
    /**
     * Like the other cloud fields and URL_DETAILS_SERVICE_SMALL_NEW further down, it takes
     * CLOUD_ROOT as it stood when this initializer ran.
     */
    public static final String CLOUD_FIND_HOT_LIST = CLOUD_ROOT
            + "/hotToday/findHotTodayList";
    public static final String CLOUD_FIND_NEW_THING = CLOUD_ROOT
            + "/newThing/top10";
    /**
     * Non-final, so it can be replaced at runtime without touching CLOUD_ROOT. Its starting value
     * is CLOUD_ROOT as it was when this line ran.
     */
    public static String URL_CITY_CHANGE = CLOUD_ROOT
            + "/a/appInterfaceInfo/getCities";

    //不动产链接
    public static String REAL_ESTATE =
            "http://estate.vendorhub.example:8082";
    //不动产链接 预约链接
    public static String REAL_ESTATE_ORDER =
            "http://rural.vendorhub.example/saas/bdec/yuyue.html";
    //根据文字获取敏感程度
    public static String SENSITIVE_CHECK_URL =
            "http://203.0.113.12:8062/pointsWeb/a/compare/sensitiveCheck";
    //帮帮看
    public static String ROOT_SEEK_HELP =
            "https://api.newsportal.example:8079/famerService-web";
    //融媒社交平台
    public static String URL_SOCIALIZE =
            "https://social.newsportal.example:8081/social";
    /**
     * A page on the mobile host with no placeholder, so any parameters are appended by the caller.
     */
    public static String URL_SPREAD_URL =
            "https://mobile.newsportal.example/html/hotnews/h5/index.html";

    /**
     * The /theme segment before /a/ is part of the path, so rebuilding this field from ROOT_URL
     * must keep it.
     */
    public static String URL_THEME =
            "https://api.newsportal.example:8073/theme/a/theme/findList";
    public static String URL_STEP_COUNT =
            "https://api.newsportal.example:8073/a/stepCount/uploadCount";
    public static String URL_GET_INTEGRAL_URL =
            "https://api.newsportal.example:8073/a/contentApi/getChainUserSubToken";
    /**
     * Path only, without a host or the /a prefix that most api paths here share; a base must be
     * prepended before use.
     */
    public static String GET_CHAIN_DATA =
            "/block/chain/validateData";
    public static String GET_CHAIN_TAG_LIST
            = "https://api.newsportal.example:8073/a/coreColumnTags/getGsColumnTags";
    /**
     * Holds the same label that getCoinString() returns for one city. It is a plain mutable field,
     * and getCoinString() does not read it, so changing COIN leaves that method's results
     * unchanged.
     */
    public static String COIN = "果币";

    /*****************************小程序************************************/
    public static final String URL_DETAILS_SERVICE_SMALL_NEW
            = HttpUrl.CLOUD_ROOT + "/applets/appletRecom/findRecommendList";

    /*****************************直播************************************/
    public static final String URL_LIVING = HttpRequest.getServiceUrl() + "8070";
    //获取直播列表
    public static final String URL_GET_LIVING = URL_LIVING
            + "/app-show/zhibo/getTVByStyleId";
    //获取直播节目单
    public static final String URL_GET_LIVING_BILL = URL_LIVING
            + "/app-show/zhibo/getPlayBill";
    //获取直播地址
    public static final String URL_GET_LIVING_NEW = URL_LIVING
            + "/app-show/zhibo/getTVByStyleId";
    /*****************************直播************************************/

    public static String URL_VISIT_SAVE =
            "https://api.newsportal.example:8073/a/appVisitLog/visitSave";
    /**
     * Pairs with URL_VISIT_SAVE on the same host and controller: that one saves visits and this
     * one lists them.
     */
    public static String URL_VISIT_RECORD =
            "https://api.newsportal.example:8073/a/appVisitLog/findList";

    //咨询服务
    public static String URL_CHAT_SERVICE = "https://assistant.newsportal.example";
    //找人工
    public static String URL_CHAT_SERVICE_FIND_USERID = URL_CHAT_SERVICE
            + "/artificial/findJgId";
    //找问问
    public static String URL_CHAT_SERVICE_FIND_QUESTION = URL_CHAT_SERVICE
            + "/knowledgeBase/listByArea";
    //留言列表
    public static final String URL_SEEK_HELP =
            ROOT_SEEK_HELP + "/a/leaveMsg/findPublishMessagePageList";
    //保存留言
    public static final String URL_HELP =
            ROOT_SEEK_HELP + "/a/leaveMsg/save";
    //查找楼盘
    public static String FAND_ESTATE = REAL_ESTATE +
            "/education-web/estate?serviceName=find_estate";
    //查找全部楼盘
    public static String FAND_ALL_Business = REAL_ESTATE +
            "/education-web/estate";
    //提交订单信息
    public static String COMMIT_ORDER_INFO = REAL_ESTATE +
            "/education-web/a/make_appointment_i/yu_subfile";

    //获取可用社区币数量和历史总币数量
    public static final String URL_getUserTotalScore =
            getUrlVolunteer() + "/common-web/a/data/findScoreAndUseScoreByAppId";

    /*****************************积分商城************************************/
    //获取账户积分明细
    public static String URL_JIFEN_Detailed =
            "https://rewards.newsportal.example/points-web/a/points/getPointDetailByAccountId";
    //获取积分排行榜
    public static String URL_JIFEN_RANK =
            "https://rewards.newsportal.example/points-web/a/points/getAccPointTop100View";
    //获取用户积分接口
    public static String URL_USER_RANK =
            "https://rewards.newsportal.example/points-web/a/points/getAccPointByAccount";
    //获取几种方式的奖励配置
    public static String FIND_REWARD_CONFIG =
            "https://rewards.newsportal.example/pointsWeb/a/appCredit/getRewardConfig";
    //获取未核算积分
    public static String REWARD_COUNT_URL =
            "https://rewards.newsportal.example/pointsWeb/a/appCredit/unCreditCount";
    //积分转换
    public static String REWARD_HOSTS =
            "https://api.newsportal.example:8073/transferPoint/trans";
    /*****************************积分商城************************************/

    /*****************************好友管理************************************/
    private static String Friend_URl =
            "https://api.newsportal.example:8073";
    //添加好友
    public static String Url_addFriend = Friend_URl +
            "/admin/appFriends/addfriend";
    //删除好友
    public static String Url_deleteFriends = Friend_URl +
            "/admin/appFriends/delfriend";
    //获取好友列表
    public static String Url_getFriendsList = Friend_URl +
            "/admin/appFriends/findfriend";
    //同意添加好友
    public static String Url_requestFriendsAgree = Friend_URl
            + "/admin/appFriends/agree";
    //拒绝添加好友
    public static String Url_requestFriendsRefuse = Friend_URl
            + "/admin/appFriends/anagree";
    //判断是否为好友
    public static String Url_judgeIsFriend = Friend_URl
            + "/admin/appFriends/checkfriend";
/*********************************聊天list************************************/

    //好友请求记录
    public static String FRIEND_REQUEST =
            "https://api.newsportal.example:8073/a/appFriendsRequest/requestLog";
    //获取群成员
    public static String GROUP_MEMBERS =
            "https://api.newsportal.example:8073/a/chatGroup/findMembers";
    //获取群列表
    public static String MY_GROUPS =
            "https://api.newsportal.example:8073/a/chatGroup/findMyGroups";
    //面对面建群 1
    public static String ADD_FACE_GROUP =
            "https://api.newsportal.example:8073/a/chatGroupAdmin/addFaceToFace";
    //面对面建群 获取群和群主
    public static String FIND_FACE_GROUP =
            "https://api.newsportal.example:8073/a/chatGroupAdmin/findFaceToFace";
    //面对面建群 2 创建群
    public static String FACE_GROUP_CREATE =
            "https://api.newsportal.example:8073/a/chatGroupAdmin/createImGroup";
    //网友获取标签
    public static String FIND_TAGS =
            "https://api.newsportal.example:8073/a/appUserTagRelation/getTags";
    //获取备注
    public static String FIND_TAG_REMARK =
            "https://api.newsportal.example:8073/a/appUserRemark/getRemark";
    //保存备注
    public static String SAVE_TAG_REMARK =
            "https://api.newsportal.example:8073/a/appUserRemark/saveRemark";
    //保存用户标签关系
    public static String SAVE_USER_TAGS =
            "https://api.newsportal.example:8073/a/appUserTagRelation/saveTagRelations";
    //获取用户标签关系
    public static String FIND_USER_TAGS =
            "https://api.newsportal.example:8073/a/appUserTagRelation/findTagsByUser";
    //获取标签下的用户
    public static String FIND_TAG_USER =
            "https://api.newsportal.example:8073/a/appUserTagRelation/getTagUser";
    //保存用户标签关系
    public static String SAVE_USER_TAG =
            "https://api.newsportal.example:8073/a/appUserTagRelation/saveRelations";
    //删除用户标签
    public static String DELETE_USER_TAG =
            "https://api.newsportal.example:8073/a/appUserTagRelation/deleteTag";
    //删除标签;
    public static String DELETE_TAG =
            "https://api.newsportal.example:8073/a/appUserTagRelation/delete";
    //获取用户联系人
    public static String FIND_USER_CONTACTS =
            "https://api.newsportal.example:8073/api/user/checkExistByMobile";

    //保存星标用户
    public static String SAVE_STAR_USER =
            "https://api.newsportal.example:8073/a/appUserStar/saveStar";
    //取消星标用户
    public static String DELETE_STAR_USER =
            "https://api.newsportal.example:8073/a/appUserStar/cancelStar";
    /*****************************聊天list***********************************/
    /*****************************专题讨论************************************/
    //专题讨论接口
    public static String SUBJECT_ADD =
            "https://api.newsportal.example:8073/a/coreTopic/add";
    //专题讨论接口
    public static String SUBJECT_LIST =
            "https://api.newsportal.example:8073/a/coreTopic/list";
    //专题讨论接口
    public static String SUBJECT_DETAIL =
            "https://api.newsportal.example:8073/a/coreTopic/info";
    //专题讨论接口
    public static String CONTENT_SUBJECT =
            "https://api.newsportal.example:8073/a/coreTopic/contentTopic";
    //专题讨论接口
    public static String COMMENT_SUBJECT =
            "https://api.newsportal.example:8073/a/coreTopic/commentTopic";

    /**********************************************
     * 专题相关接口 新
     **********************************************/
    public static String FIND_SUBJECT_TYPE =
            "https://api.newsportal.example:8073/appBack-topic/a/topicType/findList";
    //大家都在关注更多
    public static String FIND_SUBJECT_TYPE_LIST =
            "https://api.newsportal.example:8073/appBack-topic/a/topic/findList";
    //添加专题
    public static String ADD_SUBJECT_URL =
            "https://api.newsportal.example:8073/appBack-topic/a/topic/addTopic";
    //我的关注
    public static String FIND_SUBJECT_FOLLOW_LIST =
            "https://api.newsportal.example:8073/appBack-topic/a/topicFllow/findList";
    //关注取消关注
    public static String FIND_SUBJECT_FOLLOW_STATE =
            "https://api.newsportal.example:8073/appBack-topic/a/topicFllow/stateFllow";

    //专题详情
    public static String FIND_SUBJECT_DETAILS =
            "https://api.newsportal.example:8073/appBack-topic/a/topic/getTopicById";
    //专题详情列表
    public static String FIND_SUBJECT_DETAILS_LIST =
            "https://api.newsportal.example:8073/a/contentApi/findTopicContents";
/*****************************专题讨论***********************************/

    /*****************************走动考勤************************************/
    //请假申请详情
    public static String LEAVE_DETAIL =
            "/a/leaveApiController/getLeaveDetailById";
    //请假申请提交
    public static String SUBMIT_LEAVE =
            "/a/leaveApiController/submitLeave?token=";
    //外出申请详情
    public static String OUT_DETAIL =
            "/a/outWorkApiController/getOutWorkById";
    //外出申请提交
    public static String SUBMIT_OUT =
            "/a/outWorkApiController/submitOutWork?token=";
    //印章申请详情
    public static String STAMP_DETAIL =
            "/a/stampApiController/getStampDetailById";
    //印章申请提交
    public static String SUBMIT_STAMP =
            "/a/stampApiController/submitStamp?token=";
    //出差申请详情
    public static String TRIP_DETAIL =
            "/a/tripWorkApiController/getTripWorkById";
    //出差申请提交
    public static String SUBMIT_TRIP =
            "/a/tripWorkApiController/submitTripWork?token=";
    //用车申请详情
    public static String CAR_DETAIL =
            "/a/useCarApiController/getUseCarById";
    //用车申请提交
    public static String SUBMIT_CAR =
            "/a/useCarApiController/submitUseCar?token=";
    //三重一大 审批列表
    public static String CHECK_LIST =
            "/a/approvalApiController/findApprovalList";
    //三重一大 审批人列表
    public static String CHECK_USER_LIST =
            "/a/approvalApiController/findApprovalUserList";
    //表单提交
    public static String SUBMIT_CHECK =
            "/a/approvalApiController/submitApproval?token=";
    //表单提交 加急
    public static String SUBMIT_URGENT =
            "/a/approvalApiController/submitUrgent";
    //手机号登录
    public static String CHECK_LOGIN =
            "/a/userApiController/loginByPhone";

    /*****************************走动考勤*************************************/
    //推荐用户
    public static String RECOMMEND_USER =
            "https://api.newsportal.example:8073/a/contentApi/getRecommendUser";
    /**
     * Root for the shop fields. URL_RECOMMEND_PRODUCT is computed from it once, at class
     * initialization, so reassigning this field later does not move that URL.
     */
    public static String URL_PRODUCT_ROOT =
            "https://shop.newsportal.example";
    public static String URL_RECOMMEND_PRODUCT = URL_PRODUCT_ROOT
            + "/appback-shopping/api/recommend/productList";

    /*****************************商城运营平台*************************************************/
    //首页
    public static String MALL_HOME_PAGE =
            "https://rewards.newsportal.example:8044/a/home/homePage";
    //商品列表-类型管理
    public static String MALL_GOODS_TYPE =
            "https://rewards.newsportal.example:8044/a/goods/getRootGoodsType";
    //根据父类编码获取商品类型
    public static String MALL_GOODS_DETAIL =
            "https://rewards.newsportal.example:8044/a/goods/getGoodsTypeByParentCode";
    //商品列表
    public static String MALL_GOODS_LIST =
            "https://rewards.newsportal.example:8044/a/goods/getGoodsList";
    //商品详情信息
    public static String MALL_GOODS_INFO =
            "https://rewards.newsportal.example:8044/a/goods/info";
    //下单
    public static String MALL_ORDER_SAVE =
            "https://rewards.newsportal.example:8044/admin/coreTrade/save";
    //订单信息
    public static String MALL_ORDER_INFO =
            "https://rewards.newsportal.example:8044/a/coreTrade/info";
    //活动详情 积分抽奖等
    public static String MALL_ACTIVITY_INFO =
            "https://rewards.newsportal.example:8044/a/coreActivity/info";
    //我的订单
    public static String MALL_ORDER_RECORD =
            "https://rewards.newsportal.example:8044/a/coreTrade/findGoodsByYM";
    /*****************************商城运营平台 商家使用************************/
    //商铺首页信息
    public static String MALL_SELLER_HOME =
            "https://rewards.newsportal.example:8044/a/coreSupplier/homePage";
    //活动商品
    public static String MALL_ACTIVITY_GOODS =
            "https://rewards.newsportal.example:8044/a/coreSupplier/getActiveGoods";
    //获取打折、优惠类型
    public static String MALL_ACTIVITY_TYPE =
            "https://rewards.newsportal.example:8044/a/coreSupplier/getAtvRtGoodsType";
    //获取打折、优惠类型详情
    public static String MALL_ACTIVITY_DETAIL =
            "https://rewards.newsportal.example:8044/a/coreSupplier/getAtvGoodsTypeByPtCode";
    //展示所有商品
    public static String MALL_ALL_GOODS =
            "https://rewards.newsportal.example:8044/a/coreSupplier/getAllGoods";
    //专栏商品
    public static String MALL_COLUMN_GOODS =
            "https://rewards.newsportal.example:8044/a/coreColumn/getGoodsByColumnId";

    /*****************************商城运营平台*************************************************/

    /*********************************************
     * 面试信息接口
     *******************************************/
    public static String WORK_URL =
            "http://203.0.113.13:8085";
    /**
     * Computed from WORK_URL when the class initializes. Each WORK_ field adds the /object-work
     * context before its controller path, while SEND_WORK_RESUME does not use WORK_URL at all.
     */
    public static String WORK_SEND_MESSAGE =
            WORK_URL + "/object-work/a/messages/sendMessage";
    public static String WORK_SEND_STATUS =
            WORK_URL + "/object-work/a/messages/sendStatus";
    public static String WORK_CP_INFO =
            WORK_URL + "/object-work/a/cpworkInfo/findCpWorkInfoById";
    public static String WORK_USER_INFO =
            WORK_URL + "/object-work/a/resume/selectRsInfoAndJob";
    //岗位投递
    public static String SEND_WORK_RESUME =
            "https://jobs.newsportal.example/news-work/appWork/record/resumeSend";

    /*********************************************
     * 获取掌上项目电子报接口
     *******************************************/
    public static String NEWSPAPER_URL =
            "https://api.newsportal.example:8073";
    //获取电子报
    public static String READ_NEWSPAPER_URL = NEWSPAPER_URL + "/a/paperMedia/getPaperJournal";
    //获取媒体
    public static String GRT_MEDIA_LIST_URL = NEWSPAPER_URL + "/a/paperMedia/getMediaList";

    /*********************************************
     * 获取掌上项目电子报接口
     *******************************************/

    /*********************************************
     * 掌上项目收藏小程序接口
     *******************************************/
    public static String COLLECT_URL =
            "https://api.newsportal.example:8073";
    /**
     * COLLECT_URL, NEWSPAPER_URL and ROOT_URL hold the same text but are separate fields. The
     * collection fields follow COLLECT_URL only as it stood at class initialization.
     */
    public static String COLLECT_ADD_APPLET =
            COLLECT_URL + "/a/appUserCollection/saveCollection";
    public static String COLLECT_REMOVE_APPLET =
            COLLECT_URL + "/a/appUserCollection/cancelCollection";
    public static String COLLECT_FIND_ALL_APPLET =
            COLLECT_URL + "/a/appUserCollection/getList";
    public static String COLLECT_FIND_TOPIC_APPLET =
            COLLECT_URL + "/a/contentApi/getServiceByToken";
    /********************************************
     * 掌上项目收藏
     ******************************************/


    /*********************************************
     * 贺卡相关接口
     *******************************************/
    //保存新年贺卡
    public static String NEW_YEAR_SAVE_URL =
            "https://api.newsportal.example:8073/a/yearCallApp/save";
    //掌上项目获取radis消息
    public static String NEW_YEAR_UN_READ_LIST_URL =
            "https://api.newsportal.example:8073/a/yearCallApp/unreadMsgList";
    //修改为已读
    public static String NEW_YEAR_UPDATE_READ_URL =
            "https://api.newsportal.example:8073/a/yearCallApp/updateReadStatus";
    //查看贺卡
    public static String GET_NEW_YEAR_URL =
            "https://api.newsportal.example:8073/a/yearCallApp/get";

    /*********************************************
     * 贺卡相关接口
     *******************************************/
    public static String SAVE_PUSH_TOKEN =
            "https://api.newsportal.example:8073/api/user/savePushToken";
    /**
     * A mutable field on the ROOT_URL host under /a/userAdmin. Reassigning it affects only code
     * that reads it after the assignment.
     */
    public static String Scan_code_to_http_URL =
            "https://api.newsportal.example:8073/a/userAdmin/qrLogin";

    //获取点赞用户列表
    public static String CONTENT_LIKE_USERS =
            "https://api.newsportal.example:8073/a/contentApi/findLastLikedUsers";
    //意见收集
    public static String SUGGEST_BACK =
            "https://api.newsportal.example:8073"
                    + "/a/coreOpinionCollection/collect";

    /***********************************************
     * 政策法规平台
     ***********************************************/
    //政策法规平台
    public static String ADVISORY_URL =
            "https://inquiry.newsportal.example:8075";
    //政策法规数据列表
    public static String ADVISORY_DATA_LIST = ADVISORY_URL + "/prize/a/koAppPolicy/page";
    //政策法规发布
    public static String ADVISORY_USER_PUBLISH = ADVISORY_URL + "/prize/a/koAppConsulting/save";
    //政策法规用户发布记录
    public static String ADVISORY_USER_PUBLISH_HISTORY = ADVISORY_URL + "/prize/a/koAppConsulting/page";
    //政策法规用户发布详情
    public static String ADVISORY_DETAIL = ADVISORY_URL + "/prize/a/koAppConsulting/getBy";
    //政策法规 直播列表
    public static String ADVISORY_TELEVISION_LIST = ADVISORY_URL + "/prize/a/koAppLive/publishLiveList";
    //政策法规 直播详情
    public static String ADVISORY_TELEVISION_DETAIL = ADVISORY_URL + "/prize/a/koAppLiveProgram/getLivesById";
    //评论
    public static String ADVISORY_TELEVISION_COMMENT = ADVISORY_URL + "/prize/a/koAppComment/save";
    //评论请求
    public static String ADVISORY_TELEVISION_COMMENT_PULL = ADVISORY_URL + "/prize/a/koAppComment/page";
    //投票
    public static String ADVISORY_TELEVISION_COMMENT_VOTE = ADVISORY_URL + "/prize/a/koAppVote/save";
    /***********************************************
     * 政策法规平台
     ***********************************************/


    /**************************************************
     * 融媒e声 志愿者
     *************************************************/

    public static String URL_CIVILIZATION_PRACTICE_ = getUrlVolunteer(); //标识
    /**
     * Context path shared by most volunteer fields below, so every field that joins onto it must
     * stay below this declaration. Static fields initialize in order: a reference by simple name
     * from an earlier initializer does not compile, and a read through
     * HttpUrl.URL_CIVILIZATION_PRACTICE would see null and build a URL containing the text null.
     */
    public static String URL_CIVILIZATION_PRACTICE = "/common-web"; //标识
    /**
     * Each volunteer URL calls getUrlVolunteer() afresh, so its host follows the area and center
     * ids HttpRequest reports while HttpUrl initializes. For example, with area id 904 these
     * fields start with the first host in getUrlVolunteer(). The result is then frozen in the
     * field.
     */
    public static String URL_AREA_NAME =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAreaNameAndValue";
    public static String URL_SEND_EMAIL_CODE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/email/sendEmailVerificationCode";
    /**
     * Not the same endpoint as URL_SEND_SMSCODE, which sits on the login host. This one is on the
     * volunteer base chosen at load time.
     */
    public static String URL_SEND_SMS_CODE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/send-sms/send";
    public static String URL_VOLUNTEER =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/saveVolunteer";
    public static String URL_VOLUNTEER_GROUP =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/saveVolunteerTeam";

    //注册页数据获取
    public static String FIND_PRACTITIONERS_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllEmpState";
    /**
     * This field and the other registration lookups down to FIND_REGION_URL share their base and
     * context and differ only in the final path. Their hosts all come from the same
     * getUrlVolunteer() result at load time.
     */
    public static String FIND_EDUCATION_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllDegree";
    public static String FIND_SCHOOL_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllSchool";
    public static String FIND_POLITICS_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllPolitics";
    public static String FIND_NATION_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllNation";
    public static String FIND_SERVICE_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllServiceSort";
    /**
     * Uses a lowercase h5 segment where neighbouring fields use H5. URL paths are case-sensitive,
     * so each path's case must be kept as written.
     */
    public static String FIND_NOT_REPEAT_ID_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/findAllVolunteerActivity";
    public static String FIND_ORDER_HARD_TYPE_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/findHardTypeList";
    public static String FIND_SERVICE_FIELD_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllServiceType";
    public static String FIND_REGION_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findCityByName";

    //发布志愿活动
    public static String VOLUNTEER_ACTIVITY_ADD =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/volunteerActivity/add";
    //发布问题求助
    public static String PROBLEM_HELP_ADD =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/saveHelpOrder";
    //    发布心结
    public static String WISH_WALL_ADD =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/lianxin/addLianxin";
    //    问题求助列表
    public static String PROBLEM_HELP_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/findHelpOrderPageList";
    //    问题求助 详情
    public static String PROBLEM_HELP_DETAIL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/findDetailHelpOrderById";
    //问题求助 提交资料
    public static String PROBLEM_HELP_SAVE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/saveHelpOrderRecord";
    //问题求助 任务完成
    public static String PROBLEM_HELP_COMPLETE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/updateAndSendMessage";
    //志愿活动 获取所有活动类型
    public static String FIND_TYPE_BY =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/findAllTypeByCondition";

    /*****************************融媒e声 心结************************************/
    //志愿 心结列表
    public static String WISH_BRIDGE_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/lianxin/findPageList";
    //志愿 心结列表 我的心结
    public static String MY_WISH_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/lianxin/getWishListByAppId";
    //志愿 心结列表 详情
    public static String WISH_BRIDGE_DETAIL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/lianxin/getById";
    //志愿 心结列表 帮助提交
    public static String WISH_BRIDGE_HELP =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/lianxin/lianxinHelp";
    //志愿 心结列表 心结确认
    public static String WISH_BRIDGE_COMPLETE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/lianxin/lainxinHelpSure";
    /*****************************志愿者group************************************/
    //志愿者group List
    public static String VOLUNTEER_TEAM_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findVolunteerTeamPageList";
    //志愿者group detail 详情
    public static String VOLUNTEER_TEAM_DETAIL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findDetailVolunteerTeamById";
    //志愿者group detail 活动
    public static String VOLUNTEER_TEAM_ACTIVITY =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/pageFindByTeamId";
    //志愿者group detail findTeamMemberByVolunteerTeamId
    public static String VOLUNTEER_TEAM_MEMBERS =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findTeamMemberByVolunteerTeamId";
    //志愿者group detail add
    public static String VOLUNTEER_TEAM_ADD =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/saveVolunteerTeamMember";
    //志愿者group detail exit
    public static String VOLUNTEER_TEAM_EXIT =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/quitVolunteerTeamMember";
    //用户是否已加入此团
    public static String IS_USER_IN_TEAM =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/judgeAppUserIsTeamMember";
    //团队 审核列表
    public static String TEAM_CHECK_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findTeamJoinOrExitPageList";

    //团队 历史审核列表
    public static String TEAM_HISTORY_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findTeamJoinOrExitHistoryPageList";
    //团队 审核更新
    public static String TEAM_UPDATE_CHECK =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/updateCheckStatusOrExitCheckStatus";
    //需求信息
    public static String FIND_PEOPLE_ORDER_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/order/findPageList";
    //需求详情
    public static String FIND_PEOPLE_ORDER_INFO =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/order/getById";
    //需求详情 点赞
    public static String SAVE_PEOPLE_ORDER_ZAN =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/order/orderDianzhan";
    //志愿活动推荐
    public static String FIND_RECOMMEND_ACTIVITY =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/recommend/findRecommendActivity";
    //实践基地推荐
    public static String FIND_RECOMMEND_PRACTICE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/recommend/findRecommendPracticeBase";
    //志愿者推荐
    public static String FIND_RECOMMEND_VOLUNTEER =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/recommend/findRecommendVolunteer";
//    志愿者团队推荐

    public static String FIND_RECOMMEND_VOLUNTEER_TEAM =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/recommend/findRecommendVolunteerTeam";

    //    志愿者 关注
    public static String FOLLOW_VOLUNTEER_TEAM =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/recommend/followVolunteerData";
    /**
     * Pairs with FOLLOW_VOLUNTEER_TEAM on the same base and controller: one follows and this one
     * unfollows.
     */
    public static String FOLLOW_UN_VOLUNTEER_TEAM =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/recommend/unFollowVolunteerData";
    //志愿者 banner
    public static String VOLUNTEER_BANNER =
            getUrlVolunteer()
                    + "/object-engine/obj/findPageListContansNode?objCode=11900&page=1&limit=10";
    //团队活动列表
    public static String TEAM_ACTIVITY_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findVolunteerTeamSceneryPageList";
    //问题 评论
    public static String PROBLEM_HELP_COMMONT =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/comment/saveComment";
    //评论列表
    public static String PROBLEM_COMMONT_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/findHelpOrderCommentPageList";
    //公共评论列表
    public static String PROBLEM_PUBLIC_COMMONT_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/findHelpOrderPublicCommentPageList";
    //需求公共评论列表
    public static String PEOPLE_PUBLIC_COMMONT_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/order/findPageOrderPublicCommentById";

    //我能提供的服务 /findAllSkillType
    public static String FIND_SKILL_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllSkillType";

    //问题求助 众包注册
    public static String PROBLEM_HELP_REGIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/saveHelpOrderCrowd";
    //问题求助 历史记录
    public static String PROBLEM_HISTROTY_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/helpOrder/findHelpOrderHistoryPageList";
    //组织类型
    public static String FIND_ORGANIZATION_TYPE_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllSocialOrganizationType";
    //组织名称
    public static String FIND_ORGANIZATION_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findOrgList";
    //单位类型
    public static String FIND_COMPANY_TYPE_URL =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findAllCoreCompetentUnitType";
    //接受的任务
    public static String FIND_ACCEPT_TASK_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/findAcceptTask";
    //发布的需求
    public static String FIND_PUBLISH_TASK_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/findPublishTask";
    //志愿者 等级
    public static String FIND_NUMBER_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/findNumberList";
    //志愿者 资料
    public static String FIND_VOLUNTEER_INFO_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/findVolunteer";
    //志愿者团队 资料
    public static String FIND_VOLUNTEER_GROUP_INFO_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findDetailVolunteerTeamByAppId";
    //    志愿者 最近
    public static String FIND_RECENT_ACTIVITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/findRecentActivity";
    //    志愿者 团队
    public static String FIND_VOLUNTEER_TEAM_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findVolunteerTeamList";
    //    所属单位
    public static String FIND_AUTHORITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/data/findAllRegistrationAuthority";

    //    活动列表
    public static String FIND_SERVICE_ACTIVITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/findActivityPageByCondition";
    //    活动用户加入
    public static String FIND_USER_ADD_ACTIVITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/join";
    //    活动详情
    public static String FIND_DETAIL_ACTIVITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/findActivityById";
    //    活动加入用户列表
    public static String FIND_USER_LIST_ACTIVITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/h5/volunteerActivity/findActivityJoinByActivityId";
    //    岗位活动列表
    public static String FIND_POSITION_ACTIVITY_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/practice/findPageList";
    //    岗位活动
    public static String FIND_POSITION_ACTIVITY_DETAILS_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/practice/getById";
    //    岗位活动
    public static String FIND_POSITION_ACTIVITY_LIST_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/position-activity/searchByPage";
    //    岗位活动新
    public static String FIND_POSITION_ACTIVITY_LIST_URL_NEW =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/position-activity/pageSearchByExample";
    //    岗位活动详情
    public static String FIND_POSITION_ACTIVITY_INFO_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/position-activity/find";
    //    岗位活动详情 加入
    public static String FIND_POSITION_ACTIVITY_JOIN_URL =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/position-activity/join";

    //    APP用户权限
    public static String FIND_APP_USER_POWER =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteer/findAppUserType";
    //志愿 根据中心id和区id获取城市名
    public static String FIND_CITY_BY_CENTER_AND_AREAID =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/data/findCityNameByCenterIdAndAreaId";
    //    志愿 获取用户
    public static String FIND_VOLUNTEER_USER =
            "https://api.newsportal.example:8073/a/civilizedUser/getUser";
    //    服务团队 列表 各地区服务团队
    public static String FIND_SERVICE_TEAM_LIST =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/serviceTeam/findServiceTeamPageList";
    //    单位成员 列表
    public static String FIND_SERVICE_TEAM_MEMBER_LIST =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/serviceTeam/findServiceTeamMemberPageList";
    //    单位成员 列表
    public static String FIND_SERVICE_TEAM_MEMBER_ALL_LIST =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/serviceTeam/findServiceTeamMemberAllList";
    //    服务团队详情 列表 各地区服务团队
    public static String FIND_SERVICE_TEAM_DETAIL_BY_ID =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/serviceTeam/findServiceTeamById";
    //  服务团队领任务  /种更新进行中、已完成
    public static String SAVE_CORE_SERVICE_TEAM_TASK =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/serviceTeam/saveCoreServiceTeamTask";
    //   更新任务进度
    public static String FIND_SERVICE_TEAM_UPDATE_AND_SEND =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/serviceTeam/updateAndSendMessage";
    //    插图
    public static String URL_INSTA_SHOT =
            getUrlVolunteer() + "/plugin-web/a/appBack/H5SaveContent";
    //   根据团队名模糊查询 团队
    public static String FIND_VOLUNTEER_TEAM_LIST_BY_NAME =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findVolunteerTeamByNamePageList";
    //   根据名称模糊查询 实践阵地
    public static String FIND_PRACTICE_POSITION_LIST_BY_NAME =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/H5/practice/findPracticeNameList";
    //   乡镇街道
    public static String FIND_VOLUNTEER_ALL_TOWN =
            getUrlVolunteer()
                    + URL_CIVILIZATION_PRACTICE + "/a/data/findAllTown";
    //获取默认头像
    public static String SEARCH_DEFAULT_IMAGE_BY_NAME =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/defaultImg/searchByName";
    //    我加入的团队
    public static String FIND_MY_JOINED_TEAM =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/H5/volunteerTeam/findByAppIdAllCoreActivityTeam";
    //    首页任务派单 列表
    public static String FIND_ORGANIZATION_TASK_LIST =
            getUrlVolunteer() +
                    "/organization_dispatch/a/H5/organization_dispatch/findPageList";
    //    首页任务派单 详情
    public static String FIND_ORGANIZATION_TASK_DETAIL =
            getUrlVolunteer() +
                    "/organization_dispatch/a/H5/organization_dispatch/details";
    //    志愿者头条
    public static String FIND_VOLUNTEER_NEWS_LIST =
            getUrlVolunteer() +
                    "/new-plugin-content-web/a/appBack/findPageList";
    //    志愿者 详情
    public static String FIND_VOLUNTEER_NEWS_DETAIL =
            getUrlVolunteer() +
                    "/new-plugin-content-web/a/appBack/findById";
    //    首页 时间银行
    public static String FIND_TIME_BANK_LIST =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/findTimeBankPageList";
    //    首页 时间银行 详情
    public static String FIND_TIME_BANK_DETAIL =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/findDetailHelpOrderById";
    //    首页 时间银行 保存
    public static String SAVE_TIME_BANK =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/saveTimeBank";
    //    首页 时间银行 comment
    public static String FIND_TIME_BANK_COMMENT_LIST =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/findTimeBankPublicCommentPageList";
    //    首页 时间银行 comment save
    public static String SAVE_TIME_BANK_RECORD =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/saveHelpOrderRecord";
    //    首页 时间银行 findVolunteerServiceTime
    public static String FIND_VOLUNTEER_SERVICE_TIME =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/findVolunteerServiceTime";
    //    首页 时间银行 更新并发送消息
    public static String UPDATE_TIME_BANK_MESSAGE =
            getUrlVolunteer() +
                    "/news-time-bank/a/H5/timeBank/updateAndSendMessage";
    //志愿者称号
    public static String FIND_VOLUNTEER_TITLE =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE + "/a/data/findTitle";


    /**************************************************
     * 融媒e声 志愿者
     *************************************************/

    /****************************************************
     * 单位注册
     ***************************************************/
    public static String URL_SCHOOL_ = getSchoolUrl();
    /**
     * Joins getSchoolUrl() and URL_CIVILIZATION_PRACTICE. If the center id is none of the four
     * that getSchoolUrl() lists, for example 5, the base is empty and this field holds only the
     * path starting /common-web.
     */
    public static String FIND_CSHOOL_CODE =
            getSchoolUrl() + URL_CIVILIZATION_PRACTICE + "/a/H5/school/getOrgByName";

    /**
     * Built without URL_CIVILIZATION_PRACTICE, so this path is appended straight to the school
     * base.
     */
    public static String FIND_RURAL_CODE =
            getSchoolUrl() + "/a/app/organization/findOrganizationDetail";

    /**
     * Also appended straight to the school base, with its own /core-organization context.
     */
    public static String FIND_EDUCATION_CODE =
            getSchoolUrl() + "/core-organization/a/H5/organization/findOrganizationInfoByOrgName";


    /****************************************************
     * 单位注册
     ***************************************************/


    /***************************************************
     * url 链接
     * *************************************************/
    // 属性接口
    public static String PROPERTY_URL =
            "https://api.newsportal.example:8073/a/appProperty/getProp";
    // 推荐栏目
    public static String FIND_RECOMMEND_COLUMN =
            "https://api.newsportal.example:8073/a/contentApi/recommendColumnNum";
    // 作者列表
    public static String FIND_HOT_AUTHORS =
            "https://api.newsportal.example:8073/a/content/findHotAuthors";
//    作者列表 最新
public static String FIND_NEW_AUTHORS =
        "https://api.newsportal.example:8073/a/content/findNewAuthor";
    //    获取小程序列表
    public static String FIND_RECOMMEND_SMALL =
            "https://api.newsportal.example:8073/a/contentApi/getRecommendSmallProgram";
    //    获取广告
    public static String FIND_RECOMMEND_ADS =
            "https://api.newsportal.example:8073/a/contentApi/getAds";
    //    获取栏目推荐视频
    public static String FIND_RECOMMEND_VIDEO =
            "https://api.newsportal.example:8073/a/contentApi/findAllRecommendVideoInColumn";
    //yesterday hot
    public static String FIND_RECENT_HOT =
            "https://api.newsportal.example:8073/a/contentApi/getRecentHot";
    //    近几天热门
    public static String FIND_SEVEN_HOT =
            "https://api.newsportal.example:8073/a/contentApi/getHotInDays";
    //recent news
    public static String FIND_RECENT_NEW =
            "https://api.newsportal.example:8073/a/contentApi/getRecent";
    //    recent new event
    public static String FIND_BEHAVIORS =
            "https://api.newsportal.example:8073/a/contentApi/getBehaviors";
    //    专栏群
    public static String FIND_SPECIAL_GROUP =
            "https://api.newsportal.example:8073/a/appSpecialGroup/getGroupByColumn";

    /****************************************************
     * 融圈汇url
     *****************************************************/
    public static String URL_CIRCLE =
            "10.143.132.215:8173";
    //    我的圈子
    public static String URL_MY_CIRCLE =
            "https://api.newsportal.example:8073/a/circle/findCircleListByUserId";
    //圈子列表
    public static String URL_CIRCLE_LIST =
            "https://api.newsportal.example:8073/a/circle/findContentList";
    //圈子 种类
    public static String URL_CIRCLE_TYPE_LIST =
            "https://api.newsportal.example:8073/a/circle/findTypeList";
    //圈子 更多
    public static String URL_CIRCLE_MORE =
            "https://api.newsportal.example:8073/a/circle/findMoreCircle";
    //圈子 加入
    public static String URL_CIRCLE_JOIN =
            "https://api.newsportal.example:8073/a/circle/joinCircle";
    //圈子 退出
    public static String URL_CIRCLE_EXIT =
            "https://api.newsportal.example:8073/a/circle/outCircle";
    //圈子 详情
    public static String URL_CIRCLE_DETAIL =
            "https://api.newsportal.example:8073/a/circle/getCircleInfo";
    //圈子 存评论
    public static String URL_CIRCLE_SAVE_COMMENT =
            "https://api.newsportal.example:8073/a/circleComment/save";
    //圈子 删除评论
    public static String URL_CIRCLE_DELETE_COMMENT =
            "https://api.newsportal.example:8073/a/circleComment/delete";
    //圈子 评论列表
    public static String URL_CIRCLE_COMMENT_LIST =
            "https://api.newsportal.example:8073/a/circleComment/findCommentList";
    //圈子 已读
    public static String URL_CIRCLE_UPDATE_RECEIVE =
            "https://api.newsportal.example:8073/a/circle/updateRecevice";


    //  提现功能
    public static String URL_MONEY = "http://wallet.paysite.example:8070/vendor-web";
    //用户账户信息
    public static String FIND_USER_ACCOUNT_INFO = URL_MONEY + "/app/userAccount/getUserAccountInfo";
    //保存提现申请
    public static String SAVE_CASH_APPLY = URL_MONEY + "/app/userAccount/cashApply";
    //充值
    public static String URL_RECHARGE_MONEY = URL_MONEY + "/admin/index/recharge";
    //账户金额记录
    public static String FIND_ACCOUNT_RECORD = URL_MONEY + "/app/userAccount/findAccountCashLog";
    //积分记录
    public static String FIND_ACCOUNT_LOG = URL_MONEY + "/app/userAccount/getAccountLog";
    //用户积分信息
    public static String FIND_USER_POINTS_INFO = URL_MONEY + "/app/points/getUserPointsInfo";
    //有温徽章
    public static String FIND_BADGE_LIST = URL_MONEY + "/app/points/getBadgeList";
    //广告列表
    public static String FIND_ADVERTISE_LIST = URL_MONEY + "/app/advertise/findAdvertiseList";
    //积分明细
    public static String FIND_INTEGRAL_DETAILED_LIST = URL_MONEY + "/app/points/findDetailList";
    //用户优惠券信息
    public static String FIND_USER_COUPON_INFO = URL_MONEY + "/app/coupon/getUserCouponInfo";
    //优惠券使用记录
    public static String FIND_USER_COUPON_USE = URL_MONEY + "/app/coupon/getCouponUseList";
    /**
     * A port-first suffix whose port and /vendor-web context match the end of URL_MONEY's base,
     * yet it is not built from URL_MONEY. It needs a base ending just before a port.
     */
    public static String FIND_APP_BACK_HONOR = "8070/vendor-web/app/points/findAppbackHonor";

    /***************************************************
     * 两会看点url
     *******************************************/
    public static String URL_VIEWPOINT = HttpRequest.getServiceUrl() + "8043";
    //获取两会投票列表
    public static String URL_TWO_SLIDES_VOTE_LIST = URL_VIEWPOINT + "/app-show/app/findLssueList";
    //用户投票
    public static String URL_TWO_SLIDES_USER_VOTE = URL_VIEWPOINT + "/app-show/app/addLssueVote";
    //获取用户投票的结果
    public static String URL_TWO_SLIDES_USER_VOTE_DETAIL = URL_VIEWPOINT + "/app-show/app/findLssueVote";
    //投票文章的评论
    public static String URL_TWO_SLIDES_USER_VOTE_DETAIL_COMMENT = URL_VIEWPOINT + "/app-show/app/addVoteCommnentios";
    //获取投票评论列表
    public static String URL_TWO_SLIDES_USER_VOTE_DETAIL_COMMENT_LIST = URL_VIEWPOINT + "/app-show/app/findVoteCommentList";

    /**
     * URL_VIEWPOINT is HttpRequest.getServiceUrl() with a port appended. Every field built on it
     * is fixed at class initialization and forms a valid URL only if that base ends just before a
     * port number.
     */
    public static String URL_VIEW_LIST =
            URL_VIEWPOINT + "/app-show/app/findViewList";
    public static String URL_VIEW_COMMENT =
            URL_VIEWPOINT + "/app-show/app/findViewComment";
    public static String URL_AGREE_COMMENT =
            URL_VIEWPOINT + "/app-show/app/agreeComment";
    public static String URL_NO_AGREE_COMMENT =
            URL_VIEWPOINT + "/app-show/app/NotagreeComment";
    public static String URL_SEND_VIEW_COMMENT =
            URL_VIEWPOINT + "/app-show/app/addViewCommnent";
    /****************************************************
     * 两会看点 观点网评
     ****************************************************/


    /****************************************************
     * 文海 网评
     ****************************************************/
    public static String URL_WENHAI =
            HttpRequest.getServiceUrl();
    //    外部媒体搜索
    public static String URL_OTHER_MEDIA =
            URL_WENHAI + "18087/a/wenHai/search";
    //    微信搜索
    public static String URL_WEIXIN =
            URL_WENHAI + "18087/a/appWeiXin/search";
    /****************************************************
     * 文海 网评
     ****************************************************/

    /****************************************************
     * 极速点击量
     ****************************************************/
    //热点推送记录
    public static String URL_HOT_PUSH_MESSAGE =
            "https://api.newsportal.example:8073/a/contentApi/getHotPushLog";
    //系统推送
    public static String URL_PUSH_MESSAGE =
            "https://api.newsportal.example:8073/a/appSystemPush/findHistory";
    //系统推送详情
    public static String URL_PUSH_MESSAGE_INFO =
            "https://api.newsportal.example:8073/a/appSystemPush/getDetail";
    /****************************************************
     * 极速点击量
     ****************************************************/

    //内容标签
    public static String URL_CONTENT_TAG =
            "http://10.143.132.215:8173";
    /**
     * Built once from URL_CONTENT_TAG at class initialization, so reassigning URL_CONTENT_TAG
     * later does not move it.
     */
    public static String URL_ALL_CONTENT_TAGS =
            URL_CONTENT_TAG + "/a/appContentTag/getTagList";

    /**
     * A port-first suffix with its own /msgRobot-web context; a base must be prepended before use.
     */
    public static String URL_TIPS_POPWINDOW =
            "18088/msgRobot-web/a/msgrobot/getRobotMsgByid";

    /**
     * A port-first suffix on the same port as URL_LIVING but with a different context path.
     */
    public static String URL_SHARE_CONFIG =
            "8070/more-service-web/app/share/config/getShareConfig";

    public static String URL_RECOMMEND_CONFIG =
            "https://api.newsportal.example:8073/a/moduleRecommend/getRecommendTextConfig";

    //保存转载
    public static String URL_SAVE_REPRINT = "/a/coreContentFromCrossSystem/getContentFromSystem";

    //VR
    public static String URL_VR =
            "https://panorama.newsportal.example:8003";

    /**
     * Each VR field appends a /vr-sass/app path to URL_VR once, at class initialization.
     */
    public static String URL_VR_INFO =
            URL_VR + "/vr-sass/app/content/getInfoByContentId";
    public static String URL_VR_NAVIGATION =
            URL_VR + "/vr-sass/app/nav/getAllByContentId";
    public static String URL_VR_WIDGET =
            URL_VR + "/vr-sass/app/widget/getAllByContentId";
    public static String URL_VR_SCENE =
            URL_VR + "/vr-sass/app/scene/getAllByContentId";
    public static String URL_VR_HOT_EVENT =
            URL_VR + "/vr-sass/app/hot/getHotByContentId";
    public static String URL_VR_NOTICE =
            URL_VR + "/vr-sass/app/notice/getAllByContentId";
    public static String URL_VR_SCENE_MUSIC =
            URL_VR + "/vr-sass/app/music/getAllByContentId";
    public static String URL_VR_SAVE_COMMENT =
            URL_VR + "/vr-sass/app/comment/save";
    public static String URL_VR_SAVE_COMMENT_LIST =
            URL_VR + "/vr-sass/app/comment/findListBySceneId";

    /**
     * One %s slot for the content id, filled with String.format; for id 7 the query becomes id=7.
     */
    public static String URL_VR_SHARE =
            URL_VR + "/html/vr/index.html?id=%s";

    //AR
    public static String URL_AR =
            "https://augmented.newsportal.example:8004";

    /**
     * Joined onto URL_AR at load time, so replacing URL_AR later leaves this URL on the old host.
     */
    public static String URL_AR_FIND =
            URL_AR + "/ar/app/getArWork";


    //公交
    public static String URL_BUS = HttpRequest.getServiceUrl() + "6875/intelligent-bus-v2";

    /**
     * URL_BUS appends a port and context to HttpRequest.getServiceUrl(), so these bus fields
     * inherit that base as it stood at class initialization.
     */
    public static String FIND_NEARBY_SITE = URL_BUS + "/newsApp/bus/nearSite";
    public static String FIND_BUS_SEARCH = URL_BUS + "/newsApp/bus/search";
    /**
     * Trailing slash: a route id is appended as the last segment. FIND_BUS_INFO_REVERSE adds re/
     * before that id.
     */
    public static String FIND_BUS_INFO = URL_BUS + "/newsApp/bus/route/get/";
    public static String FIND_BUS_INFO_REVERSE = URL_BUS + "/newsApp/bus/route/get/re/";
    public static String FIND_BUS_POINT = URL_BUS + "/newsApp/bus/point/route";

    //排行榜
    public static String URL_RANK_LIST =
            getUrlVolunteer() + URL_CIVILIZATION_PRACTICE
                    + "/a/data/getAllScoreByVolunteer";
    /**
     * Uses getUrlVolunteer() with its own /honor_ranking_pa context instead of
     * URL_CIVILIZATION_PRACTICE.
     */
    public static String URL_NEW_RANK_LIST =
            getUrlVolunteer() + "/honor_ranking_pa/a/H5/honor_ranking/findPageList";
    public static String URL_NEW_RANK_TYPE_LIST =
            getUrlVolunteer() + "/honor_ranking_pa/a/H5/honor_ranking/findAllCoreHonorRankingType";

    //好人
    public static String URL_GOOD_PEOPLE_RANK_DETAIL =
            getUrlVolunteer() + "/column-manage-school/a/label_good_person/findById";
    /**
     * The good-person, love and study-hall fields each come as a detail, list and label lookup
     * under /column-manage-school on the volunteer base.
     */
    public static String URL_GOOD_PEOPLE_RANK_LIST =
            getUrlVolunteer() + "/column-manage-school/a/label_good_person/findAllGoodPersonByLabelId";
    public static String URL_GOOD_PEOPLE_RANK_TYPE_LIST =
            getUrlVolunteer() + "/column-manage-school/a/label_good_person/findAllLabel";
    //爱心
    public static String URL_LOVE_REMIT_DETAIL =
            getUrlVolunteer() + "/column-manage-school/a/love_label/findById";
    public static String URL_LOVE_REMIT_LIST =
            getUrlVolunteer() + "/column-manage-school/a/love_label/findAllGoodPersonByLabelId";

    public static String URL_LOVE_REMIT_TYPE_LIST =
            getUrlVolunteer() + "/column-manage-school/a/love_label/findAllLabel";

    //小康学舍
    public static String URL_STUDY_HALL_DETAIL =
            getUrlVolunteer() + "/column-manage-school/a/hall_label/findById";
    public static String URL_STUDY_HALL_LIST =
            getUrlVolunteer() + "/column-manage-school/a/hall_label/findAllGoodPersonByLabelId";
    public static String URL_STUDY_HALL_TYPE_LIST =
            getUrlVolunteer() + "/column-manage-school/a/hall_label/findAllLabel";
    //　商家采购
    public static String URL_BUSINESS_PARTNER_LIST =
            getUrlVolunteer() + "/common-web/a/H5/supplier/findPageList";
    /**
     * These supplier fields write /common-web inline instead of joining onto
     * URL_CIVILIZATION_PRACTICE. Editing that field's initializer moves the volunteer fields built
     * on it but not these two, nor URL_getUserTotalScore.
     */
    public static String URL_BUSINESS_PARTNER_DETAIL =
            getUrlVolunteer() + "/common-web/a/H5/supplier/findSupplierById";
    //　积分规则
    public static String URL_SCORE_RULE =
            getUrlVolunteer() + "/rule/integralRule.html";

    //电台详情
    public static String URL_AUDIO_DETAIL =
            "https://api.newsportal.example:8073/tv/api/content/getRadioContentByAlbumId";

    //获取标签
    public static String URL_GET_LABELS =
            "https://api.newsportal.example:8073/a/appLabel/getLabelPage";
    //用户绑定标签
    public static String URL_BIND_LABELS =
            "https://api.newsportal.example:8073/a/appLabel/saveLabelByUser";

    //好友排行榜
    public static String URL_FRIENDS_STEPS =
            "https://api.newsportal.example:8073/a/stepCount/friendSteps";
    //个人排行榜（用户步数）
    public static String URL_USER_STEPS =
            "https://api.newsportal.example:8073/a/stepCount/stepLogs";




    /**************************************
     * 根据区id获取
     *************************************/

    public static String getUrlVolunteer() {
//        服务器地址
        if (HttpRequest.getAreaId().equals("904")) {
            // The checks run in a fixed order and the first match returns: area 904, area 17,
            // center 12, area 8809, center 4, then the fallback. Area and center checks are
            // interleaved, so precedence depends on position, not on kind. For example, area 17
            // with center 12 returns the second host, and center 12 with area 8809 returns the
            // third.
            return "http://203.0.113.14:6867";
        }
        // HttpRequest is queried anew for each comparison, up to three area reads and two center
        // reads per call. Because equals is called on the returned value, that value must be
        // non-null. This method runs inside HttpUrl's static initializers, where an exception
        // becomes ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        if (HttpRequest.getAreaId().equals("17")) {
            return "http://203.0.113.15:4847";
        }
        // Center 12 is reached only after both area checks have failed.
        if (HttpRequest.getCenterId().equals("12")) {
            return "http://civic.countysite.example:8039";
        }

        // Area 8809 is checked after center 12, so a device reporting center 12 and area 8809 gets
        // the center-12 host instead.
        if (HttpRequest.getAreaId().equals("8809")) {
            return "http://region.vendorhub.example:18118";
        }
        // Center 4 is the last specific check; any earlier area or center match takes precedence
        // over it.
        if (HttpRequest.getCenterId().equals("4")) {
            return "http://203.0.113.16:5058";
        }

        // Returned for every other pair of ids, including empty ones. Every volunteer field built
        // at load time then shares this host.
        return "http://10.143.132.203:9093";

    }

    /**
     * Returns a base URL selected by center id alone, or an empty string for any center id other
     * than the four listed. The checks are separate ifs rather than else-ifs, but a string can
     * equal at most one of these literals, so at most one assignment runs. Unlike
     * getUrlVolunteer(), it never looks at the area id.
     */
    public static String getSchoolUrl() {
        // Because the default is empty, callers that append a path get a bare path for unlisted
        // centers. For center 9, FIND_RURAL_CODE holds only its /a/app path.
        String url = "";
        // getCenterId() is read once per check, four times per call, and its result must be
        // non-null because equals is called on it.
        if (HttpRequest.getCenterId().equals("12")) {
            url = "http://203.0.113.13:18071";
        }
        if (HttpRequest.getCenterId().equals("4")) {
            url = "http://203.0.113.17:5057";
        }
        if (HttpRequest.getCenterId().equals("8")) {
            url = "http://portal.countygov.example:6999";
        }
        if (HttpRequest.getCenterId().equals("23")) {
            url = "https://edu.newsportal.example";
        }
        return url;
    }

    /**
     * Works out a short place label for the cached locality. The center id comes from the
     * localityCenterId cache key and the area id from localityAreaId, each with a fallback when
     * the cached value is empty. The center picks a branch, and centers 9, 88, 8811 and 8813 then
     * also branch on the area. The result is a fixed string from the chain, or an empty string
     * when nothing matches.
     */
    public static String getCityName() {
        String appName = "";

        // Default center when the cache holds no non-empty localityCenterId. getAppName(),
        // getCopyRightName() and byCitygetAppName() use the same default.
        String cA = "23";
        // Each cache key is read twice, once for the emptiness test and once for the value that is
        // kept.
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
            cA = CacheManager.getInstance().readNewByPageFlag("localityCenterId");
        }

        // The area starts from HttpRequest and is replaced only by a non-empty cached
        // localityAreaId, so a cached area takes precedence over the live one.
        String aA = HttpRequest.getAreaId();
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityAreaId"))) {
            aA = CacheManager.getInstance().readNewByPageFlag("localityAreaId");
        }

        // Any center id not named in this chain leaves appName empty. For example, a cached center
        // 5 returns an empty string, so callers must cope with an empty label.
        if (cA.equals("1")) {
            appName = "富顺";
        } else if (cA.equals("2")) {
            appName = "宣汉";
        } else if (cA.equals("3")) {
            appName = "仁寿";
        } else if (cA.equals("4")) {
            appName = "古蔺";
        } else if (cA.equals("6")) {
            appName = "荣县";
        } else if (cA.equals("7")) {
            appName = "高坪";
        } else if (cA.equals("8")) {
            appName = "雷波";
        } else if (cA.equals("9")) {
            // Center 9 is the only center here whose area list has a final else. Any area outside
            // the nine listed, such as 909 or an empty id, yields the fallback label at the end of
            // this block.
            if (aA.equals("901")) {
                appName = "顺庆";
            } else if (aA.equals("902")) {
                appName = "高坪";
            } else if (aA.equals("903")) {
                appName = "嘉陵";
            } else if (aA.equals("904")) {
                appName = "阆中";
            } else if (aA.equals("905")) {
                appName = "营山";
            } else if (aA.equals("906")) {
                appName = "南部";
            } else if (aA.equals("907")) {
                appName = "西充";
            } else if (aA.equals("908")) {
                appName = "仪陇";
            } else if (aA.equals("17")) {
                appName = "蓬安";
            } else {
                appName = "南充";
            }
        } else if (cA.equals("11")) {
            appName = "武侯";
        } else if (cA.equals("12")) {
            appName = "东坡";
        } else if (cA.equals("17")) {
            appName = "蓬安";
        } else if (cA.equals("20")) {
            appName = "广电";
        } else if (cA.equals("23")) {
            // Center 23, the default when nothing is cached, returns the same text that
            // getAppName() gives for center 23, not a place name.
            appName = "橙子融媒";
        } else if (cA.equals("24")) {
            appName = "文产";
        } else if (cA.equals("24")) {
            appName = "成都";
        } else if (cA.equals("88")) {
            // Center 88 has no else for its areas, so an unlisted area such as 8808 leaves the
            // label empty.
            if (aA.equals("8801")) {
                appName = "南溪";
            } else if (aA.equals("8802")) {
                appName = "北流";
            } else if (aA.equals("8803")) {
                appName = "威宁";
            } else if (aA.equals("8804")) {
                appName = "公安";
            } else if (aA.equals("8805")) {
                appName = "木兰";
            } else if (aA.equals("8806")) {
                appName = "伊通";
            } else if (aA.equals("8807")) {
                appName = "彭山";
            } else if (aA.equals("8809")) {
                appName = "罗江";
            }
        } else if (cA.equals("100")) {
            appName = "成都";
        } else if (cA.equals("8811")) {
            // Center 8811 produces a label only with area 8811; any other area returns empty.
            if (aA.equals("8811")) {
                appName = "城关";
            }
        } else if (cA.equals("8813")) {
            // Center 8813 pairs with area 8812, not 8813; with area 8813 the label stays empty.
            if (aA.equals("8812")) {
                appName = "华蓥";
            }
        }
        return appName;
    }

    /**
     * Maps a caller-supplied center id to the same kind of place label, taking the area id from
     * HttpRequest alone. The chain follows getCityName() but is not identical to it, so the two
     * overloads can return different labels for the same center.
     */
    public static String getCityName(String cA) {
        String appName = "";

        // A null or empty center returns the empty string without reading HttpRequest at all.
        if (!StringUtils.isEmpty(cA)) {
            // The area comes only from HttpRequest, never from the localityAreaId cache. For
            // centers 9 and 88, the result can therefore differ from getCityName() when a
            // different area is cached.
            String aA = HttpRequest.getAreaId();
            if (cA.equals("1")) {
                appName = "富顺";
            } else if (cA.equals("2")) {
                appName = "宣汉";
            } else if (cA.equals("3")) {
                appName = "仁寿";
            } else if (cA.equals("4")) {
                appName = "古蔺";
            } else if (cA.equals("6")) {
                appName = "荣县";
            } else if (cA.equals("7")) {
                appName = "高坪";
            } else if (cA.equals("8")) {
                appName = "雷波";
            } else if (cA.equals("9")) {
                if (aA.equals("901")) {
                    appName = "顺庆";
                } else if (aA.equals("902")) {
                    appName = "高坪";
                } else if (aA.equals("903")) {
                    appName = "嘉陵";
                } else if (aA.equals("904")) {
                    appName = "阆中";
                } else if (aA.equals("905")) {
                    appName = "营山";
                } else if (aA.equals("906")) {
                    appName = "南部";
                } else if (aA.equals("907")) {
                    appName = "西充";
                } else if (aA.equals("908")) {
                    appName = "仪陇";
                } else if (aA.equals("17")) {
                    appName = "蓬安";
                } else {
                    appName = "南充";
                }
            } else if (cA.equals("11")) {
                appName = "武侯";
            } else if (cA.equals("12")) {
                appName = "东坡";
            } else if (cA.equals("17")) {
                appName = "蓬安";
            } else if (cA.equals("17")) {
                appName = "蓬安";
            } else if (cA.equals("20")) {
                appName = "广电";
            } else if (cA.equals("23")) {
                // Center 23 maps here to a place name, while getCityName() returns the app label
                // for it, so the two overloads give different results for the default center.
                appName = "南充";
            } else if (cA.equals("24")) {
                appName = "文产";
            } else if (cA.equals("26")) {
                // Center 26 is handled here but not in getCityName(), which returns empty for it.
                appName = "成都";
            } else if (cA.equals("88")) {
                if (aA.equals("8801")) {
                    appName = "南溪";
                } else if (aA.equals("8802")) {
                    appName = "北流";
                } else if (aA.equals("8803")) {
                    appName = "威宁";
                } else if (aA.equals("8804")) {
                    appName = "公安";
                } else if (aA.equals("8805")) {
                    appName = "木兰";
                } else if (aA.equals("8806")) {
                    appName = "伊通";
                } else if (aA.equals("8807")) {
                    appName = "彭山";
                } else if (aA.equals("8809")) {
                    appName = "罗江";
                }
            } else if (cA.equals("100")) {
                appName = "成都";
            } else if (cA.equals("8811")) {
                if (aA.equals("8811")) {
                    appName = "城关";
                }
            } else if (cA.equals("8813")) {
                if (aA.equals("8812")) {
                    appName = "华蓥";
                }
            }
        }
        return appName;
    }

    /**
     * Returns the app label for the cached locality, taking center and area exactly as
     * getCityName() does. It starts from the installed app's label and overrides it only on a
     * match, so an unmatched id keeps that label instead of turning into an empty string.
     */
    public static String getAppName() {
        // Default for every unmatched center or area: the label VersionUtil reports for the
        // installed app, looked up through the application instance.
        String appName = VersionUtil.getAppName(App.getInstance());

        String cA = "23";
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
            cA = CacheManager.getInstance().readNewByPageFlag("localityCenterId");
        }

        String aA = HttpRequest.getAreaId();
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityAreaId"))) {
            aA = CacheManager.getInstance().readNewByPageFlag("localityAreaId");
        }

        // Worked example: a cache holding center 88 and area 8806 returns the 8806 label. An empty
        // cache with HttpRequest area 909 returns the center-23 label, because the center defaults
        // to 23 whatever the area is.
        if (cA.equals("1")) {
            appName = "富顺头条";
        } else if (cA.equals("2")) {
            appName = "宣汉融媒";
        } else if (cA.equals("3")) {
            appName = "大美仁寿";
        } else if (cA.equals("4")) {
            appName = "古蔺融媒";
        } else if (cA.equals("6")) {
            appName = "悦度荣县";
        } else if (cA.equals("7")) {
            appName = "云上高坪";
        } else if (cA.equals("8")) {
            appName = "雷波融媒";
        } else if (cA.equals("9")) {
            // Center 9 has an area-9 case that the place-label lookups lack, and no else. An
            // unlisted area therefore keeps the installed label, where getCityName() would give
            // its fallback place name.
            if (aA.equals("9")) {
                appName = "南充见";
            } else if (aA.equals("901")) {
                appName = "今日顺庆";
            } else if (aA.equals("902")) {
                appName = "云上高坪";
            } else if (aA.equals("903")) {
                appName = "嘉陵头条";
            } else if (aA.equals("904")) {
                appName = "无线阆中";
            } else if (aA.equals("905")) {
                appName = "无线营山";
            } else if (aA.equals("906")) {
                appName = "今日南部";
            } else if (aA.equals("907")) {
                appName = "西充融媒";
            } else if (aA.equals("908")) {
                appName = "大美仪陇";
            } else if (aA.equals("17")) {
                appName = "蓬安新闻";
            }
        } else if (cA.equals("11")) {
            appName = "易园区";
        } else if (cA.equals("12")) {
            appName = "东坡老家";
        } else if (cA.equals("17")) {
            appName = "赋圣蓬安";
        } else if (cA.equals("20")) {
            appName = "广电头条";
        } else if (cA.equals("23")) {
            appName = "橙子融媒";
        } else if (cA.equals("24")) {
            appName = "文产融媒";
        } else if (cA.equals("26")) {
            appName = "培训头条";
        } else if (cA.equals("88")) {
            if (aA.equals("8801")) {
                appName = "仙源南溪";
            } else if (aA.equals("8802")) {
                appName = "北流头条";
            } else if (aA.equals("8803")) {
                appName = "威宁头条";
            } else if (aA.equals("8804")) {
                appName = "孱陵头条";
            } else if (aA.equals("8805")) {
                appName = "多彩木兰";
            } else if (aA.equals("8806")) {
                appName = "满乡伊通";
            } else if (aA.equals("8807")) {
                appName = "不老彭山";
            } else if (aA.equals("8809")) {
                appName = "幸福罗江";
            }
        } else if (cA.equals("100")) {
            // Center 100 returns a place name even in this app-label lookup, the same text
            // getCityName() gives for it.
            appName = "成都";
        } else if (cA.equals("8811")) {
            if (aA.equals("8811")) {
                appName = "日光城关";
            }
        } else if (cA.equals("8813")) {
            if (aA.equals("8812")) {
                appName = "华蓥山";
            }
        }
        return appName;
    }

    /**
     * Same labels as getAppName(), but the center id comes from the caller and the area id from
     * HttpRequest, not from the cache. A null or empty center skips the chain and returns the
     * installed label.
     */
    public static String getAppName(String cA) {
        String appName = VersionUtil.getAppName(App.getInstance());

        if (!StringUtils.isEmpty(cA)) {

            // The area is read once into aA and reused for every comparison below.
            String aA = HttpRequest.getAreaId();
            // When StringUtils.isEmpty reports the area as empty, aA becomes the empty literal
            // before the comparisons. Centers with area branches then fall through them and keep
            // the installed label.
            if (StringUtils.isEmpty(aA)) {
                aA = "";
            }
            if (cA.equals("1")) {
                appName = "富顺头条";
            } else if (cA.equals("2")) {
                appName = "宣汉融媒";
            } else if (cA.equals("3")) {
                appName = "大美仁寿";
            } else if (cA.equals("4")) {
                appName = "古蔺融媒";
            } else if (cA.equals("6")) {
                appName = "悦度荣县";
            } else if (cA.equals("7")) {
                appName = "云上高坪";
            } else if (cA.equals("8")) {
                appName = "雷波融媒";
            } else if (cA.equals("9")) {
                if (aA.equals("9")) {
                    appName = "南充见";
                } else if (aA.equals("901")) {
                    appName = "今日顺庆";
                } else if (aA.equals("902")) {
                    appName = "云上高坪";
                } else if (aA.equals("903")) {
                    appName = "嘉陵头条";
                } else if (aA.equals("904")) {
                    appName = "无线阆中";
                } else if (aA.equals("905")) {
                    appName = "无线营山";
                } else if (aA.equals("906")) {
                    appName = "今日南部";
                } else if (aA.equals("907")) {
                    appName = "西充融媒";
                } else if (aA.equals("908")) {
                    appName = "大美仪陇";
                } else if (aA.equals("17")) {
                    appName = "蓬安新闻";
                }
            } else if (cA.equals("11")) {
                appName = "易园区";
            } else if (cA.equals("12")) {
                appName = "东坡老家";
            } else if (cA.equals("17")) {
                appName = "赋圣蓬安";
            } else if (cA.equals("20")) {
                appName = "广电头条";
            } else if (cA.equals("23")) {
                appName = "橙子融媒";
            } else if (cA.equals("24")) {
                appName = "文产融媒";
            } else if (cA.equals("26")) {
                appName = "培训头条";
            } else if (cA.equals("88")) {
                if (aA.equals("8801")) {
                    appName = "仙源南溪";
                } else if (aA.equals("8802")) {
                    appName = "北流头条";
                } else if (aA.equals("8803")) {
                    appName = "威宁头条";
                } else if (aA.equals("8804")) {
                    appName = "孱陵头条";
                } else if (aA.equals("8805")) {
                    appName = "多彩木兰";
                } else if (aA.equals("8806")) {
                    appName = "满乡伊通";
                } else if (aA.equals("8807")) {
                    appName = "不老彭山";
                } else if (aA.equals("8809")) {
                    appName = "幸福罗江";
                }
            } else if (cA.equals("100")) {
                appName = "成都";
            } else if (cA.equals("8811")) {
                if (aA.equals("8811")) {
                    appName = "日光城关";
                }
            } else if (cA.equals("8813")) {
                if (aA.equals("8812")) {
                    appName = "华蓥山";
                }
            }
        }

        return appName;
    }

    /**
     * Same labels again, with both ids supplied by the caller. It reads neither the cache nor
     * HttpRequest for ids, so the same pair always maps to the same chain branch.
     */
    public static String getAppName(String cA, String aA) {
        String appName = VersionUtil.getAppName(App.getInstance());

        if (!StringUtils.isEmpty(cA)) {

            // A null area becomes the empty literal, so the area comparisons below run safely and
            // simply fail to match.
            if (aA == null) {
                aA = "";
            }
            if (cA.equals("1")) {
                appName = "富顺头条";
            } else if (cA.equals("2")) {
                appName = "宣汉融媒";
            } else if (cA.equals("3")) {
                appName = "大美仁寿";
            } else if (cA.equals("4")) {
                appName = "古蔺融媒";
            } else if (cA.equals("6")) {
                appName = "悦度荣县";
            } else if (cA.equals("7")) {
                appName = "云上高坪";
            } else if (cA.equals("8")) {
                appName = "雷波融媒";
            } else if (cA.equals("9")) {
                // Example: getAppName("88", "8805") returns the 8805 label. getAppName("88", null)
                // normalizes the area to empty, falls through the 88 area list and keeps the
                // installed label.
                if (aA.equals("9")) {
                    appName = "南充见";
                } else if (aA.equals("901")) {
                    appName = "今日顺庆";
                } else if (aA.equals("902")) {
                    appName = "云上高坪";
                } else if (aA.equals("903")) {
                    appName = "嘉陵头条";
                } else if (aA.equals("904")) {
                    appName = "无线阆中";
                } else if (aA.equals("905")) {
                    appName = "无线营山";
                } else if (aA.equals("906")) {
                    appName = "今日南部";
                } else if (aA.equals("907")) {
                    appName = "西充融媒";
                } else if (aA.equals("908")) {
                    appName = "大美仪陇";
                } else if (aA.equals("17")) {
                    appName = "蓬安新闻";
                }
            } else if (cA.equals("11")) {
                appName = "易园区";
            } else if (cA.equals("12")) {
                appName = "东坡老家";
            } else if (cA.equals("17")) {
                appName = "赋圣蓬安";
            } else if (cA.equals("20")) {
                appName = "广电头条";
            } else if (cA.equals("23")) {
                appName = "橙子融媒";
            } else if (cA.equals("24")) {
                appName = "文产融媒";
            } else if (cA.equals("26")) {
                appName = "培训头条";
            } else if (cA.equals("88")) {
                if (aA.equals("8801")) {
                    appName = "仙源南溪";
                } else if (aA.equals("8802")) {
                    appName = "北流头条";
                } else if (aA.equals("8803")) {
                    appName = "威宁头条";
                } else if (aA.equals("8804")) {
                    appName = "孱陵头条";
                } else if (aA.equals("8805")) {
                    appName = "多彩木兰";
                } else if (aA.equals("8806")) {
                    appName = "满乡伊通";
                } else if (aA.equals("8807")) {
                    appName = "不老彭山";
                } else if (aA.equals("8809")) {
                    appName = "幸福罗江";
                }
            } else if (cA.equals("100")) {
                appName = "成都";
            } else if (cA.equals("8811")) {
                if (aA.equals("8811")) {
                    appName = "日光城关";
                }
            } else if (cA.equals("8813")) {
                if (aA.equals("8812")) {
                    appName = "华蓥山";
                }
            }
        }
        return appName;
    }

    public static String getCopyRightName() {
        String appName = "";

        String cA = "23";
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
            cA = CacheManager.getInstance().readNewByPageFlag("localityCenterId");
        }
        String aA = HttpRequest.getAreaId();
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityAreaId"))) {
            aA = CacheManager.getInstance().readNewByPageFlag("localityAreaId");
        }

        if (cA.equals("1")) {
            // Centers 1, 11 and 100 return the same holder string.
            appName = "示例软件集团";
        } else if (cA.equals("2")) {
            appName = "示例传媒机构A";
        } else if (cA.equals("3")) {
            appName = "示例传媒机构B";
        } else if (cA.equals("4")) {
            appName = "示例传媒机构C";
        } else if (cA.equals("6")) {
            appName = "示例传媒机构D";
        } else if (cA.equals("7")) {
            appName = "示例传媒机构E";
        } else if (cA.equals("8")) {
            appName = "示例传媒机构F";
        } else if (cA.equals("9")) {
            // Center 9 returns one holder for all of its areas, unlike the name lookups, which
            // branch on the area there.
            appName = "示例传媒机构G";
        } else if (cA.equals("11")) {
            appName = "示例软件集团";
        } else if (cA.equals("12")) {
            appName = "示例传媒机构H";
        } else if (cA.equals("17")) {
            appName = "示例传媒机构I";
        } else if (cA.equals("20")) {
            appName = "示例传媒机构J";
        } else if (cA.equals("23")) {
            appName = "示例传媒机构K";
        } else if (cA.equals("24")) {
            appName = "示例传媒机构L";
        } else if (cA.equals("26")) {
            appName = "示例传媒机构M";
        } else if (cA.equals("100")) {
            appName = "示例软件集团";
        } else if (cA.equals("88")) {
            // Area 8807 has no entry under center 88 here, although getAppName() maps it, so that
            // area yields an empty holder.
            if (aA.equals("8801")) {
                appName = "示例传媒机构N";
            } else if (aA.equals("8802")) {
                appName = "示例传媒机构O";
            } else if (aA.equals("8803")) {
                appName = "示例传媒机构P";
            } else if (aA.equals("8804")) {
                appName = "示例传媒机构Q";
            } else if (aA.equals("8805")) {
                appName = "示例传媒机构R";
            } else if (aA.equals("8806")) {
                appName = "示例传媒机构S";
            } else if (aA.equals("8809")) {
                appName = "示例传媒机构T";
            }
        } else if (cA.equals("8811")) {
            if (aA.equals("8811")) {
                appName = "示例传媒机构U";
            }
        } else if (cA.equals("8813")) {
            if (aA.equals("8812")) {
                appName = "示例传媒机构V";
            }
        }

        return appName;
    }

    /**
     * Chooses the path segment used in share links from the city name cached under the city23 key,
     * not from the center or area id. Each comparison puts the literal first, so a missing entry
     * or a null value simply keeps the default.
     */
    public static String getShareUrl() {
        String shareUrl = "/html/hotnews";
        // The value is compared against place-name literals, so the cache must hold the same text
        // that those literals spell.
        String cityName = CacheManager.getInstance().readNewByPageFlag("city23");
        if ("仁寿".equals(cityName)) {
            shareUrl = "/html/hotnews";
        } else if ("古蔺".equals(cityName)) {
            shareUrl = "/html/hotnews";
        } else if ("富顺".equals(cityName)) {
            // Among the listed names, only this one and the next two produce a path other than the
            // default; every other branch assigns the default again.
            shareUrl = "/fushun/hotnews";
        } else if ("宣汉".equals(cityName)) {
            shareUrl = "/xh_html/hotnews";
        } else if ("荣县".equals(cityName)) {
            shareUrl = "/html/hotnews";
        } else if ("武侯".equals(cityName)) {
            shareUrl = "/epark/hotnews";
        } else if ("高坪".equals(cityName)) {
            shareUrl = "/html/hotnews";
        } else if ("南充".equals(cityName)) {
            shareUrl = "/html/hotnews";
        } else if ("东坡".equals(cityName)) {
            shareUrl = "/html/hotnews";
        } else if ("雷波".equals(cityName)) {
            shareUrl = "/html/hotnews";
        }

        return shareUrl;
    }

    /**
     * Chooses the word shown for points from the same cached city name that getShareUrl() reads,
     * with the same literal-first handling of null.
     */
    public static String getCoinString() {
        String coinString = "积分";
        String cityName = CacheManager.getInstance().readNewByPageFlag("city23");
        if ("仁寿".equals(cityName)) {
            // Only this city name yields the label also held in COIN; every other branch and the
            // default keep the first label.
            coinString = "果币";
        } else if ("古蔺".equals(cityName)) {
            coinString = "积分";
        } else if ("富顺".equals(cityName)) {
            coinString = "积分";
        } else if ("宣汉".equals(cityName)) {
            coinString = "积分";
        } else if ("荣县".equals(cityName)) {
            coinString = "积分";
        } else if ("高坪".equals(cityName)) {
            coinString = "积分";
        } else if ("武侯".equals(cityName)) {
            coinString = "积分";
        } else if ("南充".equals(cityName)) {
            coinString = "积分";
        } else if ("东坡".equals(cityName)) {
            coinString = "积分";
        } else if ("雷波".equals(cityName)) {
            coinString = "积分";
        }

        return coinString;
    }

    /**
     * Finds the app label by looking the cached locality up in a cached city list instead of a
     * fixed chain. Center and area come from the cache with the usual fallbacks. Area 23 goes
     * straight to the installed label; otherwise the JSON under city_list is parsed and the first
     * CityBean whose ids match supplies the name. Any miss falls back to the installed label.
     */
    public static String byCitygetAppName() {
        String cityName;
        // Starts from HttpRequest's area and is overwritten below by a non-empty cached area, with
        // the same precedence as the other lookups.
        String aA = HttpRequest.getAreaId();
        String cA;
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
            cA = CacheManager.getInstance().readNewByPageFlag("localityCenterId");
        } else {
            cA = "23";
        }
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityAreaId"))) {
            aA = CacheManager.getInstance().readNewByPageFlag("localityAreaId");
        }
        // The test compares the area, not the center, with 23. TextUtils.equals treats a null area
        // as unequal, so a null area goes on to the list lookup.
        if (TextUtils.equals("23", aA)) {
            // Uses the current activity rather than the application instance that getAppName()
            // passes to VersionUtil.
            cityName = VersionUtil.getAppName(App.getInstance().getActivity());
        } else {
            // city_list is read as a JSON array of CityBean objects. Gson returns null when the
            // cached string is null or empty, which the null check below handles, while malformed
            // JSON makes fromJson throw JsonSyntaxException.
            String json = CacheManager.getInstance().readNewByPageFlag("city_list");
            // The anonymous TypeToken subclass keeps the generic type ArrayList<CityBean>, so Gson
            // builds CityBean elements instead of generic maps.
            List<CityBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<CityBean>>() {
            }.getType());
            // A null list, like an empty one, skips the loop and falls through to the installed
            // label.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // An empty area means matching on the center alone. The first entry with that
                    // center wins, so list order decides between several areas of one center.
                    if (StringUtils.isEmpty(aA)) {
                        if (cA.equals(list.get(i).getCenterId())) {
                            return list.get(i).getAppName();
                        }
                    } else {
                        // Otherwise both ids must match. For example, center 88 with area 8803
                        // returns the appName of the first list entry whose centerId is 88 and
                        // whose areaId is 8803.
                        if (cA.equals(list.get(i).getCenterId()) && aA.equals(list.get(i).getAreaId())) {
                            return list.get(i).getAppName();
                        }
                    }

                }
            }
            // Reached when the list is null, empty or has no matching entry; the installed label
            // is used as the fallback.
            cityName = VersionUtil.getAppName(App.getInstance().getActivity());
        }
        return cityName;
    }

}
