package com.galmera.dailynews.ui.ydmain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * View type ids for the home and news lists. Every id must be unique, because an adapter selects a
 * layout only by this int.
 */
public interface HomeMultiItemEntity extends MultiItemEntity,NewDetailMultiItemEntity {
    /**
     * In hex this is -255, which is different from every other id here.
     */
    int DEFAULT_VIEW_TYPE = -0x00FF;
    int ITEM_WZ_RECOMMEND = -999;
    int ITEM_PRODUCT = -888;//数据词典
    int ITEM_viewpoint = -100;//观点
    int ITEM_TWO_SLIDES_VOTE = -514;//两图片滑动投票
    int ITEM_WENHAI_RIGHT_IMG = -512;//无线快报三图样式
    int ITEM_WENHAI_TEXT = -511;//文海
    int ITEM_WENHAI_THREE_IMG = -513;//文海

    /**
     * Positive and negative ids share one namespace, and ranges are grouped only by convention, so
     * check the whole list before adding a value.
     */
    int ITEM_GONNGAO_TITLE = 99;//公告标题
    int ITEM_3101 = 3101;//新闻专题
    int ITEM_3102 = 3102;//专题列表数据
    int ITEM_BAOLIAO_TITLE = 10000;//爆料
    int ITEM_3110 = 3110;//发布直播图集
    int ITEM_COLLECT_APPLET_HEADER = -515;//收藏小程序

    int ITEM_HOT_SERVICE = -2222;//热门服务
    int ITEM_HOT_VIDEO = -3333;//热门视频，分组视频

    int ITEM_HOT_TODAY = -1111;//今日热点
    int ITEM_HOT_5002 = -5002;//宣传口号
    int ITEM_HOT_5003 = -5003;//宣传图片
    int ITEM_HOT_5007 = -5007;//党政要闻

    int ITEM_TEXT = 4097;
    /**
     * ITEM_0 to ITEM_52 hold their own numbers, but 42 to 49 are missing. Any new id in that gap
     * has to avoid the other constants.
     */
    int ITEM_0 = 0;
    int ITEM_1 = 1;

    int ITEM_2 = 2;
    int ITEM_3 = 3;
    int ITEM_4 = 4;
    int ITEM_5 = 5;
    int ITEM_6 = 6;
    int ITEM_7 = 7;
    int ITEM_8 = 8;
    int ITEM_9 = 9;
    int ITEM_10 = 10;
    int ITEM_11 = 11;
    int ITEM_12 = 12;
    int ITEM_13 = 13;
    int ITEM_14 = 14;
    int ITEM_15 = 15;
    int ITEM_16 = 16;
    int ITEM_17 = 17;
    int ITEM_18 = 18;
    int ITEM_19 = 19;
    int ITEM_20 = 20;
    int ITEM_21 = 21;
    int ITEM_22 = 22;
    int ITEM_23 = 23;
    int ITEM_24 = 24;
    int ITEM_25 = 25;
    int ITEM_26 = 26;
    int ITEM_27 = 27;
    int ITEM_28 = 28;
    int ITEM_29 = 29;
    int ITEM_30 = 30;
    int ITEM_31 = 31;
    int ITEM_32 = 32;
    int ITEM_33 = 33;
    int ITEM_34 = 34;
    int ITEM_35 = 35;
    int ITEM_36 = 36;
    int ITEM_37 = 37;
    int ITEM_38 = 38;
    int ITEM_39 = 39;
    int ITEM_40 = 40;
    int ITEM_41 = 41;
    int ITEM_50 = 50;
    int ITEM_51 = 51;
    int ITEM_52 = 52;

    int ITEM_100 = 100;


    int ITEM_215 = 215;//直播列表
    int ITEM_217 = 217;//画像
    int ITEM_218 = 218;

    int ITEM_1003 = 1003;//广播
    int ITEM_1001 = 1001;
    int ITEM_1002 = 1002;//广播
    int ITEM_1004 = 1004;//广播
    int ITEM_1005 = 1005;//广播
    int ITEM_1008 = 1008;//广播

    int ITEM_TELEVISION = 1201;//电视直播
    int ITEM_WEB_NEWS = 1101;//网新
    int ITEM_HORIENTAL_VERTICAL_TAG = 1605;//纵向Tag
    int ITEM_HORIENTAL_TAG = 1601;//横向单图流
    int ITEM_BROADCAST = 1211;//广播

    int ITEM_VERTICAL_TAG = 1602;

