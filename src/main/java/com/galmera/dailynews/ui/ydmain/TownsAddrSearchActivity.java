/*
 * Lets the user pick a column from a pinyin-indexed list and returns the choice to the calling
 * screen. onCreate reads the current column, the ids and the result code from the intent. initView
 * then wires the views, loads the recently used columns from the cache and, through initData,
 * fetches the group's columns and hands them to setRecyData. setRecyData builds one flat list for
 * AddressAdapter: two section rows holding nested grids (current location plus latest pick, then
 * recent picks), followed by every column sorted by pinyin, and it feeds the first letters to the
 * side index. A pick is recorded in use_colum, which onDestroy writes back under the cache key it
 * was read from.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.IndexWord;
import com.galmera.dailynews.spread.PinYinUtils;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TownsAddrBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 地区查询
 */
public class TownsAddrSearchActivity extends BasicActivity {


    private LinearLayout backCan;

    private EditText etSearch;

    private TextView tvSearch;

    private LinearLayout layoutTitle;

    private RecyclerView recyAddr;

    private IndexWord iwMain;

    private TextView tvMain;

    /**
     * Posts the delayed hide of the letter overlay after an index press.
     */
    private Handler handler = new Handler();

    /**
     * Recently picked columns, oldest first and newest last; loaded from the cache in initView,
     * extended by judgeAddUse and saved in onDestroy.
     */
    private List<Colum> use_colum = new ArrayList<>();

    /**
     * Every column loaded by setRecyData; the search button filters this list by name.
     */
    private List<Colum> all_colum = new ArrayList<>();

    /**
     * Together with groupMannerId, forms the cache key of the recent list and, when isOpen is set,
     * the key into the cached town JSON.
     */
    private String mannerId = "";

    private String groupMannerId;

    /**
     * The column the screen was opened for; shown as the location cell and sent as the request id
     * in initData. Picking it again returns no data.
     */
    private Colum colum_localtion = null;

    /**
     * Passed to setResult on every pick; defaults to 1 when the intent lacks it.
     */
    private int result_code;

