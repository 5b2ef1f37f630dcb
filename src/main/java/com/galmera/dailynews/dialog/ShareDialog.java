/*
 * Shows a share sheet anchored to the bottom of the screen for one piece of content and sends each
 * tapped row to a destination. Destinations are social platforms through the Umeng ShareAction
 * API, in-app group chat or forward screens, the clipboard, a gallery screenshot, a favourite
 * request, or an ad screen. A caller first stores the content with one of the setShareData
 * variants or the image-file variant, may adjust rows with showShareCard or showShareLocal, then
 * calls show. The row menu and the ad are built at construction from cached JSON read through
 * CacheManager. Share paths report counts and logs through presenters, and platform shares sit
 * behind a loading dialog that is hidden three seconds later.
 */
package com.galmera.dailynews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardActivity;
import com.galmera.dailynews.group.GroupChatActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.search.AdBean;
import com.galmera.dailynews.search.ShareMenuBaseBean;
import com.galmera.dailynews.search.ShareMenuBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.ShareMenuAdapter;
import com.galmera.dailynews.util.BrightnessUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The dialog is the listener for its own rows and for the menu adapter, and the click handlers
 * read the fields the setShareData variants fill, so content must be stored before the user taps a
 * row.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, ShareMenuAdapter.OnItemClickListener {
    private LinearLayout ll_share_local;
    private LinearLayout ll_share_group;
    private LinearLayout ll_share_card;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_wx_pyq;
    private LinearLayout ll_share_sina;
    private LinearLayout ll_share_qq;
    private LinearLayout ll_share_copy;
    private TextView textview_cancle;
    private RecyclerView recyclerView;
    private LinearLayout ll_share_ad;
    private LinearLayout ll_share_poster;
    private ImageView img_share_ad;
    private LinearLayout ll_share_applet;

    /**
     * Built directly on hisList, so list changes appear once notifyDataSetChanged is called.
     */
    private ShareMenuAdapter adapter;

    /**
     * Content fields keep their last value. A setShareData variant that does not take taskId or
     * fileType leaves the value from any earlier call in place.
     */
    String newid;
    String title;
    String desc;
    String url;
    String type;
    String imageUrl;
    /**
     * Content type code passed on to group-chat sharing; showShareLocal hides the group row when
     * it is 3, 15 or 22, and it defaults to 0.
     */
    int fileType = 0;
    String taskId;
    UMShareListener mShareListener;
    Activity activity;
    protected CommonPresenter commonPresenter;
    protected LadingDialog ladingDialog;
    private HttpProxy httpProxy;
    /**
     * Backing list of menu entries; onItemClick and setNight index it with the adapter position,
     * so it must stay in step with what the adapter shows.
     */
    private ArrayList<ServiceEntity> hisList = new ArrayList<ServiceEntity>();
    /**
     * Used only to post the delayed dismissal of the loading dialog; a no-argument Handler binds
     * to the looper of the thread that constructs this dialog.
     */
    private Handler handler = new Handler() {
    };
    /**
     * Set by the image-file setShareData and checked in onClick to choose doShareImg over doShare;
     * cancleDialog clears it when it hides the loading dialog.
     */
    private boolean isShareFile = false;
    private String imgFilePath;
    /**
     * Ad chosen at random in initData; stays null when no ad is cached, and the ad row click
     * checks for that.
     */
    private AdBean beans;

    /**
     * The presenter and HTTP proxy are created before initUI so they exist for any later click;
     * httpProxy is used by saveCollection and receiveTask.
     */
    public ShareDialog(Activity context) {
        super(context, R.style._dialog_bg);
        activity = context;
        this.commonPresenter = new CommonPresenter(activity);
        httpProxy = new HttpProxy();
        initUI();
        //设置可以取消
        setCanceledOnTouchOutside(true);
    }

    /**
     * setContentView must come first because findViewById in bindViews only finds views of the
     * inflated layout, and initData needs ll_share_ad and img_share_ad already bound.
     */
    private void initUI() {
        setContentView(R.layout.layout_share_dailog);
        bindViews();
        initData();
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
        ll_share_local = findViewById(R.id.ll_share_local);
        ll_share_group = findViewById(R.id.ll_share_group);
        ll_share_card = findViewById(R.id.ll_share_card);
        ll_share_wx = findViewById(R.id.ll_share_wx);
        ll_share_wx_pyq = findViewById(R.id.ll_share_wx_pyq);
        ll_share_sina = findViewById(R.id.ll_share_sina);
        ll_share_qq = findViewById(R.id.ll_share_qq);
        textview_cancle = findViewById(R.id.textview_cancle);
        ll_share_copy = findViewById(R.id.ll_share_copy);
        ll_share_ad = findViewById(R.id.ll_share_ad);
        ll_share_poster = findViewById(R.id.ll_share_poster);
        ll_share_applet = findViewById(R.id.ll_share_applet);
        img_share_ad = findViewById(R.id.img_share_ad);
        ll_share_local.setOnClickListener(this);
        ll_share_group.setOnClickListener(this);
        ll_share_card.setOnClickListener(this);
        ll_share_wx.setOnClickListener(this);
        ll_share_wx_pyq.setOnClickListener(this);
        ll_share_sina.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_copy.setOnClickListener(this);
        ll_share_ad.setOnClickListener(this);
        ll_share_poster.setOnClickListener(this);
        textview_cancle.setOnClickListener(this);
        ll_share_applet.setOnClickListener(this);
        // The adapter is attached before initNearData fills hisList, so the fill followed by
        // notifyDataSetChanged is what the list shows; the item listener is set afterwards.
        adapter = new ShareMenuAdapter(hisList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initNearData();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Rebuilds hisList from the cached "shareMenu" JSON and keeps only entries whose position is
     * 2, mapping each to a ServiceEntity with item type 0. For example, cached entries at
     * positions 1, 2 and 2 give two menu items. A null bean or empty data hides the list instead.
     */
    private void initNearData() {
        hisList.clear();
        Gson gson = new Gson();
        String result = CacheManager.getInstance().readNewByPageFlag("shareMenu");
        ShareMenuBaseBean adBaseBean = gson.fromJson(result, ShareMenuBaseBean.class);
        if (adBaseBean != null && adBaseBean.getData() != null && adBaseBean.getData().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            for (ShareMenuBean serviceBean : adBaseBean.getData()) {
                if (serviceBean.getPosition() == 2) {
                    ServiceEntity entity = new ServiceEntity();
                    entity.setServiceId(serviceBean.getId());
                    entity.setServiceIcon(serviceBean.getIcon());
                    entity.setServiceName(serviceBean.getName());
                    // Concatenation with an empty string turns the numeric type into text, for
                    // example 4 becomes "4".
                    entity.setServiceType(serviceBean.getType() + "");
                    entity.setItemType(0);
                    hisList.add(entity);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the cached "shareAD" JSON; an empty cache hides the ad row. Otherwise it picks one ad
     * at random and loads the first image path of that ad into the row. When the parsed data is
     * null or empty, the row keeps the visibility it has in the layout.
     */
    private void initData() {
        String result = CacheManager.getInstance().readNewByPageFlag("shareAD");
        if (StringUtils.isEmpty(result)) {
            ll_share_ad.setVisibility(View.GONE);
        } else {
            Gson gson = new Gson();
            AdBaseBean adBaseBean = gson.fromJson(result, AdBaseBean.class);
            if (adBaseBean.getData() != null && adBaseBean.getData().size() > 0) {
                List<AdBean> checkAdList = new ArrayList<>();
                checkAdList.addAll(adBaseBean.getData());
                if (checkAdList.size() > 0) {
                    // nextInt(size) yields an index from 0 to size minus 1, so with three ads any
                    // of indexes 0, 1 and 2 can be chosen.
                    beans = checkAdList.get(new Random().nextInt(checkAdList.size()));
                    List<String> adUrls = beans.getTitleFilepath();
                    if (adUrls.size() > 0) {
                        GlideUtil.with(UriUtil.checkUri(adUrls.get(0)), img_share_ad);
                        ll_share_ad.setVisibility(View.VISIBLE);
                    } else {
                        ll_share_ad.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Same storage as the six-argument setShareData, and it also shows the applet row, whose tap
     * saves newid as a favourite. imageUrl is cleared.
     */
    public void setShareGroupData(String newid, String title, String desc, String url, String types, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = null;
        this.type = types;
        this.mShareListener = mShareListener;
        ll_share_applet.setVisibility(View.VISIBLE);
    }

    /**
     * Stores content without an image. Resetting imageUrl to null makes doShare use a bundled icon
     * as the thumbnail; fileType and taskId are left unchanged.
     */
    public void setShareData(String newid, String title, String desc, String url, String types, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = null;
        this.type = types;
        this.mShareListener = mShareListener;
    }

    /**
     * Same as the previous variant but also stores contentType into fileType, which group sharing
     * passes on and showShareLocal checks.
     */
    public void setShareData(String newid, String title, String desc, String url, String types, int contentType, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = null;
        this.type = types;
        this.fileType = contentType;
        this.mShareListener = mShareListener;
    }

    /**
     * Stores the same fields as the seven-argument setShareData with an image. imageUrl may be a
     * comma-separated list, and the share paths use only its first item.
     */
    public void setShareData1(String newid, String title, String desc, String url, String imageUrl, String types, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = types;
        this.mShareListener = mShareListener;
    }

    /**
     * Stores content with an image; fileType and taskId keep whatever an earlier call set.
     */
    public void setShareData(String newid, String title, String desc, String url, String imageUrl, String types, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = types;
        this.mShareListener = mShareListener;
    }

    /**
     * Sets taskId, which no other variant does. With a non-empty taskId, doShare and doShareLocal
     * call receiveTask before sharing.
     */
    public void setShareData(String newid, String title, String desc, String url, String imageUrl, String types, String taskid, int contentType, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = types;
        this.taskId = taskid;
        this.fileType = contentType;
        this.mShareListener = mShareListener;
    }

    /**
     * Stores content with an image and a content type, without touching taskId.
     */
    public void setShareData(String newid, String title, String desc, String url, String imageUrl, String types, int contentType, UMShareListener mShareListener) {
        this.newid = newid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = types;
        this.fileType = contentType;
        this.mShareListener = mShareListener;
    }

    //分享图片
    public void setShareData(UMShareListener mShareListeners, String imgFilePath) {
        // Switches to image mode, where imgFilePath may be an http or https URL or a local file
        // path. Only the two WEIXIN rows and the QQ row are forced visible; the SINA row keeps its
        // current visibility, and every other row is hidden.
        this.mShareListener = mShareListeners;
        this.imgFilePath = imgFilePath;
        isShareFile = true;
        ll_share_local.setVisibility(View.GONE);
        ll_share_group.setVisibility(View.GONE);
        ll_share_card.setVisibility(View.GONE);
        ll_share_wx.setVisibility(View.VISIBLE);
        ll_share_wx_pyq.setVisibility(View.VISIBLE);
        ll_share_qq.setVisibility(View.VISIBLE);
        ll_share_copy.setVisibility(View.GONE);
        ll_share_ad.setVisibility(View.GONE);
        ll_share_poster.setVisibility(View.GONE);
        ll_share_applet.setVisibility(View.GONE);
    }

    /**
     * Window settings are applied only when the dialog is not already showing, so a second show
     * call while visible does nothing.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
            Window window = getWindow();
            // The padding is in pixels on the decor view, which insets the sheet 30 px from the
            // left, right and bottom edges and leaves the top flush.
            window.getDecorView().setPadding(30, 0, 30, 30);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置窗口宽度为充满全屏
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            //窗口显示在底部
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Most rows dismiss the sheet before acting so the next screen or platform UI is not covered.
     * The applet, copy and ad rows leave it open, and the applet row closes it only after a
     * successful save.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_local:
                dismiss();
                doShareLocal();
                break;
            case R.id.ll_share_group:
                dismiss();
                doShareGroup();
                break;
            case R.id.ll_share_card:
                dismiss();
                doShareCard();
                break;
            case R.id.ll_share_wx:
                dismiss();
                // isShareFile decides between sending the image in imgFilePath and sending a web
                // link built from url.
                if (!isShareFile) {
                    doShare(SHARE_MEDIA.WEIXIN);
                } else {
                    doShareImg(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.ll_share_wx_pyq:
                dismiss();
                if (!isShareFile) {
                    doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    doShareImg(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.ll_share_applet:
                // Without login the handler returns, skipping the save and leaving the sheet open.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    return;
                }
                saveCollection(newid);
                break;
            case R.id.ll_share_sina:
                dismiss();
                if (!isShareFile) {
                    doShare(SHARE_MEDIA.SINA);
                } else {
                    doShareImg(SHARE_MEDIA.SINA);
                }
                break;
            case R.id.ll_share_qq:
                dismiss();
                if (!isShareFile) {
                    Log.d("mylog", "doShare");
                    doShare(SHARE_MEDIA.QQ);
                } else {
                    Log.d("mylog", "doShareImg");
                    doShareImg(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.ll_share_copy:
                // url must already be set, since contains is called on it directly. A fresh share
                // code is made for every copy. A url without "?" gets "?isShare=1&centerId=…"
                // appended, and one that already has a query gets "&isShare=1&centerId=…" instead;
                // the clipboard receives the whole string.
                String shareCode = App.getUUID();
                String copyUrl;
                if (url.contains("?")) {
                    copyUrl = url + "&isShare=1&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson() + "&shareCode=" + shareCode;
                } else {
                    copyUrl = url + "?isShare=1&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson() + "&shareCode=" + shareCode;
                }
                // Uses the text ClipboardManager from android.content, whose setText replaces the
                // current clip.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                //将内容放到粘贴板
                cmb.setText(copyUrl);
                ToastUtil.show("已复制到剪切板");
                break;
            case R.id.ll_share_ad:
                // beans is null when initData found no ad, and then the tap does nothing.
                if (beans != null) {
                    UiNavigateUtil.startAdActivity(activity, beans);
                }
                break;
            case R.id.ll_share_poster:
                // Enables the drawing cache of the activity's decor view and saves that bitmap to
                // the gallery, so the capture shows the activity window rather than this dialog's
                // window. Any exception is only printed, and in that case the sheet stays open and
                // no toast is shown.
                try {
                    if (activity != null) {
                        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
                        Bitmap bmp = activity.getWindow().getDecorView().getDrawingCache();
                        DonwloadSaveImg.saveImageToGallery(activity, bmp);
                        dismiss();
                        ToastUtil.show("已保存到相册");
                    } else {
                        ((Activity) App.getInstance().getApplicationContext()).getWindow().getDecorView().setDrawingCacheEnabled(true);
                        Bitmap bmp = ((Activity) App.getInstance().getApplicationContext()).getWindow().getDecorView().getDrawingCache();
                        DonwloadSaveImg.saveImageToGallery(App.getInstance().getApplicationContext(), bmp);
                        dismiss();
                        ToastUtil.show("已保存到相册");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textview_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Sends "SERVICE" as the category when type is exactly "5", and "SMALL_PROGRAM" otherwise, so
     * "5,7" maps to "SMALL_PROGRAM". A status of "200" shows a toast and closes the sheet, and any
     * other status shows the server message. An empty response, a parse error or a failure shows
     * nothing.
     */
    private void saveCollection(String newid) {
        httpProxy.saveCollection(newid, TextUtils.equals(type, "5") ? "SERVICE" : "SMALL_PROGRAM", new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            ToastUtil.show("收藏成功");
                            dismiss();
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String failureString) {
            }
        });
    }

    /**
     * Among the three in-app rows, only the group row is left visible; card and local rows are
     * hidden.
     */
    public void showShareCard() {
        ll_share_card.setVisibility(View.GONE);
        ll_share_group.setVisibility(View.VISIBLE);
        ll_share_local.setVisibility(View.GONE);
    }

    /**
     * The local row is always shown. The group row is hidden for fileType 3, 15 or 22. Otherwise
     * it is shown when the cached "localityCenterId" is empty or equal to "23" and hidden for any
     * other value. For example, fileType 0 with a cache of "23" shows both rows, and a cache of
     * "10" shows only the local row.
     */
    public void showShareLocal() {
        if (fileType == 3 || fileType == 15 || fileType == 22) {
            ll_share_group.setVisibility(View.GONE);
        } else {
            ll_share_group.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
                ll_share_group.setVisibility(View.VISIBLE);
            } else if (CacheManager.getInstance().readNewByPageFlag("localityCenterId").equals("23") && CacheManager.getInstance().readNewByPageFlag("localityCenterId").equals("23")) {
                ll_share_group.setVisibility(View.VISIBLE);
            } else {
                ll_share_group.setVisibility(View.GONE);
            }
        }
        ll_share_local.setVisibility(View.VISIBLE);
    }

    /**
     * Without login it only shows a toast. The share type is the first comma-separated part of
     * type, so "4,9" gives "4". A type made only of commas, such as ",,", splits into an empty
     * array, and the whole string is used instead. An empty title is replaced by fixed fallback
     * text and stored back into the field, so later shares from this dialog use that text too.
     */
    public void doShareCard() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            String share_type = "";
            if (!StringUtils.isEmpty(type)) {
                if (type.split(",").length > 0) {
                    share_type = type.split(",")[0];
                } else {
                    share_type = type;
                }
            }
            if (StringUtils.isEmpty(title)) {
                title = "聚聚";
            }
            GroupChatActivity.getShareInstance(activity, newid, title, desc, share_type, fileType);
            // The count uses an empty link and a new UUID as share code, and the user log records
            // newid as the position.
            commonPresenter.shareCount(newid, "聚聚", type, "", App.getUUID());
            saveUserLogs(newid, "share");
        }
    }

    /**
     * Follows the doShareCard flow but passes the first image of imageUrl where doShareCard passes
     * the share type. For example, "a.jpg,b.jpg" passes "a.jpg". The title fallback is stored back
     * in the field here as well.
     */
    public void doShareGroup() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            String share_image = "";
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.split(",").length > 0) {
                    share_image = imageUrl.split(",")[0];
                } else {
                    share_image = imageUrl;
                }
            }
            if (StringUtils.isEmpty(title)) {
                title = "聚聚";
            }
            GroupChatActivity.getShareInstance(activity, newid, title, desc, share_image, fileType);
            commonPresenter.shareCount(newid, "聚聚", type, "", App.getUUID());
            saveUserLogs(newid, "share");
        }
    }

    /**
     * Without login it opens the login flow through toastLoginActivity rather than only showing a
     * toast. With a taskId it claims the task first, then opens ForwardActivity and logs the
     * share.
     */
    public void doShareLocal() {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(activity);
        } else {
            if (!StringUtils.isEmpty(taskId)) {
                receiveTask();
            }
            // Only a list containing a comma is trimmed, and the result is written back to
            // imageUrl. For example, "a,b" becomes "a" for every later share from this dialog.
            if (!StringUtils.isEmpty(imageUrl) && imageUrl.contains(",")) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            ForwardActivity.getInstance(activity, newid, imageUrl, title);
            saveUserLogs(newid, "share");
        }
    }

    /**
     * Shows the loading dialog, then builds the final link, thumbnail and description, sends them
     * with the caller's listener, and reports the share. An empty desc is replaced by the title
     * and stored back.
     */
    public void doShare(SHARE_MEDIA share_media) {
        initPopDialog("分享中...");
        String shareContent;
        String shareName;
        if (StringUtil.isEmpty(desc)) {
            desc = title;
        }
        shareContent = desc;
        String newUrl;
        // When the cached "systemId_5" value is non-empty and url contains the fixed prefix, the
        // link is rebuilt as that cached value plus HttpUrl.getShareUrl(), followed by the URL's
        // segments from index 5 on. For example, splitting on "/" into scheme, empty, host, a, b,
        // 7 and x gives seven parts; parts 5 and 6 are appended, producing base, share path, then
        // "/7/x". Any other url is used unchanged.
        if (StringUtil.isEmpty(CacheManager.getInstance().readNewByPageFlag("systemId_5"))) {
            newUrl = url;
        } else {
            if (url.contains(
                    "https://news.example/html/hotnews")) {
                newUrl = CacheManager.getInstance().readNewByPageFlag("systemId_5") + HttpUrl.getShareUrl();
                String[] urls = url.split("/");
                if (urls.length > 5) {
                    for (int i = 5; i < urls.length; i++) {
                        newUrl = newUrl + "/" + urls[i];
                    }
                }
            } else {
                newUrl = url;
            }
        }
        // An empty link only shows a toast; nothing is shared, counted or logged.
        if (StringUtils.isEmpty(newUrl)) {
            ToastUtil.show("暂不能分享");
        } else {
            //生成分享code
            String shareCode = App.getUUID();
            // The same share code goes into both the link and the shareCount call, so the two
            // records carry one value. "?" or "&" is chosen as in the copy row.
            if (newUrl.contains("?")) {
                newUrl = newUrl + "&isShare=1" + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson() + "&shareCode=" + shareCode;
            } else {
                newUrl = newUrl + "?isShare=1" + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson() + "&shareCode=" + shareCode;
            }
            Log.e("shareurl", newUrl);
            final UMWeb web = new UMWeb(newUrl);
            web.setTitle(title);
            // Without imageUrl, the thumbnail is the bundled icon_chain when type is "-1" and the
            // launcher icon otherwise. With a comma-separated list, only the first image is used.
            if (TextUtils.isEmpty(imageUrl)) {
                if ("-1".equals(type)) {
                    web.setThumb(new UMImage(activity, R.mipmap.icon_chain));
                } else {
                    web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
                }
            } else {
                if (imageUrl.contains(",")) {
                    String[] images = imageUrl.split(",");
                    web.setThumb(new UMImage(activity, images[0]));
                } else {
                    web.setThumb(new UMImage(activity, imageUrl));
                }
            }
            // shareText codes go to StatisticsMainInit.shareLog: WEIXIN_CIRCLE is 0, SINA is 1, QQ
            // is 2, and anything else, including WEIXIN, is 0. shareName is the label passed to
            // shareCount.
            int shareText;
            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareName = "朋友圈";
                shareText = 0;
            } else if (share_media == SHARE_MEDIA.SINA) {
                shareText = 1;
                shareName = "微博";
            } else if (share_media == SHARE_MEDIA.QQ) {
                shareText = 2;
                shareName = "QQ";
            } else {
                shareText = 0;
                shareName = "微信";
            }
            // With a taskId, receiveTask is called before the share starts. In both branches the
            // description is desc with HTML and all whitespace removed by delHTMLTag.
            if (!StringUtils.isEmpty(taskId)) {
                receiveTask();
                web.setDescription(delHTMLTag(shareContent));
                new ShareAction(activity)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(mShareListener)
                        .share();
                ReportActionUtils.shareLog(activity.getClass().getSimpleName(), newUrl, title, share_media.getName(), shareContent);
            } else {
                web.setDescription(delHTMLTag(shareContent));
                new ShareAction(activity)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(mShareListener)
                        .share();
                ReportActionUtils.shareLog(activity.getClass().getSimpleName(), newUrl, title, share_media.getName(), shareContent);
            }
            // The log call below records the final link, after rewriting and query parameters,
            // rather than newid.
            String finalNewUrl = newUrl;
            commonPresenter.shareCount(newid, shareName, type, newUrl, shareCode);
            //3秒后隐藏加载窗
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancleDialog();
                                    }
                                }
                    , 3000);
            saveUserLogs(finalNewUrl, "share");
            // Statistics get the user's mobile number, the content id, the title and the numeric
            // platform code set above.
            StatisticsMainInit.shareLog(LoginKeyUtil.getUserMobile(), newid, title, shareText);
        }
    }

    public void doShareImg(SHARE_MEDIA share_media) {
        initPopDialog("分享中...");
        if (imgFilePath.contains("http://") || imgFilePath.contains("https://")) {
            UMImage thumb = new UMImage(activity, imgFilePath);
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .withMedia(thumb)
                    .setCallback(mShareListener)
                    .share();
        } else {
            File file = new File(imgFilePath);
            if (file.exists()) {
                Uri uri;
                // On Android N and later a content URI from FileProvider with the App.fileProvider
                // authority is used; earlier versions use a file URI. Both are read through the
                // content resolver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(), App.fileProvider, file);
                } else {
                    //将file转换成uri
                    uri = Uri.fromFile(file);
                }
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                    UMImage thumb = new UMImage(activity, bitmap);
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .withMedia(thumb)
                            .setCallback(mShareListener)
                            .share();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //3秒后隐藏加载窗
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cancleDialog();
                                }
                            }
                , 3000);
        saveUserLogs(imgFilePath, "share");
    }

    /**
     * Each call creates its own single-thread executor, runs one task on it and calls shutdown.
     * shutdown still lets the submitted task finish, after which the thread ends, so the presenter
     * call runs off the calling thread and no executor is kept.
     */
    private void saveUserLogs(String positionId, String behaviorType) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> param = new HashMap<>();
                param.put("positionId", positionId);
                param.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(param);
            }
        });
        executor.shutdown();
    }

    /**
     * Sends serviceName "receiveTask" with the current taskId and empty remarks. On status "200"
     * it caches taskId under the key taskId plus "23", so "88" is stored under "8823". Another
     * status shows the server message, and empty responses, parse errors and failures are silent.
     */
    private void receiveTask() {
        HashMap<String, String> param = new HashMap<>();
        param.put("serviceName", "receiveTask");
        param.put("taskId", taskId);
        param.put("remarks", "");
        ResponsStringData httpCallback = new ResponsStringData() {//回调函数
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            CacheManager.getInstance().saveNewByPageFlag(taskId + "23", taskId);
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String failureString) {
            }
        };
        httpProxy.receiveTask(param, httpCallback);
    }


    /**
     * 显示加载的对话框
     */
    protected void initPopDialog(String loadText) {
        // Each call replaces ladingDialog with a new one that outside touches cannot cancel.
        // Errors while creating or showing it are swallowed, so sharing continues without the
        // loading dialog.
        try {
            ladingDialog = new LadingDialog(activity, R.style.progress_dialog, loadText);
            ladingDialog.setCanceledOnTouchOutside(false);
            ladingDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏加载的对话框
     */
    protected void cancleDialog() {
        // Acts only while the loading dialog is showing. isShareFile is reset only then, so after
        // an image share the next WEIXIN, SINA or QQ tap on this sheet takes the web-link path
        // unless image mode is set again.
        if (ladingDialog != null && ladingDialog.isShowing()) {
            isShareFile = false;
            ladingDialog.dismiss();
        }
    }

    /**
     * Dispatches on the display name of the entry at the tapped position; only the two names
     * listed are handled, and any other name does nothing.
     */
    @Override
    public void onItemClick(int position) {
        ServiceEntity entity = hisList.get(position);
        switch (entity.getServiceName()) {
            case "夜间模式":
                setNight(position);
                break;
            case "字体设置":
                showShowFontDlg();
                break;
        }
    }

    /**
     * 设置屏幕亮度，并更改按钮文字
     * @param position
     */
    private void setNight(int position) {
        // On Android M and later, changing system brightness needs the user's write-settings
        // grant. Without it, the system write-settings screen for this package opens as a new task
        // and the method returns with nothing changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
            //6.0以上需要单独处理
            if (!Settings.System.canWrite(activity)) {
                ToastUtil.show("请先打开系统设置...");
                //获取打开写入设置界面的 Intent
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            // A brightness of 30 or less is treated as night and raised to 80, and the label goes
            // back to the night-mode text; anything higher drops to 10 with the day-mode label.
            // For example, 120 becomes 10, and the next tap reads 10 and sets 80.
            if (BrightnessUtils.getScreenBrightness(activity) <= 30) {
                BrightnessUtils.setScreenBrightness(activity, 80);
                hisList.get(position).setServiceName("夜间模式");
            } else {
                BrightnessUtils.setScreenBrightness(activity, 10);
                hisList.get(position).setServiceName("日间模式");
            }
            adapter.notifyDataSetChanged();
            dismiss();
        } else {
            if (BrightnessUtils.getScreenBrightness(activity) <= 30) {
                BrightnessUtils.setScreenBrightness(activity, 80);
                hisList.get(position).setServiceName("夜间模式");
            } else {
                BrightnessUtils.setScreenBrightness(activity, 10);
                hisList.get(position).setServiceName("日间模式");
            }
            adapter.notifyDataSetChanged();
            dismiss();
        }
    }

    /**
     * The array order fixes the indexes used in showShowFontDlg: 0 is large, 1 is middle and 2 is
     * small.
     */
    private String[] fonts = new String[]{"大", "中", "小"};
    /**
     * Rebuilt on every showShowFontDlg call; the field holds the most recent one.
     */
    private MaterialDialog fontDialog;

    //显示字体设置
    private void showShowFontDlg() {
        // autoDismiss is off, so each button callback must dismiss the dialog itself, and both do.
        // Choosing an item stores its label through saveFontSize2Sp.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("选择字体大小");
        builder.titleGravity(GravityEnum.CENTER);
        builder.titleColor(Color.parseColor("#000000"));
        builder.items(fonts);
        builder.autoDismiss(false);
        builder.widgetColor(Color.RED);
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // The label from the fonts array is stored as is.
                if (!TextUtils.isEmpty(text)) {
                    saveFontSize2Sp((String) text);
                }
                return false;
            }
        });
        fontDialog = builder.build();
        // A stored small label preselects index 2 and a large label index 0; any other value,
        // including none, preselects the middle size.
        String fontName = PreferenceHelper.getFontSizeName();
        if ("小".equals(fontName)) {
            fontDialog.setSelectedIndex(2);
        } else if ("大".equals(fontName)) {
            fontDialog.setSelectedIndex(0);
        } else {
            fontDialog.setSelectedIndex(1);
        }
        fontDialog.show();
    }

    /**
     * Saves the label text itself, one of the three in fonts, which showShowFontDlg reads back
     * through getFontSizeName.
     */
    private void saveFontSize2Sp(String fontName) {
        //保存字号
        PreferenceHelper.setFontSize(fontName);
    }

    /**
     * Matches any tag from "<" to the next ">", attributes included.
     */
    private static final String REGEX_HTML = "<[^>]+>";
    // 定义script的正则表达式
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    // 定义style的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    /**
     * The first alternative \s* matches any run of whitespace, and also the empty string, so
     * replacing matches with "" removes every whitespace character, not only line breaks. For
     * example, "a b\n c" becomes "abc".
     */
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * Function:基于正则表达式去除HTML格式的字符串中的HTML标签、script代码、style内容以及空格信息
     *
     * @param htmlStr
     * @Return: String
     */
    public static String delHTMLTag(String htmlStr) {
        // Whole script and style blocks are removed first, because the plain tag pattern would
        // drop only their tags and leave their bodies as text. For example, "<p>Hi
        // <b>you</b></p><style>p{}</style>" loses the style block, then the tags, giving "Hi you",
        // then the whitespace, giving "Hiyou". A null input makes the matcher throw, which is
        // caught, so null is returned. The patterns are compiled again on every call.
        Pattern p_script;
        Matcher m_script;
        String result = htmlStr;
        try {
            p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(result);
            result = m_script.replaceAll("");// 过滤script标签
            Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
            Matcher m_style = p_style.matcher(result);
            result = m_style.replaceAll("");// 过滤style标签
            Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(result);
            result = m_html.replaceAll("");// 过滤html标签
            Pattern p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
            Matcher m_space = p_space.matcher(result);
            result = m_space.replaceAll("");// 过滤空格回车标签
            result = result.trim();// 返回文本字符串
        } catch (Exception e) {
            // After an exception, the text from the last step that finished is returned.
            return result;
        }
        return result;
    }
}