    /**
     * These ids are 1601 followed by a two-digit suffix, e.g. 1601 and 01 give 160101.
     */
    int ITEM_HORIENTAL_TAG_1 = 160101;//横向Tag
    int ITEM_HORIENTAL_TAG_2 = 160102;//横向Tag
    int ITEM_HORIENTAL_TAG_3 = 160103;//横向Tag
    
    int ITEM_2001 = 2001;//新闻图片
    int ITEM_2002 = 2002;//新闻投票
    int ITEM_2003 = 2003;//新闻热榜
    int ITEM_2004 = 2004;//新闻调查
    int ITEM_2005 = 2005;//专题
    int ITEM_2006 = 2006;//乡贤推荐
    int ITEM_2007 = 2007;//企业推荐
    int ITEM_2008 = 2008;//乡贤推荐

    int ITEM_3001 = 3001;//练习频道-轮播
    int ITEM_3002 = 3002;//练习频道-资讯新闻
    int ITEM_3003 = 3003;//资讯列表

    int ITEM_3108 = 3108;//资讯中发布鹰眼直播
    int ITEM_3109 = 3109;//鹰眼直播
    int ITEM_3111 = 3111;//参与鹰眼直播

    int ITEM_3004 = 3004;//新闻频道九宫格
    int ITEM_3005 = 3005;//资讯详情头部1
    int ITEM_3006 = 3006;//资讯详情头部2
    int ITEM_3100 = 3100;//分组条目

    int ITEM_3007 = 3007;//资讯详情：推荐图文
    int ITEM_3008 = 3008;//资讯详情：推荐图集

    int ITEM_3009 = 3009;//资讯详情：热点排行
    int ITEM_3012 = 3012;//资讯详情：热点排行头部

    int ITEM_3010 = 3010;//资讯详情：推荐图文(温海)
    int ITEM_3011 = 3011;//资讯详情：头部(温海)

    int ITEM_CZ_NEWS_GRID = 3201;//新闻频道九宫格
    int ITEM_CZ_NEWS_BIG_IMG = 3202;//图片销售——大图
    int ITEM_CZ_NEWS_HEIGHT_IMG = 3203;//图片销售——竖向（高）图
    int ITEM_CZ_NEWS_LONG_IMG = 3204;//图片销售——横向（宽）图
    int ITEM_CZ_LIST = 3205;//列表
    int ITEM_NEW_CZ_BANNER = -2300;//新客户端台州

    int ITEM_CZ_CURRENT_AFFAIRS = 3200;//时事新闻

    int ITEM_NEW_HOT = -2100;//首页new


    int ITEM_TAG_DETAIL = 9999;//标签详情


    int ITEM_NEW_5001 = -5001;
    int ITEM_5001 = 5001;
    int ITEM_5010 = 5010;
    int ITEM_5011 = 5011;
    int ITEM_5004 = 5004;
    int ITEM_5005 = 5005;
    int ITEM_5006 = 5006;
    int ITEM_5009 = 5009;
    int ITEM_5008 = 5008;//直播特征图流
    int ITEM_5003 = 5003;//直播双图视频
    int ITEM_5002 = 5002;//直播倒序
    int ITEM_5007 = 5007;//直播单条


    int ITEM_8001 = 8001;//图文
    int ITEM_8002 = 8002;//图集
    int ITEM_8003 = 8003;//微信
    int ITEM_9001 = 9001;//专题
    int ITEM_9103 = 9103;//特征图流
    int ITEM_7001 = 7001;//新闻大字直播（纯文字，时间轴）
    int ITEM_7002 = 7002;
    int ITEM_7101 = 7101;//微博列表
    int ITEM_7102 = 7102;//微博列表


    int ITEM_FOLLOW_FORWARD = 6003;//点赞转发评论
    int ITEM_FOLLOW_IMAGES = 6004;//九宫格图片显示
    int ITEM_FOLLOW_NEWS = 6001;//新闻
    int ITEM_FOLLOW_PLAYER = 6002;//视频


    int ITEM_RECOMMOND_COLUMN = 9104;//推荐专栏

    int ITEM_user_hot = 9906;
    int ITEM_user_newest = 9905;
    int ITEM_user_maybe_interesting = 9904;

    //区域特征图流
    int ITEM_towns_hot_3big = 9100;//特征图流——三大图
    int ITEM_towns_hot_4big = 9101;//特征图流——四大图


    //云媒号
    int ITEM_READ_NEWSPAPER = 20000;
    int ITEM_BAOLIAO_BOUNS = 11000;


    int ITEM_4001 = 4001;
    int ITEM_4003 = 4003;
    int ITEM_4004 = 4004;

    //椒江一号点
    int ITEM_4005 = 4005;//新闻频道九宫格
    int ITEM_4006 = 4006;//名人名企
    int ITEM_4007 = 4007;//九宫格
    int ITEM_4008 = 4008;//热门视频

