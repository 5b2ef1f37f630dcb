/*
 * Shows a paged list of users for a question, loaded from one of three sources picked by the
 * second argument: recommended users, the current user's fans, or friends. onResume asks for page
 * 1, a pull-up gesture in onPullUpToRefresh asks for the next page, and each loader's callback
 * clears or appends the shared data list before refreshing the adapter. pageCount and pageTotal
 * are written by the response handlers and read by onPullUpToRefresh to decide whether another
 * page exists. The adapter reports invite selections back through CallBack, which records them on
 * the row objects in data.
 */
package com.galmera.dailynews.question.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.question.adapter.RecommendAnswerAdapter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FollowAndFansBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists users who can be invited to answer a question.
 * Use the {@link RecommdAnswerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RecommdAnswerFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2,RecommendAnswerAdapter.CallBackLinstener {
    /**
     * Bundle keys for the two arguments: the first is sent as questionId in every request and
     * handed to the adapter, the second selects the list source in loadData and the row type in
     * CallBack.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created and shown in onViewCreated, then dismissed by whichever response handler runs first.
     */
    protected LadingDialog dialog;
    /**
     * pageTotal is copied from the server's total field and pageCount from the last page that
     * loaded; paging stops once pageCount reaches pageTotal.
     */
    private int pageTotal;
    private int pageCount = 1;

    private String mParam1;
    private String mParam2;
    private PullToRefreshRecyclerView recyclerView;
    private RecommendAnswerAdapter adapter;
    /**
     * One list shared with the adapter; it holds rows of whatever type the current mode loads, so
     * the handlers mutate it in place and then notify the adapter.
     */
    private List<HomeMultiItemEntity> data;
    /**
     * Hidden as soon as the list holds a row; nothing here makes it visible again.
     */
    private ImageView no_img;

    private OnFragmentInteractionListener mListener;

    protected HttpProxy httpProxy;


    public RecommdAnswerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RecommdAnswerFragment.
     */
    public static RecommdAnswerFragment newInstance(String param1, String param2) {
        RecommdAnswerFragment fragment = new RecommdAnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData calls mParam2.equals, so the fragment needs to be created through newInstance
        // with a non-null second argument.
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
        // The host listener is optional; a host that does not implement it leaves mListener null
        // and onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The proxy and list are built here, before onResume runs loadData, which needs both.
        httpProxy = new HttpProxy();

        data = new ArrayList<>();
        recyclerView =view.findViewById(R.id.recycle_view);
        no_img=view.findViewById(R.id.no_img);
        // The adapter keeps a reference to data rather than a copy of it, so later addAll and
        // clear calls followed by notifyDataSetChanged update the screen.
        adapter = new RecommendAnswerAdapter(data);
        adapter.init(mParam1);
        // Selection changes in the adapter come back through CallBack below.
        adapter.setLinstener(this);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // Only the pull-from-end gesture is enabled, so onPullUpToRefresh is the paging trigger
        // and onPullDownToRefresh stays empty.
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setDividerPadding(0);

        // The dialog covers the first load started in onResume; later resumes reload without
        // showing it again.
        initDialog("加载中...");

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_invite:
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests page 1, whose response clears data, so coming back to the fragment
        // resets the list to its first page.
        loadData(1);
    }

    private void loadData(int pageIndex) {
        // "0" loads recommended users, "1" loads fans, and any other value loads friends.
        if (mParam2.equals("0")){
            recmend(pageIndex);
        }else if (mParam2.equals("1")){
            loadFans(pageIndex);
        }else {
            loadfriend(pageIndex);
        }
    }

    /**
     * Parses the raw string by hand and only touches the list when status is 200 and data is
     * non-empty; any other reply just ends the spinner and refresh.
     */
    private void loadfriend(final int pageIndex) {
        HashMap map = new HashMap();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("page", pageIndex+"");
        map.put("questionId", mParam1);
        ResponsStringData responsStringData = new ResponsStringData(){
            @Override
            public void success(String s) {
                dismissProgress();
                // onRefreshComplete is only needed while a pull-up is in progress; the first load
                // arrives with no refresh running.
                if (recyclerView.isRefreshing()){
                    recyclerView.onRefreshComplete();
                }
                Logger.d("getFriendList",s);
                try {
                    JSONObject json = new JSONObject(s);
                    int status = json.optInt("status");
                    if (status == 200){
                        String data = json.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = new JSONObject(data);
                            String rows = jsonObject.optString("rows");
                            // Unlike the other two loaders, pageCount is taken from the reply's
                            // page field rather than from the requested pageIndex.
                            pageCount=jsonObject.optInt("page");
                            pageTotal=jsonObject.optInt("total");
                            List<AddressInfoBean> entityList = new Gson().fromJson(rows, new TypeToken<List<AddressInfoBean>>() {
                            }.getType());
                            // Page 1 replaces the list and later pages append to it; for example,
                            // loading page 2 after 20 rows yields 20 plus the new rows.
                            if (pageIndex == 1) {
                                RecommdAnswerFragment.this.data.clear();
                            }
                            RecommdAnswerFragment.this.data.addAll(entityList);
                            if (RecommdAnswerFragment.this.data.size()>0){
                                no_img.setVisibility(View.GONE);
                            }
                            recyclerView.onRefreshComplete();
                            adapter.notifyDataSetChanged();
                            dismissProgress();
                        }
                    }
                }catch (Exception e){
                    // Any parse failure is only printed: the list stays as it was, and the dialog
                    // was already dismissed at the top.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                dismissProgress();
                if (recyclerView.isRefreshing()){
                    recyclerView.onRefreshComplete();
                }
            }
        };
        httpProxy.getFriendsList(map,responsStringData);
    }

    /**
     * Requests 20 rows per page and reads the reply with a Gson tree: total goes to pageTotal, and
     * rows is mapped to recommended-user entities.
     */
    private void recmend(final int pageIndex) {
        HashMap map = new HashMap<>();
        map.put("pageNo",pageIndex+"");
        map.put("questionId", mParam1);
        map.put("pageSize","20");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                dismissProgress();
                if (recyclerView.isRefreshing()){
                    recyclerView.onRefreshComplete();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.optString("data");
                    if (!StringUtils.isEmpty(data)){
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(data).getAsJsonObject();
                        JsonElement total = object.get("total");
                        pageTotal=total.getAsInt();
                        JsonArray rows = object.getAsJsonArray("rows");

                        List<RecommendEntity.LatestRegUsers> list = new Gson().fromJson(rows.toString(), new TypeToken<ArrayList<RecommendEntity.LatestRegUsers>>(){}.getType());
                        // pageCount advances only when a page has actually arrived, so a failed
                        // request leaves the same next page to be asked for again.
                        pageCount=pageIndex;
                        if (pageIndex == 1) {
                            RecommdAnswerFragment.this.data.clear();
                        }
                        RecommdAnswerFragment.this.data.addAll(list);
                        if (RecommdAnswerFragment.this.data.size()>0){
                            no_img.setVisibility(View.GONE);
                        }
                        recyclerView.onRefreshComplete();
                        adapter.notifyDataSetChanged();
                        dismissProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                dismissProgress();
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.recommendAnswerList(map,responsStringData);
    }

    /**
     * Unlike the other loaders, the reply arrives already mapped to FollowAndFansBean; the same
     * business user id is sent as both userId and currentUserId.
     */
    private void loadFans(final int pageIndex) {
        HashMap map = new HashMap();
        map.put("userId", LoginKeyUtil.getBizUserId());//当前登录用户的Id
        map.put("questionId",mParam1);
        map.put("currentUserId", LoginKeyUtil.getBizUserId());
        map.put("followType", 0+"");//0 代表我的粉丝  1我关注的
        map.put("page", pageIndex+"");
        ResponsJsonObjectData responsData = new ResponsJsonObjectData<FollowAndFansBean>() {
            @Override
            public void success(FollowAndFansBean followAndFansBean) {
                List<FollowBean> rows = followAndFansBean.getData().getFollows();
                // As in recmend, pageCount follows the requested index and pageTotal comes from
                // the reply's total.
                pageCount=pageIndex;
                pageTotal=followAndFansBean.getData().getTotal();

                if (pageIndex == 1) {
                    data.clear();
                }
                data.addAll(rows);
                if (data.size()>0){
                    no_img.setVisibility(View.GONE);
                }
                recyclerView.onRefreshComplete();
                adapter.notifyDataSetChanged();
                dismissProgress();
            }

            @Override
            public void failure(String error) {
                dismissProgress();
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.loadFollowAndFans(map,responsData);

    }

    protected void initDialog(String msg) {
        // Shown at once and not dismissed by outside touches; only dismissProgress closes it.
        dialog = new LadingDialog(getActivity(), R.style.progress_dialog, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    protected void dismissProgress() {
        // The guard means a repeated dismiss call does nothing, which matters because the handlers
        // call this more than once per reply.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no network the refresh indicator is closed at once, so it does not stay spinning
        // with no request behind it.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }
        // Example: with pageCount 3 and pageTotal 3 a toast says everything is loaded; with
        // pageCount 2 and pageTotal 3 the next branch requests page 3.
        if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部新闻内容");
            recyclerView.onRefreshComplete();
            return;
        }
        if (pageCount < pageTotal) {
            // pageCount moves to the next page only when that page's response arrives.
            loadData(pageCount + 1);
        }
    }

    @Override
    public void CallBack(int i,boolean isSelect) {
        // The casts assume data holds only the row type loaded for the current mode, which holds
        // because each loader clears the list on page 1 and loadData always uses the same mode.
        if (mParam2.equals("0")){
            ((RecommendEntity.LatestRegUsers)data.get(i)).setHasInvited(isSelect);
        }else if (mParam2.equals("1")){
            ((FollowBean)data.get(i)).setHasInvited(isSelect);
        }
        // Friend rows (AddressInfoBean) have no invited flag; the adapter keeps their state.

    }


    /**
     * Optional callback that a hosting activity can implement to receive
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
