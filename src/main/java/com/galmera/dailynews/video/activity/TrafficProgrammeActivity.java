/*
 * Shows a traffic programme's cover, title and start time, with a three-tab pager of programme
 * lists below. onCreate reads the programme passed under the "data" extra and the starting tab
 * under "position", then fills the header. It builds one TrafficProgramFragment per tab title,
 * keyed by the programme id, and hands them to the pager. initMagicIndicator then builds the tab
 * strip, links it to the pager and selects the starting tab. The play button opens
 * TrafficZhiboActivity with the same programme, the back image closes the screen, and destroying
 * the screen stops online music through MusicUtil.
 */
package com.galmera.dailynews.video.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.MusicUtil;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.fragment.TrafficProgramFragment;
import com.galmera.dailynews.view.ScaleTransitionPagerTitleView;
import com.galmera.dailynews.view.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 交通节目单
 */
public class TrafficProgrammeActivity extends BasicActivity {

  @BindView(R.id.image_left)
  ImageView imageLeft;
  @BindView(R.id.simple_toolbar)
  LinearLayout simpleToolbar;
  @BindView(R.id.ll_head)
  FrameLayout llHead;
  @BindView(R.id.toolbar_layout)
  CollapsingToolbarLayout toolbarLayout;
  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.img_cover_bg)
  ImageView imgCoverBg;
  @BindView(R.id.iv_play)
  ImageView ivPlay;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_time)
  TextView tvTime;
  private String videoUrl;
  /**
   * Tab titles in display order. Each title is also passed to its fragment, and its index is the
   * page index shared by the pager and the tab strip.
   */
  private static final String[] CHANNELS = new String[]{"全部节目", "昨日节目", "今日节目"};
  private List<String> mDataList = Arrays.asList(CHANNELS);
  /**
   * Pages built once in onCreate, one per title, in the same order as mDataList.
   */
  List<Fragment> fragments = new ArrayList<>();
  TrafficBean.DataBean dataBean;
  /**
   * Tab to open on start, taken from the "position" extra; 0 when the extra is absent.
   */
  int position;

  @Override
  @SuppressLint("SetTextI18n")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_traffic_program);
    ButterKnife.bind(this);
    // The caller must put a TrafficBean.DataBean under "data"; every header value below is read
    // from it.
    dataBean = (TrafficBean.DataBean) getIntent().getSerializableExtra("data");
    position = getIntent().getIntExtra("position", 0);
    GlideUtil.with(dataBean.getVideoCover(),imgCoverBg);
    videoUrl = dataBean.getVideoRadio();
    tvTitle.setText(dataBean.getTitle());
    // Falls back to a single space when the content is null or empty, so the time line never shows
    // "null". For example, a start time of 08:00 with no content gives "08:00" followed by three
    // spaces.
    String content = " ";
    if (dataBean.getContent() != null && dataBean.getContent().length() != 0) {
      content = dataBean.getContent();
    }
    tvTime.setText(dataBean.getLiveStartTime() + "  " + content);
    // Each fragment gets its tab title and the programme id, so each page knows which tab and
    // which programme it serves.
    for (int i = 0; i < mDataList.size(); i++) {
      fragments.add(TrafficProgramFragment.newInstance(mDataList.get(i), dataBean.getId()));
    }
    // The limit equals the page count (3), so all three pages stay alive while the user swipes
    // between them.
    viewPager.setOffscreenPageLimit(mDataList.size());
    viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int i) {
        // Returns the prebuilt instance rather than creating one, so the fragments list is the
        // only source of pages.
        return fragments.get(i);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
      }

      @Nullable
      @Override
      public CharSequence getPageTitle(int position) {
        // Titles come from mDataList, which has the same size and order as fragments.
        return mDataList.get(position);
      }
    });
    initMagicIndicator();
  }

  private void initMagicIndicator() {
    magicIndicator.setBackgroundColor(Color.WHITE);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // The tab count follows mDataList, which matches the pager's page count.
        return mDataList == null ? 0 : mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Scale-transition title at 16sp, grey when idle and black when selected; tapping it moves
        // the pager to the same index.
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(Color.GRAY);
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewPager.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // A fixed-size line under the selected tab, 20dp wide and 5dp high with corners rounded by
        // 3dp, converted to pixels for the screen density.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        indicator.setColors(getResources().getColor(R.color.author_ff9));
        return indicator;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    // Links the pager's scroll and selection events to the tab strip so the two stay in step.
    ViewPagerHelper.bind(magicIndicator, viewPager);
    // The navigator is told the starting tab directly before the pager moves there. This way the
    // strip shows the right tab even when the pager is already on that page and raises no
    // selection event, as for position 0.
    magicIndicator.getNavigator().onPageSelected(position);
    viewPager.setCurrentItem(position);
  }

  @OnClick({R.id.iv_play, R.id.image_left})
  public void onViewClicked(View view) {
    // The play button and the back image share this handler, and the view id decides which action
    // runs.
    if (view.getId() == R.id.iv_play) {
      Intent intent = new Intent(this, TrafficZhiboActivity.class);
      // Passes the same DataBean on under "data", the key this screen itself reads.
      intent.putExtra("data", dataBean);
      startActivity(intent);
    } else if (view.getId() == R.id.image_left) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops online playback through MusicUtil after the base class has done its own teardown.
    MusicUtil.closeOnlineMusic();
  }
}
