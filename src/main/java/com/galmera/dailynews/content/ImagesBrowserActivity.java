/*
 * Shows a swipeable image gallery for one content item, which arrives as the Serializable "row"
 * extra, with background music, follow, like, collect, share and comment actions. onCreate binds
 * the header and bottom bar from row and starts music when row has audio. It then sets up a
 * ViewPager of Glide-loaded PhotoViews and sends independent requests for the image list, the
 * creator's fan count, the share config and the creator's badges. loadData fills imageUrls and
 * sizes initialedPositions; the Glide callbacks and destroyItem mark and clear entries there, and
 * onPageSelected reads them to decide whether centerIv shows the spinning loading image. User
 * actions update row's flags locally and are logged through saveUserLogs; music is paused in
 * onPause, resumed in onResume and closed in onDestroy.
 */
package com.galmera.dailynews.content;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.SuperLikeLayout;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.ImagesBean;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.FileUtils;
import com.galmera.dailynews.util.MusicUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;
import com.galmera.dailynews.view.MarqueeTextView;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick switch, keyed on view id, handles every view
 * that registers this activity as its listener.
 */
public class ImagesBrowserActivity extends BasicActivity implements View.OnClickListener{

    /**
     * Images parsed from loadData's response; the pager's page count and the order label read from
     * it, so the pager shows no pages until that response arrives.
     */
    private ArrayList<ImagesBean> imageUrls = new ArrayList<>();
    private ViewPager mPager;
    /**
     * Page whose load state drives the spinner: 0 after onCreate, then updated in onPageSelected;
     * the Glide callbacks compare against it so only the visible page's load hides the spinner.
     */
    private int curPosition = -1;
    /**
     * Page view last reported by setPrimaryItem; savePhotoToLocal casts it to PhotoView to read
     * its bitmap.
     */
    private View curPage;
    /**
     * Per-page load flags: entry i holds i once page i's image is ready and -1 otherwise;
     * allocated by loadData with one entry per image and reset by destroyItem.
     */
    private int[] initialedPositions = null;//视图可能会被重利用

    /**
     * Created lazily by the first showLoadingAnimation and reused by every later call.
     */
    private ObjectAnimator objectAnimator;
    private ImageView centerIv;

    private TextView photoOrderTv;
    PagerAdapter pagerAdapter;
    private SuperLikeLayout super_like_layout_comment;

