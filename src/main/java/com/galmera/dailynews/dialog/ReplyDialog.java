/*
 * Shows one top-level comment and its replies in a bottom-sheet dialog, and lets the user post a
 * reply to it. The caller stores the comment as a serialized row under ARG_PARAM1.
 * onActivityCreated renders that row's author, time, HTML body and optional image, then fetches
 * the replies from the server into the comments list behind the adapter. Tapping the header or a
 * reply row sets parentId. Tapping the text field opens a CommentPopWindow, whose send callback
 * runs through commitForwardFinal, an optional image upload, and uploadComment. Activity results
 * are passed on to the open popup, and the close button notifies an optional IClose listener
 * before dismissing.
 */
package com.galmera.dailynews.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.CallUserActivity;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.SubjectSelectActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.CommentPopWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, as the callback receiver for the WebView's script bridge and
 * as the send target of the reply popup, so all three report back into this one fragment.
 */
public class ReplyDialog extends BottomSheetDialogFragment implements View.OnClickListener, WebViewIntent.ScanInterface, CommentPopWindow.CommentCallBack {
    private NewsDetailAdapter adapter;
    /**
     * Backing list shared with the adapter. loadCommentComents replaces its contents in place and
     * then notifies the adapter, so the adapter only sees new data if this same list object is
     * kept.
     */
    private List<NewDetailMultiItemEntity> comments = new ArrayList<>();
    private RecyclerView recycler_view;
    private View bottom_bar_editable;
    private CircleImageView image_portrait;
    /**
     * Bundle key under which the caller stores the serialized comment row shown here;
     * onActivityCreated reads it back.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * The top-level comment on display; its id feeds topParentId, the reply request and the
     * header's reply target.
     */
    private NewComents.Rows rows;

