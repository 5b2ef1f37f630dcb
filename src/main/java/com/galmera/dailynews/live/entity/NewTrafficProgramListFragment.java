/*
 * Shows one day's program schedule for a channel as a list and lets the user pick an entry.
 * newInstance packs a date and a channel id into the arguments, onCreate unpacks them, and
 * onViewCreated wires the list and adapter over the shared hours list before calling initData.
 * initData rebuilds hours from the JSON reply, and a tap on an entry's tv_live child can post a
 * look-back event and move the isClick flag to that row.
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

public class NewTrafficProgramListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments; initData sends mParam1 as liveDate and mParam2 as
     * channelId.
     */
    private String mParam1;
    private String mParam2;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Handed to the adapter when the view is created, then cleared and refilled in place, each
     * time followed by notifyDataSetChanged, so the list object itself is never replaced.
     */
    private List<HomeMultiItemEntity> hours = new ArrayList<>();
    private TvHourListAdapter adapter;
    private HttpProxy httpProxy;

    private OnFragmentInteractionListener mListener;

    public NewTrafficProgramListFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewTrafficProgramListFragment.
     */
    public static NewTrafficProgramListFragment newInstance(String param1, String param2) {
        // The values go through the arguments Bundle rather than fields so the platform can hand
        // them back when it recreates the fragment.
        NewTrafficProgramListFragment fragment = new NewTrafficProgramListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The empty view shows while hours has no entries, such as before the first reply or when
        // the reply carries an empty list.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView.setOnRefreshListener(this);

        initData();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_live:
                        // The item is cast directly to LiveProgranBean. initData only ever adds
                        // LiveProgranBean objects to hours, which is what lets this cast and the
                        // casts in the loop below succeed.
                        LiveProgranBean item = (LiveProgranBean) adapter.getItem(position);
                        if (item!=null){
                            switch (item.getStatus()){
                                case 0://直播和回看中
                                    break;
                                case 1://回看
                                    // Only status 1 posts an event, with the entry's recordUrl as
                                    // its message. Statuses 0 and 2 post nothing.
                                    EventBussBean bean = new EventBussBean(EventBussBean.TV_LIVE_Looking_back);
                                    bean.setMessage(item.getRecordUrl());
                                    EventBus.getDefault().post(bean);
                                    break;
                                case 2://直播
                                    break;
                            }
                            // Selection is exclusive and happens for any status: every flag is
                            // cleared, then only the tapped row is set. With three entries and a
                            // tap on position 2, the flags become false, false, true.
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
        // With no date, no request is made and the list keeps whatever it already held.
        if (!TextUtils.isEmpty(mParam1)) {
            //获取直播节目数据
            ResponsStringData responsStringData = new ResponsStringData() {
                @Override
                public void success(String res) {
                    Logger.e("VideoProgramFragment", res);
                    try {
                        JSONObject object = new JSONObject(res);
                        if ("200".equals(object.getString("status"))) {

                            Gson gson = new Gson();
                            List<LiveProgranBean> list = gson.fromJson(object.getString("data"), new TypeToken<List<LiveProgranBean>>() {
                            }.getType());
                            // The list is cleared only after Gson has parsed the data, so a parse
                            // error throws before this line and the old entries stay.
                            hours.clear();

                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    LiveProgranBean bean = list.get(i);
                                    // Entries with status 2 start with isClick true and all others
                                    // start false. For statuses 1, 2, 0 the flags come out false,
                                    // true, false.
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
                        // The refresh indicator is closed for any reply that parsed as JSON,
                        // whether or not the status was "200". An exception thrown earlier skips
                        // this call.
                        recyclerView.onRefreshComplete();
                    } catch (Exception e) {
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
            // The reply goes to responsStringData. Its failure callback is empty, so on failure
            // the list keeps its previous contents.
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
        // The listener is set only when the host implements the interface. Otherwise it stays null
        // and onButtonPressed does nothing.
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
        // With no network, no request is attempted: a toast is shown and the indicator is closed
        // at once. Otherwise initData reloads the list, and its success path closes the indicator.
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


    /**
     * Callback through which the attached activity, if it implements it,
     * receives interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
