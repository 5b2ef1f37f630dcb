package com.galmera.dailynews.ui.ydmain;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.galmera.dailynews.R;

/**
 * 商城: a column (mannerId 15) whose page is the mall's h5 address, shown in a web view.
 */
public class ShoppingFragment extends BizListFragment {
    private static final String ARG_URL = "h5Url";

    /**
     * The new fragment stores only the h5 address in its arguments.
     */
    public static ShoppingFragment newInstance(String name, String id, String columTab, String h5Url) {
        ShoppingFragment fragment = new ShoppingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, h5Url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Replaces the parent fragment's view with the fragment_h5_column layout, which holds the
        // web view.
        return inflater.inflate(R.layout.fragment_h5_column, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        WebViewSettingUtil.WebViewSetting(getActivity(), webView);
        // Reads the address straight from getArguments, so a fragment made without newInstance
        // fails here. The settings are applied first so the page loads with them.
        webView.loadUrl(getArguments().getString(ARG_URL));
    }
}
