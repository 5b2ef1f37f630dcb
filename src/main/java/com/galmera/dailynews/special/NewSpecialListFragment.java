/*
 * Shows a paged, pull-to-refresh list of news rows fetched through HttpProxy search requests.
 * initView builds the swipe layout and a ListAdapter over the shared homeNews list, and issues no
 * request itself. A pull-to-refresh clears that list and asks for page 1, while the adapter's
 * load-more callback raises pageIndex and asks for the next page. Both paths go through search:
 * its success callback replaces or appends rows and toggles the empty view, and its failure
 * callback rolls pageIndex back for pages after the first.
 */
package com.galmera.dailynews.special;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSpecialListFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener, ListAdapter.SuperPlayerInterface {
    /**
     * The one list the adapter is built on. search mutates it in place and passes it back through
     * setNewData, so it must stay the same instance for the adapter's lifetime.
     */
    private List<HomeMultiItemEntity> homeNews;
    private ListAdapter adapter;
    /**
     * Argument keys. ARG_PARAM carries a Serializable Colum and the other two carry plain strings;
     * onCreate reads all three back.
     */
    private static final String ARG_PARAM = "param";
    private Colum mParam;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private View no_data;
    private HttpProxy httpProxy;
    /**
     * Page last requested or confirmed, starting at 1. Load-more raises it before the request,
     * success sets it to the page that answered, and failure of a later page lowers it by one.
     */
    private int pageIndex = 1;
    public NewSpecialListFragment() {
        // Required empty public constructor
    }
    /**
     * Total reported by the last successful reply; it is only stored here.
     */
    private int pageMax = 0;
    public static NewSpecialListFragment newInstance(Colum param) {
        NewSpecialListFragment fragment = new NewSpecialListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    public static NewSpecialListFragment newInstance(String param1, String param2) {
        NewSpecialListFragment fragment = new NewSpecialListFragment();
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
            // An absent key yields null, so either newInstance variant leaves the other variant's
            // fields null.
            mParam = (Colum) getArguments().getSerializable(ARG_PARAM);
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created here so it already exists when the view's refresh or load-more first calls
        // search.
        httpProxy = new HttpProxy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_special_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        no_data = view.findViewById(R.id.no_data);
        ImageView net_error_icon = view.findViewById(R.id.net_error_icon);
        net_error_icon.setImageResource(R.mipmap.data_has_deleted);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // Converts 24dp to pixels for the spinner's end offset; for example, a display density of
        // 3 gives 72px.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        homeNews = new ArrayList<>();
        // The adapter reads the static BasicPagerFragment.model; lazyRefresh is left empty here.
        adapter = new ListAdapter(homeNews ,BasicPagerFragment.model,"", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        // Load-more advances pageIndex before the reply arrives; a failed request steps it back,
        // so the next load-more asks for the same page again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                pageIndex++;
                search(pageIndex);
            }
        }, recyclerView);
        adapter.setSearch(true);
        adapter.setActivity(requireActivity());
        adapter.setSuperPlayerInterface(NewSpecialListFragment.this);
        adapter.setSearchType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise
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
    public void onRefresh() {

        // With no network, the current rows stay and only the spinner is stopped; otherwise the
        // old rows are cleared at once and page 1 refills the list.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            homeNews.clear();
            adapter.notifyDataSetChanged();
            search(1);
        }
    }
    /**
     * A page number of 1 means a fresh load: it shows the refresh spinner and, on success,
     * replaces the list. Any other number appends to it.
     */
    private void search(int _pageIndex) {
        if (mSwipeRefreshLayout != null && _pageIndex == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        Log.i("tag", "" + _pageIndex);
        HashMap<String, String> map = new HashMap<>();
        // The only request parameter is the page number as a string, for example "3".
        map.put("page", _pageIndex + "");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (mSwipeRefreshLayout != null && _pageIndex == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try {
                    // Records the page that actually answered, so the next load-more continues
                    // from it.
                    pageIndex = _pageIndex;
                    Log.e("jsonData", response);
                    Gson gson = new Gson();
                    RootNew rn = gson.fromJson(response, RootNew.class);
                    // A null reply or null data leaves the list, the load-more state and the empty
                    // view as they were.
                    if (rn != null && rn.getData() != null) {
                        pageMax = rn.getData().getTotal();
                        if (_pageIndex == 1) {
                            homeNews.clear();
                            homeNews.addAll(rn.getData().getRows());
                        } else {
                            homeNews.addAll(rn.getData().getRows());
                        }
                        adapter.setNewData(homeNews);
                        // A page with no rows ends load-more. For example, if page 4 returns zero
                        // rows, loadMoreEnd is called and the footer shows the end state.
                        if (rn.getData().getRows().size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                        // The empty view depends on the accumulated list, not on the latest page.
                        if (homeNews.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void failure(String response) {
                // After a failed first page, the list stays empty because onRefresh cleared it
                // before the request.
                if (mSwipeRefreshLayout != null && _pageIndex == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (_pageIndex > 1) {
                    // Undoes the load-more increment. For example, if a request for page 3 fails,
                    // pageIndex returns to 2, so the next load-more asks for page 3 again.
                    pageIndex = _pageIndex - 1;
                    adapter.loadMoreFail();
                }
            }
        };
        httpProxy.search(map, "", callback);
    }

    /**
     * Player and follow callbacks required by ListAdapter.SuperPlayerInterface do nothing in this
     * screen.
     */
    @Override
    public void setSuperPlayer(uiSuperPlayerView mSuperPlayerView, Rows color, int position) {

    }

    @Override
    public void volunteerFollow(String userId, int follow, int position) {

    }

    /**
     * Optional callback for the hosting activity to receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
