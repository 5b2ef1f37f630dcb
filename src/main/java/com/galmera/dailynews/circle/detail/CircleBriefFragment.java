/*
 * Shows a circle's brief in a scrollable TextView built in code. The text comes only from the
 * arguments bundle set in newInstance, so it is still there when the framework re-creates the
 * fragment. A null or empty brief shows a placeholder instead.
 */
package com.galmera.dailynews.circle.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 圈子详情的“简介”页
 */
public class CircleBriefFragment extends Fragment {

    private static final String ARG_BRIEF = "brief";

    public static CircleBriefFragment newInstance(String brief) {
        CircleBriefFragment fragment = new CircleBriefFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BRIEF, brief);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are null when the fragment was created without newInstance; that case is
        // handled like a missing brief.
        String brief = getArguments() == null ? null : getArguments().getString(ARG_BRIEF);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        TextView textView = new TextView(inflater.getContext());
        // 16dp in pixels; at density 3 every side gets 48px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(TextUtils.isEmpty(brief) ? "暂无简介" : brief);
        scrollView.addView(textView);
        return scrollView;
    }
}
