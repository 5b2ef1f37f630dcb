/*
 * Shows a paged list of items fetched through HttpProxy.loadHistory in a pull-to-refresh
 * RecyclerView, switching between a content layout and an empty layout. onViewCreated wires the
 * list, shows a loading dialog and requests page 1. Pulling down clears the list and requests page
 * 1 again, and pulling up requests the page after the last one that arrived. homeNews is the one
 * list shared by the adapter and the response callbacks. pageCount and pageTotal are set only in
 * the success callback, and they decide whether a pull-up loads more.
 */
package com.galmera.dailynews.examine;

import android.content.Context;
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
import android.widget.RelativeLayout;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the refresh listener for both pull directions, so the two pull callbacks are
 * the only entry points for reloading after the first load.
 */
public class ExamineFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RelativeLayout rl_no_content, rl_content;
    private ExamineContentAdapter adapter;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Backing list handed to the adapter by reference; it is cleared and appended to in place, so
     * the adapter must be notified after every change.
     */
    private List<HomeMultiItemEntity> homeNews;
    /**
     * Index of the last page that loaded successfully; it stays 0 until the first response
     * arrives.
     */
    private int pageCount;
    /**
     * Total reported by the last successful response; pull-up stops requesting pages once
     * pageCount reaches it.
     */
    private int pageTotal;
    /**
     * Overwritten in onCreateView from the "type" argument.
     */
    private int type=1;
    private LadingDialog ladingDialog;
    protected HttpProxy httpProxy;

    public ExamineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ExamineFragment.
     */
    public static ExamineFragment newInstance(String param1, String param2) {
        ExamineFragment fragment = new ExamineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores type under the "type" key that onCreateView reads; instances made with newInstance
     * carry no such key, so getInt yields 0 for them.
     */
    public static ExamineFragment getInstance(int type) {
        ExamineFragment f = new ExamineFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_examine, null);
        type=getArguments().getInt("type");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy = new HttpProxy();
        rl_content = view.findViewById(R.id.rl_content);
        rl_no_content = view.findViewById(R.id.rl_no_content);
        recyclerView = view.findViewById(R.id.recycle_view);
        // The pull-to-refresh widget wraps the real RecyclerView, so the layout manager and
        // adapter are set on getRefreshableView().
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        homeNews = new ArrayList<>();
        adapter = new ExamineContentAdapter(homeNews);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables the pull-down callback (reload from page 1) and the pull-up callback (next
        // page).
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        // The dialog is shown only here, for the first load; later pulls use the widget's own
        // indicator, and cancleDialog skips a dialog that is not showing.
        initPopDialog("加载中...");
        loadData(1);
    }

    /**
     * Requests one page and appends its rows; a caller starting over must clear homeNews first, as
     * onPullDownToRefresh does.
     */
    private void loadData(final int pageIndex) {
        HashMap<String, String> paramsmap = new HashMap<>();
        paramsmap.put("page", "" + pageIndex);
        ResponsJsonObjectData listener1 = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew data) {
                cancleDialog();
                List<Rows> events = data.getData().getRows();
                // pageCount is advanced only when the page actually arrives. Pull-up requests
                // the next page without changing it.
                pageCount = pageIndex;
                pageTotal = data.getData().getTotal();
                // Rows are appended rather than replaced, so page 3 lands after pages 1 and 2
                // already in the list.
                homeNews.addAll(events);
                if (homeNews.size() > 0) {
                    rl_no_content.setVisibility(View.GONE);
                    rl_content.setVisibility(View.VISIBLE);
                } else {
                    rl_no_content.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Ends the refresh indicator started by either pull direction.
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String msg){
                cancleDialog();
                // A failure shows the empty view only when no earlier pages are in the list.
                if (homeNews.isEmpty()) {
                    rl_no_content.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.GONE);
                }
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.loadHistory(paramsmap, listener1);
    }

    /**
     * Forwards the uri to the host activity, but only when onAttach found that the host implements
     * the listener.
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
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network the pull ends at once and the current list is kept.
        NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(getActivity());
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }
        // Clearing before the request leaves the list empty until page 1 returns; notifying right
        // away stops the adapter from holding positions for the removed rows.
        homeNews.clear();
        adapter.notifyDataSetChanged();
        loadData(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With pageCount 2 and pageTotal 5 this requests page 3; with both at 5 it only stops the
        // spinner.
        if (pageCount >= pageTotal) {
            recyclerView.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            // The counter advances only on success, so a failed page is requested again on the
            // next pull-up.
            loadData(pageCount + 1);
        }
    }

    /**
     * Creates a new dialog on each call and replaces the reference that cancleDialog dismisses.
     */
    protected void initPopDialog(String content) {
        ladingDialog = new LadingDialog(getActivity(), R.style.progress_dialog, content);
        ladingDialog.setCanceledOnTouchOutside(false);
        ladingDialog.show();
    }

    protected void cancleDialog() {
        if (ladingDialog != null && ladingDialog.isShowing()) {
            ladingDialog.dismiss();
        }
    }

    /**
     * Optionally implemented by the host activity to receive
     * interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