    /**
     * Fields in an interface are already public static final, so these modifiers change nothing.
     */
    public static final int ITEM_SPECIAL_9102 = 9102;//专题居中
    //椒江特色
    public static final int ITEM_TEXT_TOP = 24501;//椒江特色
    //新闻分类 头部
    int ITEM_towns_header = -6201;
    int ITEM_towns_hot_itme_left_img = -6204;
    int ITEM_towns_header_txt = -6205;

    int ITEM_towns_hot_itme_single_title = -6203;


    //文旅round
    int ITEM_7dayhot_group = 9902;//文旅round
    int ITEM_7dayhot_left_big_img = -6003;//文旅round大图
    int ITEM_7dayhot_left_little_img = -6002;//文旅小图
    int ITEM_7dayhot_single_title = -6001;//新闻标题
    int ITEM_7dayhot_big_little_video = -6004;//文旅视频
    int ITEM_7dayhot_big_video = -6005;//大视频

    /**
     * ITEM_999005 has six digits, unlike the five-digit 999xx ids around it.
     */
    int ITEM_99901 = 99901;
    int ITEM_99902 = 99902;
    int ITEM_99903 = 99903;
    int ITEM_999005 = 999005;
    int ITEM_CLOUD = -99900;

    int ITEM_topSearch_header = -6103;
    int ITEM_topSearch_single_title = -6102;
    int ITEM_topSearch_big_video = -6101;
    int ITEM_practice_activity = -3002;//活动部分
    int ITEM_practice_big_image = -3001;//嘉陵头条
    int ITEM_practice_volunteer = -3003;//志愿者
    int ITEM_BAOLIAO_TELEVISION = 7305;//电视大全
    int ITEM_political_item_news = -4003;
    int ITEM_political_header_label = -4004;

    int ITEM_VR_7301 = 7301;
    int ITEM_VR_7302 = 7302;

    int ITEM_POLITICAL = -4001;//议事
    int ITEM_POLITICAL_header = -4002;//议事
    int ITEM_CIRCLE_HEADER = -4440;//圈子
    int ITEM_CIRCLE_TEXT = -4441;//圈子
    int ITEM_CIRCLE_VIDEO = -4442;//圈子
    int ITEM_CIRCLE_RIGHT_IMG = -4443;    //圈子一大三小图
    int ITEM_CIRCLE_THREE_IMG = -4444;    //圈子一大三小图
    int ITEM_CIRCLE_BIG_IMG = -4445;//圈子大单图
    int ITEM_FAMOUS_MAN = -4006;//乡贤
    //看视频
    int ITEM_RECOMMOND_VIDEO = 4101;
    int ITEM_GUESS_VIDEO = 4102;//猜你喜欢视频头部
    int ITEM_GUESS_SMALL_VIDEO = 4002;//猜你喜欢视频相关
    int ITEM_VIDEO_LOOK = -2200;//猜你喜欢视频相关
    int ITEM_LIVE_MOVE = -2201;//直播界面活动页
    int ITEM_VIDEO_1 = -2001;//看视频wrap
    int ITEM_VIDEO_2 = -2002;//看视频老版分组视频
    int ITEM_VIDEO_3 = -2003;//公开课
    int ITEM_VIDEO_4 = -2004;//分组视频wrap
    int ITEM_VIDEO_5 = -2005;//老版分组视频
    int ITEM_VIDEO_6 = -2006;//分组视频
    int ITEM_VIDEO_7 = -2007;//频道视频
    int ITEM_VIDEO_8 = -2008;//50140频道视频
    /**
     * This is 4001 with a two-digit suffix, e.g. 4001 and 01 give 400101, and it is still separate
     * from ITEM_4001.
     */
    int ITEM_RECOMMOND_SMALL_VIDEO = 400101;//看视频
    int ITEM_VIDEO_9 = -2009;//热点视频
    //看视频频道
    int ITEM_VIDEO_10 = -2010;//今日特卖
    int ITEM_VIDEO_11 = -2011;//螺旋藻
    //电视直播
    int ITEM_TV_WZ = -2103;//电视直播图文
    int ITEM_TV_DEMAND = -2104;//热播剧场头部
    int ITEM_TV_HEADER = -2102;//电视头部
    int ITEM_NEWS_PRACTICE = -9999;//新闻实践
    //换肤
    int ITEM_SMALL_PROGRAM1 = -3100;//换肤
    int ITEM_SMALL_PROGRAM2 = -3200;//换肤
    int ITEM_SMALL_PROGRAM3 = -3300;//换肤
}
