/*
 * Hosts a four-tab job section in which a bottom menu switches between three web page fragments
 * and one chat fragment, all held in a fixed array. Each switch hides the previous fragment and
 * shows the chosen one in a shared container. Tab index i maps to names[i], imgsOff[i], imgsOn[i],
 * urls[i] and fragments[i], so all five arrays must keep the same order and length. Back presses
 * and activity results go to the web fragment that lastIndex points at, so the page walks its own
 * history and finishes file uploads it started.
 */
package com.galmera.dailynews.newswork;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.R;

import java.io.File;

public class NewsWorkMainActivity extends BasicActivity {

    /**
     * Opens the screen only for a logged-in user; otherwise it shows a login prompt and opens the
     * user center instead.
     */
    public static void getInstance(Context context) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(context);
        } else {
            context.startActivity(new Intent(context, NewsWorkMainActivity.class));
        }
    }

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.bottom_menu)
    BottomLayout bottomMenu;

    private Fragment[] fragments = new Fragment[4]; // 所有Fragment的对象数组
    private int lastIndex = 0; // 当前选择Fragment的索引

    /**
     * Tab labels; index 2 is the chat tab, which is why urls[2] is empty and fragments[2] is not a
     * web fragment.
     */
    String[] names = new String[]{"职位", "公司", "消息", "我的"};
    int[] imgsOff = new int[]{
            R.drawable.zhiwei, R.drawable.gongsi,
            R.drawable.xiaoxi, R.drawable.yonghu};
    int[] imgsOn = new int[]{
            R.drawable.zhiwei1, R.drawable.gongsi1,
            R.drawable.xiaoxi1, R.drawable.yonghu1};
    /**
     * Page addresses for each tab, each carrying the user id read once when the activity object is
     * built; a later change of user is not picked up by this instance.
     */
    String[] urls = new String[]{"http://portal.example:8085/dist/index.html#/zhaogongzuo/index?userId=" + LoginKeyUtil.getUserID()
            + "&centerId=23", "http://portal.example:8085/dist/index.html#/zhaogongzuo/gongsi?userId=" + LoginKeyUtil.getUserID()
            + "&centerId=23", "", "http://portal.example:8085/dist/index.html#/zhaogongzuo/wode?userId=" + LoginKeyUtil.getUserID()
            + "&centerId=23"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("mylog", "NewsWorkMainActivity");
        setContentView(R.layout.activity_news_work_main);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Order matters: initBottomMenu reads fragments[0] and fragments[lastIndex], which are
        // still null before initFragments runs.
        initFragments();
        initBottomMenu();
    }

    private void initBottomMenu() {
        for (int i = 0; i < names.length; i++) {
            bottomMenu.addTab(new BottomLayout.Tab(names[i], imgsOff[i], imgsOn[i]));
        }
        // Only marks the first tab as selected in the menu; the fragment itself is shown by the
        // transaction below.
        bottomMenu.getTabView(0).setSelected();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // lastIndex is still 0 here, so this transaction hides and then shows the same fragment,
        // leaving it visible.
        fragmentTransaction.hide(fragments[lastIndex]);
        // The isAdded check keeps a fragment from being added to the container twice.
        if (!fragments[0].isAdded()) {
            fragmentTransaction.add(R.id.fragment_container, fragments[0]);
        }
        // commitAllowingStateLoss lets the switch commit even after state was saved, at the cost
        // of the change not being kept in that saved state.
        fragmentTransaction.show(fragments[0]).commitAllowingStateLoss();

        bottomMenu.setOnTabSelectListener(new BottomLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(BottomLayout.Tab tab) {
                // Example: tapping the third tab gives position 2. The fragment at lastIndex is
                // hidden, and the chat fragment is added on the first visit only. Later visits
                // just show it again, so each fragment keeps its state between tabs.
                int position = tab.getPosition();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(fragments[lastIndex]);
                if (!fragments[position].isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, fragments[position]);
                }
                fragmentTransaction.show(fragments[position]).commitAllowingStateLoss();
                // Updated after the commit so that back presses and activity results target the
                // fragment now visible.
                lastIndex = position;
                Log.e("onTabSelected", "=========onTabSelected=========" + urls[position]);
            }
        });

    }


    private void initFragments() {
        // Web fragments get a title and their tab's address; slot 2 holds the chat fragment.
        fragments[0] =  WebviewFragment_.newInstance("职位",urls[0]);
        fragments[1] =  WebviewFragment_.newInstance("公司",urls[1]);
        fragments[2] = WorkChatFragment.getInstance();
        fragments[3] = WebviewFragment_.newInstance("我的", urls[3]);
    }

    @Override
    public void onBackPressed() {
        // Index 2 is the chat tab, which has no web history, so back there goes straight to the
        // default behaviour.
        if (lastIndex != 2) {
            WebviewFragment_ fragment_ = (WebviewFragment_) fragments[lastIndex];
            WebView webView = fragment_.getWebView();
            WebHistoryItem currentItem = webView.copyBackForwardList().getCurrentItem();
            // Original URL of the current history entry, or null when the history is empty; null
            // never equals a tab address below.
            String url = currentItem != null ? currentItem.getOriginalUrl() : null;
            if (fragments[lastIndex] != null && fragments[lastIndex] instanceof WebviewFragment_) {
                String firstUrl = (((WebviewFragment_) fragments[lastIndex]).getFirstUrl());
                // The activity closes when the page cannot go back, or it sits on the tab's start
                // address, that address plus /index, or the fragment's first URL. Otherwise the
                // WebView steps one page back. For example, on tab 0 after following one link,
                // canGoBack is true and the URL differs, so goBack returns to the start page.
                if (!webView.canGoBack() || (urls[lastIndex].equals(url)) ||
                        (urls[lastIndex] + "/index").equals(url) || (firstUrl.equals(webView.getUrl()))) {
                    super.onBackPressed();
                } else {
                    webView.goBack();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a web fragment on the current tab holds upload callbacks, so the result is
        // delivered to that fragment's pending callbacks.
        if (fragments[lastIndex] != null && fragments[lastIndex] instanceof WebviewFragment_) {
            // The fragment keeps two callback forms, a single-Uri one and a Uri-array one, and
            // each form that is non-null gets answered below.
            ValueCallback<Uri> uploadMessage = ((WebviewFragment_) fragments[lastIndex]).getUploadMessage();
            ValueCallback<Uri[]> uploadMessageAboveL = ((WebviewFragment_) fragments[lastIndex]).getUploadMessageAboveL();
            String FILE_PATH = ((WebviewFragment_) fragments[lastIndex]).getFILE_PATH();
            // 2499: file chosen from a picker, 2500: photo taken into FILE_PATH
            if (requestCode != 2499
                    && requestCode != 2500) {
                return;
            }
            // On cancel or failure, each pending callback receives null, which ends the page's
            // file request with no file, and then the method returns.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            if (resultCode != RESULT_OK) {
                return;
            }
            // result stays null when the picker returned no data or no photo path was set.
            Uri result = null;
            switch (requestCode) {
                case 2499:
                    if (data != null) {
                        result = data.getData();
                    }
                    break;
                case 2500:
                    // For a photo, the file is announced to the media scanner so that it shows up
                    // as media, and then its file Uri is passed to the page.
                    if (!TextUtils.isEmpty(FILE_PATH)) {
                        File file = new File(FILE_PATH);
                        Uri localUri = Uri.fromFile(file);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        result = Uri.fromFile(file);
                    }
                    break;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
            }
            if (uploadMessageAboveL != null) {
                // The array callback gets a one-element array, which holds null when no file was
                // found.
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            }
        }
    }
}
