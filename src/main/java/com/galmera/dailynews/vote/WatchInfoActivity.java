/*
 * Opens a detail screen for a vote passed as JSON. getInstance puts the string in the intent, and
 * onCreate parses it back with Gson into VoteEntity and writes its fields into the layout's text
 * views. The vote is not fetched again, so the screen shows the data as it was when opened.
 */
package com.galmera.dailynews.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.VoteUtil;
import com.galmera.dailynews.vote.entity.VoteEntity;
import com.google.gson.Gson;

/**
 * Shows one vote, passed as JSON: its title, click and vote counts, period and status.
 */
public class WatchInfoActivity extends BasicActivity {

    /**
     * The caller must pass JSON that Gson can map onto VoteEntity; the extra's key matches the one
     * onCreate reads.
     */
    public static void getInstance(Context context, String json) {
        Intent intent = new Intent(context, WatchInfoActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_info);
        // Wired before parsing, so the back button works even when no vote could be read.
        findViewById(R.id.mBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VoteEntity entity = new Gson().fromJson(getIntent().getStringExtra("json"), VoteEntity.class);
        // Without a vote the labels keep their layout text. Otherwise the dates are shown start
        // first, then end, joined by a dash.
        if (entity == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_vote_title)).setText(entity.getTitle() + "");
        ((TextView) findViewById(R.id.tv_vote_click)).setText("点击数据:" + entity.getClickCount());
        ((TextView) findViewById(R.id.tv_vote_vote)).setText("投票数据:" + entity.getPersonCount());
        ((TextView) findViewById(R.id.tv_vote_date)).setText("时间:" + DateUtil.getShortDateTime(entity.getStartDate())
                + "-" + DateUtil.getShortDateTime(entity.getEndDate()));
        // The status text is handed to VoteUtil together with the step view.
        VoteUtil.setStep(this, (TextView) findViewById(R.id.tv_step), entity.getStrStatus());
    }
}
