/*
 * Hosts one FragmentChatMain in the mFragment container and signs the current user in to the
 * messaging client through JMessageClient. onCreate inflates the layout, binds views with
 * ButterKnife and adds the fragment, while onResume repeats the login each time the screen returns
 * to the foreground.
 */
package com.galmera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.FragmentChatMain;

public class FragmentActivity  extends BasicActivity {
	@BindView(R.id.mFragment)
	FrameLayout mFragment;
	private FragmentChatMain fragmentChatMain;

	public static void getInstance(Context mContext){
		Intent it=new Intent(mContext,FragmentActivity.class);
		mContext.startActivity(it);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		ButterKnife.bind(this);
		httpProxy = new HttpProxy();
		setSwipeBackEnable(false);
		// Only on a fresh start: after recreation the fragment manager restores the fragment it
		// already holds, and adding a new one would stack two copies in the container.
		if (savedInstanceState == null) {
			fragmentChatMain = FragmentChatMain.newInstance("1");
			initFragment();
		}
	}

	private void loginJG(){
		// The user id with every '-' removed is passed as both username and password; the callback
		// only logs the status code i and message s, so a failed login does not change the screen.
		JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
			@Override
			public void gotResult(int i, String s) {
				Log.e("login", "登录极光"+i+"  : "+s);
			}
		});
	}

	private void initFragment() {
		// Any exception is printed and swallowed, so a failed add leaves the container empty
		// instead of crashing the activity.
		try {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.mFragment, fragmentChatMain);
			// commitAllowingStateLoss lets this run even after state has been saved, at the cost
			// of the add possibly being lost on restore.
			transaction.show(fragmentChatMain).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		loginJG();
	}

}
