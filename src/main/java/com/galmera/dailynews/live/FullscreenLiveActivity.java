/*
 * Plays a video passed in the launching Intent full screen, with overlay buttons to collect, like,
 * share and comment on it. getInstance puts the SuperPlayerModel into the Intent, onCreate reads
 * it back into modelV3 and starts playback, and every button handler then reads modelV3.id.
 * Lifecycle callbacks forward pause and resume to the player, and onDestroy pauses and then resets
 * it. The comment button opens a full-screen PopupWindow with a text field and an emoticon panel,
 * whose views are stored in fields and wired to this activity's listener methods. Because of that,
 * the emoticon callbacks and setAdapter rely on showBottomPopWin having run first.
 */
package com.galmera.dailynews.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.sj.emoji.EmojiBean;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsFuncView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsIndicatorView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsToolBarView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

public class FullscreenLiveActivity extends BasicActivity implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener {

    /**
     * Key under which the emoticon view is registered in the FuncLayout; toggleFuncView gives any
     * type other than FUNC_TYPE_APPPS a 280dp panel.
     */
    public static final int FUNC_TYPE_EMOTION = -1;

    /**
     * Panel type that toggleFuncView sizes to 140dp instead of 280dp.
     */
    public static final int FUNC_TYPE_APPPS = -2;

    /**
     * Starts the activity with the model stored under "SuperPlayerModel", the same key onCreate
     * reads back with getSerializableExtra.
     */
    public static void getInstance(Context context, SuperPlayerModel modelV3){
        Intent intent = new Intent(context, FullscreenLiveActivity.class);
        intent.putExtra("SuperPlayerModel",modelV3);
        context.startActivity(intent);
    }

