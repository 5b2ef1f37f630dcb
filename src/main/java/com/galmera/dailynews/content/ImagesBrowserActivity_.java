/*
 * Full-screen image-gallery screen for one content item. It reads a serialized Rows object from
 * the launching Intent and fills an author header and a bottom action bar from it. It then asks
 * the server for the gallery's child images and shows them in a ViewPager of zoomable PhotoViews
 * loaded by Glide. onCreate ends with three requests: the image list, the creator's fan count and
 * the share configuration, each filling fields the UI reads later. Like, collect, follow and
 * comment actions change the row and the views locally, send requests through CommonPresenter and
 * log behaviour on a background executor, while background audio follows the activity lifecycle.
 */
package com.galmera.dailynews.content;

import android.animation.ObjectAnimator;
import android.app.UiModeManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 图集
*/

public class ImagesBrowserActivity_ extends BasicActivity implements OnClickListener {

    /**
     * Image entries backing the pager. loadData replaces them in one go and getCount reads the
     * size, so the pager shows nothing until the list request succeeds.
     */
    private ArrayList<ImagesBean> imageUrls = new ArrayList<>();
    private ViewPager mPager;
    /**
     * Index of the page on screen. initViews sets it to 0 before any data arrives, loadData
     * indexes initialedPositions with it, and onPageSelected updates it.
     */
    private int curPosition = -1;
    /**
     * Last page object passed to setPrimaryItem; savePhotoToLocal casts it to PhotoView to read
     * its bitmap.
     */
    private View curPage;
    private TextView photoOrderTv;
    private ImageView centerIv;
    private ObjectAnimator objectAnimator;
    /**
     * One slot per image. A slot holds the image's own index once Glide has delivered it, and -1
     * while the image is not loaded or after its page was destroyed. The array is null until the
     * first successful list response.
     */
    private int[] initialedPositions = null;
    private CommonPresenter commonPresenter;
    /**
     * Share settings from getShareConfig. They stay null when that request fails or returns a
     * status other than "200", and showSharedDlg then falls back to the row's own title, text and
     * image.
     */
    private InfoShareConfigBean configBean;

    ConstraintLayout toolbar;

    ImageView image_left;
    CircleImageView image_portrait;
    TextView text_source;
    TextView text_fans_volume;
    TextView btn_follow;
    ImageView image_right;

    RelativeLayout bottom_layout;
    private TextView  btn_release;
    private View bottom_bar_editable_ex;
    private EditText bottom_bar_edit_text;
    private BottomDialog bottomDialog;

    TextView image_share;
    ImageView img_music_bg;
    TextView image_zan;
    TextView image_comment;
    ImageView image_collect;

    TextView textview_comment_desc;
    FrameLayout fl_music_bg;
    RelativeLayout fl_root;

    ShareDialog shareDialog;

    /**
     * Item passed in the Intent under "row". Every header field, counter and action reads it, and
     * the like, collect and follow handlers write their new state back into it.
     */
    Rows row;//父级数据
    PagerAdapter pagerAdapter;

    private String contentType = "图集";//区分动态/图集/图文 行为上报是使用
    private SuperLikeLayout super_like_layout_comment;

    /**
     * Comments gathered by loadComments: page 1 replaces the list and later pages are appended.
     */
    private List<NewDetailMultiItemEntity> commnets=new ArrayList<>();

