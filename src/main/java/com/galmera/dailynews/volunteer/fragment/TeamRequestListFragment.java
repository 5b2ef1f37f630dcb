/*
 * Shows a paged, searchable list of volunteer teams in a pull-to-refresh recycler view, and from
 * each row lets the user open the team's details, join the team, call its contact or start a chat.
 * onActivityCreated builds the list with a search header and then loads the first page. Pull-down
 * starts again from page 1 and pull-up asks for the next page until lastPage is set. The fields
 * pageNo, name and lastPage are shared by the search button, the refresh callbacks and the network
 * reply. A phone call first checks the CALL_PHONE permission, and the number is kept in
 * contactPhone while the permission is requested.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.activity.TeamRequestDetailActivity;
import com.galmera.dailynews.volunteer.adapter.TeamRequestListAdapter;
import com.galmera.dailynews.volunteer.bean.TeamList;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles pull-down and pull-up for the list, and the contact callbacks coming from the row
 * adapter.
 */
public class TeamRequestListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2, TeamRequestListAdapter.OnItemClickListener {

    private PullToRefreshRecyclerView mRefreshReylerView;

    private TeamRequestListAdapter requestListAdapter;

    /**
     * One-based page index. It is moved before each request and moved back when a later page fails
     * to load.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int dys = 0;

    /**
     * Becomes true once the adapter holds at least as many items as the server reports in total.
     * While it is true, pull-up sends no request.
     */
    private boolean lastPage;

    /**
     * Created in initRecylerView, so loadDatas works only after that method has run.
     */
    private HttpProxy httpProxy;

    private LinearLayout llSearch;

    /**
     * Search text sent as the team-name filter. It stays null until the search button is first
     * tapped.
     */
    private String name;