    private ImageView img_back;
    private uiSuperPlayerView playerView;
    /**
     * Set once in onCreate from the Intent; the collect, like, share and comment paths all read
     * its id.
     */
    public SuperPlayerModel modelV3;
    public ImageView image_collect1, image_zan1, image_comment1, image_share1;
    private PopupWindow popupWindow;
    public LinearLayout ll_func_right;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    private EditText edit_text;
    /**
     * Tracks whether the emoji button last opened the emoticon panel, so the next tap on it closes
     * the panel instead.
     */
    private boolean isClick;
    private CommonPresenter commonPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the layout is built for the full
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen_live);
        img_back = findViewById(R.id.img_back);
        playerView = findViewById(R.id.playerView);
        ll_func_right = findViewById(R.id.ll_func_right);
        image_collect1 = findViewById(R.id.image_collect1);
        image_zan1 = findViewById(R.id.image_zan1);
        image_comment1 = findViewById(R.id.image_comment1);
        image_share1 = findViewById(R.id.image_share1);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullscreenLiveActivity.this.finish();
            }
        });

        // Player chrome is configured before playWithModel so playback starts with these settings.
        playerView.setTopBottomViewShow(false);
        playerView.isShowFullScreen(false);
        playerView.setSmallBackShow(true);
        // If the Intent carries no model this is null, and every later button handler dereferences
        // it.
        modelV3 = (SuperPlayerModel) getIntent().getSerializableExtra("SuperPlayerModel");
        playerView.playWithModel(modelV3);

        image_share1.setOnClickListener(this);
        image_zan1.setOnClickListener(this);
        image_collect1.setOnClickListener(this);
        image_comment1.setOnClickListener(this);
        // The presenter is created here because zanClick and checkComment call it from click
        // handlers.
        commonPresenter = new CommonPresenter(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        playerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁点播播放器
        playerView.onPause();
        // The player is paused first, then reset.
        playerView.resetPlayer();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_collect1:
                // The icon is marked selected at once; the request callbacks below do nothing with
                // the result.
                view.setSelected(true);
                collectNews(modelV3.id);
                break;
            case R.id.image_share1:
                showSharedDlg();
                break;
            case R.id.image_zan1:
                zanClick(view);
                break;
            case R.id.image_comment1:
                showBottomPopWin("跟大家聊聊");
                break;
        }
    }

    //收藏
    private void collectNews(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreContentId", id);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
            }

            @Override
            public void failure(String data) {

            }
        };
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.collectNews(map, responsStringData);
    }

    //点赞
    private void zanClick(View view) {
        commonPresenter.clickZan(modelV3.id, "1");
        view.setSelected(true);
    }

    private void showSharedDlg() {
        // Builds the share link from the content id, the logged-in user's id and a fixed modality
        // of 1, so id "42" gives ...?id=42&userId=<user id>&modality=1.
        String webcastUrl = String.format("https://h5.news.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s"
                , modelV3.id, LoginKeyUtil.getBizUserId(), 1);
        initSharedDlg(modelV3.id, "1", modelV3.title, modelV3.title, "", webcastUrl);
        Common.setUser_list(6002, new ArrayList<>());
    }

    private void showBottomPopWin(String msg) {
        View view = LayoutInflater.from(FullscreenLiveActivity.this).inflate(R.layout.layout_content_bottom_editable_pop, null);
        // The popup fills the window and is focusable, which lets its EditText take keyboard
        // input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View close_view = view.findViewById(R.id.close_view);
        edit_text = view.findViewById(R.id.edit_text);
        TextView btn_release = view.findViewById(R.id.btn_release);
        ImageView mEmoji = view.findViewById(R.id.mEmoji);
        FuncLayout mLyKvml = view.findViewById(R.id.mLyKvml);

        edit_text.setHint(msg);
        // The keyboard request is posted with a 50ms delay, so it runs after this method has shown
        // the popup.
        edit_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(edit_text);
            }
        }, 50);

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is cleared after every tap on release, whether or not checkComment
                // posted the text.
                checkComment(edit_text.getText().toString());
                edit_text.setText("");
            }
        });
        // playerView only supplies the window token here; the popup itself is full size and placed
        // at the bottom.
        popupWindow.showAtLocation(playerView, Gravity.BOTTOM, 0, 0);

        // initEmoticonFuncView must run before setAdapter, which uses the toolbar and func view
        // fields it assigns.
        initEmoticonFuncView(mLyKvml);
        PageSetAdapter pageSetAdapter = SimpleCommonUtils.getCommonAdapter1(FullscreenLiveActivity.this, emoticonClickListener);
        setAdapter(pageSetAdapter);

        edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field hides the emoticon panel and restores the smile icon;
                // isClick is not touched here.
                mLyKvml.setVisibility(View.GONE);
                //重置表情隐藏键盘图片
                mEmoji.setImageResource(R.mipmap.ic_smile_black);
            }
        });
        mEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    isClick = false;
                    mLyKvml.setVisibility(View.GONE);
                    mEmoji.setImageResource(R.mipmap.ic_smile_black);
                } else {
                    isClick = true;
                    mLyKvml.setVisibility(View.VISIBLE);
                    mEmoji.setImageResource(R.drawable.btn_voice_or_text_keyboard);
                    // The panel is only resized and toggled when it opens; closing just hides the
                    // layout.
                    toggleFuncView(FUNC_TYPE_EMOTION, mLyKvml, edit_text);
                }
            }
        });

    }

    protected void initEmoticonFuncView(FuncLayout mLyKvml) {
        View keyboardView = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, keyboardView);
        mEmoticonsFuncView = (EmoticonsFuncView) keyboardView.findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) keyboardView.findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) keyboardView.findViewById(R.id.view_etv);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }

    protected View inflateFunc() {
        return LayoutInflater.from(this).inflate(R.layout.view_func_emoticon, null);
    }

    protected void toggleFuncView(int codeType, FuncLayout mLyKvml, EditText edit_text) {
        if (codeType == FUNC_TYPE_APPPS) {
            // Height is computed in pixels from dp, e.g. 140dp at density 1.5 gives 210px, and
            // 280dp gives 420px.
            mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 140));
        } else {
            mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 280));
        }
        mLyKvml.toggleFuncView(codeType, true, edit_text);
    }

    /**
     * Handles taps in the emoticon pager. The delete key removes text through delClick. Big-image
     * clicks are ignored. Any other emoji or emoticon has its text inserted at the cursor.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(edit_text);
            } else {
                // A null item or an item with empty text is dropped without changing the field.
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
                    // Inserts at the selection start instead of appending, so the emoji appears
                    // where the cursor is.
                    int index = edit_text.getSelectionStart();
                    Editable editable = edit_text.getText();
                    editable.insert(index, content);

                }
            }
        }
    };
    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating: 140dp at density
     * 2.625 gives 367.5 + 0.5, which becomes 368.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Only the first page set gets a toolbar button. A non-null but empty list makes get(0) throw.
     * The adapter is handed to the func view even when it is null.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                mEmoticonsToolBarView.addToolItemView(pageSetEntities.get(0));
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Keeps the toolbar highlight in step when swiping moves the pager into another page set.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        // Forwards page-position changes to the indicator dots so they follow the pager.
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        // Tapping a toolbar item jumps the pager to that page set.
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onFuncChange(int oldFuncType) {

    }

    //评论
    private void checkComment(final String content) {
        // The checks run in order: login, then user name, then content. Each failure shows a toast
        // and stops, and the first two also open the screen where the user can fix it.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(FullscreenLiveActivity.this);
            return;
        }
        // A stored user name of the literal text "null" counts as unset, the same as an empty one.
        if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(FullscreenLiveActivity.this);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("评论点什么呢？");
            return;
        }
        // Posts the comment against the current model's id only after all three checks pass.
        commonPresenter.tvComment(modelV3.id, content);
    }

}
