/*
 * Shows two pages of IntegralDetailedFragment, built with the arguments "1" and "2", inside the
 * mFragment container, and switches between them with the tv_obtain and tv_exchange tabs. Pages
 * are switched by hiding and showing fragments rather than replacing them, so each page keeps its
 * state while the other is visible. lastSelectPosition is shared between click and replaceFragment
 * and holds the index of the visible page. The fragments carry the tags "integral_0" and
 * "integral_1", which lets initFragment reuse the ones the FragmentManager restores after the
 * activity is recreated.
 */
package com.galmera.dailynews.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.fragment.IntegralDetailedFragment;

public class IntegralDetailedActivity extends BasicActivity {

    @BindView(R.id.ll_top_padding)
    LinearLayout ll_top_padding;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.mFragment)
    FrameLayout mFragment;
    @BindView(R.id.tv_obtain)
    TextView tv_obtain;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;

    /**
     * 判断上一次选中的Fragment
     */
    private int lastSelectPosition = 0;

    /**
     * 存放Fragment的集合
     */
    private Fragment[] fragments = new Fragment[2];

    /**
     * Both tab branches restyle the two tabs first and only then swap pages. Tapping the tab that
     * is already active re-applies the same styling but runs no fragment transaction.
     */
    @OnClick({R.id.back_can, R.id.tv_exchange, R.id.tv_obtain})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.tv_obtain:
                tv_exchange.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_right);
                tv_exchange.setTextColor(getResources().getColor(R.color.white));

                tv_obtain.setTextColor(getResources().getColor(R.color.yellow));
                tv_obtain.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_left_theme);
                // Example: with page 1 showing, tapping tv_obtain calls replaceFragment(1, 0) and
                // then records 0. A second tap finds 0 and skips the transaction.
                if (lastSelectPosition != 0) {
                    replaceFragment(lastSelectPosition, 0);
                    lastSelectPosition = 0;
                }
                break;
            case R.id.tv_exchange:
                tv_obtain.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_left);
                tv_obtain.setTextColor(getResources().getColor(R.color.white));

                tv_exchange.setTextColor(getResources().getColor(R.color.yellow));
                tv_exchange.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_right_theme);
                if (lastSelectPosition != 1) {
                    replaceFragment(lastSelectPosition, 1);
                    lastSelectPosition = 1;
                }
                break;
        }
    }

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, IntegralDetailedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detailed);
        // Binding has to come before setTitlebarBg, because that method reads ll_top_padding and
        // toolbar, which stay null until they are bound.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setTitlebarBg();

        initFragment();
    }

    private void initFragment() {
        // Both fragments are set up front (reusing any the manager restored), but only index 0 is
        // added here; index 1 is added lazily the first time its tab is selected.
        //获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        // These lookups find fragments the manager restored after recreation. Without them, a
        // fresh instance would be added on top of the restored one in the same container.
        Fragment restored0 = fragmentManager.findFragmentByTag("integral_0");
        Fragment restored1 = fragmentManager.findFragmentByTag("integral_1");
        fragments[0] = restored0 != null ? restored0 : IntegralDetailedFragment.newInstance("1", "");
        fragments[1] = restored1 != null ? restored1 : IntegralDetailedFragment.newInstance("2", "");
        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加默认的第一个fragment
        if (fragments[0].isAdded()) {
            // A fragment that is already added is shown rather than added again, because adding an
            // added fragment makes FragmentManager throw IllegalStateException.
            transaction.show(fragments[0]);
        } else {
            transaction.add(R.id.mFragment, fragments[0], "integral_0");
        }
        // lastSelectPosition starts at 0 again after recreation, so a restored page 1 is hidden to
        // keep page 0 as the visible one.
        if (fragments[1].isAdded()) {
            transaction.hide(fragments[1]);
        }
        //提交事务
        transaction.commit();
    }

    /**
     * 切换fragment
     *
     * @param lastPosition   上一个fragment的下标
     * @param currentSelect 用户点击的fragment的下标
     */
    private void replaceFragment(int lastPosition, int currentSelect) {
        //获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏上一个显示的fragment
        if (fragments[lastPosition].isAdded()) {
            // The page being left is hidden only if it is attached.
            transaction.hide(fragments[lastPosition]);
        }
        //如果已经被添加过
        if (fragments[currentSelect].isAdded()) {
            transaction.show(fragments[currentSelect]);
        } else {
            // The first time page 1 is selected it is added here under the tag "integral_" +
            // currentSelect, which for index 1 is "integral_1", the tag initFragment looks up
            // after recreation.
            transaction.add(R.id.mFragment, fragments[currentSelect], "integral_" + currentSelect);
            transaction.show(fragments[currentSelect]);
        }
        // commit() only schedules the transaction on the main thread; it does not run it at once.
        transaction.commit();
    }

    /**
     * 动态设置titlebar背景
     */
    private void setTitlebarBg() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        ll_top_padding.setVisibility(View.VISIBLE);
        // The cast requires ll_top_padding's parent to be a RelativeLayout. The strip is given the
        // system status bar height, so it fills the area under the status bar.
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) ll_top_padding.getLayoutParams();
        llParams.height = statusBarHeight;
        ll_top_padding.setLayoutParams(llParams);
        // On API 21 and above the content is drawn under a transparent status bar. The strip and
        // the toolbar's top padding keep the toolbar's contents below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // Example: with toolbar_height at 48px and a 24px status bar, the toolbar becomes 72px
        // tall with 24px of top padding, which leaves 48px for its contents.
        params.height = getResources().getDimensionPixelSize(R.dimen.toolbar_height)+statusBarHeight;
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(params);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.mipmap.wallet_top_bar));
    }
}
