/*
 * Hosts one full-screen fragment, chosen from the WebViewBaseBean passed in the launch intent,
 * with an optional title bar. getInstance puts the bean under "baseBean". onCreate reads it back,
 * sets the toolbar from showNavigation and picks the fragment from interfaceType. It attaches the
 * fragment through initFragment only when the container is still empty. A missing bean, or an
 * interfaceType other than the two handled, finishes the activity at once.
 */
package com.ellalin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.bus.SearchBusFragment;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.ui.ydmain.NewConvenienceFragment;
import com.galmera.dailynews.ui.ydmain.ServiceChangeFragment;
import com.galmera.dailynews.util.StringUtils;

public class InterfaceConfigActivity extends BasicActivity {
    private View toolbar;
    private TextView tv_title;
    private FrameLayout mFragment;
    private RelativeLayout rl_back, rl_right;

    private WebViewBaseBean baseBean;

    /**
     * Starts this screen from any Context. The extra key must match the "baseBean" key that
     * onCreate reads with getSerializableExtra.
     */
    public static void getInstance(Context context, WebViewBaseBean baseBean) {
        Intent intent = new Intent(context, InterfaceConfigActivity.class);
        intent.putExtra("baseBean", baseBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface_config);
        setSwipeBackEnable(false);

        baseBean = (WebViewBaseBean) getIntent().getSerializableExtra("baseBean");
        mFragment = (FrameLayout) findViewById(R.id.mFragment);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        toolbar = findViewById(R.id.toolbar);
        // The right-hand toolbar slot is hidden for every interface type.
        rl_right.setVisibility(View.GONE);
        if (baseBean != null) {
            // The navigation bar is shown only when showNavigation is exactly "1". A null, empty
            // or any other value, such as "0", hides the toolbar.
            if (!StringUtils.isEmpty(baseBean.showNavigation) && "1".equals(baseBean.showNavigation)) {
                //显示顶部导航栏
                toolbar.setVisibility(View.VISIBLE);
                tv_title.setText(baseBean.contentName);
            } else {
                toolbar.setVisibility(View.GONE);
            }

            // interfaceType must be non-null here, because equals is called on it directly.
            if (baseBean.interfaceType.equals("convenientList")) {
                // Convenience list: NewConvenienceFragment is used when the app-wide isLiveNC flag
                // is set or the stored "newServiceType" preference equals "New". Otherwise
                // ServiceChangeFragment is used. Both get the same arguments.
                if (App.getInstance().isLiveNC) {
                    configFragment = NewConvenienceFragment.newInstance("便民", "");
                } else if (!StringUtils.isEmpty(SpUtil.getStringSP(InterfaceConfigActivity.this, "newServiceType", ""))
                        && "New".equals(SpUtil.getStringSP(InterfaceConfigActivity.this, "newServiceType", ""))) {
                    configFragment = NewConvenienceFragment.newInstance("便民", "");
                } else {
                    configFragment = ServiceChangeFragment.newInstance("便民", "");
                }
            } else if (baseBean.interfaceType.equals("searchBus")) {
                // The bus search fragment gets the bean's contentName, contentId and primaryParam.
                configFragment = SearchBusFragment.newInstance(baseBean.contentName, baseBean.contentId, baseBean.primaryParam);
            }

            // The findFragmentById check stops a second copy being added when the activity is
            // recreated and the fragment manager has already restored the earlier fragment into
            // mFragment.
            if (configFragment != null) {
                if (getSupportFragmentManager().findFragmentById(R.id.mFragment) == null) {
                    initFragment();
                }
            } else {
                // Reached when interfaceType matched neither case, so no fragment exists to show.
                InterfaceConfigActivity.this.finish();
            }
        } else {
            InterfaceConfigActivity.this.finish();
        }

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterfaceConfigActivity.this.finish();
            }
        });
    }

    /**
     * Set at most once, in onCreate. It stays null when interfaceType matches no known case.
     */
    Fragment configFragment;

    /**
     * Adds configFragment to the mFragment container in a single transaction.
     * commitAllowingStateLoss lets the commit go through even after state was saved, at the risk
     * that this transaction is not restored later. Any exception is printed and swallowed, so a
     * failed add leaves an empty container without closing the screen.
     */
    private void initFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.mFragment, configFragment);
            ft.show(configFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
