/*
 * Shows a name and plays a recorded stream in a player view. newInstance puts both values in the
 * arguments, and onViewCreated reads them back and starts playback. The player then follows the
 * fragment's resume, pause and view destruction. An empty url shows the no-content view instead of
 * the player.
 */
package com.galmera.dailynews.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiSuperPlayerView;

/**
 * 回听：plays back a past broadcast of the live room (its look-back url) under its name.
 */
public class BackLookFragment extends Fragment {

    private uiSuperPlayerView super_player;

    /**
     * The fragment must be created here, because onViewCreated reads the arguments without a null
     * check.
     */
    public static BackLookFragment newInstance(String name, String url) {
        BackLookFragment fragment = new BackLookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_back_look, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String name = getArguments().getString("name");
        String url = getArguments().getString("url");
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        TextView noContent = view.findViewById(R.id.no_content);
        super_player = view.findViewById(R.id.super_player);
        // With no url the player is hidden but still held in super_player, so the lifecycle
        // methods below still reach it.
        if (TextUtils.isEmpty(url)) {
            super_player.setVisibility(View.GONE);
            noContent.setVisibility(View.VISIBLE);
            return;
        }
        noContent.setVisibility(View.GONE);
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = name;
        model.url = url;
        super_player.playWithModel(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // super_player stays null until onViewCreated has run, hence this check and the ones
        // below.
        if (super_player != null) {
            super_player.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (super_player != null) {
            super_player.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (super_player != null) {
            // Released before super.onDestroyView, so playback ends together with the view.
            super_player.release();
        }
        super.onDestroyView();
    }
}
