package com.galmera.dailynews.ui.ydmain;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.baoliao.KnockBonusBean;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RecommendRows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BizListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface, NormalMsgInterface, BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {
    private Rows productRows,czRows,wzRows;
    private TagEntity tagEntity;   private boolean tagSelect;
    private SpecialGroupBean specialGroupBean;
    private BizListFragmentPresenter bizPresenter;//业务presenter
    private PullToRefreshRecyclerView recyclerView;//列表控件
    private List<HomeMultiItemEntity> homeNews;
    private List<HomeMultiItemEntity> homeLive;
    private List<HomeMultiItemEntity> practiceList;//实践活动集合
    Rows rowsTitle1;
    private Colum mParam;//高低层传递过来的值，栏目名称和栏目id
    private Rows cloumnRows;//推荐栏目
    private String mParam1;//高层传递过来的值，栏目名称为用户关注

    private WeatherBean weatherBean;//显示天气

    private BannerEntity bannerEntity;

    private SmallServiceEntity smallServiceEntity;

    private String mannerId;//现代修养接口需要用到的值

    private RelativeLayout tv_refrash;

    private ListAdapter adapter;


    private List<RecommendRows> recommendRows = new ArrayList<>();

    private Rows ThreeRows,SevenRows,hotAuthor;//三日热点，七日热点，今日大咖
    private Rows loveRows,newBannerRows;//猜你喜欢，栏目新版顶部轮播图
    private Rows newAuthor;//推荐作者
    private CivilizationPracticeBean practiceBean1, practiceBean2, practiceBean3,practiceBean4;

    private String tagId;//标签

    private String tabId;//父级的ID

    private String columId;//当前的id


    private int pageVideo = 1, pageCount = 1, pageTotal = 10;
    private boolean lastPage = false;
    private boolean isBehaviors = false;//上一次请求交互量
    private Set<String> _set = new LinkedHashSet<>();

    private LinearLayout mNoDataLL;
    private View no_data;
    private boolean isHandRefresh = false;//true 下拉刷新  false 上拉加载

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void getMsg() {
        try {
            if (LoginKeyUtil.isLogin()) {
                // The check mark is set when the stored invite list for the current user is
                // non-empty. A null list leaves the previous state unchanged.
                List<String> nonReadRegister = PreferenceHelper.getList("pushInvite" + LoginKeyUtil.getBizUserId());
                if (nonReadRegister != null) {
                    if (nonReadRegister.size() > 0) {
                        rowsTitle1.setCheck(true);
                    } else {
                        rowsTitle1.setCheck(false);
                    }
                }
            } else {
                rowsTitle1.setCheck(false);

            }
            // The item to refresh moves down by one when a banner occupies position 0.
            if (bannerEntity == null) {
                adapter.notifyItemChanged(0);
            } else {
                adapter.notifyItemChanged(1);
            }
        } catch (Exception e) {

        }
    }



    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // This is applied only on the followed tab. Every row with the matching id is
                    // updated.
                    if ("关注".equals(mParam1)) {
                        String id = (String) msg.obj;
                        if (!"".equals(id)) {

                            if (adapter != null) {
                                for (int i = 0; i < homeNews.size(); i++) {
                                    if (((Rows) homeNews.get(i)).getId().equals(id)) {
                                        // arg1 carries the is-agreed-by-me flag and arg2 carries
                                        // the agree count. obj carries the content id.
                                        int isAgreeByMe = msg.arg1;
                                        int agreeCount = msg.arg2;
                                        ((Rows) homeNews.get(i)).setIsAgreeByMe(isAgreeByMe);
                                        ((Rows) homeNews.get(i)).getContentBehavior().setAgreeWithCount(agreeCount);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void loadTagsListSuccess(TagEntity bean) {

        tagEntity = bean;

        // Tags are attached only when mannerId is "99" and the list has more than two items. The
        // list of the first row whose id equals the first tag's column id is replaced.
        if (mannerId.equals("99")) {
            if (bean != null && homeNews.size() > 2) {//修养  添加标签
                if (bean.data.size() > 0) {
                    for (int i = 0; i < homeNews.size(); i++) {
                        String id = ((Rows) homeNews.get(i)).getId();
                        if (bean.data.get(0).getColumnId().equals(id)) {
                            ((Rows) homeNews.get(i)).setList_person_tag(bean.data);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This builds a comma-joined id list with a trailing comma, such as "12,34,". Rows with empty
     * ids and non-Rows items are left out.
     */
    private void findBehaviorsList(List<HomeMultiItemEntity> list, int pageVideo) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof Rows) {
                Rows rows = (Rows) list.get(i);
                if (!StringUtils.isEmpty(rows.getId())) {
                    sb.append(rows.getId()).append(",");
                }

            }
        }

        Logger.d("findBehaviors",sb.toString());

        // When no id qualifies, behaviours are not requested and the data is handled straight
        // away, so the load still completes.
        if (!StringUtils.isEmpty(sb.toString())) {
            bizPresenter.findBehaviors(sb.toString(), pageVideo);
        } else {
            dealData(pageVideo);
        }

    }

    @Override
    public void loadNewsSuccess(int pageVideo, RootNew bean) {
        try {
            recyclerView.onRefreshComplete();
            tv_refrash.setVisibility(View.GONE);
            mNoDataLL.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            cancel();
            // Only status "200" counts as success. Anything else marks the list as the last page
            // and keeps the items already shown.
            if (bean != null && !StringUtils.isEmpty(bean.getStatus()) && "200".equals(bean.getStatus())) {
                // The update count toast appears only for a pull-down refresh. The flag is cleared
                // afterwards, so later page loads show no toast.
                if (isHandRefresh) {
                    int num = bean.getData().getNewCount();
                    try {
                        if (num == 0) {
                            ListenerManager.getInstance().notifyNormalMsg("0", "暂无更新");
                        } else {
                            ListenerManager.getInstance().notifyNormalMsg("0", "您有" + num + "条更新");
                        }
                    } catch (Exception e) {

                    }

                }
                isHandRefresh = false;
                List<HomeMultiItemEntity> list = bean.getData().getRows();
                lastPage = bean.getData().isLastPage();
                pageTotal = bean.getData().getTotal();


                // Page 1 replaces everything. The id set and the list are cleared, and the tag
                // header goes back at the front.
                if (pageVideo == 1) {
                    _set.clear();
                    homeNews.clear();
                    if (tagEntity != null && tagEntity.data.size()>0){
                        // The tag entity is removed before it is added, so there is at most one
                        // copy and it is at index 0.
                        homeNews.remove(tagEntity);
                        homeNews.add(0,tagEntity);
                    }
                    // Only page 1 is cached. The key is tabId, columId and the page number joined
                    // as text, for example "a" + "b" + 1 gives "ab1".
                    CacheManager.getInstance().saveNewByPageFlag(tabId + columId + pageVideo, new Gson().toJson(bean).toString());
                }
                // This set is local to one response, so duplicate ids are dropped only within the
                // same page, not across pages. Rows with an empty id are always kept.
                Set<String> set = new HashSet<>();
                List<HomeMultiItemEntity> list2 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i) instanceof Rows) {
                        Rows rows = (Rows) list.get(i);
                        if (rows.getFileType() == 1601) {
                            if (rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0) {
                                // For file type 1601, the tag whose id equals tagId is marked
                                // selected and all others are cleared. With no tagId, the tags
                                // keep their state.
                                if (!StringUtils.isEmpty(tagId)) {
                                    for (int j = 0; j < rows.getTagConfigList().size(); j++) {
                                        Rows.TagConfigListBean configBean =rows.getTagConfigList().get(j);
                                        if (tagId.equals(configBean.getIdX())) {
                                            rows.getTagConfigList().get(j).setTagSelect(true);
                                        } else {
                                            rows.getTagConfigList().get(j).setTagSelect(false);
                                        }
                                    }
                                }

                            }
                        }

                        if (mParam.isChooseTagStyle()){//是否需要选中标签 判断
                            // The first tag is selected by default only when it is flagged as the
                            // default choice and no tag has been selected yet.
                            if (rows.getTagConfigList() != null && rows.getTagConfigList().size() > 0 && rows.getTagConfigList().get(0).isDefaultChoose() && !tagSelect){
                                rows.getTagConfigList().get(0).setTagSelect(true);
                            }

                        }
                        rows.setSevenDays(mParam.getSevenDays());
                        if (StringUtils.isEmpty(rows.getId())) {
                            list2.add(rows);
                        } else {
                            if (!set.contains(rows.getId() + "")) {
                                set.add(rows.getId() + "");
                                list2.add(rows);
                            }
                        }
                    } else {
                        list2.add(list.get(i));
                    }
                }
                homeNews.addAll(list2);

                if (pageVideo==1&& homeNews.size() <= 0 && "关注".equals(mParam1)) {
                    tv_refrash.setVisibility(View.GONE);
                    mNoDataLL.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }
                this.pageVideo = pageVideo;

                // Once behaviours have been requested, later loads skip the lookup and go straight
                // to dealData.
                if (!isBehaviors) {
                    findBehaviorsList(list2, pageVideo);
                } else {
                    dealData(pageVideo);
                }

                Log.e("RootNew111", bean.toString());
            } else {
                lastPage = true;
                recyclerView.onRefreshComplete();
                if (homeNews.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    dealData(pageVideo);
                }
                //房间
                if (homeLive != null && homeLive.size() > 0) {
                    if (no_data != null) {
                        no_data.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the whole list is emptied. The finally block still notifies the
            // adapter and stops the refresh indicator.
            Log.e("RootNew222", e.getMessage());
            homeNews.clear();
        }finally {
            try {
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadNewsFail(int pageNumber, String CallBackPhone) {
        cancel();
        // Placeholders change only when page 1 fails and nothing is shown. The refresh and no-data
        // views are hidden only for code "1".
        if (pageNumber == 1) {
            if (homeNews.size() == 0) {
                no_data.setVisibility(View.GONE);
                if ("1".equals(CallBackPhone)) {
                    tv_refrash.setVisibility(View.GONE);
                    mNoDataLL.setVisibility(View.GONE);
                }
            }
        }
        recyclerView.onRefreshComplete();
    }



    @Override
    public void loadWeather(WeatherBean bean) {
        weatherBean = bean;
        try {
            // This keeps a single weather item at index 0. On an empty list get(0) throws, and the
            // exception is swallowed, so no weather is added.
            if (homeNews.get(0) instanceof WeatherBean) {
                homeNews.remove(0);
            }
            homeNews.add(0, bean);
            adapter.notifyItemChanged(0);
            if (recyclerView.getRefreshableView().getLayoutManager() instanceof ScrollSpeedLinearLayoutManger) {
                HomeMultiItemEntity homeMultiItemEntity = (HomeMultiItemEntity) adapter.getData().get(0);
                Logger.e("onScrolled", "======4444=====" + isHideWeater);
                if (homeMultiItemEntity instanceof WeatherBean) {
                    // The hide timer starts only when the weather item is really at the top of the
                    // adapter data and the layout manager is the scroll-speed one.
                    isHideWeater = true;
                    timerWeahter.start();
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean isHideWeater;
    private KnockBonusBean knockBonusBean;

    @Override
    public void getKnockBonus(String data) {
        try {
            knockBonusBean = new KnockBonusBean();
            knockBonusBean.setDisplayText(data);

        } catch (Exception e) {
        }
    }

    @Override
    public void loadQuestionBannerSuccess(BannerEntity bean) {
        bannerEntity = bean;
    }

    @Override
    public void loadQuestionBannerFail(String errorInfo) {

    }

    @Override
    public void findRecommendActivity(CivilizationPracticeBean bean, int flag) {//实践中心
        // Every result is appended, so practiceList can hold more entries than the four flag
        // slots.
        practiceList.add(bean);//有可能四个栏目有5个
        // Flags outside 1 to 4 are kept only in practiceList.
        if (flag == 1) {
            practiceBean1 = bean;
        } else if (flag == 2) {
            practiceBean2 = bean;
        } else if (flag == 3) {
            practiceBean3 = bean;
        } else if (flag == 4) {
            practiceBean4 = bean;
        }
    }

    @Override
    public void findRecommendVolunteer(CivilizationPracticeVolunteerBean bean, int practiceActivityOrder) {//实践中心
        practiceList.add(bean);//有可能四个栏目有5个
    }

    @Override
    public void findRecommendColumn(Rows cloumnRows) {//查询推荐栏目
        try {
            this.cloumnRows = cloumnRows;

            if (cloumnRows != null) {
                // The recommended column is inserted at index pageCount * 10, for example 10 when
                // pageCount is 1. An index past the list end throws and is silently ignored.
                homeNews.add(pageCount * 10, cloumnRows);
                adapter.notifyItemChanged(pageCount * 10);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void findHotAuthor(Rows bean) {//查询今日大咖
        // An item type of -5003 means three-day hot and -5007 means seven-day hot. Any other type
        // is stored as today's hot author.
        if (bean.getItemType() == -5003) {
            ThreeRows = bean;
        } else if (bean.getItemType() == -5007) {
            SevenRows = bean;
        } else {
            hotAuthor = bean;
        }

    }

    @Override
    public void findNewAuthor(Rows bean) {//查询推荐作者
        newAuthor = bean;
    }

    @Override
    public void findSpecial(HomeMultiItemEntity homeMultiItemEntity) {
        if (homeMultiItemEntity != null) {
            if (homeMultiItemEntity instanceof SpecialGroupBean) {
                specialGroupBean = (SpecialGroupBean) homeMultiItemEntity;
            } else if (homeMultiItemEntity instanceof Rows) {
                Logger.d("bean",homeMultiItemEntity.getItemType()+"");
                // Checks run in order and the first match wins, so a row with file type 999005 is
                // never treated as an item-type match.
                if (((Rows) homeMultiItemEntity).getFileType() == 999005) {//猜你喜欢
                    loveRows = (Rows) homeMultiItemEntity;
                } else if (((Rows) homeMultiItemEntity).getFileType() == -888) {
                    productRows = (Rows) homeMultiItemEntity;
                } else if (homeMultiItemEntity.getItemType() == -999) {
                    wzRows =(Rows) homeMultiItemEntity;

                } else if (((Rows) homeMultiItemEntity).getFileType() == 3205) {
                    czRows =(Rows) homeMultiItemEntity;
                } else if (homeMultiItemEntity.getItemType() == -2300) {//栏目新版顶部轮播图
                    newBannerRows = (Rows) homeMultiItemEntity;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void findRecommendAll(List<Rows> list) {
        RecommendRows recommendRow = new RecommendRows();
        recommendRow.setRowsList(list);
        // Each call appends a new group, and earlier groups are never replaced here.
        recommendRows.add(recommendRow);
    }

    public void dealCzNewsList(List<CzNewsBean> news) {
        // There are fixed slots for the column layout. Slot 0 is the top carousel, slot 1 the
        // small services entry, and 2 to 9 the other style types. Unknown style types and beans
        // with no contents fill no slot.
        HomeMultiItemEntity[] entities = new HomeMultiItemEntity[10];
        for (int i = 0; i < news.size(); i++) {
            CzNewsBean czNewsBean = news.get(i);
            if (czNewsBean != null && czNewsBean.getContents() != null && czNewsBean.getContents().size() > 0) {
                if ("top".equals(czNewsBean.getStyleType())) {//顶部图片轮播
                    czNewsBean.setItemType(3200);
                    entities[0] = czNewsBean;
                } else if ("ColumnOneRowTwoNews".equals(czNewsBean.getStyleType())) {
                    czNewsBean.setItemType(3201);
                    entities[2] = czNewsBean;
                } else if ("ColumnHorizonBigImageNews".equals(czNewsBean.getStyleType())) {//横划大图
                    czNewsBean.setItemType(3202);
                    entities[3] = czNewsBean;
                } else if ("ColumnHorizonThreeNews".equals(czNewsBean.getStyleType())) {//横划正方形
                    czNewsBean.setItemType(3203);
                    entities[4] = czNewsBean;
                } else if ("ColumnGuessYourLike".equals(czNewsBean.getStyleType())) {//猜你喜欢
                    Rows rows = new Rows();
                    rows.setFileType(999005);
                    rows.setShowList(czNewsBean.getContents());
                    entities[5] = rows;
                } else if ("ColumnTodaysThreeHot".equals(czNewsBean.getStyleType())) {//三日热点
                    Rows rows = new Rows();
                    rows.setFileType(-5003);
                    rows.setShowList(czNewsBean.getContents());
                    czNewsBean.setItemType(-5003);
                    entities[6] = rows;
                } else if ("ColumnSevenDaysHot".equals(czNewsBean.getStyleType())) {//七日热点
                    Rows rows = new Rows();
                    rows.setFileType(-5007);
                    rows.setShowList(czNewsBean.getContents());
                    czNewsBean.setItemType(-5007);
                    entities[7] = rows;
                } else if ("ColumnWonderfulShortVideo".equals(czNewsBean.getStyleType())) {//精彩视频
                    Rows rows = new Rows();
                    rows.setFileType(4001);
                    rows.setShowList(czNewsBean.getContents());
                    czNewsBean.setItemType(4001);
                    entities[8] = rows;
                } else if ("ColumnSpecial".equals(czNewsBean.getStyleType())) {//专题
                    czNewsBean.setItemType(3204);
                    entities[9] = czNewsBean;
                }
            }
        }

        // Only the first item of type 38 is removed. The break stops iteration right after the
        // removal, so the for-each iterator never advances over the changed list.
        for (HomeMultiItemEntity h : homeNews) {
            if (h.getItemType() == 38) {
                homeNews.remove(h);
                break;
            }
        }

        if (smallServiceEntity != null) {
            entities[1] = smallServiceEntity;
        }
        // Slots are inserted in reverse at index 0, so they end up at the head of homeNews in slot
        // order. For example, if slots 0, 3 and 5 are filled, the list starts with 0, 3, 5 and
        // then the old items.
        for (int i = entities.length - 1; i >= 0; i--) {
            if (entities[i] != null) {
                homeNews.add(0, entities[i]);
            }
        }
    }



    @Override
    public void findBehaviors(List<ContentBehavior> behaviors, int pageVideo) {//查询交互量
        try {
            if (behaviors != null && behaviors.size() > 0) {
                int startInt = 0;
                for (int i = 0; i < behaviors.size(); i++) {
                    // Only the tail of the list gets interaction counts: the last page's rows plus
                    // five rows before them, so earlier pages keep the counts they already have.
                    if (homeNews.size() > homeNews.size() - behaviors.size() - 5) {//只填充后5条的交互量
                        // The start index is floored at 0. For example, 30 items and 10 behaviours
                        // give a start of 15; 8 items and 10 behaviours give a start of 0.
                        if (homeNews.size() - behaviors.size() - 5 > 0) {
                            startInt = homeNews.size() - behaviors.size() - 5;
                        }
                        for (int j = startInt; j < homeNews.size(); j++) {

                                // Each behaviour is matched to rows by id, and a behaviour can
                                // land on more than one row with the same id inside the window.
                                // Items that are not Rows are skipped.
                                if (homeNews.get(j) instanceof Rows && behaviors.get(i).getCoreContentId().equals(((Rows) homeNews.get(j)).getId())) {
                                    ((Rows) homeNews.get(j)).setContentBehavior(behaviors.get(i));
                                    Logger.e("findBehaviors_id",startInt+"   "+behaviors.get(i).getCoreContentId());

                                }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("findBehaviors_e",e.getMessage());
        } finally {
            try {
                // dealData runs in finally, so the list still refreshes when the behaviour lookup
                // throws or returns nothing.
                dealData(pageVideo);
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
