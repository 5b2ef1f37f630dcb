/*
 * Shows a scrolling wall of wishes from one 50-item request, one card per item, set on a three-row
 * grid with random jitter inside a horizontal scroll view. Once the list arrives, initContentView
 * builds the cards and schedules timed jobs. A scroller moves the view 5 px every 100 ms while the
 * content is wider than the viewport, and a delayed scan records which cards are visible. A
 * repeating job shows the text of one random visible card every 5 s and plays star animations.
 * Each scroll event reruns the scan, so the random pick follows what the user sees.
 */
package com.galmera.dailynews.volunteer.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.sendtion.xrichtext.GlideApp;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.ui.shapeimageview.HeartImageView;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

import java.util.ArrayList;
import java.util.List;

public class WishWallActivity extends BasicActivity implements ViewTreeObserver.OnScrollChangedListener {

    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mMyWishTv)
    TextView mMyWishTv;
    @BindView(R.id.mSendWishTv)
    TextView mSendWishTv;
    @BindView(R.id.mContentRL)
    RelativeLayout mContentRL;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.mStart1Img)
    ImageView mStart1Img;
    @BindView(R.id.mStart2Img)
    ImageView mStart2Img;
    @BindView(R.id.mStart3Img)
    ImageView mStart3Img;

    /**
     * One animator per star image. Each one's listener shows its star while it animates and hides
     * it at the end.
     */
    private AnimUtils animUtils1;
    private AnimUtils animUtils2;
    private AnimUtils animUtils3;
    /**
     * mHandler drives ScrollRunnable, and mHandler2 schedules the first run of runnable.
     */
    private final Handler mHandler = new Handler();
    private final Handler mHandler2 = new Handler();
    /**
     * Cards found visible by the last initViews scan; runnable picks from this list.
     */
    private List<View> views = new ArrayList<>();

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, WishWallActivity.class);
        context.startActivity(intent);
    }

    /**
     * getLocalVisibleRect overwrites fifRect with the part of the view not clipped by its parents,
     * such as the scroll view. It returns false when no part remains. The screen-sized starting
     * rect therefore does not affect the result, and the window location is only logged.
     */
    public static Boolean checkIsVisible(Context context, View firEl) {
        Point point = getScreenMetrics(context);
        int w = point.x;
        int h = point.y;
        Rect fifRect = new Rect(0, 0, w, h);
        int[] location = new int[2];
        firEl.getLocationInWindow(location);
        Logger.e("initContentView", w + "=========" + h + "==========" + location[0] + "=========" + location[1]);
        if (firEl.getLocalVisibleRect(fifRect))// 判断控件是否可见
            return true;
        else
            return false;
    }

    /*
     * 获取屏幕宽高
     */
    public static Point getScreenMetrics(Context context) {
        // Width and height come from the display metrics, in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and the content view are set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.translucent);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_wish_wall);
        ButterKnife.bind(this);
        // The animators are built after binding, because they need the bound star image views.
        initAnims();
        // The area id picks the label of the my-wish button, and any other id gets the default
        // label.
        if (HttpRequest.getAreaId().equals("17")) {
            mMyWishTv.setText("点亮心愿");
        } else {
            mMyWishTv.setText("我的心愿");
        }
        loadDatas();
    }

    private void loadDatas() {
        show(this);
        // Always page 1 with size 50. The wall makes no further page requests.
        httpProxy.wishBridgeList("1", "50", new ResponsJsonObjectData<WishBridgeList>() {
            @Override
            public void success(WishBridgeList data) {
                cancel();
                if (data != null && data.getCode() == 0
                        && data.getData() != null) {
                    final List<WishBridgeList.DataBean> list = data.getData().getList();
                    boolean isnull = list != null && list.size() > 0;
                    if (isnull) {
                        initContentView(list, data);
                    } else {
                        // Empty, erroneous and failed responses all clear the wall, so no stale
                        // cards remain.
                        mContentRL.removeAllViews();
                    }
                } else {
                    mContentRL.removeAllViews();
                }
            }

            @Override
            public void failure(String msg) {
                cancel();
                mContentRL.removeAllViews();
            }
        });
    }

    private void initContentView(List<WishBridgeList.DataBean> list, final WishBridgeList data) {
        Logger.e("initContentView", "====111======" + list.size());
        // Cleared first, so a repeated call does not stack new cards on the old ones.
        mContentRL.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.layout_wish_wall, null);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cards fill columns of three: column i / 3 starts at 50 dp and steps by 150 dp, and i
            // % 3 picks row 80, 250 or 450 dp. Example: i = 4 gives column 1 at 200 dp, and (4 +
            // 2) % 3 == 0 gives row 250 dp.
            int xoff = i / 3 == 0 ? 50 : (i / 3 * 150 + 50);
            int yoff = i % 3 == 0 ? 80 : (i + 2) % 3 == 0 ? 250 : 450;
            // Yields an int from -20 to 19, added to both margins so the grid looks scattered.
            int dif = (int) (Math.random() * 40 - 20);//负数也有
            // Margins are computed in dp and converted to pixels here.
            rl.leftMargin = DensityUtils.dip2px(this, xoff + dif);
            rl.topMargin = DensityUtils.dip2px(this, yoff + dif);
            mContentRL.addView(view, rl);
            final WishBridgeList.DataBean bean = list.get(i);
            final HeartImageView mHeadImg = view.findViewById(R.id.mHeadImg);
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                String imgurl = bean.getImgUrl();
                // When several comma-separated URLs are given, only the first is loaded.
                if (imgurl.contains(",")) {
                    imgurl = imgurl.split(",")[0];
                }
                // Decoded as a bitmap and set on mHeadImg in onResourceReady.
                // DiskCacheStrategy.ALL caches both the source data and the decoded result.
                GlideApp.with(this)
                        .asBitmap()
                        .load(imgurl)
                        .error(R.mipmap.ahg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                mHeadImg.setImageBitmap(bitmap);
                            }
                        });
            } else {
                mHeadImg.setImageResource(R.mipmap.ahg);
            }
            TextView mWishTv = view.findViewById(R.id.mWishTv);
            mWishTv.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // Copied into a final variable, so the click opens the detail screen at this card's
            // index in the full data.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WishWallDetailActivity.getInstance(WishWallActivity.this, data, position);
                }
            });
        }
        // Runs the first visibility scan after 2 s, once the new cards have been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        }, 2000L);
        Logger.e("initContentView", views.size() + "====222======" + mContentRL.getChildCount());
        // The tree observer reports scrolling on every API level.
        mHorizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        // Scrolling starts after 1 s and the wish cycle after 2 s. The cycle then reposts itself
        // every 5 s.
        mHandler.postDelayed(ScrollRunnable, 1000);
        mHandler2.postDelayed(runnable, 2000);
    }

    private void initViews() {
        // Rebuilt from scratch on each call, so cards that scroll out of view drop out of the pick
        // list.
        views.clear();
        for (int i = 0; i < mContentRL.getChildCount(); i++) {
            View view = mContentRL.getChildAt(i);
            Logger.e("initContentView", mContentRL.getChildCount() + "====666======" + checkIsVisible(this, view));
            if (checkIsVisible(this, view)) {
                views.add(view);
                Logger.e("initContentView", "====777======" + views.size());
            }
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Logger.e("initContentView", mContentRL.getChildCount() + "====4444======" + views.size());
            //随机显示一个心愿
            for (int i = 0; i < mContentRL.getChildCount(); i++) {
                View view = mContentRL.getChildAt(i);
                // Every card's text is hidden first, so at most one wish text is shown at a time.
                view.findViewById(R.id.mWishTv).setVisibility(View.GONE);
            }
            if (views.size() > 0) {
                // Math.random() is below 1, so the index stays within 0 to size - 1.
                View view = views.get((int) (Math.random() * views.size()));
                view.findViewById(R.id.mWishTv).setVisibility(View.VISIBLE);
            }
            // Reposts itself before the animations, so the 5 s cycle continues.
            mHorizontalScrollView.postDelayed(this, 5000);
            // One of six cases: 0 to 2 play a single star, and 3 to 5 play a pair where the second
            // star starts 1 s later.
            switch ((int) (Math.random() * 6)) {
                case 0:
                    animUtils1.setAnimTranslate(WishWallActivity.this);
                    break;
                case 1:
                    animUtils2.setAnimTranslate(WishWallActivity.this);
                    break;
                case 2:
                    animUtils3.setAnimTranslate(WishWallActivity.this);
                    break;
                case 3:
                    animUtils1.setAnimTranslate(WishWallActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animUtils2.setAnimTranslate(WishWallActivity.this);
                        }
                    }, 1000);
                    break;
                case 4:
                    animUtils2.setAnimTranslate(WishWallActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animUtils3.setAnimTranslate(WishWallActivity.this);
                        }
                    }, 1000);
                    break;
                case 5:
                    animUtils1.setAnimTranslate(WishWallActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animUtils3.setAnimTranslate(WishWallActivity.this);
                        }
                    }, 1000);
                    break;
            }
        }
    };

    private Runnable ScrollRunnable = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            // How far the content extends past the scroll view's width.
            int scaleX = mContentRL.getMeasuredWidth() - mHorizontalScrollView.getWidth();
            Logger.e("initContentView", "====555======" + scaleX);
            // When the content fits (zero or less), nothing is reposted, so scrolling stops until
            // initContentView schedules it again.
            if (scaleX > 0) {
                mHorizontalScrollView.scrollBy(5, 0);
                if (mHorizontalScrollView.getScaleX() == scaleX) {
                    Thread.currentThread().interrupt();
                } else {
                    mHandler.postDelayed(this, 100);
                }
            }
        }
    };

    @Override
    public void onScrollChanged() {
        initViews();
        Logger.e("initContentView", "====3333======" + views.size());
    }

    @OnClick({R.id.back_can, R.id.mMyWishTv, R.id.mSendWishTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mMyWishTv:
                MyWishListActivity.getInstance(this);
                break;
            case R.id.mSendWishTv:
                // For this area id, adding a wish needs the stored volunteer power to equal "1";
                // any other area goes straight to the add screen.
                if (HttpRequest.getAreaId().equals("8809")) {
                    String volunteerPower = LoginKeyUtil.getVolunteerPower();
                    if (!StringUtils.isEmpty(volunteerPower) && volunteerPower.equals("1")) {
                        ProblemAddActivity.getInstance(this, 1);
                    } else {
                        ToastUtil.show("请先注册志愿者...");
                    }
                } else {
                    ProblemAddActivity.getInstance(this, 1);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending posts of both jobs from their handlers.
        mHandler.removeCallbacks(ScrollRunnable);
        mHandler2.removeCallbacks(runnable);
    }

    private void initAnims() {
        // Each listener toggles its star's visibility so the star is seen only while its animation
        // runs; cancel and repeat take no action.
        animUtils1 = new AnimUtils(mStart1Img, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mStart1Img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mStart1Img.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animUtils2 = new AnimUtils(mStart2Img, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mStart2Img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mStart2Img.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animUtils3 = new AnimUtils(mStart3Img, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mStart3Img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mStart3Img.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
