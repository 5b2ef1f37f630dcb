/*
 * Shows one goods item fetched by its id, with an image carousel, title, quantity, points and
 * remarks, and leads on to ordering. onCreate binds the views, reads the id extra and starts
 * loadDatas. That request fills detailData and the views when the response code is 200. The
 * exchange button acts only once detailData is set, and checks login and, for type-1 goods,
 * volunteer status before opening MallOrderActivity. The banner is released in onDestroy.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class MallDetailActivity extends BasicActivity {

    private String id;
    //商品详情
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mGoodsTitle)
    TextView mGoodsTitle;
    @BindView(R.id.mGoodsNum)
    TextView mGoodsNum;
    @BindView(R.id.mGoodsValue)
    TextView mGoodsValue;
    @BindView(R.id.mDetailTv)
    TextView mDetailTv;
    //立即兑换
    @BindView(R.id.mExchangeNow)
    TextView mExchangeNow;
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;

    /**
     * Stays null until a successful load, which keeps the exchange button inactive.
     */
    private MallDetail.DataBean detailData;

    /**
     * The "id" extra key must match the one read in onCreate.
     */
    public static void getInstance(Context context, String id) {
        Intent in = new Intent(context, MallDetailActivity.class);
        in.putExtra("id", id);
        context.startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);
        ButterKnife.bind(this);


        if (null != getIntent()) {
            id = getIntent().getStringExtra("id");
        }
        loadDatas();
    }

    private void loadDatas() {
        // A progress indicator is shown before the request and dismissed in both the success and
        // failure callbacks.
        show(this);
        httpProxy.mallGoodsInfo(id, new ResponsJsonObjectData<MallDetail>() {
            @Override
            public void success(MallDetail result) {
                MallDetailActivity.this.cancel();
                // Any exception while filling the views is caught and printed, so a malformed
                // response leaves the screen partly filled rather than crashing.
                try {
                    if (null != result && result.getCode() == 200) {
                        detailData = result.getData();
                        if (null != detailData) {
                            initBanners(detailData.getImgUrl());
                            mGoodsTitle.setText(TextUtils.isEmpty(detailData.getTitle()) ? "" : detailData.getTitle());
                            // Without a spec, the unit defaults to "件", so a num of 3 with no spec
                            // shows "3件".
                            String company = TextUtils.isEmpty(detailData.getSpec())?"件":detailData.getSpec();
                            mGoodsNum.setText(detailData.getNum() +company);
                            mGoodsValue.setText("" + detailData.getPoints());
                            mDetailTv.setText(TextUtils.isEmpty(detailData.getRemarks()) ? "" : detailData.getRemarks());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errmessage) {
                MallDetailActivity.this.cancel();
            }
        });
    }

    /**
     * Takes one comma-separated string of image URLs; an empty or null string hides the banner
     * instead of starting it.
     */
    private void initBanners(String imgUrls) {
        if (!StringUtils.isEmpty(imgUrls)) {
            mBanner.setVisibility(View.VISIBLE);
            //图片集合
            final List<String> result = new ArrayList<>();

            // Each piece is used as-is with no trimming, so "a.jpg,b.jpg" gives two slides, and a
            // trailing comma adds nothing because split drops trailing empty strings.
            String[] imgUrl = imgUrls.split(",");
            for (int i = 0; i < imgUrl.length; i++) {
                result.add(imgUrl[i]);
            }

            mBanner.setImageLoader(new BannerImageLoader());
            mBanner.setImages(result);
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            // Slides advance every 3000 ms with no page indicator.
            mBanner.setDelayTime(3000);
            mBanner.start();
            //设置点击事件
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mBackLL, R.id.mExchangeNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mExchangeNow:
                // Taps before the details have loaded are ignored.
                if (null != detailData) {
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("请先登录!");
                        return;
                    }
                    // Type-1 goods can be exchanged only by users whose volunteer team power is
                    // exactly "1".
                    if (detailData.getType() == 1) {
                        String volunteerTeamPower = LoginKeyUtil.getVolunteerTeamPower();
                        if (StringUtils.isEmpty(volunteerTeamPower) || !TextUtils.equals(volunteerTeamPower, "1")) {
                            ToastUtil.show("你不是志愿者,无法兑换该商品!");
                            return;
                        }
                    }
                    MallOrderActivity.getInstance(this, detailData);
                }
                break;
            case R.id.mBackLL:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the banner stops its auto-scrolling once the screen is destroyed.
        if (null != mBanner) {
            mBanner.releaseBanner();
        }
    }
}
