/*
 * Lists the tasks the user has received ("param2" is "0") or published (any other value) in a
 * pull-to-refresh list of ten rows per page, and lets the user open or finish each task.
 * onViewCreated builds the list and adapter, wires the click handlers and loads page 1. Pull-down
 * and refresh() reload page 1, while pull-up requests pageCount + 1 until the adapter count
 * reaches total. Tapping a "生活任务" row opens NewTaskDetailsActivity, and tapping any other row
 * opens ToFinishTaskActivity. The tv_ok button on a "生活任务" row finishes that task through
 * confirmTask, which updates the row's status locally and redraws only that row.
 */
package com.galmera.dailynews.task.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.NewTaskDetailsActivity;
import com.galmera.dailynews.task.ToFinishTaskActivity;
import com.galmera.dailynews.task.adapter.NewCompleteTaskAdapter;
import com.galmera.dailynews.task.entity.NewCompleteTaskBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NewCompleteTaskFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewCompleteTaskFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PullToRefreshRecyclerView recyclerView;
    private NewCompleteTaskAdapter adapter;
    /**
     * Passed to the adapter's constructor, so initData fills it in place and then notifies the
     * adapter.
     */
    private List<HomeMultiItemEntity> list;
    private HttpProxy httpProxy;
    private ImageView no_img;
    /**
     * total is read from the first row after each load; pageCount is the last page requested
     * successfully.
     */
    private int total = 0;
    private int pageCount = 1;

    private OnFragmentInteractionListener mListener;

    public NewCompleteTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewCompleteTaskFragment.
     */
    public static NewCompleteTaskFragment newInstance(String param1, String param2) {
        NewCompleteTaskFragment fragment = new NewCompleteTaskFragment();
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
            // mParam2 chooses received or published mode, the service names, and whether task_id
            // or id identifies a task.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_complete_task, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Setup happens here so that the views exist before the first initData request.
        httpProxy = new HttpProxy();
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        no_img = (ImageView) view.findViewById(R.id.no_img);
        list = new ArrayList<>();
        adapter = new NewCompleteTaskAdapter(list);
        adapter.setContext(getContext());
        adapter.setType(mParam2);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is a NewCompleteTaskBean, because initData adds only that type.
                NewCompleteTaskBean bean = (NewCompleteTaskBean) adapter.getItem(position);
                if (bean != null) {
                    if ("生活任务".equals(bean.getType_name())) {
                        // Received rows are opened by task_id and published rows by their own id,
                        // matching the id confirmTask sends.
                        if ("0".equals(mParam2)) {
                            NewTaskDetailsActivity.getInstance(getActivity(),bean.getTask_id(),bean.getStatus(),mParam2);
                        } else {
                            NewTaskDetailsActivity.getInstance(getActivity(), bean.getId(),bean.getStatus(),mParam2);
                        }
                    } else {
                        // Rows that are not "生活任务" open ToFinishTaskActivity with task_id in both
                        // modes.
                        Intent intent = new Intent(getActivity(), ToFinishTaskActivity.class);
                        intent.putExtra("taskId", bean.getTask_id());
                        intent.putExtra("remark", bean.getRemarks());
                        intent.putExtra("name", bean.getTask_name());
                        intent.putExtra("typeName", bean.getType_name());
                        startActivity(intent);
                    }
                }
            }
        });
        // Only the tv_ok child view is handled; clicks on other child views do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final NewCompleteTaskBean bean = (NewCompleteTaskBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_ok) {
                    if (bean != null) {
                        if ("生活任务".equals(bean.getType_name())) {
                            confirmTask(bean, position);
                        } else {
                            Intent intent = new Intent(getActivity(), ToFinishTaskActivity.class);
                            intent.putExtra("taskId", bean.getTask_id());
                            intent.putExtra("remark", bean.getRemarks());
                            intent.putExtra("name", bean.getTask_name());
                            intent.putExtra("typeName", bean.getType_name());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        initData(1);
    }

    private void confirmTask(final NewCompleteTaskBean bean, final int position) {
        HashMap<String, String> map = new HashMap<>();
        // initData sets itemType 0 only in received mode, so the finish service follows the mode.
        if (bean.getItemType() == 0)
            map.put("serviceName", "finishMyReceiveTask");
        else
            map.put("serviceName", "finishMyPublishTask");
        // The id is chosen the same way as in the item-click handler above.
        if ("0".equals(mParam2)) {
            map.put("taskId", bean.getTask_id());
        } else {
            map.put("taskId", bean.getId());
        }
        // User and area ids come from the login state and the request settings.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        if ("200".equals(object.getString("status"))) {
                            ToastUtil.show(object.getString("message"));
                            // The status is updated locally instead of reloading the list.
                            // Received rows become "1". Published rows carry itemType 1, so they
                            // become "5".
                            if ("0".equals(mParam2)) {
                                ((NewCompleteTaskBean) list.get(position)).setStatus("1");
                            } else {
                                if (bean.getItemType() == 0)
                                    ((NewCompleteTaskBean) list.get(position)).setStatus("4");
                                else
                                    ((NewCompleteTaskBean) list.get(position)).setStatus("5");
                            }
                            // Only the changed row is redrawn, so the scroll position is kept.
                            adapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.show(object.getString("message"));
                        }

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String meaage) {
                // The server's failure message is shown as it is, and the row stays unchanged.
                ToastUtil.show(meaage);
            }
        };
        // Task finishing goes through publishTask, with the service name choosing the action.
        httpProxy.publishTask(map, stringData);
    }

    private void initData(final int page) {
        HashMap<String, String> map = new HashMap<>();
        // equals is called on mParam2, so the fragment needs its arguments before the first load.
        if (mParam2.equals("0")) {
            map.put("serviceName", "findMyReceiveTaskList");
        } else {
            map.put("serviceName", "findMyPublishTaskList");
        }
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        // Example: page 2 in received mode asks findMyReceiveTaskList for rows 11 to 20 for this
        // user and area.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("200".equals(jsonObject.getString("status"))) {
                            // The list is cleared before parsing, so a page-1 parse error leaves
                            // it empty and the empty image appears below.
                            if (page == 1) {
                                list.clear();
                            }
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            List<NewCompleteTaskBean> objects = gson.fromJson(data, new TypeToken<List<NewCompleteTaskBean>>() {
                            }.getType());
                            // Each row is tagged with the current mode, which confirmTask later
                            // reads to pick its service.
                            for (NewCompleteTaskBean object : objects) {
                                if (mParam2.equals("0"))
                                    object.setItemType(0);
                                else
                                    object.setItemType(1);
                                list.add(object);
                            }
                            adapter.notifyDataSetChanged();
                            // pageCount records the page that was just loaded, even if that page
                            // added no rows. A pull-up then moves on to the next page number rather
                            // than asking for the same one again.
                            pageCount = page;
                        } else {
                            // A non-200 status shows the message and keeps the rows already
                            // loaded.
                            ToastUtil.show(jsonObject.getString("message"));
                        }

                    }
                } catch (Exception e) {
                }
                // This runs even after a parse error or a non-200 status, so the empty image and
                // total always reflect whatever list currently holds. total is taken
                // from the first row, so every row is expected to carry the same total.
                if (list.size() > 0) {
                    no_img.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    total = ((NewCompleteTaskBean) list.get(0)).getTotal();
                } else {
                    no_img.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String meaage) {
                // A failed request only stops the spinner; the rows, total and empty image keep
                // their previous state.
                recyclerView.onRefreshComplete();
            }
        };
        // receiveTask serves both lists; the mode is carried by serviceName.
        httpProxy.receiveTask(map, stringData);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * mListener is set only when the host implements the callback; otherwise onButtonPressed does
     * nothing.
     */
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
            recyclerView.onRefreshComplete();
        } else {
            initData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // Example: total 25, 20 rows loaded and pageCount 2 request page 3; once 25 rows are
            // loaded, a pull-up only shows the toast.
            if (adapter.getItemCount() >= total) {
                ToastUtil.show("已加载全部任务");
                recyclerView.onRefreshComplete();
            } else if (total > adapter.getItemCount()) {
                initData(pageCount + 1);
            }
        }

    }

    /**
     * Reloads page 1 from outside the pull gesture; it needs onViewCreated to have run, because
     * httpProxy, list and the views are created there.
     */
    public void refresh() {
        initData(1);
    }

    /**
     * Optional callback a host activity can implement to receive
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
