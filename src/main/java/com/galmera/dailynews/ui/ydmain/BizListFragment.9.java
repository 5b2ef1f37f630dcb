package com.galmera.dailynews.ui.ydmain;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpRequest;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.baoliao.KnockBonusBean;
import com.galmera.dailynews.entity.showLimitBean;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.GongGaoEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RecommendRows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class BizListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface, NormalMsgInterface, BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {

    private List<HomeMultiItemEntity> homeNews;

    private ListAdapter adapter;
    private String banner;
    private BannerRow bannerRow;
    private String columName;
    private Rows hotAuthor;
    private Rows newAuthor;
    private LinearLayout mNoDataLL;
    private View no_data;
    private Colum mParam;
    private String mParam1;
    private boolean model;
    private PullToRefreshRecyclerView recyclerView;
    private Rows tvRows;
    private WeatherBean weatherBean;
    private int pageCount = 1;
    private String infoButton, serviceButton;
    private String columId;
    private String mannerId;
    private String tabId;
    private List<RecommendRows> recommendRows = new ArrayList<>();
    private int recommendPage = 0;
    private int recommendNum = 1;
    private int hotAuthorPage = 0;
    private int newAuthorPage = 0;
    private BannerEntity bannerEntity;
    private SmallServiceEntity smallServiceEntity;
    private boolean isSmallShowIndex = false;
    private int insertNum = 0;
    private int insertSize = 0;
    private List<HomeMultiItemEntity> practiceList;
    private String insertName = "";
    private int ThreeHotNum = 5, SevenHotNum = 7;
    private KnockBonusBean knockBonusBean;
    private Rows ThreeRows, SevenRows;
    private SpecialGroupBean specialGroupBean;
    private Rows loveRows;
    private Rows productRows;
    private Rows wzRows;
    private Rows czRows;
    private Rows newBannerRows, cloumnRows;
    private PolicyTelevisionBean policyTelevisionBean;


    /**
     * Reshapes homeNews in place for the column's display manner (mannerId) before the adapter
     * draws it. A `what` of 1 is the only value that rebuilds the header items (banner row,
     * notice, rewards, weather, policy TV, new banner); any other value only reformats and merges
     * the items already in the list. Any exception is caught below, so a failing step leaves
     * homeNews however far it got.
     */
    private void dealData(int what) {
        try {
            Log.e("mannerId--mannerId", mannerId + "");
            // The show-limit rules are cached per column under columId + "##showLimit". When
            // nothing is cached, bean is null and the rows keep whatever show-limit text they
            // already had.
            String json = CacheManager.getInstance().readNewByPageFlag(columId + "##showLimit");
            showLimitBean bean = new Gson().fromJson(json, showLimitBean.class);
            Log.e("showLimit", json + "");
            if (bean != null) {
                for (int j = 0; j < homeNews.size(); j++) {
                    if (homeNews.get(j) instanceof Rows) {
                        Rows rows = (Rows) homeNews.get(j);
                        // The default label is the bare publish time. The count prefix is added
                        // only when a row is newer than the publish window. Comments win over
                        // likes, and likes win over views or heat.
                        String format = DateUtil.getTimestampString(rows.getPublishTime());
                        if (null != rows.getContentBehavior()) {
                            if (!DateUtil.isLess(rows.getPublishTime(), bean.getData().getPublishMinute())) {// 发布时间是否大于发布几小时内
                                if (rows.getContentBehavior().getCommentCount() >= bean.getData().getCommentNumber()) {// 评论次数是否大于规定评论次数
                                    // 显示评论
                                    format = CountUtil.judge(rows.getContentBehavior().getCommentCount())
                                            + "评论" + "  " + DateUtil.getTimestampString(rows.getPublishTime());
                                } else if (rows.getContentBehavior().getAgreeWithCount() >= bean.getData().getLikeNumber()) {// 点赞次数是否大于规定点赞次数
                                    // 显示点赞
                                    format = CountUtil.judge(rows.getContentBehavior().getAgreeWithCount())
                                            + "点赞" + "  " + DateUtil.getTimestampString(rows.getPublishTime());
                                } else if (rows.getContentBehavior().getPageViewCount() != 0) {// 规定显示浏览时
                                    // A non-empty sevenDays means the column ranks by heat, so the
                                    // hot value replaces the view count. Rows get sevenDays from
                                    // mParam further down, so on a first pass this can still be
                                    // empty.
                                    if (StringUtils.isEmpty(rows.getSevenDays())) {// 是否开启了最热，如果最热则不显示浏览量，显示热度
                                        // 显示浏览数量
                                        format = CountUtil.judge(rows.getContentBehavior().getPageViewCount())
                                                + "浏览" + "    " + DateUtil.getTimestampString(rows.getPublishTime());
                                    } else {
                                        // 显示热度数量
                                        format = CountUtil.judge(rows.getContentBehavior().getHotValue())
                                                + "热度" + "    " + DateUtil.getTimestampString(rows.getPublishTime());
                                    }
                                }
                            }
                        }
                        // Every Rows item gets a label here, including rows with no content
                        // behaviour, which get the plain timestamp.
                        rows.setShowLimit(format);// 显示信息
                        rows.setQaNumber(bean.getData().getQaNumber());// 需要回答题数
                        Log.e("showLimit", format + "  " + bean.getData().getQaNumber());
                    }

                }
            }

            // Removing before adding keeps exactly one tvRows and pins it at index 0.
            if (tvRows != null) {
                homeNews.remove(tvRows);
                homeNews.add(0, tvRows);
            }
            if (what == 1) {
                dealheadSmall();

            }
            // When there is no news, the header items are still built so the column is not blank.
            // The method then returns early and skips all manner-specific handling.
            if (homeNews.size() == 0) {
                if (what == 1) {
                    // 如果有打赏数据
                    if (knockBonusBean != null && !StringUtils.isEmpty(knockBonusBean.getDisplayText())) {
                        // Removing first keeps a single reward item at the top.
                        homeNews.remove(knockBonusBean);
                        homeNews.add(0, knockBonusBean);
                    }

                    // A fileType 10000 row is the synthetic header that carries the banner, info
                    // buttons and service buttons.
                    Rows rows = new Rows();
                    rows.setFileType(10000);
                    rows.setColumName(columName);
                    Gson gson = new Gson();
                    // The adapter always receives the raw banner JSON, even for manner 17, where
                    // the header row itself gets no banner list.
                    if (adapter != null && !StringUtils.isEmpty(banner)) {
                        adapter.setBanner(banner);
                    }
                    if (!StringUtils.isEmpty(banner) && !"17".equals(mannerId)) {
                        rows.setBanner((ArrayList<ColumBean>) gson.fromJson(banner, new TypeToken<ArrayList<ColumBean>>() {
                        }.getType()));
                    }
                    if (!StringUtils.isEmpty(infoButton)) {
                        rows.setInfoButton((ArrayList<ColumBean>) gson.fromJson(infoButton, new TypeToken<ArrayList<ColumBean>>() {
                        }.getType()));
                    }
                    if (!StringUtils.isEmpty(serviceButton)) {
                        rows.setServiceButton((ArrayList<ColumBean>) gson.fromJson(serviceButton, new TypeToken<ArrayList<ColumBean>>() {
                        }.getType()));
                    }
                    // The header row is inserted only when at least one of its three lists has
                    // entries.
                    if ((rows.getBanner() != null && rows.getBanner().size() > 0) || (rows.getInfoButton() != null && rows.getInfoButton().size() > 0) ||
                            (rows.getServiceButton() != null && rows.getServiceButton().size() > 0)) {
                        if (homeNews.size() > 0) {
                            // 只检查前5条
                            int count = homeNews.size() > 5 ? 5 : homeNews.size();
                            for (int i = 0; i < count; i++) {
                                if (homeNews.get(i).getItemType() == 10000) {
                                    homeNews.remove(i);
                                    count--;
                                }
                            }
                        }
                        homeNews.add(0, rows);
                    }
                    // Weather is added after the header, so it ends up above it at index 0, until
                    // addCircleHead or addAppletHead put something before it.
                    if (weatherBean != null) {
                        if (homeNews.size() > 0) {
                            int count = homeNews.size() > 5 ? 5 : homeNews.size();
                            for (int i = 0; i < count; i++) {
                                if (homeNews.get(i).getItemType() == 41) {
                                    homeNews.remove(i);
                                    count--;
                                }
                            }
                        }
                        homeNews.add(0, weatherBean);
                    }
                    addCircleHead();
                    // The mini-program head is added only for the column with sort 1 when the
                    // center id is "3".
                    if (mParam.getSort() == 1) {
                        if (TextUtils.equals(HttpRequest.getCenterId(), "3")) {
                            addAppletHead();
                        }
                    }
                }
                // The header steps above may have filled the list, so emptiness is checked again
                // before the no-data view is shown.
                if (homeNews.size() == 0) {
                    mNoDataLL.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    mNoDataLL.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }
                return;
            } else {
                mNoDataLL.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("1".equalsIgnoreCase(mannerId)) {
                    if (what == 1) {
                        // The carousel is rebuilt from scratch on every first-page load. Its rows
                        // are taken out of homeNews, so they are not listed twice.
                        bannerRow.getList().clear();
                        if (homeNews.size() == 0) {
                            return;
                        }
                        // 最多取3条带图的新闻放入轮播
                        int num = 0;
                        // A row qualifies for the carousel when it has a title image, a fileType
                        // below 10 and a liveType of 10. Stepping j back one after each removal
                        // keeps the next row from being skipped. For example, with qualifying rows
                        // at 0, 1 and 4, the carousel gets all three and the loop stops at three.
                        for (int j = 0; j < homeNews.size(); j++) {
                            if (homeNews.size() > j && homeNews.get(j) instanceof Rows && !StringUtils.isEmpty(((Rows) homeNews.get(j)).getTitleFilePath())
                                    && ((Rows) homeNews.get(j)).getFileType() < 10 && ((Rows) homeNews.get(j)).getLiveType() == 10) {
                                bannerRow.getList().add((Rows) homeNews.remove(j));
                                j = j - 1;
                                num = num + 1;
                                if (num == 3) {
                                    break;
                                }
                            }
                        }
                        if (bannerRow.getList().size() > 0) {
                            homeNews.remove(bannerRow);
                            // Both branches insert the carousel at index 0. The small-service
                            // position check does not change where it goes.
                            if (isSmallShowIndex == false) {
                                if (smallServiceEntity != null && smallServiceEntity.data.size() > 0) {
                                    boolean isStartSmall = false;
                                    for (SmallServiceEntity.SmallEntiry smallEntiry : smallServiceEntity.data) {
                                        if (smallEntiry.getPosition() == 1) {
                                            isStartSmall = true;
                                        }
                                    }
                                    if (isStartSmall) {
                                        homeNews.add(0, bannerRow);
                                    } else {
                                        homeNews.add(0, bannerRow);
                                    }
                                }
                            } else {
                                // When the small-service head is shown at the top, the carousel is
                                // added only if bannerEntity is not already in the list.
                                if (!homeNews.contains(bannerEntity)) {
                                    homeNews.add(0, bannerRow);
                                }
                            }
                        }
                        // Any row still in the feed with the same id as a carousel row is removed
                        // by id.
                        if (bannerRow.getList() != null && bannerRow.getList().size() > 0) {
                            for (int i = bannerRow.getList().size() - 1; i > -1; i--) {
                                if (bannerRow.getList().get(i) instanceof Rows) {
                                    Rows rows = (Rows) bannerRow.getList().get(i);
                                    for (int j = 0; j < homeNews.size(); j++) {
                                        if (homeNews.get(j) instanceof Rows) {
                                            Rows rows1 = (Rows) homeNews.get(j);
                                            if (rows.getId().equals(rows1.getId())) {
                                                homeNews.remove(j);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("4".equalsIgnoreCase(mannerId)) {
                    // Manner 4 redraws fileType 3 rows as fileType 14.
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows && ((Rows) homeNews.get(i)).getFileType() == 3) {
                            ((Rows) homeNews.get(i)).setFileType(14);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("6".equalsIgnoreCase(mannerId)) {
                    // Manner 6 switches rows that carry a showList to fileType 3100.
                    for (int i = homeNews.size() - 1; i >= 0; i--) {
                        if (homeNews.get(i) instanceof Rows) {
                            Rows rows = (Rows) homeNews.get(i);
                            if (rows.getShowList() != null && rows.getShowList().size() > 0) {
                                rows.setFileType(3100);
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("8".equalsIgnoreCase(mannerId)) {
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            ((Rows) homeNews.get(i)).setFileType(16);
                        }
                    }
                }
            }

            // This runs for every manner after the manner-8 mapping. Any row with a liveType of 2
            // or less is drawn as type 16.
            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows && ((Rows) homeNews.get(i)).getLiveType() <= 2) {
                    ((Rows) homeNews.get(i)).setFileType(16);
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("11".equalsIgnoreCase(mannerId)) {
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            ((Rows) homeNews.get(i)).setFileType(34);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mParam.getId())) {
                // Plain rows of column 33_23 are restyled only when the area id is "23". Types 16
                // and -999 and those of 100 and above keep their style.
                if ("33_23".equalsIgnoreCase(mParam.getId()) && "23".equals(HttpRequest.getAreaId())) {
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (
                                homeNews.get(i) instanceof Rows && homeNews.get(i).getItemType() < 100 &&
                                        homeNews.get(i).getItemType() != 16 && homeNews.get(i).getItemType() != -999) {
                            ((Rows) homeNews.get(i)).setFileType(-2103);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("13".equalsIgnoreCase(mannerId)) {
                    // In grid mode, manner 13 uses two equal columns. Divider decorations are
                    // added on every call, so repeated loads stack them.
                    if (model) {
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                        recyclerView.getRefreshableView().setLayoutManager(glm);
                        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return 1;
                            }
                        });
                        recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(), 1, 1, getResources().getColor(com.galmera.dailynews.R.color.white)));
                        recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(), 0, 1, getResources().getColor(com.galmera.dailynews.R.color.white)));
                    }
                    // Manner 13 redraws fileType 7001 rows as 39.
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows && ((Rows) homeNews.get(i)).getFileType() == 7001) {
                            ((Rows) homeNews.get(i)).setFileType(39);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("5".equalsIgnoreCase(mannerId)) {
                    // Manner 5 swaps an item of type 4001 or 4002 at an odd index with the one
                    // before it, moving it to an even index. For example, a 4001 at index 3 moves
                    // to index 2, and the item that was at 2 goes to 3.
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (i >= 1) {
                            int itemType = homeNews.get(i).getItemType();
                            HomeMultiItemEntity rows = homeNews.get(i - 1);
                            if (i % 2 != 0 && (itemType == 4001 || itemType == 4002)) {
                                homeNews.remove(i - 1);
                                homeNews.add(i, rows);
                            }
                        }
                    }

                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("5".equalsIgnoreCase(mannerId)) {
                    for (int i = 0; i < homeNews.size(); i++) {
                        // Manner 5 maps the remaining plain rows: 4001 becomes 400101 and
                        // everything else except 4002, 4101, 4102 and 9104 becomes 22.
                        if (homeNews.get(i) instanceof Rows && ((Rows) homeNews.get(i)).getFileType() != 4002 && ((Rows) homeNews.get(i)).getFileType() != 4101 && ((Rows) homeNews.get(i)).getFileType() != 4102 && ((Rows) homeNews.get(i)).getFileType() != 9104) {
                            Rows rows = (Rows) homeNews.get(i);
                            if (((Rows) homeNews.get(i)).getFileType() == 4001) {
                                rows.setFileType(400101);
                            } else {
                                rows.setFileType(22);
                            }
                        }
                        // A two-column grid is installed as soon as a wide item (400101 or 4002)
                        // appears. Those items and type 999005 span both columns, and all others
                        // take one.
                        if (homeNews.get(i) instanceof Rows && (((Rows) homeNews.get(i)).getFileType() == 400101 || ((Rows) homeNews.get(i)).getFileType() == 4002)) {
                            final GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    HomeMultiItemEntity rows = homeNews.get(position);
                                    if (rows instanceof Rows) {
                                        Logger.e("getSpanSize", "=====333======" + ((Rows) rows).toString());
                                        int fileType = ((Rows) rows).getFileType();
                                        if (fileType == 400101 || fileType == 4002) {
                                            return glm.getSpanCount();
                                        } else if (fileType == 999005) {
                                            return glm.getSpanCount();
                                        }
                                    }
                                    Logger.e("getSpanSize", "=====444======" + ((Rows) rows).toString());
                                    return 1;
                                }
                            });
                            recyclerView.getRefreshableView().setLayoutManager(glm);
                        }
                        // Manner 5 drops fileType 9104 rows from the feed.
                        if (((Rows) homeNews.get(i)).getFileType() == 9104) {
                            homeNews.remove(i);
                        }
                    }
                }
            }

            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows) {
                    Rows rows = (Rows) homeNews.get(i);
                    if (rows.getShowUserList() != null && rows.getShowUserList().size() > 0 && rows.getFileType() != 9904 && rows.getFileType() != 9905 && rows.getFileType() != 9906 && rows.getFileType() != 7305) {
                        ((Rows) homeNews.get(i)).setFileType(1001);
                    }
                }
            }
            if (what == 1) {
                // The notice block is cached per tab and column. When present, it is placed at
                // index 1, just under whatever heads the list.
                String json1 = CacheManager.getInstance().readNewByPageFlag(tabId + columId + "gongGao");
                GongGaoEntity gongGaoEntity = new Gson().fromJson(json1, new TypeToken<GongGaoEntity>() {
                }.getType());
                if (gongGaoEntity != null && !StringUtils.isEmpty(json1) && gongGaoEntity.getData().getRows().size() > 0) {
                    homeNews.remove(gongGaoEntity);
                    homeNews.add(1, gongGaoEntity);
                }

                // 如果有打赏数据
                if (knockBonusBean != null && !StringUtils.isEmpty(knockBonusBean.getDisplayText())) {
                    homeNews.remove(knockBonusBean);
                    homeNews.add(0, knockBonusBean);
                }

                // Each policy TV entry becomes its own fileType 7305 row. They are prepended
                // together in their original order.
                if (policyTelevisionBean != null && policyTelevisionBean.getData() != null && policyTelevisionBean.getData().size() > 0) {
                    List<Rows> listbean = new ArrayList<Rows>();
                    for (int j = 0; j < policyTelevisionBean.getData().size(); j++) {
                        Rows rows = new Rows();
                        rows.setFileType(7305);
                        rows.setPolicyTelevision(policyTelevisionBean.getData().get(j));
                        listbean.add(rows);
                    }
                    homeNews.addAll(0, listbean);
                }

                // This builds the same header row as the empty-list path, with the same five-item
                // search for an older header.
                Rows rows = new Rows();
                rows.setFileType(10000);
                rows.setColumName(columName);
                Gson gson = new Gson();
                if (adapter != null && !StringUtils.isEmpty(banner)) {
                    adapter.setBanner(banner);
                }
                if (!StringUtils.isEmpty(banner) && !"17".equals(mannerId)) {
                    rows.setBanner((ArrayList<ColumBean>) gson.fromJson(banner, new TypeToken<ArrayList<ColumBean>>() {
                    }.getType()));
                }
                if (!StringUtils.isEmpty(infoButton)) {
                    rows.setInfoButton((ArrayList<ColumBean>) gson.fromJson(infoButton, new TypeToken<ArrayList<ColumBean>>() {
                    }.getType()));
                }
                if (!StringUtils.isEmpty(serviceButton)) {
                    rows.setServiceButton((ArrayList<ColumBean>) gson.fromJson(serviceButton, new TypeToken<ArrayList<ColumBean>>() {
                    }.getType()));
                }
                if ((rows.getBanner() != null && rows.getBanner().size() > 0) || (rows.getInfoButton() != null && rows.getInfoButton().size() > 0) ||
                        (rows.getServiceButton() != null && rows.getServiceButton().size() > 0)) {
                    if (homeNews.size() > 0) {
                        int count = homeNews.size() > 5 ? 5 : homeNews.size();
                        for (int i = 0; i < count; i++) {
                            if (homeNews.get(i).getItemType() == 10000) {
                                homeNews.remove(i);
                                count--;
                            }
                        }
                    }
                    homeNews.add(0, rows);
                }
                // Weather again goes above the header at index 0.
                if (weatherBean != null) {
                    if (homeNews.size() > 0) {
                        int count = homeNews.size() > 5 ? 5 : homeNews.size();
                        for (int i = 0; i < count; i++) {
                            if (homeNews.get(i).getItemType() == 41) {
                                homeNews.remove(i);
                                count--;
                            }
                        }
                    }
                    homeNews.add(0, weatherBean);
                }
                Log.d("-----------------", "" + homeNews.size());
                addCircleHead();
                if (mParam.getSort() == 1) {
                    if (TextUtils.equals(HttpRequest.getCenterId(), "3")) {
                        addAppletHead();
                    }
                }
            }

            // Manner 5 never shows the reward item at the top. It is removed after the header
            // steps, which may have put it there.
            if (!TextUtils.isEmpty(mannerId) && "5".equalsIgnoreCase(mannerId) && homeNews.get(0) instanceof KnockBonusBean) {
                homeNews.remove(0);
            }


            if (!TextUtils.isEmpty(mannerId)) {
                if ("31".equalsIgnoreCase(mannerId)) {
                    // Manners 31 to 34 discard the news entirely and show only the small-service
                    // entries, tagged with a manner-specific item type and the column id.
                    homeNews.clear();
                    //清空集合
                    // 小服服务
                    if (smallServiceEntity != null) {
                        for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                            SmallServiceEntity.SmallEntiry smallEntiry = smallServiceEntity.data.get(i);
                            smallEntiry.setItemType(-3100);
                            smallEntiry.setColumId(columId);
                            homeNews.add(smallEntiry);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("32".equalsIgnoreCase(mannerId)) {
                    // Manner 32 shows small services in two columns.
                    GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.getRefreshableView().setLayoutManager(glm);
                    homeNews.clear();
                    //清空集合
                    // 小服服务
                    if (smallServiceEntity != null) {
                        for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                            SmallServiceEntity.SmallEntiry smallEntiry = smallServiceEntity.data.get(i);
                            smallEntiry.setItemType(-3200);
                            smallEntiry.setColumId(columId);
                            homeNews.add(smallEntiry);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("33".equalsIgnoreCase(mannerId)) {
                    // Manner 33 shows small services in four columns.
                    GridLayoutManager glm = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
                    recyclerView.getRefreshableView().setLayoutManager(glm);
                    homeNews.clear();
                    //清空集合
                    // 小服服务
                    if (smallServiceEntity != null) {
                        for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                            SmallServiceEntity.SmallEntiry smallEntiry = smallServiceEntity.data.get(i);
                            smallEntiry.setItemType(-3300);
                            smallEntiry.setColumId(columId);
                            homeNews.add(smallEntiry);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("34".equalsIgnoreCase(mannerId)) {
                    // Manner 34 uses three columns. When a banner exists, position 0 spans the
                    // full width and every other cell takes one column.
                    final GridLayoutManager glm = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                    if (!StringUtils.isEmpty(banner)) {
                        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return position == 0 ? glm.getSpanCount() : 1;
                            }
                        });
                    }
                    recyclerView.getRefreshableView().setLayoutManager(glm);
                    homeNews.clear();
                    //清空集合
                    // 小服服务
                    if (smallServiceEntity != null) {
                        for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                            SmallServiceEntity.SmallEntiry smallEntiry = smallServiceEntity.data.get(i);
                            smallEntiry.setItemType(-3300);
                            smallEntiry.setColumId(columId);
                            homeNews.add(smallEntiry);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("23501".equalsIgnoreCase(mannerId)) {
                    // Manner 23501 keeps only the row kinds listed here, remapped to their
                    // negative display types. Any other row, and every item that is not a Rows, is
                    // dropped.
                    List<HomeMultiItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            Rows rows = (Rows) homeNews.get(i);
                            if (rows.getItemType() == 9103 || rows.getItemType() == -2009) {
                                ((Rows) homeNews.get(i)).setFileType(-2009);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 1601 || rows.getItemType() == -2005) {
                                ((Rows) homeNews.get(i)).setFileType(-2005);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 3 || rows.getItemType() == 15 || rows.getItemType() == -2002) {
                                ((Rows) homeNews.get(i)).setFileType(-2002);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 999005) {
                                list.add(homeNews.get(i));
                            }
                        }
                    }
                    homeNews.clear();
                    homeNews.addAll(list);
                    final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    // In manner 23501's two-column grid, the notice (-2009), the video (-2005) and
                    // guess-you-like (999005) rows span the full width and the others take one
                    // column.
                    layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (homeNews.size() > position) {
                                HomeMultiItemEntity rows = homeNews.get(position);
                                if (rows instanceof Rows) {
                                    int itemType = ((Rows) rows).getFileType();
                                    if (itemType == 9103 || itemType == -2009) {
                                        ((Rows) homeNews.get(position)).setFileType(-2009);
                                        return layout.getSpanCount();
                                    } else if (itemType == 1601 || itemType == -2005) {
                                        return layout.getSpanCount();
                                    } else if (itemType == 999005) {
                                        return layout.getSpanCount();
                                    } else {
                                        return 1;
                                    }
                                }
                            }
                            return 1;
                        }
                    });
                    recyclerView.getRefreshableView().setLayoutManager(layout);
                }
            }
            if (!TextUtils.isEmpty(mannerId)) {
                if ("23502".equalsIgnoreCase(mannerId)) {
                    // Manner 23502 works like 23501 but uses the -2008 and -2003 display types and
                    // a three-column grid.
                    List<HomeMultiItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            Rows rows = (Rows) homeNews.get(i);
                            if (rows.getItemType() == 9103 || rows.getItemType() == -2008) {
                                ((Rows) homeNews.get(i)).setFileType(-2008);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 1601 || rows.getItemType() == -2005) {
                                ((Rows) homeNews.get(i)).setFileType(-2005);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 3 || rows.getItemType() == 15 || rows.getItemType() == -2003) {
                                ((Rows) homeNews.get(i)).setFileType(-2003);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 999005) {
                                list.add(homeNews.get(i));
                            }
                        } else {
                            homeNews.remove(i);
                        }
                    }
                    homeNews.clear();
                    homeNews.addAll(list);
                    final GridLayoutManager layout = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                    layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (homeNews.size() > position) {
                                HomeMultiItemEntity rows = homeNews.get(position);
                                if (rows instanceof Rows) {
                                    int itemType = ((Rows) rows).getFileType();
                                    if (itemType == 9103 || itemType == -2008) {
                                        return layout.getSpanCount();
                                    } else if (itemType == 1601 || itemType == -2005) {
                                        return layout.getSpanCount();
                                    } else if (itemType == 999005) {
                                        return layout.getSpanCount();
                                    } else {
                                        return 1;
                                    }
                                }
                            }
                            return 1;
                        }
                    });
                    recyclerView.getRefreshableView().setLayoutManager(layout);
                }
            }

            if (!TextUtils.isEmpty(mannerId)) {
                if ("23503".equalsIgnoreCase(mannerId) || "79".equalsIgnoreCase(mannerId)) {
                    // Manners 23503 and 79 keep the listed Rows types plus the non-Rows items of
                    // type -2006 and -2011. Everything else is dropped.
                    List<HomeMultiItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            Rows rows = (Rows) homeNews.get(i);
                            if (rows.getItemType() == -2001) {
                                ((Rows) homeNews.get(i)).setFileType(-2001);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == -2201) {
                                ((Rows) homeNews.get(i)).setFileType(-2201);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == -2102) {
                                ((Rows) homeNews.get(i)).setFileType(-2102);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 1601 || rows.getItemType() == -2005) {
                                ((Rows) homeNews.get(i)).setFileType(-2005);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 3 || rows.getItemType() == 15 || rows.getItemType() == -2002) {
                                ((Rows) homeNews.get(i)).setFileType(-2002);
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == 999005) {
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == -2010) {
                                list.add(homeNews.get(i));
                            } else if (rows.getItemType() == -2200) {
                                list.add(homeNews.get(i));
                            }
                        } else {
                            if (homeNews.get(i).getItemType() == -2006 || homeNews.get(i).getItemType() == -2011) {
                                list.add(homeNews.get(i));
                            }
                        }
                    }
                    homeNews.clear();
                    homeNews.addAll(list);
                    final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    // The span here is decided by item type, so non-Rows heads (-2006, -2011) can
                    // also take the full width.
                    layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (homeNews.size() > position) {
                                HomeMultiItemEntity rows = homeNews.get(position);
                                int itemType = rows.getItemType();
                                if (itemType == -2006 || itemType == -2011 || itemType == -2201 || itemType == -2001 || itemType == -2200) {
                                    return layout.getSpanCount();
                                } else if (itemType == 1601 || itemType == -2005) {
                                    return layout.getSpanCount();
                                } else if (itemType == 999005) {
                                    return layout.getSpanCount();
                                } else if (itemType == -2102) {
                                    return layout.getSpanCount();
                                } else {
                                    return 1;
                                }
                            }
                            return 1;
                        }
                    });
                    recyclerView.getRefreshableView().setLayoutManager(layout);

                    // Every kept row that is not one of the full-width kinds or -2010 is redrawn
                    // as the -2002 card, including those already mapped to -2005.
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            Rows rows = (Rows) homeNews.get(i);
                            if (rows.getItemType() == -2102 || rows.getItemType() == 999005 || rows.getItemType() == -2201 || rows.getItemType() == -2001 || rows.getItemType() == -2010 || rows.getItemType() == -2200) {
                                continue;
                            } else {
                                ((Rows) homeNews.get(i)).setFileType(-2002);
                            }
                        }
                    }

                }
            }
            recyclerView.getRefreshableView().invalidate();

            //去重
            Set<String> news = new HashSet<>();
            List<HomeMultiItemEntity> newuse = new ArrayList<>();
            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows) {
                    Rows rows = (Rows) homeNews.get(i);
                    rows.setSevenDays(mParam.getSevenDays());
                    if (StringUtils.isEmpty(rows.getId())) {
                        newuse.add(rows);
                    } else {
                        if (!news.contains("" + rows.getId())) {
                            news.add("" + rows.getId());
                            newuse.add(rows);
                        }
                    }
                } else {
                    newuse.add(homeNews.get(i));
                }

                // 插入练习数据
                if (insertNum > 0 && i > 0 && i == insertSize && insertName.equals(mParam1)) {
                    if (practiceList.size() > 0) {
                        int index = new Random().nextInt(practiceList.size());
                        if (practiceList.get(index) != null) {
                            newuse.add(practiceList.get(index));
                            insertSize = insertSize + insertNum;
                        }
                    }
                }
            }
            try {

                // The offset num is 0 to 8. The new-author block goes near the end of the current
                // page, at roughly pageCount * 10 minus the offset. For example, pageCount 2 with
                // num 4 gives index 17. It is inserted only on pages that are a multiple of
                // newAuthorPage, and only once, because the field is cleared afterwards.
                int num = new Random().nextInt(9);
                if (newAuthorPage > 0 && pageCount % newAuthorPage == 0 && newAuthor != null) {
                    if (newuse.size() > pageCount * 10) {
                        newuse.add((pageCount * 10) - (num - 1), newAuthor);
                    } else {
                        newuse.add(newuse.size() - (num - 1), newAuthor);
                    }
                    newAuthor = null;
                }

                // The hot-author block uses the same page rule and offset, but without the
                // minus-one shift. Any earlier copy is removed first so only one remains.
                if (hotAuthorPage > 0 && pageCount % hotAuthorPage == 0 && hotAuthor != null) {
                    if (newuse.contains(hotAuthor)) {
                        newuse.remove(hotAuthor);
                    }
                    if (newuse.size() > pageCount * 10) {
                        newuse.add((pageCount * 10) - num, hotAuthor);
                    } else {
                        newuse.add(newuse.size() - num, hotAuthor);
                    }
                    hotAuthor = null;
                }

                // The column block is placed with the same offset on any page and is consumed
                // after one insert.
                if (cloumnRows != null) {
                    newuse.remove(cloumnRows);
                    if (newuse.size() > pageCount * 10) {
                        newuse.add((pageCount * 10) - num, cloumnRows);
                    } else {
                        newuse.add(newuse.size() - num, cloumnRows);
                    }
                    cloumnRows = null;
                }

                // 热门推荐
                if (recommendRows.size() > 0) {

                    // The gap between recommendations is recommendPage * 10 divided by the number
                    // of groups, with 8 used when that comes out as 0. For example, recommendPage
                    // 2 with 4 groups gives a gap of 5, so inserts go at 5, 10, 15 and so on.
                    // recommendNum is a field, so the positions keep growing across loads.
                    int num1 = (recommendPage * 10) / recommendRows.size();
                    if (num1 == 0) {
                        num1 = 8;
                    }
                    // The starting group rotates with the page: pageCount modulo the group count.
                    // Groups before the start index are skipped on that page.
                    int k = (pageCount + recommendRows.size()) % recommendRows.size();
                    for (int i = k; i < recommendRows.size(); i++) {
                        if (newuse.size() > recommendNum * num1 && recommendRows.get(i) != null && recommendRows.get(i).getRowsList().size() > 0) {
                            Logger.d("recommendRows", "" + (recommendNum * num1));
                            // Each insert takes the group's first row and removes it from the
                            // group, so a row is never recommended twice.
                            newuse.add(num1 * recommendNum, recommendRows.get(i).getRowsList().get(0));
                            recommendRows.get(i).getRowsList().remove(0);
                            recommendNum++;
                        }

                    }
                }
            } catch (Exception e) {
                Logger.e("recommendRows", e.getMessage());

            }

            homeNews.clear();
            homeNews.addAll(newuse);
            // 热点资讯固定位置放置
            if (ThreeRows != null && homeNews.size() > ThreeHotNum) {
                if (homeNews.contains(ThreeRows)) {
                    homeNews.remove(ThreeRows);
                }
                homeNews.add(ThreeHotNum, ThreeRows);
                ThreeRows = null;
            }
            if (SevenRows != null && homeNews.size() > SevenHotNum) {
                if (homeNews.contains(SevenRows)) {
                    homeNews.remove(SevenRows);
                }
                homeNews.add(SevenHotNum, SevenRows);
                SevenRows = null;
            }

            // 专题活动
            if (homeNews.size() > 14 && specialGroupBean != null) {
                if (homeNews.contains(specialGroupBean)) {
                    homeNews.remove(specialGroupBean);
                }
                homeNews.add(14, specialGroupBean);
                specialGroupBean = null;
            }

            // 猜你喜欢先获取，然后在提取数据来插入
            if (homeNews.size() > 10 && loveRows != null && loveRows.getShowList() != null && loveRows.getShowList().size() > 0) {
                // The first entry of the guess-you-like group becomes a 999005 card. A JSON round
                // trip converts its content list into Rows for the card's showList.
                Rows rows = loveRows.getShowList().get(0);
                rows.setFileType(999005);
                Gson gson1 = new Gson();
                rows.setShowList((ArrayList<Rows>) gson1.fromJson(gson1.toJson(rows.getContentList()), new TypeToken<ArrayList<Rows>>() {
                }.getType()));
                // The position is a random index from 10 to 49, clamped to the last index and then
                // rounded up to a multiple of 6. For example, 23 becomes 24 and 30 stays 30.
                int i = new Random().nextInt(40) + 10;
                if (i > homeNews.size()) {
                    i = homeNews.size() - 1;
                }
                // 对齐到6的倍数
                if (i % 6 != 0) {
                    i = i + (6 - (i % 6));
                }
                // In the 235xx grid manners, each full-width head at index 0 or 1 moves the card
                // down one place, so it still starts a grid row.
                if (!StringUtils.isEmpty(mannerId) && ("23501".equals(mannerId) || "23502".equals(mannerId) || "23503".equals(mannerId))) {
                    if (homeNews.get(0).getItemType() == -2007 || homeNews.get(0).getItemType() == -2008 || homeNews.get(0).getItemType() == -2009 || homeNews.get(0).getItemType() == -2011) {
                        i = i + 1;
                    }
                    if (homeNews.get(1).getItemType() == -2005 || homeNews.get(1).getItemType() == -2011) {
                        i = i + 1;
                    }
                }

                Logger.d("loveRows", "" + i);
                homeNews.add(i, rows);
                loveRows.setShowList(null);
                loveRows = null;
            }

            if (homeNews.size() > 39 && productRows != null) {

                // Old product items (-888) are cleared from the first 39 positions, and the
                // product block is then placed at index 34.
                for (int j = 0; j < 39; j++) {
                    if (homeNews.get(j).getItemType() == -888) {
                        homeNews.remove(j);
                    }
                }

                new Random();
                int time = 34;
                if (homeNews.size() > time) {
                    homeNews.add(34, productRows);
                    productRows = null;
                }
            }

            // The block is inserted right after the leading header, tab and live items (types
            // 10000, 11000 and 16). Their count s is the insert index.
            if (homeNews.size() > 1 && wzRows != null) {
                int s = 0;
                for (int j = 0; j < homeNews.size(); j++) {
                    if (homeNews.get(j).getItemType() == -999) {
                        homeNews.remove(j);
                    }
                    if (homeNews.get(j).getItemType() == 10000) {
                        s = s + 1;
                    }
                    if (homeNews.get(j).getItemType() == 11000) {
                        s = s + 1;
                    }
                    if (homeNews.get(j).getItemType() == 16) {
                        s = s + 1;
                    }
                }
                homeNews.add(s, wzRows);
            }

            //去除掉多余数据
            for (int i = 0; i < homeNews.size(); i++) {
                // When a 4101 item is followed by a 4001, only one of the pair is kept. An even
                // `what` keeps the 4001, and an odd one keeps the 4101.
                if (homeNews.size() > i + 1 && homeNews.get(i).getItemType() == 4101 && homeNews.get(i + 1).getItemType() == 4001) {
                    if (what % 2 == 0) {
                        homeNews.remove(i);
                    } else {
                        homeNews.remove(i + 1);
                    }
                }
            }
            if (what == 1) {
                if (homeNews.size() > 0) {
                    // 去除以下类型的条目
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i).getItemType() == -2300) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 3200) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 3201) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 3202) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 3203) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 999005) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == -5003) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == -5007) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 4001) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 3204) {
                            homeNews.remove(i);
                        }
                        if (homeNews.get(i).getItemType() == 3205) {
                            homeNews.remove(i);
                        }
                    }

                }

                // The cz news is merged by dealCzNewsList only when the list has more than one
                // item.
                if (homeNews.size() > 1 && czRows != null && czRows.getCzNewsBeanList() != null && czRows.getCzNewsBeanList().size() > 0) {
                    dealCzNewsList(czRows.getCzNewsBeanList());
                }

                // The new banner is added last so it always ends at index 0, above every other
                // head.
                if (newBannerRows != null) {
                    if (homeNews.contains(newBannerRows)) {
                        homeNews.remove(newBannerRows);
                    }
                    homeNews.add(0, newBannerRows);
                }
            }
        } catch (Exception e) {
            Log.e("RootNew", e.getMessage());
        }
        // The no-data view is shown whenever the list ends empty, except for manner 23503.
        if (homeNews.size() == 0 && !"23503".equals(mannerId)) {
            if (no_data != null) {
                no_data.setVisibility(View.VISIBLE);
            }
        }
    }

}