    // 记录当前音乐是否暂停和播放
    private boolean isPlaying = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call has to come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_images_detail_browser_);

        toolbar = (ConstraintLayout) findViewById(R.id.toolbar);
        toolbar.setOnClickListener(this);
        bottom_layout = (RelativeLayout)findViewById(R. id.bottom_layout);

        commonPresenter = new CommonPresenter(this);

        image_left = (ImageView)findViewById(R. id.image_left);
        image_left.setOnClickListener(this);
        image_portrait = (CircleImageView)findViewById(R. id.image_portrait);
        text_source = (TextView)findViewById(R. id.text_source);
        text_fans_volume = (TextView)findViewById(R. id.text_fans_volume);
        btn_follow = (TextView) findViewById(R. id.btn_follow);
        btn_follow.setClickable(true);
        btn_follow.setOnClickListener(this);
        image_right = (ImageView)findViewById(R. id.image_right);
        image_right.setOnClickListener(this);

        textview_comment_desc = (TextView)findViewById(R. id.textview_comment_desc);
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));
        textview_comment_desc.setOnClickListener(this);
        image_share = (TextView) findViewById(R. id.image_share);
        image_share.setOnClickListener(this);
        image_zan = (TextView) findViewById(R. id.image_zan);
        image_zan.setOnClickListener(this);
        image_collect = (ImageView) findViewById(R. id.image_collect);
        image_collect.setOnClickListener(this);
        image_comment = (TextView) findViewById(R. id.image_comment);
        image_comment.setOnClickListener(this);

        fl_music_bg= (FrameLayout) findViewById(R. id.fl_music_bg);
        img_music_bg= (ImageView) findViewById(R. id.img_music_bg);

        super_like_layout_comment = (SuperLikeLayout) findViewById(R. id.super_like_layout_comment);
        //三秒后隐藏按钮
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs three seconds after creation. setFillAfter keeps the music button in the
                // animation's end state instead of snapping back.
                Animation showAnim = AnimationUtils.loadAnimation(ImagesBrowserActivity_.this,R.anim.anim_exit_cancle_btn_);
                showAnim.setFillAfter(true);
                fl_music_bg.startAnimation(showAnim);
            }
        }, 3000);

        // A separate handler, so the click listener can cancel its own pending hide with
        // removeCallbacksAndMessages without touching the first timer, which was posted on a
        // different Handler.
        final Handler handler=new Handler();
        // 点击暂停播放按钮,重新显示按钮,3秒后隐藏
        fl_music_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag records the user's choice, which onPause and onResume consult. The
                // player itself is toggled by MusicUtil.changePlayStatus below, and the icon is
                // chosen from MusicUtil.isPlaying rather than from this flag.
                isPlaying = !isPlaying;
                // Drops any hide still pending from an earlier tap, so each tap restarts the
                // three-second countdown.
                handler.removeCallbacksAndMessages(null);
                Animation showAnim = AnimationUtils.loadAnimation(ImagesBrowserActivity_.this,R.anim.anim_exit_show_btn_);
                showAnim.setFillAfter(true);
                fl_music_bg.startAnimation(showAnim);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation showAnim = AnimationUtils.loadAnimation(ImagesBrowserActivity_.this,R.anim.anim_exit_cancle_btn_);
                        showAnim.setFillAfter(true);
                        fl_music_bg.startAnimation(showAnim);
                    }
                }, 3000);
                MusicUtil.changePlayStatus();
                img_music_bg.setImageResource(MusicUtil.isPlaying()
                        ? R.drawable.video_pause_normal : R.drawable.video_play_normal);
            }
        });

        fl_root = (RelativeLayout)findViewById(R. id.fl_root);

        // The Intent must carry a Rows under "row", because every following step dereferences it.
        row = (Rows) getIntent().getSerializableExtra("row");

        if (!TextUtils.isEmpty(row.getCreateUserPhoto())) {
            GlideUtil.with(UriUtil.checkUri(row.getCreateUserPhoto()), image_portrait);
            image_portrait.setVisibility(View.VISIBLE);
        }

        image_portrait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startAuthorActivity(ImagesBrowserActivity_.this, row.getCreateById(), text_source.getText().toString());
            }
        });

        text_source.setText(row.getCreateUser());
        // Placeholder fan label built from the row's likes through CountUtil.judge; loadCreater
        // later replaces it with the server's "fans" value.
        text_fans_volume.setText(CountUtil.judge(row.getLikes()) + "粉丝");
        // Only the value 1 counts as followed. followOper writes 2 after an unfollow, which also
        // renders as not followed.
        if (row.getFollowedByMe() == 1) {
            setFollowView(true);
        } else {
            setFollowView(false);
        }

        //点赞
        if(row.getIsAgreeByMe() == 1) {
            // A liked item gets the red icon and red text; any other value gets the white icon and
            // white text.
            Drawable drawable_left = getResources().getDrawable(R.mipmap.zan_red);
            image_zan.setCompoundDrawablesWithIntrinsicBounds(null,drawable_left,null,null);
            image_zan.setTextColor(Color.parseColor("#ed4040"));
        }else{
            Drawable drawable_left = getResources().getDrawable(R.mipmap.zan_white);
            image_zan.setCompoundDrawablesWithIntrinsicBounds(null,drawable_left,null,null);
            image_zan.setTextColor(Color.parseColor("#ffffff"));
        }

        image_zan.setText(""+row.getAgreeCount());
        //收藏
        if (row.getIsCollection() == 0) {
            // A collection flag of 0 shows the normal icon, and any other value shows the selected
            // icon.
            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
        } else {
            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
        }
        //评论
        if(row.getContentBehavior() != null && row.getContentBehavior().getCommentCount() > 0) {
            // The counter appears only for a positive comment count. With no count it keeps
            // whatever visibility the layout gives it.
            image_comment.setText(row.getContentBehavior().getCommentCount() + "");
            image_comment.setVisibility(View.VISIBLE);
            // With 11 or more comments the hint switches to the busy-discussion message; at 10 or
            // fewer it keeps the cached commentTips text.
            if(row.getContentBehavior().getCommentCount() > 10){
                textview_comment_desc.setText("一大波评论已到，你的评论在哪里？");
            }
        }

        //音频
        if(row.getAudioList() != null && row.getAudioList().size() > 0){
            // The music button is visible only when the row carries at least one audio entry, and
            // the whole list is handed to the player.
            fl_music_bg.setVisibility(View.VISIBLE);
            MusicUtil.openOnlineMusic(row.getAudioList());
        }else{
            fl_music_bg.setVisibility(View.GONE);
        }

       //评论输入框
        initDialog();

        //作者信息：没有作者头像时使用数据源图标
        String uid = row.getCreateById();
        String uname = row.getCreateUser();
        String photo = row.getCreateUserPhoto();
        if (TextUtils.isEmpty(photo)) {
            photo = row.getDataSourceIcon();
        }
        // Without both an author id and a name, the follow button is hidden and the portrait shows
        // the photo, which falls back to the data-source icon. Otherwise the portrait stays
        // visible and the follow button is hidden only when the author is the logged-in user.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(uname)) {//没有作者信息时显示数据源图标，不显示关注按钮
            btn_follow.setVisibility(View.INVISIBLE);
            image_portrait.setVisibility(View.VISIBLE);
            Glide.with(image_portrait.getContext())
                    .load(UriUtil.checkUri(photo))
                    .into(image_portrait);
        }else{//有作者信息时，根据是否为自己显示或者隐藏关注按钮
            image_portrait.setVisibility(View.VISIBLE);
            // Compares against the business user id, so a user never sees a follow button on their
            // own content.
            if (uid.equals(LoginKeyUtil.getBizUserId())){
                btn_follow.setVisibility(View.INVISIBLE);
            }else{
                btn_follow.setVisibility(View.VISIBLE);
            }
        }

        // initViews must run before loadData, because the list callback uses photoOrderTv,
        // pagerAdapter and curPosition, all of which are set there.
        initViews();

        fl_root.setOnClickListener(this);
        loadData();
        loadCreater(row.getCreateById());
        getShareConfig(row.getId());
    }

    /**
     * Fetches the creator's profile with the viewer's id and replaces the fan label with
     * data.fans. A JSON error is printed and leaves the earlier label. A failed request shows the
     * returned message as a toast.
     */
    public void loadCreater(String userId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("currentUserId",LoginKeyUtil.getUserID());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObjec = new JSONObject(response);
                    // getJSONObject throws when "data" is missing rather than returning null, so
                    // that case ends in the catch block.
                    JSONObject data = jsonObjec.getJSONObject("data");
                    if (data != null){
                        int fansCount = data.getInt("fans");
                        text_fans_volume.setText(fansCount+"粉丝");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        };
        httpProxy.getCreaterInfor(params,callback);
    }

    /**
     * Loads the gallery's images by parentContentId and does nothing when the row id is empty. A
     * failed request is ignored, leaving the pager empty.
     */
    public void loadData() {
        String rootId = row.getId();
        if(!TextUtils.isEmpty(rootId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("parentContentId",rootId);
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray != null){
                            Gson gson = new Gson();
                            // Gson maps the "data" array back into ImagesBean objects through a
                            // TypeToken, so the generic list type survives.
                            ArrayList<ImagesBean> imageBeans = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<ImagesBean>>(){}.getType());
                            //添加之前删掉老数据
                            imageUrls.clear();
                            imageUrls.addAll(imageBeans);
                            // A fresh slot array sized to the new list, reset to -1 just below, so
                            // every page starts as not loaded.
                            initialedPositions = new int[imageBeans.size()];
                            // An empty list skips the header, the adapter refresh and the read
                            // log, and the pager stays empty.
                            if(initialedPositions.length != 0) {
                                initInitialedPositions();
                                // All slots were just reset to -1 and curPosition is at least 0,
                                // so this comparison always holds and the spinner starts until the
                                // first image arrives.
                                if(initialedPositions[curPosition] != curPosition) {
                                    showLoadingAnimation();
                                }
                                // Header for page one: five images with first title "A" give "1/5
                                // A", and a blank title gives "1/5  ".
                                photoOrderTv.setText("1/" + imageUrls.size()+"  "+ (StringUtils.isEmpty(imageUrls.get(0).getTitle()) ? "" : imageUrls.get(0).getTitle()));
                                // The refresh makes the pager call getCount and instantiateItem;
                                // the Glide listener then marks slots and hides the spinner.
                                pagerAdapter.notifyDataSetChanged();
                                // The read event is logged once per successful, non-empty list
                                // load.
                                saveUserLogs(row.getId(),"read");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String msg) {
                }
            };
            httpProxy.setFindImagesList(params,callback);
        }
    }

    /**
     * Fetches share overrides for the content. The status is compared as the string "200", and
     * only then is "data" parsed into InfoShareConfigBean. Parse errors and failures are ignored,
     * leaving configBean unchanged.
     */
    public void getShareConfig(String contentId) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)){
                        Gson gson = new Gson();
                        InfoShareConfigBean entity = gson.fromJson(jsonObject.getString("data"), new TypeToken<InfoShareConfigBean>(){}.getType());
                        configBean = entity;
                    }
                } catch (JSONException e) {
                }

            }

            @Override
            public void failure(String msg) {
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("contentId",contentId);
        httpProxy.getShareConfig(params,callback);
    }

    /**
     * Styles the follow button from the follow flag and the system night mode reported by
     * UiModeManager. Both modes use the same text and backgrounds and differ only in text colour.
     */
    private void setFollowView(boolean isYes) {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {// 夜间模式
            if (isYes) {//已关注
                btn_follow.setText("已关注");
                btn_follow.setTextColor(getResources().getColor(R.color.white));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
            } else {//未关注
                btn_follow.setText("关注");
                btn_follow.setTextColor(getResources().getColor(R.color.black));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
            }
        }else {
            if (isYes) {//已关注
                btn_follow.setText("已关注");
                btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
            } else {//未关注
                btn_follow.setText("关注");
                btn_follow.setTextColor(getResources().getColor(R.color.color_white));
                btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
            }
        }
    }

    /**
     * Always -1, so initViews always opens the pager at page 0.
     */
    private int returnClickedPosition() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        // A tap on the root, the pager or any PhotoView flips isShowUi and shows or hides the
        // toolbar, the counter and the bottom bar together.
        switch (v.getId()) {
            case R.id.btn_follow:
              followOper();
                break;
            case R.id.fl_root:
            case R. id.pager:
                isShowUi = !isShowUi;
                if(isShowUi){
                    toolbar.setVisibility(View.VISIBLE);
                    photoOrderTv.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                }else{
                    toolbar.setVisibility(View.INVISIBLE);
                    photoOrderTv.setVisibility(View.INVISIBLE);
                    bottom_layout.setVisibility(View.INVISIBLE);
                }
                break;
            case R. id.image_left:
                finish();
                break;
            case R. id.image_right:
            case R. id.image_share:
                showSharedDlg();
                break;
            case R. id.image_zan:
                // While a like animation is still running, a tap only launches another burst and
                // sends no request or count change.
                if(super_like_layout_comment.hasAnimation()){
                    anaimateZan(image_zan);
                }else{
                    // The request goes out before the local flip, and the local state and counter
                    // change whatever the server answers.
                    commonPresenter.clickZan(row.getId(),"1");
                    ReportActionUtils.reportNewDetail("", contentType, row.getId(), "点赞");
                    if(row.getIsAgreeByMe()==0){
                        anaimateZan(image_zan);
                        row.setAgreeCount(row.getAgreeCount()+1);
                        row.setIsAgreeByMe(1);

                        Drawable drawable_left = getResources().getDrawable(R.mipmap.zan_red);
                        image_zan.setCompoundDrawablesWithIntrinsicBounds(null,drawable_left,null,null);
                        image_zan.setTextColor(Color.parseColor("#ed4040"));

                        image_zan.setText(""+row.getAgreeCount());
                        saveUserLogs(row.getId(),"thumbsUp");
                    }else{
                        // The count is clamped at zero when unliking, so 0 stays 0 instead of
                        // becoming -1.
                        row.setAgreeCount(row.getAgreeCount() >= 1 ? row.getAgreeCount()- 1 : 0);
                        row.setIsAgreeByMe(0);


                        Drawable drawable_left = getResources().getDrawable(R.mipmap.zan_white);
                        image_zan.setCompoundDrawablesWithIntrinsicBounds(null,drawable_left,null,null);
                        image_zan.setTextColor(Color.parseColor("#ffffff"));

                        image_zan.setText(""+row.getAgreeCount());
                        saveUserLogs(row.getId(),"cancelThumbsUp");
                    }
                }
                break;
            case R.id.image_collect://收藏
                // Guests are sent to the user centre, and nothing is requested.
                if(!LoginKeyUtil.isLogin()){
                    ToastUtil.show("亲，请先登录哟~");
                    UiNavigateUtil.startUserCenterActivity(ImagesBrowserActivity_.this);
                }else {
                    // The same collect request is sent for both collecting and uncollecting; only
                    // the local flag, icon, log and report depend on getIsCollection.
                    collectNews(row.getId());
                    if(row !=null) {
                        if (row.getIsCollection() == 0) {
                            row.setIsCollection(1);
                            saveUserLogs(row.getId(), "collect");
                            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                            ReportActionUtils.reportNewDetail(row.getColumnId(), contentType, row.getId(), "收藏");//1判断有收藏
                        } else {
                            row.setIsCollection(0);
                            saveUserLogs(row.getId(), "uncollect");
                            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                            ReportActionUtils.reportNewDetail(row.getColumnId(), contentType, row.getId(), "取消收藏");
                        }
                    }
                }

                break;
            case R. id.image_comment:
                // The comment list opens only when the row reports at least one comment.
                if(row.getContentBehavior() != null && row.getContentBehavior().getCommentCount() > 0) {
                    UiNavigateUtil.starCommentActivity(ImagesBrowserActivity_.this, row.getId());
                    overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_int_from_left);
                }
                break;
            case R. id.textview_comment_desc:
                showBottomDialog("添加评论");
                break;
            // Saves the bitmap of the page currently in front.
            case R. id.saveTv:
                savePhotoToLocal();
                break;
        }
    }
    /**
     * Each call creates a single-thread executor, queues one logging task and shuts it down.
     * shutdown lets the queued task finish but accepts no more, so the executor's thread ends
     * after the task runs.
     */
    private void saveUserLogs(String id,String behavior){

        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", id);
                params.put("behaviorType", behavior);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        singleThreadExecutor.shutdown();
    }

    /**
     * The burst starts at the horizontal centre of the tapped view, offset by its parent. For
     * example, a parent at x 100 and a view at x 20 with width 40 give x 140. y is the view's top
     * edge plus the parent's y.
     */
    private void anaimateZan(View v) {
        View vp = (View) v.getParent();
        Logger.d("ImagesBrowserActivity","X === " + (vp.getX() + v.getX()) + "==== Y = " + (vp.getY() + v.getY()));
        super_like_layout_comment.launch((int)(vp.getX() + v.getX() + v.getWidth()*0.5f), (int)(vp.getY() + v.getY()));
    }

    boolean isShowUi = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so its share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private void collectNews(String newsId) {
        commonPresenter.collectNews(newsId);
    }

    private void initViews() {

        photoOrderTv = (TextView) findViewById(R. id.photoOrderTv);

        centerIv = (ImageView) findViewById(R.id.centerIv);

        mPager = (ViewPager) findViewById(R. id.pager);
        // A 15 dp gap between pages, converted to pixels: density 2 gives 30 px.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

        mPager.setAdapter(pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                if (imageUrls.get(position) == null || "".equals(imageUrls.get(position))) return null;
                PhotoView photoView = new PhotoView(ImagesBrowserActivity_.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Both listener methods return false, so Glide still places the result or the
                // error into the PhotoView itself.
                Glide.with(ImagesBrowserActivity_.this)
                        .load(imageUrls.get(position).getTitleFilePath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The spinner is hidden only when the failed page is the visible
                                // one, but the error icon is shown whichever page failed.
                                if(position == curPosition) {
                                    hideLoadingAnimation();
                                }
                                showErrorLoading();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Marks the slot as loaded so that selecting this page later shows
                                // no spinner.
                                occupyOnePosition(position);
                                if(position == curPosition) {
                                    hideLoadingAnimation();
                                }
                                return false;
                            }
                        })
                        .into(photoView);
                container.addView(photoView);
                photoView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShowUi = !isShowUi;
                        if(isShowUi){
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
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Clears the slot when the pager drops a page outside its offscreen range, so
                // reselecting it shows the spinner until Glide delivers again.
                releaseOnePosition(position);
                container.removeView((View) object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Tracks the page in front, which savePhotoToLocal reads.
                curPage = (View) object;
            }
        });

        // returnClickedPosition yields -1, so this resolves to page 0.
        curPosition = returnClickedPosition() == -1 ? 0 : returnClickedPosition();
        mPager.setCurrentItem(curPosition);
        mPager.setTag(curPosition);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A slot equals its own index only after the image loaded, so unloaded pages show
                // the spinner and loaded ones hide it.
                if(initialedPositions[position] != position) {
                    showLoadingAnimation();
                }else {
                    hideLoadingAnimation();
                }
                curPosition = position;
                // Header for the selected page: position 2 of five with title "B" gives "3/5  B".
                photoOrderTv.setText((position + 1) + "/" + imageUrls.size()+"  "+ (StringUtils.isEmpty(imageUrls.get(position).getTitle()) ? "" : imageUrls.get(position).getTitle()));
                mPager.setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The animator is built once and reused. It turns the centre icon through a full circle every
     * 2 seconds and repeats indefinitely. Auto-cancel is set only on API 18 and above, where the
     * method exists.
     */
    private void showLoadingAnimation(){
        centerIv.setVisibility(View.VISIBLE);
        centerIv.setImageResource(R.mipmap.loading);
        if(objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0, 360f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(Animation.INFINITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                objectAnimator.setAutoCancel(true);
            }
        }
        objectAnimator.start();
    }

    /**
     * Stops the rotation before hiding the centre icon.
     */
    private void hideLoadingAnimation(){
        releaseResource();
        centerIv.setVisibility(View.GONE);
    }

    /**
     * Reuses the centre view: rotation is cancelled and the loading image is replaced by the error
     * image.
     */
    private void showErrorLoading() {
        centerIv.setVisibility(View.VISIBLE);
        releaseResource();
        centerIv.setImageResource(R.mipmap.load_error);
    }

    /**
     * Cancels both the property animator and any view Animation attached to the centre icon.
     */
    private void releaseResource(){
        if (objectAnimator != null)
        objectAnimator.cancel();
        if(centerIv.getAnimation() != null) {
            centerIv.getAnimation().cancel();
        }
    }

    private void occupyOnePosition(int position) {
        initialedPositions[position] = position;
    }

    private void releaseOnePosition(int position){
        initialedPositions[position] = -1;
    }

    private void initInitialedPositions() {
        for (int i = 0; i < initialedPositions.length; i++) {
            initialedPositions[i] = -1;
        }
    }

    /**
     * 保存图片至本地
     */


    private void savePhotoToLocal() {
        // Works on curPage, the page in front. It returns quietly when there is no page, no
        // drawable or no bitmap. The result toasts go through runOnUiThread so they appear on the
        // main thread whichever thread FileUtils calls back on.
        PhotoView pv = (PhotoView) curPage;
        if (pv == null) return;
        BitmapDrawable bd = (BitmapDrawable) pv.getDrawable();
        if (bd == null) return;
        Bitmap bmp = bd.getBitmap();
        if (bmp == null) return;
        Toast.makeText(ImagesBrowserActivity_.this, "保存中...", Toast.LENGTH_SHORT).show();
        FileUtils.savePhoto(ImagesBrowserActivity_.this, bmp, new FileUtils.SaveResultCallback() {
            @Override
            public void onSavedSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagesBrowserActivity_.this, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSavedFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagesBrowserActivity_.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        // Stops the spinner, drops the page reference, clears the pager and closes the music
        // player before the base class tears down.
        releaseResource();
        curPage = null;
        if (mPager != null) {
            mPager.removeAllViews();
            mPager = null;
        }
        MusicUtil.closeOnlineMusic();
        super.onDestroy();
    }

    /**
     * Builds the share description from the row content: HTML is stripped, all whitespace removed
     * and the text cut to 50 characters. When share config is present, each non-empty config value
     * replaces the row's title, description or image.
     */
    private void showSharedDlg() {
        if (row ==null || row == null) return;
        String cont="";
        if(!TextUtils.isEmpty(row.getContent())) {
            cont = StringUtils.Html2Text(row.getContent());//去除HTML的
            // "\\s*" matches any whitespace run, so everything whitespace is removed: "a b\nc"
            // becomes "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");//去除换行/tab/返回的
            Matcher m = p.matcher(cont);
            cont = m.replaceAll("");
            // An 80-character text keeps its first 50 characters; shorter text is kept whole.
            cont = cont.length() >50 ? cont.substring(0,50) : cont;//只取前50
        }
        if (configBean != null){
            initSharedDlg(
                    row.getId(),  //articleId
                    "1", //type
                    StringUtils.isEmpty(configBean.getShareTitle()) ? row.getTitle() : configBean.getShareTitle(), //title
                    StringUtils.isEmpty(configBean.getShareContext()) ? cont : configBean.getShareContext(), //desc
                    StringUtils.isEmpty(configBean.getShareImg()) ? row.getTitleFilePath() : configBean.getShareImg(), //logo
                    String.format("https://h5.news.example/html/hotnews/code/index.html?clumnId=%s&contentId=%s&isShare=%s",row.getColumnId(),row.getId(),"1",LoginKeyUtil.getBizUserId()));   //url

        }else{
            // Without share config, the row's own title, cleaned description and title image are
            // shared.
            initSharedDlg(
                    row.getId(),
                    "1",
                    row.getTitle(),
                    cont,
                    row.getTitleFilePath(),
                    String.format("https://h5.news.example/html/hotnews/code/index.html?clumnId=%s&contentId=%s&isShare=%s",row.getColumnId(),row.getId(),"1",LoginKeyUtil.getBizUserId()));
        }
    }

    /**
     * The share listener and dialog are created on the first call only and then reused, so the
     * listener keeps the article id, type and image it was first built with.
     */
    protected void initSharedDlg(String articleId, String type, String infoTit, String description, String firstImg) {
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this,articleId,type,firstImg);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }

        TypeUtil.getContentStyle(row);
        shareDialog.showShareLocal();
        shareDialog.setShareData(articleId, infoTit, description, firstImg, type, mShareListener);
        shareDialog.show();
    }

    /**
     * Like the five-argument form, but it also passes a page path. The listener is built from that
     * path and only on the first call.
     */
    @Override
    public void initSharedDlg(String articleId, String type, String infoTit, String description, String firstImg,String path) {
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this,articleId,type,path);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        TypeUtil.getContentStyle(row);
        shareDialog.showShareLocal();
        shareDialog.setShareData(articleId, infoTit, description, path, firstImg, type, mShareListener);
        shareDialog.show();
    }

    /**
     * Shows the comment dialog with cleared text. The hint is replaced only for a value other than
     * the default "add comment" text. The keyboard opens 50 ms later so the dialog is already
     * showing.
     */
    public void showBottomDialog(String hintString){
        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(hintString)) {
            bottom_bar_edit_text.setHint(hintString + " ");
        }
        // 延时50ms，在对话框显示之后再弹出软键盘
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    /**
     * Builds the comment dialog once. The release button runs checkComment, and dismissing the
     * dialog closes the keyboard.
     */
    private void initDialog() {
        if (bottomDialog == null){
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this,true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText)bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView)bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }

    /**
     * Requires a login, then a user name that is neither empty nor the literal "null". The input
     * is HTML-encoded before the emptiness check. On success the dialog closes and the comment
     * list opens. The log and the report are sent without waiting for the server.
     */
    private void checkComment() {
        if(!LoginKeyUtil.isLogin()){
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(ImagesBrowserActivity_.this);
        }else {
            if(TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())){
                ToastUtil.show("亲，请先设置您的用户名哟~");
                UiNavigateUtil.startProfileActivity(this);
                return;
            }
            final EditText editText = bottom_bar_edit_text;
            if (editText != null) {
                String content = TextUtils.htmlEncode(editText.getText().toString());
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("评论点什么呢？");
                    return;
                }
                NewComents.Rows newComments = new NewComents.Rows();

                newComments.setUserName(LoginKeyUtil.getBizUserName());
                newComments.setUserPortrait(LoginKeyUtil.getUserPhoto());
                newComments.setUserId(LoginKeyUtil.getBizUserId());
                newComments.setCommentContent(content);
                if(row.getContentBehavior() != null){
                    // Shows the stored count plus one, e.g. 4 becomes 5. The row's count is not
                    // updated, so a second comment still shows 5.
                    image_comment.setText((row.getContentBehavior().getCommentCount()+1) + "");
                    image_comment.setVisibility(View.VISIBLE);
                }
                saveUserLogs(row.getId(),"comment");
                commonPresenter.sendComment(row.getId(), content, "", null, new HttpResponeInterface() {
                    @Override
                    public void success() {
                        dismissBottomDialog();
                        UiNavigateUtil.starCommentActivity(ImagesBrowserActivity_.this, row.getId());
                        overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_int_from_left);
                    }
                });
                ReportActionUtils.reportNewDetail(row.getColumnId(), contentType, row.getId(), "评论", content);
            }
        }
    }

    /**
     * Loads page "1" of the comments. It sets the counter and the hint from the record total: 0
     * gets the first-comment text, 1 to 9 the sofa text and 10 or more the busy text. It then
     * replaces or appends the collected rows by page number.
     */
    private void loadComments(String contentId) {
        ResponsJsonObjectData callback = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents entity) {
                if (entity.getStatus() == 200) {
                    int records = entity.getData().getRecords();
                    if(records != 0) {
                        image_comment.setText(records + "");
                        image_comment.setVisibility(View.VISIBLE);
                        if (records < 10) {
                            textview_comment_desc.setText("快来抢沙发");
                        }else{
                            textview_comment_desc.setText("一大波评论已到，你的评论在哪里？");
                        }
                    }else{

                        textview_comment_desc.setText("你抢到了沙发，快来发表你的观点");
                    }
                    if (entity.getData().getPage() == 1){
                        commnets.clear();
                        commnets.addAll(entity.getData().getRows());
                    }else {
                        commnets.addAll(entity.getData().getRows());
                    }
                }
            }

            @Override
            public void failure(String msg) {
            }
        };
        httpProxy.httpGetNewsComments(contentId, "1", callback);
    }

    /**
     * The button is restyled at once, while the row's follow flag and the log change only inside
     * the success callback.
     */
    private void followOper(){
        if(row != null) {
            if (row.getFollowedByMe() == 1) {
                commonPresenter.unFollowMe(row.getCreateById(), row.getCreateUser(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        // Writes 2, not 0, for unfollowed; any value other than 1 renders as not
                        // followed.
                        row.setFollowedByMe(2);
                        saveUserLogs(row.getId(),"cancelAttention");
                    }
                });
                setFollowView(false);
            } else {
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

    /**
     * Closes the keyboard before dismissing, so it does not stay open over the gallery.
     */
    public void dismissBottomDialog(){
            TDevice.closeKeyboard(bottom_bar_edit_text);
            bottomDialog.dismiss();
    }


    /**
     * Resumes the audio only if the user did not pause it with the music button.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isPlaying) {
            MusicUtil.reStartOnlineMusic();
        }
    }

    /**
     * Pauses the audio only while the user's choice is playing, so a user-paused track stays
     * paused and is not resumed by onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(isPlaying) {
            MusicUtil.pauseOnlineMusic();

        }
    }
}
