/*
 * Shows two rankings, built as two instances of one fragment class with the arguments 2 and 3,
 * stacked in one container and switched by a radio group. On a first launch both are added with
 * fixed tags and the first is shown. The radio listener looks them up by those tags and swaps
 * which one is visible. The toolbar action opens a menu fragment, and the activity handles that
 * menu's callbacks.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.fragment.VolunteerRankMenuFragment;
import com.galmera.dailynews.volunteer.fragment.VolunteerRankPeopleFragment;

/**
 * description ：志愿者团队排行榜
 */
public class VolunteerTeamRankActivity extends AppCompatActivity implements VolunteerRankMenuFragment.ClickableChildView {
    /**
     * These tags let the radio listener find the fragments again, including the ones the fragment
     * manager restores after the activity is recreated.
     */
    public static final String FRAGMENT_TAG_BIG_TEAM = "TAG_BIG_TEAM";
    public static final String FRAGMENT_TAG_SMALL_TEAM = "TAG_SMALL_TEAM";

    public static void getInstance(Context context){
        Intent intent = new Intent(context,VolunteerTeamRankActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_team_rank);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        ImageView imgAction =  findViewById(R.id.toolbar_action);
        imgAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuPop();
            }
        });
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both instances are created on every onCreate but added only when there is no saved
        // state. After recreation the restored fragments are used and these go unused.
        VolunteerRankPeopleFragment fragmentBigTeam = VolunteerRankPeopleFragment.newInstance(2);//大团队
        VolunteerRankPeopleFragment fragmentSmallTeam = VolunteerRankPeopleFragment.newInstance(3);//小服务队
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentPanel, fragmentBigTeam, FRAGMENT_TAG_BIG_TEAM)
                    .add(R.id.contentPanel, fragmentSmallTeam, FRAGMENT_TAG_SMALL_TEAM)
                    .show(fragmentBigTeam)
                    .hide(fragmentSmallTeam)
                    .commit();
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks each fragment up by tag and builds a new instance only if none is found
                // under that tag.
                VolunteerRankPeopleFragment fragmentBigTeam = (VolunteerRankPeopleFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BIG_TEAM);
                if (fragmentBigTeam == null) {
                    fragmentBigTeam = VolunteerRankPeopleFragment.newInstance(2);//大团队
                }
                VolunteerRankPeopleFragment fragmentSmallTeam = (VolunteerRankPeopleFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SMALL_TEAM);
                if (fragmentSmallTeam == null) {
                    fragmentSmallTeam = VolunteerRankPeopleFragment.newInstance(3);//小服务队
                }
                // radiobutton1 shows the first ranking. Any other checked id shows the second.
                if (checkedId == R.id.radiobutton1) {
                    getSupportFragmentManager().beginTransaction()
                            .show(fragmentBigTeam)
                            .hide(fragmentSmallTeam)
                            .commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction()
                            .show(fragmentSmallTeam)
                            .hide(fragmentBigTeam)
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void clickChatView() {
        finish();
    }

    @Override
    public void clickAddView() {

    }

    /**
     * Removes any menu already present under its tag before showing a new one, so at most one copy
     * is open. Nothing is shown once the activity is finishing.
     */
    private void showMenuPop(){
        FragmentManager fm = getSupportFragmentManager();
        VolunteerRankMenuFragment rankMenuFragment = (VolunteerRankMenuFragment) fm.findFragmentByTag("VolunteerRankMenuFragment");
        if (rankMenuFragment != null) {
            fm.beginTransaction().remove(rankMenuFragment).commit();
        }
        rankMenuFragment = new VolunteerRankMenuFragment();
        if(!isFinishing()){
            rankMenuFragment.show(getSupportFragmentManager());
        }
    }
}