    /**
     * Passed as the content type to each ReportActionUtils.reportNewDetail call in this class.
     */
    private String contentType="图集";
    /**
     * Filled by loadComments: a page-1 response replaces the contents, any later page appends.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();

    private TextView btn_release;
    private EditText bottom_bar_edit_text;

    private View bottom_bar_editable_ex;
    private CommonPresenter commonPresenter;
    /**
     * Content item from the intent; onCreate and onDestroy dereference it without a null check, so
     * the "row" extra is required. Like, collect and follow update its flags locally.
     */
    Rows row;
    ConstraintLayout toolbar;
    ConstraintLayout bottom_layout;
    ImageView image_left;
    CircleImageView image_portrait;
    TextView text_source;
    TextView text_fans_volume;
    TextView btn_follow;
    ImageView image_right;
    MarqueeTextView textview_comment_desc;
    LinearLayout layout_comment;
    ImageView image_share;
    ImageView image_zan;
    ImageView image_collect;
    ImageView image_comment;
    ImageView img_music_bg;
    TextView text_comment_volume;
    FrameLayout fl_music_bg;
    FrameLayout fl_root;
    ShareDialog shareDialog;
    private BottomDialog bottomDialog;
    /**
     * Null until getShareConfig gets a "200" status; showSharedDlg uses only row's own fields
     * while it is null.
     */
    private InfoShareConfigBean configBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_images_detail_browser);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickListener(this);
        bottom_layout = findViewById(R.id.bottom_layout);
        commonPresenter = new CommonPresenter(this);
        image_left = findViewById(R.id.image_left);
        image_left.setOnClickListener(this);
        //头部控件
        image_portrait = findViewById(R.id.image_portrait);
        text_source = findViewById(R.id.text_source);//作者、发布单位
        text_fans_volume = findViewById(R.id.text_fans_volume);//粉丝数、 发布时间
        btn_follow = findViewById(R.id.btn_follow);//关注作者
        btn_follow.setClickable(true);
        btn_follow.setOnClickListener(this);
        image_right = findViewById(R.id.image_right);
        image_right.setOnClickListener(this);
        textview_comment_desc = findViewById(R.id.textview_comment_desc);
        // Starting hint comes from the cache key "commentTips"; the comment-count check below can
        // overwrite it.
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));
        layout_comment = findViewById(R.id.layout_comment);//评论
        layout_comment.setOnClickListener(this);
        image_share = findViewById(R.id.image_share);//分享
        image_share.setOnClickListener(this);
        image_zan = findViewById(R.id.image_zan);//点赞
        image_zan.setOnClickListener(this);
        image_collect = findViewById(R.id.image_collect);//收藏
        image_collect.setOnClickListener(this);
        image_comment = findViewById(R.id.image_comment);
        image_comment.setOnClickListener(this);
        text_comment_volume = findViewById(R.id.text_comment_volume);
        text_comment_volume.setOnClickListener(this);

        fl_music_bg=findViewById(R.id.fl_music_bg);
        img_music_bg=findViewById(R.id.img_music_bg);
        super_like_layout_comment = findViewById(R.id.super_like_layout_comment);
        // After 3 s plays the anim_exit_cancle_btn_ animation on the music button, kept in its end
        // state by setFillAfter. This post uses its own Handler, so the click listener's
        // removeCallbacksAndMessages does not cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(ImagesBrowserActivity.this, R.anim.anim_exit_cancle_btn_);
                anim.setFillAfter(true);
                fl_music_bg.startAnimation(anim);
            }
        }, 3000);
        // Shared by every tap on the music button; clearing it before each new post leaves only
        // the latest tap's 3 s timer, e.g. taps 1 s apart give one exit animation 3 s after the
        // second tap.
        final Handler handler=new Handler();
        fl_music_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放／暂停
                isPlaying=!isPlaying;
                // Cancels the pending exit animation from an earlier tap before replaying the show
                // animation.
                handler.removeCallbacksAndMessages(null);
                Animation anim = AnimationUtils.loadAnimation(ImagesBrowserActivity.this, R.anim.anim_exit_show_btn_);
                anim.setFillAfter(true);
                fl_music_bg.startAnimation(anim);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(ImagesBrowserActivity.this, R.anim.anim_exit_cancle_btn_);
                        anim.setFillAfter(true);
                        fl_music_bg.startAnimation(anim);
                    }
                }, 3000);
                // The icon follows MusicUtil.isPlaying() after the toggle, not the isPlaying
                // field, which only onPause and onResume read.
                MusicUtil.changePlayStatus();
                img_music_bg.setImageResource(MusicUtil.isPlaying()?R.drawable.video_pause_normal:R.drawable.video_play_normal);
            }
        });
        fl_root = findViewById(R.id.fl_root);

        // A missing extra gives null here and the next line throws.
        row = (Rows) getIntent().getSerializableExtra("row");
        // Loads the portrait only when a creator photo exists; the block further down reloads it
        // with the data-source icon as a fallback when the creator id or name is missing.
        if (!TextUtils.isEmpty(row.getCreateUserPhoto())){
            GlideUtil.with(UriUtil.checkUri(row.getCreateUserPhoto()),image_portrait);
            image_portrait.setVisibility(View.VISIBLE);
        }
        image_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text currently shown in text_source, which findBadgeList may already
                // have extended with badge names.
                UiNavigateUtil.startAuthorActivity(ImagesBrowserActivity.this, row.getCreateById(), text_source.getText().toString());
            }
        });
        text_source.setText(row.getCreateUser());
        text_fans_volume.setText(DateUtil.getTimestampString(row.getPublishTime()));
        // 1 means followed; any other value, including the 2 that followOper stores after
        // unfollowing, shows the not-followed style.
        if (row.getFollowedByMe()==1){
            setFollowView(true);
        }else{
            setFollowView(false);
        }
        // 1 shows the selected like icon, any other value the normal one.
        if (row.getIsAgreeByMe() == 1) {
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
        // 0 means not collected; any non-zero value shows the selected icon.
        if (row.getIsCollection() == 0) {
            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
        } else {
            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
        }
        //评论数为0时 不显示评论数
        if (row.getContentBehavior() != null && row.getContentBehavior().getCommentCount() > 0) {
            text_comment_volume.setText("" + row.getContentBehavior().getCommentCount());
            text_comment_volume.setVisibility(View.VISIBLE);
            // More than 10 comments replaces the cached hint: 11 triggers it, 10 does not.
            if (row.getContentBehavior().getCommentCount() > 10) {
                textview_comment_desc.setText("一大波评论已到，你的评论在哪里？");
            }
        }
        //有音乐时显示播放按钮并开始播放
        if (row.getAudioList()!=null&&row.getAudioList().size()>0){
            // Music starts as soon as the gallery opens, matching isPlaying's initial true.
            fl_music_bg.setVisibility(View.VISIBLE);
            MusicUtil.openOnlineMusic(row.getAudioList());
        }else{
            fl_music_bg.setVisibility(View.GONE);
        }

        // Must run before showBottomDialog, which uses bottomDialog, bottom_bar_edit_text and
        // bottom_bar_editable_ex created there.
        initDialog();
        String createById = row.getCreateById();
        String createUser = row.getCreateUser();
        String createUserPhoto = row.getCreateUserPhoto();
        // The creator's photo falls back to the data-source icon when empty.
        if(TextUtils.isEmpty(createUserPhoto)){
            createUserPhoto = row.getDataSourceIcon();
        }
        // With no creator id or name there is nobody to follow, so the button is hidden and the
        // portrait is loaded from the fallback source.
        if (TextUtils.isEmpty(createById) || TextUtils.isEmpty(createUser)) {
            btn_follow.setVisibility(View.INVISIBLE);
            image_portrait.setVisibility(View.VISIBLE);
            Glide.with(image_portrait.getContext()).load(UriUtil.checkUri(createUserPhoto)).into(image_portrait);
        } else {
            image_portrait.setVisibility(View.VISIBLE);
            // Hides the follow button when the creator is the logged-in user, compared by business
            // user id.
            if (createById.equals(LoginKeyUtil.getBizUserId())){
                btn_follow.setVisibility(View.INVISIBLE);
            }else{
                btn_follow.setVisibility(View.VISIBLE);
            }
        }

        photoOrderTv = (TextView) findViewById(R.id.photoOrderTv);
        centerIv = (ImageView) findViewById(R.id.centerIv);
        mPager = (ViewPager) findViewById(R.id.pager);
        // Converts 15 dp to pixels, e.g. density 2.0 gives a 30 px gap between pages.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));//页面之间的间距
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Stays 0 until loadData fills imageUrls and calls notifyDataSetChanged.
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own view, so instantiateItem returns the view it
                // added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = null;
                // A null entry gets no view, and null is returned as the page object.
                if (imageUrls.get(position) != null && !"".equals(imageUrls.get(position))) {
                    photoView = new PhotoView(ImagesBrowserActivity.this);
                    photoView.enable();
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Loads the bean's titleFilePath; both listener methods return false, so Glide
                    // still applies the result or error to the PhotoView itself.
                    Glide.with(ImagesBrowserActivity.this).load(imageUrls.get(position).getTitleFilePath()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The spinner is stopped only for the visible page, but the error
                            // image is shown in centerIv whichever page failed, including
                            // preloaded neighbours.
                            if (position == curPosition) {
                                hideLoadingAnimation();
                            }
                            showErrorLoading();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Marks the page as loaded so a later onPageSelected for it hides the
                            // spinner at once.
                            occupyOnePosition(position);
                            if (position == curPosition) {
                                hideLoadingAnimation();
                            }
                            return false;
                        }
                    }).into(photoView);
                    container.addView(photoView);
                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the same isShowUi flag as the fl_root and pager case in
                            // onClick, so both kinds of tap keep the toolbar, order label and
                            // bottom bar in step.
                            isShowUi=!isShowUi;
                            if (isShowUi){
                                toolbar.setVisibility(View.VISIBLE);
                                photoOrderTv.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                            }else{
                                toolbar.setVisibility(View.INVISIBLE);
                                photoOrderTv.setVisibility(View.INVISIBLE);
                                bottom_layout.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Resetting to -1 means that when the pager recreates this page, selecting it
                // shows the spinner until Glide reports again.
                releaseOnePosition(position);
                container.removeView((View) object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The pager reports its current page here, which keeps curPage pointing at the
                // image shown.
                curPage = (View) object;
            }
        };
        mPager.setAdapter(pagerAdapter);
        // returnClickedPosition returns -1, so this always starts on page 0.
        curPosition = returnClickedPosition() == -1 ? 0 : returnClickedPosition();
        mPager.setCurrentItem(curPosition);
        // The tag carries the current index and is refreshed on each selection.
        mPager.setTag(curPosition);//为界面加了个Tag
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // An entry that is not its own index (-1) means the image is not ready, e.g.
                // initialedPositions[2] == 2 hides the spinner for page 2.
                if (initialedPositions[position] != position) {
                    showLoadingAnimation();
                } else {
                    hideLoadingAnimation();
                }
                curPosition = position;
                // Label is "n/total" plus two spaces and the title, e.g. position 1 of 5 titled
                // "A" gives "2/5  A"; an empty title leaves the two trailing spaces.
                photoOrderTv.setText((position + 1) + "/" + imageUrls.size() +"  "+ (StringUtils.isEmpty(imageUrls.get(position).getTitle()) ? "" : imageUrls.get(position).getTitle()));
                mPager.setTag(position);//为界面加了个Tag
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        fl_root.setOnClickListener(this);
        // The four requests below are sent one after another without waiting; each callback
        // updates only its own views or fields.
        loadData();
        loadCreater(row.getCreateById());
        getShareConfig(row.getId());
        findBadgeList(row.getCreateById());//查询用户标签
        // Logs the visit start with flag "0"; onDestroy sends the same call with "1".
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(),row.getId(),row.getTitle(),"图集","0");

    }
    //查询用户标签
    public void findBadgeList(String createdId){
        // Only a "200" status with a non-empty badge list changes the view; other statuses show
        // the server's message as a toast.
        ResponsStringData responseString = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // An empty response leaves the source text unchanged.
                    if (StringUtils.isEmpty(response)){
                        return;
                    }
                    Logger.e("findAccountLog",response);
                    JSONObject obg = new JSONObject(response);
                    String status = obg.getString("status");
                    if ("200".equals(status)) {
                        if (!StringUtils.isEmpty(obg.getString("data"))){//解析标签数据
                            List<BadgeListBean> badgeList = new Gson().fromJson(obg.getString("data"), new TypeToken<List<BadgeListBean>>() {}.getType());
                            if (badgeList==null||badgeList.size()<=0){
                                return;
                            }
                            // Each honor name is followed by a space, e.g. badges "A" and "B" turn
                            // "Author" into "Author · A B ".
                            StringBuilder tagBuilder = new StringBuilder();
                            if (badgeList!=null&&badgeList.size()>0){//标签名
                                for (BadgeListBean bean:badgeList) {
                                    tagBuilder.append(bean.getHonorname()+" ");
                                }
                            }
                            if (!StringUtils.isEmpty(tagBuilder)){
                                String currentTxt = text_source.getText().toString();
                                text_source.setText(currentTxt+" · "+tagBuilder);
                            }
                        }
                    } else {
                        ToastUtil.show(obg.getString("message"));
                    }
                } catch (JSONException e) { }
            }
            @Override
            public void failure(String message) {
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", createdId);//标签用户的Id
        map.put("areaId", HttpRequest.getAreaId());
        // httpProxy is inherited from the superclass, since this class does not declare it; the
        // same holds for the other requests here.
        httpProxy.findAppbackHonor(map, responseString);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the user had not paused with the music button, which flips isPlaying on
        // each tap.
        if(isPlaying){
            MusicUtil.reStartOnlineMusic();
        }
    }
    /**
     * On success replaces the publish time in text_fans_volume with the creator's fan count
     * followed by a suffix; on a JSON error the publish time stays.
     */
    public void loadCreater(String creatorId){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", creatorId);
        map.put("currentUserId", LoginKeyUtil.getUserID());
        ResponsStringData responseString = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data!=null){
                        text_fans_volume.setText(data.getInt("fans")+"粉丝");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String message) {
                // Request failures are shown to the user as a toast.
                ToastUtil.show(message);
            }
        };
        httpProxy.getCreaterInfor(map, responseString);
    }
    //请求网络数据
    public void loadData(){
        // Without a content id no request is made and the pager stays empty.
        if (!TextUtils.isEmpty(row.getId())){
            HashMap<String, String> map = new HashMap<>();
            map.put("parentContentId", row.getId());
            ResponsStringData responseString = new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data!=null){
                            Gson gson = new Gson();
                            // Gson turns the "data" array into one ImagesBean per image.
                            ArrayList<ImagesBean> imageses = gson.fromJson(data.toString(),new TypeToken<ArrayList<ImagesBean>>(){}.getType());
                            // Replaces rather than appends, so a repeated load does not duplicate
                            // pages.
                            imageUrls.clear();
                            imageUrls.addAll(imageses);
                            // Flag array is resized to the new list before any page can report
                            // through occupyOnePosition.
                            initialedPositions = new int[imageses.size()];
                            // An empty list returns before the adapter is notified, so no pages
                            // and no order label are shown.
                            if(initialedPositions.length == 0){
                                return;
                            }
                            // Every entry starts at -1, meaning not yet loaded.
                            initInitialedPositions();
                            // curPosition is still 0 here after onCreate, so this normally shows
                            // the spinner for the first page.
                            if (initialedPositions[curPosition] != curPosition){
                                showLoadingAnimation();
                            }
                            // Label is built for page 0, matching the starting page;
                            // onPageSelected rewrites it on each swipe.
                            photoOrderTv.setText("1/" + imageUrls.size() +"  "+ (StringUtils.isEmpty(imageUrls.get(0).getTitle()) ? "" : imageUrls.get(0).getTitle()));
                            // Makes the pager re-read getCount and create the first pages.
                            pagerAdapter.notifyDataSetChanged();
                            // The read log is sent only once the image list has loaded.
                            saveUserLogs(row.getId(),"read");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String message) {
                }
            };
            httpProxy.setFindImagesList(map,responseString);
        }
    }
    //获取分享配置信息
    public void getShareConfig(String contentId){
        ResponsStringData responseString = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only a "200" status stores the config; otherwise configBean keeps its
                    // previous value, null on first load.
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        InfoShareConfigBean bean =  gson.fromJson(jsonObject.getString("data"), new TypeToken<InfoShareConfigBean>() {}.getType());
                        configBean=bean;
                    }
                } catch (JSONException e) {}
            }
            @Override
            public void failure(String message) {
            }
        };
        HashMap<String,String> map=new HashMap<>();
        map.put("contentId",contentId);
        httpProxy.getShareConfig(map,responseString);
    }
    /**
     * Text and background depend only on hasFollowed; night mode, read from UiModeManager, changes
     * only the text colour.
     */
    private void setFollowView(boolean hasFollowed){
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        int mode = uiModeManager.getNightMode();
        if(mode == UiModeManager.MODE_NIGHT_YES){
            if (hasFollowed){
                btn_follow.setText("已关注");
                btn_follow.setTextColor(getResources().getColor(R.color.white));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
            }else{
                btn_follow.setText("关注");
                btn_follow.setTextColor(getResources().getColor(R.color.black));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
            }
        }else{
            if (hasFollowed){
                btn_follow.setText("已关注");
                btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
            }else{
                btn_follow.setText("关注");
                btn_follow.setTextColor(getResources().getColor(R.color.color_white));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
            }
        }
    }
    private int returnClickedPosition() {
        return -1;
    }

    /**
     * Starts true because onCreate starts music whenever the row has audio; flipped by each
     * music-button tap.
     */
    private boolean isPlaying=true;//播放器状态：播放／暂停
    /**
     * Chrome starts visible; flipped by taps on a photo, fl_root or the pager.
     */
    boolean isShowUi=true;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_left://返回
                finish();
                break;
            case R.id.btn_follow://关注
                followOper();
                break;
            case R.id.image_right://分享
            case R.id.image_share:
                showSharedDlg();
                break;
            case R.id.text_comment_volume:
            case R.id.image_comment:
                // The comment list opens only when the row's stored count is above 0.
                if (row.getContentBehavior() != null && row.getContentBehavior().getCommentCount() > 0) {
                    UiNavigateUtil.starCommentActivity(this, row.getId());
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_int_from_left);
                }
                break;
            case R.id.layout_comment:// 评论
                showBottomDialog("添加评论");
                break;
            case R.id.image_collect://收藏
                // Without login, shows a toast and opens the user centre, leaving the collect
                // state untouched.
                if(!LoginKeyUtil.isLogin()){
                    ToastUtil.show("亲，请先登录哟~");
                    UiNavigateUtil.startUserCenterActivity(this);
                    return;
                }
                // The request is sent first, then the local flag and icon flip without waiting for
                // the server.
                collectNews(row.getId());
                if (row != null) {
                    // 0 turns into 1 with a "collect" log; any other value turns into 0 with an
                    // "uncollect" log.
                    if (row.getIsCollection() == 0) {
                        row.setIsCollection(1);
                        saveUserLogs(row.getId(),"collect");
                        image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                        ReportActionUtils.reportNewDetail(row.getColumnId(), contentType, row.getId(), "收藏");
                    } else {
                        row.setIsCollection(0);
                        saveUserLogs(row.getId(),"uncollect");
                        image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                        ReportActionUtils.reportNewDetail(row.getColumnId(), contentType, row.getId(), "取消收藏");
                    }
                }
                break;
            case R.id.image_zan:// 点赞
                // While a like animation is still running, a tap only adds more animation and
                // neither toggles the state nor calls the server.
                if(super_like_layout_comment.hasAnimation()){
                    anaimateZan(image_zan);
                    return;
                }
                // Sent with "1" on every toggling tap, whether it likes or unlikes.
                commonPresenter.clickZan(row.getId(), "1");
                ReportActionUtils.reportNewDetail("", contentType, row.getId(), "点赞");
                // Like count moves by one locally, e.g. 7 becomes 8 on like and returns to 7 on
                // unlike.
                if (row.getIsAgreeByMe() == 0) {
                    anaimateZan(image_zan);
                    row.setAgreeCount(row.getAgreeCount() + 1);
                    row.setIsAgreeByMe(1);
                    image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    saveUserLogs(row.getId(),"thumbsUp");
                } else {
                    row.setAgreeCount(row.getAgreeCount() - 1);
                    row.setIsAgreeByMe(0);
                    image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    saveUserLogs(row.getId(),"cancelThumbsUp");//取消点赞
                }
                break;


            case R.id.fl_root:
            case R.id.pager:
                // Same toggle as tapping a photo, keeping both paths on the one flag.
                isShowUi=!isShowUi;
                if (isShowUi){
                    toolbar.setVisibility(View.VISIBLE);
                    photoOrderTv.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                }else{
                    toolbar.setVisibility(View.INVISIBLE);
                    photoOrderTv.setVisibility(View.INVISIBLE);
                    bottom_layout.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.saveTv:
                savePhotoToLocal();
                break;
        }
    }
    //用户行为统计（阅读、收藏 、评论、点赞、关注）
    private void saveUserLogs(String id, String exeType){
        HashMap<String, String> hashMap = new HashMap<>();
        // Each call makes its own single-thread executor; shutdown still lets the submitted task
        // run, after which the thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Only "collect", "thumbsUp" (code 1) and "cancelThumbsUp" (code 2) also go to
                // StatisticsMainInit.
                if ("collect".equals(exeType)){
                    StatisticsMainInit.newsInfoCollect(LoginKeyUtil.getUserMobile(), id, row.getTitle(),"0");
                }
                if ("thumbsUp".equals(exeType)) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, row.getTitle(),1);
                }
                if ("cancelThumbsUp".equals(exeType)) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, row.getTitle(),2);
                }
                // Every behaviour type, including read, comment and follow, is sent to
                // SaveLogsPresenter with the id and type.
                hashMap.put("positionId", id);
                hashMap.put("behaviorType", exeType);
                SaveLogsPresenter.getInstance().saveUserLogs(hashMap);
            }
        });
        executorService.shutdown();
    }
    private void anaimateZan(View v) {
        // Launches at the icon's horizontal centre and top edge, adding the parent's offset, e.g.
        // parent x 100, icon x 20 and width 40 give x 140.
        View parentView = (View)v.getParent();
        Logger.d("ImagesBrowserActivity","X === "+(parentView.getX()+v.getX())+"====" +" Y = "+(parentView.getY()+v.getY()));
        super_like_layout_comment.launch((int)(parentView.getX()+v.getX()+v.getWidth()*0.5f),(int)(parentView.getY()+v.getY()));
    }

    //分享结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private void collectNews(String newsId){
        commonPresenter.collectNews(newsId);
    }

    //显示旋转加载动画
    private void showLoadingAnimation() {
        // Shows the spinner image before starting the rotation, so a previously shown error image
        // is replaced.
        centerIv.setVisibility(View.VISIBLE);
        centerIv.setImageResource(R.mipmap.loading);
        // Built once: rotates 0 to 360 degrees every 2 s, repeating forever.
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0, 360);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // On API 18 and above, starting another ObjectAnimator on the same target and
                // property cancels this one.
                objectAnimator.setAutoCancel(true);
            }
        }
        objectAnimator.start();
    }

    private void hideLoadingAnimation() {
        // Stops the rotation before hiding centerIv.
        releaseResource();
        centerIv.setVisibility(View.GONE);
    }

    /**
     * Keeps centerIv visible but stops the rotation and swaps in the error image.
     */
    private void showErrorLoading() {
        centerIv.setVisibility(View.VISIBLE);
        releaseResource();
        centerIv.setImageResource(R.mipmap.load_error);
    }

    //停止加载动画
    private void releaseResource() {
        // Cancels both the property animator and any view Animation attached to centerIv.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (centerIv.getAnimation() != null) {
            centerIv.getAnimation().cancel();
        }
    }

    private void occupyOnePosition(int position) {
        // Stores the page's own index, which onPageSelected reads as loaded.
        initialedPositions[position] = position;
    }

    private void releaseOnePosition(int position) {
        // -1 is read as not loaded.
        initialedPositions[position] = -1;
    }

    private void initInitialedPositions() {
        for (int i = 0; i < initialedPositions.length; i++) {
            initialedPositions[i] = -1;
        }
    }

    /**
     * Saves the current page's bitmap through FileUtils.savePhoto; nothing happens when no page is
     * current or the drawable or bitmap is null.
     */
    private void savePhotoToLocal() {
        if (curPage != null) {
            PhotoView photoView = (PhotoView) curPage;
            BitmapDrawable bd = (BitmapDrawable) photoView.getDrawable();
            if (bd != null) {
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null) {
                    // Shown before saving starts; the result toast follows from the callback.
                    Toast.makeText(this, "保存中...", Toast.LENGTH_SHORT).show();
                    FileUtils.savePhoto(this, bitmap, new FileUtils.SaveResultCallback() {
                        @Override
                        public void onSavedSuccess() {
                            // Posted with runOnUiThread so the toast is shown on the main thread
                            // whichever thread FileUtils calls back on.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ImagesBrowserActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onSavedFailed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ImagesBrowserActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the spinner and drops the page reference and pager views before sending the
        // visit-end log and closing the music.
        releaseResource();
        curPage = null;
        if (mPager != null) {
            mPager.removeAllViews();
            mPager = null;
        }
        // Sends the visit end with flag "1", pairing with the "0" call in onCreate.
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(),row.getId(),row.getTitle(),"图集","1");
        MusicUtil.closeOnlineMusic();
        super.onDestroy();
    }
    //显示分享对话框
    private void showSharedDlg() {
        if (row == null || row == null){
            return;
        }
        // Share text is the row content with HTML stripped by StringUtils.Html2Text, all
        // whitespace removed by the regex, and cut to 50 characters, e.g. "a b\nc" becomes "abc".
        String content = "";
        String cont = row.getContent();
        if (!TextUtils.isEmpty(cont)){
            content = StringUtils.Html2Text(cont);
            content = Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("");
            if (content.length() > 50) {
                content = content.substring(0, 50);
            }
        }
        // Each non-empty config field overrides its default; empty ones fall back to row's title,
        // the trimmed content and row's title image.
        if (configBean!=null){
            initSharedDlg(row.getId(),"1",
                    StringUtils.isEmpty(configBean.getShareTitle()) ? row.getTitle() :  configBean.getShareTitle(),
                    StringUtils.isEmpty(configBean.getShareContext()) ?  content : configBean.getShareContext(),
                    StringUtils.isEmpty(configBean.getShareImg()) ?  row.getTitleFilePath() : configBean.getShareImg(),
                    String.format("https://h5.example/html/hotnews/code/index.html?clumnId=%s&contentId=%s&isShare=%s", row.getColumnId(),row.getId(),"1",LoginKeyUtil.getBizUserId()));
        }else{
             initSharedDlg(row.getId(),"1", row.getTitle(),
                    content,row.getTitleFilePath(),
                    String.format("https://h5.example/html/hotnews/code/index.html?clumnId=%s&contentId=%s&isShare=%s", row.getColumnId(),row.getId(),"1",LoginKeyUtil.getBizUserId()));
        }
    }
    /**
     * Five-argument variant: the listener gets imgUrl where the six-argument one gets shareUrl.
     */
    protected void initSharedDlg(String id,String type, String title, String content, String imgUrl) {
        // The listener is created only on the first share, so the id, type and url passed then are
        // kept for later shares.
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this,id,type,imgUrl);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }

        TypeUtil.getContentStyle(row);
        shareDialog.showShareLocal();
        shareDialog.setShareData(id,title, content, imgUrl, type, mShareListener);
        shareDialog.show();
    }
    @Override
    public void initSharedDlg(String id,String type, String title, String content, String imgUrl,String shareUrl) {
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this,id,type,shareUrl);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        TypeUtil.getContentStyle(row);
        shareDialog.showShareLocal();
        // Passes both shareUrl and imgUrl to the dialog, unlike the five-argument variant.
        shareDialog.setShareData(id,title, content, shareUrl, imgUrl, type, mShareListener);
        shareDialog.show();
    }
    public void showBottomDialog(String title) {
        // Shows the dialog and clears any earlier text, so each opening starts empty.
        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        // The hint is replaced only when title differs from the literal that the layout_comment
        // click passes in.
        if (!"添加评论".equals(title)) {
            bottom_bar_edit_text.setHint(title + " ");
        }
        // The keyboard is requested 50 ms later, after show() has returned.
        bottom_bar_editable_ex.postDelayed(new Runnable() {

            @Override
            public void run() {
                //自动打开输入法
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }
    private void initDialog() {
        // Built once and reused by every showBottomDialog call.
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).
                    inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);

            bottom_bar_edit_text = bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkComment();
                }
            });
            // Closes the keyboard however the dialog is dismissed.
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    //关闭输入法
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }
    private void checkComment() {
        // Checks in order: login, then a user name, then non-empty text; each failure shows a
        // toast and stops.
        if(!LoginKeyUtil.isLogin()){
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        // An empty user name or the literal "null" sends the user to the profile screen.
        if(TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())){
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(ImagesBrowserActivity.this);
            return;
        }
        if(bottom_bar_edit_text!=null){
            // htmlEncode escapes characters such as < and & before the emptiness check, e.g. "a<b"
            // becomes "a&lt;b".
            String content = TextUtils.htmlEncode(bottom_bar_edit_text.getText().toString());
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("评论点什么呢？");
                return;
            }
            // Filled from the logged-in user's details and the encoded comment text.
            NewComents.Rows rows = new NewComents.Rows();
            rows.setUserName(LoginKeyUtil.getBizUserName());
            rows.setUserPortrait(LoginKeyUtil.getUserPhoto());
            rows.setUserId(LoginKeyUtil.getBizUserId());
            rows.setCommentContent(content);
            // The label shows row's stored count plus one, e.g. 4 becomes 5; the stored count
            // itself is not changed.
            if (row.getContentBehavior() != null) {
                text_comment_volume.setText("" + (row.getContentBehavior().getCommentCount() + 1));
                text_comment_volume.setVisibility(View.VISIBLE);
            }
            saveUserLogs(rows.getId(),"comment");//评论
            StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(),row.getId(),row.getTitle(),content);
            // On success closes the dialog and opens the comment list for this content.
            commonPresenter.sendComment(row.getId(), content, "", null, new HttpResponeInterface() {
                @Override
                public void success() {
                    dismissBottomDialog();
                    UiNavigateUtil.starCommentActivity(ImagesBrowserActivity.this, row.getId());
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_int_from_left);
                }
            });
            // The report includes the encoded comment text.
            ReportActionUtils.reportNewDetail(row.getColumnId(), contentType, row.getId(), "评论",content);
        }
    }
    private void loadComments(String contentId) {
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents response) {
                // Only status 200 updates the views: 0 comments shows the first-comment text, 1 to
                // 9 another hint, and 10 or more the many-comments hint.
                if (response.getStatus() == 200) {
                    int totalCount = response.getData().getRecords();
                    if (totalCount != 0) {
                        text_comment_volume.setText("" + totalCount);
                        text_comment_volume.setVisibility(View.VISIBLE);
                        if (totalCount < 10) {
                            textview_comment_desc.setText("快来抢沙发");
                        } else {
                            textview_comment_desc.setText("一大波评论已到，你的评论在哪里？");
                        }
                    } else {
                        textview_comment_desc.setText("你抢到了沙发，快来发表你的观点");
                    }
                    // Page 1 replaces the list; any other page appends to it.
                    if (response.getData().getPage() == 1) {
                        commnets.clear();
                        commnets.addAll(response.getData().getRows());
                    } else {
                        commnets.addAll(response.getData().getRows());
                    }
                }
            }

            @Override
            public void failure(String e) {
            }
        };
        // Always requests page "1".
        httpProxy.httpGetNewsComments(contentId, "1", responsJsonObjectData);
    }
    /**
     * Toggles following: the button is redrawn at once, while row's flag and the log change only
     * in the success callback.
     */
    private void followOper(){
        if (row != null ) {
            if (row.getFollowedByMe()==1){
                commonPresenter.unFollowMe(row.getCreateById(), row.getCreateUser(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        // Stores 2, which onCreate and this method treat as not followed.
                        row.setFollowedByMe(2);
                        saveUserLogs(row.getId(),"cancelAttention");
                    }
                });
                setFollowView(false);
            }else{
                commonPresenter.followMe(row.getCreateById(), row.getCreateUser(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        row.setFollowedByMe(1);
                        saveUserLogs(row.getId(),"attention");
                    }
                });
                setFollowView(true);
            }
        }
    }
    public void dismissBottomDialog() {
        // Closes the keyboard first, then dismisses the dialog.
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while isPlaying is true, so a track the user already paused is left alone.
        if(isPlaying){
            MusicUtil.pauseOnlineMusic();
        }
    }
}
