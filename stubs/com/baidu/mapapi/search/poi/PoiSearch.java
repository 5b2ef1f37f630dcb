// Stand-in for the Baidu map SDK (com.baidu.mapapi): there is no search service here, so every
// city search answers "not found" to the listener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener != null) {
            // Answers before returning, unlike Baidu's SDK, which answers later, after a network
            // request.
            listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