    private AddressAdapter adapter_all;
    private AddressAdapter adapter_search;
    private RecyclerView recySearch;
    /**
     * Never set to true here, so initView always fetches through initData instead of reading
     * cached town JSON in setRecyData.
     */
    private boolean isOpen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_towns_search);
        mannerId = getIntent().getStringExtra("mannerId");
        groupMannerId = getIntent().getStringExtra("groupMannerId");
        colum_localtion = (Colum) getIntent().getSerializableExtra("data");
        result_code = getIntent().getIntExtra("result_code", 1);
        initView();
    }

    private void initView() {
        layoutTitle = findViewById(R.id.layout_title);
        backCan = findViewById(R.id.back_can);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        recyAddr = findViewById(R.id.recy_addr);
        recySearch = findViewById(R.id.recy_search);
        tvMain = findViewById(R.id.tv_main);
        iwMain = findViewById(R.id.iw_main);
        // From search results, the back arrow first restores the full list and index; only from
        // the full list does it close the screen.
        backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recySearch.getVisibility() == View.VISIBLE) {
                    recySearch.setVisibility(View.GONE);
                    recyAddr.setVisibility(View.VISIBLE);
                    iwMain.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<TownsAddrBean> allData = adapter_all.getData();
                String keyword = s.toString();

            }
        });


        // Pressing a letter on the side index scrolls to the first row with that letter and
        // flashes the letter in tvMain for two seconds.
        iwMain.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String word) {
                getWord(word);
                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(word);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvMain.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyAddr.setLayoutManager(layoutManager);
        adapter_all = new AddressAdapter();

        recyAddr.setAdapter(adapter_all);

        // The key joins groupMannerId, "_colum_towns_data_use_", mannerId and 23; e.g. "g" and "m"
        // give "g_colum_towns_data_use_m23". onDestroy saves under the exact same key, so both
        // must change together.
        String allTown_json111 = CacheManager.getInstance().readNewByPageFlag(groupMannerId + "_" + "colum_towns_data_" + "use_" + mannerId + 23);
        use_colum = JSON.parseArray(allTown_json111, Colum.class);
        // When nothing was cached, parseArray can give null; an empty list keeps the later size
        // checks and judgeAddUse working.
        if (use_colum == null) {
            use_colum = new ArrayList<>();
        }
        // Keeps the last six entries, the newest included; with 8 entries this leaves indexes 2
        // to 7. The returned sublist is a view backed by the parsed list.
        if (use_colum != null && use_colum.size() > 6) {
            use_colum = use_colum.subList(use_colum.size() - 6, use_colum.size());
        }
        Logger.e("allTown_json111", use_colum.size() + "===" + mannerId + "===" + groupMannerId + "===" + allTown_json111);
        try {
            if (isOpen) {
                setRecyData("");
            } else {
                initData();
            }


            // Search results use their own adapter and RecyclerView, so the full list and its
            // scroll position stay intact while results are shown.
            adapter_search = new AddressAdapter();
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            recySearch.setLayoutManager(layoutManager1);
            recySearch.setAdapter(adapter_search);

            tvSearch.setVisibility(View.VISIBLE);
            // Clearing the search text brings back the full list and index without pressing back.
            etSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        recySearch.setVisibility(View.GONE);
                        recyAddr.setVisibility(View.VISIBLE);
                        iwMain.setVisibility(View.VISIBLE);
                    }
                }
            });
            // This listener replaces the one set earlier in initView. It matches names by
            // substring, so an empty keyword lists every column, and it numbers the results 1..n
            // in match order.
            tvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String keyword = etSearch.getText().toString();
                    List<Colum> sList = new ArrayList<>();
                    for (int i = 0; i < all_colum.size(); i++) {
                        if (all_colum.get(i).getName().contains(keyword)) {
                            sList.add(all_colum.get(i));
                        }
                    }
                    List<TownsAddrBean> list = new ArrayList<>();
                    for (int i = 0; i < sList.size(); i++) {
                        TownsAddrBean bean = new TownsAddrBean();
                        bean.setAddrCode(i + 1 + "");
                        bean.setAddrName(sList.get(i).getName());
                        // substring(0, 1) needs a non-empty name; only the first character's
                        // pinyin is kept.
                        bean.setPinyin(PinYinUtils.getPinYin(sList.get(i).getName().substring(0, 1)));
                        bean.setColum(sList.get(i));
                        bean.setFileType(2);
                        list.add(bean);
                    }
                    adapter_search.setData(list);
                    recyAddr.setVisibility(View.GONE);
                    iwMain.setVisibility(View.GONE);
                    recySearch.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("allTown_json666", e.getMessage());
        }
    }

    /**
     * Requests the column group of colum_localtion by its id. On success, the response's "data"
     * field goes to setRecyData; an empty field leaves the list unchanged, parse errors are only
     * printed, and failures do nothing.
     */
    private void initData() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String dataString = jsonObject.optString("data");
                    if (!StringUtils.isEmpty(dataString)) {
                        setRecyData(dataString);
                        adapter_all.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String data) {

            }
        };
        HashMap<String, String> param = new HashMap<>();
        param.put("id", colum_localtion.getId());
        httpProxy.findColumnGroup(param, responsStringData);
    }

    /**
     * Row types used by AddressAdapter: 1 for grid cells, 2 for alphabet rows, 3 for section rows
     * that hold a nested list.
     */
    private void setRecyData(String data) throws Exception {
        List<TownsAddrBean> sectionList1 = new ArrayList<>();
        List<TownsAddrBean> sectionList2 = new ArrayList<>();

        List<TownsAddrBean> dataList = new ArrayList();
        TownsAddrBean bean = null;
        TownsAddrBean locationBean = new TownsAddrBean();
        locationBean.setAddrCode(colum_localtion.getDivisionCode());
        locationBean.setAddrName(colum_localtion.getName());
        locationBean.setLocation(true);
        locationBean.setColum(colum_localtion);
        locationBean.setFileType(1);
        sectionList1.add(locationBean);
        Logger.e("allTown_json333", mannerId + "===" + groupMannerId);
        // The second cell of the first section is the most recent pick. It is added only when its
        // id differs from the current column, so the same column never appears twice there.
        if (use_colum != null && use_colum.size() > 0) {
            if (!colum_localtion.getId().equals(use_colum.get(use_colum.size() - 1).getId())) {
                TownsAddrBean recentBean = new TownsAddrBean();
                recentBean.setAddrCode(use_colum.get(use_colum.size() - 1).getDivisionCode());
                recentBean.setAddrName(use_colum.get(use_colum.size() - 1).getName());
                recentBean.setColum(use_colum.get(use_colum.size() - 1));
                recentBean.setFileType(1);
                sectionList1.add(recentBean);
            }

        }
        Logger.e("allTown_json444", mannerId + "===" + groupMannerId);
        if (use_colum != null && use_colum.size() > 0) {
            // initView trims use_colum to at most six entries, so useSize is normally its last
            // index, and the loop walks backwards to list the newest first; e.g. with 4 entries it
            // adds indexes 3, 2, 1, 0.
            int useSize = use_colum.size() > 6 ? 6 : use_colum.size() - 1;
            for (int i = useSize; i >= 0; i--) {
                TownsAddrBean useBean = new TownsAddrBean();
                useBean.setAddrCode(use_colum.get(i).getDivisionCode());
                useBean.setAddrName(use_colum.get(i).getName());
                useBean.setColum(use_colum.get(i));
                useBean.setFileType(1);
                sectionList2.add(useBean);
            }
        }
        Logger.e("allTown_json555", mannerId + "===" + groupMannerId);
        List<Colum> columList;
        // With isOpen, columns come from cached town JSON keyed by mannerId, or by
        // "mannerId-groupMannerId" when a group id is present; otherwise they are parsed from the
        // data string passed in.
        if (isOpen) {
            String allTown_json;
            if (StringUtils.isEmpty(groupMannerId)) {
                allTown_json = CacheManager.getInstance().readNewByPageFlag("colum_towns_data_" + 23);
            } else {
                allTown_json = CacheManager.getInstance().readNewByPageFlag("colum_towns_data" + 23);
            }

            Logger.e("allTown_json222", mannerId + "===" + groupMannerId + "===" + allTown_json);
            JSONObject allTown = new JSONObject(allTown_json);
            String mData;
            if (StringUtils.isEmpty(groupMannerId)) {
                mData = allTown.getString(mannerId);
            } else {
                mData = allTown.getString(mannerId + "-" + groupMannerId);
            }
            columList = JSON.parseArray(mData, Colum.class);
        } else {
            Logger.e("allTown_json222", mannerId + "===" + groupMannerId + "===" + data);
            columList = JSON.parseArray(data, Colum.class);
        }

        // Appended rather than replaced, so every call adds to the search pool.
        all_colum.addAll(columList);

        // A set, so each initial letter appears once in the side index.
        Set<String> wordList = new HashSet<>();
        for (int i = 0; i < columList.size(); i++) {
            bean = new TownsAddrBean();
            bean.setAddrCode(i + 1 + "");
            bean.setAddrName(columList.get(i).getName());
            bean.setPinyin(PinYinUtils.getPinYin(columList.get(i).getName().substring(0, 1)));
            bean.setColum(columList.get(i));
            bean.setFileType(2);
            dataList.add(bean);
            // The index letter is the first letter of the first character's pinyin; e.g. pinyin
            // "bei" gives "b".
            wordList.add(PinYinUtils.getPinYin(columList.get(i).getName().substring(0, 1)).substring(0, 1));
        }


        // Rows whose pinyin is exactly "#" sort after all others, and the rest sort by
        // String.compareTo; e.g. "anhui", then "beijing", then "#".
        Collections.sort(dataList, new Comparator<TownsAddrBean>() {
            @Override
            public int compare(TownsAddrBean o1, TownsAddrBean o2) {
                if (o1.getPinyin().equals("#") && !o2.getPinyin().equals("#")) {
                    return 1;
                } else if (!o1.getPinyin().equals("#") && o2.getPinyin().equals("#")) {
                    return -1;
                }
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });

        // The two section rows are inserted after sorting so they stay at positions 0 and 1. Their
        // "#" pinyin makes a "#" press in getWord land on position 0.
        bean = new TownsAddrBean();
        bean.setFileType(3);
        bean.setAddrName("定位/最近访问");
        bean.setData(sectionList1);
        bean.setPinyin("#");
        dataList.add(0, bean);

        bean = new TownsAddrBean();
        bean.setFileType(3);
        bean.setAddrName("常用/感兴趣");
        bean.setData(sectionList2);
        bean.setPinyin("#");
        dataList.add(1, bean);
        List<String> wordList_cp = new ArrayList<>(wordList);
        // Index letters use the same ordering: "#" last, the others ascending.
        Collections.sort(wordList_cp, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.equals("#")) {
                    return 1;
                } else if (o2.equals("#")) {
                    return -1;
                } else {
                    return o1.compareTo(o2);
                }

            }
        });
        // initpaint receives the sorted letters, and invalidate redraws the index.
        iwMain.initpaint(wordList_cp);
        iwMain.invalidate();
        adapter_all.setData(dataList);
    }

    /**
     * Scans linearly for the first row whose pinyin starts with key and scrolls to it; when
     * nothing matches, the list stays where it is.
     */
    private void getWord(String key) {
        for (int i = 0; i < adapter_all.getData().size(); i++) {
            String mName = adapter_all.getData().get(i).getPinyin();
            mName = mName.substring(0, 1);

            if (mName.equals(key) && adapter_all.getData().size() >= i) {
                recyAddr.scrollToPosition(i);
                return;
            }
        }
    }

    /**
     * Moves a picked column to the end of use_colum, first removing any entry with the same id, so
     * the list holds no duplicates and the newest is last. Breaking right after remove stops the
     * for-each loop from going on over the changed list.
     */
    private void judgeAddUse(Colum bean) {
        for (Colum bean1 : use_colum) {
            if (bean1.getId().equals(bean.getId())) {
                use_colum.remove(bean1);
                break;
            }
        }
        use_colum.add(bean);
    }

    /**
     * One adapter class serves the main list, the search list and each nested grid;
     * getItemViewType returns the row's fileType to choose the layout.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressHolder> {
        private List<TownsAddrBean> data = new ArrayList<>();

        public AddressAdapter() {

        }

        /**
         * Keeps the caller's list itself, so a nested grid shows the section row's own data list.
         */
        public AddressAdapter(List<TownsAddrBean> data) {
            this.data = data;
        }

        public List<TownsAddrBean> getData() {
            return data;
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the argument list
         * don't reach the adapter.
         */
        public void setData(List<TownsAddrBean> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = LayoutInflater.from(TownsAddrSearchActivity.this).inflate(R.layout.item_towns_search_txt, parent, false);
                    break;
                case 2:
                    view = LayoutInflater.from(TownsAddrSearchActivity.this).inflate(R.layout.item_towns_search_mul_select, parent, false);
                    break;
                case 3:
                    view = LayoutInflater.from(TownsAddrSearchActivity.this).inflate(R.layout.item_towns_search_item_recy, parent, false);
                    break;
            }
            return new AddressHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
            String word;

            switch (holder.getItemViewType()) {
                case 1:
                    if (data.get(position).isLocation()) {
                        holder.imgLocation.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgLocation.setVisibility(View.GONE);
                    }
                    holder.tvName.setText(data.get(position).getAddrName());
                    // Picking a different column records it in use_colum and returns it under
                    // "data"; picking the current one returns the result code with no data. finish
                    // then leads to onDestroy, which saves use_colum.
                    holder.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!colum_localtion.getId().equals(data.get(position).getColum().getId())) {
                                judgeAddUse(data.get(position).getColum());
                                Intent intent = new Intent();
                                intent.putExtra("data", data.get(position).getColum());
                                setResult(result_code, intent);
                            } else {
                                setResult(result_code);
                            }
                            finish();

                        }
                    });
                    break;
                case 2:
                    int section = position;
                    word = data.get(section).getPinyin().substring(0, 1);

                    Log.d("selectTowns", position + "    " + word + "   " + data.get(position).getAddrName());

                    // The letter label shows on the first row of each letter group: at position 0
                    // unless the pinyin is "#", and elsewhere when the previous row's initial
                    // differs, ignoring case. E.g. "an", "ao", "bei" show A, nothing, B.
                    if (position == 0) {
                        if (!TextUtils.equals(data.get(position).getPinyin(), "#")) {
                            holder.tvPinyin.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvPinyin.setVisibility(View.GONE);
                        }
                    } else {
                        if (!data.get(position - 1).getPinyin().substring(0, 1).toUpperCase().equals(word.toUpperCase())) { //比较前一个数据的item
                            holder.tvPinyin.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvPinyin.setVisibility(View.GONE);
                        }
                    }
                    holder.tvPinyin.setText(data.get(position).getPinyin().substring(0, 1).toUpperCase());
                    holder.tvName.setText(data.get(position).getAddrName());
                    holder.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!colum_localtion.getId().equals(data.get(position).getColum().getId())) {
                                judgeAddUse(data.get(position).getColum());
                                Intent intent = new Intent();
                                intent.putExtra("data", data.get(position).getColum());
                                setResult(result_code, intent);
                            } else {
                                setResult(result_code);
                            }
                            finish();
                        }
                    });
                    break;
                case 3:
                    holder.tvName.setText(data.get(position).getAddrName());
                    // Each section row gets a three-column grid whose adapter wraps that row's
                    // data list of type 1 cells.
                    GridLayoutManager managerm = new GridLayoutManager(TownsAddrSearchActivity.this, 3);
                    holder.recy.setLayoutManager(managerm);
                    AddressAdapter addressAdapterm = new AddressAdapter(data.get(position).getData());
                    holder.recy.setAdapter(addressAdapterm);
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        @Override
        public int getItemViewType(int position) {
            return data.get(position).getFileType();
        }


    }

    /**
     * Views missing from the inflated layout stay null; onBindViewHolder touches only those its
     * view type uses.
     */
    class AddressHolder extends RecyclerView.ViewHolder {

        public ImageView imgLocation;

        public TextView tvName;

        public TextView tvPinyin;

        private RecyclerView recy;

        public AddressHolder(@NonNull View itemView) {
            super(itemView);
            imgLocation = itemView.findViewById(R.id.img_location);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPinyin = itemView.findViewById(R.id.tv_pinyin);
            recy = itemView.findViewById(R.id.recy);
        }
    }

    @Override
    public void onDestroy() {
        // Writes use_colum back under the key read in initView; the list is cut to six again only
        // on the next load.
        CacheManager.getInstance().saveNewByPageFlag(groupMannerId + "_" + "colum_towns_data_" + "use_" + mannerId + 23, JSON.toJSONString(use_colum));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Uses the same logic as the back arrow: leave search results first, finish otherwise.
        if (recySearch.getVisibility() == View.VISIBLE) {
            recySearch.setVisibility(View.GONE);
            recyAddr.setVisibility(View.VISIBLE);
            iwMain.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }


}
