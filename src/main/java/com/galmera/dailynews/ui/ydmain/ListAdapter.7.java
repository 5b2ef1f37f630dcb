package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.adapter.CircleImageMoreAdapter;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.view.MyCustomTextView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**********************************************************************
 *  文件描述 :复用
 *********************************************************************/

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface{

    private final boolean model;

    private String banner;

    private Activity activity;

    /**
     * 最多看最于 热点
     */
    private void fillItemNewHot(final BaseViewHolder helper, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        ImageView imgHot = helper.getView(R.id.img_hot);
        TextView tvRank = helper.getView(R.id.tv_rank);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvZan = helper.getView(R.id.tv_zan);
        TextView tvUser = helper.getView(R.id.tv_user);

        // Read state is looked up in the cache on every bind and written back onto the row, so the
        // title colour and the row flag stay in step.
        if (isDetailRead) {
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.user_center_222222));
        }

        if (StringUtils.isEmpty(rows.getVideoCover())) {
            String tempUrl = rows.getTitleFilePath();
            if (!StringUtils.isEmpty(tempUrl)) {
                String[] tempArray = tempUrl.split(",");
                // A non-empty path can still split to zero elements when it consists only of
                // commas, for example ",,". In that case the raw string is passed on unchanged.
                if (tempArray.length > 0) {
                    GlideUtil.with(tempArray[0], imgHot);
                } else {
                    GlideUtil.with(tempUrl, imgHot);
                }
            } else {
                GlideUtil.with(rows.getTitleFilePath(), imgHot);
            }
        } else {
            GlideUtil.with(rows.getVideoCover(), imgHot);
        }

        // Rank is taken from the adapter position, so the first three rows get "NO.1" to "NO.3"
        // with distinct backgrounds. Row 4 and later show the bare number, for example "4".
        if (helper.getLayoutPosition() == 0) {
            tvRank.setText("NO." + (helper.getLayoutPosition() + 1));
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5_one);
        } else if (helper.getLayoutPosition() == 1) {
            tvRank.setText("NO." + (helper.getLayoutPosition() + 1));
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5_two);
        } else if (helper.getLayoutPosition() == 2) {
            tvRank.setText("NO." + (helper.getLayoutPosition() + 1));
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5_three);
        } else {
            tvRank.setText((helper.getLayoutPosition() + 1) + "");
            tvRank.setBackgroundResource(R.drawable.shape_text_bg_top_and_bottom_5);
        }
        setQuestionType(tvTitle, rows);
        setVideoTimeLen(tvTime, rows.getTimeLen() + "");
        if (!StringUtils.isEmpty(rows.getHotNum())) {
            tvZan.setVisibility(View.GONE);
            // hotNum must be decimal integer text; parseInt throws NumberFormatException for
            // anything else. When hotNum is empty, tvUser and tvZan are left untouched.
            int count = Integer.parseInt(rows.getHotNum());
            if (count > 0) {
                // The heat count is formatted by CountUtil.judge and appended after four spaces.
                tvUser.setText(rows.getCreateUser() + "    " + CountUtil.judge(count) + "热度");
            } else {
                tvUser.setText(rows.getCreateUser());
            }
        }
    }

    /**
     * 直播4图模式
     */
    private void fillItemVideo3(final BaseViewHolder helper, Rows rows) {
        ImageView imgbg = helper.getView(R.id.image_video_bg);
        ImageView img = helper.getView(R.id.image_video);
        TextView time = helper.getView(R.id.text_timess);
        TextView text_title = helper.getView(R.id.text_title);

        if (TextUtils.isEmpty(rows.getVideoCover())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), img);
            GlideUtil.withBlur(rows.getVideoCover(), imgbg);
        }
        setVideoTimeLen(time, rows.getTimeLen()+"");
        text_title.setText(rows.getTitle());
    }

    /**
     * 直播和时光录影响（直播，预告，回看）
     */

    private void fillItemVideo2(final BaseViewHolder helper, Rows rows) {
        ImageView img_bg = helper.getView(R.id.image_video_bg);
        ImageView img = helper.getView(R.id.image_video);
        ImageView imgPhoto = helper.getView(R.id.img_photo);
        TextView time = helper.getView(R.id.text_timess);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_name = helper.getView(R.id.text_name);
        LinearLayout llTrailer = helper.getView(R.id.ll_yugao);
        LinearLayout llHuikan = helper.getView(R.id.ll_huikan);
        // Only file type -2010 shows the replay badge. Every other type hides both the trailer and
        // replay badges. The avatar and name are hidden in both cases, even though they are still
        // filled in below.
        if (rows.getFileType() == -2010) {
            llHuikan.setVisibility(View.VISIBLE);
            imgPhoto.setVisibility(View.GONE);
            text_name.setVisibility(View.GONE);
        } else {
            llTrailer.setVisibility(View.GONE);
            llHuikan.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.GONE);
            text_name.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            GlideUtil.with(rows.getVideoCover(), img);
            GlideUtil.withBlur(rows.getVideoCover(), img_bg);
        }

        // Swaps badge backgrounds for the gray theme drawable when gray mode applies, so this must
        // run after visibility is decided.
        ImageUtil.setViewGrayBackground(llHuikan, R.drawable.live_huikan_bg, R.drawable.them_2_gray_bg);
        ImageUtil.setViewGrayBackground(llTrailer, R.drawable.live_yugao_bg, R.drawable.them_2_gray_bg);
        setVideoTimeLen(time, rows.getTimeLen()+"");
        text_title.setText(rows.getTitle());
        text_name.setText(rows.getCreateUser());
        GlideUtil.with(rows.getCreateUserPhoto(), imgPhoto);
    }

    /**
     * 直播
     */


    private void fillItemNCLive(final BaseViewHolder helper, LiveEntity item) {
        MyCustomTextView txtTitle = helper.getView(R.id.text_title);
        MyCustomTextView txtRemarks = helper.getView(R.id.text_remarks);
        CircleImageView imgHead = helper.getView(R.id.image_source);
        ImageView img_bg = helper.getView(R.id.image_video);
        ImageView imgBg = helper.getView(R.id.image_video_bg);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvSourceName = helper.getView(R.id.text_source_title);
        TextView tvPlayCount = helper.getView(R.id.text_play_counts);
        LinearLayout llliving = helper.getView(R.id.ll_living);
        View livingLine1 = helper.getView(R.id.living_line_1);
        final View livingLine2 = helper.getView(R.id.living_line_2);
        final View livingLine3 = helper.getView(R.id.living_line_3);

        // the three lines start their animations staggered
        if (livingLine1.getAnimation() == null) {
            ScaleAnimation sa = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale);
            livingLine1.startAnimation(sa);
        }
        if (livingLine2.getAnimation() == null) {
            // The 150 ms and 300 ms delays stagger the three bars so they pulse one after another
            // instead of in unison.
            livingLine2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation sa = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    livingLine2.startAnimation(sa);
                }
            }, 150);
        }
        if (livingLine3.getAnimation() == null) {
            livingLine3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation sa = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    livingLine3.startAnimation(sa);
                }
            }, 300);
        }

        // Without an image, the sharp cover is hidden and the backdrop falls back to plain black.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            img_bg.setVisibility(View.GONE);
            imgBg.setImageResource(R.color.black);
        } else {
            img_bg.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getImgUrl(), img_bg);
            GlideUtil.withBlur(item.getImgUrl(), imgBg);
        }
        txtTitle.setText(item.getGroupTitle());
        txtRemarks.setText(item.getRemarks());

        // With zero viewers the count is hidden, but its text is still set below so the view never
        // keeps a stale value from a reused holder.
        if (item.getSimulationLiveNum() == 0) {
            tvPlayCount.setVisibility(View.GONE);
        } else {
            tvPlayCount.setVisibility(View.VISIBLE);
        }
        tvPlayCount.setText(CountUtil.judge(item.getSimulationLiveNum()) + "人观看");

        ImageUtil.setViewGrayBackground(llliving, R.drawable.living_bg, R.drawable.them_2_gray_bg);
    }

    /**
     * 相关评论
     */

    private void fillItem51(final BaseViewHolder helper, final Rows rows) {
        TextView txtName = helper.getView(R.id.txt_name);
        CircleImageView iconHead = helper.getView(R.id.icon_head);
        TextView txtDate = helper.getView(R.id.txt_date);
        TextView txtTitle = helper.getView(R.id.txt_title);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        TextView textZhuanFa = helper.getView(R.id.text_zhuanfa);
        TextView textPinglun = helper.getView(R.id.text_pinglun);
        TextView textDianZan = helper.getView(R.id.text_dianzan);

        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        ImageView imgV = helper.getView(R.id.img_v);
        // The literal text "null" coming from the data is treated the same as a missing identity.
        if (StringUtils.isEmpty(rows.getIdentifyInfo()) || "null".equals(rows.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,imgV);

        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            // The creator name is rendered as HTML. When it is empty, the data source name is used
            // instead.
            txtName.setText(Html.fromHtml(rows.getCreateUser()));
        } else {
            txtName.setText(Html.fromHtml(rows.getDataSource()));
        }


        GlideUtil.with(rows.getDataSourceIcon(), iconHead);


        // The identity is appended after the date with a middle dot, for example "<date> ·
        // <identity>".
        if (!TextUtils.isEmpty(rows.getIdentifyInfo()) && !"null".equals(rows.getIdentifyInfo()))
            txtDate.setText(DateUtil.getTimestampString(rows.getCreateDate()) + " · " + rows.getIdentifyInfo());
        else
            txtDate.setText(DateUtil.getTimestampString(rows.getCreateDate()) + "");
        setQuestionType(txtTitle, rows, "更多");
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        if (!StringUtils.isEmpty(rows.getTitleFilePath())) {
            String[] urls = rows.getTitleFilePath().split(",");
            List<String> tempList = Arrays.asList(urls);
            List<String> list = new ArrayList<>();
            // show at most nine images
            if (tempList.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    list.add(tempList.get(i));
                }
            } else {
                list.addAll(tempList);
            }
            // The adapter is replaced only when there are images. A reused holder with no images
            // keeps its previous adapter.
            CircleImageMoreAdapter circleImageMoreAdapter = new CircleImageMoreAdapter(activity, list, urls.length);
            recyclerView.setAdapter(circleImageMoreAdapter);
            circleImageMoreAdapter.notifyDataSetChanged();
        }
        if (rows.getContentBehavior() != null) {
            // A zero count shows the action label instead of "0". Without behavior data, the texts
            // are left as they were.
            textZhuanFa.setText(rows.getContentBehavior().getShareCount() == 0 ? "转发" : rows.getContentBehavior().getShareCount() + "");
            textPinglun.setText(rows.getContentBehavior().getCommentCount() == 0 ? "评论" : rows.getContentBehavior().getCommentCount() + "");
            textDianZan.setText(rows.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : rows.getContentBehavior().getAgreeWithCount() + "");
        }
        // Only the value 1 counts as liked; any other value shows the plain icon.
        if (rows.getIsAgreeByMe() == 1) {
            textDianZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            textDianZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

    }


    /**
     * 专题头布局
     */
    private void fillItemSpecialBanner(final BaseViewHolder helper, SpecialGroupBean groupListBean) {
        MZBannerView mZBannerView = helper.getView(R.id.mZBannerView);
        ViewPagerIndicator viewPagerIndicator = helper.getView(R.id.viewPagerIndicator);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // The title is hidden only when both remarks and group name are empty. Remarks take
        // precedence when setting the text.
        if (StringUtils.isEmpty(groupListBean.getRemarks()) && StringUtils.isEmpty(groupListBean.getGreoupName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(StringUtils.isEmpty(groupListBean.getRemarks()) ? groupListBean.getGreoupName() : groupListBean.getRemarks());
        //设置数据，可以看到 我们并没有给MZBannerView设置适配器，这里是的毕竟是viewpager实现的
        mZBannerView.setPages(groupListBean.getSpecialHashList(), new MZHolderCreator<SpecialBannerViewHolder>() {
            @Override
            public SpecialBannerViewHolder createViewHolder() {
                return new SpecialBannerViewHolder();
            }
        });
        //监听页面切换
        mZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面滚动
            }

            @Override
            public void onPageSelected(int position) {
                //页面选中
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滚动状态改变
            }
        });
        mZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        // The built-in indicator is hidden, and the custom one below is sized from the page list,
        // so the two must use the same list.
        mZBannerView.setIndicatorVisible(false);//隐藏原生指示器
        // 获取并美化指示器
        viewPagerIndicator.setViewPager(mZBannerView.getViewPager(), groupListBean.getSpecialHashList().size(), false);
        //开启滚动
        mZBannerView.start();
        // In gray mode the indicator's default colour is switched to gray after it has been
        // attached.
        if (App.getInstance().getIsGrayColor() == 1) {
            viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }
    }

    /**
     * 新闻类轮播banner
     */
    private void fillItemNCBanner2(final BaseViewHolder helper, final Rows item) {
        Banner bannerView = helper.getView(R.id.banner);
        TextView txtTitle = helper.getView(R.id.txt_title);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        View lineView = helper.getView(R.id.line);
        txtTitle.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);
        final List<String> images = new ArrayList<>();
        final List<String> title = new ArrayList<>();
        List<String> banners = new ArrayList<>();
        if (item.getShowList() != null && item.getShowList().size() != 0) {
            for (int i = 0; i < item.getShowList().size(); i++) {
                // One empty banner title per entry keeps the banner's title list the same length
                // as its image list. The visible title is drawn in tvTitle by the page listener
                // instead.
                banners.add("");
                if (!TextUtils.isEmpty(item.getShowList().get(i).getTitleFilePath())) {

                    title.add(item.getShowList().get(i).getTitle());

                    String temp;
                    // The video cover takes precedence over the title file path when both are
                    // present.
                    if (StringUtils.isEmpty(item.getShowList().get(i).getVideoCover())) {
                        temp = item.getShowList().get(i).getTitleFilePath();
                    } else {
                        temp = item.getShowList().get(i).getVideoCover();
                    }

                    if (temp.contains(",")) {
                        // Only the first URL of a comma-separated list is shown. For example,
                        // "a.jpg,b.jpg" displays a.jpg.
                        images.add(temp.split(",")[0]);
                    } else {
                        images.add(temp);
                    }

                } else {
                    // Empty placeholders keep images and title index-aligned with getShowList(),
                    // so a banner position can be used directly as a show list index in the click
                    // handler.
                    images.add("");
                    title.add("");
                }
            }
            // The banner is only configured when at least one entry was collected. It stays
            // visible but unconfigured if that never happens.
            if (images.size() != 0 && title.size() != 0) {
                // With a single image there is no paging, so the shared title view is hidden.
                if (images.size() == 1) {
                    tvTitle.setVisibility(View.GONE);
                }
                //设置轮播banner
                bannerView.setImageLoader(new BannerImageLoaderList());
                bannerView.setImages(images);
                bannerView.setBannerTitles(banners);
                bannerView.setBannerAnimation(Transformer.Default);
                bannerView.setBannerStyle(1);
                bannerView.setIndicatorGravity(7);
                //设置轮播
                bannerView.start();
                /**
                 * 设置点击事件监听
                 */
                bannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (item.getShowList() != null && item.getShowList().size() > 0) {
                            // Type 1 always opens the detail screen; type 3 does too, but only
                            // when it has a video cover. A type 3 item without a cover falls
                            // through to the special page branch below.
                            if (item.getShowList().get(position).getFileType() == 1 || (item.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(item.getShowList().get(position).getVideoCover()))) {
                                // Copies this adapter's model flag onto the clicked item before
                                // navigating, so the detail screen receives it.
                                item.getShowList().get(position).setModel(model);
                                if (StringUtils.isEmpty(item.getShowList().get(position).getVideoCover())) {
                                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                                } else {
                                    // open as type 3, then restore type 1
                                    item.getShowList().get(position).setFileType(3);
                                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                                    item.getShowList().get(position).setFileType(1);
                                }

                            } else if (item.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(item.getShowList().get(position).getUrl())) {
                                UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, item.getShowList().get(position).getTitle(), item.getShowList().get(position).getUrl(), item.getShowList().get(position).getId());
                            } else if (item.getShowList().get(position).getFileType() == 3) {
                                UiNavigateUtil.startSpecialHomeActivity(mContext, "", item.getShowList().get(position).getId(), item.getShowList().get(position).getTitle());
                            }
                        }
                    }
                });

                bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Guards against a page position beyond the title list before reading it.
                        if (title.size() > position) {
                            // Hides the caption for pages whose title is empty rather than showing
                            // a blank bar.
                            if (StringUtils.isEmpty(title.get(position))) {
                                tvTitle.setVisibility(View.GONE);
                            } else {
                                tvTitle.setVisibility(View.VISIBLE);
                            }
                            tvTitle.setText(title.get(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        } else {
            // With no show list at all, the whole banner is hidden.
            bannerView.setVisibility(View.GONE);
        }
    }
}
