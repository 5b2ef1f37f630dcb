/*
 * Place search screen built on the Baidu POI search: each text change with a non-blank keyword
 * fires a city search, the reply arrives in onGetPoiResult, replaces the shared datas list and
 * refreshes the LocationAdapter, and a tap on a row returns that row's location as the activity
 * result. The adapter holds the same list object as the activity, so the list is changed in place,
 * never reassigned, to keep rows and taps in step.
 */
package com.galmera.dailynews.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ellalin.http.HttpUrl;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by keyword in the current city as the user types; tapping one returns its
 * position under "LatLng" to the map screen.
 */
public class SearchPositionActivity extends Activity implements OnGetPoiSearchResultListener {

    private EditText et_search;
    private ListView lv_search_position;
    /**
     * Shared with the adapter; cleared and refilled in place by onGetPoiResult and read by
     * position in the click handler.
     */
    private List<PoiInfo> datas = new ArrayList<>();
    private LocationAdapter adapter;
    private PoiSearch poiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_position);
        et_search = (EditText) findViewById(R.id.et_search);
        lv_search_position = (ListView) findViewById(R.id.lv_search_position);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        adapter = new LocationAdapter(this, datas);
        // -1 matches no row, so search results show no check mark.
        adapter.setSelectItemIndex(-1);
        lv_search_position.setAdapter(adapter);
        poiSearch = PoiSearch.newInstance();
        // Replies come back through this activity's callbacks rather than as return values of the
        // search calls.
        poiSearch.setOnGetPoiSearchResultListener(this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only keyword starts no search and leaves the last results
                // on screen.
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    PoiCitySearchOption option = new PoiCitySearchOption();
                    // Every keystroke sends a new request; each reply replaces the list in
                    // onGetPoiResult, so the last reply to arrive is what stays shown.
                    option.keyword(s.toString().trim());
                    option.city(HttpUrl.getCityName());
                    // Only the first page of up to 20 places is asked for; no later page is ever
                    // requested here.
                    option.pageCapacity(20);
                    option.pageNum(0);
                    option.cityLimit(false);
                    poiSearch.searchInCity(option);
                }
            }
        });
        lv_search_position.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo poiInfo = datas.get(position);
                // A row without a location is ignored, leaving the screen open.
                if (poiInfo.location == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("LatLng", poiInfo.location);
                // Finishing right after setResult hands the location back to the activity that
                // started this one for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Clearing first means an error or empty reply empties the list instead of keeping stale
        // places.
        datas.clear();
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null) {
            datas.addAll(result.getAllPoi());
        }
        // Runs on every reply, failed ones included, so the cleared list is shown too.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only city searches are issued here, so the detail and indoor callbacks do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
