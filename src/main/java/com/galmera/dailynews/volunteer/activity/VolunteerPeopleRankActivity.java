/*
 * Hosts the volunteer people ranking. On first creation it adds a ranking fragment built with
 * argument 1 into the content panel. The toolbar's action icon opens a menu dialog fragment, and
 * this activity receives that menu's choices through ClickableChildView: one choice opens the team
 * ranking screen, the other does nothing. The navigation icon finishes the screen.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.fragment.VolunteerRankMenuFragment;
import com.galmera.dailynews.volunteer.fragment.VolunteerRankPeopleFragment;

/**
 * 义工达人
 */
public class VolunteerPeopleRankActivity extends AppCompatActivity implements VolunteerRankMenuFragment.ClickableChildView{

    /**
     * Same literal as in VolunteerRankActivity, but each activity has its own fragment manager, so
     * the tags do not collide.
     */
    public static final String FRAGMENT_TAG_TEAM = "TAG_TEAM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_people_rank);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView toolbar_action = (ImageView) findViewById(R.id.toolbar_action);
        toolbar_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuPop();
            }
        });
        // Added only on a fresh start; a recreated activity keeps the fragment restored by the
        // fragment manager under the same tag.
        if (savedInstanceState == null) {
            VolunteerRankPeopleFragment fragment = VolunteerRankPeopleFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentPanel, fragment, FRAGMENT_TAG_TEAM)
                    .show(fragment).commit();
        }
    }

    /**
     * 排名右上角下来菜单
     */
    private void showMenuPop() {
        // A previous menu found under this tag is removed before a new one is shown.
        VolunteerRankMenuFragment prev = (VolunteerRankMenuFragment) getSupportFragmentManager().findFragmentByTag("VolunteerRankMenuFragment");
        if (prev != null) {
            getSupportFragmentManager().beginTransaction().remove(prev).commit();
        }
        VolunteerRankMenuFragment volunteerRankMenuFragment = new VolunteerRankMenuFragment();
        // A finishing activity gets no new menu, though the removal above has already been
        // committed.
        if (!this.isFinishing()) {
            volunteerRankMenuFragment.show(getSupportFragmentManager());
        }
    }

    @Override
    public void clickChatView() {

    }

    @Override
    public void clickAddView() {
        // Menu choice that switches to the team ranking screen.
        VolunteerTeamRankActivity.getInstance(this);
    }

    /**
     * Needs no extras; the fragment and its argument are fixed in onCreate.
     */
    public static void getInstance(Context context){
        context.startActivity(new Intent(context,VolunteerPeopleRankActivity.class));
    }
}
