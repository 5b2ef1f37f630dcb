/*
 * Hosts a two-tab variant of the job section, in which a bottom menu switches between a chat
 * fragment at index 0 and a web page fragment at index 1. Each switch hides the previous fragment
 * and shows the chosen one in a shared container. Tabs are matched by index across names, imgsOff,
 * imgsOn, urls and fragments, so these arrays must stay aligned. Back presses and activity results
 * go to the web fragment when its tab is current, so the page walks its own history and receives
 * files picked for upload.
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

public class NewsWorkMainActivity_ extends BasicActivity {

	/**
	 * Starts this screen for a logged-in user, or shows a login prompt and opens the user center
	 * instead.
	 */
	public static void getInstance(Context context) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(context);
        } else {
            context.startActivity(new Intent(context, NewsWorkMainActivity_.class));
        }
	}

	@BindView(R.id.fragment_container)
	FrameLayout fragmentContainer;
    @BindView(R.id.bottom_menu)
    BottomLayout bottomMenu;

	private Fragment[] fragments = new Fragment[2]; // 所有Fragment的对象数组
    private int lastIndex = 0; // 当前选择Fragment的索引


    String[] names = new String[]{"消息", "我的"};
    int[] imgsOff = new int[]{
            R.drawable.xiaoxi, R.drawable.yonghu};
    int[] imgsOn = new int[]{
            R.drawable.xiaoxi1, R.drawable.yonghu1};
    /**
     * Slot 0 is empty because the chat tab loads no page; slot 1 includes the user id read when
     * the activity object is created.
     */
    String[] urls = new String[]{"","http://portal.example:8085/dist/index.html#/zhaoping/index?userId=" + LoginKeyUtil.getUserID() + "&centerId=23"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_work_main);
		ButterKnife.bind(this);
        setSwipeBackEnable(false);
		initFragments();
        // Runs after initFragments because it reads the fragment array.
        initBottomMenu();
	}

    private void initBottomMenu(){
        for (int i = 0; i < names.length; i++) {
            bottomMenu.addTab(new BottomLayout.Tab(names[i], imgsOff[i], imgsOn[i]));
        }
        bottomMenu.getTabView(0).setSelected();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // With lastIndex at 0, hide and show target the same chat fragment, which ends up visible.
        fragmentTransaction.hide(fragments[lastIndex]);
        if (!fragments[0].isAdded()) {
            fragmentTransaction.add(R.id.fragment_container, fragments[0]);
        }
        fragmentTransaction.show(fragments[0]).commitAllowingStateLoss();

        bottomMenu.setOnTabSelectListener(new BottomLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(BottomLayout.Tab tab) {
                // Example: tapping the second tab gives position 1. The chat fragment is hidden,
                // and the web fragment is added on its first selection and only shown on later
                // ones.
                int position = tab.getPosition();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(fragments[lastIndex]);
                if (!fragments[position].isAdded()) {
                    fragmentTransaction.add(R.id.fragment_container, fragments[position]);
                }
                fragmentTransaction.show(fragments[position]).commitAllowingStateLoss();
                // Kept in step with the visible tab so that back handling and result handling use
                // it.
                lastIndex = position;
                Log.e("onTabSelected", "=========onTabSelected=========" + urls[position]);
            }
        });

    }


	private void initFragments() {
		// Chat sits at index 0 and the web page at index 1; the index checks in onBackPressed rely
		// on this order.
		fragments[0] = WorkChatFragment_.getInstance();
		fragments[1] = WebviewFragment_.newInstance("我的", urls[1]);
	}

	@Override
	public void onBackPressed() {
        // The chat tab has no page history, so back there uses the default behaviour.
        if(lastIndex != 0){
            WebviewFragment_ fragment_ = (WebviewFragment_) fragments[lastIndex];
            WebView webView = fragment_.getWebView();
            WebHistoryItem currentItem = webView.copyBackForwardList().getCurrentItem();
            String url = currentItem != null ? currentItem.getOriginalUrl() : null;
            if (fragments[lastIndex] != null && fragments[lastIndex] instanceof WebviewFragment_) {
                String firstUrl = (((WebviewFragment_) fragments[lastIndex]).getFirstUrl());
                // Closes the screen when the page cannot go back, or it sits on its start address,
                // that address with /index, or its first URL. Otherwise the WebView steps one page
                // back.
                if (!webView.canGoBack() || (urls[lastIndex].equals(url)) ||
                        (urls[lastIndex] + "/index").equals(url) || (firstUrl.equals(webView.getUrl()))) {
                    super.onBackPressed();
                } else {
                    webView.goBack();
                }
            }
        }else {
            super.onBackPressed();
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handled only when the web tab is current, since only that fragment holds
		// upload callbacks.
		if (fragments[lastIndex] != null && fragments[lastIndex] instanceof WebviewFragment_) {
			ValueCallback<Uri> uploadMessage = ((WebviewFragment_) fragments[lastIndex]).getUploadMessage();
			ValueCallback<Uri[]> uploadMessageAboveL = ((WebviewFragment_) fragments[lastIndex]).getUploadMessageAboveL();
			String FILE_PATH = ((WebviewFragment_) fragments[lastIndex]).getFILE_PATH();
			// 2499: file chosen from a picker, 2500: photo taken into FILE_PATH
			if (requestCode != 2499
					&& requestCode != 2500) {
				return;
			}
			// A cancelled or failed chooser answers each pending callback with null, and then the
			// method returns.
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
			Uri result = null;
			// 2499 takes the picked content Uri from the returned Intent; 2500 uses the stored
			// photo path after asking the media scanner to index that file.
			switch (requestCode) {
				case 2499:
					if (data != null) {
						result = data.getData();
					}
					break;
				case 2500:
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
				// Both callback forms get the same result; the array form wraps it, so a missing
				// file gives an array holding null.
				uploadMessageAboveL.onReceiveValue(new Uri[]{result});
			}
		}
	}
}
