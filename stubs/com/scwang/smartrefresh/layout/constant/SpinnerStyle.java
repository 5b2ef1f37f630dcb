// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): only what the app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while it is pulled: Translate = it slides down with the content. */
public enum SpinnerStyle {
    Translate
}
