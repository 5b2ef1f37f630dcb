/*
 * Runs a circle's detail screen: a header showing the circle's logo, name, owner, update time and
 * member avatars, above a three-tab pager. onCreate binds views and reads the userId and circleId
 * extras, and initCircleComment prepares the HTTP client, the Gson parser and the join button.
 * fetchCircleDetail then loads the circle and stores it in circleDetail, fills the header,
 * switches between joined and unjoined layouts, and builds the tab fragments. circleDetail is
 * shared state: it is null until that load succeeds, and the join, settings, publish and comment
 * flows read or patch it. The floating button opens a publish sheet whose picture or video choice
 * returns through the listener callbacks; a chosen video is compressed before the publish screen
 * opens.
 */
package com.galmera.dailynews.circle.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.heytap.mcssdk.utils.LogUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.PileLayout;
import com.galmera.dailynews.circle.bean.CircleDetail;
import com.galmera.dailynews.publish.PublishTuwenActivity;
import com.galmera.dailynews.publish.PublishVideoActivity2;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three fragment listener interfaces so the rating tab, the comment dialog and the
 * publish sheet can call back into the activity, which owns circleDetail and the HTTP client.
 */
public class CircleDetailActivity extends AppCompatActivity implements
        CircleCommentFragment.OnStartCommentClickListener, CircleDetailCommentFragment.OnStartCommentListener,
        CirclePublishFragment.OnEditContentListener {
    /**
     * 打开圈子详情页
     *
     * @param context
     */
    public static void getInstance(Context context) {
        // No extras are set here, so onCreate reads null for both userId and circleId, and those
        // nulls are passed on to the detail request.
        Intent intent = new Intent(context, CircleDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开指定圈子的详情页
     *
     * @param context
     */
    public static void getInstance(Context context, String userId, String circleId) {
        // The extra keys "userId" and "circleId" must match the keys onCreate reads.
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * The order must match the order fragments are added in fetchCircleDetail (realtime, brief,
     * comment), because setTabTitle indexes this array by tab position.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.circle_detail_dynamic, R.string.circle_detail_brief, R
            .string.circle_detail_comment};
    private ViewPager viewPager;
    private TabLayout tabs;
    private Toolbar toolbar;
    private ImageView detailHeader;
    private ImageView circleSetting;
    private ImageView circleAvatar;
    private TextView circleAnnouncement;
    private TextView circleName;
    private TextView circleOwner;
    private TextView circleUpdate;
    private TextView circleRealtime;
    private PileLayout pileLayout;
    private TextView circleAllNumber;
    private FloatingActionButton floatingActionButton;
    private LinearLayout unJoinedLayout;
    private TextView joinedCircle;
    private CircleDetailPagerAdapter adapter;
    private List<Fragment> fragments;
    private HttpProxy httpProxy;
    private String userId;
    private String circleId;
    /**
     * Null until fetchCircleDetail succeeds; the click handlers check for null or depend on the
     * detail having loaded first.
     */
    private CircleDetail circleDetail;
    private Gson gson;
    private CircleCommentFragment circleCommentFragment;
    private CircleRealtimeFragment circleRealtimeFragment;
    private CircleBriefFragment circleBriefFragment;
    private CircleDetailCommentFragment circleDetailCommentFragment;
    /**
     * Request code for CircleSettingActivity; its result toggles the joined state in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SETTING = 100;
    /**
     * Request code for the Matisse video picker started in clickVideoContent.
     */
    public static final int REQUEST_CODE_CHOOSE = 125;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        viewPager = findViewById(R.id.viewPager);
        tabs = findViewById(R.id.tabLayout);
        userId = getIntent().getStringExtra("userId");
        circleId = getIntent().getStringExtra("circleId");
        // Must run before fetchCircleDetail, which uses the httpProxy and gson created there; it
        // also needs tabs, which is bound just above.
        initCircleComment();
        floatingActionButton = findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet is created on each tap, and this activity is set as its listener so
                // the chosen content type arrives in clickPictureContent or clickVideoContent.
                CirclePublishFragment circlePublishFragment = CirclePublishFragment.newInstance();
                circlePublishFragment.setListener(CircleDetailActivity.this);
                circlePublishFragment.show(getSupportFragmentManager(), "CirclePublishFragment");
            }
        });
        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        circleSetting = findViewById(R.id.circle_detail_setting);
        circleSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the detail has loaded, tapping settings does nothing, since the create
                // date and promotion flag come from circleDetail.
                if (circleDetail != null && circleDetail.getData() != null) {
                    // The server sends the promotion flag as the string "1" for true.
                    boolean isPromotion = TextUtils.equals("1", circleDetail.getData().getIsPromotion());
                    CircleSettingActivity.getInstance(CircleDetailActivity.this, userId, circleId, isPromotion,
                            circleDetail.getData().getCreateDate(), REQUEST_CODE_SETTING);
                }
            }
        });
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is expanded and grows negative as it
                // collapses; doubling it makes the toolbar fully opaque halfway through. Example:
                // with a scroll range of 400, an offset of -100 gives 0.5, and -300 gives 1.5,
                // which changeAlpha clamps to 1.
                float alpha = Math.abs(verticalOffset * 2f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white), alpha));
            }
        });
        detailHeader = findViewById(R.id.circle_detail_background);
        circleAvatar = findViewById(R.id.circle_detail_avatar);
        circleName = findViewById(R.id.circle_detail_name);
        circleOwner = findViewById(R.id.circle_detail_owner);
        circleUpdate = findViewById(R.id.circle_detail_owner_update);
        circleRealtime = findViewById(R.id.circle_detail_realtime);
        pileLayout = findViewById(R.id.circle_detail_pileLayout);
        circleAllNumber = findViewById(R.id.circle_detail_all_number);
        circleAnnouncement = findViewById(R.id.circle_detail_announcement);
        // Called last so every header view is bound before the asynchronous callback writes to it.
        fetchCircleDetail();
    }

    private void initCircleComment() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        unJoinedLayout = findViewById(R.id.circle_comment_joined_layout);
        joinedCircle = unJoinedLayout.findViewById(R.id.circle_comment_joined);
        joinedCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpProxy.joinNewCircle(circleId, userId, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The status is compared as the string "200"; any other status shows
                            // the server's message. A missing field makes getString throw, which
                            // reaches the generic failure toast.
                            if ("200".equals(jsonObject.getString("status"))) {
                                ToastUtil.show("加入圈子成功");
                                // Patches the local copy so later checks, such as
                                // OnStartCommentClick, treat the user as joined without reloading
                                // the detail.
                                circleDetail.getData().setIfJoin("1");
                                floatingActionButton.show();
                                circleSetting.setVisibility(View.VISIBLE);
                                circleAllNumber.setText(getString(R.string.circle_detail_joined_number,
                                        circleDetail.getData().getUserCount()));
                                // Posted so the code runs after layout, when measured heights are
                                // available. The pager grows by the join bar's height before the
                                // bar is hidden, so it fills the freed space. Example: a bar of
                                // 120 and a pager of 800 give a pager of 920.
                                unJoinedLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int height = unJoinedLayout.getMeasuredHeight();
                                        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                                        params.height = height + viewPager.getMeasuredHeight();
                                        viewPager.setLayoutParams(params);
                                        unJoinedLayout.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            ToastUtil.show("加入圈子失败");
                        }
                    }

                    @Override
                    public void failure(String s) {
                        ToastUtil.show(s);
                    }
                });
            }
        });
        // Starts empty; fetchCircleDetail adds the three fragments once the detail arrives.
        fragments = new ArrayList<>();
        // All three callbacks restyle the tab, so the newly selected title turns bold and larger
        // while the previous one reverts to plain text.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }
        });
    }

    @Override
    public void clickPictureContent() {
        // The circleId extra ties the picture-and-text post to this circle.
        Intent intent = new Intent(this, PublishTuwenActivity.class);
        intent.putExtra("circleId", circleId);
        startActivity(intent);
    }

    @Override
    public void clickVideoContent() {
        // Allows a single video, with GifSizeFilter bounds of 320 by 320 and a size limit of 300 *
        // Filter.K * Filter.K. The picked file returns to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this).choose(MimeType.ofVideo())
                .countable(true).showSingleMediaType(true).maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 300 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void fetchCircleDetail() {
        httpProxy.fetchCircleDetail(circleId, userId, new ResponsStringData() {
            @Override
            public void success(String s) {
                // Gson can yield null here, for example on an empty body, which the next check
                // handles.
                circleDetail = gson.fromJson(s, new TypeToken<CircleDetail>() {
                }.getType());
                // If the body or its data is missing, the header stays empty and no tabs or
                // fragments are created.
                if (circleDetail != null && circleDetail.getData() != null) {
                    GlideUtil.withBlur(circleDetail.getData().getLogo(), detailHeader);
                    GlideUtil.withRounding(circleDetail.getData().getLogo(), circleAvatar, 5);
                    circleAnnouncement.setText(circleDetail.getData().getNoticeContext());
                    circleName.setText(circleDetail.getData().getName());
                    // Shows "未知" as the owner name when the main name is empty.
                    circleOwner.setText(getString(R.string.circle_detail_owner, StringUtils.isEmpty(circleDetail.getData
                            ().getMainName()) ? "未知" : circleDetail.getData().getMainName()));
                    circleUpdate.setText(getString(R.string.circle_detail_update, DateUtil.getTimestampString3
                            (circleDetail.getData().getUpdateDate())));
                    circleRealtime.setText(getString(R.string.circle_detail_realtime, circleDetail.getData()
                            .getEssenceCount()));
                    // The join flag is the string "1" when the user is a member; any other value,
                    // including null, takes the unjoined branch.
                    if (TextUtils.equals(circleDetail.getData().getIfJoin(), "1")) {
                        floatingActionButton.show();
                        circleSetting.setVisibility(View.VISIBLE);
                        circleAllNumber.setText(getString(R.string.circle_detail_joined_number,
                                circleDetail.getData().getUserCount()));
                        // Same adjustment as after a successful join: the pager takes over the
                        // join bar's height, then the bar is hidden.
                        unJoinedLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = unJoinedLayout.getMeasuredHeight();
                                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                                params.height = height + viewPager.getMeasuredHeight();
                                viewPager.setLayoutParams(params);
                                unJoinedLayout.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        floatingActionButton.hide();
                        circleSetting.setVisibility(View.GONE);
                        circleAllNumber.setText(getString(R.string.circle_detail_unjoined_number, circleDetail.getData
                                ().getUserCount()));
                        unJoinedLayout.setVisibility(View.VISIBLE);
                        // The reverse adjustment: the pager shrinks by the bar's height so the
                        // now-visible join bar fits below it. Example: a pager of 920 and a bar of
                        // 120 give 800.
                        unJoinedLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = unJoinedLayout.getMeasuredHeight();
                                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                                params.height = viewPager.getMeasuredHeight() - height;
                                viewPager.setLayoutParams(params);
                            }
                        });
                    }
                    // Cleared first so the avatar stack never keeps views from an earlier fill.
                    pileLayout.removeAllViews();
                    if (circleDetail.getData().getUserLogos() != null && circleDetail.getData().getUserLogos().size() >
                            0) {
                        for (int i = 0; i < circleDetail.getData().getUserLogos().size(); i++) {
                            // Only the first six avatars are inflated. With ten logos, indexes 0
                            // to 5 are added and 6 to 9 are skipped.
                            if (i < 6) {
                                String userLogo = circleDetail.getData().getUserLogos().get(i);
                                CircleImageView circleImageView = (CircleImageView) LayoutInflater.from
                                        (CircleDetailActivity.this).inflate(R.layout.item_praise, pileLayout, false);
                                if (!TextUtils.isEmpty(userLogo)) {
                                    GlideUtil.with(userLogo, circleImageView);
                                } else {
                                    // Uses a local placeholder image when a member has no logo
                                    // URL.
                                    circleImageView.setImageResource(R.mipmap.ahg);
                                }
                                pileLayout.addView(circleImageView);
                            }
                        }
                    }
                    // Fragments are appended in the same order as TAB_TITLES: realtime, brief,
                    // then comment.
                    circleRealtimeFragment = CircleRealtimeFragment.newInstance(circleId, userId);
                    circleBriefFragment = CircleBriefFragment.newInstance(circleDetail.getData().getRemarks());
                    // The comment tab receives the raw response string s and parses its own view
                    // of the detail from it.
                    circleCommentFragment = CircleCommentFragment.newInstance(circleId, s);
                    circleCommentFragment.setListener(CircleDetailActivity.this);
                    fragments.add(circleRealtimeFragment);
                    fragments.add(circleBriefFragment);
                    fragments.add(circleCommentFragment);
                    adapter = new CircleDetailPagerAdapter(CircleDetailActivity.this, fragments,
                            getSupportFragmentManager());
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(0);
                    // setupWithViewPager builds the tabs from the adapter; the listener added in
                    // initCircleComment then restyles titles as the selection changes.
                    tabs.setupWithViewPager(viewPager);
                }
            }

            @Override
            public void failure(String s) {
                // A failed request is only logged, so the page stays without tabs.
                LogUtil.e(s);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From settings, RESULT_OK means the user left the circle, so the UI switches to the
        // unjoined state. RESULT_CANCELED with data carries the updated promotion flag.
        if (requestCode == REQUEST_CODE_SETTING) {
            if (resultCode == RESULT_OK) {
                circleDetail.getData().setIfJoin("0");
                floatingActionButton.hide();
                circleSetting.setVisibility(View.GONE);
                circleAllNumber.setText(getString(R.string.circle_detail_unjoined_number, circleDetail
                        .getData().getUserCount()));
                unJoinedLayout.setVisibility(View.VISIBLE);
                unJoinedLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = unJoinedLayout.getMeasuredHeight();
                        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                        params.height = viewPager.getMeasuredHeight() - height;
                        viewPager.setLayoutParams(params);
                    }
                });
            } else if (resultCode == RESULT_CANCELED) {
                // Without data, a cancelled result leaves the stored promotion flag unchanged.
                if (data != null) {
                    boolean isPromotion = data.getBooleanExtra("promotion", false);
                    String circlePromotion = isPromotion ? "1" : "0";
                    // Converted back to the "1" or "0" string form the settings click handler
                    // compares against.
                    circleDetail.getData().setIsPromotion(circlePromotion);
                }
            }
        }
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            List<String> lists = Matisse.obtainPathResult(data);
            if (lists != null && lists.size() > 0) {
                // Only the first path is used, matching the picker's limit of one selection.
                String path = lists.get(0);
                PressorManager manager = new PressorManager(CircleDetailActivity.this);
                // The publish screen opens only after compression reports success, with the
                // compressed file's path rather than the original path.
                manager.getPressorVideoPath(path, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String outPutPath) {
                        Intent intent = new Intent(CircleDetailActivity.this, PublishVideoActivity2.class);
                        // "from" is set to "shortvideo" together with the output path and circleId
                        // for PublishVideoActivity2.
                        intent.putExtra("from", "shortvideo");
                        intent.putExtra("path", outPutPath);
                        intent.putExtra("circleId", circleId);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Keeps the color's red, green and blue and scales only its alpha by the clamped fraction.
     * Example: white 0xFFFFFFFF at 0.5 gives an alpha of (int) 127.5 = 127, so 0x7FFFFFFF.
     */
    private int changeAlpha(int color, float fraction) {
        // 透明度比例限制在 0~1 之间
        if (fraction < 0f) {
            fraction = 0f;
        } else if (fraction > 1f) {
            fraction = 1f;
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = (int) (alpha * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The title comes from TAB_TITLES by position. A selected tab gets 1.1x size and bold spans
     * over the whole text; an unselected tab gets plain text, which drops those spans.
     */
    private void setTabTitle(TabLayout.Tab tab) {
        if (tab != null) {
            String text = getString(TAB_TITLES[tab.getPosition()]);
            if (tab.isSelected()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                builder.setSpan(new RelativeSizeSpan(1.1f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(builder);
            } else {
                tab.setText(text);
            }
        }
    }

    @Override
    public void OnStartCommentClick(float score) {
        if (circleDetail != null && circleDetail.getData() != null) {
            if (TextUtils.equals(circleDetail.getData().getIfJoin(), "1")) {
                // Kept in a field so the save callback in onStartComment can close this dialog's
                // input.
                circleDetailCommentFragment = CircleDetailCommentFragment.newInstance(score);
                circleDetailCommentFragment.setListener(this);
                circleDetailCommentFragment.show(getSupportFragmentManager(), "CircleDetailCommentFragment");
            } else {
                ToastUtil.show("加入圈子，进行评价");
            }
        }
    }

    @Override
    public void onStartComment(float score, String content, String link) {
        // Stays empty when the user has no earlier comment; otherwise the existing comment's id is
        // sent with the new content.
        String commentId = "";
        if (circleDetail != null && circleDetail.getData() != null && circleDetail.getData().getUserComment() !=
                null) {
            commentId = circleDetail.getData().getUserComment().getId();
        }
        httpProxy.saveCircleComment(commentId, circleId, userId, content, score, link, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // As with joining, only the string status "200" counts as success, and a
                    // malformed body falls to the "评论失败" toast.
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("评论成功");
                        // Closes the input of the dialog most recently opened by
                        // OnStartCommentClick.
                        circleDetailCommentFragment.dismissInput();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("评论失败");
                }
            }

            @Override
            public void failure(String s) {
                ToastUtil.show(s);
            }
        });
    }

}
