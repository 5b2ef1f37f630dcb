/*
 * Shows one topic's header, statistics, follow button and tabbed content pages, and launches
 * sharing and the publishing flows for that topic. getInstance passes topicId and newsId as
 * extras. onCreate runs initData, which reads the extras and starts findDetails, and then
 * initView, which builds the pager and binds the views that findDetails' callback later fills.
 * After the details load, a second request stores share settings in configBean for the share
 * action. The join dialog calls back into the click methods, and the picked or recorded videos
 * come back through onActivityResult to open a publish screen.
 */
package com.galmera.dailynews.topic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.bean.SubjectDetailsBean;
import com.galmera.dailynews.topic.fragment.TopicDetailFragment;
import com.galmera.dailynews.topic.fragment.TopicJoinFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc      :   详情界面
 */
public class TopicDetailActivity extends BasicActivity implements View.OnClickListener, TopicJoinFragment.OnEditContentListener {

    private Toolbar toolbar;

    private TabLayout tabs;
    private ImageView topicMore, topicSearch;

    /**
     * Loaded from a string array resource; its length fixes how many pages the adapter offers.
     */
    private String[] TAB_TITLES;
    private ViewPager viewPager;
    private TextView topicName, topicView, topicDiscuss, topicCompere, topicDescription, topicJoin, topicAttention;
    private ImageView detailHeader;
    /**
     * Can contain '#' characters; every server call and launched screen receives it with them
     * removed via replaceAll.
     */
    private String topicId;
    private String newsId;
    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * Stays null until findDetails parses a response; the more and attention clicks do nothing
     * while it is null.
     */
    private SubjectDetailsBean detailsBean;
    /**
     * Null until share settings load; sharing then falls back to the topic's head image.
     */
    private InfoShareConfigBean configBean;

    /**
     * Both values become intent extras that initData reads back.
     */
    public static void getInstance(Context context, String topicId, String newsId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);

        //**关闭滑动关闭
        setSwipeBackEnable(false);

