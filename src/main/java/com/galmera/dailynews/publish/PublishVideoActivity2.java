/*
 * Lets a signed-in user publish a new video post or edit an existing one. The user enters a title
 * and description with @-mentions and #topic spans, and sets the reward, circle-home and one-key
 * release options. onCreate reads the launch intent: the source, task, circle, a Rows being
 * edited, or a DraftBean. It builds the views, fetches the release platforms and shows the video
 * thumbnail. Tapping publish goes to publisTask when a taskId exists and to publisSth otherwise;
 * both check the input and build a parameter map. An edit that keeps the old video goes to
 * commitVideo; every other publish ends in uploadMedia, which hands the file to
 * UploadVideoService. Back press and SaveDraftEvent save the screen as a draft through DaoUtils
 * when App's isDraft flag is set.
 */
package com.galmera.dailynews.publish;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.http.CountingRequestBody;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.PersonRes;
import com.ellalin.manager.ProviderUtils;
import com.ellalin.manager.UploadVideoManager;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.publish.bean.DraftBean;
import com.galmera.dailynews.publish.bean.OneKeyReleasePlatfromBean;
import com.galmera.dailynews.publish.event.SaveDraftEvent;
import com.galmera.dailynews.question.SubjectSelectActivity;
import com.galmera.dailynews.question.entity.CommitEntity;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.service.UploadVideoService;
import com.galmera.dailynews.topic.activity.SelectTopicActivity;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.DebugUtils;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.PreventKeyboardBlockUtil;
import com.galmera.dailynews.util.ReleaseQuesUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.ToastUtils;
import com.galmera.dailynews.util.dao.DaoUtils;
import com.galmera.dailynews.view.MsgEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HighlightColors;

public class PublishVideoActivity2 extends BasicActivity implements View.OnClickListener {

    /**
     * Request code for the Matisse video picker (0x7d is 125); onActivityResult handles it only
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_CHOOSE = 0x7d;
    /**
     * Request code for SelectTopicActivity; its result inserts a # span into the title or the
     * description.
     */
    public static final int SUBJECT_CODE = 701;
    ImageView image_left;
    ImageView imgView;
    MsgEditText video_title;
    MsgEditText video_content;
    TextView text_publish;
    /**
     * Shown only in edit mode, where it opens the video picker so the post's video can be
     * replaced.
     */
    TextView text_edit;
    /**
     * 赞赏复选框
     */
    private CheckBox check_box;
    private CheckBox ckBoxKeyRelease;
    /**
     * 发布圈子首页复选框
     */
    private CheckBox check_box_circle;
    /**
     * Reward flag as the server string "0" or "1"; check_box's listener keeps it in step, and it
     * is sent as ifReward.
     */
    private String checkBox = "0";
    /**
     * Sent as ifPublishHome only when cirlceId is non-empty, since the circle row is hidden
     * otherwise.
     */
    private String ifPublishHome = "0";
    private String taskId;
    private String userId;
    private String cirlceId;
    /**
     * True when launched from VideoFragment or restored from a draft saved that way; it hides the
     * title and reward rows, skips the title check and sends edits through ReleaseQuesUtil.
     */
    private boolean fromVideo = false;
    private String parentContentId = "";
    /**
     * Local video file path, taken from the intent for "shortvideo" and "VideoFragment" launches,
     * from a draft, or from a compressed pick; publishing stops with a toast when it is empty.
     */
    private String path;
    private String from;
    /**
     * Post being edited; a non-null value switches the screen to edit mode in initEditDate.
     */
    private Rows rows;
    private boolean isEdit = false;
    /**
     * Set when a new video is picked during an edit, so publisSth uploads that file instead of
     * reusing the post's stored media.
     */
    private boolean isEditVideo = false;
    private RelativeLayout rl_reward;
    private LinearLayout reward_layout;
    private LinearLayout circleLayout;
    DaoUtils daoUtils;
    /**
     * Draft this screen was opened from or last inserted; saveDataToDraft updates it by id, and a
     * finished publish deletes it.
     */
    DraftBean draftBean;
    /**
     * Topic name from the intent; it is shown as a # span in the description, and getContent adds
     * it as a prefix when the text lacks it.
     */
    private String subjectName;
    private RelativeLayout rl_root;
    private ImageView mSubject;
    private View view_subject;
    private View view;
    /**
     * Hold which editor gained or lost focus last; isEditTitle decides whether a topic from
     * SelectTopicActivity goes into the title or the description.
     */
    private boolean isEditTitle;
    private boolean isEditContent;
    TextView mSubjectTv;
    /**
     * Row for one-key release, shown only when the server lists at least one platform.
     */
    private LinearLayout llOnekeyRelease;
    private TextView tvReleasePlatform;

