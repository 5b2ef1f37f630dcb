// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter): only what the app calls
// (the type that a footer creator returns) and what SmartRefreshLayout tells its footer.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshFooter {

    @NonNull
    View getView();

    /** Loading of the next page started. */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight);

    /** Loading finished; returns how long (ms) the footer stays before it hides. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);
}
