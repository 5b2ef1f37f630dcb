/*
 * Lists every article of one newspaper issue in a single scrolling list, pages one after another.
 * initdata parses the issue JSON from the second argument or from setmParam2 and flattens each
 * edition's articles in page order, copying each page's id and name onto its first article.
 * Tapping an article opens its detail screen by content id, and scrolling reports the first
 * visible position to the host ReadNewspaperActivity through setPressNum.
 */
package com.galmera.dailynews.newspaper.fragment;

import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.ReadNewspaperActivity;
import com.galmera.dailynews.newspaper.adapter.NewspaperListAdapter;
import com.galmera.dailynews.newspaper.entity.EditionBean;
import com.galmera.dailynews.newspaper.entity.JournalBean;
import com.galmera.dailynews.newspaper.entity.PressBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class NewspaperListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recycler_view_list;

    private NewspaperListAdapter adapter;
    /**
     * Flat list of articles across all pages; its indexes are what setPressNum receives, so with
     * pages of 3 and 2 articles the second page's first article is index 3.
     */
    private ArrayList<PressBean> list;

    public NewspaperListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NewspaperListFragment.
     */
    public static NewspaperListFragment newInstance(String param1, String param2) {
        NewspaperListFragment fragment = new NewspaperListFragment();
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
        return inflater.inflate(R.layout.fragment_newspaper_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before initdata clears it, and initView must run first because
        // initdata fills the adapter it creates.
        list = new ArrayList<>();
        initView(view);
        initdata();
    }

    private void initdata() {
        // Cleared so a new issue from setmParam2 replaces the old articles.
        list.clear();
        // No catch surrounds this: a null mParam2 gives a null journalBean and getList throws, and
        // malformed JSON throws from Gson, out of onViewCreated or setmParam2.
        JournalBean journalBean = new Gson().fromJson(mParam2, new TypeToken<JournalBean>() {
        }.getType());
        if (journalBean.getList() != null) {
            for (int i = 0; i < journalBean.getList().size(); i++) {
                EditionBean bean = journalBean.getList().get(i);
                if (bean.getList() != null) {
                    for (int j = 0; j < bean.getList().size(); j++) {
                        // Only the first article of each page gets the page's id and name copied
                        // onto it; later articles keep whatever the JSON gave them.
                        if (j == 0) {
                            PressBean pressBean = bean.getList().get(j);
                            pressBean.setLayoutId(bean.getLayoutId());
                            pressBean.setLayoutName(bean.getLayoutName());
                            list.add(pressBean);
                        } else {
                            PressBean pressBean = bean.getList().get(j);
                            list.add(pressBean);
                        }
                    }
                }
            }
        }
        // Clearing before adding keeps the adapter from holding the previous issue's articles
        // alongside the new ones.
        adapter.clearDatas();
        adapter.addDatas(list);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    private void initView(View view) {
        recycler_view_list = view.findViewById(R.id.recycler_view_list);
        adapter = new NewspaperListAdapter(getActivity());
        recycler_view_list.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PressBean>() {
            @Override
            public void onItemClick(int position, PressBean bean) {
                // Opens the detail screen for the tapped article's content id.
                UiNavigateUtil.startNewDetailActivity(getContext(), "", bean.getPaper_content_id());
            }
        });
        // The scroll listener comes from the support RecyclerView, so every API level reports
        // scrolling.
        recycler_view_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Every scroll event reports the first visible article's index to the host, which
                // must be a ReadNewspaperActivity; during a fling this fires many times.
                if (recycler_view_list != null) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) recycler_view_list.getLayoutManager()).findFirstVisibleItemPosition();
                    ((ReadNewspaperActivity) getActivity()).setPressNum(firstVisibleItemPosition);
                }
            }
        });
    }

    /**
     * Jumps to an article index without calling setPressNum; the scroll listener reports the
     * position if the jump produces a scroll callback.
     */
    public void setScrollItem(int position) {
        if (recycler_view_list != null) {
            recycler_view_list.scrollToPosition(position);
        }
    }

    /**
     * Moves to the next article and reports it: with 10 articles and index 8 first visible it goes
     * to 9, and at 9 it stops.
     */
    public void setLastItem() {
        if (recycler_view_list != null) {
            int firstVisibleItemPosition = ((LinearLayoutManager) recycler_view_list.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition < adapter.getItemCount() - 1) {
                recycler_view_list.scrollToPosition(firstVisibleItemPosition + 1);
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
     * Replaces the issue JSON and rebuilds the list immediately, so it needs onViewCreated to have
     * run: before that, list and adapter are null.
     */
    public void setmParam2(String mParam2) {
        this.mParam2 = mParam2;
        initdata();
    }
}
