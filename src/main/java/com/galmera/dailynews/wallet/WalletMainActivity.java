/*
 * Shows a wallet screen with three tabs (money, integral, coupon), each backed by a fragment in a
 * fixed array slot. onCreate binds the views, reads the "integral" extra, stretches the header
 * under a transparent status bar, and then builds the fragments. lastSelectPosition is the state
 * shared by click, initFragment and replaceFragment. It holds the slot of the visible fragment.
 * replaceFragment hides the old slot and shows or adds the new one under the tag
 * "wallet_fragment_" plus its index. initFragment uses those tags to find the fragments again
 * after the activity is recreated.
 */
package com.galmera.dailynews.wallet;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.fragment.WalletCouponFragment;
import com.galmera.dailynews.wallet.fragment.WalletIntegralFragment;
import com.galmera.dailynews.wallet.fragment.WalletMoneyFragment;

/**
 * 钱包
 */

public class WalletMainActivity extends BasicActivity {

    /**
     * Starts at 1, so the integral tab is the one shown on a fresh launch.
     */
    private int lastSelectPosition = 1;
    /**
     * Slot 0 is money, 1 is integral and 2 is coupon; each index is also the suffix of that
     * fragment's tag.
     */
    private Fragment[] fragments = new Fragment[3];
    private String integral;

    @BindView(R.id.mFragment)
    FrameLayout mFragment;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;

    @BindView(R.id.ll_top_padding)
    LinearLayout ll_top_padding;

    /**
     * Starts the activity instead of returning an instance; content is passed on as the "integral"
     * extra and reaches WalletIntegralFragment.
     */
    public static void getInstance(Context context, String content) {
        Intent intent = new Intent(context, WalletMainActivity.class);
        intent.putExtra("integral", content);
        context.startActivity(intent);
    }

    /**
     * Each tab branch colours the chosen tab yellow on its themed background and the other two
     * white. It swaps fragments only when the slot changes, so tapping the current tab, or the
     * call from initFragment, just restyles.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.rl_back, R.id.tv_money, R.id.tv_integral, R.id.tv_coupon})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_money:
                tv_coupon.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_right);
                tv_integral.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_center);
                tv_coupon.setTextColor(getResources().getColor(R.color.white));
                tv_integral.setTextColor(getResources().getColor(R.color.white));
                tv_money.setTextColor(getResources().getColor(R.color.yellow));
                tv_money.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_left_theme);
                // Example: with slot 1 shown, tapping money calls replaceFragment(1, 0), which
                // hides integral and adds or shows money, then records 0.
                if (lastSelectPosition != 0) {
                    replaceFragment(lastSelectPosition, 0);
                    lastSelectPosition = 0;
                }
                break;
            case R.id.tv_integral:
                tv_money.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_left);
                tv_coupon.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_right);
                tv_coupon.setTextColor(getResources().getColor(R.color.white));
                tv_money.setTextColor(getResources().getColor(R.color.white));
                tv_integral.setTextColor(getResources().getColor(R.color.yellow));
                tv_integral.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_center_theme);
                if (lastSelectPosition != 1) {
                    replaceFragment(lastSelectPosition, 1);
                    lastSelectPosition = 1;
                }
                break;
            case R.id.tv_coupon:
                tv_money.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_left);
                tv_integral.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_center);
                tv_integral.setTextColor(getResources().getColor(R.color.white));
                tv_money.setTextColor(getResources().getColor(R.color.white));
                tv_coupon.setTextColor(getResources().getColor(R.color.yellow));
                tv_coupon.setBackgroundResource(R.drawable.shape_btn_wallet_msg_tab_right_theme);
                if (lastSelectPosition != 2) {
                    replaceFragment(lastSelectPosition, 2);
                    lastSelectPosition = 2;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_main);
        // Binding must come before setTitlebarBg and initFragment, because both use the bound
        // views.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // This is null when the activity was started without the extra.
        integral = getIntent().getStringExtra("integral");
        setTitlebarBg();
        initFragment();
    }

    /**
     * Reads the system status bar height and sizes the placeholder view to it. On API 21 and up it
     * lets the layout draw under a transparent status bar. It also grows the header by the same
     * height and pads its top.
     */
    private void setTitlebarBg() {
        //获取status_bar_height属性的Id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的尺寸值
        int statusBarHeight;
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        ll_top_padding.setVisibility(View.VISIBLE);
        //让顶部占位与状态栏等高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top_padding.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ll_top_padding.setLayoutParams(layoutParams);
        //判断当前手机版本号是否是5.0以上的，5.0以下的不用设置
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_bar.getLayoutParams();
        // Example: if width_180dp is 540 px and the bar is 72 px, the header becomes 612 px tall.
        // Its 72 px top padding keeps the content below the bar.
        layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.width_180dp) + statusBarHeight;
        rl_bar.setPadding(0, statusBarHeight + 0, 0, 0);
        rl_bar.setLayoutParams(layoutParams1);
        rl_bar.setBackground(ContextCompat.getDrawable(this, R.mipmap.wallet_banner));
    }

    /**
     * Fresh instances are built first and then replaced by any fragment the manager already holds
     * under the matching tag. The fragment that is not hidden sets lastSelectPosition; if several
     * are visible, the last one wins.
     */
    private void initFragment() {
        fragments[0] = WalletMoneyFragment.newInstance("", "");
        fragments[1] = WalletIntegralFragment.newInstance(integral, "");
        fragments[2] = WalletCouponFragment.newInstance("", "");
        // After recreation the fragment manager has already restored the added fragments, so they are reused.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("wallet_fragment_" + i);
            if (restored != null) {
                fragments[i] = restored;
                if (!restored.isHidden()) {
                    lastSelectPosition = i;
                }
            }
        }
        // On a fresh launch nothing is restored, so the integral fragment is added as the first
        // visible tab, matching the default of 1.
        if (!fragments[1].isAdded()) {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mFragment, fragments[1], "wallet_fragment_1");
            transaction.commit();
        } else {
            // After recreation this only re-applies the tab colours. lastSelectPosition already
            // equals the chosen tab's slot, so click makes no transaction.
            click(lastSelectPosition == 0 ? tv_money : lastSelectPosition == 2 ? tv_coupon : tv_integral);
        }
    }

    /**
     * The parameter shadows the field, so the field is left to the caller to update. The hide and
     * show or add are batched into one transaction, and commit schedules it rather than running it
     * at once.
     */
    private void replaceFragment(int lastSelectPosition, int currentPosition) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[lastSelectPosition].isAdded()) {
            transaction.hide(fragments[lastSelectPosition]);
        }
        if (fragments[currentPosition].isAdded()) {
            transaction.show(fragments[currentPosition]);
        } else {
            // The tag is what lets initFragment find this fragment again after recreation.
            transaction.add(R.id.mFragment, fragments[currentPosition], "wallet_fragment_" + currentPosition);
            transaction.show(fragments[currentPosition]);
        }
        transaction.commit();
    }
}
