/*
 * Lets the user compose and submit an image-and-text post: a title, a rich-text body, one or three
 * cover images, optional labels, attachments, and circle or task context. Start-up fills the
 * cover-style spinner, binds the views, then restores content from a passed Rows (edit mode) or a
 * saved DraftBean. Stored HTML is parsed on a worker thread and the resulting blocks are posted to
 * the main-thread handler. Image picks are processed off the UI and funnelled through that same
 * handler, which owns the cover list tuwens and the pending body-image map. Publishing turns the
 * editor into HTML with getEditData, uploads local images through UploadUtil, then sends
 * everything with commitInfo or the task save call; leaving can store the state as a draft through
 * DaoUtils.
 */
package com.galmera.dailynews.publish;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PhotoSelectUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.CountingRequestBody;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.sendtion.xrichtext.RichTextEditor;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.group.entity.FileInfoBean;
import com.galmera.dailynews.group.groupfile.UploadFilesActivity;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.publish.adapter.NewTuwenAdapter;
import com.galmera.dailynews.publish.bean.ChainTagBean;
import com.galmera.dailynews.publish.bean.DraftBean;
import com.galmera.dailynews.publish.bean.OneKeyReleasePlatfromBean;
import com.galmera.dailynews.publish.bean.PublishLabelBean;
import com.galmera.dailynews.publish.event.SaveDraftEvent;
import com.galmera.dailynews.question.SubjectSelectActivity;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.task.SaveTaskContentUtils;
import com.galmera.dailynews.topic.activity.SelectTopicActivity;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.BusinessBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.SpinnerAdapter;
import com.galmera.dailynews.util.DebugUtils;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.util.dao.DaoUtils;
import com.galmera.dailynews.view.KeyRichTextEditor;
import com.galmera.dailynews.view.MsgEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HighlightColors;
import top.zibin.luban.Luban;

/**
 * Implements the label fragment's callback, so the tags picked in PublishLabelFragment arrive in
 * addContentTags.
 */
public class PublishTuwenActivity extends BasicActivity implements PublishLabelFragment.OnAddContentTagsListener {
    /**
     * Request code for the cover picker; onActivityResult turns each picked image into a what = 5
     * message for the handler.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;
    /**
     * Request code for the attachment picker; its JSON result is parsed into fileInfoBeanList in
     * onActivityResult.
     */
    public static final int SEND_FILE_CODE = 666;
    /**
     * Topic overlay that showAViewOverKeyBoard inflates lazily; it stays null until the keyboard
     * first opens while the app-wide isSubject flag is set.
     */
    private View view;

    /**
     * Called on the main thread for each posted SaveDraftEvent, because onCreate registers this
     * activity with EventBus. It writes a draft only while the app-wide isDraft flag is set, the
     * same flag backDialog checks before offering to save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveDraftEvent saveDraftEvent) {
        // With isDraft off, the event is ignored and nothing is stored.
        if (App.getInstance().isDraft) {
            saveDataToDraft();
        }
    }

    private LinearLayout llEnclosure;
    private LinearLayout llPublicity;
    private LinearLayout llTitle;
    private LinearLayout llOnekeyRelease;
    private TextView tvReleasePlatform;
    private CheckBox ckBoxKeyRelease;
    /**
     * Opens PublishLabelFragment; the chosen labels come back through addContentTags and fill
     * tagFlowLayout.
     */
    private TextView publishLabel;
    private TagFlowLayout tagFlowLayout;
    private Button btnEnclosure;
    private RecyclerView recyclerEnclosure;
    private EditText edit_text_publicity;
    private KeyRichTextEditor edit_text_content;
    private RecyclerView recycler_view;
    private CheckBox check_box;
    private ImageView img_jia;
    private LinearLayout circleLayout;
    private CheckBox check_box_circle;
    /**
     * Request code for images inserted into the body; these results go through what = 6 messages
     * and one batch upload.
     */
    private static final int REQUEST_CODE_CHOOSE_CONTENT = 555;
    private NewTuwenAdapter adapter;
    /**
     * Lists fileInfoBeanList; its delete callback removes the tapped attachment by position.
     */
    private PublishEnclosureAdapter enclosureAdapter;
    private TextView publish;
    private MsgEditText edit_text_title;
    private TextView tv_head;
    private ImageView mSubject;
    private PhotoSelectUtil util;
    private RelativeLayout rl_reward;
    private LinearLayout reward_layout;
    /**
     * Label picked in publicity mode from ChainTagListFragment; publisSth sends its id as labelId
     * only when this is non-null.
     */
    private ChainTagBean chainTagBean;
    private RelativeLayout rl_root;
    private TextView mSubjectTv;

    /**
     * Cover limit, either 1 or 3. The spinner listener sets it from the selected entry's num,
     * initEditDate sets 3 for fileType 25, and the handler and cover picker use it to cap tuwens.
     */
    private int MAX_PICTURE_COUNT = 1;
    /**
     * Non-empty taskId routes the publish button to publisTask instead of the column dialog.
     */
    private String taskId;
    /**
     * Non-empty circleId shows the circle options, hides one-key release and adds circleId and
     * ifPublishHome to publish params.
     */
    private String circleId = "";
    /**
     * Non-empty headName switches to publicity mode: the publicity field replaces the title and
     * attachments become available.
     */
    private String headName;
    private Rows rows;
    /**
     * Set once getUserByComuln has sent a logged-out user to login; it stops repeat redirects and
     * makes onResume reload columns.
     */
    private boolean flag = false;
    /**
     * True only when a Rows extra is present (set in initEditDate); it selects publisSthEdit and
     * the edit endpoint, and makes a successful commit skip draft deletion.
     */
    private boolean isEdit = false;
    /**
     * The add-image placeholder (item type 4) created in initView; the cover handlers add and
     * remove this instance through contains and remove.
     */
    private TuwenEntity tuwenEntity;
    /**
     * Used only to crop an existing cover; permission and activity results are forwarded to it so
     * its callback fires.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Reward flag kept as the string "0" or "1"; sent as ifReward and stored in drafts.
     */
    private String checkBox = "0";
    /**
     * Text passed to PressorManager and to the upload dialog while picked images are processed.
     */
    private String tipstitle = "";

    private SpinnerAdapter sAdapter;
    private Spinner spinner;
    /**
     * Cover grid items, the same list instance the adapter shows, so changes need only
     * notifyDataSetChanged. It holds preview items (type 3) and the placeholder.
     */
    private ArrayList<TuwenEntity> tuwens;
    /**
     * Spinner entries; code maps a selected position to an entry and reads its num to decide cover
     * count and fileType.
     */
    private ArrayList<BusinessBean> list;

    private String subjectName;
    /**
     * Focus flags kept by the title and body focus listeners; the topic result goes into the title
     * only while isEditTitle is true.
     */
    private boolean isEditTitle;
    private boolean isEditContent;

