/*
 * Shows the search screen's recent-search history, one randomly chosen ad and a list of suggested
 * terms in a two-column grid. Saved history is read from CacheManager under the key
 * "search_history1" as a '#'-separated string. It becomes HistoryEntity rows after a title row,
 * all held in the shared list data that HistoryAdapter renders. After the view is built, and each
 * time the fragment is shown again, loadSearchAd opens a loading dialog and fetches ads, then
 * starts loadGuess from both of its callbacks; loadGuess dismisses the dialog. Tapping a history
 * or suggestion row hands its text to the host SearchActivity, while the history title's child
 * views expand, collapse or wipe the history.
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
 * The lifecycle methods, click listeners and network callbacks all share data, historyEntities and
 * adapter, so they rely on onViewCreated having built data and adapter first.
 */
public class HistoryFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments that newInstance(String, String) stores.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach only when the host implements OnFragmentInteractionListener, and cleared in
     * onDetach, so onButtonPressed checks it for null.
     */
    private OnFragmentInteractionListener mListener;
    private RecyclerView recycler_view;

    /**
     * Mixes HistoryEntity rows and AdBean items, with the history title at index 0 after each
     * rebuild; code changes this list and then calls notifyDataSetChanged to refresh the grid.
     */
    private List<MultiItemEntity> data;
    private HistoryAdapter adapter;
    //历史记录 条目
    List<HistoryEntity> historyEntities = new ArrayList<>();
    /**
     * Created in onViewCreated just before the first loadSearchAd call, which needs it.
     */
    private HttpProxy httpProxy;

    /**
     * Each initPopDialog call replaces this with a new dialog, so cancleDialog can dismiss only
     * the most recent one.
     */
    protected LadingDialog ladingDialog;

    public HistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryFragment.
     */
    public static HistoryFragment newInstance(String param1, String param2) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no arguments bundle, so onCreate leaves mParam1 and mParam2 null.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){//如果为false 就是要显示隐藏的fragment
            // Rebuilds the grid from scratch: rows from the previous showing, such as the old ad
            // and suggestions, are dropped before loadSearchAd appends fresh ones.
            data.clear();
            historyEntities.clear();
            data.add (new HistoryEntity("历史记录",HistoryEntity.TYPE_TITLE));
            final String userName = "search_history1";
            String history = CacheManager.getInstance().readNewByPageFlag(userName);
            // Java's split keeps inner empty pieces but drops trailing ones, so "a##b#" gives "a",
            // "", "b"; the loop keeps only the non-empty terms.
            String[] histories=history.split("#");
            List<String> historys = new ArrayList<>();
            for (int i=0;i<histories.length;i++){
                if(!StringUtils.isEmpty(histories[i])){
                    historys.add(histories[i]);
                }
            }
            if (historys.size()>0){
                // Only the first six terms are shown at first; nine saved terms give six rows,
                // while setList below still receives all nine.
                if(historys.size()>6){
                    for (int i = 0;i< 6;i++) {
                        historyEntities.add(new HistoryEntity(historys.get(i),HistoryEntity.TYPE_HISTORY));
                    }
                }else {
                    for (String h : historys) {
                        historyEntities.add(new HistoryEntity(h,HistoryEntity.TYPE_HISTORY));
                    }
                }
                data.addAll(historyEntities);
            }

            // convert reads this full list to decide whether the history title shows the expand
            // icon.
            adapter.setList(historys);
            loadSearchAd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler_view = view.findViewById(R.id.recycler_view);
        // Two spans per row: HistoryAdapter's SpanSizeLookup gives history and suggestion rows one
        // span, so two fit side by side, and the title, ad and other rows take both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recycler_view.setLayoutManager(gridLayoutManager);

        data = new ArrayList<>();
        data.add (new HistoryEntity("历史记录",HistoryEntity.TYPE_TITLE));
        historyEntities.clear();
        final String userName = "search_history1";
        String history = CacheManager.getInstance().readNewByPageFlag(userName);
        String[] histories=history.split("#");
        List<String> historys = new ArrayList<>();
        for (int i=0;i<histories.length;i++){
            if(!StringUtils.isEmpty(histories[i])){
                historys.add(histories[i]);
            }
        }
        if (historys != null){
            if(historys.size()>6){
                for (int i = 0;i< 6;i++){
                    historyEntities.add(new HistoryEntity(historys.get(i),HistoryEntity.TYPE_HISTORY));
                }
            }else {
                for (String h : historys) {
                    historyEntities.add(new HistoryEntity(h,HistoryEntity.TYPE_HISTORY));
                }
            }
            data.addAll(historyEntities);
        }
        // The adapter must exist before setList and the listeners below, and before the first
        // loadSearchAd call touches it.
        adapter = new HistoryAdapter(data);
        adapter.setList(historys);
        recycler_view.setAdapter(adapter);
        //网格布局的item 设置 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item type 2001 is the value loadSearchAd assigns to ads, so such items are cast
                // to AdBean; every other item is a HistoryEntity, and title rows do nothing on
                // tap.
                int itemType = adapter.getItemViewType(position);
                if(itemType==2001){
                    AdBean adBean = (AdBean) adapter.getItem(position);
                    UiNavigateUtil.startAdActivity(getActivity(),adBean);
                }else {
                    HistoryEntity historyEntity = (HistoryEntity) adapter.getItem(position);
                    String name = historyEntity.getName();
                    if(historyEntity.getItemType() != HistoryEntity.TYPE_TITLE) {
                        // The cast assumes the host activity is a SearchActivity.
                        if (getActivity()!=null)
                            ((SearchActivity) getActivity()).toSetSearch(name);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // rl_more toggles between six and all history rows. The only other child view
                // convert registers is image_view, so the else branch clears the history.
                if(R.id.rl_more == view.getId()){
                    final String userName = "search_history1";
                    // Reads the history again from the cache instead of using the adapter's list,
                    // so the toggle reflects the stored terms.
                    String history = CacheManager.getInstance().readNewByPageFlag(userName);
                    String[] histories=history.split("#");
                    List<String> historys = new ArrayList<>();
                    for (int i = 0;i < histories.length;i ++){
                        if(!StringUtils.isEmpty(histories[i])){
                            historys.add(histories[i]);
                        }
                    }

                    ImageView img_more = (ImageView) view.findViewById(R.id.img_more);
                    // The row count before clearing picks the direction. With nine saved terms,
                    // six rows on screen expand to nine and show the shouqi icon; nine rows
                    // collapse back to six and show the zhankai icon.
                    int historyEntitysize = historyEntities.size();
                    // HistoryEntity does not override equals, so removeAll matches by identity; it
                    // works because data holds the very objects kept in historyEntities.
                    data.removeAll(historyEntities);
                    historyEntities.clear();
                    if(historyEntitysize > 6){
                        img_more.setImageResource(R.mipmap.zhankai);
                        if (historys != null){
                            for (int i = 0; i < 6; i++) {
                                historyEntities.add(new HistoryEntity(historys.get(i),HistoryEntity.TYPE_HISTORY));
                            }
                        }
                    }else {
                        img_more.setImageResource(R.mipmap.shouqi);
                        if (historys != null){
                            for (int i = 0; i < historys.size(); i++) {
                                historyEntities.add(new HistoryEntity(historys.get(i),HistoryEntity.TYPE_HISTORY));
                            }
                        }
                    }
                    // Index 1 puts the history rows right after the title at index 0, ahead of any
                    // ad or suggestion rows further down.
                    data.addAll(1,historyEntities);
                    HistoryFragment.this.adapter.notifyDataSetChanged();
                }else {
                    // Clears both the cache entry and the "search_history" preference list; the
                    // title row stays in data.
                    CacheManager.getInstance().saveNewByPageFlag("search_history1","");
                    PreferenceHelper.setList("search_history", new ArrayList<String>());
                    data.removeAll(historyEntities);
                    historyEntities.clear();
                    // An empty list makes convert hide the expand icon, since zero is not above
                    // six.
                    HistoryFragment.this.adapter.setList(new ArrayList<String>());
                    HistoryFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        httpProxy = new HttpProxy();
        loadSearchAd();
    }
    /**
     * Fetches suggested terms and appends a title row, then at most ten TYPE_SEARCH rows, at the
     * end of data; fourteen returned names give the title plus ten rows. Either outcome dismisses
     * the dialog that loadSearchAd opened, and a JSON parse error leaves data unchanged.
     */
    private void loadGuess(){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String success) {
                cancleDialog();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(success);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null) {
                        // This local list shadows the field, so suggestion rows are not tracked in
                        // historyEntities and the history toggle and clear leave them in place.
                        List<HistoryEntity> historyEntities = new ArrayList<>();
                        historyEntities.add (new HistoryEntity("猜你喜欢",HistoryEntity.TYPE_TITLE));
                        int len = jsonArray.length();
                        if(len<=10){
                            for (int i = 0; i < len; i++) {
                                String name = jsonArray.optString(i);
                                if (name != null) {
                                    historyEntities.add(new HistoryEntity(name,HistoryEntity.TYPE_SEARCH));
                                }
                            }
                        }else {
                            for (int i = 0; i < 10; i++) {
                                String name = jsonArray.optString(i);
                                if (name != null) {
                                    historyEntities.add(new HistoryEntity(name,HistoryEntity.TYPE_SEARCH));
                                }
                            }
                        }
                        data.addAll(historyEntities);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e1) {
                }
            }

            @Override
            public void failure(String failure) {
                cancleDialog();
            }
        };
        httpProxy.loadGuess(responsStringData);
    }
    /**
     * Shows the loading dialog and requests ads for positionId "2". loadGuess is started from both
     * callbacks, so suggestions load whether or not the ad request succeeds.
     */
    private void loadSearchAd(){
        initPopDialog("加载中...");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String success) {
                loadGuess();
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    String status = jsonObject.getString("status");
                    // Ads are used only when the body's status is "200"; another status or a parse
                    // error adds no ad.
                    if("200".equals(status)){
                        AdBaseBean adBaseBeans = new Gson().fromJson(success, AdBaseBean.class);
                        if(adBaseBeans.getData()!=null){
                            if(adBaseBeans.getData().size()>0) {
                                //随机添加一个广告
                                List<AdBean> adbeans = new ArrayList<>();
                                for(int i=0;i<adBaseBeans.getData().size();i++) {
                                    AdBean adBean = adBaseBeans.getData().get(i);
                                    adbeans.add(adBean);
                                }
                                if(adbeans.size()>0){
                                        // nextInt(n) returns 0 to n-1, so with three ads any of
                                        // indexes 0, 1 or 2 may be chosen.
                                        AdBean adBean = adbeans.get(new Random().nextInt(adbeans.size()));
                                        List<AdBean> adBeans = new ArrayList<>();
                                        // 2001 is the value that getSpanSize, convert and
                                        // onItemClick test for, giving the ad its own layout, full
                                        // width and tap handling.
                                        adBean.setType(2001);
                                        adBean.setFileType(2001);
                                        adBeans.add(adBean);
                                        data.addAll(adBeans);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                   }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String failure) {
                loadGuess();
            }
        };
        HashMap<String,String> map =new HashMap<>();
        map.put("positionId","2");
        httpProxy.loadSearchAd(map,responsStringData);
    }
    /**
     * Requests entries with code "search" and appends a full-width TYPE_NO_TITLE row, then one
     * TYPE_SEARCH row per element's "remarks" field. A missing "remarks" throws JSONException
     * before addAll, so none of that batch is added.
     */
    private void loadSearch(){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String success) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(success);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null) {
                        List<HistoryEntity> historyEntities = new ArrayList<>();
                        historyEntities.add (new HistoryEntity("",HistoryEntity.TYPE_NO_TITLE));
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            String name = jsonObject2.getString("remarks");
                            if (name != null) {
                                historyEntities.add(new HistoryEntity(name,HistoryEntity.TYPE_SEARCH));
                            }
                        }
                        data.addAll(historyEntities);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e1) {
                }
            }

            @Override
            public void failure(String failure) {

            }
        };
        HashMap<String,String> map =new HashMap<>();
        map.put("code","search");
        httpProxy.loadSearch(map,responsStringData);
    }
    /**
     * 弹出 加载动画 转圈
     * @param loadingStr
     */
    protected void  initPopDialog(String loadingStr){
        //长时间加载时候传递进来字符串
        ladingDialog = new LadingDialog(getContext(),R.style.progress_dialog,loadingStr);
        // The user cannot dismiss the dialog by tapping outside it; only cancleDialog closes it,
        // from loadGuess's callbacks.
        ladingDialog.setCanceledOnTouchOutside(false);
        ladingDialog.show();
    }
    protected void cancleDialog(){
        // The null check lets this run even before any dialog was created.
        if(ladingDialog!=null&& ladingDialog.isShowing())
            ladingDialog.dismiss();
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
        // Clearing here means the next onViewCreated or onHiddenChanged rebuilds the history rows
        // from the cache.
        historyEntities.clear();
    }

    /**
     * Lets the host activity receive interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * One grid row: its type, one of the TYPE_ constants, picks the layout and span in
     * HistoryAdapter, and name is the text shown and the term sent to the search on tap.
     */
    public static class HistoryEntity implements MultiItemEntity {
        public static final int TYPE_HISTORY = 0;
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_SEARCH = 2;
        public static final int TYPE_NO_TITLE = 3;
        private String id;
        private String name;
        private int type;
        public  HistoryEntity(String name, int type) {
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

        /**
         * Returns the type passed to the constructor, which the adapter uses to choose the row
         * layout.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
    /**
     * Renders data with one layout per item type. list must be set before a history title row
     * binds, because convert calls list.size() for it.
     */
    public static class HistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public List<String> list;

        public void setList(List<String> list) {
            this.list = list;
        }

        public HistoryAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(HistoryEntity.TYPE_HISTORY, R.layout.item_search_recommend);
            addItemType(HistoryEntity.TYPE_TITLE, R.layout.item_search_title);
            addItemType(HistoryEntity.TYPE_SEARCH, R.layout.item_search_recommend);
            addItemType(HistoryEntity.TYPE_NO_TITLE, R.layout.item_search_no_title);
            // Ads use their own layout; convert treats items of this type as AdBean.
            addItemType(2001,R.layout.item_search_ad);
            //网格布局 根据不同的布局形式 设置网格布局的 合并列
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // The ad check comes first, because an ad is not a HistoryEntity and would
                    // otherwise reach the instanceof test.
                    if(getItem(i).getItemType() == 2001){
                        return 2;
                    }
                    if(getItem(i) instanceof HistoryEntity) {
                        switch (((HistoryEntity) getItem(i)).getItemType()) {
                            case HistoryEntity.TYPE_HISTORY:
                                return 1;
                            case HistoryEntity.TYPE_TITLE:
                                return 2;
                            case HistoryEntity.TYPE_SEARCH:
                                return 1;
                            default:
                                // Covers TYPE_NO_TITLE, which spans the full row like a title.
                                return 2;
                        }
                    }else {
                        return 2;
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            if(item.getItemType() == 2001){
                AdBean adBean = (AdBean) item;
                ImageView img_search_ad = helper.getView(R.id.img_search_ad);
                // The cast requires the ad image's parent in item_search_ad to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams img_search_ad_Params = (RelativeLayout.LayoutParams) img_search_ad.getLayoutParams();
                // The ad height is a third of the view's width, set once the view has been laid
                // out. For example, a width of 900 px gives a height of 300 px.
                img_search_ad.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = img_search_ad.getWidth()/3;//根据具体情况调整比例
                        img_search_ad_Params.height = height;
                        img_search_ad.setLayoutParams(img_search_ad_Params);
                    }
                });
                List<String> titleFilepaths = adBean.getTitleFilepath();
                // Only the first title file path is loaded; an empty list leaves the image unset.
                if(titleFilepaths.size()>0){
                    GlideUtil.with(UriUtil.checkUri(titleFilepaths.get(0)),img_search_ad);
                }
            }else {
                helper.setText(R.id.text_view, ((HistoryEntity) item).getName());
                HistoryEntity s = (HistoryEntity) item;
                if (s.getItemType() == HistoryEntity.TYPE_TITLE) {
                    // Only the history title shows image_view and registers the child clicks that
                    // the fragment's listener handles; other titles hide image_view.
                    if ("历史记录".equalsIgnoreCase(s.getName())) {
                        helper.getView(R.id.image_view).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.image_view);
                        helper.addOnClickListener(R.id.rl_more);
                        // The expand icon appears only above six terms: seven saved terms show it,
                        // six hide it.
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
}
