/*
 * Shows the current user's accepted or published volunteer tasks in a pull-to-refresh list and
 * loads them from the server ten at a time. The three fragment arguments pick the request type,
 * the endpoint and adapter mode, and an optional appId. Pulling down reloads page 1. Pulling up
 * requests the next page until the adapter holds the server's total. Taps open a detail screen
 * chosen by task type, and the edit buttons open a dialog whose submissions are posted to the
 * server and then trigger a reload. Images picked with Matisse are added to PopWindowUtil's static
 * photo list.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.volunteer.activity.OrganizationTaskDetailActivity;
import com.galmera.dailynews.volunteer.activity.PeopleOrderDetailActivity;
import com.galmera.dailynews.volunteer.activity.ProblemDetailActivity;
import com.galmera.dailynews.volunteer.activity.ServiceActivityDetails;
import com.galmera.dailynews.volunteer.activity.TimeBankDetailActivity;
import com.galmera.dailynews.volunteer.activity.WishBridgeDetailActivity;
import com.galmera.dailynews.volunteer.activity.WishWallDetailActivity_;
import com.galmera.dailynews.volunteer.adapter.MyAcceptTaskAdapter;
import com.galmera.dailynews.volunteer.bean.AcceptTaskBean;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 *我的任务界面
 */
public class MyTaskFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        MyAcceptTaskAdapter.OnItemClickListener, MyTaskEditContentFragment.OnEditPhoneListener {
    /**
     * 回传参数：type,接收的任务 发布的任务  appId
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Sent unchanged as the "type" parameter of every list query.
     */
    private String mParam1;
    /**
     * Only the exact accepted-tasks label selects accepted mode; any other value, null included,
     * selects published mode for both the adapter and the endpoint.
     */
    private String mParam2;
    /**
     * When non-empty, used as appId instead of the logged-in user's id.
     */
    private String mParam3;
    private OnFragmentInteractionListener mListener;
    private PullToRefreshRecyclerView recycler;
    private MyAcceptTaskAdapter adapter;
    private TextView tv_no_task;
    /**
     * Created in onCreateView, so it is null until the view exists; the list query and all three
     * submit methods use it.
     */
    private HttpProxy httpProxy;

    /**
     * Server-reported total; stays 0 until a non-empty page arrives, so pull-up reports everything
     * loaded before that.
     */
    private int total = 0;
    /**
     * Page number of the last request; pull-up increments it before asking, and a non-empty
     * response sets it to the page it answered.
     */
    private int pageCount = 1;
    /**
     * All pages loaded so far; the adapter is refilled from this whole list on every response.
     */
    private ArrayList<AcceptTaskBean.TaskBean> list;

    public MyTaskFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle so they are restored if the framework recreates the
     * fragment.
     */
    public static MyTaskFragment newInstance(String param1, String param2,String param3) {
        MyTaskFragment fragment = new MyTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null: appId falls back to the logged-in user and
        // the list runs in published mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_task, container, false);

        // Must exist before initData, which sends the first request at once.
        httpProxy = new HttpProxy();

        // initView runs first because the response callback writes into list, adapter and both
        // views.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        list = new ArrayList<>();
        recycler = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler);
        tv_no_task = (TextView) view.findViewById(R.id.tv_no_task);
        adapter = new MyAcceptTaskAdapter(getActivity());
        // Uses the same label test as findTypeList, so the adapter mode always matches the
        // endpoint queried.
        if("接收的任务".equals(mParam2)) {
            adapter.setRes(1);
        }else{
            adapter.setRes(2);
        }
        adapter.setOnItemClickListener(this);

        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getRefreshableView().setAdapter(adapter);

