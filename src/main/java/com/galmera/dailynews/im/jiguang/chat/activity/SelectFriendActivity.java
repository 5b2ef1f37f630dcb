/*
 * Lists the user's friends one page at a time in a pull-up recycler view and lets them pick
 * several. GroupAdapter mirrors each pick into the horizontal grid through SelectAddAdapter. When
 * the confirm text is tapped, the picked users are either added to the group whose id came in the
 * intent, or used to create a new group. The result code tells the caller what happened: -1 after
 * members were added, 0 when nothing was picked in add mode, and 15 with groupId and groupName
 * after a group was created. pageCount and pageTotal are shared between http_getFriendList and
 * onPullUpToRefresh. The loading dialog opened in onCreate is closed inside the request callbacks.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.group.entity.CreatGroupEntity;
import com.galmera.dailynews.im.jiguang.chat.adapter.GroupAdapter;
import com.galmera.dailynews.im.jiguang.chat.adapter.SelectAddAdapter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择联系人
 */
public class SelectFriendActivity extends BaseActivity  implements PullToRefreshBase.OnRefreshListener2{
    @BindView(R.id.jmui_cancel_btn)
    ImageButton jmui_cancel_btn;
    @BindView(R.id.txt_oper)
    TextView txt_oper;
    private GroupAdapter adapter;
    /**
     * Backing list shared with GroupAdapter. The friend-list callback clears it and appends to it,
     * then notifies the adapter.
     */
    private List<HomeMultiItemEntity> data;
    @BindView(R.id.contact_select_area_grid)
    GridView imageSelectedGridView;
    @BindView(R.id.contact_select_area)
    HorizontalScrollView scrollViewSelected;
    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recycler_view;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    private HttpProxy httpProxy;
    /**
     * Taken from the server's "total" field and compared with pageCount, so it acts as the last
     * page number.
     */
    private int pageTotal;
    private int pageCount = 1;
    /**
     * Group id from the intent. When it is empty, the confirm button creates a new group instead
     * of adding members.
     */
    private String id;
    protected LadingDialog dialog;
    private SelectAddAdapter mGroupAdapter;

    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        ButterKnife.bind(this);
        httpProxy = new HttpProxy();
        id = getIntent().getStringExtra("id");
        initDialog("加载中...");
        // Must run before the first fetch, because the success callback writes into data and
        // notifies the adapter that initData creates.
        initData();
        initViewEvent();
        http_getFriendList();
    }

    private void initData() {
        mGroupAdapter = new SelectAddAdapter(this);
        imageSelectedGridView.setAdapter(mGroupAdapter);
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        // Only pull-up is enabled, so onPullUpToRefresh is the only refresh hook that does any
        // work.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);

        data = new ArrayList<>();
        adapter = new GroupAdapter(data, scrollViewSelected, imageSelectedGridView,mGroupAdapter);

        recycler_view.getRefreshableView().setAdapter(adapter);

    }

    private void initViewEvent() {
        jmui_cancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txt_oper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Casts each selected entry to FollowBean. This holds because http_getFriendList
                // only ever adds FollowBean objects to data.
                ArrayList<HomeMultiItemEntity> userList = adapter.getSelectedUser();
                String ids = "";
                for (HomeMultiItemEntity entity : userList) {
                    FollowBean bean = (FollowBean) entity;
                    // Builds a string with a leading comma. For ids 5 and 9 it produces ",5,9",
                    // which substring(1) later turns into "5,9".
                    ids += "," + bean.getId();
                }
                if (!TextUtils.isEmpty(id)) {


                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids.substring(1);
                        initDialog("加载中");
                        addMember(id, ids);
                    } else {
                        // Add mode with nothing picked finishes with result code 0 and sends no
                        // request.
                        Intent i = new Intent();
                        setResult(0, i);
                        finish();

                    }
                } else {
                    // Create mode passes the list on unchanged; creatGroup itself handles an empty
                    // selection.
                    creatGroup(userList);

                }
            }
        });


    }

    /**
     * Posts groupId and a comma-separated userIds string. On status "200" it finishes with result
     * -1, the value of Activity.RESULT_OK. Any other status only closes the dialog, and the screen
     * stays open.
     */
    private void addMember(String groupId, String userIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userIds", userIds);

        ResponsStringData str = new ResponsStringData() {
            @Override
            public void success(String response) {
                dismissDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    JSONObject dataObj = object.optJSONObject("data");
                    if ("200".equals(status)) {
                        Intent i = new Intent();
                        setResult(-1, i);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void failure(String error) {
                dismissDialog();
            }
        };
        httpProxy.addMembers(params, str);
    }

    /**
     * Names the new group after the current user followed by every picked nickname joined with 、.
     * For example, "A" with friends "B" and "C" gives "A、B、C". memberIds ends with a trailing
     * comma, so ids 5 and 9 give "5,9,".
     */
    private void creatGroup(ArrayList<HomeMultiItemEntity> userList) {
        String groupName = LoginKeyUtil.getUserName();
        String memberIds = "";
        if (userList.size() > 0) {
            for (HomeMultiItemEntity entity : userList) {
                FollowBean bean = (FollowBean) entity;
                groupName += "、" + (bean).getNickName();
                memberIds +=(bean).getId() + ",";

            }

            initDialog("加载中");
            //创建群组
            HashMap<String, String> creatGroup = TokenUtils.getParams();
            creatGroup.put("name", groupName);
            creatGroup.put("memberIds", memberIds);
            creatGroup.put("location", "");
            creatGroup.put("remarks", "");
            List<String> tags = new ArrayList<>();
            creatGroup.put("tags", "");
            // A final copy so the anonymous callback can put the name into the result intent.
            final String finalName = groupName;


            ResponsStringData sd = new ResponsStringData() {
                @Override
                public void success(String response) {

                    // A reply containing both TokenUtils markers goes to TokenUtils.getToken. The
                    // whole creation then runs again with the adapter's current selection, which
                    // builds a fresh parameter map and sends a new request.
                    if (response.contains(TokenUtils.RESPSIGN)
                            && response.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(response);
                        creatGroup(adapter.getSelectedUser());
                    } else {
                        CreatGroupEntity creatGroupEntity = GsonUtils.josnToModule(response, CreatGroupEntity.class);

                        // Status 200 returns the new group id and the built name under result code
                        // 15. Any other status shows the server's message and keeps the screen
                        // open.
                        if (creatGroupEntity.getStatus() == 200) {
                            Toast.makeText(SelectFriendActivity.this, "群组创建成功", Toast.LENGTH_SHORT).show();
                            String groupId = creatGroupEntity.getData().getGroupId();
                            Intent intent = new Intent();
                            intent.putExtra("groupId", groupId);
                            intent.putExtra("groupName", finalName);
                            setResult(15, intent);
                            finish();
                        } else {
                            Toast.makeText(SelectFriendActivity.this, "" + creatGroupEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }
                    }
                }

                @Override
                public void failure(String error) {
                    dismissDialog();
                }
            };

            httpProxy.groupCreate(creatGroup, sd);
        } else {
            // An empty selection shows a prompt and sends no request.
            ToastUtil.show("请选择添加成员");
        }
    }

    /**
     * Requests page pageCount of the logged-in user's friends. Each AddressInfoBean row becomes a
     * FollowBean carrying the friend's id, name and photo, the type the selection code casts to.
     */
    private void http_getFriendList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getUserID());
        params.put("page", "" + pageCount);
        ResponsStringData str = new ResponsStringData() {
            @Override
            public void success(String response) {
                dismissDialog();
                Logger.d("getFriendList", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optInt("status") == 200) {
                        String dataJson = obj.optString("data");
                        if (!TextUtils.isEmpty(dataJson)) {
                            JSONObject dataObj = new JSONObject(dataJson);
                            String rowsJson = dataObj.optString("rows");
                            Gson gson = new Gson();
                            List<AddressInfoBean> followsInfoBeanList = gson.fromJson(rowsJson, new TypeToken<List<AddressInfoBean>>() {
                            }.getType());
                            List<FollowBean> followBeansList = new ArrayList<>();
                            if (null != followsInfoBeanList)
                                for (int i = 0; i < followsInfoBeanList.size(); i++) {
                                    FollowBean followBean = new FollowBean();
                                    AddressInfoBean addressInfoBean = followsInfoBeanList.get(i);
                                    followBean.setId(addressInfoBean.getFriendId());
                                    followBean.setNickName(addressInfoBean.getFriendName());
                                    followBean.setPhoto(addressInfoBean.getFriendPhoto());
                                    followBeansList.add(followBean);
                                }
                            // The page number is taken back from the server, so pageCount follows
                            // the page that was actually returned.
                            pageCount = dataObj.optInt("page");
                            pageTotal = dataObj.optInt("total");
                            // Page 1 replaces the list rather than adding to it, so the first load
                            // starts from an empty list.
                            if (pageCount == 1) {
                                data.clear();
                            }
                            // The no-data view depends only on the rows in this response, not on
                            // how many rows the list already holds.
                            if (followBeansList.size() == 0) {
                                rl_nodata.setVisibility(View.VISIBLE);
                            } else {
                                rl_nodata.setVisibility(View.GONE);
                            }
                            data.addAll(followBeansList);
                            recycler_view.onRefreshComplete();
                            adapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void failure(String error) {
                dismissDialog();
                // Undoes the increment made in onPullUpToRefresh, so the next pull asks for the
                // same page again. Page 1 is never decremented.
                if (pageCount > 1) {
                    pageCount--;
                }
                recycler_view.onRefreshComplete();
            }
        };
        httpProxy.getFriendsList(params, str);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no network, or when pageCount has reached pageTotal, it only stops the spinner and
        // shows a message. Otherwise it moves to the next page and fetches it.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部数据");
            recycler_view.onRefreshComplete();
        } else {
            pageCount++;
            http_getFriendList();
        }

    }

    /**
     * The dialog is built once, using the first text passed in. Later calls show that same dialog,
     * so their str argument has no effect.
     */
    public void initDialog(String str) {
        if (dialog == null) {
            dialog = new LadingDialog(this, R.style.progress_dialog, str);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden, so the callbacks
     * can call it whatever state the dialog is in.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

}
