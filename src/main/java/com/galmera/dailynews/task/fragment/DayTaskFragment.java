/*
 * Shows a pull-to-refresh task list in one of two modes, chosen by the "param1" argument. With
 * "00" it fetches the user's tasks once through getMineTask into entities, which TaskAdapter
 * shows. With any other value it pages through findTaskListByType, ten rows at a time, into list,
 * which EveryDayAdapter shows. Pull-down reloads from the start, and pull-up asks for pageCount +
 * 1 until the EveryDayAdapter count reaches total. The host activity's type-click callback scrolls
 * the list back to the top.
 */
package com.galmera.dailynews.task.fragment;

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
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.AcceptTaskActivity;
import com.galmera.dailynews.task.MyTaskActivity;
import com.galmera.dailynews.task.TaskAdapter;
import com.galmera.dailynews.task.adapter.EveryDayAdapter;
import com.galmera.dailynews.task.entity.BaseTaskEntity;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.task.entity.TaskEntity;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DayTaskFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DayTaskFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, MyTaskActivity.ToFragmentListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 picks the mode and is also sent as the "type" request value, so it must be set
     * through newInstance before the view is built.
     */
    private String mParam1;
    private String mParam2;

    private PullToRefreshRecyclerView recycler_task;
    /**
     * This same list object is handed to TaskAdapter in initView, so initTaskDate clears and
     * refills it in place instead of replacing it.
     */
    private List<TaskEntity> entities = new ArrayList<>();
    private TaskAdapter taskAdapter;
    private EveryDayAdapter adapter;
    private HttpProxy httpProxy;
    /**
     * Holds every page loaded so far in type mode; item clicks index into it by adapter position.
     */
    private ArrayList<NewTaskBean> list;
    private TextView tv_no_task;
    /**
     * total comes from the first row of the latest non-empty page; pageCount is the page that
     * supplied it.
     */
    private int total = 0;
    private int pageCount = 1;


    private OnFragmentInteractionListener mListener;

    public DayTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DayTaskFragment.
     */
    public static DayTaskFragment newInstance(String param1, String param2) {
        DayTaskFragment fragment = new DayTaskFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_day_task, container, false);
        // The proxy must exist before initData sends the first request.
        httpProxy = new HttpProxy();
        // initView runs first because the response callbacks touch the views, list and adapters it
        // creates.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // equals is called on mParam1, so a fragment created without arguments would throw here.
        if (mParam1.equals("00"))
            initTaskDate();
        else
            findTypeList(1);

    }

    //页面初始化数据
    private void initTaskDate() {
        // This request carries no paging values, so each response replaces the whole list.
        HashMap<String, String> map = new HashMap<String, String>();

        ResponsJsonObjectData<BaseTaskEntity> responsData = new ResponsJsonObjectData<BaseTaskEntity>() {

            @Override
            public void success(BaseTaskEntity result) {
                //注意这里加载的是第一页的，所以直接清空了

                List<TaskEntity> datas = result.getData();
                // The list is emptied even when the response has no rows, so an empty reply clears
                // earlier tasks and shows the empty label.
                entities.clear();
                if (datas != null && datas.size() > 0) {
                    tv_no_task.setVisibility(View.GONE);
                    recycler_task.setVisibility(View.VISIBLE);
                    entities.addAll(datas);
                } else {
                    tv_no_task.setVisibility(View.VISIBLE);
                    recycler_task.setVisibility(View.GONE);
                }
                taskAdapter.notifyDataSetChanged();
                // Stops the pull spinner whichever branch ran.
                recycler_task.onRefreshComplete();

            }

            @Override
            public void failure(String message) {
                // Failure hides the list, but entities keeps its old rows for the next successful
                // load.
                tv_no_task.setVisibility(View.VISIBLE);
                recycler_task.setVisibility(View.GONE);
                recycler_task.onRefreshComplete();

            }
        };
        httpProxy.getMineTask(map, responsData);

    }

    //请求任务列表数据
    private void findTypeList(final int page) {
        HashMap<String, String> map = new HashMap<>();
        // Example: page 3 sends pageNo "3" with pageSize "10", so it should return rows 21 to 30.
        map.put("serviceName", "findTaskListByType");
        map.put("type", mParam1);
        map.put("pageNo", page + "");
        map.put("pageSize", "10");

        final ResponsStringData callback = new ResponsStringData() {

            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        // Only status "200" shows rows; any other status shows the empty label
                        // even if earlier pages are loaded.
                        if ("200".equals(object.getString("status"))) {
                            tv_no_task.setVisibility(View.GONE);
                            recycler_task.setVisibility(View.VISIBLE);
                            ArrayList<NewTaskBean> newDatas = new Gson().fromJson(object.getString("data"),
                                    new TypeToken<ArrayList<NewTaskBean>>() {
                                    }.getType());
                            // An empty page leaves total and pageCount untouched, so a later
                            // pull-up asks for the same page number again.
                            if (newDatas.size() > 0) {
                                total = newDatas.get(0).getTotal();
                                pageCount = page;
                            }
                            // Page 1 replaces the rows; later pages append. After page 1 (10 rows)
                            // and page 2 (4 rows), list holds 14.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(newDatas);
                            // The adapter is reloaded with the whole accumulated list, so its
                            // positions match the indexes in list.
                            adapter.clearDatas();
                            adapter.addDatas(list);
                            adapter.notifyDataSetChanged();

                        } else {
                            tv_no_task.setVisibility(View.VISIBLE);
                            recycler_task.setVisibility(View.GONE);

                        }
                    } else {
                        tv_no_task.setVisibility(View.VISIBLE);
                        recycler_task.setVisibility(View.GONE);

                    }

                } catch (Exception e) {
                    // A JSON or Gson parse error falls back to the empty label.
                    tv_no_task.setVisibility(View.VISIBLE);
                    recycler_task.setVisibility(View.GONE);

                }

                // Reached on every success path, including after a caught exception, so the
                // spinner always stops.
                recycler_task.onRefreshComplete();
            }

            @Override
            public void failure(String meaage) {
                // A failed page load keeps the rows already shown and shows the empty label only
                // when nothing is loaded.
                if (list.isEmpty()) {
                    tv_no_task.setVisibility(View.VISIBLE);
                    recycler_task.setVisibility(View.GONE);
                }
                recycler_task.onRefreshComplete();
            }
        };

        httpProxy.getNewTask(map, callback);


    }

    private void initView(View view) {
        list = new ArrayList<>();
        adapter = new EveryDayAdapter();
        taskAdapter = new TaskAdapter(getContext(), entities);
        recycler_task = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_task);
        tv_no_task = (TextView) view.findViewById(R.id.tv_no_task);
        recycler_task.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The mode is fixed here once; the adapter that is not attached is still created and stays
        // empty.
        if (mParam1.equals("00"))
            recycler_task.getRefreshableView().setAdapter(taskAdapter);
        else
            recycler_task.getRefreshableView().setAdapter(adapter);
        recycler_task.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down (reload) and pull-up (next page).
        recycler_task.setMode(PullToRefreshBase.Mode.BOTH);
        recycler_task.setOnRefreshListener(this);
        // Only EveryDayAdapter gets a click handler; it opens AcceptTaskActivity with the clicked
        // row's id and type name.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Intent intent = new Intent(getActivity(), AcceptTaskActivity.class);
                intent.putExtra("taskId", list.get(position).getId());
                intent.putExtra("typeName", list.get(position).getType_name());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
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
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        // With no network, the spinner is stopped at once and no request is sent.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_task.onRefreshComplete();
        } else {
            initData();
        }


    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_task.onRefreshComplete();
        } else {
            // Example: total 23, 20 rows shown and pageCount 2 request page 3; once 23 rows are
            // shown, a pull-up only shows the toast.
            if (adapter.getItemCount() >= total) {
                ToastUtil.show("已加载全部任务");
                recycler_task.onRefreshComplete();
            } else if (total > adapter.getItemCount()) {
                findTypeList(pageCount + 1);
            }
        }

    }

    @Override
    public void onTypeClick(String type) {

        // An empty type is ignored, and recycler_task is null until onCreateView has run.
        if (!StringUtils.isEmpty(type)) {
            if (recycler_task != null) {
                recycler_task.getRefreshableView().scrollToPosition(0);
            }
        }
    }

    /**
     * Optional callback a host activity can implement to receive
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
