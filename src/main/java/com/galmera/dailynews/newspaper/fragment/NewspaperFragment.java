/*
 * Shows the pages of one newspaper issue as vertical full-height pages, one per edition, with each
 * article's outline converted to pixel points for that page. The issue arrives as JSON in the
 * second argument or through setmParam2; initData parses it, turns each article's
 * layout_content_xy into CoordinateBean points scaled by the list's measured size, and refills
 * homeList for the adapter. Because scaling needs the measured width and height, the first parse
 * waits for a run posted after layout. Page changes, from swiping or from setLastItem, reach the
 * host ReadNewspaperActivity through setPressNum.
 */
package com.galmera.dailynews.newspaper.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.OnViewPagerListener;
import com.galmera.dailynews.newspaper.ReadNewspaperActivity;
import com.galmera.dailynews.newspaper.adapter.ListReadNewsAdapter;
import com.galmera.dailynews.newspaper.entity.CoordinateBean;
import com.galmera.dailynews.newspaper.entity.EditionBean;
import com.galmera.dailynews.newspaper.entity.JournalBean;
import com.galmera.dailynews.newspaper.entity.PressBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link NewspaperFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewspaperFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Measured size of the page list in pixels; zero until the posted run in initView records it,
     * and initData multiplies every coordinate by these values.
     */
    private int width, height;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recycler_view;
    /**
     * Pages built by the last initData run, before being copied into homeList.
     */
    private List<EditionBean> listBean;

    private ViewPagerLayoutManager mLayoutManager;
    private ListReadNewsAdapter adapter;
    /**
     * Handed to the adapter once in initView; initData clears and refills this same list object
     * instead of assigning a new one, then notifies.
     */
    public List<HomeMultiItemEntity> homeList = new ArrayList<>();

    public NewspaperFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NewspaperFragment.
     */
    public static NewspaperFragment newInstance(String param1, String param2) {
        NewspaperFragment fragment = new NewspaperFragment();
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
        return inflater.inflate(R.layout.fragment_newspaper, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initView because the posted run calls initData, which clears it.
        listBean = new ArrayList<>();
        initView(view);
    }

    private void initView(View view) {
        recycler_view = view.findViewById(R.id.recycler_view_news);
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = new ListReadNewsAdapter(homeList, getActivity());
        recycler_view.setAdapter(adapter);

        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext) {
                Log.e("mLayoutManager", "");
            }

            // The host must be a ReadNewspaperActivity: the selected page's index is passed to its
            // setPressNum, so the activity's number follows swipes.
            @Override
            public void onPageSelected(int position, boolean bottom) {
                Log.e("mLayoutManager1", "" + position);
                ((ReadNewspaperActivity) getActivity()).setPressNum(position);
            }
        });

        //布局完成后才能取到宽高，所以使用post
        recycler_view.post(new Runnable() {
            @Override
            public void run() {
                width = recycler_view.getWidth();
                height = recycler_view.getHeight();
                initData();
            }
        });
    }

    private void initData() {
        try {
            // Both lists are cleared first so a re-parse from setmParam2 replaces pages rather
            // than appending them.
            listBean.clear();
            homeList.clear();
            // A null mParam2 makes Gson return null and the next line throw; that, like a
            // malformed number below, jumps to the catch and leaves homeList cleared.
            JournalBean journalBean = new Gson().fromJson(mParam2, new TypeToken<JournalBean>() {
            }.getType());
            if (journalBean.getList() != null) {
                for (int i = 0; i < journalBean.getList().size(); i++) {
                    EditionBean bean = journalBean.getList().get(i);
                    // One inner list per article, added even when the article has no points, so
                    // indexes in the coordinate list match indexes in the article list.
                    List<List<CoordinateBean>> datalist = new ArrayList<>();
                    if (bean.getList() != null) {
                        for (int j = 0; j < bean.getList().size(); j++) {
                            PressBean pressBean = bean.getList().get(j);
                            List<CoordinateBean> layout_content_xy = new ArrayList<>();
                            if (!StringUtils.isEmpty(pressBean.getLayout_content_xy())) {
                                // split takes a regex, so the pipe is escaped to split on a
                                // literal "|".
                                String[] xy = pressBean.getLayout_content_xy().split("\\|");
                                for (String s : xy) {
                                    if (!StringUtils.isEmpty(s)) {
                                        CoordinateBean coordinateBean = new CoordinateBean();
                                        // Pieces with fewer than two comma-separated parts are
                                        // dropped; parts beyond the second are ignored.
                                        if (s.split(",").length > 1) {
                                            // When both values are at most 1 they are fractions of
                                            // the view: with width 1080 and height 1920,
                                            // "0.5,0.25" gives (540, 480). If either exceeds 1,
                                            // both are read as percentages: "50,25" gives the same
                                            // (540, 480), and "0.5,30" gives (5.4, 576).
                                            if (!(Float.valueOf(s.split(",")[0]) > 1 ||
                                                    Float.valueOf(s.split(",")[1]) > 1)) {
                                                coordinateBean.setX(Float.valueOf(s.split(",")[0]) * width);
                                                coordinateBean.setY(Float.valueOf(s.split(",")[1]) * height);
                                                layout_content_xy.add(coordinateBean);
                                            } else {
                                                coordinateBean.setX(Float.valueOf(s.split(",")[0]) * width / 100);
                                                coordinateBean.setY(Float.valueOf(s.split(",")[1]) * height / 100);
                                                layout_content_xy.add(coordinateBean);
                                            }
                                        }
                                    }
                                }
                            }
                            datalist.add(layout_content_xy);
                        }
                    }
                    // Replaces any coordinate value the JSON carried with the freshly scaled
                    // points.
                    bean.setCoordinate(datalist);
                    listBean.add(bean);
                }
            }
            homeList.addAll(listBean);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Jumps straight to an edition by index; unlike setLastItem it does not call setPressNum
     * itself.
     */
    public void setScrollItem(int position) {
        if (recycler_view != null) {
            recycler_view.scrollToPosition(position);
        }
    }

    /**
     * Advances one page and reports the new index: with 5 pages and page 3 first visible it moves
     * to 4, and on page 4 it does nothing. The cast requires the layout manager to be a
     * LinearLayoutManager.
     */
    public void setLastItem() {
        if (recycler_view != null) {
            int firstVisibleItemPosition = ((LinearLayoutManager) recycler_view.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition < adapter.getItemCount() - 1) {
                recycler_view.scrollToPosition(firstVisibleItemPosition + 1);
                ((ReadNewspaperActivity) getActivity()).setPressNum(firstVisibleItemPosition + 1);
            }
        }
    }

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


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Replaces the issue JSON and rebuilds pages at once, so it relies on the view and the
     * measured size already being set: before onViewCreated listBean is null, and before the
     * posted run every point scales to zero.
     */
    public void setmParam2(String mParam2) {
        this.mParam2 = mParam2;
        initData();
    }
}
