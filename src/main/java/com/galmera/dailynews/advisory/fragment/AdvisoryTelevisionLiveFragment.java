/*
 * Shows two horizontal lists for one policy television record passed as a Serializable argument:
 * its shows and its titbits. Taps in either list go to an OnSelectTelevisionListener set by the
 * host, through the overload matching the item type. When the fragment is shown again after being
 * hidden, both lists are rebound from the arguments. TelevisionDecoration spaces the cards so the
 * edge margins equal the gap between neighbours.
 */
package com.galmera.dailynews.advisory.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.adapter.TelevisionLiveAdapter;
import com.galmera.dailynews.advisory.adapter.TelevisionSidelightsAdapter;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;

public class AdvisoryTelevisionLiveFragment extends Fragment {

    private static final String TELEVISION_DETAIL = "TELEVISION_DETAIL";
    private RecyclerView liveRecyclerView;
    private RecyclerView sidelightsRecyclerView;

    private TelevisionLiveAdapter liveAdapter;
    private TelevisionSidelightsAdapter sidelightsAdapter;


    /**
     * Read from the arguments in initData and again in onHiddenChanged; both adapters take their
     * lists from it.
     */
    private PolicyTelevisionBean.ListBean bean;
    /**
     * May stay null; taps are then ignored until setOnSelectTelevisionListener is called.
     */
    private OnSelectTelevisionListener listener;

    public static AdvisoryTelevisionLiveFragment newInstance(PolicyTelevisionBean.ListBean bean) {
        AdvisoryTelevisionLiveFragment fragment = new AdvisoryTelevisionLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TELEVISION_DETAIL, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advisory_television_live, container, false);
        liveRecyclerView = view.findViewById(R.id.liveRecyclerView);
        sidelightsRecyclerView = view.findViewById(R.id.sidelightsRecyclerView);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

        // The offset is applied through outRect, so 32 is in pixels and is not scaled for screen
        // density.
        liveRecyclerView.addItemDecoration(new TelevisionDecoration(32));
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        liveAdapter = new TelevisionLiveAdapter();
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the item and the listener are checked, so a tap before a listener is set
                // does nothing.
                PolicyTelevisionBean.ShowList showList = (PolicyTelevisionBean.ShowList) adapter.getItem(position);
                if (showList != null && listener != null) {
                    listener.onItemClick(showList);
                }
            }
        });
        liveRecyclerView.setAdapter(liveAdapter);
        // The adapter is bound straight from the record's show list; no copy is made here.
        liveAdapter.setNewData(bean.getShowList());
        liveAdapter.notifyDataSetChanged();

        sidelightsRecyclerView.addItemDecoration(new TelevisionDecoration(32));
        sidelightsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        sidelightsAdapter = new TelevisionSidelightsAdapter();
        sidelightsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PolicyTelevisionBean.TitbitsList item = (PolicyTelevisionBean.TitbitsList) adapter.getItem(position);
                if (item != null && listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        sidelightsRecyclerView.setAdapter(sidelightsAdapter);
        sidelightsAdapter.setNewData(bean.getKoTitbitsList());
        sidelightsAdapter.notifyDataSetChanged();
    }


    private void initData() {
        bean = (PolicyTelevisionBean.ListBean) getArguments().getSerializable(TELEVISION_DETAIL);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the record from the arguments and rebinds both lists each time the fragment
        // becomes visible.
        if (!hidden) {
            bean = (PolicyTelevisionBean.ListBean) getArguments().getSerializable(TELEVISION_DETAIL);
            liveAdapter.setNewData(bean.getShowList());
            liveAdapter.notifyDataSetChanged();
            sidelightsAdapter.setNewData(bean.getKoTitbitsList());
            sidelightsAdapter.notifyDataSetChanged();

        }
    }

    public void setOnSelectTelevisionListener(OnSelectTelevisionListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the first item a full left margin, the last a full right margin, and all adjacent
     * sides half the margin.
     */
    static class TelevisionDecoration extends RecyclerView.ItemDecoration {
        private int start;

        public TelevisionDecoration(int start) {
            this.start = start;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                // Example with start 32 and three items: item 0 gets left 32 and right 16, item 1
                // gets 16 and 16, item 2 gets 16 and 32, so each gap between cards is 32, equal to
                // the edges; a single item takes the first branch, getting left 32 and right 16.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = adapter.getItemCount();
                if (position == 0) {
                    outRect.left = start;
                    outRect.right = start / 2;
                } else if (position == itemCount - 1) {
                    outRect.right = start;
                    outRect.left = start / 2;
                } else {
                    outRect.left = start / 2;
                    outRect.right = start / 2;
                }
            }
        }
    }

    /**
     * The live list calls the ShowList overload and the titbits list calls the TitbitsList
     * overload; Java picks the overload from the argument's declared type.
     */
    public interface OnSelectTelevisionListener {

        void onItemClick(PolicyTelevisionBean.ShowList show);

        void onItemClick(PolicyTelevisionBean.TitbitsList titbits);
    }


}
