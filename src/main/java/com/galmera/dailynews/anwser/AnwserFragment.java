/*
 * A list fragment whose content is chosen by its first argument, a column name. onViewCreated sets
 * up a pull-to-refresh RecyclerView with a CountryAdapter over homeNews. It then calls the
 * LoadData method that matches the name, and that method appends two Rows carrying one fileType
 * value and notifies the adapter. A like tap flips the item's liked flag and count locally.
 * Interaction Uris go to mListener, which onDetach clears.
 */
package com.galmera.dailynews.anwser;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CountryAdapter;
import com.galmera.dailynews.author.entity.CunYouXiShiEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnwserFragment extends BizListFragment {

    /**
     * These are the Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;

    private AnwserFragment.OnFragmentInteractionListener mListener;
    public AnwserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment.
     */
    public static AnwserFragment newInstance(String param1, String param2, String param3) {
        // Values passed through setArguments are kept by Android when the fragment is recreated,
        // unlike constructor fields.
        AnwserFragment fragment = new AnwserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first two arguments are copied here. mParam1 picks the data loader in
        // onViewCreated.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    CircleImageView oper_circle;
    private PullToRefreshRecyclerView recyclerView_appearance;
    private CountryAdapter adapter;
    private List<HomeMultiItemEntity> homeNews = new ArrayList<>();
    protected HttpProxy httpProxy;
    private String userId = "0A60E519AC9B772927099A023DE0DF96";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_country_appearance, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        httpProxy = new HttpProxy();
        recyclerView_appearance = view.findViewById(R.id.recyclerView_appearance);
        recyclerView_appearance.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));

        oper_circle = view.findViewById(R.id.oper_circle);
        // The adapter shares homeNews, the list the LoadData methods append to before notifying.
        adapter = new CountryAdapter(homeNews);
        adapter.setActivity(getActivity());
        adapter.setFragmentManager(getChildFragmentManager());
        recyclerView_appearance.getRefreshableView().setAdapter(adapter);
        recyclerView_appearance.setScrollingWhileRefreshingEnabled(true);
        // Pull gestures are turned off, so the refresh listener set below is not triggered by a
        // user pull.
        recyclerView_appearance.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView_appearance.setOnRefreshListener(this);

        // Name to fileType: "精选回答" gives 34, "最新回答" 35, "邀请" 36, "推荐" 37. Any other name adds no
        // rows.
        if (mParam1.equals("精选回答")) {
            LoadData();
        } else if (mParam1.equals("最新回答")) {
            LoadData1();
        }else if (mParam1.equals("邀请")) {
            LoadData2();
        }else if (mParam1.equals("推荐")) {
            LoadData3();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name "村有喜事" opens a detail screen. The item is cast to
                // CunYouXiShiEntity.Rows so its id can be passed on.
                if (mParam1.equals("村有喜事")) {
                    CunYouXiShiEntity.Rows rows = (CunYouXiShiEntity.Rows) adapter.getItem(position);
                    UiNavigateUtil.startCountryActDetailActivity(getActivity(), rows.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_goto:
                        break;
                    case R.id.txt_zan:
                        //点赞
                        CunYouXiShiEntity.Rows rows = (CunYouXiShiEntity.Rows) adapter.getItem(position);
                        // The like toggle is local only and sends no request. Example: likeNo 5
                        // with hasLiked 0 becomes 6 and 1, and a second tap brings it back to 5
                        // and 0.
                        if (rows.getHasLiked() != 1) {
                            rows.setLikeNo(rows.getLikeNo() + 1);
                            rows.setHasLiked(1);
                            adapter.notifyDataSetChanged();
                        } else {
                            rows.setLikeNo(rows.getLikeNo() - 1);
                            rows.setHasLiked(0);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // The Uri is forwarded only while a listener is set. onDetach sets it back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * homeNews is never cleared here, so each call appends two more rows to what is already
     * listed.
     */
    public void LoadData1(){
        Rows rows=new Rows();
        rows.setFileType(35);
        Rows rows1=new Rows();
        rows1.setFileType(35);
        homeNews.add(rows);
        homeNews.add(rows1);
        adapter.notifyDataSetChanged();
    }
    public void LoadData2(){
        Rows rows=new Rows();
        rows.setFileType(36);
        Rows rows1=new Rows();
        rows1.setFileType(36);
        homeNews.add(rows);
        homeNews.add(rows1);
        adapter.notifyDataSetChanged();
    }
    public void LoadData3(){
        Rows rows=new Rows();
        rows.setFileType(37);
        Rows rows1=new Rows();
        rows1.setFileType(37);
        homeNews.add(rows);
        homeNews.add(rows1);
        adapter.notifyDataSetChanged();
    }
    public void LoadData(){
        Rows rows=new Rows();
        rows.setFileType(34);
        Rows rows1=new Rows();
        rows1.setFileType(34);
        homeNews.add(rows);
        homeNews.add(rows1);
        adapter.notifyDataSetChanged();
    }


    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
