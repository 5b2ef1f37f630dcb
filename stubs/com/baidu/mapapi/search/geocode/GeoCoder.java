// Stand-in for the Baidu map SDK (com.baidu.mapapi): there is no search service here, so every
// reverse geocode answers "not found" to the listener.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            // Answers before returning, unlike Baidu's SDK, which answers later, after a network
            // request.
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND,
                    null, option.location, null, null));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
