/*
 * Shows the program list for one date and channel, loaded from the server through
 * HttpProxy.getPlayBill. newInstance stores the date and channel id in the arguments, onCreate
 * copies them into mParam1 and mParam2, and onViewCreated builds the list over the shared hours
 * list before calling initData. The success callback parses the JSON "data" array with Gson,
 * refills hours and refreshes the adapter. Tapping an item's tv_live child posts an EventBus event
 * carrying that entry's URL and moves the highlight to that row. A host that implements
 * OnFragmentInteractionListener gets URIs through onButtonPressed.
 */
package com.galmera.dailynews.live;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.HourListAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.live.entity.LiveProgranBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 节目单的fragment
 */
public class ProgramListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Date passed to newInstance as playTime and sent as the "playTime" request parameter; when it
     * is null or empty, initData sends no request at all.
     */
    private String mParam1;
    /**
     * Channel id passed to newInstance and sent as the "tvId" request parameter.
     */
    private String mParam2;

    /**
     * Host activity while attached and null after onDetach; it is set only when the context
     * implements the interface.
     */
    private OnFragmentInteractionListener mListener;
    private HttpProxy httpProxy;
    private PullToRefreshRecyclerView recyclerView;

    private HourListAdapter adapter;
    /**
     * The adapter is built on this same list instance, so the code edits it in place and then
     * calls notifyDataSetChanged; the click handler casts every element to LiveProgranBean.
     */
    private List<HomeMultiItemEntity> hours = new ArrayList<>();

    public ProgramListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param playTime playTime.
     * @param coluumId coluumId.
     * @return A new instance of fragment ProgramListFragment.
     */
    public static ProgramListFragment newInstance(String playTime, String coluumId) {
        ProgramListFragment fragment = new ProgramListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, playTime);
        args.putString(ARG_PARAM2, coluumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; both parameters then
        // stay null and initData makes no request.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        httpProxy = new HttpProxy();
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before initData runs, because the response callback calls
        // notifyDataSetChanged on it.
        adapter = new HourListAdapter(hours);
        adapter.setActivity(getActivity());
        // The empty view shows whenever hours is empty, for example before the response arrives or
        // when "data" has no entries.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty,null));
        recyclerView.getRefreshableView().setAdapter(adapter);

        recyclerView.setScrollingWhileRefreshingEnabled(true);//pull listview可以滚动

        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);//设置可拖动方向
        recyclerView.setOnRefreshListener(this);

        initData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tv_live child react; taps on other children of the row are
                // ignored.
                if(view.getId()==R.id.tv_live){
                    LiveProgranBean programListBean = (LiveProgranBean) adapter.getItem(position);
                    if(programListBean!=null){
                        EventBussBean event = new EventBussBean(EventBussBean.TV_LIVE_Looking_back);
                        event.setMessage(programListBean.getUrl());
                        EventBus.getDefault().post(event);
                        // Every row's mark is cleared before the tapped one is set, so exactly one
                        // row stays marked; e.g. with row 1 marked from load, tapping row 3 leaves
                        // only row 3 marked.
                        for (int i = 0; i < hours.size(); i++) {
                            LiveProgranBean playBill = (LiveProgranBean) hours.get(i);
                            playBill.setIsClick(false);
                        }
                        // hours is the adapter's list, so the same position indexes both.
                        LiveProgranBean living = (LiveProgranBean) hours.get(position);
                        living.setIsClick(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initData() {
        if(!TextUtils.isEmpty(mParam1)){
            ResponsStringData responseCallback = new ResponsStringData() {
                @Override
                public void success(String json) {
                    Logger.e("VideoProgramFragment", json);
                    try{
                        JSONObject object = new JSONObject(json);
                        // Only code "200" replaces the list; any other code keeps the old entries
                        // but still ends the refresh below.
                        String code = object.getString("code");
                        if ("200".equals(code)) {
                            Type type = new TypeToken<List<LiveProgranBean>>() {
                            }.getType();
                            List<LiveProgranBean> programListBean = new Gson().fromJson(object.getString("data"), type);
                            // Cleared before the new entries are added, so a reload replaces the
                            // list rather than appending to it.
                            hours.clear();
                            if (programListBean != null && programListBean.size() > 0) {
                                for (int i = 0; i < programListBean.size(); i++) {
                                    LiveProgranBean playBill = programListBean.get(i);
                                    // Entries with status 2 start marked and all others unmarked;
                                    // more than one entry can come back marked here.
                                    if (playBill.getStatus() == 2) {
                                        playBill.setIsClick(true);
                                    }else{
                                        playBill.setIsClick(false);
                                    }
                                    hours.add(playBill);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // If parsing throws, control jumps to the catch, this call is skipped and
                        // only the message is logged.
                        recyclerView.onRefreshComplete();
                    }catch (Exception e){
                        Logger.d("Exception",e.getMessage());
                    }
                }

                @Override
                public void failure(String error) {
                }

            };
            // The request sends two parameters: tvId from mParam2 and playTime from mParam1.
            HashMap<String, String> map = new HashMap<>();
            map.put("tvId",mParam2);//频道ID
            map.put("playTime",mParam1);//日期
            httpProxy.getPlayBill(map,responseCallback);
        }
    }

    /**
     * Forwards the URI to the host, if one is attached.
     */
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
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, the code shows a toast, ends the refresh indicator and returns without
        // a request.
        if (NetWorkUtil.getNetStatus(getActivity())== NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }
        // Re-runs the same request, and a "200" response replaces the list.
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Callback for activities that host this fragment and want to be
     * notified of interactions in it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
