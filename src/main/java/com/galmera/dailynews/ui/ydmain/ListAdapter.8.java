package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.NCHorientalVideoListAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Abstract multi-type feed adapter; each fillItem method binds one row layout from a Rows entity,
 * reading views from the holder by id and leaving the click routing to the shown listeners.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private Activity activity;
    private String banner;
    private boolean search;
    /**
     * When true, comment icons are hidden, the source line shows creator or data source with a
     * publish time, and the flag is copied onto banner items before opening their detail screen.
     */
    private final boolean model;

    /**
     * 轮播banner
     */
    private void fillItemNCBanner3(BaseViewHolder helper, Rows n) {
        MZBannerView mZBannerView = (MZBannerView) helper.getView(R.id.mZBannerView);
        ViewPagerIndicator viewPagerIndicator = (ViewPagerIndicator) helper.getView(R.id.viewPagerIndicator);
        List<String> headimages = new ArrayList<>();
        List<String> imagestitle = new ArrayList<>();
        List<String> banUrls = new ArrayList<>();
        // An absent or empty show list hides the banner view entirely, so a recycled holder that
        // once showed pages stays hidden until bound with content.
        if (n.getShowList() != null && n.getShowList().size() != 0) {

            for (int i = 0; i < n.getShowList().size(); i++) {
                // banUrls always gets one empty entry per item, so it keeps the same length as the
                // show list.
                banUrls.add("");
                // Items without a title file path still add empty placeholders, keeping the image
                // and title lists aligned by index with the show list.
                if (!TextUtils.isEmpty(n.getShowList().get(i).getTitleFilePath())) {
                    imagestitle.add(n.getShowList().get(i).getTitle());
                    String bannerpath = "";
                    // A video cover, when present, is preferred over the title file path as the
                    // banner picture.
                    if (StringUtils.isEmpty(n.getShowList().get(i).getVideoCover())) {
                        bannerpath = n.getShowList().get(i).getTitleFilePath();
                    } else {
                        bannerpath = n.getShowList().get(i).getVideoCover();
                    }
                    // Only the first path of a comma separated list is shown; for example
                    // "a.jpg,b.jpg" yields "a.jpg".
                    if (bannerpath.contains(",")) {
                        headimages.add(bannerpath.split(",")[0]);
                    } else {
                        headimages.add(bannerpath);
                    }
                } else {
                    headimages.add("");
                    imagestitle.add("");
                }
            }

            // Both lists grow once per item, so after a non-empty show list this early return is
            // never taken.
            if (headimages.size() == 0 || imagestitle.size() == 0) {
                return;
            }

            // Pages are built from the raw show list, not from the image list above, so the
            // position passed to the click listener indexes the show list directly.
            mZBannerView.setPages(n.getShowList(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    if (n.getShowList() != null && n.getShowList().size() > 0) {
                        // Type 1 opens the detail screen, as does type 3 when it carries a video
                        // cover; type 2 with a URL opens a web page; any other type 3 opens the
                        // special home screen.
                        if (n.getShowList().get(position).getFileType() == 1 || (n.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))) {
                            n.getShowList().get(position).setModel(model);
                            if (StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                            else {
                                // The item is temporarily marked as type 3 only for the duration
                                // of the navigation call, then set to 1. An item that arrived as
                                // type 3 with a cover is left as type 1 after this click, so a
                                // second click takes the same branch.
                                n.getShowList().get(position).setFileType(3);
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                                n.getShowList().get(position).setFileType(1);
                            }
                        } else if (n.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(n.getShowList().get(position).getUrl())) {
                            UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, n.getShowList().get(position).getTitle(), n.getShowList().get(position).getUrl(), n.getShowList().get(position).getId());
                        } else if (n.getShowList().get(position).getFileType() == 3) {
                            UiNavigateUtil.startSpecialHomeActivity(mContext, "", n.getShowList().get(position).getId(), n.getShowList().get(position).getTitle());
                        }
                    }
                }
            });

            // The built-in indicator is hidden because the separate ViewPagerIndicator is bound to
            // the same pager and sized to the show list.
            mZBannerView.setIndicatorVisible(false);
            viewPagerIndicator.setViewPager(mZBannerView.getViewPager(), n.getShowList().size(), false);
            // In gray mode the indicator's default color is switched to gray to match the rest of
            // the screen.
            if (App.getInstance().getIsGrayColor() == 1) {
                viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
            }
            mZBannerView.start();
        } else {
            mZBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播banner
     */
    private void fillItemNCBanner1(BaseViewHolder helper, Rows n) {
        Banner banner = (Banner) helper.getView(R.id.banner);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        List<String> headimages = new ArrayList<>();
        List<String> imagestitle = new ArrayList<>();
        List<String> banUrls = new ArrayList<>();
        // Same list building as the carousel above; an absent or empty show list hides the banner.
        if (n.getShowList() != null && n.getShowList().size() != 0) {

            for (int i = 0; i < n.getShowList().size(); i++) {
                banUrls.add("");
                if (!TextUtils.isEmpty(n.getShowList().get(i).getTitleFilePath())) {
                    imagestitle.add(n.getShowList().get(i).getTitle());
                    String bannerpath = "";
                    if (StringUtils.isEmpty(n.getShowList().get(i).getVideoCover())) {
                        bannerpath = n.getShowList().get(i).getTitleFilePath();
                    } else {
                        bannerpath = n.getShowList().get(i).getVideoCover();
                    }
                    if (bannerpath.contains(",")) {
                        headimages.add(bannerpath.split(",")[0]);
                    } else {
                        headimages.add(bannerpath);
                    }
                } else {
                    headimages.add("");
                    imagestitle.add("");
                }
            }

            if (headimages.size() == 0 || imagestitle.size() == 0) {
                return;
            }

            banner.setImageLoader(new BannerImageLoaderList());
            // Images are indexed in show list order, so the click position maps directly onto the
            // show list.
            banner.setImages(headimages);
            // The banner titles are all empty strings, one per item; the visible title comes from
            // tv_title in onPageSelected instead.
            banner.setBannerTitles(banUrls);
            banner.setBannerAnimation(Transformer.Default);
            //设置指示器位置(当banner模式中有指示器时)
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.start();
            // Same navigation rules and temporary type 3 switch as the carousel click listener.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (n.getShowList() != null && n.getShowList().size() > 0) {
                        if (n.getShowList().get(position).getFileType() == 1 || (n.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))) {
                            n.getShowList().get(position).setModel(model);
                            if (StringUtils.isEmpty(n.getShowList().get(position).getVideoCover()))
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                            else {
                                n.getShowList().get(position).setFileType(3);
                                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, n.getShowList().get(position), "1");
                                n.getShowList().get(position).setFileType(1);
                            }
                        } else if (n.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(n.getShowList().get(position).getUrl())) {
                            UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, n.getShowList().get(position).getTitle(), n.getShowList().get(position).getUrl(), n.getShowList().get(position).getId());
                        } else if (n.getShowList().get(position).getFileType() == 3) {
                            UiNavigateUtil.startSpecialHomeActivity(mContext, "", n.getShowList().get(position).getId(), n.getShowList().get(position).getTitle());
                        }
                    }
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The size check keeps an out of range page index from throwing; items without
                    // a title file path show an empty title.
                    if (imagestitle.size() > position)
                        tv_title.setText(imagestitle.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 标签
     */
    private void fillItemNCTag(BaseViewHolder helper, Rows n) {
        LinearLayout tag_items = helper.getView(R.id.ll_tags);
        // The holder may be recycled, so old tag views are removed before new ones are added;
        // otherwise tags from a previous row would pile up.
        tag_items.removeAllViews();
        LinearLayoutManager NoScrollLayoutManager = new LinearLayoutManager(activity);
        List<Rows.TagConfigListBean> beanList =n.getTagConfigList();
        CommonUtil.getScreenWidth(activity);
        Logger.d("fillItem40", "fillItem40 " + true);
        tag_items.setVisibility(View.VISIBLE);
        // beanList is iterated without a null check, so a row of this type must carry a tag list.
        for (int i = 0; i < beanList.size(); i++) {
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

            View v = LayoutInflater.from(activity).inflate(R.layout.item_add_textview_layout_nc, null, false);
            v.setLayoutParams(mLayoutParams);
            tag_items.addView(v);
            TextView text = (TextView) v.findViewById(R.id.tv_name);
            text.setText(beanList.get(i).getRemarksX());
            // The index is copied into a final local because the click listener is an anonymous
            // class and can capture only effectively final values.
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag with a jump column id posts an event instead of opening a screen. The
                    // message is "jumpColumnId:mannerId:remarks", with an empty middle part when
                    // mannerId is empty, so receivers split on ':'.
                    if (!StringUtils.isEmpty(n.getTagConfigList().get(finalI).getJumpColumnId())) {
                        EventBussBean bean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        String crestor_id = "";
                        if (!StringUtils.isEmpty(n.getTagConfigList().get(finalI).getMannerId())) {
                            crestor_id = n.getTagConfigList().get(finalI).getMannerId();
                        }
                        bean.setMessage(n.getTagConfigList().get(finalI).getJumpColumnId() + ":" + crestor_id + ":" + n.getTagConfigList().get(finalI).getRemarksX());
                        EventBus.getDefault().post(bean);
                    } else {
                        // A tag without a jump column id opens TagListActivity and records a
                        // "click" user log for the tag id.
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", n.getTagConfigList().get(finalI).getColumnIdX());
                        intent.putExtra("title", n.getTagConfigList().get(finalI).getRemarksX());
                        intent.putExtra("id", n.getTagConfigList().get(finalI).getIdX());
                        intent.putExtra("isTagToColumn", "1");
                        activity.startActivity(intent);
                        saveUserLogs(n.getTagConfigList().get(finalI).getIdX(), "click");
                    }

                }
            });
        }


    }



    /**
     * 视频
     */
    private void fillItemVideo1(BaseViewHolder helper, Rows n) {
        List<HomeMultiItemEntity> aricleEntities = new ArrayList<>();
        // A null show list binds nothing, leaving any views from a recycled holder unchanged.
        if (n.getShowList() != null) {
            for (int i = 0; i < n.getShowList().size(); i++) {
                Rows item = n.getShowList().get(i);
                // Each child is set to file type 0 before display. This changes the shared entity
                // objects, not copies.
                item.setFileType(0);
                aricleEntities.add(item);
            }
            TextView xspBtnView = helper.getView(R.id.tv_desc);
            // A blank row title falls back to the default "guess you like" heading.
            xspBtnView.setText(setRecommentTitle(xspBtnView, "XSP-GUESSLOVE", StringUtils.isEmpty(n.getTitle()) ? "猜你喜欢" : n.getTitle()));
            xspBtnView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RecyclerView recyclerView = helper.getView(R.id.mHorientalRecylerView);
            LinearLayoutManager NoScrollLayoutManager = new LinearLayoutManager(activity);
            NoScrollLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(NoScrollLayoutManager);
            NCHorientalVideoListAdapter attentionAdapter = new NCHorientalVideoListAdapter(aricleEntities);
            recyclerView.setAdapter(attentionAdapter);
            attentionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter.getItem(position) instanceof Rows) {
                        Rows mItem = (Rows) adapter.getItem(position);
                        // Children without a video cover open the detail screen; those with one
                        // open NewsPlayerActivity with both the id and the whole row.
                        if (StringUtils.isEmpty(mItem.getVideoCover())) {
                            UiNavigateUtil.startDetailActivity(activity, mItem, "");
                        } else {
                            Intent intent = new Intent(activity, NewsPlayerActivity.class);
                            intent.putExtra("ID", ((Rows) adapter.getItem(position)).getId());
                            intent.putExtra("rows", mItem);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 视频
     */
    private void fillItem7301(BaseViewHolder helper, Rows n) {
        // Font size from the user's preference is applied to the title further down.
        int select_font_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_source = (TextView) helper.getView(R.id.text_source);
        RelativeLayout rl_player = (RelativeLayout) helper.getView(R.id.rl_player);
        TextView text_comment_volume = (TextView) helper.getView(R.id.text_comment_volume);
        ImageView img_vr = (ImageView) helper.getView(R.id.img_vr);
        ImageView image_vr_bg = (ImageView) helper.getView(R.id.image_vr_bg);
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_zan_volume = helper.getView(R.id.text_zan_volume);
        TextView text_time = (TextView) helper.getView(R.id.text_time);
        TextView text_timess = helper.getView(R.id.text_timess);
        TextView text_play_countss = helper.getView(R.id.text_play_countss);
        TextView fllowView = helper.getView(R.id.fllowView);
        ImageView shareImageView = helper.getView(R.id.image_share);
        ImageView imageView = helper.getView(R.id.img_v);
        ImageView image_comment = helper.getView(R.id.image_comment);
        ImageView image_zan_vr = helper.getView(R.id.image_zan_vr);
        helper.addOnClickListener(R.id.image_source);
        helper.addOnClickListener(R.id.text_source);
        helper.addOnClickListener(R.id.rl_vr_zan);
        helper.addOnClickListener(R.id.fllowView);
        helper.addOnClickListener(R.id.image_share);
        helper.addOnLongClickListener(R.id.image_video_bg);
        helper.addOnClickListener(R.id.image_comment);
        GlideUtil.withMipmap(R.mipmap.icon_vr_mark, img_vr);
        setVideoTimeLen(text_timess, "" + n.getTimeLen());
        TextView tagView = helper.getView(R.id.text_tag);
        // The tag view may not exist in every layout using this binder, hence the null check.
        // Pinned rows (isTop "1") show the pin tag and make the delete button invisible.
        if (tagView != null) {
            ImageUtil.setTextGrayColor(tagView);
            if ("1".equalsIgnoreCase(n.getIsTop())) {
                tagView.setText("置顶");
                tagView.setVisibility(View.VISIBLE);
                if (helper.getView(R.id.image_delete) != null)
                    ((View) helper.getView(R.id.image_delete)).setVisibility(View.INVISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
        if (n.getFollowedByMe() == 1) {
            fllowView.setText("已关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            fllowView.setText("关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }
        // The identify info may hold the literal text "null" as well as an empty value; both hide
        // the verified mark.
        if (!"null".equals(n.getIdentifyInfo()) && !StringUtils.isEmpty(n.getIdentifyInfo())) {
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imageView);

        // Search results hide the follow and share buttons.
        if (search) {
            fllowView.setVisibility(View.GONE);
            shareImageView.setVisibility(View.GONE);
        }

        if (n.getContentBehavior() != null) {
            //视频观看人数
            int pageViewCount = n.getContentBehavior().getPageViewCount();
            if (pageViewCount > 0) {//观看人数
                text_play_countss.setVisibility(View.VISIBLE);
                text_play_countss.setText(CountUtil.judge(pageViewCount) + "围观");
            } else {
                text_play_countss.setVisibility(View.GONE);
                text_play_countss.setText("");
            }

            //评论人数
            int commentCount = n.getContentBehavior().getCommentCount();
            // The comment icon stays visible whether or not there are comments; only the count
            // text is cleared at zero. It is hidden only when model is true.
            if (commentCount > 0) {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("" + commentCount);
            } else {
                image_comment.setVisibility(View.VISIBLE);
                text_comment_volume.setText("");
            }

            if (model) image_comment.setVisibility(View.GONE);

            //点赞人数
            int agreeWithCount = n.getContentBehavior().getAgreeWithCount();
            if (n.getIsAgreeByMe() == 1) {
                image_zan_vr.setImageResource(R.mipmap.icon_zan_selected_style1);
            } else {
                image_zan_vr.setImageResource(R.mipmap.icon_zan_normal_style1);
            }

            // Counts are shown through CountUtil.judge; a count of zero leaves the text empty.
            if (agreeWithCount > 0) {
                text_zan_volume.setText("" + CountUtil.judge(agreeWithCount));
            } else {
                text_zan_volume.setText("");
            }

        } else {
            text_play_countss.setText("");
            text_play_countss.setVisibility(View.GONE);
        }
        GlideUtil.with(n.getVideoCover(), image_vr_bg);
        SuperPlayerModel mSuperPlayerModel = new SuperPlayerModel();
        String trackingUrl = n.getTitleFilePath();
        // The player model gets a URL and title only when a title file path exists. The title is
        // HTML stripped to plain text, and a null title becomes empty.
        if (!TextUtils.isEmpty(trackingUrl)) {
            mSuperPlayerModel.url = trackingUrl;
            CharSequence charSequence = Html.fromHtml(n.getTitle() == null ? "" : n.getTitle());
            mSuperPlayerModel.title = charSequence.toString();
        }
        setQuestionType(text_title, n);
        text_title.setTextSize(select_font_size);
        FontsUtil.replaceSingleFont(text_title);
        refreshSourceIcon(helper, n);
        // With model set, the source line shows the creator, or else the data source, plus the
        // publish time; otherwise refreshComment fills the source and comment text.
        if (model) {
            if (!StringUtils.isEmpty(n.getCreateUser())) {
                text_source.setText(Html.fromHtml(n.getCreateUser()));
            } else if (!StringUtils.isEmpty(n.getDataSource())) {
                text_source.setText(Html.fromHtml(n.getDataSource()));
            }
            text_time.setText(DateUtil.getTimestampString(n.getPublishTime()));
        } else {
            refreshComment(text_source, text_comment_volume, n);
        }
    }

}
