// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout): only what the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners, headers and footers see it. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
