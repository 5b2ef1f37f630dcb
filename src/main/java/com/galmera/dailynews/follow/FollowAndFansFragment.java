/*
 * Loads one user's follow or fans list from the server page by page into a RecyclerView inside a
 * pull-to-refresh view, and shows a placeholder image when the list is empty. onViewCreated builds
 * the adapter over the shared data list and fills it from the cached first page when one exists.
 * onResume and pull-down both request page 1, which replaces the list and rewrites the cache.
 * Pull-up requests pageCount + 1 until pageCount reaches pageTotal. Each of these request paths
 * checks connectivity first, and tapping a row opens the author's home screen and logs a click.
 */
package com.galmera.dailynews.follow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FollowAndFansBean;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one user's follow or fans list as a paged pull-to-refresh list. mParam1 is the user whose
 * list is shown and mParam2 is sent as followType and also keys the cache, so each list type keeps
 * its own cached first page. Only the signed-in user's own lists are cached.
 */
public class FollowAndFansFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2, FollowAndFansAdapter.OnItemClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for mParam2; newInstance writes both keys and onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach, so onButtonPressed does nothing without such a host.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The adapter holds this same list instance, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows shown.
     */
    private List<FollowBean> data;
    private PullToRefreshRecyclerView recyclerView;
    private FollowAndFansAdapter adapter;
    /**
     * Index of the last page whose reply was applied, starting at 1; with pageTotal still 0, a
     * pull-up before any reply finds 1 >= 0 and reports the end.
     */
    private int pageCount=1;
    /**
     * Taken from the reply's total and compared directly with page indexes in onPullUpToRefresh.
     */
    private int pageTotal;
    /**
     * Shown whenever data is empty after the cache is read or after a reply is applied.
     */
    private ImageView no_img;
    public FollowAndFansFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FollowAndFansFragment.
     */
    public static FollowAndFansFragment newInstance(String param1, String param2) {
        FollowAndFansFragment fragment = new FollowAndFansFragment();
        // Passing values through the arguments Bundle lets the system rebuild the fragment with
        // its empty constructor and still restore them in onCreate.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so the request sends a null userId and the
        // cache is never read or written.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_follow_and_fans, container, false);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The proxy is created here because onResume, which calls loadData, runs after
        // onViewCreated in the fragment lifecycle.
        httpProxy = new HttpProxy();
        data=new ArrayList<>();
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        no_img=(ImageView)view.findViewById(R.id.no_img);
        adapter = new FollowAndFansAdapter(getActivity(), data);
        adapter.setOnItemClickListener(this);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH turns on both pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh)
        // callbacks.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setDividerPadding(0);
        // The dialog stays up until a loadData callback or an offline onResume dismisses it.
        initDialog("加载中...");
        // The key joins "followandfans", mParam2 and "23", so with followType "fans" it is
        // "followandfans" + "fans" + "23"; it must match the key written in loadData.
        String saveDataList = mParam1 != null && mParam1.equals(LoginKeyUtil.getBizUserId()) ? CacheManager.getInstance().readNewByPageFlag("followandfans" + mParam2 + "23") : null;
        if(!StringUtils.isEmpty(saveDataList)){
            FollowAndFansBean gsonRootBean = new Gson().fromJson(saveDataList, FollowAndFansBean.class);
            List<FollowBean> follows = gsonRootBean.getData().getFollows();
            data.clear();
            data.addAll(follows);
            if(data.size()>0){
                no_img.setVisibility(View.GONE);
            }else {
                no_img.setVisibility(View.VISIBLE);
            }
            // Cached rows are shown at once, but pageCount and pageTotal are not taken from the
            // cache, so paging depends on a live reply.
            recyclerView.onRefreshComplete();
            adapter.notifyDataSetChanged();
        }
    }
    protected LadingDialog dialog;
    protected HttpProxy httpProxy;
    /**
     * Sends the page index as a decimal string; a page-1 reply replaces the list and is cached,
     * while any later page is appended.
     */
    private void loadData(final int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mParam1);
        params.put("currentUserId", LoginKeyUtil.getBizUserId());
        params.put("followType", mParam2);
        params.put("page", pageIndex + "");
        ResponsJsonObjectData<FollowAndFansBean> responsJsonObjectData = new ResponsJsonObjectData<FollowAndFansBean>() {
            @Override
            public void success(FollowAndFansBean gsonRootBean) {
                try {
                    List<FollowBean> follows = gsonRootBean.getData().getFollows();
                    // pageCount advances only on success, so a failed request for page 3 leaves it
                    // at 2 and the next pull-up asks for page 3 again.
                    pageCount=pageIndex;
                    pageTotal = gsonRootBean.getData().getTotal();
                    // Clearing on page 1 makes a refresh replace the rows instead of repeating
                    // them.
                    if (pageIndex == 1) {
                        data.clear();
                        if (mParam1 != null && mParam1.equals(LoginKeyUtil.getBizUserId())) {
                            // The whole reply is stored as JSON, in the form onViewCreated parses
                            // back.
                            CacheManager.getInstance().saveNewByPageFlag("followandfans" + mParam2 + "23", new Gson().toJson(gsonRootBean));
                        }
                    }
                    // Later pages add to existing rows, so a second page of 20 after a first of 20
                    // gives 40 rows.
                    data.addAll(follows);
                    if(data.size()>0){
                        no_img.setVisibility(View.GONE);
                    }else {
                        no_img.setVisibility(View.VISIBLE);
                    }
                    recyclerView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    dismissProgress();
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String desc) {
                // A failure hides the dialog and completes any pull-to-refresh animation already
                // running.
                recyclerView.onRefreshComplete();
                dismissProgress();
            }
        };
        httpProxy.loadFollowAndFans(params, responsJsonObjectData);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // When offline, the spinner is stopped and no request is sent.
        if(NetWorkUtil.getNetStatus(getActivity())== NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }
        loadData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, including the return from the author screen opened
        // by onItemClick.
        if(NetWorkUtil.getNetStatus(getActivity())== NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            dismissProgress();
            return;
        }
        loadData(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if(NetWorkUtil.getNetStatus(getActivity())== NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        }else {
            // With pageCount 2 and pageTotal 3, page 3 is requested; once its reply sets pageCount
            // to 3, the next pull-up shows the end message.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部用户");
                recyclerView.onRefreshComplete();
                return;
            } else if (pageCount < pageTotal) {
                // This asks for the next page. pageCount is set from pageIndex when the reply
                // arrives.
                loadData(pageCount + 1);
            }
        }
    }

    @Override
    public void onItemClick(String userId,String userName) {
        // The tapped row's id and name go to the author screen as the "userId" and "userName"
        // extras, and the click is logged after the screen is started.
        Intent intent=new Intent(getActivity(), AuthorHomeActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("userName",userName);
        getActivity().startActivity(intent);
        SaveLogsPresenter.getInstance().saveUserLogs(userId, "click");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Each call creates a new dialog and replaces the field; touching outside does not close it.
     */
    protected void initDialog(String msg) {
        dialog = new LadingDialog(getActivity(), R.style.progress_dialog, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so callers may call it more
     * than once.
     */
    protected void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
