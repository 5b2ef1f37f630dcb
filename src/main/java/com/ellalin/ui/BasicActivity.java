/*
 * Base activity for the app's screens. onCreate copies isSwipe into the swipe switch, picks the
 * text color for the theme index saved under "theme", and tints the status bar through initWindow,
 * which a subclass can turn off by overriding isStatusBarEnabled. dispatchTouchEvent turns a
 * rightward drag that starts at the left edge into finish(). The other methods are helpers that
 * subclasses call after setContentView: id lookups for the back button and title, a text loading
 * dialog, a progress dialog built on first use, a reused reply dialog for comment rows, and a
 * reused share dialog whose listener is replaced on every share. onDestroy dismisses the loading
 * and progress dialogs.
 */
package com.ellalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.dialog.ReplyDialog;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.umeng.socialize.UMShareListener;

/**
 * 所有页面的基类：网络代理、加载框、分享框、返回与标题、右滑返回
 */
public class BasicActivity extends AppCompatActivity {

    /**
     * Each activity instance gets its own proxy, and subclasses send their requests through it.
     */
    protected HttpProxy httpProxy = new HttpProxy();

    //是否允许右滑返回，子类在 super.onCreate 之前设置
    protected boolean isSwipe = true;
    //当前主题文字颜色（颜色资源 id）
    protected int currThemeColor = R.color.colorPrimary_text;

    /**
     * Each initSharedDlg overload that takes content fields replaces this before the dialog is
     * shown, so it always describes the latest share. The image-file overload passes its own
     * listener and leaves this field as it was.
     */
    public UMShareListener mShareListener;
    /**
     * Created on the first share and reused after that; every initSharedDlg call overwrites its
     * data.
     */
    protected ShareDialog shareDialog;
    protected MaterialDialog dialog;
    /**
     * Replaced on each initPopDialog call, so cancleDialog and onDestroy dismiss only the newest
     * one.
     */
    protected LadingDialog ladingDialog;
    /**
     * Holds the dialog from the latest show(Context) call, because each call builds a new one;
     * cancel() acts only on that one.
     */
    private Dialog newDialog;
    /**
     * Created once and reused; showReplyDialog does not show it again while it is still added.
     */
    private ReplyDialog replyDialog;

