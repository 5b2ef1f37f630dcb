/*
 * Fetches the media outlets for the level passed to newInstance and shows them in a refreshable
 * grid. The view setup creates the HTTP proxy, wires the grid and the pull listener, then requests
 * data; each pull-down repeats the same request. A successful response replaces the whole list
 * rather than appending, and every outcome of the request ends the refresh so the pull control can
 * be used again.
 */
package com.galmera.dailynews.newspaper.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.adapter.AllTvNewsAdapter;
import com.galmera.dailynews.newspaper.entity.RegionNewsBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three-column grid of media outlets for one media level, loaded from the server when the view is
 * built and again when the user pulls down.
 */
public class AllTvFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Media level sent as the mediaLevel request parameter; null when the fragment was made
     * without arguments.
     */
    private String mParam1;
    private OnFragmentInteractionListener mListener;
    /**
     * Last successfully loaded outlets; cleared and refilled on each success so refreshes never
     * duplicate entries.
     */
    private ArrayList<RegionNewsBean> list;
    private PullToRefreshRecyclerView recycler_view;
    private AllTvNewsAdapter adapter;
    private HttpProxy httpProxy;

    /**
     * Stores the level in the arguments Bundle so it survives the fragment being recreated;
     * onCreate reads it back.
     */
    public static AllTvFragment newInstance(String param1) {
        AllTvFragment fragment = new AllTvFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_region_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The proxy must exist before initView, because initView ends by calling initData, which
        // uses it.
        httpProxy = new HttpProxy();
        initView(view);
    }

    private void initView(View view) {
        list = new ArrayList<>();
        recycler_view = view.findViewById(R.id.recyclerRegion);
        adapter = new AllTvNewsAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recycler_view.getRefreshableView().setLayoutManager(manager);
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        // Pulling down from the start fires the callback that calls initData.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recycler_view.setOnRefreshListener(this);
        recycler_view.getRefreshableView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RegionNewsBean>() {
            @Override
            public void onItemClick(int position, RegionNewsBean bean) {
            }
        });
        initData();
    }

    private void initData() {
        // Callback for the request; success handles both accepted and rejected responses, since
        // the status check happens inside it.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject != null) {
                        // getString and getInt throw JSONException when a key is missing, which
                        // lands in the catch and keeps the current list.
                        String data = jsonObject.getString("data");
                        Integer status = jsonObject.getInt("status");
                        // Only status 200 with non-empty data replaces the grid; any other status
                        // keeps what is shown and just ends the refresh.
                        if (status == 200) {
                            if (!StringUtils.isEmpty(data)) {
                                // The local list shadows the field, so the field is reached
                                // through AllTvFragment.this.
                                ArrayList list = new Gson().fromJson(data, new TypeToken<ArrayList<RegionNewsBean>>() {
                                }.getType());
                                AllTvFragment.this.list.clear();
                                AllTvFragment.this.list.addAll(list);
                                // Adapter data is cleared before adding so a refresh shows only
                                // the new response, not old plus new.
                                adapter.clearDatas();
                                adapter.addDatas(AllTvFragment.this.list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Ending the refresh on every path, including the catch and failure, hides the
                    // spinner; without it the pull control would stay in its refreshing state.
                    recycler_view.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    recycler_view.onRefreshComplete();
                }
            }

            @Override
            public void failure(String message) {
                recycler_view.onRefreshComplete();
            }
        };
        // A null level is still put into the map, as HashMap accepts null values.
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaLevel", mParam1);
        httpProxy.getMediaList(params, responsStringData);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements the interface; otherwise
        // onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach keeps the fragment from calling into a detached
        // activity.
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