    /**
     * Created during field initialisation on the main thread, so messages are handled on the main
     * looper; worker threads and processing callbacks touch the UI only through it. Codes: 0
     * request failure, 1 upload nearly complete, 2 restore covers of an edited post, 3 rebuild the
     * body, 5 add one cover, 6 collect one processed body image, 7 upload error.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Holds the progress dialog just short of complete and lets the user cancel it.
            if (msg.what == 1) {
                if (null != dialog) {
                    dialog.setTitle("请稍等...");
                    dialog.setProgress(99);
                    dialog.setCancelable(true);
                }
            }

            // Sent by the progress listener's onFail in commitInfo. The timeout toast appears only
            // when the failure text contains "connection"; the dialog is dismissed in every case.
            if (msg.what == 0) {
                if (msg.obj.toString().contains("connection")) {
                    ToastUtil.show("连接超时，请检查网络是否可用！");
                }
                if (null != dialog) {
                    dialog.dismiss();
                }
            } else if (msg.what == 2) {
                Log.d("mylog", "publishtuwen msg what 2");
                // For a new post rows is null and the list keeps just the placeholder.
                if (rows != null) {
                    if (MAX_PICTURE_COUNT == 1) {
                        // Single-cover mode keeps only the first comma-separated path, or the
                        // placeholder when there is no stored path.
                        tuwens.clear();
                        if (!StringUtils.isEmpty(rows.getTitleFilePath())) {
                            String[] str = rows.getTitleFilePath().split(",");
                            if (str.length > 0) {
                                TuwenEntity tuwen = new TuwenEntity(str[0], 1, 3);
                                tuwens.add(tuwen);
                            }
                        } else {
                            tuwens.add(tuwenEntity);
                        }
                    } else if (MAX_PICTURE_COUNT == 3) {
                        // Three-cover mode turns every stored path into a preview item, in stored
                        // order.
                        String[] strlist = rows.getTitleFilePath().split(",");
                        int size = strlist.length;
                        tuwens.clear();
                        for (int i = 0; i < size; i++) {
                            TuwenEntity tuwen = new TuwenEntity(strlist[i], 1, 3);
                            tuwens.add(tuwen);
                        }
                        // Fewer than three covers leaves room, so a placeholder is appended; it is
                        // a new TuwenEntity rather than the tuwenEntity field.
                        if (size < 3) {
                            TuwenEntity tuwen = new TuwenEntity("", 1, 4);
                            tuwens.add(tuwen);
                        }
                    }
                    adapter.setEditview(false);
                    adapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                Log.d("mylog", "publishtuwen msg what 3");
                // A bad list or editor error is logged and the remaining blocks are skipped,
                // leaving the screen usable.
                try {
                    List<String> RtSource = (List<String>) msg.obj;
                    if (null != RtSource && RtSource.size() > 0) {
                        for (int i = 0; i < RtSource.size(); i++) {
                            // Only entries beginning with "http" are treated as image URLs; every
                            // other entry becomes a text block.
                            if (RtSource.get(i).startsWith("http")) {
                                // Images and text both go in at index i, one child per entry, so
                                // document order is kept. Keep this pairing if the insert methods
                                // change.
                                edit_text_content.addImageViewAtIndex(i, RtSource.get(i));
                            } else {
                                edit_text_content.addEditTextAtIndex(i, RtSource.get(i));
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("Exception", e.getMessage());
                }
            } else if (msg.what == 5) {
                Log.d("mylog", "publishtuwen msg what 5");
                String msgString = msg.obj + "";
                String filePath = msgString.split(",")[0];
                Uri uri = Uri.parse(msgString.split(",")[1]);
                TuwenEntity tuwen = new TuwenEntity(filePath, 1, 3);
                tuwen.setUri(uri);
                Log.d("mylog", "publishtuwen 281" + filePath);
                tuwens.add(0, tuwen);
                if (tuwens.size() > MAX_PICTURE_COUNT) {
                    tuwens.remove(tuwenEntity);
                }
                adapter.notifyDataSetChanged();
                Log.d("mylog", "publishtuwen 288 notifyDataSetChanged");
                cancleDialog();
            } else if (msg.what == 6) {
                imgNum--;
                String path = msg.obj + "";
                File f = new File(path);
                if (f.exists()) {
                    filesParams.put("file" + msg.arg1, f);
                }
                Logger.d("ImagePath", msg.arg1 + "  " + imgNum);
                // The upload result is a comma-separated path string; each non-empty piece is
                // inserted as an image sized to the editor's measured width.
                if (imgNum == 0) {
                    new UploadUtil(PublishTuwenActivity.this).getPicPath(filesParams,
                            new UploadUtil.PathCallBack() {
                                @Override
                                public void success(String pathString) {
                                    Logger.d("ImagePath", pathString);
                                    cancleDialog();
                                    String[] urls = pathString.split(",");
                                    for (String url : urls) {
                                        // Skips empty pieces, such as the one a trailing comma
                                        // would leave.
                                        if (!StringUtils.isEmpty(url))
                                            edit_text_content.insertImage(url, edit_text_content.getMeasuredWidth());
                                    }
                                }

                                @Override
                                public void failure(String errormsg) {
                                    ToastUtil.show(errormsg);
                                    cancleDialog();
                                }
                            });
                }
            } else if (msg.what == 7) {
                ToastUtil.show(msg.obj + "");
                cancleDialog();
            }
        }
    };

    /**
     * Reads the field once so the null check and the send use the same reference. onDestroy sets
     * handler to null, after which posts from worker threads or late callbacks are dropped instead
     * of throwing.
     */
    private void sendToHandler(Message msg) {
        Handler h = handler;
        if (h != null) {
            h.sendMessage(msg);
        }
    }

    /**
     * Concatenated user ids of mentioned users, appended by getEditData for every text block it
     * reads; publish sends it as tIds when non-empty.
     */
    private String userId = "";

    /**
     * Attachments, newest first; shared with enclosureAdapter and turned into annexJsons by
     * publisSth.
     */
    private List<FileInfoBean> fileInfoBeanList;

    /**
     * Column names for the AlertDialog, rebuilt from tmp on each ShowChoise call.
     */
    String[] cities = null;
    /**
     * Id of the column chosen in ShowChoise; saved in drafts as columnId.
     */
    private String tabId;
    /**
     * Columns loaded by getUserByComuln; it stays empty until a successful non-empty response, and
     * ShowChoise reads it.
     */
    ArrayList<Colum> tmp = new ArrayList<Colum>();

    /**
     * Last fileType string computed by a publish or draft save; each of those methods overwrites
     * it.
     */
    private String fileType;
    /**
     * Comma-joined label ids from addContentTags; set back to "" when the user clears the labels.
     */
    private String tags;

    /**
     * Raw JSON array string from findIntegralUrl, kept only when it parsed into a non-empty list.
     * When present, a publicity publish first shows the label picker.
     */
    private String chainTagData;
    /**
     * "1" when the circle home checkbox is ticked, otherwise "0"; sent only for circle posts.
     */
    private String ifPublishHome = "0";
    DaoUtils daoUtils;
    DraftBean draftBean;
    /**
     * Draft row id from the "seri" extra, 0 when absent; non-zero makes saveDataToDraft update
     * that row instead of inserting.
     */
    long seri;
    /**
     * String "true" or "false", set by the release checkbox and by the platform request;
     * publisSthEdit and publisSth send it only when "true" and there is no circle.
     */
    private String syncAppSystems = "false";
    LinearLayout llStyle;