    /**
     * Live switch read on every touch event. onCreate seeds it from isSwipe, and
     * setSwipeBackEnable changes it afterwards.
     */
    private boolean swipeBackEnable = true;
    private float downX;
    private float downY;
    /**
     * True from an ACTION_DOWN inside the left edge strip until the matching UP or CANCEL.
     */
    private boolean tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied after super.onCreate, so a subclass must set isSwipe before calling it; changing
        // isSwipe later has no effect.
        swipeBackEnable = isSwipe;
        // Theme index: 1 is blue, 2 is green and 3 is orange. Zero and any other value fall
        // through to the default primary text color.
        int theme = PreferenceHelper.getInt("theme", 0);
        if (theme == 1) {
            currThemeColor = R.color.color_theme_blue_text;
        } else if (theme == 2) {
            currThemeColor = R.color.color_theme_green_text;
        } else if (theme == 3) {
            currThemeColor = R.color.color_theme_orange_text;
        } else {
            currThemeColor = R.color.colorPrimary_text;
        }
        // The status bar color is chosen from the same saved theme index.
        initWindow();
    }

    /**
     * 窗口设置：状态栏用当前主题色
     */
    protected void initWindow() {
        // setStatusBarColor exists only from API 21, hence the version check; on older versions
        // the bar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isStatusBarEnabled()) {
            int theme = PreferenceHelper.getInt("theme", 0);
            int color = theme == 1 ? R.color.color_theme_blue : theme == 2 ? R.color.color_theme_green
                    : theme == 3 ? R.color.color_theme_orange : R.color.colorPrimary;
            Window window = getWindow();
            // A status bar color set on the window is only drawn while the window draws the system
            // bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    /**
     * 是否由 initWindow 给状态栏着主题色
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 切换主题：按保存的 theme（0 默认，1 蓝，2 绿，3 橙）设置主题和文字颜色
     */
    public void updateTheme() {
        int theme = PreferenceHelper.getInt("theme", 0);
        int style = theme == 1 ? R.style.AppTheme_blue : theme == 2 ? R.style.AppTheme_green
                : theme == 3 ? R.style.AppTheme_orange : R.style.AppTheme;
        getApplication().setTheme(style);
        setTheme(style);
        // Uses the same index-to-color mapping as onCreate, so the text color matches the style
        // just applied.
        currThemeColor = theme == 1 ? R.color.color_theme_blue_text : theme == 2 ? R.color.color_theme_green_text
                : theme == 3 ? R.color.color_theme_orange_text : R.color.colorPrimary_text;
    }

    /**
     * 页面滚动回调，dy 为滚动距离，子类按需处理
     */
    public void callBackScll(int dy) {
    }

    /**
     * 右滑返回开关
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // Read on every event, so the thresholds follow the current window width.
            int width = getWindow().getDecorView().getWidth();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // 只从屏幕左边缘开始的手势才算右滑返回
                    tracking = downX < width / 20f;
                    break;
                case MotionEvent.ACTION_UP:
                    // Worked example for a window 1080 px wide. The gesture must start left of x =
                    // 54, end more than 360 px right of where it started, and move less vertically
                    // than horizontally. A drag from x = 20 to x = 500 with 100 px of vertical
                    // drift finishes the activity.
                    if (tracking && ev.getX() - downX > width / 3f
                            && Math.abs(ev.getY() - downY) < ev.getX() - downX) {
                        tracking = false;
                        finish();
                        // Consuming the UP keeps it from the views below, so the release does not
                        // also act as a tap on whatever lies under the finger.
                        return true;
                    }
                    tracking = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
            }
        }
        // All other events, and every UP that is not a swipe, reach the views normally, so the
        // gesture check does not block taps or scrolling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 返回按钮关闭页面
     */
    protected void setBackClick() {
        // Null when the layout has no view with this id; the back button, and the title view
        // below, are then simply not set up.
        View back = findViewById(R.id.back_can);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置标题
     */
    protected void setBizTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.mTitleTv);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 显示带文字的加载框
     */
    protected void initPopDialog(String msg) {
        try {
            // Errors while building or showing the dialog are printed and do not reach the caller.
            ladingDialog = new LadingDialog(this, R.style.progress_dialog, msg);
            ladingDialog.setCanceledOnTouchOutside(false);
            ladingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void cancleDialog() {
        if (ladingDialog != null && ladingDialog.isShowing()) {
            ladingDialog.dismiss();
        }
    }

    /**
     * 创建处理中进度框
     */
    protected void initProgressDialog() {
        // Built only once; showProgress and dismissProgress work on this same instance.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .title("处理中").content("请稍后")
                    .progress(true, 100)
                    .cancelable(false)
                    .build();
        }
    }

    protected void showProgress() {
        initProgressDialog();
        // Not shown while it is already visible, or while the activity is finishing and its window
        // may no longer host a dialog.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    protected void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 详情加载完后，底部工具栏（bottom_bar）从屏幕底部滑入
     */
    protected void aniamteToolbar() {
        View toolbar = findViewById(R.id.bottom_bar);
        if (toolbar != null) {
            // Starts one full height below its laid-out position and slides up to 0 over 300 ms.
            // Before layout the height is 0, so no slide is visible.
            toolbar.setTranslationY(toolbar.getHeight());
            toolbar.animate().translationY(0).setDuration(300).start();
        }
    }

    /**
     * 评论行的子控件点击：like_click 切换该评论的赞并上报（先改本地标记，行立即刷新），
     * ll_comment_reply 打开回复框；其他控件和非评论行不处理
     */
    protected void onCommentChildClick(CommonPresenter commonPresenter, String newId, BaseQuickAdapter adapter,
                                       View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof NewComents.Rows)) {
            return;
        }
        NewComents.Rows rows = (NewComents.Rows) item;
        if (view.getId() == R.id.like_click) {
            // Toggles 1 to 0 and any other value to 1 before the server call, so the row shows the
            // new state without waiting for the response.
            rows.setLike(rows.getLike() == 1 ? 0 : 1);
            commonPresenter.zanAndcai(newId, 1, rows.getId());
            // position indexes the data list, but notifyItemChanged takes an adapter position that
            // counts header views. With one header, data item 2 is adapter row 3.
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
        }
        if (view.getId() == R.id.ll_comment_reply) {
            showReplyDialog(rows, adapter);
        }
    }

    /**
     * 回复评论框：一个回复框重复使用，关闭后刷新评论列表
     */
    public void showReplyDialog(NewComents.Rows rows, final BaseQuickAdapter adapter) {
        showReplyDialog(rows);
        // By this point showReplyDialog(rows) has created replyDialog, so it is not null here.
        // Each call replaces the close listener with one bound to this adapter.
        replyDialog.setClosListenser(new ReplyDialog.IClose() {
            @Override
            public void RefreshData() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void showReplyDialog(NewComents.Rows rows) {
        if (replyDialog == null) {
            replyDialog = new ReplyDialog();
        }
        // Showing a fragment that is already added throws. A second tap while the dialog is open
        // therefore does nothing, and the new row's arguments are not applied.
        if (!replyDialog.isAdded()) {
            Bundle args = new Bundle();
            args.putSerializable("param1", rows);
            replyDialog.setArguments(args);
            replyDialog.show(getSupportFragmentManager(), "reply dialog");
        }
    }

    /**
     * 显示加载动画
     */
    public void show(Context mContext) {
        // The dialog is built with mContext, while its view is inflated from this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.NewBaseDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.base_dialog_new, null);
        builder.setView(view);
        newDialog = builder.create();
        newDialog.setCancelable(true);
        newDialog.show();
    }

    // 取消加载动画
    public void cancel() {
        if (newDialog != null) {
            newDialog.cancel();
        }
    }

    /**
     * 分享框：分享框只建一次，分享监听和分享数据每次按本次内容更新
     */
    public void initSharedDlg(final String contentid, final String contenttype, final String title, final String summary, final String coverpic, final String url) {
        // A new listener, bound to this content's id, type and url, is made before setShareData.
        // The reused dialog therefore reports the current share rather than an earlier one.
        mShareListener = new CustomShareListener(this, contentid, contenttype, url);
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareData(contentid, title, summary, url, coverpic, contenttype, mShareListener);
        shareDialog.show();
    }

    public void initSharedDlg(final String contentid, final String contenttype, final String title, final String summary, final String coverpic, final String url, int cnManifpestType) {
        mShareListener = new CustomShareListener(this, contentid, contenttype, url);
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        // Same steps as the six-argument overload, with cnManifpestType also passed to the dialog.
        shareDialog.setShareData(contentid, title, summary, url, coverpic, contenttype, cnManifpestType, mShareListener);
        shareDialog.show();
    }

    /**
     * 带任务 id 的分享
     */
    public void initSharedDlg(final String contentid, final String contenttype, final String title, final String summary, final String coverpic, final String url, String taskid, int cnManifpestType) {
        mShareListener = new CustomShareListener(this, contentid, contenttype, url);
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        // Same steps as the other content overloads, with taskid also passed on.
        shareDialog.setShareData(contentid, title, summary, url, coverpic, contenttype, taskid, cnManifpestType, mShareListener);
        shareDialog.show();
    }

    /**
     * 分享图片文件
     */
    public void initSharedDlg(UMShareListener listener, String imgFilePath) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareData(listener, imgFilePath);
        shareDialog.show();
    }

    /**
     * 无封面图的分享
     */
    public void initSharedDlg(final String contentid, final String contenttype, final String title, final String summary, final String url, boolean noCover) {
        initSharedDlg(contentid, contenttype, title, summary, "", url);
    }

    /**
     * 显示本地分享（需先调用 initSharedDlg）
     */
    public void showShareLocal() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.showShareLocal();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the activity's window still exists.
        cancleDialog();
        dismissProgress();
        super.onDestroy();
    }
}
