/*
 * Creates a WebviewFragment_ only to borrow the argument bundle its newInstance builds from the
 * title and the address, then sets that bundle on a new WebviewFragment.
 */
package com.galmera.dailynews.ui.ydmain;

import com.galmera.dailynews.newswork.WebviewFragment_;

/**
 * Main tab of type 16: the web page fragment of the work circle, param1 being the title and
 * param2 the address.
 */
public class WebviewFragment extends WebviewFragment_ {

    public static WebviewFragment newInstance(String param1, String param2) {
        WebviewFragment fragment = new WebviewFragment();
        // The temporary WebviewFragment_ is dropped and only its arguments carry over, so both
        // classes read the same keys.
        fragment.setArguments(WebviewFragment_.newInstance(param1, param2).getArguments());
        return fragment;
    }
}
