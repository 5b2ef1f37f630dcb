/*
 * Shows a row of region tabs over a ViewPager, with one RegionNewsFragment page for each tab.
 * onViewCreated creates the shared colums and fragments lists, then initView builds the adapter
 * and links the TabLayout to the pager, then initData fills five fixed columns. Both lists are
 * passed to ReadNewsPagerAdapter while still empty; initColoumFragment fills fragments and
 * notifies the adapter. It then gives each tab a custom title view styled as selected or
 * unselected. The tab listener restyles those title views on later selection changes. initView
 * must run before initData, because initColoumFragment uses adapter and tab_layout.
 */
package com.galmera.dailynews.newspaper.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.adapter.ReadNewsPagerAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

/**
 * 地区列表
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link RegionListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegionListFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same strings or the
     * arguments are lost.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HttpProxy httpProxy;
    /**
     * The same list object is handed to the adapter in initView and filled later in initData.
     */
    private ArrayList<Colum> colums;
    private ArrayList<Fragment> fragments;
    private ReadNewsPagerAdapter adapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    private String mParam1;
    private String mParam2;
    /**
     * Index of the tab chosen at start; it drives both the delayed select() and the first styling
     * pass, so tab 0 is bold by default.
     */
    private int type = 0;// 默认选中的标签页下标

    private OnFragmentInteractionListener mListener;

    public RegionListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegionListFragment.
     */
    public static RegionListFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so the framework can restore them when it rebuilds the
        // fragment through the empty constructor.
        RegionListFragment fragment = new RegionListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is built without newInstance there are no arguments, and both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_region_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists must exist before initView, which gives them to the adapter.
        colums = new ArrayList<>();
        fragments = new ArrayList<>();
        initView(view);
        initData();
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        adapter = new ReadNewsPagerAdapter(getChildFragmentManager(), fragments, colums);
        // Passing true for autoRefresh makes the TabLayout rebuild its tabs from the adapter
        // whenever the adapter reports a data change.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);

        // Tabs carry a custom title view, so selection is shown by restyling that TextView rather
        // than relying on TabLayout's own text colours.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view gives null, which leaves tab_item_text null and
                // skips the styling.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.SearchHint));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        // Each id is passed to RegionNewsFragment as param1, which sends it as the mediaLevel
        // request value; the name is passed as param2.
        Colum local = new Colum();
        local.setId("100");
        local.setName("南充");
        Colum national = new Colum();
        national.setId("1");
        national.setName("中央");
        Colum province = new Colum();
        province.setId("2");
        province.setName("省级");
        Colum city = new Colum();
        city.setId("3");
        city.setName("市级");
        Colum provinceOff = new Colum();
        provinceOff.setId("5");
        provinceOff.setName("省外");
        // The order added here is the tab order, so the column with id 100 becomes tab 0 and is
        // the one selected by default.
        colums.add(local);
        colums.add(national);
        colums.add(province);
        colums.add(city);
        colums.add(provinceOff);
        initColoumFragment(colums);
    }

    private void initColoumFragment(ArrayList<Colum> list) {
        // Clearing first means a repeated call replaces the pages instead of adding duplicates.
        fragments.clear();
        for (Colum colum : list) {
            RegionNewsFragment fragment = RegionNewsFragment.newInstance(colum.getId(), colum.getName());
            fragments.add(fragment);
        }
        // With autoRefresh on, this notify rebuilds the tabs, so the loop below finds one tab for
        // each list entry.
        adapter.notifyDataSetChanged();

        // With only one tab the delayed select is skipped; that tab is styled as selected only
        // when type is 0.
        if (tab_layout.getTabCount() > 1) {
            // The posted select runs after this method returns, by which time every tab already
            // has its custom view for onTabSelected to style.
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(type).select();
                }
            }, 100);
        }

        // Every index needs a tab here; it relies on the tabs rebuilt by the notify above.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_region_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(list.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
            // With type 0 and five columns, tab 0 gets bold black text and tabs 1 to 4 get the
            // SearchHint colour.
            if (i == type) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.SearchHint));
            }
        }
    }

    /**
     * Scratch holder that each styling pass and listener callback overwrites; it keeps no state
     * between tabs.
     */
    ViewHolder holder;

    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            // A null view leaves tab_item_text null, and callers check for that before styling.
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }

    /**
     * Forwards the Uri only when the host activity registered itself as a listener in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements the interface; otherwise it stays null
        // and onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after it detaches.
        mListener = null;
    }

    /**
     * Lets a containing activity receive interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
