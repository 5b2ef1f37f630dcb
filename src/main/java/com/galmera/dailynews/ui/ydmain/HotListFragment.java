/*
 * Shows a row of tabs above a pager, with one BizListFragment page for each Colum loaded from the
 * network. onViewCreated finds the views, creates the empty colums and fragments lists, starts the
 * request and builds the pager adapter over those two lists. When a reply has status 200 and
 * non-empty data, the callback refills colums in place and calls initColoumFragment. That method
 * rebuilds the pages, notifies the adapter and gives each tab a custom text view, styled as
 * selected for the first tab. The tab listener then swaps the selected and unselected styles as
 * the user moves between tabs.
 */
package com.galmera.dailynews.ui.ydmain;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BasicPagerAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HotListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HotListFragment extends BizListFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private BasicPagerAdapter adapter;
    private ArrayList<Colum> colums;
    private ViewHolder holder;
    private Banner banner;

    private HttpProxy httpProxy;

    public HotListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HotListFragment.
     */
    public static HotListFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle, not fields, so they survive when the system
        // recreates the fragment; onCreate reads them back, and param1 becomes the columnId of the
        // tab request.
        HotListFragment fragment = new HotListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params stay null, and getHotTab then sends a null columnId.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hot_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy = new HttpProxy();
        banner = view.findViewById(R.id.bannerHot);
        tabLayout = view.findViewById(R.id.tabLayoutHot);
        viewPager = view.findViewById(R.id.viewPagerHot);
        colums = new ArrayList<>();
        fragments = new ArrayList<>();
        initData();
        // The adapter gets the same fragments and colums list objects that the response callback
        // later clears and refills; neither field is ever reassigned.
        adapter = new BasicPagerAdapter(getChildFragmentManager(), fragments, colums);
        // With autoRefresh set to true, the TabLayout rebuilds its tabs whenever the pager's
        // adapter is set or reports a data change, so later setAdapter and notifyDataSetChanged
        // calls produce the tabs.
        tabLayout.setupWithViewPager(viewPager , true);
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab with no custom view gives a ViewHolder whose text view stays null, so the
                // check below skips styling for it.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    // Selected style is the 18px dimension, fake bold and the select colour;
                    // initColoumFragment gives tab 0 the same style at creation.
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_18px));
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    // Unselected style (16px, not bold, normal colour) matches what
                    // initColoumFragment gives every tab after the first.
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * getHotBanner has an empty body, so only the tab request does any work.
     */
    private void initData(){
        getHotBanner();
        getHotTab();
    }

    private void getHotTab() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String content) {
                // A reply that comes after the fragment was detached finds no resources to style
                // the tabs with, so it is dropped.
                if (!isAdded())
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject != null) {
                        // getString and getInt throw JSONException when "data" or "status" is
                        // missing or of the wrong type; the catch below then leaves the tabs
                        // unchanged.
                        String data = jsonObject.getString("data");
                        Integer status = jsonObject.getInt("status");
                        // Any other status, or empty data, leaves colums and fragments as they
                        // were.
                        if (status == 200 && !StringUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type
                            // ArrayList<Colum>, so Gson builds Colum elements instead of generic
                            // maps.
                            ArrayList<Colum> colums = gson.fromJson(data, new TypeToken<ArrayList<Colum>>() {
                            }.getType());
                            // The local list shadows the field, so the field is reached through
                            // HotListFragment.this to clear it and copy the parsed items into it.
                            HotListFragment.this.colums.clear();
                            HotListFragment.this.colums.addAll(colums);
                            initColoumFragment(HotListFragment.this.colums);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String content) {
            }
        };
        HashMap<String, String> hashMap = new HashMap<>();
        // The column id comes from the factory's first argument.
        hashMap.put("columnId", mParam1);
        httpProxy.getHotRankConfig(hashMap, responsStringData);
    }

    private void getHotBanner() {

    }

    private void initColoumFragment(ArrayList<Colum> colums){
        // fragments is rebuilt in the same order as colums, so page i and tab i both describe
        // colums.get(i).
        fragments.clear();
        for (Colum msubscribeMenu : colums) {
            BizListFragment commentListFragment = BizListFragment.newInstance(msubscribeMenu);
            fragments.add(commentListFragment);
        }
        // This refresh lets the auto-refreshing TabLayout recreate its tabs from the adapter
        // before the loop below looks them up.
        adapter.notifyDataSetChanged();
        // With a single tab nothing is posted; with two or more, tab 0 is selected 100 ms later,
        // after the tabs are rebuilt.
        if (tabLayout.getTabCount() > 1) {
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(0).select();
                }
            }, 100);

        }
        // The loop needs the tab count to already equal colums.size(); getTabAt returns null for
        // an index out of range.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            // The shared holder field is overwritten on every pass and by the tab listener; it
            // only ever refers to the tab currently being styled.
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            // For example, with three columns, tab 0 gets the 18px bold select style and tabs 1
            // and 2 get the 16px normal style.
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_18px));
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            }else{
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * Wraps a tab's custom view; tab_item_text stays null when the view is null.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view){
            if (view != null) {
                tab_item_text = view.findViewById(R.id.tab_item_text);
            }
        }
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // Does nothing unless the attached context implements OnFragmentInteractionListener.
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
        // Dropping the activity reference on detach keeps the fragment from calling into a
        // detached host.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
