package com.galmera.dailynews.ui.ydmain;

import android.util.Log;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base adapter for the home news list. Each item's integer type picks the layout to inflate, so
 * every type a list can hold must be registered here or the base adapter has no layout for it.
 * Subclasses supply the binding logic.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    /**
     * Chooses between two layout families for many types. True selects the variants used for
     * single-column lists (names ending in an underscore, or image-left layouts); false selects
     * the two-column or image-right variants.
     */
    private final boolean model;
    /**
     * Template name that switches types 0 to 4 to the circle layouts. It only takes effect when
     * model is also true.
     */
    private String CSS_CIRCLE = "朋友圈";
    private String cssTemplateName;
    /**
     * Cleared in the constructor but never filled in this class.
     */
    private Set<Integer> set_type = new HashSet<>();

    /**
     * Registers every item type once at construction. Later calls for the same type replace
     * earlier ones, so the order of calls decides the layout only when a type is registered twice.
     * The area id and App flags are read here once, so changing them later does not rebuild an
     * existing adapter.
     */
    public ListAdapter(List<HomeMultiItemEntity> data, boolean model, String cssTemplateName, Colum colum) {
        super(data);

        // The set is freshly created just before this line, so clearing it has no effect on a new
        // instance.
        set_type.clear();
        this.model = model;
        this.cssTemplateName = cssTemplateName;
        // The empty check runs before equals, but CSS_CIRCLE.equals already returns false for
        // null. Either way, the circle branch needs both the matching template name and model
        // true. With model false, the template name is ignored for types 0 to 4.
        if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName)&& model){
            addItemType(0, R.layout.item_main_home_list_circle_text);
        }else if (model) {
            addItemType(0, R.layout.item_main_home_list_left_1_image_right_text);
        } else {
            addItemType(0, R.layout.item_main_home_list_left_text_right_1_image);
        }
        // Type 1 resolves the same way as type 0, so both always get the same layout.
        if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName)&& model){
            addItemType(1, R.layout.item_main_home_list_circle_text);
        }else if (model) {
            addItemType(1, R.layout.item_main_home_list_left_1_image_right_text);
        } else {
            addItemType(1, R.layout.item_main_home_list_left_text_right_1_image);
        }
        // Type 2 is the only one of the first five that uses a separate circle layout for more
        // images instead of the circle text layout.
        if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName)&& model){
            addItemType(2, R.layout.item_main_home_list_circle_more_image);
        }else if (model) {//底部三图
            addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image_);
        } else {
            addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image);
        }
        // Video type 3 falls back to the circle text layout under the circle template, so it is
        // not shown as a video in that mode.
        if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName)&& model){
            addItemType(3, R.layout.item_main_home_list_circle_text);
        }else if (model) {
            addItemType(3, R.layout.item_main_home_video_super_);
        } else {
            addItemType(3, R.layout.item_main_home_video_super_style1);
        }
        if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName)&& model){
            addItemType(4, R.layout.item_main_home_list_circle_text);
        }else if (model) { //大图
            addItemType(4, R.layout.item_main_bigpic_filetype4_);
        } else {
            addItemType(4, R.layout.item_main_bigpic_filetype4);
        }

        // The types below are registered without checking model, so they look the same in both
        // list modes.
        addItemType(5, R.layout.item_main_home_list_dynamic);
        addItemType(6, R.layout.item_main_home_video);
        //新广告样式
        addItemType(7, R.layout.item_main_video_ad);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);
        addItemType(9, R.layout.item_message);
        addItemType(10, R.layout.item_main_video_ad);
        addItemType(11, R.layout.item_main_home_hscroll_top_view);
        addItemType(12, R.layout.item_main_home_list_viewpager);
        addItemType(13, R.layout.item_main_home_list_banner);
        // The recommend-style video banner is used only when two things hold: the live flag is set
        // or the area id is "24", and the column's special type contains "recommend". A null
        // column, or one without a special type, gets the ordinary banner.
        if (App.getInstance().isLiveNC || "24".equals(HttpRequest.getAreaId())) {
            if (colum != null && !StringUtils.isEmpty(colum.getSpeciaType()) && colum.getSpeciaType().contains("recommend")) {
                addItemType(9103, R.layout.item_main_home_video_banner_nc_2);
            } else {
                addItemType(9103, R.layout.item_main_home_list_banner);
            }
        } else {
            addItemType(9103, R.layout.item_main_home_list_banner);
        }
        // Type 14 uses the same single-column and two-column video layouts as type 3, but it
        // ignores the circle template.
        if (model) {
            addItemType(14, R.layout.item_main_home_video_super_);//单列
        } else {
            addItemType(14, R.layout.item_main_home_video_super_style1);//双列
        }
        addItemType(15, R.layout.item_main_home_video3);
        addItemType(16, R.layout.item_main_home_video4);
        if (model) {
            addItemType(17, R.layout.item_main_home_video5_);
        } else {
            addItemType(17, R.layout.item_main_home_video5);
        }
        addItemType(18, R.layout.item_main_home_hscroll_video_view);
        addItemType(19, R.layout.item_main_home_videoplayer);
        addItemType(20, R.layout.item_main_home_andioplayer);
        addItemType(21, R.layout.item_main_home_bigpic_news);

        //推荐新闻 1大图
        if (model) {
            // Same layout choice as type 0 outside circle mode.
            addItemType(-5, R.layout.item_main_home_list_left_1_image_right_text);//同单列新闻列表
        } else {
            addItemType(-5, R.layout.item_main_home_list_left_text_right_1_image);
        }
        if (model) {
            addItemType(22, R.layout.item_main_home_video6_);
        } else {
            addItemType(22, R.layout.item_main_home_video6);
        }
        // Placeholder layout for the empty type.
        addItemType(-255, R.layout.item_emp);
        addItemType(23, R.layout.item_author_new);
        addItemType(24, R.layout.item_author_new_no_img);
        addItemType(25, R.layout.item_author_new_three_img);
        addItemType(26, R.layout.item_author_new_video_super);
        addItemType(27, R.layout.item_follow_list);

        addItemType(31, R.layout.item_home_answer_title);

        if (model) {
            addItemType(32, R.layout.item_main_home_list_left_1_image_right_text); //1大图
        } else {
            addItemType(32, R.layout.item_main_home_list_left_text_right_1_image);
        }
        addItemType(33, R.layout.item_main_home_list_left_text_bottom_3_image); //三图
        addItemType(34, R.layout.item_main_home_zhuanti); //专题
        // Area "23" gets the compact column layout. Area "4" and every other area get the program
        // head, so the first branch gives the same result as the default.
        if (StringUtils.equalsIgnoreCase("4", HttpRequest.getAreaId())) {
            addItemType(38, R.layout.item_news_program_head); //专栏
        } else if (StringUtils.equalsIgnoreCase("23", HttpRequest.getAreaId())) {
            addItemType(38, R.layout.item_home_news_cz_small); //专栏
        } else {
            addItemType(38, R.layout.item_news_program_head); //专栏
        }

        if (model) {
            addItemType(39, R.layout.item_main_bigpic_images2); //视频单列一大图一三图
        } else {
            addItemType(39, R.layout.item_main_bigpic_images); //视频双列一大图一三图
        }
        addItemType(40, R.layout.item_tags); //标签(后5条)

        addItemType(41, R.layout.item_weather_head);

        addItemType(51, R.layout.item_main_home_list_topic); //话题模块
        addItemType(100, R.layout.item_service_search); //搜索框
        // Ids here only need to be unique. Their gaps and magnitudes carry no ordering meaning for
        // the adapter.
        addItemType(4097, R.layout.item_text);//文本
        //荔枝新闻

        addItemType(1001, R.layout.item_main_home_list_recommend_author_scroll); //作者主持人推荐
        addItemType(1002, R.layout.item_main_home_list_author_info_right_1_image); //推荐一个作者
        addItemType(1003, R.layout.item_main_home_list_author_info); //作者和栏目文本列表
        addItemType(1004, R.layout.item_main_home_list_recommend_author_scroll); //推荐频道
        addItemType(1005, R.layout.item_main_home_list_recommend_author_scroll); //推荐频道(首页推荐)
        addItemType(1008, R.layout.item_main_home_list_ad_mall_suggest); //推荐文本
        addItemType(1101, R.layout.item_main_home_list_web_news); //网页图文模板

        addItemType(2001, R.layout.item_main_home_list_ad_3_image); //三图广告
        addItemType(2002, R.layout.item_main_home_list_ad_3_image_and_download); //三图APP下载广告
        addItemType(2003, R.layout.item_main_home_list_ad_bigpic_and_download); //大图APP下载广告
        addItemType(2004, R.layout.item_main_home_list_ad_bigpic);//大图广告
        addItemType(2005, R.layout.item_main_home_list_ad_1_image_right); //一图广告
        addItemType(2006, R.layout.item_main_home_list_ad_3_image_and_phone);//电话广告
        addItemType(2007, R.layout.item_main_home_ad_video);//视频广告
        addItemType(2008, R.layout.item_main_home_ad_video_and_download);//视频app下载广告

        addItemType(7002, R.layout.item_main_home_list_service_3_image); //三图服务
        if (model) {
            // Type 7001 follows the same model split as type 39 and shares its layouts.
            addItemType(7001, R.layout.item_main_bigpic_images2); //视频单列一大图一三图
        } else {
            addItemType(7001, R.layout.item_main_bigpic_images); //视频双列一大图一三图
        }
        addItemType(7101, R.layout.item_main_home_special_bigpic); //专题大图
        addItemType(7102, R.layout.item_main_home_special_right_image); //文本平级右边图片
        addItemType(99901, R.layout.item_main_home_special_banner); //专题轮播图
        addItemType(99902, R.layout.item_cloud_hot_list);//发现列表
        addItemType(99903, R.layout.item_cloud_hot_list);//服务列表
        addItemType(-99900, R.layout.item_cloud_hot_list_info);//发现内容标题
        addItemType(8002, R.layout.item_main_home_list_activity_3_image);//投票调研3图
        addItemType(8001, R.layout.item_main_home_list_activity_bigpic); //投票调研单图
        addItemType(9001, R.layout.item_main_home_list_activity_bigpic); //证照查询单图
        addItemType(1211, R.layout.item_main_home_broadcast); //电台
        addItemType(1201, R.layout.item_main_home_broadcast); //电视台
        addItemType(3001, R.layout.item_main_home_list_qaa_3_image);
        addItemType(3002, R.layout.item_main_home_list_qaa_3_image); //问答三图播放小视频
        addItemType(3003, R.layout.item_main_home_list_qaa_3_image_and_author); //问答三图带头像
        addItemType(3004, R.layout.item_main_home_list_qaa_right_image); //问答右边1图
        addItemType(3005, R.layout.item_main_home_list_qaa_right_image); //问答右边1图带小视频
        addItemType(3006, R.layout.item_main_home_list_qaa_right_image); //视频右边1图
        addItemType(3007, R.layout.item_main_home_list_qaa_left_iamge_and_author); //问答左边1图
        addItemType(3008, R.layout.item_author_question);//我提的问题
        addItemType(3009, R.layout.item_author_question_new_no_img);//我提的问题-无图
        addItemType(3010, R.layout.item_author_question_new_three_img);//我提的问题-三图
        addItemType(3011, R.layout.item_author_question_new);

        addItemType(3012, R.layout.item_main_home_list_qaa_recommend);//问答推荐

        addItemType(3100, R.layout.item_main_home_list_qaa_show_answer);//回答问题列表
        addItemType(3101, R.layout.item_main_home_list_qaa_banner);//轮播图
        addItemType(3102, R.layout.item_main_home_list_qaa_author);//主持人

        addItemType(3108, R.layout.item_main_home_list_qaa_3108);//问答直播列表
        addItemType(3109, R.layout.item_main_home_list_qaa_3108);//问答记者列表
        addItemType(3110, R.layout.item_main_home_list_qaa_3110);//问答直播列表
        addItemType(3111, R.layout.item_main_home_list_qaa_3111);//问答产品回复问题

        addItemType(4001, R.layout.item_main_home_list_recommend_author_scroll); //荔枝新闻推荐(美丽岛荔枝新闻)
        addItemType(4003, R.layout.item_main_home_list_author_and_live_video); //问答关注
        addItemType(4005, R.layout.item_main_home_list_author_and_small_video_and_relay); //技术分享热点
        addItemType(4006, R.layout.item_main_home_list_author_and_big_video_and_relay); //自媒体关注无数据

        addItemType(4007, R.layout.item_main_home_list_big_image); //大图无转发
        addItemType(4008, R.layout.item_main_home_list_horiental_big_video); //横屏视频

        addItemType(5001, R.layout.item_main_home_list_scroll_big_image); //自媒体关注自媒体推荐
        addItemType(5003, R.layout.item_main_home_list_scroll_hot); //自媒体推荐文本

        addItemType(5004, R.layout.item_main_home_list_author_and_two_image_relay);//新闻推荐
        addItemType(5006, R.layout.item_main_home_list_author_and_four_image_relay);//新闻推荐
        addItemType(5007, R.layout.item_main_home_list_author_and_nine_image_relay);//新闻推荐_9图
        addItemType(5008, R.layout.item_main_home_list_author_relay);//文本模板为活动的转发型模板
        addItemType(5009, R.layout.item_main_home_list_recommend_video_scroll); //自媒体推荐
        addItemType(5011, R.layout.item_main_home_list_recommend_video_scroll); //自媒体推荐
        // Both branches register the same layout, so the area check has no effect on type 9102.
        if ("9".equals(HttpRequest.getAreaId())) {
            addItemType(9102, R.layout.item_main_home_special_bigpic);
        } else {
            addItemType(9102, R.layout.item_main_home_special_bigpic);
        }
        // Types 215, 217 and 218 are pinned to the two-column layouts whatever the value of model.
        addItemType(215, R.layout.item_main_home_video_super_style1);
        addItemType(217, R.layout.item_main_bigpic_filetype4);
        addItemType(218, R.layout.item_main_bigpic_filetype4);
        // Area "23" gets its own head layout for type 10000, and also for the political voice and
        // hot list types below.
        if ("23".equals(HttpRequest.getAreaId())) {
            addItemType(10000, R.layout.item_new_cz_baoliao_head);
        } else {
            addItemType(10000, R.layout.item_baoliao_head);
        }
        addItemType(11000, R.layout.item_baoliao_bonus);
        addItemType(7305, R.layout.item_main_home_list_advisory_television);//宜都-张溪问政
        addItemType(6002, R.layout.item_main_home_list_player);
        addItemType(6001, R.layout.item_main_home_list_follow);
        addItemType(6003, R.layout.item_main_home_list_follow);//直播回放样式
        addItemType(6004, R.layout.item_main_home_list_follow);//直播预约样式
        addItemType(-1111, R.layout.item_main_home_list_hot_rank);//热榜
        addItemType(-2222, R.layout.item_hot_service);//民生服务矩阵
        addItemType(99, R.layout.item_main_home_list_gonggao);//数字镇街通告公告模块
        addItemType(-3333, R.layout.item_main_home_list_hot_video);//竖版视频

        addItemType(400101, R.layout.item_recommond_video_vertical);//竖版文本
        addItemType(4002, R.layout.item_recommond_video_vertical);
        addItemType(4101, R.layout.item_recommond_video_horiental);//横版文本
        addItemType(4102, R.layout.item_recommond_video_horiental);
        // Types -4003 and -4004 get the same layouts in both branches. Only -4001 and -4002 differ
        // by area.
        if ("23".equals(HttpRequest.getAreaId())) {
            //时政语音
            addItemType(-4001, R.layout.item_political_voice_cz_new_1);
            addItemType(-4002, R.layout.item_political_voice_header_cz_new);
            addItemType(-4003, R.layout.item_political_voice_item_news);
            addItemType(-4004, R.layout.item_political_voice_header_label);
        } else {
            //时政语音
            addItemType(-4001, R.layout.item_political_voice);
            addItemType(-4002, R.layout.item_political_voice_header);
            addItemType(-4003, R.layout.item_political_voice_item_news);
            addItemType(-4004, R.layout.item_political_voice_header_label);
        }
        addItemType(-4006, R.layout.item_political_voice_item_news);


        //热点
        addItemType(9902, R.layout.item_7dayhot_group);//直播信息
        addItemType(-6001, R.layout.item_7dayhot_single_title);//单文本
        addItemType(-6002, R.layout.item_7dayhot_left_little_img);//一文本一小图
        addItemType(-6003, R.layout.item_7dayhot_left_big_img);//一文本一大图
        addItemType(-6004, R.layout.item_7dayhot_big_little_video);//掌上园区
        addItemType(-6005, R.layout.item_7dayhot_big_video);//综合活动

        //搜索
        addItemType(-6101, R.layout.item_topsearch_video);//一文本一视频
        addItemType(-6102, R.layout.item_topsearch_single_title);//一文本
        addItemType(-6103, R.layout.item_topsearch_header);//一图
        // Area "904" swaps in alternate header layouts here and for type -9999 below.
        if ("904".equals(HttpRequest.getAreaId())) {
            addItemType(-6201, R.layout.item_towns_header_lz);//大视图领导圈
        } else {
            addItemType(-6201, R.layout.item_towns_header);//大视图普通版
        }
        addItemType(-6205, R.layout.item_towns_header_txt);//话题样式3
        addItemType(9100, R.layout.item_towns_hot);//直播正在进行中
        addItemType(9101, R.layout.item_towns_hot);//直播获奖名单
        addItemType(-6203, R.layout.item_towns_hot_item_single_title);//线上竞赛
        addItemType(-6204, R.layout.item_towns_hot_left_img);//文本1图
        //水平标签
        addItemType(9104, R.layout.item_horiental_tags);//水平标签
        addItemType(1601, R.layout.item_horiental_tags);//横向列表2
        addItemType(1602, R.layout.item_main_home_list_tag_detail);//标签链接重构
        addItemType(1605, R.layout.item_main_home_list_tag_detail);//与我相关

        addItemType(-5001, R.layout.item_main_home_list_scroll_hot);//活动
        addItemType(-5002, R.layout.item_main_home_list_scroll_hot);//横列表  有图(样式如箱城的新闻快讯)
        if ("23".equals(HttpRequest.getAreaId())) {
            addItemType(-5003, R.layout.item_main_new_cz_three_hot);//横列表  有图(样式如箱城的新闻快讯)
            addItemType(-5007, R.layout.item_main_new_cz_seven_hot_new);
        } else {
            addItemType(-5003, R.layout.item_main_home_list_three_hot);//横列表  有图(样式如箱城的新闻快讯)
            addItemType(-5007, R.layout.item_main_home_list_seven_hot_new);
        }
        addItemType(9904, R.layout.item_main_home_list_recommend_author_scroll); //专题标题模板
        addItemType(9905, R.layout.item_main_home_list_recommend_author_scroll); //问政助手
        addItemType(9906, R.layout.item_main_home_list_recommend_author_scroll); //区域定制
        if ("904".equals(HttpRequest.getAreaId())) {
            // Debug log only. It has no effect on which layout is registered.
            Log.d("tag", "ITEM_NEWS_PRACTICE = -9999;//新闻实践 904");
            addItemType(-9999, R.layout.item_news_practice_head_lz); //新闻实践
        } else {
            Log.d("tag", "ITEM_NEWS_PRACTICE = -9999;");
            addItemType(-9999, R.layout.item_news_practice_head); //新闻实践
        }
        addItemType(-3100, R.layout.item_small_program1); //小程序1
        addItemType(-3200, R.layout.item_small_program2); //小程序2
        addItemType(-3300, R.layout.item_small_program3); //小程序3
        addItemType(-4440, R.layout.item_circle_head); //朋友圈头部
        addItemType(-4441, R.layout.item_circle_right_img); //朋友圈 右一图
        // Types -4441 to -4443 share one layout, so binding code has to tell them apart by type,
        // not by layout.
        addItemType(-4442, R.layout.item_circle_right_img); //朋友圈 右一图
        addItemType(-4443, R.layout.item_circle_right_img); //朋友圈 右一图
        addItemType(-4444, R.layout.item_circle_three_img); //朋友圈 三图
        addItemType(-4445, R.layout.item_circle_big_img); //朋友圈 大图
        addItemType(-511, R.layout.item_main_home_list_wenhai_text);//文海条模板
        addItemType(-512, R.layout.item_main_home_list_wenhai_one_image);//文海一图
        addItemType(-513, R.layout.item_main_home_list_wenhai_three_images);//文海委托样式
        addItemType(-514, R.layout.item_main_home_list_vote);
        addItemType(-515, R.layout.item_applet_layout);  //工作号类型样式
        addItemType(-3001, R.layout.item_main_home_list_activity_bigpic);  // 遂溪特供
        addItemType(-3002, R.layout.item_main_home_list_recommend_author_scroll);  // 推荐作者列表
        addItemType(-3003, R.layout.item_main_home_list_recommend_author_scroll); // 推荐作者列表
        addItemType(-100, R.layout.item_main_home_list_viewpoint_image); // 日报客户端观点
        addItemType(7301, R.layout.item_main_home_vr); // vr
        // Registered beside the other horizontal video types -2201 and -2001, which share the same
        // layout.
        addItemType(999005, R.layout.item_main_home_list_horiental_big_video); //轻体量横屏视频
        addItemType(-2002, R.layout.item_main_home_list_video_nc); //视频视图新
        addItemType(-2003, R.layout.item_main_home_list_video_nc_3); //视频视图新(3图)
        addItemType(-2004, R.layout.item_main_home_right_video_nc); //右视频视图新
        addItemType(-2005, R.layout.item_tags_nc); //标签视图新
        addItemType(-2006, R.layout.item_main_home_video_nc);//佛山广告
        addItemType(-2010, R.layout.item_main_home_list_video_nc);//佛山视频新闻
        addItemType(-2007, R.layout.item_main_home_video_banner_nc);//佛山视频轮播图图
        addItemType(-2008, R.layout.item_main_home_list_banner_nc_1);//佛山普通轮播
        addItemType(-2009, R.layout.item_main_home_video_banner_nc_2);//佛山推荐视频轮播图图
        addItemType(-2011, R.layout.item_video_type_list);//广告列表
        addItemType(-2100, R.layout.item_main_new_hot_list);//新热门
        addItemType(24501, R.layout.item_main_home_text_top);//文本置顶
        addItemType(-2102, R.layout.item_main_home_tv_header_new);
        addItemType(-2103, R.layout.item_main_home_tv_wz);//视频问政

        addItemType(-2201, R.layout.item_main_home_list_horiental_big_video);//很快
        addItemType(-2001, R.layout.item_main_home_list_horiental_big_video);//很快
        addItemType(-2200, R.layout.item_main_home_list_look_title);//热点头

        addItemType(-888, R.layout.item_main_home_list_recommend_product);//货品推荐
        addItemType(-999, R.layout.item_main_home_list_recommend_wz);//问政推荐

        addItemType(3200, R.layout.item_cz_current_affairs);//时政直播（NC新）
        addItemType(3201, R.layout.item_cz_news_grid);
        addItemType(3202, R.layout.item_cz_news_match);
        addItemType(3203, R.layout.item_cz_news_match);
        addItemType(3204, R.layout.item_cz_news_long_img_parent);

        // This is the last registration. Any type added later must still be registered inside this
        // constructor to take effect for lists built from it.
        addItemType(-2300, R.layout.item_new_orange_main_list_banner);
    }

}
