/*
 * Lists a channel's programs for one date and tracks which row carries the isClick flag. It
 * follows the same flow as NewTrafficProgramListFragment: the arguments give a date and a channel
 * id, the view setup builds an adapter over hours and loads once, and the reply replaces the list.
 * Taps on a row's tv_live child move the flag and, for look-back entries, post the recording
 * address on the EventBus.
 */
package com.galmera.dailynews.live.entity;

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
import com.galmera.dailynews.adapter.TvHourListAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class NewTvProgramListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2{

    private static  final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * This list is shared with the adapter. Only initData fills it and only the click handler
     * changes its flags, and both call notifyDataSetChanged afterwards.
     */
    private List<HomeMultiItemEntity> hours = new ArrayList<>();
    private TvHourListAdapter adapter;
    private HttpProxy httpProxy;

    /**
     * Holds the host activity only while attached and only if it implements
     * OnFragmentInteractionListener; otherwise it is null.
     */
    private OnFragmentInteractionListener mListener;

    public NewTvProgramListFragment() {
    }

    /**
     * param1 must be the live date and param2 the channel id, because initData reads them in that
     * role.
     */
    public static NewTvProgramListFragment newInstance(String param1, String param2) {
        NewTvProgramListFragment fragment = new NewTvProgramListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and initData then skips the request.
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
        adapter = new TvHourListAdapter(hours);
        adapter.setActivity(getActivity());
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView.setOnRefreshListener(this);

        // The first load runs here. Later loads come only from onPullDownToRefresh.
        initData();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_live:
                        // Any row in hours is a LiveProgranBean, because initData adds nothing
                        // else.
                        LiveProgranBean item = (LiveProgranBean) adapter.getItem(position);
                        if (item!=null){
                            // Status 0 and 2 only change the selection below. Status 1 also sends
                            // the recording address to EventBus subscribers of
                            // TV_LIVE_Looking_back.
                            switch (item.getStatus()){
                                case 0://直播和回看中
                                    break;
                                case 1://回看
                                    EventBussBean bean = new EventBussBean(EventBussBean.TV_LIVE_Looking_back);
                                    bean.setMessage(item.getRecordUrl());
                                    EventBus.getDefault().post(bean);
                                    break;
                                case 2://直播
                                    break;
                            }
                            // For example, with flags true, false, false and a tap on row 1, every
                            // flag is first reset and then row 1 is set, giving false, true,
                            // false.
                            for (int i=0;i<hours.size();i++){
                                ((LiveProgranBean) hours.get(i)).setIsClick(false);
                            }
                            ((LiveProgranBean) hours.get(position)).setIsClick(true);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        if (!TextUtils.isEmpty(mParam1)) {
            //获取直播节目数据
            ResponsStringData responsStringData = new ResponsStringData() {
                @Override
                public void success(String res) {
                    Logger.e("VideoProgramFragment", res);
                    try {
                        JSONObject object = new JSONObject(res);
                        // Any other status leaves hours and the display unchanged. A reply missing
                        // the status or data key throws and lands in the catch.
                        if ("200".equals(object.getString("status"))) {

                            Gson gson = new Gson();
                            List<LiveProgranBean> list = gson.fromJson(object.getString("data"), new TypeToken<List<LiveProgranBean>>() {
                            }.getType());
                            // The clear runs after parsing, so a failed parse keeps the earlier
                            // list on screen.
                            hours.clear();

                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    LiveProgranBean bean = list.get(i);
                                    // Initial flags follow the status: only status 2 starts true.
                                    // Two status-2 entries both start true until a tap resets
                                    // them.
                                    if (bean.getStatus() == 2) {
                                        bean.setIsClick(true);
                                    } else {
                                        bean.setIsClick(false);
                                    }
                                    hours.add(bean);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Called after both the 200 and non-200 branches, but not when an
                        // exception is thrown first.
                        recyclerView.onRefreshComplete();
                    } catch (Exception e) {
                        // Errors are swallowed here, and only the exception message is logged.
                        Logger.d("Exception", e.getMessage());
                    }
                }

                @Override
                public void failure(String res) {

                }
            };
            HashMap<String, String> map = new HashMap<>();
            map.put("channelId", mParam2);
            map.put("liveDate", mParam1);
            // The request map carries the date under liveDate and the channel under channelId.
            httpProxy.getProgramList(map, responsStringData);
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
        // The cast is guarded by instanceof, so a host without the interface leaves mListener null
        // instead of failing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing on detach stops onButtonPressed from reaching an activity the fragment has
        // left.
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, only a toast is shown and the spinner stops. With a network, initData
        // reloads and stops the spinner itself on success.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            initData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
