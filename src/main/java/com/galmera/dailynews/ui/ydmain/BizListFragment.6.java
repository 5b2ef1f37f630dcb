package com.galmera.dailynews.ui.ydmain;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpRequest;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.entity.RecommendColumn;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.HttpBackInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RecommendRows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.TvDemandBean;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏目列表页面
 */
public class BizListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface,
        NormalMsgInterface, BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {

    uiSuperPlayerView super_player;
    private AppletBean appletBean;
    List<MultiItemEntity> follows;
    private LinearLayout mNoDataLL;
    private String tagId;
    //记录是否筛选过标签
    private boolean tagSelect;
    //三天热榜、七天热榜
    private int ThreeHotNum = 5, SevenHotNum = 7;
    private BizListFragmentPresenter bizPresenter;
    private CommonPresenter commonPresenter;
    private String columId;
    private String mParam1;
    private String tabId, columName, showWeather, mannerId;
    private Colum mParam;
    private PullToRefreshRecyclerView recyclerView;
    private ListAdapter adapter;
    private List<HomeMultiItemEntity> homeNews;
    private List<RecommendRows> recommendRows = new ArrayList<>();

    //配置的推荐内容插入页数
    private int recommendPage = 0;
    //推荐内容递增计数
    private int recommendNum = 1;
    private boolean isPopWindow;

    //通过接口获取屏蔽词列表
    private String jsonDataStr = null;
    private View no_data;
    private int insertNum = 0;
    private int insertSize = 0;
    private String insertName = "";
    private LinearLayout ll_no;
    private String liveTypeId = "";
    private List<TvDemandBean> demandBeanList;
    private boolean isBehaviors = false;
    /**
     * Shows the dislike-reason popup for the item at position; does nothing unless jsonDataStr
     * holds a cached response whose "data" array parses.
     */
    private void initPopup(View view, String id, String tabId, int position){
        if (TextUtils.isEmpty(jsonDataStr)) return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonDataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) return;
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        ArrayList<DislikeRow> dislikeRows;
        if (jsonArray != null) {
            Gson gson = new Gson();
            dislikeRows = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {  }.getType());
        } else {
            return;
        }
        int size = dislikeRows.size();
        // Each reason row is given 55 units of height, so 4 reasons give 220, plus 9 below for 229
        // in all. An empty list still shows a popup of height 9.
        int popHeight = size * 55;
        // Only a product large enough to pass the int range turns negative, which would mean an
        // unusable height, so the popup is skipped.
        if (popHeight < 0) {
            return;
        }
        popHeight = popHeight + 9;
        FitPopupUtil fitPopupUtil = new FitPopupUtil(getActivity(), jsonDataStr);
        fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
            @Override
            public void onClick(int position1) {
                // The position is the one captured when the menu opened. If the list changed since
                // then, a different item may be removed.
                adapter.remove(position);
                //上报屏蔽原因
                commonPresenter.sendUnlike(id, tabId, position1 + "");
                //上报无兴趣
                saveUserLogs(mParam1 + id + position1, "dislike");
            }
        });
        fitPopupUtil.showPopup(view, popHeight);
    }

    /**
     * The first open waits for the dislike list request. Later opens reuse jsonDataStr and do not
     * fetch again.
     */
    private void showPopupMenu(View view, String id, String tabId, int position) {
        if (!TextUtils.isEmpty(jsonDataStr)) {
            initPopup(view, id, tabId, position);
        } else {
            commonPresenter.loadDislikeList(new HttpBackInterface() {
                @Override
                public void getResponsStringData(String response) {
                    // The callback's own response is not used. The list is read from the cache
                    // under the "dislike" page flag, so it depends on the presenter having written
                    // it there first.
                    String jsonData = CacheManager.getInstance().readNewByPageFlag("dislike");
                    jsonDataStr = jsonData;
                    initPopup(view, id, tabId, position);
                }
            });
        }
    }

    //加载数据
    private void loadData(final int page) {
        // Page 1 means a fresh load. Only then are header content, recommendation config and the
        // first-page extras requested; later pages just append.
        if (page == 1) {
            saveUserLogs(mParam1, "下拉刷新");
            // The tips popup shows at most once per flag set, because the flag is cleared before
            // showing it.
            if (isPopWindow) {
                isPopWindow = false;
                tipsPopShow();
            }
            // 我的圈子的栏目
            if (!StringUtils.isEmpty(mannerId) && mannerId.equals("5101")) {
                getMyCircle();
            } else {
                if (!StringUtils.isEmpty(mannerId) && "16".equals(mannerId)) {
                    bizPresenter.findVolunteerUser();
                }

                //活动
                volunteerConfig();
            }

            // Posting to the view queue runs the applet header insert after the current layout
            // pass, not during this call.
            if (mParam.getSort() == 1 && TextUtils.equals(HttpRequest.getCenterId(), "3")) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        appletBean = new AppletBean();
                        addAppletHead();
                    }
                });
            }

            bizPresenter.loadColumCircle(columId);
            // Recommendation rows from an earlier refresh are dropped here so that recommendConfig
            // starts from an empty list.
            recommendRows.clear();
            //给栏目加精选、推荐配置
            recommendConfig(page);
        }

        //确认配置文件行为统计是否开启
        whetherFindBehaviors();

        //配置文件后台给栏目添加推荐栏目
        recommendColumnConfig(page);

        // The branch order matters: mannerId checks come before the hot-rank checks. A column that
        // matches an earlier branch never reaches the plain news load at the end.
        if (TextUtils.equals("关注", mParam1)) {
            try {
                // When the follow list is empty, the follow prompt is shown and both no-data views
                // are hidden. Any exception here, such as a null list or a detached activity, is
                // swallowed.
                if (homeNews.size() <= 0 && follows.size() <= 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_no.setVisibility(View.VISIBLE);
                            mNoDataLL.setVisibility(View.GONE);
                            no_data.setVisibility(View.GONE);
                        }
                    });

                }
            } catch (Exception e) {

            }
        } else if ("6".equals(mannerId)) {
            // With no question name set, or with "最新主题", the question list loads; any other name
            // loads the answer list.
            if (StringUtils.isEmpty(mParam.getQuestionName())) {
                loadQuestion(page);
            } else {
                if ("最新主题".equals(mParam.getQuestionName())) {
                    loadQuestion(page);
                } else {
                    loadAnswerList(page);
                }
            }
        } else if (!StringUtils.isEmpty(mannerId) && mannerId.equals("5101")) {//我的圈子栏目新闻
            getCircleNews(page);
        } else if (!StringUtils.isEmpty(mannerId) && mannerId.equals("37")) {//问海专栏
            getWenHaiNews(page);
        } else if ((!StringUtils.isEmpty(mannerId) && mannerId.equals("5201") || "\u853a\u5dde\u65b0\u8bed".equals(columName))
                && "4".equals(HttpRequest.getCenterId())) {//新语栏目
            getNeologism(page, columName);
        } else if (!StringUtils.isEmpty(mParam.getDays())) {
            bizPresenter.getHotRankList(page, columId);
        } else if (!StringUtils.isEmpty(mParam.getSevenDays()) && "7".equals(mParam.getSevenDays())) {
            bizPresenter.findSevenHotData(page, columId);
        } else if (!StringUtils.isEmpty(mParam.getSevenDays()) && "3".equals(mParam.getSevenDays())) {
            bizPresenter.findThreeHotData(page, columId);
            // The three-day hot list is a single page, so pulling is turned off for it.
            if (recyclerView != null) recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else if ("全部".equals(mParam.getName()) && !StringUtils.isEmpty(mParam.getParentId())) {
           bizPresenter.loadNews(page, columId, tagId, mParam.getParentId());
        } else {
            if (page == 1) {
                //爆料
                if ("爆料".equals(mParam1)) {
                    bizPresenter.getKnockBonus();
                } else {
                    if (!StringUtils.isEmpty(mannerId) && "23503".equals(mannerId)) {
                        // These mannerId "23503" requests replace the normal news load; the return
                        // skips loadNews.
                        getLiveData(liveTypeId);
                        findMoveList();
                        findLiveRecommendData();
                        findLiveLookBack();
                        return;
                    } else if (!StringUtils.isEmpty(mannerId) && "79".equals(mannerId)) {
                        demandBeanList = new ArrayList<>();
                        if (super_player == null) {
                            super_player = new uiSuperPlayerView(getActivity());
                        }
                        // Mode "79" clears the list and fills it from the live URL. Each live
                        // click then rewrites item 0 in place, which assumes item 0 is a Rows.
                        homeNews.clear();
                        adapter.setUiSuperPlayerView(super_player);
                        loadNewLiveURL();
                        adapter.setOnLiveClick(new ListAdapter.OnLiveInterface() {
                            @Override
                            public void clickLive(LiveBean liveBean) {
                                // The pull address is preferred, and the plain URL is the fallback
                                // when it is empty.
                                if (homeNews.size() > 0) {
                                    String playUrl = "";
                                    if (!StringUtils.isEmpty(liveBean.getPullAddress())) {
                                        playUrl = liveBean.getPullAddress();
                                    } else {
                                        playUrl = liveBean.getUrl();
                                    }
                                    ((Rows) homeNews.get(0)).setId(liveBean.getId());
                                    ((Rows) homeNews.get(0)).setPublishTime(liveBean.getVideoDays());
                                    ((Rows) homeNews.get(0)).setTitle(liveBean.getName());
                                    ((Rows) homeNews.get(0)).setContent(liveBean.getContent());
                                    ((Rows) homeNews.get(0)).setCreateUserPhoto(liveBean.getLogoImg());
                                    ((Rows) homeNews.get(0)).setTitleFilePath(playUrl);
                                }
                                findTypeByLive(liveBean.getId());
                            }
                        });
                        // Returning here keeps loadNews from running for mode "79".
                        return;
                    } else if ("5".equals(mannerId) || "11".equals(mannerId) ||
                            "23501".equals(mannerId) || "23502".equals(mannerId) || "23503".equals(mannerId) || "79".equals(mannerId)
                            || "问政".equals(mParam.getName()) || "23".equals(HttpRequest.getAreaId())) {
                        if ("问政".equals(mParam.getTabName()) || "33_23".equals(mParam.getId())) {
                            bizPresenter.findWZLiveBackList(columId);
                        }
                    } else {
                        // Both counts are random numbers from 10 to 39 inclusive, because
                        // nextInt(30) gives 0 to 29 and 10 is added.
                        ThreeHotNum = new Random().nextInt(30) + 10;
                        bizPresenter.findRecentHot(columId, "3");

                        SevenHotNum = new Random().nextInt(30) + 10;
                        bizPresenter.findSevenHot(columId, "1");
                    }
                }
            }
            // This repeats the "23503" and "79" exclusion for the paths that fall through to here.
            if (!"79".equals(mannerId) && !"23503".equals(mannerId))
                loadNews(page);
        }
    }

    /**
     * The stored config is read as comma-separated entries of the form
     * {"name":"type-count-page;..."}. Braces and quotes are removed, then the text is split on ":"
     * and ";" and "-".
     */
    private void recommendConfig(int page) {
        try {
            if (getActivity() != null && !StringUtils.isEmpty(SPUtils.get(getActivity(), "recommendConfig", "").toString())) {
                String recommendConfig = SPUtils.get(getActivity(), "recommendConfig", "").toString();
                String[] split = recommendConfig.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String str = split[i];
                        //不包含 area添加
                        if (!str.contains("areaName")) {
                            String name = str.replace("{", "")
                                    .replace("}", "")
                                    .replaceAll("\"", "");
                            String[] split1 = name.split(":");
                            if (split1.length > 1) {
                                String value = split1[0];
                                String chars = split1[1];
                                String[] column = chars.split(";");
                                Logger.d("recommendConfig:", value + "  " + chars);
                                // Only entries whose name equals this column's name trigger
                                // requests.
                                if (value.equals(mParam1) && column.length > 0) {
                                    for (int j = 0; j < column.length; j++) {
                                        String s1 = column[j];
                                        String[] contestC = s1.split("-");
                                        // Each item needs at least three parts. For "a-0-3" the
                                        // type is a, the count is 0 and the page is 3. Shorter
                                        // items are ignored.
                                        if (contestC.length > 2) {//a-0-3
                                            String newType = contestC[0];
                                            String newTypeCount = contestC[1];
                                            String pageNum = contestC[2];
                                            // Each matching item overwrites recommendPage, so the
                                            // last item wins. A non-number page throws, and the
                                            // catch below then skips every later step, including
                                            // the viewpoint and vote requests.
                                            recommendPage = Integer.parseInt(pageNum);
                                            recommendNum = 1;
                                            Logger.d("recommendConfig:", newType + "  " + newTypeCount + "  " + pageNum);

                                            // Types outside a, b, c, e, f and g are ignored. Types
                                            // a and b do not use the count.
                                            switch (newType) {
                                                case "a":
                                                    bizPresenter.findHotAuthor(columId);
                                                    break;
                                                case "b":
                                                    bizPresenter.findNewAuthor(columId);
                                                    break;
                                                case "c":
                                                    bizPresenter.findRecentNew(columId, newTypeCount);
                                                    break;
                                                case "e":
                                                    bizPresenter.findRecommendSmall(columId, newTypeCount);
                                                    break;
                                                case "f":
                                                    bizPresenter.findRecommendAds(columId, newTypeCount);
                                                    break;
                                                case "g":
                                                    bizPresenter.findRecommendVideo(columId, newTypeCount);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 第一页
            if (page == 1) {
                // The counter is also reset at the end of any first-page load, even when no config
                // entry matched.
                recommendNum = 1;
            }

            //新文章推荐投票
            bizPresenter.findViewpointList(columId);
            bizPresenter.findColumnVote(columId);
            // mParam is dereferenced here before the null check on the next statement. A null
            // mParam therefore throws into the catch before that check is reached.
            if("推荐".equals(mParam.getName())){
                bizPresenter.findCloudHot("1");
                bizPresenter.findProductList();
            }

            boolean cloudHot = mParam != null && !StringUtils.isEmpty(mParam.getSpeciaType()) && mParam.getSpeciaType().contains("recommend");
            if (cloudHot) {
                //云热词
                bizPresenter.findCloudHot("2");
                // Recommend columns in area "23" also get a column list and a banner, and only on
                // page 1.
                if(page == 1 && "23".equals(HttpRequest.getAreaId())){
                    bizPresenter.findListByColumnId(columId);
                    bizPresenter.findColumnBanner(columId);
                }
            }
        } catch (Exception e) {
            Logger.d("recommendConfig_e:", e.getMessage());
        }
    }

    /**
     * Every call resets the insert counters first, so a column with no matching entry ends with
     * zero inserts.
     */
    private void volunteerConfig() {
        insertNum = 0;
        insertSize = 0;
        // The config format is "name:number;name:number". Entries whose number is not an integer
        // are skipped.
        if (getActivity() != null && !StringUtils.isEmpty(SPUtils.get(getActivity(), "volunteerConfig", "").toString())) {
            String volunteerConfig = SPUtils.get(getActivity(), "volunteerConfig", "").toString();
            String[] split = volunteerConfig.split(";");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String str = split[i];
                    String[] split1 = str.split(":");
                    if (split1.length > 1) {
                        String type = split1[0];
                        String num = split1[1];
                        if (StringUtils.isInteger(num)) {
                            int number = Integer.parseInt(num);
                            //在特定栏目添加活动和志愿者
                            if (type.equals(mParam1)) {
                                insertName = type;
                                insertNum = number;
                                // insertNum and insertSize start equal. The shown code only sets
                                // them here.
                                insertSize = number;

                                // Activities are requested for kinds 1 to 4 and volunteers for
                                // kinds 1 to 3, once per matching entry.
                                bizPresenter.findRecommendActivity(1);
                                bizPresenter.findRecommendActivity(2);
                                bizPresenter.findRecommendActivity(3);
                                bizPresenter.findRecommendActivity(4);

                                bizPresenter.findRecommendVolunteer(1);
                                bizPresenter.findRecommendVolunteer(2);
                                bizPresenter.findRecommendVolunteer(3);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This field is the next page of recommended columns to request. It only grows, so it is not
     * reset on refresh.
     */
    private int columnPage = 1;
    private void recommendColumnConfig(int page) {
        try {
            if (getActivity() != null && !StringUtils.isEmpty(SPUtils.get(getActivity(), "recommendColumnConfig", "").toString())) {
                String recommendColumnConfig = SPUtils.get(getActivity(), "recommendColumnConfig", "").toString();
                // Entries have the form "name:{json}". The name prefix is stripped with
                // replaceAll, which treats it as a regex, so special characters in the name change
                // what gets removed.
                String[] split = recommendColumnConfig.split(";");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String cutStr = split[i];
                        String[] split1 = cutStr.split(":");
                        if (split1.length > 1) {
                            String columnName = split1[0];

                            String columnContent = split[i].replaceAll(columnName+":","");
                            Logger.e("recommendColumnConfig", columnContent);

                            if (!StringUtils.isEmpty(columnContent)){
                                Gson gson = new Gson();
                                RecommendColumn recommendColumn = gson.fromJson(columnContent, new TypeToken<RecommendColumn>() {  }.getType());

                                if (StringUtils.isInteger(recommendColumn.getNum())) {
                                    int num = Integer.parseInt(recommendColumn.getNum());
                                    // The local columnPage is the interval, unlike the field. With
                                    // page 3 and interval 3, 3 % 3 == 0 and a request is sent. An
                                    // interval of 0 throws ArithmeticException, which the catch
                                    // below logs.
                                    int columnPage = Integer.parseInt(recommendColumn.getPage());


                                    if (columnName.equals(mParam1) && page%columnPage == 0) {
                                        Logger.e("recommendColumnConfig", mParam1 + "  " + num + "   " + columnPage + "   " + columId);
                                        // The field, not the interval, is sent as the page, and it
                                        // advances by one on every request.
                                        bizPresenter.findRecommendColumn(num, this.columnPage, columId);
                                        this.columnPage++;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("recommendColumnConfig", e.getMessage());
        }
    }

    /**
     * Every entry with at least two parts overwrites the flag, so the last such entry decides. The
     * flag is true only when that entry names this column with value "0".
     */
    private void whetherFindBehaviors() {
        if (getActivity() != null && !StringUtils.isEmpty(SPUtils.get(getActivity(), "whetherFindBehaviors", "").toString())) {
            String configStr = SPUtils.get(getActivity(), "whetherFindBehaviors", "").toString();
            String[] configarry = configStr.split(";");
            if (configarry.length > 0) {
                for (int i = 0; i < configarry.length; i++) {
                    String configStrs = configarry[i];
                    String[] configarrys = configStrs.split(":");
                    if (configarrys.length > 1) {
                        String type = configarrys[0];
                        String num = configarrys[1];
                        Logger.e("whetherFindBehaviors", num);
                        if (!StringUtils.isEmpty(num) && type.equals(mParam1) && num.equals("0")) {
                            isBehaviors = true;
                        } else {
                            isBehaviors = false;
                        }
                    }
                }
            }
        }
    }

    //加载问政
    private void loadQuestion(int page) {
        if (page == 1) {
            bizPresenter.loadProgramSmallService(columId, tabId);
            //加载标签列表
            bizPresenter.loadTagsList(columId);
            // The edit-limit request is made only when "notRequest" is "0", which is also its
            // default.
            if ("0".equals(SPUtils.get(App.getInstance().getActivity(), "notRequest", "0"))) {
                //是否显示编辑按钮
                bizPresenter.loadShowLimit(columId);
            }
        }
        bizPresenter.loadQuestion(page);
    }

    //问题答案列表
    private void loadAnswerList(int page) {
        if (page == 1) {
            bizPresenter.loadProgramSmallService(columId, tabId);
            //加载标签列表
            bizPresenter.loadTagsList(columId);
            if ("0".equals(SPUtils.get(App.getInstance().getActivity(), "notRequest", "0"))) {
                //是否显示编辑按钮
                bizPresenter.loadShowLimit(columId);
            }
        }
        bizPresenter.loadAnswerList(page);
    }

    //获取新闻
    private void loadNews(int page) {
        if (page == 1) {
            bizPresenter.loadProgramSmallService(columId, tabId);
            if ("0".equals(SPUtils.get(App.getInstance().getActivity(), "notRequest", "0"))) {
                //获取公告信息
                bizPresenter.loadGongGao(adapter, homeNews, columId, tabId);
                //是否显示编辑按钮
                bizPresenter.loadShowLimit(columId);
            }
            //加载天气
            if (showWeather != null && showWeather.equals("1")) {
                bizPresenter.getWeather();
            }

            //教育资源
            if ("904".equals(mannerId) && "23".equals(HttpRequest.getAreaId())){
                bizPresenter.findEducationCode(this.getActivity(),mParam.getName());
            }

            // The special-group and love-recommend requests each skip a fixed set of mannerId
            // values. Any mannerId not listed, including an empty one, gets both.
            if (!"5".equals(mannerId)
                 && !"11".equals(mannerId)
                 && !"16".equals(mannerId)
                 && !"901".equals(mannerId)
                 && !"902".equals(mannerId)
                 && !"903".equals(mannerId)
                 && !"904".equals(mannerId)
                 && !"99".equals(mannerId)
                 && !"929".equals(mannerId)) {
                bizPresenter.findSpecialGroupByColumn(columId);
            }

            if (!"5".equals(mannerId)
                && !"31".equals(mannerId)
                && !"32".equals(mannerId)
                && !"33".equals(mannerId)
                && !"34".equals(mannerId)
                && !"929".equals(mannerId)
                && !"99".equals(mannerId)) {
                bizPresenter.findLoveRecommend(columId);
            }

            //问政电视频道
            if (TextUtils.equals(mParam1,"问政")){
                advisoryTelevisionList();
            }
        }

        //找身边
        if (!StringUtils.isEmpty(mannerId) && mannerId.equals("99")) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_data.setVisibility(View.GONE);
                    mNoDataLL.setVisibility(View.GONE);
                    recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            });
            getZSPoistion();
        } else if (!StringUtils.isEmpty(mannerId) && (mannerId.equals("929") || "名家专栏".equals(mannerId))) {//名家专栏
            getMJZLData(columId);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            });
        } else {
            //获取新闻
            if (StringUtils.isEmpty(tagId)) {
                tagSelect = false;
            } else {
                tagSelect = true;
            }
            bizPresenter.loadNews(page, columId, tagId);
        }
    }

    //添加首部小程序
    private void addAppletHead() {
        // Applies only to columns with sort 1. An applet already at index 0 is replaced so that
        // only one header exists.
        if(mParam.getSort() == 1 && appletBean != null) {
            if (homeNews.size()>0 && homeNews.get(0) instanceof AppletBean){
                homeNews.remove(0);
            }
            // The current appletBean is removed from anywhere else in the list before it is put at
            // the head.
            homeNews.remove(appletBean);
            homeNews.add(0,appletBean);
            adapter.notifyItemChanged(0);
        }
    }
}
