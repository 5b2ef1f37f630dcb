/*
 * Shows a screen of suggested accounts to follow: a horizontal strip of accounts already followed
 * sits above three vertical lists of suggested users, and each user row has a follow or unfollow
 * button and opens an author page when tapped. onCreate settles the phone-state permission and,
 * for a visitor with no stored id, first registers one through loadUserOnlyId; getDataInfo then
 * starts three list requests on a thread pool. Each request callback fills its own list, sets its
 * flag in the shared Success object and posts that object to MHandler, which redraws the lists and
 * ends loading once all three flags are true. followMe changes one user's follow state and
 * Common.follow_list, then calls refrashList and getHeadData so the lists and the strip match
 * again.
 */
package com.galmera.dailynews.follow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.ServiceBottomAdapter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.ItemAnimator;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MySwipeRecyclerView;
import com.galmera.dailynews.view.StringText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFollowActivity extends BasicActivity {

    /**
     * Empty-state view. MHandler shows it only when all three loads have reported and all three
     * lists are empty, and hides it otherwise.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @OnClick(R.id.iv_back)
    void back(View view) {
        finish();
    }

    /**
     * Fan count, as text, of the last user changed through followMe. refrashList copies it onto
     * every listed user whose id is in Common.follow_list. It starts as "0" until a follow or
     * unfollow succeeds.
     */
    private String fansNumber = "0";
    private ListAdapter adapter_recomend;
    private ListAdapter adapter_other;
    private ListAdapter adapter_like;
    /**
     * Backing lists for the three vertical adapters. Each request callback clears and refills its
     * list in place, and the adapters are then redrawn with notifyDataSetChanged.
     */
    private ArrayList<HomeMultiItemEntity> homeDatas_recomend = new ArrayList<>();
    private ArrayList<HomeMultiItemEntity> homeDatas_other = new ArrayList<>();
    private ArrayList<HomeMultiItemEntity> homeDatas_like = new ArrayList<>();

    /**
     * Written only by recmend when it receives more than three users. On a first call with five
     * users it gets the header plus five users (six items), and the removals at indexes 3, 2, 1
     * and 0 leave users four and five.
     */
    private ArrayList<HomeMultiItemEntity> homeDatas_recomend_f = new ArrayList<>();
    private ArrayList<HomeMultiItemEntity> homeDatas_other_f = new ArrayList<>();
    private ArrayList<HomeMultiItemEntity> homeDatas_like_F = new ArrayList<>();

    /**
     * Accounts shown in the horizontal strip, passed to followAdapter. getHeadData clears and
     * rebuilds this list on every successful reply.
     */
    private List<MultiItemEntity> follows = new ArrayList<>();
    /**
     * Completion flags, one for each of the three list requests. The single instance mSuccess is
     * reset to all false in onCreate. Each callback sets its own flag and posts this same object,
     * so MHandler reads the flags as they stand when it handles the message, not as they stood
     * when the message was posted.
     */
    class Success {
        private boolean successRec = false;
        private boolean successOth = false;
        private boolean successLik = false;
        public Success() {}

        public boolean isSuccessRec() {
            return successRec;
        }

        public void setSuccessRec(boolean successRec) {this.successRec = successRec;}

        public boolean isSuccessOth() {
            return successOth;
        }

        public void setSuccessOth(boolean successOth) {
            this.successOth = successOth;
        }

        public boolean isSuccessLik() {
            return successLik;
        }

        public void setSuccessLik(boolean successLik) {
            this.successLik = successLik;
        }
    }
    /**
     * Shared by the three request callbacks and read by MHandler to decide whether loading has
     * finished.
     */
    private Success mSuccess = new Success();
    /**
     * The no-argument Handler constructor binds to the looper of the creating thread. Activities
     * are instantiated on the main thread, so handleMessage runs there and may touch views.
     */
    private MHandler mHandler = new MHandler(this);




    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_follow);

        // Binding has to come after setContentView so that the @BindView fields resolve. The
        // fields are used by initRecycleView, mScrollView.scrollTo and MHandler.
        ButterKnife.bind(this);

        // Starts the loading state. Per the comment on sendMessage, cancel() later ends it, either
        // from MHandler once all three loads report or from the failure paths.
        show(this);


        // Without the permission, nothing is loaded here. Loading continues in
        // onRequestPermissionsResult under request code 555, where a grant always goes through
        // loadUserOnlyId, whether or not the user is logged in.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 555);
        } else {
            // This branch has three outcomes. A logged-in user loads at once. A visitor with a
            // stored visitor id also loads at once. A visitor without one first obtains an id, and
            // loading then runs from that callback.
            if (!LoginKeyUtil.isLogin()) {
                if (StringUtils.isEmpty(LoginKeyUtil.getAsYouke())) {
                    //未登录 无id 调用字段接口登录
                    loadUserOnlyId();
                } else {
                    //未登录 有id 直接获取
                    getHeadData();
                    getDataInfo();
                }
            } else {
                getHeadData();
                getDataInfo();
            }
        }
        // initHeadView has to run before initRecycleView, because the header view is attached to
        // the first list only when viewHead is already non-null.
        initHeadView();
        initRecycleView();
        mScrollView.scrollTo(0, 0);
        // With all three flags false, MHandler takes its not-finished branch and only hides the
        // empty-state view. The lists are redrawn later, when the callbacks set the flags.
        mSuccess.setSuccessRec(false);
        mSuccess.setSuccessOth(false);
        mSuccess.setSuccessLik(false);
        sendMessage(mSuccess);

    }

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //显示申请权限对话框的返回
        if (requestCode == 555) {
            // The request asked for one permission, so exactly one granted result is required.
            // Anything else, including an empty result array, counts as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadUserOnlyId();
            } else {
                // On denial, loading ends and no data is requested on this screen.
                cancel();
            }
        }
    }

    /**
     * 调用字段接口登录
     */
    private void loadUserOnlyId() {
        HashMap<String, String> map = new HashMap<>();
        // Sent with deviceType "1". On success the server's id is stored as the visitor login, and
        // the header and list loads start from here.
        map.put("deviceType", "1");
        ResponsStringData httpCallBack = new ResponsStringData() {
            @Override
            public void success(String s) {
                Log.e("jsonData********", "loadUserOnlyId===" + s);
                cancel();
                try {
                    JSONObject obj = new JSONObject(s);
                    // The status is compared as a string. The data field is itself read as a
                    // string and parsed again as a JSON object to get its id. On any other status
                    // the server's message is shown as a toast and nothing is loaded.
                    if ("200".equals(obj.getString("status"))) {
                        String data = obj.getString("data");
                        JSONObject json = new JSONObject(data);
                        LoginKeyUtil.lgoinAsYouke(json.getString("id"));
                        getHeadData();
                        getDataInfo();
                    } else {
                        Toast.makeText(RecommendFollowActivity.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cancel();
            }

            @Override
            public void failure(String s) {
                cancel();
                Log.e("jsonData********", "s_______" + s);
            }
        };
        httpProxy.loadUserOnlyId(map, httpCallBack);

    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so on first display getHeadData is requested
        // twice. On later resumes refrashList reapplies Common.follow_list to the rows already
        // loaded, and the strip is fetched again.
        super.onResume();
        Log.i("size", "onResume");
        /**刷新列表  */
        refrashList();
        /**获取头部列表*/
        getHeadData();
    }

    /**发送消息，页面加载结束终止加载动画*/
    private void sendMessage(Success obj) {
        // MHandler treats any obj that is not a Success as a plain request to end loading.
        Message msg = new Message();
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    /**初始化数据*/
    private void getDataInfo() {
        // The three Runnables are wrapped in Thread objects, but the pool only calls their run()
        // on its own threads, and Thread.start is never called. Each task only issues its request,
        // and the results arrive later in the callbacks.
        Thread thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                recmend();
            }
        });
        Thread thread2 = new Thread(new Runnable() {
            @Override
            public void run() {
                recmendOther();
            }
        });
        Thread thread3 = new Thread(new Runnable() {
            @Override
            public void run() {
                getGussLike();
            }
        });
        // A new pool is made on each call. shutdown() lets the three queued tasks finish but
        // rejects any new ones, so the pool ends once they are done.
        ExecutorService threadPool = Executors.newFixedThreadPool(5);
        threadPool.execute(thread1);
        threadPool.execute(thread2);
        threadPool.execute(thread3);
        //关闭线程池
        threadPool.shutdown();
    }



    /**猜你喜欢*/
    private void getGussLike() {
        ResponsStringData httpCallBack = new ResponsStringData() {
            @Override
            public void success(String s) {
                // The old rows are dropped first, and the Success flag is set and posted before
                // parsing. Even so, the list is filled within this same callback.
                homeDatas_like.clear();
                mSuccess.setSuccessLik(true);
                sendMessage(mSuccess);
                try {
                    JSONObject object = new JSONObject(s);
                    // optString gives "" when data is absent and "null" when it is JSON null. Both
                    // checks below skip parsing in those cases, which leaves the list empty.
                    String data = object.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        if (!"null".equals(data)) {
                            //将返回的data字段转成Gson
                            JsonParser parser = new JsonParser();
                            // This endpoint returns data as a bare array. recmend and getHeadData
                            // instead read a "rows" array inside an object.
                            JsonArray jsonArray = parser.parse(data).getAsJsonArray();
                            Gson gson = new Gson();
                            ArrayList<RecommendEntity.LatestRegUsers> followedByList = new ArrayList<RecommendEntity.LatestRegUsers>();
                            if (jsonArray.size() > 0) {
                                for (JsonElement recipe : jsonArray) {
                                    RecommendEntity.LatestRegUsers data_ = gson.fromJson(recipe, new TypeToken<RecommendEntity.LatestRegUsers>() {
                                    }.getType());
                                    followedByList.add(data_);
                                }
                            }

                            if (followedByList != null) {
                                if (followedByList.size() > 0) {
                                    // A header row comes first, and only when at least one user
                                    // came back. At most three users follow it; for example, seven
                                    // users give a header plus the first three, four rows in all.
                                    homeDatas_like.add(new StringText(9, Common.getRoleStr(9), 4097));
                                    if (followedByList.size() <= 3) {
                                        homeDatas_like.addAll(followedByList);
                                    } else {
                                        for (int i = 0; i < 3; i++) {
                                            homeDatas_like.add(followedByList.get(i));
                                        }
                                    }
                                }
                            }

                            // Each user row gets fileType 27 and followedByMe "2". The button
                            // handlers treat "2" as not followed.
                            for (int i = 0; i < homeDatas_like.size(); i++) {
                                if (homeDatas_like.get(i) instanceof RecommendEntity.LatestRegUsers) {
                                    RecommendEntity.LatestRegUsers entity = (RecommendEntity.LatestRegUsers) homeDatas_like.get(i);
                                    entity.setFileType(27);
                                    entity.setFollowedByMe("2");
                                }
                            }
                        }
                    }
                }catch (JSONException je) {
                    je.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                // A failed request still counts as finished, so loading can end even when this
                // list stays empty.
                mSuccess.setSuccessLik(true);
                sendMessage(mSuccess);
            }
        };
        httpProxy.gussLike(httpCallBack);

    }

    /**推荐关注*/
    private void recmendOther() {
        ResponsStringData httpCallBack = new ResponsStringData() {
            @Override
            public void success(String s) {
                // Same order as getGussLike: clear the old rows, report completion, then parse and
                // fill the list.
                homeDatas_other.clear();
                mSuccess.setSuccessOth(true);
                sendMessage(mSuccess);
                try {
                    JSONObject obj = new JSONObject(s);
                    String data = obj.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        if (!"null".equals(data)) {
                            //将返回的data字段转成Gson
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(data).getAsJsonArray();
                            Gson gson = new Gson();
                            ArrayList<RecommendEntity.RecommendData> userDataList = new ArrayList<RecommendEntity.RecommendData>();
                            if (jsonArray.size() > 0) {
                                for (JsonElement recipe : jsonArray) {
                                    RecommendEntity.RecommendData data_ = gson.fromJson(recipe, new TypeToken<RecommendEntity.RecommendData>() {
                                    }.getType());
                                    // Every user in the group is marked as not followed ("2")
                                    // before being added.
                                    for (int i = 0; i < data_.getUserList().size(); i++) {
                                        data_.getUserList().get(i).setFollowedByMe("2");
                                    }
                                    userDataList.add(data_);
                                    // The role id is parsed as a number unless it starts with a
                                    // letter. For example, "5" gives 5, while "A1" keeps 0. The
                                    // header text is the server's roleName when it is non-empty,
                                    // and otherwise Common.getRoleStr of that number.
                                    int roleLabel = 0;
                                    if (!testString(data_.getRoleId())) {
                                        roleLabel = Integer.parseInt(data_.getRoleId());
                                    }
                                    homeDatas_other.add(new StringText(roleLabel, StringUtils.isEmpty(data_.getRoleName()) ? Common.getRoleStr(roleLabel) : data_.getRoleName(), 4097));
                                    // Unlike the other two sections, each group adds a header
                                    // followed by all of its users, with no limit of three.
                                    homeDatas_other.addAll(data_.getUserList());
                                }
                            }
                        }
                    }
                }catch (Exception je) {
                    je.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                mSuccess.setSuccessOth(true);
                sendMessage(mSuccess);
            }
        };
        httpProxy.otherList(httpCallBack);
    }


    /**
     * Returns true only when the first character is an ASCII letter. An empty string makes charAt
     * throw StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public boolean testString(String str){
        char first=str.charAt(0);
        if((first>='A'&&first<='Z')||(first>='a'&&first<='z'))
            return true;
        return false;
    }

    private void recmend() {

        // The map is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        ResponsStringData httpCallBack = new ResponsStringData() {
            @Override
            public void success(String s) {
                homeDatas_recomend.clear();
                mSuccess.setSuccessRec(true);
                sendMessage(mSuccess);
                try {
                    JSONObject obj = new JSONObject(s);
                    String data = obj.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        if (!"null".equals(data)) {
                            //将返回的data字段转成Gson 拿到 rows
                            JsonParser parser = new JsonParser();
                            // Here data is an object, and its users are in the "rows" array.
                            JsonArray jsonArray = parser.parse(data).getAsJsonObject().getAsJsonArray("rows");
                            Gson gson = new Gson();
                            ArrayList<RecommendEntity.LatestRegUsers> followedByList = new ArrayList<RecommendEntity.LatestRegUsers>();
                            if (jsonArray.size() > 0) {
                                for (JsonElement recipe : jsonArray) {
                                    RecommendEntity.LatestRegUsers data_ = gson.fromJson(recipe, new TypeToken<RecommendEntity.LatestRegUsers>() {
                                    }.getType());
                                    followedByList.add(data_);
                                }
                            }

                            if (followedByList != null) {
                                if (followedByList.size() > 0) {
                                    // Header row with role value -1, added only when at least one
                                    // user came back. The visible list then holds that header plus
                                    // at most three users.
                                    homeDatas_recomend.add(new StringText(-1, Common.getRoleStr(-1), 4097));
                                    if (followedByList.size() <= 3) {
                                        homeDatas_recomend.addAll(followedByList);
                                    } else {
                                        // The full list is also copied into homeDatas_recomend_f,
                                        // and the removals at indexes 3, 2, 1 and 0 then drop its
                                        // first four items.
                                        homeDatas_recomend_f.addAll(homeDatas_recomend);
                                        homeDatas_recomend_f.addAll(followedByList);
                                        if (homeDatas_recomend_f.size() > 3) {
                                            homeDatas_recomend_f.remove(3);
                                        }
                                        if (homeDatas_recomend_f.size() > 2) {
                                            homeDatas_recomend_f.remove(2);
                                        }
                                        if (homeDatas_recomend_f.size() > 1) {
                                            homeDatas_recomend_f.remove(1);
                                        }
                                        homeDatas_recomend_f.remove(0);
                                        // followedByList has more than three entries here, so
                                        // get(0) through get(2) are in range.
                                        for (int i = 0; i < 3; i++) {
                                            homeDatas_recomend.add(followedByList.get(i));
                                        }
                                    }
                                }
                            }

                            // Same marking as in getGussLike: user rows get fileType 27 and
                            // followedByMe "2". Header rows are skipped by the instanceof check.
                            for (int i = 0; i < homeDatas_recomend.size(); i++) {
                                if (homeDatas_recomend.get(i) instanceof RecommendEntity.LatestRegUsers) {
                                    RecommendEntity.LatestRegUsers entity = (RecommendEntity.LatestRegUsers) homeDatas_recomend.get(i);
                                    entity.setFileType(27);
                                    entity.setFollowedByMe("2");
                                }
                            }
                        }
                    }
                }catch (JSONException je) {
                    je.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                // A failure still sets this flag, so the three-way completion check can still
                // pass.
                mSuccess.setSuccessRec(true);
                sendMessage(mSuccess);
            }
        };
        httpProxy.recommendList(map, httpCallBack);


    }

    /**获取关注栏目*/
    private void getHeadData() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String data = object.optString("data");
                    // Cleared before the data checks, so an absent or null data field leaves the
                    // strip with no items.
                    follows.clear();
                    if (!TextUtils.isEmpty(data)) {
                        if (!"null".equals(data)) {
                            //将返回的data字段转成Gson 拿到 rows
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(data).getAsJsonObject().getAsJsonArray("rows");
                            Gson gson = new Gson();
                            ArrayList<Follow> followList = new ArrayList<>();
                            if (jsonArray.size() > 0) {
                                for (JsonElement recipe : jsonArray) {
                                    Follow follow = gson.fromJson(recipe, new TypeToken<Follow>() {}.getType());
                                    followList.add(follow);
                                }
                            }

                            if (followList != null) {
                                if (followList.size() > 0) {
                                    // The strip is shown only when at least one followed account
                                    // came back. Each account gets fileType 3 before it is added
                                    // to follows.
                                    viewHead.setVisibility(View.VISIBLE);
                                    for (Follow follow : followList) {
                                        follow.setFileType(3);
                                    }
                                    follows.addAll(followList);

                                } else {
                                    viewHead.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // Visitors never see the strip, whatever the server returned. For logged-in
                    // users, followSize holds the previous count. When it drops, for example from
                    // 5 to 4, the three suggestion lists are reloaded. Because followSize starts
                    // at 0, the first reply never triggers this, and a rise such as 0 to 3 never
                    // does either.
                    if (!LoginKeyUtil.isLogin()) {
                        viewHead.setVisibility(View.GONE);
                    } else {
                        followAdapter.notifyDataSetChanged();
                        if (followSize > follows.size()) {
                            //关注列表变少时重新加载推荐数据
                            getDataInfo();
                        }
                        followSize = follows.size();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                // Loading is ended here only when some suggestion list already has rows. Otherwise
                // it is left to MHandler.
                if (homeDatas_recomend.size() > 0 || homeDatas_other.size() > 0 || homeDatas_like.size() > 0) {
                    cancel();
                }
            }
        };
        httpProxy.often(responsStringData);
    }

    private View viewHead;
    private ServiceBottomAdapter followAdapter;
    private int followSize = 0;

    /**
     * Builds the strip's view, which initRecycleView attaches as the header of the first list. Any
     * exception is swallowed. If inflation fails, viewHead stays null and no header is added.
     */
    private void initHeadView() {
        try {
            viewHead = LayoutInflater.from(this).inflate(R.layout.item_followed_head, null);
            MySwipeRecyclerView recyclerViewFollowed = (MySwipeRecyclerView) viewHead.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // The strip scrolls sideways, while the vertical lists cannot scroll.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewFollowed.setLayoutManager(linearLayoutManager);
            followAdapter = new ServiceBottomAdapter(follows);
            recyclerViewFollowed.setAdapter(followAdapter);
            followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A position past the end of follows is ignored, and a null item is skipped.
                    // Otherwise the author page opens with the followed account's id and name.
                    if (position < follows.size()) {
                        Follow news = (Follow) followAdapter.getItem(position);
                        if (news != null) {
                            UiNavigateUtil.startAuthorActivity(RecommendFollowActivity.this, news.getFolloweduserid(), news.getFollowedusername());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Shared by all three vertical adapters. Only user rows open an author page, so a tap on a
     * header row does nothing.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter.getItem(position) instanceof RecommendEntity.LatestRegUsers) {
                RecommendEntity.LatestRegUsers user = (RecommendEntity.LatestRegUsers) adapter.getItem(position);
                if (user != null) {
                    UiNavigateUtil.startAuthorActivity(RecommendFollowActivity.this, user.getId(), user.getNickName());
                }
            }
        }
    };

    /**
     * Passed to followMe to name the section of the tapped row.
     */
    private final static int RECOMEND_TYPE = 1;
    private final static int OTHER_TYPE = 2;
    private final static int LIKE_TYPE = 3;

    private void initRecycleView() {
        //向RecyclerView中添加数据 展示推荐关注
        adapter_recomend = new ListAdapter(homeDatas_recomend, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        adapter_recomend.setActivity(this);
        // Vertical scrolling is turned off so that the lists do not scroll themselves, leaving
        // mScrollView to move all three lists together.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
//                设置recyclerview 不能滑动，这一步是关键
                return false;
            }
        };
        recycle_recomend.setLayoutManager(layoutManager);
        recycle_recomend.setAdapter(adapter_recomend);

        if (viewHead != null) {
            // Only the first list carries the strip as its header.
            adapter_recomend.addHeaderView(viewHead);
        }

        recycle_recomend.setItemAnimator(new ItemAnimator());

        adapter_recomend.setClickListener(moreClick);
        adapter_recomend.setOnItemClickListener(itemClickListener);
        adapter_recomend.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("position", "position = " + position);
                // The item at this position is cast to a user row. A follow request needs a
                // logged-in user id, while an unfollow request ("2") is sent without that check.
                RecommendEntity.LatestRegUsers user = (RecommendEntity.LatestRegUsers) adapter.getItem(position);
                if (view.getId() == R.id.btn_follow) {
                    if (user.getFollowedByMe().equals("2")) {
                        //未关注 发出关注请求
                        if (TextUtils.isEmpty(LoginKeyUtil.getUserID())) {
                            ToastUtil.show("抱歉，请您先登录再操作");
                        } else {
                            followMe(user, user.getId(), user.getNickName(), "1", position, RECOMEND_TYPE);
                        }
                    } else {
                        //已关注 取消关注
                        followMe(user, user.getId(), user.getNickName(), "2", position, RECOMEND_TYPE);
                    }
                }
            }
        });

        //向RecyclerView中添加数据 展示推荐关注
        adapter_other = new ListAdapter(homeDatas_other, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        adapter_other.setActivity(this);
        LinearLayoutManager layoutManager_recomend = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
//                设置recyclerview 不能滑动，这一步是关键
                return false;
            }
        };
        recycle_other.setLayoutManager(layoutManager_recomend);
        recycle_other.setAdapter(adapter_other);

        recycle_other.setItemAnimator(new ItemAnimator());

        adapter_other.setClickListener(moreClick);
        adapter_other.setOnItemClickListener(itemClickListener);
        // The follow-button handling is the same as for the first list. Only the section value
        // passed to followMe differs.
        adapter_other.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("position", "position = " + position);
                RecommendEntity.LatestRegUsers user = (RecommendEntity.LatestRegUsers) adapter.getItem(position);
                if (view.getId() == R.id.btn_follow) {
                    if (user.getFollowedByMe().equals("2")) {
                        //未关注 发出关注请求
                        if (TextUtils.isEmpty(LoginKeyUtil.getUserID())) {
                            ToastUtil.show("抱歉，请您先登录再操作");
                        } else {
                            followMe(user, user.getId(), user.getNickName(), "1", position, OTHER_TYPE);
                        }
                    } else {
                        //已关注 取消关注
                        followMe(user, user.getId(), user.getNickName(), "2", position, OTHER_TYPE);
                    }
                }
            }
        });

        //向RecyclerView中添加数据 展示猜你喜欢
        adapter_like = new ListAdapter(homeDatas_like, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        adapter_like.setActivity(this);
        LinearLayoutManager layoutManage_gussLike = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
//                设置recyclerview 不能滑动，这一步是关键
                return false;
            }
        };
        recycle_like.setLayoutManager(layoutManage_gussLike);
        recycle_like.setAdapter(adapter_like);

        recycle_like.setItemAnimator(new ItemAnimator());

        adapter_like.setClickListener(moreClick);
        adapter_like.setOnItemClickListener(itemClickListener);
        adapter_like.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("position", "position = " + position);
                RecommendEntity.LatestRegUsers user = (RecommendEntity.LatestRegUsers) adapter.getItem(position);
                if (view.getId() == R.id.btn_follow) {
                    if (user.getFollowedByMe().equals("2")) {
                        //未关注 发出关注请求
                        if (TextUtils.isEmpty(LoginKeyUtil.getUserID())) {
                            ToastUtil.show("抱歉，请您先登录再操作");
                        } else {
                            followMe(user, user.getId(), user.getNickName(), "1", position, LIKE_TYPE);
                        }
                    } else {
                        //已关注 取消关注
                        followMe(user, user.getId(), user.getNickName(), "2", position, LIKE_TYPE);
                    }
                }
            }
        });
    }

    @BindView(R.id.recycle_recomend)
    RecyclerView recycle_recomend;
    @BindView(R.id.recycle_other)
    RecyclerView recycle_other;
    @BindView(R.id.recycle_like)
    RecyclerView recycle_like;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Opens RecommendMoreActivity with the tapped header's role id in the "roleId" extra, under
     * request code 1. Returning from it passes through onResume, which reapplies follow state.
     */
    private ListAdapter.OnMoreClick moreClick = new ListAdapter.OnMoreClick() {
        @Override
        public void clickMore(int rolId) {
            Intent intent = new Intent(RecommendFollowActivity.this,RecommendMoreActivity.class);
            intent.putExtra("roleId", rolId);
            startActivityForResult(intent, 1);
        }
    };

    /**
     * followType "1" asks the server to follow and "2" to unfollow. The progress shown here is
     * dismissed on success, on failure and on onFail. The tapped row itself is edited in the
     * callback, and the adapters are redrawn afterwards by refrashList.
     */
    private void followMe(RecommendEntity.LatestRegUsers user, String userID, String userName, String followType, int position, int type) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("attentUserId", userID);
        map.put("attentUserName", userName == null ? "" : userName);
        map.put("attentType", followType);
        ResponsStringData httpCallBack = new ResponsStringData() {
            @Override
            public void success(String s) {
                if (followType.equals("1")) {
                    user.setFollowedByMe("1");
                    // After a follow, Common.follow_list holds only this user's id, because the
                    // list is cleared first. That is why refrashList can give every match the
                    // single fansNumber.
                    Common.follow_list.clear();
                    Common.follow_list.add(user.getId() + "");
                    // A non-empty text fansCount is used first, and the numeric fans field is used
                    // otherwise. For example, "12" becomes "13", and fansNumber becomes "13".
                    if (!StringUtils.isEmpty(user.getFansCount())) {
                        int fans = Integer.parseInt(user.getFansCount());
                        user.setFansCount((fans + 1) + "");
                        fansNumber = user.getFansCount() + "";
                    } else if (!StringUtils.isEmpty(user.getFans() + "")) {
                        int fans = Integer.parseInt(user.getFans() + "");
                        user.setFans((fans + 1));
                        fansNumber = user.getFans() + "";
                    }
                } else {
                    // Unfollowing lowers the count by one, for example "13" becomes "12", and
                    // drops the user's id from Common.follow_list.
                    user.setFollowedByMe("2");
                    Common.follow_list.remove(user.getId() + "");
                    if (!StringUtils.isEmpty(user.getFansCount())) {
                        int fans = Integer.parseInt(user.getFansCount());
                        user.setFansCount((fans - 1) + "");
                        fansNumber = user.getFansCount() + "";
                    } else if (!StringUtils.isEmpty(user.getFans() + "")) {
                        int fans = Integer.parseInt(user.getFans() + "");
                        user.setFans((fans - 1));
                        fansNumber = user.getFans() + "";
                    }
                }
                // After either change, the rows are re-marked from Common.follow_list and the
                // strip is fetched again. A shorter strip then makes getHeadData reload the
                // suggestion lists.
                refrashList();
                /**获取头部列表*/
                getHeadData();
                dismissProgress();
            }

            @Override
            public void failure(String s) {
                dismissProgress();
            }

            @Override
            public void onFail() {
                super.onFail();
                dismissProgress();
            }
        };
        httpProxy.followMe(map, httpCallBack);
    }

    /**
     * Runs only when Common.follow_list is non-empty. It marks every user row in all three lists
     * whose id is in that list as followed, with fansNumber as its count, and then redraws all
     * three adapters. When Common.follow_list is empty, nothing is marked or redrawn here.
     */
    private void refrashList() {
        if (Common.follow_list.size() > 0) {
            for (int i = 0; i < homeDatas_recomend.size(); i++) {
                if (homeDatas_recomend.get(i) instanceof RecommendEntity.LatestRegUsers) {
                    RecommendEntity.LatestRegUsers entity = (RecommendEntity.LatestRegUsers) homeDatas_recomend.get(i);
                    for (String aFollow_list : Common.follow_list) {
                        if (entity.getId().equals(aFollow_list)) {
                            entity.setFollowedByMe("1");
                            entity.setFansCount(fansNumber);
                        }
                    }
                }
            }
            for (int i = 0; i < homeDatas_other.size(); i++) {
                if (homeDatas_other.get(i) instanceof RecommendEntity.LatestRegUsers) {
                    RecommendEntity.LatestRegUsers entity = (RecommendEntity.LatestRegUsers) homeDatas_other.get(i);
                    for (String aFollow_list : Common.follow_list) {
                        if (entity.getId().equals(aFollow_list)) {
                            entity.setFollowedByMe("1");
                            entity.setFansCount(fansNumber);
                        }
                    }
                }
            }
            for (int i = 0; i < homeDatas_like.size(); i++) {
                if (homeDatas_like.get(i) instanceof RecommendEntity.LatestRegUsers) {
                    RecommendEntity.LatestRegUsers entity = (RecommendEntity.LatestRegUsers) homeDatas_like.get(i);
                    for (String aFollow_list : Common.follow_list) {
                        if (entity.getId().equals(aFollow_list)) {
                            entity.setFollowedByMe("1");
                            entity.setFansCount(fansNumber);
                        }
                    }
                }
            }
            adapter_recomend.notifyDataSetChanged();
            adapter_other.notifyDataSetChanged();
            adapter_like.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.tv_more)
    void search(View view) {
        // Opens RecommendMoreActivity through its getInstance helper, with the values passed as
        // shown.
        RecommendMoreActivity.getInstance(this, 8, false);
    }

    /**
     * Receives the posts from sendMessage on the main thread. It holds the activity only through a
     * WeakReference, so a message handled after the activity has been collected is dropped.
     */
    static class MHandler extends Handler {
        private WeakReference<RecommendFollowActivity> context;

        MHandler(RecommendFollowActivity copyWrits) {
            context = new WeakReference<RecommendFollowActivity>(copyWrits);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (context.get() != null) {
                RecommendFollowActivity copy = context.get();
                if (msg.obj instanceof Success) {
                    Success obj = (Success) msg.obj;
                    // The lists are redrawn and loading ends only once all three sections have
                    // reported, whether they succeeded or failed. The empty-state view then
                    // appears only when none of the three lists has a row.
                    if (obj.isSuccessLik() && obj.isSuccessOth() && obj.isSuccessRec()) {
                        Log.i("thread", "Ending......");
                        copy.adapter_recomend.notifyDataSetChanged();
                        copy.adapter_other.notifyDataSetChanged();
                        copy.adapter_like.notifyDataSetChanged();
                        copy.cancel();
                        if (copy.homeDatas_recomend.size() <= 0 && copy.homeDatas_other.size() <= 0 && copy.homeDatas_like.size() <= 0) {
                            copy.ll_null.setVisibility(View.VISIBLE);
                        } else {
                            copy.ll_null.setVisibility(View.GONE);
                        }
                    } else {
                        // While any section is still pending, the empty-state view stays hidden.
                        copy.ll_null.setVisibility(View.GONE);
                    }
                } else {
                    // A message whose obj is not a Success only ends loading.
                    copy.cancel();
                }
            }
        }
    }

}
