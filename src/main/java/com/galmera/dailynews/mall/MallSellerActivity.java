/*
 * Hosts three tabs of seller goods below a banner loaded from the server. setDefaultFragment adds
 * the three pages from the fragments array on first creation, under tags tab0 to tab2; on every
 * call it hides them all and shows one, while setTitleBarBg marks the matching title. loadBanners
 * asks httpProxy for the seller home data and passes its comma-separated image list to
 * initBanners, which shows or hides the Banner. onDestroy releases the banner.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MallSellerActivity extends BasicActivity {
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mTiTle1RL)
    RelativeLayout mTiTle1RL;
    @BindView(R.id.mTitle1Tv)
    TextView mTitle1Tv;
    @BindView(R.id.mTitle1View)
    View mTitle1View;
    @BindView(R.id.mTiTle2RL)
    RelativeLayout mTiTle2RL;
    @BindView(R.id.mTitle2Tv)
    TextView mTitle2Tv;
    @BindView(R.id.mTitle2View)
    View mTitle2View;
    @BindView(R.id.mTiTle3RL)
    RelativeLayout mTiTle3RL;
    @BindView(R.id.mTitle3Tv)
    TextView mTitle3Tv;
    @BindView(R.id.mTitle3View)
    View mTitle3View;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mBanner)
    Banner mBanner;

    private FragmentTransaction fragmentTransaction;
    /**
     * Indexes 0 and 2 are the same fragment class built with 1 and 2, and index 1 is the
     * goods-class page. The index is also the tab position and the number in the tab's tag.
     */
    private Fragment[] fragments = {SellerGoodsFragment.getInstance(1), new GoodsClassFragment(), SellerGoodsFragment.getInstance(2)};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_seller);
        ButterKnife.bind(this);

        // Adds all three fragments once (or reuses the restored ones), then only shows and hides
        // them, so each tab keeps its state when switching.
        if (savedInstanceState != null) {
            // After a restore the attached fragments already exist, so they replace the fresh ones
            // from the field initializer by tag; the tags must stay "tab" + index to match the add
            // calls.
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fragmentManager.findFragmentByTag("tab" + i);
            }
        }
        // Only the first creation adds fragments. After a restore the first tab is shown again,
        // and the title bar is not restyled here.
        setDefaultFragment(savedInstanceState == null, 0);

        loadBanners();
    }

    //获取supplierImgUrl，逗号分隔后展示为轮播图
    private void loadBanners() {
        // show(this) is paired with cancel() in both callbacks.
        show(this);
        httpProxy.mallSellerHome(new ResponsStringData() {
            @Override
            public void success(String arg0) {
                MallSellerActivity.this.cancel();
                try {
                    JSONObject obj = new JSONObject(arg0);
                    if (obj.optInt("code") == 200) {
                        // A reply without a data object throws inside the try and is swallowed,
                        // leaving the banner as the layout defines it.
                        String data = obj.optJSONObject("data").optString("supplierImgUrl");
                        initBanners(data);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String arg0) {
                MallSellerActivity.this.cancel();
            }
        });
    }

    //初始化banner
    private void initBanners(String data) {
        // "a.jpg,b.jpg," splits into two entries because split drops trailing empty strings; an
        // empty or missing value hides the banner.
        if (!StringUtils.isEmpty(data)) {
            mBanner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            String[] splits = data.split(",");
            for (int i = 0; i < splits.length; i++) {
                images.add(splits[i]);
            }

            // All settings are applied before start(), which begins showing the images and
            // scrolling through them.
            mBanner.setImageLoader(new BannerImageLoader());
            mBanner.setImages(images);
            //设置切换动画
            mBanner.setBannerAnimation(Transformer.Default);
            //设置指示器样式
            mBanner.setBannerStyle(0);
            //设置自动轮播间隔
            mBanner.setDelayTime(3000);
            //开始轮播
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mBackLL, R.id.mTiTle1RL, R.id.mTiTle2RL, R.id.mTiTle3RL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mTiTle1RL:
                setTitleBarBg(mTitle1Tv, mTitle1View);
                // Passing false never re-adds fragments; it only hides the other tabs and shows
                // the chosen one.
                setDefaultFragment(false, 0);
                break;
            case R.id.mTiTle2RL:
                setTitleBarBg(mTitle2Tv, mTitle2View);
                setDefaultFragment(false, 1);
                break;
            case R.id.mTiTle3RL:
                setTitleBarBg(mTitle3Tv, mTitle3View);
                setDefaultFragment(false, 2);
                break;

        }
    }

    /**
     * init must be true only once for a given set of fragments, because adding an already-added
     * fragment throws; position must be 0 to 2.
     */
    private void setDefaultFragment(boolean init,int position) {
        //1.获取fragment管理者
        FragmentManager fragmentManager = getSupportFragmentManager();
        //2.获取事务
        fragmentTransaction = fragmentManager.beginTransaction();
        //3.首次调用时添加全部页面
        if (init) {
            fragmentTransaction.add(R.id.mFrameLayout, fragments[0], "tab0");
            fragmentTransaction.add(R.id.mFrameLayout, fragments[1], "tab1");
            fragmentTransaction.add(R.id.mFrameLayout, fragments[2], "tab2");
        }
        //4.只显示选中的页面并提交事务
        fragmentTransaction.hide(fragments[0]);
        fragmentTransaction.hide(fragments[1]);
        fragmentTransaction.hide(fragments[2]);
        fragmentTransaction.show(fragments[position]);
        // commit schedules the transaction rather than running it at once.
        fragmentTransaction.commit();

    }

    /**
     * Resets all three titles to the normal colour with their underlines hidden, then gives the
     * passed title the color_red colour and shows its underline. The two views passed must belong
     * to the same tab.
     */
    private void setTitleBarBg(TextView mTextView, View mView){
        mTitle1Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle1View.setVisibility(View.INVISIBLE);
        mTitle2Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle2View.setVisibility(View.INVISIBLE);
        mTitle3Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle3View.setVisibility(View.INVISIBLE);

        mTextView.setTextColor(getResources().getColor(R.color.color_red));
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when it was bound.
        if (mBanner != null) {
            mBanner.releaseBanner();
        }
    }

}
