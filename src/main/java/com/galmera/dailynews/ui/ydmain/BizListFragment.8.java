package com.galmera.dailynews.ui.ydmain;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import java.util.List;

import unnamed.and;

/**
 * A simple {@link Fragment} subclass.
 */
public class BizListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface, NormalMsgInterface
        , BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface
{
    private Colum mParam;
    private String mParam1;
    private BizListFragmentPresenter bizPresenter;
    private List<HomeMultiItemEntity> homeNews;
    private PullToRefreshRecyclerView recyclerView;
    private BannerRow bannerRow;
    private ListAdapter adapter;

    private ImageView image_small_top;//悬浮的图标
    private ImageView image_small_bottom;
    private ImageView image_small_center;
    private ImageView image_small_right;
    private ImageView top_close;
    private ImageView right_close;
    private ImageView bottom_close;
    private ImageView center_close;
    private ImageView image_small_bottom_r;
    private ImageView image_small_top_r;
    private ImageView image_small_right_r;
    private RelativeLayout rl_small_top;
    private RelativeLayout rl_small_right;
    private RelativeLayout rl_small_bottom;

    private ImageView image_small_bottom1;//悬浮的图标
    private ImageView bottom_close1;
    private RelativeLayout rl_small_bottom1;
    private ImageView image_small_bottom_r1;

    int screenWidth;
    int pic_max_width;

    private String columId;
    private String banner;
    private boolean isSmallShow;
    private boolean isSmallShowIndex =false;
    private int smallTime=6*1000;
    private SmallServiceEntity smallServiceEntity;
    private String mannerId;

    /**
     * 小视窗处理
     */
    private void dealheadSmall() {
        if (smallServiceEntity != null && smallServiceEntity.data != null && smallServiceEntity.data.size() > 0) {
            //首页首条小窗口显示操作
            if ("\u7206\u6599".equals(mParam1)) {
                // Type 0 is used only for the column whose name is the escaped string, and every
                // other column gets -1. The inline note on this line gives their meaning as no
                // refresh and refresh.
                smallServiceEntity.setType(0);//为0 无刷新操作，为-1刷新操作

            } else {
                smallServiceEntity.setType(-1);

            }

            // Only entries at position 1 are placed in the list. The loop breaks after the first
            // position-1 entry is handled, so later position-1 entries are ignored. Other
            // positions are handled by dealSmall as floating views.
            for (SmallServiceEntity.SmallEntiry smallEntiry : smallServiceEntity.data) {
                if (smallEntiry.getPosition() != 1) {
                    continue;
                }
                if (!TextUtils.isEmpty(mannerId) && ("16".equalsIgnoreCase(mannerId) || "17".equalsIgnoreCase(mannerId)) || judgeIsTowns()
                ) {
                    NewsPracticeBean newsPracticeBean = new NewsPracticeBean();
                    newsPracticeBean.setMannerId(mannerId);
                    if (judgeIsTowns()) {
                        newsPracticeBean.setItemType(-6201);
                        newsPracticeBean.setImgUrl(mParam.getTopImgUrl());
                        String name = TextUtils.isEmpty(mParam.getColumnName()) ? "" : mParam.getColumnName();
                        newsPracticeBean.setName(name);
                    }
                    newsPracticeBean.setSmallServiceEntity(smallServiceEntity);

                    // Only a leading item of type -6201 is replaced, so repeated calls keep one
                    // header at index 0 and never stack several. A header whose type is not -6201
                    // stays in place and the new bean is inserted before it.
                    if (homeNews.size() > 0 && homeNews.get(0).getItemType() == -6201) {
                        homeNews.remove(0);
                    }
                    // The method returns here, so when mannerId is 16 or 17 or judgeIsTowns() is
                    // true, the video, grid and banner placement below never runs.
                    homeNews.add(0, newsPracticeBean);
                    return;
                }
                //信息流中有视频时，小视窗放在第一条视频之后
                boolean flagVideo = false;
                int videoIndex = 0;
                // The first-video placement is used only when isSmallShowIndex is set and the list
                // already has items. Otherwise the layout styles in the else branch below apply
                // directly.
                if (homeNews.size() > 0 && isSmallShowIndex) {
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows && ((Rows) homeNews.get(i)).getFileType() == 9103) {
                            flagVideo = true;
                            videoIndex = i;
                            break;
                        }
                    }
                    if (flagVideo) {
                        //需要去掉
                        for (HomeMultiItemEntity homeMultiItemEntity : homeNews) {
                            if (homeMultiItemEntity.getItemType() == 38) {
                                homeNews.remove(homeMultiItemEntity);
                                break;
                            }
                        }
                        // The floating entity goes right after the first Rows whose file type is
                        // 9103, which the comment above describes as the first video. The type-38
                        // removal above can shift that index down by one when the removed item sat
                        // before the video, so the entity can land one slot earlier than the
                        // video's original index plus one.
                        homeNews.add(videoIndex + 1, smallServiceEntity);
                    } else {
                        // For layouts 31 to 34 the whole list is replaced by the data entries,
                        // each stamped with a layout item type and columId. Any existing news and
                        // banner rows are dropped.
                        if (!TextUtils.isEmpty(mannerId) && "31".equalsIgnoreCase(mannerId)) {
                            homeNews.clear();
                            if (smallServiceEntity != null) {
                                for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                    SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                    small.setItemType(-3100);
                                    small.setColumId(columId);
                                    homeNews.add(small);
                                }
                            }
                        } else if (!TextUtils.isEmpty(mannerId) && "32".equalsIgnoreCase(mannerId)) {
                            // A 2-column grid replaces the current layout manager. The manager is
                            // not restored in this method, so it stays set for later loads into
                            // this recycler.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
                            recyclerView.getRefreshableView().setLayoutManager(gridLayoutManager);

                            homeNews.clear();
                            if (smallServiceEntity != null) {
                                for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                    SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                    small.setItemType(-3200);
                                    small.setColumId(columId);
                                    homeNews.add(small);
                                }
                            }
                        } else if (!TextUtils.isEmpty(mannerId) && "33".equalsIgnoreCase(mannerId)) {
                            // A 4-column grid. Layouts 33 and 34 both tag entries -3300, so the
                            // adapter sees the same item type and only the span count differs.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
                            recyclerView.getRefreshableView().setLayoutManager(gridLayoutManager);

                            homeNews.clear();
                            if (smallServiceEntity != null) {
                                for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                    SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                    small.setItemType(-3300);
                                    small.setColumId(columId);
                                    homeNews.add(small);
                                }
                            }
                        } else if (!TextUtils.isEmpty(mannerId) && "34".equalsIgnoreCase(mannerId)) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                            if (!StringUtils.isEmpty(banner)) {
                                // When a banner string is present, position 0 spans all 3 columns
                                // and every later position takes 1. For example, with 7 items the
                                // first fills a row and the remaining 6 make two rows of 3.
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return position == 0 ? gridLayoutManager.getSpanCount() : 1;
                                    }
                                });
                            }
                            recyclerView.getRefreshableView().setLayoutManager(gridLayoutManager);
                            homeNews.clear();
                            if (smallServiceEntity != null) {
                                for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                    SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                    small.setItemType(-3300);
                                    small.setColumId(columId);
                                    homeNews.add(small);
                                }
                            }
                        } else {
                            //去掉以前的item
                            for (HomeMultiItemEntity homeMultiItemEntity : homeNews) {
                                if (homeMultiItemEntity.getItemType() == 38) {
                                    homeNews.remove(homeMultiItemEntity);
                                    break;
                                }
                            }
                            // With a non-empty banner row the entity goes at index 1, assuming the
                            // banner sits at index 0. If homeNews is empty at that point, add(1,
                            // ...) throws IndexOutOfBoundsException.
                            if (bannerRow != null && bannerRow.getList() != null && bannerRow.getList().size() > 0) {
                                homeNews.add(1, smallServiceEntity);
                            } else {
                                homeNews.add(0, smallServiceEntity);
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(mannerId) && "31".equalsIgnoreCase(mannerId)) {
                        homeNews.clear();
                        if (smallServiceEntity != null) {
                            for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                small.setItemType(-3100);
                                small.setColumId(columId);

                                homeNews.add(small);
                            }
                        }
                    } else if (!TextUtils.isEmpty(mannerId) && "32".equalsIgnoreCase(mannerId)) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
                        recyclerView.getRefreshableView().setLayoutManager(gridLayoutManager);

                        homeNews.clear();
                        if (smallServiceEntity != null) {
                            for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                small.setItemType(-3200);
                                small.setColumId(columId);

                                homeNews.add(small);
                            }
                        }
                    } else if (!TextUtils.isEmpty(mannerId) && "33".equalsIgnoreCase(mannerId)) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
                        recyclerView.getRefreshableView().setLayoutManager(gridLayoutManager);

                        homeNews.clear();
                        if (smallServiceEntity != null) {
                            for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                small.setItemType(-3300);
                                small.setColumId(columId);

                                homeNews.add(small);
                            }
                        }
                    } else if (!TextUtils.isEmpty(mannerId) && "34".equalsIgnoreCase(mannerId)) {
                        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                        if (!StringUtils.isEmpty(banner)) {
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    return position == 0 ? gridLayoutManager.getSpanCount() : 1;
                                }
                            });
                        }
                        recyclerView.getRefreshableView().setLayoutManager(gridLayoutManager);
                        homeNews.clear();
                        if (smallServiceEntity != null) {
                            for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                                SmallServiceEntity.SmallEntiry small = smallServiceEntity.data.get(i);
                                small.setItemType(-3300);
                                small.setColumId(columId);
                                homeNews.add(small);
                            }
                        }
                    } else {
                        //去掉以前的item
                        for (HomeMultiItemEntity homeMultiItemEntity : homeNews) {
                            if (homeMultiItemEntity.getItemType() == 38) {
                                homeNews.remove(homeMultiItemEntity);
                                break;
                            }
                        }
                        if (bannerRow != null && bannerRow.getList() != null && bannerRow.getList().size() > 0) {
                            homeNews.add(1, smallServiceEntity);
                        } else {
                            homeNews.add(0, smallServiceEntity);
                        }
                    }
                }
                break;
            }
        } else {

            // Without data, only the header bean is placed, using the same replace-at-index-0 rule
            // as above. Unlike the branch above, this bean gets no SmallServiceEntity.
            if (!TextUtils.isEmpty(mannerId) && ("16".equalsIgnoreCase(mannerId) || "17".equalsIgnoreCase(mannerId))
                    || judgeIsTowns()) {
                NewsPracticeBean newsPracticeBean = new NewsPracticeBean();
                if (judgeIsTowns()) {
                    newsPracticeBean.setItemType(-6201);
                    newsPracticeBean.setImgUrl(mParam.getTopImgUrl());
                    String name = TextUtils.isEmpty(mParam.getColumnName()) ? "" : mParam.getColumnName();
                    newsPracticeBean.setName(name);
                }
                newsPracticeBean.setMannerId(mannerId);
                if (homeNews.size() > 0 && homeNews.get(0).getItemType() == -6201) {
                    homeNews.remove(0);
                }
                homeNews.add(0, newsPracticeBean);
            }
        }
    }

    /**
     * 小窗口
     */
    private void dealSmall() {
        Log.i("tag", "dealSmall");
        // This accesses data without a null check, so a non-null entity with null data throws
        // here.
        if (smallServiceEntity == null || smallServiceEntity.data.size() < 1) {
            return;
        }
        int size = 0;
        screenWidth = CommonUtil.getScreenWidth(getActivity());
        pic_max_width = screenWidth - DensityUtils.dip2px(getActivity(), 50);
        // Positions 2, 3 and 4 are counted in list order, not by their value. The first such entry
        // takes the bottom slot, the second the right slot and the third the top slot, and any
        // fourth is dropped by showBottomSmall.
        for (SmallServiceEntity.SmallEntiry smallEntiry : smallServiceEntity.data) {

            if (smallEntiry.getPosition() == 4) {
                size += 1;
                showBottomSmall(size, smallEntiry);
            } else if (smallEntiry.getPosition() == 3) {
                size += 1;
                showBottomSmall(size, smallEntiry);
            } else if (smallEntiry.getPosition() == 2) {
                size += 1;
                showBottomSmall(size, smallEntiry);
            } else if (smallEntiry.getPosition() == 9) {

                // Position 9 shows in the center only once per entry id, tracked by a cache flag
                // saved before display. Later it falls back to the second bottom slot.
                if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("image_small_center" + smallEntiry.getId()))) {
                    //显示过了
                    image_small_center.setVisibility(View.GONE);
                    center_close.setVisibility(View.GONE);
                    rl_small_bottom1.setVisibility(View.VISIBLE);
                    showSmall(false, smallEntiry, image_small_bottom1, bottom_close1, image_small_bottom_r1, rl_small_bottom1);
                } else {
                    //显示小窗口
                    CacheManager.getInstance().saveNewByPageFlag("image_small_center" + smallEntiry.getId(), smallEntiry.getId());
                    // The center view is passed with null refresh and layout arguments. showSmall
                    // calls setVisibility on rlSmall first, so this call throws
                    // NullPointerException.
                    showSmall(true, smallEntiry, image_small_center, center_close, null, null);
                }
            }

        }
    }

    /**
     * 按序号选择底部、右侧或顶部的小窗口
     *
     * @param size
     * @param smallEntiry
     */
    private void showBottomSmall(int size, SmallServiceEntity.SmallEntiry smallEntiry) {
        // Only size values 1 to 3 map to a slot, and any other count shows nothing.
        if (size == 1) {
            showSmall(false, smallEntiry, image_small_bottom, bottom_close, image_small_bottom_r, rl_small_bottom);
        } else if (size == 2) {
            showSmall(false, smallEntiry, image_small_right, right_close, image_small_right_r, rl_small_right);
        } else if (size == 3) {
            showSmall(false, smallEntiry, image_small_top, top_close, image_small_top_r, rl_small_top);
        }
    }

    /**
     * 可以复用的方法
     *
     * @param type
     * @param smallEntiry
     * @param imageView1
     * @param closeView
     */
    private void showSmall(final boolean type, final SmallServiceEntity.SmallEntiry smallEntiry, final ImageView imageView1, final ImageView closeView, final ImageView refresh, RelativeLayout rlSmall) {
        // rlSmall and refresh are dereferenced unconditionally, both here and in the animation
        // callbacks, so neither may be null.
        rlSmall.setVisibility(View.VISIBLE);
        // The interval is in seconds and is multiplied to milliseconds. For example, 5 gives a
        // 5000 ms timer, after which the close button appears. Zero skips the timer and uses
        // getIsClose() instead, where 1 means the button is always shown.
        if (smallEntiry.getTimingShowCloseBtn() != 0) {
            //支持间歇关闭
            new CountDownTimer(smallEntiry.getTimingShowCloseBtn() * 1000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    closeView.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            if (smallEntiry.getIsClose() == 1) {
                //永久存在
                closeView.setVisibility(View.VISIBLE);
            }
        }
        RequestOptions options = null;
        // A gray bitmap transform applies when global gray mode is on, or when a theme with
        // listImgColor is active inside its start and end dates. Both option sets fall back to
        // def_bg on a null or failed load.
        if ((App.getInstance().getIsGrayColor() == 1) || (App.getInstance().getAppThemBean() != null && !StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor) && !DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate) && (DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)))) {
            new RequestOptions();
            options = RequestOptions.bitmapTransform(new and()).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
        } else {
            options = new RequestOptions()
                    .fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        }
        // The size and animation work runs only after the bitmap arrives. A failed load shows the
        // error drawable, but the container keeps its old size and no animation runs.
        GlideApp.with(imageView1.getContext()).asBitmap().load(UriUtil.checkUri(smallEntiry.getIconUrl())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {//加载网络图片
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = DensityUtils.dip2px(getActivity(), 60);
                int height = DensityUtils.dip2px(getActivity(), 60);

                // The default size is 60 by 60 dp. The server's float size is used only when both
                // width and height are positive.
                if (smallEntiry.getFloatHeight() > 0 && smallEntiry.getFloatWidth() > 0) {
                    width = DensityUtils.dip2px(getActivity(), smallEntiry.getFloatWidth());
                    height = DensityUtils.dip2px(getActivity(), smallEntiry.getFloatHeight());

                }

                ViewGroup.LayoutParams lp = rlSmall.getLayoutParams();
                lp.width = width;
                lp.height = height;
                rlSmall.setLayoutParams(lp);

                imageView1.setImageBitmap(resource);
                imageView1.setImageBitmap(resource);

                final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        imageView1.setVisibility(View.VISIBLE);
                        rlSmall.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                        // The close button is hidden while the entry animation runs and made
                        // visible in onAnimationEnd. This overrides any earlier visibility set by
                        // the timer above.
                        closeView.setVisibility(View.GONE);
                        Log.e("refreshAnim", "refreshAnim0");
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        //间歇显示
                        closeView.setVisibility(View.VISIBLE);

                        //静态广告显示时间
                        //时间到了，消失
                        if (smallEntiry.getTimingSmallProgramClose() != 0) {
                            // A non-zero timingSmallProgramClose hides the whole float after that
                            // many seconds. Otherwise the refresh animation runs and the float
                            // slides out after smallTime, which is 6000 ms.
                            new CountDownTimer(smallEntiry.getTimingSmallProgramClose() * 1000, 10) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {

                                    closeView.setVisibility(View.GONE);
                                    imageView1.setVisibility(View.GONE);
                                    rlSmall.setVisibility(View.GONE);
                                }
                            }.start();
                        } else {
                            //间歇时间到后
                            if (rlSmall == null) {
                                return;
                            }
                            // The flag is cleared before the timer starts, so the slide-out runs
                            // only if nothing sets isSmallShow back to true within those 6
                            // seconds.
                            isSmallShow = false;
                            new CountDownTimer(smallTime, 10) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    if (!isSmallShow) {
                                        AnimUtils animUtils2 = new AnimUtils(rlSmall, new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        });
                                        animUtils2.outAnim();
                                    }
                                }
                            }.start();
                            refresh.setVisibility(View.VISIBLE);

                            AnimUtils animUtils1 = new AnimUtils(refresh, new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {

                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            animUtils1.refreshAnim();
                        }


                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                };
                AnimUtils animUtils = new AnimUtils(rlSmall, animatorListener);
                animUtils.startAnim();
            }
        });
        // The entry is stored under R.id.imageid on both the image and its container, so click
        // handlers can read it back from either view.
        imageView1.setTag(R.id.imageid, smallEntiry);
        rlSmall.setTag(R.id.imageid,smallEntiry);
    }

    /**
     * 我的关注
     *
     * @param type
     */
    private void loadFollowNews(int type) {
        // A missing user id, including the literal string "null", clears the list and ends the
        // refresh spinner locally instead of calling the presenter.
        if (TextUtils.isEmpty(LoginKeyUtil.getUserID()) || "null".equals(LoginKeyUtil.getUserID())) {
            homeNews.clear();
            adapter.notifyDataSetChanged();
            recyclerView.onRefreshComplete();
            return;
        }
        bizPresenter.loadFollowNews(type);
    }
}
