package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.adapter.SevenDayAdapter;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.CloudBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type feed adapter; each fill method binds one row type into the shared BaseViewHolder.
 * Nested lists reuse this class as anonymous subclasses with an empty lazyRefresh, so the same row
 * types render inside them.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private String tabId;//栏目id
    private Colum mParam;
    private Activity activity;


    /*
     * 榕圈-热点
     */
    private void fillItemCloud(BaseViewHolder viewHolder, CloudBean item) {
        TextView mTextViewRank = viewHolder.getView(R.id.tv_rank);
        TextView mTextViewTitle = viewHolder.getView(R.id.tv_title);
        TextView mTextViewHotValue = viewHolder.getView(R.id.tv_more);
        // Ranks use the adapter position, so the first three rows get their own colours and the
        // rank shown is position + 1, e.g. position 0 shows "1".
        if (viewHolder.getAdapterPosition() == 0) {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else if (viewHolder.getAdapterPosition() == 1) {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.orange));
        } else if (viewHolder.getAdapterPosition() == 2) {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.yellow));
        } else {
            mTextViewRank.setTextColor(activity.getResources().getColor(R.color.black));
        }

        mTextViewRank.setText((viewHolder.getAdapterPosition() + 1) + "");
        mTextViewTitle.setText(item.getTitle());
        if (StringUtils.isEmpty(item.getHeatTotal())) {
            mTextViewHotValue.setVisibility(View.GONE);
        } else {
            mTextViewHotValue.setVisibility(View.VISIBLE);
            // 0转换成空
            if (Integer.parseInt(item.getHeatTotal()) > 0) {
                mTextViewHotValue.setText(CountUtil.judge(Integer.parseInt(item.getHeatTotal())) + "热度");
            }
        }

    }

    /**
     * 榕圈
     *
     * @param holder
     * @param news
     */
    private void fillItem99903(BaseViewHolder holder, Rows news) {
        RecyclerView mRecycleView = holder.getView(R.id.id_recycler_view);
        TextView mTextViewTitle = holder.getView(R.id.tv_title);
        TextView mTextViewMore = holder.getView(R.id.tv_more);
        TextView tv_zoom = holder.getView(R.id.tv_zoom);
        mTextViewTitle.setText("融圈新鲜事");
        mTextViewMore.setVisibility(View.GONE);
        tv_zoom.setVisibility(View.VISIBLE);
        tv_zoom.setText("展开");
        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<CloudBean> allList = news.getCloudHotList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh nested adapter and list are built on every bind, so expand/collapse state is not
        // kept when the holder is recycled; it starts collapsed with the label "展开".
        final ListAdapter adapter = new ListAdapter(list, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        // Collapsed state shows at most the first 3 entries; the toggle below switches between
        // this and the full list.
        if (allList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                list.add(allList.get(i));
            }
        } else {
            list.addAll(allList);
        }
        adapter.setActivity(activity);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click positions index the local list, which holds only CloudBean entries in this
                // row type, so the cast holds.
                CloudBean rows = (CloudBean) list.get(position);
                Intent intent = new Intent(activity, NewInfoActivity.class);
                intent.putExtra("FROM", tabId);// 来自哪一个栏目
                intent.putExtra("ID", rows.getContentId()); // 所传的ID
                intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                intent.putExtra("AREAID", rows.getAreaId());
                intent.putExtra("detailUrl", rows.getDetailUrl());
                activity.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        tv_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the expand/collapse state, so the label strings here
                // must match the ones set at lines 94, 133 and 138 exactly.
                if ("展开".equals(tv_zoom.getText().toString())) {
                    // The same list object is cleared and refilled rather than replaced, because
                    // the nested adapter holds this reference; notifyDataSetChanged below then
                    // redraws it.
                    list.clear();
                    tv_zoom.setText("收缩");
                    list.addAll(news.getCloudHotList());
                } else {
                    list.clear();

                    tv_zoom.setText("展开");
                    if (news.getCloudHotList().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            list.add(news.getCloudHotList().get(i));
                        }
                    } else {
                        list.addAll(news.getCloudHotList());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 榕圈热点
     *
     * @param baseViewHolder
     * @param rows
     */
    private void fillItem99902(BaseViewHolder baseViewHolder, Rows rows) {
        RecyclerView mRecycleView = baseViewHolder.getView(R.id.id_recycler_view);
        TextView mTextViewTitle = baseViewHolder.getView(R.id.tv_title);
        TextView mTextViewMore = baseViewHolder.getView(R.id.tv_more);
        TextView tv_zoom = baseViewHolder.getView(R.id.tv_zoom);
        mTextViewTitle.setText("融圈热点");
        mTextViewMore.setVisibility(View.VISIBLE);
        tv_zoom.setVisibility(View.GONE);
        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<CloudBean> allList = rows.getCloudHotList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Unlike the 99903 row, every hot entry is shown at once and there is no expand toggle.
        final ListAdapter adapter = new ListAdapter(list, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.setActivity(activity);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudBean rows = (CloudBean) list.get(position);
                Intent intent = new Intent(activity, NewInfoActivity.class);
                intent.putExtra("FROM", tabId);// 来自哪一个栏目
                intent.putExtra("ID", rows.getContentId()); // 所传的ID
                intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                intent.putExtra("AREAID", rows.getAreaId());
                intent.putExtra("detailUrl", rows.getDetailUrl());
                activity.startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(getOnItemChildClickListener());

    }

    /**
     * 7天内热点头条排行榜
     *
     * @param holderHelper
     * @param rows
     */
    private void fillItem5007(BaseViewHolder holderHelper, final Rows rows) {
        ImageView mImageViewDesc = holderHelper.getView(R.id.tv_desc);
        GlideUtil.withMipmap(R.mipmap.icon_redian_style1, mImageViewDesc);
        ViewPager mViewPager = holderHelper.getView(R.id.vp_news);
        ViewPagerIndicator mViewPagerIndicator = holderHelper.getView(R.id.viewPagerIndicator);

        List<Rows> mRowsList = new ArrayList<>();
        // Empty or missing data returns before the pager is touched, so the previous pager adapter
        // and indicator stay on a recycled holder.
        if (rows == null || rows.getShowList() == null || rows.getShowList().size() <= 0) {
            return;
        }
        mRowsList.addAll(rows.getShowList());
        // Three rows per page, rounded up: 7 rows give ceil(7/3) = 3 pages, the last holding one
        // row.
        int pageCount = (int) Math.ceil(mRowsList.size() * 1.0 / 3);
        List<View> vpData = new ArrayList<>();//提供每一页的View
        Logger.d("tag", "pagecount=" + pageCount);
        for (int i = 0; i < pageCount; i++) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance_vp, mViewPager, false);
            RecyclerView mRecyclerView = (RecyclerView) mView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Each page's adapter gets the whole show list plus its page index i and page size 3,
            // so the position passed to its click listener indexes that full list, not the page.
            SevenDayAdapter sevenDayAdapter = new SevenDayAdapter(mContext, rows.getShowList(), i, 3);
            mRecyclerView.setAdapter(sevenDayAdapter);
            vpData.add(mRecyclerView);
            sevenDayAdapter.setOnItemClickListener(new SevenDayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position is read back from the same show list, so it must be the absolute
                    // index described above; setHotRanking stores that index as given.
                    Rows rows1 = rows.getShowList().get(position);
                    rows1.setHotRanking(position);
                    rows1.setSevenDays("7");
                    if (rows != null) {
                        rows1.setOutsideSystemUrl(rows.getOutsideSystemUrl());//设置稿件串联活动地址
                        rows1.setOutsideSystemUserId(rows.getOutsideSystemUserId());//设置稿件串联活动userid
                        rows1.setOutsideSystemAreaId(rows.getOutsideSystemAreaId());//设置稿件串联活动areaid
                    }
                    UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows1, "");
                }


            });

        }

        CagegoryViewPagerAdapter mCagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(vpData);
        mViewPager.setAdapter(mCagegoryViewPagerAdapter);
        mViewPagerIndicator.setViewPager(mViewPager, mViewPager.getAdapter().getCount(), false);

        // The indicator is shown only when there is more than one page, i.e. more than 3 rows.
        mViewPagerIndicator.setVisibility(mRowsList.size() > 3 ? View.VISIBLE : View.GONE);


        int isGrayColor = App.getInstance().getIsGrayColor();
        if (isGrayColor == 1) {
            mViewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }

    }


    //筛选
    private void fillItemTagDetail5001(final BaseViewHolder holder, final Rows rows) {
        RelativeLayout mLinearLayout = holder.getView(R.id.rl_desc);
        TextView mTextViewAll = holder.getView(R.id.tv_desc);
        RecyclerView mRecycleView = holder.getView(R.id.id_recycler_view);
        holder.addOnClickListener(R.id.image_delete);

        // Only file types -5002 and -5001 set a heading; any other type keeps whatever text the
        // recycled view held.
        if (rows.getFileType() == -5002) {
            mTextViewAll.setText("最热资讯");
        } else if (rows.getFileType() == -5001) {
            mTextViewAll.setText("最新资讯");
        }
        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<Rows> allList = rows.getShowList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        final ListAdapter adapter = new ListAdapter(list, false, "", mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer row's linked-activity address, user id and area id are copied onto the
                // tapped inner row before navigation, so the detail screen gets them.
                Rows rowsInner = (Rows) list.get(position);
                if (rows != null) {
                    rowsInner.setOutsideSystemUrl(rows.getOutsideSystemUrl());//设置稿件串联活动地址
                    rowsInner.setOutsideSystemUserId(rows.getOutsideSystemUserId());//设置稿件串联活动userid
                    rowsInner.setOutsideSystemAreaId(rows.getOutsideSystemAreaId());//设置稿件串联活动areaid
                }
                UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rowsInner, "");
            }
        });


        adapter.setOnItemChildClickListener(getOnItemChildClickListener());

    }


    //TagDetail 分类下固定
    private void fillItemTagDetail(BaseViewHolder holder, final Rows rows) {
        // rows is dereferenced here, so the null checks further down never see a null rows.
        Logger.e("fillItemTagDetail", "-----111----" + rows.toString());

        TextView mTextViewTagName = holder.getView(R.id.tv_tag);
        int isGrayColor = App.getInstance().isGrayColor;
        if (isGrayColor == 1) {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.gray));
        } else {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }

        RelativeLayout mRlParnetView = holder.getView(R.id.rl);
        TextView mTextViewTagTitle = holder.getView(R.id.mTagName);
        RecyclerView mRecycleView = holder.getView(R.id.mRecycleView);


        // Only the first tag config is used for the title and for the click target.
        if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
            mTextViewTagTitle.setText(rows.getTagConfigList().get(0).getName());

        }

        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<Rows> allList = rows.getShowList();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        final ListAdapter adapter = new ListAdapter(list, false, "", mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.notifyDataSetChanged();
        Logger.e("fillItemTagDetail", "-----222----" + rows.toString());

        mRlParnetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
                    Rows.TagConfigListBean bean = rows.getTagConfigList().get(0);
                    // When the row comes from the linked outside system, tapping the header only
                    // shows a toast instead of navigating.
                    if (!StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                        ToastUtil.show("当前数据暂无更多");
                    } else {
                        // A non-empty jump column id means switching to another top-level column
                        // through the event bus instead of opening TagListActivity.
                        if (!StringUtils.isEmpty(bean.getJumpColumnId())) {
                            //如果要跳转到其他栏目一级分类
                            EventBussBean event = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                            String mannerId = "";
                            if (!StringUtils.isEmpty(bean.getMannerId())) {
                                mannerId = bean.getMannerId();
                            }
                            // The message is "columnId:mannerId:remarks"; mannerId is blank when
                            // absent, so the receiver always sees three colon-separated parts.
                            event.setMessage(bean.getJumpColumnId() + ":" + mannerId + ":" + bean.getRemarksX());
                            EventBus.getDefault().post(event);
                        } else {
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", bean.getColumnIdX());
                            intent.putExtra("title", bean.getRemarksX());
                            intent.putExtra("mannerId", bean.getMannerId());
                            // getClickType is compared by calling equals on it, so a null click
                            // type throws here. The item id is passed only when the click type is
                            // "0".
                            if (bean.getClickType().equals("0")) {
                                intent.putExtra("id", bean.getIdX());

                            }
                            // The fixed layout always sends "1", while the sliding layout at line
                            // 467 sends the click type itself.
                            intent.putExtra("isTagToColumn", "1");
                            activity.startActivity(intent);

                            saveUserLogs(bean.getIdX(), "click");
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener(getOnItemClickListener());
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());


    }


    //TagDetail 分类下滑动
    private void fillItemTagDetail_(BaseViewHolder holder, final Rows rows) {
        Logger.e("fillItemTagDetail", "-----444----" + rows.toString());

        TextView mTextViewTagName = holder.getView(R.id.tv_tag);
        int isGrayColor = App.getInstance().isGrayColor;
        if (isGrayColor == 1) {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.gray));
        } else {
            mTextViewTagName.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }

        RelativeLayout mRlParnetView = holder.getView(R.id.rl);
        TextView mTextViewTagTitle = holder.getView(R.id.mTagName);
        ImageView mBoundLeftView = holder.getView(R.id.mBoundLeftView);
        final RecyclerView mRecycleView = holder.getView(R.id.mRecycleView);


        if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
            mTextViewTagTitle.setText(rows.getTagConfigList().get(0).getName());

        }

        final List<HomeMultiItemEntity> list = new ArrayList<>();
        List<Rows> allList = rows.getShowList();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(layoutManager);

        final ListAdapter adapter = new ListAdapter(list, false, "", mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        mRecycleView.setAdapter(adapter);
        list.addAll(allList);
        adapter.notifyDataSetChanged();
        Logger.e("fillItemTagDetail", "-----555----" + rows.toString());

        // The bouncing hint arrow is shown only when there is more than one card to scroll to.
        if (list.size() > 1) {
            mBoundLeftView.setVisibility(View.VISIBLE);
            Animation animationOne = AnimationUtils.loadAnimation(activity, R.anim.inuptodown);
            mBoundLeftView.startAnimation(animationOne);

        } else {
            mBoundLeftView.setVisibility(View.GONE);
            mBoundLeftView.clearAnimation();

        }

        // A scroll listener is added on every bind to the reused RecyclerView, so recycled holders
        // collect more listeners.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The hint is hidden once the last card is fully visible. It is not shown again
                // when scrolling back, because only this listener changes it after binding.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    mBoundLeftView.setVisibility(View.GONE);
                    mBoundLeftView.clearAnimation();
                }
            }
        });


        mRlParnetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rows != null && rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
                    Rows.TagConfigListBean bean = rows.getTagConfigList().get(0);
                    if (!StringUtils.isEmpty(bean.getJumpColumnId())) {
                        //如果要跳转到其他栏目一级分类
                        EventBussBean event = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        String mannerId = "";
                        if (!StringUtils.isEmpty(bean.getMannerId())) {
                            mannerId = bean.getMannerId();
                        }
                        event.setMessage(bean.getJumpColumnId() + ":" + mannerId + ":" + bean.getRemarksX());
                        EventBus.getDefault().post(event);
                    } else {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", bean.getColumnIdX());
                        intent.putExtra("title", bean.getRemarksX());

                        if (bean.getClickType().equals("0")) {
                            intent.putExtra("id", bean.getIdX());

                        }
                        intent.putExtra("isTagToColumn", bean.getClickType());
                        activity.startActivity(intent);
                        saveUserLogs(bean.getIdX(), "click");
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local rows hides the outer parameter, so no outside-system fields are
                // copied, unlike the fixed layout and the 5001 row.
                Rows rows = (Rows) list.get(position);
                UiNavigateUtil.startDetailActivity((FragmentActivity) activity, rows, "");
            }
        });
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
    }


    /**
     * 澄州时事
     *
     * @param holderHelper
     * @param czNewsBean
     */
    private void fillCzCurrentAffairs(BaseViewHolder holderHelper, CzNewsBean czNewsBean) {
        ViewFlipper mViewFlipper = holderHelper.getView(R.id.itemCzCurrentAffairs);
        // Each news item stays visible for 6 seconds before the next flip.
        mViewFlipper.setFlipInterval(6000);
        mViewFlipper.setInAnimation(mContext, R.anim.cz_current_affairs_in);
        mViewFlipper.setOutAnimation(mContext, R.anim.cz_current_affairs_out);

        List<Rows> contents = czNewsBean.getContents();
        // Children are added without removing earlier ones, so binding the same flipper again
        // appends duplicate items.
        for (final Rows bean : contents) {
            // Inflated with no parent because the flipper adopts the view in addView.
            View childView = LayoutInflater.from(activity).inflate(R.layout.item_cz_current_affairs_child, null, false);
            ImageView mImageView = childView.findViewById(R.id.czCurrentAffairsImg);
            TextView mTextView = childView.findViewById(R.id.czCurrentAffairsContent);
            mTextView.setText(bean.getTitle());
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(bean);
                }
            });
            mViewFlipper.addView(childView);
        }
        mViewFlipper.startFlipping();
    }

}
