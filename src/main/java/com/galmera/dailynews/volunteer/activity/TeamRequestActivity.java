/*
 * Hosts two fragments, a request list and a team showcase, in one content panel and switches
 * between them with a radio group, except when the area id is 8809, where only the request list is
 * shown under a plain title. The register button in the right layout opens
 * VolunteerGroupRegisterActivity and is hidden when the area id is 17 or 8809. Fragments are added
 * only on a fresh start; on re-creation the fragment manager restores them, and the radio listener
 * finds them by tag.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.fragment.TeamMienFragment;
import com.galmera.dailynews.volunteer.fragment.TeamRequestListFragment;

/**
 * 团队活动页面：小队认领  志愿者风采
 */
public class TeamRequestActivity extends AppCompatActivity {

    /**
     * These tags are used both when adding the fragments and when looking them up in the radio
     * listener, so the two uses must match.
     */
    public static final String FRAGMENT_TAG_TEAM_REQUEST = "TAG_TEAM_REQUEST";
    public static final String FRAGMENT_TAG_TEAM_MIEN = "TAG_TEAM_MIEN";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ConstraintLayout mRightLayout = findViewById(R.id.mRightLayout);

        // Visibility is set in both branches, so the layout's default plays no part.
        if (HttpRequest.getAreaId().equals("17") || HttpRequest.getAreaId().equals("8809")) {
            mRightLayout.setVisibility(View.GONE);
        }else {
            mRightLayout.setVisibility(View.VISIBLE);
        }

        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VolunteerGroupRegisterActivity.getInstance(TeamRequestActivity.this);
            }
        });

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (HttpRequest.getAreaId().equals("8809")) {
            radioGroup.setVisibility(View.GONE);
            findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            // Skipped on re-creation, when the restored fragment is already in the panel and
            // adding again would stack a second copy.
            if (savedInstanceState == null) {
                TeamRequestListFragment teamRequestListFragment =  TeamRequestListFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.contentPanel, teamRequestListFragment, FRAGMENT_TAG_TEAM_REQUEST)
                        .show(teamRequestListFragment)
                        .commit();
            }
        } else {
            // New instances are built on every create but only added when there is no saved state.
            TeamRequestListFragment teamRequestListFragment = TeamRequestListFragment.newInstance();
            TeamMienFragment teamMienFragment = TeamMienFragment.newInstance();
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.contentPanel, teamRequestListFragment, FRAGMENT_TAG_TEAM_REQUEST)
                        .add(R.id.contentPanel, teamMienFragment, FRAGMENT_TAG_TEAM_MIEN)
                        .show(teamRequestListFragment)
                        .hide(teamMienFragment)
                        .commit();
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looking up by tag picks the restored instances after re-creation; a fresh
                    // instance is only a fallback when the tag is not found.
                    TeamRequestListFragment teamRequestListFragment = (TeamRequestListFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TEAM_REQUEST);
                    if (null == teamRequestListFragment) {
                        teamRequestListFragment = TeamRequestListFragment.newInstance();
                    }

                    TeamMienFragment teamMienFragment = (TeamMienFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TEAM_MIEN);
                    if (null == teamMienFragment) {
                        teamMienFragment = TeamMienFragment.newInstance();
                    }

                    // radiobutton1 shows the request list; any other checked id shows the
                    // showcase.
                    if (checkedId == R.id.radiobutton1) {
                        getSupportFragmentManager().beginTransaction()
                                .show(teamRequestListFragment)
                                .hide(teamMienFragment)
                                .commitAllowingStateLoss();
                    } else {
                        getSupportFragmentManager().beginTransaction()
                                .show(teamMienFragment)
                                .hide(teamRequestListFragment)
                                .commitAllowingStateLoss();
                    }
                }
            });
        }
    }


    /**
     * Starts this screen with no extras.
     */
    public static void getInstance(Context context){
        Intent intent = new Intent(context, TeamRequestActivity.class);
        context.startActivity(intent);
    }

}