    /**
     * Runs on the main thread for each SaveDraftEvent while registered (from onCreate to
     * onDestroy); it saves only when drafts are enabled in App.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveDraftEvent event) {
        if (App.getInstance().isDraft) {
            saveDataToDraft();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_publish_video2);
        daoUtils = new DaoUtils(this);
        Log.d("mylog", "PublishVideoActivity2 ");
        setSwipeBackEnable(false);
        // Pairs with the unregister in onDestroy; without it onMessageEvent never receives
        // SaveDraftEvent.
        EventBus.getDefault().register(this);
        Intent tempIntent = getIntent();
        from = tempIntent.getStringExtra("from");
        taskId = tempIntent.getStringExtra("taskId");
        subjectName = tempIntent.getStringExtra("subjectName");
        cirlceId = tempIntent.getStringExtra("circleId");
        rows = (Rows) getIntent().getSerializableExtra("rows");
        // Only these two sources carry a path; a "VideoFragment" launch also marks the post as a
        // short video, which initView reads to hide the title and reward rows.
        if ("shortvideo".equals(from)) {
            path = tempIntent.getStringExtra("path");
            Log.d("mylog", "shortvideo " + path);
        }
        if ("VideoFragment".equals(from)) {
            path = tempIntent.getStringExtra("path");
            fromVideo = true;
        }
        // Keeps the empty-string default when the extra is missing, so the parameter maps never
        // get null for this key from the intent.
        if (getIntent().hasExtra("parentContentId")) {
            parentContentId = getIntent().getStringExtra("parentContentId");
        }

        // onActivityResult uses this to query the picked video's file path.
        resolver = getContentResolver();

        // Runs before initView; its success callback writes to llOnekeyRelease and
        // tvReleasePlatform, which initView assigns.
        getPublishOneKeyReleasePlatfrom();

        // initView must run before initEditDate, because initEditDate sets check_box and the
        // editors that initView looks up.
        initView();
        initEditDate();

        uploadVideoModel = new UploadVideoModel();

        if (!StringUtils.isEmpty(subjectName)) {
            // Posted so the span is added after the editor has been laid out rather than during
            // onCreate.
            video_content.post(new Runnable() {
                @Override
                public void run() {
                    video_content.setFocusable(true);
                    video_content.addAtSpan("#", subjectName, "");
                }
            });
        }
        // A draft overrides the intent's fromVideo, task, circle, path and parent id values and
        // fills both editors with the saved text.
        draftBean = (DraftBean) getIntent().getSerializableExtra("seri");
        if (draftBean != null) {
            fromVideo = draftBean.getFromVideo();
            taskId = draftBean.getTaskId();
            cirlceId = draftBean.getCircleId();
            path = draftBean.getPath();
            parentContentId = draftBean.getParentContentId();

            video_title.setText(draftBean.getTitle());
            video_content.setText(draftBean.getContent());
        }
        // Called last so the thumbnail uses the draft's path when a draft was restored.
        initImage();
    }

    /**
     * Edit mode: a null, empty or "0" ifReward leaves the reward box clear and stores "0"; any
     * other value, e.g. "1" or "2", checks the box and normalizes to "1". setChecked also fires
     * check_box's listener, which writes the same value. The stored content is HTML, so it is
     * rendered through Html.fromHtml.
     */
    private void initEditDate() {

        if (rows != null) {
            isEdit = true;
            checkBox = rows.getIfReward();
            if (StringUtils.isEmpty(checkBox) || "0".equals(checkBox)) {
                check_box.setChecked(false);
                checkBox = "0";
            } else {
                check_box.setChecked(true);
                checkBox = "1";
            }

            video_title.setText(rows.getTitle());
            video_content.setText(Html.fromHtml(rows.getContent()));
            text_edit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every view and wires its listeners; it reads cirlceId and fromVideo, so onCreate
     * must set those from the intent first.
     */
    private void initView() {
        llOnekeyRelease = (LinearLayout) findViewById(R.id.ll_onekey_release);
        tvReleasePlatform = (TextView) findViewById(R.id.tv_release_platform);
        ckBoxKeyRelease = (CheckBox) findViewById(R.id.ck_box_key_release);
        // syncAppSystems stays a string; uploadMedia adds it to the request only when it equals
        // "true".
        ckBoxKeyRelease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    syncAppSystems = "true";
                } else {
                    syncAppSystems = "false";
                }
            }
        });
        rl_reward = (RelativeLayout) findViewById(R.id.rl_reward);
        reward_layout = (LinearLayout) findViewById(R.id.reward_layout);

        // The reward row is shown only when HttpRequest reports center id "3".
        if ("3".equals(HttpRequest.getCenterId())) {
            reward_layout.setVisibility(View.VISIBLE);
        } else {
            reward_layout.setVisibility(View.GONE);
        }
        imgView = (ImageView) findViewById(R.id.img);
        image_left = (ImageView) findViewById(R.id.image_left);
        video_title = (MsgEditText) findViewById(R.id.video_title);
        video_content = (MsgEditText) findViewById(R.id.video_content);
        mSubjectTv = (TextView) findViewById(R.id.mSubjectTv);
        text_publish = (TextView) findViewById(R.id.text_publish);
        text_edit = (TextView) findViewById(R.id.text_edit);
        check_box = (CheckBox) findViewById(R.id.ck_box);

        circleLayout = (LinearLayout) findViewById(R.id.circle_layout);
        // The publish-to-circle-home option appears only for posts into a circle.
        if (!TextUtils.isEmpty(cirlceId)) {
            circleLayout.setVisibility(View.VISIBLE);
        } else {
            circleLayout.setVisibility(View.GONE);

        }
        check_box_circle = (CheckBox) findViewById(R.id.ck_box_circle);
        check_box_circle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ifPublishHome = "1";
                } else {
                    ifPublishHome = "0";
                }
            }
        });
        image_left.setOnClickListener(this);
        text_publish.setOnClickListener(this);
        mSubjectTv.setOnClickListener(this);
        text_edit.setOnClickListener(this);


        // Short videos carry no title or reward, which matches the skipped title check in
        // publisTask and publisSth.
        if (fromVideo) {
            video_title.setVisibility(View.GONE);
            rl_reward.setVisibility(View.GONE);
        }
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBox = "1";
                } else {
                    checkBox = "0";
                }
            }
        });
        ((GradientDrawable) text_publish.getBackground()).setColor(getResources().getColor(HighlightColors.currentTextColor));
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        mSubject = (ImageView) findViewById(R.id.mSubject);
        view_subject = findViewById(R.id.view_subject);
        // Starts SelectTopicActivity only while mSubject is visible; the result comes back under
        // SUBJECT_CODE.
        mSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSubject.getVisibility() == View.VISIBLE) {
                    Intent tpic = new Intent(PublishVideoActivity2.this, SelectTopicActivity.class);
                    startActivityForResult(tpic, SUBJECT_CODE);
                }
            }
        });
        // The topic bar follows the soft keyboard: a positive height difference (keyboard shown)
        // makes view_subject visible, and zero or less hides it. It stays hidden whenever App's
        // isSubject flag is off.
        PreventKeyboardBlockUtil.getInstance(this).setListener(new PreventKeyboardBlockUtil.registerSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int heightDifference) {
                Logger.d("onSoftInputChanged", heightDifference + "");
                if (App.getInstance().isSubject) {
                    if (view_subject != null) {
                        if (heightDifference > 0)
                            view_subject.setVisibility(View.VISIBLE);
                        else
                            view_subject.setVisibility(View.GONE);
                    }
                } else {
                    view_subject.setVisibility(View.GONE);
                }
            }
        });
        // onDestroy undoes this through unRegister on the same getInstance lookup.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(mSubject).register();

        // Focus changes record which field is active for topic insertion and show the topic bar
        // when App allows topics.
        video_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                isEditTitle = b;
                if (App.getInstance().isSubject) {
                    view_subject.setVisibility(View.VISIBLE);
                } else {
                    view_subject.setVisibility(View.GONE);
                }
            }
        });
        video_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                isEditContent = b;
                if (App.getInstance().isSubject) {
                    view_subject.setVisibility(View.VISIBLE);
                } else {
                    view_subject.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Login is checked first: a signed-out user gets a prompt, is sent to the user center, and
     * this screen finishes. Otherwise the server's platform list decides whether the one-key
     * release row appears.
     */
    protected void getPublishOneKeyReleasePlatfrom() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            this.finish();
        } else {

            httpProxy.getPublishOneKeyReleasePlatfrom(new ResponsStringData() {
                @Override
                public void success(String ret) {
                    try {
                        Logger.d("getPublishOneKeyReleasePlatfrom", ret);
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(ret);
                        // Only status "200" is parsed; any other status, a failure or an exception
                        // caught below leaves the row hidden and syncAppSystems at its "false"
                        // default.
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            ArrayList<OneKeyReleasePlatfromBean> platforms = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<OneKeyReleasePlatfromBean>>() {
                            }.getType());
                            // A non-empty list turns sync on and shows the names, each followed by
                            // a space; e.g. platforms A and B give "A B ".
                            if (platforms != null && platforms.size() > 0) {
                                syncAppSystems = "true";
                                llOnekeyRelease.setVisibility(View.VISIBLE);
                                String releasePlatform = "";
                                for (OneKeyReleasePlatfromBean bean : platforms) {
                                    releasePlatform += bean.getSystemName()+" ";
                                }
                                tvReleasePlatform.setText(releasePlatform);
                            }
                        }
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void failure(String ret) {

                }
            });
        }
    }

    /**
     * Does nothing for an empty path; otherwise Glide loads the path into imgView at high
     * priority, fitted inside the view.
     */
    private void initImage() {
        if (!TextUtils.isEmpty(path)) {
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .fitCenter();
            Glide.with(this)
                    .load(path)
                    .apply(options)
                    .into(imgView);
        }
    }

    /**
     * Request parameters that publisTask or publisSth hand to uploadMedia; uploadMedia adds its
     * own keys and serializes the map.
     */
    private HashMap<String, String> videoParams;
    /**
     * Kept as the text "true" or "false" because it is copied as text into the request and the
     * draft.
     */
    private String syncAppSystems = "false";
    /**
     * Upload-queue table access, created in onCreate before any publish can call uploadMedia.
     */
    private UploadVideoModel uploadVideoModel;

    /**
     * Requires videoParams to be set first. It adds path, task, fromVideo and isEdit as "1"/"0",
     * the parent id and the optional sync flag. It records the file in the upload table once per
     * path and user, then starts UploadVideoService and finishes unless the file is too large.
     */
    private void uploadMedia() {
        uploadNum = 0;
        videoPro = 0;
        videoParams.put("path", path);
        // An absent task id is sent as an empty string rather than null.
        videoParams.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
        if (fromVideo) {
            videoParams.put("fromVideo", "1");
        } else {
            videoParams.put("fromVideo", "0");
        }
        if (isEdit) {
            videoParams.put("isEdit", "1");
        } else {
            videoParams.put("isEdit", "0");
        }
        videoParams.put("parentContentId", parentContentId);
        if (syncAppSystems.equals("true")) videoParams.put("syncAppSystems", syncAppSystems);

        // The PersonRes row carries the whole parameter map as JSON in res_content, keyed to the
        // file path and the current biz user id.
        File file = new File(path);
        PersonRes personRes = new PersonRes();
        personRes.res_name = file.getName();
        personRes.upload_stat = 2;
        String jsonString = JSON.toJSONString(videoParams);
        personRes.res_content = jsonString;
        personRes.filePath = path;
        personRes.res_id = LoginKeyUtil.getBizUserId();
        // findFileExist stops a second row for the same path and user, e.g. when publish is tapped
        // again; only a new row triggers UploadVideoManager.setFileData.
        if (!uploadVideoModel.findFileExist(path, LoginKeyUtil.getBizUserId())) {
            uploadVideoModel.insertPerson(personRes);
            UploadVideoManager.getInstance().setFileData();
            Logger.d("upload==u==insert", "加入新数据" + personRes.res_content);
        } else {
            Logger.d("upload==u==", "此文件以添加" + file.getName() + " " + path);
        }
        // 上传文件不能超过 1.5G
        if (null != file && file.exists() && file.length() > (1024 * 1024 * 1024 * 1.5)) {
            ToastUtil.show("抱歉，" + file.getName() + "该文件大小超过了1.5G,暂仅支持小于1.5G文件上传");
        } else {
            // The draft is removed before the service starts, and finish then closes the editor.
            daoUtils.deleteDraftBean(draftBean);
            ToastUtils.showToastText(this, getResources().getString(R.string.publish_video_tips));
            Intent intent = new Intent(this, UploadVideoService.class);
            // The service gets the map as JSON plus the key values as separate extras.
            intent.putExtra("videoParams", JSON.toJSONString(videoParams));
            intent.putExtra("path", path);
            intent.putExtra("taskId", taskId);
            intent.putExtra("fromVideo", fromVideo);
            intent.putExtra("isEdit", isEdit);
            intent.putExtra("parentContentId", parentContentId);
            startService(intent);
            finish();

        }

    }


    /**
     * Task publish: the same checks and title stripping as publisSth, but it sends an empty
     * columnId and the taskId, skips getContent and the user log, and always ends in uploadMedia.
     */
    private void publisTask() {//发布任务调此接口
        String title = video_title.getText().toString();
        // Short videos skip the title check. A whitespace-only title fails it, while the
        // description only has to be non-empty.
        if (!fromVideo && TextUtils.isEmpty(video_title.getText().toString().trim())) {
            ToastUtil.show("请编写标题!");
            return;
        }
        String content = video_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请编写描述信息!");
            return;
        }
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        // Strips each selected @-user name from the title text; the matching user ids go into
        // tIds.
        StringBuilder sb = new StringBuilder();
        if (null != video_title) {
            String ll = video_title.getUserNameString();
            String ss = video_title.getText().toString();
            userId = video_title.getUserIdString();
            if (!StringUtils.isEmpty(ll)) {
                String[] tt = ll.split(",");
                StringBuilder hh = new StringBuilder();
                for (int i = 0; i < tt.length; i++) {
                    // hh records names already removed, so any name contained in hh is skipped,
                    // including one that is a substring of an earlier name. replace drops every
                    // occurrence; e.g. names "Ann,Bob" turn "Ann met Bob" into " met ".
                    if (ss.contains(tt[i])) {
                        if (StringUtils.isEmpty(hh.toString()) || !hh.toString().contains(tt[i])) {
                            hh.append(tt[i]).append(",");
                            ss = ss.replace(tt[i], "");
                            Log.e("comment", ss);
                        }
                    }
                }
            }
            sb.append(ss);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("title", sb.toString());
        params.put("content", content);
        params.put("fileType", "3");
        params.put("columnId", "");
        params.put("columnType", "1");
        params.put("ifReward", checkBox);
        params.put("taskId", taskId);
        // tIds and the circle keys are added only when present, so the map holds no empty values
        // for them.
        if (!TextUtils.isEmpty(userId)) {
            params.put("tIds", userId);
        }
        if (!TextUtils.isEmpty(cirlceId)) {
            params.put("circleId", cirlceId);
            params.put("ifPublishHome", ifPublishHome);
        }
        HashMap<String, String> filesPath = new HashMap<>();
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("视频文件不存在");
            return;
        }

        videoParams = params;
        uploadMedia();
    }


    /**
     * General publish. It checks input like publisTask and logs the action. An edit without a new
     * video commits only metadata through commitVideo; every other case hands off to uploadMedia.
     */
    private void publisSth() {
        String title = video_title.getText().toString();

        if (!fromVideo && TextUtils.isEmpty(video_title.getText().toString().trim())) {
            ToastUtil.show("请编写标题!");
            return;
        }
        String content = video_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请编写描述信息!");
            return;
        }
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (null != video_title) {
            String ll = video_title.getUserNameString();
            String ss = video_title.getText().toString();
            userId = video_title.getUserIdString();
            if (!StringUtils.isEmpty(ll)) {
                String[] tt = ll.split(",");
                StringBuilder hh = new StringBuilder();
                for (int i = 0; i < tt.length; i++) {
                    if (ss.contains(tt[i])) {
                        if (StringUtils.isEmpty(hh.toString()) || !hh.toString().contains(tt[i])) {
                            hh.append(tt[i]).append(",");
                            ss = ss.replace(tt[i], "");
                            Log.e("comment", ss);
                        }
                    }
                }
            }
            sb.append(ss);
        }
        // getTitles repeats the name stripping above and refreshes userId; getContent adds the
        // topic prefix.
        getTitles();
        getContent(content);
        HashMap<String, String> params = new HashMap<>();
        params.put("title", getTitles());
        params.put("content", getContent(content));
        params.put("fileType", "3");
        // New posts send this fixed column id; edits replace it below with the post's own column
        // id.
        params.put("columnId", "c05c5500-471c-4322-81d6-e5f212f663fa");
        params.put("columnType", "1");
        params.put("ifReward", checkBox);
        if (!TextUtils.isEmpty(userId)) {
            params.put("tIds", userId);
        }
        if (!TextUtils.isEmpty(cirlceId)) {
            params.put("circleId", cirlceId);
            params.put("ifPublishHome", ifPublishHome);
        }
        HashMap<String, String> filesPath = new HashMap<>();
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("视频文件不存在");
            return;
        }
        // Popup shown while publishing; the branches in commitVideo call dismissProgress.
        initPopDialog("上传中...");
        // The log entry is keyed by the stripped title, with the behavior type telling a short
        // video from a regular one.
        if (fromVideo) {
            saveUserLogs(params.get("title"), "发布小视频");
        } else {
            saveUserLogs(params.get("title"), "发布视频");
        }

        // An edit that keeps the old file reuses the post's stored cover, file path, duration, id
        // and column, and commits only metadata. An edit with a newly picked video still carries
        // id and columnId through the upload.
        if (isEdit && !isEditVideo) {
            params.put("titleFilePath", rows.getTitleFilePath());
            params.put("videoCover", rows.getVideoCover());
            params.put("timeLen", "" + rows.getTimeLen());
            params.put("id", rows.getId());
            params.put("columnId", rows.getColumnId());
            commitVideo(params);
        } else {
            if (isEdit) {
                params.put("id", rows.getId());
                params.put("columnId", rows.getColumnId());
            }
            videoParams = params;
            uploadMedia();

        }

    }

    /**
     * Returns the title with every selected @-user name removed, and refreshes userId from the
     * title field as a side effect. Each name is removed as plain text, so names containing
     * regex metacharacters are removed as written.
     */
    public String getTitles() {

        StringBuilder sb = new StringBuilder();
        if (null != video_title) {
            String ll = video_title.getUserNameString();
            String ss = video_title.getText().toString();
            userId = video_title.getUserIdString();
            if (!StringUtils.isEmpty(ll)) {
                String[] tt = ll.split(",");
                StringBuilder hh = new StringBuilder();
                for (int i = 0; i < tt.length; i++) {
                    if (ss.contains(tt[i])) {
                        if (StringUtils.isEmpty(hh.toString()) || !hh.toString().contains(tt[i])) {
                            hh.append(tt[i]).append(",");
                            ss = ss.replace(tt[i], "");
                            Log.e("comment", ss);
                        }
                    }
                }
            }
            sb.append(ss);
        }
        return sb.toString();
    }

    /**
     * Prefixes "#topic#" when a topic name exists and the text lacks it, e.g. subjectName "Travel"
     * and "nice day" give "#Travel#nice day"; text that already contains "Travel" anywhere is
     * returned unchanged.
     */
    private String getContent(String mContent) {

        if (!StringUtils.isEmpty(subjectName) && !mContent.contains(subjectName)) {
            mContent = "#" + subjectName + "#" + mContent;
        }
        return mContent;
    }

    /**
     * Commits a post without uploading a new file. Short videos go through ReleaseQuesUtil with
     * the content, cover, file path and parent id. Other posts are signed by TokenUtils and sent
     * to the edit or publish endpoint while a progress dialog is shown.
     */
    private void commitVideo(final HashMap<String, String> params) {
        if (fromVideo) {//发布小视频
            // The popup is dismissed before the handoff; ReleaseQuesUtil's listener here reports
            // only success, which finishes the screen.
            dismissProgress();
            ReleaseQuesUtil releaseQuesUtil = new ReleaseQuesUtil(this);
            releaseQuesUtil.releaseInfo(params.get("content"), params.get("videoCover"), params.get("titleFilePath"),parentContentId,
                    new ReleaseQuesUtil.ReleaseListener() {
                        @Override
                        public void success(CommitEntity commitEntiy) {
                            ToastUtil.show("提交成功,等待审核");
                            finish();
                        }
                    });
            Log.i("video", params.get("titleFilePath"));
        } else {

            // params1 is the signed copy sent to the server; the unsigned params are kept so a
            // retry after a token refresh can be signed again.
            HashMap<String, String> params1 = TokenUtils.getParams(params);
            ResponsStringData o = new ResponsStringData() {
                @Override
                public void success(String ret) {
                    try {
                        // A reply carrying both token markers means the token was renewed: the new
                        // token is stored and the same params are submitted again. The early
                        // return leaves the progress dialog open for the retry.
                        if (ret.contains(TokenUtils.RESPSIGN) && ret.contains(TokenUtils.CODE)) {
                            TokenUtils.getToken(ret);
                            commitVideo(params);
                            return;
                        } else {
                            JSONObject jsonObject = new JSONObject(ret);
                            // On status "200" both edits and new posts finish; a new post also
                            // sets the task points from data.points and shows the points dialog
                            // anchored on text_publish. The draft is deleted in both cases.
                            if ("200".equals(jsonObject.getString("status"))) {
                                if (isEdit) {
                                    ToastUtil.show("编辑成功,等待审核");
                                    finish();
                                } else {
                                    ToastUtil.show("发布成功,等待审核");
                                    finish();
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (data != null) {
                                        Common.task_number_vote = Common.getPoints(data.optString("points"));//积分
                                        Common.integralDialog(text_publish, PublishVideoActivity2.this, "TASK_VOTE");
                                    }
                                }
                                daoUtils.deleteDraftBean(draftBean);
                            } else {
                                // Debug builds also show the raw reply; the user-facing text
                                // prefers message, then msg, then a generic failure toast.
                                if (DebugUtils.isApkInDebug()) {
                                    Log.e("发视频", jsonObject.toString());
                                    ToastUtil.show(jsonObject.toString());
                                }

                                if (jsonObject.has("message")) {
                                    ToastUtil.show(jsonObject.getString("message"));
                                } else if (jsonObject.has("msg")) {
                                    ToastUtil.show(jsonObject.getString("msg"));
                                } else {
                                    ToastUtil.show("发布失败");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after the success path, the error-status path and a JSON parse error
                    // alike.
                    dismissProgress();
                }

                @Override
                public void failure(String ret) {
                    ToastUtil.show("网络不给力");
                    dismissProgress();
                }

                @Override
                public void onFail() {
                    super.onFail();
                    ToastUtil.show("网络不给力");
                    dismissProgress();
                }

                @Override
                public void errorResponsData(int errorNo, String strMsg) {
                    super.errorResponsData(errorNo, strMsg);
                    ToastUtil.show("网络不给力");
                    dismissProgress();
                }
            };

            // The dialog is set up before the request so the progress listener can update it.
            initProgressDialog();
            showProgress();
            dialog.setTitle("正在上传");
            dialog.setContent("");
            dialog.getProgressBar().setVisibility(View.VISIBLE);
            CountingRequestBody.ProgressListener o1 = new CountingRequestBody.ProgressListener() {
                @Override
                public void onProgress(long bytesWritten, long contentLength, boolean done) {
                    // Percent from bytes written, e.g. 5,000,000 of 20,000,000 bytes gives 0.25
                    // and then 25.
                    float result = (float) bytesWritten / contentLength;
                    int ss = (int) (result * 100);
                    if (dialog != null)
                        dialog.setProgress(ss);
                    Log.e("ProgressListener", ss + "%");
                }

                @Override
                public void onFail(String ret) {
                    // Failures are posted to handler as what 0 with the reason text, so the dialog
                    // work runs on the handler's thread.
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ret;
                    handler.sendMessage(msg);
                }
            };

            // The same signed params go to the edit endpoint when isEdit is true and to the
            // publish endpoint otherwise; null is passed for the files.
            if (isEdit) {
                httpProxy.publishVideoEdit(params1, null, o1, o);
            } else {
                httpProxy.publishVideoWithProgress(params1, null, o1, o);
            }
        }
    }

    /**
     * With drafts disabled the screen just closes. Otherwise a non-cancelable dialog asks whether
     * to save: confirm saves and then finishes, cancel finishes without saving.
     */
    public void backDialog() {
        if (!App.getInstance().isDraft) {
            finish();
            return;
        }
        String videoTitle = video_title.getText().toString();
        String videoContent = video_content.getText().toString();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("是否保存到草稿？")//设置对话框的标题
                //设置对话框的按钮
                .setIcon(android.R.drawable.ic_dialog_info).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveDataToDraft();
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * Copies the screen into a DraftBean with fileType "3" and column type "1", the title stripped
     * by getTitles, the content passed through getContent, and the current time. An existing draft
     * is overwritten by id through updateDraftBean and draftBean itself is left unchanged.
     * Otherwise a new draft is inserted and kept in draftBean, so the next save takes the update
     * path.
     */
    private void saveDataToDraft() {
        if (draftBean != null) {
            DraftBean draftBeanSubmit = new DraftBean();
            draftBeanSubmit.setFileType("3");
            draftBeanSubmit.setTitle(getTitles());
            draftBeanSubmit.setContent(getContent(video_content.getText().toString()));
            draftBeanSubmit.setTaskId(taskId);
            draftBeanSubmit.setCircleId(cirlceId);
            draftBeanSubmit.setColumnId("");
            draftBeanSubmit.setColumnType("1");
            draftBeanSubmit.setIfReward(checkBox);
            draftBeanSubmit.setTIds(userId);
            draftBeanSubmit.setIfPublishHome(ifPublishHome);
            draftBeanSubmit.setSyncAppSystems(syncAppSystems);
            draftBeanSubmit.setTime(new Date().getTime());
            draftBeanSubmit.setFromVideo(fromVideo);
            draftBeanSubmit.setParentContentId(parentContentId);
            draftBeanSubmit.setPath(path);
            draftBeanSubmit.setIsSelect(false);
            draftBeanSubmit.set_id(draftBean.get_id());
            daoUtils.updateDraftBean(draftBeanSubmit);
        } else {
            draftBean = new DraftBean();
            draftBean.setFileType("3");
            draftBean.setTitle(getTitles());
            draftBean.setContent(getContent(video_content.getText().toString()));
            draftBean.setTaskId(taskId);
            draftBean.setCircleId(cirlceId);
            draftBean.setColumnId("");
            draftBean.setColumnType("1");
            draftBean.setIfReward(checkBox);
            draftBean.setTIds(userId);
            draftBean.setIfPublishHome(ifPublishHome);
            draftBean.setSyncAppSystems(syncAppSystems);
            draftBean.setTime(new Date().getTime());
            draftBean.setFromVideo(fromVideo);
            draftBean.setParentContentId(parentContentId);
            draftBean.setPath(path);
            draftBean.setIsSelect(false);
            daoUtils.insertDraftBean(draftBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                Log.d("mylog", "image_left");
                backDialog();
                break;
            case R.id.text_publish:
                // An empty task id goes to the general publish, any other to the task publish.
                if (StringUtils.isEmpty(taskId)) {
                    Log.d("mylog", "publisSth");
                    publisSth();
                } else {
                    Log.d("mylog", "publisTask");
                    publisTask();
                }
                break;
            case R.id.mSubjectTv:

                Intent intent = new Intent(PublishVideoActivity2.this,
                        SubjectSelectActivity.class);
                // onActivityResult matches 1200 without checking resultCode.
                startActivityForResult(intent, 1200);

                break;
            case R.id.text_edit:

                // Opens the picker for a single video; the result arrives under
                // REQUEST_CODE_CHOOSE.
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .showSingleMediaType(true)
                        .maxSelectable(1)//可选的最大数
                        .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))//过滤视频文件大小
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//列表中预览图的大小
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//不限制屏幕方向
                        .thumbnailScale(0.85f)//缩放比例
                        .imageEngine(new Glide4Engine())//加载资源方式
                        .forResult(REQUEST_CODE_CHOOSE);//请求码
                break;
            default:
                break;
        }
    }

    /**
     * Back goes through backDialog so a draft can be offered before closing.
     */
    @Override
    public void onBackPressed() {
        backDialog();
    }

    /**
     * Handles three request codes: 1200 inserts a # span for the chosen subject into the title,
     * REQUEST_CODE_CHOOSE replaces the video, and SUBJECT_CODE inserts a selected topic.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1200 && null != data) {
            SubjectList.DataBean.RowsBean rowsBean = (SubjectList.DataBean.RowsBean) data.getSerializableExtra("key");
            video_title.addAtSpan("#", rowsBean.getName(), rowsBean.getId());
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            List<String> selectStrs = Matisse.obtainPathResult(data);
            List<Uri> selects = Matisse.obtainResult(data);
            if (selectStrs != null && selectStrs.size() > 0) {
                String selectedStr = selectStrs.get(0);
                // The picked file is compressed first; only the compressed path becomes path, and
                // isEditVideo makes publisSth upload it instead of reusing the old media.
                new PressorManager(PublishVideoActivity2.this).getPressorVideoPath(selectedStr, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String path) {
                        isEditVideo = true;
                        PublishVideoActivity2.this.path = path;
                        initImage();
                    }
                });
                // The picked file's MediaStore path is also recorded through ProviderUtils, with
                // the name stripped of folder and extension, e.g. "/sdcard/DCIM/clip.mp4" gives
                // "clip".
                Uri selected = selects.get(0);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = resolver.query(selected, filePathColumn, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    String ssa = picturePath.substring(picturePath.lastIndexOf("/") + 1);
                    ssa = ssa.substring(0, ssa.lastIndexOf("."));
                    PersonRes personRes = new PersonRes();
                    personRes.res_name = ssa;
                    personRes.res_type = 0;
                    personRes.filePath = picturePath;
                    ProviderUtils.insert(resolver, personRes);
                    cursor.close();
                }
            }
        }
        // Checked separately from the chain above; the topic goes into the title when isEditTitle
        // is true and into the description otherwise.
        if (requestCode == SUBJECT_CODE && resultCode == RESULT_OK && null != data) {//获取话题
            SubjectListBean.DataBean.ListBean bean = (SubjectListBean.DataBean.ListBean) data.getSerializableExtra("SelectTopic");
            if (bean != null) {
                Logger.i("bean", bean.getTitle());
                if (isEditTitle) {
                    video_title.addAtSpan("#", bean.getTitle(), bean.getId());
                } else {
                    video_content.addAtSpan("#", bean.getTitle(), bean.getId());
                }
            }
        }
    }

    private ContentResolver resolver;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Undoes the EventBus registration from onCreate and the keyboard listener registration from
     * initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PreventKeyboardBlockUtil.getInstance(this).unRegister();

    }

    /**
     * Both reset to zero at the start of each uploadMedia call.
     */
    private int uploadNum = 0;
    private int videoPro = 0;

    /**
     * what 1 sets the dialog to a waiting state at 99% and lets it be canceled. what 0 is a failed
     * upload: it shows a timeout toast when the reason mentions "connection", then dismisses the
     * dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (null != dialog) {
                    dialog.setTitle("请稍等...");
                    dialog.setProgress(99);
                    dialog.setCancelable(true);
                }

            }
            if (msg.what == 0) {
                if (msg.obj.toString().contains("connection")) {
                    ToastUtil.show("连接超时，请检查网络是否可用！");
                }
                if (null != dialog)
                    dialog.dismiss();
            }
        }
    };

    /**
     * 存储日志
     */
    private void saveUserLogs(final String paramPositionId, final String paramBehaviorType) {
        // 创建单线程线程池
        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        // 使用线程池执行线程
        singleThreadPool.execute(new Runnable() {
            // Runs off the main thread. The executor is shut down right after this task is
            // submitted, which still lets the task finish before its thread ends.
            @Override
            public void run() {
                // positionId carries the post title and behaviorType the action text passed in by
                // publisSth.
                HashMap<String, String> params = new HashMap<String, String>();
                //标题
                params.put("positionId", paramPositionId);
                //行为类型
                params.put("behaviorType", paramBehaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);

            }
        });
        // 关闭线程池
        singleThreadPool.shutdown();

    }


}
