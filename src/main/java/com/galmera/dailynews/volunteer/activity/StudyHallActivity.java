/*
 * Hosts the 学习堂 screen. It reuses the rank layout for a toolbar whose back arrow finishes the
 * activity, and puts one StudyHallFragment in the contentPanel container under FRAGMENT_TAG. The
 * tag lookup in onCreate keeps a recreated activity from stacking a second copy of the fragment.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.fragment.StudyHallFragment;

/**
 * 学习堂
 */
public class StudyHallActivity extends AppCompatActivity {

    /**
     * The fragment is added under this tag and looked up by it; changing it on only one side would
     * add a duplicate fragment after each recreation.
     */
    public static final String FRAGMENT_TAG = "TAG_STUDY_HALL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rank layout gives the toolbar and the contentPanel container.
        setContentView(R.layout.activity_volunteer_rank);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("学习堂");
        // After a recreation the fragment manager has restored the fragment already.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            StudyHallFragment fragment = StudyHallFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.contentPanel, fragment, FRAGMENT_TAG).commit();
        }
    }

    /**
     * Starts the screen; no extras are packed because onCreate reads none.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, StudyHallActivity.class);
        context.startActivity(intent);
    }
}
