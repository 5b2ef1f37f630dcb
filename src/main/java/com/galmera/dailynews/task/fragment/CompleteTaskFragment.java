/*
 * Loads the user's tasks page by page for the status filter given as the second argument, ten rows
 * per page. Pull-down reloads page 1, while pull-up requests the page after the last one that
 * loaded, until the adapter holds as many rows as the server's total. Each successful response is
 * added to list, and the adapter is then refilled from that whole list. So list, adapter, total
 * and pageCount move together, and only the success callback changes them. Tapping a row opens the
 * content player, the content detail or the completion screen, depending on the status filter, the
 * expiry, the type name and fileType.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetailActivity;
import com.galmera.dailynews.task.ToFinishTaskActivity;
import com.galmera.dailynews.task.adapter.CompleteTaskAdapter;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Paged list of the user's tasks filtered by the status passed as the second argument.
 */
public class CompleteTaskFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Bundle keys that newInstance and onCreate must agree on.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    /**
     * Status filter sent as the request's status and handed to the adapter; the click handler
     * calls equals on it, so it must not be null.
     */
    private String mParam2;
    private PullToRefreshRecyclerView recyclerView;
    private ImageView no_img;

    /**
     * Stays 0 until a non-empty page arrives, and while 0 pull-up never requests more.
     */
    private int total = 0;
    /**
     * Last page loaded successfully; pull-up requests the page after it.
     */
    private int pageCount = 1;
    private HttpProxy httpProxy;
    private CompleteTaskAdapter adapter;
    /**
     * Accumulates every page loaded since the last page-1 reload.
     */
    private ArrayList<NewTaskBean> list;

    private OnFragmentInteractionListener mListener;

    public CompleteTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CompleteTaskFragment.
     */
    public static CompleteTaskFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they survive the fragment being recreated by the system.
        CompleteTaskFragment fragment = new CompleteTaskFragment();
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
        return inflater.inflate(R.layout.fragment_complete_task, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, so each new view starts with an empty list and a fresh adapter.
        httpProxy = new HttpProxy();
        list = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycle_view);
        no_img = view.findViewById(R.id.no_img);

        adapter = new CompleteTaskAdapter(getActivity(), mParam2);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which pages forward; each
        // calls back into this fragment.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setDividerPadding(0);

        // Initial load; page 1 also clears any rows left over.
        findTypeList(1);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NewTaskBean>() {
            @Override
            public void onItemClick(int position, NewTaskBean data) {
                // For status "0", an expired task only shows a toast, a propagation task opens its
                // content, and any other type opens the completion screen with its id, remark,
                // name and type.
                if (mParam2.equals("0")) {
                    if ((data.getEnd_date() - System.currentTimeMillis()) < 0) {
                        ToastUtil.show("任务已超时");
                    } else {
                        if (data.getType_name().equals("传播任务")) {
                            // A propagation task without a contentId does nothing on tap.
                            if (!StringUtils.isEmpty(data.getContentId())) {
                                if (data.getFileType() == 3) {
                                    Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                                    intent.putExtra("ID", data.getContentId());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), NewDetailActivity.class);
                                    intent.putExtra("ID", data.getContentId());
                                    startActivity(intent);
                                }

                            }
                        } else {
                            Intent intent = new Intent(getActivity(), ToFinishTaskActivity.class);
                            intent.putExtra("taskId", data.getId());
                            intent.putExtra("remark", data.getRemarks());
                            intent.putExtra("name", data.getTask_name());
                            intent.putExtra("typeName", data.getType_name());
                            startActivity(intent);
                        }
                    }
                } else {
                    // For other statuses only the content is opened, and only when a contentId
                    // exists.
                    if (!StringUtils.isEmpty(data.getContentId())) {
                        if (data.getFileType() == 3) {
                            Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                            intent.putExtra("ID", data.getContentId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), NewDetailActivity.class);
                            intent.putExtra("ID", data.getContentId());
                            startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    private void findTypeList(final int page) {
        // For page 2 the body is serviceName findMyTaskList, the status filter, pageNo "2" and
        // pageSize "10".
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "findMyTaskList");
        map.put("status", mParam2);
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {

                try {
                    if (!com.galmera.dailynews.util.StringUtils.isEmpty(s)) {
                        JSONObject object = new JSONObject(s);
                        // Only the string "200" counts as success; any other status shows the
                        // empty image.
                        if ("200".equals(object.getString("status"))) {
                            no_img.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            ArrayList<NewTaskBean> temp_list = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<NewTaskBean>>() {
                            }.getType());
                            // A page-1 result replaces everything instead of appending.
                            if (page == 1) {
                                list.clear();
                                adapter.clearDatas();
                            }
                            list.addAll(temp_list);
                            if (list.size() > 0) {
                                // An empty page keeps the previous total, so a later empty page
                                // does not reset paging.
                                total = temp_list.isEmpty() ? total : temp_list.get(0).getTotal();
                                // pageCount only advances here, so a failed or empty request makes
                                // the next pull-up retry the same page.
                                pageCount = page;
                                // Clearing then re-adding the full list keeps the adapter's item
                                // count equal to list.size(), which pull-up compares with total.
                                adapter.clearDatas();
                                adapter.addDatas(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                no_img.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            no_img.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        no_img.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    no_img.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // Runs after every branch so the pull indicator always stops.
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String s) {
                // A network failure keeps rows already shown and falls back to the empty image
                // only when nothing has loaded.
                if (list.isEmpty()) {
                    no_img.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.findMyTaskList(map, responsStringData);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host activity implements the interface.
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
        // With no network the request is skipped, but the refresh still has to be completed or the
        // indicator keeps spinning.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            findTypeList(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // With total 23 and 20 rows loaded (pageCount 2), page 3 is requested; once 23 rows
            // are loaded, a toast says everything has loaded.
            if (adapter.getItemCount() >= total) {
                ToastUtil.show("已加载全部任务");
                recyclerView.onRefreshComplete();
            } else if (total > adapter.getItemCount()) {
                // The next page is requested, and only a successful response sets pageCount to
                // the page loaded.
                findTypeList(pageCount + 1);

            }
        }
    }

    /**
     * Optional callback for a host activity that wants interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the given Uri while the fragment is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
