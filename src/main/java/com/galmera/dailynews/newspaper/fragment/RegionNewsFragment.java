/*
 * Lists the media of one region level in a three-column pull-to-refresh grid. The level id arrives
 * as param1 and is sent as mediaLevel in an HttpProxy.getMediaList request. The first request is
 * made when the view is created, and each pull-down repeats it. The success callback reads a JSON
 * envelope with status and data, and on status 200 with non-empty data it replaces both the list
 * and the adapter's contents. Every callback path ends the refresh indicator. Tapping an item
 * opens its link in a web screen, or the newspaper reader when it has no link.
 */
package com.galmera.dailynews.newspaper.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.ReadNewspaperActivity;
import com.galmera.dailynews.newspaper.adapter.RegionNewsAdapter;
import com.galmera.dailynews.newspaper.entity.RegionNewsBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表
 * <p>
 * A simple {@link Fragment} subclass.
 * Use the {@link RegionNewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegionNewsFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HttpProxy httpProxy;
    /**
     * Holds the items of the last accepted response; the adapter receives them after each replace.
     */
    private ArrayList<RegionNewsBean> list;
    private PullToRefreshRecyclerView recycler_view;
    private RegionNewsAdapter adapter;

    /**
     * Level id sent as the mediaLevel request value; RegionListFragment passes the column id here
     * and the column name as mParam2.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public RegionNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegionNewsFragment.
     */
    public static RegionNewsFragment newInstance(String param1, String param2) {
        RegionNewsFragment fragment = new RegionNewsFragment();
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
        return inflater.inflate(R.layout.fragment_region_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The proxy must exist before initView, because initView ends by calling initData, which
        // sends the request.
        httpProxy = new HttpProxy();
        initView(view);
    }

    private void initView(View view) {
        list = new ArrayList<>();
        recycler_view = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerRegion);
        adapter = new RegionNewsAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recycler_view.getRefreshableView().setLayoutManager(gridLayoutManager);
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        // Only the pull-down gesture is enabled; onPullUpToRefresh is left empty.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);
        recycler_view.getRefreshableView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RegionNewsBean>() {
            @Override
            public void onItemClick(int position, RegionNewsBean item) {
                // A non-empty link opens a web page titled with the media name; otherwise the
                // reader opens with the item's id and name.
                if (!StringUtils.isEmpty(item.getLink_url())) {
                    Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
                    intent.putExtra("title", item.getMedia_name());
                    intent.putExtra("url", item.getLink_url());
                    intent.putExtra("isShareClose", 0);
                    getActivity().startActivity(intent);
                } else {
                    ReadNewspaperActivity.getInstance(getActivity(), item.getId(), item.getMedia_name());
                }
            }
        });
        // First load happens as soon as the view is built, without waiting for a pull.
        initData();
    }

    private void initData() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object != null) {
                        // getString throws JSONException when data is missing; the catch below
                        // still ends the refresh. A non-string value comes back as its JSON text,
                        // which Gson then parses.
                        String body = object.getString("data");
                        int status = object.getInt("status");
                        // Only status 200 with a non-empty body changes the grid. For example, a
                        // response with status 500 leaves the old items showing and just stops the
                        // spinner.
                        if (Integer.valueOf(status) == 200) {
                            if (!StringUtils.isEmpty(body)) {
                                ArrayList<RegionNewsBean> regionNewsBeanArrayList = new Gson().fromJson(body, new TypeToken<ArrayList<RegionNewsBean>>(){}.getType());
                                // The list is replaced rather than appended, so each refresh shows
                                // exactly the latest response.
                                list.clear();
                                list.addAll(regionNewsBeanArrayList);
                                adapter.clearDatas();
                                adapter.addDatas(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Reached on every non-throwing path, including a non-200 status or an empty
                    // body, so the indicator never stays spinning.
                    recycler_view.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    recycler_view.onRefreshComplete();
                }
            }

            @Override
            public void failure(String error) {
                recycler_view.onRefreshComplete();
            }
        };
        // The only request parameter is mediaLevel, whose value is the param1 id; it is null when
        // the fragment was created without arguments.
        HashMap<String, String> map = new HashMap<>();
        map.put("mediaLevel", mParam1);
        httpProxy.getMediaList(map, responsStringData);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface; otherwise
        // onButtonPressed does nothing.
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
        // A pull-down repeats the same request, and a successful reply replaces the whole list.
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Lets a containing activity receive interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
