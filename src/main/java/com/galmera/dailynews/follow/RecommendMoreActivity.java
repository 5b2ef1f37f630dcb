/*
 * Shows a pull-to-refresh list of user entries and lets the viewer follow, unfollow, befriend or
 * unfriend them, or search them by keyword. The int roleId from the launching Intent picks the
 * source: 8 is keyword search, 9 is the guess-you-like list, and any other value is the recommend
 * list, filtered by role unless it is -1. Every loader clears and refills the shared homeDatas
 * list from a server reply, then tells the one ListAdapter to redraw. Paging always asks for page
 * 1 with a page size of pageIndex*10 and replaces the whole list. The fields pageIndex, editStr
 * and lastPage carry state between the refresh callbacks, onResume and search, and onPause copies
 * the followed ids into Common.follow_list.
 */
package com.galmera.dailynews.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener2 so that pull-down and pull-up each arrive as their own callback;
 * initRecycleView registers this activity as the listener.
 */
public class RecommendMoreActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    public static final int INTENT_FOLLOW_MORE = 1;
    /**
     * Empty-result layout. It is shown when a search reply has no data or no rows, or when the
     * search box is empty in search mode, and it is hidden when rows arrive or when getSearchInfo
     * gets an empty key.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    @BindView(R.id.tv_searchstr)
    TextView tv_searchstr;
    @BindView(R.id.tv_search_body)
    TextView tv_search_body;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Handler for the search row. The list is emptied and redrawn before any request, so old rows
     * disappear at once, and both hint lines show the typed text in red through Html markup.
     */
    @OnClick(R.id.rl_search)
    void search(View view){
        homeDatas.clear();
        adapter.notifyDataSetChanged();
        editStr = et_search.getText().toString();
        tv_searchstr.setText(Html.fromHtml("抱歉，未找到<font color= '#ff4e50'>" + editStr + "</font>相关内容"));
        tv_search_body.setText(Html.fromHtml("去全网搜索:<font color= '#ff4e50'>" + editStr + "</font> "));
        Log.i("tag", "onTextChanged" + editStr.toString());
        // A non-empty key starts a new search at page 1. An empty key in search mode (roleId 8)
        // shows only the empty layout, and in any other mode it reloads that mode's list from page
        // 1.
        if (!StringUtils.isEmpty(editStr)) {
            pageIndex = 1;
            getSearchInfo(pageIndex,editStr.toString());
        } else {
            if (roleId == 8) {//如果是搜索页，为空时显示空布局
                pageIndex = 1;
                rl_null.setVisibility(View.VISIBLE);
            } else {
                pageIndex = 1;
                initExtra(pageIndex);
            }

        }
    }
    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recyclerView;

    private ListAdapter adapter;
    /**
     * Loaders clear and refill this list in place and then notify the adapter it was handed to.
     * Search, recommend and guess-you-like all share it.
     */
    private List<HomeMultiItemEntity> homeDatas = new ArrayList<>();
    /**
     * Taken from the "roleId" extra, which defaults to -1 when the extra is missing. If the Intent
     * has no roleId extra at all, the field stays 0 and initExtra treats that as a recommend role.
     */
    private int roleId;
    private boolean friend;
    private String editStr = "";
    /**
     * Updated from a reply's "lastPage" field. While it is true, onPullUpToRefresh stops asking
     * for more rows.
     */
    private boolean lastPage = false;//是否是最后一页
    /**
     * Number of 10-row pages currently shown. For example, pageIndex 3 makes the next request ask
     * for 30 rows from page 1.
     */
    private int pageIndex = 1;

    /**
     * Starts this activity with the roleId and friend extras. Passing isFriend true turns each
     * row's follow button into a friend add or delete toggle.
     */
    public static void getInstance(Context context,int roleId,boolean isFriend){
        Intent intent = new Intent(context,RecommendMoreActivity.class);
        intent.putExtra("roleId",roleId);
        intent.putExtra("friend",isFriend);
        context.startActivity(intent);
    }
    @OnClick(R.id.back_can)
    void back(View view){
        finish();
    }
    /**
     * Reloads the current page count each time the activity comes back to the foreground,
     * including straight after onCreate. A non-empty search text takes the search path, and
     * anything else takes the roleId dispatch in initExtra.
     */
    @Override
    public void onResume(){
        super.onResume();
        if (StringUtils.isEmpty(editStr)) {
            initExtra(pageIndex);
        } else {
            getSearchInfo(pageIndex,editStr);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_more);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("roleId")) {
            roleId = getIntent().getIntExtra("roleId", -1);
            friend = getIntent().getBooleanExtra("friend",false);
            if(roleId != 8) show(this);
            initExtra(1);
        }
        initRecycleView();
    }
    /**
     * Searches by key and rebuilds homeDatas from the reply's data.rows. With an empty key no
     * request is sent and the empty layout is hidden.
     */
    private void getSearchInfo(final int page,String key){
        if(StringUtils.isEmpty(key)){
            rl_null.setVisibility(View.GONE);
        }else{
            HashMap<String, String> map = new HashMap<String, String>();
            // The page number stays at 1 while the size grows with page, so page 2 asks for 20
            // rows and the reply replaces the whole list.
            map.put("page", "1");
            map.put("pageSize", page*10+"");
            map.put("key", key);
            ResponsStringData  searchCallback = new ResponsStringData(){
                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String data = jsonObject.optString("data");
                        // When data is missing or the literal "null", the empty layout is shown
                        // and the list keeps whatever the search tap already cleared it to.
                        if (TextUtils.isEmpty(data) || "null".equals(data)){
                            rl_null.setVisibility(View.VISIBLE);
                            recyclerView.onRefreshComplete();
                            RecommendMoreActivity.this.cancel();
                            return;
                        }
                        JsonParser jsonParser = new JsonParser();
                        JsonObject pageObj = jsonParser.parse(data).getAsJsonObject();
                        // pageIndex takes the requested page only once a reply with data has
                        // arrived.
                        pageIndex = page;
                        // lastPage changes only when the reply carries the field, so an absent
                        // field keeps the earlier value.
                        if(pageObj.has("lastPage")){
                            JsonElement lastPage =pageObj.get("lastPage");
                            if(lastPage!=null){
                                RecommendMoreActivity.this.lastPage = lastPage.getAsBoolean();
                            }
                        }
                        JsonArray array = pageObj.getAsJsonArray("rows");
                        Gson gson = new Gson();
                        homeDatas.clear();
                        if(array.size() > 0){
                            rl_null.setVisibility(View.GONE);
                            for (int i = 0; i < array.size(); i++) {
                                RecommendEntity.LatestRegUsers recomment = gson.fromJson(array.get(i), new TypeToken<RecommendEntity.LatestRegUsers>() {
                                }.getType());
                                // In friend mode, the cache key "23_friend_"+id holds the id after
                                // a successful add and "" after a delete. A matching value marks
                                // the row 1 (friend), and anything else marks it 2. For example, a
                                // row with id "57" and a cached value of "57" gets 1.
                                if(friend){
                                    String flag = CacheManager.getInstance().readNewByPageFlag("23_friend_" + recomment.getId());
                                    if (TextUtils.equals(recomment.getId(), flag)) {
                                        //已经添加好友
                                        recomment.setFriend(1);
                                    } else {
                                        recomment.setFriend(2);
                                    }
                                }
                                recomment.setFileType(27);
                                //判断是不是自己，自己不能关注自己
                                if(!LoginKeyUtil.getBizUserId().equals(recomment.getId())){
                                    homeDatas.add(recomment);
                                }
                            }
                        }else{
                            rl_null.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.onRefreshComplete();
                        RecommendMoreActivity.this.cancel();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void failure(String message) {
                    recyclerView.onRefreshComplete();
                    RecommendMoreActivity.this.cancel();
                }
            };

            httpProxy.searchList(map, searchCallback);
        }
    }

    /*初始化RecyclerView*/
    private void initRecycleView() {
        // The adapter's lazyRefresh override does nothing, so the list refreshes only through the
        // pull gestures, search and onResume.
        adapter = new ListAdapter(homeDatas, false, "", null){
            @Override
            public void lazyRefresh() {

            }
        };
        adapter.setActivity(this);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));//设置了列表格式

        recyclerView.getRefreshableView().setAdapter(adapter);//装配adapter
        // Lets the user keep scrolling the list while a refresh is running.
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH turns on pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        // Tapping a row opens that user's author page by id and nickname. A null item at the
        // position is ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendEntity.LatestRegUsers latestRegUsers = (RecommendEntity.LatestRegUsers) adapter.getItem(position);
                if (null == latestRegUsers)
                    return;
                UiNavigateUtil.startAuthorActivity(RecommendMoreActivity.this, latestRegUsers.getId(), latestRegUsers.getNickName());
            }
        });
        // Handles the follow button inside a row. What it sends depends on whether the list is in
        // friend mode or follow mode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendEntity.LatestRegUsers latestRegUsers = (RecommendEntity.LatestRegUsers) adapter.getItem(position);
                if (null == latestRegUsers)
                    return;
                switch (view.getId()) {
                    case R.id.btn_follow://关注按钮
                        if(friend){
                            // A friend (1) is deleted without a login check. Adding a friend
                            // requires a non-empty user id from LoginKeyUtil.
                            if(latestRegUsers.getFriend() == 1){//删除好友
                                http_deleteFriend(latestRegUsers);
                            }else{
                                if (TextUtils.isEmpty(LoginKeyUtil.getUserID())) {
                                    ToastUtil.show("抱歉，请您先登录再操作");
                                    return;
                                }
                                http_addFriend(latestRegUsers);
                            }
                        }else{
                            // A row with followedByMe "1" sends attentType "2" to unfollow. Any
                            // other value needs a login and then sends "1" to follow.
                            if (!StringUtils.isEmpty(latestRegUsers.getFollowedByMe()) && latestRegUsers.getFollowedByMe().equals("1")) {//判断是否关注
                                followMe(latestRegUsers, latestRegUsers.getId(), latestRegUsers.getNickName(), "2");
                            } else {//未关注、
                                if (TextUtils.isEmpty(LoginKeyUtil.getUserID())) {
                                    ToastUtil.show("抱歉，请您先登录再操作");
                                    return;
                                }
                                followMe(latestRegUsers, latestRegUsers.getId(), latestRegUsers.getNickName(), "1");
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Dispatches by roleId: 8 searches with the current editStr, and 9 loads guess-you-like. The
     * -1 branch and the default branch both call getRecommInfo, which sends an empty role for -1.
     */
    private void initExtra(final int page) {
        Log.i("tag", "init.roleId = " + roleId);
        if (roleId == 8) {
            getSearchInfo(page,editStr);
        } else if (roleId == -1) {
            getRecommInfo(page,roleId+"");
        } else if (roleId == 9) {
            getLikeInfo(page);
        } else {
            getRecommInfo(page,roleId+"");
        }
    }


    /*猜你喜欢*/
    private void getLikeInfo(final int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "1");
        map.put("pageSize", page*10+"");
        ResponsStringData likeCallback = new ResponsStringData(){
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String data = jsonObject.optString("data");
                    // An empty or "null" data field returns early after hiding the loading
                    // indicator started in onCreate and the refresh spinner.
                    if (TextUtils.isEmpty(data) || "null".equals(data)) {
                        recyclerView.onRefreshComplete();
                        RecommendMoreActivity.this.cancel();
                        return;
                    }
                    JsonParser jsonParser = new JsonParser();
                    // A data string that is not a JSON array makes getAsJsonArray throw an
                    // IllegalStateException, which the JSONException catch below does not handle.
                    JsonArray array = jsonParser.parse(data).getAsJsonArray();
                    Gson gson = new Gson();
                    homeDatas.clear();
                    if(array.size() > 0){
                        for (int i = 0; i < array.size(); i++) {
                            RecommendEntity.LatestRegUsers recomment = gson.fromJson(array.get(i), new TypeToken<RecommendEntity.LatestRegUsers>() {
                            }.getType());
                            recomment.setFileType(27);
                            // Every row starts as not followed ("2"), whatever the server sent.
                            recomment.setFollowedByMe("2");
                            homeDatas.add(recomment);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.onRefreshComplete();
                    RecommendMoreActivity.this.cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String message) {
                // The server's failure message is shown to the user, and then the refresh spinner
                // and the loading state are closed.
                ToastUtil.show(message);
                recyclerView.onRefreshComplete();
                RecommendMoreActivity.this.cancel();
            }
        };
        httpProxy.gussLike(likeCallback);

    }


    /**
     * Sends a follow (followType "1") or unfollow ("2") request. On success it updates the row in
     * place without reloading the list. A progress indicator opens first and is closed in failure,
     * onFail and success.
     */
    private void followMe(final RecommendEntity.LatestRegUsers latestRegUsers, String followUserId, String followUserName, final String followType) {
        showProgress();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("attentUserId", followUserId);
        // A null nickname is sent as an empty string, so the request always carries
        // attentUserName.
        map.put("attentUserName", followUserName == null ? "" : followUserName);
        map.put("attentType", followType);
        ResponsStringData followCallback = new ResponsStringData(){
            @Override
            public void failure(String message) {
                RecommendMoreActivity.this.dismissProgress();
            }
            @Override
            public void onFail() {
                super.onFail();
                RecommendMoreActivity.this.dismissProgress();

            }
            @Override
            public void success(String json) {
                // Following sets followedByMe to "1" and adds one fan. The string fansCount is
                // used when it is non-empty, otherwise fans is used, so fansCount "12" becomes
                // "13".
                if (followType.equals("1")) {
                    latestRegUsers.setFollowedByMe("1");
                    if (!StringUtils.isEmpty(latestRegUsers.getFansCount())) {
                        int a = Integer.parseInt(latestRegUsers.getFansCount());
                        latestRegUsers.setFansCount(a + 1 + "");
                    }else if(!StringUtils.isEmpty(latestRegUsers.getFans()+"")){
                        int a = Integer.parseInt(latestRegUsers.getFans()+"");
                        latestRegUsers.setFans(a + 1);
                    }

                } else {
                    // Unfollowing sets followedByMe to "2" and takes one fan away in the same way,
                    // so fansCount "12" becomes "11".
                    latestRegUsers.setFollowedByMe("2");
                    if (!StringUtils.isEmpty(latestRegUsers.getFansCount())) {
                        int a = Integer.parseInt(latestRegUsers.getFansCount());
                        latestRegUsers.setFansCount(a - 1 + "");
                    }else if(!StringUtils.isEmpty(latestRegUsers.getFans()+"")){
                        int a = Integer.parseInt(latestRegUsers.getFans()+"");
                        latestRegUsers.setFans(a - 1);
                    }

                }
                adapter.notifyDataSetChanged();
                RecommendMoreActivity.this.dismissProgress();

            }
        };
        httpProxy.followMe(map, followCallback);
    }

    /*根据角色Id，刷新订阅好友*/
    private void getRecommInfo(final int page ,String roleId) {
        Log.i("tag", "getRecommInfo.page = " + page);
        HashMap<String, String> map = new HashMap<String, String>();
        // roleId "-1" is sent as an empty identifyRoleId, and every other value is sent as given.
        map.put("identifyRoleId", roleId.equals("-1") ? "" : roleId);
        map.put("page","1");
        map.put("pageSize",""+page*10);
        ResponsStringData recommendCallback = new ResponsStringData(){
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.optString("data");
                    if (TextUtils.isEmpty(data) || "null".equals(data)) {
                        recyclerView.onRefreshComplete();
                        RecommendMoreActivity.this.cancel();
                        return;
                    }
                    JsonParser jsonParser = new JsonParser();
                    JsonObject pageObj = jsonParser.parse(data).getAsJsonObject();
                    pageIndex = page;
                    //是否是最后一页
                    JsonElement lastPage =pageObj.get("lastPage");
                    // A reply without lastPage keeps the earlier value.
                    if(lastPage!=null){
                        RecommendMoreActivity.this.lastPage = lastPage.getAsBoolean();
                    }
                    JsonArray array = pageObj.getAsJsonArray("rows");
                    Gson gson = new Gson();
                    homeDatas.clear();
                    if(array.size() > 0){
                        for (int i = 0; i < array.size(); i++) {
                            RecommendEntity.LatestRegUsers recomment = gson.fromJson(array.get(i), new TypeToken<RecommendEntity.LatestRegUsers>() {
                            }.getType());
                            recomment.setFileType(27);
                            // Every recommended row is marked as not followed ("2") when it is
                            // loaded, whatever the server sent.
                            recomment.setFollowedByMe("2");
                            homeDatas.add(recomment);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.onRefreshComplete();
                    RecommendMoreActivity.this.cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void failure(String message) {
                // Shows the server's failure message and ends the refresh, but leaves the current
                // rows on screen.
                ToastUtil.show(message);
                recyclerView.onRefreshComplete();
                RecommendMoreActivity.this.cancel();

            }
        };
        httpProxy.recommendList(map, recommendCallback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, the spinner is stopped and no request is made.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }

        // Pull-down always restarts at page 1. A non-empty search text uses the search request
        // whatever the roleId is, and otherwise the roleId dispatch runs.
        pageIndex = 1;
        //判断是搜索的还是列表的
        if(!StringUtils.isEmpty(editStr)){
            getSearchInfo(pageIndex,editStr);
        }else{
            initExtra(pageIndex);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        //上拉加载更多
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }
        // Once lastPage is true, pull-up only shows a toast. Otherwise pageIndex grows before the
        // request, so 2 becomes 3 and 30 rows are asked for.
        if (lastPage) {
            ToastUtil.show("已加载全部数据");
            recyclerView.onRefreshComplete();
            return;
        } else {
            //根据搜索内容判断上拉加载更多走不同的接口
            if(StringUtils.isEmpty(editStr)){
                pageIndex += 1;
                initExtra(pageIndex);
            }else{
                pageIndex += 1;
                getSearchInfo(pageIndex, editStr);
            }

        }
    }

    @Override
    public void onPause() {
        // Rebuilds Common.follow_list from scratch, so it holds only the ids of rows in this list
        // whose followedByMe is "1" at the moment of pausing.
        Common.follow_list.clear();
        for (int i = 0; i < homeDatas.size(); i++) {
            // The instanceof check skips any HomeMultiItemEntity in homeDatas that is not a
            // LatestRegUsers row.
            if (homeDatas.get(i) instanceof RecommendEntity.LatestRegUsers) {
                RecommendEntity.LatestRegUsers l = (RecommendEntity.LatestRegUsers) homeDatas.get(i);
                if (l != null)
                    if (l.getFollowedByMe() != null && l.getFollowedByMe().equals("1")) {
                        Common.follow_list.add(l.getId() + "");
                    }
            }

        }

        Log.i("size", "size = " + Common.follow_list.size());
        super.onPause();
    }
    //删除好友
    private void http_deleteFriend(final RecommendEntity.LatestRegUsers row){
        HashMap<String, String> map = new HashMap<String, String>();
        // A row without an id sends no request.
        if(StringUtils.isEmpty(row.getId()))return;
        map.put("friendId",row.getId());
        map.put("userId", LoginKeyUtil.getUserID());
        ResponsStringData deleteCallback = new ResponsStringData(){
            @Override
            public void success(final String result) {
                try {
                    Logger.d("addFriend",result);
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    // Only status 200 counts as deleted. The cache entry is set to "" so that
                    // later loads mark the row 2, and any other status shows a failure toast and
                    // leaves the row unchanged.
                    if(status == 200){
                        ToastUtil.show("已删除");
                        CacheManager.getInstance().saveNewByPageFlag("23_friend_" + row.getId(), "");

                        row.setFriend(2);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.show("删除好友失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String message) {
                ToastUtil.show("删除好友失败");
            }
        };
        httpProxy.deleteFriend(map, deleteCallback);

    }

    //添加好友
    private void http_addFriend(final RecommendEntity.LatestRegUsers row){
        // The "处理中" dialog opens before the id check. It is closed at the start of success or in
        // failure.
        initPopDialog("处理中");
        HashMap<String, String> map = new HashMap<String, String>();
        if(StringUtils.isEmpty(row.getId()))return;
        map.put("friendId", row.getId());
        map.put("userId", LoginKeyUtil.getUserID());
        ResponsStringData addCallback = new ResponsStringData(){
            @Override
            public void success(String result) {
                try {
                    RecommendMoreActivity.this.cancleDialog();
                    Logger.d("addFriend",result);
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    // With status 200 the row's id is saved under "23_friend_"+id, so later loads
                    // in friend mode mark that row as a friend (1).
                    if(status == 200){
                        CacheManager.getInstance().saveNewByPageFlag("23_friend_" + row.getId(), row.getId());
                        row.setFriend(1);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("已发送添加请求");
                    }else{
                        ToastUtil.show("添加好友请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String message) {
                RecommendMoreActivity.this.cancleDialog();
                ToastUtil.show("添加好友请求失败");
            }
        };
        httpProxy.addFriend(map, addCallback);
    }
}
