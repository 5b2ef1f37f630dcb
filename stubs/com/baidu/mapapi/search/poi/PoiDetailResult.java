// Stand-in for the Baidu map SDK (com.baidu.mapapi): a place search answer the stand-in never gives.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    public PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
