/*
 * Shows the search screen's suggestion page as one three-column grid built from a shared list of
 * rows: up to ten guessed terms, one randomly chosen ad, and the locally saved search history.
 * onViewCreated wires the adapter and click handlers, then loadGuess starts a request whose
 * success or failure goes on to loadSearchAd, whose callbacks dismiss the loading dialog and
 * append the history section. History is read from a '#'-separated cache string and shown as at
 * most six chips until the expand control shows all of them. Tapping a guess or history chip
 * passes its text to the hosting SearchActivity, and tapping the ad opens it.
 */
package com.galmera.dailynews.search;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.SearchActivity;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HistoryFragment_#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HistoryFragment_ extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * History chips currently present in data, kept separately so that section can be removed with
     * removeAll and rebuilt; removeAll matches these exact objects because HistoryEntity does not
     * override equals.
     */
    List<HistoryEntity> historyEntities = new ArrayList<>();
    /**
     * Created by initPopDialog and dismissed by cancleDialog; each initPopDialog call replaces the
     * reference.
     */
    protected LadingDialog ladingDialog;
    private HttpProxy httpProxy;
    private RecyclerView recycler_view;
    private HistoryAdapter adapter;
    /**
     * Rows bound by the adapter; the network callbacks append to this list and then call
     * notifyDataSetChanged.
     */
    private List<MultiItemEntity> data;
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public HistoryFragment_() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryFragment_.
     */
    public static HistoryFragment_ newInstance(String param1, String param2) {
        // Stores both strings in the arguments Bundle so that onCreate can read them back,
        // including after the fragment is recreated.
        HistoryFragment_ fragment = new HistoryFragment_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment without arguments, so onCreate leaves mParam1 and mParam2 null.
     */
    public static HistoryFragment_ newInstance() {
        HistoryFragment_ fragment = new HistoryFragment_();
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
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Three columns: history chips take one span each and every other row takes the full
        // width, as set by HistoryAdapter's span lookup.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        data = new ArrayList<>();
        // The adapter receives the same list that the callbacks later append to.
        adapter = new HistoryAdapter(data);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ad rows are AdBean and everything else is HistoryEntity, so the view type
                // decides the cast.
                if (adapter.getItemViewType(position) == HistoryAdapter.SEARCH_AD) {
                    AdBean item = (AdBean) adapter.getItem(position);
                    UiNavigateUtil.startAdActivity(getActivity(), item);
                } else {
                    HistoryEntity item = (HistoryEntity) adapter.getItem(position);
                    String name = item.getName();
                    // Title rows (type 1) do not start a search; guesses, history chips and the
                    // empty NO_TITLE row all pass their text to the host.
                    if (item.getItemType() != 1) {
                        // The cast assumes the host activity is SearchActivity, and the null check
                        // skips the call once the fragment is detached.
                        if (getActivity() != null) {
                            ((SearchActivity) getActivity()).toSetSearch(name);
                        }
                    }
                }
            }
        });

        // Child clicks come from the history title row, which registers rl_more and image_view in
        // convert; rl_more toggles how many chips are shown and any other child clears the
        // history.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.rl_more == view.getId()) {
                    // Re-reads the saved history instead of using adapter.list; for example
                    // '#a##b#' splits into '', 'a', '', 'b', and dropping the empty pieces leaves
                    // a and b.
                    String readNewByPageFlag = CacheManager.getInstance().readNewByPageFlag("search_history1");
                    String[] split = readNewByPageFlag.split("#");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        if (!StringUtils.isEmpty(split[i])) {
                            list.add(split[i]);
                        }
                    }
                    ImageView img_more = (ImageView) view.findViewById(R.id.img_more);
                    // The chip count before clearing gives the current state: more than six means
                    // expanded, so it collapses to six; otherwise it expands to the whole list.
                    // With 9 saved terms the chips go 6, 9, 6 and so on.
                    int size = historyEntities.size();
                    // The chips are removed here, rebuilt, and re-added at the end of data.
                    data.removeAll(historyEntities);
                    historyEntities.clear();
                    if (size > 6) {
                        img_more.setImageResource(R.mipmap.zhankai);
                        if (list != null) {
                            for (int i = 0; i < 6; i++) {
                                HistoryEntity itemOther = new HistoryEntity(list.get(i), HistoryAdapter.HEADER);
                                historyEntities.add(itemOther);
                            }
                        }
                    } else {
                        img_more.setImageResource(R.mipmap.shouqi);
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                HistoryEntity itemOther = new HistoryEntity(list.get(i), HistoryAdapter.HEADER);
                                historyEntities.add(itemOther);
                            }
                        }
                    }
                    data.addAll(historyEntities);
                    HistoryFragment_.this.adapter.notifyDataSetChanged();
                } else {
                    //清空历史
                    CacheManager.getInstance().saveNewByPageFlag("search_history1", "");
                    // Both stores are emptied: the '#'-separated cache string read by this class
                    // and the preference list under search_history.
                    PreferenceHelper.setList(  "search_history", new ArrayList<String>());
                    data.removeAll(historyEntities);
                    historyEntities.clear();
                    // An empty adapter list makes convert hide img_more when the title row is
                    // bound again.
                    HistoryFragment_.this.adapter.setList(new ArrayList<String>());
                    HistoryFragment_.this.adapter.notifyDataSetChanged();
                }
            }
        });
        httpProxy = new HttpProxy();
        // Starts the request chain; the guess, ad and history sections are only added from its
        // callbacks.
        loadGuess();
    }

    /**
     * Shows the loading dialog, then requests guessed terms. Either outcome calls loadSearchAd,
     * whose callbacks dismiss the dialog, so it is not closed here.
     */
    private void loadGuess() {
        initPopDialog("加载中...");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                // The ad request starts before this response is parsed, so a malformed body still
                // leads on to the ad and history sections.
                loadSearchAd();
                try {
                    JSONObject root = new JSONObject(result);
                    JSONArray jsonArray = root.optJSONArray("data");
                    if (jsonArray != null) {
                        // Rows are collected locally and appended only after the loop, so a
                        // JSONException adds none of them, and a missing 'data' array adds no
                        // section.
                        List<HistoryEntity> headerItems = new ArrayList<>();
                        headerItems.add(new HistoryEntity("猜你喜欢", HistoryAdapter.TITLE));
                        int length = jsonArray.length();
                        // At most ten terms are shown: an array of 15 yields the title row plus
                        // items 0 to 9, 11 rows in all.
                        if (length > 10) {
                            for (int i = 0; i < 10; i++) {
                                String product = jsonArray.optString(i);
                                if (product != null) {
                                    HistoryEntity newDetailRecommendEntity = new HistoryEntity(product, HistoryAdapter.ITEM);
                                    headerItems.add(newDetailRecommendEntity);
                                }
                            }
                        } else {
                            for (int i = 0; i < length; i++) {
                                String product = jsonArray.optString(i);
                                if (product != null) {
                                    HistoryEntity newDetailRecommendEntity = new HistoryEntity(product, HistoryAdapter.ITEM);
                                    headerItems.add(newDetailRecommendEntity);
                                }
                            }
                        }
                        data.addAll(headerItems);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String error) {
                loadSearchAd();
            }
        };
        httpProxy.loadGuess(callback);
    }

    /**
     * Requests ads for position 2 and adds at most one, picked at random. The history section is
     * then appended through failure, both after a parsed response and after a JSONException.
     */
    private void loadSearchAd() {

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                cancleDialog();
                try {
                    JSONObject root = new JSONObject(result);
                    // getString throws JSONException when status is absent, and the catch routes
                    // that to failure so history is still shown.
                    String status = root.getString("status");
                    if ("200".equals(status)) {
                        AdBaseBean adBaseBean = new Gson().fromJson(result, AdBaseBean.class);
                        if (adBaseBean.getData() != null) {
                            if (adBaseBean.getData().size() > 0) {
                                List<AdBean> searchAds = new ArrayList<>();
                                for (int i = 0; i < adBaseBean.getData().size(); i++) {
                                    searchAds.add(adBaseBean.getData().get(i));
                                }
                                if (searchAds.size() > 0) {
                                    // nextInt(n) returns 0 to n-1, so with 3 ads index 0, 1 or 2
                                    // can be picked; the size check above keeps n above 0.
                                    AdBean randomAds = searchAds.get(new Random().nextInt(searchAds.size()));
                                    List<MultiItemEntity> datas = new ArrayList<>();
                                    // Setting both types to SEARCH_AD makes the adapter use the ad
                                    // layout, give the row the full width and send its click to
                                    // the ad activity.
                                    randomAds.setType(HistoryAdapter.SEARCH_AD);
                                    randomAds.setFileType(HistoryAdapter.SEARCH_AD);
                                    datas.add(randomAds);
                                    data.addAll(datas);
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Calls failure on success too, because failure is where the history title and
                    // chips are appended; the cancleDialog inside it does nothing the second time
                    // because the dialog is no longer showing.
                    failure(null);
                } catch (JSONException ex) {
                    failure(null);
                }
            }

            @Override
            public void failure(String error) {
                cancleDialog();
                // The history title is added even when no history is saved, so its clear icon is
                // still shown.
                data.add(new HistoryEntity("历史记录", HistoryAdapter.TITLE));
                // Rebuilt from the cache on each call.
                historyEntities.clear();
                String readNewByPageFlag = CacheManager.getInstance().readNewByPageFlag("search_history1");
                String[] split = readNewByPageFlag.split("#");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    if (!StringUtils.isEmpty(split[i])) {
                        list.add(split[i]);
                    }
                }
                if (list != null) {
                    // Starts collapsed: with 9 saved terms only the first 6 become chips, and
                    // convert shows the expand icon because setList receives the full list of 9.
                    if (list.size() > 6) {
                        for (int i = 0; i < 6; i++) {
                            HistoryEntity itemOther = new HistoryEntity(list.get(i), HistoryAdapter.HEADER);
                            historyEntities.add(itemOther);
                        }
                    } else {
                        for (String str : list) {
                            HistoryEntity itemOther = new HistoryEntity(str, HistoryAdapter.HEADER);
                            historyEntities.add(itemOther);
                        }
                    }
                    data.addAll(historyEntities);
                }
                // setList runs before the notify below because convert reads list.size() when it
                // binds the history title row.
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("positionId", String.valueOf(2));
        httpProxy.loadSearchAd(params, callback);
    }

    /**
     * Requests rows for code 'search' and appends an empty-named NO_TITLE row, then each object's
     * 'remarks' as a full-width item; a missing remarks key throws JSONException and drops the
     * whole batch, and failure adds nothing.
     */
    private void loadSearch() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject root = new JSONObject(result);
                    JSONArray jsonArray = root.optJSONArray("data");
                    if (jsonArray != null) {
                        List<HistoryEntity> headerItems = new ArrayList<>();
                        headerItems.add(new HistoryEntity("", HistoryAdapter.NO_TITLE));
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject product = (JSONObject) jsonArray.get(i);
                            String title1 = product.getString("remarks");
                            if (title1 != null) {
                                HistoryEntity newDetailRecommendEntity = new HistoryEntity(title1, HistoryAdapter.ITEM);
                                headerItems.add(newDetailRecommendEntity);
                            }
                        }
                        data.addAll(headerItems);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "search");
        httpProxy.loadSearch(params, callback);
    }

    protected void initPopDialog(String allMessage) {

        ladingDialog = new LadingDialog(getContext(), R.style.progress_dialog, allMessage);
        // The dialog does not close on an outside touch, so it stays up until cancleDialog runs.
        ladingDialog.setCanceledOnTouchOutside(false);
        ladingDialog.show();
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

    protected void cancleDialog() {
        // The isShowing check makes repeated calls, as in loadSearchAd's success-then-failure
        // path, do nothing after the first.
        if (ladingDialog != null && ladingDialog.isShowing()) {
            ladingDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Only the chip list is emptied here; data keeps its rows.
        historyEntities.clear();
    }

    /**
     * Binds the mixed rows by view type; the five constants serve both as item types and as the
     * keys of the layouts registered in the constructor.
     */
    public static class HistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public static final int HEADER = 0;
        public static final int TITLE = 1;
        public static final int ITEM = 2;
        public static final int NO_TITLE = 3;
        /**
         * Kept apart from the 0 to 3 history types so AdBean rows never share a view type with
         * them.
         */
        public static final int SEARCH_AD = 2001;
        /**
         * The full saved history; only its size is read, to show img_more when it exceeds six, so
         * it has to be set before a history title row is bound.
         */
        public List<String> list;

        public void setList(List<String> list) {
            this.list = list;
        }

        public HistoryAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(HEADER, R.layout.item_search_recommend_);
            addItemType(TITLE, R.layout.item_search_title);
            addItemType(ITEM, R.layout.item_search_guess);
            addItemType(NO_TITLE, R.layout.item_search_no_title);
            addItemType(SEARCH_AD, R.layout.item_search_ad);
            // In the grid of three, HEADER chips take one span so three fit per row (six chips
            // fill two rows); ads, titles, guesses and any other type take all three.
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    if (getItem(position).getItemType() == SEARCH_AD) {
                        return 3;
                    }
                    if (getItem(position) instanceof HistoryEntity) {
                        int itemType = ((HistoryEntity) getItem(position)).getItemType();
                        if (itemType == HEADER) {
                            return 1;
                        } else if (itemType == TITLE) {
                            return 3;
                        } else if (itemType == ITEM) {
                            return 3;
                        }
                    }
                    return 3;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Ad rows load only the first title image; an empty list loads nothing.
            if (item.getItemType() == SEARCH_AD) {
                AdBean searchAds = (AdBean) item;
                ImageView img_search_ad = helper.getView(R.id.img_search_ad);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_search_ad.getLayoutParams();
                // The ad image gets a 3:1 width to height ratio; for example, a width of 900 gives
                // a height of 300. The width is read once the view has been laid out, as it is
                // zero before.
                img_search_ad.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = img_search_ad.getWidth();
                        layoutParams.height = width / 3;
                        img_search_ad.setLayoutParams(layoutParams);
                    }
                });
                List<String> titleFilepath = searchAds.getTitleFilepath();
                if (titleFilepath.size() > 0) {
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), img_search_ad);
                }
            } else {
                TextView textView = helper.getView(R.id.text_view);
                textView.setText(((HistoryEntity) item).getName());
                HistoryEntity historyFragment1 = (HistoryEntity) item;
                int itemType = historyFragment1.getItemType();
                if (itemType == TITLE) {
                    String name = historyFragment1.getName();
                    // Only the history title gets the clear icon and the child-click registration;
                    // the guess title hides the icon and never reads list.
                    if ("历史记录".equalsIgnoreCase(name)) {
                        helper.getView(R.id.image_view).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.image_view);
                        helper.addOnClickListener(R.id.rl_more);
                        // With 7 saved terms the expand icon shows; with 6 or fewer it is
                        // INVISIBLE, which keeps its space in the layout.
                        if (list.size() > 6) {
                            helper.getView(R.id.img_more).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.img_more).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        helper.getView(R.id.image_view).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * This interface can be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * One grid row other than an ad; its type is returned as the view type and selects the layout
     * registered for that HistoryAdapter constant, while name is both the shown text and the
     * search term.
     */
    public static class HistoryEntity implements MultiItemEntity {
        private String name;
        private int type;
        private String id;

        public HistoryEntity(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