        recycler.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page;
        // both are handled by this fragment.
        recycler.setMode(PullToRefreshBase.Mode.BOTH);
        recycler.setOnRefreshListener(this);
    }

    private void initData() {
        findTypeList(1);
    }

    /**
     * Builds the paged query, picks the endpoint by mode, and merges the response into list; every
     * success and failure path ends the refresh indicator.
     */
    private void findTypeList(final int page) {
        HashMap<String, String> params = new HashMap<>();
        if(StringUtils.isEmpty(mParam3)) {
            params.put("appId", LoginKeyUtil.getBizUserId());
        }else{
            params.put("appId", mParam3);
        }
        params.put("type", mParam1);
        params.put("pageNo", "" + page);
        // With a fixed size of 10 and a total of 25, pages 1 to 3 hold 10, 10 and 5 items.
        params.put("pageSize","10");
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if(!StringUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        if ("200".equals(json.getString("status"))) {
                            // Shown first, then corrected after merging, depending on whether list
                            // ended up empty.
                            tv_no_task.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            AcceptTaskBean bean = new Gson().fromJson(json.getString("data"), new TypeToken<AcceptTaskBean>() {
                            }.getType());
                            // An empty page leaves total and pageCount untouched.
                            if(bean.getList().size()>0){
                                total = bean.getTotal();
                                pageCount = page;
                            }
                            // Page 1 replaces the accumulated items; later pages append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getList());
                            // The adapter is emptied and refilled with the whole accumulated list
                            // rather than just the new page.
                            adapter.clearDatas();
                            adapter.addDatas(list);
                            adapter.notifyDataSetChanged();
                            if (list.size() == 0) {
                                tv_no_task.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.GONE);
                            } else {
                                tv_no_task.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 status hides the list even if earlier pages were loaded;
                            // list keeps its items for the next successful response.
                            tv_no_task.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    }else{
                        tv_no_task.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tv_no_task.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
                //结束刷新
                recycler.onRefreshComplete();
            }

            @Override
            public void failure(String message) {
                tv_no_task.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                //结束刷新
                recycler.onRefreshComplete();
            }
        };
        // Both endpoints get the same params and callback; only the accepted-tasks label selects
        // the accepted endpoint.
        if ("接收的任务".equals(mParam2)) {
            httpProxy.findAcceptTask(params, stringData);
        } else {
            httpProxy.findPublishTask(params, stringData);
        }
    }


    /**
     * Does nothing unless the host activity implements OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network no request is sent, so the indicator has to be stopped here or it would
        // keep spinning.
        if(NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();//结束刷新
        }else{
            findTypeList(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if(NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();//结束刷新
        }else{
            // Example: total is 25 and the adapter holds 20, so page 3 is requested; once it holds
            // 25, the next pull-up only shows the toast.
            if(adapter.getItemCount() >= total){
                ToastUtil.show("已加载全部任务");
                recycler.onRefreshComplete();//结束刷新
            }else if(total > adapter.getItemCount()){
                // Incremented before the request, so the page asked for is always one past the
                // last one requested.
                ++pageCount;
                findTypeList(pageCount);
            }
        }
    }

    /**
     * Routes by the string type; type 5 and any type not matched here open nothing.
     */
    @Override
    public void onRegionItemClick(int position, AcceptTaskBean.TaskBean bean) {
        //1，微心愿，2，订单，3，问题,4,服务,6,志愿,7,时间
        if("1".equals(bean.getType())){
            // The global isOpen flag chooses between two wish detail screens; activityId is passed
            // as both id arguments.
            if(App.getInstance().isOpen){
                WishBridgeDetailActivity.getInstance(getActivity(),bean.getActivityId(),bean.getActivityId());
            }else{
                WishWallDetailActivity_.getInstance(getActivity(),bean.getActivityId(),bean.getActivityId());
            }
        }else if("2".equals(bean.getType())){
            // Only id and name are filled in; the detail screen gets no other order fields from
            // here.
            PeopleOrderList.DataBean data = new PeopleOrderList.DataBean();
            data.setId(bean.getActivityId());
            data.setName(bean.getActivityName());
            PeopleOrderDetailActivity.getInstance(getActivity(),data);
        }else if("3".equals(bean.getType())){
            ProblemDetailActivity.getInstance(getActivity(),bean.getActivityId(),bean.getActivityId());
        }else if("4".equals(bean.getType())){
            // Only the id is set, and it is passed again as a separate argument.
            ServiceActBean serviceActBean = new ServiceActBean();
            serviceActBean.setId(bean.getActivityId());
            ServiceActivityDetails.getInstance(getActivity(),serviceActBean,serviceActBean.getId());
        }else if("5".equals(bean.getType())){
            //类型5不跳转
        }else if("6".equals(bean.getType())){//志愿
            OrganizationTaskDetailActivity.getInstance(getActivity(),bean.getActivityId());
        }else if("7".equals(bean.getType())){//时间
            TimeBankDetailActivity.getInstance(getActivity(),bean.getActivityId());
        }

    }

    @Override
    public void onTaskEditClick(int position, AcceptTaskBean.TaskBean bean) {
        //公益问题的编辑
        MyTaskEditContentFragment editFragment = MyTaskEditContentFragment.newInstance(1,bean.getActivityId());
        // Mode 1 is the public-issue editor; registering this fragment as the listener lets the
        // dialog report submissions back here.
        editFragment.setListener(this);
        // All three edit handlers use the same tag and the child fragment manager, so the dialog
        // is tied to this fragment's lifecycle.
        editFragment.show(getChildFragmentManager(),"MyTaskEditContentFragment");
    }
    @Override
    public void onWishEditClick(int position, AcceptTaskBean.TaskBean bean) {
        //微心愿的编辑
        MyTaskEditContentFragment editFragment = MyTaskEditContentFragment.newInstance(2,bean.getActivityId());
        editFragment.setListener(this);
        editFragment.show(getChildFragmentManager(),"MyTaskEditContentFragment");
    }

    @Override
    public void onTimeBankClick(int position, AcceptTaskBean.TaskBean bean){
        // Mode 3 opens the same dialog for time-bank entries.
        MyTaskEditContentFragment editFragment = MyTaskEditContentFragment.newInstance(3,bean.getActivityId());
        editFragment.setListener(this);
        editFragment.show(getChildFragmentManager(),"MyTaskEditContentFragment");
    }


    @Override
    public void submitTaskContent(String problemId, String Oper, String outList) {
        //公益问题编辑后的提交
        httpProxy.problemCompleteSave(problemId, Oper,outList,new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // On success, initData reloads page 1, which clears the accumulated list and
                    // resets the view to the first page.
                    if(200 == json.getInt("status")){
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("提交成功，等待审核");
                        initData();
                    } else {
                        // Error text comes from "message" first, then "msg", then the fixed retry
                        // prompt.
                        if (json.has("message")) {
                            ToastUtil.show(json.getString("message"));
                        } else if (json.has("msg")) {
                            ToastUtil.show(json.getString("msg"));
                        } else {
                            ToastUtil.show("提交失败，请重试");
                        }
                    }
                } catch (Exception e) {
                    // JSON parse errors reuse the failure path, so the user sees the exception's
                    // message as a toast.
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        });
    }

    @Override
    public void submitWishContent(String id, String voucherImg, String voucherDescription) {
        //微心愿编辑后的提交
        HashMap<String, String> params = new HashMap<>();
        // receiverAppId is always the logged-in user, even when mParam3 named another appId for
        // the list.
        params.put("id", id);
        params.put("receiverAppId", LoginKeyUtil.getBizUserId());
        params.put("voucherImg", voucherImg);
        params.put("voucherDescription", voucherDescription);

        httpProxy.wishBridgeComplete(params, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Same handling as the public-issue submission: refresh, toast, and reload
                    // from page 1.
                    if(200 == json.getInt("status")){
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("提交成功，等待审核");
                        initData();
                    } else {
                        if (json.has("message")) {
                            ToastUtil.show(json.getString("message"));
                        } else if (json.has("msg")) {
                            ToastUtil.show(json.getString("msg"));
                        } else {
                            ToastUtil.show("提交失败，请重试");
                        }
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
    }

    @Override
    public void submitTimeBankContent(String problemId, String Oper, String outList){
        //时间银行编辑后的提交
        httpProxy.updateTimeBankMessage(problemId, Oper, outList, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A status read as int 200 counts as success; any other status falls through
                    // to the message lookup below.
                    if(200 == json.getInt("status")){
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("提交成功，等待审核");
                        initData();
                    } else {
                        if (json.has("message")) {
                            ToastUtil.show(json.getString("message"));
                        } else if (json.has("msg")) {
                            ToastUtil.show(json.getString("msg"));
                        } else {
                            ToastUtil.show("提交失败，请重试");
                        }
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
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e("onActivityResult","00000");
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("onActivityResult","11111");
        //选择图片返回
        if (requestCode == 125 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.e("onActivityResult","22222");
            List<String> mSelected = Matisse.obtainPathResult(data);
            ArrayList<SuggestPhoto> addList = new ArrayList<SuggestPhoto>();
            for(int i=0;i<mSelected.size();i++) {
                String headImgUrl = mSelected.get(i);
                SuggestPhoto photo = new SuggestPhoto();
                // Each selected path becomes a SuggestPhoto of type 2.
                photo.setType(2);
                photo.setHeadImgUrl(headImgUrl);
                addList.add(photo);
            }
            // The new photos go to the front of PopWindowUtil's static list, so this fragment
            // changes state that PopWindowUtil holds.
            PopWindowUtil.datas.addAll(0, addList);
            // Example: two entries plus two picks gives four, so the PopWindowUtil.suggestPhoto
            // entry is removed once, leaving three if it was present.
            if (PopWindowUtil.datas.size() > 3) {//限制选择图片最多为3
                PopWindowUtil.datas.remove(PopWindowUtil.suggestPhoto);
            }
            // Redraws through PopWindowUtil's static adapter.
            PopWindowUtil.adapter.notifyDataSetChanged();
            Logger.e("onActivityResult","33333");
        }
    }
}
