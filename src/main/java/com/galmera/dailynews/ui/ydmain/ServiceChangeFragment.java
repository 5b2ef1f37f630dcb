/*
 * Shows a vertical menu of service categories with one ServiceTypeFragment page per category
 * beneath it, and switches pages by hiding and showing them in the host activity's fragment
 * manager. initService paints the menu from the cached JSON list first and then requests a fresh
 * one. Both paths end in convertData, which rebuilds the menu behind a fixed first label, removes
 * the old pages and selects index 0. serviceMenu and fragments stay index-aligned: slot i holds
 * the page for menu entry i, or null until switchAnswer first creates it. A tappable retry row
 * appears when the cache is empty, the request fails or the body is too short.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment may implement the
 * {@link ServiceChangeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ServiceChangeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceChangeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * The host activity's manager, not the child manager. Page fragments are added to it, removed
     * from it, and saved and restored through it.
     */
    private FragmentManager manager;

    /**
     * Holds a reference to the same fragments list, so its count follows whatever that list holds
     * at the time.
     */
    private BottomPagerAdapter adapter;
    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    private FirstLineAdapter firstLineAdapter;

    /**
     * Labels in display order. convertData is the only method that fills it, and it always puts
     * the fixed first label at index 0, ahead of the server entries.
     */
    private List<String> serviceMenu = new ArrayList<>();

    ServiceBean serviceBean;

    private HttpProxy httpProxy;

    private RelativeLayout ll_refrash;

    private ArrayList<HomeMultiItemEntity> serviceList = new ArrayList<>();//全部服务列表

    /**
     * One slot per serviceMenu entry once convertData has run; null marks a page that has not been
     * opened yet.
     */
    ArrayList<ServiceTypeFragment> fragments = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    public ServiceChangeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ServiceChangeFragment.
     */
    public static ServiceChangeFragment newInstance(String param1, String param2) {
        ServiceChangeFragment fragment = new ServiceChangeFragment();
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
        httpProxy = new HttpProxy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service_change, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.no_data_style);
        ImageView lf_top_im = (ImageView) view.findViewById(R.id.animation_top_left);
        lf_top_im.startAnimation(operatingAnim);

        manager = getActivity().getSupportFragmentManager();
        // Restores only into an empty list, so a view recreated while this instance still holds
        // its pages does not append a second copy of them.
        if (savedInstanceState != null && fragments.isEmpty()) {
            int pageCount = savedInstanceState.getInt("servicePageCount", 0);
            for (int i = 0; i < pageCount; i++) {
                fragments.add((ServiceTypeFragment) manager.getFragment(savedInstanceState, "servicePage" + i));
            }
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_recyclerview_one);
        ll_refrash = (RelativeLayout) view.findViewById(R.id.ll_refrash);
        // Retry reruns the whole load: it reads the cache and sends a new request.
        ll_refrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initService();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        serviceBean = new ServiceBean();
        serviceList.add(serviceBean);

        firstLineAdapter = new FirstLineAdapter(getContext(), serviceMenu);
        recyclerView.setAdapter(firstLineAdapter);
        // A row tap selects the page at the same index, because the menu list and the page slots
        // are aligned.
        firstLineAdapter.setRecyclerItemClickListener(new viewHolder.RecyclerItemClickListener() {
            @Override
            public void onItemClickListener(int position, RelativeLayout relativeLayout) {
                switchAnswer(position);
            }

            @Override
            public void onItemLongClickListener(int position) {
                Toast.makeText(JMRTCInternalUse.getApplicationContext(), "LongClicked " + serviceMenu.get(position),
                        Toast.LENGTH_SHORT).show();
            }
        });

        adapter = new BottomPagerAdapter(getChildFragmentManager(), fragments);
        // Runs last, because convertData notifies firstLineAdapter and switchAnswer uses manager,
        // and both are set above.
        initService();
    }

    private void initService() {
        // The cached menu lets the screen fill before the network answers. An empty or missing
        // entry shows the retry row instead.
        String responseString = CacheManager.getInstance().readNewByPageFlag("serviceMenu");
        if (!TextUtils.isEmpty(responseString)) {
            ll_refrash.setVisibility(View.GONE);
            convertData(responseString, new Gson());
        } else {
            ll_refrash.setVisibility(View.VISIBLE);
        }
        // The request is sent even on a cache hit, so a successful response rebuilds the menu and
        // the pages a second time.
        getServiceOne();
    }

    //转换数据
    private void convertData(String responseString, Gson gson) {
        try {
            // A body that fails to parse throws here, before anything is cleared, so the previous
            // menu and pages stay as they were.
            List<String> entityList = gson.fromJson(responseString,
                    new TypeToken<List<String>>() {
                    }.getType());
            serviceMenu.clear();
            serviceMenu.add("推荐");
            serviceMenu.addAll(entityList);
            firstLineAdapter.notifyDataSetChanged();
            // One null slot per menu entry; switchAnswer creates each page fragment lazily the
            // first time its slot is selected. The pages of the previous menu are removed from the
            // manager before their references are dropped.
            FragmentTransaction removal = manager.beginTransaction();
            for (ServiceTypeFragment page : fragments) {
                if (page != null) {
                    removal.remove(page);
                }
            }
            removal.commit();
            fragments.clear();
            for (int i = 0; i < serviceMenu.size(); i++) {
                fragments.add(null);
            }
            // Opening index 0 creates the page for the fixed first label, so the content area is
            // never blank after a rebuild.
            switchAnswer(0);
        } catch (Exception e) {
            Log.e("convertData", "menu parse failed", e);
        }
    }

    /**
     * 获取服务菜单
     */
    public void getServiceOne() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                // A body of two characters or fewer, such as [], counts as no menu and shows the
                // retry row.
                if (response.length() > 2) {
                    ll_refrash.setVisibility(View.GONE);
                    // Strips the first character and the last two, then drops every double quote
                    // and splits on commas, so a body like ["a","b"]x becomes the list a, b. Items
                    // are not trimmed, and the text saved to the cache is the list written back as
                    // JSON, not the original body.
                    String json = response.substring(1, response.length() - 2);
                    String json_cur = json.replace("\"", "");
                    String arrs[] = json_cur.split(",");
                    List list = new ArrayList();
                    for (int i = 0; i < arrs.length; i++) {
                        list.add(arrs[i]);
                    }
                    Log.e("json", list.toString());
                    Gson gson = new Gson();
                    String menuJson = gson.toJson(list);
                    CacheManager.getInstance().saveNewByPageFlag("serviceMenu", menuJson);
                    // Feeds the same JSON text that was cached, so a live result and a later
                    // cache read go through one parse path.
                    convertData(menuJson, gson);
                } else {
                    ll_refrash.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(String err) {
                ll_refrash.setVisibility(View.VISIBLE);
            }
        };
        httpProxy.getServiceMenu(callback);
    }

    /**
     * Hides every existing page, then adds or shows only slot i, all in one transaction. i must be
     * below fragments.size(), which convertData makes equal to the menu size. With three entries,
     * the first tap on row 2 builds a page from the label and the text "2" and adds it to
     * mFragmentContent; later taps just show it again. An empty menu does nothing.
     */
    private void switchAnswer(int i) {
        if(serviceMenu.size()!=0){
        FragmentTransaction transaction = manager.beginTransaction();

        hideFragment(transaction);
        for (int j = 0; j < serviceMenu.size(); j++) {
            // 判断选中的位置
            if (i == j) {
                if (fragments.get(i) == null) {
                    ServiceTypeFragment answerFragment = ServiceTypeFragment.newInstance(serviceMenu.get(i), "" + i);
                    fragments.set(i, answerFragment);
                    transaction.add(R.id.mFragmentContent, answerFragment);
                } else {
                    transaction.show(fragments.get(i));
                }
            }
        }
        transaction.commit();
        }
    }

    /**
     * Null slots are skipped because those pages were never added to the manager.
     */
    private void hideFragment(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                transaction.hide(fragments.get(i));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the menu rows on every return to this screen; the adapter exists because
        // onViewCreated runs before onResume.
        firstLineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the full slot count, null slots included, so the restore loop rebuilds the same
        // indices. Only pages that exist get a key.
        outState.putInt("servicePageCount", fragments.size());
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                manager.putFragment(outState, "servicePage" + i, fragments.get(i));
            }
        }
    }

    /**
     * Reads the list it was given directly, so getCount and getItem track later changes to that
     * list.
     */
    public static class BottomPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<ServiceTypeFragment> colums;

        public BottomPagerAdapter(FragmentManager fm, ArrayList<ServiceTypeFragment> colums) {
            super(fm);
            this.colums = colums;
        }

        @Override
        public Fragment getItem(int position) {
            return colums.get(position);
        }

        @Override
        public int getCount() {
            return colums.size();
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
        // The listener is set only when the host implements the interface; otherwise
        // onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    public void notifyDataSetChanged() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach keeps this fragment from holding onto the activity.
        mListener = null;
    }

    /**
     * Optionally implemented by the host activity to receive
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
