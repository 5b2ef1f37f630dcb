/*
 * Shows a paged list of volunteer teams from the server and lets the user search it by team name,
 * join a team, or call or message a team's contact. onCreate sets up the list and loads page 1.
 * Pull-down and both search buttons reset to page 1 through onPullDownToRefresh, and pull-up
 * advances pageNo before loading. pageNo, lastPage and name are shared between these paths and
 * loadDatas. Joining needs a login and marks the row in place. Calling goes through a permission
 * check, then a confirmation dialog.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.TeamRequestListAdapter;
import com.galmera.dailynews.volunteer.bean.TeamList;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the list's pull listener in both directions and as the adapter's contact listener, so
 * refresh, call and message events from rows all arrive here.
 */
public class TeamRequestListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, TeamRequestListAdapter.OnItemClickListener {

    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mBgView)
    ImageView mBgView;
    @BindView(R.id.mRightTv)
    TextView mRightTv;
    @BindView(R.id.mCreateTeam)
    TextView mCreateTeam;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRefreshReylerView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mSearchTv)
    TextView mSearchTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * One-based page index sent with each request. Pull-up raises it before loading, and a failed
     * load lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set after each successful load. Once true, pull-up stops requesting more pages until a
     * pull-down resets it.
     */
    private boolean lastPage;
    /**
     * Search filter sent with every page request. It stays null until a search button is pressed,
     * so the first load asks with no name.
     */
    private String name;
    private TeamRequestListAdapter requestListAdapter;
    /**
     * Running sum of vertical scroll deltas in pixels, used to decide when the pinned search bar
     * appears.
     */
    private int dys = 0;
    @BindView(R.id.mRightLayout)
    LinearLayout mRightLayout;

    /**
     * Starts this screen from any context. It takes no extras, because the list state begins fresh
     * in onCreate.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, TeamRequestListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_request_list);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        setSwipeBackEnable(false);
        ButterKnife.bind(this);

        // The adapter must exist before loadDatas, because the success callback writes straight
        // into requestListAdapter.
        initRecylerView();
        loadDatas();
    }

    private void loadDatas() {
        show(this);
        httpProxy.volunteerTeamList(pageNo + "", pageSize + "", name, new ResponsJsonObjectData<TeamList>() {
            @Override
            public void success(TeamList result) {
                cancel();
                boolean loaded = false;
                try {
                    // Only a result with status 200 and a non-null list counts as loaded. Anything
                    // else leaves the shown rows untouched.
                    if (result != null && result.getStatus() == 200) {
                        TeamList.DataBean data = result.getData();
                        if (data != null) {
                            List<TeamList.DataBean.ListBean> list = data.getList();
                            if (list != null) {
                                // Page 1 replaces the rows, so a refresh or a new search drops old
                                // results. Later pages append to them.
                                if (pageNo == 1) {
                                    requestListAdapter.getData().clear();
                                }
                                requestListAdapter.addData(list);
                                requestListAdapter.notifyDataSetChanged();
                                mRefreshReylerView.onRefreshComplete();
                                // Example: total 25 with pageSize 10 gives 10 rows, then 20, both
                                // short of 25. The third page brings the count to 25, which sets
                                // lastPage.
                                lastPage = requestListAdapter.getData().size() < data.getTotal() ? false : true;
                                loaded = true;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Undoes the pull-up increment when a later page was not applied. Example: pageNo
                // 3 fails and becomes 2, so the next pull-up asks for page 3 again.
                if (!loaded && pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void failure(String strMsg) {
                cancel();
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    private void initRecylerView() {
        // The create-team entry is hidden, but still takes up space, when the area id is 8809, and
        // is shown for any other area.
        String areaId = HttpRequest.getAreaId();
        if (areaId.equals("8809")) {
            mRightLayout.setVisibility(View.INVISIBLE);
        } else {
            mRightLayout.setVisibility(View.VISIBLE);
        }
        // BOTH enables pull-down refresh and pull-up paging on the same view.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRefreshReylerView.getRefreshableView().setLayoutManager(layoutManager);

        // Starts with no data; rows come only from loadDatas.
        requestListAdapter = new TeamRequestListAdapter(null);
        requestListAdapter.setListener(this);

        // Header search row that scrolls with the list. Its EditText and TextView are locals,
        // separate from the bound fields with the same ids, which belong to the pinned bar.
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_volunteer_search_, null);
        EditText mEditText = (EditText) mHeaderView.findViewById(R.id.mEditText);
        mEditText.setHint("搜索团队名称");
        TextView mSearchTv = (TextView) mHeaderView.findViewById(R.id.mSearchTv);
        requestListAdapter.addHeaderView(mHeaderView);

        mRefreshReylerView.getRefreshableView().setAdapter(requestListAdapter);

        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search reuses the pull-down path, so results restart at page 1 with the new
                // filter.
                name = mEditText.getText().toString();

                onPullDownToRefresh(mRefreshReylerView);
            }
        });

        requestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamList.DataBean.ListBean listBean = (TeamList.DataBean.ListBean) adapter.getItem(position);
                TeamRequestDetailActivity.getInstance(TeamRequestListActivity.this, listBean.getId());
            }
        });
        requestListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("onItemChildClick", "====111=====" + view.getId());
                // Only the join button is handled; clicks on any other child view are ignored.
                switch (view.getId()) {

                    case R.id.mEnterTv:
                        Logger.e("onItemChildClick", "====222=====" + view.getId());
                        TeamList.DataBean.ListBean listBean = (TeamList.DataBean.ListBean) adapter.getItem(position);
                        volunteerTeamAdd(listBean);
                        break;
                    default:
                        break;
                }
            }
        });
        mRefreshReylerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dys follows the list's net offset. Example: scroll down 200 px, then up 120 px,
                // and dys is 80. The pinned bar shows once dys reaches 150 dp in pixels, roughly
                // when the header search row has scrolled away.
                dys = dys + dy;

                Logger.e("onScrolled", dy + "=========" + dys);

                if (dys >= DensityUtils.dip2px(TeamRequestListActivity.this, 150)) {

                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    llSearch.setVisibility(View.GONE);

                }

            }
        });

    }

    private void volunteerTeamAdd(TeamList.DataBean.ListBean listBean) {
        // Joining needs a logged-in user, because every request field below comes from the login
        // store.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            return;
        }
        try {
            HashMap params = new HashMap<>();
            // Uses the volunteer name when one is set and falls back to the account user name.
            params.put("name", StringUtils.isEmpty(LoginKeyUtil.getVolunteerName()) ? LoginKeyUtil.getUserName() : LoginKeyUtil.getVolunteerName());
            // Gender code 2 sends the female label; any other code sends the male label.
            params.put("sex", LoginKeyUtil.getGender() == 2 ? "女" : "男");
            params.put("phone", LoginKeyUtil.getUserMobile());
            params.put("volunteerTeamId", listBean.getId());
            params.put("appId", LoginKeyUtil.getBizUserId());
            params.put("head", LoginKeyUtil.getUserPhoto());
            show(this);
            httpProxy.volunteerTeamAdd(params, new ResponsStringData() {
                @Override
                public void success(String strResult) {
                    cancel();
                    try {
                        Logger.e("problemHelpAdd", strResult);
                        JSONObject object = new JSONObject(strResult);
                        String message = object.getString("message");
                        ToastUtil.show(message);
                        // Marking the bean selected changes how this row looks in the adapter, so
                        // the screen shows the join state without reloading; only status 200 does.
                        if (object.optInt("status") == 200) {
                            listBean.setSelect(true);
                            requestListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A parse error is sent to failure so it shows as a toast.
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String strMsg) {
                    cancel();
                    ToastUtil.show(strMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.back_can, R.id.mRightLayout, R.id.mCreateTeam, R.id.mSearchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mRightLayout:
            case R.id.mCreateTeam:
                VolunteerGroupRegisterActivity.getInstance(this);
                break;
            case R.id.mSearchTv:

                // Reads the pinned bar's EditText, not the header's, so each bar searches with its
                // own text.
                name = mEditText.getText().toString();
                onPullDownToRefresh(mRefreshReylerView);

                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network it only closes the refresh indicator. pageNo and the rows are left as
        // they were.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // Closes the pull indicator at once; loadDatas shows its own progress dialog.
            refreshView.onRefreshComplete();
            lastPage = false;
            pageNo = 1;
            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();
            // On the last page the pull just ends, with no request.
            if (lastPage) {  //已是最后一页
            } else {
                // Raised before the request, because loadDatas reads pageNo and lowers it again if
                // the load fails.
                pageNo++;
                loadDatas();
            }
        }
    }

    private String contactPhone;
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;

    //拨打电话
    @Override
    public void onCallContactPhone(String phone) {
        // The phone is kept in a field because the permission result callback does not carry it.
        contactPhone = phone;
        int hasCallPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);  //判断是否有权限
        if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            //请求授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
        } else {   //有了权限直接拨打电话
            callPhone(contactPhone);

        }
    }

    //发送消息
    @Override
    public void onSendContactMessage(String phone, String chatName) {
        UiNavigateUtil.startMsgChatActivity(this, phone, chatName, "", "");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                // grantResults can be empty if the permission request was interrupted, so the
                // length is checked before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(contactPhone);
                } else {  //用户拒绝接打电话权限
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
        }
    }

    /**
     * Asks for confirmation before dialing. An empty number closes the dialog without calling.
     */
    private void callPhone(final String phoneNum) {
        new MaterialDialog.Builder(this)
                .title("拨打电话")
                .content("是否需要给团队负责人拨打电话?")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(phoneNum)) {
                            // ACTION_CALL dials without further user input and needs CALL_PHONE,
                            // which is why this is reached only after the permission check.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

}