        // initData comes first because initView needs TAB_TITLES and topicId to build the adapter.
        initData();
        initView();
    }

    private void initView() {

        TopicDetailPagerAdapter adapter = new TopicDetailPagerAdapter(getSupportFragmentManager(), TAB_TITLES, topicId);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        tabs = (TabLayout) findViewById(R.id.tabLayout);
        tabs.setupWithViewPager(viewPager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AppBarLayout app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction from 0 to 1. For example, an offset of -150 with a scroll
                // range of 200 gives 0.75, so the toolbar becomes mostly opaque white.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white), alpha));
                // Past 0.72 collapse, the icons switch to the set drawn for a light toolbar; below
                // it, the other set is used.
                if (alpha > 0.72) {
                    topicMore.setImageResource(R.mipmap.any);
                    toolbar.setNavigationIcon(R.mipmap.ic_arrow_left_black);
                    topicSearch.setImageResource(R.mipmap.ajx);
                } else {
                    topicMore.setImageResource(R.mipmap.ao2);
                    toolbar.setNavigationIcon(R.mipmap.ic_arrow_left_white);
                    topicSearch.setImageResource(R.mipmap.toolbar_search);
                }
            }
        });

        detailHeader = (ImageView) findViewById(R.id.topic_detail_background);
        topicName = (TextView) findViewById(R.id.topic_detail_name);
        topicView = (TextView) findViewById(R.id.topic_detail_view);
        topicDiscuss = (TextView) findViewById(R.id.topic_detail_discuss);
        topicCompere = (TextView) findViewById(R.id.topic_detail_compere);
        topicAttention = (TextView) findViewById(R.id.topic_detail_attention);
        topicDescription = (TextView) findViewById(R.id.topic_detail_description);
        topicJoin = (TextView) findViewById(R.id.topic_detail_join);
        topicMore = (ImageView) findViewById(R.id.topic_detail_more);
        topicSearch = (ImageView) findViewById(R.id.topic_detail_search);
        topicAttention.setOnClickListener(this);
        topicJoin.setOnClickListener(this);
        topicMore.setOnClickListener(this);
        topicSearch.setOnClickListener(this);

        // Tab text is styled only when a tab has a custom view with tab_item_text; otherwise the
        // holder's field is null and nothing changes.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        topicId = getIntent().getStringExtra("topicId");
        newsId = getIntent().getStringExtra("newsId");
        httpProxy = new HttpProxy();
        gson = new Gson();
        TAB_TITLES = getResources().getStringArray(R.array.topic_detail_titles);

        findDetails();
    }

    private void findDetails() {
        // The '#' characters are stripped before topicId is sent as the lookup key.
        httpProxy.findSubjectDetails(topicId.replaceAll("#", ""), newsId, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.i("success", response);
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        detailsBean = gson.fromJson(data, SubjectDetailsBean.class);
                        if (detailsBean != null) {
                            // The title is wrapped in '#'. The read and discussion counts go
                            // through CountUtil.judge and get a text suffix.
                            topicName.setText("#" + detailsBean.getTitle() + "#");
                            topicView.setText(CountUtil.judge(detailsBean.getReadNum()) + "阅读");
                            topicDiscuss.setText(CountUtil.judge(detailsBean.getTalkNum()) + "讨论");
                            // An empty creator name leaves just the label text.
                            topicCompere.setText("主持人" + (StringUtils.isEmpty(detailsBean.getCreateUser()) ? "" : detailsBean.getCreateUser()));
                            topicDescription.setText(detailsBean.getContent());
                            if (!StringUtils.isEmpty(detailsBean.getBackImg())) {
                                GlideUtil.with(detailsBean.getBackImg(), detailHeader);
                            }
                            // An isFocus of 0 gets the bordered style with the followed label; any
                            // other value gets the red button with the follow label.
                            if (detailsBean.getIsFocus() == 0) {
                                topicAttention.setText("已关注");
                                topicAttention.setBackgroundResource(R.drawable.shape_4_radius_border_white);
                                topicAttention.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                topicAttention.setText("关注");
                                topicAttention.setBackgroundResource(R.drawable.shape_4_radius_red);
                                topicAttention.setTextColor(getResources().getColor(R.color.white));
                            }
                            // The share lookup is chained here, so it runs only after the details
                            // parse and uses the server's topic id.
                            getShareConfig(detailsBean.getId());
                        }
                    } else {
                        ToastUtil.show(object.getString("message"));
                    }
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * Asks for share settings keyed by "contentId". On status "200", "data" is parsed into
     * configBean. JSON errors and failures are ignored, which leaves configBean unchanged.
     */
    public void getShareConfig(String contentId) {

        ResponsStringData httpCallback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        InfoShareConfigBean bean = new Gson().fromJson(data, new TypeToken<InfoShareConfigBean>() {
                        }.getType());
                        configBean = bean;
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String msg) {

            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentId", contentId);
        httpProxy.getShareConfig(params, httpCallback);
    }

    /**
     * 动态设置 color 的透明度
     *
     * @param color 待设置的原始 color
     * @param alpha 新的透明度 0f - 1f
     */
    private int changeAlpha(int color, float alpha) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb((int) (Color.alpha(color) * (alpha)), red, green, blue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topic_detail_search:
                SearchTopicActivity.getInstance(TopicDetailActivity.this, "detail");
                break;
            case R.id.topic_detail_more:
                if (detailsBean == null) {
                    break;
                }
                String shareImg = "";
                if (configBean != null) {
                    shareImg = configBean.getShareImg();
                }
                // The configured share image is used when present; otherwise the topic's head
                // image is used.
                String shareImgs = StringUtils.isEmpty(shareImg) ? detailsBean.getHeadImg() : shareImg;

                // The share link carries the logged-in user id, the topic name without '#', the
                // news id and a fixed area value.
                String url = "https://h5.news.example/html/hotnews/code/discussion.html?userId=" + LoginKeyUtil.getBizUserId()
                        + "&name=" + topicId.replaceAll("#", "")
                        + "&newsId=" + newsId
                        + "&areaId=20";
                String shareTitle = getResources().getString(R.string.app_name) + "话题：「" + topicId.replaceAll("#", "") + "」";
                initSharedDlg(detailsBean.getId(), "9",topicId.replaceAll("#", ""), shareTitle, shareImgs, url);
                break;
            case R.id.topic_detail_join:
                // The dialog reports its choice back through the OnEditContentListener methods
                // below.
                TopicJoinFragment fragment = TopicJoinFragment.newInstance();
                fragment.setListener(this);
                fragment.show(getSupportFragmentManager(), "TopicJoinFragment");
                break;
            case R.id.topic_detail_attention:
                if (detailsBean != null) {
                    // The local state, the request and the button are all flipped before any
                    // server reply arrives. Setting 1 shows the follow label, which matches the
                    // loading rule in findDetails.
                    if (detailsBean.getIsFocus() == 0) {
                        detailsBean.setIsFocus(1);
                        followState(detailsBean.getId(), 1);
                        topicAttention.setText("关注");
                        topicAttention.setBackgroundResource(R.drawable.shape_4_radius_red);
                        topicAttention.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        detailsBean.setIsFocus(0);
                        followState(detailsBean.getId(), 0);
                        topicAttention.setText("已关注");
                        topicAttention.setBackgroundResource(R.drawable.shape_4_radius_border_white);
                        topicAttention.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                break;
        }
    }

    @Override
    public void clickWtoutiao() {
        PublishTopicActivity.getInstance(this, topicId.replaceAll("#", ""));
    }

    @Override
    public void clickVideo() {
        // Opens a picker limited to a single video; the result comes back under request code 125.
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 314572800))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(125);
    }

    @Override
    public void clickMicroVideo() {
        // Records a video capped at 20 seconds, using the MediaStore duration extra; the result
        // comes back under request code 333.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
        startActivityForResult(intent, 333);
    }

    @Override
    public void clickImageTextVideo() {
        UiNavigateUtil.startPublisTuwenActivitySubject(TopicDetailActivity.this, topicId.replaceAll("#", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked video's first path is compressed by PressorManager, and the publish screen
        // opens only in its onSuccess callback, with the compressed path.
        if (requestCode == 125 && resultCode == RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            List<String> pathResult = Matisse.obtainPathResult(data);
            if (pathResult != null && pathResult.size() > 0) {
                String videoPath = pathResult.get(0);
                new PressorManager(this).getPressorVideoPath(videoPath, new PressorManager.PressorListener() {

                    @Override
                    public void onSuccess(String videoPath) {
                        UiNavigateUtil.startPulbishVideoActivity2(TopicDetailActivity.this, "shortvideo", videoPath, topicId.replaceAll("#", ""));
                    }

                });
            }
        }

        // Like the picker result, this passes topicId with its '#' characters removed.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            // The recorded video's URI is converted to a file path before it is handed to the
            // publish screen.
            UiNavigateUtil.startPulbishVideoActivity2(this, "shortvideo", FileUtil.getRealPathFromUri(this, data.getData()), topicId.replaceAll("#", ""));
        }
    }

    /**
     * Pages are counted from TAB_TITLES. Position 0 and any position above 5 get an empty type;
     * positions 1 to 5 each map to a fixed type string.
     */
    static class TopicDetailPagerAdapter extends FragmentPagerAdapter {

        private final String[] TAB_TITLES;

        private String topicId;

        public TopicDetailPagerAdapter(FragmentManager supportFragmentManager, String[] tab_titles, String topicId) {
            super(supportFragmentManager);
            this.TAB_TITLES = tab_titles;
            this.topicId = topicId;
        }

        @Override
        public Fragment getItem(int position) {
            // For example, position 2 creates TopicDetailFragment.newInstance(topicId, "WTT").
            String type = "";
            if (position == 1) {
                type = "hot";
            } else if (position == 2) {
                type = "WTT";
            } else if (position == 3) {
                type = "IMAGES";
            } else if (position == 4) {
                type = "VIDEO";
            } else if (position == 5) {
                type = "QA";
            } else {
                type = "";
            }
            return TopicDetailFragment.newInstance(topicId, type);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }

    /**
     * Overwritten on every tab select and unselect; it holds only the last tab handled.
     */
    ViewHolder holder;

    /**
     * Wraps a tab's custom view; tab_item_text stays null when the view is null.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }

    /**
     * Sends the new follow state as a string. A non-empty reply always has its "message" shown as
     * a toast, whatever its "state" value. Parse errors are only logged, and a failed request
     * shows a follow-failed toast.
     */
    private void followState(String id, int state) {
        httpProxy.findSubjectFollowState(id, String.valueOf(state), new ResponsStringData() {
            @Override
            public void success(String results) {
                try {
                    if (!StringUtils.isEmpty(results)) {
                        JSONObject jsonObject = new JSONObject(results);
                        String state = jsonObject.getString("state");
                        if ("200".equals(state)) {
                        }
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    Logger.i("Exception", e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("关注失败");
            }
        });
    }
}
