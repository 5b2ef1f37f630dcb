package com.galmera.dailynews.ui.ydmain;

import com.galmera.dailynews.newswork.WebviewFragment_;

/**
 * Forum column (mannerId 25) and the forum page of the traffic live dialog: the column's h5 page in
 * a web view.
 */
public class ForumFragment extends WebviewFragment_ {

    public static ForumFragment newInstance(String h5Url) {
        ForumFragment fragment = new ForumFragment();
        fragment.setArguments(WebviewFragment_.newInstance("", h5Url).getArguments());
        return fragment;
    }
}
