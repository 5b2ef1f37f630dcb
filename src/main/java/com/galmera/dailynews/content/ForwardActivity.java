/*
 * Lets the user forward a piece of content with an optional comment. The screen shows the
 * content's cover and title, plus the chain of earlier forwarders read from Common.getUser_list().
 * onCreate sets up the emoticon panel, header, keyboard padding and forwarder list in a fixed
 * order; the list shows either its first three rows or all of them. The text box holds emoticons,
 * @-mentions picked in CallUserActivity and #-topic spans. releaseInfo turns the text into an
 * HTML-escaped comment with clickable mention links, adds the forwarder chain as JSON and posts
 * both through httpProxy.commitForward, closing the screen on status 200.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.sj.emoji.EmojiBean;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.ForwardCommitEntity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.follow.Common;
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
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.SoftKeyBoardListener;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MsgEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the list adapter's delete callback and the emoticon pager, toolbar and panel
 * listeners, so each of them reports back into this screen.
 */
public class ForwardActivity extends BasicActivity implements ForwardEditAdapter.ClickDelete,
        EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener,
        FuncLayout.OnFuncChangeListener {
    /**
     * Created in initRecycleView over mEntitys, so initRecycleData must not run before it.
     */
    private ForwardEditAdapter mAdapter;

    @BindView(R.id.mCover)
    ImageView mCover;

    @BindView(R.id.mBottomView)
    RelativeLayout mBottomView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mExpendView)
    TextView mExpendView;

    @BindView(R.id.mEditText)
    MsgEditText mEditText;
    @BindView(R.id.mEmoji)
    ImageView mEmoji;
    @BindView(R.id.mLyKvml)
    FuncLayout mLyKvml;
    /**
     * Prefix handed to MsgEditText for mention spans, used both for the forwarder chain and for
     * users picked in CallUserActivity.
     */
    private static final String MASK_STR = "@";

    /**
     * Used as the request code for CallUserActivity and matched again in onActivityResult.
     */
    public static final int RESULT_CODE = 1100;

    /**
     * Every forwarder entry, in the order of Common.getUser_list(); this full list is what gets
     * submitted as relayUsers.
     */
    private List<EditPicUtil.Entity> mEntitysAll = new ArrayList<>();
    /**
     * Rows the adapter actually shows; always a prefix of mEntitysAll (its first three entries or
     * all of them), which is what lets clickDelete remove the same index from both lists.
     */
    private List<EditPicUtil.Entity> mEntitys = new ArrayList<>();
    /**
     * Modes for initRecycleData: show the full list, or only the first three rows.
     */
    private static final int TYPE_EXPEND = 1001;
    private static final int TYPE_RELEAS = 1002;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mTitle)
    TextView mTitle;

    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * True while the emoji button has opened the emoticon panel, so the next tap on that button
     * closes it.
     */
    private boolean isClick;
    /**
     * Key under which the emoticon view is registered in mLyKvml; FUNC_TYPE_APPPS only changes the
     * panel height chosen in toggleFuncView.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;
    private String contentId = "";
    protected LayoutInflater mInflater;
    private String coverImage = "";
    private String title = "";
    @BindView(R.id.mCall)
    ImageView mCall;

    /**
     * Starts this screen; the extras are read back under these same keys in onCreate and initView,
     * and imageUrl may hold several comma-separated URLs of which only the first is shown.
     */
    public static void getInstance(Context context, String contentId, String imageUrl, String title) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("coverImage", imageUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * One click handler for all seven bound views, dispatching on the view id.
     */
    @OnClick({R.id.mEmoji, R.id.mCall, R.id.rl_back, R.id.rl_right, R.id.mEditText, R.id.mExpendView, R.id.mSoftKey})
    void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                releaseInfo();
                break;
            case R.id.mSoftKey: // 切换显示或隐藏键盘
                toggleSoftInput(view);
                break;
            case R.id.mExpendView:
                // The label text itself is the expand state: if it reads the expand label, it
                // flips and all rows are shown; otherwise it flips back and the list drops to
                // three rows.
                if (mExpendView.getText().equals("展开")) {
                    mExpendView.setText("收起");
                    initRecycleData(TYPE_EXPEND);
                } else {
                    mExpendView.setText("展开");
                    initRecycleData(TYPE_RELEAS);
                }
                break;
            // Tapping the text box closes the emoticon panel and restores the smile icon on the
            // emoji button.
            case R.id.mEditText:
                mLyKvml.setVisibility(View.GONE);
                mEmoji.setImageResource(R.mipmap.ic_smile_black);
                break;
            case R.id.mEmoji:
                // isClick alternates the emoji button between closing the panel and opening it on
                // the emoticon page, at the height chosen in toggleFuncView.
                if (isClick) {
                    isClick = false;
                    mLyKvml.setVisibility(View.GONE);
                    mEmoji.setImageResource(R.mipmap.ic_smile_black);
                } else {
                    isClick = true;
                    mLyKvml.setVisibility(View.VISIBLE);
                    mEmoji.setImageResource(R.drawable.btn_voice_or_text_keyboard);
                    toggleFuncView(ForwardActivity.FUNC_TYPE_EMOTION);
                }
                break;
            case R.id.mCall:
                // Picking a user to mention requires login; the picked user comes back in
                // onActivityResult under RESULT_CODE.
                if (LoginKeyUtil.isLogin()) {
                    startActivityForResult(new Intent(this, CallUserActivity.class), RESULT_CODE);
                } else {
                    ToastUtil.show("请登录！");
                }
                break;
        }
    }

    /**
     * Order matters here: mInflater must exist before initEmoticonFuncView inflates the panel. The
     * panel's toolbar and pager must exist before setAdapter uses them. initRecycleView must
     * create mAdapter before initRecycleData calls notifyDataSetChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);

        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        contentId = getIntent().getStringExtra("contentId");
        initEmoticonFuncView();
        setAdapter(SimpleCommonUtils.getCommonAdapter1(this, emoticonClickListener));
        initView();
        initBottomView();
        initRecycleView();
        initRecycleData(TYPE_RELEAS);
    }

    /**
     * Refills mEntitys from mEntitysAll for the given mode and redraws the whole list; the expand
     * label shows only with more than three entries. With five entries and TYPE_RELEAS, rows 0 to
     * 2 appear and the label is visible; with exactly three, all three appear and the label is
     * hidden.
     */
    private void initRecycleData(int type) {
        if (mEntitysAll.size() <= 3) {
            mExpendView.setVisibility(View.GONE);
        } else {
            mExpendView.setVisibility(View.VISIBLE);
        }
        mEntitys.clear();
        if (type == TYPE_EXPEND) {
            mEntitys.addAll(mEntitysAll);
        } else {
            if (mEntitysAll.size() >= 3) {
                mEntitys.add(mEntitysAll.get(0));
                mEntitys.add(mEntitysAll.get(1));
                mEntitys.add(mEntitysAll.get(2));
            } else {
                mEntitys.addAll(mEntitysAll);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies each forwarder from Common.getUser_list() into mEntitysAll, then binds the adapter to
     * mEntitys, which stays empty until initRecycleData fills it.
     */
    private void initRecycleView() {
        List<RelayUserList> list = Common.getUser_list();
        if (list.size() > 0) {
            // Posted to the text box's message queue, so the mention chain is inserted after
            // onCreate returns rather than during it.
            mEditText.post(new Runnable() {
                @Override
                public void run() {
                    mEditText.addAtSpanString(MASK_STR, Common.getUser_list());
                }
            });
            for (int i = 0; i < list.size(); i++) {
                String userName = list.get(i).getNickName();
                String userId = list.get(i).getId();
                String content = list.get(i).getRelayComment();
                String path = list.get(i).getRelayFilePath();
                String id = list.get(i).getRelayId();
                mEntitysAll.add(new EditPicUtil.Entity(userName, userId, path, content, id));
            }
        }
        mAdapter = new ForwardEditAdapter(this, mEntitys);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Row deletions from the adapter arrive in clickDelete.
        mAdapter.setOnDeleteListener(this);
    }

    /**
     * Fills the header from the intent. An empty coverImage shows the launcher icon; otherwise the
     * first comma-separated URL is loaded. A value made only of commas splits into an empty array,
     * so nothing is loaded.
     */
    private void initView() {
        tv_title.setText("转发");
        coverImage = getIntent().getStringExtra("coverImage");
        title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        if (StringUtil.isEmpty(coverImage)) {
            Glide.with(mCover.getContext()).load(R.mipmap.ic_launcher).into(mCover);
        } else {
            String[] imageUrls = coverImage.split(",");
            if (imageUrls.length > 0) {
                GlideUtil.with(imageUrls[0], mCover);
            }
        }
    }

    /**
     * Reads the bottom padding once; while the soft keyboard is shown, its height is added to the
     * bottom edge so the input bar sits above it. Both callbacks apply that saved bottom value to
     * all four sides.
     */
    private void initBottomView() {
        final int padding = mBottomView.getPaddingBottom();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBottomView.setPadding(padding, padding, padding, padding + height);
            }

            @Override
            public void keyBoardHide(int height) {
                mBottomView.setPadding(padding, padding, padding, padding);
            }
        });
    }

    /**
     * 发布信息
     */
    private void releaseInfo() {
        // 显示进度
        show(ForwardActivity.this);
        // 构造评论 userId，人员名字
        String userName = mEditText.getUserNameString();
        // Takes the plain text plus the comma-separated names and ids of the mention spans from
        // MsgEditText; names and ids are paired by index further down.
        String editTextStr = mEditText.getText().toString();
        String userId = mEditText.getUserIdString();
        Log.e("commentnames", userName);
        Log.e("commentnames", editTextStr);
        Log.e("commentnames", userId);
        HashMap<String, String> map = new HashMap<>();

        // 拿到原始评论内容
        String str = "";
        // The text is split on the forward separator. When that yields more pieces than there are
        // forwarders, the first piece is the user's own comment; otherwise no own comment is sent.
        // With two forwarders, hi//@a:x//@b:y gives three pieces and the comment hi; a text
        // starting with the separator gives an empty first piece.
        int length = editTextStr.split("//@").length;
        int size = Common.getUser_list().size();
        if (length > size) {
            str = editTextStr.split("//@")[0];
        } else {
            str = "";
        }
        // Escaped before mention links are inserted, so the only raw HTML in the comment is the
        // link markup added below.
        String comment = TextUtils.htmlEncode(str);
        if (!StringUtils.isEmpty(userName)) {
            String[] mUserNames = userName.split(",");
            String[] mUserIds = userId.split(",");
            StringBuilder sb = new StringBuilder();
            // Each mention whose escaped name occurs in the comment is replaced, at every
            // occurrence, by an anchor. Its onclick calls androidIntent.intentAuthorInfo with the
            // user id and the name minus its first and last characters. sb records handled names,
            // so a repeated name is linked only once.
            for (int i = 0; i < mUserNames.length; i++) {
                String shownName = TextUtils.htmlEncode(mUserNames[i]);
                if (comment.contains(shownName)) {
                    if (StringUtils.isEmpty(sb.toString()) || !sb.toString().contains(mUserNames[i])) {
                        sb.append(mUserNames[i]).append(",");
                        // The id is HTML-escaped for the attribute, and both id and name go
                        // through jsString for the script arguments, so quotes in them cannot end
                        // the attribute or the string early.
                        String tag = "<a id='" + TextUtils.htmlEncode(mUserIds[i])
                                + "' onclick=\"androidIntent.intentAuthorInfo('"
                                + jsString(mUserIds[i]) + "','"
                                + jsString(mUserNames[i].substring(1,
                                mUserNames[i].length() - 1)) + "')\">"
                                + shownName + "</a>";
                        comment = comment.replace(shownName, tag);
                        Log.e("comment", comment);
                    }
                }
            }
        }
        // An empty comment, including a text that held only the forward chain, is replaced by a
        // fixed default comment.
        if (StringUtils.isEmpty(comment)) {
            comment = "转发了";
        }
        map.put("contentId", contentId);
        map.put("comment", comment);
        map.put("filePath", "");
        map.put("contentStyle", Common.getContentStyle() + "");
        List<ForwardCommitEntity> list = new ArrayList<>();
        List<String> usernames = new ArrayList<>();
        // relayUsers is sent only while at least one forwarder entry remains. Each field is
        // concatenated with an empty string, so a null value becomes the text null in the JSON.
        if (mEntitysAll.size() > 0) {
            for (EditPicUtil.Entity entity : mEntitysAll) {
                list.add(new ForwardCommitEntity(entity.getUserId() + "",entity.getUserName() + "",entity.getContent() + "",entity.getTitleFilePath() + "",entity.getRelayId() + ""));
            }
            Gson gson = new Gson();
            String json = gson.toJson(list);
            map.put("relayUsers",json.trim());
            Log.i("follow","relayUsers = " + json.trim());
        }

        Log.i("follow","contentId = " + contentId);
        Log.i("follow","comment = " + comment);
            Log.i("follow","filePath = ");

        Log.i("follow","contentStyle = " + Common.getContentStyle());

        // The progress dialog opened at the start is dismissed on both outcomes. The screen closes
        // only on status 200; any other status shows the server's message.
        httpProxy.commitForward(map, new ResponsJsonObjectData<BaseNullEntity>() {

            @Override
            public void success(BaseNullEntity data) {
                ForwardActivity.this.cancel();
                if (data.getStatus() == 200) {
                    ToastUtil.show("转发成功!");
                    ForwardActivity.this.finish();
                } else {
                    ToastUtil.show(data.getMessage());
                }
            }

            @Override
            public void failure(String code) {
                ForwardActivity.this.cancel();
                ToastUtil.show("网络不给力!");
            }
        });
        if (StringUtils.isEmpty(mEditText.getText().toString())) {
        }
    }

    private static String jsString(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                out.append(c);
            } else {
                String hex = Integer.toHexString(c);
                out.append("\\u");
                for (int k = hex.length(); k < 4; k++) {
                    out.append('0');
                }
                out.append(hex);
            }
        }
        return out.toString();
    }

    // 隐藏键盘
    private void hideKeyboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists, because hiding needs that token.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive() && getCurrentFocus() != null) {  //this.getCurrentFocus()不为空
            if (getCurrentFocus().getWindowToken() != null) {    //获得当前窗口，不为空
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);  //关闭软键盘
            }
        }
    }

    //动态显示或隐藏输入法
    public static void toggleSoftInput(View v) {
        // Flips the soft keyboard between shown and hidden; the view only supplies a context for
        // looking up the input method service.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 显示或者隐藏输入法
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * Removes the same index from both lists, which is valid because mEntitys is a prefix of
     * mEntitysAll, then animates just that row out. The removed forwarder is no longer sent in
     * relayUsers.
     */
    @Override
    public void clickDelete(int position) {
        mEntitysAll.remove(position);
        mEntitys.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    /**
     * Handles two kinds of pick. RESULT_CODE returns a user name and id, inserted as an @ span
     * only when the name is non-empty. Request code 1200 returns a serialized topic row, inserted
     * as a # span with its name and id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE && data != null) {
            String userId = data.getStringExtra("userId");
            String name = data.getStringExtra("name");
            if (!StringUtils.isEmpty(name)) {
                mEditText.addAtSpan(MASK_STR, name, userId);
            }
        } else if (requestCode == 1200 && data != null) {
            SubjectList.DataBean.RowsBean interest = (SubjectList.DataBean.RowsBean) data.getSerializableExtra("key");
            mEditText.addAtSpan("#", interest.getName(), interest.getId());
        }
    }

    /**
     * Inflates the emoticon panel, registers it in mLyKvml under FUNC_TYPE_EMOTION, and routes the
     * pager, toolbar and panel callbacks back to this activity.
     */
    protected void initEmoticonFuncView() {
        View bottomView = inflateFunc();
        mLyKvml.addFuncView(ForwardActivity.FUNC_TYPE_EMOTION, bottomView);
        mEmoticonsFuncView = (EmoticonsFuncView) bottomView.findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) bottomView.findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) bottomView.findViewById(R.id.view_etv);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }

    protected View inflateFunc() {
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    /**
     * Sets the panel height to 140dp for FUNC_TYPE_APPPS and 280dp for any other key, then asks
     * mLyKvml to show that key's view alongside the text box.
     */
    protected void toggleFuncView(int key) {
        if (key == FUNC_TYPE_APPPS) {
            mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 140));
        } else {
            mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 280));
        }
        mLyKvml.toggleFuncView(key, true, mEditText);
    }

    /**
     * 设置表情Adapter
     */
    public void setAdapter(PageSetAdapter adapter) {
        // Only the first page set gets a toolbar button, so a non-null list must also be
        // non-empty; the pager receives the adapter even when it is null.
        if (adapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                mEmoticonsToolBarView.addToolItemView(pageSetEntities.get(0));
            }
        }
        mEmoticonsFuncView.setAdapter(adapter);
    }

    /**
     * The delete key removes text through SimpleCommonUtils, and big-image clicks insert nothing.
     * Any other click inserts the emoji or emoticon text at the cursor, skipping empty content.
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

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = mEditText.getSelectionStart();
                    Editable editable = mEditText.getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 140dp gives
     * 385.5, which becomes 385.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Keeps the toolbar's selected button in step with the page set the pager has switched to.
     */
    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    /**
     * Pager position changes are forwarded to the indicator view.
     */
    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    /**
     * A toolbar tap moves the pager to the chosen page set.
     */
    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onFuncChange(int keyCode) {

    }

    /**
     * Rejects a whole inserted chunk by returning an empty string when any character in it matches
     * the pattern; returning null keeps the input as typed.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;

        }
    };
}