    private TextView text_name, text_time, text_title;
    private WebView text_desc;
    private TextView tv_text;
    private EditText edit_text;
    private HttpProxy httpProxy = new HttpProxy();
    /**
     * Id of the shown top-level comment. It is sent as topParentId with every reply, and also as
     * parentId when no specific reply was chosen.
     */
    private String topParentId;
    private String coreContentId;
    private CommonPresenter commonPresenter;
    /**
     * Id of the comment being answered. Tapping the header sets it to the top comment's id and
     * tapping a reply row sets it to that reply's id; it stays null until one of those taps
     * happens.
     */
    private String parentId;
    private CircleImageView img_ver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme in onCreate so it is in place when onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resize mode lets the window shrink when the soft keyboard opens, instead of the keyboard
        // covering the lower part of the sheet.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            // Fixes the sheet at three quarters of the screen height; on a 1920-pixel-tall display
            // that is 1920 * 3 / 4 = 1440 pixels.
            bottomSheet.getLayoutParams().height = screenHeight * 3 / 4;
        }
        View view = getView();
        if (view != null) {
            View parent = (View) view.getParent();
            if (parent != null) {
                // The fragment's root sits inside the sheet view, whose CoordinatorLayout behavior
                // is cast to BottomSheetBehavior. The sheet is opened expanded, with its peek
                // height set to the measured height of the content.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        }
    }

    /**
     * Shows the input bar, raises the keyboard and gives the text field focus; hideEditLayout
     * undoes the focus and keyboard steps.
     */
    private void showEditLayout() {
        bottom_bar_editable.setVisibility(View.VISIBLE);
        TDevice.showSoftKeyboard(edit_text);
        edit_text.setFocusable(true);
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_reply, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Both topParentId and coreContentId are taken from this row; later requests use them
            // as they are set here.
            rows = (NewComents.Rows) getArguments().getSerializable(ARG_PARAM1);
            topParentId = rows.getId();
            coreContentId = rows.getCoreContentId();
        }
        View view = getView();
        img_comment = view.findViewById(R.id.img_comment);
        img_comment.setImageResource(AppStyleManager.COMMENT);
        bottom_bar_editable = view.findViewById(R.id.bottom_bar_editable);
        view.findViewById(R.id.btn_release).setOnClickListener(this);
        edit_text = (EditText) bottom_bar_editable.findViewById(R.id.edit_text);
        tv_text = (TextView) bottom_bar_editable.findViewById(R.id.tv_text);
        // The static tv_text is shown and the EditText is hidden; tapping tv_text opens the popup
        // where the reply is typed.
        tv_text.setVisibility(View.VISIBLE);
        edit_text.setHint("回复");
        edit_text.setVisibility(View.GONE);

        text_name = view.findViewById(R.id.text_name);
        text_desc = view.findViewById(R.id.text_desc);

        WebViewSettingUtil.WebViewSetting(getActivity(), text_desc);
        text_desc.setBackgroundColor(getActivity().getResources().getColor(R.color.item_white));
        // Exposes a WebViewIntent to page scripts under the name androidIntent, with this fragment
        // passed as its callback receiver.
        text_desc.addJavascriptInterface(new WebViewIntent(getActivity(), this, ""), "androidIntent");

        text_time = view.findViewById(R.id.text_time);
        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonPresenter = new CommonPresenter(getActivity());
        // Emptied before the adapter is built, so the list stays empty until the reply request
        // fills it.
        comments.clear();
        adapter = new NewsDetailAdapter(comments, false);
        adapter.setActivity(getActivity());
        recycler_view.setAdapter(adapter);
        view.findViewById(R.id.image_close).setOnClickListener(this);
        image_portrait = view.findViewById(R.id.image_portrait);
        img_ver = view.findViewById(R.id.img_ver);
        text_title = view.findViewById(R.id.text_title);

        if (rows != null) {
            text_name.setText(rows.getUserName());
            text_time.setText(DateUtil.getTimestampString(rows.getCommentDate()));
            GlideUtil.with(UriUtil.checkUri(rows.getUserPortrait()), image_portrait);
            // The header count comes from the row's stored reply count, not from the size of the
            // loaded list.
            text_title.setText(rows.getReplyCount() + "条回复");

            // The verification badge shows only when the row carries identity info; INVISIBLE
            // keeps its space in the layout so the header does not shift.
            if (StringUtils.isEmpty(rows.getUserIdentifyInfo())) {
                img_ver.setVisibility(View.INVISIBLE);
            } else {
                img_ver.setVisibility(View.VISIBLE);
            }

            // Turns the dimension resource into a CSS length; for example, a resource of 42 pixels
            // becomes "42px".
            String fontSize = getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_14px) + "px";
            StringBuilder sb = new StringBuilder();
            // Builds a style block that caps images, video and audio at the page width and sets
            // the body font and colours. The body colour is set twice, and under CSS rules the
            // later !important value takes effect.
            sb.append("<style type='text/css'>");
            sb.append("img {");
            sb.append("max-width: 100% !important; max-height:auto !important;");
            sb.append("}");
            sb.append("body{");
            sb.append("color:").append(getActivity().getResources().getString(R.string.webview_txt_color)).append(";");
            sb.append("font-size:").append(fontSize + " !important;");
            sb.append("color:").append(getActivity().getResources().getString(R.string.webview_color)).append("!important;");
            sb.append("word-wrap:break-word;font-family:Arial}");
            sb.append("video::-webkit-media-controls-enclosure {overflow:hidden;}" +
                    "video::-webkit-media-controls-panel {width: calc(100% + 32px);}" +
                    "video{max-width: 100%;}" +
                    "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                    "a{color:#406599}" +
                    "</style>");
            // The comment content goes into the page unescaped inside a paragraph, so any markup
            // it holds is rendered as HTML.
            String html = "<html><body>" + sb + "<p>" + rows.getCommentContent() + "</p>" + "</body></html>";
            Log.i("html", html);
            // With a null base URL, Android loads the data page with about:blank as its origin.
            text_desc.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

        int screenWidth = CommonUtil.getScreenWidth(getActivity());
        // The image area is shown only when the row has a title file path; otherwise it is removed
        // from the layout with GONE.
        if (!StringUtils.isEmpty(rows.getTitleFilePath())) {
            img_comment.setVisibility(View.VISIBLE);
            GlideApp.with(img_comment.getContext())
                    .asBitmap()
                    .load(UriUtil.checkUri(rows.getTitleFilePath()))
                    .error(R.mipmap.def_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Limit the image to a third of the screen width
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Images wider than a third of the screen are narrowed to that third.
                            // With screenWidth 1080 and an image of 720x540: scale = 720 * 3 /
                            // 1080 = 2.0, width becomes 360 and height becomes 540 / (2.0 - 0.6) ≈
                            // 385. Narrower images keep their pixel size.
                            if (width > screenWidth / 3) {
                                float scale = (float) (width * 3) / screenWidth;
                                width = screenWidth / 3;
                                height = (int) (height / (scale - 0.6f));
                            }
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_comment.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = height;
                            img_comment.setLayoutParams(layoutParams);
                        }
                    });
            // A second load through GlideUtil puts the picture into the view; the target above
            // only sets the view's layout size.
            GlideUtil.with(UriUtil.checkUri(rows.getTitleFilePath()), img_comment);
        } else {
            img_comment.setVisibility(View.GONE);
        }

        // Tapping a reply row makes that reply the target: the hint names its author, and parentId
        // becomes its id for the next post.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object itemData = adapter.getItem(position);
                if (itemData instanceof NewComents.Rows) {
                    //回复该条评论
                    edit_text.setHint("回复 " + ((NewComents.Rows) itemData).getUserName() + "：");
                    showEditLayout();
                    parentId = ((NewComents.Rows) itemData).getId();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.like_click) {
                    //点赞，点击
                    Object itemData = adapter.getItem(position);
                    if (itemData instanceof NewComents.Rows) {
                        ((NewComents.Rows) itemData).setIsAgreeByme(((NewComents.Rows) itemData).getIsAgreeByme() == 1 ? 2 : 1);
                        if (((NewComents.Rows) itemData).getIsAgreeByme() == 1) {
                            ((NewComents.Rows) itemData).setAgreeWithCount(((NewComents.Rows) itemData).getAgreeWithCount() + 1);
                        } else {
                            ((NewComents.Rows) itemData).setAgreeWithCount(((NewComents.Rows) itemData).getAgreeWithCount() - 1);
                        }
                        // Sends the comment's content id, the new state and the comment id to the
                        // presenter.
                        commonPresenter.zanAndcai(((NewComents.Rows) itemData).getCoreContentId(), ((NewComents.Rows) itemData).getIsAgreeByme(), ((NewComents.Rows) itemData).getId());
                        // notifyItemChanged takes an adapter position, so the header count is
                        // added to the data position; with one header, data position 2 refreshes
                        // adapter row 3.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                    }
                } else if (viewId == R.id.text_desc) {
                    //跳转用户，如果回复的时候有回复用户
                    Object itemData = adapter.getItem(position);
                    if (itemData instanceof NewComents.Rows) {
                        // Only a reply to another reply carries a parent comment; tapping its text
                        // then opens that parent author's page.
                        if (((NewComents.Rows) itemData).getParentComment() != null) {
                            UiNavigateUtil.startAuthorActivity(getActivity(), ((NewComents.Rows) itemData).getParentComment().getUserId(), ((NewComents.Rows) itemData).getParentComment().getUserName());
                        }
                    }
                } else if (viewId == R.id.image_portrait) {
                    Object itemData = adapter.getItem(position);
                    if (itemData instanceof NewComents.Rows && !StringUtils.isEmpty(((NewComents.Rows) itemData).getCommentUserId())) {
                        UiNavigateUtil.startAuthorActivity(getActivity(), ((NewComents.Rows) itemData).getCommentUserId(), ((NewComents.Rows) itemData).getUserName());
                    }
                } else if (viewId == R.id.img_comment) {
                    //图片预览
                    Object itemData = adapter.getItem(position);
                    if (itemData instanceof NewComents.Rows) {
                        // The preview gets a single-image array and an empty current URL.
                        String[] arr = new String[]{((NewComents.Rows) itemData).getTitleFilePath()};
                        Intent it = new Intent();
                        it.putExtra("imageUrls", arr);
                        it.putExtra("curImageUrl", "");
                        it.setClass(getActivity(), PhotoBrowserActivity.class);
                        startActivity(it);
                    }
                }
            }
        });
        // Tapping the header makes the top-level comment the target: the hint is reset and
        // parentId becomes the top comment's id.
        view.findViewById(R.id.layout_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论评论
                edit_text.setHint("回复");
                showEditLayout();
                parentId = rows.getId();
            }
        });
        view.findViewById(R.id.image_portrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(rows.getCommentUserId())) {
                    UiNavigateUtil.startAuthorActivity(getActivity(), rows.getCommentUserId(), rows.getUserName());
                }
            }
        });
        // Reuses the one-slot imageUrls field, overwriting its only entry on each tap before
        // starting the browser.
        img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUrls[0] = rows.getTitleFilePath();
                Intent it = new Intent();
                it.putExtra("imageUrls", imageUrls);
                it.putExtra("curImageUrl", "");
                it.setClass(getActivity(), PhotoBrowserActivity.class);
                startActivity(it);
            }
        });
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap and takes the current parentId. Its send,
                // subject and user-pick callbacks land in this fragment.
                popWindow = new CommentPopWindow(getActivity(), "回复", tv_text);
                popWindow.setCommentCallBack(ReplyDialog.this);
                popWindow.setNewsId(parentId);
                popWindow.showPop(tv_text);
                popWindow.setForward(false);
            }
        });
        // Replies load once each time the view is set up here; posting a reply does not reload
        // them.
        loadCommentComents(rows);
    }

    /**
     * Requests the replies of the given row by its id. When the status is 200, the data object's
     * rows string is parsed with Gson and replaces the list. A different status, malformed JSON or
     * a request failure leaves the list as it was.
     */
    private void loadCommentComents(NewComents.Rows data) {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (200 == jsonObject.optInt("status")) {
                        String data1 = jsonObject.optString("data");
                        JSONObject jsonObject1 = new JSONObject(data1);
                        String tempData = jsonObject1.optString("rows");
                        Type type = new TypeToken<List<NewComents.Rows>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // This local list shadows the rows field for the rest of the callback.
                        ArrayList<NewComents.Rows> rows = gson.fromJson(tempData, type);
                        comments.clear();
                        comments.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String reponseString) {
            }
        };
        httpProxy.httpGetCommentReply(data.getId(), stringData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popWindow != null) {
            popWindow.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The release button first requires a login and then text that is not blank after
            // trimming; input of only spaces is rejected with a toast.
            case R.id.btn_release:     // 评论
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(getActivity());
                    return;
                }
                String s = edit_text.getText().toString();
                if (TextUtils.isEmpty(s.trim())) {
                    ToastUtil.show("写点什么吧！");
                    return;
                }
                break;
            case R.id.image_close:
                // The listener is called before dismiss, while the dialog is still attached.
                if (closListenser != null) {
                    closListenser.RefreshData();
                }
                dismiss();
                break;
        }
    }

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
    public void setTitle(String s) {

    }

    @Override
    public void sendCallBack(String content, boolean isForward, Uri pic, String voice) {
        commitForwardFinal(content, pic, isForward);
    }

    @Override
    public void emojiCallBack() {

    }

    @Override
    public void subjectCallBack() {
        // Request code 1200 marks the subject picker; its result reaches the popup through
        // onActivityResult.
        Intent intent = new Intent(getContext(), SubjectSelectActivity.class);
        startActivityForResult(intent, 1200);
    }

    @Override
    public void callCallBack() {
        // Request code 1100 marks the user picker; its result is routed the same way as the
        // subject picker's.
        Intent intent = new Intent(getContext(), CallUserActivity.class);
        startActivityForResult(intent, 1100);
    }

    @Override
    public void picCallBack() {
    }

    /**
     * The most recently opened popup; it is null until tv_text is first tapped, which is why
     * onActivityResult checks it.
     */
    private CommentPopWindow popWindow;

    /**
     * With a picture, resolves the URI to a file path, uploads it, and posts the comment with the
     * returned URL. If the upload fails, a toast is shown and nothing is posted. Without a
     * picture, the comment is posted at once with an empty file path.
     */
    public void commitForwardFinal(String comment, Uri pic, boolean isForward) {
        if (pic != null) {
            HashMap<String, File> map = new HashMap<>();
            String path = FileUtil.getRealPathFromUri(getActivity(), pic);
            File filePic = new File(path);
            // The file goes into the upload map only if it exists at the resolved path.
            if (filePic.exists()) {
                map.put("file", filePic);
            }
            UploadUtil util = new UploadUtil(getActivity());
            util.getPicPath(map, new UploadUtil.PathCallBack() {
                @Override
                public void success(String url) {
                    uploadComment(url, comment);
                }

                @Override
                public void failure(String error) {
                    ToastUtil.show("失败!");
                }
            });
        } else {
            uploadComment("", comment);
        }
    }

    private ImageView img_comment;
    /**
     * One-slot array filled with the header image's path on each tap before the preview starts.
     */
    String[] imageUrls = new String[1];

    /**
     * Builds the reply parameters and sends them. The input is hidden and cleared right after the
     * request is started, without waiting for the server's answer.
     */
    private void uploadComment(String filepath, String content) {

        HashMap<String, String> params = new HashMap<>();
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // On a non-200 status the server's message is shown as a toast; unparseable
                    // responses return with no message.
                    if (200 != object.optInt("status")) {
                        ToastUtil.show(object.optString("message"));
                        return;
                    }
                } catch (JSONException e) {
                    return;
                }
                // Center id "4" gets the plain success toast; other centers get a toast saying the
                // comment is under review.
                if ("4".equals(HttpRequest.getCenterId())) {
                    ToastUtil.show("评论成功");
                } else {
                    ToastUtil.show("评论成功,正在审核中.....");
                }
                edit_text.setHint("回复");
            }

            @Override
            public void failure(String reponseString) {

            }
        };
        params.put("topParentId", topParentId);
        // An empty or null parentId means no row was chosen, so the reply is attached to the top
        // comment and both ids are equal.
        if (TextUtils.isEmpty(parentId)) {
            params.put("parentId", topParentId);
        } else {
            params.put("parentId", parentId);
        }
        params.put("titleFilePath", filepath);
        params.put("coreContentId", coreContentId);
        params.put("commentContent", content);
        httpProxy.sendCommentForNews(params, stringData);
        hideEditLayout();
        edit_text.setText("");
    }

    /**
     * Reverses the focus and keyboard steps of showEditLayout, but leaves the bar's visibility as
     * it is.
     */
    private void hideEditLayout() {
        edit_text.clearFocus();
        TDevice.hideSoftKeyboard(edit_text);
        edit_text.setFocusable(false);
        edit_text.setFocusableInTouchMode(false);
    }

    /**
     * Optional; without a listener, the close button only dismisses the dialog.
     */
    public void setClosListenser(IClose closListenser) {
        this.closListenser = closListenser;
    }

    private IClose closListenser;

    /**
     * Callback the owner supplies to be told when the close button is about to dismiss the dialog.
     */
    public interface IClose {
        void RefreshData();
    }
}
