/*
 * Shows the public welfare list screen. onCreate wires the toolbar's back arrow to finish(),
 * labels the action text 发布 and sends a tap there to PublicAddActivity, then attaches a vertical
 * list whose adapter is built on the homeNews list itself. Nothing in this class adds to homeNews,
 * so the inflated item_empty view is what the adapter has to offer.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.volunteer.adapter.PublicWelfareActivityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公益活动：the public welfare projects (PublicWelfareActivityAdapter rows) and the entry to
 * publish one. No request for the projects is among the app's calls, so the list shows its empty
 * view until rows are given to it.
 */
public class PublicWelfareActivity extends BasicActivity {

    /**
     * Backing rows handed to the adapter when it is constructed; the list starts empty and this
     * class never fills it.
     */
    private List<HomeMultiItemEntity> homeNews = new ArrayList<>();
    private PublicWelfareActivityAdapter adapter;

    /**
     * Starts this screen from any Context; no extras are packed because onCreate reads none.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PublicWelfareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_welfare);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText("公益活动");
        TextView toolbarAction = (TextView) findViewById(R.id.toolbar_action);
        toolbarAction.setText("发布");
        toolbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicAddActivity.getInstance(PublicWelfareActivity.this);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PublicWelfareActivityAdapter(homeNews);
        // Inflated against recyclerView with attachToRoot false, so its layout params come from
        // the list while the adapter decides when it is shown.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_empty, recyclerView, false));
        recyclerView.setAdapter(adapter);
    }
}
