/*
 * Shows one channel's columns as a tab strip over a ViewPager, with one child fragment per column.
 * onCreate builds the shared colums list from a cache keyed by columTab. onViewCreated then starts
 * a network request whose result replaces both the cache and the tabs; both paths put a "关注"
 * pseudo column with id "9999" in front when there are at least two columns and it isn't hidden.
 * initColoumFragment turns colums into pages and tab titles, and updateTabLayout styles each tab's
 * custom view by theme and by selection. Page changes, EventBus events, a push broadcast and
 * callbacks from the subscribe dialog all read or rebuild that same list, and they track the
 * selected index in currPosition.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BizPagerAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.dialog.DialogSubscribe;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.live.VideoProgramFragment;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewPicLiveFragment;
import com.galmera.dailynews.video.fragment.NewLiveFragment;
import com.galmera.dailynews.video.fragment.NewTrafficBroadcastFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一个ViewPager
 */
public class BasicPagerFragment extends Fragment
        implements DialogSubscribe.SubscribeOnclickListener, MessageInterface {
    private static final String TAG = "BasicPagerFragment";
    OnChangedToLiving onChangedToLiving;
    View line1;
    /**
     * Child pages, kept in the same order as colums and as the tabs, and rebuilt as a whole by
     * initColoumFragment. Video, live, shopping and other page types are added to this list too,
     * so each of them has to be a BizListFragment subtype for the code to compile.
     */
    private ArrayList<BizListFragment> fragments;
    /**
     * Columns behind the tabs, in display order. The list may start with the "关注" pseudo column
     * (id "9999"), so an index in this list is also a pager page index and a tab index.
     */
    private ArrayList<Colum> colums;
    /**
     * Subscribed-column list from the last loadColumnLike response with status 200. It stays null
     * until such a response has arrived.
     */
    private ArrayList<Colum> columnLike;
    /**
     * Tab titles collected during initColoumFragment, then cleared and refilled on every rebuild.
     */
    ArrayList<String> listTitle = new ArrayList<>();
    /**
     * First factory argument. Equality with "聚聚" keeps the follow column out, and equality with
     * "首页" lets tag-to-column and replacement-column events through.
     */
    private String mParam1;
    /**
     * Text of the tab that onTabSelected handled last. A later selection with the same text is
     * ignored.
     */
    private String tabName;
    /**
     * Second factory argument. It is part of the cache key "##columTab" + columTab, the argument
     * of the column request, and a key in the stored columnIdx JSON; the value "1" also shows the
     * sort button.
     */
    private String columTab;
    private HttpProxy httpProxy;
    private OnFragmentInteractionListener mListener;
    private RefreshingListener refreshingListener;
    private BizPagerAdapter adapter;
    /**
     * Index of the selected page, starting at 1. onPageSelected keeps it current, and
     * updateTabLayout forces it to 0 while the follow column is hidden.
     */
    private int currPosition = 1;
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private LinearLayout head;
    private RelativeLayout rl_right;
    private RelativeLayout tv_refrash;
    private int isEventbuss = 0;
    /**
     * Views of the tab that updateTabLayout or the tab listener visited last. onResume takes a
     * non-null value to mean that tab custom views have been created.
     */
    ViewHolder holder;
    /**
     * True when the stored HiddenGuanZhuColunmn string contains columTab. It suppresses the "关注"
     * column and makes tab 0 the default selection.
     */
    private Boolean isHiddenFollow;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ImageView img_sort;
    /**
     * A new instance is created on every sort-button click; loadColumnLike's callback writes into
     * whichever instance is current when the reply arrives.
     */
    DialogSubscribe dialogSubscribe;

    //推送消息接收广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on the follow-push action only recomputes the red dot on tab 0 from
            // the stored push ids. The intent and its extras are not read.
            BasicPagerFragment.this.getMsg();
        }
    };
    /**
     * Counter that lets only every other TAG_PROGRAM_TO_COLUMN event through; the sequence is
     * traced in onActivityRefreshing.
     */
    private int eventNum = 0;

    public BasicPagerFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 come back in onCreate as mParam1 and columTab.
     */
    public static BasicPagerFragment newInstance(String param1, String param2) {
        BasicPagerFragment fragment = new BasicPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            columTab = getArguments().getString(ARG_PARAM2);
        }
        httpProxy = new HttpProxy();
        colums = new ArrayList<>();
        isHiddenFollow = false;

        // Registered here and unregistered in onDestroy, so EventBus events keep reaching this
        // fragment while its view is destroyed and recreated.
        EventBus.getDefault().register(this);

        // Hidden-follow is a substring test: a stored value of "12" matches a columTab of "1" as
        // well as "2".
        String res = SPUtils.get(getContext(), "HiddenGuanZhuColunmn", "") + "";
        if (!StringUtils.isEmpty(res)) {
            if (res.contains(columTab)) {
                isHiddenFollow = true;
            }
        }
        // Cached columns let the tabs appear before the network reply. loadColumn writes this same
        // key and RefreshColum reads it.
        String jsonData = CacheManager.getInstance().readNewByPageFlag("##columTab" + columTab);
        Log.i(TAG, "mParam1 = " + mParam1 + " ,columTab==========   " + columTab+"  columTab====="+jsonData);
        if (!TextUtils.isEmpty(jsonData)) {

            try {
                ArrayList<Colum> colums = new Gson().fromJson(jsonData, new TypeToken<ArrayList<Colum>>() {
                }.getType());
                // Two or more cached columns get the "关注" column in front, so cached [A, B]
                // becomes [关注, A, B], while a single cached [A] stays [A]. The pseudo column is
                // left out when follow is hidden or mParam1 is "聚聚".
                if (colums != null && colums.size() >= 2) {
                    if (!isHiddenFollow) {
                        if(!"聚聚".equals(mParam1)) {
                            Colum colum = new Colum();
                            colum.setId("9999");
                            colum.setName("关注");
                            this.colums.add(colum);
                        }
                    }

                    this.colums.addAll(colums);
                } else {
                    this.colums.addAll(colums);
                }

                // Sets the static model flag as soon as any column has a CSS template name. This
                // class only ever sets it to true and never resets it.
                for (int i = 0; i < this.colums.size(); i++) {
                    if (!StringUtils.isEmpty(this.colums.get(i).getCssTemplateName())) {
                        model = true;
                    }
                }
            } catch (Exception e) {
                // fromJson runs first in the try block, so malformed cache JSON leaves colums
                // empty and the tabs wait for loadColumn.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by all instances of this fragment, and true once any loaded column has carried a CSS
     * template name.
     */
    public static boolean model = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_tab_pager, container, false);
    }

    /**
     * Order matters here. The views are looked up before initColoumFragment uses them, then the
     * cached tabs are built with a new adapter (isCreat true), and only after that is loadColumn
     * started, whose success swaps the pages into that same adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);
        head = view.findViewById(R.id.head);
        line1 = view.findViewById(R.id.line1);
        img_sort = view.findViewById(R.id.img_sort);
        tv_refrash = view.findViewById(R.id.tv_refrash);
        rl_right = view.findViewById(R.id.rl_right);
        // The refresh placeholder stays visible until initColoumFragment has at least one column
        // to show.
        tv_refrash.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        initColoumFragment(colums, true);
        loadColumn();

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currPosition in step with the pager, so that updateCurrPositionToPosition0
                // and the tab styling act on the visible page.
                currPosition = position;
                Logger.d("basicpager", position + " ******** ");
                // Opening page 0 while it is the "关注" tab hides its red dot and posts
                // FRAGMENT_FOLLOW with the tab text. The two branches differ only in the
                // login-dependent clearing below.
                if (position == 0) {
                    if (LoginKeyUtil.isLogin()) {
                        if (tab_layout.getTabAt(0).getCustomView() != null) {
                            TextView rs = tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text);
                            if ("关注".equals(rs.getText().toString())) {
                                tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow).setVisibility(View.GONE);
                                EventBussBean eventBussBean = new EventBussBean(EventBussBean.FRAGMENT_FOLLOW);
                                eventBussBean.setMessage(rs.getText().toString());
                                EventBus.getDefault().post(eventBussBean);
                            }
                            // Empties the stored pushfollow id list for the logged-in user
                            // whenever tab 0 has a custom view, even when tab 0 is not the follow
                            // tab. getMsg then keeps the dot hidden until new ids are stored.
                            PreferenceHelper.setList("pushfollow" + LoginKeyUtil.getBizUserId(), new ArrayList<>());
                        }
                    } else {
                        if (tab_layout.getTabAt(0).getCustomView() != null) {
                            TextView rs = tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text);
                            if ("关注".equals(rs.getText().toString())) {
                                tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow).setVisibility(View.GONE);
                                EventBussBean eventBussBean = new EventBussBean(EventBussBean.FRAGMENT_FOLLOW);
                                eventBussBean.setMessage(rs.getText().toString());
                                EventBus.getDefault().post(eventBussBean);
                            }
                        }
                    }
                }
                // Manner ids "9", "10" and "23505", which initColoumFragment turns into video and
                // traffic pages, get FRAGMENT_VIDEO_Refreshing carrying the manner id. Any other
                // non-empty manner id gets FRAGMENT_MSG_Refreshing carrying the column name, and a
                // column without a manner id posts neither.
                if (colums.size() > position && !StringUtils.isEmpty(colums.get(position).getMannerId())) {
                    if ("9".equals(colums.get(position).getMannerId())
                            || "10".equals(colums.get(position).getMannerId())
                            || "23505".equals(colums.get(position).getMannerId())
                    ) {
                        EventBussBean eventBussBean = new EventBussBean(EventBussBean.FRAGMENT_VIDEO_Refreshing);
                        eventBussBean.setMessage(colums.get(position).getMannerId());
                        EventBus.getDefault().post(eventBussBean);
                    } else {
                        EventBussBean eventBussBean = new EventBussBean(EventBussBean.FRAGMENT_MSG_Refreshing);
                        eventBussBean.setMessage(colums.get(position).getName());
                        EventBus.getDefault().post(eventBussBean);
                    }
                }
                // Posts the selected Colum object itself under MESSAGE_VIEW_WINDOW.
                if (colums.size() > 0) {
                    EventBussBean eventBussBean = new EventBussBean(EventBussBean.MESSAGE_VIEW_WINDOW);
                    eventBussBean.setMessage(colums.get(position));
                    EventBus.getDefault().post(eventBussBean);
                }

                // Click logging runs on a new thread so that the page change does not wait for it.
                // The map and the column id are captured as finals before the thread starts; they
                // are read from colums, which may change afterwards.
                if (position < colums.size()) {
                    final HashMap<String, String> map = new HashMap<>();
                    map.put("positionId", colums.get(position).getId());
                    map.put("behaviorType", "click");
                    final String columnId = colums.get(position).getId();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SaveLogsPresenter.getInstance().saveUserLogs(map);
                            //记录用户的栏目浏览
                            saveUserLog(columnId);


                        }
                    }).start();


                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Only senders that hold App.BROADCAST_PERMISSION_DISC can deliver this action. The
        // receiver is unregistered in onDetach.
        IntentFilter intentFilter = new IntentFilter("com.ellalin.push.follow");
        if (intentFilter != null)
            getActivity().registerReceiver(receiver, intentFilter, App.BROADCAST_PERMISSION_DISC, null);


        //点击订阅栏目
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog exists. The dialog first gets the
                // columnLike left by an earlier response, and this request's callback pushes the
                // new list into dialogSubscribe when it arrives.
                loadColumnLike();
                dialogSubscribe = new DialogSubscribe(getActivity());
                dialogSubscribe.setNSubscribeOnclickListener(BasicPagerFragment.this);
                // The dialog gets the same colums list object that backs the tabs.
                dialogSubscribe.setSubscribeListed(colums);
                if (columnLike != null){
                    dialogSubscribe.setColumnLike(columnLike);
                }
                if (!dialogSubscribe.isShowing()) {
                    dialogSubscribe.showDialog(currPosition);
                }

            }
        });

    }


    /**
     * 如果当前tab是直播则开始播放，否则滚动到顶部
     */
    public void updateCurrPositionToPosition0(int position) {
        // Works on the page at currPosition: a VideoProgramFragment resumes the shared player
        // named here and starts playing, and any other page scrolls back to its top. Nothing
        // happens while fragments has fewer than currPosition + 1 entries.
        if (fragments != null && fragments.size() > currPosition) {
            if (fragments.get(currPosition) instanceof VideoProgramFragment) {
                CustomManager.onResume("uiStandardGSYVideoPlayerdianshi", false);
                ((VideoProgramFragment) fragments.get(currPosition)).beginPlay();
            } else {
                fragments.get(currPosition).callUpdateToScroll0();
            }
        }
    }

    /**
     * Passes a data refresh to every child page in tab order. Before onViewCreated creates the
     * list, it does nothing.
     */
    public void notifyDataSetChanged() {
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {

                fragments.get(i).notifyDataSetChanged();
            }
        }
    }

    /**
     * 记录用户id栏目浏览
     */
    public void saveUserLog(String columId) {
        // Sends the viewed column id together with the logged-in user's business id. The reply is
        // only logged and parsed, and failures are dropped. onPageSelected calls this from its
        // background thread.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Logger.d("saveUserLog", jsonData);
                    JSONObject jsonObject = new JSONObject(jsonData);

                } catch (JSONException e) {
                }

            }

            @Override
            public void failure(String jsonData) {

            }
        };
        HashMap<String, String> param = new HashMap<>();
        param.put("columnId", columId);
        param.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.saveColumsLog(param, responsStringData);
    }


    /**
     * 加载订阅栏目
     */
    private void loadColumnLike() {


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    // Only a status of 200 with a non-empty data string replaces columnLike; any
                    // other reply keeps the previous list. A missing data or status key makes
                    // getString or getInt throw JSONException, which is printed and ignored.
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (jsonObject != null) {
                        String data = jsonObject.getString("data");
                        int status = Integer.valueOf(jsonObject.getInt("status"));
                        if (status == 200 && !StringUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            columnLike = gson.fromJson(data, new TypeToken<ArrayList<Colum>>() {
                            }.getType());
                            if (columnLike != null){
                                dialogSubscribe.setColumnLike(columnLike);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String jsonData) {

            }
        };


        httpProxy.loadColumnLike(responsStringData);

    }


    /**
     * Fetches the columns for columTab. A good reply replaces colums, the cached JSON and the
     * pages in the existing adapter.
     */
    private void loadColumn() {
        Log.i("loadColumn", "Fragment" + "   loadColumn");

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Log.e("jsonData-----", jsonData);
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (jsonObject != null) {
                        String data = jsonObject.getString("data");
                        int status = Integer.valueOf(jsonObject.getInt("status"));
                        // Needs status 200 and a non-empty data string. Any other reply, including
                        // one without a data key, leaves the current tabs and the cache as they
                        // are.
                        if (status == 200 && !StringUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            ArrayList<Colum> colums = gson.fromJson(data, new TypeToken<ArrayList<Colum>>() {
                            }.getType());
                            if (colums != null) {
                                // An empty list from the server is ignored, so the cached tabs
                                // stay. Only a non-empty list clears colums and overwrites the
                                // cache with the raw data string.
                                if (colums.size() != 0) {
                                    BasicPagerFragment.this.colums.clear();
                                    CacheManager.getInstance().saveNewByPageFlag("##columTab" + columTab, data);
                                    // Same follow-column rule as in onCreate: [A, B, C] becomes
                                    // [关注, A, B, C] unless follow is hidden or mParam1 is "聚聚".
                                    if (colums != null && colums.size() >= 2) {
                                        if (!isHiddenFollow) {
                                            if(!"聚聚".equals(mParam1)) {
                                                Colum colum = new Colum();
                                                colum.setId("9999");
                                                colum.setName("关注");
                                                BasicPagerFragment.this.colums.add(colum);
                                            }
                                        }

                                        BasicPagerFragment.this.colums.addAll(colums);
                                    } else {
                                        BasicPagerFragment.this.colums.addAll(colums);
                                    }
                                    // isCreat false reuses the adapter built from the cache
                                    // instead of attaching a new one to the ViewPager.
                                    initColoumFragment(BasicPagerFragment.this.colums, false);
                                }
                            }


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String jsonData) {

            }
        };
        httpProxy.httpGetColums(columTab, responsStringData);

    }


    /**
     * 初始化栏目 Fragment,Tab
     */
    private void initColoumFragment(ArrayList<Colum> colums, boolean isCreat) {

        Log.d("mylog", "initColoumFragment" + colums.size());
        try {
            // Index 1 is the default tab to select, which is the first real column when "关注" sits
            // at 0. A matching columnIdx entry below can replace it.
            int position = 1;
            Log.d("initBottom", "initBottom: colums " + colums.size());

            // With no columns nothing is rebuilt, and the refresh placeholder stays visible.
            if (colums.size() > 0) {
                if (fragments == null) {
                    fragments = new ArrayList<>();
                }
                fragments.clear();
                listTitle.clear();
                int videoNum = 1;
                for (int i = 0; i < colums.size(); i++) {
                    Colum colum = colums.get(i);
                    // Each column gets its own id as columnId and its list index as sort before
                    // its page is created. This overwrites any sort value set earlier.
                    colum.setColumnId(colums.get(i).getId());
                    colum.setSort(i);
                    listTitle.add(colum.getName());
                    Log.d("mylogx", "colum getMannerId() =" + colum.getMannerId() + "colums.size()=" + colums.size());
                    // The page type comes from the manner id, and the first match wins. "23505"
                    // gives NewTrafficBroadcastFragment, or NewPicLiveFragment when App.isLiveNC
                    // is set. "9" or "10" gives VideoProgramFragment, keyed by tvRadioId when
                    // present and by the column id otherwise. "15" gives ShoppingFragment and "25"
                    // ForumFragment. "6" gives QuestionAndAnswerFragment only when
                    // HttpRequest.getCenterId() is "3". "20", "80" and "79" give HotListFragment,
                    // NewHotFragment and NewLiveFragment. Anything else becomes a BizListFragment
                    // tagged with columTab.
                    if ("23505".equals(colum.getMannerId()) && !App.getInstance().isLiveNC) {
                        fragments.add(NewTrafficBroadcastFragment.newInstance(colums.get(i).getMannerId(),
                                colums.get(i).getName(), colums.get(i)));
                    } else if ("23505".equals(colum.getMannerId())
                            && App.getInstance().isLiveNC) {
                        fragments.add(NewPicLiveFragment.newInstance(colums.get(i)));
                    } else if ("9".equals(colum.getMannerId()) || "10".equals(colum.getMannerId())) {
                        if (StringUtils.isEmpty(colum.getTvRadioId())) {
                            fragments.add(VideoProgramFragment.newInstance(colums.get(i).getName(),
                                    colums.get(i).getId(), columTab, colum.getMannerId(), "open",colum.getOriginalTagId()));
                            videoNum++;
                        } else {
                            fragments.add(VideoProgramFragment.newInstance(colums.get(i).getName(),
                                    colums.get(i).getTvRadioId(), columTab, colum.getMannerId(), "open",colum.getOriginalTagId()));
                            videoNum++;
                        }

                    } else if ("15".equals(colums.get(i).getMannerId())) {
                        //商城
                        fragments.add(ShoppingFragment.newInstance(colums.get(i).getName(), colums.get(i).getId(), columTab, colums.get(i).getH5Url()));
                    } else if ("25".equals(colums.get(i).getMannerId())) {
                        fragments.add(ForumFragment.newInstance(colums.get(i).getH5Url()));
                    } else if ("3".equals(HttpRequest.getCenterId()) && "6".equals(colums.get(i).getMannerId())) {
                        fragments.add(QuestionAndAnswerFragment.newInstance(colums.get(i)));
                    } else if ("20".equals(colums.get(i).getMannerId())) {
                        fragments.add(HotListFragment.newInstance(colums.get(i).getMannerId(), colums.get(i).getName()));
                    } else if ("80".equals(colums.get(i).getMannerId())) {
                        fragments.add(NewHotFragment.newInstance(colums.get(i).getMannerId(), colums.get(i).getName(),colums.get(i)));
                    } else if ("79".equals(colums.get(i).getMannerId())) {
                        fragments.add(NewLiveFragment.newInstance(colums.get(i).getMannerId(), colums.get(i).getName(),colums.get(i)));
                    } else {
                        colum.setColumTab(columTab);
                        fragments.add(BizListFragment.newInstance(colum));
                    }


                    try {
                        // columnIdx holds a JSON object that maps a columTab to a column id. When
                        // this tab's entry equals the column's id, that column becomes the default
                        // selection; for example, {"1":"57"} with columTab "1" selects the column
                        // whose id is "57". The presence test is a substring check on the whole
                        // JSON text, so a hit without that key makes getString throw, the
                        // exception is caught below, and the default stays.
                        String value = SPUtils.get(getActivity(), "columnIdx", "").toString();
                        if (StringUtils.isEmpty(value))
                            continue;
                        JSONObject jsonObject = new JSONObject(value);
                        if (value.contains(columTab)) {
                            value = jsonObject.getString(columTab);
                            if (!StringUtils.isEmpty(value) && colum.getId().equals(value)) {
                                position = i;
                            }
                            Logger.e("PushDemoLog", value + " " + position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.d("initBottom", "initBottom: fragments " + fragments.size());

                // isCreat true always builds a new adapter and relinks tabs and pager. false hands
                // the new fragment list to the existing adapter and falls back to a new adapter
                // only when none exists yet.
                if (isCreat) {
                    Log.d("mylog", "isCreat");
                    adapter = new BizPagerAdapter(getChildFragmentManager(), fragments, colums);
                    tab_layout.setupWithViewPager(view_pager, true);
                    if (fragments.size() > 2)
                        view_pager.setOffscreenPageLimit(1);
                    view_pager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    Log.e("view_pager", "view_pager0");
                } else {
                    Log.d("mylog", "unCreat");
                    if (adapter != null) {
                        adapter.setColums(fragments);
                        adapter.notifyDataSetChanged();
                        Log.e("view_pager", "view_pager1");
                    } else {
                        adapter = new BizPagerAdapter(getChildFragmentManager(), fragments, colums);
                        tab_layout.setupWithViewPager(view_pager, true);
                        view_pager.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                //隐藏关注栏目时默认选中第一个tab
                int finalPosition = (isHiddenFollow) ? 0 : position;
                // The selection is posted 200 ms later so that the tabs created from the adapter
                // exist. With follow hidden, tab 0 is chosen instead of the stored or default
                // index.
                if (tab_layout.getTabCount() > finalPosition)
                    tab_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tab_layout.getTabAt(finalPosition) != null)
                                tab_layout.getTabAt(finalPosition).select();
                        }
                    }, 200);

                // Tab custom views are restyled after every rebuild of the pages.
                updateTabLayout();
                // The sort button and its right-hand container are shown only for columTab "1".
                if ("1".equals(columTab)) {
                    img_sort.setVisibility(View.VISIBLE);
                    rl_right.setVisibility(View.VISIBLE);
                } else {
                    img_sort.setVisibility(View.GONE);
                    rl_right.setVisibility(View.GONE);
                }
                // The whole tab header is hidden when there is only one column.
                if (colums.size() < 2) {
                    head.setVisibility(View.GONE);
                } else {
                    head.setVisibility(View.VISIBLE);
                }

                tv_refrash.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any failure during the rebuild is logged and swallowed, and whatever the steps
            // before it had set stays in place.
            Logger.e("initColoumFragment555", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("mylog", "resume");

        // holder is set only after updateTabLayout or the tab listener has run, so the tab custom
        // views exist before getMsg looks them up.
        if (holder!=null){
            getMsg();
        }

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement RefreshingListener leaves the field null.
            refreshingListener = (RefreshingListener) context;
        } catch (ClassCastException e) {
            // The activity does not implement the listener.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        refreshingListener = null;
        if (getActivity() != null) {
            // Pairs with registerReceiver in onViewCreated, and is skipped when the activity is
            // already gone.
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void closeBtnOnclick(final ArrayList<Colum> colums, final String columnId) {
        Log.d("mylog", "closeBtnOnclick");
        // Called by the subscribe dialog with the edited column list. Saving the list and logging
        // a columnSorting event run on a background thread, while the tabs are rebuilt right away
        // with a new adapter from the list passed in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpSaveColums(colums,columnId);

                final HashMap<String, String> map = new HashMap<>();
                map.put("positionId", columnId);
                map.put("behaviorType", "columnSorting");

                SaveLogsPresenter.getInstance().saveUserLogs(map);



            }
        }).start();

        initColoumFragment(colums, true);
    }

    /**
     * position is passed on as the second request argument; closeBtnOnclick passes the dialog's
     * column id here.
     */
    private void httpSaveColums(ArrayList<Colum> colums,String position) {

        String result = "";
        // The "关注" pseudo column (id "9999") is skipped. A column's
        // originalTagId, when present, is sent instead of its id. For example, ids 9999, B, C become
        // "B,C".
        for (int i = 0; i < colums.size(); i++) {
            if ("9999".equals(colums.get(i).getId()))
                continue;
            if (StringUtils.isEmpty(colums.get(i).getOriginalTagId()))
                result += "," + colums.get(i).getId();
            else
                result += "," + colums.get(i).getOriginalTagId();

        }
        // Removes the leading comma, if there is one.
        if (result.length() > 0)
            result = result.substring(1);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // A "200" status string is only logged. Other statuses and failures are
                    // ignored, and the local tabs were already rebuilt by closeBtnOnclick either
                    // way.
                    String status = jsonObject.getString("status");
                    JSONObject data = jsonObject.optJSONObject("data");
                    if ("200".equals(status)) {
                        Log.i("loadColumn", "save" + "   success");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String jsonData) {

            }
        };
        httpProxy.httpSaveColums(result,position, responsStringData);
    }

    @Override
    public void itemNoEditOnclick(ArrayList<Colum> colums, final int index) {
        // Reloads the columns from the cache with a new adapter, then selects the tab at index
        // after 500 ms. An index without a tab makes getTabAt return null, and the exception that
        // follows is caught.
        RefreshColum();
        Log.d("mylog", "itemNoEditOnclick");
        if (tab_layout.getTabCount() > 0)
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        //模拟选中点击跳转至该栏目下
                        tab_layout.getTabAt(index).select();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
    }

    @Override
    public void onReceive(String title, String id) {
        Log.d("mylog", "onReceive");
        // A new message shows the dot only for a logged-in user, and only when tab 0 is the "关注"
        // tab.
        if (LoginKeyUtil.isLogin()) {
            TextView rs = tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text);
            if ("关注".equals(rs.getText().toString()))
                tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the dot on tab 0 from the stored pushfollow list for the current user. A non-empty list
     * shows the dot, an empty list hides it, a null list leaves it as it is, and a logged-out user
     * never sees it. A tab 0 without a custom view throws inside the try and is ignored.
     */
    private void getMsg() {
        try {
            if (LoginKeyUtil.isLogin()) {
                List<String> ids = PreferenceHelper.getList("pushfollow" + LoginKeyUtil.getBizUserId());
                if (ids != null) {
                    if (ids.size() > 0) {

                        // ImageUtil switches the dot's background between two drawables before the
                        // dot is shown.
                        ImageUtil.setViewGrayBackground(tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow),
                                R.drawable.shape_round_flag, R.drawable.shape_20_gray);

                        if ("关注".equals(((TextView) tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text)).getText().toString()))
                            tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow).setVisibility(View.VISIBLE);
                    } else {
                        if ("关注".equals(((TextView) tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text)).getText().toString()))
                            tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow).setVisibility(View.GONE);
                    }
                }
            } else {

                if (tab_layout.getTabAt(0) != null && tab_layout.getTabAt(0).getCustomView() != null) {
                    if ("关注".equals(((TextView) tab_layout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text)).getText().toString()))
                        tab_layout.getTabAt(0).getCustomView().findViewById(R.id.readfollow).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 更新Tab ui
     */
    public void updateTabLayout() {


        Log.d("mylog", "updateTabLayout");

        // The code below uses the activity and its resources, so nothing runs once the fragment is
        // not added.
        if (!isAdded())
            return;
        // Walks columns and tabs together by index and returns at the first index that has no tab,
        // which also skips adding the tab listener below.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tabAt = tab_layout.getTabAt(i);
            if (tabAt == null)
                return;
            // Indicator colour: a non-empty App theme colour string wins, through
            // Color.parseColor. Otherwise the stored theme value 0 to 3 picks one of four colour
            // resources, and any other value leaves the indicator colour unchanged.
            if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                if (PreferenceHelper.getInt("theme", 0) == 0) {
                    tabAt.parent.setSelectedTabIndicatorColor
                            (getActivity().getResources().getColor(R.color.colorPrimary_text));
                } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                    tabAt.parent.setSelectedTabIndicatorColor
                            (getActivity().getResources().getColor(R.color.color_theme_blue_text));
                } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                    tabAt.parent.setSelectedTabIndicatorColor
                            (getActivity().getResources().getColor(R.color.color_theme_green_text));
                } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                    tabAt.parent.setSelectedTabIndicatorColor
                            (getActivity().getResources().getColor(R.color.color_theme_orange_text));
                }
            } else {
                tabAt.parent.setSelectedTabIndicatorColor(
                        Color.parseColor(App.getInstance().getThemeColor()));
            }


            // Tabs without a custom view get item_service_title_layout, so every visited tab has
            // one for ViewHolder and getMsg.
            if (tabAt.getCustomView() == null) {
                tabAt.setCustomView(R.layout.item_service_title_layout);
            }
            holder = new ViewHolder(tabAt.getCustomView());
            // getMsg recomputes the follow tab's dot, and every other tab's dot is hidden.
            if ("关注".equals(String.valueOf(colums.get(i).getName()))) {
                getMsg();
            } else {
                holder.readfollow.setVisibility(View.GONE);
            }


            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            // A column with a logo URL shows its image, loaded through GlideUtil, in place of its
            // name text.
            if (!StringUtils.isEmpty(colums.get(i).getLogoUrl())) {
                holder.tab_item_text.setVisibility(View.GONE);
                holder.tab_item_img.setVisibility(View.VISIBLE);
                GlideUtil.with(colums.get(i).getLogoUrl(), holder.tab_item_img);
            } else {
                holder.tab_item_text.setVisibility(View.VISIBLE);
                holder.tab_item_img.setVisibility(View.GONE);

            }
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));


            // With follow hidden, tab 0 is always the one drawn as selected.
            if (isHiddenFollow) {
                currPosition = 0;
            }

            // The selected tab gets the big bold style at the 20px dimension. Its colour is the
            // App theme colour string when that is set; otherwise it is the stored theme's colour,
            // except that isLiveNC keeps the normal tab font colour. Every other tab gets the
            // regular style at the 16px dimension.
            if (i == currPosition) {
                //字体加粗，并显示下划线
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextAppearance(getActivity(), R.style.MyTabLayoutTextAppearance_service_big);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    if (App.getInstance().isLiveNC) {
                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                    } else {
                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                        if (PreferenceHelper.getInt("theme", 0) == 0) {
                            holder.tab_item_text.setTextColor(getResources().
                                    getColor(R.color.colorPrimary_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                            holder.tab_item_text.setTextColor(getResources().
                                    getColor(R.color.color_theme_blue_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                            holder.tab_item_text.setTextColor(getResources().
                                    getColor(R.color.color_theme_green_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                            holder.tab_item_text.setTextColor(getResources().
                                    getColor(R.color.color_theme_orange_text));
                        }
                    }


                } else {
                    if (App.getInstance().isLiveNC) {
                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                    } else {
                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                    }
                    holder.tab_item_text.setTextColor(
                            Color.parseColor(App.getInstance().getThemeColor()));
                }
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextAppearance(getActivity(), R.style.MyTabLayoutTextAppearance_service);
                holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));

            }

        }
        // Restyles tabs on selection changes and restarts the matching page. Listeners added by
        // earlier calls to this method also stay registered on the tab layout.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            int count = 0;
            int firClick = 0;
            int secClick = 0;

            @Override

            public void onTabSelected(final TabLayout.Tab tab) {
                try {

                    // A selection is handled only when its text differs from tabName, so choosing
                    // a tab with the same text as the last handled one does nothing. The text is
                    // also cached under "eventbuss" plus mParam1.
                    if (StringUtils.isEmpty(tabName) || !tabName.equals(tab.getText() + "")) {
                        tabName = tab.getText().toString();
                        Log.d("eventbuss", tab.getText().toString());
                        CacheManager.getInstance().saveNewByPageFlag("eventbuss" + mParam1, tab.getText().toString());
                        holder = new ViewHolder(tab.getCustomView());
                        if (holder.tab_item_text != null) {
                            {
                                holder.tab_item_text.setSelected(true);
                                holder.tab_item_text.setTextAppearance(getActivity(), R.style.MyTabLayoutTextAppearance_service_big);
                                holder.tab_item_text.getPaint().setFakeBoldText(true);
                                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                                    if (App.getInstance().isLiveNC) {
                                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                                    } else {
                                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                                        if (PreferenceHelper.getInt("theme", 0) == 0) {
                                            holder.tab_item_text.setTextColor(getResources().
                                                    getColor(R.color.colorPrimary_text));
                                        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                                            holder.tab_item_text.setTextColor(getResources().
                                                    getColor(R.color.color_theme_blue_text));
                                        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                                            holder.tab_item_text.setTextColor(getResources().
                                                    getColor(R.color.color_theme_green_text));
                                        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                                            holder.tab_item_text.setTextColor(getResources().
                                                    getColor(R.color.color_theme_orange_text));
                                        }
                                    }


                                } else {
                                    if (App.getInstance().isLiveNC) {
                                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                                    } else {
                                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                                    }
                                    holder.tab_item_text.setTextColor(
                                            Color.parseColor(App.getInstance().getThemeColor()));
                                }
                            }
                        }
                        // Columns are matched to the selected tab by name. For a match, a
                        // VideoProgramFragment at currPosition starts playing; otherwise page i
                        // scrolls to its top. Every non-matching tab is reset to the unselected
                        // style.
                        for (int i = 0; i < colums.size(); i++) {
                            if (colums.get(i).getName().equals(tab.getText())) {

                                if (fragments != null && fragments.size() > i) {
                                    if (fragments.get(currPosition) instanceof VideoProgramFragment) {
                                        ((VideoProgramFragment) fragments.get(currPosition)).beginPlay();
                                    } else {
                                        fragments.get(i).callUpdateToScroll0();
                                    }
                                }
                            } else {
                                TabLayout.Tab tabAt = tab_layout.getTabAt(i);
                                holder = new ViewHolder(tabAt.getCustomView());
                                if (holder.tab_item_text != null) {
                                    {
                                        holder.tab_item_text.setSelected(false);
                                        holder.tab_item_text.setTextAppearance(getActivity(), R.style.MyTabLayoutTextAppearance_service);
                                        holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                                        holder.tab_item_text.getPaint().setFakeBoldText(false);
                                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override

            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab goes back to the 16px regular style in the normal font colour;
                // a tab without a custom view is skipped.
                try {
                    holder = new ViewHolder(tab.getCustomView());
                    if (holder.tab_item_text != null) {
                        {
                            holder.tab_item_text.setSelected(false);
                            holder.tab_item_text.setTextAppearance(getActivity(), R.style.MyTabLayoutTextAppearance_service);
                            holder.tab_item_text.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                            holder.tab_item_text.getPaint().setFakeBoldText(false);

                            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                        }
                    }
                } catch (
                        Exception e) {
                }


            }

            @Override

            public void onTabReselected(TabLayout.Tab tab) {

            }

        });


    }

    /**
     * Looks up the three child views of a tab custom view. A null view leaves all three fields
     * null, which is why callers check tab_item_text first.
     */
    class ViewHolder {
        TextView tab_item_text;
        TextView readfollow;
        ImageView tab_item_img;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = view.findViewById(R.id.tab_item_text);
                tab_item_img = view.findViewById(R.id.tab_item_img);
                readfollow = view.findViewById(R.id.readfollow);
            }
        }

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Host activities may implement this; onAttach keeps the host when it does.
     */
    public interface RefreshingListener {
        void Refreshing();
    }

    public interface OnChangedToLiving {
        void changed(boolean isLiving);

    }

    /**
     * 设置栏目的背景色
     */
    public void setTabColor(int color) {
        // Does nothing before onViewCreated has found the header. A colour of 0 selects the white
        // colour resource in place of a literal colour.
        if (head!=null) {
            if (color == 0) {
                head.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            } else {
                head.setBackgroundColor(color);
            }
        }
    }


    /**
     * Runs on the main thread for every posted EventBussBean, including the ones this fragment
     * posts itself, and branches on the bean's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityRefreshing(EventBussBean eventBussBean) {
        if (eventBussBean.getState() == EventBussBean.ACTIVITY_MSG_Refreshing) {
            Log.i("mylog", "ACTIVITY_MSG_Refreshing = " + eventBussBean.getMessage().toString());
            if (!StringUtils.isEmpty(eventBussBean.getMessage().toString())) {
                String[] nums = eventBussBean.getMessage().toString().split(";");
                if (nums.length > 1 && nums[0].equals(mParam1)) {

                }
            }
        } else if (eventBussBean.getState() == EventBussBean.ACTIVITY_TAG_ADD_COLUMN) {
            Log.i("mylog", "ACTIVITY_TAG_ADD_COLUMN = ");
            if (!StringUtils.isEmpty(eventBussBean.getMessage().toString())) {
                try {
                    // Only the "首页" instance accepts tag-to-column messages. The message is JSON
                    // with columnId, title and id, and id becomes both columnId and originalTagId,
                    // which httpSaveColums later sends in place of the column id. sort is set to
                    // ten times the current count (6 columns give 60), but initColoumFragment then
                    // overwrites it with the list index.
                    if ("首页".equals(mParam1)) {
                        JSONObject json = new JSONObject(eventBussBean.getMessage().toString());
                        Colum colum = new Colum();
                        colum.setId(json.getString("columnId"));
                        colum.setName(json.getString("title"));
                        colum.setColumnId(json.getString("id"));
                        colum.setIsTagToColumn("isTagToColumn");
                        colum.setOriginalTagId(json.getString("id"));
                        colum.setSort(colums.size() * 10);
                        colums.add(colum);
                        // After a full rebuild with a new adapter, the new last tab is selected
                        // 500 ms later. A missing JSON key throws, and the message is dropped
                        // silently.
                        initColoumFragment(colums, true);
                        if (tab_layout.getTabCount() > 0)
                              tab_layout.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      tab_layout.getTabAt(colums.size() - 1).select();
                                  }
                              }, 500);
                    }
                } catch (Exception e) {
                }
            }
        } else if (eventBussBean.getState() == EventBussBean.TAG_PROGRAM_TO_COLUMN) {
            Log.i("mylog", "TAG_PROGRAM_TO_COLUMN = ");
            try {
                // eventNum lets through only every other TAG_PROGRAM_TO_COLUMN event. Starting
                // from 0, the first event makes it 1, is handled, and sets it to -1; the second
                // makes it 0 and returns; the third makes it 1 again and is handled.
                eventNum = eventNum + 1;
                Logger.e("TAG_PROGRAM_TO_COLUMN", "---0000--" + eventNum);
                if (eventNum == 1) {
                    eventNum = -1;
                } else
                    return;
                String idStr = eventBussBean.getMessage().toString();
                if (!StringUtils.isEmpty(idStr)) {
                    // The message has the form "parentId:mannerId:name"; for example, "88:15:X"
                    // gives parent 88, manner id 15 and name X. Missing parts simply stay unset on
                    // the new column.
                    String[] ids = idStr.split(":");
                    if (ids.length > 0) {
                        String parentId = ids[0];
                        Logger.e("TAG_PROGRAM_TO_COLUMN", "---000--" + parentId);
                        if (!StringUtils.isEmpty(parentId)) {
                                // A column matches when its parentId, or its id if parentId is
                                // empty, equals parentId ignoring case. The first match with tabs
                                // present is selected and handling stops. With no tabs the loop
                                // keeps going and can fall through to opening a new screen.
                                for (int i = 0; i < colums.size(); i++) {
                                    if (StringUtils.equalsIgnoreCase(parentId,
                                            StringUtils.isEmpty(colums.get(i).getParentId()) ? colums.get(i).getId() : colums.get(i).getParentId())) {
                                        if (tab_layout.getTabCount() > 0) {
                                            Logger.e("TAG_PROGRAM_TO_COLUMN", "---111--" + parentId);
                                            tab_layout.getTabAt(i).select();
                                            return;
                                        }
                                    }
                                }
                                // When no tab matches, a small-program Colum built from the
                                // message parts is opened through BizFragmentActivity.
                                if (!StringUtils.isEmpty(parentId)) {
                                    Colum colum = new Colum();
                                    colum.setId(parentId);
                                    colum.setColumnId(parentId);
                                    if (ids.length > 1)
                                        colum.setMannerId(ids[1]);
                                    if (ids.length > 2) {
                                        colum.setName(ids[2]);
                                    }
                                    colum.setSmallProgram(true);
                                    BizFragmentActivity.getInstance(getActivity(), colum);
                                }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e("TAG_PROGRAM_TO_COLUMN", "---222--" + e.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTownsColum(Colum colum) {
        final int position = view_pager.getCurrentItem();
        Log.i("mylog", "onRefreshTownsColum = " + mParam1 + "===" + columTab);
        // Only instances with mParam1 "首页" or columTab "1" that already have an adapter react. The
        // posted Colum is tagged with this fragment's columTab before its page is created.
        if (adapter != null && ("首页".equals(mParam1) || "1".equals(columTab)) ) {
            colum.setColumTab(columTab);
            ArrayList<Colum> colums1 = adapter.getColumsName();
            ArrayList<BizListFragment> fragments1 = adapter.getColums();
            BizListFragment bizListFragment1 = BizListFragment.newInstance(colum);
            // Swaps the entry at the current pager index in the adapter's own column and page
            // lists, then hands both lists back. For example, at page 3 entry 3 of each list is
            // replaced and tab 3 is reselected 500 ms later.
            colums1.remove(position);
            colums1.add(position, colum);
            fragments1.remove(position);
            fragments1.add(position, bizListFragment1);
            adapter.setColums(fragments1);
            adapter.setColumsName(colums1);
            adapter.notifyDataSetChanged();
            if (tab_layout.getTabCount() > position)
                tab_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tab_layout.getTabAt(position).select();
                    }
                }, 500);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment and pausing it both post ACTIVITY_MSG_PAUSE with an empty message,
        // so subscribers hear about either case in the same way.
        if (hidden) {
            EventBussBean eventBussBean = new EventBussBean(EventBussBean.ACTIVITY_MSG_PAUSE);
            eventBussBean.setMessage("");
            EventBus.getDefault().post(eventBussBean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBussBean eventBussBean = new EventBussBean(EventBussBean.ACTIVITY_MSG_PAUSE);
        eventBussBean.setMessage("");
        EventBus.getDefault().post(eventBussBean);
    }

    public void setOnChangedToLiving(OnChangedToLiving onChangedToLiving) {
        this.onChangedToLiving = onChangedToLiving;
    }

    public void RefreshColum() {
        // Rebuilds colums from the "##columTab" cache entry only, without a request. colums is
        // cleared first, so an empty or unreadable cache leaves it empty and the tabs are not
        // rebuilt. The "关注" column is added whenever two or more columns are cached and follow
        // isn't hidden, whatever mParam1 holds.
        colums.clear();
        String jsonData = CacheManager.getInstance().readNewByPageFlag("##columTab" + columTab);
        Logger.d("mylog", "RefreshColum");
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                ArrayList<Colum> colums1 = new Gson().fromJson(jsonData, new TypeToken<ArrayList<Colum>>() {
                }.getType());
                if (colums1 != null && colums1.size() >= 2) {
                    if (!isHiddenFollow) {
                        Colum colum = new Colum();
                        colum.setId("9999");
                        colum.setName("关注");
                        colums.add(colum);
                    }
                    colums.addAll(colums1);
                } else {
                    colums.addAll(colums1);
                }

                for (int i = 0; i < colums.size(); i++) {
                    if (!StringUtils.isEmpty(colums.get(i).getCssTemplateName())) {
                        model = true;
                    }
                }
                Log.d("refreshColum", "刷新栏目");
                // isCreat is true, so a new adapter replaces the current one and the tabs are
                // relinked to the pager.
                initColoumFragment(colums, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