    public static TeamRequestListFragment newInstance() {

        return new TeamRequestListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_request_list, container, false);
        mRefreshReylerView = view.findViewById(R.id.mRecycleView);
        llSearch = view.findViewById(R.id.ll_search);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initRecylerView creates both the adapter and httpProxy, and loadDatas
        // uses both.
        initRecylerView();
        loadDatas();
    }

    /**
     * Requests page pageNo with pageSize items and the current name filter. The reply is merged
     * into the adapter asynchronously.
     */
    private void loadDatas() {
        httpProxy.volunteerTeamList(pageNo + "", pageSize + "", name, new ResponsJsonObjectData<TeamList>() {

            @Override
            public void success(TeamList teamList) {
                boolean loaded = false;
                try {
                    if (null != teamList && teamList.getStatus() == 200) {
                        TeamList.DataBean data = teamList.getData();
                        if (null != data) {
                            List<TeamList.DataBean.ListBean> beanList = data.getList();
                            if (null != beanList) {
                                // Page 1 replaces the whole list, for example after a refresh or a
                                // new search. Any later page is appended to it.
                                if (pageNo == 1) {
                                    requestListAdapter.getData().clear();
                                }
                                requestListAdapter.addData(beanList);
                                requestListAdapter.notifyDataSetChanged();
                                mRefreshReylerView.onRefreshComplete();
                                // With a total of 23 and pages of 10, the adapter holds 20 after
                                // page 2, so lastPage stays false. After page 3 it holds 23, so
                                // lastPage becomes true.
                                lastPage = requestListAdapter.getData().size() >= data.getTotal();
                                loaded = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A reply that adds nothing moves the page back. If pull-up had set pageNo to 3,
                // it returns to 2, and the next pull-up asks for page 3 again. Page 1 is never
                // decremented.
                if (!loaded && pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void failure(String message) {
                // A network failure rolls back pageNo in the same way as an unusable reply.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    private void initRecylerView() {
        // BOTH turns on pull-down and pull-up, which are routed to onPullDownToRefresh and
        // onPullUpToRefresh.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        mRefreshReylerView.getRefreshableView().setLayoutManager(manager);
        // Starts with no data. The search layout is added as a header above the rows.
        requestListAdapter = new TeamRequestListAdapter(null);
        requestListAdapter.setListener(this);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_volunteer_search_, null);
        EditText mEditText = view.findViewById(R.id.mEditText);
        mEditText.setHint("搜索团队名称");
        TextView searchTv = view.findViewById(R.id.mSearchTv);
        requestListAdapter.addHeaderView(view);
        mRefreshReylerView.getRefreshableView().setAdapter(requestListAdapter);
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the typed filter, then refreshes, which resets to page 1 so the results
                // replace the current list.
                name = mEditText.getText().toString();
                onPullDownToRefresh(mRefreshReylerView);
            }
        });
        requestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped team using its id.
                TeamList.DataBean.ListBean bean = (TeamList.DataBean.ListBean) adapter.getItem(position);
                TeamRequestDetailActivity.getInstance(requireContext(), bean.getId());
            }
        });
        requestListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join button inside a row is handled. Taps on any other child view are
                // ignored.
                switch (view.getId()) {
                    case R.id.mEnterTv:
                        TeamList.DataBean.ListBean bean = (TeamList.DataBean.ListBean) adapter.getItem(position);
                        volunteerTeamAdd(bean);
                        break;
                }
            }
        });
        httpProxy = new HttpProxy();

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = mEditText.getText().toString();
                onPullDownToRefresh(mRefreshReylerView);
            }
        });


    }

    /**
     * A user who is not logged in is sent to the login prompt. Otherwise the join form is built
     * from the stored login data and posted.
     */
    private void volunteerTeamAdd(TeamList.DataBean.ListBean bean) {
        if (!LoginKeyUtil.isLogin()) {

            UiNavigateUtil.toastLoginActivity(requireContext());

        } else {
            try {
                HashMap map = new HashMap<>();
                // Falls back to the account user name when no volunteer name is stored.
                map.put("name", StringUtils.isEmpty(LoginKeyUtil.getVolunteerName()) ? LoginKeyUtil.getUserName() : LoginKeyUtil.getVolunteerName());
                // Gender code 2 is sent as 女, and any other value as 男.
                map.put("sex", LoginKeyUtil.getGender() == 2 ? "女" : "男");
                map.put("phone", LoginKeyUtil.getUserMobile());
                map.put("volunteerTeamId", bean.getId());
                map.put("appId", LoginKeyUtil.getBizUserId());
                map.put("head", LoginKeyUtil.getUserPhoto());
                httpProxy.volunteerTeamAdd(map, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        try {
                            Logger.e("problemHelpAdd", s);
                            // The server message is shown whatever the status is. A body that is
                            // not valid JSON goes to failure, which shows the exception message
                            // instead.
                            JSONObject object = new JSONObject(s);
                            ToastUtil.show(object.getString("message"));
                            // The item is marked as selected only when the reply reports success;
                            // the flag is never reset here.
                            if (object.optInt("status") == 200) {
                                bean.setSelect(true);
                                requestListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String message) {
                        ToastUtil.show(message);
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Without a network connection, the spinner is stopped and the paging state is left
        // unchanged.
        if (NetWorkUtil.getNetStatus(requireContext()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            pullToRefreshBase.onRefreshComplete();
        } else {
            // The spinner is closed at once, not when the reply arrives. Resetting lastPage lets
            // paging start again after an earlier last page.
            pullToRefreshBase.onRefreshComplete();
            lastPage = false;
            pageNo = 1;
            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (NetWorkUtil.getNetStatus(requireContext()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            pullToRefreshBase.onRefreshComplete();
        } else {
            pullToRefreshBase.onRefreshComplete();
            // On the last page, a pull-up only closes the spinner.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }

        }

    }

    /**
     * Holds the number across the asynchronous permission request, so onRequestPermissionsResult
     * can still dial it.
     */
    private String contactPhone;

    /**
     * Called by the adapter when a row's call action is used. If the permission is missing,
     * callPhone runs later from onRequestPermissionsResult.
     */
    @Override
    public void onCallContactPhone(String phone) {
        contactPhone = phone;
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            /*
             * 请求权限
             */
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
        } else {
            // 权限已经被授予，进行打电话操作
            callPhone(contactPhone);
        }
    }

    @Override
    public void onSendContactMessage(String conversationType, String targetId) {
        // Opens a chat with the row's target, passing empty strings for the last two arguments.
        UiNavigateUtil.startMsgChatActivity(requireContext(), conversationType, targetId, "", "");
    }

    /**
     * Request code that links requestPermissions to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                // An empty result array, as happens when the request is cancelled, is treated as a
                // refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已经被授予，进行打电话操作。
                    callPhone(contactPhone);
                } else {
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before dialling. ACTION_CALL places the call directly, which is why
     * the CALL_PHONE permission is checked first.
     */
    private void callPhone(final String phoneNum) {
        MaterialDialog.Builder helpRequestDialog = new MaterialDialog.Builder(requireContext());
        helpRequestDialog.title("拨打电话");
        helpRequestDialog.content("是否需要给团队负责人拨打电话?");
        helpRequestDialog.positiveText("确认").negativeText("取消");
        helpRequestDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // With an empty or null number, the dialog closes and no call is made.
                if (!TextUtils.isEmpty(phoneNum)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    startActivity(intent);
                }
            }
        });
        helpRequestDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        helpRequestDialog.build().show();
    }


}
