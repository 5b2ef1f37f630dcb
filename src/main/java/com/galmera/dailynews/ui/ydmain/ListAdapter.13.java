package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.RecommendVolunteerListAdapter;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.activity.PositionInfoActivity;
import com.galmera.dailynews.volunteer.activity.PracticeMyActivity;
import com.galmera.dailynews.volunteer.activity.TeamRequestDetailActivity;
import com.galmera.dailynews.volunteer.bean.VolunteerBanner;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private Activity activity;

    protected HttpProxy httpProxy;
    private CommonPresenter commonPresenter;
    private String banner;
    public SuperPlayerInterface superPlayerInterface;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    private String columId;

    private void getColums(final Banner banners, final NewsPracticeBean bean) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {

                // The column's own top image wins; the built-in pictures below are used only when
                // it has none or the reply cannot be parsed.
                boolean is = loadColumnBanners1(json, banners);
                if (!is) {
                    List<Integer> data2 = new ArrayList();
                    switch (bean.getMannerId()) {
                        case "901":
                            // Area "24" uses its own pictures for manner ids 901 and 903; all
                            // other areas share the default drawables.
                            if ("24".equals(HttpRequest.getAreaId())) {
                                data2.add(R.mipmap.img_towns_top_xuexiao);
                            } else {
                                data2.add(R.drawable.img_towns_top_towns);
                            }
                            break;
                        case "902":
                            data2.add(R.drawable.img_towns_top_village);
                            break;
                        case "903":
                            if ("24".equals(HttpRequest.getAreaId())) {
                                data2.add(R.mipmap.img_towns_top_bumen);
                            } else {
                                data2.add(R.drawable.img_towns_top_government);
                            }
                            break;
                        case "904":
                            data2.add(R.drawable.img_towns_top_school);
                            break;
                        case "905":
                            data2.add(R.drawable.img_towns_top_hospital);
                            break;
                        case "906":
                            data2.add(R.drawable.img_towns_top_supermarket);
                            break;
                        // An unknown manner id leaves the list empty, so the banner gets no
                        // picture at all.
                        default:
                            break;
                    }
                    // An empty URL list is passed with the resource ids, so the banner shows only
                    // the built-in picture picked for the manner id.
                    setBannerData(banners, new ArrayList<String>(), data2);
                }
            }

            @Override
            public void failure(String json) {

            }
        };
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", columId);
        httpProxy.getColums(parms, responsStringData);
    }

    private void getColums(final Banner banners) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {

                loadColumnBanners(json, banners);
            }

            @Override
            public void failure(String json) {

            }
        };
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", columId);
        httpProxy.getColums(parms, responsStringData);
    }

    /**
     * 1:加载栏目类型的banner
     *
     * @param json
     */
    private boolean loadColumnBanners1(String json, Banner banner) {
        boolean is = false;
        try {
            Gson gson = new Gson();
            Colum colum = gson.fromJson(json, Colum.class);
            if (!StringUtils.isEmpty(colum.getTopImgUrl())) {
                is = true;
                List<String> data = new ArrayList();
                data.add(colum.getTopImgUrl());
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(data);
                banner.setDelayTime(3000);
                banner.setBannerAnimation(Transformer.Default);
                banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
            }
        } catch (Exception e) {
            // A parse failure counts the same as a missing image, so the caller falls back to its
            // built-in pictures.
            Logger.e("loadColumnBanners1_Exception", e.getMessage());
            is = false;
        }
        return is;
    }

    /**
     * 2：加载栏目类型的banner
     *
     * @param json
     */
    private void loadColumnBanners(String json, Banner banner) {
        try {
            Gson gson = new Gson();
            Colum colum = gson.fromJson(json, Colum.class);
            String linkJson = "";
            String banners = "";
            // The banner field is first turned into a string just to check for emptiness; the list
            // itself is read back by serializing the raw field again.
            banners = colum.getBanner() == null ? "" : colum.getBanner().toString();
            if (!StringUtils.isEmpty(banners)) {
                linkJson = new Gson().toJson(colum.getBanner());
            }
            if (!StringUtils.isEmpty(linkJson)) {
                // Gson reparses the banner field as a typed list, because the parsed column holds
                // it in an untyped form.
                ArrayList<ColumBean> columList = gson.fromJson(linkJson, new TypeToken<ArrayList<ColumBean>>() {
                }.getType());
                List<String> data = new ArrayList();
                if (columList != null && columList.size() > 0) {
                    for (int i = 0; i < columList.size(); i++) {
                        data.add(columList.get(i).getImgUrl());
                    }
                }
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(data);
                banner.setDelayTime(3000);
                banner.setBannerAnimation(Transformer.Default);
                banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Each page index matches an index in columList, because the image list is
                        // built from it one entry per item in the same order.
                        startIntent(columList.get(position), "");
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 3:志愿者模块
     * 加载顶部的banner
     */
    private void loadBanner(BaseViewHolder helper) {
        //banner
        Banner banner_view = helper.getView(R.id.img_bg);

        LinearLayout ll_nums = helper.getView(R.id.ll_nums);
        TextView tv_nums1 = helper.getView(R.id.tv_nums1);
        TextView tv_nums2 = helper.getView(R.id.tv_nums2);
        TextView tv_nums3 = helper.getView(R.id.tv_nums3);

        HashMap<String, String> parms = new HashMap<>();
        // The volunteer counts and banners are requested for the current business user id.
        parms.put("appId", LoginKeyUtil.getBizUserId());

        ResponsJsonObjectData<VolunteerBanner> responsJsonObjectData = new ResponsJsonObjectData<VolunteerBanner>() {
            @Override
            public void success(VolunteerBanner volunteerBanner) {
                Logger.e("loadBanner111", volunteerBanner.toString());
                try {
                    if (volunteerBanner != null && volunteerBanner.getData() != null) {
                        VolunteerBanner.DataBean.CountBean datasBean = volunteerBanner.getData().getCount();
                        List<VolunteerBanner.DataBean.BannerBean> banners = volunteerBanner.getData().getBanner();
                        List<String> data = new ArrayList();

                        if (datasBean != null) {
                            // The count image is added before any banner image, and the click
                            // handler and the page listener both rely on it sitting at index 0.
                            data.add(datasBean.getImgUrl());
                            ll_nums.setVisibility(View.VISIBLE);

                            // Each count goes through CountUtil.judge before display, and the
                            // empty string prefix turns the result into text.
                            tv_nums1.setText("" + CountUtil.judge(datasBean.getVolunteerNumber()));
                            tv_nums2.setText("" + CountUtil.judge(datasBean.getVolunteerTeamNumber()));
                            tv_nums3.setText("" + CountUtil.judge(datasBean.getActivityNumber()));
                        } else {
                            // With no count data there is no count image, so the overlay stays
                            // hidden from the start.
                            ll_nums.setVisibility(View.GONE);
                        }

                        if (banners != null && banners.size() > 0) {
                            for (int i = 0; i < banners.size(); i++) {
                                data.add(banners.get(i).getImgUrl());
                            }
                        }

                        banner_view.setImageLoader(new BannerImageLoader());
                        banner_view.setImages(data);
                        banner_view.setDelayTime(3000);
                        banner_view.setBannerAnimation(Transformer.Default);
                        banner_view.setBannerStyle(BannerConfig.NOT_INDICATOR);
                        banner_view.start();
                        banner_view.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // With count data the first page is the count image, so banner items start at 1
                                if (datasBean == null) {
                                    String url = banners.get(position).getLinkUrl();
                                    if (!StringUtils.isEmpty(url)) {
                                        Intent intent = new Intent(activity, SimpleWebActivity.class);
                                        intent.putExtra("url", url);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    // Page 0 is the count image, which has no link, so a click on
                                    // it does nothing.
                                    if (position != 0) {
                                        // With count data the banner shows the count image first
                                        // and then every banner item, so page N maps to banner
                                        // item N - 1.
                                        String url = banners.get(position - 1).getLinkUrl();
                                        if (!StringUtils.isEmpty(url)) {
                                            Intent intent = new Intent(activity, SimpleWebActivity.class);
                                            intent.putExtra("url", url);
                                            activity.startActivity(intent);
                                        }
                                    }
                                }

                            }
                        });

                        banner_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {

                                if (datasBean != null) {
                                    // The count overlay belongs to the count image, so it is shown
                                    // only while page 0 is selected and hidden on every later
                                    // page.
                                    ll_nums.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                                } else {
                                    ll_nums.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                } catch (Exception e) {
                    Logger.e("loadBanner222", e.getMessage());
                }
            }

            @Override
            public void failure(String json) {
                Logger.e("loadBanner333", json);
            }
        };

        httpProxy.findNumberList(parms, responsJsonObjectData);
    }

    /**
     * Gives each service entry a rank based on its title, then sorts the list in place by that
     * rank. Titles that mean the same thing share one rank. Unknown titles get 21, so they come
     * after all known ones.
     */
    private void ListSort(final NewsPracticeBean bean) {
        for (int i = 0; i < bean.getSmallServiceEntity().data.size(); i++) {
            SmallServiceEntity.SmallEntiry bean1 = bean.getSmallServiceEntity().data.get(i);
            switch (bean1.getTitle()) {
                case "志愿者申请":
                case "志愿服务":
                case "信息注册":
                case "志愿者服务":
                    bean1.setSort(0);
                    break;
                case "团队申请":
                case "志愿团队申请":
                    bean1.setSort(1);
                    break;
                case "公益活动":
                    bean1.setSort(2);
                    break;
                case "百姓点单":
                    bean1.setSort(3);
                    break;
                case "困难求助":
                    bean1.setSort(4);
                    break;
                case "微心愿":
                    bean1.setSort(5);
                    break;
                case "志愿活动":
                case "连心桥":
                    bean1.setSort(6);
                    break;
                case "团队风采":
                    bean1.setSort(7);
                    break;
                case "实践阵地":
                    bean1.setSort(8);
                    break;
                case "学习堂":
                    bean1.setSort(9);
                    break;
                case "好人榜":
                    bean1.setSort(10);
                    break;
                case "文明指数":
                    bean1.setSort(11);
                    break;
                case "文明基金":
                    bean1.setSort(12);
                    break;
                case "在线广播":
                    bean1.setSort(13);
                    break;
                case "应急消息":
                    bean1.setSort(14);
                    break;
                case "视频监控":
                    bean1.setSort(15);
                    break;
                case "紧急连线":
                    bean1.setSort(16);
                    break;
                case "互助广场":
                    bean1.setSort(17);
                    break;
                case "求助中心":
                    bean1.setSort(18);
                    break;
                case "警情上报":
                    bean1.setSort(19);
                    break;

                // The personal entries get 20, so they sit after every named service but before
                // unknown titles.
                case "我的":
                case "个人中心":
                    bean1.setSort(20);
                    break;
                default:
                    bean1.setSort(21);
                    break;

            }
        }

        // Collections.sort is stable, so entries with the same rank keep their original relative
        // order.
        Collections.sort(bean.getSmallServiceEntity().data, new Comparator<SmallServiceEntity.SmallEntiry>() {
            @Override
            public int compare(SmallServiceEntity.SmallEntiry o1, SmallServiceEntity.SmallEntiry o2) {
                int result = 0;
                //这里对空对象未做处理
                try {
                    // Subtraction is safe from overflow here because every rank lies between 0 and
                    // 21.
                    result = o1.getSort() - o2.getSort();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    private void findNumberList(BaseViewHolder helper) {
    }

    /**
     * 新样式的志愿者队伍
     *
     * @param helper
     * @param bean
     */
    private void fillItemPracticeVolunteer(BaseViewHolder helper, CivilizationPracticeVolunteerBean bean) {
        TextView tv_desc = helper.getView(R.id.tv_desc);
        ImageView image_delete = helper.getView(R.id.image_delete);

        RecyclerView id_recycler_view = helper.getView(R.id.id_recycler_view);

        image_delete.setVisibility(View.GONE);

        // The heading is drawn two sp smaller than the user's chosen font size.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()) - 2;
        // Type 1 is a list of volunteers, type 2 is a list of teams, and any other type is
        // recommended sites.
        if (bean.getType() == 1) {
            tv_desc.setText("你可能认识的志愿者");
        } else if (bean.getType() == 2) {
            tv_desc.setText("你可能感兴趣的志愿者团队");
        } else {
            tv_desc.setText("热门站所推荐");
        }
        tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        for (int i = 0; i < bean.getListBean().size(); i++) {
            // Items in a type 3 list use child layout 3, and all others use layout 0.
            if (bean.getType() == 3) {
                bean.getListBean().get(i).setItemType(3);
            } else {
                bean.getListBean().get(i).setItemType(0);
            }
        }


        List<HomeMultiItemEntity> mdata = new ArrayList<>();
        mdata.addAll(bean.getListBean());
        // A marker bean with item type 1 is added at the end as the last cell of the horizontal
        // list, and it carries the parent's type.
        CivilizationPracticeVolunteerBean bean1 = new CivilizationPracticeVolunteerBean();
        bean1.setItemType(1);
        bean1.setType(bean.getType());
        mdata.add(bean1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        id_recycler_view.setLayoutManager(linearLayoutManager);
        RecommendVolunteerListAdapter mYuInformationAdapter = new RecommendVolunteerListAdapter(mdata);
        id_recycler_view.setAdapter(mYuInformationAdapter);

        mYuInformationAdapter.setActivity(activity);

        mYuInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's own type picks the target screen: 1 opens a volunteer's page, 2 opens
                // a team, 3 opens a site.
                CivilizationPracticeVolunteerBean bean = (CivilizationPracticeVolunteerBean) adapter.getItem(position);
                if (bean.getType() == 1) {
                    PracticeMyActivity.getInstance(activity, bean.getAppId());
                } else if (bean.getType() == 2) {
                    TeamRequestDetailActivity.getInstance(activity, bean.getVolunteerDataId());
                } else if (bean.getType() == 3) {
                    PositionInfoActivity.getInstance(activity, bean.getVolunteerDataId());
                }
            }
        });

        mYuInformationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                if (view.getId() == R.id.tv_follow) {
                    final TextView tv = (TextView) view;
                    final CivilizationPracticeVolunteerBean bean = (CivilizationPracticeVolunteerBean) baseQuickAdapter.getItem(i);
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("请登录");
                    } else {
                        // The button's current label decides whether this tap follows or
                        // unfollows.
                        if ("关注".equals(tv.getText().toString())) {
                            // The bean and the button are updated at once, before the requests
                            // finish, and they are not reverted if a request fails.
                            bean.setFollowByMe("1");
                            tv.setText("已关注");
                            tv.setTextColor(activity.getResources().getColor(R.color.black));
                            tv.setBackgroundResource(R.drawable.shape_4_radius_border_white);
                            // The second follow request is sent only after the first one succeeds.
                            commonPresenter.followMe(bean.getAppId(), bean.getVolunteerDataName(), new HttpResponeInterface() {
                                @Override
                                public void success() {
                                    commonPresenter.followVolunteer(bean.getAppId(), LoginKeyUtil.getBizUserId(), "" + bean.getType(), new HttpResponeInterface() {
                                        @Override
                                        public void success() {
                                        }
                                    });
                                }
                            });
                            // The host is told about the change along with the outer row's adapter
                            // position and the inner item index, so it can keep its own copy of
                            // the data in step.
                            superPlayerInterface.volunteerFollow("1", helper.getAdapterPosition(), i);
                        } else {
                            bean.setFollowByMe("0");
                            tv.setText("关注");
                            tv.setTextColor(activity.getResources().getColor(R.color.white));
                            tv.setBackgroundResource(R.drawable.shape_4_radius_bg_red);
                            // Unfollow is keyed by the volunteer data id, while follow is keyed by
                            // the app id.
                            commonPresenter.unFollowMe(bean.getVolunteerDataId(), bean.getVolunteerDataName(), new HttpResponeInterface() {
                                @Override
                                public void success() {
                                    commonPresenter.unFollowVolunteer(bean.getVolunteerDataId(), bean.getAppId(), "" + bean.getType(), new HttpResponeInterface() {
                                        @Override
                                        public void success() {
                                        }
                                    });
                                }
                            });
                            superPlayerInterface.volunteerFollow("0", helper.getAdapterPosition(), i);
                        }
                    }
                }
            }
        });
    }

}
