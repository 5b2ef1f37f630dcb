/*
 * Fills a home list with two kinds of TV rows: type 0 uses item_main_home_list_watch_tv and type 1
 * uses item_main_home_list_tv_all. For type 0, fillItemTvKind sets up a horizontal RecyclerView
 * backed by a HorientalTvListAdapter. For type 1, fillItemTvAll links a TabLayout to a ViewPager
 * whose ReadNewsPagerAdapter holds one AllTvFragment per Colum. The stored activity supplies the
 * fragment manager for that pager.
 */
package com.galmera.dailynews.newspaper.adapter;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.FragmentActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.HorientalTvListAdapter;
import com.galmera.dailynews.newspaper.fragment.AllTvFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ListTvNewsAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private final Activity activity;

    public ListTvNewsAdapter(List<HomeMultiItemEntity> data, Activity _activity) {
        super(data);
        activity = _activity;
        addItemType(0, R.layout.item_main_home_list_watch_tv);
        addItemType(1, R.layout.item_main_home_list_tv_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity entity) {
        // Other item types are left unfilled.
        switch (entity.getItemType()) {
            case 0:
                fillItemTvKind(helper, entity);
                break;
            case 1:
                fillItemTvAll(helper, entity);
                break;

        }
    }

    /**
     * A new layout manager and adapter are made on every bind, so a recycled row never keeps the
     * previous row's horizontal list.
     */
    private void fillItemTvKind(BaseViewHolder holder, final HomeMultiItemEntity entity) {
        ArrayList<HomeMultiItemEntity> mlist=new ArrayList<>();
        RecyclerView recyclerview = holder.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager mLayoutMgr = new LinearLayoutManager(mContext);
        mLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(mLayoutMgr);
        recyclerview.setAdapter(new HorientalTvListAdapter(mlist));
    }

    private void fillItemTvAll(BaseViewHolder holder, final HomeMultiItemEntity entity) {
        ArrayList<Colum> mlist=new ArrayList<>();
        ArrayList<Fragment> mFragmentList=new ArrayList<>();
        TabLayout tab = holder.getView(R.id.tab_layout);
        ViewPager view_pager = holder.getView(R.id.view_pager);
        // The cast throws ClassCastException unless the activity is a com.galmera.FragmentActivity.
        // The pager adapter keeps these same list objects, so filling mFragmentList later shows up
        // after notifyDataSetChanged.
        ReadNewsPagerAdapter adapter = new ReadNewsPagerAdapter(((com.galmera.FragmentActivity) activity).getSupportFragmentManager(), mFragmentList,mlist);
        // Passing true for autoRefresh makes the tabs follow changes in the pager adapter, so the
        // later notifyDataSetChanged rebuilds the tab titles from getPageTitle.
        tab.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        // The fragment list is rebuilt from mlist in the same order, so position i takes both its
        // fragment and its tab title from element i.
        mFragmentList.clear();
        for (Colum colum : mlist) {
            mFragmentList.add(AllTvFragment.newInstance(colum.getId()));
        }
        adapter.notifyDataSetChanged();
    }
}
