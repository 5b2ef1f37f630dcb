package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.uiSuperPlayerView;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import android.util.Log;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.App;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import android.widget.ImageView;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.baoliao.KnockBonusBean;
import com.galmera.dailynews.entity.CloudBean;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.GongGaoEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FourPlaceRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.HorizontalNewRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.HorizontalVideoRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TopNewRowBean;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.video.entity.TvDemandBean;
import com.galmera.dailynews.view.StringText;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.adapter.NCHorientalLiveMoveListAdapter;
import com.galmera.dailynews.adapter.NCHorientalVideoListAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.ProductBean;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.video.TvUserListAdapter;
import com.galmera.dailynews.view.TVProgramDialogFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import com.galmera.dailynews.circle.adapter.CircleImageMoreAdapter;
import com.galmera.dailynews.view.MyCustomTextView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import java.util.Arrays;
import android.view.LayoutInflater;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.util.FontsUtil;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.adapter.AppletHeadAdapter;
import com.galmera.dailynews.adapter.AppletTopicAdapter;
import com.galmera.dailynews.adapter.CircleHeadAdapter;
import com.galmera.dailynews.circle.bean.MyCircle;
import com.galmera.dailynews.circle.catalog.CircleCatalogActivity;
import com.galmera.dailynews.circle.detail.CircleDetailActivity;
import com.galmera.dailynews.group.ItemDetectorGridHV;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.adapter.AppletLatestAdapter;
import com.galmera.dailynews.circle.PileLayout;
import com.galmera.dailynews.content.ForwardActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.wenhai.WenHaiData;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TwoSlidesVoteBean;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import android.graphics.drawable.BitmapDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.ui.LandScapeWebActivity;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.adapter.EntranceAdapter;
import com.galmera.dailynews.adapter.SmallServiceAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.util.BannerImageLoader;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.adapter.RecommendVolunteerListAdapter;
import com.galmera.dailynews.volunteer.activity.PositionInfoActivity;
import com.galmera.dailynews.volunteer.activity.PracticeMyActivity;
import com.galmera.dailynews.volunteer.activity.TeamRequestDetailActivity;
import com.galmera.dailynews.volunteer.bean.VolunteerBanner;
import java.util.HashMap;
import android.view.Gravity;
import android.widget.Space;
import com.galmera.dailynews.adapter.RecommendPracticeAdapter;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.ScreenUtil;
import com.galmera.dailynews.volunteer.activity.PeopleOrderActivity;
import com.galmera.dailynews.volunteer.activity.PeopleOrderDetailActivity;
import com.galmera.dailynews.volunteer.activity.ProblemDetailActivity;
import com.galmera.dailynews.volunteer.activity.ProblemListActivity;
import com.galmera.dailynews.volunteer.activity.ServiceActivityDetails;
import com.galmera.dailynews.volunteer.activity.ServiceActivityList;
import com.galmera.dailynews.volunteer.activity.WishBridgeDetailActivity;
import com.galmera.dailynews.volunteer.activity.WishBridgeListActivity;
import com.galmera.dailynews.volunteer.activity.WishWallActivity;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumnUserBean;
import java.io.Serializable;
import android.support.v4.view.ViewCompat;
import android.text.Layout;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import com.galmera.dailynews.adapter.HorientalColumnAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;
import android.widget.ProgressBar;
import com.galmera.dailynews.adapter.HorientalTagAdapter;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import android.widget.PopupWindow;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.baoliao.AppealAddActivity;
import com.galmera.dailynews.baoliao.BaoLiaoListActivity;
import com.galmera.dailynews.political.ResumeActivity;
import com.galmera.dailynews.political.adapter.PoliticalTabAdapter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RowsBean;
import com.galmera.dailynews.view.MarqueeTextView;
import android.webkit.WebView;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.galmera.dailynews.baoliao.SatisfactionListActivity;
import com.galmera.dailynews.content.BottomeUtil;
import com.galmera.dailynews.content.WatchPicActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.question.MineQuestionActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.EditPicUtil.Entity;
import android.text.Spannable;
import android.text.SpannableString;
import com.devs.readmoreoption.ReadMoreOption;
import com.galmera.dailynews.adapter.RecommendVideoListAdapter;
import com.galmera.dailynews.question.AnswerActivity;
import com.galmera.dailynews.question.CreateQuestionActivity;
import com.galmera.dailynews.topic.utils.SubjectUtils;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.CenteredImageSpan;
import com.galmera.dailynews.view.RoundBackgroundColorSpan;
import com.ellalin.http.HttpUrl;
import com.galmera.dailynews.adapter.HorientalVideoListAdapter;
import com.galmera.dailynews.adapter.HorientalVideoListAdapter_;
import com.galmera.dailynews.adapter.RecommendAuthorListAdapter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ShowUserBean;
import com.tencent.smtt.sdk.WebSettings;
import android.view.View.OnClickListener;
import com.ellalin.BaseUtils.DensityUtils;
import com.galmera.dailynews.adapter.TagsAdapter;
import com.galmera.dailynews.view.WordWrapView;
import com.galmera.dailynews.anwser.ActivityAnwserQuestions;
import com.galmera.dailynews.anwser.PublishQuestionActivity;
import android.os.CountDownTimer;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioGroup;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.ui.ydmain.topvewpager.MyTopPagerAdapter;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import com.galmera.dailynews.live.VideoProgramFragment;
import com.galmera.dailynews.view.NoScrollViewPager;
import android.app.UiModeManager;
import android.content.Context;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.util.NetWorkUtil;
import android.view.animation.Animation;
import android.widget.ViewFlipper;
import com.galmera.dailynews.adapter.SevenDayAdapter;
import com.galmera.dailynews.adapter.CzNewsBigImgAdapter;
import com.galmera.dailynews.adapter.CzNewsGridAdapter;
import com.galmera.dailynews.adapter.CzNewsHeightImgAdapter;
import com.galmera.dailynews.adapter.CzNewsLongImgAdapter;
import com.galmera.dailynews.entity.RecommendTitleBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Abstract multi-type list adapter: each row's view type comes from its HomeMultiItemEntity, so
 * every type used must be registered with a layout before rows of that type are bound.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface{
    private String CSS_CIRCLE = "朋友圈";
    private Fragment fragment;
    private boolean search;
    private int dayNum = 3;
    private OnLiveInterface onLiveClick;
    private List<uiSuperPlayerView> playerViewsList;

    private int mine;
    private Activity activity;
    public ListAdapter.SuperPlayerInterface superPlayerInterface;
    //播放器
    private uiSuperPlayerView uiSuperPlayerView;

    /**
     * Final and assigned in no initializer here, so every constructor must set it exactly once or
     * the class will not compile.
     */
    private final boolean model;

    //搜索分类
     private int searchType = 0;

    private CommonPresenter commonPresenter;

    private String columId;
    private String columName;
    private String banner;
    private String tagColor;
    private boolean sendColor;
    private String textColor;
    private String cssTemplateName;
    private String tabId;
    protected HttpProxy httpProxy;
    /**
     * A set, so each integer is held once no matter how often it is added.
     */
    private Set<Integer> set_type = new HashSet<>();
    /**
     * Null until a listener is supplied; callers must check before invoking onclick.
     */
    private onLabelClickListener onLabelClickListener = null;


    public interface onLabelClickListener{
        void onclick(HomeMultiItemEntity homeMultiItemEntity, LinearLayout linearLayout, View v);
    }

    public interface OnLiveInterface {
        void clickLive(LiveBean liveBean);
    }

    public interface SuperPlayerInterface {
        /**
         * Receives the player view together with the row it plays and a type code, so the host can
         * keep a single active player.
         */
        void setSuperPlayer(uiSuperPlayerView superPlayerInterface, Rows liveBean, int type);
        void volunteerFollow(String type, int action,int index);
    }

    private Colum mParam;

    public interface OnMoreClick {
        void clickMore(int type);
    }

    private OnMoreClick onMoreClick;


    /**
     * Icon order is icon_service 1, 2, 4, 3, then 5 to 8; picking by index follows this order, and
     * indexes past 7 are out of range.
     */
    private int[] backgrounds = {
            R.mipmap.icon_service1, R.mipmap.icon_service2, R.mipmap.icon_service4, R.mipmap.icon_service3,
            R.mipmap.icon_service5, R.mipmap.icon_service6, R.mipmap.icon_service7, R.mipmap.icon_service8,
    };

    public interface VideoPlayInterface {
        void setVideoPlayer(StandardGSYVideoPlayer videoPlayer);
    }

    VideoPlayInterface videoPlayInterface;

    private boolean expand = false;
    boolean click = true;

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
    public void setUiSuperPlayerView(uiSuperPlayerView uiSuperPlayerView) {
        this.uiSuperPlayerView = uiSuperPlayerView;
    }



    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }

    public void setColumName(String columName) {
        this.columName = columName;
        // Colors are read from preferences keyed by the column name, for example "TagColorConfig_"
        // plus the name; an unsaved key yields an empty string. Setting the name again reloads
        // both colors.
        this.tagColor =  SPUtils.get(App.getInstance().getActivity(),"TagColorConfig_" + columName,"").toString();
        this.textColor = SPUtils.get(App.getInstance().getActivity(),"TextColorConfig_" + columName,"").toString();
    }

    public void setSendColor(boolean sendColor) {
        this.sendColor = sendColor;
    }

    public void setColum(Colum colum) {
        this.mParam = colum;
    }

    public void setSuperPlayerInterface(SuperPlayerInterface superPlayerInterface) {
        this.superPlayerInterface = superPlayerInterface;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    @Override
    public int getDefItemViewType(int position) {
        // -255 is returned when the row is null or its item type was never registered through
        // addItemType, so unknown or missing data falls back to that view type instead of a
        // missing layout.
        int itemTypeId = -255;
        //获取当前实体类，判断是否为null 或 数据是否缺失。
        if(mData.get(position) != null){
            //获取实体中的ITEM类型
            int itemType = mData.get(position).getItemType();
            //判断请求的数据Item类型是否存在
            if(set_type.contains(itemType)){
                //如果存在，获取正常的layoutId
                itemTypeId = super.getDefItemViewType(position);
            }
        }

        return itemTypeId;
    }

    @Override
    public void addItemType(int type, int layoutResId) {
        //新增item layoutId的时候，。同步存储
        set_type.add(type);
        super.addItemType(type, layoutResId);
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * Every case except 40 and 41 returns straight from the switch. Unknown types fall to default
     * and leave the recycled view exactly as it was last bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity entity) {
        int type = helper.getItemViewType();

        // This logs on every bind, so it runs once per item scrolled into view.
        Log.d("item_tag", "" + type);

        // type -5 is not bound here
        if (type != -5) {
            // Only some layouts contain image_delete, so the null check lets one path serve every
            // type. The listener is added even when the icon is invisible.
            if (helper.getView(R.id.image_delete) != null) {
                if (searchType == 1) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
                helper.addOnClickListener(R.id.image_delete);
            }
            // This is a second delete id used by other layouts. It follows the same rule as
            // image_delete.
            if (helper.getView(R.id.image_delete_) != null) {
                if (searchType == 1) {
                    helper.getView(R.id.image_delete_).setVisibility(View.INVISIBLE);
                }
                helper.addOnClickListener(R.id.image_delete_);
            }
            // Several types share a fill method (for example 217 and 218 both use fillItem4, and
            // 1001 and 9904 to 9906 use fillItem1001). To change one type's look, add a separate
            // case rather than editing the shared method.
            switch (type) {
                case -99900:
                    // Cases with an instanceof guard silently skip a mismatched entity. Unguarded
                    // cases throw instead.
                    if (entity instanceof CloudBean) {
                        fillItemCloud(helper, (CloudBean) entity);
                    }
                    return;
                case -9999:
                    fillItemNewsHead(helper, (NewsPracticeBean) entity);
                    return;
                case -6205:
                    fillItemTownsHeaderTxt(helper, (Rows) entity);
                    return;
                case -6204:
                    fillItemTownsHot4big_item(helper, (Rows) entity);
                    return;
                case -6203:
                    fillItemTownsHot3big_item(helper, (Rows) entity);
                    return;
                case -6201:
                    fillItemTownsHeader(helper, (NewsPracticeBean) entity);
                    return;
                case -6103:
                    fillItemTopSearchHeader(helper, (Rows) entity);
                    return;
                case -6102:
                    fillItemTopSearchSingleTitle(helper, (Rows) entity);
                    return;
                case -6101:
                    fillItemTopSearchBigVideo(helper, (Rows) entity);
                    return;
                case -6005:
                    fillItem7DayBigVideo(helper, (Rows) entity);
                    return;
                case -6004:
                    fillItem7DayBigLittleVideo(helper, (Rows) entity);
                    return;
                case -6003:
                    fillItem7DayLeftBigImg(helper, (Rows) entity);
                    return;
                case -6002:
                    fillItem7DayLeftLittelImg(helper, (Rows) entity);
                    return;
                case -6001:
                    fillItem7DaySingleTitle(helper, (Rows) entity);
                    return;
                case -5007:
                    fillItem5007(helper, (Rows) entity);
                    return;
                case -5003:
                    fillItem5003(helper, (Rows) entity);
                    return;
                case -5002:
                    fillItemTagDetail5001(helper, (Rows) entity);
                    return;
                case -5001:
                    fillItemTagDetail5001(helper, (Rows) entity);
                    return;
                case -4445:
                case -4444:
                case -4443:
                case -4442:
                case -4441:
                    fillItemCircleNews(helper, entity);
                    return;
                case -4440://朋友圈头部
                    fillItemCircleHeader(helper, entity);
                    return;
                case -4006:
                    fillItemPolitycalIemNews(helper, (Rows) entity);
                    return;
                case -4004:
                    // Area id "23" gets its own header variant, and every other area uses the
                    // default one.
                    if ("23".equals(HttpRequest.getAreaId())) {
                        fillItemPolitycalHeaderLabelNewCz(helper, (Rows) entity);
                        return;
                    }
                    fillItemPolitycalHeaderLabel(helper, (Rows) entity);
                    return;
                case -4003:
                    fillItemPolitycalIemNews(helper, (Rows) entity);
                    return;
                case -4002:
                    GlideUtil.withMipmap(R.mipmap.icon_czrm_banner_zs, (ImageView) helper.getView(R.id.img_head));
                    return;
                case -4001:
                    fillItemPolitycal(helper, (Rows) entity);
                    return;
                case -3333:
                    fillItemTodayHot(helper, (Rows) entity);
                    return;
                case -3300:
                    fillItemNewProgram(helper, (SmallServiceEntity.SmallEntiry) entity);
                    return;
                case -3200:
                    fillItemNewProgram(helper, (SmallServiceEntity.SmallEntiry) entity);
                    return;
                case -3100:
                    fillItemNewProgram(helper, (SmallServiceEntity.SmallEntiry) entity);
                    return;
                //文明实践
                case -3003:
                    fillItemPracticeVolunteer(helper, (CivilizationPracticeVolunteerBean) entity);
                    return;
                case -3002:
                    fillItemPracticeActivity(helper, (CivilizationPracticeBean) entity);
                    return;
                case -3001:
                    fillItemPracticeBigImage(helper, (CivilizationPracticeBean) entity);
                    return;
                case -2300:
                    fillItemCZNewBanner(helper, (Rows) entity);
                    return;
                case -2222:
                    fillItemHotService(helper, (KnockBonusBean) entity);
                    return;
                case -2201:
                    fillItemLiveMove(helper, (Rows) entity);
                    return;
                case -2200:
                    fillItemLiveLook(helper, (Rows) entity);
                    return;
                case -2104:
                    fillItemTvDemand(helper, (TvDemandBean) entity);
                    return;
                case -2103:
                    fillItemNewWZ(helper, (Rows) entity);
                    return;
                case -2102:
                    fillItemTvHeader(helper, (Rows) entity);
                    return;
                case -2100:
                    fillItemNewHot(helper, (Rows) entity);
                    return;
                case -2011:
                    fillItemVideo11(helper, (LiveEntity) entity);
                    return;
                case -2010:
                    fillItemVideo2(helper, (Rows) entity);
                    return;
                case -2009:
                    fillItemNCBanner3(helper, (Rows) entity);
                    return;
                case -2008:
                    if (entity instanceof Rows) {
                        fillItemNCBanner2(helper, (Rows) entity);
                    }
                    return;
                case -2007:
                    fillItemNCBanner1(helper, (Rows) entity);
                    return;
                case -2006:
                    fillItemNCLive(helper, (LiveEntity) entity);
                    return;
                case -2005:
                    fillItemNCTag(helper, (Rows) entity);
                    return;
                case -2003:
                    fillItemVideo3(helper, (Rows) entity);
                    return;
                case -2002:
                    fillItemVideo2(helper, (Rows) entity);
                    return;
                case -2001:
                    fillItemLive1(helper, (Rows) entity);
                    return;
                case -999://新推荐文章
                    fillItemRecommendWz(helper, (Rows) entity);
                    return;
                case -888:
                    fillItemProduct(helper, (Rows) entity);//物产
                    return;
                case -515:
                    fillItemAppletHeader(helper);
                    return;
                case -514:
                    fillItemTwoSlidesVote(helper, (Rows) entity);
                    return;
                case -513:
                case -512:
                case -511:
                    fillItemWenHaiNews(helper, entity);
                    return;
                case -100:
                    fillItemViewpoint(helper, (Rows) entity);//观点
                    return;
                case 0:
                    // The circle check must come before the model check. Otherwise circle
                    // templates in model mode would get the plain underscore layout. Both
                    // conditions, non-empty "朋友圈" and model true, are required.
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem1_(helper, (Rows) entity);
                        return;
                    }
                    fillItem1(helper, (Rows) entity);
                    return;
                case 1:
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem1_(helper, (Rows) entity);
                        return;
                    }
                    fillItem1(helper, (Rows) entity);
                    return;
                case 2:
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem2_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem2_(helper, (Rows) entity);
                        return;
                    }
                    fillItem2(helper, (Rows) entity);
                    return;
                // Apart from the circle case, type 3 always uses fillItem14_1, whatever the model
                // value.
                case 3: {
                    Rows bean = (Rows) entity;
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    fillItem14_1(helper, bean);
                    return;
                }
                case 4:
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem4_(helper, (Rows) entity);
                        return;
                    }
                    fillItem4(helper, (Rows) entity);
                    return;
                case 6:
                    fillItem6(helper, (Rows) entity);
                    return;
                case 7:
                    fillItem10(helper, (Rows) entity);
                    return;
                case 8:
                    fillItem8(helper, (Rows) entity);
                    return;
                case 10:
                    fillItem10(helper, (Rows) entity);
                    return;
                case 11:
                    if (entity instanceof HorizontalNewRow) {
                        fillItem11(helper, (HorizontalNewRow) entity);
                    }
                    return;
                case 12:
                    if (entity instanceof TopNewRowBean) {
                        fillItem12(helper, (TopNewRowBean) entity);
                    }
                    return;
                case 13:
                    if (entity instanceof BannerRow) {
                        fillItem13(helper, (BannerRow) entity);
                    }
                    return;
                case 14:
                    if (entity instanceof Rows) {
                        fillItem14_1(helper, (Rows) entity);
                    }
                    return;
                case 15:
                    if (entity instanceof Rows) {
                        fillItem15(helper, (Rows) entity);
                    }
                    return;
                case 16:
                    if (entity instanceof Rows) {
                        fillItem16(helper, (Rows) entity);
                    }
                    return;
                case 17:
                    if (entity instanceof FourPlaceRow) {
                        fillItem17(helper, (FourPlaceRow) entity);
                    }
                    return;
                case 18:
                    if (entity instanceof HorizontalVideoRow) {
                        fillItem18(helper, (HorizontalVideoRow) entity);
                    }
                    return;
                case 19:
                    if (entity instanceof Rows) {
                        fillItem19(helper, (Rows) entity);
                    }
                    return;
                case 20:
                    if (entity instanceof Rows) {
                        fillItem20(helper, (Rows) entity);
                    }
                    return;
                case 21:
                    if (entity instanceof Rows) {
                        fillItem21(helper, (Rows) entity);
                    }
                    return;
                case 22:
                    if (entity instanceof Rows) {
                        fillItem22(helper, (Rows) entity);
                    }
                    return;
                case 23:
                    if (entity instanceof Rows) {
                        fillItem23(helper, (Rows) entity);
                    }
                    return;
                case 24:
                    if (entity instanceof Rows) {
                        fillItem24(helper, (Rows) entity);
                    }
                    return;
                case 25:
                    if (entity instanceof Rows) {
                        fillItem25(helper, (Rows) entity);
                    }
                    return;
                case 26:
                    if (entity instanceof Rows) {
                        fillItem26_1(helper, (Rows) entity);
                    }
                    return;
                case 27:
                    if (entity instanceof RecommendEntity.LatestRegUsers) {
                        fillItem27(helper, (RecommendEntity.LatestRegUsers) entity);
                    }
                    return;
                case 31:
                    fillItem31(helper, (Rows) entity);
                    return;
                case 32:
                    fillItem32(helper, (Rows) entity);
                    return;
                case 33:
                    fillItem33(helper, (Rows) entity);
                    return;
                case 34:
                    fillItem34(helper, (Rows) entity);
                    return;
                case 38:
                    if (StringUtils.equalsIgnoreCase("4", "23")) {
                        fillItem38_(helper, (SmallServiceEntity) entity);
                        return;
                    }
                    fillItem38_(helper, (SmallServiceEntity) entity);
                    return;
                case 39:
                    // Types 39 and 7001 share this model switch. Keep the two cases in step.
                    if (model) {
                        fillItem39_(helper, (Rows) entity);
                        return;
                    }
                    fillItem39(helper, (Rows) entity);
                    return;
                // This case ends with break, not return, so after fillItem40 control reaches the
                // weather check below the switch.
                case 40://  问政标签
                    fillItem40(helper, (TagEntity) entity);
                    break;
                // This case binds nothing itself and relies on the weather check after the switch.
                case 41://  首页问政栏目天气
                    break;
                case 51://图文直播双图
                    fillItem51(helper, (Rows) entity);
                    return;
                case 99:
                    fillItemGongGao(helper, (GongGaoEntity) entity);
                    return;
                case 100:
                    fillItem100(helper, (Rows) entity);
                    return;
                case 215:
                    fillItem14_(helper, (Rows) entity);
                    return;
                case 217:
                    fillItem4(helper, (Rows) entity);
                    return;
                case 218:
                    fillItem4(helper, (Rows) entity);
                    return;
                case 1001:
                case 9904:
                case 9905:
                case 9906:
                    fillItem1001(helper, (Rows) entity);
                    return;
                case 1008:
                    fillItem1008(helper, (Rows) entity);
                    return;
                case 1101:
                    fillItemWebNews(helper, (Rows) entity);
                    return;
                case 1201:
                    fillItem1201(helper, (Rows) entity);
                    return;
                case 1211:
                    fillItem1201(helper, (Rows) entity);
                    return;
                case 1601:
                    // If the row has an outside-system URL, a toast is shown and nothing is bound.
                    // Because convert runs on every bind, the toast can repeat as the user
                    // scrolls.
                    if (entity != null && entity instanceof Rows) {
                        Rows entity1 = (Rows) entity;
                        if (!StringUtils.isEmpty(entity1.getOutsideSystemUrl())) {
                            ToastUtil.show("无法查看标签！");
                            return;
                        }
                        List<Rows.TagConfigListBean> tagConfigListBeans = entity1.getTagConfigList();
                        // A null tag list leaves the view unbound.
                        if (tagConfigListBeans != null) {
                            fillItemHorientalTag(helper, tagConfigListBeans);
                            return;
                        }
                    }
                    return;
                case 1602:
                    // This logs the whole entity through toString on every bind of this type.
                    Logger.e("fillItemTagDetail", "-----000----" + entity.toString());
                    fillItemTagDetail(helper, (Rows) entity);//标签展示
                    return;
                case 1605:
                    Logger.e("fillItemTagDetail", "-----333----" + entity.toString());
                    // This is the same outside-URL rule as 1601, but the cast here is unguarded,
                    // so a non-Rows entity throws.
                    if (!StringUtils.isEmpty(((Rows) entity).getOutsideSystemUrl())) {
                        ToastUtil.show("无法查看标签！");
                        return;
                    }
                    fillItemTagDetail_(helper, (Rows) entity);
                    return;
                case 2001:
                    fillItem2001(helper, (Rows) entity);
                    return;
                case 2002:
                    fillItem2002(helper, (Rows) entity);
                    return;
                case 2003:
                    fillItem2003(helper, (Rows) entity);
                    return;
                case 2004:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 2005:
                    fillItem2005(helper, (Rows) entity);
                    return;
                case 2006:
                    fillItem2006(helper, (Rows) entity);
                    return;
                case 2007:
                    fillItem2007(helper, (Rows) entity);
                    return;
                case 2008:
                    fillItem2008(helper, (Rows) entity);
                    return;
                case 3001:
                    fillItem3001(helper, (Rows) entity);
                    return;
                case 3002:
                    fillItem3001(helper, (Rows) entity);
                    return;
                case 3003:
                    fillItem3003(helper, (Rows) entity);
                    return;
                case 3004:
                    fillItem3004(helper, (Rows) entity);
                    return;
                case 3005:
                    fillItem3004(helper, (Rows) entity);
                    return;
                case 3006:
                    fillItem3004(helper, (Rows) entity);
                    return;
                case 3007:
                    fillItem3007(helper, (Rows) entity);
                    return;
                case 3008:
                    fillItem3008(helper, (Rows) entity);
                    return;
                case 3009:
                    fillItem3009(helper, (Rows) entity);
                    return;
                case 3010:
                    fillItem3010(helper, (Rows) entity);
                    return;
                case 3011:
                    fillItem3011(helper, (Rows) entity);
                    return;
                case 3012:
                    fillItem3012(helper, (Rows) entity);
                    return;
                case 3100:
                    fillItem3100(helper, (Rows) entity);
                    return;
                case 3101:
                    if (entity instanceof BannerEntity) {
                        return;
                    }
                    return;
                case 3108:
                    fillItem3108(helper, (Rows) entity);
                    return;
                case 3109:
                    fillItem3108(helper, (Rows) entity);
                    return;
                case 3110:
                    fillItem3110(helper, (Rows) entity);
                    return;
                case 3111:
                    fillItem3111(helper, (Rows) entity);
                    return;
                case 3200:
                    if (entity instanceof CzNewsBean) {
                        fillCzCurrentAffairs(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3201:
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsGrid(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3202://大图
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsBigImg(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3203://高图
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsHeightImg(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3204://长图
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsLongImg(helper, (CzNewsBean) entity);
                    }
                    return;
                case 4001:
                    fillItem4001(helper, (Rows) entity);
                    return;
                case 4002:
                    fillItem4001_2(helper, (Rows) entity);
                    return;
                case 4008:
                    fillItem4008(helper, (Rows) entity);
                    return;
                case 4097:
                    fillItemText(helper, (StringText) entity);
                    return;
                case 4101:
                    fillItem4101_2(helper, (Rows) entity);
                    return;
                case 4102:
                    fillItem4101_2(helper, (Rows) entity);
                    return;
                case 6001:
                case 6003:
                case 6004:
                    fillItemFollow(helper, (Rows) entity);
                    return;
                case 6002:
                    fillItemPlayer(helper, (Rows) entity);
                    return;
                case 7001:
                    if (model) {
                        fillItem39_(helper, (Rows) entity);
                        return;
                    }
                    fillItem39(helper, (Rows) entity);
                    return;
                case 7002:
                    fillItem2001(helper, (Rows) entity);
                    return;
                case 7101:
                    fillItem7101(helper, (Rows) entity);
                    return;
                case 7102:
                    fillItem7102(helper, (Rows) entity);
                    return;
                case 7301://双文加双图
                    fillItem7301(helper, (Rows) entity);
                    return;
                case 7302:
                    fillItem1(helper, (Rows) entity);
                    return;
                case 7305://双文加视频
                    fillItemAdvisoryTelevision(helper, (Rows) entity);
                    return;
                case 8001:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 8002:
                    fillItem2001(helper, (Rows) entity);
                    return;
                case 8003:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 9001:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 9100:
                    fillItemTownsHot3big(helper, (Rows) entity);
                    return;
                case 9101:
                    fillItemTownsHot4big(helper, (Rows) entity);
                    return;
                case 9102:
                    fillItem7101(helper, (Rows) entity);
                    return;
                case 9103:
                    if (entity instanceof Rows) {
                        // && binds tighter than ||, so the condition reads (not isLiveNC and area
                        // is not "24") or mParam is null or its speciaType is empty or lacks
                        // "recommend". The NC banner is shown only when live NC is on or the area
                        // is "24", and the column's speciaType also contains "recommend". Every
                        // other case falls back to fillItem13_.
                        if (!App.getInstance().isLiveNC && !"24".equals(HttpRequest.getAreaId()) || mParam == null
                                || StringUtils.isEmpty(mParam.getSpeciaType())
                                || !mParam.getSpeciaType().contains("recommend")) {
                            fillItem13_(helper, (Rows) entity);
                            return;
                        }
                        fillItemNCBanner3(helper, (Rows) entity);
                    }
                    return;
                case 9104:
                    if (entity != null && entity instanceof Rows) {
                        Rows entity1 = (Rows) entity;
                        List<Rows.RecommendComulnListBean> tagConfigListBeans = entity1.getRecommendComulnList();
                        // A null recommend-column list leaves the view unbound.
                        if (tagConfigListBeans != null) {
                            fillItemHorientalColumn(helper, tagConfigListBeans, entity1);
                            return;
                        }
                    }
                    return;
                case 9902:
                    fillItem7DayGroup(helper, (Rows) entity);
                    return;
                case 10000:
                    fillItemBaoLiao(helper, (Rows) entity);
                    return;
                case 11000:
                    fillItemBonus(helper, (KnockBonusBean) entity);
                    return;
                case 24501:
                    fillItemTextTop(helper, (Rows) entity);
                    return;
                case 99901:
                    fillItemSpecialBanner(helper, (SpecialGroupBean) entity);
                    return;
                case 99902:
                    fillItem99902(helper, (Rows) entity);
                    return;
                case 99903:
                    fillItem99903(helper, (Rows) entity);
                    return;
                case 400101:
                    fillItem4001_2(helper, (Rows) entity);
                    return;
                case 999005:
                    fillItemVideo1(helper, (Rows) entity);
                    return;
                default:
                    return;
            }
            // only types 40 and 41 reach this point
            if (entity instanceof WeatherBean) {
                fillItem41(helper, (WeatherBean) entity);
            }
        }
    }

    /**
     * 初始化recycleview的轮播新闻
     */
    private void fillItemCZNewBanner(BaseViewHolder helper, final Rows item) {
        final View view_bg = helper.getView(R.id.view_bg);
        final Banner view1 = helper.getView(R.id.banner);
        final TextView tv_title = helper.getView(R.id.tv_title);
        final List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        List<String> indstor = new ArrayList<>();
        if (item.getShowList() == null || item.getShowList().size() == 0) {
            view1.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < item.getShowList().size(); i++) {
                // One empty indicator title is added per slide, so the banner draws indicator dots
                // without its own captions. The caption is shown in tv_title instead.
                indstor.add("");
                if (!TextUtils.isEmpty(item.getShowList().get(i).getTitleFilePath())) {
                    titles.add(item.getShowList().get(i).getTitle());
                    String imagePath;
                    if (StringUtils.isEmpty(item.getShowList().get(i).getVideoCover())) {
                        imagePath = item.getShowList().get(i).getTitleFilePath();
                    } else {
                        imagePath = item.getShowList().get(i).getVideoCover();
                    }
                    if (imagePath.contains(",")) {
                        images.add(imagePath.split(",")[0]);
                    } else {
                        images.add(imagePath);
                    }
                } else {
                    // An empty placeholder is still added when there is no title image. This keeps
                    // images and titles aligned with getShowList() by index, so a banner position
                    // maps to the same list entry on click.
                    images.add("");
                    titles.add("");
                }
            }
            // This return only happens after the list has been checked as non-empty. Since one
            // entry is always added per item, it is not reached in practice.
            if (images.size() == 0 || titles.size() == 0) {
                return;
            }
            if ("23".equals(HttpRequest.getAreaId())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < images.size(); i++) {
                                // Runs on a background thread because Glide's submit().get()
                                // blocks until the bitmap is decoded. Any failure, including one
                                // bad URL, is caught outside the loop, so every later image gets
                                // no color.
                                Bitmap bitmap = Glide.with(activity).asBitmap().load(images.get(i)).submit().get();
                                // The color is sampled at pixel (5, 5) near the top-left corner.
                                // This assumes each decoded bitmap is at least 6 by 6 pixels.
                                int pixel = bitmap.getPixel(5, 5);
                                // colors is filled from this thread and read in onPageSelected, so
                                // it can hold fewer entries than images. A page whose color is not
                                // in yet gets no gradient.
                                colors.add(pixel);
                                Logger.i("bannerColor", pixel + "");
                            }
                        } catch (Exception e) {
                            Logger.e("bannerColor_e", e.getMessage());
                        }
                    }
                }).start();
            }
            // A single slide never fires a page change, so tv_title would never be filled. The
            // title view is hidden instead.
            if (images.size() == 1) {
                tv_title.setVisibility(View.GONE);
            }
            //设置图片加载器
            view1.setImageLoader(new BannerImageLoaderList());
            //设置图片集合
            view1.setImages(images);
            //设置指示点和标题
            view1.setBannerTitles(indstor);
            //设置banner样式
            view1.setBannerAnimation(Transformer.Default);
            view1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            view1.setIndicatorGravity(BannerConfig.RIGHT);
            //开始轮播
            view1.start();
            view1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The list is checked again at click time because the item may have been
                    // rebound or emptied since the listener was attached.
                    if (item.getShowList() == null || item.getShowList().size() <= 0) {
                        return;
                    }
                    if (item.getShowList().get(position).getFileType() == 1 ||
                            (item.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(item.getShowList().get(position).getVideoCover()))) {
                        item.getShowList().get(position).setModel(model);
                        if (StringUtils.isEmpty(item.getShowList().get(position).getVideoCover())) {
                            UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                        } else {
                            // The item is sent to the detail screen as file type 3 when it has a
                            // video cover, then set back to 1. The shared list item then keeps its
                            // original type for later clicks and binds.
                            item.getShowList().get(position).setFileType(3);
                            UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                            item.getShowList().get(position).setFileType(1);
                        }
                    } else if (item.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(item.getShowList().get(position).getUrl())) {
                        UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext,
                                item.getShowList().get(position).getTitle(),
                                item.getShowList().get(position).getUrl(), item.getShowList().get(position).getId());
                    } else if (item.getShowList().get(position).getFileType() == 3) {
                        UiNavigateUtil.startSpecialHomeActivity(mContext, "",
                                item.getShowList().get(position).getId(), item.getShowList().get(position).getTitle());
                    }
                }
            });
            view1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (titles.size() > position) {
                        if (StringUtils.isEmpty(titles.get(position))) {
                            tv_title.setVisibility(View.GONE);
                        } else {
                            tv_title.setVisibility(View.VISIBLE);
                        }
                        tv_title.setText(titles.get(position));
                    }
                    Logger.d("onScrolled_list", position + "===========" + sendColor);
                    // A color is posted only while sendColor is false, only for area "23", and
                    // only for recommend columns. This limits the gradient and SEND_COLOR event to
                    // that case.
                    if (colors.size() > position && !sendColor && "23".equals(HttpRequest.getAreaId())) {
                        if (mParam != null && !StringUtils.isEmpty(mParam.getSpeciaType()) &&
                                mParam.getSpeciaType().contains("recommend")) {
                            // Fades from the sampled banner color at the top to transparent at the
                            // bottom behind the banner.
                            int[] colorsList = new int[]{colors.get(position), Color.TRANSPARENT};
                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsList);
                            // setBackground exists only from API 16, so older devices use the
                            // deprecated setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT < 16) {
                                view_bg.setBackgroundDrawable(gd);
                            } else {
                                view_bg.setBackground(gd);
                            }
                            EventBussBean eventBussBean = new EventBussBean(EventBussBean.SEND_COLOR);
                            eventBussBean.setMessage(colors.get(position));
                            EventBus.getDefault().post(eventBussBean);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 填充头部包含子元素的数据
     */
    private void fillItemRecommendWz(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        // A null child list leaves the header unbound. An empty list still shows only the trailing
        // "more" card.
        if (item.getShowList() == null) {
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            Rows rows = item.getShowList().get(i);
            // Every child is forced to file type 7 so the horizontal adapter treats it as a video
            // card. This changes the shared Rows objects in place.
            rows.setFileType(7);
            list.add(rows);
        }
        // A trailing type-8 entry is appended as the "more" card. Clicking it opens the
        // recommend-video list for this column instead of a player.
        Rows rows_temp = new Rows();
        rows_temp.setFileType(8);
        list.add(rows_temp);
        helper.getView(R.id.view).setVisibility(View.VISIBLE);
        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalVideoListAdapter horientalVideoListAdapter = new NCHorientalVideoListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    if (rows.getItemType() == 8) {
                        UiNavigateUtil.startRecommendVideoActivity(activity,
                                item.getColumnId(), 1, "阳光问政往期回顾");
                    } else if (rows.getItemType() == 7) {
                        Intent intent1 = new Intent(activity, NewsPlayerActivity.class);
                        intent1.putExtra("ID", ((Rows) adapter.getItem(position)).getId());
                        intent1.putExtra("rows", rows);
                        activity.startActivity(intent1);
                    }
                }
            }
        });
    }

    /**
     * 填充新闻头部包含子元素的数据
     */
    private void fillItemProduct(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (item.getListProduct() == null) {
            return;
        }
        for (int i = 0; i < item.getListProduct().size(); i++) {
            ProductBean rows = item.getListProduct().get(i);
            // Products are marked type 5 and the trailing card type 6. Both currently open the
            // same simple web page, using the card's product URL.
            rows.setItemType(5);
            list.add(rows);
        }
        ProductBean rows_temp = new ProductBean();
        rows_temp.setItemType(6);
        // When the row has no URL, the "more" card falls back to a fixed special-index page so it
        // always has a link.
        if (StringUtils.isEmpty(item.getUrl())) {
            rows_temp.setProduct_url("https://portal.example//specialIndex.html?id=497585869432029184&centerId=23");
        } else {
            rows_temp.setProduct_url(item.getUrl());
        }
        list.add(rows_temp);
        helper.getView(R.id.view).setVisibility(View.VISIBLE);
        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalVideoListAdapter horientalVideoListAdapter = new NCHorientalVideoListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof ProductBean) {
                    ProductBean rows = (ProductBean) adapter.getItem(position);
                    if (rows.getItemType() == 5) {
                        UiNavigateUtil.startSimpleWebActivity(activity, rows.getTitle(), rows.getProduct_url());
                    } else if (rows.getItemType() == 6) {
                        UiNavigateUtil.startSimpleWebActivity(activity, rows.getTitle(), rows.getProduct_url());
                    }
                }
            }
        });
    }

    /**
     * 直播回顾
     */
    private void fillItemLiveLook(BaseViewHolder helper, Rows item) {
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // The "XSP-GUESSLOVE" key is passed to setRecommentTitle. The text falls back to "直播回顾"
        // when the row has no title.
        tv_desc.setText(setRecommentTitle(tv_desc, "XSP-GUESSLOVE",
                StringUtils.isEmpty(item.getTitle()) ? "直播回顾" : item.getTitle()));
        tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 滚动直播
     */
    private void fillItemLiveMove(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (item.getShowList() == null) {
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            Rows rows = item.getShowList().get(i);
            // Children default to file type 0. A lone child is switched to type 1, presumably so
            // the live-move adapter can lay out a single item differently.
            rows.setFileType(0);
            list.add(rows);
        }
        if (list.size() == 1) {
            ((Rows) list.get(0)).setFileType(1);
        }
        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setVisibility(View.GONE);
        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalLiveMoveListAdapter horientalVideoListAdapter = new NCHorientalLiveMoveListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    UiNavigateUtil.startScrollingPicLiveActivity(activity, rows.getId(),
                            rows.getTitle(), rows.getM3u8Url(), 0, rows.getImRoomId(),
                            rows.getArticleImRoomId(), rows.getLiveType() == 10 ? 1
                                    : rows.getLiveType(), rows.getRemarks(), rows.getCreateUserPhoto(), rows.getCreateUser());
                }
            }
        });
    }

    /**
     * 推荐栏目（推荐直播）
     */
    private void fillItemLive1(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (item.getShowList() == null) {
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            Rows rows = item.getShowList().get(i);
            Log.d("mylog", "getFileType  ==" + rows.getFileType());
            // This sets the file type to its current value, so it leaves it unchanged. Children
            // keep the types the server sent.
            rows.setFileType(rows.getFileType());
            list.add(rows);
        }
        helper.getView(R.id.view).setVisibility(View.VISIBLE);


        TextView tv_desc = helper.getView(R.id.tv_desc);
        // Falls back to "精品推荐" when the row has no title.
        tv_desc.setText(setRecommentTitle(tv_desc, "XSP-GUESSLOVE",
                StringUtils.isEmpty(item.getTitle()) ? "精品推荐" : item.getTitle()));
        tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalVideoListAdapter horientalVideoListAdapter = new NCHorientalVideoListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    Log.d("mylog", "getFileType  ==" + rows.getFileType());
                    // Items without a video cover open the article detail. Covered items with file
                    // type 16 open the picture-live screen using the push URL, and all others open
                    // the video player.
                    if (StringUtils.isEmpty(rows.getVideoCover())) {
                        UiNavigateUtil.startDetailActivity(activity, rows, "");
                    } else {
                        if (rows.getFileType() == 16) {
                            UiNavigateUtil.startScrollingPicLiveActivity(activity, rows.getId(),
                                    rows.getTitle(), rows.getPushUrl(), 0, rows.getImRoomId(),
                                    rows.getArticleImRoomId(), 1, rows.getRemarks(), "", "");
                        } else {
                            Intent intent1 = new Intent(activity, NewsPlayerActivity.class);
                            intent1.putExtra("ID", ((Rows) adapter.getItem(position)).getId());
                            intent1.putExtra("rows", rows);
                            activity.startActivity(intent1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only registers the live-type label as a child click target. Clicks are handled by the
     * adapter's child-click listener.
     */
    private void fillItemVideo11(BaseViewHolder helper, LiveEntity item) {
        TextView mTvType = helper.getView(R.id.tv_live_type);
        helper.addOnClickListener(R.id.tv_live_type);
    }

    /**
     * Every branch sets visibility in both directions. Recycled holders keep the state of the
     * previous item, so a one-sided set would leak old views into this row.
     */
    private void fillItemNewWZ(BaseViewHolder helper, Rows item) {
        CircleImageView mImgUser = helper.getView(R.id.img_user);
        TextView mTvType = helper.getView(R.id.tv_type);
        ImageView mImgAnswer = helper.getView(R.id.img_answer);
        ImageView mImgRemarks = helper.getView(R.id.img_remarks);
        TextView mTvUser = helper.getView(R.id.tv_user);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvAnswer = helper.getView(R.id.tv_answer);
        TextView mTvRemarks = helper.getView(R.id.tv_remarks);
        TextView mTvTime = helper.getView(R.id.tv_time);
        LinearLayout mLAnswer = helper.getView(R.id.ll_answer);
        LinearLayout mLRemarks = helper.getView(R.id.ll_remarks);

        GlideUtil.withMipmap(R.mipmap.icon_huifu, mImgAnswer);
        GlideUtil.with(item.getCreateUserPhoto(), mImgUser);
        mTvUser.setText(item.getCreateUser());

        // The read flag on the item is rewritten on every bind, so it always mirrors the cache.
        // Title colour is chosen from that same flag.
        if (CacheManager.getInstance().isDetailRead(item.getId())) {
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.user_center_222222));
        }
        // A null title becomes an empty string before HTML parsing.
        mTvTitle.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
        refreshWz(mTvTime, item);
        //底部：已处理/已评价/已审核
        if (!StringUtils.isEmpty(item.getKoExamineStatus()) && !StringUtils.isEmpty(item.getKoExamineStatusName())) {
            mTvType.setVisibility(View.VISIBLE);
            if ("5".equals(item.getKoExamineStatus())) {
                mTvType.setBackgroundResource(R.drawable.shape_20_gray);
                mTvType.setText("已处理");
                mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if ("6".equals(item.getKoExamineStatus())) {
                ImageUtil.setViewGrayBackground(mTvType, R.drawable.shape_20_blue, R.drawable.shape_20_gray);
                mTvType.setText("已评价");
                // In gray mode the blue and orange backgrounds are swapped to gray, so the text
                // switches to black to stay readable.
                if (App.getInstance().getIsGrayColor() == 1) {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                ImageUtil.setViewGrayBackground(mTvType, R.drawable.shape_20_orange, R.drawable.shape_20_gray);
                mTvType.setText("已审核");
                if (App.getInstance().getIsGrayColor() == 1) {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    mTvType.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        } else {
            mTvType.setVisibility(View.GONE);
        }
        if (item.getKoAdsJsonObject() != null) {
            //布局 回复
            if (StringUtils.isEmpty(item.getKoAdsJsonObject().getKoResult())) {
                mLAnswer.setVisibility(View.GONE);
            } else {
                mLAnswer.setVisibility(View.VISIBLE);
                mTvAnswer.setText(Html.fromHtml(item.getKoAdsJsonObject().getKoResult()));
            }
            //布局 留言附件 留言内容
            GlideUtil.with(item.getKoAdsJsonObject().getRsltCover(), mImgRemarks);
            mTvRemarks.setText(item.getKoAdsJsonObject().getEvidenceTitle());
            // The remarks block hides only when both the evidence title and the cover are empty.
            // One of them alone keeps it visible.
            if (StringUtils.isEmpty(item.getKoAdsJsonObject().getEvidenceTitle())
                    && StringUtils.isEmpty(item.getKoAdsJsonObject().getRsltCover())) {
                mLRemarks.setVisibility(View.GONE);
            } else {
                mLRemarks.setVisibility(View.VISIBLE);
            }
        } else {
            mLAnswer.setVisibility(View.GONE);
            mLRemarks.setVisibility(View.GONE);
        }
    }

    /**
     * 互动提问-刷新
     */
    private void refreshWz(TextView mTvShare, Rows news) {
        String info = "";
        if (StringUtils.isEmpty(news.getShowLimit())) {
            if (news.getContentBehavior() == null) {
                info = info + DateUtil.getTimestampString(news.getPublishTime());
            } else {
                if (DateUtil.getMinites(news.getPublishTime())) {
                    info = info + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getCommentCount() >= 100) {
                    info = info + CountUtil.judge(news.getContentBehavior().getCommentCount()) + "评论    " + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getAgreeWithCount() >= 1000) {
                    info = info + CountUtil.judge(news.getContentBehavior().getAgreeWithCount()) + "点赞    " + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getPageViewCount() == 0) {
                    info = info +  DateUtil.getTimestampString(news.getPublishTime());
                } else if (StringUtils.isEmpty(news.getSevenDays())) {
                    info = info + CountUtil.judge(news.getContentBehavior().getPageViewCount()) + "浏览    " + DateUtil.getTimestampString(news.getPublishTime());
                } else if (news.getContentBehavior().getHotValue() > 0) {
                    info = info + CountUtil.judge(news.getContentBehavior().getHotValue()) + "热度    " + DateUtil.getTimestampString(news.getPublishTime());
                } else {
                    info = info + DateUtil.getTimestampString(news.getPublishTime());
                }
            }
        } else {
            info = info + news.getShowLimit();
        }
        if (!TextUtils.isEmpty(news.getActyStateName())) {
            info = info + "  " + news.getActyStateName();
        }
        // Pinned items drop the relative time and keep only the statistic or status text.
        if ("1".equalsIgnoreCase(news.getIsTop())) {
            info = info.replace(DateUtil.getTimestampString(news.getPublishTime()), "");
        }
        //限制显示时间
        if (DateUtil.getTimestampString(news.getPublishTime()).contains("天前")) {
            String timeDays = DateUtil.getTimestampString(news.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(timeDays) && Integer.parseInt(timeDays) > dayNum) {
                // Removal works by matching the same string again, so it depends on
                // getTimestampString returning identical text for each call within one bind.
                info = info.replace(DateUtil.getTimestampString(news.getPublishTime()), "");
            }
        } else if (DateUtil.getTimestampString(news.getPublishTime()).contains("月")) {
            info = info.replace(DateUtil.getTimestampString(news.getPublishTime()), "");
        }

        Logger.e("showLimit", "-------info-------" + info);
        mTvShare.setText(Html.fromHtml(info));
    }

    /**
     * 没封面 TOP(置顶)
     */
    private void fillItemTextTop(BaseViewHolder helper, Rows item) {
        ImageView mImgDian = helper.getView(R.id.img_dian);
        TextView mTvTitle = helper.getView(R.id.text_title);
        TextView mTvSource = helper.getView(R.id.text_source);

        if (CacheManager.getInstance().isDetailRead(item.getId())) {
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.user_center_222222));
        }

        GlideUtil.withMipmap(R.mipmap.icon_top_red, mImgDian);
        //设置QuestionType
        setQuestionType(mTvTitle, item);
        //设置底部
        refreshComment(mTvSource, item);
    }

    private void fillItemTvDemand(BaseViewHolder helper, TvDemandBean item) {
        ImageView mImage = helper.getView(R.id.image_video_bg);
        ImageView mImageVideo = helper.getView(R.id.image_video);
        ImageView mImageHead = helper.getView(R.id.img_photo);
        TextView mTvDate = helper.getView(R.id.text_timess);
        TextView mTvTitle = helper.getView(R.id.text_title);
        TextView mTvName = helper.getView(R.id.text_name);
        LinearLayout mLtime = helper.getView(R.id.ll_yugao);
        LinearLayout mLwall = helper.getView(R.id.ll_huikan);

        // Only the non -2010 branch hides the preview layout. For -2010 its visibility is left as
        // the recycled holder had it.
        if (item.getItemType() == -2010) {
            mLwall.setVisibility(View.VISIBLE);
            mImageHead.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
        } else {
            mLtime.setVisibility(View.GONE);
            mLwall.setVisibility(View.GONE);
            mImageHead.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
        }

        // The blurred background is loaded only when a logo URL exists. Otherwise the background
        // image keeps whatever the holder last showed.
        if (TextUtils.isEmpty(item.getLogUrl())) {
            mImageVideo.setVisibility(View.GONE);
        } else {
            mImageVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getLogUrl(), mImageVideo);
            GlideUtil.withBlur(item.getLogUrl(), mImage);
        }
        mTvDate.setVisibility(View.GONE);
        mTvTitle.setText(item.getTitle());
    }

    public void setOnLiveClick(OnLiveInterface onLiveClick) {
        this.onLiveClick = onLiveClick;
    }


    /**
     * Returns {left, top, width, height}, with left and top measured from the screen's top-left
     * corner. Width and height come from an UNSPECIFIED measure, so they are the view's wanted
     * size, not its laid-out size. This call also replaces the view's measured dimensions.
     */
    public int[] getLocation(View v) {
        int[] loc = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        loc[0] = location[0];//只能从屏幕最左上角开始获取left
        loc[1] = location[1];//只能从屏幕最左上角开始获取top
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        loc[2] = v.getMeasuredWidth();
        loc[3] = v.getMeasuredHeight();
        return loc;
    }

    private void fillItemTvHeader(BaseViewHolder helper, Rows item) {
        RelativeLayout rl_player = helper.getView(R.id.item_superplayer);
        CircleImageView img_user_photo = helper.getView(R.id.img_user_photo);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView programText = helper.getView(R.id.tv_program);
        ImageView programImage = helper.getView(R.id.img_program);
        LinearLayout programLayout = helper.getView(R.id.ll_program);
        RecyclerView userRecycler = helper.getView(R.id.recycler_user);
        RelativeLayout bar = helper.getView(R.id.rl_bar);
        GlideUtil.withMipmap(R.mipmap.icon_nanchonglive_jiemudan, programImage);
        tv_user_name.setText(item.getTitle());
        GlideUtil.with(item.getCreateUserPhoto(), img_user_photo);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = item.getTitleFilePath();

        // All setup below runs only when a shared player view has been set. With no player, the
        // header row keeps just the fixed icon, title and avatar bound above.
        if (uiSuperPlayerView != null) {
            //重置已有的播放器
            if (playerViewsList != null && playerViewsList.size() > 0) {
                for (int i = 0; i < playerViewsList.size(); i++) {
                    playerViewsList.get(i).resetPlayer();
                }
            }
            playerViewsList.add(uiSuperPlayerView);

            uiSuperPlayerView.setActivity(activity);
            uiSuperPlayerView.setContext(activity);
            uiSuperPlayerView.resetPlayer();

            //延迟后重新挂载播放器并播放
            rl_player.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A View can have only one parent. The shared player is detached from
                    // whichever row held it before, or addView below throws IllegalStateException.
                    ViewParent vp = uiSuperPlayerView.getParent();
                    if (vp != null) {
                        ViewGroup parent = (ViewGroup) vp;
                        parent.removeView(uiSuperPlayerView);
                    }

                    uiSuperPlayerView.resetPlayer();
                    rl_player.removeAllViews();
                    rl_player.addView(uiSuperPlayerView);
                    uiSuperPlayerView.setRows(item);

                    uiSuperPlayerView.playWithModel(model);
                }
            }, 500);

            // The user grid has three columns and an adapter only when live entries exist. With
            // none, the recycler keeps its previous adapter.
            userRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (null != item.getLiveBean()
                    && item.getLiveBean().size() > 0) {
                final TvUserListAdapter adapter = new TvUserListAdapter(activity, item.getLiveBean());
                userRecycler.setAdapter(adapter);
                adapter.setListener(new TvUserListAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(LiveBean bean) {
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.url = bean.getPullAddress();
                        uiSuperPlayerView.playWithModel(model);
                        // Choosing a live user overwrites this row's id and publish time on the
                        // item. The program dialog opened later is then built for the selected
                        // live rather than the original one.
                        item.setId(bean.getId());
                        item.setPublishTime(bean.getVideoDays());
                        tv_user_name.setText(StringUtils.isEmpty(bean.getName()) ? bean.getContent() : bean.getName());
                        GlideUtil.with(bean.getLogoImg(), img_user_photo);
                        if (onLiveClick != null) {
                            onLiveClick.clickLive(bean);
                        }
                    }
                });
            }

            // The small controller's fullscreen button is rebound on each bind so it targets the
            // current row's item.
            uiSuperPlayerView.mVodControllerSmall.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiSuperPlayerView.setFullscreen(item,false);
                }
            });

            programLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int result = 0;
                    // The status bar height is read from the platform dimen by name. When the
                    // lookup returns 0 it stays 0.
                    int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        result = mContext.getResources().getDimensionPixelSize(resourceId);
                    }
                    int[] location = getLocation(bar);
                    // The offset is the status bar height plus the distance from the bar's top to
                    // the screen bottom. For example, a 1920 px screen, bar top at 600 and a 72 px
                    // status bar give 72 + (1920 - 600) = 1392.
                    int locationY = result + (ScreenUtils.getScreenHeight(activity) - location[1]);
                    Log.d("mylog", "result:" + result);

                    // The dialog needs a child fragment manager, so nothing opens when no fragment
                    // is attached.
                    if (fragment != null) {
                        TVProgramDialogFragment dialog = TVProgramDialogFragment
                                .newInstance(item.getId(), item.getPublishTime(), locationY);
                        dialog.show(fragment.getChildFragmentManager(), "program");
                        dialog.setLookingBackListener(new TVProgramDialogFragment.LookingBackListener() {
                            @Override
                            public void lookingBack(String url) {
                                SuperPlayerModel model = new SuperPlayerModel();
                                model.url = url;
                                uiSuperPlayerView.playWithModel(model);
                            }
                        });
                    }
                }
            });

            ImageView adImage = helper.getView(R.id.image_ad);
            TextView titleView = helper.getView(R.id.text_title);
            TextView vipTitleView = helper.getView(R.id.text_title_vip);
            TextView likeTitleView = helper.getView(R.id.text_title_like);
            ImageView playImage = helper.getView(R.id.image_play);
            TextView sourceView = helper.getView(R.id.text_source);
            helper.addOnClickListener(R.id.image_play);

            GlideUtil.with(item.getImgUrl(), adImage);
            titleView.setText("最新推荐");
            vipTitleView.setText("VIP精品点播");
            likeTitleView.setText("猜你喜欢");
            tv_user_name.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            vipTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            likeTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            sourceView.setText("我是新的视频的介绍,我是新来的");
        }
    }

    /**
     * 最多看最于 热点
     */
    private void fillItemNewHot(final BaseViewHolder helper, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        ImageView imgHot = helper.getView(R.id.img_hot);
        TextView tvRank = helper.getView(R.id.tv_rank);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvZan = helper.getView(R.id.tv_zan);
        TextView tvUser = helper.getView(R.id.tv_user);

        // Read state is looked up in the cache on every bind and written back onto the row, so the
        // title colour and the row flag stay in step.
        if (isDetailRead) {
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.user_center_222222));
        }

        if (StringUtils.isEmpty(rows.getVideoCover())) {
            String tempUrl = rows.getTitleFilePath();
            if (!StringUtils.isEmpty(tempUrl)) {
                String[] tempArray = tempUrl.split(",");
                // A non-empty path can still split to zero elements when it consists only of
                // commas, for example ",,". In that case the raw string is passed on unchanged.
                if (tempArray.length > 0) {
                    GlideUtil.with(tempArray[0], imgHot);
                } else {
                    GlideUtil.with(tempUrl, imgHot);
                }
            } else {
                GlideUtil.with(rows.getTitleFilePath(), imgHot);
            }
        } else {
            GlideUtil.with(rows.getVideoCover(), imgHot);
        }

        // Rank is taken from the adapter position, so the first three rows get "NO.1" to "NO.3"
        // with distinct backgrounds. Row 4 and later show the bare number, for example "4".
        if (helper.getLayoutPosition() == 0) {
            tvRank.setText("NO." + (helper.getLayoutPosition() + 1));
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5_one);
        } else if (helper.getLayoutPosition() == 1) {
            tvRank.setText("NO." + (helper.getLayoutPosition() + 1));
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5_two);
        } else if (helper.getLayoutPosition() == 2) {
            tvRank.setText("NO." + (helper.getLayoutPosition() + 1));
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5_three);
        } else {
            tvRank.setText((helper.getLayoutPosition() + 1) + "");
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5);
        }
        setQuestionType(tvTitle, rows);
        setVideoTimeLen(tvTime, rows.getTimeLen() + "");
        if (!StringUtils.isEmpty(rows.getHotNum())) {
            tvZan.setVisibility(View.GONE);
            // hotNum must be decimal integer text; parseInt throws NumberFormatException for
            // anything else. When hotNum is empty, tvUser and tvZan are left untouched.
            int count = Integer.parseInt(rows.getHotNum());
            if (count > 0) {
                // The heat count is formatted by CountUtil.judge and appended after four spaces.
                tvUser.setText(rows.getCreateUser() + "    " + CountUtil.judge(count) + "热度");
            } else {
                tvUser.setText(rows.getCreateUser());
            }
        }
    }

    /**
     * 直播4图模式
     */
    private void fillItemVideo3(final BaseViewHolder helper, Rows rows) {
        ImageView imgbg = helper.getView(R.id.image_video_bg);
        ImageView img = helper.getView(R.id.image_video);
        TextView time = helper.getView(R.id.text_timess);
        TextView text_title = helper.getView(R.id.text_title);

        if (TextUtils.isEmpty(rows.getVideoCover())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), img);
            GlideUtil.withBlur(rows.getVideoCover(), imgbg);
        }
        setVideoTimeLen(time, rows.getTimeLen()+"");
        text_title.setText(rows.getTitle());
    }

    /**
     * 直播和时光录影响（直播，预告，回看）
     */

    private void fillItemVideo2(final BaseViewHolder helper, Rows rows) {
        ImageView img_bg = helper.getView(R.id.image_video_bg);
        ImageView img = helper.getView(R.id.image_video);
        ImageView imgPhoto = helper.getView(R.id.img_photo);
        TextView time = helper.getView(R.id.text_timess);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_name = helper.getView(R.id.text_name);
        LinearLayout llTrailer = helper.getView(R.id.ll_yugao);
        LinearLayout llHuikan = helper.getView(R.id.ll_huikan);
        // Only file type -2010 shows the replay badge. Every other type hides both the trailer and
        // replay badges. The avatar and name are hidden in both cases, even though they are still
        // filled in below.
        if (rows.getFileType() == -2010) {
            llHuikan.setVisibility(View.VISIBLE);
            imgPhoto.setVisibility(View.GONE);
            text_name.setVisibility(View.GONE);
        } else {
            llTrailer.setVisibility(View.GONE);
            llHuikan.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.GONE);
            text_name.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), img);
            GlideUtil.withBlur(rows.getVideoCover(), img_bg);
        }

        // Swaps badge backgrounds for the gray theme drawable when gray mode applies, so this must
        // run after visibility is decided.
        ImageUtil.setViewGrayBackground(llHuikan, R.drawable.live_huikan_bg, R.drawable.them_2_gray_bg);
        ImageUtil.setViewGrayBackground(llTrailer, R.drawable.live_yugao_bg, R.drawable.them_2_gray_bg);
        setVideoTimeLen(time, rows.getTimeLen()+"");
        text_title.setText(rows.getTitle());
        text_name.setText(rows.getCreateUser());
        GlideUtil.with(rows.getCreateUserPhoto(), imgPhoto);
    }

    /**
     * 直播
     */


    private void fillItemNCLive(final BaseViewHolder helper, LiveEntity item) {
        MyCustomTextView txtTitle = helper.getView(R.id.text_title);
        MyCustomTextView txtRemarks = helper.getView(R.id.text_remarks);
        CircleImageView imgHead = helper.getView(R.id.image_source);
        ImageView img_bg = helper.getView(R.id.image_video);
        ImageView imgBg = helper.getView(R.id.image_video_bg);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvSourceName = helper.getView(R.id.text_source_title);
        TextView tvPlayCount = helper.getView(R.id.text_play_counts);
        LinearLayout llliving = helper.getView(R.id.ll_living);
        View livingLine1 = helper.getView(R.id.living_line_1);
        final View livingLine2 = helper.getView(R.id.living_line_2);
        final View livingLine3 = helper.getView(R.id.living_line_3);

        // the three lines start their animations staggered
        if (livingLine1.getAnimation() == null) {
            ScaleAnimation sa = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale);
            livingLine1.startAnimation(sa);
        }
        if (livingLine2.getAnimation() == null) {
            // The 150 ms and 300 ms delays stagger the three bars so they pulse one after another
            // instead of in unison.
            livingLine2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation sa = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    livingLine2.startAnimation(sa);
                }
            }, 150);
        }
        if (livingLine3.getAnimation() == null) {
            livingLine3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation sa = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    livingLine3.startAnimation(sa);
                }
            }, 300);
        }

        // Without an image, the sharp cover is hidden and the backdrop falls back to plain black.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            img_bg.setVisibility(View.GONE);
            imgBg.setImageResource(R.color.black);
        } else {
            img_bg.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getImgUrl(), img_bg);
            GlideUtil.withBlur(item.getImgUrl(), imgBg);
        }
        txtTitle.setText(item.getGroupTitle());
        txtRemarks.setText(item.getRemarks());

        // With zero viewers the count is hidden, but its text is still set below so the view never
        // keeps a stale value from a reused holder.
        if (item.getSimulationLiveNum() == 0) {
            tvPlayCount.setVisibility(View.GONE);
        } else {
            tvPlayCount.setVisibility(View.VISIBLE);
        }
        tvPlayCount.setText(CountUtil.judge(item.getSimulationLiveNum()) + "人观看");

        ImageUtil.setViewGrayBackground(llliving, R.drawable.living_bg, R.drawable.them_2_gray_bg);
    }

    /**
     * 相关评论
     */

    private void fillItem51(final BaseViewHolder helper, final Rows rows) {
        TextView txtName = helper.getView(R.id.txt_name);
        CircleImageView iconHead = helper.getView(R.id.icon_head);
        TextView txtDate = helper.getView(R.id.txt_date);
        TextView txtTitle = helper.getView(R.id.txt_title);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        TextView textZhuanFa = helper.getView(R.id.text_zhuanfa);
        TextView textPinglun = helper.getView(R.id.text_pinglun);
        TextView textDianZan = helper.getView(R.id.text_dianzan);

        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        ImageView imgV = helper.getView(R.id.img_v);
        // The literal text "null" coming from the data is treated the same as a missing identity.
        if (StringUtils.isEmpty(rows.getIdentifyInfo()) || "null".equals(rows.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,imgV);

        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            // The creator name is rendered as HTML. When it is empty, the data source name is used
            // instead.
            txtName.setText(Html.fromHtml(rows.getCreateUser()));
        } else {
            txtName.setText(Html.fromHtml(rows.getDataSource()));
        }


        GlideUtil.with(rows.getDataSourceIcon(), iconHead);


        // The identity is appended after the date with a middle dot, for example "<date> ·
        // <identity>".
        if (!TextUtils.isEmpty(rows.getIdentifyInfo()) && !"null".equals(rows.getIdentifyInfo()))
            txtDate.setText(DateUtil.getTimestampString(rows.getCreateDate()) + " · " + rows.getIdentifyInfo());
        else
            txtDate.setText(DateUtil.getTimestampString(rows.getCreateDate()) + "");
        setQuestionType(txtTitle, rows, "更多");
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        if (!StringUtils.isEmpty(rows.getTitleFilePath())) {
            String[] urls = rows.getTitleFilePath().split(",");
            List<String> tempList = Arrays.asList(urls);
            List<String> list = new ArrayList<>();
            // show at most nine images
            if (tempList.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    list.add(tempList.get(i));
                }
            } else {
                list.addAll(tempList);
            }
            // The adapter is replaced only when there are images. A reused holder with no images
            // keeps its previous adapter.
            CircleImageMoreAdapter circleImageMoreAdapter = new CircleImageMoreAdapter(activity, list, urls.length);
            recyclerView.setAdapter(circleImageMoreAdapter);
            circleImageMoreAdapter.notifyDataSetChanged();
        }
        if (rows.getContentBehavior() != null) {
            // A zero count shows the action label instead of "0". Without behavior data, the texts
            // are left as they were.
            textZhuanFa.setText(rows.getContentBehavior().getShareCount() == 0 ? "转发" : rows.getContentBehavior().getShareCount() + "");
            textPinglun.setText(rows.getContentBehavior().getCommentCount() == 0 ? "评论" : rows.getContentBehavior().getCommentCount() + "");
            textDianZan.setText(rows.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : rows.getContentBehavior().getAgreeWithCount() + "");
        }
        // Only the value 1 counts as liked; any other value shows the plain icon.
        if (rows.getIsAgreeByMe() == 1) {
            textDianZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            textDianZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

    }


    /**
     * 专题头布局
     */
    private void fillItemSpecialBanner(final BaseViewHolder helper, SpecialGroupBean groupListBean) {
        MZBannerView mZBannerView = helper.getView(R.id.mZBannerView);
        ViewPagerIndicator viewPagerIndicator = helper.getView(R.id.viewPagerIndicator);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // The title is hidden only when both remarks and group name are empty. Remarks take
        // precedence when setting the text.
        if (StringUtils.isEmpty(groupListBean.getRemarks()) && StringUtils.isEmpty(groupListBean.getGreoupName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(StringUtils.isEmpty(groupListBean.getRemarks()) ? groupListBean.getGreoupName() : groupListBean.getRemarks());
        //设置数据，可以看到 我们并没有给MZBannerView设置适配器，这里是的毕竟是viewpager实现的
        mZBannerView.setPages(groupListBean.getSpecialHashList(), new MZHolderCreator<SpecialBannerViewHolder>() {
            @Override
            public SpecialBannerViewHolder createViewHolder() {
                return new SpecialBannerViewHolder();
            }
        });
        //监听页面切换
        mZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面滚动
            }

            @Override
            public void onPageSelected(int position) {
                //页面选中
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滚动状态改变
            }
        });
        mZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        // The built-in indicator is hidden, and the custom one below is sized from the page list,
        // so the two must use the same list.
        mZBannerView.setIndicatorVisible(false);//隐藏原生指示器
        // 获取并美化指示器
        viewPagerIndicator.setViewPager(mZBannerView.getViewPager(), groupListBean.getSpecialHashList().size(), false);
        //开启滚动
        mZBannerView.start();
        // In gray mode the indicator's default colour is switched to gray after it has been
        // attached.
        if (App.getInstance().getIsGrayColor() == 1) {
            viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }
    }

    /**
     * 新闻类轮播banner
     */
    private void fillItemNCBanner2(final BaseViewHolder helper, final Rows item) {
        Banner bannerView = helper.getView(R.id.banner);
        TextView txtTitle = helper.getView(R.id.txt_title);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        View lineView = helper.getView(R.id.line);
        txtTitle.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);
        final List<String> images = new ArrayList<>();
        final List<String> title = new ArrayList<>();
        List<String> banners = new ArrayList<>();
        if (item.getShowList() != null && item.getShowList().size() != 0) {
            for (int i = 0; i < item.getShowList().size(); i++) {
                // One empty banner title per entry keeps the banner's title list the same length
                // as its image list. The visible title is drawn in tvTitle by the page listener
                // instead.
                banners.add("");
                if (!TextUtils.isEmpty(item.getShowList().get(i).getTitleFilePath())) {

                    title.add(item.getShowList().get(i).getTitle());

                    String temp;
                    // The video cover takes precedence over the title file path when both are
                    // present.
                    if (StringUtils.isEmpty(item.getShowList().get(i).getVideoCover())) {
                        temp = item.getShowList().get(i).getTitleFilePath();
                    } else {
                        temp = item.getShowList().get(i).getVideoCover();
                    }

                    if (temp.contains(",")) {
                        // Only the first URL of a comma-separated list is shown. For example,
                        // "a.jpg,b.jpg" displays a.jpg.
                        images.add(temp.split(",")[0]);
                    } else {
                        images.add(temp);
                    }

                } else {
                    // Empty placeholders keep images and title index-aligned with getShowList(),
                    // so a banner position can be used directly as a show list index in the click
                    // handler.
                    images.add("");
                    title.add("");
                }
            }
            // The banner is only configured when at least one entry was collected. It stays
            // visible but unconfigured if that never happens.
            if (images.size() != 0 && title.size() != 0) {
                // With a single image there is no paging, so the shared title view is hidden.
                if (images.size() == 1) {
                    tvTitle.setVisibility(View.GONE);
                }
                //设置轮播banner
                bannerView.setImageLoader(new BannerImageLoaderList());
                bannerView.setImages(images);
                bannerView.setBannerTitles(banners);
                bannerView.setBannerAnimation(Transformer.Default);
                bannerView.setBannerStyle(1);
                bannerView.setIndicatorGravity(7);
                //设置轮播
                bannerView.start();
                /**
                 * 设置点击事件监听
                 */
                bannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (item.getShowList() != null && item.getShowList().size() > 0) {
                            // Type 1 always opens the detail screen; type 3 does too, but only
                            // when it has a video cover. A type 3 item without a cover falls
                            // through to the special page branch below.
                            if (item.getShowList().get(position).getFileType() == 1 || (item.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(item.getShowList().get(position).getVideoCover()))) {
                                // Copies this adapter's model flag onto the clicked item before
                                // navigating, so the detail screen receives it.
                                item.getShowList().get(position).setModel(model);
                                if (StringUtils.isEmpty(item.getShowList().get(position).getVideoCover())) {
                                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                                } else {
                                    // open as type 3, then restore type 1
                                    item.getShowList().get(position).setFileType(3);
                                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                                    item.getShowList().get(position).setFileType(1);
                                }

                            } else if (item.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(item.getShowList().get(position).getUrl())) {
                                UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, item.getShowList().get(position).getTitle(), item.getShowList().get(position).getUrl(), item.getShowList().get(position).getId());
                            } else if (item.getShowList().get(position).getFileType() == 3) {
                                UiNavigateUtil.startSpecialHomeActivity(mContext, "", item.getShowList().get(position).getId(), item.getShowList().get(position).getTitle());
                            }
                        }
                    }
                });

                bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Guards against a page position beyond the title list before reading it.
                        if (title.size() > position) {
                            // Hides the caption for pages whose title is empty rather than showing
                            // a blank bar.
                            if (StringUtils.isEmpty(title.get(position))) {
                                tvTitle.setVisibility(View.GONE);
                            } else {
                                tvTitle.setVisibility(View.VISIBLE);
                            }
                            tvTitle.setText(title.get(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        } else {
            // With no show list at all, the whole banner is hidden.
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播banner
     */
    private void fillItemNCBanner3(BaseViewHolder helper, Rows n) {
        MZBannerView mZBannerView = (MZBannerView) helper.getView(R.id.mZBannerView);
        ViewPagerIndicator viewPagerIndicator = (ViewPagerIndicator) helper.getView(R.id.viewPagerIndicator);
        List<String> headimages = new ArrayList<>();
        List<String> imagestitle = new ArrayList<>();
        List<String> banUrls = new ArrayList<>();
        // An absent or empty show list hides the banner view entirely, so a recycled holder that
        // once showed pages stays hidden until bound with content.
        if (n.getShowList() != null && n.getShowList().size() != 0) {

            for (int i = 0; i < n.getShowList().size(); i++) {
                // banUrls always gets one empty entry per item, so it keeps the same length as the
                // show list.
                banUrls.add("");
                // Items without a title file path still add empty placeholders, keeping the image
                // and title lists aligned by index with the show list.
                if (!TextUtils.isEmpty(n.getShowList().get(i).getTitleFilePath())) {
                    imagestitle.add(n.getShowList().get(i).getTitle());
                    String bannerpath = "";
                    // A video cover, when present, is preferred over the title file path as the
                    // banner picture.
                    if (StringUtils.isEmpty(n.getShowList().get(i).getVideoCover())) {
                        bannerpath = n.getShowList().get(i).getTitleFilePath();
                    } else {
                        bannerpath = n.getShowList().get(i).getVideoCover();
                    }
                    // Only the first path of a comma separated list is shown; for example
                    // "a.jpg,b.jpg" yields "a.jpg".
                    if (bannerpath.contains(",")) {
                        headimages.add(bannerpath.split(",")[0]);
                    } else {
                        headimages.add(bannerpath);
                    }
                } else {
                    headimages.add("");
                    imagestitle.add("");
                }
            }

            // Both lists grow once per item, so after a non-empty show list this early return is
            // never taken.
            if (headimages.size() == 0 || imagestitle.size() == 0) {
                return;
            }

            // Pages are built from the raw show list, not from the image list above, so the
            // position passed to the click listener indexes the show list directly.
            mZBannerView.setPages(n.getShowList(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    if (n.getShowList() != null && n.getShowList().size() > 0) {
                        // Type 1 opens the detail screen, as does type 3 when it carries a video
                        // cover; type 2 with a URL opens a web page; any other type 3 opens the
                        // special home screen.
                        if (n.getShowList().get(position).getFileType() == 1 || (n.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))) {
                            n.getShowList().get(position).setModel(model);
                            if (StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                            else {
                                // The item is temporarily marked as type 3 only for the duration
                                // of the navigation call, then set to 1. An item that arrived as
                                // type 3 with a cover is left as type 1 after this click, so a
                                // second click takes the same branch.
                                n.getShowList().get(position).setFileType(3);
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                                n.getShowList().get(position).setFileType(1);
                            }
                        } else if (n.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(n.getShowList().get(position).getUrl())) {
                            UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, n.getShowList().get(position).getTitle(), n.getShowList().get(position).getUrl(), n.getShowList().get(position).getId());
                        } else if (n.getShowList().get(position).getFileType() == 3) {
                            UiNavigateUtil.startSpecialHomeActivity(mContext, "", n.getShowList().get(position).getId(), n.getShowList().get(position).getTitle());
                        }
                    }
                }
            });

            // The built-in indicator is hidden because the separate ViewPagerIndicator is bound to
            // the same pager and sized to the show list.
            mZBannerView.setIndicatorVisible(false);
            viewPagerIndicator.setViewPager(mZBannerView.getViewPager(), n.getShowList().size(), false);
            // In gray mode the indicator's default color is switched to gray to match the rest of
            // the screen.
            if (App.getInstance().getIsGrayColor() == 1) {
                viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
            }
            mZBannerView.start();
        } else {
            mZBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播banner
     */
    private void fillItemNCBanner1(BaseViewHolder helper, Rows n) {
        Banner banner = (Banner) helper.getView(R.id.banner);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        List<String> headimages = new ArrayList<>();
        List<String> imagestitle = new ArrayList<>();
        List<String> banUrls = new ArrayList<>();
        // Same list building as the carousel above; an absent or empty show list hides the banner.
        if (n.getShowList() != null && n.getShowList().size() != 0) {

            for (int i = 0; i < n.getShowList().size(); i++) {
                banUrls.add("");
                if (!TextUtils.isEmpty(n.getShowList().get(i).getTitleFilePath())) {
                    imagestitle.add(n.getShowList().get(i).getTitle());
                    String bannerpath = "";
                    if (StringUtils.isEmpty(n.getShowList().get(i).getVideoCover())) {
                        bannerpath = n.getShowList().get(i).getTitleFilePath();
                    } else {
                        bannerpath = n.getShowList().get(i).getVideoCover();
                    }
                    if (bannerpath.contains(",")) {
                        headimages.add(bannerpath.split(",")[0]);
                    } else {
                        headimages.add(bannerpath);
                    }
                } else {
                    headimages.add("");
                    imagestitle.add("");
                }
            }

            if (headimages.size() == 0 || imagestitle.size() == 0) {
                return;
            }

            banner.setImageLoader(new BannerImageLoaderList());
            // Images are indexed in show list order, so the click position maps directly onto the
            // show list.
            banner.setImages(headimages);
            // The banner titles are all empty strings, one per item; the visible title comes from
            // tv_title in onPageSelected instead.
            banner.setBannerTitles(banUrls);
            banner.setBannerAnimation(Transformer.Default);
            //设置指示器位置(当banner模式中有指示器时)
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.start();
            // Same navigation rules and temporary type 3 switch as the carousel click listener.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (n.getShowList() != null && n.getShowList().size() > 0) {
                        if (n.getShowList().get(position).getFileType() == 1 || (n.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))) {
                            n.getShowList().get(position).setModel(model);
                            if (StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                            else {
                                n.getShowList().get(position).setFileType(3);
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                                n.getShowList().get(position).setFileType(1);
                            }
                        } else if (n.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(n.getShowList().get(position).getUrl())) {
                            UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, n.getShowList().get(position).getTitle(), n.getShowList().get(position).getUrl(), n.getShowList().get(position).getId());
                        } else if (n.getShowList().get(position).getFileType() == 3) {
                            UiNavigateUtil.startSpecialHomeActivity(mContext, "", n.getShowList().get(position).getId(), n.getShowList().get(position).getTitle());
                        }
                    }
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The size check keeps an out of range page index from throwing; items without
                    // a title file path show an empty title.
                    if (imagestitle.size() > position)
                        tv_title.setText(imagestitle.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 标签
     */
    private void fillItemNCTag(BaseViewHolder helper, Rows n) {
        LinearLayout tag_items = helper.getView(R.id.ll_tags);
        // The holder may be recycled, so old tag views are removed before new ones are added;
        // otherwise tags from a previous row would pile up.
        tag_items.removeAllViews();
        LinearLayoutManager NoScrollLayoutManager = new LinearLayoutManager(activity);
        List<Rows.TagConfigListBean> beanList =n.getTagConfigList();
        CommonUtil.getScreenWidth(activity);
        Logger.d("fillItem40", "fillItem40 " + true);
        tag_items.setVisibility(View.VISIBLE);
        // beanList is iterated without a null check, so a row of this type must carry a tag list.
        for (int i = 0; i < beanList.size(); i++) {
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

            View v = LayoutInflater.from(activity).inflate(R.layout.item_add_textview_layout_nc, null, false);
            v.setLayoutParams(mLayoutParams);
            tag_items.addView(v);
            TextView text = (TextView) v.findViewById(R.id.tv_name);
            text.setText(beanList.get(i).getRemarksX());
            // The index is copied into a final local because the click listener is an anonymous
            // class and can capture only effectively final values.
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag with a jump column id posts an event instead of opening a screen. The
                    // message is "jumpColumnId:mannerId:remarks", with an empty middle part when
                    // mannerId is empty, so receivers split on ':'.
                    if (!StringUtils.isEmpty(n.getTagConfigList().get(finalI).getJumpColumnId())) {
                        EventBussBean bean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        String crestor_id = "";
                        if (!StringUtils.isEmpty(n.getTagConfigList().get(finalI).getMannerId())) {
                            crestor_id = n.getTagConfigList().get(finalI).getMannerId();
                        }
                        bean.setMessage(n.getTagConfigList().get(finalI).getJumpColumnId() + ":" + crestor_id + ":" + n.getTagConfigList().get(finalI).getRemarksX());
                        EventBus.getDefault().post(bean);
                    } else {
                        // A tag without a jump column id opens TagListActivity and records a
                        // "click" user log for the tag id.
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", n.getTagConfigList().get(finalI).getColumnIdX());
                        intent.putExtra("title", n.getTagConfigList().get(finalI).getRemarksX());
                        intent.putExtra("id", n.getTagConfigList().get(finalI).getIdX());
                        intent.putExtra("isTagToColumn", "1");
                        activity.startActivity(intent);
                        saveUserLogs(n.getTagConfigList().get(finalI).getIdX(), "click");
                    }

                }
            });
        }


    }



    /**
     * 视频
     */
    private void fillItemVideo1(BaseViewHolder helper, Rows n) {
        List<HomeMultiItemEntity> aricleEntities = new ArrayList<>();
        // A null show list binds nothing, leaving any views from a recycled holder unchanged.
        if (n.getShowList() != null) {
            for (int i = 0; i < n.getShowList().size(); i++) {
                Rows item = n.getShowList().get(i);
                // Each child is set to file type 0 before display. This changes the shared entity
                // objects, not copies.
                item.setFileType(0);
                aricleEntities.add(item);
            }
            TextView xspBtnView = helper.getView(R.id.tv_desc);
            // A blank row title falls back to the default "guess you like" heading.
            xspBtnView.setText(setRecommentTitle(xspBtnView, "XSP-GUESSLOVE", StringUtils.isEmpty(n.getTitle()) ? "猜你喜欢" : n.getTitle()));
            xspBtnView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RecyclerView recyclerView = helper.getView(R.id.mHorientalRecylerView);
            LinearLayoutManager NoScrollLayoutManager = new LinearLayoutManager(activity);
            NoScrollLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(NoScrollLayoutManager);
            NCHorientalVideoListAdapter attentionAdapter = new NCHorientalVideoListAdapter(aricleEntities);
            recyclerView.setAdapter(attentionAdapter);
            attentionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter.getItem(position) instanceof Rows) {
                        Rows mItem = (Rows) adapter.getItem(position);
                        // Children without a video cover open the detail screen; those with one
                        // open NewsPlayerActivity with both the id and the whole row.
                        if (StringUtils.isEmpty(mItem.getVideoCover())) {
                            UiNavigateUtil.startDetailActivity(activity, mItem, "");
                        } else {
                            Intent intent = new Intent(activity, NewsPlayerActivity.class);
                            intent.putExtra("ID", ((Rows) adapter.getItem(position)).getId());
                            intent.putExtra("rows", mItem);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 视频
     */
    private void fillItem7301(BaseViewHolder helper, Rows n) {
        // Font size from the user's preference is applied to the title further down.
        int select_font_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_source = (TextView) helper.getView(R.id.text_source);
        RelativeLayout rl_player = (RelativeLayout) helper.getView(R.id.rl_player);
        TextView text_comment_volume = (TextView) helper.getView(R.id.text_comment_volume);
        ImageView img_vr = (ImageView) helper.getView(R.id.img_vr);
        ImageView image_vr_bg = (ImageView) helper.getView(R.id.image_vr_bg);
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_zan_volume = helper.getView(R.id.text_zan_volume);
        TextView text_time = (TextView) helper.getView(R.id.text_time);
        TextView text_timess = helper.getView(R.id.text_timess);
        TextView text_play_countss = helper.getView(R.id.text_play_countss);
        TextView fllowView = helper.getView(R.id.fllowView);
        ImageView shareImageView = helper.getView(R.id.image_share);
        ImageView imageView = helper.getView(R.id.img_v);
        ImageView image_comment = helper.getView(R.id.image_comment);
        ImageView image_zan_vr = helper.getView(R.id.image_zan_vr);
        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.rl_vr_zan);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnLongClickListener(R.id.image_video_bg);
        helper.addOnClickListener(R.id.image_comment);
        GlideUtil.withMipmap(R.mipmap.icon_vr_mark, img_vr);
        setVideoTimeLen(text_timess, "" + n.getTimeLen());
        TextView tagView = helper.getView(R.id.text_tag);
        // The tag view may not exist in every layout using this binder, hence the null check.
        // Pinned rows (isTop "1") show the pin tag and make the delete button invisible.
        if (tagView != null) {
            ImageUtil.setTextGrayColor(tagView);
            if ("1".equalsIgnoreCase(n.getIsTop())) {
                tagView.setText("置顶");
                tagView.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null)
                    ((View) helper.getView(R.id.image_delete)).setVisibility(View.INVISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
        if (n.getFollowedByMe() == 1) {
            fllowView.setText("已关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            fllowView.setText("关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }
        // The identify info may hold the literal text "null" as well as an empty value; both hide
        // the verified mark.
        if (!"null".equals(n.getIdentifyInfo()) && !StringUtils.isEmpty(n.getIdentifyInfo())) {
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imageView);

        // Search results hide the follow and share buttons.
        if (search) {
            fllowView.setVisibility(View.GONE);
            shareImageView.setVisibility(View.GONE);
        }

        if (n.getContentBehavior() != null) {
            //视频观看人数
            int pageViewCount = n.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {//观看人数
                text_play_countss.setVisibility(View.VISIBLE);
                text_play_countss.setText(CountUtil.judge(pageViewCount) + "围观");
            } else {
                text_play_countss.setVisibility(View.GONE);
                text_play_countss.setText("");
            }

            //评论人数
            int commentCount = n.getContentBehavior().getCommentCount();
            // The comment icon stays visible whether or not there are comments; only the count
            // text is cleared at zero. It is hidden only when model is true.
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("" + commentCount);
            } else {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("");
            }

            if (model) image_comment.setVisibility(View.GONE);

            //点赞人数
            int agreeWithCount = n.getContentBehavior().getAgreeWithCount();
            if (n.getIsAgreeByMe() == 1) {
                image_zan_vr.setImageResource(R.mipmap.icon_zan_selected_style1);
            } else {
                image_zan_vr.setImageResource(R.mipmap.icon_zan_normal_style1);
            }

            // Counts are shown through CountUtil.judge; a count of zero leaves the text empty.
            if (agreeWithCount > 0) {
                text_zan_volume.setText("" + CountUtil.judge(agreeWithCount));
            } else {
                text_zan_volume.setText("");
            }

        } else {
            text_play_countss.setText("");
            text_play_countss.setVisibility(View.GONE);
        }
        GlideUtil.with(n.getVideoCover(), image_vr_bg);
        SuperPlayerModel mSuperPlayerModel = new SuperPlayerModel();
        String trackingUrl = n.getTitleFilePath();
        // The player model gets a URL and title only when a title file path exists. The title is
        // HTML stripped to plain text, and a null title becomes empty.
        if (!TextUtils.isEmpty(trackingUrl)) {
            mSuperPlayerModel.url = trackingUrl;
            CharSequence charSequence = Html.fromHtml(n.getTitle() == null ? "" : n.getTitle());
            mSuperPlayerModel.title = charSequence.toString();
        }
        setQuestionType(text_title, n);
        text_title.setTextSize(select_font_size);
        FontsUtil.replaceSingleFont(text_title);
        refreshSourceIcon(helper, n);
        // With model set, the source line shows the creator, or else the data source, plus the
        // publish time; otherwise refreshComment fills the source and comment text.
        if (model) {
            if (!StringUtils.isEmpty(n.getCreateUser())) {
                text_source.setText(Html.fromHtml(n.getCreateUser()));
            } else if (!StringUtils.isEmpty(n.getDataSource())) {
                text_source.setText(Html.fromHtml(n.getDataSource()));
            }
            text_time.setText(DateUtil.getTimestampString(n.getPublishTime()));
        } else {
            refreshComment(text_source, text_comment_volume, n);
        }
    }

    /**
     * Binds a circle post with an image grid. Only the first nine image URLs are shown, but the
     * full count is passed to the grid adapter.
     */
    private void fillItem2_circle(BaseViewHolder helper, final Rows data) {
        CircleImageView head = (CircleImageView) helper.getView(R.id.image_portrait);
        TextView source = helper.getView(R.id.text_source);//来源
        TextView tv_remarks = helper.getView(R.id.tv_remarks_circle);
        final TextView tv_title = helper.getView(R.id.text_title);
        RecyclerView recyclerView = helper.getView(R.id.recycler_circle);
        // The read state is checked on every bind, so a recycled holder always gets the title
        // color for this row.
        boolean isRead = CacheManager.getInstance().isDetailRead(data.getId());//循环遍历此当前记录是否阅读记载

        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        // The stored font size is cut to a whole number of sp, so 16.8 becomes 16.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontsize);
        FontsUtil.replaceSingleFont(tv_title);
        if (isRead) {
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.gray));
            // The read flag is written back onto the row so later code can use it without asking
            // the cache again.
            data.setReaded(true);
        } else {
            data.setReaded(false);
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.user_center_222222));
        }

        // The creator name is preferred. The data source is used only when the creator name is
        // empty.
        if (!StringUtils.isEmpty(data.getCreateUser())) {
            source.setText(Html.fromHtml(data.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(data.getDataSource())) {
                source.setText(Html.fromHtml(data.getDataSource()));
            }
        }

        GlideUtil.with(data.getDataSourceIcon(), head);
        tv_remarks.setText(DateUtil.getTimestampString(data.getPublishTime()));
        //标记文字
        setQuestionType(tv_title, data);
        // A fresh three-column grid is set on every bind, replacing whatever manager the recycled
        // holder had.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        if (!StringUtils.isEmpty(data.getTitleFilePath())) {
            String[] titleImgUrls = data.getTitleFilePath().split(",");
            List<String> titleImg = Arrays.asList(titleImgUrls);
            List<String> titleImgUrlList = new ArrayList<>();
            //限制titleImg不超过9张
            if (titleImg.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    titleImgUrlList.add(titleImg.get(i));
                }
            } else {
                titleImgUrlList.addAll(titleImg);
            }
            // The third argument is the full URL count, not titleImgUrlList.size().
            CircleImageMoreAdapter circleImageAdapter = new CircleImageMoreAdapter(activity, titleImgUrlList, titleImgUrls.length);
            recyclerView.setAdapter(circleImageAdapter);
            circleImageAdapter.notifyDataSetChanged();
        }
        //回复+点赞 回复内容
        helper.addOnClickListener(R.id.text_zhuanfa);//转发点击
        helper.addOnClickListener(R.id.text_pinglun);//评论点击
        helper.addOnClickListener(R.id.text_dianzan);//点赞点击
    }

    /**
     * Binds a circle post with a single cover image. A video cover wins over title images, and the
     * play badge shows only for video.
     */
    private void fillItem1_circle(BaseViewHolder helper, final Rows data) {
        CircleImageView head = (CircleImageView) helper.getView(R.id.image_portrait);
        TextView source = helper.getView(R.id.text_source);//来源
        TextView tv_remarks = helper.getView(R.id.tv_remarks_circle);
        final TextView tv_title = helper.getView(R.id.text_title);
        RelativeLayout rl_img = helper.getView(R.id.rl_img);
        ImageView imageView = helper.getView(R.id.image_view);
        ImageView image_play = helper.getView(R.id.image_play);
        boolean isRead = CacheManager.getInstance().isDetailRead(data.getId());//循环遍历此当前记录是否阅读记载

        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontsize);
        FontsUtil.replaceSingleFont(tv_title);
        if (isRead) {
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.gray));
            data.setReaded(true);
        } else {
            data.setReaded(false);
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.user_center_222222));
        }

        if (!StringUtils.isEmpty(data.getCreateUser())) {
            source.setText(Html.fromHtml(data.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(data.getDataSource())) {
                source.setText(Html.fromHtml(data.getDataSource()));
            }
        }

        GlideUtil.with(data.getDataSourceIcon(), head);
        tv_remarks.setText(DateUtil.getTimestampString(data.getPublishTime()));
        //标记文字
        setQuestionType(tv_title, data);
        // The image area is hidden only when both the image path and the video cover are empty.
        if (TextUtils.isEmpty(data.getTitleFilePath()) && TextUtils.isEmpty(data.getVideoCover())){
            //图片显示
            rl_img.setVisibility(View.GONE);
        }else{
            //图片显示
            rl_img.setVisibility(View.VISIBLE);
            String titleImgUrl = data.getTitleFilePath();
            // With no video cover, titleImgUrl must be non-empty here because of the check above.
            // Only its first comma-separated entry is loaded.
            if (TextUtils.isEmpty(data.getVideoCover())) {
                image_play.setVisibility(View.GONE);
                String[] images = titleImgUrl.split(",");
                if (images.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
                }
            } else {
                image_play.setVisibility(View.VISIBLE);
                // A video cover may also be a comma list. Only the first entry is used.
                String[] images = data.getVideoCover().split(",");
                if (images.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
                }
            }
        }
        //回复+点赞 回复内容
        helper.addOnClickListener(R.id.text_zhuanfa);//转发点击
        helper.addOnClickListener(R.id.text_pinglun);//评论点击
        helper.addOnClickListener(R.id.text_dianzan);//点赞点击
    }

    /**
     * Binds a viewpoint card with only a title and a background image.
     */
    private void fillItemViewpoint(final BaseViewHolder helper, final Rows data) {
        TextView title = (TextView)helper.getView(R.id.text_title);
        LinearLayout ll_more = (LinearLayout) helper.getView(R.id.ll_more);
        ImageView viewpoint_bg=(ImageView)helper.getView(R.id.image_living);
        title.setText(data.getTitle());
        GlideUtil.with(data.getImgUrl(),viewpoint_bg);
    }

    /**
     * Binds the horizontal "my circles" strip. When adding is allowed, a synthetic "发现圈子" entry is
     * placed first.
     */
    private void fillItemCircleHeader(BaseViewHolder helper, final HomeMultiItemEntity item) {
        ConstraintLayout cl = helper.getView(R.id.cl);
        TextView text = helper.getView(R.id.mCircleTv);
        RelativeLayout add = helper.getView(R.id.mMoreLL);
        RecyclerView recyclerView = helper.getView(R.id.mCircleRecyler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The item must be a MyCircle, or this cast throws.
        MyCircle circle = (MyCircle) item;
        List<MyCircle.DataBean> data = circle.getData();
        // A null list is replaced with a local empty list. That list is not stored back on the
        // circle, so the inserted entry is not kept in that case.
        if (data == null) {
            data = new ArrayList<>();
        }
        // A non-null list belongs to the circle item and is changed in place. That is why an
        // earlier synthetic entry must be removed before one is inserted again.
        if (circle.isAddMyCircle()) {
            add.setVisibility(View.VISIBLE);
            if (data.size() > 0) {
                // only the leading entry can be a previously inserted "discover" item
                Iterator<MyCircle.DataBean> iterator = data.iterator();
                // Only the head entry is checked. The synthetic entry is always inserted at index
                // 0, so a repeated bind finds it there and the strip never shows two.
                if (iterator.hasNext()) {
                    MyCircle.DataBean bean = iterator.next();
                    if (bean.getItemType() == 0 && TextUtils.equals(bean.getName(), "发现圈子")) {
                        iterator.remove();
                    }
                }
            }
            MyCircle.DataBean dataBean = new MyCircle.DataBean();
            dataBean.setName("发现圈子");
            dataBean.setItemType(0);
            // After this insert the list holds at least one entry, so size > 0 is always true
            // below. The header therefore reads "我的圈子" and the catalog always opens with 1.
            data.add(0, dataBean);
            final int size = data.size();
            text.setText(size > 0 ? "我的圈子" : "发现圈子");
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleCatalogActivity.getInstance(activity, size > 0 ? 1 : 0);
                }
            });
        } else {
            add.setVisibility(View.GONE);
        }

        CircleHeadAdapter circleHeadAdapter = new CircleHeadAdapter(data);
        recyclerView.setAdapter(circleHeadAdapter);
        circleHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCircle.DataBean bean = (MyCircle.DataBean) adapter.getItem(position);
                // Item type 0 is the synthetic discover entry and opens the catalog at 0. Type
                // -4440 opens that circle's detail. Any other type does nothing on click.
                if (bean.getItemType() == 0) {
                    CircleCatalogActivity.getInstance(activity, 0);
                } else if (bean.getItemType() == -4440) {
                    CircleDetailActivity.getInstance(activity, LoginKeyUtil.getBizUserId(), bean.getId());
                }
            }
        });
    }

    /**
     * Carries the two service responses plus the locally stored recent services to the page
     * builder in one value.
     */
    public static class DataObject {

        private AppletBean appletBean;
        private AppletTopicBean appletTopicBean;
        private List<ServiceEntity> circleData;

        public AppletBean getAppletBean() {
            return appletBean;
        }

        public void setAppletBean(AppletBean appletBean) {
            this.appletBean = appletBean;
        }

        public AppletTopicBean getAppletTopicBean() {
            return appletTopicBean;
        }

        public void setAppletTopicBean(AppletTopicBean appletTopicBean) {
            this.appletTopicBean = appletTopicBean;
        }

        public List<ServiceEntity> getCircleData() {
            return circleData;
        }

        public void setCircleData(List<ServiceEntity> circleData) {
            this.circleData = circleData;
        }
    }

    /**
     * Builds the applet header pager. It can show up to three pages in this order: recommended,
     * collected and recent.
     */
    private void fillItemAppletHeader(BaseViewHolder helper) {
        final ConstraintLayout contentPanel = helper.getView(R.id.contentPanel);
        final ViewPager viewPager = helper.getView(R.id.viewPager);
        final ViewPagerIndicator viewPagerIndicator = helper.getView(R.id.viewPagerIndicator);
        // All three views start hidden, so logged-out users and failed or empty loads never show a
        // stale or empty pager.
        contentPanel.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        viewPagerIndicator.setVisibility(View.GONE);
        // In gray mode the indicator's default color is switched to gray to match the rest of the
        // screen.
        if (App.getInstance().getIsGrayColor() == 1) {
            viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }
        if (LoginKeyUtil.isLogin()) {
            final Observable<AppletBean> appletBeanObservable = httpProxy.getCollectList();
            final Observable<AppletTopicBean> appletTopicBeanObservable = httpProxy.getServiceByToken();
            // The function below builds one DataObject from both responses. The result is handed
            // to the subscriber passed to subscribeWith.
            new CompositeDisposable().add((Disposable) Observable.zip(appletBeanObservable, appletTopicBeanObservable, new BiFunction<AppletBean, AppletTopicBean, DataObject>() {
                @Override
                public DataObject apply(@NonNull AppletBean appletBean, @NonNull AppletTopicBean appletTopicBean) {
                    final List<ServiceEntity> newList = new ArrayList<>();
                    // Recent services are read from preferences as JSON strings.
                    final List<String> hisList = PreferenceHelper.getList("recentService");
                    // Entries that fail to parse are logged and skipped, so one bad entry does not
                    // drop the whole list.
                    for (String daoed : hisList) {
                        try {
                            final JSONObject task = new JSONObject(daoed);
                            final ServiceEntity dataBean = new ServiceEntity();
                            dataBean.setServiceId(task.optString("serviceId"));
                            dataBean.setServiceIcon(task.optString("serviceIcon"));
                            dataBean.setServiceName(task.optString("serviceName"));
                            dataBean.setServiceType(task.optString("serviceType"));
                            dataBean.setServiceUrl(task.optString("serviceUrl"));
                            dataBean.setDate(task.optString("date"));
                            dataBean.setPayUrl(task.optString("payUrl"));
                            // Recent entries use item type 0.
                            dataBean.setItemType(0);
                            newList.add(dataBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sorting happens before the cap, so the order ListSort leaves decides which
                    // ten are kept.
                    ListSort(newList);
                    // Keeps at most ten recent services. For example, 14 entries become the first
                    // 10. subList returns a view backed by newList.
                    final List<ServiceEntity> circleData = newList.size() <= 10 ? newList : newList.subList(0, 10);
                    final DataObject dataObject = new DataObject();
                    dataObject.setAppletBean(appletBean);
                    dataObject.setAppletTopicBean(appletTopicBean);
                    dataObject.setCircleData(circleData);

                    return dataObject;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                     .subscribeWith(new DisposableObserver<DataObject>() {
                         @Override
                         public void onError(Throwable e) {
                             contentPanel.setVisibility(View.GONE);
                             viewPager.setVisibility(View.GONE);
                             viewPagerIndicator.setVisibility(View.GONE);
                         }

                         @Override
                         public void onComplete() {
                         }

                         @Override
                         public void onNext(@NonNull DataObject result) {
                             // Each page is added only when its data is non-empty, so the page
                             // count runs from 0 to 3 and the indicator gets that count.
                             final ArrayList<View> views = new ArrayList<>();
                             AppletTopicBean topicBean = result.getAppletTopicBean();
                             if (topicBean != null && topicBean.getData() != null && topicBean.getData().size() > 0) {
                                 final View roView = LayoutInflater.from(mContext).inflate(R.layout.item_applet_head, null);
                                 initAppletTopic(roView, topicBean.getData());
                                 views.add(roView);
                             }
                             AppletBean appletBean = result.getAppletBean();
                             if (appletBean != null && appletBean.getData() != null && appletBean.getData().size() > 0) {
                                 final View roView = LayoutInflater.from(mContext).inflate(R.layout.item_applet_head, null);
                                 initAppletCollection(roView, appletBean.getData());
                                 views.add(roView);
                             }
                             List<ServiceEntity> circleData = result.getCircleData();
                             if (circleData != null && circleData.size() > 0) {
                                 final View roView = LayoutInflater.from(mContext).inflate(R.layout.item_applet_head, null);
                                 initAppletLatest(roView, circleData);
                                 views.add(roView);
                             }
                             if (views.size() > 0) {
                                 final AppletPagerAdapter pagerAdapter = new AppletPagerAdapter(mContext, views);
                                 viewPager.setAdapter(pagerAdapter);
                                 viewPager.setCurrentItem(0);
                                 viewPagerIndicator.setViewPager(viewPager, views.size(), false);
                                 contentPanel.setVisibility(View.VISIBLE);
                                 viewPager.setVisibility(View.VISIBLE);
                                 viewPagerIndicator.setVisibility(View.VISIBLE);
                             } else {
                                 contentPanel.setVisibility(View.GONE);
                                 viewPager.setVisibility(View.GONE);
                                 viewPagerIndicator.setVisibility(View.GONE);
                             }
                         }
                     }));
        }
    }

    /**
     * Fills one pager page with the user's collected applets in a five-column grid. It supports an
     * edit mode for removing items.
     */
    private void initAppletCollection(View inflate, List<AppletBean.DataBean> data) {
        RecyclerView recyclerView = inflate.findViewById(R.id.mCircleRecyler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.addItemDecoration(new ItemDetectorGridHV(10, true));
        //第一个推荐，第二个收藏，第三个最近
        final AppletHeadAdapter appletHeadAdapter = new AppletHeadAdapter();
        appletHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppletBean.DataBean dataBean = (AppletBean.DataBean) adapter.getItem(position);
                if (dataBean != null) {
                    AppletBean.Bean bean = dataBean.getData();
                    if (bean != null) {
                        // Entries with a service name are opened as services with type "5". The
                        // rest are opened as small programs through the H5 URL with type "4".
                        if (!TextUtils.isEmpty(bean.getServiceName())) {
                            // A web page is started only when getServiceNameIntent returns false.
                            if (!UiNavigateUtil.getServiceNameIntent(mContext, bean.getServiceUrl(), "", bean.getServiceUrl(), "", "", "")) {
                                UiNavigateUtil.startWebActivity((FragmentActivity) activity,
                                        bean.getServiceName(), bean.getServiceUrl(), "5",
                                        bean.getServiceId(), "");
                            }
                        } else {
                            if (!UiNavigateUtil.getServiceNameIntent(mContext, bean.getH5Url(), "", bean.getH5Url(), "", "", "")) {
                                UiNavigateUtil.startWebActivity((FragmentActivity) activity, bean.getTitle(),
                                        bean.getH5Url(), "4", bean.getSmallProgramTypeId(), "");
                            }
                        }
                    }
                }
            }
        });
        appletHeadAdapter.setOnClickListener(new AppletHeadAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(AppletBean.DataBean dataBean, final int position) {
                // The item leaves the list only after the cancel request reports success. If the
                // request fails, the grid stays as it was.
                cancelCollection(dataBean.getCollectionId(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        // The position is the one captured when delete was tapped.
                        appletHeadAdapter.remove(position);
                        // Edit mode ends after each successful delete.
                        appletHeadAdapter.setEditable(false);
                        appletHeadAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(appletHeadAdapter);
        appletHeadAdapter.setNewData(data);
        appletHeadAdapter.notifyDataSetChanged();
        TextView title = inflate.findViewById(R.id.mCircleTv);
        title.setText("收藏应用");
        TextView editTv = inflate.findViewById(R.id.mEditorTv);
        editTv.setVisibility(View.VISIBLE);
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit label turns on delete mode for the whole grid.
                appletHeadAdapter.setEditable(true);
                appletHeadAdapter.notifyDataSetChanged();
            }
        });
        LinearLayout contentPanel = inflate.findViewById(R.id.cl);
        contentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the page background leaves edit mode.
                appletHeadAdapter.setEditable(false);
                appletHeadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills one pager page with recommended applets in a five-column grid. It is read-only.
     */
    private void initAppletTopic(View inflate, List<AppletTopicBean.DataBean> data) {
        RecyclerView recyclerView = inflate.findViewById(R.id.mCircleRecyler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.addItemDecoration(new ItemDetectorGridHV(10, true));
        AppletTopicAdapter appletTopicAdapter = new AppletTopicAdapter();
        appletTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppletTopicBean.DataBean dataBean = (AppletTopicBean.DataBean) adapter.getItem(position);
                if (dataBean != null) {
                    // Unlike the collection page, the small program type id is also passed to
                    // getServiceNameIntent here.
                    if (!UiNavigateUtil.getServiceNameIntent(mContext, dataBean.getH5Url(),
                            dataBean.getSmallProgramTypeId(), dataBean.getH5Url(), "", "", "")) {
                        UiNavigateUtil.startWebActivity((FragmentActivity) activity, dataBean.getTitle(),
                                dataBean.getH5Url(), "4", dataBean.getSmallProgramTypeId(), "");
                    }
                }
            }
        });
        recyclerView.setAdapter(appletTopicAdapter);
        appletTopicAdapter.setNewData(data);
        appletTopicAdapter.notifyDataSetChanged();
        TextView title = inflate.findViewById(R.id.mCircleTv);
        title.setText("推荐应用");
        TextView editTv = inflate.findViewById(R.id.mEditorTv);
        // INVISIBLE rather than GONE keeps the header row the same height as the collection page,
        // which shows the edit label.
        editTv.setVisibility(View.INVISIBLE);
    }


    /**
     * 取消收藏
     */
    public void cancelCollection(String id,final HttpResponeInterface backResult){
        httpProxy.cancelCollection(id,new ResponsStringData(){
            @Override
            public void success(String data) {
                // The callback is optional, so a null one is skipped.
                if(backResult!=null)
                    backResult.success();
            }

            @Override
            public void failure(String data) {

            }
        });
    }


    /**
     * Binds the common apps row: a five-column grid of service entries, where a tap first tries a
     * named service route and opens a web page only when that route is not taken.
     */
    private void initAppletLatest(View itemView,List<ServiceEntity> mData){
        RecyclerView mRecyclerView = itemView.findViewById(R.id.mCircleRecyler);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 5);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Each call adds another decoration to the same RecyclerView, so this method should run
        // once per item view.
        mRecyclerView.addItemDecoration(
                new ItemDetectorGridHV(10, true));
        AppletLatestAdapter mAppletAdapter = new AppletLatestAdapter();
        mAppletAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceEntity entity = (ServiceEntity) adapter.getItem(position);
                if(entity!=null){
                    // The web page is opened only when getServiceNameIntent returns false, which
                    // means it did not handle the address itself.
                    if(! UiNavigateUtil.getServiceNameIntent(mContext,entity.getServiceUrl(),"",entity.getServiceUrl(),"","","")){
                        UiNavigateUtil.startWebActivity((FragmentActivity) activity,entity.getTitle(),entity.getServiceUrl(),entity.getType(),entity.getServiceId(),"");
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAppletAdapter);
        mAppletAdapter.setNewData(mData);
        mAppletAdapter.notifyDataSetChanged();
        ((TextView)itemView.findViewById(R.id.mCircleTv)).setText("常用应用");
        ((TextView)itemView.findViewById(R.id.mEditorTv)).setVisibility(View.INVISIBLE);
    }

    /**
     * Sorts the list in place, newest first, by the "yyyy-MM-dd HH:mm:ss" date of each entry.
     */
    private void ListSort(List<ServiceEntity> mData){
        Collections.sort(mData,new Comparator<ServiceEntity>() {
            @Override
            public int compare(ServiceEntity o1, ServiceEntity o2) {
                int flag = 0;
                // A new formatter is built for each comparison, since SimpleDateFormat holds
                // mutable parse state.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式
                try {
                    Date date1 = simpleDateFormat.parse(o1.getDate());
                    Date date2 = simpleDateFormat.parse(o2.getDate());
                    // The comparison puts newer dates first: a later date1 returns -1 and sorts
                    // ahead of date2.
                    flag = date1.getTime() > date2.getTime() ? -1 : date1.getTime() < date2.getTime() ? 1 : 0;
                }catch (Exception e){
                    e.printStackTrace();
                }
                // If either date fails to parse, the pair counts as equal and keeps its relative
                // order, because Collections.sort is stable.
                return flag;
            }
        });
    }

    /**
     * 填充圈子动态
     * @param holder
     * @param entity
     */
    private void fillItemCircleNews(final BaseViewHolder holder, final HomeMultiItemEntity entity) {
        final Rows rows = (Rows) entity;
        final Rows.CircleBean circleBean = rows.getCircle();

        ConstraintLayout rl_v = holder.getView(R.id.rl_v);
        LinearLayout llQuestion = holder.getView(R.id.ll_question);

        rl_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleDetailActivity.getInstance(activity, LoginKeyUtil.getBizUserId(),rows.getCircleId());
            }
        });

        llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -4442: video content
                if(rows.getFileType() == -4442){
                    SuperPlayerModel model = new SuperPlayerModel();
                    model.title = rows.getTitle();
                    model.url = rows.getTitleFilePath();
                    model.imgUrl = rows.getVideoCover();
                    Intent intent = new Intent(activity, NewsPlayerActivity.class);
                    intent.putExtra("FROM", tabId);
                    intent.putExtra("ID", rows.getId());
                    intent.putExtra("COLUMNID", rows.getColumnId());
                    intent.putExtra("SPECIALTYPE", rows.getSpecialType());
                    intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                    intent.putExtra("SLOGAN", rows.getSlogan());
                    intent.putExtra("CENTERID", rows.getCenterId());
                    intent.putExtra("AREAID", rows.getAreaId());
                    intent.putExtra("rows",rows);
                    intent.putExtra("tabId",tabId);
                    intent.putExtra("SuperPlayerModel", model);
                    intent.putExtra("Progress", 1);
                    intent.putExtra("CurrentPlaybackTime", 0);
                    activity.startActivity(intent);
                }else{
                    Intent detailIntent = new Intent(activity, NewInfoActivity.class);
                    detailIntent.putExtra("FROM", tabId);
                    detailIntent.putExtra("ID", rows.getId());
                    detailIntent.putExtra("COLUMNID", rows.getColumnId());
                    detailIntent.putExtra("SPECIALTYPE", rows.getSpecialType());
                    detailIntent.putExtra("PUBLISHTIME", rows.getPublishTime());
                    detailIntent.putExtra("SLOGAN", rows.getSlogan());
                    detailIntent.putExtra("CENTERID", rows.getCenterId());
                    detailIntent.putExtra("AREAID", rows.getAreaId());
                    detailIntent.putExtra("rows",rows);
                    activity.startActivity(detailIntent);
                }
                // The click is logged after the chosen page has been started, for both the video
                // and the detail branch.
                saveUserLogs(rows.getId(), "click");
            }
        });

        ImageView icon_head = holder.getView(R.id.icon_head);
        TextView txt_name = holder.getView(R.id.txt_name);
        TextView txt_date = holder.getView(R.id.txt_date);

        TextView tv_answer = holder.getView(R.id.tv_answer);
        TextView tv_sys = holder.getView(R.id.mPublishName);

        TextView text_zhuanfa = holder.getView(R.id.text_zhuanfa);
        text_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardActivity.getInstance(activity, rows.getId(),rows.getTitleFilePath(), rows.getTitle());
                saveUserLogs(rows.getId(), "share");
            }
        });

        TextView text_pinglun = holder.getView(R.id.text_pinglun);
        text_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(activity, NewInfoActivity.class);
                detailIntent.putExtra("FROM", tabId);
                detailIntent.putExtra("ID", rows.getId());
                detailIntent.putExtra("COLUMNID", rows.getColumnId());
                detailIntent.putExtra("SPECIALTYPE", rows.getSpecialType());
                detailIntent.putExtra("PUBLISHTIME", rows.getPublishTime());
                detailIntent.putExtra("SLOGAN", rows.getSlogan());
                detailIntent.putExtra("CENTERID", rows.getCenterId());
                detailIntent.putExtra("AREAID", rows.getAreaId());
                detailIntent.putExtra("rows",rows);
                activity.startActivity(detailIntent);
            }
        });


        final TextView text_dianzan = holder.getView(R.id.text_dianzan);
        text_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the like flag is 1 the like is refused before any request is sent or any
                // count is changed.
                if (rows.getIsAgree()==1) {
                    ToastUtil.show("抱歉，该内容不支持点赞");
                    return;
                }
                // Rows with an external system address send their like to that system, using its
                // user id and the area id; all other rows use the plain like request.
                if(rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                    CommonPresenter commonPresenter = new CommonPresenter(activity);
                    commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(), rows.getAreaId(), rows.getId(), "1");
                }else{
                    CommonPresenter commonPresenter = new CommonPresenter(activity);
                    commonPresenter.clickZan(rows.getId(), "1");
                }

                if (rows.getIsAgreeByMe() != 1) {
                    Drawable left = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
                    text_dianzan.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                    // The label shows the word "点赞" when the count is zero, so the first like
                    // turns it into "1"; otherwise the shown number is parsed and raised by one,
                    // for example "7" becomes "8".
                    text_dianzan.setText(text_dianzan.getText().toString().endsWith("点赞") ?
                            "1" : (Integer.valueOf(text_dianzan.getText().toString()) + 1) + "");
                    // The local row is updated together with the label so that a rebind of this
                    // holder shows the same state without reloading from the server.
                    rows.setIsAgreeByMe(1);
                    rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                    saveUserLogs(rows.getId(), "thumbsUp");
                } else {
                    Drawable left = activity.getResources().getDrawable(R.mipmap.icon_zan);
                    text_dianzan.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                    // Undoing a like reverses the label: "1" falls back to the word "点赞", and any
                    // other number is lowered by one, for example "8" becomes "7".
                    text_dianzan.setText(text_dianzan.getText().toString().equals("1") ?
                            "点赞" : (Integer.valueOf(text_dianzan.getText().toString().equals("点赞") ? "1" : text_dianzan.getText().toString()) - 1) + "");
                    // The value 2 marks the row as not liked by the current user; only 1 counts as
                    // liked in the bind code below.
                    rows.setIsAgreeByMe(2);
                    rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() - 1);
                    saveUserLogs(rows.getId(), "cancelThumbsUp");
                }

            }
        });
        txt_name.setText(circleBean.getName());

        if (!StringUtils.isEmpty(circleBean.getLogo())) {
            GlideUtil.with(circleBean.getLogo(), icon_head);
        }
        txt_date.setText("圈主:"+circleBean.getMainName()+" |  成员："+ CountUtil.judge(circleBean.getUserCount())+"位");
        tv_answer.setText(rows.getTitle());
        tv_sys.setText(rows.getCreateByName()+"  发布");

        // Counts are shown as numbers only when they are above zero; a zero count shows the action
        // word instead, which the like handler above depends on.
        if(rows.getContentBehavior() != null){
            text_zhuanfa.setText(rows.getContentBehavior().getShareCount() == 0?"转发":rows.getContentBehavior().getShareCount()+"");
            text_pinglun.setText(rows.getContentBehavior().getCommentCount() == 0?"评论":rows.getContentBehavior().getCommentCount()+"");
            text_dianzan.setText(rows.getContentBehavior().getAgreeWithCount() == 0?"点赞":rows.getContentBehavior().getAgreeWithCount()+"");
        }

        // The like icon is set on every bind, because a recycled holder may still show the red
        // icon of another row.
        if (rows.getIsAgreeByMe()==1) {
            Drawable left = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        }else{
            Drawable right = activity.getResources().getDrawable(R.mipmap.icon_zan);
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);
        }

        // -4444: three-picture item
        if (entity.getItemType() != -4444) {
            FrameLayout fl = holder.getView(R.id.fl);
            LinearLayout ll_num = holder.getView(R.id.ll_num);
            ImageView img_answer = holder.getView(R.id.img_answer);
            ImageView image_play = holder.getView(R.id.image_play);
            TextView tv_num = holder.getView(R.id.tv_num);
            holder.addOnClickListener(R.id.image_play);
            // Picture types show only the first address from the comma-separated file path, with a
            // rounding of 5 on the image.
            if (entity.getItemType() == -4443 || entity.getItemType() == -4445) {
                fl.setVisibility(View.VISIBLE);
                ll_num.setVisibility(View.GONE);
                image_play.setVisibility(View.GONE);
                String url = rows.getTitleFilePath();
                if (!StringUtils.isEmpty(url)) {
                    // The file path holds image addresses separated by commas; for example "a,b,c"
                    // gives three entries, and only entries that pass checkUri are loaded.
                    String[] urlList = url.split(",");
                    int length = urlList.length;
                    Logger.e("img_answer", url + "---" + UriUtil.checkUri(urlList[0]));
                    if (length > 0 && !StringUtils.isEmpty(UriUtil.checkUri(urlList[0]))) {
                        GlideUtil.withRounding(UriUtil.checkUri(urlList[0]), img_answer,5);
                    } else {
                        ll_num.setVisibility(View.GONE);
                    }
                } else {
                    ll_num.setVisibility(View.GONE);
                }
                // The picture count label is set from the row's image count, not from the number
                // of addresses in the path.
                tv_num.setText(rows.getImgNum()+"图");
            } else if (entity.getItemType() == -4441){
                fl.setVisibility(View.GONE);
                ll_num.setVisibility(View.GONE);
                image_play.setVisibility(View.GONE);
            } else if (entity.getItemType() == -4442){
                if(!StringUtils.isEmpty(rows.getVideoCover())){
                    GlideUtil.withRounding(rows.getVideoCover(), img_answer,5);
                }

                String url = rows.getTitleFilePath();
                SuperPlayerModel model = new SuperPlayerModel();
                if (!TextUtils.isEmpty(url)) {
                    model.url = url;
                    model.title = Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()).toString();
                }

                fl.setVisibility(View.VISIBLE);
                ll_num.setVisibility(View.GONE);
                image_play.setVisibility(View.VISIBLE);
            }
        }

        if (entity.getItemType() == -4444) {
            ImageView image_view1 = holder.getView(R.id.image_view1);
            ImageView image_view2 = holder.getView(R.id.image_view2);
            ImageView image_view3 = holder.getView(R.id.image_view3);
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.default_image)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.default_image);
            // Each of the three image views is filled only when the path has an entry at that
            // position; for example a path with two addresses leaves the third view untouched.
            if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
                String[] mateArr = rows.getTitleFilePath().split(",");
                int length = mateArr.length;
                if (length > 0 && !StringUtils.isEmpty(UriUtil.checkUri(mateArr[0]))) {
                    GlideUtil.with(UriUtil.checkUri(mateArr[0]),image_view1);
                }
                if (length > 1 && !StringUtils.isEmpty(UriUtil.checkUri(mateArr[1]))) {
                    GlideUtil.with(UriUtil.checkUri(mateArr[1]),image_view2);
                }
                if (length > 2 && !StringUtils.isEmpty(UriUtil.checkUri(mateArr[2]))) {
                    GlideUtil.with(UriUtil.checkUri(mateArr[2]),image_view3);
                }
            }
        }

        PileLayout circle_user = holder.getView(R.id.mCircleUserLL);
        // Old avatars are removed first, because the holder is reused and would otherwise keep the
        // views of an earlier row.
        circle_user.removeAllViews();
        List<String> circleUserList = circleBean.getUserLogos();
        // At most three member avatars are shown; subList gives a view of the first three, and the
        // member list itself is not changed.
        if (circleUserList.size() > 3) {
            circleUserList = circleUserList.subList(0, 3);
        }
        for (int i = 0; i < circleUserList.size(); i++) {
            CircleImageView imageView = (CircleImageView) LayoutInflater.from(mContext).inflate(R.layout.item_praise, circle_user, false);
            String url = circleUserList.get(i);
            // An empty avatar address falls back to the default user image, so every slot shows a
            // picture.
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.with(url, imageView);
            } else {
                imageView.setImageResource(R.mipmap.def_user);
            }
            circle_user.addView(imageView);
        }
    }

    /**
     * 填充文海内容
     * @param holder
     * @param entity
     */
    private void fillItemWenHaiNews(final BaseViewHolder holder, HomeMultiItemEntity entity) {
        WenHaiData.WenHaiRow mRows = (WenHaiData.WenHaiRow) entity;

        TextView title = holder.getView(R.id.text_title);
        title.setText(mRows.getTitle());
        TextView source = holder.getView(R.id.text_source);
        source.setText(mRows.getSource());
        TextView time = holder.getView(R.id.text_time);
        time.setText(mRows.getSimpleTime());
        ImageView image_view1 = holder.getView(R.id.picture_detail_one);
        ImageView image_view2 = holder.getView(R.id.picture_detail_two);
        ImageView image_view3 = holder.getView(R.id.picture_detail_three);
        // Pictures are bound only when the list has at least one entry; each view then gets its
        // own picture or the default image when that position is missing or empty.
        if(mRows.getPictures() != null && mRows.getPictures().size() > 0){
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.def_user)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.def_user);
            // Each picture view is checked for null because the item layout may not contain all
            // three views.
            if(image_view1 != null){
                if(mRows.getPictures().size() > 0 && !TextUtils.isEmpty(mRows.getPictures().get(0))){
                    Glide.with(mContext)
                            .load(mRows.getPictures().get(0))
                            .apply(options)
                            .into(image_view1);
                }else{
                    image_view1.setImageResource(R.mipmap.def_user);
                }
            }
            if(image_view2 != null){
                if(mRows.getPictures().size() > 1 && !TextUtils.isEmpty(mRows.getPictures().get(1))){
                    Glide.with(mContext)
                            .load(mRows.getPictures().get(1))
                            .apply(options)
                            .into(image_view2);
                }else{
                    image_view2.setImageResource(R.mipmap.def_user);
                }
            }
            if(image_view3 != null){
                if(mRows.getPictures().size() > 2 && !TextUtils.isEmpty(mRows.getPictures().get(2))){
                    Glide.with(mContext)
                            .load(mRows.getPictures().get(2))
                            .apply(options)
                            .into(image_view3);
                }else{
                    image_view3.setImageResource(R.mipmap.def_user);
                }
            }
        }
    }

  private void fillItemTwoSlidesVote(BaseViewHolder helper, Rows item) {
    final TextView voteTitleView = helper.getView(R.id.vote_title);
    final ImageView votePictureView = helper.getView(R.id.vote_picture);
    final ConstraintLayout voted_layout = helper.getView(R.id.voted_layout);
    final TextView voted_red_view = helper.getView(R.id.voted_red_view);    // vote 1
    final TextView voted_red_ratio = helper.getView(R.id.voted_red_ratio);
    final TextView voted_blue_view = helper.getView(R.id.voted_blue_view);  // vote 2
    final TextView vote_blue_ratio = helper.getView(R.id.vote_blue_ratio);
    final View voted_blue_progress = helper.getView(R.id.voted_blue_progress);
    final View voted_red_progress = helper.getView(R.id.voted_red_progress);
    final ConstraintLayout vote_layout = helper.getView(R.id.vote_layout);
    final TextView voteRedView = helper.getView(R.id.vote_red_view);        // vote 1
    final TextView voteBlueView = helper.getView(R.id.vote_blue_view);      // vote 2
    final TextView totalNumber = helper.getView(R.id.vote_total_number);    // 多少人投票

    final TwoSlidesVoteBean voteBean = item.getTwoSlidesVoteBean();

    voteTitleView.setText(voteBean.getTitle());
    GlideUtil.with(UriUtil.checkUri(voteBean.getImgUrl()), votePictureView);
    int blueViewCount = voteBean.getBlueViewVote();
    int redViewCount = voteBean.getRedViewVote();
    totalNumber.setText((blueViewCount + redViewCount) + "人已投票");

    if (voteBean.getVoteType() == 3) {
      voted_layout.setVisibility(View.GONE);
      vote_layout.setVisibility(View.VISIBLE);

      voteRedView.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
      voteRedView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonPresenter.addLssueVote(voteBean, 1, new HttpResponeInterface() {
            @Override
            public void success() {
              voted_layout.setVisibility(View.VISIBLE);
              vote_layout.setVisibility(View.GONE);
              voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
              voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
              voteBean.setVoteType(1);
              voteBean.setRedViewVote(redViewCount + 1);

              int redVote = voteBean.getRedViewVote();
              int blueVote = voteBean.getBlueViewVote();
              totalNumber.setText((blueVote + redVote) + "人已投票");
              int ratio = (redVote * 100) / (redVote + blueVote);
              voted_red_ratio.setText(ratio + "%");
              LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
              linearLayoutParams.weight = ratio;
              voted_red_progress.setLayoutParams(linearLayoutParams);
              vote_blue_ratio.setText((100 - ratio) + "%");
              LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
              linearLayoutParams2.weight = 100 - ratio;
              voted_blue_progress.setLayoutParams(linearLayoutParams2);
            }
          });
        }
      });

      voteBlueView.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
      voteBlueView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonPresenter.addLssueVote(voteBean, 0, new HttpResponeInterface() {
            @Override
            public void success() {
              voted_layout.setVisibility(View.VISIBLE);
              vote_layout.setVisibility(View.GONE);
              voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
              voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
              voteBean.setVoteType(0);
              voteBean.setBlueViewVote(blueViewCount + 1);

              int redVote = voteBean.getRedViewVote();
              int blueVote = voteBean.getBlueViewVote();
              totalNumber.setText((blueVote + redVote) + "人已投票");
              int ratio = (redVote * 100) / (redVote + blueVote);
              voted_red_ratio.setText(ratio + "%");
              LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
              linearLayoutParams.weight = ratio;
              voted_red_progress.setLayoutParams(linearLayoutParams);
              vote_blue_ratio.setText((100 - ratio) + "%");
              LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
              linearLayoutParams2.weight = 100 - ratio;
              voted_blue_progress.setLayoutParams(linearLayoutParams2);
            }
          });
        }
      });
    } else {
      voted_layout.setVisibility(View.VISIBLE);
      vote_layout.setVisibility(View.GONE);
      voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
      voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
      int ratio;
      if (blueViewCount == 0 && redViewCount == 0) {
        ratio = 50;
      } else {
        ratio = (redViewCount * 100) / (redViewCount + blueViewCount);
      }
      voted_red_ratio.setText(ratio + "%");
      LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
      linearLayoutParams.weight = ratio;
      voted_red_progress.setLayoutParams(linearLayoutParams);
      vote_blue_ratio.setText((100 - ratio) + "%");
      LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
      linearLayoutParams2.weight = 100 - ratio;
      voted_blue_progress.setLayoutParams(linearLayoutParams2);
    }
  }

  private void fillItemNewProgram(BaseViewHolder helper, SmallServiceEntity.SmallEntiry item) {
    final ConstraintLayout mConstraintLayout = helper.getView(R.id.mConstraintLayout);
    TextView mDetailTv = helper.getView(R.id.mDetailTv);
    mDetailTv.setVisibility("23".equals("6") ? View.GONE : View.VISIBLE);
    mDetailTv.setText(item.getTitle());

    // 图片
    if (item.getItemType() == -3300) {
      ImageView imageView = helper.getView(R.id.mImageView);
      GlideUtil.with(UriUtil.checkUri(item.getIconUrl()), imageView);
    } else {
      ImageView imageView = helper.getView(R.id.mImageView);
      GlideUtil.with(UriUtil.checkUri(item.getIconUrl()), imageView);
    }

    mConstraintLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i("tag", "url = " + item.getH5Url());
        String id = item.getId();
        saveUserLogs(id, "click");
        if (!StringUtils.isEmpty(item.getLocationUrl())) {
          smallStartIntent(item);
        } else if (!StringUtils.isEmpty(item.getKeyWords())
                && (item.getKeyWords().equals("电台")
                || item.getKeyWords().equals("电视"))) {
          VideoProgramActivity.getInstance(activity,item.getShareUrl(),item.getTitle(),item.getKeyWords());
        }else  if (item.getKeyWords() != null && (item.getKeyWords().contains("司法")
                ||item.getKeyWords().contains("条款")
                ||item.getKeyWords().contains("法律"))){
          NewsWorkMainActivity_.getInstance(activity);
        } else if (item.getKeyWords() != null && (item.getKeyWords().contains("项目")
                ||item.getKeyWords().contains("机会"))) {
          NewsWorkMainActivity.getInstance(activity);
        } else if (item.getLocationParamMap() != null && !StringUtils.isEmpty(item.getLocationParamMap().getWxId())) {
          WXAppletsUtils.openWXApplets(activity,item.getLocationParamMap().getWxId(),item.getLocationParamMap().getWxPath());
        } else {
          boolean isOk = UiNavigateUtil.getServiceNameIntent(mContext
                  , item.getH5Url()
                  , "" + item.getId()
                  , item.getTitle()
                  , columId
                  , item.getLocationParamMap() != null ? item.getLocationParamMap().getManaerId() : ""
                  , tabId);
          if (!isOk && "2".equals(item.getAuthorityType())) {
            String h5Url = item.getH5Url();
            if (!StringUtils.isEmpty(h5Url)) {
              if (h5Url.contains("?")) {
                h5Url += ("&open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&nickname=" + LoginKeyUtil.getUserName()
                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              } else {
                h5Url += ("?open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&nickname=" + LoginKeyUtil.getUserName()
                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              }
            }

            String shareUrl = item.getShareUrl();
            if (!StringUtils.isEmpty(shareUrl)) {
              if (shareUrl.contains("?")) {
                shareUrl += ("&open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              } else {
                shareUrl += ("?open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              }
            }

            String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
            if(!StringUtils.isEmpty(schoolId)){
              h5Url+= "&schoolId="+ schoolId;
              shareUrl += "&schoolId="+ schoolId;
            }

            AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
            addSmallLogUtil.addSmallLog(item.getId(), item.getTitle(), item.getColumId(), "","4", "1");
            final Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("url", h5Url);
            intent.putExtra("shareUrl", shareUrl);
            intent.putExtra("shareTitle", item.getShareTitle());
            intent.putExtra("isShareClose", item.getIsShareClose());
            intent.putExtra("shareImgUrl", item.getShareImgUrl());
            intent.putExtra("type", "4");
            intent.putExtra("contentId", item.getId());
            intent.putExtra("referer", item.getPayUrl());
            activity.startActivity(intent);
            ReportActionUtils.gotoService(item.getTitle(), item.getH5Url());
          }
        }
      }
    });
  }

    /**
     * Binds the home header for a NewsPracticeBean. Service entries are split by position: 1 feeds
     * the paged entrance grid and 10 feeds the small service grid below it. If the item has no
     * service data, the whole header is hidden.
     */
    private void fillItemNewsHead(BaseViewHolder holder, NewsPracticeBean item) {
        final LinearLayout ll_head = holder.getView(R.id.ll_head);
        final ViewPager vp_news = holder.getView(R.id.vp_news);
        RecyclerView recycler_small = holder.getView(R.id.recycler_small);
        ConstraintLayout cl_volunteer_news= holder.getView(R.id.volunteer_news);
        LinearLayout ll_bg1 = holder.getView(R.id.ll_bg1);
        LinearLayout ll_bg2 = holder.getView(R.id.ll_bg2);
        LinearLayout ll_bg3 = holder.getView(R.id.ll_bg3);

        //创建draw
        Bitmap draw = ImageUtil.getGrayBitmap(R.drawable.zyz_kuang);
        // The grey box bitmap is applied only when gray mode is on (isGrayColor == 1). Each
        // background view is optional in the layout, so each one is null-checked separately.
        if (ll_bg1 != null && App.getInstance().isGrayColor == 1) {
            ll_bg1.setBackground(new BitmapDrawable(activity.getResources(),draw));
        }
        if (ll_bg2 != null && App.getInstance().isGrayColor == 1) {
            ll_bg2.setBackground(new BitmapDrawable(activity.getResources(),draw));
        }
        if (ll_bg3 != null && App.getInstance().isGrayColor == 1) {
            ll_bg3.setBackground(new BitmapDrawable(activity.getResources(),draw));
        }

        final ViewPagerIndicator vpIndicator = holder.getView(R.id.viewPagerIndicator);
        if (item != null && item.getSmallServiceEntity() != null
                && item.getSmallServiceEntity().data != null
                && item.getSmallServiceEntity().data.size() > 0) {
            Iterator<SmallServiceEntity.SmallEntiry> iterator = item.getSmallServiceEntity().data.iterator();
            List<SmallServiceEntity.SmallEntiry> viewPagerList=new ArrayList<>();
            List<SmallServiceEntity.SmallEntiry> list =new ArrayList<>();
             while (iterator.hasNext()) {
                    SmallServiceEntity.SmallEntiry entiry = iterator.next();
                    if (entiry.getPosition() == 1) { //显示在首页家号菜单
                        list.add(entiry); //加入能显示在首页家号菜单的服务号列表
                    } else  if (entiry.getPosition() == 10) { //显示在首页家号下方
                        viewPagerList.add(entiry); //加入能显示在首页家号下方的服务号列表
                    }

            }
                int ENTRANCESIZE = 10;
                int columnsize = 2;
                // Area 8809 gets 12 entries per page in 3 rows, so the grid is 12/3 = 4 columns.
                // All other areas get 10 in 2 rows, which is 5 columns.
                if (HttpRequest.getAreaId().equals("8809")) {
                    ENTRANCESIZE = 12;
                    columnsize = 3;
                }
                // Works out how many pages the entrance grid needs. With 10 per page, 23 entries
                // give ceil(2.3) = 3 pages, and 0 entries give 0 pages. The double arithmetic
                // avoids integer truncation, which would give 2.
                int tabCount = (int) Math.ceil(list.size() * 1.0 / ENTRANCESIZE * 1.0);
                if (tabCount > 1){
                    vpIndicator.setVisibility(View.VISIBLE);
                } else {
                    vpIndicator.setVisibility(View.GONE);
                }

            // In gray mode, the indicator's default colour is switched to gray to match the rest
            // of the greyed page.
            if(App.getInstance().getIsGrayColor() == 1) {
                vpIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
            }

                List<View> viewPagerList1 = new ArrayList<View>();
                for (int j = 0; j < tabCount; j++) {
                    RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance_vp, vp_news, false);
                    // Uses span count ENTRANCESIZE / columnsize, which gives 5 by default and 4
                    // for area 8809. Both sizes divide evenly, so no entries are dropped.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, ENTRANCESIZE / columnsize);
                    recyclerView.setLayoutManager(gridLayoutManager);

                    // Every page gets the full list plus its page index j. The adapter picks its
                    // own slice of up to ENTRANCESIZE entries from that.
                    EntranceAdapter entranceAdapter = new EntranceAdapter(mContext, list, j, ENTRANCESIZE);
                    recyclerView.setAdapter(entranceAdapter);
                    viewPagerList1.add(recyclerView);

                        entranceAdapter.setOnItemClickListener(new EntranceAdapter.OnItemClick() {
                            @Override
                            public void onItemClickListener(SmallServiceEntity.SmallEntiry entiry) {
                                // Two click handlers run the same routing, this one for the
                                // entrance pages and the small service grid below. Keep them in
                                // step when changing either one.
                                Log.i("tag","url = "+entiry.toString());
                                // The order of checks decides the target. A native location URL
                                // wins first, then exact radio or TV keywords, then keyword
                                // substrings, then a mini program id. Only after all of those does
                                // the H5 path run.
                                if (!StringUtils.isEmpty(entiry.getLocationUrl())) { //跳原生
                                    smallStartIntent(entiry);
                                } else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台")
                                        || entiry.getKeyWords().equals("电视"))) { //将服务号出来类型设有回看的 跳往电台电视
                                    VideoProgramActivity.getInstance(activity, entiry.getShareUrl(), entiry.getTitle(), entiry.getKeyWords());
                                } else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("司法") || entiry.getKeyWords().contains("条款")
                                        || entiry.getKeyWords().contains("法律"))) {
                                    NewsWorkMainActivity_.getInstance(activity);
                                } else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("项目") || entiry.getKeyWords().contains("机会"))) {
                                    NewsWorkMainActivity.getInstance(activity);
                                } else {
                                    if ((entiry.getLocationParamMap() != null) && !StringUtils.isEmpty(entiry.getLocationParamMap().getWxId())) {
                                        WXAppletsUtils.openWXApplets(activity, entiry.getLocationParamMap().getWxId(), entiry.getLocationParamMap().getWxPath());
                                    } else {
                                        // getServiceNameIntent returns true when it has handled
                                        // the navigation itself, and in that case nothing more is
                                        // done here. Otherwise only authority type "2" opens a web
                                        // page. Any other type falls through with no action.
                                        boolean isSchool = UiNavigateUtil.getServiceNameIntent(mContext, entiry.getH5Url(), entiry.getId() + "", entiry.getTitle(), columId, entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", tabId);
                                      if (!isSchool) { //不是入学
                                            // A null authority type opens nothing here.
                                            if ("2".equals(entiry.getAuthorityType())) {
                                                String url = entiry.getH5Url();
                                                if (!StringUtils.isEmpty(url)) {
                                                    // If the URL already has a query string, the
                                                    // parameters are appended with "&"; otherwise "?"
                                                    // starts the query. The share URL gets the same set
                                                    // without the user's name, phone and location.
                                                    if (url.contains("?")) {
                                                        url = url + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        url = url + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }

                                                }
                                                String sharUrl = entiry.getShareUrl();
                                                if (!StringUtils.isEmpty(sharUrl)) {
                                                    if (sharUrl.contains("?")) {
                                                        sharUrl = sharUrl + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        sharUrl = sharUrl + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }
                                                }

                                                String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                                if (!StringUtils.isEmpty(schoolId)) {
                                                    // schoolId is appended with "&" even when the base
                                                    // URL was empty and no query was added. In that case
                                                    // the result is just "&schoolId=…".
                                                    url = url + "&schoolId=" + schoolId;
                                                    sharUrl = sharUrl + "&schoolId=" + schoolId;
                                                }
                                                AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                                addSmallLogUtil.addSmallLog(entiry.getId(), entiry.getTitle(), item.getSmallServiceEntity().getColumId(), "", "4", "1");
                                                Intent intent ;
                                                // The "好人馆" title is matched exactly and opens the
                                                // landscape web activity. Every other title opens
                                                // the normal web activity.
                                                if(TextUtils.equals(entiry.getTitle(),"好人馆")) {
                                                    // The cast requires activity to be a
                                                    // FragmentActivity, otherwise it throws
                                                    // ClassCastException.
                                                    intent = new Intent((FragmentActivity) activity, LandScapeWebActivity.class);
                                                } else {
                                                    intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                                }
                                                intent.putExtra("title", entiry.getTitle());
                                                intent.putExtra("url", url);
                                                intent.putExtra("shareUrl", sharUrl);
                                                intent.putExtra("shareTitle", entiry.getShareTitle());
                                                intent.putExtra("isShareClose", entiry.getIsShareClose());
                                                intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
                                                // "4" is the content type passed to the web page.
                                                // The same "4" is used in the addSmallLog call
                                                // above.
                                                intent.putExtra("type", "4");
                                                intent.putExtra("contentId", entiry.getId());
                                                intent.putExtra("referer",entiry.getPayUrl());
                                                activity.startActivity(intent);
                                                ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());
                                            }
                                        }

                                    }
                                }
                            }
                        });


                }

                // Each page view is one RecyclerView built in the loop above. With 0 pages the
                // pager is empty and the indicator is given a count of 0.
                vp_news.setAdapter(new CagegoryViewPagerAdapter(viewPagerList1));
                ll_head.setVisibility(View.VISIBLE);
                vpIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
                // This overrides the visibility set from tabCount above, and it uses a fixed 10
                // rather than ENTRANCESIZE. For area 8809, with 12 per page, 11 entries fit on one
                // page but this still shows the indicator.
                vpIndicator.setVisibility(list.size() > 10 ? View.VISIBLE : View.GONE);
                recycler_small.setLayoutManager(new GridLayoutManager(mContext, 4));
                SmallServiceAdapter smallServiceAdapter = new SmallServiceAdapter(viewPagerList);
                smallServiceAdapter.setOnItemClickListener(new SmallServiceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        // postion indexes viewPagerList, the position 10 entries. The small
                        // adapter is built from that same list, so the indices line up.
                        SmallServiceEntity.SmallEntiry entiry = viewPagerList.get(postion);
                        Log.i("tag","url = "+entiry.toString());
                        if (!StringUtils.isEmpty(entiry.getLocationUrl())) { //跳原生
                            smallStartIntent(entiry);
                        } else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台")
                                || entiry.getKeyWords().equals("电视"))) { //将服务号出来类型设有回看的 跳往电台电视
                            VideoProgramActivity.getInstance(activity, entiry.getShareUrl(), entiry.getTitle(), entiry.getKeyWords());
                        } else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("司法") || entiry.getKeyWords().contains("条款")
                                || entiry.getKeyWords().contains("法律"))) {
                            NewsWorkMainActivity_.getInstance(activity);
                        } else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("项目") || entiry.getKeyWords().contains("机会"))) {
                            NewsWorkMainActivity.getInstance(activity);
                        } else {
                            boolean isSchool = UiNavigateUtil.getServiceNameIntent(mContext, entiry.getH5Url(), entiry.getId() + "", entiry.getTitle(), columId, entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", tabId);
                        if (!isSchool){ //不是入学
                                 if ("2".equals(entiry.getAuthorityType())) {
                                    String url = entiry.getH5Url();
                                    if (!StringUtils.isEmpty(url)) {
                                        if (url.contains("?")) {
                                            url = url + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        } else {
                                            url = url + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" +  "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        }

                                    }
                                    String sharUrl = entiry.getShareUrl();
                                    if (!StringUtils.isEmpty(sharUrl)) {
                                        if (sharUrl.contains("?")) {
                                            sharUrl = sharUrl + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType() ) ? "0" : LoginKeyUtil.getLoginUserType() )
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        } else {
                                            sharUrl = sharUrl + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType() ) ? "0" : LoginKeyUtil.getLoginUserType() )
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        }
                                    }

                                    String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                    if (!StringUtils.isEmpty(schoolId)) {
                                        url = url + "&schoolId=" + schoolId;
                                        sharUrl = sharUrl + "&schoolId=" + schoolId;
                                    }
                                    AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                    addSmallLogUtil.addSmallLog(entiry.getId(), entiry.getTitle(), item.getSmallServiceEntity().getColumId(), "", "4", "1");
                                    Intent intent ;
                                    if(TextUtils.equals(entiry.getTitle(),"好人馆")) {
                                        intent = new Intent((FragmentActivity) activity, LandScapeWebActivity.class);
                                    } else {
                                        intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                    }
                                    intent.putExtra("title", entiry.getTitle());
                                    intent.putExtra("url", url);
                                    intent.putExtra("shareUrl", sharUrl);
                                    intent.putExtra("shareTitle", entiry.getShareTitle());
                                    intent.putExtra("isShareClose", entiry.getIsShareClose());
                                    intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
                                    intent.putExtra("type", "4");
                                    intent.putExtra("contentId", entiry.getId());
                                    intent.putExtra("referer",entiry.getPayUrl());
                                    activity.startActivity(intent);
                                    ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());

                                }


                            }
                        }
                    }
                });
                recycler_small.setAdapter(smallServiceAdapter);

        } else {
            ll_head.setVisibility(View.GONE);
        }
        // item is dereferenced here without a null check. A null item gets through the guard above
        // (the header is hidden) and then throws at this line.
        if (item.getMannerId()!=null && item.getMannerId().equals("17")) {
            final Banner img_bg = holder.getView(R.id.img_bg);
            if (!StringUtils.isEmpty(getBanner())) {
                Gson mgson = new Gson();
                // The JSON is parsed as a list of ColumBean. Only each entry's image URL is shown,
                // and a click passes the whole bean to startIntent.
                final ArrayList<ColumBean> rootBean = (ArrayList<ColumBean>) mgson.fromJson(getBanner(), new
                        TypeToken<ArrayList<ColumBean>>() {
                        }.getType());


                if (rootBean != null && rootBean.size() > 0) {
                    List<String> images = new ArrayList<>();
                    // titles stays empty, so the banner shows images without captions.
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < rootBean.size(); i++) {
                        images.add(rootBean.get(i).getImgUrl());
                    }
                    img_bg.setImageLoader(new BannerImageLoader());
                    img_bg.setImages(images);
                    img_bg.setBannerTitles(titles);
                    img_bg.setBannerAnimation(Transformer.Default);
                    // 0 is passed as the banner style with no indicator or title constant. The
                    // listener is attached after start(), which still works because clicks only
                    // arrive later.
                    img_bg.setBannerStyle(0);
                    img_bg.start();
                    img_bg.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            startIntent(rootBean.get(position), "");
                        }
                    });
                } else
                    getColums(img_bg);

            } else
                getColums(img_bg);

        } else {
            loadBanner(holder);
        }

    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    private void getColums(final Banner banners, final NewsPracticeBean bean) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {

                // The column's own top image wins; the built-in pictures below are used only when
                // it has none or the reply cannot be parsed.
                boolean is = loadColumnBanners1(json, banners);
                if (!is) {
                    List<Integer> data2 = new ArrayList();
                    switch (bean.getMannerId()) {
                        case "901":
                            // Area "24" uses its own pictures for manner ids 901 and 903; all
                            // other areas share the default drawables.
                            if ("24".equals(HttpRequest.getAreaId())) {
                                data2.add(R.mipmap.img_towns_top_xuexiao);
                            } else {
                                data2.add(R.drawable.img_towns_top_towns);
                            }
                            break;
                        case "902":
                            data2.add(R.drawable.img_towns_top_village);
                            break;
                        case "903":
                            if ("24".equals(HttpRequest.getAreaId())) {
                                data2.add(R.mipmap.img_towns_top_bumen);
                            } else {
                                data2.add(R.drawable.img_towns_top_government);
                            }
                            break;
                        case "904":
                            data2.add(R.drawable.img_towns_top_school);
                            break;
                        case "905":
                            data2.add(R.drawable.img_towns_top_hospital);
                            break;
                        case "906":
                            data2.add(R.drawable.img_towns_top_supermarket);
                            break;
                        // An unknown manner id leaves the list empty, so the banner gets no
                        // picture at all.
                        default:
                            break;
                    }
                    // An empty URL list is passed with the resource ids, so the banner shows only
                    // the built-in picture picked for the manner id.
                    setBannerData(banners, new ArrayList<String>(), data2);
                }
            }

            @Override
            public void failure(String json) {

            }
        };
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", columId);
        httpProxy.getColums(parms, responsStringData);
    }

    private void getColums(final Banner banners) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {

                loadColumnBanners(json, banners);
            }

            @Override
            public void failure(String json) {

            }
        };
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", columId);
        httpProxy.getColums(parms, responsStringData);
    }

    /**
     * 1:加载栏目类型的banner
     *
     * @param json
     */
    private boolean loadColumnBanners1(String json, Banner banner) {
        boolean is = false;
        try {
            Gson gson = new Gson();
            Colum colum = gson.fromJson(json, Colum.class);
            if (!StringUtils.isEmpty(colum.getTopImgUrl())) {
                is = true;
                List<String> data = new ArrayList();
                data.add(colum.getTopImgUrl());
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(data);
                banner.setDelayTime(3000);
                banner.setBannerAnimation(Transformer.Default);
                banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
            }
        } catch (Exception e) {
            // A parse failure counts the same as a missing image, so the caller falls back to its
            // built-in pictures.
            Logger.e("loadColumnBanners1_Exception", e.getMessage());
            is = false;
        }
        return is;
    }

    /**
     * 2：加载栏目类型的banner
     *
     * @param json
     */
    private void loadColumnBanners(String json, Banner banner) {
        try {
            Gson gson = new Gson();
            Colum colum = gson.fromJson(json, Colum.class);
            String linkJson = "";
            String banners = "";
            // The banner field is first turned into a string just to check for emptiness; the list
            // itself is read back by serializing the raw field again.
            banners = colum.getBanner() == null ? "" : colum.getBanner().toString();
            if (!StringUtils.isEmpty(banners)) {
                linkJson = new Gson().toJson(colum.getBanner());
            }
            if (!StringUtils.isEmpty(linkJson)) {
                // Gson reparses the banner field as a typed list, because the parsed column holds
                // it in an untyped form.
                ArrayList<ColumBean> columList = gson.fromJson(linkJson, new TypeToken<ArrayList<ColumBean>>() {
                }.getType());
                List<String> data = new ArrayList();
                if (columList != null && columList.size() > 0) {
                    for (int i = 0; i < columList.size(); i++) {
                        data.add(columList.get(i).getImgUrl());
                    }
                }
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(data);
                banner.setDelayTime(3000);
                banner.setBannerAnimation(Transformer.Default);
                banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Each page index matches an index in columList, because the image list is
                        // built from it one entry per item in the same order.
                        startIntent(columList.get(position), "");
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 3:志愿者模块
     * 加载顶部的banner
     */
    private void loadBanner(BaseViewHolder helper) {
        //banner
        Banner banner_view = helper.getView(R.id.img_bg);

        LinearLayout ll_nums = helper.getView(R.id.ll_nums);
        TextView tv_nums1 = helper.getView(R.id.tv_nums1);
        TextView tv_nums2 = helper.getView(R.id.tv_nums2);
        TextView tv_nums3 = helper.getView(R.id.tv_nums3);

        HashMap<String, String> parms = new HashMap<>();
        // The volunteer counts and banners are requested for the current business user id.
        parms.put("appId", LoginKeyUtil.getBizUserId());

        ResponsJsonObjectData<VolunteerBanner> responsJsonObjectData = new ResponsJsonObjectData<VolunteerBanner>() {
            @Override
            public void success(VolunteerBanner volunteerBanner) {
                Logger.e("loadBanner111", String.valueOf(volunteerBanner));
                try {
                    if (volunteerBanner != null && volunteerBanner.getData() != null) {
                        VolunteerBanner.DataBean.CountBean datasBean = volunteerBanner.getData().getCount();
                        List<VolunteerBanner.DataBean.BannerBean> banners = volunteerBanner.getData().getBanner();
                        List<String> data = new ArrayList();

                        if (datasBean != null) {
                            // The count image is added before any banner image, and the click
                            // handler and the page listener both rely on it sitting at index 0.
                            data.add(datasBean.getImgUrl());
                            ll_nums.setVisibility(View.VISIBLE);

                            // Each count goes through CountUtil.judge before display, and the
                            // empty string prefix turns the result into text.
                            tv_nums1.setText("" + CountUtil.judge(datasBean.getVolunteerNumber()));
                            tv_nums2.setText("" + CountUtil.judge(datasBean.getVolunteerTeamNumber()));
                            tv_nums3.setText("" + CountUtil.judge(datasBean.getActivityNumber()));
                        } else {
                            // With no count data there is no count image, so the overlay stays
                            // hidden from the start.
                            ll_nums.setVisibility(View.GONE);
                        }

                        if (banners != null && banners.size() > 0) {
                            for (int i = 0; i < banners.size(); i++) {
                                data.add(banners.get(i).getImgUrl());
                            }
                        }

                        banner_view.setImageLoader(new BannerImageLoader());
                        banner_view.setImages(data);
                        banner_view.setDelayTime(3000);
                        banner_view.setBannerAnimation(Transformer.Default);
                        banner_view.setBannerStyle(BannerConfig.NOT_INDICATOR);
                        banner_view.start();
                        banner_view.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // With count data the first page is the count image, so banner items start at 1
                                if (datasBean == null) {
                                    String url = banners.get(position).getLinkUrl();
                                    if (!StringUtils.isEmpty(url)) {
                                        Intent intent = new Intent(activity, SimpleWebActivity.class);
                                        intent.putExtra("url", url);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    // Page 0 is the count image, which has no link, so a click on
                                    // it does nothing.
                                    if (position != 0) {
                                        // With count data the banner shows the count image first
                                        // and then every banner item, so page N maps to banner
                                        // item N - 1.
                                        String url = banners.get(position - 1).getLinkUrl();
                                        if (!StringUtils.isEmpty(url)) {
                                            Intent intent = new Intent(activity, SimpleWebActivity.class);
                                            intent.putExtra("url", url);
                                            activity.startActivity(intent);
                                        }
                                    }
                                }

                            }
                        });

                        banner_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {

                                if (datasBean != null) {
                                    // The count overlay belongs to the count image, so it is shown
                                    // only while page 0 is selected and hidden on every later
                                    // page.
                                    ll_nums.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                                } else {
                                    ll_nums.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                } catch (Exception e) {
                    Logger.e("loadBanner222", e.getMessage());
                }
            }

            @Override
            public void failure(String json) {
                Logger.e("loadBanner333", json);
            }
        };

        httpProxy.findNumberList(parms, responsJsonObjectData);
    }

    /**
     * Gives each service entry a rank based on its title, then sorts the list in place by that
     * rank. Titles that mean the same thing share one rank. Unknown titles get 21, so they come
     * after all known ones.
     */
    private void ListSort(final NewsPracticeBean bean) {
        for (int i = 0; i < bean.getSmallServiceEntity().data.size(); i++) {
            SmallServiceEntity.SmallEntiry bean1 = bean.getSmallServiceEntity().data.get(i);
            switch (bean1.getTitle()) {
                case "志愿者申请":
                case "志愿服务":
                case "信息注册":
                case "志愿者服务":
                    bean1.setSort(0);
                    break;
                case "团队申请":
                case "志愿团队申请":
                    bean1.setSort(1);
                    break;
                case "公益活动":
                    bean1.setSort(2);
                    break;
                case "百姓点单":
                    bean1.setSort(3);
                    break;
                case "困难求助":
                    bean1.setSort(4);
                    break;
                case "微心愿":
                    bean1.setSort(5);
                    break;
                case "志愿活动":
                case "连心桥":
                    bean1.setSort(6);
                    break;
                case "团队风采":
                    bean1.setSort(7);
                    break;
                case "实践阵地":
                    bean1.setSort(8);
                    break;
                case "学习堂":
                    bean1.setSort(9);
                    break;
                case "好人榜":
                    bean1.setSort(10);
                    break;
                case "文明指数":
                    bean1.setSort(11);
                    break;
                case "文明基金":
                    bean1.setSort(12);
                    break;
                case "在线广播":
                    bean1.setSort(13);
                    break;
                case "应急消息":
                    bean1.setSort(14);
                    break;
                case "视频监控":
                    bean1.setSort(15);
                    break;
                case "紧急连线":
                    bean1.setSort(16);
                    break;
                case "互助广场":
                    bean1.setSort(17);
                    break;
                case "求助中心":
                    bean1.setSort(18);
                    break;
                case "警情上报":
                    bean1.setSort(19);
                    break;

                // The personal entries get 20, so they sit after every named service but before
                // unknown titles.
                case "我的":
                case "个人中心":
                    bean1.setSort(20);
                    break;
                default:
                    bean1.setSort(21);
                    break;

            }
        }

        // Collections.sort is stable, so entries with the same rank keep their original relative
        // order.
        Collections.sort(bean.getSmallServiceEntity().data, new Comparator<SmallServiceEntity.SmallEntiry>() {
            @Override
            public int compare(SmallServiceEntity.SmallEntiry o1, SmallServiceEntity.SmallEntiry o2) {
                int result = 0;
                //这里对空对象未做处理
                try {
                    // Subtraction is safe from overflow here because every rank lies between 0 and
                    // 21.
                    result = o1.getSort() - o2.getSort();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    private void findNumberList(BaseViewHolder helper) {
    }

    /**
     * 新样式的志愿者队伍
     *
     * @param helper
     * @param bean
     */
    private void fillItemPracticeVolunteer(BaseViewHolder helper, CivilizationPracticeVolunteerBean bean) {
        TextView tv_desc = helper.getView(R.id.tv_desc);
        ImageView image_delete = helper.getView(R.id.image_delete);

        RecyclerView id_recycler_view = helper.getView(R.id.id_recycler_view);

        image_delete.setVisibility(View.GONE);

        // The heading is drawn two sp smaller than the user's chosen font size.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()) - 2;
        // Type 1 is a list of volunteers, type 2 is a list of teams, and any other type is
        // recommended sites.
        if (bean.getType() == 1) {
            tv_desc.setText("你可能认识的志愿者");
        } else if (bean.getType() == 2) {
            tv_desc.setText("你可能感兴趣的志愿者团队");
        } else {
            tv_desc.setText("热门站所推荐");
        }
        tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        for (int i = 0; i < bean.getListBean().size(); i++) {
            // Items in a type 3 list use child layout 3, and all others use layout 0.
            if (bean.getType() == 3) {
                bean.getListBean().get(i).setItemType(3);
            } else {
                bean.getListBean().get(i).setItemType(0);
            }
        }


        List<HomeMultiItemEntity> mdata = new ArrayList<>();
        mdata.addAll(bean.getListBean());
        // A marker bean with item type 1 is added at the end as the last cell of the horizontal
        // list, and it carries the parent's type.
        CivilizationPracticeVolunteerBean bean1 = new CivilizationPracticeVolunteerBean();
        bean1.setItemType(1);
        bean1.setType(bean.getType());
        mdata.add(bean1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        id_recycler_view.setLayoutManager(linearLayoutManager);
        RecommendVolunteerListAdapter mYuInformationAdapter = new RecommendVolunteerListAdapter(mdata);
        id_recycler_view.setAdapter(mYuInformationAdapter);

        mYuInformationAdapter.setActivity(activity);

        mYuInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's own type picks the target screen: 1 opens a volunteer's page, 2 opens
                // a team, 3 opens a site.
                CivilizationPracticeVolunteerBean bean = (CivilizationPracticeVolunteerBean) adapter.getItem(position);
                if (bean.getType() == 1) {
                    PracticeMyActivity.getInstance(activity, bean.getAppId());
                } else if (bean.getType() == 2) {
                    TeamRequestDetailActivity.getInstance(activity, bean.getVolunteerDataId());
                } else if (bean.getType() == 3) {
                    PositionInfoActivity.getInstance(activity, bean.getVolunteerDataId());
                }
            }
        });

        mYuInformationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                if (view.getId() == R.id.tv_follow) {
                    final TextView tv = (TextView) view;
                    final CivilizationPracticeVolunteerBean bean = (CivilizationPracticeVolunteerBean) baseQuickAdapter.getItem(i);
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("请登录");
                    } else {
                        // The button's current label decides whether this tap follows or
                        // unfollows.
                        if ("关注".equals(tv.getText().toString())) {
                            // The bean and the button are updated at once, before the requests
                            // finish, and they are not reverted if a request fails.
                            bean.setFollowByMe("1");
                            tv.setText("已关注");
                            tv.setTextColor(activity.getResources().getColor(R.color.black));
                            tv.setBackgroundResource(R.drawable.shape_4_radius_border_white);
                            // The second follow request is sent only after the first one succeeds.
                            commonPresenter.followMe(bean.getAppId(), bean.getVolunteerDataName(), new HttpResponeInterface() {
                                @Override
                                public void success() {
                                    commonPresenter.followVolunteer(bean.getAppId(), LoginKeyUtil.getBizUserId(), "" + bean.getType(), new HttpResponeInterface() {
                                        @Override
                                        public void success() {
                                        }
                                    });
                                }
                            });
                            // The host is told about the change along with the outer row's adapter
                            // position and the inner item index, so it can keep its own copy of
                            // the data in step.
                            superPlayerInterface.volunteerFollow("1", helper.getAdapterPosition(), i);
                        } else {
                            bean.setFollowByMe("0");
                            tv.setText("关注");
                            tv.setTextColor(activity.getResources().getColor(R.color.white));
                            tv.setBackgroundResource(R.drawable.shape_4_radius_bg_red);
                            // Unfollow is keyed by the volunteer data id, while follow is keyed by
                            // the app id.
                            commonPresenter.unFollowMe(bean.getVolunteerDataId(), bean.getVolunteerDataName(), new HttpResponeInterface() {
                                @Override
                                public void success() {
                                    commonPresenter.unFollowVolunteer(bean.getVolunteerDataId(), bean.getAppId(), "" + bean.getType(), new HttpResponeInterface() {
                                        @Override
                                        public void success() {
                                        }
                                    });
                                }
                            });
                            superPlayerInterface.volunteerFollow("0", helper.getAdapterPosition(), i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds a practice section: a localized heading for types 1 to 4, then a horizontal list of
     * entries followed by a "more" entry that opens the section's full list.
     */
    private void fillItemPracticeActivity(BaseViewHolder helper, final CivilizationPracticeBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.id_recycler_view);
        TextView textView =  helper.getView(R.id.tv_desc);
        ImageView imageDelete =  helper.getView(R.id.image_delete);

        // The cast truncates any fractional stored size. The description then uses a size 2sp
        // smaller, so a stored 17.5 gives 15.
        float news_fontsise = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int fontSize = (int) news_fontsise - 2;
        if(item.getType() ==1){
            textView.setText("这些微心愿请你来满足");
        }else  if(item.getType() ==2){
            textView.setText("这里有你需要的服务菜单");
        }else  if(item.getType() ==3){
            textView.setText("这些人需要你的帮助");
        }else  if(item.getType() ==4){
            textView.setText("你可能感兴趣的志愿活动");
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Every real entry is marked type 0 so the nested adapter lays it out as a card. The
        // appended entry below uses type 1.
        for(int i=0;i<item.getListBean().size();i++){
            ((CivilizationPracticeBean) item.getListBean().get(i)).setItemType(0);
        }
        List<HomeMultiItemEntity> list = new ArrayList<>();
        list.addAll(item.getListBean());
        // trailing "more" entry of the horizontal list
        CivilizationPracticeBean qpracticeBean = new CivilizationPracticeBean();
        qpracticeBean.setItemType(1);
        // The "more" entry carries the section type, but the child-click handler routes on the
        // outer item's type, not on this entry.
        qpracticeBean.setType(item.getType());
        list.add(qpracticeBean);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        RecommendPracticeAdapter listAdapter = new RecommendPracticeAdapter(list);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setActivity(activity);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at this position is cast directly, so every entry in the list
                // must be a CivilizationPracticeBean.
                CivilizationPracticeBean contentBeans = (CivilizationPracticeBean) adapter.getItem(position);
                if(contentBeans.getType()==1){
                    WishBridgeDetailActivity.getInstance(activity,contentBeans.getActivityId());
                }else if(contentBeans.getType()==2){
                    PeopleOrderList.DataBean bean = new PeopleOrderList.DataBean();
                    bean.setId(contentBeans.getActivityId());
                    bean.setImgUrl(contentBeans.getPicture());
                    bean.setName(contentBeans.getActivityName());
                    PeopleOrderDetailActivity.getInstance(activity,bean);
                }else if(contentBeans.getType()==3){
                    ProblemDetailActivity.getInstance(activity,contentBeans.getActivityId());
                }else if(contentBeans.getType()==4){
                    ServiceActBean bean = new ServiceActBean();
                    bean.setId(contentBeans.getActivityId());
                    ServiceActivityDetails.getInstance(activity,bean);
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any type other than 1 to 3 falls through to the service activity list. The
                // item-click handler, by contrast, ignores unknown types.
                if(item.getType()==1){
                    // The App flag chooses between the wish bridge list and the wish wall.
                    if(App.getInstance().isOpen){
                        WishBridgeListActivity.getInstance(activity);
                    }else{
                        WishWallActivity.getInstance(activity);
                    }
                }else if(item.getType()==2){
                    PeopleOrderActivity.getInstance(activity);
                }else if(item.getType()==3){
                    ProblemListActivity.getInstance(activity);
                }else{
                    ServiceActivityList.getInstance(activity);
                }
            }
        });


    }


    /**
     * Binds a single practice card with its title, image, category label and view count. Titles
     * already read are shown in gray.
     */
    private void fillItemPracticeBigImage(BaseViewHolder helper, CivilizationPracticeBean item) {
        try {
            // The whole binding is wrapped so that any exception stops it silently. For example, a
            // non-numeric view number makes parseInt throw, and the holder keeps whatever was set
            // before that point.
            final boolean isReaded = CacheManager.getInstance().isDetailRead(item.getActivityId());
            float news_fontsise = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView text_title = helper.getView(R.id.text_title);
            text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, news_fontsise);
            FontsUtil.replaceSingleFont(text_title);
            if (isReaded) {
                text_title.setTextColor(text_title.getResources().getColor(R.color.gray));
                item.setReaded(true);
            } else {
                item.setReaded(false);
                text_title.setTextColor(text_title.getResources().getColor(R.color.user_center_222222));
            }
            TextView text_source = helper.getView(R.id.text_source);
            ImageView imageView =  helper.getView(R.id.image_view);
            text_title.setText(Html
                    .fromHtml(item.getActivityName() == null ? ""
                            : item.getActivityName()));
            GlideUtil.with(item.getPicture(),imageView);
            String ad;
            TextView text_ad = helper.getView(R.id.text_ad);
            if(item.getType()==1){
                text_ad.setText("微心愿");
            }else if(item.getType()==2){
                text_ad.setText("百姓点单");
            }else if(item.getType()==3){
                text_ad.setText("困难求助");
            }else{
                text_ad.setText("志愿者活动");
            }

            // The literal text "null" counts as a missing view count, the same as empty.
            if (StringUtils.isEmpty(item.getViewNumber()) || "null".equalsIgnoreCase(item.getViewNumber())) {
                ad = "  ";
            } else {
                ad = CountUtil.judge(Integer.parseInt(item.getViewNumber()))
                        + "浏览数";
            }
            text_source.setText(Html.fromHtml(ad == null ? "" : ad));

        } catch (Exception e) {
        }
    }

    /**
     * Binds up to three hot rows, with the first row shown with an image or video cover and the
     * others as text. A count label says "浏览" for articles and "次播放" for videos.
     */
    private void fillItemTodayHot(BaseViewHolder helper, Rows item) {
        TextView text_title;
        RelativeLayout layoutFirst;
        RelativeLayout layoutVideoItem;
        ImageView imageVideoBg;
        ImageView imageView1;
        TextView tvFirstTitle;
        TextView tvFirstDes;
        RelativeLayout layoutSec;
        TextView tvSecTitle;
        TextView tvSecDes;
        RelativeLayout layoutThr;
        TextView tvThrTitle;
        TextView tvThrDes;
        text_title = helper.getView(R.id.text_title);
        layoutFirst = helper.getView(R.id.layout_first);
        layoutVideoItem = helper.getView(R.id.layout_video_item);
        imageVideoBg = helper.getView(R.id.image_video_bg);
        imageView1 = helper.getView(R.id.image_view1);
        tvFirstTitle = helper.getView(R.id.tv_first_title);
        tvFirstDes = helper.getView(R.id.tv_first_des);
        layoutSec = helper.getView(R.id.layout_sec);
        tvSecTitle = helper.getView(R.id.tv_sec_title);
        tvSecDes = helper.getView(R.id.tv_sec_des);
        layoutThr = helper.getView(R.id.layout_thr);
        tvThrTitle = helper.getView(R.id.tv_thr_title);
        tvThrDes = helper.getView(R.id.tv_thr_des);
        layoutVideoItem.setVisibility(View.GONE);
        // Only the first three entries are bound, and any further entries are ignored.
        List<Rows> list = item.getShowList();
        // If the list is null or empty, nothing is rebound, so a recycled holder keeps its earlier
        // texts and click listeners.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    tvFirstTitle.setText(list.get(i).getTitle());
                    if (TextUtils.isEmpty(list.get(i).getVideoCoverUrl())) {//视频为空判断是否图新
                        if (!TextUtils.isEmpty(list.get(i).getTitleFilePath())) {

                            // The title file path is a comma-separated list, and only the first
                            // path is used as the cover image.
                            String[] strings = list.get(i).getTitleFilePath().split(",");
                            if (strings.length > 0) {
                                GlideUtil.with(strings[0], imageView1);
                                imageView1.setVisibility(View.VISIBLE);
                                layoutVideoItem.setVisibility(View.GONE);
                            }
                        }
                        setCommentNum(tvFirstDes, list.get(i),"浏览");
                        tvFirstDes.setCompoundDrawables(null, null, null, null);
                    } else {
                        // An entry with a video cover is shown as a video tile, and the image slot
                        // is hidden.
                        GlideUtil.with(list.get(i).getVideoUrl(), imageVideoBg);
                        setCommentNum(tvFirstDes, list.get(i),"次播放");
                        layoutVideoItem.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.GONE);
                    }
                } else if (i == 1) {
                    tvSecTitle.setText(list.get(i).getTitle());
                    if (TextUtils.isEmpty(list.get(i).getVideoCoverUrl())) {//视频为空判断是否图新
                        setCommentNum(tvSecDes, list.get(i),"浏览");
                        tvFirstDes.setCompoundDrawables(null, null, null, null);
                    }else {
                        setCommentNum(tvSecDes, list.get(i),"次播放");
                    }
                } else if (i == 2) {
                    tvThrTitle.setText(list.get(i).getTitle());
                    if (TextUtils.isEmpty(list.get(i).getVideoCoverUrl())) {//视频为空判断是否图新
                        setCommentNum(tvThrDes, list.get(i),"浏览");
                        tvFirstDes.setCompoundDrawables(null, null, null, null);
                    }else {
                        setCommentNum(tvThrDes, list.get(i),"次播放");
                    }
                }
            }

            // The listeners read from the list captured here. Index 0 always exists because of the
            // enclosing size check, while indices 1 and 2 are checked inside their listeners.
            layoutFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoToDetailsActivity(list.get(0));
                    saveUserLogs(list.get(0).getId(), "click");
                }
            });
            layoutSec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 1) {
                        GoToDetailsActivity(list.get(1));
                        saveUserLogs(list.get(1).getId(), "click");
                    }
                }
            });
            layoutThr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 2) {
                        GoToDetailsActivity(list.get(2));
                        saveUserLogs(list.get(2).getId(), "click");
                    }
                }
            });
        }
    }

    private void setCommentNum(TextView view, Rows rows,String str) {
        // If there is no behavior data, the view keeps its earlier text and visibility from a
        // recycled holder.
        if (rows.getContentBehavior() != null) {
            int browseNum = rows.getContentBehavior().getPageViewCount();
            // A zero or negative count hides the label rather than showing "0".
            if (browseNum > 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(CountUtil.judge(browseNum) + str);
            } else {
                view.setVisibility(View.GONE);
                view.setText("");
            }

        }
    }

    /**
     * A non-empty video cover URL selects the player, and anything else opens the article page. In
     * both cases only the id is sent, inside a fresh Rows.
     */
    private void GoToDetailsActivity(Rows rows) {
        if (TextUtils.isEmpty(rows.getVideoCoverUrl())) {
            Intent intent = new Intent(activity, NewInfoActivity.class);
            intent.putExtra("ID", rows.getId());
            Rows item1 = new Rows();
            item1.setId(rows.getId());
            intent.putExtra("rows", item1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, NewsPlayerActivity.class);
            intent.putExtra("ID", rows.getId());
            Rows item2 = new Rows();
            item2.setId(rows.getId());
            intent.putExtra("rows", item2);
            activity.startActivity(intent);
        }
    }

    /**
     * Fills a vertical nested list from the item's show list. Nothing is bound when that list is
     * null or empty.
     */
    private void fillItem7DayGroup(BaseViewHolder helper, Rows item) {
        RecyclerView recy = helper.getView(R.id.recy);
        final List<Rows> list = item.getShowList();
        if (list != null && list.size() > 0) {
            List<HomeMultiItemEntity> lists=new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i)!=null){
                    lists.add(list.get(i));
                }
            }

            recy.setLayoutManager(new LinearLayoutManager(activity));
            // The nested list reuses this adapter type, and its lazy refresh does nothing.
            ListAdapter recyListAdapter = new ListAdapter(lists, false, "", null) {
                @Override
                public void lazyRefresh() {
                }
            };
            recy.setAdapter(recyListAdapter);
            recyListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the outer show list, while the nested adapter holds the
                    // copied list. Both lists have the same length.
                    if (TextUtils.isEmpty(list.get(position).getVideoCoverUrl())) {
                        Intent intent = new Intent(activity, NewInfoActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        Rows item = new Rows();
                        item.setId(list.get(position).getId());
                        intent.putExtra("rows", item);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, NewsPlayerActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        Rows item = new Rows();
                        item.setId(list.get(position).getId());
                        intent.putExtra("rows", item);
                        activity.startActivity(intent);
                    }
                }
            });
        }

    }



    public void setOnLabelClickListener(ListAdapter.onLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Builds the label row by hand from the show list. Each label forwards taps to the label
     * listener, if one is set.
     */
    private void fillItemPolitycalHeaderLabelNewCz(final BaseViewHolder holder, final Rows item) {

        final LinearLayout mLinearLayout = holder.getView(R.id.layout_all);

        int[] bgColorResource = null;
        // Area "23" uses red rounded drawables, and every other area uses the service icons.
        if ("23".equals(HttpRequest.getAreaId())){
            bgColorResource = new int[]{
                    R.drawable.shape_20_red,
                    R.drawable.shape_20_red,
                    R.drawable.shape_20_red
            };
        }else {
            bgColorResource = new int[]{
                    R.mipmap.icon_service3,
                    R.mipmap.icon_service4,
                    R.mipmap.icon_service5
            };
        }


        List<Rows> datas = item.getShowList();

        int mTVHeight = activity.getResources().getDimensionPixelSize(R.dimen.width_40dp);
        int mSpacing = activity.getResources().getDimensionPixelSize(R.dimen.width_16dp);
        int mTextViewWidth;

        // Two labels split the row in half. A single label takes the full width minus the two side
        // margins.
        if (datas.size() >= 3) {
            // Counts the gaps: one between each pair of labels plus one margin on each side. With
            // a width of 1080px, 16dp at 48px and three labels, count is 4 and each label gets
            // (1080 - 4 * 48) / 3 = 296px. With more than three labels the width is still a third,
            // so the row runs past the screen.
            int count = datas.size() - 1 + 2;
            mTextViewWidth = (ScreenUtil.getDisplayWidth()
                    - count * activity.getResources().getDimensionPixelSize(R.dimen.width_16dp)) / 3;

        } else if (datas.size() >= 2) {
            int count = datas.size() - 1 + 2;
            mTextViewWidth = (ScreenUtil.getDisplayWidth()
                    - count * activity.getResources().getDimensionPixelSize(R.dimen.width_16dp)) / 2;
        } else {
            mTextViewWidth = ScreenUtil.getDisplayWidth() - activity.getResources().getDimensionPixelSize(R.dimen.width_16dp) * 2;
        }
        // The holder is recycled, so labels from a previous binding must be cleared before new
        // ones are added.
        mLinearLayout.removeAllViews();
        if (!"23".equals("6")) {

            for (int i = 0; i < datas.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(item.getShowList().get(i).getPosition());
                textView.setTextColor(activity.getResources().getColorStateList(R.color.selector_major));
                // i % 3 cycles through the three backgrounds, because the array has only three
                // entries and a fourth label would otherwise index past its end.
                ImageUtil.setViewGrayBackground(textView, bgColorResource[i % 3], R.drawable.them_2_gray_bg);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mTextViewWidth, mTVHeight);
                mLinearLayout.addView(textView, params);


                // The id goes on the tag, and the listener passes the clicked view so the receiver
                // can read it.
                textView.setTag(item.getShowList().get(i).getId());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = (String) v.getTag();

                        if (onLabelClickListener != null) {
                            onLabelClickListener.onclick(item, mLinearLayout, v);
                        }
                    }
                });
                // A spacer goes only between labels, never after the last one, which matches the
                // gap count used for the width.
                if (i != datas.size() - 1)
                    mLinearLayout.addView(new Space(activity), new LinearLayout.LayoutParams(mSpacing, mTVHeight));
            }
        } else {//有序标签显示
            try {
                Collections.sort(datas, new Comparator<Rows>() {
                    @Override
                    public int compare(final Rows object1, final Rows object2) {
                        int result1Int = 0;
                        try {
                            // Sorts by the numeric person position id. If either id fails to
                            // parse, the pair compares as equal. The sort reorders the item's own
                            // show list in place.
                            result1Int = Integer.parseInt(object1.getPersonPositionId()) - Integer.parseInt(object2.getPersonPositionId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return result1Int;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each person view is inflated without a parent and added with the layout's default
            // parameters.
            for (int i = 0; i < datas.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_political_voice_header_label_child, null);
                ImageView cirecle_img_head = (ImageView) view.findViewById(R.id.cirecle_img_head);
                TextView tv_leader_name = (TextView) view.findViewById(R.id.tv_leader_name);
                TextView tv_leader_pos = (TextView) view.findViewById(R.id.tv_leader_pos);

                GlideUtil.with(datas.get(i).getPersonPhoto(),cirecle_img_head);
                tv_leader_name.setText(datas.get(i).getPersonName());
                tv_leader_pos.setText(datas.get(i).getRemarks());
                mLinearLayout.addView(view);


                // In this layout the tag holds the person position id rather than the row id.
                view.setTag(datas.get(i).getPersonPositionId());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = (String) v.getTag();

                        if (onLabelClickListener != null) {
                            onLabelClickListener.onclick(item, mLinearLayout, v);
                        }
                    }
                });


            }

        }
        // Taps on card_1 reach the owner through the adapter's child-click listener.
        holder.addOnClickListener(R.id.card_1);
    }
    private void fillItemPolitycalHeaderLabel(final BaseViewHolder holder, final Rows item)
    {
        final LinearLayout layout = (LinearLayout) holder.getView(R.id.layout_all);
            int[] imgs;
        if ("23".equals(HttpRequest.getAreaId())) {
            imgs = new int[]{
                    R.mipmap.icon_btn_bg_zs,
                    R.mipmap.icon_btn_bg_zs,
                    R.mipmap.icon_btn_bg_zs,
            };
        }else {
            imgs = new int[]{
                    R.mipmap.icon_service3,
                    R.mipmap.icon_service4,
                    R.mipmap.icon_service5,
            };
        }
        List<Rows> labels = item.getShowList();
        int height = (int) activity.getResources().getDimensionPixelSize(R.dimen.width_36dp);
        int margin = (int) activity.getResources().getDimensionPixelSize(R.dimen.width_16dp);
        int width = 0;
        if (labels.size() >= 3)
        {
            //3个一行
            int count = 3;
            // Margin slots are two outer edges plus one gap between each pair of labels, so with 5
            // labels and a 16dp margin of 48px: 48 * (2 + 4) = 288px, then (1080 - 288) / 3 =
            // 264px per label on a 1080px screen. The width is shared three ways even when there
            // are more than three labels.
            int allMargin = margin * (2 + (labels.size() - 1));
            width = (ScreenUtil.getDisplayWidth() - allMargin) / count;
        }
        else if (labels.size() >= 2){
            //2个一行
            int count = 2;
            // Only reached with exactly two labels, so allMargin is margin * 3; with 48px margins
            // on a 1080px screen each label is (1080 - 144) / 2 = 468px wide.
            int allMargin = margin * (2 + (labels.size() - 1));
            width = (ScreenUtil.getDisplayWidth() - allMargin) / count;
        }else {
            // A single label, or an empty list, takes the full width minus both outer margins. An
            // empty list adds no views below.
            width = ScreenUtil.getDisplayWidth() - activity.getResources().getDimensionPixelSize(R.dimen.width_16dp) * 2;
        }
        layout.removeAllViews();
        // The condition compares two fixed literals, so it is always true: this branch always runs
        // and the sorted leader-card branch below never does.
        if (!"23".equals("6")){
            for (int i = 0; i < labels.size(); i++) {
                TextView text = new TextView(activity);
                text.setText(labels.get(i).getPosition());
                text.setTextColor(activity.getResources().getColorStateList(R.color.selector_major));
                // imgs always has three entries, so the index is taken modulo 3 and the
                // backgrounds repeat for a fourth label and beyond.
                ImageUtil.setViewGrayBackground(text, imgs[i % 3], R.drawable.them_2_gray_bg);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                layout.addView(text, new LinearLayout.LayoutParams(width, height));
                text.setTag(labels.get(i).getId());
                text.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        if(onLabelClickListener != null){
                            onLabelClickListener.onclick(item,layout,v);
                        }
                    }
                });
                // A spacer goes only between labels, never after the last one, so the row ends
                // flush with the width worked out above.
                if (i != labels.size() - 1) {
                    layout.addView(new Space(activity), new LinearLayout.LayoutParams(margin, height));
                }
            }
        }else {
            try {
                // Sort order comes from getPersonPositionId parsed as integers. A value that does
                // not parse makes the pair compare equal instead of stopping the sort, and the
                // outer catch covers any failure of the sort itself.
                Collections.sort(labels, new Comparator<Rows>() {
                    @Override
                    public int compare(Rows o1, Rows o2) {
                        int p = 0;
                        try{
                            p = Integer.parseInt(o1.getPersonPositionId()) - Integer.parseInt(o2.getPersonPositionId());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return p;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }


            for (int i = 0; i < labels.size(); i++) {
                View labelView = LayoutInflater.from(activity).inflate(R.layout.item_political_voice_header_label_child,null);
                ImageView imgHead = labelView.findViewById(R.id.cirecle_img_head);
                TextView tvName = labelView.findViewById(R.id.tv_leader_name);
                TextView tvPosition = labelView.findViewById(R.id.tv_leader_pos);
                GlideUtil.with(labels.get(i).getPersonPhoto(), imgHead);
                tvName.setText(labels.get(i).getPersonName());
                tvPosition.setText(labels.get(i).getRemarks());
                layout.addView(labelView);
                // The tag here is the position id, while the other branch tags each view with the
                // row id, so a listener reading the tag gets a different key depending on which
                // branch built the view.
                labelView.setTag(labels.get(i).getPersonPositionId());
                labelView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        if(onLabelClickListener != null){
                            onLabelClickListener.onclick(item,layout,v);
                        }
                    }
                });
            }
        }
        // This registers a child click on card_1 with the base adapter, separate from the
        // per-label listeners above, so the item can also be handled through the adapter's child
        // click callback.
        holder.addOnClickListener(R.id.card_1);
    }

    private void fillItemTownsHot3big_item(BaseViewHolder holder, final Rows item)
    {
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvNum.setText(item.getNum()+"");
        tvTitle.setText(item.getTitle());
        Log.d("TownsHot3big_item", "-----------");
    }
    private void fillItemTownsHot4big_item(BaseViewHolder holder, final Rows item)
    {
        ImageView imgLeft = (ImageView) holder.getView(R.id.img_left);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        Log.d("TownsHot4big_item", "-----------");
        tvTitle.setText(item.getTitle());

        imgLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // publicTime starts empty and the replace calls only ever act on that empty string, so
        // tvDate is always set to an empty string whatever the timestamp is.
        String publicTime = "";
        if (DateUtil.getTimestampString(item.getPublishTime()).contains("天前")) {
            String f =  DateUtil.getTimestampString(item.getPublishTime()).replace("天前","");
            if (!StringUtils.isEmpty(f)) {
                // parseInt throws if the text left after removing the "days ago" suffix is not a
                // plain number; nothing in this method catches that exception.
                if (Integer.parseInt(f) > dayNum) {
                    publicTime = publicTime.replace(DateUtil.getTimestampString(item.getPublishTime()),"");
                }
            }
        }else if (DateUtil.getTimestampString(item.getPublishTime()).contains("月")) {
            publicTime = publicTime.replace(DateUtil.getTimestampString(item.getPublishTime()), "");
        }
        tvDate.setText(publicTime);
        if (TextUtils.isEmpty(item.getVideoCoverUrl())) {
            if (TextUtils.isEmpty(item.getTitleFilePath())) {
                GlideUtil.with("http://sdf", imgLeft);
            } else {
                // titleFilePath may hold several comma-separated paths; only the first one is
                // loaded as the thumbnail. A video cover, when present, takes priority over it.
                String[] imgs = item.getTitleFilePath().split(",");
                if (imgs.length > 0)
                    GlideUtil.with(UriUtil.checkUri(imgs[0]), imgLeft);
            }
        } else {
            GlideUtil.with(UriUtil.checkUri(item.getVideoCoverUrl()), imgLeft);
        }
    }
    private void fillItemTownsHot3big(BaseViewHolder holder, final Rows item)
    {
        ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
        LinearLayout layout_more = (LinearLayout) holder.getView(R.id.layout_more);
        RecyclerView recy_hot = (RecyclerView) holder.getView(R.id.recy_hot);
        img_tag.setImageResource(R.mipmap.icon_3_hot);
        layout_more.setVisibility(View.GONE);
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getShowList() != null) {
                    Intent intent = new Intent(activity, TagListActivity.class);
                    intent.putExtra("title", "三大热议");
                    intent.putExtra("isTagToColumn", "1");
                    intent.putExtra("id", (Serializable) item.getShowList());
                    activity.startActivity(intent);
                }
            }
        });
        try {
            // Rows whose id is null are dropped, but each kept row is numbered by its index in the
            // original list, so numbering can skip when entries are null. setFileType and setNum
            // change the shared Rows objects in place, which picks the nested item layout.
            if (item.getShowList() != null && item.getShowList().size() > 0) {
                final List list = item.getShowList();
                final List lists = new ArrayList();
                for (int i=0;i<list.size();i++) {
                    if (list.get(i)!=null) {
                        ((Rows)list.get(i)).setFileType(-6203);
                        ((Rows)list.get(i)).setNum(i+1);
                        lists.add(list.get(i));
                    }
                }
                recy_hot.setLayoutManager(new LinearLayoutManager(activity));
                // The nested adapter is built with a null fourth argument, so a label click or
                // anything else that depends on that argument is not available inside the embedded
                // list.
                ListAdapter recentWordsRvAdapter = new ListAdapter(lists,false,"",null) {
                    @Override
                    public void lazyRefresh() { }
                };
                recy_hot.setAdapter(recentWordsRvAdapter);
                recentWordsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, NewInfoActivity.class);
                        // The position is looked up in the original list, not in the filtered
                        // lists the nested adapter shows, so a null entry removed earlier shifts
                        // the row opened by a click.
                        intent.putExtra("ID", ((Rows)list.get(position)).getId());
                        Rows row = new Rows();
                        row.setId(((Rows)list.get(position)).getId());
                        intent.putExtra("rows", row);
                        activity.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void fillItemTownsHot4big(BaseViewHolder holder, final Rows item)
    {
        ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
        LinearLayout layout_more = (LinearLayout) holder.getView(R.id.layout_more);
        RecyclerView recy_hot = (RecyclerView) holder.getView(R.id.recy_hot);
        img_tag.setImageResource(R.mipmap.icon_4_hot);
        layout_more.setVisibility(View.GONE);
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        try {
            // The same pattern as the three-item block, but laid out as a two-column grid and
            // using its own file type so the nested adapter chooses the four-item cell.
            if (item.getShowList() != null && item.getShowList().size() > 0) {
                final List list = item.getShowList();
                final List lists = new ArrayList();
                for (int i=0;i<list.size();i++) {
                    if (list.get(i)!=null) {
                        ((Rows)list.get(i)).setFileType(-6204);
                        ((Rows)list.get(i)).setNum(i+1);
                        lists.add(list.get(i));
                    }
                }
                recy_hot.setLayoutManager(new GridLayoutManager(activity,2) );
                ListAdapter recentWordsRvAdapter = new ListAdapter(lists,false,"",null) {
                    @Override
                    public void lazyRefresh() { }
                };
                recy_hot.setAdapter(recentWordsRvAdapter);
                recentWordsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, NewInfoActivity.class);
                        intent.putExtra("ID", ((Rows)list.get(position)).getId());
                        Rows row = new Rows();
                        row.setId(((Rows)list.get(position)).getId());
                        intent.putExtra("rows", row);
                        activity.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取浏览用户并显示头像（最多8个）
     * @param yd_avatar_layout_pic
     * @param txt_browse
     */
    public void findColumnUser(final LinearLayout yd_avatar_layout_pic, final TextView txt_browse, final LinearLayout ll_brower) {
        HashMap<String,String> params = new HashMap<>();
        params.put("columnId",columId);
        ResponsStringData resp = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {

                    if (!StringUtils.isEmpty(response)){

                        JSONObject object = new JSONObject(response);

                        if ("200".equals(object.getString("code"))){
                            if (!StringUtils.isEmpty(object.getString("data"))){

                                Gson gson = new Gson();
                                final List<ColumnUserBean> list = gson.fromJson(object.getString("data"),
                                        new TypeToken<List<ColumnUserBean>>() {}.getType());
                                // At most 8 avatars are drawn however many users come back. The
                                // first has no left margin and each later one gets the 2dp gap, so
                                // they pack left to right. An empty list, a non-200 code or a
                                // failure leaves the views exactly as they were.
                                if (list != null) {
                                    if (list.size() > 0) {

                                        yd_avatar_layout_pic.setVisibility(View.VISIBLE);
                                        txt_browse.setVisibility(View.VISIBLE);
                                        ll_brower.setVisibility(View.VISIBLE);
                                        // The container is cleared first so a repeat call for the
                                        // same holder replaces the avatars instead of adding to
                                        // them.
                                        yd_avatar_layout_pic.removeAllViews();
                                        int pic_headSize = activity.getResources()
                                                .getDimensionPixelSize(R.dimen.margin_18dp);
                                        int pic_head_leftSize = activity.getResources()
                                                .getDimensionPixelSize(R.dimen.margin_2dp);
                                        int size = list.size();
                                        if (list.size() > 8) {
                                            size = 8;
                                        }
                                        for (int i = 0; i < size; i++) {
                                            CircleImageView circleImageView = (CircleImageView) View.inflate(activity,
                                                    R.layout.itme_visit_image, null);
                                            ViewGroup.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(pic_headSize, pic_headSize);
                                            if (i != 0) {
                                                ((LinearLayout.LayoutParams) mLayoutParams).leftMargin =
                                                        pic_head_leftSize;
                                            }

                                            GlideUtil.with(list.get(i).getUserPhoto(), circleImageView);
                                            circleImageView.setLayoutParams(mLayoutParams);
                                            yd_avatar_layout_pic.addView(circleImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findBehaviors",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String strException) {

            }
        };
        httpProxy.findColumsUser(params, resp);
    }
    /**
     * 获取总浏览数
     * @param textView
     */
    public void findColumnCount(final TextView textView,final LinearLayout ll_brower) {
        HashMap<String,String> params = new HashMap<>();
        params.put("columnId",columId);
        ResponsStringData resp = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {

                        {


                            // A numeric count of zero hides only the text and leaves ll_brower
                            // untouched, yet the text is still set. A non-numeric response is
                            // shown as received and makes the row visible.
                            if (StringUtils.isInteger(response)) {
                                if (Integer.parseInt(response) == 0) {
                                    textView.setVisibility(View.GONE);
                                } else {
                                    textView.setVisibility(View.VISIBLE);
                                    ll_brower.setVisibility(View.VISIBLE);
                                }
                                textView.setText("浏览人数:" + CountUtil.judge(Integer.parseInt(response)) + "人");
                            } else {
                                textView.setText("浏览人数:" + response + "人");
                                ll_brower.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findBehaviors",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.findColumsLog(params, resp);
    }

    /**
     * 设置轮播广告图
     */
    private void setBannerData(Banner banner, List<String> titleFilePath, List<Integer> imageBanner) {
        banner.setImageLoader(new BannerImageLoader());
        // Remote paths take priority; the local resource list is used only when titleFilePath is
        // null or empty. setImages and the other settings are applied before start() so the first
        // frame uses them.
        if (titleFilePath != null && titleFilePath.size() > 0) {
            banner.setImages(titleFilePath);
        } else {
            banner.setImages(imageBanner);
        }
        // Slides advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(0);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

	private void fillItemTownsHeader(BaseViewHolder viewHolder, final NewsPracticeBean item) {
		ImageView img_head_bg = viewHolder.getView(R.id.img_head_bg);//背景图
		Banner banners = viewHolder.getView(R.id.banner_head);//栏目图片
		TextView tv_location = viewHolder.getView(R.id.tv_local_towns);//街道名称
		TextView tv_brower_num = viewHolder.getView(R.id.tv_brower_num);//浏览人数
		LinearLayout ll_brower = viewHolder.getView(R.id.ll_brower);//浏览人布局
		LinearLayout layout_img_header = viewHolder.getView(R.id.layout_img_header);//浏览人栏目图片
		TextView tv_more = viewHolder.getView(R.id.tv_more);//更多
		findColumnCount(tv_brower_num, ll_brower);
		findColumnUser(layout_img_header, tv_more, ll_brower);

		viewHolder.addOnClickListener(R.id.layout_location);
		viewHolder.addOnClickListener(R.id.tv_more);
		if (!StringUtils.isEmpty(item.getImgUrl())) {
			GlideUtil.with(item.getImgUrl(), img_head_bg);
			List<String> list_url = new ArrayList<>();
			list_url.add(item.getImgUrl());
			setBannerData(banners, list_url, new ArrayList<Integer>());
		} else {
			getColums(banners, item);
		}
		tv_location.setText(item.getName());
		LinearLayout ll_head = viewHolder.getView(R.id.ll_head);
		ViewPager vp_news = viewHolder.getView(R.id.vp_news);
		ViewPagerIndicator viewPagerIndicator = viewHolder.getView(R.id.viewPagerIndicator);
		if (item == null || item.getSmallServiceEntity() == null || item.getSmallServiceEntity().data == null || item.getSmallServiceEntity().data.size() <= 0) {
			ll_head.setVisibility(View.GONE);
			return;
		}
		Iterator<SmallServiceEntity.SmallEntiry> iterator = item.getSmallServiceEntity().data.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getPosition() != 1)
				iterator.remove();
		}
		int count = (int) Math.ceil(item.getSmallServiceEntity().data.size() * 1.0 / 10);
		List<View> views = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance_vp, vp_news, false);
			GridLayoutManager layout = new GridLayoutManager(mContext, 5);
			recyclerView.setLayoutManager(layout);
			EntranceAdapter adapter = new EntranceAdapter(mContext, item.getSmallServiceEntity().data, i, 10);
			recyclerView.setAdapter(adapter);
			views.add(recyclerView);

			adapter.setOnItemClickListener(new EntranceAdapter.OnItemClick() {
				@Override
				public void onItemClickListener(SmallServiceEntity.SmallEntiry entiry) {
					Log.i("tag", "url = " + entiry.toString());
					if (!StringUtils.isEmpty(entiry.getLocationUrl())) {
						// 把链接转成对应的链接和参数
						smallStartIntent(entiry);
					} else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台") || entiry.getKeyWords().equals("电视"))) {
						// 直播
						VideoProgramActivity.getInstance(activity,entiry.getShareUrl(),entiry.getTitle(),entiry.getKeyWords());
					} else if (entiry.getLocationParamMap() != null && !StringUtils.isEmpty(entiry.getLocationParamMap().getWxId())) {
						// 启动微信小程序
						WXAppletsUtils.openWXApplets(activity, entiry.getLocationParamMap().getWxId(), entiry.getLocationParamMap().getWxPath());
					} else {
						if (UiNavigateUtil.getServiceNameIntent(mContext, entiry.getH5Url(), "" + entiry.getId(), entiry.getTitle(), columId, entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", tabId)) {
							return;
						}
						if ("2".equals(entiry.getAuthorityType())) { // 授权类型：1资源协调格式，2死url
							String url = entiry.getH5Url();
							if (!StringUtils.isEmpty(url)) {
								// ?open=app&userId=xxx&version=1&columId=123&deviceType=1&contentId=123456&longitude=112&latitude=112&userType=1&nickname=xx&userPhone=xx&centerId=xxx&areaId=xxx
								if (url.contains("?")) {
									url = url + "&open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&longitude=" + String.valueOf(LocationUtils.longitudeValue) +
											"&latitude=" + String.valueOf(LocationUtils.latitudeValue) +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&nickname=" + LoginKeyUtil.getUserName() +
											"&userPhone=" + LoginKeyUtil.getUserMobile() +
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								} else {
									url = url + "?open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&longitude=" + String.valueOf(LocationUtils.longitudeValue) +
											"&latitude=" + String.valueOf(LocationUtils.latitudeValue) +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&nickname=" + LoginKeyUtil.getUserName() +
											"&userPhone=" + LoginKeyUtil.getUserMobile() +
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								}
							}
							String shareUrl = entiry.getShareUrl();
							if (!StringUtils.isEmpty(shareUrl)) {
								// ?open=app&userId=xxx&version=1&columId=123&deviceType=1&contentId=123456&userType=1&centerId=xxx&areaId=xxx
								if (shareUrl.contains("?")) {
									shareUrl = shareUrl + "&open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								} else {
									shareUrl = shareUrl + "?open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								}
							}
							String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
							if (!StringUtils.isEmpty(schoolId)) {
								url += "&schoolId=" + schoolId;
								shareUrl += "&schoolId=" + schoolId;
							}
							new AddSmallLogUtil().addSmallLog(entiry.getId(), entiry.getTitle(), item.getSmallServiceEntity().getColumId(), "", "4", "1");
							Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
							intent.putExtra("title", entiry.getTitle());
							intent.putExtra("url", url);
							intent.putExtra("shareUrl", shareUrl);
							intent.putExtra("shareTitle", entiry.getShareTitle());
							intent.putExtra("isShareClose",entiry.getIsShareClose());
							intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
							intent.putExtra("type", "4");
							intent.putExtra("contentId", entiry.getId());
							intent.putExtra("referer", entiry.getPayUrl());
							activity.startActivity(intent);
							ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());
						}
					}
				}
			});
		}
		CagegoryViewPagerAdapter CagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(views);
		vp_news.setAdapter(CagegoryViewPagerAdapter);
		viewPagerIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
		ll_head.setVisibility(View.VISIBLE);
		viewPagerIndicator.setVisibility(item.getSmallServiceEntity().data.size() > 10 ? View.VISIBLE : View.GONE);
		if (App.getInstance().getIsGrayColor() == 1) {
			viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
		}
	}

	private void fillItemTownsHeaderTxt(BaseViewHolder viewHolder, Rows item) {
		final MyCustomTextView tvDes = viewHolder.getView(R.id.tv_des);
		final ImageView imgExpandText = viewHolder.getView(R.id.img_expand_text);
		tvDes.setText(item.getTitle());
		ViewTreeObserver vto2 = tvDes.getViewTreeObserver();
		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Layout layout = tvDes.getLayout();
				if (layout != null) {
					int lines = layout.getEllipsisCount(layout.getLineCount() - 1);
					if (lines > 0) {
						imgExpandText.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		imgExpandText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (tvDes.isSelected()) {
					tvDes.setSelected(false);
					tvDes.setMaxLines(2);
					tvDes.setEllipsize(TextUtils.TruncateAt.END);
					ViewCompat.setRotation(imgExpandText, 0);
				} else {
					tvDes.setSelected(true);
					tvDes.setMaxLines(100);
					tvDes.setEllipsize(null);
					ViewCompat.setRotation(imgExpandText, 180);
				}
			}
		});

	}

	private void fillItemHorientalColumn(BaseViewHolder viewHolder, final List<Rows.RecommendComulnListBean> rowsList, Rows rows) {
		RecyclerView mRecyclerView = viewHolder.getView(R.id.tag_recycler_view);
		LinearLayout mExpandLL = viewHolder.getView(R.id.mExpandLL);
		final TextView mExpandTv = viewHolder.getView(R.id.mExpandTv);
		TextView tv_title = viewHolder.getView(R.id.tv_title);//新消息标志
		final ImageView mExpandImg = viewHolder.getView(R.id.mExpandImg);
		if(rows.getIsNewRecordColum()){
			tv_title.setVisibility(View.VISIBLE);
		}else{
			tv_title.setVisibility(View.GONE);
		}
		if (rowsList.size() <= 10) {
			mExpandLL.setVisibility(View.GONE);
			if (rowsList.size() <= 4) {
				for (int i = 0; i < rowsList.size(); i++) {
					rowsList.get(i).setItemType(160101);
					rowsList.get(i).setBackground(backgrounds[i % backgrounds.length]);
					if (!StringUtils.isEmpty(tagColor)) {
						rowsList.get(i).setTagColor("#"+tagColor);
					}
					if (!StringUtils.isEmpty(textColor)) {
						rowsList.get(i).setTextColor("#"+textColor);
					}
				}
				mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, rowsList.size())));
			} else {
				for (int i = 0; i < rowsList.size(); i++) {
					rowsList.get(i).setItemType(160102);
					rowsList.get(i).setBackground(backgrounds[i % backgrounds.length]);
					if (!StringUtils.isEmpty(tagColor)) {
						rowsList.get(i).setTagColor("#"+tagColor);
					}
					if (!StringUtils.isEmpty(textColor)) {
						rowsList.get(i).setTextColor("#"+textColor);
					}
				}
				mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			}
		} else {
			for (int i = 0; i < rowsList.size(); i++) {
				rowsList.get(i).setItemType(160103);
				rowsList.get(i).setBackground(backgrounds[i % backgrounds.length]);
				if (!StringUtils.isEmpty(tagColor)) {
					rowsList.get(i).setTagColor("#"+tagColor);
				}
				if (!StringUtils.isEmpty(textColor)) {
					rowsList.get(i).setTextColor("#"+textColor);
				}
			}
			mExpandLL.setVisibility(View.VISIBLE);
			mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
		}
		mRecyclerView.setItemAnimator(new LandingAnimator(new OvershootInterpolator(1f)));
		mRecyclerView.getItemAnimator().setAddDuration(1000);
		mRecyclerView.getItemAnimator().setRemoveDuration(1000);
		mRecyclerView.getItemAnimator().setMoveDuration(1000);
		mRecyclerView.getItemAnimator().setChangeDuration(1000);
		final HorientalColumnAdapter adapter = new HorientalColumnAdapter(rowsList);
		mRecyclerView.setAdapter(adapter);
		expand = false;
		adapter.setExpand(expand);
		mExpandTv.setText(expand ? "收起" : "展开");
		mExpandImg.setRotation(expand ? 180 : 0);
		mExpandLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				expand = !expand;
				adapter.setExpand(expand);
				mExpandTv.setText(expand ? "收起" : "展开");
				mExpandImg.setRotation(expand ? 180 : 0);
			}
		});
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Rows.RecommendComulnListBean recommendComulnListBean = rowsList.get(position);

				//点击水平列表推荐的栏目时，如果本地栏目中能找到该栏目，则跳转到该栏目，否则打开对应服务
				if(null !=recommendComulnListBean){
					List<Colum> allTabColumnList = new ArrayList<Colum>();

						String tag = CacheManager.getInstance().readNewByPageFlag("##columTab" + tabId);
						Logger.e("recommendComulnListBean000", tabId+"---"+tag);
					Logger.e("recommendComulnListBean111", recommendComulnListBean.getIdX());
						if (!TextUtils.isEmpty(tag)) {
							try {
								ArrayList<Colum> tempList = new Gson().fromJson(tag, new TypeToken<ArrayList<Colum>>() {
								}.getType());
								allTabColumnList.addAll(tempList);

								if(!StringUtils.isEmpty(recommendComulnListBean.getIdX())) {
									for (int i = 0; i < allTabColumnList.size(); i++) {
										Logger.e("recommendComulnListBean222", i+"-----"+allTabColumnList.get(i).getId());
										//先比较ID
										if (StringUtils.equalsIgnoreCase(recommendComulnListBean.getIdX(), allTabColumnList.get(i).getId())) {
											EventBussBean eventBussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
											eventBussBean.setMessage(recommendComulnListBean.getIdX());
											EventBus.getDefault().post(eventBussBean);
											return;
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					UiNavigateUtil.getServiceNameIntent(mContext, "" + recommendComulnListBean.getH5Url(), "" + recommendComulnListBean.getSmallIds(), recommendComulnListBean.getName(), recommendComulnListBean.getIdX(), recommendComulnListBean.getMannerId(), tabId);
				}
			}
		});
	}

    private void fillItemHorientalTag(BaseViewHolder helper, List<Rows.TagConfigListBean> mTagBeans) {
        RecyclerView mTagRV = helper.getView(R.id.tag_recycler_view);
        LinearLayout mExpandLL = helper.getView(R.id.mExpandLL);
        TextView mExpandTv = (TextView) helper.getView(R.id.mExpandTv);
        ImageView mExpandImg = (ImageView) helper.getView(R.id.mExpandImg);
        // More than 10 tags use item type 160103 in a 4-column grid and show the expand/collapse
        // row; 5 to 10 tags use type 160102 in one horizontal row; 4 or fewer use type 160101 in a
        // grid with one column per tag. For example, 12 tags give 3 rows of 4, 7 tags scroll
        // sideways, and 3 tags fill one row of 3.
        if (mTagBeans.size() > 10) {
            for (int i = 0; i < mTagBeans.size(); i++) {
                mTagBeans.get(i).setItemType(160103);
                // Backgrounds cycle by index, so tag i gets backgrounds[i % backgrounds.length]
                // and the colors repeat once the list is longer than the array.
                mTagBeans.get(i).setBackground(backgrounds[i % backgrounds.length]);
                // The custom colors are stored without a leading "#", so one is prepended here; an
                // empty value leaves the tag's own color unchanged.
                if (!StringUtils.isEmpty(tagColor))mTagBeans.get(i).setTagColor("#" + tagColor);
                if (!StringUtils.isEmpty(textColor))mTagBeans.get(i).setTextColor("#" + textColor);
            }
            mExpandLL.setVisibility(View.VISIBLE);
            mTagRV.setLayoutManager(new GridLayoutManager(mContext, 4));
        } else {
            mExpandLL.setVisibility(View.GONE);

            if (mTagBeans.size() <= 4) {
                for (int i = 0; i < mTagBeans.size(); i++) {
                    mTagBeans.get(i).setItemType(160101);
                    mTagBeans.get(i).setBackground(backgrounds[i % backgrounds.length]);
                    if (!StringUtils.isEmpty(tagColor)) mTagBeans.get(i).setTagColor("#" + tagColor);
                    if (!StringUtils.isEmpty(textColor))mTagBeans.get(i).setTextColor("#" + textColor);
                }
                // An empty tag list still gets one column, as GridLayoutManager rejects a span
                // count below 1.
                mTagRV.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mTagBeans.size())));
            } else {
                for (int i = 0; i < mTagBeans.size(); i++) {
                    mTagBeans.get(i).setItemType(160102);
                    mTagBeans.get(i).setBackground(backgrounds[i % backgrounds.length]);
                    if (!StringUtils.isEmpty(tagColor))mTagBeans.get(i).setTagColor("#" + tagColor);
                    if (!StringUtils.isEmpty(textColor))mTagBeans.get(i).setTextColor("#" + textColor);
                }
                mTagRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            }
        }
        mTagRV.setItemAnimator(new LandingAnimator(new OvershootInterpolator(1f)));
        mTagRV.getItemAnimator().setAddDuration(1000);
        mTagRV.getItemAnimator().setRemoveDuration(1000);
        mTagRV.getItemAnimator().setMoveDuration(1000);
        mTagRV.getItemAnimator().setChangeDuration(1000);

        // A new tag adapter is built on every bind, so the expand state and listeners below must
        // be set again each time.
        HorientalTagAdapter adapter = new HorientalTagAdapter(mTagBeans);
        mTagRV.setAdapter(adapter);
        // Expand is one field shared by the whole list adapter, not per row, so every bind resets
        // it to collapsed and the label and arrow must match that reset.
        expand = false;
        adapter.setExpand(expand);
        mExpandTv.setText(expand ? "收起" : "展开");
        // The arrow turns 180 degrees while expanded and returns to 0 when collapsed, in step with
        // the 收起/展开 label.
        mExpandImg.setRotation(expand ? 180 : 0);

        mExpandLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the shared field, then pushes the new state to this row's tag
                // adapter and updates its label and arrow together.
                expand = !expand;
                adapter.setExpand(expand);
                mExpandTv.setText(expand ? "收起" : "展开");
                mExpandImg.setRotation(expand ? 180 : 0);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes mTagBeans directly, so the tag adapter must show the same
                // list in the same order.
                Rows.TagConfigListBean entity = mTagBeans.get(position);
                // In choose-tag style a click toggles the tag's selection and posts the whole tag
                // as JSON so another screen can switch column. Otherwise the tag either jumps to a
                // column or opens TagListActivity.
                if (mParam != null && mParam.isChooseTagStyle()) {
                    if (entity.isTagSelect()) {
                        mTagBeans.get(position).setTagSelect(false);
                    } else {
                        mTagBeans.get(position).setTagSelect(true);
                    }
                    // The whole tag list is redrawn so the toggled selection shows at once.
                    baseQuickAdapter.notifyDataSetChanged();
                    EventBussBean mBean = new EventBussBean(EventBussBean.TAG_SWITCH_COLUMN);
                    mBean.setMessage(new Gson().toJson(entity));
                    EventBus.getDefault().post(mBean);
                } else {
                    if (!StringUtils.isEmpty(entity.getJumpColumnId())) {
                        EventBussBean mBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        // A missing manner id is sent as an empty field, so the message always has
                        // three colon-separated parts: jumpColumnId:mannerId:remarks.
                        String mannerId = "";
                        if (!StringUtils.isEmpty(entity.getMannerId())) {
                            mannerId = entity.getMannerId();
                        }
                        mBean.setMessage(entity.getJumpColumnId() + ":" + mannerId + ":" + entity.getRemarksX());
                        EventBus.getDefault().post(mBean);
                    } else {
                        Intent mIntent = new Intent(activity, TagListActivity.class);
                        mIntent.putExtra("columnId", entity.getColumnIdX());
                        mIntent.putExtra("title", entity.getRemarksX());
                        mIntent.putExtra("mannerId", entity.getMannerId());
                        // The tag id is passed only when the click type is exactly "0".
                        if (!StringUtils.isEmpty(entity.getClickType()) && entity.getClickType().equals("0")) {
                            mIntent.putExtra("id", entity.getIdX());
                        }
                        // This extra marks that TagListActivity was opened from a tag.
                        mIntent.putExtra("isTagToColumn", "1");
                        activity.startActivity(mIntent);
                    }
                }
            }
        });
    }

    /**
     * 搜索等标题
     */
    private void fillItemTopSearchHeader(BaseViewHolder helper, Rows item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        mTvName.setText(item.getTitle());
    }

    /**
     * 搜索等 单行文本
     */
    private void fillItemTopSearchSingleTitle(BaseViewHolder helper, Rows item) {
        TextView tv_number = helper.getView(R.id.tv_number);
        ImageView img_right_icon = helper.getView(R.id.img_right_icon);
        ImageView img_tag = helper.getView(R.id.img_tag);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_number_2 = helper.getView(R.id.tv_number_2);
    }

    /**
     * 搜索等 视频
     */
    private void fillItemTopSearchBigVideo(BaseViewHolder helper, Rows item) {
        ImageView img_cover = helper.getView(R.id.img_cover);
        TextView tv_number = helper.getView(R.id.tv_number);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        ImageView img_tag = helper.getView(R.id.img_tag);
        tv_number.setText(item.getImgNum() + "");
        tv_title.setText("测试素材塞到甲方赛道樊笼");
        img_cover.setImageResource(R.mipmap.bg_start_1);
        // The rank picks the badge: 3 or less gets a red number background with the 爆 tag, 4 gets
        // 热, and 5 or more gets 新. Both of the last two use a gray background.
        if (item.getImgNum() <= 3) {
            tv_number.setBackgroundResource(R.mipmap.icon_bg_number_red);  //背景红
            img_tag.setImageResource(R.mipmap.icon_txt_bao);  //上爆
        } else {
            if (item.getImgNum() < 5) {
                img_tag.setImageResource(R.mipmap.icon_txt_re);  //上热
            } else {
                img_tag.setImageResource(R.mipmap.icon_txt_xin);  //上新
            }
            tv_number.setBackgroundResource(R.mipmap.icon_bg_number_gray);
        }
    }

    /**
     * 加载 视频
     */
    private void fillItem7DayBigVideo(final BaseViewHolder helper, final Rows item) {
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        LinearLayout layout_video = (LinearLayout) helper.getView(R.id.layout_video);
        uiSuperPlayerView superPlayerView = (uiSuperPlayerView) helper.getView(R.id.video_superplayer);
        uiStandardGSYVideoPlayer gsyVideoPlayer = (uiStandardGSYVideoPlayer) helper.getView(R.id.video_superplayer_1);
        RelativeLayout mRlVideoParam = (RelativeLayout) helper.getView(R.id.rl_video_param);
        ImageView videoIcon = (ImageView) helper.getView(R.id.image_video_bg);
        LinearLayout mLlTopView = (LinearLayout) helper.getView(R.id.layout_top);
        ImageView ivBack = (ImageView) helper.getView(R.id.back);
        TextView mTvTitle = (TextView) helper.getView(R.id.text_title);
        ImageView ivRight = (ImageView) helper.getView(R.id.image_right);
        ProgressBar mPbLive = (ProgressBar) helper.getView(R.id.pb_live_);
        ImageView ivPlay = (ImageView) helper.getView(R.id.image_play);
        TextView tvCurrentTime = (TextView) helper.getView(R.id.text_timess);
        TextView tvTotalTime = (TextView) helper.getView(R.id.text_play_countss);
        RelativeLayout mRlTipsWifi = (RelativeLayout) helper.getView(R.id.rl_tipswifi);
        TextView mTvTips = (TextView) helper.getView(R.id.tv_tips);
        TextView mTvCommit = (TextView) helper.getView(R.id.tv_commit);
        TextView mTvCancle = (TextView) helper.getView(R.id.tv_cancle);
        ImageView img_left = (ImageView) helper.getView(R.id.img_left);
        ImageView icon_start = (ImageView) helper.getView(R.id.icon_start);
        MyCustomTextView tv_title = (MyCustomTextView) helper.getView(R.id.tv_title);
        TextView tv_brower_num = (TextView) helper.getView(R.id.tv_brower_num);   //浏览量
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        CircleImageView img_author = (CircleImageView) helper.getView(R.id.img_author);
        TextView tv_author = (TextView) helper.getView(R.id.tv_author);
        TextView tv_issue_time = (TextView) helper.getView(R.id.tv_issue_time);
        TextView tv_attention = (TextView) helper.getView(R.id.tv_attention);
        ImageView img_more = (ImageView) helper.getView(R.id.img_more);

        tv_title.setText(item.getTitle());

        if (item.getContentBehavior() != null) {
            int browerNum = item.getContentBehavior().getPageViewCount(); //浏览量
            // Zero or fewer views clears the text but leaves the view's visibility as the recycled
            // layout had it.
            if (browerNum > 0) {
                tv_brower_num.setVisibility(View.VISIBLE);
                tv_brower_num.setText(CountUtil.judge(browerNum) + "人气");
            }else {
                tv_brower_num.setText("");
            }
        }
        //封面为空时显示默认图
        if (StringUtils.isEmpty(item.getVideoCover())) {
            img_left.setImageResource(R.mipmap.def_bg);
        }else {
            GlideUtil.with(item.getVideoCover(), img_left);
        }

        setVideoTimeLen(tv_date, item.getTimeLen() + "");  //视频时长

        // Only the value 1 counts as followed; any other value shows the follow button in the
        // primary color.
        if (item.getFollowedByMe() == 1) {
            tv_attention.setText("已关注");
            tv_attention.setTextColor(tv_attention.getContext().getResources().getColor(R.color.color_999999));
        } else {
            tv_attention.setText("关注");
            tv_attention.setTextColor(tv_attention.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        // This sets the title again after the plain setText above, this time parsed as HTML with
        // the user's font size.
        setTitleForFont(tv_title, item);

        String mCreateUserPhoto = item.getCreateUserPhoto();
        // Without an author photo the avatar is hidden, not shown as a placeholder.
        if (TextUtils.isEmpty(mCreateUserPhoto)) {
            img_author.setVisibility(View.GONE);
        } else {
            img_author.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(mCreateUserPhoto), img_author);
        }

        refreshComment(tv_author, tv_issue_time, item);
    }

    /**
     * 加载 视频
     */
    private void fillItem7DayBigLittleVideo(final BaseViewHolder helper, final Rows item) {
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        ImageView img_left = (ImageView) helper.getView(R.id.img_left);
        ImageView icon_start = (ImageView) helper.getView(R.id.icon_start);
        MyCustomTextView tv_title = (MyCustomTextView) helper.getView(R.id.tv_title);
        TextView tv_brower_num = (TextView) helper.getView(R.id.tv_brower_num);   //浏览量
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        if (item.getContentBehavior() != null) {
            int browerNum = item.getContentBehavior().getPageViewCount(); //浏览量
            if (browerNum > 0) {
                tv_brower_num.setVisibility(View.VISIBLE);
                tv_brower_num.setText(CountUtil.judge(browerNum) + "次播放");
            } else {
                tv_brower_num.setText("");
            }

            int agreeWithCount = item.getContentBehavior().getAgreeWithCount(); //点赞量
            // The like count goes into tv_date in this layout; zero or fewer clears it.
            if (agreeWithCount > 0) {
                tv_date.setText(CountUtil.judge(agreeWithCount) + "赞"); //赞数
            }else {
                tv_date.setText("");
            }
        }
        if (StringUtils.isEmpty(item.getVideoCover())) {
            img_left.setImageResource(R.mipmap.def_bg);
        }else {
            GlideUtil.with(item.getVideoCover(), img_left);
        }
    }

    /**
     * 左图  右文
     */
    private void fillItem7DayLeftBigImg(BaseViewHolder helper, Rows item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_left = helper.getView(R.id.img_left);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_brower_num = helper.getView(R.id.tv_brower_num);
        TextView tv_img_num = helper.getView(R.id.tv_img_num);
        TextView tv_date = helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        refreshComment(tv_brower_num, item);

        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            GlideUtil.with("http://sdf", img_left);
        } else {
            // The path may hold several comma-separated URLs, and only the first is shown as the
            // thumbnail.
            String[] urls = item.getTitleFilePath().split(",");   //用逗号分隔  取第一张
            if (urls.length > 0) {
                GlideUtil.with(UriUtil.checkUri(urls[0]), img_left);
            }
        }

        // The count label shows only for galleries with more than one image, for example "3张".
        if (item.getImgNum() > 1) {
            tv_img_num.setVisibility(View.VISIBLE);
            tv_img_num.setText(item.getImgNum() + "张");
        } else {
            tv_img_num.setVisibility(View.GONE);
        }
    }

    /**
     * 左图  右文
     */
    private void fillItem7DayLeftLittelImg(BaseViewHolder helper, Rows item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_left = helper.getView(R.id.img_left);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_brower_num = helper.getView(R.id.tv_brower_num);
        TextView tv_date = helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        refreshComment(tv_brower_num, item);

        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            GlideUtil.with("http://sdf", img_left);
        } else {
            String[] urls = item.getTitleFilePath().split(",");   //用逗号分隔  取第一张
            if (urls.length > 0) {
                GlideUtil.with(UriUtil.checkUri(urls[0]), img_left);
            }
        }
    }

    /**
     * 纯文本
     */
    private void fillItem7DaySingleTitle(BaseViewHolder helper, Rows item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_brower_num = helper.getView(R.id.tv_brower_num);
        TextView tv_date = helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        refreshComment(tv_brower_num, item);
    }

    /**
     * 根据设置的 字体大小 更新控件的大小
     */
    private void setTitleForFont(TextView title, Rows item) {
        // The stored font size is truncated to an int and applied in sp.
        int mSp = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        // A null title becomes an empty string, so Html.fromHtml always receives a string.
        String tips = item.getTitle() == null ? "" : item.getTitle();
        title.setText(Html.fromHtml(tips));
        title.setTextSize(mSp);
        // The font replacement runs after the size is set, on the final text.
        FontsUtil.replaceSingleFont(title);
    }

    /**
     *  新闻列表item
     * @param helper
     * @param items
     */
    private void fillItemPolitycalIemNews(BaseViewHolder helper, Rows items){
        RelativeLayout layout=  helper.getView(R.id.layout);
        ImageView img_cover=helper.getView(R.id.img_cover);
        MyCustomTextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_issue_time=helper.getView(R.id.tv_issue_time);
        TextView tv_brower_num=helper.getView(R.id.tv_brower_num);
        Object obj1=items.getContentList();
        if(obj1!=null){
            Gson gson=new Gson();
            String leadersJson = gson.toJson(obj1);
            // The content list arrives untyped, so it is written back to JSON and parsed again as
            // a list of RowsBean to get typed objects.
            ArrayList<RowsBean> datas = gson.fromJson(leadersJson,
                    new TypeToken<ArrayList<RowsBean>>() {
                    }.getType());
            if (datas!=null&&datas.size()>0){
                // Only the first entry is shown. Any further entries in the content list are
                // ignored by this item.
                RowsBean rows0=datas.get(0);
                if(rows0!=null){
                    GlideUtil.with(rows0.getDataSourceIcon(),img_cover);
                    tv_title.setText(rows0.getTitle());
                    tv_issue_time.setText(DateUtil.getTimestampString(rows0.getPublishTime()));
                    // The behavior object is turned into a string with +"" for the emptiness
                    // check. A non-null object is only treated as empty if its string form is
                    // empty.
                    if (rows0.getContentBehavior() == null || StringUtils.isEmpty(rows0.getContentBehavior()+"")) {
                        tv_brower_num.setText("0浏览");
                    } else {
                        // The same JSON round trip as above, here to turn the untyped behavior
                        // value into a ContentBehavior.
                        ContentBehavior contentBehavior = gson.fromJson(gson.toJson(rows0.getContentBehavior()), new TypeToken<ContentBehavior>() {
                        }.getType());
                        if (contentBehavior != null) {
                            tv_brower_num.setText(CountUtil.judge(contentBehavior.getPageViewCount()) + "浏览");
                        } else {
                            tv_brower_num.setText("0浏览");
                        }
                    }
                    // The click opens the tag list in column mode. rows0 is passed both as a
                    // Serializable extra and through its id under "isMingJia".
                    img_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", rows0.getColumnId());
                            intent.putExtra("title", "专栏");
                            intent.putExtra("id", "");
                            intent.putExtra("isMingJia", rows0.getId());
                            intent.putExtra("rows", rows0);
                            intent.putExtra("isTagToColumn", "1");
                            activity.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    private void fillItemPolitycal(BaseViewHolder helper, Rows item) {

        ImageView img_zuixinzixun = helper.getView(R.id.img_zuixinzixun);
        MyCustomTextView tv_leader_name = helper.getView(R.id.tv_leader_name);
        MyCustomTextView tv_leader_pos = helper.getView(R.id.tv_leader_pos);
        TextView tv_look_resume = helper.getView(R.id.tv_look_resume);
        TextView tv_more_news = helper.getView(R.id.tv_more_news);
        RecyclerView recy_news = helper.getView(R.id.recy_news);
        RecyclerView recy_tag = helper.getView(R.id.recy_tab);
        RelativeLayout rl_look_resume = helper.getView(R.id.rl_look_resume);
        String area = "23";
        // area is fixed to "23", so the resume entry always shows. It would only hide when area is
        // "6".
        rl_look_resume.setVisibility(area.equals("6") ? View.GONE : View.VISIBLE);

        GlideUtil.withMipmap(R.mipmap.icon_zs_zuixinzixun, img_zuixinzixun);

        rl_look_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ResumeActivity.class);
                intent.putExtra("data", item);
                activity.startActivity(intent);
            }
        });

        ImageView cirecle_img_head = helper.getView(R.id.cirecle_img_head);
        // The same placeholder image is used when the photo URL is null (fallback) and when
        // loading fails (error).
        RequestOptions options = new RequestOptions().fallback(R.mipmap.ahg).error(R.mipmap.ahg);
        // Loading uses the application context, so the request is not tied to the activity's
        // lifecycle.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getPersonPhoto())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cirecle_img_head);


        tv_leader_name.setText(item.getPersonName());
        // A hardcoded position is used only when the server sends none and the name matches one of
        // three entries. For any other name, setText is not called here.
        if (TextUtils.isEmpty(item.getPersonPositionName())) {
            if (item.getPersonName().equals("彭清华")) {
                tv_leader_pos.setText("四川省委书记");
            } else if (item.getPersonName().equals("吴群刚")) {
                tv_leader_pos.setText("南充市市政府市长");
            } else if (item.getPersonName().equals("宋朝华")) {
                tv_leader_pos.setText("南充市委书记");
            }
        } else {
            tv_leader_pos.setText(item.getPersonPositionName());
        }
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TagListActivity.class);
                intent.putExtra("columnId", item.getId());
                intent.putExtra("title", item.getPersonName());
                intent.putExtra("isTagToColumn", "1");
                activity.startActivity(intent);
            }
        });


        recy_news.setLayoutManager(new LinearLayoutManager(mContext));

        // The list is a raw List so it can be handed to the nested ListAdapter's constructor.
        List datas = new ArrayList<>();
        List<Rows> list_person = item.getList_person();
        if (list_person != null) {
            recy_news.setVisibility(View.VISIBLE);
            for (int i = 0; i < list_person.size(); i++) {
                // Rows with file type 1601 or 1602 are left out of the nested news list.
                if (list_person.get(i).getFileType() == 1601 || list_person.get(i).getFileType() == 1602 ) {
                    continue;
                }
                // This writes the current area id into the shared Rows object, so the change stays
                // on item.getList_person() after binding.
                if (StringUtils.isEmpty(list_person.get(i).getOutsideSystemAreaId())) {
                    list_person.get(i).setOutsideSystemAreaId(HttpRequest.getAreaId());
                }
                datas.add(list_person.get(i));
            }

            // A nested ListAdapter with model false and an empty column id. Its lazyRefresh does
            // nothing because the outer list handles refreshing.
            ListAdapter adapter = new ListAdapter(datas, false, "", null) {
                @Override
                public void lazyRefresh() {

                }
            };
            adapter.setActivity(activity);
            // Search type 1 is set before the adapter is attached, so the first layout pass
            // already uses it.
            adapter.setSearchType(1);
            recy_news.setAdapter(adapter);
            // The outer click listeners are reused, so taps on nested news items are handled like
            // taps on outer items.
            adapter.setOnItemClickListener(getOnItemClickListener());
            adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        } else {
            recy_news.setVisibility(View.GONE);
        }

        recy_tag.setLayoutManager(new GridLayoutManager(mContext, 2));
        PoliticalTabAdapter politycalTabAdapter = new PoliticalTabAdapter(mContext);
        politycalTabAdapter.setList_person_tag(item.getList_person_tag());
        politycalTabAdapter.setOnItemClickListener(new PoliticalTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(String tag, TagEntity.TagBean tagbean, int pos) {
                // Every named tag falls through to default, so all tags open the same tag list
                // page. The labels only mark known cases.
                switch (tag) {
                    case "调研考察":
                    case "重要会议":
                    case "署名文章":
                    case "重要活动":
                    case "会见座谈":
                    case "工作指标":
                    case "图片报道":
                    case "视频报道":
                    default: // 走：默认标签列表页
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("isTagToColumn", "1");
                        // When no tag bean is given, the page opens with empty column and tag ids,
                        // and only the title is set.
                        if (tagbean == null) {
                            intent.putExtra("columnId", "");
                            intent.putExtra("title", tag);
                            intent.putExtra("id", "");
                        } else {
                            intent.putExtra("columnId", tagbean.getColumnId());
                            intent.putExtra("title", tag);
                            intent.putExtra("id", tagbean.getId());
                        }
                        activity.startActivity(intent);
                        break;
                }
            }
        });

        recy_tag.setAdapter(politycalTabAdapter);

    }


    /**
     * 报料item
     *
     * @param helper
     */
    private void fillItemBonus(BaseViewHolder helper, KnockBonusBean bean) {
        MarqueeTextView tv_baoliao = helper.getView(R.id.tv_baoliao);
        if (!StringUtils.isEmpty(bean.getDisplayText())) {
            tv_baoliao.setVisibility(View.VISIBLE);
            tv_baoliao.setText(bean.getDisplayText());
            // The marquee only scrolls while the view is selected. Selection is set after 1000 ms
            // so the text is laid out first.
            tv_baoliao.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_baoliao.setSelected(true);
                }
            }, 1000);
        } else {
            tv_baoliao.setVisibility(View.GONE);
        }
    }

    /**
     * 政策电视item
     *
     * @param helper
     * @param rows1
     */
    private void fillItemAdvisoryTelevision(BaseViewHolder helper, Rows rows1) {
        PolicyTelevisionBean.ListBean policyTelevision = rows1.getPolicyTelevision();
        if (policyTelevision != null){
            LinearLayout ll_living = helper.getView(R.id.ll_living);
            LinearLayout ll_huikan = helper.getView(R.id.ll_huikan);
            LinearLayout ll_yugao = helper.getView(R.id.ll_yugao);
            String koExamineStatus = policyTelevision.getKoExamineStatus();
            // Status "0" shows the preview block and "1" the live block. Any other value,
            // including null, shows the replay block.
            if (TextUtils.equals(koExamineStatus,"0")){
                //  预告
                ll_yugao.setVisibility(View.VISIBLE);
                ll_living.setVisibility(View.GONE);
                ll_huikan.setVisibility(View.GONE);
            }else if (TextUtils.equals(koExamineStatus,"1")){
                //  直播中
                ll_yugao.setVisibility(View.GONE);
                ll_living.setVisibility(View.VISIBLE);
                ll_huikan.setVisibility(View.GONE);
            }else {
                //  回看
                ll_yugao.setVisibility(View.GONE);
                ll_living.setVisibility(View.GONE);
                ll_huikan.setVisibility(View.VISIBLE);
            }
            TextView text_play_counts = helper.getView(R.id.text_play_counts);
            // The play count shown is a fixed text and does not come from policyTelevision.
            text_play_counts.setText("9999人气");
            TextView txt_name = helper.getView(R.id.txt_name);
            txt_name.setText(policyTelevision.getAuthor());
            TextView txt_title = helper.getView(R.id.txt_title);
            txt_title.setText(policyTelevision.getTitle());
            TextView txt_date = helper.getView(R.id.txt_date);
            txt_date.setText(policyTelevision.getPublishTime());
            ImageView imageView = helper.getView(R.id.image_video);
            GlideUtil.with(policyTelevision.getVideoCover(),imageView);
        }
    }

    /**
     * 热门服务item
     */
    private void fillItemHotService(BaseViewHolder helper, KnockBonusBean bean) {
        // smallList is created empty here and nothing adds to it, so the page loop below builds no
        // pages.
        List<SmallServiceEntity.SmallEntiry> smallList = new ArrayList<>();


        LinearLayout home_entrance = helper.getView(R.id.home_entrance);
        ViewPager vp_entrance_and_home_live_button = helper.getView(R.id.main_home_entrance_vp);
        ViewPagerIndicator viewPagerIndicator = helper.getView(R.id.viewPagerIndicator);
        // Pager height is half the screen width. The outer block adds 70 px for the indicator. For
        // example, a 1080 px width gives 540 and 610.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(mContext) / 2f));
        home_entrance.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(mContext) / 2f + 70)));
        vp_entrance_and_home_live_button.setLayoutParams(layoutParams);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        int pageSize = 5;

        // Page count is the number of entries divided by 5, rounded up. For example, 12 entries
        // give 3 pages, and 0 entries give 0.
        double f = Math.ceil((smallList.size() * 1.0 / pageSize));
        int pagerSize = (int) f;

        List<View> list = new ArrayList<>();
        for (int i = 0; i < pagerSize; i++) {
            RecyclerView linearLayout = (RecyclerView) layoutInflater.inflate(R.layout.item_home_entrance_vp, vp_entrance_and_home_live_button, false);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setLayoutManager(new GridLayoutManager(mContext, 5));
            // Each page gets the full list plus its page index. EntranceAdapter picks up to
            // pageSize entries for that page.
            EntranceAdapter adapter = new EntranceAdapter(mContext, smallList, i, pageSize);
            linearLayout.setAdapter(adapter);
            list.add(linearLayout);
        }


        CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(list);
        vp_entrance_and_home_live_button.setAdapter(cagegoryViewPagerAdapter);
        // The indicator gets its dot count from the adapter, so it must be set after setAdapter.
        viewPagerIndicator.setViewPager(vp_entrance_and_home_live_button, vp_entrance_and_home_live_button.getAdapter().getCount(), false);
        //灰色
        if (App.getInstance().getIsGrayColor() == 1) {
            viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }

    }


    /**
     * Opens the target page for a column button. Type "app" routes by target name. Any other
     * non-empty type with a non-empty target opens a web page. All exceptions are caught and the
     * click does nothing.
     */
    private void startIntent(ColumBean columBean, String smallId) {
        try {
            if (columBean.getType().equals("app")) {
                // With no target, the button name is used both as the service name and as the page
                // key. A non-empty smallId takes precedence over the button id.
                if (columBean.getTarget() == null) {
                    UiNavigateUtil.getServiceNameIntent(activity, columBean.getBtnName()
                            , StringUtils.isEmpty(smallId) ? columBean.getId() : smallId
                            , columBean.getBtnName(), columId, "", "");
                } else {

                    if (columBean.getTarget().equals("content_detail")) {
                        String json = "";
                        // paramData is untyped, so each branch serializes it to JSON and parses it
                        // into the type that target needs. Null paramData leaves json empty and
                        // nothing opens.
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            Rows temp = new Gson().fromJson(json, new TypeToken<Rows>() {
                            }.getType());
                            // The detail page gets this adapter's model flag.
                            temp.setModel(model);
                            UiNavigateUtil.startDetailActivity((FragmentActivity) activity, temp, "");
                        }

                    } else if (columBean.getTarget().equals("tag_page")) {
                        String json = "";
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            TagEntity.TagBean bean = new Gson().fromJson(json, new TypeToken<TagEntity.TagBean>() {
                            }.getType());
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", bean.getColumnId());
                            intent.putExtra("title", bean.getRemarks());
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("isTagToColumn", bean.getIsTagToColumn());
                            activity.startActivity(intent);
                        }

                    } else if (columBean.getTarget().equals("column_page")) {
                        String json = "";
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            Colum bean = new Gson().fromJson(json, new TypeToken<Colum>() {
                            }.getType());

                            // By Java precedence, + "" applies only to smallId in the else branch.
                            // An empty smallId falls back to the button id.
                            BaoLiaoListActivity.getInstance(activity, StringUtils.isEmpty(smallId) ? columBean.getId() : smallId + "", bean.getName(), bean.getId(), "");
                        }


                    } else if (columBean.getTarget().equals("topic_info")) {
                        String json = "";
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            Rows bean = new Gson().fromJson(json, new TypeToken<Rows>() {
                            }.getType());
                            UiNavigateUtil.startSpecialHomeActivity(activity, bean.getColumnId(), bean.getId(), bean.getTitle());
                        }
                    } else {
                        // Unknown targets are passed by name to the service lookup, unlike the
                        // null-target case, which passes the button name.
                        UiNavigateUtil.getServiceNameIntent(activity, columBean.getBtnName()
                                , StringUtils.isEmpty(smallId) ? columBean.getId() : smallId
                                , columBean.getTarget(), columId, "", "");
                    }
                }
            } else if (!StringUtils.isEmpty(columBean.getType()) &&
                    !StringUtils.isEmpty(columBean.getTarget())) {
                UiNavigateUtil.startSimpleWebActivity(activity, columBean.getBtnName(), columBean.getTarget());
            }
        } catch (Exception e) {

        }
    }

    private void smallStartIntent(SmallServiceEntity.SmallEntiry smallEntiry) {
        // When no activity was set, mContext is cast to Activity. That cast requires the adapter
        // to be created with an activity context.
        if (activity != null) {
            SmallIntentUtils.smallStartIntent(activity, tabId, smallEntiry);
        } else {
            SmallIntentUtils.smallStartIntent((Activity) mContext, tabId, smallEntiry);
        }
    }

    /**
     * Asks the server whether the logged-in user is blacklisted. A "data" value of "1" shows the
     * appeal popup; any other value continues to the page. Empty data, parse errors and request
     * failures do nothing.
     */
    private void findBlack(View anchor, ColumBean columBean, String smallId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        String dataStr = jsonObject.getString("data");
                        if (!StringUtils.isEmpty(dataStr) && "1".equals(dataStr)) {
                            showPop(anchor);
                        } else {
                            startIntent(columBean, smallId);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String message) {

            }
        };

        HashMap<String, String> map1 = new HashMap<>();
        // The check is keyed by the business user id from the login store.
        map1.put("koUserId", LoginKeyUtil.getBizUserId());
        httpProxy.findUserBlack(map1, responsStringData);

    }

    private void showPop(View anchor) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_user_black, null);
        // The popup is full screen and focusable, so it takes touches and back presses until
        // dismissed.
        final PopupWindow popMenu = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popMenu.setContentView(popView);
        View view = popView.findViewById(R.id.close_view);
        ImageView imgClose = popView.findViewById(R.id.img_close);
        TextView tvClose = popView.findViewById(R.id.tv_close);
        TextView tvOK = popView.findViewById(R.id.tv_ok);
        TextView tvMsg = popView.findViewById(R.id.tv_msg);
        tvMsg.setText(activity.getResources().getString(R.string.wenzheng_black));
        tvOK.setText("申诉");
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appeal page is started before the popup is dismissed. Both close controls
                // only dismiss it.
                AppealAddActivity.getInstance(activity);
                popMenu.dismiss();
            }
        });
        // anchor is used only for its window token. The full-screen popup is placed at the bottom
        // with no offset.
        popMenu.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
    
    /**
     * Binds the tip-off header item. It covers the banner, the notice button, up to three service
     * buttons and the login prompt. Each view's visibility is set on every bind, both shown and
     * hidden, because recycled holders keep the state of their earlier item.
     */
    private void fillItemBaoLiao(BaseViewHolder helper, final Rows item){
        final Banner banner = helper.getView(R.id.banner);
        final TextView tv_ranking = helper.getView(R.id.tv_ranking);
        final CircleImageView icon_head = helper.getView(R.id.icon_head);
        final TextView txt_name = helper.getView(R.id.txt_name);
        final TextView txt_xuzhi = helper.getView(R.id.txt_xuzhi);
        final LinearLayout ll_username = helper.getView(R.id.ll_username);
        final LinearLayout ll_user_head = helper.getView(R.id.ll_user_head);
        final LinearLayout ll_blheader = helper.getView(R.id.ll_blheader);
        final LinearLayout ll_one = helper.getView(R.id.ll_one);
        final LinearLayout ll_two = helper.getView(R.id.ll_two);
        final LinearLayout ll_three = helper.getView(R.id.ll_three);
        final LinearLayout ll_serviceBtn = helper.getView(R.id.ll_serviceBtn);
        final ImageView img_one = helper.getView(R.id.img_one);
        final ImageView img_two = helper.getView(R.id.img_two);
        final ImageView img_three = helper.getView(R.id.img_three);
        final TextView tv_one = helper.getView(R.id.tv_one);
        final TextView tv_two = helper.getView(R.id.tv_two);
        final TextView tv_three = helper.getView(R.id.tv_three);
        final View view_two = helper.getView(R.id.view_two);
        final View view_three = helper.getView(R.id.view_three);
        // Reset first. It becomes visible again only when infoButton has entries.
        txt_xuzhi.setVisibility(View.GONE);
        //地区为23时隐藏用户头像
        if("23".equals(HttpRequest.getAreaId())){
            ll_user_head.setVisibility(View.GONE);
        }else{
            ll_user_head.setVisibility(View.VISIBLE);
        }
        /*判断是否显示广告条*/
        final List<ColumBean> bannerBean = item.getBanner();
        if(bannerBean!=null&&bannerBean.size()>0){
            final List<String> listImage = new ArrayList<>();
            final ArrayList<String> listTitle = new ArrayList<>();
            // Titles stay empty. Only images are shown, paired with a circle indicator.
            for(int i=0;i<bannerBean.size();i++){
                listImage.add(bannerBean.get(i).getImgUrl());
            }
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(listImage);
            banner.setBannerTitles(listTitle);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.start();
            banner.setVisibility(View.VISIBLE);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes bannerBean directly, so the images list must stay in the
                    // same order as bannerBean.
                    startIntent(bannerBean.get(position),item.getSmallProgramId());
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else{
            banner.setVisibility(View.GONE);
        }
        /*查看满意度排行*/
        tv_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SatisfactionListActivity.getInstance(activity);
            }
        });
        /*显示需知按钮*/
        final List<ColumBean> infoBean = item.getInfoButton();
        if(infoBean!=null&&infoBean.size()>0){
            txt_xuzhi.setVisibility(View.VISIBLE);
            txt_xuzhi.setText(infoBean.get(0).getBtnName());
            txt_xuzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first info button is used. Matching "我的问答" or "我的发稿" in either
                    // target or name opens the user's own Q&A page instead of the notice page.
                    if(!"我的问答".equals(infoBean.get(0).getTarget())
                            &&!"我的问答".equals(infoBean.get(0).getBtnName())
                            &&!"我的发稿".equals(infoBean.get(0).getTarget())
                            &&!"我的发稿".equals(infoBean.get(0).getBtnName())){
                        UiNavigateUtil.starWenZhengXuZhiActivity(activity,infoBean.get(0).getRemarks(),infoBean.get(0).getBtnName());
                    }else{
                        MineQuestionActivity.getInstance(mContext);
                    }
                }
            });
        }else{
            txt_xuzhi.setVisibility(View.GONE);
        }
        /*判断是否显示服务按钮*/
        final List<ColumBean> serviceBean = item.getServiceButton();
        if(serviceBean!=null&&serviceBean.size()>0){
            ll_serviceBtn.setVisibility(View.VISIBLE);
            ll_username.setVisibility(View.VISIBLE);
            // The three size checks run one after another, so the later ones override the divider
            // visibility. With a size of 2, view_two is shown and view_three is hidden. Any
            // entries past the third are ignored.
            if(serviceBean.size()>=1){
                ll_one.setVisibility(View.VISIBLE);
                GlideUtil.with(serviceBean.get(0).getImgUrl(),img_one);
                tv_one.setText(serviceBean.get(0).getBtnName());
                view_two.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!LoginKeyUtil.isLogin()){
                            UiNavigateUtil.startUserCenterActivity(activity);
                        }else{
                            // Only the first button, when its target is "我要问政" and the center id
                            // is 4, goes through findBlack before navigating.
                            if("我要问政".equals(serviceBean.get(0).getTarget()) && "4".equals(HttpRequest.getCenterId())){
                                findBlack(ll_one,serviceBean.get(0),item.getSmallProgramId());
                            }else{
                                startIntent(serviceBean.get(0),item.getSmallProgramId());
                            }
                        }
                    }
                });
            }
            if(serviceBean.size()>=2){
                ll_two.setVisibility(View.VISIBLE);
                GlideUtil.with(serviceBean.get(1).getImgUrl(),img_two);
                tv_two.setText(serviceBean.get(1).getBtnName());
                view_two.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.GONE);
                ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!LoginKeyUtil.isLogin()){
                            UiNavigateUtil.startUserCenterActivity(activity);
                        }else{
                            startIntent(serviceBean.get(1),item.getSmallProgramId());
                        }
                    }
                });
            }
            if(serviceBean.size()>=3){
                ll_three.setVisibility(View.VISIBLE);
                GlideUtil.with(serviceBean.get(2).getImgUrl(),img_three);
                tv_three.setText(serviceBean.get(2).getBtnName());
                view_two.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.VISIBLE);
                ll_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!LoginKeyUtil.isLogin()){
                            UiNavigateUtil.startUserCenterActivity(activity);
                        }else{
                            startIntent(serviceBean.get(2),item.getSmallProgramId());
                        }
                    }
                });
            }
        }else{
            ll_serviceBtn.setVisibility(View.GONE);
            ll_username.setVisibility(View.GONE);
        }
        //判断是否显示头像，用户名的显示
        if(LoginKeyUtil.isLogin()){
            GlideUtil.with(LoginKeyUtil.getUserPhoto(),icon_head);
            icon_head.setVisibility(View.VISIBLE);
            // The cast assumes txt_name's parent is a LinearLayout. The margins are in pixels: 10
            // when logged in, and -30 when logged out to fill the space left by the invisible
            // avatar.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_name.getLayoutParams();
            params.setMargins(10,0, 0, 0);
            txt_name.setLayoutParams(params);
            // Stored names may be the literal string "null", so it is treated as empty.
            if(TextUtils.isEmpty(LoginKeyUtil.getUserName())||"null".equals(LoginKeyUtil.getUserName())){
                txt_name.setText("");
            }else{
                txt_name.setText(LoginKeyUtil.getUserName());
            }
        }else{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_name.getLayoutParams();
            params.setMargins(-30,0, 0, 0);
            txt_name.setLayoutParams(params);
            txt_name.setText("马上登陆,参与"+ item.getColumName());
            // INVISIBLE, not GONE, keeps the avatar's space so the negative margin lines up.
            icon_head.setVisibility(View.INVISIBLE);
        }
        //点击登陆跳转到登陆界面
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginKeyUtil.isLogin()){
                    UiNavigateUtil.startUserCenterActivity(activity);
                }
            }
        });
        //跳转到用户主页
        icon_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginKeyUtil.isLogin()){
                    UiNavigateUtil.startAuthorActivity(activity,LoginKeyUtil.getBizUserId(),LoginKeyUtil.getUserName());
                }
            }
        });
        //广告条和服务按钮都不显示时隐藏该布局
        if((bannerBean!=null&&bannerBean.size()!=0) || (serviceBean!=null&&serviceBean.size()!=0)){
            ll_blheader.setVisibility(View.VISIBLE);
        }else{
            ll_blheader.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a video post. The repost header, the repost list, the main post text, the counters and
     * the player setup all happen here.
     */
    private void fillItemPlayer(BaseViewHolder holder, final Rows bean) {
        // The pixel value is passed to the HTML as a CSS px size, e.g. "28px".
        int textSize_fontSizeContent_new = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        /*头像*/
        CircleImageView mUserHead = holder.getView(R.id.mUserHead);
        /*用户名*/
        TextView mUserName = holder.getView(R.id.mUserName);
        /*转帖内容数据*/
        WebView mContent = holder.getView(R.id.mContent);
        /*上部的时间*/
        TextView mDate = holder.getView(R.id.mDate);
        /*主内容数据的webView*/
        WebView mContentData = holder.getView(R.id.mContentData);
        /*隐藏右侧滚动条*/
        mContent.setVerticalScrollBarEnabled(false);
        mContentData.setVerticalScrollBarEnabled(false);
        /*视频的控件*/
        uiStandardGSYVideoPlayer mVideoView = holder.getView(R.id.video_player);
        /*阅读数控件*/
        TextView reading = holder.getView(R.id.mReadNumber);
        /*分享数量*/
        TextView mShareCount = holder.getView(R.id.mFollow);
        /*评论数量*/
        TextView mComment = holder.getView(R.id.mComment);
        /*点赞数*/
        TextView mAgree = holder.getView(R.id.mAgree);
        /*更多*/
        ImageView mMore = holder.getView(R.id.mMoreView);
        /*图标V*/
        ImageView img_v = holder.getView(R.id.img_v);

        holder.addOnClickListener(R.id.mBodyInfo);
        holder.addOnClickListener(R.id.mFollow);
        holder.addOnClickListener(R.id.mComment);
        holder.addOnClickListener(R.id.mAgree);
        /*设置转发、评论、点赞的数值*/
        if(null!=bean.getContentBehavior()) {
            // A zero count shows the action label instead of the number. With a null behavior the
            // texts are left unchanged and may show a recycled item's values.
            mShareCount.setText(0 == bean.getContentBehavior().getShareCount() ? "转发" : bean.getContentBehavior().getShareCount() + "");
            mComment.setText(0 == bean.getContentBehavior().getCommentCount() ? "评论" : bean.getContentBehavior().getCommentCount() + "");
            mAgree.setText(0 == bean.getContentBehavior().getAgreeWithCount() ? "点赞" : bean.getContentBehavior().getAgreeWithCount() + "");
        }
        /*判断是否需要改变当前视频的点赞图标*/
        if(bean.getIsAgreeByMe()==1){
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else{
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
        /*判断是否显示黄v图标*/
        if(!"null".equals(bean.getIdentifyInfo()) && !StringUtils.isEmpty(bean.getIdentifyInfo())){
            img_v.setVisibility(View.VISIBLE);
        }else{
            img_v.setVisibility(View.GONE);
        }
        // The icon image is always loaded. Only the visibility depends on identifyInfo, which is
        // treated as empty when it is the text "null".
        GlideUtil.withMipmap(R.mipmap.v,img_v);
        /*阅读数*/
        if(null!=bean.getContentBehavior()) {
            reading.setText(bean.getContentBehavior().getPageViewCount() + "阅读");
        }
        // The read count is filled in but always hidden.
        reading.setVisibility(View.GONE);
        /*设置名称和头像*/
        ContentRelayEntity contentRelayEntity = bean.getContentRelay();
        // Without a repost, mUserHead, mUserName, mContent and mDate are left unchanged.
        if (null != contentRelayEntity) {//有转帖内容
            GlideUtil.with(contentRelayEntity.getHeadPic(),mUserHead);
            mUserName.setText(contentRelayEntity.getNickName());
            //设置显示本条帖子内容的WebView
            setWebView(mContent, bean, bean.getRelayUserList(),textSize_fontSizeContent_new+"px");
            if(StringUtil.isEmpty(contentRelayEntity.getCreateDate())){
                mDate.setText("");
            }else{
                mDate.setText(DateUtil.getTimestampString(contentRelayEntity.getCreateDate())+" ");//页面显示日期
            }
        }
        /*设置查看转发的列表webView数据*/
        List<RelayUserList> mRelayUserLists = bean.getRelayUserList();
        if(mRelayUserLists!=null&&mRelayUserLists.size()>0){
            List<EditPicUtil.Entity> entityList = new ArrayList<>();
            for(int j=0;j<mRelayUserLists.size();j++){
                String authorName = mRelayUserLists.get(j).getNickName();//创建用户
                String authorId = mRelayUserLists.get(j).getId();//创建用户ID
                String reContent = mRelayUserLists.get(j).getRelayComment();//转发评论
                String imgUrl = mRelayUserLists.get(j).getRelayFilePath();
                entityList.add(new EditPicUtil.Entity(authorName,authorId,imgUrl,reContent));
            }
            // The relay list gets its own click handlers, registered before the main post's
            // handlers.
            EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {

                @Override
                public void clickWatch(String imgUrl) {
                    WatchPicActivity.getInstance(activity,imgUrl);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                @Override
                public void clickUser(String authorId,String authorName) {
                    UiNavigateUtil.startAuthorActivity(activity,authorId,authorName);
                }
            });
        }
        /*获取主帖的内容设置*/
        List<EditPicUtil.Entity> entityList = new ArrayList<>();
        // The + "" turns null into "null" for the author, the id and the title passed to
        // EditPicUtil.
        String mCreateUser = bean.getCreateUser() + "";//创建用户
        String createById = bean.getCreateById() + "";//创建用户ID
        String title = bean.getTitle()+"";//标题
        setWebView(mContentData, bean,textSize_fontSizeContent_new+"px");
        entityList.add(new EditPicUtil.Entity(mCreateUser,createById,"",title));
        EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {
            @Override
            public void clickWatch(String imgUrl) {
                WatchPicActivity.getInstance(activity,imgUrl);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String authorId,String authorName) {
                UiNavigateUtil.startAuthorActivity(activity,authorId,authorName);
            }
        });
        //设置视频时长
        setTimeLen(mVideoView,bean.getTimeLen() + "");
        //隐藏返回键
        mVideoView.getBackButton().setVisibility(View.GONE);
        //人气设置
        if(null!=bean.getContentBehavior()) {
            mVideoView.setPlayCounts(CountUtil.judge(bean.getContentBehavior().getPageViewCount()) + "人气");
        }else{
            mVideoView.setPlayCounts("");
        }
        //增加封面
        if (!TextUtils.isEmpty(bean.getVideoCover())) {
            mVideoView.loadCoverImage(bean.getVideoCover());
        }
        //设置播放地址
        String videoUrl = bean.getTitleFilePath();
        // setUp is skipped for an empty URL, but setSwitchUrl still receives it, possibly null.
        if (!TextUtils.isEmpty(videoUrl)) {
            mVideoView.setUp(videoUrl, true, "");
        }
        mVideoView.setSwitchUrl(videoUrl);//设置清晰度地址
        mVideoView.setSwitchCache(true);//设置清晰度切换是否要缓存视频
        mVideoView.getFullscreenButton().setVisibility(View.GONE);//隐藏全屏按钮
        mVideoView.setLooping(true);//设置是否要循环
    }

    /**
     * Renders the repost body. The HTML comes from BottomeUtil together with the relay user list,
     * and the same "androidIntent" bridge is exposed.
     */
    private void setWebView(WebView myWeb,Rows bean,List<RelayUserList> relayUserLists,String fontSizeContent) {
        //设置WebView属性
        WebViewSettingUtil.WebViewSetting(activity,myWeb);
        myWeb.setVerticalScrollBarEnabled(false);
        // Must stay after WebViewSettingUtil.WebViewSetting, so a shared setting there cannot
        // override it.
        myWeb.getSettings().setSavePassword(false);//不提示用户保存密码
        myWeb.setBackgroundColor(activity.getResources().getColor(R.color.item_white));//背景颜色
        myWeb.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        String  webViewTexthtml = BottomeUtil.getHtml(bean,relayUserLists, activity.getResources().getString(R.string.webview_txt_color), activity.getResources().getString(R.string.webview_color),fontSizeContent);
        Log.i("html",webViewTexthtml);
        // A null base URL with inline HTML, so relative links in the content have no origin to
        // resolve against.
        myWeb.loadDataWithBaseURL(null,webViewTexthtml, "text/html", "utf-8", null);
    }

    private void setWebView(WebView mContentData,Rows bean,String fontSizeContent) {
        WebViewSettingUtil.WebViewSetting(activity,mContentData);
        mContentData.getSettings().setSavePassword(false);//不提示用户保存密码
        mContentData.setBackgroundColor(activity.getResources().getColor(R.color.item_white));//背景颜色
        // The bridge name "androidIntent" must match the name the generated onclick calls. This
        // adapter is passed as the ScanInterface callback.
        mContentData.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        String mCreateUser = (StringUtils.isEmpty(bean.getCreateUser()))?"未知":bean.getCreateUser();//创建用户
        String createById = bean.getCreateById() + "";//创建用户ID
        String title = "";//标题
        // Titles over 30 chars are cut to their first 30 and get "..." appended, so 35 chars
        // becomes 33. substring counts UTF-16 units, so a surrogate pair that straddles index 30
        // can be split.
        if(!StringUtils.isEmpty(bean.getTitle()) && bean.getTitle().length()>30){
            title = bean.getTitle().substring(0,30).toString()+"...";
        }else{
            title = bean.getTitle()+"";
        }

        StringBuilder header = new StringBuilder();
        header.append("<html><body>");
        header.append(
                "<style type='text/css'>img {max-width: 100% !important; max-height:auto !important;}"
                        + "body{color:"+ activity.getResources().getString(R.string.webview_txt_color) +";font-size:"
                        + fontSizeContent +" !important;"
                        + "color:"+ activity.getResources().getString(R.string.webview_color) +"!important;"
                        + "word-wrap:break-word;font-family:Arial}"
                        + "video::-webkit-media-controls-enclosure {overflow:hidden;}"
                        + "video::-webkit-media-controls-panel {width: calc(100% + 32px);}"
                        + "video{max-width: 100%;}"
                        + "audio{clear:both;display:block;margin:auto;max-width: 100%;}"
                + "a{color:#406599}</style>"
        );
        header.append("<p>");
        // The id and the visible name go through htmlEncode only, but both onclick arguments use
        // jsStringInAttribute. A name with a quote or newline would otherwise break out of the
        // JavaScript call that reaches the androidIntent bridge. Keep both encodings if the markup
        // changes.
        header.append("<a id='").append(TextUtils.htmlEncode(createById)).append("' onclick=\"androidIntent.intentAuthorInfo('").append(jsStringInAttribute(createById)).append("','")
                .append(jsStringInAttribute(mCreateUser)).append("')\">").append(TextUtils.htmlEncode("@"+mCreateUser)).append("</a>:").append(TextUtils.htmlEncode(title));
        header.append("</p>");
        header.append("</body></html>");
        String webViewTexthtml = header.toString();
        Log.i("html",webViewTexthtml);
        mContentData.loadDataWithBaseURL(null,webViewTexthtml, "text/html", "utf-8", null);
    }

    /**
     * Escapes a value twice, for a JavaScript string literal inside a single-quoted JS call, and
     * then for an HTML attribute in double quotes. Backslash must be doubled first, or the
     * backslashes added for quotes and newlines would be doubled again. Example: O'Neil becomes
     * O\'Neil for JS, then O\&#39;Neil in the attribute. The browser undoes the HTML layer before
     * running the script, so the JS sees the escaped quote. Passing null throws, which is why
     * callers build the string with + "".
     */
    private static String jsStringInAttribute(String value) {
        String js = value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        return TextUtils.htmlEncode(js);
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setClickListener(OnMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }
//关注

    private void fillItemFollow(BaseViewHolder helper, Rows article) {
        int ureItem = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        // Turns the pixel size into a CSS length for the web views, e.g. a dimension of 14 becomes
        // "14px".
        String remtxt = ureItem + "px";
        // 初始化控件
        CircleImageView mUserHead = helper.getView(R.id.mUserHead);
        TextView mUserName = helper.getView(R.id.mUserName);
        WebView mContent = helper.getView(R.id.mContent);
        mContent.setVerticalScrollBarEnabled(false);//有无滚动条
        TextView mDate = helper.getView(R.id.mDate);
        WebView mContentData = helper.getView(R.id.mContentData);
        mContentData.setVerticalScrollBarEnabled(false);//有无滚动条
        // Settings are applied before setWebView loads any content, so the page renders with them.
        WebViewSettingUtil.WebViewSetting(activity, mContentData);
        // Sets a white background so the web view matches the list item.
        mContentData.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        // Exposes a WebViewIntent to page script under the name "androidIntent". This adapter is
        // passed as its ScanInterface callback.
        mContentData.addJavascriptInterface(new WebViewIntent(activity, this, ""), "androidIntent");
        ImageView mImageView = helper.getView(R.id.mImageView);
        TextView mReadNumber = helper.getView(R.id.mReadNumber);
        TextView mFollow = helper.getView(R.id.mFollow);
        TextView mComment = helper.getView(R.id.mComment);
        TextView mAgree = helper.getView(R.id.mAgree);
        ImageView mMoreView = helper.getView(R.id.mMoreView);
        ImageView img_v = helper.getView(R.id.img_v);
        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.mBodyInfo);
        helper.addOnClickListener(R.id.mFollow);
        helper.addOnClickListener(R.id.mComment);
        helper.addOnClickListener(R.id.mAgree);
        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            // A zero count shows the label instead of "0": 0 shares shows "转发", 12 shares shows
            // "12". When getContentBehavior() is null, none of the three texts is set.
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            mFollow.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            mComment.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            mAgree.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || StringUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        // The badge image is always loaded; the visibility set above decides whether it shows.
        GlideUtil.withMipmap(R.mipmap.v,img_v);

        //内容转发
        ContentRelayEntity contentRelay = article.getContentRelay();
        // The header shows the relay author's avatar and nickname, not the creator of the article.
        if (contentRelay != null){
            GlideUtil.with(contentRelay.getHeadPic(),mUserHead);
            mUserName.setText(contentRelay.getNickName());

            String readnum = article.getContentBehavior().getPageViewCount()+"";
            mReadNumber.setText(readnum + "阅读");

            // Picture fallback order: first title picture, then the data source icon, then the
            // launcher icon.
            if (StringUtils.isEmpty(article.getTitleFilePath())) {//没有标题图时用来源图标
                if (StringUtils.isEmpty(article.getDataSourceIcon())) {
                    GlideUtil.withGroup(R.mipmap.ic_launcher,mImageView);
                } else {
                    GlideUtil.with(article.getDataSourceIcon(),mImageView);
                }
            } else {
                String mylist = article.getTitleFilePath();
                if (!TextUtils.isEmpty(mylist)) {
                    // Title pictures are a comma-separated list and only the first is shown:
                    // "a.jpg,b.jpg" loads a.jpg. A value made only of commas, such as ",", splits
                    // to length 0, which is why the length check is needed.
                    String[] arrStr = mylist.split(",");
                    if (arrStr.length > 0) {
                        String urlpic = UriUtil.checkUri(arrStr[0]);
                        GlideUtil.with(urlpic,mImageView);
                    }
                }
            }
        }
        if (contentRelay != null){
            //展示转发内容
            setWebView(mContent,article,article.getRelayUserList(),remtxt);

            // An empty date clears the text so a reused holder does not keep the previous item's
            // date.
            if (StringUtil.isEmpty(contentRelay.getCreateDate())) {
                mDate.setText("");
            } else {
                mDate.setText(DateUtil.getTimestampString(contentRelay.getCreateDate())+" ");
            }
        }

        // Builds one Entity per relay user (name, id, picture, comment) so each one's name and
        // picture can be tapped.
        List<RelayUserList> relayUserList = article.getRelayUserList();
        if (relayUserList != null && relayUserList.size() > 0){
            List<Entity> imgAndTxt = new ArrayList<Entity>();
            for (int i = 0; i < relayUserList.size(); i++) {
                String name = relayUserList.get(i).getNickName();
                String userId = relayUserList.get(i).getId();
                String imgTxt = relayUserList.get(i).getRelayComment();
                String imgUrl = relayUserList.get(i).getRelayFilePath();
                imgAndTxt.add(new Entity(name , userId , imgUrl , imgTxt));
            }

            //点击事件
            EditPicUtil.clickWatchEdit(activity, imgAndTxt, new EditPicUtil.ClickWatchPic() {
                @Override
                public void clickWatch(String imgUrl) {
                    WatchPicActivity.getInstance(activity, imgUrl);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                @Override
                public void clickUser(String user , String id) {
                    //点击名称回调
                    UiNavigateUtil.startAuthorActivity(activity,user,id);

                }
            });
        }

        List<Entity> imgAndTxt = new ArrayList<Entity>();
        // Concatenating with "" turns a null getter result into the text "null" rather than null.
        String name = "" + article.getCreateUser();
        String userId = "" + article.getCreateById();
        String imgTxt = "" + article.getTitle();
        // The creator entry has no picture, only the title text.
        String imgUrl = "";
        // This overload renders the original content without a relay user list.
        setWebView(mContentData,article,remtxt);
        imgAndTxt.add(new Entity(name , userId , imgUrl , imgTxt));

        //点击事件
        EditPicUtil.clickWatchEdit(activity, imgAndTxt, new EditPicUtil.ClickWatchPic() {
            @Override
            public void clickWatch(String imgUrl) {
                WatchPicActivity.getInstance(activity , imgUrl);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String user , String id) {
                //点击名称回调
                UiNavigateUtil.startAuthorActivity(activity, user, id);

            }
        });
    }

    /**
     * Binds an answer item (type 3010) with up to three pictures.
     */
    private void fillItem3010(BaseViewHolder helper, Rows article) {
        TextView txt_name = helper.getView(R.id.txt_name);//发布用户
        CircleImageView icon_head = helper.getView(R.id.icon_head);//用户头像
        TextView txt_date = helper.getView(R.id.txt_date);//发布时间
        TextView txt_content = helper.getView(R.id.txt_content);//问题
        TextView tv_answer = helper.getView(R.id.tv_answer);//回答
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);//转发
        TextView text_pinglun = helper.getView(R.id.text_pinglun);//评论
        TextView text_dianzan = helper.getView(R.id.text_dianzan);//点赞

        ImageView image_view1 = helper.getView(R.id.image_view1);//图1
        ImageView image_view2 = helper.getView(R.id.image_view2);//图2
        ImageView image_view3 = helper.getView(R.id.image_view3);//图3

        ImageView img_v = helper.getView(R.id.img_v);

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        // Nickname comes first and the data source is the fallback. Both may hold HTML, so they
        // are rendered with Html.fromHtml. If both are empty, the name text is not set.
        if (!StringUtils.isEmpty(article.getCreateUser())) {//用户昵称
            txt_name.setText(Html.fromHtml(article.getCreateUser()));
        } else if (!StringUtils.isEmpty(article.getDataSource())) {//如果来源不为空
            txt_name.setText(Html.fromHtml(article.getDataSource()));
        }
        GlideUtil.with(article.getDataSourceIcon(),icon_head);

        //发布时间，有认证信息时一并显示
        if (!TextUtils.isEmpty(article.getIdentifyInfo()) && !"null".equals(article.getIdentifyInfo())){
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()) + " · " + article.getIdentifyInfo());
        }else {
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()));
        }

        //问题标题
        txt_content.setText("回答了:"+article.getTitle());
        //问题答案
        tv_answer.setText(article.getContent());

        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || TextUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,img_v);

        //字符串截取，根据","
        if (!TextUtils.isEmpty(article.getTitleFilePath())){
            String mylist = article.getTitleFilePath();
            String[] arrStr = mylist.split(",");
            int length = arrStr.length;
            // Pictures fill the slots in order; slots past the list length get no load call, e.g.
            // "a,b" fills only image_view1 and image_view2.
            if (length > 0){
                String urlpic = UriUtil.checkUri(arrStr[0]);
                GlideUtil.with(urlpic,image_view1);
            }
            if (length > 1){
                String urlpic = UriUtil.checkUri(arrStr[1]);
                GlideUtil.with(urlpic,image_view2);
            }
            if (length > 2){
                String urlpic = UriUtil.checkUri(arrStr[2]);
                GlideUtil.with(urlpic,image_view3);
            }
        }

        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            text_zhuanfa.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            text_pinglun.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            text_dianzan.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

    }

    /**
     * Item type 3012 only registers clicks on its two blocks; no text or picture is bound here.
     */
    private void fillItem3012(BaseViewHolder helper, Rows item){
        TextView txt1 = helper.getView(R.id.text_title1);
        TextView txt2 = helper.getView(R.id.text_title2);
        TextView text_source1 = helper.getView(R.id.text_source1);
        TextView text_source2 = helper.getView(R.id.text_source2);
        RelativeLayout rl_qaa1 = helper.getView(R.id.rl_view1);
        RelativeLayout rl_qaa2 = helper.getView(R.id.rl_view2);

        ImageView image_view1 = helper.getView(R.id.image_view1);//图1
        ImageView image_view2 = helper.getView(R.id.image_view2);//图2

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.rl_qaa1);
        helper.addOnClickListener(R.id.rl_qaa2);
    }

    /**
     * Binds an answer item (type 3011) showing only the first title picture, plus a picture count.
     */
    private void fillItem3011(BaseViewHolder helper, Rows article) {
        TextView txt_name = helper.getView(R.id.txt_name);//发布用户
        CircleImageView icon_head = helper.getView(R.id.icon_head);//用户头像
        TextView txt_date = helper.getView(R.id.txt_date);//发布时间
        TextView txt_content = helper.getView(R.id.txt_content);//问题
        TextView tv_answer = helper.getView(R.id.tv_answer);//回答
        ImageView img_answer = helper.getView(R.id.img_answer);//回答图像
        ImageView img_v = helper.getView(R.id.img_v);
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);//转发
        TextView text_pinglun = helper.getView(R.id.text_pinglun);//评论
        TextView text_dianzan = helper.getView(R.id.text_dianzan);//点赞

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (!StringUtils.isEmpty(article.getCreateUser())) {//用户昵称
            txt_name.setText(Html.fromHtml(article.getCreateUser()));
        } else if (!StringUtils.isEmpty(article.getDataSource())) {//如果来源不为空
            txt_name.setText(Html.fromHtml(article.getDataSource()));
        }
        GlideUtil.with(article.getDataSourceIcon(),icon_head);

        //发布时间，有认证信息时一并显示
        if (!TextUtils.isEmpty(article.getIdentifyInfo()) && !"null".equals(article.getIdentifyInfo())){
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()) + " · " + article.getIdentifyInfo());
        }else {
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()));
        }


        //问题标题
        txt_content.setText("回答了:"+article.getTitle());
        //问题答案
        tv_answer.setText(article.getContent());
        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || StringUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,img_v);
        //字符串截取，根据","，只显示第一张
        if (!TextUtils.isEmpty(article.getTitleFilePath())){

            String mylist = article.getTitleFilePath();
            String[] arrStr = mylist.split(",");
            int length = arrStr.length;
            if (length > 0){
                String urlpic = UriUtil.checkUri(arrStr[0]);
                GlideUtil.with(urlpic,img_answer);
            }
        }
        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            text_zhuanfa.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            text_pinglun.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            text_dianzan.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

        LinearLayout ll_num = helper.getView(R.id.ll_num);
        TextView tv_num = helper.getView(R.id.tv_num);
        // setImgNum fills the picture count row from the same article.
        setImgNum(ll_num,tv_num,article);
    }

    /**
     * Binds a text-only answer item (type 3009), with no picture views.
     */
    private void fillItem3009(BaseViewHolder helper, Rows article) {
        TextView txt_name = helper.getView(R.id.txt_name);//发布用户
        CircleImageView icon_head = helper.getView(R.id.icon_head);//用户头像
        TextView txt_date = helper.getView(R.id.txt_date);//发布时间
        TextView txt_content = helper.getView(R.id.txt_content);//问题
        TextView tv_answer = helper.getView(R.id.tv_answer);//回答
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);//转发
        TextView text_pinglun = helper.getView(R.id.text_pinglun);//评论
        TextView text_dianzan = helper.getView(R.id.text_dianzan);//点赞

        ImageView img_v = helper.getView(R.id.img_v);

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (!StringUtils.isEmpty(article.getCreateUser())) {//用户昵称
            txt_name.setText(Html.fromHtml(article.getCreateUser()));
        } else if (!StringUtils.isEmpty(article.getDataSource())) {//如果来源不为空
            txt_name.setText(Html.fromHtml(article.getDataSource()));
        }
        GlideUtil.with(article.getDataSourceIcon(),icon_head);

        //发布时间，有认证信息时一并显示
        if (!TextUtils.isEmpty(article.getIdentifyInfo()) && !"null".equals(article.getIdentifyInfo())){
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()) + " · " + article.getIdentifyInfo());
        }else {
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()));
        }
        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || StringUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,img_v);
        //问题标题
        txt_content.setText("回答了:"+article.getTitle());
        //问题答案
        tv_answer.setText(article.getContent());
        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            text_zhuanfa.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            text_pinglun.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            text_dianzan.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

    }
    
    /**
     * Binds a 3007 item: question text with the reader's font size and read colour, author line,
     * follow button, first cover image and share/comment/like counts. Child clicks are routed
     * through the adapter's child-click listener.
     */
    private void fillItem3007(BaseViewHolder holder, Rows item) {

        // The read state comes from the cache, not the item, and is copied back into the item so
        // later code sees the same flag.
        boolean isClicked = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_question = (TextView) holder.getView(R.id.tv_question);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        text_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(text_question);
        // Both branches set the colour, because recycled holders would otherwise keep the previous
        // row's gray or dark title.
        if (isClicked) {
            text_question.setTextColor(text_question.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            text_question.setTextColor(text_question.getResources().getColor(R.color.user_center_222222));
        }
        TextView fllowView = (TextView) holder.getView(R.id.fllowView);
        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        TextView tv_author_desc = (TextView) holder.getView(R.id.tv_author_desc);
        TextView text_zhuanfa = (TextView) holder.getView(R.id.text_zhuanfa);
        TextView text_pinglun = (TextView) holder.getView(R.id.text_pinglun);
        TextView text_dianzan = (TextView) holder.getView(R.id.text_dianzan);
        ImageView img_v = (ImageView) holder.getView(R.id.img_v);
        ImageView image_source = (ImageView) holder.getView(R.id.image_view);
        CircleImageView icon_head = (CircleImageView) holder.getView(R.id.icon_head);
        holder.addOnClickListener(R.id.image_share);
        holder.addOnClickListener(R.id.fllowView);
        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        setQuestionType(text_question, item);
        setQuestionType(txt_content, item);
        
        GlideUtil.with(item.getDataSourceIcon(), icon_head);
        // The literal "null" is treated like an empty value, so a missing identity shows no
        // verified badge.
        if (!StringUtils.isEmpty(item.getIdentifyInfo()) && !"null".equals(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);
        // The display name falls back from the creator to the data source. If both are empty, the
        // view keeps whatever text it already had.
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            tv_author.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            tv_author.setText(Html.fromHtml(item.getDataSource()));
        }
        tv_author_desc.setText(item.getContent());
        // Only the value 1 counts as followed; any other value shows the plain "关注" label.
        if (item.getFollowedByMe() == 1) {
            fllowView.setText("已关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            fllowView.setText("关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }
        // 作者未知或是当前用户本人时不显示关注按钮
        if (item.getCreateById() == null || item.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            // INVISIBLE keeps the button's space in the row, so the layout does not shift for the
            // user's own or anonymous posts. The searchType == 1 case below uses GONE and removes
            // the space.
            fllowView.setVisibility(View.INVISIBLE);
        } else {
            if (searchType == 1) {
                fllowView.setVisibility(View.GONE);
            } else {
                fllowView.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String images = item.getTitleFilePath();
            if (!TextUtils.isEmpty(images)) {
                // The path may hold several comma-separated images; only the first is loaded here.
                // For example, "a.jpg,b.jpg" loads "a.jpg".
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(UriUtil.checkUri(image), image_source);
                }
            }
        }

        if (item.getContentBehavior() != null) {
            // A zero count shows the action label instead of "0". For example, 0 shares reads "转发"
            // and 12 reads "12".
            text_zhuanfa.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            text_pinglun.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            text_dianzan.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }
        // Only the value 1 counts as liked and gets the red icon; any other value gets the plain
        // one.
        if (item.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
                    .getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
                    .getDrawable(R.mipmap.icon_zan), null, null, null);
        }
        // setImgNum fills the image-count badge.
        setImgNum((LinearLayout) holder.getView(R.id.ll_num), (TextView) holder.getView(R.id.tv_num), item);
    }

    /**
     * 问题及其第一条回答
     */
    private void fillItem3100(BaseViewHolder holder, Rows item) {
        // The first entry of the show list is taken as the answer. With a null or empty list
        // nothing is bound, and the holder keeps its previous contents.
        if (item.getShowList() != null && item.getShowList().size() > 0) {
            Rows newitem = item.getShowList().get(0);
            CircleImageView icon_head = (CircleImageView) holder.getView(R.id.icon_head);
            GlideUtil.with(newitem.getCreateUserPhoto(), icon_head);
            ImageView img_v = (ImageView) holder.getView(R.id.img_v);
            TextView tv_author_desc = (TextView) holder.getView(R.id.tv_author_desc);
            // An empty identity hides both the description and the badge together; here the "null"
            // string is not treated as empty.
            if (StringUtils.isEmpty(newitem.getIdentifyInfo())) {
                tv_author_desc.setVisibility(View.GONE);
                img_v.setVisibility(View.GONE);
            } else {
                tv_author_desc.setVisibility(View.VISIBLE);
                tv_author_desc.setText(newitem.getIdentifyInfo());
                img_v.setVisibility(View.VISIBLE);
            }

            GlideUtil.withMipmap(R.mipmap.v, img_v);
            TextView tv_author = (TextView) holder.getView(R.id.tv_author);
            //回答者
            if (!StringUtils.isEmpty(newitem.getCreateUser())) {
                tv_author.setText(Html.fromHtml(newitem.getCreateUser()));
            } else if (!StringUtils.isEmpty(newitem.getDataSource())) {
                tv_author.setText(Html.fromHtml(newitem.getDataSource()));
            }

            TextView text_question = (TextView) holder.getView(R.id.tv_question);
            if (item.getShowList() != null && item.getShowList().size() > 0) {
                // The question line shows the answer's content and falls back to the item title
                // when that content is empty.
                text_question.setText(Html.fromHtml(StringUtils.isEmpty(item.getShowList().get(0).getContent()) ? item.getTitle() : item.getShowList().get(0).getContent()));
            } else {
                text_question.setText(Html.fromHtml(item.getTitle()));
            }

            FrameLayout image_layout = (FrameLayout) holder.getView(R.id.image_layout);
            ImageView image_source = (ImageView) holder.getView(R.id.image_view);
            // The container and the image are toggled together so that an item without images
            // collapses fully.
            if (TextUtils.isEmpty(item.getTitleFilePath())) {
                image_layout.setVisibility(View.GONE);
                image_source.setVisibility(View.GONE);
            } else {
                image_layout.setVisibility(View.VISIBLE);
                image_source.setVisibility(View.VISIBLE);
                String images = item.getTitleFilePath();
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(UriUtil.checkUri(image), image_source);
                }
            }
            setImgNum((LinearLayout) holder.getView(R.id.ll_num), (TextView) holder.getView(R.id.tv_num), item);
            TextView text_title = (TextView) holder.getView(R.id.text_title);
            if (!StringUtils.isEmpty(item.getTitle())) {
                text_title.setText(Html.fromHtml(item.getTitle()));
            } else {
                text_title.setText("");
            }
            TextView text_source = (TextView) holder.getView(R.id.text_source);
            if (!StringUtils.isEmpty(item.getCreateUser())) {
                text_source.setText(Html.fromHtml(item.getCreateUser()));
            } else if (!StringUtils.isEmpty(item.getDataSource())) {
                text_source.setText(Html.fromHtml(item.getDataSource()));
            }
            TextView tagtxt = (TextView) holder.getView(R.id.text_tag);
            // The answer count is shown as given, including "0人回答".
            tagtxt.setText(item.getSubContentCount() + "人回答");
            TextView tv_time = (TextView) holder.getView(R.id.text_time);
            tv_time.setText(DateUtil.getTimestampString(item.getPublishTime()));
            // The delete button is registered only when the show list is non-empty, because this
            // whole body is skipped otherwise.
            holder.addOnClickListener(R.id.image_delete);
        }
    }

    /**
     * 3004图文混排
     */
    private void fillItem3004(BaseViewHolder helper, Rows item) {

        // The read state is mirrored into the item, and both branches set the colour so recycled
        // rows stay correct.
        boolean isClicked = CacheManager.getInstance().isDetailRead(item.getId());//是否已读
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(text_title);
        if (isClicked) {
            text_title.setTextColor(text_title.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            text_title.setTextColor(text_title.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout rl_view = (RelativeLayout) helper.getView(R.id.rl_view);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        RelativeLayout relativeLayout_ = (RelativeLayout) helper.getView(R.id.relativeLayout_);
        TextView text_source = (TextView) helper.getView(R.id.text_source);
        TextView text_source_ = (TextView) helper.getView(R.id.text_source_);
        ImageView image_source = (ImageView) helper.getView(R.id.image_view);
        CircleImageView image_view_source = (CircleImageView) helper.getView(R.id.image_source);

        Logger.i(TAG, item.toString());
        setQuestionType(text_title, item);
        // 标题占满三行时信息行放在另一处布局
        int lineCount = text_title.getLineCount();
        Logger.e("lineCount", "-----lineCount222------" + lineCount);
        relativeLayout.setVisibility(lineCount == 3 ? View.VISIBLE : View.GONE);
        relativeLayout_.setVisibility(lineCount == 3 ? View.GONE : View.VISIBLE);
        image_view_source.setVisibility(View.GONE);
        // The info text goes into whichever source view belongs to the layout made visible above.
        AnswerNum(lineCount == 3 ? text_source : text_source_, item);
        // Both the image and its container are hidden when there is no cover path, so the title
        // can take the full width.
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            image_source.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
        } else {
            image_source.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.VISIBLE);
            String images = item.getTitleFilePath();
            if (!TextUtils.isEmpty(images)) {
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(UriUtil.checkUri(image), image_source);
                }
            }

        }
        setImgNum((LinearLayout) helper.getView(R.id.ll_num), (TextView) helper.getView(R.id.tv_num), item);
    }

    /**
     * 3108 单图回答
     */
    private void fillItem3108(BaseViewHolder helper, Rows item) {
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView tv_reply = (TextView) helper.getView(R.id.tv_reply);
        ImageView image_view = (ImageView) helper.getView(R.id.image_view);

        // Answer cards show the parent question as the title and prefix the answer with "答：".
        text_title.setText(item.getParentTitle());
        text_content.setText("答：" + item.getContent());

        if (StringUtils.isEmpty(item.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String images = item.getTitleFilePath();
            if (!StringUtils.isEmpty(images)) {
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    // The raw path is passed here without UriUtil.checkUri, unlike the 3004, 3007
                    // and 3008 cards.
                    GlideUtil.with(image,  image_view);
                }
            }
        }
        AnswerNum(tv_reply, item);
    }

    /**
     * 3110 三图回答
     */
    private void fillItem3110(BaseViewHolder helper, Rows item) {
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView tv_reply = (TextView) helper.getView(R.id.tv_reply);
        LinearLayout ll_img = (LinearLayout) helper.getView(R.id.ll_img);
        ImageView image_view1 = (ImageView) helper.getView(R.id.image_view1);
        ImageView image_view2 = (ImageView) helper.getView(R.id.image_view2);
        ImageView image_view3 = (ImageView) helper.getView(R.id.image_view3);

        text_title.setText(item.getParentTitle());
        text_content.setText("答：" + item.getContent());

        if (StringUtils.isEmpty(item.getTitleFilePath())) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            String images = item.getTitleFilePath();
            if (!StringUtils.isEmpty(images)) {
                String[] allImages = images.split(",");
                // Up to three comma-separated images fill the three slots in order. With fewer
                // images, the extra slots are not reloaded; for example, "a,b" fills only slots 1
                // and 2.
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(image, image_view1);
                }
                if (allImages.length > 1) {
                    String image = allImages[1];
                    GlideUtil.with(image, image_view2);
                }
                if (allImages.length > 2) {
                    String image = allImages[2];
                    GlideUtil.with(image,  image_view3);
                }
            }
        }

        AnswerNum(tv_reply, item);
    }

    /**
     * 3111 视频
     */
    private void fillItem3111(BaseViewHolder helper, Rows item) {
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView text_source = (TextView) helper.getView(R.id.text_source);
        TextView text_times = (TextView) helper.getView(R.id.text_times);
        ImageView image_video_bg = (ImageView) helper.getView(R.id.image_video_bg);

        text_title.setText(item.getParentTitle());
        text_content.setText("答：" + item.getContent());

        if (StringUtils.isEmpty(item.getVideoCover())) {
            image_video_bg.setVisibility(View.GONE);
        } else {
            image_video_bg.setVisibility(View.VISIBLE);
            String images = item.getVideoCover();
            if (!StringUtils.isEmpty(images)) {
                // The video cover may be a comma list; only its first entry is used.
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(image, image_video_bg);
                }
            }
        }

        AnswerNum(text_source, item);
        // The duration is passed as its string form. A timeLen of 95, for example, is passed as
        // "95".
        setTimeLen(text_times, item.getTimeLen() + "");
    }

    /**
     * 3008 提问
     */
    private void fillItem3008(BaseViewHolder helper, Rows item) {


        TextView txt_name = (TextView) helper.getView(R.id.txt_name);
        CircleImageView icon_head = (CircleImageView) helper.getView(R.id.icon_head);
        TextView txt_date = (TextView) helper.getView(R.id.txt_date);
        TextView tv_question = (TextView) helper.getView(R.id.tv_question);
        ImageView img_question = (ImageView) helper.getView(R.id.img_question);
        RelativeLayout rl_answer = (RelativeLayout)helper.getView(R.id.rl_answer);
        helper.addOnClickListener(R.id.rl_answer);
        //是否为v
        ImageView img_v = (ImageView) helper.getView(R.id.img_v);
        // The name falls back from the creator to the data source, the same way as the other
        // cards.
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            txt_name.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            txt_name.setText(Html.fromHtml(item.getDataSource()));
        }

        GlideUtil.with(item.getDataSourceIcon(), icon_head);

        // The identity is appended after the date only when it is neither empty nor the literal
        // "null". For example, the result reads "<date> · <identity>".
        if (TextUtils.isEmpty(item.getIdentifyInfo()) || "null".equals(item.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()));
        } else {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()) + " · " + item.getIdentifyInfo());

        }
        if (!"null".equals(item.getIdentifyInfo())&&!StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        //问题
        tv_question.setText( item.getTitle());
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String imaglocation = item.getTitleFilePath();
            String[] temp = imaglocation.split(",");
            // The question image is made visible only after a first entry exists. With an empty
            // path it is hidden.
            if (temp.length > 0) {
                img_question.setVisibility(View.VISIBLE);
                GlideUtil.with(UriUtil.checkUri(temp[0]), img_question);
            }
        } else {
            img_question.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a single info line: creator, one headline count, answer count and publish time,
     * separated by four spaces and rendered as HTML.
     */
    private void AnswerNum(TextView txt_answer_num, Rows item) {
        String info = "";
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            info = item.getCreateUser() + "    ";
        }
        if(item.getContentBehavior()!=null){
            // Only one count is shown, by priority: comments at 100 or more, otherwise likes at
            // 1000 or more, otherwise views above 0. For example, 150 comments with 5000 likes
            // shows only the comments.
            if (item.getContentBehavior().getCommentCount() >= 100) {
                info = info + CountUtil.judge(item.getContentBehavior().getCommentCount()) + "评论";
            } else if (item.getContentBehavior().getAgreeWithCount() >= 1000) {
                info = info + CountUtil.judge(item.getContentBehavior().getAgreeWithCount()) + "点赞";
            } else if (item.getContentBehavior().getPageViewCount()>0) {
                info = info + CountUtil.judge(item.getContentBehavior().getPageViewCount()) + "浏览";
            }
        }
        // The answer count is added only when it is positive, unlike the 3100 tag, which always
        // shows it.
        if (item.getSubContentCount() > 0)
            info = info + "    " + item.getSubContentCount() + "人回答";
        info = info + "    " + DateUtil.getTimestampString(item.getPublishTime());

        // 超过dayNum天或按月显示的时间不展示
        if (DateUtil.getTimestampString(item.getPublishTime()).contains("天前")) {
            String time = DateUtil.getTimestampString(item.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(time)) {
                // The digits before "天前" are parsed as a number and compared with dayNum. For
                // example, "7天前" gives 7 > 3, so the time is removed.
                if (Integer.parseInt(time) > dayNum) {
                    info = info.replace(DateUtil.getTimestampString(item.getPublishTime()), "");
                }
            }
        } else if (DateUtil.getTimestampString(item.getPublishTime()).contains("月")) {
            info = info.replace(DateUtil.getTimestampString(item.getPublishTime()), "");
        }
        Logger.e("AnswerNum", "-------info-------" + info);
        // Html.fromHtml interprets markup in the creator name as well as in the rest of the line.
        txt_answer_num.setText(Html.fromHtml(info));
    }

    /**
     * Binds a question item with the author header, up to three title images and the reply count.
     */
    private void fillItem3003(BaseViewHolder holder, final Rows rows) {
        // Read state is taken from the cache on each bind and written back into the row, so the
        // gray title color and the row flag stay in sync.
        boolean detailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        int textSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = holder.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        FontsUtil.replaceSingleFont(textTitle);
        if (detailRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        CircleImageView imgView = holder.getView(R.id.img_view);
        ImageView imgV = holder.getView(R.id.img_v);
        TextView tvAutor = holder.getView(R.id.tv_author);
        TextView authorDesc = holder.getView(R.id.tv_author_desc);

        GlideUtil.with(rows.getDataSourceIcon(), imgView);
        // The verified badge is hidden when the identify info is empty or the literal text "null"
        // sent by the server.
        if (StringUtils.isEmpty(rows.getIdentifyInfo()) || "null".equals(rows.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        // Author name falls back to the data source; when both are empty the previous text of the
        // recycled view remains.
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            tvAutor.setText(Html.fromHtml(rows.getCreateUser()));
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            tvAutor.setText(Html.fromHtml(rows.getDataSource()));
        }
        authorDesc.setText(rows.getContent());
        setQuestionType(textTitle, rows);

        String titleFilePath = rows.getTitleFilePath();
        if (!TextUtils.isEmpty(titleFilePath)) {
            // Only the first three comma-separated paths are shown; extra paths are ignored.
            // Images are reset to the default background first so a recycled view does not show
            // old pictures while loading.
            String[] split = titleFilePath.split(",");
            int length = split.length;
            if (length != 0) {
                // A runtime failure while loading images is swallowed so one bad entry does not
                // stop the rest of the bind.
                try {
                    ImageView image3 = holder.getView(R.id.image_view3);
                    ImageView image2 = holder.getView(R.id.image_view2);
                    ImageView image = holder.getView(R.id.image_view1);
                    image.setImageResource(R.mipmap.def_bg);
                    image2.setImageResource(R.mipmap.def_bg);
                    image3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        image.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), image);
                    }
                    if (length > 1) {
                        image2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[1]), image2);
                    }
                    if (length > 2) {
                        image3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[2]), image3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        AnswerNum(holder.getView(R.id.tv_reply), rows);
    }

    /**
     * This overload wraps the title in a collapsible text that shows three lines with expand and
     * collapse labels. Only fillItem51 uses it, and symbol is not read.
     */
    private void setQuestionType(TextView textTitle, Rows rows, String symbol) {
        final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(activity).textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel("展开").lessLabel("收起").moreLabelColor(Color.BLUE).lessLabelColor(Color.RED).labelUnderLine(false)//下划线
                .expandAnimation(false).build();//动画
        String title = rows.getTitle();
        if (!StringUtils.isEmpty(title)) {
            String[] split = title.split("#");
            if (split.length > 1) {
                SubjectUtils.getSubject(activity, textTitle, title, rows.getId(), readMoreOption);
            } else {
                readMoreOption.addReadMoreTo(textTitle, Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));
            }
        }
    }

    /**
     * 在标题头部添加标识
     *
     * @param rows
     * @param textTitle
     */
    private void setQuestionType(TextView textTitle, Rows rows) {
        if (!StringUtils.isEmpty(rows.getKoExamineStatus()) && !StringUtils.isEmpty(rows.getKoExamineStatusName())) {
            // Status "5" and "6" only differ from the fallback branch in the tag background color;
            // any other non-empty status uses the orange tone.
            if ("5".equals(rows.getKoExamineStatus())) {
                // The status name is prepended to the title before HTML parsing, so it appears as
                // a tag in front of the title; when the title is null only an empty string is
                // shown.
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "" : rows.getKoExamineStatusName() + rows.getTitle()));
                int color1 = Color.rgb(113, 214, 180);
                // When the app is in gray mode the tag uses gray and black instead of its status
                // color.
                RoundBackgroundColorSpan forgroundSpan = App.getInstance().getIsGrayColor() == 1
                        ? new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.black), 0.8f)
                        : new RoundBackgroundColorSpan(color1, activity.getResources().getColor(R.color.white_), 0.8f);
                // The span covers the first three characters, so it assumes the status name is
                // exactly three characters long; a shorter name with a title would tint part of
                // the title, and a null title makes the text empty, so setSpan would then fail
                // with an out-of-range error.
                spannableString.setSpan(forgroundSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            } else if ("6".equals(rows.getKoExamineStatus())) {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "" : rows.getKoExamineStatusName() + rows.getTitle()));
                int color1 = Color.rgb(105, 168, 210);
                RoundBackgroundColorSpan forgroundSpan = App.getInstance().getIsGrayColor() == 1
                        ? new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.black), 0.8f)
                        : new RoundBackgroundColorSpan(color1, activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(forgroundSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "" : rows.getKoExamineStatusName() + rows.getTitle()));
                int color1 = Color.rgb(253, 143, 119);
                RoundBackgroundColorSpan forgroundSpan = App.getInstance().getIsGrayColor() == 1
                        ? new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.black), 0.8f)
                        : new RoundBackgroundColorSpan(color1, activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(forgroundSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            }
        } else if ("10".equals(rows.getApplyChainStatus())) {
            // In gray mode the chain icon is converted to a gray bitmap before being used as the
            // span image.
            CenteredImageSpan imgSpan = App.getInstance().isGrayColor == 1 ? new CenteredImageSpan(activity, ImageUtil.getGrayBitmap(R.mipmap.icon_apply_chain_1)) : new CenteredImageSpan(activity, R.mipmap.icon_apply_chain_1);
            // A placeholder character "0" is put in front of the title so the image span can
            // replace exactly that one character at index 0.
            SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "0" : "0" + rows.getTitle()));
            spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            String title = rows.getTitle();
            // An empty title leaves whatever text the recycled view held before.
            if (!StringUtils.isEmpty(title)) {
                // A title containing "#" is handed to the subject helper, which renders the topic
                // part; otherwise it is shown as plain HTML.
                String[] split = title.split("#");
                if (split.length > 1) {
                    SubjectUtils.getSubject(activity, textTitle, title, rows.getId());
                } else {
                    textTitle.setText(Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));
                }
            }
        }
    }

    /**
     * Binds a question item that has both title images and a second image row taken from the url
     * field.
     */
    private void fillItem3001(BaseViewHolder holder, final Rows rows) {
        boolean detailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        int textSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = holder.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        FontsUtil.replaceSingleFont(textTitle);
        if (detailRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        Logger.i(TAG, rows.toString());
        setQuestionType(textTitle, rows);
        String titleFilePath = rows.getTitleFilePath();
        String listFilePath = rows.getUrl();
        if (!TextUtils.isEmpty(titleFilePath)) {
            String[] split = titleFilePath.split(",");
            int length = split.length;
            if (length != 0) {
                try {
                    ImageView image3 = holder.getView(R.id.image_view3);
                    ImageView image2 = holder.getView(R.id.image_view2);
                    ImageView image = holder.getView(R.id.image_view1);
                    image.setImageResource(R.mipmap.def_bg);
                    image2.setImageResource(R.mipmap.def_bg);
                    image3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        image.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), image);
                    }
                    if (length > 1) {
                        image2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[1]), image2);
                    }
                    if (length > 2) {
                        image3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[2]), image3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }

        ImageView listImage1 = holder.getView(R.id.img_view1);
        ImageView listImage2 = holder.getView(R.id.img_view2);
        ImageView listImage3 = holder.getView(R.id.img_view3);
        // Unlike the title images, the url images are hidden when the url is empty, so recycled
        // views do not keep old pictures.
        if (!TextUtils.isEmpty(listFilePath)) {
            String[] split = listFilePath.split(",");
            int length = split.length;
            if (length != 0) {
                try {
                    listImage1.setImageResource(R.mipmap.def_bg);
                    listImage2.setImageResource(R.mipmap.def_bg);
                    listImage3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        listImage1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), listImage1);
                    }
                    if (length > 1) {
                        listImage2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[1]), listImage2);
                    }
                    if (length > 2) {
                        listImage3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[2]), listImage3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }else{
            listImage1.setVisibility(View.GONE);
            listImage2.setVisibility(View.GONE);
            listImage3.setVisibility(View.GONE);
        }
        AnswerNum(holder.getView(R.id.tv_reply), rows);
    }

    /**
     * Binds the header card; it shows the user panel when logged in and the login prompt
     * otherwise.
     */
    private void fillItem3102(BaseViewHolder holder, final Rows rows) {
        RelativeLayout rlLogin = holder.getView(R.id.rl_login);
        RelativeLayout rlUser = holder.getView(R.id.rl_user);
        RelativeLayout dali = holder.getView(R.id.rl_dati);
        RelativeLayout tiwen = holder.getView(R.id.rl_tiwen);
        final CircleImageView imageView = holder.getView(R.id.image_source);
        final TextView tvUserName = holder.getView(R.id.tv_userName);
        final TextView readInvite = holder.getView(R.id.readInvite);
        final TextView tvLogin = holder.getView(R.id.tv_login);
        if (LoginKeyUtil.isLogin()) {
            rlLogin.setVisibility(View.GONE);
            rlUser.setVisibility(View.VISIBLE);
        String userUrl = LoginKeyUtil.getUserPhoto();
            GlideUtil.with(userUrl, imageView);
            tvUserName.setText(LoginKeyUtil.getUserName());
            // The invite marker is shown only for a logged-in user whose row is flagged.
            if (rows.isCheck()){
                readInvite.setVisibility(View.VISIBLE);
            }
            else {
                readInvite.setVisibility(View.GONE);
            }
        } else {
            rlUser.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
            readInvite.setVisibility(View.GONE);
        }
        dali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerActivity.getInstance(mContext);
                // Opening the answer screen clears the stored invite list for the current user,
                // whose key is built from the user id.
                PreferenceHelper.setList("pushInvite" + LoginKeyUtil.getBizUserId(), new ArrayList<String>());
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startUserCenterActivity(mContext);
            }
        });
        tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asking a question requires login; otherwise the user center is opened instead.
                if (!LoginKeyUtil.isLogin())
                    UiNavigateUtil.startUserCenterActivity(mContext);
                else CreateQuestionActivity.getInstance(mContext);
            }
        });
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineQuestionActivity.getInstance(mContext);
            }
        });
    }

    private void fillItem3101(BaseViewHolder holder, final BannerEntity bannerRowsBean) {
        Banner banner = holder.getView(R.id.banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The banner height is set to width divided by 2.5, for example 1000 px wide gives 400 px;
        // before the first layout the width can be 0, which makes the height 0.
        layoutParams.height = (int) (banner.getWidth() / 2.5);
        banner.setLayoutParams(layoutParams);

        List<String> images = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < bannerRowsBean.data.size(); i++) {
            images.add(bannerRowsBean.data.get(i).getImgUrl());
        }
        // The banner is configured and started only when there is at least one image; titles stay
        // empty.
        if (images.size() != 0) {
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(images);
            banner.setBannerTitles(titles);
            banner.setBannerAnimation(Transformer.Default);

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(7);
            banner.start();
            banner.setVisibility(View.VISIBLE);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        }
    }
    private void fillItem4001(BaseViewHolder holder, final Rows rows) {
        List<HomeMultiItemEntity> rowsBeanList = new ArrayList<>();
        final List homeRows = new ArrayList<>();
        // At most 10 entries from the show list are used; each is set to file type 0 so the nested
        // adapter renders it as a normal video cell, which mutates the shared row objects.
        if (rows.getShowList().size() > 10) {
            for (int i = 0; i < 10; i++) {
                Rows rowsBean = (Rows) rows.getShowList().get(i);
                rowsBean.setFileType(0);
                rowsBeanList.add(rowsBean);
            }
        } else {
            for (int i = 0; i < rows.getShowList().size(); i++) {
                Rows rowsBean = (Rows) rows.getShowList().get(i);
                rowsBean.setFileType(0);
                rowsBeanList.add(rowsBean);

            }
        }

        //设置样式
        TextView tvDesc = holder.getView(R.id.tv_desc);
        ImageView imgVideo = holder.getView(R.id.img_video);
        imgVideo.setVisibility(View.VISIBLE);
        // The "＞" is stripped so the title passed to the recommend screen is the bare label, while
        // the view itself can still show the arrow.
        final String recommendTitle = setRecommentTitle(tvDesc, "XSP-RECOMMEND", "精彩小视频 ＞").replace("＞", "");

        RecyclerView recyclerView = holder.getView(R.id.id_recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A trailing row with file type 1 is appended only when there is at least one real video,
        // so an empty list shows no tail item; it has no id and is therefore skipped when building
        // the play list below.
        if (rowsBeanList.size() > 0) {
            Rows rowsBean = new Rows();
            rowsBean.setFileType(1);
            rowsBeanList.add(rowsBean);
        }
        final RecommendVideoListAdapter adapter = new RecommendVideoListAdapter(rowsBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setActivity(activity);
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item 0 supplies the column id for the "more" screen; this works only while the
                // list holds at least one row, and the appended tail row has none of its own.
                Rows rowsBean = (Rows) adapter.getItem(0);
                UiNavigateUtil.startRecommendVideoActivity(activity, rowsBean.getColumnId(), 2, recommendTitle);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The play list is rebuilt on every click from the nested adapter's current items,
                // copying only the fields the video screen needs and tagging each copy with file
                // type 22.
                homeRows.clear();
                VideoActivity.homeRows.clear();
                for (int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                    Rows rowsBeans = (Rows) baseQuickAdapter.getItem(i);
                    if (!StringUtils.isEmpty(rowsBeans.getId())) {
                        Rows rowsBean = new Rows();
                        rowsBean.setId(rowsBeans.getId());
                        rowsBean.setVideoCover(rowsBeans.getVideoCover());
                        rowsBean.setTitleFilePath(rowsBeans.getTitleFilePath());
                        rowsBean.setFileType(22);
                        rowsBean.setCreateById(rowsBeans.getCreateById());
                        rowsBean.setIsAgreeByMe(rowsBeans.getIsAgreeByMe());
                        rowsBean.setFollowedByMe(rowsBeans.getFollowedByMe());
                        rowsBean.setCreateUser(rowsBeans.getCreateUser());
                        rowsBean.setCreateUserPhoto(rowsBeans.getCreateUserPhoto());
                        rowsBean.setDataSource(rowsBeans.getDataSource());
                        rowsBean.setContentBehavior(rowsBeans.getContentBehavior());
                        homeRows.add(rowsBean);
                    }
                }
                // The video screen reads this static list, so it must be assigned before the
                // activity is started; the position passed along is the adapter position, which
                // matches the list index only while no row before it was skipped for an empty id.
                VideoActivity.homeRows = homeRows;
                Rows rowsBean = (Rows) baseQuickAdapter.getItem(position);
                UiNavigateUtil.startVideoActivity(activity, rowsBean.getId(), model, position, 0, rowsBean.getColumnId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click opens the same recommend screen as the header text, again using
                // the first item's column id.
                Rows rowsBean = (Rows) adapter.getItem(0);
                UiNavigateUtil.startRecommendVideoActivity(activity, rowsBean.getColumnId(), 2, recommendTitle);
            }
        });
    }

    /**
     * 加入更多视频的视频流
     * data.get(i).getShowList()
     */
    private void fillItem4008(final BaseViewHolder helper, final Rows item) {
        final TextView tv_desc = helper.getView(R.id.tv_desc);
        final String name = setRecommentTitle(tv_desc,"VIDEO-RECOMMEND","精彩视频");
        List<HomeMultiItemEntity> mDatas = new ArrayList<HomeMultiItemEntity>();
        final List<HomeMultiItemEntity> homeRows = new ArrayList<>();

        // At most the first 10 entries of the show list are shown; longer lists are cut at index
        // 9. Each kept row is changed in place to file type 0, so the same Rows objects in item's
        // list are changed too. A null show list throws here, because this method does not check
        // for null.
        if (item.getShowList().size()>10){
            for (int i = 0; i < 10; i++) {
                Rows rows = item.getShowList().get(i);
                rows.setFileType(0);
                mDatas.add(rows);
            }
        }else {
            for (int i = 0; i < item.getShowList().size(); i++) {
                Rows rows = item.getShowList().get(i);
                rows.setFileType(0);
                mDatas.add(rows);
            }
        }

        RecyclerView mRecyclerView = helper.getView(R.id.mHorientalRecylerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // A single trailing row with file type 1 is added only when there is at least one real
        // video, so an empty list shows nothing instead of a lone "more" cell. With 10 videos the
        // adapter gets 11 items.
        if (mDatas.size()>0){
            Rows emptyRow = new Rows();
            emptyRow.setFileType(1);
            mDatas.add(emptyRow);
        }

        HorientalVideoListAdapter adapter = new HorientalVideoListAdapter(mDatas);

        mRecyclerView.setAdapter(adapter);
        adapter.setActivity(activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                homeRows.clear();
                VideoActivity.homeRows.clear(); //当前点击视频所在集合的所有相关视频
                //将当前点击视频所在集合的所有相关视频（包含当前的）复制存储
                for (int j = 0;j<baseQuickAdapter.getItemCount();j++){
                    Rows item = (Rows) baseQuickAdapter.getItem(j);
                    if (!StringUtils.isEmpty(item.getId())){
                        Rows row = new Rows();
                        row.setId(item.getId());
                        row.setVideoCover(item.getVideoCover());
                        row.setTitleFilePath(item.getTitleFilePath());
                        // Copies are marked file type 22 for the player list. The copies are fresh
                        // objects, so the rows shown in this horizontal list keep file type 0.
                        row.setFileType(22);
                        row.setCreateById(item.getCreateById());
                        row.setIsAgreeByMe(item.getIsAgreeByMe());
                        row.setFollowedByMe(item.getFollowedByMe());
                        row.setCreateUser(item.getCreateUser());
                        row.setCreateUserPhoto(item.getCreateUserPhoto());
                        row.setDataSource(item.getDataSource());
                        row.setContentBehavior(item.getContentBehavior());
                        homeRows.add(row);
                    }
                }
                // The static list is replaced with this item's own list object. The clear() above
                // empties the list that was there before, so any screen still holding it sees it
                // empty.
                VideoActivity.homeRows = homeRows;
                Intent intent = new Intent(activity, NewsPlayerActivity.class);
                // The position comes straight from the adapter. A click on the trailing "more" row
                // starts the player with that row's id, which may be empty.
                Rows rows = (Rows)baseQuickAdapter.getItem(i);
                intent.putExtra("ID", rows.getId());
                activity.startActivity(intent);
            }
        });

        // A child click on any cell opens the recommended video list. For the city "仁寿" it opens a
        // fixed column id and title; for every other city it opens column "17" with the header
        // text read by setRecommentTitle.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (TextUtils.equals("仁寿",HttpUrl.getCityName())){
                    UiNavigateUtil.startRecommendVideoActivity(activity,"c05c5500-471c-4322-81d6-e5f212f663fa",1,
                            "野果视频");
                }else {
                    UiNavigateUtil.startRecommendVideoActivity(activity, "17",1,name);
                }
            }
        });
    }

    /**
     * 推荐视频横滑列表
     */
    private void fillItem4101_2(final BaseViewHolder helper, final Rows item){
        Logger.e("fillItem4101_2","----fillItem4101_2----"+item.toString());
        List<HomeMultiItemEntity> mDatas = new ArrayList<HomeMultiItemEntity>();
        final List<HomeMultiItemEntity> homeRows = new ArrayList<>();
        if (item.getShowList() != null) {
            if (item.getShowList().size() > 10) {
                for (int i = 0; i < 10; i++) {
                    Rows rows = item.getShowList().get(i);
                    rows.setFileType(0);
                    mDatas.add(rows);
                }
            } else {
                for (int i = 0; i < item.getShowList().size(); i++) {
                    Rows rows = item.getShowList().get(i);
                    rows.setFileType(0);
                    mDatas.add(rows);
                }
            }
        }
        final TextView tv_desc = helper.getView(R.id.tv_desc);
        final String title = setRecommentTitle(tv_desc,"VIDEO-RECOMMEND","精彩视频");

        ImageView weinituijian = helper.getView(R.id.weinituijian);
        GlideUtil.withMipmap(item.getFileType() == 4101 ? R.mipmap.icon_weinituijian :
                R.mipmap.icon_cainixihuan, weinituijian);


        RecyclerView mRecyclerView = helper.getView(R.id.mHorientalRecylerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        if (mDatas.size()>0){
            Rows emptyRow = new Rows();
            emptyRow.setFileType(1);
            mDatas.add(emptyRow);
        }

        HorientalVideoListAdapter_ adapter = new HorientalVideoListAdapter_(mDatas);

        mRecyclerView.setAdapter(adapter);
        adapter.setActivity(activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                homeRows.clear();
                VideoActivity.homeRows.clear(); //当前点击视频所在集合的所有相关视频
                //将当前点击视频所在集合的所有相关视频（包含当前的）复制存储
                for (int j = 0;j<baseQuickAdapter.getItemCount();j++){
                    Rows item = (Rows) baseQuickAdapter.getItem(j);
                    if (!StringUtils.isEmpty(item.getId())){
                        Rows row = new Rows();
                        row.setId(item.getId());
                        row.setVideoCover(item.getVideoCover());
                        row.setTitleFilePath(item.getTitleFilePath());
                        row.setFileType(22);
                        row.setCreateById(item.getCreateById());
                        row.setIsAgreeByMe(item.getIsAgreeByMe());
                        row.setFollowedByMe(item.getFollowedByMe());
                        row.setCreateUser(item.getCreateUser());
                        row.setCreateUserPhoto(item.getCreateUserPhoto());
                        row.setDataSource(item.getDataSource());
                        row.setContentBehavior(item.getContentBehavior());
                        homeRows.add(row);
                    }
                }
                VideoActivity.homeRows = homeRows;
                Intent intent = new Intent(activity, NewsPlayerActivity.class);
                Rows rows = (Rows)baseQuickAdapter.getItem(i);
                intent.putExtra("ID", rows.getId());
                activity.startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (TextUtils.equals("仁寿",HttpUrl.getCityName())){
                    UiNavigateUtil.startRecommendVideoActivity(activity,"c05c5500-471c-4322-81d6-e5f212f663fa",1,
                            "野果视频");
                }else {
                    // The "more" target is the column of the first shown video, so nothing happens
                    // when the list is empty or null.
                    if (item.getShowList() != null && item.getShowList().size() > 0) {
                        UiNavigateUtil.startRecommendVideoActivity(activity,
                                item.getShowList().get(0).getColumnId(),1,title);
                    }
                }
            }
        });
    }
    /**
     * 精彩小视频推荐，显示前两个视频
     */
    private void fillItem4001_2(final BaseViewHolder helper, final Rows item) {
        final List<Rows> showList = item.getShowList();


        Logger.e("fillItem4001_2","----fillItem4001_2----"+item.toString());


        ImageView weinituijian = helper.getView(R.id.weinituijian);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        final String title = setRecommentTitle(tv_desc, "XSP-RECOMMEND","精彩小视频 ＞");
        GlideUtil.withMipmap(item.getFileType() == 400101 ? R.mipmap.icon_weinituijian : R.mipmap.icon_cainixihuan,
                weinituijian);

        final RelativeLayout recommondMoreRL = helper.getView(R.id.recommondMoreRL);
        if (showList != null && showList.size()>0) {

            //第一个
            if (showList.size() >0){
                weinituijian.setVisibility(View.VISIBLE);
                recommondMoreRL.setVisibility(View.VISIBLE);

                ConstraintLayout constraintLayout0 = helper.getView(R.id.constraintLayout0);
                constraintLayout0.setVisibility(View.VISIBLE);

                TextView text_title0 = helper.getView(R.id.text_title0);
                ImageView image_video0 = helper.getView(R.id.image_video0);
                ImageView image_video_bg0 = helper.getView(R.id.image_video_bg0);
                final Rows rows0 = showList.get(0);
                text_title0.setText(Html.fromHtml(rows0.getTitle() == null ? "" : rows0.getTitle()));

                TextView text_play_counts0 = helper.getView(R.id.text_play_counts0);
                TextView text_zan0 = helper.getView(R.id.text_zan0);
                // Counts are shown only when behaviour data exists. Otherwise the text views keep
                // what the recycled holder showed before.
                if (rows0.getContentBehavior() != null) {
                    int pageViewCount = rows0.getContentBehavior().getPageViewCount();//浏览量
                    if (text_play_counts0 != null) {
                        text_play_counts0.setText(CountUtil.judge(pageViewCount) + "人气");
                    }
                }
                if (rows0.getContentBehavior() != null) {
                    int agreeWithCount = rows0.getContentBehavior().getAgreeWithCount();//赞
                    if (text_zan0 != null) {
                        text_zan0.setText(CountUtil.judge(agreeWithCount) + "赞");
                    }
                }

                // With no cover the foreground image is hidden, but the blurred background is not
                // cleared and may still show an earlier cover.
                if (TextUtils.isEmpty(rows0.getVideoCover())) {
                    image_video0.setVisibility(View.GONE);
                } else {
                    image_video0.setVisibility(View.VISIBLE);
                    GlideUtil.with(rows0.getVideoCover(), image_video0);
                    GlideUtil.withBlur(rows0.getVideoCover(), image_video_bg0);
                }
                constraintLayout0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the whole unfiltered show list into the player list, unlike the
                        // horizontal strips which copy rows. The 0 passed below is this slot's
                        // index in that list.
                        VideoActivity.homeRows.clear();
                        VideoActivity.homeRows.addAll(showList);
                        UiNavigateUtil.startVideoActivity(mContext, rows0.getId(), model, 0,
                                0, rows0.getColumnId());
                    }
                });
            }

            if (showList.size() > 1) {
                ConstraintLayout constraintLayout = helper.getView(R.id.constraintLayout1);
                constraintLayout.setVisibility(View.VISIBLE);
                TextView tv_item_text1 = helper.getView(R.id.text_title1);
                ImageView image_video1 = helper.getView(R.id.image_video1);
                ImageView image_video_bg1 = helper.getView(R.id.image_video_bg1);
                final Rows rows = showList.get(1);
                tv_item_text1.setText(Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));

                TextView text_play_counts1 = helper.getView(R.id.text_play_counts1);
                TextView text_zan1 = helper.getView(R.id.text_zan1);
                if (rows.getContentBehavior() != null) {
                    int pageViewCount = rows.getContentBehavior().getPageViewCount();//浏览量
                    if (text_play_counts1 != null) {
                        text_play_counts1.setText(CountUtil.judge(pageViewCount) + "人气");
                    }
                    int agreeWithCount = rows.getContentBehavior().getAgreeWithCount();//赞
                    if (text_zan1 != null) {
                        text_zan1.setText(CountUtil.judge(agreeWithCount) + "赞");
                    }
                }

                if (TextUtils.isEmpty(rows.getVideoCover())) {
                    image_video1.setVisibility(View.GONE);
                } else {
                    image_video1.setVisibility(View.VISIBLE);
                    GlideUtil.with(rows.getVideoCover(), image_video1);
                    GlideUtil.withBlur(rows.getVideoCover(), image_video_bg1);
                }
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoActivity.homeRows.clear();
                        VideoActivity.homeRows.addAll(showList);
                        // The index 1 matches this video's position in showList, which was just
                        // copied into VideoActivity.homeRows.
                        UiNavigateUtil.startVideoActivity(mContext, rows.getId(), model, 1,
                                0, rows.getColumnId());
                    }
                });
            }
        }else {
            weinituijian.setVisibility(View.GONE);
            recommondMoreRL.setVisibility(View.GONE);
        }

        // The listener is set even when the bar is hidden, so it guards against an empty list
        // again.
        recommondMoreRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showList != null && showList.size() > 0) {
                    UiNavigateUtil.startRecommendVideoActivity(activity,
                            showList.get(0).getColumnId(),2,title);
                }
            }
        });

    }


    /**
     * 推荐用户横滑列表
     */
    private void fillItem1001(final BaseViewHolder helper, final Rows item) {
        // The header is 2 sp smaller than the user's font setting, for example 18 becomes 16.
        int fontSize = (int)PreferenceHelper.getFontSize(App.getInstance().getApplicationContext())-2;
        List<HomeMultiItemEntity> mDatas = new ArrayList<HomeMultiItemEntity>();
        // A null user list leaves the whole cell unbound, including the title and the recycler
        // view.
        if (item.getShowUserList() != null) {
            if (item.getShowUserList().size() > 10) {
                for (int i = 0; i < 10; i++) {
                    ShowUserBean rows = item.getShowUserList().get(i);
                    rows.setItemType(0);
                    mDatas.add(rows);
                }
            } else {
                for (int i = 0; i < item.getShowUserList().size(); i++) {
                    ShowUserBean rows = item.getShowUserList().get(i);
                    rows.setItemType(0);
                    mDatas.add(rows);
                }
            }

            TextView tv_desc = helper.getView(R.id.tv_desc);
            if (item.getFileType() == 1001){
                setRecommentTitle(tv_desc, "USER-RECOMMEND","你可能感兴趣的用户");
            }else if (item.getFileType() == 9905){
                setRecommentTitle(tv_desc, "USER-NEW","最新加入的用户");
            }else if (item.getFileType() == 9906){
                setRecommentTitle(tv_desc, "USER-HOT","最火的用户");
            }else {
                // Any other type, including ones not listed above, falls back to this title. The
                // app name "成都" is shown as "易达融媒".
                setRecommentTitle(tv_desc, "USER-USE","他们也在用" + (HttpUrl.getAppName().equals("成都")?"易达融媒" : HttpUrl.getAppName()));
            }
            tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int)fontSize);
            RecyclerView mRecyclerView = helper.getView(R.id.id_recycler_view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);

            // Adds a trailing "more" cell with item type 1, only when there are users. A list of
            // 10 users gives 11 items.
            if (mDatas.size()>0){
                ShowUserBean emptyRow = new ShowUserBean();
                emptyRow.setItemType(1);
                mDatas.add(emptyRow);
            }

            RecommendAuthorListAdapter adapter = new RecommendAuthorListAdapter(mDatas);

            mRecyclerView.setAdapter(adapter);
            adapter.setActivity(activity);
            adapter.setRows(item);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    //根据用户id打开作者主页
                    // The trailing "more" cell (type 1) is no user; its re_more view opens the
                    // recommend-follow screen itself.
                    if (item != null &&item.getShowUserList() != null&& mDatas.get(i).getItemType() == 0 && !StringUtils.isEmpty(item.getShowUserList().get(i).getId())) {
                        UiNavigateUtil.startAuthorActivity(activity, item.getShowUserList().get(i).getId(),item.getShowUserList().get(i).getNickName());
                    }
                }
            });
        }
    }

    /**
     * 视频广告
     */
    private void fillItem2008(final BaseViewHolder helper, final Rows item){
        // The user's font size setting is used directly as the player title size.
        int dp = (int)PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView tv_wellst_detail_expert_guest_name = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(dp);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView()); //替换自定义字体
        ImageView img_v = helper.getView(R.id.img_v);
        helper.addOnClickListener(R.id.text_download);
        helper.addOnClickListener(R.id.image_share);

        setTimeLen(standardGSYVideoPlayer, "");

        final AdvetiseContent advetiseContent = item.getAdvetiseContent();
        // The "verified" mark is hidden both for an empty value and for the literal text "null".
        if ("null".equals(item.getIdentifyInfo()) || StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.GONE);
        } else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);
        // Playback is started before the cover and source are set, and the start button below
        // starts playback again.
        standardGSYVideoPlayer.clickStart(); //点击直接播放
        // A null advertise content throws here, since it was read above without a check.
        if (TextUtils.isEmpty(advetiseContent.getVideoCover())) {
            try {
                standardGSYVideoPlayer.loadCoverImage("");
            } catch (Exception e) {
            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(advetiseContent.getVideoCover());
        }
        List<String> titleFilepath = advetiseContent.getTitleFilepath();
        // Only the first path is played. An empty list throws, and an empty first entry leaves the
        // player without a source.
        if (!TextUtils.isEmpty(titleFilepath.get(0))) {
            standardGSYVideoPlayer.setUp(titleFilepath.get(0), true, "");
        }
        standardGSYVideoPlayer.getTitleTextView().setText(Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        standardGSYVideoPlayer.setLooping(true);
        // Fullscreen needs the host activity, so clicks are ignored until activity is set.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });

        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standardGSYVideoPlayer.clickStart()) {
                }
            }
        });

        refreshAd(tv_wellst_detail_expert_guest_name, advetiseContent);
        TextView text_ad = helper.getView(R.id.text_ad);

        // The "ad" tag colour comes from the advertise content.
        setTextColor(text_ad,advetiseContent.getTypeColor());
    }

    /**
     * This binds the video ad row. The player is configured with the title, cover, first file path
     * as source, and looping. It also wires the fullscreen and start buttons, then the source line
     * and tag colour.
     */
    private void fillItem2007(final BaseViewHolder helper, Rows item) {
        // The font size preference is truncated to int, so 17.5 becomes 17. setTextSize(float)
        // below applies it in sp.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView textSource = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(fontSize);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        ImageView imageView = helper.getView(R.id.img_v);
        setTimeLen(standardGSYVideoPlayer, "");
        helper.addOnClickListener(R.id.image_share);
        AdvetiseContent advetiseContent = item.getAdvetiseContent();

        // The literal string "null" counts the same as an empty value, so either one hides the
        // identity badge.
        if ("null".equals(item.getIdentifyInfo()) || StringUtils.isEmpty(item.getIdentifyInfo())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imageView);

        standardGSYVideoPlayer.clickStart();
        if (TextUtils.isEmpty(advetiseContent.getVideoCover())) {
            // Passing an empty cover is wrapped so that any exception from the player's cover
            // loading is ignored and binding goes on.
            try {
                standardGSYVideoPlayer.loadCoverImage("");
            } catch (Exception e) {
            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(advetiseContent.getVideoCover());
        }
        List<String> stringList = advetiseContent.getTitleFilepath();
        // This method has no try block. An empty or null file path list throws out of the binding
        // here. At least one entry is expected, and the first entry is taken as the video URL.
        if (!TextUtils.isEmpty(stringList.get(0))) {
            standardGSYVideoPlayer.setUp(stringList.get(0), true, "");
        }
        standardGSYVideoPlayer.getTitleTextView().setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        standardGSYVideoPlayer.setLooping(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen needs an Activity. While the activity field is null, tapping the
                // fullscreen button does nothing.
                if (activity != null) {
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });

        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of clickStart() is not used. The tap only toggles playback through
                // the player.
                if (standardGSYVideoPlayer.clickStart()) {
                }
            }
        });

        refreshAd(textSource, advetiseContent);

        setTextColor(helper.getView(R.id.text_ad), advetiseContent.getTypeColor());
    }

    /**
     * This only acts when a colour is given. Color.parseColor throws IllegalArgumentException on a
     * malformed value such as "red1". The fillItem methods with a try block swallow that, but
     * fillItem2007 lets it propagate.
     */
    private void setTextColor(TextView mText_ad, String typeColor) {
        if (!StringUtils.isEmpty(typeColor)) {
            mText_ad.setTextColor(Color.parseColor(typeColor));
            // The tag's background must be a GradientDrawable, or this cast throws
            // ClassCastException. The stroke and the text then share the same colour.
            GradientDrawable gradientDrawable = (GradientDrawable) mText_ad.getBackground();
            // The stroke width is the height_1dp dimension converted to whole pixels. For example,
            // it is 3 px at a density of 3.0.
            int size = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.height_1dp);
            gradientDrawable.setStroke(size, Color.parseColor(typeColor));
        }
    }

    /**
     * This binds the three-image ad row. It sets the title with its read colour, up to three
     * images, the source line, the call button click, the description, and the tag colour.
     */
    private void fillItem2006(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView mTextTitle = holder.getView(R.id.text_title);

        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(mTextTitle);
        // The read state is kept in two places: the title colour (gray for read, dark for unread)
        // and the readed flag on the row itself. Other code reading the flag depends on this being
        // set on every bind.
        if (isRead) {
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView mTextSource = holder.getView(R.id.text_source);
        // A null title becomes an empty string. Otherwise the title is parsed as HTML, so tags in
        // it are rendered rather than shown.
        mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        List<String> stringList = advetiseContent.getTitleFilepath();
        try {
            // All three image views are reset to the placeholder before loading. A recycled holder
            // then never shows a previous row's pictures while Glide loads. With an empty list,
            // the views are left exactly as they were.
            if (stringList.size() > 0) {
                ImageView image_3 = holder.getView(R.id.image_view3);
                ImageView image_2 = holder.getView(R.id.image_view2);
                ImageView image_1 = holder.getView(R.id.image_view1);
                image_1.setImageResource(R.mipmap.def_bg);
                image_2.setImageResource(R.mipmap.def_bg);
                image_3.setImageResource(R.mipmap.def_bg);
                // Each extra path turns on one more image view, in order. For example, two paths
                // fill image_view1 and image_view2 and leave image_view3 untouched.
                if (stringList.size() > 0) {
                    image_1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image_1);
                }
                if (stringList.size() > 1) {
                    image_2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(1)), image_2);
                }
                if (stringList.size() > 2) {
                    image_3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(2)), image_3);
                }
            }

            refreshAd(mTextSource, advetiseContent);

            holder.addOnClickListener(R.id.text_callTel);

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the single-image ad row, which has two alternative layouts chosen by how many
     * lines the title takes.
     */
    private void fillItem2005(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        try {
            boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView mTextTitle = holder.getView(R.id.text_title);
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            FontsUtil.replaceSingleFont(mTextTitle);
            if (isRead) {
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

                item.setReaded(true);
            } else {
                item.setReaded(false);
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
            }
            RelativeLayout mRelMore = holder.getView(R.id.relativeLayout);
            RelativeLayout mRelTwory = holder.getView(R.id.relativeLayout_);
            TextView mTextsourcrThreeLayout = holder.getView(R.id.text_source);
            TextView mTextsourcrTwoLayout = holder.getView(R.id.text_source_);
            ImageView image = holder.getView(R.id.image_view);

            mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));

            // a three-line title uses the first layout, anything else the second
            int mTextTitleLineCount = mTextTitle.getLineCount();
            // getLineCount() reads the title's current layout. Right after setText that layout may
            // not reflect the new text yet, and a TextView with no layout reports 0. In that case
            // the two-line layout is chosen.
            mRelMore.setVisibility(mTextTitleLineCount == 3 ? View.VISIBLE : View.GONE);
            mRelTwory.setVisibility(mTextTitleLineCount == 3 ? View.GONE : View.VISIBLE);
            holder.addOnClickListener(R.id.text_download);
            // The source text and the tag below must come from whichever of the two layouts was
            // just made visible. Otherwise the data is written into the hidden one.
            TextView mTextSource = mTextTitleLineCount != 3 ? mTextsourcrTwoLayout : mTextsourcrThreeLayout;
            refreshAd(mTextSource, advetiseContent);
            List<String> stringList = advetiseContent.getTitleFilepath();
            // Only the first path is used in this single-image layout. With an empty list the
            // image keeps its previous content.
            if (stringList.size() > 0) {
                image.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image);
                }
            }

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            TextView mTextad = holder.getView(R.id.text_ad);
            TextView mTextad_ = holder.getView(R.id.text_ad_);

            // This uses the same three-line test as above, so the tag colour lands in the visible
            // layout.
            setTextColor(mTextTitleLineCount != 3 ? mTextad_ : mTextad, advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the small-image row used for ads, services, activities and mini programs. The
     * title and the tag text depend on the file type.
     */
    private void fillItem2004(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        try {
            boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView mTextTitle = holder.getView(R.id.text_title);
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            FontsUtil.replaceSingleFont(mTextTitle);
            if (isRead) {
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

                item.setReaded(true);
            } else {
                item.setReaded(false);
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
            }

            TextView mTextSource = holder.getView(R.id.text_source);

            ImageView image = holder.getView(R.id.image_view);
            // Types 7001 and 7002 are service entries. Their title is wrapped in a fixed Chinese
            // sentence around the service name.
            if (item.getFileType() == 7001 || item.getFileType() == 7002) {
                mTextTitle.setText(android.text.Html.fromHtml("他们都在使用" + (advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()) + "服务"));
            } else {
                mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
            }

            refreshAd(mTextSource, advetiseContent);
            List<String> stringList = advetiseContent.getTitleFilepath();
            // Only the first path is shown. With an empty list the image is not reset, so a
            // recycled holder keeps its old picture.
            if (stringList.size() > 0) {
                image.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image);
                }
            }
            TextView mTextAd = holder.getView(R.id.text_ad);
            // The tag text is chosen by file type. 9001, 8001/8002, 7001/7002 and 8003 each get
            // their own label, and every other type falls back to the generic ad label.
            if (item.getFileType() == 9001) {
                mTextAd.setText("小程序");
            } else if (item.getFileType() == 8001 || item.getFileType() == 8002) {
                mTextAd.setText("活动");
            } else if (item.getFileType() == 7001 || item.getFileType() == 7002) {
                mTextAd.setText("服务");
            } else if (item.getFileType() == 8003) {
                mTextAd.setText("微信小程序");
            } else {
                mTextAd.setText("广告");
            }
            setTextColor(mTextAd, advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the single-image download ad row with its description and download click.
     */
    private void fillItem2003(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        try {
            boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView mTextTitle = holder.getView(R.id.text_title);
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            FontsUtil.replaceSingleFont(mTextTitle);
            if (isRead) {
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

                item.setReaded(true);
            } else {
                item.setReaded(false);
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
            }

            TextView mTextSource = holder.getView(R.id.text_source);

            ImageView image = holder.getView(R.id.image_view);
            mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
            holder.addOnClickListener(R.id.text_download);
            refreshAd(mTextSource, advetiseContent);
            List<String> stringList = advetiseContent.getTitleFilepath();
            // As in the other single-image layouts, the image is only reset and loaded when at
            // least one path exists.
            if (stringList.size() > 0) {
                image.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image);
                }
            }

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the three-image download ad row. Title styling happens outside the try block, so
     * failures there propagate.
     */
    private void fillItem2002(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView article_title = holder.getView(R.id.text_title);
        article_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(article_title);
        if (isRead) {
            article_title.setTextColor(article_title.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            article_title.setTextColor(article_title.getResources().getColor(R.color.user_center_222222));
        }
        TextView mTextSource = holder.getView(R.id.text_source);

        article_title.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));

        holder.addOnClickListener(R.id.text_download);
        List<String> stringList = advetiseContent.getTitleFilepath();
        try {
            if (stringList.size() > 0) {
                ImageView image_3 = holder.getView(R.id.image_view3);
                ImageView image_2 = holder.getView(R.id.image_view2);
                ImageView image_1 = holder.getView(R.id.image_view1);
                image_1.setImageResource(R.mipmap.def_bg);
                image_2.setImageResource(R.mipmap.def_bg);
                image_3.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image_1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image_1);
                }
                if (stringList.size() > 1) {
                    image_2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(1)), image_2);
                }
                if (stringList.size() > 2) {
                    image_3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(2)), image_3);
                }
            }

            refreshAd(mTextSource, advetiseContent);

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the broadcast row with its title, cover and optional view count.
     */
    private void fillItem1201(BaseViewHolder helper, Rows item) {
        TextView mTextView_NameTitle = helper.getView(R.id.tv_name);
        TextView mTextView_BrowsingVolumes = helper.getView(R.id.tv_num);

        ImageView mImageView_Broadcast = helper.getView(R.id.img_broadcast);
        mTextView_NameTitle.setText(item.getTitle());
        GlideUtil.with(item.getVideoCover(), mImageView_Broadcast);

        //浏览量
        if (item.getContentBehavior() == null) {
            mTextView_BrowsingVolumes.setVisibility(View.GONE);
        } else {
            mTextView_BrowsingVolumes.setVisibility(View.VISIBLE);
            // The raw page view count is formatted by CountUtil before display.
            mTextView_BrowsingVolumes.setText(CountUtil.judge(item.getContentBehavior().getPageViewCount()));
        }

    }


    /**
     * This binds a row that embeds a WebView and loads the row's net link, with JavaScript, file
     * access and zoom enabled.
     */
    private void fillItemWebNews(BaseViewHolder helper, Rows item) {
        com.tencent.smtt.sdk.WebView webViewMain = helper.getView(R.id.webView);
        WebSettings webSettings = webViewMain.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();
        // A cached copy is used whenever one exists, even an expired one. The network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true);//设置是否支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webViewMain.getSettings().setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);//是否显示缩放按钮
        //设置默认的文本大小
        webSettings.setDefaultFontSize(16);

        // With an empty link, nothing is loaded. A recycled WebView then keeps showing the page it
        // loaded before.
        if (!TextUtils.isEmpty(item.getContentNetLink())) {
            webViewMain.loadUrl(item.getContentNetLink());
        }
    }

    /**
     * This binds a three-image ad row without a description or any extra clickable child.
     */
    private void fillItem1008(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView mTextTitle = holder.getView(R.id.text_title);

        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(mTextTitle);
        if (isRead) {
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView mTextSource = holder.getView(R.id.text_source);
        mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        List<String> stringList = advetiseContent.getTitleFilepath();
        try {
            if (stringList.size() > 0) {
                ImageView image_3 = holder.getView(R.id.image_view3);
                ImageView image_2 = holder.getView(R.id.image_view2);
                ImageView image_1 = holder.getView(R.id.image_view1);
                image_1.setImageResource(R.mipmap.def_bg);
                image_2.setImageResource(R.mipmap.def_bg);
                image_3.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image_1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image_1);
                }
                if (stringList.size() > 1) {
                    image_2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(1)), image_2);
                }
                if (stringList.size() > 2) {
                    image_3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(2)), image_3);
                }
            }
            refreshAd(mTextSource, advetiseContent);

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * 广告-多图
     * @param holder holder
     * @param rows bean
     */
    private void fillItem2001(final BaseViewHolder holder, Rows rows) {
        // A holder may be recycled from another row, so every view state used here is set again on
        // each bind.
        final AdvetiseContent item = rows.getAdvetiseContent();
        // Read state comes from CacheManager and is copied onto the row with setReaded, so both
        // branches must set it: a recycled row keeps no stale flag or colour.
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = holder.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(textTitle);
        if (isDetailRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView adTv = holder.getView(R.id.text_source);
        // A null title becomes an empty string before Html.fromHtml, so markup in the title is
        // rendered, not shown as text.
        textTitle.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
        List<String> titleFilepath = item.getTitleFilepath();
        // Any exception in this block is swallowed. If titleFilepath is null, the thrown exception
        // also skips refreshAd and the ad tag colour, and the row keeps whatever those views held
        // before.
        try {
            if (titleFilepath.size() > 0) {
                ImageView imageView3 = holder.getView(R.id.image_view3);
                ImageView imageView2 = holder.getView(R.id.image_view2);
                ImageView imageView1 = holder.getView(R.id.image_view1);

                // All three images get the placeholder first, so a recycled holder never shows
                // another row's pictures while Glide loads, or when this row has fewer paths.
                imageView1.setImageResource(R.mipmap.def_bg);
                imageView2.setImageResource(R.mipmap.def_bg);
                imageView3.setImageResource(R.mipmap.def_bg);
                // Up to three paths are used, one per slot; paths past the third are ignored.
                // Slots are only ever made visible here, never hidden.
                if (titleFilepath.size() > 0) {
                    imageView1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), imageView1);
                }
                if (titleFilepath.size() > 1) {
                    imageView2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(1)), imageView2);
                }
                if (titleFilepath.size() > 2) {
                    imageView3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(2)), imageView3);
                }
            }
            refreshAd(adTv, item);
            setTextColor((TextView) holder.getView(R.id.text_ad), item.getTypeColor());
        } catch (Exception e) {
        }
    }

    /**
     * 刷新广告条 数据
     *
     * @param adTv 控件
     */
    private void refreshAd(TextView adTv, AdvetiseContent item) {
        // Builds the source line. An advertiser that is empty or the literal string "null" (any
        // case) becomes two spaces. The create date is never shown; when it is missing, only two
        // more spaces are added.
        String ad = "";
        if (!StringUtils.isEmpty(item.getAdvertiser()) && !"null".equalsIgnoreCase(item.getAdvertiser())) {
            ad += item.getAdvertiser() + "  ";
        } else {
            ad += "  ";
        }
        if (StringUtils.isEmpty(item.getCreateDate()) || "null".equalsIgnoreCase(item.getCreateDate())) {
            ad += "  ";
        }
        // The text goes through Html.fromHtml, so markup in the advertiser name is interpreted.
        adTv.setText(Html.fromHtml(ad == null ? "" : ad));
    }

    /**
     * 文章介绍
     *
     * @param holder
     * @param item
     */
    private void fillItemText(BaseViewHolder holder, final StringText item) {
        TextView textText = holder.getView(R.id.tv_text);
        TextView textMore = holder.getView(R.id.tv_more);
        // Concatenating with "" turns a null info into the text "null".
        textText.setText("" + item.getInfo());
        textMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onMoreClick is only read when the link is tapped, so it must be assigned before
                // the user can tap.
                onMoreClick.clickMore(item.getRoleId());
            }
        });
    }

    /**
     * 标签
     *
     * @param holder
     * @param n
     */
    private void fillItem40_(final BaseViewHolder holder, TagEntity n) {
        // Collapsible tag cloud: at most 4 tags when collapsed, all tags when expanded. The views
        // are rebuilt from scratch on every bind and every toggle.
        final WordWrapView wordWrapView = holder.getView(R.id.mWordView);
        RelativeLayout open = holder.getView(R.id.rl_open);
        final TextView tv_open = holder.getView(R.id.tv_open);
        // The wrap view is cleared first because holders are reused; without this, tags would pile
        // up on each bind.
        wordWrapView.removeAllViews();
        final List<TagEntity.TagBean> beans = n.data;
        // The expand control appears only when there are more than 4 tags. With 4 or fewer, every
        // tag is shown and the control is hidden.
        if (beans.size() > 4) {
            open.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                tv_name.setText(beans.get(i).getRemarks());
                // The loop index is copied into a final local so each listener opens its own tag.
                final int position = i;
                tv_name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", beans.get(position).getColumnId());
                        intent.putExtra("title", beans.get(position).getRemarks());
                        intent.putExtra("id", beans.get(position).getId());
                        intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                        activity.startActivity(intent);
                    }
                });
                wordWrapView.addView(inflate);
            }
        } else {
            open.setVisibility(View.GONE);
            for (int i = 0; i < beans.size(); i++) {
                View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                tv_name.setText(beans.get(i).getRemarks());
                final int position = i;
                tv_name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", beans.get(position).getColumnId());
                        intent.putExtra("title", beans.get(position).getRemarks());
                        intent.putExtra("id", beans.get(position).getId());
                        intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                        activity.startActivity(intent);
                    }
                });
                wordWrapView.addView(inflate);
            }

        }

        // The expanded or collapsed state lives in the adapter field click, not in the row. One
        // toggle therefore decides what the next toggle does on any row using this layout. The
        // collapsed branch assumes at least 4 tags, which holds because the control is only
        // visible then.
        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                wordWrapView.removeAllViews();
                if (click) {
                    tv_open.setText("收缩");
                    click = false;
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.shouqi);
                    tv_open.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    for (int i = 0; i < beans.size(); i++) {
                        View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                        final TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        tv_name.setText(beans.get(i).getRemarks());
                        final int position = i;
                        tv_name.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, TagListActivity.class);
                                intent.putExtra("columnId", beans.get(position).getColumnId());
                                intent.putExtra("title", beans.get(position).getRemarks());
                                intent.putExtra("id", beans.get(position).getId());
                                intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                                activity.startActivity(intent);
                            }
                        });
                        wordWrapView.addView(inflate);
                    }
                } else {
                    tv_open.setText("展开");
                    click = true;
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.zhankai);
                    tv_open.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    for (int i = 0; i < 4; i++) {
                        View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                        final TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        tv_name.setText(beans.get(i).getRemarks());
                        final int position = i;
                        tv_name.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, TagListActivity.class);
                                intent.putExtra("columnId", beans.get(position).getColumnId());
                                intent.putExtra("title", beans.get(position).getRemarks());
                                intent.putExtra("id", beans.get(position).getId());
                                intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                                activity.startActivity(intent);
                            }
                        });
                        wordWrapView.addView(inflate);
                    }
                }
            }
        });
    }

    /**
     * 标签
     *
     * @param holder
     * @param n
     */
    private void fillItem40(BaseViewHolder holder, final TagEntity n) {
        // Single-line tag bar. Tags are laid out in a weighted LinearLayout when their estimated
        // width fits the screen, and in a horizontal RecyclerView otherwise.
        RecyclerView recyclerView = holder.getView(R.id.id_recycler_view);
        LinearLayout linearLayout = holder.getView(R.id.ll_tags);
        // Cleared on every bind so a reused holder does not keep the previous row's tags.
        linearLayout.removeAllViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        boolean isOneLine = true;
        //单行布局绘制
        final List<TagEntity.TagBean> beans = n.data;
        final int screenWidth = CommonUtil.getScreenWidth(activity);
        int tagsWidth = 0;
        // Each tag is estimated at length × 10dp plus 40dp of padding. At density 3, a 4-character
        // tag counts 4×30+120 = 240px, so four such tags (960px) fit a 1080px screen and a fifth
        // (1200px) does not. The loop stops at the first overflow. An empty list leaves isOneLine
        // true and shows an empty bar.
        for (int i = 0; i < beans.size(); i++) {
            int length = beans.get(i).getRemarks().length();
            tagsWidth += length * DensityUtils.dip2px(activity, 10) + DensityUtils.dip2px(activity, 40);
            if (tagsWidth > screenWidth) {
                isOneLine = false;
                break;
            } else {
                isOneLine = true;
            }
        }
        Logger.d("fillItem40", "fillItem40 " + isOneLine);
        // 一行显示
        if (isOneLine) {
            linearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            for (int i = 0; i < beans.size(); i++) {
                // The weight is length % 4 + 1, so it cycles from 1 to 4 as the length grows. For
                // example, 2 characters give 3 and 4 characters give 1.
                int weight = beans.get(i).getRemarks().length() % 4 + 1;
                LinearLayout.LayoutParams v = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f * weight);
                View rootview = LayoutInflater.from(activity).inflate(R.layout.add_textview_layout, null, false);
                rootview.setLayoutParams(v);
                linearLayout.addView(rootview);
                final TextView textView = (TextView) rootview.findViewById(R.id.tv_name);
                RelativeLayout relativeLayout = (RelativeLayout) rootview.findViewById(R.id.rl_tag);
                textView.setText(n.data.get(i).getRemarks());
                // Colours are stored without '#', and one is prefixed here. Color.parseColor
                // throws IllegalArgumentException on a value that is not a valid colour, and
                // nothing here catches it.
                if (!StringUtils.isEmpty(tagColor)) {
                    relativeLayout.setBackgroundColor(Color.parseColor("#" + tagColor));
                }
                if (!StringUtils.isEmpty(textColor)) {
                    textView.setTextColor(Color.parseColor("#" + textColor));
                }
                final int finalI = i;
                rootview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 节目跳转栏目
                        if (!StringUtils.isEmpty(n.data.get(finalI).getJumpColumnId())) {
                            EventBussBean bussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                            String mannerId = "";
                            if (!StringUtils.isEmpty(n.data.get(finalI).getMannerId())) {
                                mannerId = n.data.get(finalI).getMannerId();
                            }
                            bussBean.setMessage(n.data.get(finalI).getJumpColumnId() + ":" + mannerId + ":" + n.data.get(finalI).getRemarks());
                            EventBus.getDefault().post(bussBean);
                        } else {
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", n.data.get(finalI).getColumnId());
                            intent.putExtra("title", n.data.get(finalI).getRemarks());
                            intent.putExtra("id", n.data.get(finalI).getId());
                            intent.putExtra("isTagToColumn", n.data.get(finalI).getIsTagToColumn());
                            activity.startActivity(intent);
                            // 标签点击日志
                            saveUserLogs(n.data.get(finalI).getId(), "click");
                        }
                    }
                });
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The manager is created on every bind but is used only in this branch, where tags
            // scroll horizontally in one row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            TagsAdapter tagsAdapter = new TagsAdapter(n.data);
            recyclerView.setAdapter(tagsAdapter);
            tagsAdapter.setOnItemClickListener(new TagsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // 节目跳转栏目
                    if (!StringUtils.isEmpty(n.data.get(position).getJumpColumnId())) {
                        EventBussBean bussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        String mannerId = "";
                        if (!StringUtils.isEmpty(n.data.get(position).getMannerId())) {
                            mannerId = n.data.get(position).getMannerId();
                        }
                        bussBean.setMessage(n.data.get(position).getJumpColumnId() + ":" + mannerId + ":" + n.data.get(position).getRemarks());
                        EventBus.getDefault().post(bussBean);
                    } else {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", n.data.get(position).getColumnId());
                        intent.putExtra("title", n.data.get(position).getRemarks());
                        intent.putExtra("id", n.data.get(position).getId());
                        intent.putExtra("isTagToColumn", n.data.get(position).getIsTagToColumn());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 天气
     *
     * @param holder
     * @param bean
     */
    private void fillItem41(BaseViewHolder holder, WeatherBean bean) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_weather);
        ImageView imgWeather = holder.getView(R.id.img_weather);
        ImageView imgWeather1 = holder.getView(R.id.img_weather1);
        TextView tvQuality = holder.getView(R.id.tv_quality);
        TextView tvTomQuality = holder.getView(R.id.tv_tom_quality);
        TextView tvTem = holder.getView(R.id.tv_tem);
        TextView tvTem1 = holder.getView(R.id.tv_tem1);
        TextView tvTomTem1 = holder.getView(R.id.tv_tom_tem1);
        TextView tvTem2 = holder.getView(R.id.tv_tem2);
        TextView tvTomTem2 = holder.getView(R.id.tv_tom_tem2);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvTomDesc = holder.getView(R.id.tv_tom_desc);
        TextView tvCity = holder.getView(R.id.tv_city);
        // Only bean and today are null-checked; tomorrow is read without a check, so a bean with
        // today but no tomorrow throws here. With no data, the views keep whatever a recycled
        // holder last showed.
        if (null != bean && null != bean.getToday()) {
            tvQuality.setText(bean.getToday().getWindLevel());
            tvTomQuality.setText(bean.getTomorrow().getWindLevel());
            tvTem.setText(bean.getToday().getTemperature());
            tvTem1.setText(bean.getToday().getMaxTemperature() + "℃");
            tvTomTem1.setText(bean.getTomorrow().getMaxTemperature() + "℃");
            tvTem2.setText(bean.getToday().getMinTemperature() + "℃");
            tvTomTem2.setText(bean.getTomorrow().getMinTemperature() + "℃");
            tvDesc.setText(bean.getToday().getWeather() + "·" + bean.getToday().getWindDirection());
            tvTomDesc.setText(bean.getTomorrow().getWeather());
            // Tapping the city name opens city selection.
            tvCity.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigateUtil.startCityChangeActivity(mContext);
                }
            });
            // Setting this empty listener makes the layout clickable, so taps on it are handled
            // here and do nothing.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Match order matters: a description containing both 雨 and 雪 gets the rain icons.
            // Anything matching none of 雨, 雪 or 晴 falls back to cloudy.
            if (bean.getToday().getWeather().contains("雨")) {
                // Only rain chooses a different icon by DateUtil.getCurrentTime(); the other
                // branches load the same icon either way.
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_rain, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_night_rain, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_rain);
            } else if (bean.getToday().getWeather().contains("雪")) {
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_snow, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_day_snow, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_snow);
            } else if (bean.getToday().getWeather().contains("晴")) {
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_fine, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_day_fine, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_fine);
            } else {
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_cloudy, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_day_cloudy, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_cloud);
            }
        }
    }

    /**
     * 服务
     *
     * @param holder holder
     * @param rows   bean
     */
    private void fillItem100(BaseViewHolder holder, Rows rows) {
        ImageView imgService = holder.getView(R.id.img_service);
        TextView tvServiceName = holder.getView(R.id.tv_serviceName);
        TextView tvServiceDesc = holder.getView(R.id.tv_serviceDesc);
        tvServiceName.setText(rows.getTitle());
        tvServiceDesc.setText(rows.getContent());
        GlideUtil.with(rows.getTitleFilePath(), imgService);

        // The delete tap is not handled here. It reaches the listener registered on this adapter
        // for child clicks, with this holder's position.
        holder.addOnClickListener(R.id.image_delete);
    }

    /**
     * Binds a live item. isLive "1" shows the live label and any other value, including null,
     * shows the replay label. The view-count text is always hidden but keeps its space.
     */
    private void fillItem8(BaseViewHolder baseViewHolder, Rows rows) {
        ImageView imageView = baseViewHolder.getView(R.id.image_living);
        TextView textView_livintign = baseViewHolder.getView(R.id.litv_living);
        TextView textView = baseViewHolder.getView(R.id.text_title);
        TextView text_viewerVolume = baseViewHolder.getView(R.id.text_viewer_volume);
        text_viewerVolume.setVisibility(View.INVISIBLE);
        textView.setText(rows.getTitle());
        if ("1".equals(rows.getIsLive())) {
            textView_livintign.setText("直播中");
        } else {
            textView_livintign.setText("回放中");
        }
        GlideUtil.with(rows.getVideoCover(), imageView);

        // Clicks on the delete icon are routed through the adapter's child-click listener rather
        // than handled here.
        baseViewHolder.addOnClickListener(R.id.image_delete);
    }

    /**
     * Binds the image-only item. Rows with an empty title are left unbound, so a recycled holder
     * shows the previous row's content.
     */
    private void fillItem9102(BaseViewHolder baseViewHolder, Rows rows) {
        if (!StringUtils.isEmpty(rows.getTitle())) {
            Log.e("fillItem_name", rows.getTitle());
            ImageView imageView = baseViewHolder.getView(R.id.image_view);

            if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String titleFilePath = rows.getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] strings = titleFilePath.split(",");
                    if (strings.length > 0) {
                        String url = strings[0];
                        GlideUtil.with(UriUtil.checkUri(url), imageView);
                    }
                }
            }
            LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
            TextView tv_num = baseViewHolder.getView(R.id.tv_num);
            setImgNum(ll_num, tv_num, rows);
        }
    }


    /**
     * Binds the standard text item with an optional cover. Nothing is bound when the title is
     * empty.
     */
    private void fillItem4(BaseViewHolder baseViewHolder, Rows rows) {
        if (!StringUtils.isEmpty(rows.getTitle())) {
            Log.e("fillItem_name", rows.getTitle());
            // The read flag from the cache is copied onto the row each time it binds, so
            // rows.isReaded follows the cache rather than the other way round.
            boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
            float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            // The stored font size is truncated to whole sp, so 17.8 becomes 17.
            int size = (int) fontsize;
            TextView textView = baseViewHolder.getView(R.id.text_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            FontsUtil.replaceSingleFont(textView);

            //阅读状态
            if (isDetailRead) {
                textView.setTextColor(textView.getResources().getColor(R.color.gray));
                rows.setReaded(true);
            } else {
                rows.setReaded(false);
                textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
            }
            TextView text_source = baseViewHolder.getView(R.id.text_source);
            ImageView imageView = baseViewHolder.getView(R.id.image_view);
            CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
            Logger.i(TAG, rows.toString());

            //设置问答的标识
            setQuestionType(textView, rows);
            sourceImg.setVisibility(View.GONE);
            refreshComment(text_source, rows);

            TextView textView_tag = baseViewHolder.getView(R.id.text_tag);
            if (textView_tag != null) {
                ImageUtil.setTextGrayColor(textView_tag);
                if ("1".equalsIgnoreCase(rows.getIsTop())) {
                    textView_tag.setText("置顶");
                    textView_tag.setVisibility(View.VISIBLE);
                    // Pinned rows hide the delete icon with INVISIBLE, so it keeps its space.
                    // Non-pinned rows never make it visible again here, so a recycled holder keeps
                    // whatever state it had before.
                    if (baseViewHolder.getView(R.id.image_delete) != null) {
                        baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                    }
                } else {
                    textView_tag.setVisibility(View.INVISIBLE);
                }
            }


            /**热点标记*/
            TextView hot = baseViewHolder.getView(R.id.text_hot);
            if (hot != null) {
                // The hot mark never shows on a pinned row, so a row gets at most one of the
                // pinned tag and the hot mark.
                if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                    hot.setText("热");
                    hot.setVisibility(View.VISIBLE);
                } else {
                    hot.setVisibility(View.GONE);
                }
            }


            // Only the first comma-separated entry is used as the cover. For example,
            // "a.jpg,b.jpg" loads a.jpg. An empty path hides the image view.
            if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String titleFilePath = rows.getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] strings = titleFilePath.split(",");
                    // split(",") on a non-empty string always returns at least one element, so
                    // this check always passes. For a path like ",b.jpg" the first entry is empty.
                    if (strings.length > 0) {
                        String url = strings[0];
                        GlideUtil.with(UriUtil.checkUri(url), imageView);
                    }
                }
            }
            LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
            TextView tv_num = baseViewHolder.getView(R.id.tv_num);
            setImgNum(ll_num, tv_num, rows);
        }
    }

    /**
     * Variant of fillItem4 without the empty-title guard. When model is true, the pinned tag and
     * hot mark are always hidden.
     */
    private void fillItem4_(BaseViewHolder baseViewHolder, Rows rows) {
        Log.e("fillItem_name", rows.getTitle());
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        TextView text_source_1 = baseViewHolder.getView(R.id.text_source_);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        //设置问答的标识

        setQuestionType(textView, rows);
        sourceImg.setVisibility(View.GONE);

        // The flag is always true here, whatever the row's image state.
        refreshComment_(true, text_source, text_source_1, rows);

        TextView textView_tag = baseViewHolder.getView(R.id.text_tag);
        if (textView_tag != null) {
            ImageUtil.setTextGrayColor(textView_tag);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textView_tag.setText("置顶");
                textView_tag.setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(R.id.image_delete) != null) {
                    baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                textView_tag.setVisibility(View.INVISIBLE);
            }
        }
        // textView_tag is checked for null above but not here, so when model is true this layout
        // must contain text_tag or binding throws a NullPointerException.
        if (model) { // 关闭推荐,热
            textView_tag.setVisibility(View.GONE);
        }
        /**热点标记*/
        TextView hot = baseViewHolder.getView(R.id.text_hot);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }
        // As with the tag, hot is dereferenced without a null check when model is true, so the
        // layout must contain text_hot.
        if (model) { // 关闭推荐,热
            hot.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }


    /**
     * Unlike the other fillers, this one also hides rl_view, the image container, when there is no
     * cover, so no empty frame is left.
     */
    private void fillItem7102(BaseViewHolder baseViewHolder, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_view);
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        setQuestionType(textView, rows);

        refreshComment(text_source, rows);

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }

    /**
     * Sets no read color, source text, image count or delete state; pinned rows show tv_top with a
     * red or gray background.
     */
    private void fillItem7101(BaseViewHolder baseViewHolder, Rows rows) {
        if (!StringUtils.isEmpty(rows.getTitle())) {
            float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            int size = (int) fontsize;
            TextView textView = baseViewHolder.getView(R.id.text_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            FontsUtil.replaceSingleFont(textView);
            ImageView imageView = baseViewHolder.getView(R.id.image_view);
            setQuestionType(textView, rows);

            TextView textView_tag = baseViewHolder.getView(R.id.tv_top);
            if (textView_tag != null) {
                ImageUtil.setViewGrayBackground(textView_tag, R.drawable.shape_4_radius_bg_red, R.drawable.shape_4_radius_cancel_gray);
                if ("1".equalsIgnoreCase(rows.getIsTop())) {
                    textView_tag.setText("置顶");
                    textView_tag.setVisibility(View.VISIBLE);
                } else {
                    textView_tag.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String titleFilePath = rows.getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] strings = titleFilePath.split(",");
                    if (strings.length > 0) {
                        String url = strings[0];
                        GlideUtil.with(UriUtil.checkUri(url), imageView);
                    }
                }
            }
        }
    }


    /**
     * Chooses between two layouts inside the item based on how many lines the title wrapped to.
     */
    private void fillItem1(BaseViewHolder baseViewHolder, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_view);
        RelativeLayout relativeLayout_3 = baseViewHolder.getView(R.id.relativeLayout);
        RelativeLayout relativeLayout_0 = baseViewHolder.getView(R.id.relativeLayout_);
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        TextView text_source_ = baseViewHolder.getView(R.id.text_source_);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        setQuestionType(textView, rows);
        // getLineCount() reflects the last layout pass, so on a freshly bound or recycled holder
        // it can still hold the count from the previous row's title; the chosen row variant
        // follows that value.
        int lineCount = textView.getLineCount();
        relativeLayout_3.setVisibility(lineCount == 3 ? View.VISIBLE : View.GONE);
        relativeLayout_0.setVisibility(lineCount == 3 ? View.GONE : View.VISIBLE);
        Logger.e("lineCount", "-----lineCount111------" + textView.getLineCount());
        sourceImg.setVisibility(View.GONE);
        // Only when the title wraps to exactly 3 lines does the source/comment text go into
        // text_source (in relativeLayout); otherwise it goes into text_source_, matching the
        // layout shown by the two lines above.
        refreshComment(lineCount == 3 ? text_source : text_source_, rows);

        // The tag and hot views are looked up by the same line-count rule as the source text, so
        // they land in whichever row variant is visible.
        TextView textView_tag = baseViewHolder.getView(lineCount == 3 ? R.id.text_tag : R.id.text_tag_);
        if (textView_tag != null) {
            ImageUtil.setTextGrayColor(textView_tag);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textView_tag.setText("置顶");
                textView_tag.setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(R.id.image_delete) != null) {
                    baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
                // The second delete icon is hidden with GONE, unlike the first, which is hidden
                // with INVISIBLE and keeps its space.
                if (baseViewHolder.getView(R.id.image_delete_) != null) {
                    baseViewHolder.getView(R.id.image_delete_).setVisibility(View.GONE);
                }
            } else {
                textView_tag.setVisibility(View.INVISIBLE);
            }
        }


        /**热点标记*/
        TextView hot = baseViewHolder.getView(lineCount == 3 ? R.id.text_hot : R.id.text_hot_);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }


        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }

    /**
     * Like fillItem1, but picks the source text view by whether a cover image exists instead of by
     * line count.
     */
    private void fillItem1_(BaseViewHolder baseViewHolder, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_view);
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        TextView text_source_ = baseViewHolder.getView(R.id.text_source_);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        setQuestionType(textView, rows);

        sourceImg.setVisibility(View.GONE);
        // The flag passed is true when the row has no cover image, so refreshComment_ can pick
        // between text_source and text_source_ by image presence; fillItem4_ always passes true.
        refreshComment_(TextUtils.isEmpty(rows.getTitleFilePath()), text_source, text_source_, rows);

        TextView textView_tag = baseViewHolder.getView(R.id.text_tag);
        if (textView_tag != null) {
            ImageUtil.setTextGrayColor(textView_tag);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textView_tag.setText("置顶");
                textView_tag.setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(R.id.image_delete) != null) {
                    baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                textView_tag.setVisibility(View.INVISIBLE);
            }
        }
        // When model is true this overrides the pinned-tag visibility set above, and text_tag must
        // exist in the layout.
        if (model) { // 关闭推荐,热
            textView_tag.setVisibility(View.GONE);
        }


        /**热点标记*/
        TextView hot = baseViewHolder.getView(R.id.text_hot);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }

        // When model is true this overrides the hot-mark visibility set above, and text_hot must
        // exist in the layout.
        if (model) { // 关闭推荐,热
            hot.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }


    /**
     * The "N图" badge shows only when there are 2 or more images; 0 or 1 hides it. When ll_num is
     * null the layout has no badge and nothing is touched. tv_num is assumed to exist whenever
     * ll_num does.
     */
    private void setImgNum(LinearLayout ll_num, TextView tv_num, Rows rows) {
        if (ll_num != null) {
            if (rows.getImgNum() > 1) {
                ll_num.setVisibility(View.VISIBLE);
                tv_num.setText(rows.getImgNum() + "图");
            } else {
                ll_num.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Logged-in users see their photo and name, and a null name or the literal string "null" shows
     * "未知". Logged-out users see a login prompt and the avatar keeps whatever image it had.
     */
    private void fillItem31(BaseViewHolder baseViewHolder, Rows rows) {
        CircleImageView headImg = baseViewHolder.getView(R.id.image_answer_title);
        TextView title = baseViewHolder.getView(R.id.txt_answer_title);
        if (LoginKeyUtil.isLogin()) {
            GlideUtil.with(LoginKeyUtil.getUserPhoto(), headImg);
            // The server or cache can return the text "null" instead of a real null, so both are
            // treated as no name.
            if (LoginKeyUtil.getUserName() != null && !LoginKeyUtil.getUserName().equals("null")) {
                title.setText(LoginKeyUtil.getUserName());
            } else {
                title.setText("未知");
            }

        } else {
            title.setText("马上登陆,参与回答");
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_anwser_question);
        RelativeLayout publicQuestionBtn = baseViewHolder.getView(R.id.rl_put_question);
        // New listeners are set on every bind and replace the previous ones. Both clicks open
        // screens without checking login state.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityAnwserQuestions.class);
                activity.startActivity(intent);
            }
        });
        publicQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PublishQuestionActivity.class);
                activity.startActivity(intent);
            }
        });


    }

    private void fillItem32(BaseViewHolder helper, Rows rows) {
        // The read state comes from the cache and is copied into rows, so the gray title color and
        // the row flag stay in step.
        boolean detailed = CacheManager.getInstance().isDetailRead(rows.getId());//是否被点击过
        float size = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = helper.getView(R.id.text_title);
        // The stored font size is cut to whole sp. For example, 17.5 becomes 17.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) size);
        FontsUtil.replaceSingleFont(textTitle);
        if (detailed) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageTitle = helper.getView(R.id.image_view);
        CircleImageView imageSource = helper.getView(R.id.image_source);
        setQuestionType(textTitle, rows);
        imageSource.setVisibility(View.GONE);
        if (rows.getContentBehavior() != null) {
            // Question items show their comment count as the answer count. Without behavior data,
            // the source text is left as the recycled view had it.
            textSource.setText(rows.getContentBehavior().getCommentCount() + "回答");
        }
        TextView textTag = helper.getView(R.id.text_tag);
        textTag.setVisibility(View.INVISIBLE);
        TextView textHot = helper.getView(R.id.text_hot);
        textHot.setVisibility(View.GONE);
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageTitle.setVisibility(View.GONE);
        } else {
            imageTitle.setVisibility(View.VISIBLE);
            String path = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(path)) {
                // Only the first of a comma-separated list of image paths is loaded.
                String[] re = path.split(",");
                if (re.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(re[0]), imageTitle);
                }
            }
        }
    }

    private void refreshComment(TextView textView, TextView mTextHotRight, Rows rows) {
        String title = "";
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            title += rows.getCreateUser() + "   ";
        }
        // When there is no publish time, the create date is used for display. The pinned and age
        // removals below still match against the publish time.
        String time = rows.getPublishTime();
        if (StringUtils.isEmpty(time)) {
            time = rows.getCreateDate();
        }
        // The comment count is read but not shown; this line shows only the creator, the time and
        // the activity state.
        title += DateUtil.getTimestampString(time);
        int commentCount = 0;
        if (rows.getContentBehavior() != null) {
            commentCount = rows.getContentBehavior().getCommentCount();
        }
        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            title += "   " + rows.getActyStateName();
        }
        // Pinned items drop the publish timestamp from the line.
        if ("1".equalsIgnoreCase(rows.getIsTop())) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        // A relative time of "N天前" with N above dayNum (3) is removed. For example, "5天前" gives 5
        // > 3, so it is dropped, while "2天前" stays.
        if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")) {
            String day = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(day)) {
                if (Integer.parseInt(day) > dayNum) {
                    title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
                }
            }
        }
        if (title == null) title = "";
        textView.setText(Html.fromHtml(title));
    }

    private void refreshComment(TextView textView, Rows rows) {
        String title = "";
        // The literal string "null" counts as no creator, so the data source is used instead.
        if (!StringUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            // Names longer than 6 characters are cut to 6 plus "...". For example, an 8-character
            // name shows its first 6 characters and then "...".
            title += rows.getCreateUser().length() > 6 ? (rows.getCreateUser().substring(0, 6) + "...") : rows.getCreateUser();
            title += "  ";
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            title += rows.getDataSource().length() > 6 ? (rows.getDataSource().substring(0, 6) + "...") : rows.getDataSource();
            title += "  ";
        }
        // A non-empty showLimit replaces the whole time and metric part of the line.
        String showLimit = rows.getShowLimit();
        if (StringUtils.isEmpty(showLimit)) {
            if (rows.getContentBehavior() == null) {//根据时间来判断
                title += DateUtil.getTimestampString(rows.getPublishTime());
            } else {
                //先判断时间
                if (DateUtil.getMinites(rows.getPublishTime())) {
                    title += DateUtil.getTimestampString(rows.getPublishTime());
                } else {
                    if (rows.getContentBehavior().getCommentCount() >= 100) {
                        title += CountUtil.judge(rows.getContentBehavior().getCommentCount()) + "评论    " + DateUtil.getTimestampString(rows.getPublishTime());
                    } else {
                        if (rows.getContentBehavior().getAgreeWithCount() >= 1000) {
                            title += CountUtil.judge(rows.getContentBehavior().getAgreeWithCount()) + "点赞    " + DateUtil.getTimestampString(rows.getPublishTime());
                        } else {
                            if (rows.getContentBehavior().getPageViewCount() == 0) {
                                title += DateUtil.getTimestampString(rows.getPublishTime());
                            } else {
                                if (StringUtils.isEmpty(rows.getSevenDays())) {
                                    title += CountUtil.judge(rows.getContentBehavior().getPageViewCount()) + "浏览    " + DateUtil.getTimestampString(rows.getPublishTime());
                                } else {
                                    if (rows.getContentBehavior().getHotValue() > 0) {
                                        title += CountUtil.judge(rows.getContentBehavior().getHotValue()) + "热度    " + DateUtil.getTimestampString(rows.getPublishTime());
                                    } else {
                                        title += DateUtil.getTimestampString(rows.getPublishTime());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            title += showLimit;
        }

        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            title += "  " + rows.getActyStateName();
        }
        if ("1".equalsIgnoreCase(rows.getIsTop())) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        // Same age rule as the other overload. Timestamps that contain "月" are also removed here,
        // whatever their age.
        if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")) {
            String day = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(day)) {
                if (Integer.parseInt(day) > dayNum) {
                    title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
                }
            }
        } else if (DateUtil.getTimestampString(rows.getPublishTime()).contains("月")) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        Logger.e("showLimit", "-------info-------" + title);
        textView.setText(Html.fromHtml(title));
    }

    private void refreshComment_(boolean isHot, TextView disView, TextView sevenDaysView, Rows rows) {
        String title = "";
        if (!StringUtils.isEmpty(rows.getCreateUser())&&!"null".equalsIgnoreCase(rows.getCreateUser())) {
            // In hot mode the source name goes alone into disView and title is reset, so
            // sevenDaysView gets only the time or metric part. Otherwise everything goes into
            // disView, with the source on its own line.
            if (isHot) {
                title += rows.getCreateUser() + "  ";
                if (title == null) title = "";
                disView.setText(Html.fromHtml(title));
                title = "";
            } else {
                title += rows.getCreateUser() + "\n";
            }
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            if (isHot) {
                title += rows.getDataSource() + "  ";
                if (title == null) title = "";
                disView.setText(Html.fromHtml(title));
                title = "";
            } else {
                title += rows.getDataSource() + "\n";
            }
        }
        String showLimit = rows.getShowLimit();
        if (StringUtils.isEmpty(showLimit)) {
            if (rows.getContentBehavior() == null) {//根据时间来判断
                title += DateUtil.getTimestampString(rows.getPublishTime());
            } else {
                //先判断时间
                if (DateUtil.getMinites(rows.getPublishTime())) {
                    title += DateUtil.getTimestampString(rows.getPublishTime());
                } else {
                    if (rows.getContentBehavior().getCommentCount() >= 100) {
                        title += CountUtil.judge(rows.getContentBehavior().getCommentCount()) + "评论    " + DateUtil.getTimestampString(rows.getPublishTime());
                    } else {
                        if (rows.getContentBehavior().getAgreeWithCount() >= 1000) {
                            title += CountUtil.judge(rows.getContentBehavior().getAgreeWithCount()) + "点赞    " + DateUtil.getTimestampString(rows.getPublishTime());
                        } else {
                            if (rows.getContentBehavior().getPageViewCount() == 0) {
                                title += DateUtil.getTimestampString(rows.getPublishTime());
                            } else {
                                title += CountUtil.judge(rows.getContentBehavior().getPageViewCount()) + "浏览    " + DateUtil.getTimestampString(rows.getPublishTime());
                            }
                        }
                    }
                }
            }
        } else {
            title += showLimit;
        }

        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            title += "  " + rows.getActyStateName();
        }
        if ("1".equalsIgnoreCase(rows.getIsTop())) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")) {
            String day = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(day)) {
                if (Integer.parseInt(day) > dayNum) {
                    title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
                }
            }
        } else if (DateUtil.getTimestampString(rows.getPublishTime()).contains("月")) {
            title = title.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
        Logger.e("showLimit", "-------info-------" + title);
        if (title == null) title = "";
        // The hot layout routes the remaining text to sevenDaysView, because disView already holds
        // the source.
        if (isHot) {
            sevenDaysView.setText(Html.fromHtml(title));
        } else {
            disView.setText(Html.fromHtml(title));
        }
    }

    /**
     * fill item3
     */
    private void fillItem3(BaseViewHolder helper, Rows rows) {
        float size = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleView = helper.getView(R.id.text_title);
        TextView timesView = helper.getView(R.id.text_source);
        ImageView imageVideo = helper.getView(R.id.image_video);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        CircleImageView sourcesView = helper.getView(R.id.image_source);
        // Without a unit argument, setTextSize uses sp, the same unit as the explicit
        // COMPLEX_UNIT_SP in fillItem32.
        titleView.setTextSize((int) size);

        FontsUtil.replaceSingleFont(titleView);
        setQuestionType(titleView, rows);
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            imageVideo.setVisibility(View.GONE);
        } else {
            imageVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), imageVideo);
            GlideUtil.withBlur(rows.getVideoCover(), image_video_bg);
        }
        sourcesView.setVisibility(View.GONE);
        refreshComment(timesView, rows);
    }

    /**
     * live item 16
     */
    private void fillItem16(BaseViewHolder helper, final Rows rows) {
        final TextView titleView = helper.getView(R.id.text_title);
        final TextView commentView = helper.getView(R.id.text_time);
        final TextView timesView = helper.getView(R.id.text_times);
        final TextView orderView = helper.getView(R.id.text_yuyue);
        final TextView textSource = helper.getView(R.id.text_source_title);
        final TextView creatUserView = helper.getView(R.id.text_source);
        final TextView topVIew = helper.getView(R.id.text_top);
        final TextView looker_view = helper.getView(R.id.text_play_counts);
        ImageView imageVideo = helper.getView(R.id.image_video);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        ImageView play_view = helper.getView(R.id.image_play);

        LinearLayout ll_living = helper.getView(R.id.ll_living);
        LinearLayout mNeedPayLl = helper.getView(R.id.ll_huikan);
        LinearLayout mTostartLl = helper.getView(R.id.ll_yugao);
        final ImageView vLiving = helper.getView(R.id.img_v_live);

        final View living_line_1 = helper.getView(R.id.living_line_1);
        final View living_line_2 = helper.getView(R.id.living_line_2);
        final View living_line_3 = helper.getView(R.id.living_line_3);
        TextView mCommentVolume = helper.getView(R.id.text_comment_volume);
        TextView fllowView = helper.getView(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnClickListener(R.id.fllowView);
        if (topVIew != null) {
            ImageUtil.setTextGrayColor(topVIew);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                topVIew.setText("置顶");
                topVIew.setVisibility(View.VISIBLE);
            } else {
                topVIew.setVisibility(View.GONE);
            }
        }

        if (vLiving != null) {
            // The literal string "null" counts as no identity info, so the verified badge is
            // hidden.
            if ("null".equals(rows.getIdentifyInfo()) || StringUtils.isEmpty(rows.getIdentifyInfo())) {
                vLiving.setVisibility(View.GONE);
            } else {
                vLiving.setVisibility(View.VISIBLE);
            }
            GlideUtil.withMipmap(R.mipmap.v, vLiving);
        }

        if (rows.getFollowedByMe() == 1) {
            fllowView.setText("已关注");
            fllowView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            fllowView.setText("关注");
            fllowView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary_btm));
        }
        // A missing creator id, or a creator who is the logged-in user, gives INVISIBLE, which
        // keeps the button's space. Search results (searchType 1) hide it fully.
        if (rows.getCreateById() != null && !rows.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            if (searchType == 1) {
                fllowView.setVisibility(View.GONE);
            } else {
                fllowView.setVisibility(View.VISIBLE);
            }
        } else {
            fllowView.setVisibility(View.INVISIBLE);
        }
        // Whatever the branches above decide, the follow button always ends up GONE in this item.
        fllowView.setVisibility(View.GONE);

        // The check on getAnimation() keeps a recycled row from restarting a scale animation that
        // is already running on that line view.
        if (living_line_1.getAnimation() == null) {
            living_line_1.startAnimation((ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale));
        }

        if (living_line_2.getAnimation() == null) {
            // The three live indicator lines start 0, 150 and 300 ms apart, so their scale
            // animations run out of phase.
            living_line_2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    living_line_2.startAnimation(animation);

                }
            }, 150);
        }

        if (living_line_3.getAnimation() == null) {
            living_line_3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    living_line_3.startAnimation(animation);
                }
            }, 300);
        }


        ImageUtil.setViewGrayBackground(ll_living,
                R.drawable.living_bg,
                R.drawable.them_2_gray_bg);

        ImageUtil.setViewGrayBackground(mNeedPayLl,
                R.drawable.live_huikan_bg,
                R.drawable.them_2_gray_bg);
        ImageUtil.setViewGrayBackground(mTostartLl,
                R.drawable.live_yugao_bg,
                R.drawable.them_2_gray_bg);

        // A recycled view may still carry the timer of a previously bound item; stop it first.
        if (timesView.getTag(R.id.text_times) instanceof CountDownTimer) {
            ((CountDownTimer) timesView.getTag(R.id.text_times)).cancel();
        }

        // Live type 1 is live now, 0 is an upcoming live with a countdown, and any other value is
        // a replay. Each branch sets all three badges, so a recycled row never shows two of them
        // at once.
        if (rows.getLiveType() == 1) {//直播中
            ll_living.setVisibility(View.VISIBLE);
            mNeedPayLl.setVisibility(View.INVISIBLE);
            mTostartLl.setVisibility(View.INVISIBLE);
            timesView.setVisibility(View.GONE);
            orderView.setVisibility(View.GONE);
        } else if (rows.getLiveType() == 0) {//预告直播

            ll_living.setVisibility(View.INVISIBLE);
            mNeedPayLl.setVisibility(View.INVISIBLE);
            mTostartLl.setVisibility(View.VISIBLE);

            orderView.setVisibility(View.VISIBLE);
            timesView.setVisibility(View.VISIBLE);

            // The timer ticks once a minute (1000 * 60 ms) until the live start time. If the start
            // time has already passed, the duration is zero or negative, and CountDownTimer goes
            // straight to onFinish, which hides the countdown. The timer is kept on timesView so
            // the next bind of this view cancels it.
            timesView.setTag(R.id.text_times, new CountDownTimer(rows.getLiveStartTime() - System.currentTimeMillis(), 1000 * 60) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String content = "距离直播开始:" + DateUtil.getGapTime(millisUntilFinished);
                    SpannableString spannableString = new SpannableString(content);
                    // The span starts at index 7, the length of the prefix "距离直播开始:", so only the
                    // remaining time is drawn red.
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 7, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    timesView.setText(spannableString);
                }

                @Override
                public void onFinish() {
                    timesView.setVisibility(View.GONE);
                }
            }.start());
        } else {//回看直播
            ll_living.setVisibility(View.INVISIBLE);
            mNeedPayLl.setVisibility(View.VISIBLE);
            mTostartLl.setVisibility(View.INVISIBLE);
            orderView.setVisibility(View.GONE);
            timesView.setVisibility(View.GONE);
        }

        // Modality 1 hides the play icon but keeps its space with INVISIBLE.
        if (rows.getModality() == 1) {
            play_view.setVisibility(View.INVISIBLE);
        } else {
            play_view.setVisibility(View.VISIBLE);
        }
        setQuestionType(titleView, rows);

        if (TextUtils.isEmpty(rows.getVideoCover())) {
            imageVideo.setVisibility(View.GONE);
            image_video_bg.setImageResource(R.color.black);
        } else {
            imageVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), imageVideo);
            GlideUtil.withBlur(rows.getVideoCover(), image_video_bg);
        }


        // When a notice type is set, the notice cover replaces any video cover set just above. An
        // empty notice cover hides the image and leaves a black background.
        if (!TextUtils.isEmpty(rows.getNoticeInterfaceType())) {
            if (TextUtils.isEmpty(rows.getNoticeCoverAddr())) {
                imageVideo.setVisibility(View.GONE);
                image_video_bg.setImageResource(R.color.black);
            } else {
                imageVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(rows.getNoticeCoverAddr(), imageVideo);
                GlideUtil.withBlur(rows.getNoticeCoverAddr(), image_video_bg);
            }
        }

        // A zero watch count hides the viewer label. The text is still set, so the view stays in
        // step when it is shown again.
        looker_view.setVisibility(rows.getLiveClickCount() == 0 ? View.GONE : View.VISIBLE);
        looker_view.setText(CountUtil.judge(rows.getLiveClickCount()) + "人观看");//累积直播量
        final TextView timeView = helper.getView(R.id.text_times);
        setTimeLen(timeView, "" + rows.getTimeLen());
        final CircleImageView circleImage = helper.getView(R.id.image_source);
        GlideUtil.with(rows.getCreateUserPhoto(), circleImage);
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            textSource.setText(Html.fromHtml(rows.getCreateUser()));
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            textSource.setText(Html.fromHtml(rows.getDataSource()));
        }
        if (!StringUtils.isEmpty(rows.getRemarks())) {
            // Remarks longer than 20 characters are cut to 20 plus "...". Empty remarks clear the
            // text so a recycled row shows nothing old.
            if (rows.getRemarks().length() > 20) {
                commentView.setText(rows.getRemarks().substring(0,20)+ "...");
            } else {
                commentView.setText(rows.getRemarks());
            }
        } else {
            commentView.setText("");
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private void fillItem14_1(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView text_source = helper.getView(R.id.text_source);
        final RelativeLayout rl_player = helper.getView(R.id.rl_player);
        final TextView text_comment_volume = helper.getView(R.id.text_comment_volume);
        final ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        final ImageView image_play = helper.getView(R.id.image_play);
        final TextView text_title = helper.getView(R.id.text_title);
        final TextView text_zan_volume = helper.getView(R.id.text_zan_volume);
        final TextView text_time = helper.getView(R.id.text_time);
        final TextView text_timess = helper.getView(R.id.text_timess);
        final TextView text_play_countss = helper.getView(R.id.text_play_countss);
        TextView ffllowView = helper.getView(R.id.fllowView);
        final ImageView image_share = helper.getView(R.id.image_share);
        final ImageView img_v = helper.getView(R.id.img_v);
        final ImageView image_comment = helper.getView(R.id.image_comment);

        final ImageView image_zan_super = helper.getView(R.id.image_zan_super);
        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.rl_super_zan);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnClickListener(R.id.image_play);
        helper.addOnLongClickListener(R.id.image_video_bg);

        setVideoTimeLen(text_timess, item.getTimeLen() + "");

        TextView tag = helper.getView(R.id.text_tag);
        if (tag != null) {
            ImageUtil.setTextGrayColor(tag);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        //关注按钮处理
        if (item.getFollowedByMe() == 1) {
            ffllowView.setText("已关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            ffllowView.setText("关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        // The identify info can arrive as the literal text "null", so that string is treated the
        // same as an empty value when deciding whether to show the badge.
        if (!"null".equals(item.getIdentifyInfo()) && !StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        // The badge image is loaded even when the view is hidden, so it is ready if the recycled
        // view becomes visible for another row.
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        // Runs after the follow state is set, so in search mode the follow and share buttons stay
        // hidden whatever the item says.
        if (search) {
            ffllowView.setVisibility(View.GONE);
            image_share.setVisibility(View.GONE);
        }

        // Without behaviour data only the play count is cleared; comment and like views keep
        // whatever a previous row left in them.
        if (item.getContentBehavior() != null) {
            //播放
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                text_play_countss.setVisibility(View.VISIBLE);
                text_play_countss.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                text_play_countss.setVisibility(View.GONE);
                text_play_countss.setText("");
            }

            //评论
            int commentCount = item.getContentBehavior().getCommentCount();
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText(commentCount + "");
            } else {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("");
            }
            if (model) {
                image_comment.setVisibility(View.GONE);
            }
            //点赞
            int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
            int agree = item.getIsAgreeByMe();
            if (agree == 1) {
                image_zan_super.setImageResource(R.mipmap.icon_zan_selected_style1);
            } else {
                image_zan_super.setImageResource(R.mipmap.icon_zan_normal_style1);
            }

            if (agreeWithCount > 0) {
                text_zan_volume.setText(CountUtil.judge(agreeWithCount) + "");
            } else {
                text_zan_volume.setText("");
            }
        } else {
            text_play_countss.setText("");
            text_play_countss.setVisibility(View.GONE);
        }

        // A missing cover falls back to a bundled placeholder; any exception from setting it is
        // swallowed so binding continues.
        if (StringUtils.isEmpty(item.getVideoCover())) {
            try {
                image_video_bg.setImageResource(R.mipmap.def_bg);
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(item.getVideoCover(), image_video_bg);
        }

        // The title file path is used as the playback URL. The player model built here is local
        // and not passed anywhere after this method.
        String imgSrc = item.getTitleFilePath();

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        if (!TextUtils.isEmpty(imgSrc)) {
            superPlayerModel.url = imgSrc;
            superPlayerModel.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
        }
        // Font size is applied after setQuestionType so the size from preferences wins over
        // anything that call sets.
        setQuestionType(text_title, item);
        text_title.setTextSize(fontSize);
        FontsUtil.replaceSingleFont(text_title);

        refreshSourceIcon(helper, item);
        // With model set, the source line shows the creator, or else the data source, plus the
        // publish time; otherwise refreshComment fills the source and comment views.
        if (model) {
            if (!StringUtils.isEmpty(item.getCreateUser())) {
                // Creator names are parsed as HTML here but set as plain text in fillItem14_.
                text_source.setText(Html.fromHtml(item.getCreateUser()));
            } else if (!StringUtils.isEmpty(item.getDataSource())) {
                String str = item.getDataSource();
                text_source.setText(Html.fromHtml(str));
            }
            text_time.setText(DateUtil.getTimestampString(item.getPublishTime()));
        } else {
            refreshComment(text_source, text_comment_volume, item);
        }
    }

    /**
     * Same layout binding as fillItem14_1 with different like icons and placeholder, plus follow
     * button visibility based on the item's author.
     */
    private void fillItem14_(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView text_source = helper.getView(R.id.text_source);
        final RelativeLayout rl_player = helper.getView(R.id.rl_player);
        final TextView text_comment_volume = helper.getView(R.id.text_comment_volume);
        final ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        final ImageView image_play = helper.getView(R.id.image_play);
        final TextView text_title = helper.getView(R.id.text_title);
        final TextView text_zan_volume = helper.getView(R.id.text_zan_volume);
        final TextView text_time = helper.getView(R.id.text_time);
        final TextView text_timess = helper.getView(R.id.text_timess);
        final TextView text_play_countss = helper.getView(R.id.text_play_countss);
        TextView ffllowView = helper.getView(R.id.fllowView);
        final ImageView image_share = helper.getView(R.id.image_share);
        final ImageView img_v = helper.getView(R.id.img_v);
        final ImageView image_comment = helper.getView(R.id.image_comment);

        final ImageView image_zan_super = helper.getView(R.id.image_zan_super);
        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.rl_super_zan);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnClickListener(R.id.image_play);
        helper.addOnLongClickListener(R.id.image_video_bg);

        setVideoTimeLen(text_timess, item.getTimeLen() + "");

        TextView tag = helper.getView(R.id.text_tag);
        if (tag != null) {
            ImageUtil.setTextGrayColor(tag);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        //关注按钮处理
        if (item.getFollowedByMe() == 1) {
            ffllowView.setText("已关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            ffllowView.setText("关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        if (!"null".equals(item.getIdentifyInfo()) && !StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        // The follow button is only offered for items by someone other than the logged-in user.
        // Own items, or items with no creator id, get INVISIBLE so the row keeps its spacing;
        // searchType 1 removes it entirely.
        if (item.getCreateById() != null && !item.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            if (searchType == 1) {
                ffllowView.setVisibility(View.GONE);
            } else {
                ffllowView.setVisibility(View.VISIBLE);
            }
        } else {
            ffllowView.setVisibility(View.INVISIBLE);
        }

        // Search mode overrides the author check above, so order matters: moving this earlier
        // would let the author check re-show the button.
        if (search) {
            ffllowView.setVisibility(View.GONE);
            image_share.setVisibility(View.GONE);
        }

        if (item.getContentBehavior() != null) {
            //播放
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                text_play_countss.setVisibility(View.VISIBLE);
                text_play_countss.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                text_play_countss.setVisibility(View.GONE);
                text_play_countss.setText("");
            }

            //评论
            int commentCount = item.getContentBehavior().getCommentCount();
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText(commentCount + "");
            } else {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("");
            }
            if (model) {
                image_comment.setVisibility(View.GONE);
            }
            //点赞
            int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
            int agree = item.getIsAgreeByMe();
            if (agree == 1) {
                image_zan_super.setImageResource(R.mipmap.dianzan_red);
            } else {
                image_zan_super.setImageResource(R.mipmap.dianzan);
            }

            if (agreeWithCount > 0) {
                text_zan_volume.setText(CountUtil.judge(agreeWithCount) + "");
            } else {
                text_zan_volume.setText("");
            }
        } else {
            text_play_countss.setText("");
            text_play_countss.setVisibility(View.GONE);
        }

        // Placeholder is loaded through Glide rather than setImageResource; failures are ignored.
        if (StringUtils.isEmpty(item.getVideoCover())) {
            try {
                Glide.with(image_video_bg.getContext()).load(R.mipmap.timg).into(image_video_bg);
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(item.getVideoCover(), image_video_bg);
        }

        String imgSrc = item.getTitleFilePath();

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        if (!TextUtils.isEmpty(imgSrc)) {
            superPlayerModel.url = imgSrc;
            superPlayerModel.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
        }

        setQuestionType(text_title, item);
        text_title.setTextSize(fontSize);
        FontsUtil.replaceSingleFont(text_title);

        refreshSourceIcon(helper, item);
        if (model) {
            if (!StringUtils.isEmpty(item.getCreateUser())) {
                text_source.setText(item.getCreateUser());
            } else if (!StringUtils.isEmpty(item.getDataSource())) {
                String str = item.getDataSource();
                text_source.setText(Html.fromHtml(str));
            }
            text_time.setText(DateUtil.getTimestampString(item.getPublishTime()));
        } else {
            refreshComment(text_source, text_comment_volume, item);
        }
    }

    /**
     * Binds the row that embeds an inline video player instead of a cover image and play button.
     */
    private void fillItem14(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView text_source = helper.getView(R.id.text_source);
        final TextView text_comment_volume = helper.getView(R.id.text_comment_volume);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        // Time length is concatenated with an empty string, so a null length reaches the player as
        // the text "null".
        setTimeLen(standardGSYVideoPlayer, item.getTimeLen() + "");
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        TextView ffllowView = helper.getView(R.id.fllowView);
        final ImageView img_v = helper.getView(R.id.img_v);
        final ImageView image_comment = helper.getView(R.id.image_comment);

        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);

        TextView tag = helper.getView(R.id.text_tag);
        if (tag != null) {
            ImageUtil.setTextGrayColor(tag);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        //关注按钮处理
        if (item.getFollowedByMe() == 1) {
            ffllowView.setText("已关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            ffllowView.setText("关注");
            ffllowView.setTextColor(ffllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        if (!"null".equals(item.getIdentifyInfo()) && !StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        if (item.getCreateById() != null && !item.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            if (searchType == 1) {
                ffllowView.setVisibility(View.GONE);
            } else {
                ffllowView.setVisibility(View.VISIBLE);
            }
        } else {
            ffllowView.setVisibility(View.INVISIBLE);
        }

        if (item.getContentBehavior() != null) {
            //播放
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                standardGSYVideoPlayer.setPlayCounts(CountUtil.judge(pageViewCount) + "人气");
            } else {
                standardGSYVideoPlayer.setPlayCounts("");
            }

            //评论
            int commentCount = item.getContentBehavior().getCommentCount();
            // Unlike the other video rows, a zero comment count hides the comment icon here, but
            // keeps its space (INVISIBLE).
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText(commentCount + "");
            } else {
                image_comment.setVisibility(View.INVISIBLE);
                text_comment_volume.setText("");
            }
        } else {
            standardGSYVideoPlayer.setPlayCounts("");
        }

        if (TextUtils.isEmpty(item.getVideoCover())) {
            try {
                // An empty cover string is passed when no cover exists; any exception from the
                // player is swallowed.
                standardGSYVideoPlayer.loadCoverImage("");
            } catch (Exception e) {
            }
            Log.e("getViewingNumber", item.getViewingNumber() + "");
        } else {
            standardGSYVideoPlayer.loadCoverImage(item.getVideoCover());
        }

        String imgSrc = item.getTitleFilePath();

        // The player is only set up when a URL exists; a recycled player keeps its previous source
        // otherwise.
        if (!TextUtils.isEmpty(imgSrc)) {       //播放直播信息
            standardGSYVideoPlayer.setUp(imgSrc, true, "");
        }

        //增加title
        standardGSYVideoPlayer.setTitle(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()), fontSize);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        //设置循环
        standardGSYVideoPlayer.setLooping(true);
        //设置全屏按键功能
        standardGSYVideoPlayer.setAutoFullWithSize(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen needs the hosting activity; if none was provided the tap does
                // nothing.
                if (activity != null)
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
            }
        });
        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {//播放按钮
            @Override
            public void onClick(View view) {
                // The start button is rebound on each bind; the result of clickStart is ignored.
                if (standardGSYVideoPlayer.clickStart()) {

                }
            }
        });

        refreshSourceIcon(helper, item);

        refreshComment(text_source, text_comment_volume, item);
    }

    /**
     * Binds the text-plus-cover row. Read state comes from the cache and is written back to the
     * item so other code can see it.
     */
    private void fillItem15(BaseViewHolder helper, final Rows item) {
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_source = helper.getView(R.id.text_source);
        ImageView image_video = helper.getView(R.id.image_video);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);

        // Size here is explicitly in sp, unlike the video rows, which use the single-argument
        // setTextSize.
        text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(text_title);

        if (CacheManager.getInstance().isDetailRead(item.getId())) {
            text_title.setTextColor(text_title.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            text_title.setTextColor(text_title.getResources().getColor(R.color.user_center_222222));
        }
        // Called after the read colour is set, so any colour it applies overrides the read/unread
        // one.
        setQuestionType(text_title, item);
        //设置置顶标签
        TextView tv_top = helper.getView(R.id.tv_top);
        if (tv_top != null) {
            ImageUtil.setTextGrayColor(tv_top);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tv_top.setText("置顶");
                tv_top.setVisibility(View.VISIBLE);
            } else {
                tv_top.setVisibility(View.GONE);
            }
        }
        //设置视频显示封面
        if (TextUtils.isEmpty(item.getVideoCover())) {
            image_video.setVisibility(View.GONE);
        } else {
            image_video.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getVideoCover(), image_video);

            // The same cover is loaded blurred into the background behind the sharp image.
            GlideUtil.withBlur(item.getVideoCover(), image_video_bg);
        }

        // This layout never shows the source avatar.
        CircleImageView imgSource = helper.getView(R.id.image_source);
        imgSource.setVisibility(View.GONE);
        refreshComment(text_source, item);
    }

    /**
     * Loads the creator photo into the round avatar if the layout has one; the URL is passed
     * through UriUtil.checkUri first.
     */
    private void refreshSourceIcon(BaseViewHolder helper, final Rows item) {
        CircleImageView ImgSource = helper.getView(R.id.image_source);
        if (ImgSource != null) {
            GlideUtil.with(UriUtil.checkUri(item.getCreateUserPhoto()), ImgSource);
        }
    }

    /**
     * Looks up the title and source views but sets nothing on them.
     */
    private void fillItem6(BaseViewHolder helper, final Rows item) {
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_source = helper.getView(R.id.text_source);
    }

    private void fillItem2(BaseViewHolder holder, final Rows item) {
        // 设置字体大小
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textView = holder.getView(R.id.text_title);
        TextView imgmore = holder.getView(R.id.txt_imgmore);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(textView);
        // 已读显示
        if (isRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = holder.getView(R.id.text_source);
        Logger.i(TAG, item.toString());
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            // A path ending in a comma still yields at least one element, and a non-empty string
            // always splits to length one or more, so the length check below never fails.
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length != 0) {
                try {
                    ImageView imageView3 = holder.getView(R.id.image_view3);
                    ImageView imageView2 = holder.getView(R.id.image_view2);
                    ImageView imageView1 = holder.getView(R.id.image_view1);
                    // All three slots are reset to the placeholder first because the holder is
                    // recycled; without this a row with fewer images would keep pictures from an
                    // earlier row.
                    imageView1.setImageResource(R.mipmap.def_bg);
                    imageView2.setImageResource(R.mipmap.def_bg);
                    imageView3.setImageResource(R.mipmap.def_bg);
                    // Only the first three comma-separated paths are shown; further paths are
                    // ignored here, and the "+N" badge below reports the full count from getImgNum
                    // instead.
                    if (length > 0) {
                        // Visibility is only ever set to VISIBLE here, never hidden, so a slot
                        // shown for an earlier row stays visible when this row has fewer paths.
                        imageView1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[0]), imageView1);
                    }
                    if (length > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[1]), imageView2);
                    }
                    if (length > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[2]), imageView3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        refreshComment(source, item);

        TextView tagTv = holder.getView(R.id.text_tag);
        if (tagTv != null) {
            ImageUtil.setTextGrayColor(tagTv);
            // Only the exact value "1", in any letter case, counts as pinned; null or any other
            // value hides the tag.
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tagTv.setText("置顶");
                tagTv.setVisibility(View.VISIBLE);
                // A pinned row hides its delete icon with INVISIBLE, not GONE, so the row layout
                // keeps its width; the icon is not shown again for unpinned rows here.
                View deleteView = holder.getView(R.id.image_delete);
                if (deleteView != null) {
                    deleteView.setVisibility(View.INVISIBLE);
                }
            } else {
                tagTv.setVisibility(View.INVISIBLE);
            }
        }
        // The "+N" badge appears only when the item reports more than one image, e.g. getImgNum of
        // 5 shows "+5"; one image or fewer removes it from the layout.
        if (item.getImgNum() > 1) {
            imgmore.setVisibility(View.VISIBLE);
            imgmore.setText("+" + item.getImgNum());
        } else {
            imgmore.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as fillItem2, except that comment and source text go to two views through
     * refreshComment_ rather than one.
     */
    private void fillItem2_(BaseViewHolder holder, final Rows item) {
        // 设置字体大小
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textView = holder.getView(R.id.text_title);
        TextView imgmore = holder.getView(R.id.txt_imgmore);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(textView);
        // 已读显示
        if (isRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = holder.getView(R.id.text_source);
        TextView source_ = holder.getView(R.id.text_source_);
        Logger.i(TAG, item.toString());
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length != 0) {
                try {
                    ImageView imageView3 = holder.getView(R.id.image_view3);
                    ImageView imageView2 = holder.getView(R.id.image_view2);
                    ImageView imageView1 = holder.getView(R.id.image_view1);
                    imageView1.setImageResource(R.mipmap.def_bg);
                    imageView2.setImageResource(R.mipmap.def_bg);
                    imageView3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        imageView1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[0]), imageView1);
                    }
                    if (length > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[1]), imageView2);
                    }
                    if (length > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[2]), imageView3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        refreshComment_(true,source,source_, item);

        TextView tagTv = holder.getView(R.id.text_tag);
        if (tagTv != null) {
            ImageUtil.setTextGrayColor(tagTv);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tagTv.setText("置顶");
                tagTv.setVisibility(View.VISIBLE);
                View deleteView = holder.getView(R.id.image_delete);
                if (deleteView != null) {
                    deleteView.setVisibility(View.INVISIBLE);
                }
            } else {
                tagTv.setVisibility(View.INVISIBLE);
            }
        }
        if (item.getImgNum() > 1) {
            imgmore.setVisibility(View.VISIBLE);
            imgmore.setText("+" + item.getImgNum());
        } else {
            imgmore.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a question-style row: up to three images, the answer count and no source avatar or
     * tag. No placeholder reset is done, so recycled slots keep old images until Glide replaces
     * them.
     */
    private void fillItem33(BaseViewHolder holder, Rows item) {
        TextView textView = holder.getView(R.id.text_title);
        TextView source_ = holder.getView(R.id.text_source);
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length != 0) {
                try {
                    if (length > 0) {
                        ImageView imageView = holder.getView(R.id.image_view1);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
                    }
                    if (length > 1) {
                        ImageView imageView = holder.getView(R.id.image_view2);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[1]), imageView);
                    }
                    if (length > 2) {
                        ImageView imageView = holder.getView(R.id.image_view3);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[2]), imageView);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        // When there is no behaviour data the answer count is left unchanged, so a recycled holder
        // may still show the previous row's count.
        if(item.getContentBehavior()!=null){
            source_.setText(item.getContentBehavior().getCommentCount()+"回答");
        }
        CircleImageView circleImageView = holder.getView(R.id.image_source);
        circleImageView.setVisibility(View.GONE);
        TextView tagTv = holder.getView(R.id.text_tag);
        tagTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds a single-image row; only the first comma-separated path is loaded and the image view
     * is not reset when the item has no path.
     */
    private void fillItem34(BaseViewHolder holder, Rows item) {
        TextView textView = holder.getView(R.id.text_title);
        ImageView imageView = holder.getView(R.id.image);
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length > 0) {
                GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
            }
        }
    }



    /**
     * Shows a full-screen tip popup; confirming logs the click and opens the service page in
     * SimpleWebActivity with the sharing extras taken from small.
     */
    private void showWebviewPop(View parent, String msg,final String webUrl,final String shareUrl,final SmallServiceEntity.SmallEntiry small,String columnID) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_network_tips, null);
        // The last argument makes the window focusable, so it takes touch and back-key input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);

        view.findViewById(R.id.close_view);

        TextView cancel = (TextView) view.findViewById(R.id.tv_close);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView content = (TextView) view.findViewById(R.id.tv_msg);
        
        content.setText(msg);
        cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both logs are recorded before the page opens, so a click is counted even if
                // starting the activity fails.
                saveUserLogs(small.getId(), "click");
                new AddSmallLogUtil().addSmallLog(small.getId(),small.getTitle(),columnID,"","4","1");
                Intent intent = new Intent(activity,
                        SimpleWebActivity.class);
                intent.putExtra("title",
                        small.getTitle());
                intent.putExtra("url",
                        webUrl);
                intent.putExtra("shareUrl",
                        shareUrl);

                intent.putExtra("shareTitle",
                        small.getShareTitle());
                intent.putExtra("isShareClose",
                        small.getIsShareClose());
                intent.putExtra("shareImgUrl",
                        small.getShareImgUrl());
                intent.putExtra("type", "4");
                intent.putExtra("contentId", small.getId());
                // The referer extra is taken from the pay URL, not from webUrl.
                intent.putExtra("referer", small.getPayUrl());
                activity.startActivity(intent);
                ReportActionUtils.gotoService(small.getTitle(),
                        small.getH5Url());
                popupWindow.dismiss();
            }
        });

        // Placed at the bottom of the parent's window with no offset; with MATCH_PARENT size it
        // covers the whole screen.
        popupWindow.showAtLocation(
                parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the service tiles for one feed item. Only entries whose position is 1 are shown. With
     * 1 or 2 such entries each tile gets a wider layout with a remark line. With 3 or more,
     * compact tiles are used, and above 5 they go into the separate "more" container.
     */
    private void fillItem38(BaseViewHolder helper, SmallServiceEntity entity) {

        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_service);
        LinearLayout layout_service_more=(LinearLayout)helper.getView(R.id.ll_service_more);
        // The view holder is recycled between items, so old tiles must be cleared from both
        // containers first. Without this, tiles from an earlier bind would pile up.
        layout.removeAllViews();
        layout_service_more.removeAllViews();
        int number = 0, ignoredNumber = 0;
        // Counts the entries that will be rendered (position == 1). This count, not
        // entity.data.size(), picks the layout and the container below.
        for (SmallServiceEntity.SmallEntiry entiry : entity.data) {
            number = (entiry.getPosition() == 1) ? ++number : number;
        }

        // The number of position-1 entries decides the tile layout. For example, 1 entry uses
        // item_service_near_item_1_new and 2 entries use item_service_near_item_3, always in
        // ll_service.
        if (number <= 2) {//就2条 或者1条数据的时候
            for (SmallServiceEntity.SmallEntiry entiry1 : entity.data) {
                if (entiry1.getPosition() == 1) {
                    ++ignoredNumber;
                    if (ignoredNumber > 5) {
                        break;
                    }
                    // Weight 1 with MATCH_PARENT gives every tile an equal share of the row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View child = LayoutInflater.from(activity).inflate(number == 1 ? R.layout.item_service_near_item_1_new : R.layout.item_service_near_item_3, null, false);
                    child.setLayoutParams(layoutParams);
                    layout.addView(child);

                    ImageView imageView = child.findViewById(R.id.image_view);
                    TextView textView = child.findViewById(R.id.text_view);
                    TextView text_view2 = child.findViewById(R.id.text_view2);
                    GlideUtil.with(UriUtil.checkUri(entiry1.getIconUrl()), imageView);
                    textView.setText(entiry1.getTitle());
                    text_view2.setText(StringUtils.isEmpty(entiry1.getRemarks()) ? "" : entiry1.getRemarks());
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("tag", "url = " + entiry1.getH5Url());
                            // A non-empty locationUrl takes priority over all other routing. Only
                            // when it is empty is the click logged through saveUserLogs.
                            if (!StringUtils.isEmpty(entiry1.getLocationUrl())) {
                                smallStartIntent(entiry1);
                            } else {
                                saveUserLogs(entiry1.getId(), "click");
                                // "电台" and "电视" must match exactly. The other keyword checks below
                                // match substrings.
                                if (!StringUtils.isEmpty(entiry1.getKeyWords()) && (entiry1.getKeyWords().equals("电台") || entiry1.getKeyWords().equals("电视"))) {

                                    // This branch passes the H5 URL to VideoProgramActivity, while
                                    // the same case in the 3+ branch passes the share URL.
                                    VideoProgramActivity.getInstance(activity, entiry1.getH5Url(), entiry1.getTitle(), entiry1.getKeyWords());

                                } else if (entiry1.getKeyWords() != null && (entiry1.getKeyWords().contains("司法") || entiry1.getKeyWords().contains("条款") || entiry1.getKeyWords().contains("法律"))) {
                                    NewsWorkMainActivity_.getInstance(activity);
                                } else if (entiry1.getKeyWords() != null && (entiry1.getKeyWords().contains("项目") || entiry1.getKeyWords().contains("机会"))) {
                                    NewsWorkMainActivity.getInstance(activity);
                                } else {
                                    // A mini-program id takes priority over in-app or web
                                    // navigation. wxPath is passed along as it stands.
                                    if (entiry1.getLocationParamMap() != null && !StringUtils.isEmpty(entiry1.getLocationParamMap().getWxId())) {
                                        WXAppletsUtils.openWXApplets(activity, entiry1.getLocationParamMap().getWxId(), entiry1.getLocationParamMap().getWxPath());
                                    } else {
                                        // getServiceNameIntent reports whether it already
                                        // navigated. The web page is opened only when it returns
                                        // false and authorityType is "2". The adapter's columId
                                        // and tabId go here, but the web URLs below use
                                        // entity.getColumId().
                                        boolean isIntentTo = UiNavigateUtil.getServiceNameIntent(mContext, entiry1.getH5Url(), entiry1.getId() + "", entiry1.getTitle(), columId,entiry1.getLocationParamMap()!=null?entiry1.getLocationParamMap().getManaerId():"", tabId);
                                        if (!isIntentTo && "2".equals(entiry1.getAuthorityType())) {
                                                String url = entiry1.getH5Url();
                                                if (!StringUtils.isEmpty(url)) {
                                                    // The separator depends on whether the URL already
                                                    // has a query. For example, "page" becomes
                                                    // "page?open=app&userId=…" and "page?a=1" becomes
                                                    // "page?a=1&open=app&userId=…". deviceType is always
                                                    // 1, and userType falls back to "0" when no login
                                                    // type is stored.
                                                    if (url.contains("?")) {
                                                        url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                                                + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName()
                                                                + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                                                + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName()
                                                                + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }
                                                }
                                                // The share URL gets the page URL's parameters
                                                // except the user's name, phone and location.
                                                String shareUrl = entiry1.getShareUrl();
                                                if (!StringUtils.isEmpty(shareUrl)) {
                                                    if (shareUrl.contains("?")) {
                                                        shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType())
                                                                + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType())
                                                                + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }
                                                }
                                                // schoolId is read from shared preferences and is
                                                // appended to both URLs only when it is non-empty.
                                                // It always starts with '&'.
                                                String school = SpUtil.getStringSP(activity, "schoolId", "");
                                                if (!StringUtils.isEmpty(school)) {
                                                    url+="&schoolId="+school;
                                                    shareUrl+="&schoolId="+school;
                                                }
                                                // The service visit is logged before the web page is
                                                // launched.
                                                new AddSmallLogUtil().addSmallLog(entiry1.getId(), entiry1.getTitle(), entity.getColumId(), "", "4", "1");
                                                // The cast needs activity to be a FragmentActivity.
                                                // Any other Activity throws ClassCastException here.
                                                Intent intent = new Intent((FragmentActivity)activity, SimpleWebActivity.class);
                                                intent.putExtra("title", entiry1.getTitle());
                                                intent.putExtra("url", url);
                                                intent.putExtra("shareUrl", shareUrl);
                                                intent.putExtra("shareTitle", entiry1.getShareTitle());
                                                intent.putExtra("isShareClose", entiry1.getIsShareClose());
                                                intent.putExtra("shareImgUrl", entiry1.getShareImgUrl());
                                                // Type "4" matches the type used in the addSmallLog
                                                // call above.
                                                intent.putExtra("type", "4");
                                                intent.putExtra("contentId", entiry1.getId());
                                                intent.putExtra("referer", entiry1.getPayUrl());
                                                activity.startActivity(intent);
                                                // The report uses the raw H5 URL, not the one with
                                                // the added parameters.
                                                String url1 = entiry1.getH5Url();
                                                ReportActionUtils.gotoService(entiry1.getTitle(), url1);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

        } else {//超过2条的时候
            // More than 5 entries switch to ll_service_more and hide ll_service. With 3 to 5
            // entries, ll_service is shown and the other container is hidden.
            if (number > 5) {
                layout_service_more.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            } else {
                layout_service_more.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }
            // Every position-1 entry is rendered here with no upper limit. Only the container
            // changes.
            for (SmallServiceEntity.SmallEntiry entiry2 : entity.data) {
                if (entiry2.getPosition() == 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View child = LayoutInflater.from(activity).inflate(R.layout.item_service_near_item_1, null, false);
                    child.setLayoutParams(layoutParams);
                    // This must use the same threshold as the visibility switch above, or tiles
                    // land in the hidden container.
                    if (number > 5) {
                        layout_service_more.addView(child);
                    } else {
                        layout.addView(child);
                    }

                    ImageView imageView = (ImageView) child.findViewById(R.id.image_view);
                    TextView textView = (TextView) child.findViewById(R.id.text_view);
                    // The icon goes through the same checkUri call as in the 1–2 entry branch.
                    GlideUtil.with(UriUtil.checkUri(UriUtil.checkUri(entiry2.getIconUrl())), imageView);
                    textView.setText(entiry2.getTitle());
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("tag", "url = " + entiry2.getH5Url());
                            if (!StringUtils.isEmpty(entiry2.getLocationUrl())) {
                                smallStartIntent(entiry2);
                            } else {
                                saveUserLogs(entiry2.getId(), "click");
                                // In this branch any entry with a non-empty title opens the hot
                                // list for this column. The keyword routing below is reached only
                                // for entries with an empty title.
                                if (!StringUtils.isEmpty(entiry2.getTitle())) {//更多的服务
                                    NewHotListActivity.getInstance(activity, columId, entiry2.getTitle());
                                } else {
                                    if (!StringUtils.isEmpty(entiry2.getKeyWords()) && (entiry2.getKeyWords().equals("电台") || entiry2.getKeyWords().equals("电视"))) {
                                        // The share URL, not the H5 URL, is handed to
                                        // VideoProgramActivity here.
                                        VideoProgramActivity.getInstance(activity, entiry2.getShareUrl(), entiry2.getTitle(), entiry2.getKeyWords());
                                    } else if (entiry2.getKeyWords() != null && (entiry2.getKeyWords().contains("司法") || entiry2.getKeyWords().contains("条款") || entiry2.getKeyWords().contains("法律"))) {
                                        NewsWorkMainActivity_.getInstance(activity);
                                    } else if (entiry2.getKeyWords() != null && (entiry2.getKeyWords().contains("项目") || entiry2.getKeyWords().contains("机会"))) {
                                        NewsWorkMainActivity.getInstance(activity);
                                    } else {
                                        if (entiry2.getLocationParamMap() != null && !StringUtils.isEmpty(entiry2.getLocationParamMap().getWxId())) {
                                            WXAppletsUtils.openWXApplets(activity, entiry2.getLocationParamMap().getWxId(), entiry2.getLocationParamMap().getWxPath());
                                        } else {
                                            // The navigation rule is the same as in the 1–2 entry
                                            // branch. The web page opens only when nothing else
                                            // handled the click and authorityType is "2".
                                            boolean isIntentTo = UiNavigateUtil.getServiceNameIntent(mContext, entiry2.getH5Url(), entiry2.getId() + "", entiry2.getTitle(), columId, entiry2.getLocationParamMap()!=null? entiry2.getLocationParamMap().getManaerId():"", tabId);
                                            if (!isIntentTo && "2".equals(entiry2.getAuthorityType())) {
                                                    String url = entiry2.getH5Url();
                                                    if (!StringUtils.isEmpty(url)) {
                                                        // The query separator is chosen as in the 1–2 entry
                                                        // branch: '?' is added only when the URL has no
                                                        // query yet.
                                                        if (url.contains("?")) {
                                                            url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "&longitude=" + String.valueOf(LocationUtils.longitudeValue) + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        } else {
                                                            url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "&longitude=" + String.valueOf(LocationUtils.longitudeValue) + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        }
                                                    }
                                                    String shareUrl = entiry2.getShareUrl();
                                                    if (!StringUtils.isEmpty(shareUrl)) {
                                                        if (shareUrl.contains("?")) {
                                                            shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        } else {
                                                            shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        }
                                                    }
                                                    // schoolId is appended to both URLs only when the
                                                    // stored value is non-empty.
                                                    String school = SpUtil.getStringSP(activity, "schoolId", "");
                                                    if (!StringUtils.isEmpty(school)) {
                                                        url += "&schoolId=" + school;
                                                        shareUrl+="&schoolId="+school;
                                                    }
                                                    new AddSmallLogUtil().addSmallLog(entiry2.getId(), entiry2.getTitle(), entity.getColumId(), "", "4", "1");
                                                    // activity must be a FragmentActivity for this cast
                                                    // to succeed.
                                                    Intent intent = new Intent((FragmentActivity)activity, SimpleWebActivity.class);
                                                    intent.putExtra("title", entiry2.getTitle());
                                                    intent.putExtra("url", url);
                                                    intent.putExtra("shareUrl", shareUrl);
                                                    intent.putExtra("shareTitle", entiry2.getShareTitle());
                                                    intent.putExtra("isShareClose", entiry2.getIsShareClose());
                                                    intent.putExtra("shareImgUrl", entiry2.getShareImgUrl());
                                                    intent.putExtra("type", "4");
                                                    intent.putExtra("contentId", entiry2.getId());
                                                    intent.putExtra("referer", entiry2.getPayUrl());
                                                    activity.startActivity(intent);
                                                    String url1 = entiry2.getH5Url();
                                                    ReportActionUtils.gotoService(entiry2.getTitle(), url1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    //38.服务入口
    private void fillItem38_(BaseViewHolder baseViewHolder, SmallServiceEntity data) {

        final LinearLayout ll_head = baseViewHolder.getView(R.id.ll_head);
        final ViewPager viewPager = baseViewHolder.getView(R.id.vp_news);
        final ViewPagerIndicator viewPagerIndicator = baseViewHolder.getView(R.id.viewPagerIndicator);
        List<SmallServiceEntity.SmallEntiry> userList_ = new ArrayList<>();

        if (data == null) {
            return;
        }
        if (data.data == null || data.data.size() <= 0) {
            return;
        }

        final int size = data.data.size();

        if (size > 1) {
            for (SmallServiceEntity.SmallEntiry music : data.data) {
                if (music.getPosition() == 1) {
                    userList_.add(music);
                }
            }

            double allcount = userList_.size() * 1.0;
            double x = allcount / 10;  // 计算页数
            int pagecount = (int) Math.ceil(x);  // page总数
            List<View> lists = new ArrayList<>();   // 包括所有page的集合

            for (int i = 0; i < pagecount; i++) {

                RecyclerView rvMenu = (RecyclerView) LayoutInflater.from(this.mContext).inflate(R.layout.item_home_entrance_vp, viewPager, false);

                if (userList_.size() < 5) {
                    rvMenu.setLayoutManager(new GridLayoutManager(this.mContext, userList_.size()));
                } else {
                    rvMenu.setLayoutManager(new GridLayoutManager(this.mContext, 5));
                }
                EntranceAdapter entranceAdapter = new EntranceAdapter(mContext,
                        userList_, i, 10);
                rvMenu.setAdapter(entranceAdapter);
                lists.add(rvMenu); //添加每一个VIEW 多个VIEW 循环
                //点击事件
                entranceAdapter.setOnItemClickListener(new EntranceAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(SmallServiceEntity.SmallEntiry item) {

                        Log.i("tag", "url = " + item.toString());
                        //移动微站
                        if (!StringUtils.isEmpty(item.getLocationUrl())) {
                            smallStartIntent(item);
                        } else {

                            saveUserLogs(item.getId(), "click");
                            if (!StringUtils.isEmpty(item.getKeyWords()) && item.getKeyWords().equals("查公交")) {
                                WebViewBaseBean baseBean = new WebViewBaseBean();
                                baseBean.contentId = "";
                                baseBean.contentName = "查公交";
                                baseBean.interfaceType = "searchBus";
                                baseBean.showNavigation = "1";
                                WebViewIntent.getInstance().intentActivity(activity, baseBean);
                            } else if (!StringUtils.isEmpty(item.getKeyWords()) && item.getKeyWords().equals("热榜")) {
                                NewHotListActivity.getInstance(activity, columId, item.getTitle());
                            } else if (!StringUtils.isEmpty(item.getKeyWords()) && (item.getKeyWords().equals("电台") || item.getKeyWords().equals("电视"))) {//电台

                                VideoProgramActivity.getInstance(activity, item.getShareUrl(), item.getTitle(), item.getKeyWords());

                            } else if (item.getKeyWords() != null && (item.getKeyWords().contains("司法") || item.getKeyWords().contains("条款") || item.getKeyWords().contains("法律"))) {
                                NewsWorkMainActivity_.getInstance(activity);

                            } else if (item.getKeyWords() != null && (item.getKeyWords().contains("项目") || item.getKeyWords().contains("机会"))) {
                                NewsWorkMainActivity.getInstance(activity);
                            } else {
                                if (item.getLocationParamMap() != null && !StringUtils.isEmpty(item.getLocationParamMap().getWxId())) {
                                    WXAppletsUtils.openWXApplets(activity, item.getLocationParamMap().getWxId(), item.getLocationParamMap().getWxPath());
                                } else {
                                    if (UiNavigateUtil.getServiceNameIntent(mContext, item.getH5Url(), item.getId() + "", item.getTitle(), columId, item.getLocationParamMap() != null ? item.getLocationParamMap().getManaerId() : "", tabId)) {
                                        return;
                                    }
                                    if ("2".equals(item.getAuthorityType())) {
                                        String url = item.getH5Url();
                                        if (!StringUtils.isEmpty(url)) {
                                            if (url.contains("?")) {
                                                url = url + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                        "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                url = url + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                        "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }

                                        String shareUrl = item.getShareUrl();
                                        if (!StringUtils.isEmpty(shareUrl)) {
                                            if (shareUrl.contains("?")) {
                                                shareUrl = shareUrl + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() +
                                                        "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                shareUrl = shareUrl + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() +
                                                        "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }

                                        String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                        if (!StringUtils.isEmpty(schoolId)) {
                                            url = url + "&schoolId=" + schoolId;
                                            shareUrl = shareUrl + "&schoolId=" + schoolId;
                                        }

                                        //添加点击量
                                        AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                        addSmallLogUtil.addSmallLog(item.getId(), item.getTitle(), data.getColumId(), "", "4", "1");

                                        Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                        intent.putExtra("title", item.getTitle());
                                        intent.putExtra("url", url);
                                        intent.putExtra("shareUrl", shareUrl);
                                        intent.putExtra("shareTitle", item.getShareTitle());
                                        intent.putExtra("isShareClose", item.getIsShareClose());
                                        intent.putExtra("shareImgUrl", item.getShareImgUrl());
                                        intent.putExtra("type", "4");
                                        intent.putExtra("contentId", item.getId());
                                        intent.putExtra("referer", item.getPayUrl());
                                        activity.startActivity(intent);
                                        ReportActionUtils.gotoService(item.getTitle(), item.getH5Url());
                                    }
                                }
                            }
                        }

                    }
                });
            }

            viewPager.setAdapter(new CagegoryViewPagerAdapter(lists)); // 为viewpager 设置adapter

            viewPagerIndicator.setViewPager(viewPager, viewPager.getAdapter().getCount(), false);

            viewPagerIndicator.setVisibility(userList_.size() > 10 ? View.VISIBLE : View.GONE); //如果只有一页 则隐藏指示器
            if (App.getInstance().getIsGrayColor() == 1) {
                viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
            }
        } else {

            int count = 0;
            for (SmallServiceEntity.SmallEntiry music : data.data) {
                if (music.getPosition() == 1) {
                    count++;
                }
            }
            for (final SmallServiceEntity.SmallEntiry small : data.data) {
                if (small.getPosition() == 1) {
                    ll_head.removeAllViews();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                    View view1 = LayoutInflater.from(activity).inflate(count == 1 ? R.layout.item_service_near_item_1_new : R.layout.item_service_near_item_3, null, false);
                    view1.setLayoutParams(layoutParams);
                    ll_head.addView(view1);

                    ImageView image_view_1 = (ImageView) view1.findViewById(R.id.image_view);
                    TextView image_text_1 = (TextView) view1.findViewById(R.id.text_view);
                    TextView image_text_2 = (TextView) view1.findViewById(R.id.text_view2);
                    GlideUtil.with(UriUtil.checkUri(small.getIconUrl()), image_view_1);
                    image_text_1.setText(small.getTitle());
                    image_text_2.setText(StringUtils.isEmpty(small.getRemarks()) ? "" : small.getRemarks());
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.i("tag", "url = " + small.getH5Url());
                            //移动微站
                            if (!StringUtils.isEmpty(small.getLocationUrl())) {
                                smallStartIntent(small);
                            } else {

                                // 保存点击记录
                                saveUserLogs(small.getId(), "click");

                                if (!StringUtils.isEmpty(small.getKeyWords()) && (small.getKeyWords().equals("电台") || small.getKeyWords().equals("电视"))) {
                                    VideoProgramActivity.getInstance(activity, small.getH5Url(), small.getTitle(), small.getKeyWords());
                                } else if (small.getKeyWords() != null && (small.getKeyWords().contains("司法") || small.getKeyWords().contains("条款") || small.getKeyWords().contains("法律"))) {
                                    NewsWorkMainActivity_.getInstance(activity);
                                } else if (small.getKeyWords() != null && (small.getKeyWords().contains("项目") || small.getKeyWords().contains("机会"))) {
                                    NewsWorkMainActivity.getInstance(activity);
                                } else {
                                    if (small.getLocationParamMap() != null && !StringUtils.isEmpty(small.getLocationParamMap().getWxId())) {
                                        WXAppletsUtils.openWXApplets(activity, small.getLocationParamMap().getWxId(), small.getLocationParamMap().getWxPath());
                                    } else {
                                        if (UiNavigateUtil.getServiceNameIntent(mContext, small.getH5Url(), small.getId() + "", small.getTitle(), columId, small.getLocationParamMap() != null ? small.getLocationParamMap().getManaerId() : "", tabId)) {
                                            return;
                                        }
                                        if ("2".equals(small.getAuthorityType())) {
                                            String url = small.getH5Url();
                                            if (!StringUtils.isEmpty(url)) {
                                                if (url.contains("?")) {
                                                    url = url + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                            "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                } else {
                                                    url = url + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                            "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                }
                                            }

                                            String shareUrl = small.getShareUrl();
                                            if (!StringUtils.isEmpty(shareUrl)) {
                                                if (shareUrl.contains("?")) {
                                                    shareUrl = shareUrl + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() +
                                                            "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                } else {
                                                    shareUrl = shareUrl + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() +
                                                            "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                }
                                            }

                                            String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                            if (!StringUtils.isEmpty(schoolId)) {
                                                url = url + "&schoolId=" + schoolId;
                                                shareUrl = shareUrl + "&schoolId=" + schoolId;
                                            }

                                            //添加点击量
                                            AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                            addSmallLogUtil.addSmallLog(small.getId(), small.getTitle(), data.getColumId(), "", "4", "1");

                                            Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                            intent.putExtra("title", small.getTitle());
                                            intent.putExtra("url", url);
                                            intent.putExtra("shareUrl", shareUrl);
                                            intent.putExtra("shareTitle", small.getShareTitle());
                                            intent.putExtra("isShareClose", small.getIsShareClose());
                                            intent.putExtra("shareImgUrl", small.getShareImgUrl());
                                            intent.putExtra("type", "4");
                                            intent.putExtra("contentId", small.getId());
                                            intent.putExtra("referer", small.getPayUrl());
                                            activity.startActivity(intent);
                                            ReportActionUtils.gotoService(small.getTitle(), small.getH5Url());
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Binds a text-and-image news row. Read items get a gray title and non-read items a dark one,
     * and the row's readed flag is synced from the read cache each time it binds.
     */
    private void fillItem39(BaseViewHolder holder, Rows r) {


        boolean isReaded = CacheManager.getInstance().isDetailRead(r.getId());

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());

        TextView title = (TextView) holder.getView(R.id.text_title);

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        FontsUtil.replaceSingleFont(title);
        if (isReaded) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            r.setReaded(true);
        } else {
            r.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }

        TextView text_source = (TextView) holder.getView(R.id.text_source);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        CircleImageView image_source = (CircleImageView) holder.getView(R.id.image_source);
        TextView text_counts = (TextView) holder.getView(R.id.text_counts);
        // The count is suffixed with "图" and hidden below 1, so rows with zero images show no
        // badge.
        text_counts.setText(r.getSubContentCount() + "图");
        if (r.getSubContentCount() < 1) {
            text_counts.setVisibility(View.GONE);
        } else {
            text_counts.setVisibility(View.VISIBLE);
        }

        Logger.i(TAG, r.toString());
        setQuestionType(title, r);

        image_source.setVisibility(View.GONE);
        refreshComment(text_source, r);

        TextView text_tag_top = (TextView) holder.getView(R.id.text_tag);
        if (text_tag_top != null) {
            ImageUtil.setTextGrayColor(text_tag_top);
            // A top row hides the delete icon with INVISIBLE, so it keeps its space in the layout.
            // The tag is also INVISIBLE when not on top, so the row height stays stable.
            if ("1".equalsIgnoreCase(r.getIsTop())) {
                text_tag_top.setText("置顶");
                text_tag_top.setVisibility(View.VISIBLE);
                if (holder.getView(R.id.image_delete) != null) {
                    holder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                text_tag_top.setVisibility(View.INVISIBLE);
            }
        }
        TextView text_hot = (TextView) holder.getView(R.id.text_hot);
        if (text_hot != null) {
            // The hot label is shown only when the row is hot and not on top, so a row never shows
            // both labels.
            if (!"1".equalsIgnoreCase(r.getIsHot()) || "1".equalsIgnoreCase(r.getIsTop())) {
                text_hot.setVisibility(View.GONE);
            } else {
                text_hot.setText("热");
                text_hot.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(r.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String url = r.getTitleFilePath();
            if (!TextUtils.isEmpty(url)) {
                // Only the first path of a comma-separated list is loaded. An image is requested
                // only when the first part exists.
                String[] arr = url.split(",");
                if (arr.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(arr[0]), image_view);
                }
            }
        }
    }

    /**
     * Same as fillItem39, but it also shows the agree count, uses getImgNum() with no suffix, and
     * loads the image with 4-pixel rounding.
     */
    private void fillItem39_(BaseViewHolder holder, Rows r) {


        boolean isReaded = CacheManager.getInstance().isDetailRead(r.getId());

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());

        TextView title = (TextView) holder.getView(R.id.text_title);

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        FontsUtil.replaceSingleFont(title);
        if (isReaded) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            r.setReaded(true);
        } else {
            r.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }

        TextView text_content = (TextView) holder.getView(R.id.text_source);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        CircleImageView image_source = (CircleImageView) holder.getView(R.id.image_source);
        TextView txt_zan = (TextView) holder.getView(R.id.txt_zan);
        txt_zan.setText(r.getAgreeCount() + "");

        TextView text_counts = (TextView) holder.getView(R.id.text_counts);
        text_counts.setText(r.getImgNum() + "");
        if (r.getImgNum() < 1) {
            text_counts.setVisibility(View.GONE);
        } else {
            text_counts.setVisibility(View.VISIBLE);
        }

        Logger.i(TAG, r.toString());
        setQuestionType(title, r);

        image_source.setVisibility(View.GONE);
        refreshComment(text_content, r);

        TextView text_tag_top = (TextView) holder.getView(R.id.text_tag);
        if (text_tag_top != null) {
            ImageUtil.setTextGrayColor(text_tag_top);
            if ("1".equalsIgnoreCase(r.getIsTop())) {
                text_tag_top.setText("置顶");
                text_tag_top.setVisibility(View.VISIBLE);
                if (holder.getView(R.id.image_delete) != null) {
                    holder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                text_tag_top.setVisibility(View.INVISIBLE);
            }
        }
        TextView text_hot = (TextView) holder.getView(R.id.text_hot);
        if (text_hot != null) {
            if (!"1".equalsIgnoreCase(r.getIsHot()) || "1".equalsIgnoreCase(r.getIsTop())) {
                text_hot.setVisibility(View.GONE);
            } else {
                text_hot.setText("热");
                text_hot.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(r.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String url = r.getTitleFilePath();
            if (!TextUtils.isEmpty(url)) {
                String[] arr = url.split(",");
                if (arr.length > 0) {
                    GlideUtil.withRounding(UriUtil.checkUri(arr[0]), image_view, 4);

                }
            }
        }
    }

    /**
     * Binds an ad row. The whole getTitleFilePath() value is loaded as one URI, with no comma
     * split.
     */
    private void fillItem10(BaseViewHolder holder, Rows r) {
        TextView title = (TextView) holder.getView(R.id.text_title);
        ImageView image_ad = (ImageView) holder.getView(R.id.image_ad);
        Logger.i(TAG, r.toString());
        setQuestionType(title, r);

        if (TextUtils.isEmpty(r.getTitleFilePath())) {
            image_ad.setVisibility(View.GONE);
        } else {
            image_ad.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(r.getTitleFilePath()), image_ad);
        }

    }

    /**
     * Rebuilds the horizontal list from scratch on every bind. Removing the old children first
     * stops recycled holders from piling up duplicate views.
     */
    private void fillItem11(BaseViewHolder holder, HorizontalNewRow horizontalNewRow) {
        LinearLayout ll_contain = (LinearLayout) holder.getView(R.id.ll_contain);
        ll_contain.removeAllViews();

        for (int index = 0; index < horizontalNewRow.getList().size(); index++) {
            boolean isReaded = CacheManager.getInstance().isDetailRead(horizontalNewRow.getList().get(index).getId());

            View inflate = View.inflate(ll_contain.getContext(), R.layout.item_main_home_scroll_left_text_right_1_image, null);

            ll_contain.addView(inflate);

            TextView title = (TextView) inflate.findViewById(R.id.text_title);
            if (isReaded) {
                title.setTextColor(title.getResources().getColor(R.color.gray));
                horizontalNewRow.getList().get(index).setReaded(true);
            } else {
                horizontalNewRow.getList().get(index).setReaded(false);
                title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
            }

            TextView text_source = (TextView) inflate.findViewById(R.id.text_source);
            ImageView image_view = (ImageView) inflate.findViewById(R.id.image_view);
            CircleImageView image_source = (CircleImageView) inflate.findViewById(R.id.image_source);

            title.setText(horizontalNewRow.getList().get(index).getTitle());
            if (image_source != null) {
                String photoUrl = horizontalNewRow.getList().get(index).getCreateUserPhoto();
                if (TextUtils.isEmpty(photoUrl)) {
                    image_source.setVisibility(View.GONE);
                } else {
                    image_source.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(photoUrl), image_source);
                }
            }
            String content = "";
            // The literal text "null" is treated like an empty creator so it never reaches the
            // screen.
            if (!TextUtils.isEmpty(horizontalNewRow.getList().get(index).getCreateUser()) && !"null".equalsIgnoreCase(horizontalNewRow.getList().get(index).getCreateUser())) {
                content = content + horizontalNewRow.getList().get(index).getCreateUser() + "   ";
            }
            // Rows without behaviour data show only the publish time. Otherwise the comment count
            // is placed before the time.
            if (horizontalNewRow.getList().get(index).getContentBehavior() == null) {
                content = content + DateUtil.getTimestampString(horizontalNewRow.getList().get(index).getPublishTime());//发布时间
            } else {
                content = content + horizontalNewRow.getList().get(index).getContentBehavior().getCommentCount() + "评论".toString() + "   " + DateUtil.getTimestampString(horizontalNewRow.getList().get(index).getPublishTime());
            }
            if (!TextUtils.isEmpty(horizontalNewRow.getList().get(index).getActyStateName())) {
                content = content + "   " + horizontalNewRow.getList().get(index).getActyStateName();
            }
            if (content == null) {
                content = "";
            }
            // The composed line is parsed as HTML, so markup in creator or state names is rendered
            // and not shown as raw text.
            text_source.setText(Html.fromHtml(content));


            TextView text_tag_top = (TextView) inflate.findViewById(R.id.text_tag);
            ImageUtil.setTextGrayColor(text_tag_top);
            // Every card in this strip is labelled as top, no matter what the item itself says.
            text_tag_top.setText("置顶");
            text_tag_top.setVisibility(View.VISIBLE);
            if (holder.getView(R.id.image_delete) != null) {
                holder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(horizontalNewRow.getList().get(index).getTitleFilePath())) {
                image_view.setVisibility(View.GONE);
            } else {
                image_view.setVisibility(View.VISIBLE);
                String url = horizontalNewRow.getList().get(index).getTitleFilePath();
                if (!TextUtils.isEmpty(url)) {
                    String[] arr = url.split(",");
                    if (arr.length > 0) {
                        GlideUtil.with(UriUtil.checkUri(arr[0]), image_view);
                    }
                }
            }
        }

    }
    /**
     * A new pager adapter is built on every bind with the row's own list, so the pager never shows
     * pages from a recycled row.
     */
    private void fillItem12(BaseViewHolder holder, TopNewRowBean topNew) {


        // 获取到ViewPager
        ViewPager topviewpager = (ViewPager) holder.getView(R.id.topviewpager);
        topviewpager.removeAllViews();//移除原有view

        MyTopPagerAdapter myTopActivityPagerAdapter = new MyTopPagerAdapter(mContext, topNew.getList());


        topviewpager.setAdapter(myTopActivityPagerAdapter);


    }

    private void fillItem13_(BaseViewHolder holder, final Rows item) {
        Banner banner = (Banner) holder.getView(R.id.banner);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        TextView tv_city = (TextView) holder.getView(R.id.tv_city);
        // The city switch is shown only for the column whose manner id is "23504".
        if (mParam != null && "23504".equals(mParam.getMannerId())) {
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiNavigateUtil.startCityChangeActivity(mContext);
                }
            });
        } else {
            tv_city.setVisibility(View.GONE);
        }
        final TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        View line = holder.getView(R.id.line);
        txt_title.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);


        List list = new ArrayList();
        final List titles = new ArrayList();
        List titles2 = new ArrayList();
        // With no show items the banner is hidden and nothing else is set up. Note that nothing
        // makes it visible again when the holder is reused.
        if (item.getShowList() == null || item.getShowList().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            titles2.add("");
            String url2 = "";
            if (!TextUtils.isEmpty(item.getShowList().get(i).getTitleFilePath())) {
                titles.add(item.getShowList().get(i).getTitle());
                if (StringUtils.isEmpty(item.getShowList().get(i).getVideoCover())) {
                    url2 = item.getShowList().get(i).getTitleFilePath();
                } else {
                    url2 = item.getShowList().get(i).getVideoCover();
                }
                // The banner only looks at position 0 of each entry and never drops entries, so
                // every show item gets a slot here. Entries without a cover add an empty URL and
                // an empty title, which keeps the list, titles and click positions aligned with
                // getShowList().
                if (url2.contains(",")) {
                    // Only the first of a comma-separated list of paths is shown. For example,
                    // "a.jpg,b.jpg" shows "a.jpg".
                    list.add(url2.split(",")[0]);
                } else {
                    list.add(url2);
                }
            } else {
                list.add("");
                titles.add("");
            }
        }
        // The loop adds one entry per show item, so after the empty check above these lists are
        // never empty. This return cannot trigger.
        if (list.size() == 0 || titles.size() == 0) {
            return;
        }
        // With a single image no page change fires, so tv_title would keep whatever an earlier
        // bind set. Hiding it avoids a stale caption.
        if (list.size() == 1) {
            tv_title.setVisibility(View.GONE);
        }
        banner.setImageLoader(new BannerImageLoaderList());

        banner.setImages(list);
        // The banner gets blank titles, one per image, so it draws no caption of its own. The real
        // title goes to tv_title in onPageSelected instead.
        banner.setBannerTitles(titles2);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (item.getShowList() == null || item.getShowList().size() <= 0) {
                    return;
                }
                // file type 1, or 3 with a video cover: detail page; 2 with url: web page; other 3: special page
                if (item.getShowList().get(position).getFileType() == 1 || (item.getShowList().get(position).getFileType() == 3
                        && !StringUtils.isEmpty(item.getShowList().get(position).getVideoCover()))) {
                    item.getShowList().get(position).setModel(model);
                    if (StringUtils.isEmpty(item.getShowList().get(position).getVideoCover())) {
                        UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                    } else {
                        // The detail page is opened with file type 3 when a video cover exists.
                        // Afterwards the type is reset to 1, so this shared row object keeps type
                        // 1 for later clicks and binds. An item that arrived as type 3 is
                        // therefore left as type 1.
                        item.getShowList().get(position).setFileType(3);
                        UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                        //还原
                        item.getShowList().get(position).setFileType(1);
                    }
                } else if (item.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(item.getShowList().get(position).getUrl())) {
                    UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, item.getShowList().get(position).getTitle(),item.getShowList().get(position).getUrl(),item.getShowList().get(position).getId());
                } else if (item.getShowList().get(position).getFileType() == 3) {
                    UiNavigateUtil.startSpecialHomeActivity(mContext, "",item.getShowList().get(position).getId(), item.getShowList().get(position).getTitle());
                }

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check guards against a position past the titles list. An empty title
                // hides the caption instead of showing a blank bar.
                if (titles.size() > position) {
                    if (StringUtils.isEmpty((CharSequence) titles.get(position))) {
                        tv_title.setVisibility(View.GONE);
                    } else {
                        tv_title.setVisibility(View.VISIBLE);
                    }
                    tv_title.setText((CharSequence) titles.get(position));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void fillItem13(BaseViewHolder holder, final BannerRow item) {
        Banner banner = (Banner) holder.getView(R.id.banner);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        final TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        View line = holder.getView(R.id.line);
        // The tab name controls both the header and the divider, and the click handler below also
        // uses it to pick the destination.
        if (TextUtils.isEmpty(item.getTabName())) {
            txt_title.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            txt_title.setText(item.getTabName());
            txt_title.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }


        List list = new ArrayList();
        final List titles = new ArrayList();
        List titles2 = new ArrayList();
        // An empty or null list hides the banner and returns before any listener is attached.
        if (item.getList() == null || item.getList().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Each entry in item.getList() adds one image and one title, empty when there is no path.
        // This keeps positions in the banner, titles and click handler matched.
        for (int i = 0; i < item.getList().size(); i++) {
            titles2.add("");
            String url2;
            if (!TextUtils.isEmpty(item.getList().get(i).getTitleFilePath())) {
                titles.add(item.getList().get(i).getTitle());
                if (StringUtils.isEmpty(item.getList().get(i).getVideoCover())) {
                    url2 = item.getList().get(i).getTitleFilePath();
                } else {
                    url2 = item.getList().get(i).getVideoCover();
                }
                // The first comma-separated path is used as the image, and the video cover is
                // preferred over the title file. For example, "x.png,y.png" shows "x.png".
                if (url2.contains(",")) {
                    list.add(url2.split(",")[0]);
                } else {
                    list.add(url2);
                }
            } else {
                list.add("");
                titles.add("");
            }
        }
        if (list.size() == 0 || titles.size() == 0) {
            return;
        }

        banner.setImageLoader(new BannerImageLoaderList());

        banner.setImages(list);
        banner.setBannerTitles(titles2);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A row with no tab name opens the detail page with the adapter's model applied. A
                // row with a tab name opens the special page instead.
                if (TextUtils.isEmpty(item.getTabName())) {
                    item.getList().get(position).setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getList().get(position), "1");
                } else {
                    UiNavigateUtil.startSpecialActivity((FragmentActivity) mContext, item.getList().get(position), "1");
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The caption text is updated on page change. Unlike fillItem13_, this version
                // never hides tv_title when the title is empty.
                if (titles.size() > position) {
                    tv_title.setText((CharSequence) titles.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Binds up to four video cards from one FourPlaceRow; card n is bound only when the list has
     * more than n entries, so a list of two fills cards 0 and 1 and leaves cards 2 and 3
     * untouched.
     */
    private void fillItem17(BaseViewHolder viewHolder, FourPlaceRow contentsBean) {
        if (contentsBean.getList().size() > 0) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout0);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title);
            ImageView mImageViewVideo = (ImageView) viewHolder.getView(R.id.image_video);
            ImageView mImageViewDelete = viewHolder.getView(R.id.image_delete1);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg);

            // The row is stamped with file type 17 before the click listener captures it, so the
            // detail screen receives the type of the layout it was opened from.
            final Rows item = contentsBean.getList().get(0);
            // This mutates the shared Rows object, so the stamp stays on the row after binding.
            item.setFileType(17);
            setQuestionType(mTitleText, item);

            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts);
            TextView textViewZan = viewHolder.getView(R.id.text_zan);

            // Without behavior data the count views keep whatever text they had before; nothing is
            // cleared here.
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
            }

            if (item.getContentBehavior() != null) {
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            // An empty cover hides the foreground image only; the blurred background is neither
            // loaded nor cleared in that case.
            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Model is written at click time, not at bind time, so the row carries the
                    // adapter's current flag when the detail screen starts.
                    item.setModel(model);
                    // mContext must be a FragmentActivity here, or the cast throws when the card
                    // is tapped.
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }

        // Cards 1 to 3 are made visible only inside their own branch; this method never hides
        // them.
        if (contentsBean.getList().size() > 1) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout1);
            constraintLayout.setVisibility(View.VISIBLE);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title1);
            ImageView mImageViewVideo = viewHolder.getView(R.id.image_video1);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg1);
            final Rows item = contentsBean.getList().get(1);
            item.setFileType(17);
            setQuestionType(mTitleText, item);

            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts1);
            TextView textViewZan = viewHolder.getView(R.id.text_zan1);
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });

        }
        if (contentsBean.getList().size() > 2) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout2);
            constraintLayout.setVisibility(View.VISIBLE);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title2);
            ImageView mImageViewVideo = viewHolder.getView(R.id.image_video2);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg2);
            final Rows item = contentsBean.getList().get(2);
            item.setFileType(17);
            setQuestionType(mTitleText, item);
            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts2);
            TextView textViewZan = viewHolder.getView(R.id.text_zan2);
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }
        if (contentsBean.getList().size() > 3) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout3);
            constraintLayout.setVisibility(View.VISIBLE);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title3);
            ImageView mImageViewVideo = viewHolder.getView(R.id.image_video3);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg3);
            final Rows item = contentsBean.getList().get(3);
            item.setFileType(17);
            setQuestionType(mTitleText, item);
            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts3);
            TextView textViewZan = viewHolder.getView(R.id.text_zan3);
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }
    }

    /**
     * Rebuilds the horizontal strip from scratch on every bind, one inflated child per row, so a
     * recycled holder never shows children left over from an earlier row.
     */
    private void fillItem18(BaseViewHolder viewHolder, HorizontalVideoRow list) {
        LinearLayout linearLayout = viewHolder.getView(R.id.ll_contain);
        // Without this clear, each rebind would append another full set of children to the strip.
        linearLayout.removeAllViews();
        for (int i = 0; i < list.getList().size(); i++) {
            View inflate = View.inflate(linearLayout.getContext(), R.layout.item_main_home_hscroll_video_item, null);
            linearLayout.addView(inflate);
            final TextView textViewTitle = inflate.findViewById(R.id.text_title);
            ImageView imageViewCover = inflate.findViewById(R.id.image_video);
            ImageView imageViewBg = inflate.findViewById(R.id.image_video_bg);
            final Rows item = list.getList().get(i);
            // Same stamping as fillItem17, but with type 18.
            item.setFileType(18);
            setQuestionType(textViewTitle, item);

            // Unlike fillItem17, the cover is loaded even when it is empty, with no visibility
            // change.
            GlideUtil.with(item.getVideoCover(), imageViewCover);
            GlideUtil.withBlur(item.getVideoCover(), imageViewBg);
            //点击事件处理
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }
    }

    /**
     * Binds a live player with touch gestures off and a pager below it; the rows argument is not
     * read.
     */
    private void fillItem19(BaseViewHolder viewHolder, Rows rows) {
        final StandardGSYVideoPlayer video_player = (StandardGSYVideoPlayer) viewHolder.getView(R.id.video_player);
        // Turning gestures off keeps touch drags on the player from acting on it.
        video_player.setIsTouchWiget(false);

        video_player.getBackButton().setVisibility(View.GONE);
        // Swallow clicks on the fullscreen and back buttons
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The stream URL is fixed in code; it does not come from the row. The second argument
        // turns on caching of the stream.
        video_player.setUp("http://stream.example/live/live1.m3u8",
                true, "");
        // Hands the player to the host so it can manage playback; it is skipped when no interface
        // has been set.
        if (null != videoPlayInterface) {
            videoPlayInterface.setVideoPlayer(video_player);
        }

        TextView textView1 = viewHolder.getView(R.id.text_program_frag);
        TextView textView2 = viewHolder.getView(R.id.text_hudong_frag);
        NoScrollViewPager viewPager = viewHolder.getView(R.id.container);
        // A new fragment and pager adapter are built on each bind, using the activity's support
        // FragmentManager rather than a child manager.
        VideoProgramFragment videoProgramFragment = VideoProgramFragment.newInstance("", "", "", "", "", "");
        ArrayList<BizListFragment> columList = new ArrayList<>();
        columList.add(videoProgramFragment);
        BizPagerAdapter mPagerAdapter = new BizPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), columList);
        viewPager.setAdapter(mPagerAdapter);

    }

    /**
     * Like fillItem19 but with gestures on, a tap-to-toggle background image, and autoplay on
     * every bind.
     */
    private void fillItem20(BaseViewHolder viewHolder, Rows rows) {
        final StandardGSYVideoPlayer video_player = (StandardGSYVideoPlayer) viewHolder.getView(R.id.video_player);
        video_player.setIsTouchWiget(true);

        // Swallow clicks on the fullscreen and back buttons
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        video_player.setUp("http://stream.example/live/live2.m3u8",
                true, "");

        if (null != videoPlayInterface) {
            videoPlayInterface.setVideoPlayer(video_player);
        }

        final ImageView iv_bg = viewHolder.getView(R.id.image_bg_play);
        // The background is a bundled image; it does not come from the row.
        Glide.with(iv_bg.getContext()).load(R.mipmap.timg).into(iv_bg);
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the background pauses the player while it is playing and starts it
                // otherwise.
                if (video_player.isInPlayingState()) {
                    video_player.onVideoPause();
                } else {
                    video_player.startPlayLogic();
                }
            }
        });

        // Playback starts as soon as the item is bound, without waiting for a tap.
        video_player.startPlayLogic();
    }

    /**
     * Binds a text item with an optional thumbnail. The read state is looked up in the cache and
     * written back onto the row, so row and title colour always agree after binding.
     */
    private void fillItem21(BaseViewHolder viewHolder, Rows rows) {
        boolean isReaded = CacheManager.getInstance().isDetailRead(rows.getId());
        TextView textViewTitle = (TextView) viewHolder.getView(R.id.text_title);
        if (isReaded) {
            textViewTitle.setTextColor(textViewTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textViewTitle.setTextColor(textViewTitle.getResources().getColor(R.color.user_center_222222));
        }

        TextView textViewComment = (TextView) viewHolder.getView(R.id.text_source);
        ImageView imageViewCover = (ImageView) viewHolder.getView(R.id.image_pic);
        CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        setQuestionType(textViewTitle, rows);
        circleImageView.setVisibility(View.GONE);
        refreshComment(textViewComment, rows);
        // titleFilePath is a comma-separated list and only its first entry becomes the thumbnail;
        // "a.jpg,b.jpg" shows a.jpg.
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageViewCover.setVisibility(View.GONE);
        } else {
            imageViewCover.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] splitPic = titleFilePath.split(",");
                if (splitPic.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(splitPic[0]), imageViewCover);
                }
            }
        }

        LinearLayout linearLayout = viewHolder.getView(R.id.ll_num);
        TextView textViewNum = viewHolder.getView(R.id.tv_num);
        setImgNum(linearLayout, textViewNum, rows);
    }

    /**
     * Binds a video card. A count of zero or less hides its label; with no behavior data both
     * labels are hidden.
     */
    private void fillItem22(BaseViewHolder viewHolder, Rows item) {
        TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title);

        ImageView mImageViewVideo = (ImageView) viewHolder.getView(R.id.image_video);
        ImageView mImageViewBg = (ImageView) viewHolder.getView(R.id.image_video_bg);
        setQuestionType(mTitleText, item);

        TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts);
        TextView textViewZan = viewHolder.getView(R.id.text_zan);

        if (item.getContentBehavior() != null) {
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (mPlayCounts != null) {
                if (pageViewCount <= 0) {
                    mPlayCounts.setVisibility(View.GONE);
                } else {
                    mPlayCounts.setVisibility(View.VISIBLE);
                }
                mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
            }
            int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
            if (textViewZan != null) {
                if (agreeWithCount <= 0) {
                    textViewZan.setVisibility(View.GONE);
                } else {
                    textViewZan.setVisibility(View.VISIBLE);
                }
                textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
            }
        } else {
            // This branch assumes both count views exist, while the branch above null-checks them.
            mPlayCounts.setVisibility(View.GONE);
            textViewZan.setVisibility(View.GONE);
        }

        // In model mode the like label is replaced again: the raw count with no suffix, or "点赞"
        // when the count is zero or unknown. The icon and colour follow getIsAgreeByMe() == 1.
        if (model) {
            if (item.getIsAgreeByMe() == 1) {
                // activity must be set before this branch runs; the shown code never assigns it.
                textViewZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.zan_red_drawable), null, null, null);
                textViewZan.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                textViewZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.zan_gray_drawable), null, null, null);
                textViewZan.setTextColor(activity.getResources().getColor(R.color.text_black_color));
            }
            ContentBehavior contentBehavior = item.getContentBehavior();
            textViewZan.setText(contentBehavior != null && contentBehavior.getAgreeWithCount() != 0 ? contentBehavior.getAgreeWithCount() + "" : "点赞");
        }

        // With no video cover, the cover falls back to the second entry of titleFilePath, so
        // "a.jpg,b.jpg" uses b.jpg. One entry or none gives a hidden foreground and a black
        // background.
        if (TextUtils.isEmpty(item.getVideoCover())) {
            if (!TextUtils.isEmpty(item.getTitleFilePath())) {
                String[] splitPic = item.getTitleFilePath().split(",");
                if (splitPic.length > 1) {
                    // The fallback is written back to the row, so the next bind takes the
                    // non-empty branch and also loads the blurred background.
                    item.setVideoCover(UriUtil.checkUri(splitPic[1]));
                    mImageViewVideo.setVisibility(View.VISIBLE);
                    GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                } else {
                    mImageViewVideo.setVisibility(View.GONE);
                    mImageViewBg.setImageResource(R.color.black);
                }
            } else {
                mImageViewVideo.setVisibility(View.GONE);
                mImageViewBg.setImageResource(R.color.black);
            }
        } else {
            mImageViewVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getVideoCover(), mImageViewVideo);
            GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
        }
    }

    /**
     * Pager over a fixed fragment list. It holds the caller's list without copying it, so changes
     * to that list show up here. Page titles are always empty.
     */
    public static class BizPagerAdapter extends FragmentStatePagerAdapter {

        private final ArrayList<BizListFragment> colums;

        public BizPagerAdapter(FragmentManager fm, ArrayList<BizListFragment> colums) {
            super(fm);
            this.colums = colums;
        }

        @Override
        public Fragment getItem(int i) {
            return colums.get(i);
        }

        @Override
        public int getCount() {
            return colums.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * 推荐用户
     */
    private void fillItem27(BaseViewHolder item, RecommendEntity.LatestRegUsers entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView imageview = item.getView(R.id.imageView);
        TextView txt_renzheng = item.getView(R.id.txt_renzheng);
        TextView txt_fans = item.getView(R.id.txt_fans);
        TextView btn_follow = item.getView(R.id.btn_follow);
        ImageView img = item.getView(R.id.img_v);
        item.addOnClickListener(R.id.btn_follow);
        txt_name.setText(entity.getNickName());
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // An empty follow flag is written back as "0" on the entity itself. This lets the
        // equals("1") check below run without a null check, and later rebinds of the same entity
        // see "0".
        if (StringUtils.isEmpty(entity.getFollowedByMe())) {
            entity.setFollowedByMe("0");
        }
        // Only the exact string "1" counts as followed. Any other non-empty value shows the red
        // "关注" button.
        if (entity.getFollowedByMe().equals("1")) {
            btn_follow.setText("已关注");
            btn_follow.setTextColor(activity.getResources().getColor(R.color.black));
            btn_follow.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_border_white));
        } else {
            btn_follow.setText("关注");
            btn_follow.setTextColor(activity.getResources().getColor(R.color.item_white));
            btn_follow.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_red));
        }
        // 好友状态不为0时覆盖关注按钮：1已添加，其他为添加
        if (!(entity.getFriend() == 0)) {
            btn_follow.setText(entity.getFriend() == 1 ? "已添加" : "添加");
            btn_follow.setTextColor(activity.getResources().getColor(entity.getFriend() == 1 ? R.color.black : R.color.item_white));
            btn_follow.setBackground(activity.getResources().getDrawable(entity.getFriend() == 1 ? R.drawable.shape_4_radius_border_white : R.drawable.shape_4_radius_red));
        }
        GlideUtil.with(entity.getPhoto(), imageview);
        // The server can send the literal text "null" for a missing badge, so it is treated the
        // same as empty. The name text is made INVISIBLE so it keeps its space, while the badge
        // icon is made GONE.
        if (TextUtils.isEmpty(entity.getIdentifyInfo()) || entity.getIdentifyInfo().equals("null")) {
            txt_renzheng.setVisibility(View.INVISIBLE);
            img.setVisibility(View.GONE);
        } else {
            txt_renzheng.setText(entity.getIdentifyInfo());
            txt_renzheng.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
        }
        // The badge icon is loaded even when it is hidden, so it is already in place when a
        // recycled row becomes visible.
        GlideUtil.withMipmap(R.mipmap.v, img);
        // A non-empty preformatted fansCount string is shown as it is. Only when it is empty is
        // the numeric fans value formatted through CountUtil.judge.
        txt_fans.setText("粉丝" + (StringUtils.isEmpty(entity.getFansCount()) ? CountUtil.judge(entity.getFans()) : entity.getFansCount()));

    }

    /**
     * 单图文
     */
    private void fillItem23(BaseViewHolder item, Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        ImageView image_view = item.getView(R.id.image_view);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);

        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        // The user's saved font size is reapplied on every bind, so recycled rows pick up a
        // changed setting. The cast to int drops any fractional size, for example 16.5 becomes 16
        // sp.
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);

        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        // The creator name is preferred over the data source. When both are empty, txt_name is
        // left untouched, so a recycled row can still show the previous item's name.
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            // With a badge, the date line reads "<time> · <badge>"; without one it is the time
            // alone. The empty-string prefix only turns the result into a String.
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText("" + DateUtil.getTimestampString(entity.getCreateDate()));
        }

        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);

        // Only the first of the comma-separated image paths is shown on a single-image card. When
        // the path is empty, the ImageView keeps whatever image it had before.
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] titleFilePath = entity.getTitleFilePath().split(",");
            if (titleFilePath.length > 0) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[0]), image_view);
            }
        }

        // A zero count shows the action label instead of "0", for example 0 shares reads "转发" and
        // 12 reads "12". When the behavior object is null, all three texts keep their previous
        // values.
        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        //点赞状态
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
        LinearLayout ll_num = item.getView(R.id.ll_num);
        TextView tv_num = item.getView(R.id.tv_num);
        // The image-count badge is set only on the single-image card.
        setImgNum(ll_num, tv_num, entity);

    }

    /**
     * 无图文
     */
    private void fillItem24(BaseViewHolder item, Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);

        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText("" + DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);

        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 三图文
     */
    private void fillItem25(final BaseViewHolder item, final Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);
        ImageView img1 = item.getView(R.id.image_view1);
        ImageView img2 = item.getView(R.id.image_view2);
        ImageView img3 = item.getView(R.id.image_view3);

        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }

        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText("" + DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);
        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        // This card loads images after the counters, unlike the single-image card; the order makes
        // no difference to the output.
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] titleFilePath = entity.getTitleFilePath().split(",");
            int length = titleFilePath.length;
            if (length > 0) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[0]), img1);
            }
            if (length > 1) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[1]), img2);
            }
            if (length > 2) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[2]), img3);
            }
        }
        //点赞状态
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 视频
     */
    private void fillItem26_1(final BaseViewHolder item, final Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);
        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            // Without a badge, the date is set from the timestamp alone, with no empty-string
            // prefix as in the other cards.
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);

        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        // The names are crossed: text_play_counts holds the duration view (text_timess), and
        // textView holds the play count view.
        TextView text_play_counts = item.getView(R.id.text_timess);
        TextView textView = item.getView(R.id.text_play_countss); //播放量
        ImageView videoBg = item.getView(R.id.image_video_bg);
        ImageView imagePlay = item.getView(R.id.image_play);

        item.addOnClickListener(R.id.image_play);

        // The duration is passed as a string. A null Integer would show up here as the text
        // "null".
        setVideoTimeLen(text_play_counts, "" + entity.getTimeLen());

        //判断播放量是否大于0   大于0显示
        if (entity.getContentBehavior() != null) {
            int pageViewCount = entity.getContentBehavior().getPageViewCount();
            //判断是否有播放量  显示
            if (pageViewCount > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                textView.setVisibility(View.GONE);
                textView.setText("");
            }
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }

        // With no cover URL, the default background is set directly. The empty catch swallows any
        // failure from setting that resource.
        if (StringUtils.isEmpty(entity.getVideoCover())) {
            try {
                videoBg.setImageResource(R.mipmap.def_bg);
            } catch (Exception e) {

            }
        } else {
            GlideUtil.with(entity.getVideoCover(), videoBg);
        }
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 视频(腾讯超级播放器)
     */
    private void fillItem26_(BaseViewHolder helper, Rows item) {
        TextView txt_name = helper.getView(R.id.txt_name);//姓名
        CircleImageView icon_head = helper.getView(R.id.icon_head);//头像
        TextView txt_date = helper.getView(R.id.txt_date);//日期
        TextView txt_content = helper.getView(R.id.txt_content);//内容
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView text_pinglun = helper.getView(R.id.text_pinglun);
        TextView text_dianzan = helper.getView(R.id.text_dianzan);
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        //认证标识
        ImageView imgV = helper.getView(R.id.img_v);
        // A literal "null" string counts as missing, the same as empty, for both the badge here
        // and the date suffix below, so "null" is never shown to the user.
        if (StringUtils.isEmpty(item.getIdentifyInfo()) || "null".equals(item.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        // If both creator and data source are empty, txt_name is not reset and keeps the text from
        // the previous row that used this recycled view.
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            //如果创建者不为空，显示创建者名字
            txt_name.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            //如果dataSource不为空，显示dataSource(公众号)
            txt_name.setText(Html.fromHtml(item.getDataSource()));
        }
        GlideUtil.with(item.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(item.getIdentifyInfo()) && !"null".equals(item.getIdentifyInfo())) {
            // For example, a badge text "认证" gives "<time> · 认证".
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()) + " · " + item.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()));
        }
        setQuestionType(txt_content, item);
        if (null != item.getContentBehavior()) {
            // A count of 0 shows the action label instead of the number. When getContentBehavior()
            // is null none of the three texts are reset, so recycled values can remain.
            text_zhuanfa.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            text_pinglun.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            text_dianzan.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }

        uiSuperPlayerView superplayer = helper.getView(R.id.video_superplayer);
        ImageView image_video_bg = helper.getView(R.id.image_video_bg);
        ImageView image_play = helper.getView(R.id.image_play);
        //播放数
        TextView text_play_counts = helper.getView(R.id.text_play_counts);
        //时长
        TextView text_times = helper.getView(R.id.text_times);

        RelativeLayout rl_video_param = helper.getView(R.id.rl_video_param);
        RelativeLayout rl_tipswifi = helper.getView(R.id.rl_tipswifi);
        TextView tv_cancle = helper.getView(R.id.tv_cancle);
        TextView tv_commit = helper.getView(R.id.tv_commit);
        // 全屏按钮
        ImageView fullscreenButton = superplayer.findViewById(R.id.iv_fullscreen);
        // 缓冲菊花
        ProgressBar pb_live_ = helper.getView(R.id.pb_live_);
        // Duration is always hidden for this player type, while the play count shows only when
        // pageViewCount is above zero.
        text_times.setVisibility(View.GONE);
        if (item.getContentBehavior() != null) {
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {
                text_play_counts.setVisibility(View.VISIBLE);
                text_play_counts.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                text_play_counts.setVisibility(View.GONE);
                text_play_counts.setText("");
            }
        } else {
            text_play_counts.setText("");
            text_play_counts.setVisibility(View.GONE);
        }
        // With no cover, both images are loaded with an empty string so a recycled view does not
        // keep the previous row's cover; any exception from that load is ignored.
        if (StringUtils.isEmpty(item.getVideoCover())) {
            try {
                GlideUtil.with("", image_video_bg);
                GlideUtil.with("", superplayer.getSmallImageView());
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(item.getVideoCover(), image_video_bg);
            GlideUtil.with(item.getVideoCover(), superplayer.getSmallImageView());
        }
        String videoUrl = item.getTitleFilePath();
        // The model is created even when the video URL is empty; in that case url and title stay
        // unset and the play button still calls playWithModel with it.
        final SuperPlayerModel model = new SuperPlayerModel();
        if (!TextUtils.isEmpty(videoUrl)) {
            model.url = videoUrl;
            // A null title becomes "" before Html.fromHtml, so the player title is never built
            // from null.
            model.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
        }
        // isSuperPlayer drives the small cover area: empty means not played yet, "1" means this
        // row's player is paused and the cover shown again, "2" means the cover stays hidden. Any
        // other value leaves the visibility from the previous bind of the recycled view.
        if (StringUtils.isEmpty(item.isSuperPlayer())) {
            //还没有播放过，显示小图进行播放
            rl_video_param.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.isSuperPlayer())) {
            //如果isSuperPlayer为1，表示当前有正在播放的，更改小图显示，并暂停正在播放的
            superplayer.onPause();
            rl_video_param.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.isSuperPlayer())) {
            //为2时隐藏下方小图部分
            rl_video_param.setVisibility(View.GONE);
        }
        superplayer.isShowFullScreen(true);
        superplayer.setActivity(activity);
        // The listener is replaced on every bind, so a recycled holder only updates the views of
        // its current row. While playing, the spinner and video info area are shown and the play
        // button hidden; when stopped, the opposite.
        superplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlaying) {
                image_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                rl_video_param.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                superplayer.mVodControllerSmall.showSmallBackground(isPlaying);
            }
        });
        //开始播放
        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On Wi-Fi the video plays at once. On any other network it plays at once only if
                // the "23network" cache flag is already set; otherwise the rl_tipswifi prompt is
                // shown and playback waits for tv_commit.
                if (NetWorkUtil.getNetStatus(mContext) == NetWorkUtil.NetworkType.WIFI) {
                    //开始播放
                    superplayer.playWithModel(model);
                } else {
                    if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {
                        rl_tipswifi.setVisibility(View.VISIBLE);
                        //返回
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_tipswifi.setVisibility(View.GONE);
                                rl_video_param.setVisibility(View.VISIBLE);
                            }
                        });
                        //开始播放
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始播放
                                superplayer.playWithModel(model);
                                rl_tipswifi.setVisibility(View.GONE);
                                // Confirming once writes the "23network" flag, so later non-Wi-Fi
                                // taps skip the prompt and play directly.
                                CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                            }
                        });
                    } else {
                        //开始播放
                        superplayer.playWithModel(model);
                        rl_tipswifi.setVisibility(View.GONE);
                        // The flag is written again here even though it is already set; this keeps
                        // the non-Wi-Fi path storing it whether or not the prompt was shown.
                        CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                    }
                }
                // These steps run on every tap, including when the data prompt is still open and
                // nothing is playing yet, so the small cover is hidden before the user confirms.
                superplayer.setSmallBackShow(false);
                rl_video_param.setVisibility(View.GONE);
                //记录当前正在播放的播放器和所在位置
                superPlayerInterface.setSuperPlayer(superplayer, item, helper.getAdapterPosition());
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only the value 1 means liked; any other value shows the plain icon. The activity field
        // must be set before binding, or this call fails.
        if (item.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }


    /**
     * 视频(GSY播放器)
     */
    private void fillItem26(BaseViewHolder helper, Rows item) {
        TextView txt_name = helper.getView(R.id.txt_name);//姓名
        CircleImageView icon_head = helper.getView(R.id.icon_head);//头像
        TextView txt_date = helper.getView(R.id.txt_date);//日期
        TextView txt_content = helper.getView(R.id.txt_content);//内容
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView text_pinglun = helper.getView(R.id.text_pinglun);
        TextView text_dianzan = helper.getView(R.id.text_dianzan);
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        //认证标识
        ImageView imgV = helper.getView(R.id.img_v);
        if (StringUtils.isEmpty(item.getIdentifyInfo()) || "null".equals(item.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            //如果创建者不为空，显示创建者名字
            txt_name.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            //如果dataSource不为空，显示dataSource(公众号)
            txt_name.setText(Html.fromHtml(item.getDataSource()));
        }
        GlideUtil.with(item.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(item.getIdentifyInfo()) && !"null".equals(item.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()) + " · " + item.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()));
        }
        setQuestionType(txt_content, item);
        if (null != item.getContentBehavior()) {
            text_zhuanfa.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            text_pinglun.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            text_dianzan.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = (uiStandardGSYVideoPlayer) helper.getView(R.id.video_player);
        // The duration is passed as text; a null Integer becomes "null" here, while a primitive 0
        // becomes "0".
        setTimeLen(standardGSYVideoPlayer, "" + item.getTimeLen());
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        if (null != item.getContentBehavior()) {
            // Unlike the Tencent player row, a count of 0 is still passed to CountUtil and shown.
            standardGSYVideoPlayer.setPlayCounts(CountUtil.judge(item.getContentBehavior().getPageViewCount()) + "人气");
        } else {
            standardGSYVideoPlayer.setPlayCounts("");
        }
        if (!TextUtils.isEmpty(item.getVideoCover())) {
            standardGSYVideoPlayer.loadCoverImage(item.getVideoCover());
        }
        //非腾讯视频
        String videoUrl = item.getTitleFilePath();
        // setUp runs only with a non-empty URL, but setSwitchUrl still receives the raw value,
        // including null or empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            standardGSYVideoPlayer.setUp(videoUrl, true, "");
        }
        standardGSYVideoPlayer.setSwitchUrl(videoUrl);
        standardGSYVideoPlayer.setSwitchCache(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen is skipped while no activity is attached.
                if (activity != null) {
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });
        standardGSYVideoPlayer.setLooping(true);
        if (item.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 滚动新闻
     */
    private void fillItemGongGao(BaseViewHolder helper, GongGaoEntity item) {
        LinearLayout ll = helper.getView(R.id.ll);
        MarqueeTextView tv_title = helper.getView(R.id.text_title);
        if (item.getData() != null) {
            List<GongGaoEntity.DataBean.RowsBean> rows = item.getData().getRows();
            // Only the first row is shown and made clickable. If data, rows or the title are
            // missing, the old text and click listener of a recycled view are not cleared.
            if (rows != null && rows.size() > 0) {
                final GongGaoEntity.DataBean.RowsBean rowsBean = rows.get(0);
                if (rowsBean != null && !StringUtils.isEmpty(rowsBean.getTitle())) {
                    tv_title.setText(rowsBean.getTitle());
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail URL opens only when isUrl is "1"; the click is logged
                            // either way.
                            if ("1".equals(rowsBean.getIsUrl())) {
                                UiNavigateUtil.startSimpleWebActivity(mContext, rowsBean.getTitle(), rowsBean.getDetailUrl());
                            }
                            saveUserLogs(rowsBean.getId(), "click");
                        }
                    });
                }
            }
        }
    }

    /**
     * 一行三列
     */
    private void fillItem5003(BaseViewHolder helper, final Rows item) {
        GlideUtil.withMipmap(R.mipmap.icon_redian_style1, (ImageView) helper.getView(R.id.tv_desc));
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView img_bg = helper.getView(R.id.img_bg);
        TextView tv_title_two = helper.getView(R.id.tv_title_two);
        TextView tv_title_three = helper.getView(R.id.tv_title_three);
        TextView tv_more = helper.getView(R.id.tv_more);
        // This compares two fixed strings that are never equal, so tv_more keeps the visibility
        // set in its layout.
        if ("4".equals("23")) {
            tv_more.setVisibility(View.VISIBLE);
        }
        RelativeLayout rl_one = helper.getView(R.id.rl_one);
        TextView tv_one = helper.getView(R.id.tv_one);
        TextView tv_two = helper.getView(R.id.tv_two);
        TextView tv_three = helper.getView(R.id.tv_three);
        RelativeLayout rl_two = helper.getView(R.id.rl_two);
        RelativeLayout rl_three = helper.getView(R.id.rl_three);

        ImageUtil.setViewGrayBackground(tv_one, R.color.colorPrimary, R.color.gray);
        ImageUtil.setViewGrayBackground(tv_two, R.color.colorPrimary, R.color.gray);
        ImageUtil.setViewGrayBackground(tv_three, R.color.colorPrimary, R.color.gray);

        if (item.getShowList() != null) {
            if (item.getShowList().size() > 0) {
                tv_title.setText(item.getShowList().get(0).getTitle());
                if (StringUtils.isEmpty(item.getShowList().get(0).getVideoCover())) {
                    if (!StringUtils.isEmpty(item.getShowList().get(0).getTitleFilePath())) {
                        // titleFilePath may hold several paths separated by commas; only the first
                        // is used as the fallback image when there is no video cover. For example,
                        // "a.jpg,b.jpg" loads "a.jpg".
                        GlideUtil.with(item.getShowList().get(0).getTitleFilePath().split(",")[0], img_bg);
                    }
                } else {
                    GlideUtil.with(item.getShowList().get(0).getVideoCover(), img_bg);
                }
                rl_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read again from showList at click time, so it depends on the
                        // list still holding that index. The index is stored as hotRanking, 0 to
                        // 2, and sevenDays is set to "3" before the detail page opens.
                        Rows rows = item.getShowList().get(0);
                        rows.setHotRanking(0);
                        rows.setSevenDays("3");
                        // The cast requires that activity is a FragmentActivity.
                        UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, tabId);
                    }
                });
            }
            // Rows with fewer than three entries leave the remaining slots' text and listeners
            // from earlier binds of the recycled view.
            if (item.getShowList().size() > 1) {
                tv_title_two.setText(item.getShowList().get(1).getTitle());
                rl_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Rows rows = item.getShowList().get(1);
                        rows.setHotRanking(1);
                        rows.setSevenDays("3");
                        UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, tabId);
                    }
                });
            }
            if (item.getShowList().size() > 2) {
                tv_title_three.setText(item.getShowList().get(2).getTitle());
                rl_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Rows rows = item.getShowList().get(2);
                        rows.setHotRanking(2);
                        rows.setSevenDays("3");
                        UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, tabId);
                    }
                });
            }
        }
    }


    /*
     * 榕圈-热点
     */
    private void fillItemCloud(BaseViewHolder viewHolder, CloudBean item) {
        TextView mTextViewRank = viewHolder.getView(R.id.tv_rank);
        TextView mTextViewTitle = viewHolder.getView(R.id.tv_title);
        TextView mTextViewHotValue = viewHolder.getView(R.id.tv_more);
        // Ranks use the adapter position, so the first three rows get their own colours and the
        // rank shown is position + 1, e.g. position 0 shows "1".
        if (viewHolder.getAdapterPosition() == 0) {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else if (viewHolder.getAdapterPosition() == 1) {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.orange));
        } else if (viewHolder.getAdapterPosition() == 2) {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.yellow));
        } else {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.black));
        }

        mTextViewRank.setText((viewHolder.getAdapterPosition() + 1) + "");
        mTextViewTitle.setText(item.getTitle());
        if (StringUtils.isEmpty(item.getHeatTotal())) {
            mTextViewHotValue.setVisibility(View.GONE);
        } else {
            mTextViewHotValue.setVisibility(View.VISIBLE);
            // 0转换成空
            if (Integer.parseInt(item.getHeatTotal()) > 0) {
                mTextViewHotValue.setText(CountUtil.judge(Integer.parseInt(item.getHeatTotal())) + "热度");
            }
        }

    }

    /**
     * 榕圈
     *
     * @param holder
     * @param news
     */
    private void fillItem99903(BaseViewHolder holder, Rows news) {
        RecyclerView mRecycleView = holder.getView(R.id.id_recycler_view);
        TextView mTextViewTitle = holder.getView(R.id.tv_title);
        TextView mTextViewMore = holder.getView(R.id.tv_more);
        TextView tv_zoom = holder.getView(R.id.tv_zoom);
        mTextViewTitle.setText("融圈新鲜事");
        mTextViewMore.setVisibility(View.GONE);
        tv_zoom.setVisibility(View.VISIBLE);
        tv_zoom.setText("展开");
        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<CloudBean> allList = news.getCloudHotList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh nested adapter and list are built on every bind, so expand/collapse state is not
        // kept when the holder is recycled; it starts collapsed with the label "展开".
        final ListAdapter adapter = new ListAdapter(list, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        // Collapsed state shows at most the first 3 entries; the toggle below switches between
        // this and the full list.
        if (allList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                list.add(allList.get(i));
            }
        } else {
            list.addAll(allList);
        }
        adapter.setActivity(activity);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click positions index the local list, which holds only CloudBean entries in this
                // row type, so the cast holds.
                CloudBean rows = (CloudBean) list.get(position);
                Intent intent = new Intent(activity, NewInfoActivity.class);
                intent.putExtra("FROM", tabId);// 来自哪一个栏目
                intent.putExtra("ID", rows.getContentId()); // 所传的ID
                intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                intent.putExtra("AREAID", rows.getAreaId());
                intent.putExtra("detailUrl", rows.getDetailUrl());
                activity.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        tv_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the expand/collapse state, so the label strings here
                // must match the ones this method sets on tv_zoom exactly.
                if ("展开".equals(tv_zoom.getText().toString())) {
                    // The same list object is cleared and refilled rather than replaced, because
                    // the nested adapter holds this reference; notifyDataSetChanged below then
                    // redraws it.
                    list.clear();
                    tv_zoom.setText("收缩");
                    list.addAll(news.getCloudHotList());
                } else {
                    list.clear();

                    tv_zoom.setText("展开");
                    if (news.getCloudHotList().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            list.add(news.getCloudHotList().get(i));
                        }
                    } else {
                        list.addAll(news.getCloudHotList());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 榕圈热点
     *
     * @param baseViewHolder
     * @param rows
     */
    private void fillItem99902(BaseViewHolder baseViewHolder, Rows rows) {
        RecyclerView mRecycleView = baseViewHolder.getView(R.id.id_recycler_view);
        TextView mTextViewTitle = baseViewHolder.getView(R.id.tv_title);
        TextView mTextViewMore = baseViewHolder.getView(R.id.tv_more);
        TextView tv_zoom = baseViewHolder.getView(R.id.tv_zoom);
        mTextViewTitle.setText("融圈热点");
        mTextViewMore.setVisibility(View.VISIBLE);
        tv_zoom.setVisibility(View.GONE);
        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<CloudBean> allList = rows.getCloudHotList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Unlike the 99903 row, every hot entry is shown at once and there is no expand toggle.
        final ListAdapter adapter = new ListAdapter(list, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.setActivity(activity);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudBean rows = (CloudBean) list.get(position);
                Intent intent = new Intent(activity, NewInfoActivity.class);
                intent.putExtra("FROM", tabId);// 来自哪一个栏目
                intent.putExtra("ID", rows.getContentId()); // 所传的ID
                intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                intent.putExtra("AREAID", rows.getAreaId());
                intent.putExtra("detailUrl", rows.getDetailUrl());
                activity.startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(getOnItemChildClickListener());

    }

    /**
     * 7天内热点头条排行榜
     *
     * @param holderHelper
     * @param rows
     */
    private void fillItem5007(BaseViewHolder holderHelper, final Rows rows) {
        ImageView mImageViewDesc = holderHelper.getView(R.id.tv_desc);
        GlideUtil.withMipmap(R.mipmap.icon_redian_style1, mImageViewDesc);
        ViewPager mViewPager = holderHelper.getView(R.id.vp_news);
        ViewPagerIndicator mViewPagerIndicator = holderHelper.getView(R.id.viewPagerIndicator);

        List<Rows> mRowsList = new ArrayList<>();
        // Empty or missing data returns before the pager is touched, so the previous pager adapter
        // and indicator stay on a recycled holder.
        if (rows == null || rows.getShowList() == null || rows.getShowList().size() <= 0) {
            return;
        }
        mRowsList.addAll(rows.getShowList());
        // Three rows per page, rounded up: 7 rows give ceil(7/3) = 3 pages, the last holding one
        // row.
        int pageCount = (int) Math.ceil(mRowsList.size() * 1.0 / 3);
        List<View> vpData = new ArrayList<>();//提供每一页的View
        Logger.d("tag", "pagecount=" + pageCount);
        for (int i = 0; i < pageCount; i++) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance_vp, mViewPager, false);
            RecyclerView mRecyclerView = (RecyclerView) mView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Each page's adapter gets the whole show list plus its page index i and page size 3,
            // so the position passed to its click listener indexes that full list, not the page.
            SevenDayAdapter sevenDayAdapter = new SevenDayAdapter(mContext, rows.getShowList(), i, 3);
            mRecyclerView.setAdapter(sevenDayAdapter);
            vpData.add(mRecyclerView);
            sevenDayAdapter.setOnItemClickListener(new SevenDayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position is read back from the same show list, so it must be the absolute
                    // index described above; setHotRanking stores that index as given.
                    Rows rows1 = rows.getShowList().get(position);
                    rows1.setHotRanking(position);
                    rows1.setSevenDays("7");
                    if (rows != null) {
                        rows1.setOutsideSystemUrl(rows.getOutsideSystemUrl());//设置稿件串联活动地址
                        rows1.setOutsideSystemUserId(rows.getOutsideSystemUserId());//设置稿件串联活动userid
                        rows1.setOutsideSystemAreaId(rows.getOutsideSystemAreaId());//设置稿件串联活动areaid
                    }
                    UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows1, "");
                }


            });

        }

        CagegoryViewPagerAdapter mCagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(vpData);
        mViewPager.setAdapter(mCagegoryViewPagerAdapter);
        mViewPagerIndicator.setViewPager(mViewPager, mViewPager.getAdapter().getCount(), false);

        // The indicator is shown only when there is more than one page, i.e. more than 3 rows.
        mViewPagerIndicator.setVisibility(mRowsList.size() > 3 ? View.VISIBLE : View.GONE);


        int isGrayColor = App.getInstance().getIsGrayColor();
        if (isGrayColor == 1) {
            mViewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }

    }


    //筛选
    private void fillItemTagDetail5001(final BaseViewHolder holder, final Rows rows) {
        RelativeLayout mLinearLayout = holder.getView(R.id.rl_desc);
        TextView mTextViewAll = holder.getView(R.id.tv_desc);
        RecyclerView mRecycleView = holder.getView(R.id.id_recycler_view);
        holder.addOnClickListener(R.id.image_delete);

        // Only file types -5002 and -5001 set a heading; any other type keeps whatever text the
        // recycled view held.
        if (rows.getFileType() == -5002) {
            mTextViewAll.setText("最热资讯");
        } else if (rows.getFileType() == -5001) {
            mTextViewAll.setText("最新资讯");
        }
        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<Rows> allList = rows.getShowList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        final ListAdapter adapter = new ListAdapter(list, false, "", mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer row's linked-activity address, user id and area id are copied onto the
                // tapped inner row before navigation, so the detail screen gets them.
                Rows rowsInner = (Rows) list.get(position);
                if (rows != null) {
                    rowsInner.setOutsideSystemUrl(rows.getOutsideSystemUrl());//设置稿件串联活动地址
                    rowsInner.setOutsideSystemUserId(rows.getOutsideSystemUserId());//设置稿件串联活动userid
                    rowsInner.setOutsideSystemAreaId(rows.getOutsideSystemAreaId());//设置稿件串联活动areaid
                }
                UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rowsInner, "");
            }
        });


        adapter.setOnItemChildClickListener(getOnItemChildClickListener());

    }


    //TagDetail 分类下固定
    private void fillItemTagDetail(BaseViewHolder holder, final Rows rows) {
        // rows is dereferenced here, so the null checks further down never see a null rows.
        Logger.e("fillItemTagDetail", "-----111----" + rows.toString());

        TextView mTextViewTagName = holder.getView(R.id.tv_tag);
        int isGrayColor = App.getInstance().isGrayColor;
        if (isGrayColor == 1) {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.gray));
        } else {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }

        RelativeLayout mRlParnetView = holder.getView(R.id.rl);
        TextView mTextViewTagTitle = holder.getView(R.id.mTagName);
        RecyclerView mRecycleView = holder.getView(R.id.mRecycleView);


        // Only the first tag config is used for the title and for the click target.
        if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
            mTextViewTagTitle.setText(rows.getTagConfigList().get(0).getName());

        }

        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<Rows> allList = rows.getShowList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        final ListAdapter adapter = new ListAdapter(list, false, "", mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.notifyDataSetChanged();
        Logger.e("fillItemTagDetail", "-----222----" + rows.toString());

        mRlParnetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
                    Rows.TagConfigListBean bean = rows.getTagConfigList().get(0);
                    // When the row comes from the linked outside system, tapping the header only
                    // shows a toast instead of navigating.
                    if (!StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                        ToastUtil.show("当前数据暂无更多");
                    } else {
                        // A non-empty jump column id means switching to another top-level column
                        // through the event bus instead of opening TagListActivity.
                        if (!StringUtils.isEmpty(bean.getJumpColumnId())) {
                            //如果要跳转到其他栏目一级分类
                            EventBussBean event = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                            String mannerId = "";
                            if (!StringUtils.isEmpty(bean.getMannerId())) {
                                mannerId = bean.getMannerId();
                            }
                            // The message is "columnId:mannerId:remarks"; mannerId is blank when
                            // absent, so the receiver always sees three colon-separated parts.
                            event.setMessage(bean.getJumpColumnId() + ":" + mannerId + ":" + bean.getRemarksX());
                            EventBus.getDefault().post(event);
                        } else {
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", bean.getColumnIdX());
                            intent.putExtra("title", bean.getRemarksX());
                            intent.putExtra("mannerId", bean.getMannerId());
                            // getClickType is compared by calling equals on it, so a null click
                            // type throws here. The item id is passed only when the click type is
                            // "0".
                            if (bean.getClickType().equals("0")) {
                                intent.putExtra("id", bean.getIdX());

                            }
                            // The fixed layout always sends "1", while the sliding layout at line
                            // 467 sends the click type itself.
                            intent.putExtra("isTagToColumn", "1");
                            activity.startActivity(intent);

                            saveUserLogs(bean.getIdX(), "click");
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener(getOnItemClickListener());
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());


    }


    //TagDetail 分类下滑动
    private void fillItemTagDetail_(BaseViewHolder holder, final Rows rows) {
        Logger.e("fillItemTagDetail", "-----444----" + rows.toString());

        TextView mTextViewTagName = holder.getView(R.id.tv_tag);
        int isGrayColor = App.getInstance().isGrayColor;
        if (isGrayColor == 1) {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.gray));
        } else {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }

        RelativeLayout mRlParnetView = holder.getView(R.id.rl);
        TextView mTextViewTagTitle = holder.getView(R.id.mTagName);
        ImageView mBoundLeftView = holder.getView(R.id.mBoundLeftView);
        final RecyclerView mRecycleView = holder.getView(R.id.mRecycleView);


        if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
            mTextViewTagTitle.setText(rows.getTagConfigList().get(0).getName());

        }

        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<Rows> allList = rows.getShowList();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(layoutManager);

        final ListAdapter adapter = new ListAdapter(list, false, "", mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.notifyDataSetChanged();
        Logger.e("fillItemTagDetail", "-----555----" + rows.toString());

        // The bouncing hint arrow is shown only when there is more than one card to scroll to.
        if (list.size() > 1) {
            mBoundLeftView.setVisibility(View.VISIBLE);
            Animation animationOne = AnimationUtils.loadAnimation(activity, R.anim.inuptodown);
            mBoundLeftView.startAnimation(animationOne);

        } else {
            mBoundLeftView.setVisibility(View.GONE);
            mBoundLeftView.clearAnimation();

        }

        // A scroll listener is added on every bind to the reused RecyclerView, so recycled holders
        // collect more listeners.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The hint is hidden once the last card is fully visible. It is not shown again
                // when scrolling back, because only this listener changes it after binding.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    mBoundLeftView.setVisibility(View.GONE);
                    mBoundLeftView.clearAnimation();
                }
            }
        });


        mRlParnetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
                    Rows.TagConfigListBean bean = rows.getTagConfigList().get(0);
                    if (!StringUtils.isEmpty(bean.getJumpColumnId())) {
                        //如果要跳转到其他栏目一级分类
                        EventBussBean event = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        String mannerId = "";
                        if (!StringUtils.isEmpty(bean.getMannerId())) {
                            mannerId = bean.getMannerId();
                        }
                        event.setMessage(bean.getJumpColumnId() + ":" + mannerId + ":" + bean.getRemarksX());
                        EventBus.getDefault().post(event);
                    } else {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", bean.getColumnIdX());
                        intent.putExtra("title", bean.getRemarksX());

                        if (bean.getClickType().equals("0")) {
                            intent.putExtra("id", bean.getIdX());

                        }
                        intent.putExtra("isTagToColumn", bean.getClickType());
                        activity.startActivity(intent);
                        saveUserLogs(bean.getIdX(), "click");
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local rows hides the outer parameter, so no outside-system fields are
                // copied, unlike the fixed layout and the 5001 row.
                Rows rows = (Rows) list.get(position);
                UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, "");
            }
        });
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
    }


    /**
     * 澄州时事
     *
     * @param holderHelper
     * @param czNewsBean
     */
    private void fillCzCurrentAffairs(BaseViewHolder holderHelper, CzNewsBean czNewsBean) {
        ViewFlipper mViewFlipper = holderHelper.getView(R.id.itemCzCurrentAffairs);
        // Each news item stays visible for 6 seconds before the next flip.
        mViewFlipper.setFlipInterval(6000);
        mViewFlipper.setInAnimation(mContext, R.anim.cz_current_affairs_in);
        mViewFlipper.setOutAnimation(mContext, R.anim.cz_current_affairs_out);

        List<Rows> contents = czNewsBean.getContents();
        // A rebound flipper still holds the children of its last bind; they are removed first.
        mViewFlipper.removeAllViews();
        for (final Rows bean : contents) {
            // Inflated with no parent because the flipper adopts the view in addView.
            View childView = LayoutInflater.from(activity).inflate(R.layout.item_cz_current_affairs_child, null, false);
            ImageView mImageView = childView.findViewById(R.id.czCurrentAffairsImg);
            TextView mTextView = childView.findViewById(R.id.czCurrentAffairsContent);
            mTextView.setText(bean.getTitle());
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(bean);
                }
            });
            mViewFlipper.addView(childView);
        }
        mViewFlipper.startFlipping();
    }

    public void setVideoPlayInterface(VideoPlayInterface videoPlayInterface) {
        this.videoPlayInterface = videoPlayInterface;
    }

    public class BannerViewHolder implements MZViewHolder<Rows> {
        private ImageView mImageView;
        private TextView tv_title;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mz_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(Context context, int i, Rows rows) {
            // The video cover wins over the title image; the title image is used only when the
            // cover is empty.
            String imgUrl;
            if (StringUtils.isEmpty(rows.getVideoCover())) {
                imgUrl = rows.getTitleFilePath();
            } else {
                imgUrl = rows.getVideoCover();
            }
            if (!StringUtils.isEmpty(imgUrl)) {
                // Image fields may hold several comma-separated URLs; only the first is shown. If
                // the string starts with a comma, that first part is empty and is passed on as is.
                if (imgUrl.contains(",")) {
                    String finalImgUrl = imgUrl.split(",")[0];
                    GlideUtil.with(UriUtil.checkUri(finalImgUrl), mImageView);
                } else {
                    GlideUtil.with(UriUtil.checkUri(imgUrl), mImageView);
                }
            }

            tv_title.setText(rows.getTitle());
        }
    }

    //专题详情轮播图
    public class SpecialBannerViewHolder implements MZViewHolder<SpecialGroupBean.GroupListBean> {
        private ImageView mImageView;
        private TextView tv_title;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mz_special_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(Context context, int i, SpecialGroupBean.GroupListBean special) {
            String imgUrl = special.getTitleFilePath();
            if (!StringUtils.isEmpty(imgUrl)) {
                if (imgUrl.contains(",")) {
                    String finalImgUrl = imgUrl.split(",")[0];
                    GlideUtil.with(UriUtil.checkUri(finalImgUrl), mImageView);
                } else {
                    GlideUtil.with(UriUtil.checkUri(imgUrl), mImageView);
                }
            }
            tv_title.setText(special.getContentTitle());
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts mContext to FragmentActivity, so this adapter must be built with a
                    // FragmentActivity context. columId is read when the click happens, not when
                    // the item is bound.
                    UiNavigateUtil.startSpecialHomeActivity((FragmentActivity) mContext, columId, special.getId(), special.getContentTitle());
                }

            });
        }
    }

    private void fillCzNewsGrid(BaseViewHolder helper, CzNewsBean item) {
        RecyclerView czNewsRv = helper.getView(R.id.czNewsRv);
        // An empty or null contents list leaves the RecyclerView with whatever adapter and layout
        // manager it had before, so a recycled holder can keep showing the previous item's news.
        if (item.getContents() != null && item.getContents().size() > 0) {
            // 创建布局管理
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            // 设置布局管理
            czNewsRv.setLayoutManager(layoutManager);
            CzNewsGridAdapter czNewsAdapter = new CzNewsGridAdapter(item.getContents(), mContext);
            czNewsAdapter.setOnItemClickListener(new CzNewsGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position indexes item.getContents(), the same list given to the child
                    // adapter, so the two stay aligned only while that list is not replaced.
                    jump(item.getContents().get(position));
                }
            });
            czNewsRv.setAdapter(czNewsAdapter);
        }
    }

    private void fillCzNewsBigImg(BaseViewHolder helper, CzNewsBean item) {
        RecyclerView czNewsRv = helper.getView(R.id.czNewsRv);
        if (item.getContents() != null && item.getContents().size() > 0) {
            // 创建布局管理
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // 指定 RecyclerView 的方向
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // 设置布局管理
            czNewsRv.setLayoutManager(layoutManager);
            CzNewsBigImgAdapter czNewsAdapter = new CzNewsBigImgAdapter(item.getContents(), mContext);
            czNewsAdapter.setOnItemClickListener(new CzNewsBigImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    jump(item.getContents().get(position));
                }
            });
            czNewsRv.setAdapter(czNewsAdapter);
        }
    }

    private void fillCzNewsHeightImg(BaseViewHolder helper, CzNewsBean item) {
        RecyclerView czNewsRv = helper.getView(R.id.czNewsRv);
        if (item.getContents() != null && item.getContents().size() > 0) {
            // 创建布局管理
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // 指定 RecyclerView 的方向
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // 设置布局管理
            czNewsRv.setLayoutManager(layoutManager);
            CzNewsHeightImgAdapter czNewsAdapter = new CzNewsHeightImgAdapter(item.getContents(), mContext);
            czNewsAdapter.setOnItemClickListener(new CzNewsHeightImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    jump(item.getContents().get(position));
                }
            });
            czNewsRv.setAdapter(czNewsAdapter);
        }
    }

    /**
     * Unlike the RecyclerView variants, contents is not checked here, so a null list goes straight
     * to CzNewsLongImgAdapter.
     */
    private void fillCzNewsLongImg(BaseViewHolder helper, CzNewsBean item) {
        final ViewPager vpSavvy = helper.getView(R.id.czNewsVp);
        CzNewsLongImgAdapter.OnItemClickListener onItemClickListener = new CzNewsLongImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                jump(item.getContents().get(position));
            }
        };

        CzNewsLongImgAdapter czNewsLongImgAdapter = new CzNewsLongImgAdapter(item.getContents(), mContext,onItemClickListener);
        vpSavvy.setAdapter(czNewsLongImgAdapter);
    }

    /**
     * Rows without a video cover open the article detail screen; rows with one open
     * NewsPlayerActivity, which receives the id as "ID" and the whole Rows object as "rows".
     */
    private void jump(Rows obj) {
        //如果视频封面为空  则进入文章详情页面
        if (StringUtils.isEmpty(obj.getVideoCover())) {
            UiNavigateUtil.startDetailActivity(activity, obj, "");
        } else {//否则进入视频详情页面
            Intent in = new Intent(activity, NewsPlayerActivity.class);
            in.putExtra("ID", obj.getId());
            in.putExtra("rows", obj);
            activity.startActivity(in);
        }
    }


    /**
     * The WebViewIntent.ScanInterface callbacks below have no effect in this adapter.
     */
    @Override
    public void scanCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String newsTitle) {

    }

    /**
     * Must be called before binding rows: jump() starts activities from this activity, and
     * httpProxy, commonPresenter and playerViewsList are only created here. Calling it again
     * replaces all of them and drops the old player list.
     */
    public void setActivity(Activity mActivity) {
        this.activity = mActivity;
        httpProxy = new HttpProxy();
        commonPresenter = new CommonPresenter(mActivity);
        playerViewsList = new ArrayList<>();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Loads the next page when the row three from the end is bound, so more data arrives
        // before the user reaches the bottom. With exactly three items that row is position 0; the
        // size check stops a load from firing on the first bind of such a short list. Each time
        // that row is rebound (scrolling back and forth) this fires again, so lazyRefresh must
        // tolerate repeated calls.
        if (mData.size() != 3 && position == mData.size() - 3) {
            lazyRefresh();
        }
    }

    public abstract void lazyRefresh();

    public void setTimeLen(TextView textTime, String video_len) {
        if (timeMatch(video_len)) {
            textTime.setVisibility(View.VISIBLE);
            // Seconds are formatted by DateUtil.formatTimeS. This is only reached after timeMatch,
            // so parseLong sees an integer string.
            textTime.setText(DateUtil.formatTimeS(Long.parseLong(video_len)) + "");
        } else {
            textTime.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setTimeLen, this clears the text on invalid input, so a recycled view never shows the
     * previous row's duration while hidden.
     */
    public void setVideoTimeLen(TextView textTime, String video_len) {
        if (timeMatch(video_len)) {
            textTime.setText(DateUtil.formatTimeS(Long.parseLong(video_len)));
            textTime.setVisibility(View.VISIBLE);
        } else {
            textTime.setText("");
            textTime.setVisibility(View.GONE);
        }
    }

    public void setTimeLen(uiStandardGSYVideoPlayer standardGSYVideoPlayer, String video_len) {
        if (timeMatch(video_len)) {
            Log.i("tag", "time = " + video_len);
            standardGSYVideoPlayer.setTimeLen(DateUtil.formatTimeS(Long.parseLong(video_len)), true);
        } else {
            // Hides the player's duration label directly as well as passing false, so the label is
            // gone even if setTimeLen("", false) leaves it visible.
            standardGSYVideoPlayer.findViewById(R.id.text_times).setVisibility(View.GONE);
            standardGSYVideoPlayer.setTimeLen("", false);
        }
    }

    /**
     * A length counts as valid only when it is non-empty, passes StringUtils.isInteger and is not
     * the literal "0". A string such as "00" passes and is treated as non-zero, and an integer too
     * large for a long would make the later Long.parseLong calls throw.
     */
    public boolean timeMatch(String video_len) {
        boolean is = false;
        if (StringUtils.isEmpty(video_len)) {
            is = false;
        } else if (StringUtils.isInteger(video_len)) {
            if ("0".equals(video_len)) {
                is = false;
            } else  {
                is = true;
            }
        }
        return is;
    }

    /**
     * 根据moduleCode跟数组中moduleCode相等设置文字
     *
     */
    private String setRecommentTitle(TextView tvRecommend, String moduleCode, String recommend) {
        if (App.getInstance().getRecommendTitleBeanList() != null && App.getInstance().getRecommendTitleBeanList().size() > 0) {
            for (RecommendTitleBean bean : App.getInstance().getRecommendTitleBeanList()) {
                if (moduleCode.equals(bean.getModuleCode())) {
                    tvRecommend.setText(bean.getRecommendText());
                    recommend = bean.getRecommendText();
                    return recommend;
                }
            }
        }
        tvRecommend.setText(recommend);
        return recommend;
    }

    /**
     * 保存日志
     */
    private void saveUserLogs(String positionId, String behaviorType) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", positionId);
                params.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        executorService.shutdown();

    }
}
