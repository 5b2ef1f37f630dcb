/*
 * Shows the user volunteer ranking by placing a single GoodRankPeopleFragment in the content panel
 * on first creation. A toolbar navigation icon finishes the screen, and getInstance is the
 * launcher, passing no extras.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.fragment.GoodRankPeopleFragment;

/**
 * 用户义工排行榜
 */
public class VolunteerRankActivity extends AppCompatActivity {

    /**
     * Public tag under which the ranking fragment is added to contentPanel, so the fragment
     * manager can find it again.
     */
    public static final String FRAGMENT_TAG_TEAM = "TAG_TEAM";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_rank);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added only on first creation; after recreation the fragment manager restores it
        // under the same tag.
        if (savedInstanceState == null) {
            GoodRankPeopleFragment fragment = GoodRankPeopleFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentPanel, fragment, FRAGMENT_TAG_TEAM)
                    .show(fragment).commit();
        }
    }

    /**
     * Starts the screen without extras, since the fragment takes no arguments from the intent.
     */
    public static void getInstance(Context context){
        context.startActivity(new Intent(context,VolunteerRankActivity.class));
    }
}
