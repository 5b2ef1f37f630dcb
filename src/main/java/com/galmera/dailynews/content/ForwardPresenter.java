/*
 * Runs the bottom bar of a forward-detail screen. It binds views under the given root, builds an
 * emoji keyboard panel, and switches between a behavior row (agree, collect and share counts) and
 * an input row as the soft keyboard opens and closes. On submit it checks the text and
 * HTML-encodes it, then turns each mention into a clickable anchor. It uploads the one picked
 * image if there is one, then posts a comment and, when the forward box is checked, a forward
 * request. Outcomes reach the owning activity through sendMessage with one shared Success object.
 * The host must route onActivityResult here and call setContentBehavior before submitting, because
 * that sets contentId, fileType and the relay users.
 */
package com.galmera.dailynews.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.sj.emoji.EmojiBean;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.ForwardCommitEntity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsFuncView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsIndicatorView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsToolBarView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.SoftKeyBoardListener;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.MsgEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the emoji panel callbacks so the page view, the page indicator and the toolbar stay
 * in step; onFuncChange has an empty body.
 */
public class ForwardPresenter implements EmoticonsFuncView.OnEmoticonsPageViewListener
        , EmoticonsToolBarView.OnToolBarItemClickListener
        , FuncLayout.OnFuncChangeListener {

    /**
     * Keys for FuncLayout panels: -1 is the key the emoji view is registered under in
     * initEmoticonFuncView, and -2 only selects the 140dp height in toggleFuncView.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;
    /**
     * Passed to initPresenterView: TYPE_BEHAVIOR shows the count/action row, and any other value
     * shows the input row.
     */
    private static final int TYPE_BEHAVIOR = 1;
    private static final int TYPE_ACTION = 2;
    /**
     * Request code handed to Matisse in selectPic and compared in onActivityResult; both read this
     * same field.
     */
    public static int REQUEST_CODE_CHOOSE = 1001;
    @BindView(R.id.mUserBehavior)
    LinearLayout mUserBehavior;
    @BindView(R.id.mUserAction)
    LinearLayout mUserAction;
    @BindView(R.id.mEditText)
    MsgEditText mEditText;
    @BindView(R.id.mImageLayout)
    RelativeLayout mImageLayout;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.mAgree)
    ImageView mAgree;
    @BindView(R.id.mComment)
    ImageView mComment;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mSelectEmoji)
    ImageView mSelectEmoji;
    @BindView(R.id.mLyKvml)
    FuncLayout mLyKvml;
    @BindView(R.id.mFollow)
    ImageView mFollow;
    @BindView(R.id.mAgreeNumber)
    TextView mAgreeNumber;
    @BindView(R.id.mFollowNumber)
    TextView mFollowNumber;
    @BindView(R.id.mSharedNumber)
    TextView mSharedNumber;
    /**
     * Its checked state decides whether a forward request is sent along with the comment on
     * submit.
     */
    @BindView(R.id.mIsForward)
    CheckBox mIsForward;
    private ForwardDetailActivity mActivity;
    private View mView;
    /**
     * One Success instance is shared by the agree, comment and forward callbacks; this class only
     * ever sets its flags to true, so later messages still carry flags set by earlier actions.
     */
    private ForwardDetailActivity.Success success = new ForwardDetailActivity.Success();
    /**
     * Non-null means a picture is attached: selectPic refuses a second one, submit uploads it
     * first, and the keyboard-hide handler keeps the input row visible.
     */
    private Uri mImageUri = null;
    private OnClickListener onClickListener;
    /**
     * Stays "0" until setContentBehavior finds a content relay; the collect and agree requests
     * send it.
     */
    private String coreContentId = "0";
    private String operType = "1";//1为稿件  2为视频
    private boolean isCollect = false;
    private boolean isAgree = false;
    /**
     * Kept in sync with the label by setAgreeNumber and setContentBehavior.
     */
    private int agreeWithCount = 0;
    private int commentCount = 0;
    private String contentId = "";
    private int fileType = 6001;
    /**
     * Filled on each submit from the editor's comma-joined mention ids and then sent with the
     * comment.
     */
    private String userId;
    private String userName = "";
    private boolean isSoftKeyboardPop = false;
    /**
     * Relay entries gathered by setContentBehavior and serialized to JSON in commitForward.
     */
    private List<ForwardCommitEntity> relayUsers = new ArrayList<>();
    /**
     * Mask that marks an author mention; onActivityResult inserts it for request 1100, while
     * request 1200 uses "#".
     */
    private static final String MASK_STR = "@";
    private SuperLikeLayout mAnimationView;

    /**
     * Order matters here: ButterKnife must bind before initEmoticonFuncView touches mLyKvml,
     * mInflater must be set before inflateFunc runs, and setAdapter needs the toolbar and page
     * views that initEmoticonFuncView finds.
     */
    public ForwardPresenter(ForwardDetailActivity activity, View view, SuperLikeLayout mAnimationView, OnClickListener onClickListener) {
        mActivity = activity;
        mView = view;
        this.mAnimationView = mAnimationView;
        this.onClickListener = onClickListener;
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, view);
        initEmoticonFuncView();
        setAdapter(SimpleCommonUtils.getCommonAdapter1(mActivity, emoticonClickListener));
        // The screen starts on the behavior row; the keyboard listener switches it later.
        initPresenterView(TYPE_BEHAVIOR);
        // The hint is built here from userName, which is still "" at this point, because
        // setUserName can only run after construction.
        initBottomView();
        initAnimation();
    }

    /**
     * //////////////////表情键盘///////////////////////////
     */
    protected LayoutInflater mInflater;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * *******************表情键盘********************
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(mEditText);
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {

                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    // Entries that are neither EmojiBean nor EmoticonEntity, or that carry no
                    // text, leave the box unchanged.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The text is inserted at the selection start, so selected text is not
                    // replaced; the new text goes in front of it.
                    int index = mEditText.getSelectionStart();
                    Editable editable = mEditText.getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Highlights the toolbar button of the page set the pager has moved to.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        // Toolbar taps go the other way and move the pager to the chosen set.
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onFuncChange(int key) {
    }

    /**
     * A null adapter skips the toolbar step but is still passed to the page view.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                // only the first page set gets a toolbar button
                mEmoticonsToolBarView.addToolItemView(pageSetEntities.get(0));
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    @OnClick({R.id.mCommitForward, R.id.mShared, R.id.mSelectEmoji, R.id.mEditText, R.id.mComment
            , R.id.mRobSof, R.id.mFollow, R.id.mSelectPic, R.id.mDelete
            , R.id.mAgree, R.id.mCall})
    void clikc(View view) {
        switch (view.getId()) {
            case R.id.mSelectPic:
                selectPic();
                break;
            case R.id.mDelete:
                // Clearing the URI lets selectPic open the picker again and makes submit skip the
                // upload.
                mImageUri = null;
                mImageLayout.setVisibility(View.GONE);
                break;
            case R.id.mCommitForward:
                // The loading indicator is shown only after validation passes. cancel is called
                // from the comment success callback and the upload failure callback.
                if (isCorrect()) {
                    mActivity.show(mActivity);
                    commitForwardFinal();
                }
                break;
            case R.id.mCall:
                // Calling requires a logged-in user; otherwise only a toast is shown.
                if (LoginKeyUtil.isLogin()) {
                    onClickListener.callCallBack();
                } else {
                    ToastUtil.show("请登录！");
                }
                break;
            case R.id.mShared:
                onClickListener.clickShared();
                break;
            case R.id.mFollow:
                // BottomeUtil receives the state from before the tap, and the local flag flips at
                // once without waiting for the request to finish.
                new BottomeUtil(mActivity).clickCollect(isCollect, coreContentId, view);
                isCollect = !isCollect;
                break;
            case R.id.mAgree:
                // The burst animation plays only when going from not agreed to agreed; clickAgree
                // likewise receives the old state.
                if (!isAgree) {
                    anaimateZan(view);
                }
                new BottomeUtil(mActivity).clickAgree(isAgree, coreContentId, operType, view, new BottomeUtil.BaseListener() {
                    @Override
                    public void success() {
                        // A successful agree sets both flags and sends message 4, unlike comment
                        // and forward, which send 1.
                        success.setSuccessComment(true);
                        success.setSuccessForward(true);
                        mActivity.sendMessage(4, success);
                    }
                });
                isAgree = !isAgree;
                break;
            case R.id.mComment:
                // Jumps to tab index 1 of the activity.
                mActivity.setTabSelect(1);
                break;
            case R.id.mRobSof:
                toggleSoftInput(view);
                break;
            case R.id.mSelectEmoji://聊天表情的显示
                // isClick true means the emoji panel is open. Closing it brings back the keyboard
                // and the smile icon. Opening it hides the keyboard, shows the panel at the emoji
                // key and turns swipe-back off until the panel closes.
                if (isClick) {
                    isClick = false;
                    mLyKvml.setVisibility(View.GONE);
                    mSelectEmoji.setImageResource(R.mipmap.ic_smile_black);
                    TDevice.showSoftKeyboard(mEditText);
                    mActivity.setSwipeBackEnable(true);
                } else {
                    isClick = true;
                    TDevice.hideSoftKeyboard(mEditText);
                    mLyKvml.setVisibility(View.VISIBLE);
                    mSelectEmoji.setImageResource(R.drawable.btn_voice_or_text_keyboard);
                    toggleFuncView(FUNC_TYPE_EMOTION);
                    mActivity.setSwipeBackEnable(false);
                }
                break;
            case R.id.mEditText:
                // Tapping the text box hides the emoji panel and restores the smile icon.
                mLyKvml.setVisibility(View.GONE);
                mSelectEmoji.setImageResource(R.mipmap.ic_smile_black);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化表情布局
     */
    protected void initEmoticonFuncView() {
        // Inflates the emoji view, registers it in mLyKvml under FUNC_TYPE_EMOTION, finds the
        // pager, indicator and toolbar inside it, and wires this class as their listener.
        View view = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
        mEmoticonsFuncView = ((EmoticonsFuncView) view.findViewById(R.id.view_epv));
        mEmoticonsIndicatorView = ((EmoticonsIndicatorView) view.findViewById(R.id.view_eiv));
        mEmoticonsToolBarView = ((EmoticonsToolBarView) view.findViewById(R.id.view_etv));
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }


    protected View inflateFunc() {
        // The null parent means the layout_ attributes on the inflated root are not applied.
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    /**
     * 切换表情显示
     */
    protected void toggleFuncView(int key) {
        // The apps key gets a 140dp panel and every other key 280dp, converted with dip2px before
        // the toggle.
        if (key == FUNC_TYPE_APPPS) {
            mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 140f));
        } else {
            mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 280f));
        }
        mLyKvml.toggleFuncView(key, true, mEditText);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float val) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 13dp at density
        // 1.5 gives 19.5 + 0.5 = 20px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (val * scale + 0.5f);
    }

    /**
     * Set only by the emoji button; keyBoardHide reads it to keep the input row while the panel is
     * open.
     */
    private boolean isClick;

    /**
     * Posts the comment for contentId with the optional uploaded path and the mention ids. On
     * success it marks the comment done, sends message 1, hides the loading indicator and resets
     * the text and image.
     */
    private void commitCommentFinal(String filePath, String comment) {
        CommonPresenter presenter = new CommonPresenter(mActivity);
        presenter.sendComment(contentId, comment, filePath, userId, new HttpResponeInterface() {
            @Override
            public void success() {
                success.setSuccessComment(true);
                mActivity.sendMessage(1, success);
                mActivity.cancel();
                mEditText.setText("");
                mImageUri = null;
                mImageLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static, so every instance shares the last value passed to setRelayId.
     */
    private static String relayId = "";

    public void setRelayId(String relayId) {
        ForwardPresenter.relayId = relayId;
    }

    private void commitForwardFinal() {//最终提交
        // The editor returns parallel comma-joined lists of names, ids and masks, and index i in
        // each refers to the same mention.
        String commentnames = mEditText.getUserNameString();
        // The whole comment is HTML-encoded first, which is why each name is matched below in its
        // encoded form.
        String comment = TextUtils.htmlEncode(mEditText.getText().toString());
        userId = mEditText.getUserIdString();
        String maskStr = mEditText.getMaskString();
        Log.e("commentnames", commentnames);
        Log.e("commentnames", comment);
        Log.e("commentnames", userId);
        if (!StringUtils.isEmpty(commentnames)) {
            String userNames[] = commentnames.split(",");
            String userIds[] = userId.split(",");
            String mask[] = maskStr.split(",");
            StringBuilder temp = new StringBuilder();
            // Each name found in the comment replaces every occurrence with an anchor. The temp
            // list skips names already done, and because it uses contains, a name that is a
            // substring of an earlier one is also skipped.
            for (int i = 0; i < userNames.length; i++) {
                String encodedName = TextUtils.htmlEncode(userNames[i]);
                if (comment.contains(encodedName)) {
                    if (StringUtils.isEmpty(temp.toString()) || !temp.toString().contains(userNames[i])) {
                        temp.append(userNames[i]).append(",");
                        // "@" mentions link to intentAuthorInfo, and any other mask gets a
                        // coloured intentSubjectInfo link. The id goes into the attribute
                        // HTML-encoded and into the JS call through escapeJsAttr. The shown name
                        // drops its first and last characters, so "#News#" becomes "News".
                        comment = comment.replace(encodedName, "<a id='" + TextUtils.htmlEncode(userIds[i]) + (TextUtils.equals(MASK_STR, mask[i]) ? "' onclick=\"androidIntent.intentAuthorInfo('" : "' style='color:#87CEFA' onclick=\"androidIntent.intentSubjectInfo('")
                                + escapeJsAttr(userIds[i]) + "','" + escapeJsAttr(userNames[i].substring(1, userNames[i].length() - 1)) + "')\">" + encodedName + "</a>");
                        Log.e("comment", comment);
                    }
                }
            }
        }

        if (mImageUri != null) {
            HashMap<String, File> fileHashMap = new HashMap<>();
            // The file is added only if it exists, so a stale URI sends an empty map to the
            // upload.
            String path = FileUtil.getRealPathFromUri(mActivity, mImageUri);
            File file = new File(path);
            if (file.exists()) {
                fileHashMap.put("file", file);
            }
            // Copied into a final local because the anonymous callback can only capture
            // effectively final values.
            final String finalComment = comment;
            new UploadUtil(mActivity).getPicPath(fileHashMap, new UploadUtil.PathCallBack() {
                @Override
                public void success(String filePath) {
                    // Forward and comment use the same uploaded path; both requests start here
                    // without waiting for each other.
                    if (mIsForward.isChecked()) {
                        commitForward(filePath, finalComment);
                    }
                    commitCommentFinal(filePath, finalComment);
                }

                @Override
                public void failure(String msg) {
                    mActivity.cancel();
                    ToastUtil.show("发布失败!");
                }
            });
        } else {
            // Without an image both requests carry an empty path, which commitForward leaves out
            // of its parts.
            if (mIsForward.isChecked()) {
                commitForward("", comment);
            }
            commitCommentFinal("", comment);
        }
    }

    /**
     * The value goes into a single-quoted JS string inside a double-quoted onclick attribute, so
     * it is escaped for JS first and then HTML-encoded. In the reverse order the backslashes would
     * end up inside entities and the attribute would not decode to the intended JS. For example,
     * O'Neil becomes O\'Neil and then O\&#39;Neil.
     */
    private static String escapeJsAttr(String value) {
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again,
        // for example a'b becomes a\'b rather than a\\'b.
        String js = value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
        return TextUtils.htmlEncode(js);
    }

    /**
     * Whitespace-only text fails; the box shows the error and takes focus, and nothing is sent.
     */
    private boolean isCorrect() {
        boolean isCorrect = true;
        if (StringUtil.isEmpty(mEditText.getText().toString().trim())) {
            mEditText.setError("内容不能为空!");
            mEditText.requestFocus();
            isCorrect = false;
        }
        return isCorrect;
    }

    /**
     * Builds the form parts: filePath goes through pinJieImage and only when non-empty, and
     * relayUsers is added as JSON only when the list has entries.
     */
    private void commitForward(String filePath, final String comment) {
        HashMap<String, String> parts = new HashMap<>();
        parts.put("contentId", "" + contentId);
        parts.put("comment", comment);
        if (!StringUtil.isEmpty(filePath)) {
            parts.put("filePath", BottomeUtil.pinJieImage(filePath));
        }
        parts.put("contentStyle", "" + fileType);
        if (relayUsers.size() > 0) {
            String userInfos = new Gson().toJson(relayUsers);
            parts.put("relayUsers", userInfos.trim());
            Log.i("follow", "relayUsers = " + userInfos.trim());
        }
        Log.i("follow", "contentId = " + contentId);
        Log.i("follow", "comment = " + mEditText.getText().toString().trim());
        Log.i("follow", "filePath = " + filePath);
        Log.i("follow", "contentStyle = " + fileType);


        new HttpProxy().commitForward(parts, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override
            public void success(BaseNullEntity entity) {
                // Both success and network failure mark the forward done and send message 1; a
                // non-200 status also shows the server's message.
                success.setSuccessForward(true);
                mActivity.sendMessage(1, success);
                if (entity.getStatus() != 200) {
                    ToastUtil.show(entity.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                success.setSuccessForward(true);
                mActivity.sendMessage(1, success);
                ToastUtil.show("网络不给力!");
            }
        });
    }

    /**
     * Only one image may be attached at a time. Matisse is started from the activity, so its
     * result arrives there and must be passed on to onActivityResult here.
     */
    private void selectPic() {
        if (mImageUri != null) {
            Toast.makeText(mActivity, "最多选择一张图片", Toast.LENGTH_SHORT).show();
        } else {
            Matisse.from(mActivity)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .gridExpectedSize(mActivity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    /**
     * The comment button is always marked selected. Both rows are hidden first so exactly one is
     * visible, and the input row also moves focus to the text box.
     */
    private void initPresenterView(int type) {
        mComment.setSelected(true);
        hideBottomView();
        if (type == TYPE_BEHAVIOR) {
            mUserBehavior.setVisibility(View.VISIBLE);
        } else {
            mEditText.requestFocus();
            mUserAction.setVisibility(View.VISIBLE);
        }
    }


    private void hideBottomView() {
        mUserBehavior.setVisibility(View.GONE);
        mUserAction.setVisibility(View.GONE);
    }

    private void anaimateZan(View view) {//点赞动画
        // The animation starts at the tapped view's top-left corner in window coordinates.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        mAnimationView.launch(location[0], location[1]);
    }

    /**
     * Flags 0, 0 ask the manager to toggle the keyboard; if the manager is null nothing happens.
     */
    public static void toggleSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(0, 0);
    }

    private void initBottomView() {
        mEditText.setHint("回复用户" + userName);
        // Keyboard shown switches to the input row. Keyboard hidden keeps the input row only when
        // an image, non-blank text or the open emoji panel is present; otherwise it returns to the
        // behavior row.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isSoftKeyboardPop = true;
                initPresenterView(TYPE_ACTION);
            }

            @Override
            public void keyBoardHide(int height) {
                isSoftKeyboardPop = false;
                String comment = mEditText.getText().toString().trim();
                if (mImageUri != null || !StringUtils.isEmpty(comment) || isClick) {
                    initPresenterView(TYPE_ACTION);
                } else {
                    initPresenterView(TYPE_BEHAVIOR);
                }
            }
        });
    }

    /**
     * 加载点赞的数据
     */
    private void initAnimation() {
        // Supplies the like animation with face images, digit images and level words.
        BitmapProvider.Builder builder = new BitmapProvider.Builder(mActivity);
        builder.setDrawableArray(new int[]{R.mipmap.emoji_1, R.mipmap.emoji_2,
                R.mipmap.emoji_8, R.mipmap.emoji_10, R.mipmap.emoji_11
                , R.mipmap.emoji_18, R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});
        // Digit images are listed so that index i draws digit i, so their order must stay 0 to 9.
        builder.setNumberDrawableArray(new int[]{R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1
                , R.mipmap.multi_digg_num_2
                , R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4, R.mipmap.multi_digg_num_5
                , R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7
                , R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9});
        builder.setLevelDrawableArray(new int[]{R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2
                , R.mipmap.multi_digg_word_level_3});
        BitmapProvider.Provider provider = builder.build();
        mAnimationView.setProvider(provider);
    }

    /**
     * Only stores the name; the hint was already set in the constructor and is not rebuilt here.
     */
    public void setUserName(String userName) {
        this.userName = userName;

    }

    /**
     * A zero count hides the label instead of showing 0; the agree state is not changed.
     */
    public void setAgreeNumber(int count) {
        agreeWithCount = count;
        if (count == 0) {
            mAgreeNumber.setVisibility(View.GONE);
        } else {
            mAgreeNumber.setVisibility(View.VISIBLE);
            mAgreeNumber.setText("" + count);
        }
    }

    /**
     * Same rule as setAgreeNumber, for the comment count label.
     */
    public void setCommentNumber(int count) {
        commentCount = count;
        if (count == 0) {
            mFollowNumber.setVisibility(View.GONE);
        } else {
            mFollowNumber.setVisibility(View.VISIBLE);
            mFollowNumber.setText("" + count);
        }
    }

    /**
     * Relay users are appended, never cleared, so calling this more than once duplicates entries.
     * A null argument returns without changing anything.
     */
    public void setContentBehavior(final Rows contentBehavior) {
        if (contentBehavior == null) {
            return;
        }
        if (contentBehavior != null) {
            List<RelayUserList> relayUserList = contentBehavior.getRelayUserList();
            if (relayUserList != null) {
                for (int i = 0; i < relayUserList.size(); i++) {
                    RelayUserList bean = relayUserList.get(i);
                    // String concatenation turns null fields into the text "null", so a missing
                    // nick name is stored as "null".
                    ForwardCommitEntity forwardCommitEntity = new ForwardCommitEntity(bean.getId() + "", bean.getNickName() + "", bean.getRelayComment() + ""
                            , bean.getRelayFilePath() + "", bean.getRelayId() + "");
                    relayUsers.add(forwardCommitEntity);
                }
            }
            // contentId and fileType set here are what commitForward and commitCommentFinal send.
            contentId = contentBehavior.getId();
            fileType = contentBehavior.getFileType();
            // Only the value 1 means agreed or collected; any other value clears the flag and the
            // selected state.
            if (contentBehavior.getIsAgreeByMe() == 1) {
                isAgree = true;
                mAgree.setSelected(true);
            } else {
                isAgree = false;
                mAgree.setSelected(false);
            }
            if (contentBehavior.getIsCollection() == 1) {
                isCollect = true;
                mFollow.setSelected(true);
            } else {
                isCollect = false;
                mFollow.setSelected(false);
            }
        }
        // Counts of zero hide their labels, matching setAgreeNumber and setCommentNumber.
        if (contentBehavior.getContentBehavior() != null) {
            ContentBehavior behavior = contentBehavior.getContentBehavior();
            agreeWithCount = behavior.getAgreeWithCount();
            commentCount = behavior.getCommentCount();
            if (agreeWithCount == 0) {
                mAgreeNumber.setVisibility(View.GONE);
            } else {
                mAgreeNumber.setVisibility(View.VISIBLE);
                mAgreeNumber.setText(agreeWithCount + "");
            }
            if (commentCount == 0) {
                mFollowNumber.setVisibility(View.GONE);
            } else {
                mFollowNumber.setVisibility(View.VISIBLE);
                mFollowNumber.setText(commentCount + "");
            }
            if (behavior.getShareCount() == 0) {
                mSharedNumber.setVisibility(View.GONE);
            } else {
                mSharedNumber.setVisibility(View.VISIBLE);
                mSharedNumber.setText("" + behavior.getShareCount());
            }
        }
        // Without a content relay, coreContentId keeps its previous value, "0" at first.
        if (contentBehavior.getContentRelay() != null) {
            coreContentId = contentBehavior.getContentRelay().getCoreContentId();
        }
        // A non-empty video cover sets operType to 2, which the agree request then sends.
        if (!StringUtil.isEmpty(contentBehavior.getVideoCover())) {
            operType = "2";
        } else {
            operType = "1";
        }
    }

    public interface OnClickListener {
        void clickShared();

        void callCallBack();
    }

    /**
     * Requests 1100 and 1200 are handled whatever the result code, provided data is non-null; the
     * image pick needs RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("forward", "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                // The picker allows one item, so only the first URI is read; the preview falls
                // back to the default image on a null model or a load error.
                mImageUri = mSelected.get(0);
                RequestOptions options = new RequestOptions()
                        .fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg);
                Glide.with(App.getInstance().getApplicationContext())
                        .load(mImageUri)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mImageView);
                mImageLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1100) {
            if (data != null) {
                String id = data.getStringExtra("userId");
                String name = data.getStringExtra("name");
                // An empty name is ignored; otherwise it is inserted as an "@" span carrying its
                // id.
                if (!StringUtils.isEmpty(name)) {
                    mEditText.addAtSpan(MASK_STR, name, id);
                }
            }
        } else if (requestCode == 1200) {
            if (data != null) {
                // The extra is cast to the subject row and inserted as a "#" span with its name
                // and id.
                SubjectList.DataBean.RowsBean rowsBean = (SubjectList.DataBean.RowsBean) data.getSerializableExtra("key");
                mEditText.addAtSpan("#", rowsBean.getName(), rowsBean.getId());
            }
        }
    }
}