    /**
     * Extras are read, list is created and daoUtils built before getdata, because initDate fills
     * list, initView binds the spinner to it and the draft lookup needs daoUtils. The EventBus
     * registration here is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_publish_tuwen);
        setSwipeBackEnable(false);
        EventBus.getDefault().register(this);
        util = new PhotoSelectUtil(this);
        taskId = getIntent().getStringExtra("taskId");
        circleId = getIntent().getStringExtra("circleId");
        rows = (Rows) getIntent().getSerializableExtra("rows");
        headName = getIntent().getStringExtra("headName");
        subjectName = getIntent().getStringExtra("subjectName");
        list = new ArrayList<>();
        tipstitle = getResources().getString(R.string.tips_title);
        daoUtils = new DaoUtils(this);

        getdata();
    }

    /**
     * Start-up sequence, where order matters. initDate fills list before initView binds the
     * spinner. initView creates the editor, adapter and tuwens before initEditDate and the draft
     * restore use them. The platform request runs first so a logged-out user is sent to login and
     * the activity finished.
     */
    private void getdata() {
        getPublishOneKeyReleasePlatfrom();
        initDate();
        initView();
        // Columns are needed only for the plain publish path through ShowChoise, so task and
        // publicity modes skip the request.
        if (StringUtils.isEmpty(taskId) && StringUtils.isEmpty(headName)) {
            getUserByComuln();
        }

        // The on-screen back view uses the same exit path as the system back button.
        this.findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog();
            }
        });

        // Sets edit mode and may switch to three covers. The what = 2 message sent below is
        // handled after getdata returns, so it sees the limit chosen here.
        initEditDate();

        // A topic passed in the intent is inserted as a # span. Posting to the editor defers this
        // until the editor has been laid out.
        if (!StringUtils.isEmpty(subjectName)) {
            edit_text_content.post(new Runnable() {
                @Override
                public void run() {
                    edit_text_content.lastFocusEdit.setFocusable(true);
                    edit_text_content.lastFocusEdit.addAtSpan("#", subjectName, "");
                }
            });
        }

        // 获取草稿箱记录id，如果不为空则赋值
        seri = getIntent().getLongExtra("seri", 0);
        // With no "seri" extra the lookup uses id 0.
        draftBean = daoUtils.queryDraftBeanById(seri);
        if (draftBean != null) {
            edit_text_title.setText(draftBean.getTitle());
            // Reverses saveDataToDraft's mapping for the default spinner order: fileType "1" →
            // position 0, "4" → 1, "2" → 2. Any other value leaves the spinner unchanged.
            if (draftBean.getFileType().equals("1")) {
                spinner.setSelection(0, true);
            } else if (draftBean.getFileType().equals("4")) {
                spinner.setSelection(1, true);
            } else if (draftBean.getFileType().equals("2")) {
                spinner.setSelection(2, true);
            }
            // Replays each saved cover except the saved placeholder as a what = 5 message, so
            // restored covers go through the same path as fresh picks. Each is inserted at the
            // front, so saved covers [A, B] come back as [B, A].
            if (draftBean.getTuwenEntityList() != null) {
                for (int i = 0; i < draftBean.getTuwenEntityList().size(); i++) {
                    if (draftBean.getTuwenEntityList().get(i).getItemType() == 4) {//添加图片按钮
                        continue;
                    }
                    Message msg = Message.obtain();
                    msg.what = 5;
                    msg.obj = draftBean.getTuwenEntityList().get(i).getFilePath() + "," + draftBean.getTuwenEntityList().get(i).getUri();
                    handler.sendMessage(msg);
                }
            }
            // Rebuilds the body from the draft's stored HTML on a worker thread.
            editDraft(draftBean.getContent());
        } else {
            // No draft: reset the covers to just the placeholder, then what = 2 fills them from
            // rows when a post is being edited.
            tuwens.clear();
            tuwens.add(tuwenEntity);
            adapter.notifyDataSetChanged();
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    private void editDraft(String rtDetail) {
        final String content = "<html><body><div class='content'>" + rtDetail.replaceAll("<br/>", "&&&").replaceAll("<br>", "&&&") + "</div></body></html>";
        Logger.d("content", content);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> resList = new ArrayList<>();
                    Document doc = Jsoup.parse(content);
                    // getElementsByTag includes the wrapping div itself as well as any nested
                    // divs.
                    Elements divs = doc.getElementsByTag("div");
                    // z only numbers the log tags; it plays no part in the result.
                    int z = 0;
                    for (int i = 0; i < divs.size(); i++) {
                        Element div = divs.get(i);
                        Elements ps = div.getElementsByTag("p");
                        Elements imgs = div.getElementsByTag("img");
                        // Paragraph path: each p contributes its image srcs or, with no image, its
                        // text split on the marker.
                        if (ps.size() > 0) {
                            for (int j = 0; j < ps.size(); j++) {
                                Elements imgsAll = ps.get(j).getElementsByTag("img");
                                if (imgsAll.size() > 0) {
                                    for (int k = 0; k < imgsAll.size(); k++) {
                                        Logger.d("content" + z, imgsAll.get(k).attr("src"));
                                        resList.add(imgsAll.get(k).attr("src"));
                                        z++;
                                    }
                                } else {
                                    Logger.d("content" + z, ps.get(j).text());

                                    String Source = ps.get(j).text();
                                    // Example: a paragraph whose text is "a&&&b" adds "a" and "b"
                                    // as separate text blocks.
                                    if (Source.contains("&&&")) {
                                        String[] getSource = Source.split("&&&");
                                        for (String aGetSource : getSource) {
                                            resList.add(aGetSource);
                                            z++;
                                        }
                                    } else {
                                        resList.add(ps.get(j).text());
                                        z++;
                                    }
                                }
                            }

                        } else {
                            imgs = div.getElementsByTag("img");
                            if (imgs.size() > 0) {
                                Logger.d("content" + z, div.text());
                                resList.add(div.text());
                                z++;
                                for (int j = 0; j < imgs.size(); j++) {
                                    Logger.d("content" + z, imgs.get(j).attr("src"));
                                    resList.add(imgs.get(j).attr("src"));
                                    z++;
                                }
                            } else {
                                Logger.d("content" + z, div.text());
                                resList.add(div.text());
                                z++;
                            }
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = 3;
                    msg.obj = resList;
                    sendToHandler(msg);
                } catch (Exception e) {
                    Logger.d("Exception_e", e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Snapshots the form into a fresh DraftBean and writes it with DaoUtils. A spinner position of
     * -1 (nothing selected) is clamped to 0. The entry's num then maps to fileType: 1 → "1", 2 →
     * "4", anything else → "2", the same mapping publisSthEdit uses.
     */
    private void saveDataToDraft() {
        draftBean = new DraftBean();
        int num = spinner.getSelectedItemPosition();
        if (num < 0)
            num = 0;
        if (list.get(num).getNum() == 1) {

            fileType = "1";
        } else if (list.get(num).getNum() == 2) {

            fileType = "4";
        } else {

            fileType = "2";
        }
        draftBean.setFileType(fileType);
        draftBean.setTitle(edit_text_title.getText().toString());
        // The body is stored as the HTML from getEditData, which editDraft parses back when the
        // draft is reopened.
        draftBean.setContent(getEditData());
        draftBean.setTaskId(taskId);
        draftBean.setCircleId(circleId);
        draftBean.setColumnId(tabId);
        draftBean.setColumnType("1");
        draftBean.setIfReward(checkBox);
        draftBean.setIfPublishHome(ifPublishHome);
        draftBean.setSyncAppSystems(syncAppSystems);
        // This stores the live tuwens list, which may include the add-button entity. Restore skips
        // that entity and replays only the covers' path and uri.
        draftBean.setTuwenEntityList(tuwens);
        // Save time in epoch milliseconds.
        draftBean.setTime(new Date().getTime());
        draftBean.setIsSelect(false);

        // A draft opened from the draft list (seri non-zero) is updated in place; otherwise a new
        // row is inserted.
        if (seri != 0) {
            draftBean.set_id(seri);
            daoUtils.updateDraftBean(draftBean);
        } else {
            daoUtils.insertDraftBean(draftBean);
        }
    }

    /**
     * Puts the screen in edit mode when a Rows extra exists; without one it only sets the hint. It
     * copies the title and the reward flag, turning empty or "0" into "0" and any other value into
     * "1". For fileType 25 it allows three covers and moves the num 3 entry to the front of the
     * spinner. It then parses rows.getContent() exactly as editDraft does and posts the blocks as
     * what = 3.
     */
    private void initEditDate() {
        if (rows == null) {
            edit_text_content.setHint(getResources().getString(R.string.publish_tuwen));
            return;
        }

        edit_text_content.setHint("");
        isEdit = true;
        // The checkbox listener also updates checkBox, so setting the box and the field agree
        // afterwards.
        checkBox = rows.getIfReward();
        if (StringUtils.isEmpty(checkBox) || "0".equals(checkBox)) {
            check_box.setChecked(false);
            checkBox = "0";
        } else {
            check_box.setChecked(true);
            checkBox = "1";
        }

        edit_text_title.setText(rows.getTitle());
        // The list is rebuilt as [num 3, num 1, num 2], so position 0 now means three covers; code
        // reading num rather than position keeps the right fileType.
        if (rows.getFileType() == 25) {
            MAX_PICTURE_COUNT = 3;
            list.clear();
            BusinessBean businessBean = new BusinessBean();
            businessBean.setB_name("右单图");
            businessBean.setNum(1);
            list.add(businessBean);
            BusinessBean businessBean2 = new BusinessBean();
            businessBean2.setB_name("大图");
            businessBean2.setNum(2);
            list.add(businessBean2);
            BusinessBean businessBean3 = new BusinessBean();
            businessBean3.setB_name("三图");
            businessBean3.setNum(3);
            list.add(0, businessBean3);
            sAdapter.notifyDataSetChanged();
        }
        // Same break-marker replacement as editDraft, so the block splitting below behaves
        // identically.
        String content = "<html><body><div class='content'>" + rows.getContent().replaceAll("<br/>", "&&&").replaceAll("<br>", "&&&") + "</div></body></html>";
        Logger.d("content", content);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> resList = new ArrayList<>();
                    Document doc = Jsoup.parse(content);
                    Elements divs = doc.getElementsByTag("div");
                    int z = 0;
                    for (int i = 0; i < divs.size(); i++) {
                        Element div = divs.get(i);
                        Elements ps = div.getElementsByTag("p");
                        Elements imgs = div.getElementsByTag("img");
                        if (ps.size() > 0) {
                            for (int j = 0; j < ps.size(); j++) {
                                Elements imgsAll = ps.get(j).getElementsByTag("img");
                                if (imgsAll.size() > 0) {
                                    for (int k = 0; k < imgsAll.size(); k++) {
                                        Logger.d("content" + z, imgsAll.get(k).attr("src"));
                                        resList.add(imgsAll.get(k).attr("src"));
                                        z++;
                                    }
                                } else {
                                    Logger.d("content" + z, ps.get(j).text());

                                    String Source = ps.get(j).text();
                                    if (Source.contains("&&&")) {
                                        String[] getSource = Source.split("&&&");
                                        for (String aGetSource : getSource) {
                                            resList.add(aGetSource);
                                            z++;
                                        }
                                    } else {
                                        resList.add(ps.get(j).text());
                                        z++;
                                    }
                                }
                            }

                        } else {
                            imgs = div.getElementsByTag("img");
                            if (imgs.size() > 0) {
                                Logger.d("content" + z, div.text());
                                resList.add(div.text());
                                z++;
                                for (int j = 0; j < imgs.size(); j++) {
                                    Logger.d("content" + z, imgs.get(j).attr("src"));
                                    resList.add(imgs.get(j).attr("src"));
                                    z++;
                                }
                            } else {
                                Logger.d("content" + z, div.text());
                                resList.add(div.text());
                                z++;
                            }
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = 3;
                    msg.obj = resList;
                    sendToHandler(msg);
                } catch (Exception e) {
                    Logger.d("Exception", e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Default spinner entries with num 1, 2 and 3 in that order; the draft restore and the
     * position checks in publisSth and publisTask assume this order.
     */
    private void initDate() {
        BusinessBean businessBean = new BusinessBean();
        businessBean.setB_name("右单图");
        businessBean.setNum(1);
        list.add(businessBean);
        BusinessBean businessBean2 = new BusinessBean();
        businessBean2.setB_name("大图");
        businessBean2.setNum(2);
        list.add(businessBean2);
        BusinessBean businessBean3 = new BusinessBean();
        businessBean3.setB_name("三图");
        businessBean3.setNum(3);
        list.add(businessBean3);
    }

    /**
     * Finds the views and wires every listener. tuwens starts as [placeholder] and the adapter
     * wraps that same list, so later changes need only a notify.
     */
    private void initView() {
        llStyle = (LinearLayout) findViewById(R.id.ll_style);
        if ("23".equals("21")) {
            llStyle.setVisibility(View.GONE);
        }

        llOnekeyRelease = (LinearLayout) findViewById(R.id.ll_onekey_release);
        tvReleasePlatform = (TextView) findViewById(R.id.tv_release_platform);
        tvReleasePlatform = (TextView) findViewById(R.id.tv_release_platform);
        ckBoxKeyRelease = (CheckBox) findViewById(R.id.ck_box_key_release);
        // Mirrors the release checkbox into the syncAppSystems string that publish reads.
        ckBoxKeyRelease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    syncAppSystems = "true";
                } else {
                    syncAppSystems = "false";
                }
            }
        });
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        publishLabel = (TextView) findViewById(R.id.publish_tuwen_label);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagFlowLayout);
        // The label row stays hidden until addContentTags receives at least one label.
        tagFlowLayout.setVisibility(View.GONE);
        publishLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishLabelFragment publishLabelFragment = PublishLabelFragment.newInstance();
                publishLabelFragment.setListener(PublishTuwenActivity.this);
                publishLabelFragment.show(getSupportFragmentManager(), "PublishLabelFragment");
            }
        });
        rl_reward = (RelativeLayout) findViewById(R.id.rl_reward);
        reward_layout = (LinearLayout) this.findViewById(R.id.reward_layout);
        // The reward option is shown only when HttpRequest.getCenterId() is "3"; publicity mode
        // hides it again below.
        if ("3".equals(HttpRequest.getCenterId())) {
            reward_layout.setVisibility(View.VISIBLE);
        } else {
            reward_layout.setVisibility(View.GONE);
        }

        mSubjectTv = (TextView) this.findViewById(R.id.mSubjectTv);
        tv_head = (TextView) findViewById(R.id.tv_head);
        publish = (TextView) findViewById(R.id.publish);
        edit_text_publicity = (EditText) findViewById(R.id.edit_text_publicity);
        edit_text_title = (MsgEditText) findViewById(R.id.edit_text_title);
        edit_text_content = (KeyRichTextEditor) findViewById(R.id.edit_text_content);
        // The title rejects emoji through the filter from StringUtils.
        InputFilter[] filters = {StringUtils.getInputFilterProhibitEmoji()};
        edit_text_title.setFilters(filters);

        img_jia = (ImageView) findViewById(R.id.img_jia);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        check_box = (CheckBox) findViewById(R.id.ck_box);
        // Covers are shown three per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        tuwenEntity = new TuwenEntity("", 1, 4);
        circleLayout = (LinearLayout) this.findViewById(R.id.circle_layout);
        llPublicity = (LinearLayout) this.findViewById(R.id.ll_publicity);
        llTitle = (LinearLayout) this.findViewById(R.id.ll_title);
        llEnclosure = (LinearLayout) this.findViewById(R.id.ll_enclosure);
        btnEnclosure = (Button) this.findViewById(R.id.btn_enclosure);
        recyclerEnclosure = (RecyclerView) this.findViewById(R.id.recycler_enclosure);

        // Circle posts show the home-feed checkbox; other posts hide it and the one-key release
        // row.
        if (!TextUtils.isEmpty(circleId)) {
            circleLayout.setVisibility(View.VISIBLE);
        } else {
            circleLayout.setVisibility(View.GONE);
            llOnekeyRelease.setVisibility(View.GONE);
        }

        check_box_circle = (CheckBox) findViewById(R.id.ck_box_circle);
        // Mirrors the circle checkbox into ifPublishHome as "1" or "0".
        check_box_circle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ifPublishHome = "1";
                } else {
                    ifPublishHome = "0";
                }
            }
        });
        recyclerEnclosure.setLayoutManager(new LinearLayoutManager(this));
        fileInfoBeanList = new ArrayList<FileInfoBean>();
        enclosureAdapter = new PublishEnclosureAdapter(this, fileInfoBeanList);
        recyclerEnclosure.setAdapter(enclosureAdapter);
        // Publicity mode hides title, reward and release options, shows the publicity field and
        // attachments, and fetches the labels that decide whether a label picker appears.
        if (!StringUtils.isEmpty(headName)) {
            tv_head.setText(headName);
            publish.setText("发布公示");
            llTitle.setVisibility(View.GONE);
            reward_layout.setVisibility(View.GONE);
            llPublicity.setVisibility(View.VISIBLE);
            llEnclosure.setVisibility(View.VISIBLE);
            llOnekeyRelease.setVisibility(View.GONE);
            findIntegralUrl();
        }

        tuwens = new ArrayList<>();
        tuwens.add(tuwenEntity);
        adapter = new NewTuwenAdapter(tuwens);
        adapter.setEditview(true);
        recycler_view.setAdapter(adapter);

        // The publish button's background must be a GradientDrawable, since it is cast here before
        // being tinted.
        GradientDrawable gd = (GradientDrawable) publish.getBackground();
        gd.setColor(getResources().getColor(HighlightColors.currentTextColor));

        spinner = (Spinner) this.findViewById(R.id.spinner1);
        sAdapter = new SpinnerAdapter(this);
        spinner.setAdapter(sAdapter);
        // The adapter receives the list instance itself, so initEditDate's rebuild shows after
        // sAdapter.notifyDataSetChanged.
        sAdapter.setDataList(list);
        sAdapter.notifyDataSetChanged();
        // num 1 or 2 allows one cover and anything else three. Only the limit changes; covers
        // already in tuwens stay.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (list.get(position).getNum() == 1 || list.get(position).getNum() == 2) {
                    MAX_PICTURE_COUNT = 1;
                } else {
                    MAX_PICTURE_COUNT = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only the placeholder (type 4) opens the picker; taps on preview items do nothing here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuwenEntity entity = (TuwenEntity) adapter.getItem(position);
                if (entity.getItemType() == 4) {
                    // Four items means three covers plus the placeholder, the most the grid
                    // allows.
                    if (tuwens.size() >= 4) {
                        ToastUtil.show("最多上传三张图!");
                        return;
                    }

                    // pcount counts covers already present, and the picker allows the rest, at
                    // least 1. Example: limit 3 with [A, +] gives pcount 1 and a maximum of 2.
                    int pcount = 0;
                    for (MultiItemEntity entity1 : tuwens) {
                        if (entity1.getItemType() == 4) {//添加图片按钮
                            continue;
                        }
                        pcount++;
                    }
                    Matisse.from(PublishTuwenActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)//有序选择图片
                            .showSingleMediaType(true)//单独选择，图片或视频
                            .maxSelectable((MAX_PICTURE_COUNT - pcount) > 0 ? (MAX_PICTURE_COUNT - pcount) : 1)//最大选择数量
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//列表中预览图的大小
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)//缩略图的比例
                            .imageEngine(new Glide4Engine())//图片加载引擎
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Removes the first item matching the tapped one, then appends the placeholder at
                // the end if it is missing. Example with limit 3: [C,B,A], delete B → [C,A,+].
                if (id == R.id.del_img) {
                    MultiItemEntity entity = (MultiItemEntity) adapter.getItem(position);
                    Iterator<TuwenEntity> iterator = tuwens.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(entity)) {
                            iterator.remove();
                            break;
                        }
                    }
                    if (!tuwens.contains(tuwenEntity))
                        tuwens.add(tuwenEntity);
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.tv_edit) {
                    final TuwenEntity cropEntity = (TuwenEntity) adapter.getItem(position);
                    imagePicker.startCrop(PublishTuwenActivity.this, cropEntity.getUri(), new ImagePicker.Callback() {
                        @Override
                        public void onPickImage(Uri imageUri) {

                        }

                        @Override
                        public void cropConfig(CropImage.ActivityBuilder builder) {
                            builder.setMultiTouchEnabled(false)
                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE);
                        }

                        @Override
                        public void onCropImage(Uri imageUri) {
                            String path = FileUtil.getRealPathFromUri(PublishTuwenActivity.this, imageUri);
                            cropEntity.setUri(imageUri);
                            cropEntity.setFilePath(path);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        // Routing: a taskId goes to publisTask; without headName the column dialog opens. In
        // publicity mode, with no label data it publishes at once; otherwise it checks login and
        // shows the label picker.
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(taskId)) {
                    if (StringUtils.isEmpty(headName)) {
                        ShowChoise();
                    } else {
                        if (StringUtils.isEmpty(chainTagData)) {
                            publisSth("");
                        } else {
                            if (!LoginKeyUtil.isLogin()) {
                                ToastUtil.show("亲，请先登录哟~");
                                UiNavigateUtil.startUserCenterActivity(PublishTuwenActivity.this);
                            } else {
                                ChainTagListFragment topicFragment = ChainTagListFragment.newInstance(chainTagData, "");
                                topicFragment.setListener(new ChainTagListFragment.OnSelectListener() {
                                    @Override
                                    public void OnSelect(ChainTagBean chainTagBean) {
                                        // Closing the picker without a label still publishes, just
                                        // without labelId.
                                        if (null == chainTagBean) {
                                            publisSth("");
                                        } else {
                                            PublishTuwenActivity.this.chainTagBean = chainTagBean;
                                            Logger.d("chainTagBean", chainTagBean.getName());
                                            publisSth("");
                                        }
                                    }
                                });
                                topicFragment.show(getSupportFragmentManager(), "TopicJoinFragment");
                            }
                        }
                    }
                } else {
                    publisTask(taskId);
                }
            }
        });

        // 添加图片
        img_jia.setOnClickListener(new View.OnClickListener() {
            // Opens the body image picker: up to 6 images, with a GIF size filter; results arrive
            // under REQUEST_CODE_CHOOSE_CONTENT.
            @Override
            public void onClick(View v) {
                Matisse.from(PublishTuwenActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)//有序选择图片
                        .showSingleMediaType(true)//单独选择，图片或视频
                        .maxSelectable(6)//最大选择数量
                        .addFilter(new GifSizeFilter(320, 320, 30 * Filter.K * Filter.K))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//列表中预览图的大小
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)//缩略图的比例
                        .imageEngine(new Glide4Engine())//图片加载引擎
                        .forResult(REQUEST_CODE_CHOOSE_CONTENT);
            }
        });

        // Tapping a body image opens PhotoBrowserActivity with that single path; an empty path is
        // ignored.
        edit_text_content.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath) {
                if (StringUtils.isEmpty(imagePath)) {
                    return;
                }
                String[] imgPaths = {imagePath};
                if (imgPaths.length > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("imageUrls", imgPaths);
                    intent.putExtra("curImageUrl", "");
                    intent.setClass(PublishTuwenActivity.this, PhotoBrowserActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Opens SubjectSelectActivity; request code 1200 is handled in onActivityResult by
        // inserting the picked topic.
        mSubjectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishTuwenActivity.this, SubjectSelectActivity.class);
                PublishTuwenActivity.this.startActivityForResult(intent, 1200);
            }
        });

        // Mirrors the reward checkbox into checkBox as "1" or "0".
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    checkBox = "1";
                } else {
                    checkBox = "0";
                }
            }
        });

        // Opens UploadFilesActivity with an empty groupId; the uploaded files come back as JSON
        // under SEND_FILE_CODE.
        btnEnclosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishTuwenActivity.this, UploadFilesActivity.class);
                intent.putExtra("groupId", "");
                startActivityForResult(intent, SEND_FILE_CODE);
            }
        });

        enclosureAdapter.setClickListener(new PublishEnclosureAdapter.OnClickListener() {
            @Override
            public void onItemClick(int pos) {
                // An out-of-range position removes nothing but still refreshes the list.
                if (fileInfoBeanList.size() > pos) {
                    fileInfoBeanList.remove(pos);
                }
                enclosureAdapter.notifyDataSetChanged();
            }
        });
        // The topic overlay follows the keyboard only while the app-wide isSubject flag is set;
        // height 0 means the keyboard closed.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (App.getInstance().isSubject) {
                    showAViewOverKeyBoard(height);
                }
            }
        });
        // Focus state decides whether a topic from SUBJECT_CODE goes into the title or the body.
        edit_text_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isEditTitle = hasFocus;
            }
        });
        edit_text_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isEditContent = hasFocus;
            }
        });
    }

    /*选择话题*/
    public static final int SUBJECT_CODE = 700;

    /*话题悬浮框*/
    private void showAViewOverKeyBoard(int height) {
        // A height above 0 means the keyboard is open: the overlay is inflated once, pinned to the
        // bottom of rl_root, and shown; later calls only toggle its visibility. Height 0 hides it,
        // or does nothing if it was never inflated.
        if (height > 0) {
            if (null == view) {
                view = View.inflate(this, R.layout.item_dialog_subject, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = 0;
                rl_root.addView(view, layoutParams);
                mSubject = view.findViewById(R.id.mSubject);
                mSubject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PublishTuwenActivity.this, SelectTopicActivity.class);
                        PublishTuwenActivity.this.startActivityForResult(intent, SUBJECT_CODE);
                    }
                });
            }
            view.setVisibility(View.VISIBLE);
        } else {
            if (null == view) {
                return;
            }
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Processed body images waiting for upload, keyed "file" + pick index. It is cleared at each
     * new pick and filled by what = 6; LinkedHashMap keeps arrival order, which is the order
     * processing finished. The local maps in the publish methods shadow this field.
     */
    Map<String, File> filesParams = new LinkedHashMap<>();
    /**
     * Processings still outstanding for the current body pick; the upload starts when it reaches
     * 0.
     */
    private int imgNum = 0;

    private String getEditData() {
        List<KeyRichTextEditor.EditData> editList = edit_text_content.buildEditData();
        StringBuilder content = new StringBuilder();
        for (KeyRichTextEditor.EditData itemData : editList) {
            if (!StringUtils.isEmpty(itemData.inputStr)) {
                String name = itemData.name;
                String comm = itemData.inputStr;
                String userId0 = itemData.userId;
                // Appends, so calling getEditData again adds this block's id once more.
                userId += userId0;
                Log.e("comment000", name + "--comment--" + comm + "--userId--" + userId0 + "--mask--" + itemData.mask);
                // With subjectName "News", a block "hi" is sent as "#News#hi", while a block
                // already containing "News" is left alone.
                if (!StringUtils.isEmpty(subjectName) && !comm.contains(subjectName)) {
                    comm = "#" + subjectName + "#" + comm;
                }
                content.append("<p>" + comm.replaceAll("\n", "<br/>") + "</p>");
            }

            // A block can carry both text and an image path; the text paragraph comes first.
            if (!StringUtils.isEmpty(itemData.imagePath)) {
                content.append("<p><img src=\"").append(itemData.imagePath).append("\"/>").append("</p>");
            }
        }
        // Spaces become &nbsp; so they survive in the HTML. The "<img " tag space is then restored
        // so the tag still parses.
        String ss = content.toString().replace(" ", "&nbsp;");
        // The src attribute follows "<img " in every image tag, so this restore keeps each tag
        // parseable.
        if (ss.contains("<img&nbsp;")) {
            ss = ss.replaceAll("<img&nbsp;", "<img ");
        }
        Log.e("comment222", ss + "");
        return ss;
    }

    /**
     * Resubmits an edited post to the chosen column, sending the post id from rows. Checks login,
     * title and body first. fileType comes from the selected entry's num rather than its position,
     * so it stays correct after initEditDate reorders the list. Covers already on the server
     * (paths starting with "http") are reused; local files are uploaded first and their paths
     * appended.
     */
    private void publisSthEdit(String columnId) {
        Log.i("UploadUtil", "publisSth");
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }

        String title = edit_text_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请编写标题");
            return;
        }

        String content = getEditData();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请编写图文信息");
            return;
        }

        content = content.replaceAll("\\n", "<br/>");

        final HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("columnId", columnId);
        params.put("ifReward", checkBox);
        params.put("id", rows.getId());

        // tIds carries the mention ids gathered by getEditData.
        if (!TextUtils.isEmpty(userId))
            params.put("tIds", userId);

        // Circle posts get circle fields and one log type; other posts send the sync flag only
        // when it is "true".
        if (!TextUtils.isEmpty(circleId)) {
            params.put("circleId", circleId);
            params.put("ifPublishHome", ifPublishHome);
            saveUserLogs(title, "发布圈子");
        } else {
            if (syncAppSystems.equals("true")) {
                params.put("syncAppSystems", syncAppSystems);
            }
            saveUserLogs(title, "发布图文");
        }

        if (!TextUtils.isEmpty(tags)) {
            params.put("", tags);
        }

        // Same num-to-fileType mapping as saveDataToDraft: 1 → "1", 2 → "4", anything else → "2".
        int num = spinner.getSelectedItemPosition();
        if (list.get(num).getNum() == 1) {

            fileType = "1";
            params.put("fileType", fileType);
        } else if (list.get(num).getNum() == 2) {

            fileType = "4";
            params.put("fileType", fileType);
        } else {

            fileType = "2";
            params.put("fileType", fileType);
        }
        String filePath = "";
        int size = tuwens.size();
        Map<String, File> filesParams = new HashMap<>();
        // Only the first three entries are considered, matching the three-cover maximum.
        if (size > 3)
            size = 3;

        // Set by an entry with an empty path or by a non-preview item, such as the placeholder,
        // within those entries.
        boolean itemNotOk = false;
        for (int i = 0; i < size; i++) {
            TuwenEntity entity = tuwens.get(i);
            if (entity.getItemType() == 3) {//预览类型
                String itemPath = entity.getFilePath();
                if (StringUtils.isEmpty(itemPath)) {
                    itemNotOk = true;
                } else if (itemPath.startsWith("http")) {
                    filePath += itemPath + ",";
                } else {
                    // Local covers are keyed "file" + list index; a path with no existing file is
                    // skipped without flagging an error.
                    File f = new File(itemPath);
                    if (f.exists()) {
                        filesParams.put("file" + i, f);
                    }
                }
            } else {
                itemNotOk = true;
            }
        }

        // At least one remote or existing local cover is required.
        if (filesParams.size() < 1 && StringUtils.isEmpty(filePath)) {
            ToastUtil.show("请设置封面图片");
            return;
        }
        if ((list.get(num).getNum()) == 3 && size < 3 || itemNotOk) {
            ToastUtil.show("请设置3张封面图片");
            return;
        }

        if (filesParams.size() < 1) {
            params.put("titleFilePath", filePath.substring(0, filePath.length() - 1));
            commitInfo(params);
            return;
        }

        final String finalFilePath = filePath;
        new UploadUtil(this).getPicPath(filesParams, new UploadUtil.PathCallBack() {

            @Override
            public void success(String str) {
                params.put("titleFilePath", finalFilePath + str);
                commitInfo(params);
            }

            @Override
            public void failure(String str) {
            }
        });
    }


    /**
     * Publishes a new post, or a publicity entry when headName is set, in which case the text
     * comes from the publicity field. fileType starts as "1" and the spinner position overrides
     * it: 1 → "4", 2 → "2". Only covers whose path is an existing local file are uploaded; one is
     * required, and three when position 2 is selected. After the upload, commitInfo sends
     * everything with the returned paths as titleFilePath.
     */
    private void publisSth(String columnId) {
        Log.i("UploadUtil", "publisSth");
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        String title;
        if (!StringUtils.isEmpty(headName)) {
            title = edit_text_publicity.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.show("请编写公示");
                return;
            }
        } else {
            title = edit_text_title.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.show("请编写标题");
                return;
            }
        }

        String content = getEditData();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请编写图文信息");
            return;
        }
        content = content.replaceAll("\\n", "<br/>");

        final HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        fileType = "1";
        params.put("fileType", fileType);
        // columnId is "" in publicity mode and the chosen column otherwise.
        params.put("columnId", columnId);
        params.put("columnType", "1");

        params.put("ifReward", checkBox);

        if (!TextUtils.isEmpty(userId))
            params.put("tIds", userId);

        if (!TextUtils.isEmpty(circleId)) {
            params.put("circleId", circleId);
            params.put("ifPublishHome", ifPublishHome);
            saveUserLogs(title, "发布圈子");
        } else {
            saveUserLogs(title, "发布图文");
            if (syncAppSystems.equals("true")) {
                params.put("syncAppSystems", syncAppSystems);
            }
        }

        if (!TextUtils.isEmpty(tags)) {
            params.put("", tags);
        }

        // Uses the spinner position, not the entry's num, so it follows the default order from
        // initDate.
        int num = spinner.getSelectedItemPosition();
        if (1 == num) {
            fileType = "4";
            params.put("fileType", fileType);
        } else if (2 == num) {
            fileType = "2";
            params.put("fileType", fileType);
        }

        try {
            // Publicity posts ask to join the chain and carry the picked label when there is one.
            if (!StringUtils.isEmpty(headName)) {
                params.put("isApplyChain", "1");//是否申请加入链条 0：否 1：是
                if (chainTagBean != null)
                    params.put("labelId", chainTagBean.getId());//标签id
            }

            // Each attachment becomes an object with url, name, size and cover fields. If building
            // the array throws, annexJsons is left out and publishing continues.
            JSONArray annexArr = new JSONArray();

            for (int j = 0; j < fileInfoBeanList.size(); j++) {
                FileInfoBean bean = fileInfoBeanList.get(j);
                JSONObject annexObj = new JSONObject();
                annexObj.put("annexFileUrl", bean.getUrl());
                annexObj.put("annexFileName", bean.getFileName());
                annexObj.put("annexFileSize", bean.getFileSize());
                annexObj.put("annexFileIcon", bean.getVideoCover());
                annexArr.put(annexObj);
            }
            params.put("annexJsons", annexArr.toString());
            Logger.d("annexJsons", annexArr.toString());
        } catch (Exception e) {
            Logger.d("annexJsons_Exception", e.getMessage());
        }

        int size = tuwens.size();
        Map<String, File> filesParams = new HashMap<>();
        // Keys are "file" + list index. The placeholder and remote paths (no matching local file)
        // add nothing.
        for (int i = 0; i < size; i++) {
            TuwenEntity entity = tuwens.get(i);
            if (entity.getItemType() == 3) {//预览类型
                String path = entity.getFilePath();
                File f = new File(path);
                if (f.exists()) {
                    filesParams.put("file" + i, f);
                }
            }
        }

        if (filesParams.size() < 1) {
            ToastUtil.show("请设置封面图片");
            return;
        }
        // Position 2 is the three-cover entry in the default order, so it needs three local files.
        if (((2 == num) && (filesParams.size() < 3))) {
            ToastUtil.show("请设置3张封面图片");
            return;
        }

        // commitInfo runs only from the success callback, after the cover upload has produced
        // paths.
        new UploadUtil(this).getPicPath(filesParams, new UploadUtil.PathCallBack() {

            @Override
            public void success(String str) {
                params.put("titleFilePath", str);

                commitInfo(params);
            }

            @Override
            public void failure(String str) {
            }
        });
    }

    /**
     * Signs params with TokenUtils.getParams and sends them, showing a progress dialog driven by
     * the upload listener. If the reply carries both token-refresh markers, the new token is
     * stored and the same params are sent again through a fresh call. Status "200" closes the
     * screen; a new post also deletes its draft and may show a points dialog. Other statuses show
     * the server's "message", then "msg", then a generic failure toast.
     */
    private void commitInfo(final HashMap<String, String> params) {
        HashMap<String, String> map = TokenUtils.getParams(params);
        Log.i("UploadUtil", "commitInfo");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                Log.i("commitInfo", s);
                if (dialog != null) {
                    dialog.dismiss();
                }

                try {
                    // The token check runs before JSON parsing, because a refresh reply is not
                    // handled as a normal status.
                    if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(s);
                        commitInfo(params);
                    } else {
                        JSONObject status = new JSONObject(s);
                        if (status.getString("status").equals("200")) {
                            // Edit mode shows the server's message and leaves drafts untouched.
                            if (isEdit) {
                                ToastUtil.show(status.getString("message"));
                                finish();
                            } else {
                                ToastUtil.show("发布成功,等待审核");
                                // draftBean holds the draft loaded in getdata or the last one
                                // written by saveDataToDraft.
                                daoUtils.deleteDraftBean(draftBean);
                                finish();

                                // This still runs after finish(), which only schedules closing;
                                // the points dialog is anchored to the publish view.
                                JSONObject jb = status.optJSONObject("data");
                                if (jb != null) {
                                    String result = jb.toString();
                                    if (!StringUtils.isEmpty(result) && result.contains("points")) {
                                        Common.task_number_vote = Common.getPoints(jb.optString("points"));
                                        Common.integralDialog(publish, PublishTuwenActivity.this, "TASK_VOTE");
                                    }
                                }
                            }
                        } else {
                            // Debug builds also show the raw status object before the friendly
                            // message.
                            if (DebugUtils.isApkInDebug()) {
                                Log.e("发图文", status.toString());
                                ToastUtil.show(status.toString());
                            }
                            if (status.has("message")) {
                                ToastUtil.show(status.getString("message"));
                            } else if (status.has("msg")) {
                                ToastUtil.show(status.getString("msg"));
                            } else {
                                ToastUtil.show("发布失败");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                Log.i("commitInfo", result);
                ToastUtil.show("发布失败");
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                ToastUtil.show("发布失败");
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        };

        // The dialog is initialised and shown before setContent and the progress bar are touched.
        initProgressDialog();
        showProgress();
        dialog.setContent("");
        dialog.getProgressBar().setVisibility(View.VISIBLE);
        CountingRequestBody.ProgressListener progressListener = new CountingRequestBody.ProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long contentLength, boolean done) {
                // Example: 512 bytes written of 2048 gives 0.25 × 100 = 25 percent.
                int percentage = (int) (bytesWritten * 1.0f / contentLength * 100);
                if (null != dialog) {
                    dialog.setProgress(percentage);
                }
                Log.e("ProgressListener", percentage + "%");

                if (percentage == 100) {
                    if (null != dialog) {
                        dialog.setProgress(100);
                    }
                }
            }

            // Failures are posted as what = 0 so the toast and dialog are handled on the main
            // thread.
            @Override
            public void onFail(String object) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = object;
                sendToHandler(msg);
            }

        };
        // Edit mode uses the edit endpoint; no files are passed, since covers were uploaded
        // beforehand.
        if (isEdit) {
            httpProxy.publishTuwen2WithEdit(map, null, progressListener, callback);
        } else {
            httpProxy.publishTuwen2WithProgress(map, null, progressListener, callback);
        }
    }

    /**
     * Submits the post as content for taskId instead of going through commitInfo. It uses the same
     * checks and cover rules as publisSth, with an empty columnId and no sync flag. After the
     * covers upload, the params go to SaveTaskContentUtils.saveContent, and success deletes the
     * draft and closes the screen.
     */
    private void publisTask(String taskId) {
        Log.i("UploadUtil", "publisSth");
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        String title = edit_text_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请编写标题");
            return;
        }

        String content = getEditData();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请编写图文信息");
            return;
        }

        content = content.replaceAll("\\n", "<br/>");

        final HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        fileType = "1";
        params.put("fileType", fileType);
        params.put("columnId", "");
        params.put("columnType", "1");
        params.put("ifReward", checkBox);
        params.put("taskId", taskId);

        if (!TextUtils.isEmpty(userId))
            params.put("tIds", userId);

        if (!TextUtils.isEmpty(circleId)) {
            params.put("circleId", circleId);
            params.put("ifPublishHome", ifPublishHome);
            saveUserLogs(title, "发布圈子");
        } else {
            saveUserLogs(title, "发布图文");
        }

        if (!TextUtils.isEmpty(tags)) {
            params.put("", tags);
        }

        // Position 1 or 2 overrides the default fileType "1", as in publisSth.
        int num = spinner.getSelectedItemPosition();
        if (1 == num) {
            fileType = "4";
            params.put("fileType", fileType);
        } else if (2 == num) {
            fileType = "2";
            params.put("fileType", fileType);
        }

        int size = tuwens.size();
        Map<String, File> filesParams = new HashMap<>();
        for (int i = 0; i < size; i++) {
            TuwenEntity entity = tuwens.get(i);
            if (entity.getItemType() == 3) {//预览类型
                String path = entity.getFilePath();
                File f = new File(path);
                if (f.exists()) {
                    filesParams.put("file" + i, f);
                }
            }
        }

        if (filesParams.size() < 1) {
            ToastUtil.show("请设置封面图片");
            return;
        }
        if (((2 == num) && (filesParams.size() < 3))) {
            ToastUtil.show("请设置3张封面图片");
            return;
        }

        new UploadUtil(this).getPicPath(filesParams, new UploadUtil.PathCallBack() {
            @Override
            public void success(String str) {
                params.put("titleFilePath", str);

                // The returned string is parsed here, so any status other than "200" shows the
                // server's message, then "msg", then a generic toast.
                new SaveTaskContentUtils(PublishTuwenActivity.this).saveContent(params, new SaveTaskContentUtils.SaveCallBack() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject status = new JSONObject(result);
                            if (status.getString("status").equals("200")) {
                                ToastUtil.show("发布成功,等待审核");
                                daoUtils.deleteDraftBean(draftBean);
                                finish();
                            } else {
                                if (DebugUtils.isApkInDebug()) {
                                    Log.e("发图文", status.toString());
                                    ToastUtil.show(status.toString());
                                }
                                if (status.has("message")) {
                                    ToastUtil.show(status.getString("message"));
                                } else if (status.has("msg")) {
                                    ToastUtil.show(status.getString("msg"));
                                } else {
                                    ToastUtil.show("发布失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String result) {
                        ToastUtil.show("发布失败");
                    }
                });
            }

            @Override
            public void failure(String str) {
            }
        });
    }

    /**
     * 获取公示可选的链条标签列表
     */
    public void findIntegralUrl() {
        // Fetches the labels for the current area, used in publicity mode. The data array is
        // parsed only to check that it is non-empty; the raw string is kept in chainTagData and
        // later handed to ChainTagListFragment. A parse error or empty list leaves chainTagData
        // unset, so publishing skips the label picker.
        final HashMap<String, String> params = new HashMap<>();
        params.put("areaId", HttpRequest.getAreaId());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Logger.d("findChainTagList", result);
                    JSONObject objStatus = new JSONObject(result);
                    String status = objStatus.getString("status");
                    if ("200".equals(status)) {
                        List<ChainTagBean> list = new Gson().fromJson(objStatus.getString("data"), new TypeToken<ArrayList<ChainTagBean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            chainTagData = objStatus.getString("data");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String result) {

            }
        };
        httpProxy.findChainTagList(params, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);

        // Cover picks: each path is processed by PressorManager and its callback posts "path,uri"
        // as what = 5. finalI ties each processed file to its own Uri; since each cover is
        // inserted at the front, the order processing finishes decides the grid order.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            List<Uri> uriss = Matisse.obtainResult(data);
            for (int i = 0; i < mSelected.size(); i++) {
                String path = mSelected.get(i);
                Logger.d("ImagePath_0", "length " + new File(path).length());
                int finalI = i;
                new PressorManager(this, tipstitle).getPressorImagePath(path, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String obj) {
                        Logger.d("ImagePath_1", "path " + (obj) + "uriss" + uriss.get(finalI));
                        Message msg = Message.obtain();
                        msg.what = 5;
                        msg.obj = obj + "," + uriss.get(finalI);
                        sendToHandler(msg);
                    }
                });
            }
        }

        // 编辑器添加图片
        if (requestCode == REQUEST_CODE_CHOOSE_CONTENT && resultCode == RESULT_OK) {
            // Body picks: imgNum and the map are reset before any processing starts, so the what =
            // 6 countdown begins at the pick count.
            List<String> mSelected = Matisse.obtainPathResult(data);
            imgNum = mSelected.size();
            filesParams.clear();
            for (int i = 0; i < mSelected.size(); i++) {
                String path = mSelected.get(i);
                Logger.d("ImagePath_0", "length " + new File(path).length());
                int finalI = i;
                new PressorManager(this, tipstitle).getPressorImagePath(path, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String obj) {
                        Logger.d("ImagePath_1", "length " + (obj));
                        Message msg = Message.obtain();
                        msg.what = 6;
                        msg.arg1 = finalI;
                        msg.obj = obj;
                        sendToHandler(msg);
                    }
                });
            }
        }

        // Topic from SubjectSelectActivity, inserted into the last focused body field as a # span
        // with its id; only a null data intent is rejected.
        if (requestCode == 1200 && data != null) {
            SubjectList.DataBean.RowsBean rowsBean = (SubjectList.DataBean.RowsBean) data.getSerializableExtra("key");
            edit_text_content.lastFocusEdit.addAtSpan("#", rowsBean.getName(), rowsBean.getId());
        }
        // Attachments come back as a JSON array under "status". Each item is added at the front,
        // so [x, y] shows as [y, x]. videoCover is optional; a missing required field ends the
        // loop, keeping items already added.
        if (requestCode == SEND_FILE_CODE && data != null) {
            try {
                String jsonStr = data.getStringExtra("status");
                JSONArray array = new JSONArray(jsonStr);
                if (null != array && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        FileInfoBean bean = new FileInfoBean();
                        JSONObject object = (JSONObject) array.get(i);
                        bean.setFileName(object.getString("fileName"));
                        bean.setUrl(object.getString("url"));
                        bean.setFileSize(object.getLong("fileSize"));
                        Logger.d("publishtuwen_fileName", object.getString("fileName"));
                        Logger.d("publishtuwen_fileUrl", object.getString("url"));
                        if (object.has("videoCover")) {
                            bean.setVideoCover(object.getString("videoCover"));
                            Logger.d("publishtuwen_fileCover", object.getString("videoCover"));
                        }
                        fileInfoBeanList.add(0, bean);
                        enclosureAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                Logger.d("publishtuwen_Exception", e.getMessage());
            }
        }

        // 编辑器添加话题结果回调
        if (requestCode == SUBJECT_CODE && resultCode == -1 && data != null) {
            // -1 is RESULT_OK. The topic goes into the title when the title last had focus,
            // otherwise into the last focused body field.
            SubjectListBean.DataBean.ListBean entity = (SubjectListBean.DataBean.ListBean) data.getSerializableExtra("SelectTopic");
            if (entity != null) {
                if (isEditTitle) {
                    edit_text_title.addAtSpan("#", entity.getTitle(), entity.getId());
                } else {
                    edit_text_content.lastFocusEdit.addAtSpan("#", entity.getTitle(), entity.getId());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flag) {
            getUserByComuln();
        }
    }

    /**
     * Logged out: redirect to login and finish. Otherwise fetch the one-key release platforms. In
     * plain mode a non-empty list turns syncAppSystems on, shows the row and lists the names
     * separated by spaces, e.g. "A B ". Circle and publicity modes force the flag off and hide the
     * row. Errors and failures are ignored.
     */
    protected void getPublishOneKeyReleasePlatfrom() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(PublishTuwenActivity.this);
            finish();
        } else {
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        Logger.d("getPublishOneKeyReleasePlatfrom", result);
                        JSONObject objStatus = new JSONObject(result);
                        String status = objStatus.getString("status");
                        if ("200".equals(status)) {
                            List<OneKeyReleasePlatfromBean> list = new Gson().fromJson(objStatus.getString("data"), new TypeToken<ArrayList<OneKeyReleasePlatfromBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                if (!TextUtils.isEmpty(circleId)) {
                                    syncAppSystems = "false";
                                    llOnekeyRelease.setVisibility(View.GONE);
                                } else if (!StringUtils.isEmpty(headName)) {
                                    syncAppSystems = "false";
                                    llOnekeyRelease.setVisibility(View.GONE);
                                } else {
                                    syncAppSystems = "true";
                                    llOnekeyRelease.setVisibility(View.VISIBLE);
                                    String systemName = "";
                                    for (OneKeyReleasePlatfromBean bean : list) {
                                        systemName = systemName + bean.getSystemName() + " ";
                                    }
                                    tvReleasePlatform.setText(systemName);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void failure(String result) {

                }
            };
            httpProxy.getPublishOneKeyReleasePlatfrom(callback);
        }
    }

    /**
     * Loads the columns ShowChoise offers. Logged out: redirect once, guarded by flag, and finish.
     * tmp is replaced only by a non-empty result, so an empty array keeps the previous list. A
     * JSON parse error leaves status empty and shows the no-column toast.
     */
    private void getUserByComuln() {
        if (!LoginKeyUtil.isLogin()) {
            if (!flag) {
                flag = true;
                UiNavigateUtil.startUserCenterActivity(PublishTuwenActivity.this);
                finish();
            }
        } else {

            initPopDialog("数据加载中...");

            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    cancleDialog();
                    JSONObject objStatus = null;
                    String status = "";
                    try {
                        objStatus = new JSONObject(result);
                        status = objStatus.getString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // objStatus is non-null here, since status can only be "200" after a
                    // successful parse.
                    if ("200".equals(status)) {
                        JSONArray jsondata = objStatus.optJSONArray("data");
                        if (jsondata != null) {
                            String dataString = jsondata.toString();
                            ArrayList<Colum> tmp2 = new Gson().fromJson(dataString, new TypeToken<ArrayList<Colum>>() {
                            }.getType());
                            if (tmp2 != null && tmp2.size() != 0) {
                                tmp.clear();
                                tmp.addAll(tmp2);
                            }
                        } else {
                            Toast.makeText(PublishTuwenActivity.this, "未获取到栏目信息", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PublishTuwenActivity.this, "未获取到栏目信息", Toast.LENGTH_SHORT).show();
                    }

                    cancleDialog();
                }

                @Override
                public void failure(String result) {
                    cancleDialog();
                    ToastUtil.show("栏目请求失败！");
                }

                @Override
                public void onFail() {
                    super.onFail();
                    cancleDialog();
                    ToastUtil.show("栏目请求失败！");
                }

                @Override
                public void errorResponsData(int errorCode, String result) {
                    super.errorResponsData(errorCode, result);
                    cancleDialog();
                    ToastUtil.show("栏目请求失败！");
                }
            };
            httpProxy.getUserByComuln(callback);
        }
    }

    /**
     * Asks for a column before a plain publish. Choosing one stores tabId and calls publisSthEdit
     * in edit mode or publisSth otherwise. With no columns, a task post gets a confirmation popup
     * and any other post a toast.
     */
    private void ShowChoise() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(PublishTuwenActivity.this);
        } else if (tmp == null || tmp.size() == 0) {
            if (StringUtils.isEmpty(taskId)) {
                Toast.makeText(PublishTuwenActivity.this, "未获取到栏目信息", Toast.LENGTH_SHORT).show();
            } else {
                showColumnChoicePop();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(PublishTuwenActivity.this);
            builder.setTitle("选择一个栏目");
            // Names are listed in tmp's order, so the dialog index maps straight back into tmp.
            cities = new String[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) {
                cities[i] = tmp.get(i).getName();
            }
            builder.setItems(cities, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tabId = tmp.get(which).getId();
                    if (isEdit) {
                        publisSthEdit(tabId);
                    } else {
                        publisSth(tabId);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Full-screen popup that asks whether to publish without a column; confirming calls
     * publisTask. The window dims to 0.5 while it is shown, and the dismiss listener restores 1.
     */
    private void showColumnChoicePop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_cancel_article, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        // A transparent background drawable lets the popup's own layout show through the dimmed
        // window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //窗口背景半透明
        setBackGroundLevel(0.5f);

        TextView mCancelTv = (TextView) inflate.findViewById(R.id.mCancelTv);
        TextView mNoCancelTv = (TextView) inflate.findViewById(R.id.mNoCancelTv);
        TextView mDetailTv = (TextView) inflate.findViewById(R.id.mDetailTv);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        mDetailTv.setText("暂无栏目数据...是否继续发布？");
        mCancelTv.setText("确定");
        mNoCancelTv.setText("取消");
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                publisTask(taskId);
            }
        });
        mNoCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(publish, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复100%
                setBackGroundLevel(1f);
            }
        });
    }

    /**
     * Sets the activity window's alpha; 1 is fully opaque and lower values dim it.
     */
    public void setBackGroundLevel(float level) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = level;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * 压缩图片并且上传图片
     *
     * @param uris 待上传图片的本地路径
     */
    private void uploadFile(final List<String> uris) {
        // Compresses the given paths with Luban on a new thread, blocking that thread until done,
        // then uploads the files keyed "file" + index. The returned paths are posted as what = 6
        // and an error as what = 7. A null or empty list shows the dialog and does nothing else;
        // an IOException from compression is only printed.
        initPopDialog(tipstitle);
        if (uris != null && uris.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Map<String, File> filesParams = new HashMap<>();
                        List<File> files = Luban.with(PublishTuwenActivity.this).load(uris).get();
                        int n = files.size();
                        for (int i = 0; i < n; i++) {
                            File file = files.get(i);
                            Logger.d("ImagePath_0_", "length " + new File(uris.get(i)).length());
                            Logger.d("ImagePath_1_", "length " + file.length());
                            if (file.exists()) {
                                filesParams.put("file" + i, file);
                            }
                        }
                        new UploadUtil(PublishTuwenActivity.this).getPicPath(filesParams, new UploadUtil.PathCallBack() {
                            @Override
                            public void success(String str) {
                                Message msg = Message.obtain();
                                msg.what = 6;
                                msg.obj = str;
                                sendToHandler(msg);
                            }

                            @Override
                            public void failure(String str) {
                                Message msg = Message.obtain();
                                msg.what = 7;
                                msg.obj = str;
                                sendToHandler(msg);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void callBackScll(int dy) {
        super.callBackScll(dy);
    }

    /**
     * Without the isDraft flag it just closes. Otherwise it offers to save when the title or body
     * is non-empty or the cover list is not exactly one item. Example: an untouched screen has
     * [placeholder] and no text, so it closes without asking. Both buttons close; only the
     * positive one saves first.
     */
    public void backDialog() {
        if (!App.getInstance().isDraft) {
            finish();
        } else {
            String title = edit_text_title.getText().toString();
            String content = getEditData();
            int size = tuwens.size();
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content) || size != 1) {

                new AlertDialog.Builder(this).setTitle("是否保存到草稿？").setIcon(
                        android.R.drawable.ic_dialog_info).setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveDataToDraft();
                                dialog.dismiss();
                                finish();
                            }

                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            } else finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        backDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != edit_text_content) {
            TDevice.hideSoftKeyboard(edit_text_content);
        }

        new UploadUtil(this).dismissDialog();

        handler.removeMessages(0);
        // Nulled after clearing only what = 0. Late worker posts go through sendToHandler, which
        // skips a null handler.
        handler = null;
        // Balances the soft-input listener registered in initView.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    public void addContentTags(final List<PublishLabelBean.SubDataBean> selectTags) {
        if (selectTags.size() > 0) {
            StringBuilder tagsBuilder = new StringBuilder();
            for (int i = 0; i < selectTags.size(); i++) {
                tagsBuilder.append(selectTags.get(i).getId()).append(",");
            }
            tags = tagsBuilder.substring(0, tagsBuilder.length() - 1);

            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<PublishLabelBean.SubDataBean>(selectTags) {
                @Override
                public View getView(FlowLayout parent, int position, PublishLabelBean.SubDataBean subDataBean) {
                    TextView tv = (TextView) LayoutInflater.from(PublishTuwenActivity.this).inflate(R.layout.item_publish_tag, tagFlowLayout, false);
                    tv.setText(subDataBean.getTagName());
                    return tv;
                }
            });
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    ToastUtil.show(selectTags.get(position).getId());
                    return false;
                }
            });
        } else {
            tags = "";
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a behavior log off the main thread. Each call makes its own single-thread executor,
     * and shutdown right after execute still runs the queued task before letting the thread end.
     * The post title is sent as positionId.
     */
    private void saveUserLogs(final String id, final String behaviorType) {
        ExecutorService single = Executors.newSingleThreadExecutor();
        single.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", id);
                params.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        single.shutdown(); //释放资源
    }

}
