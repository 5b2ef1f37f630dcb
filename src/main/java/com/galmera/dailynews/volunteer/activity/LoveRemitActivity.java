/*
 * Hosts a single LoveRemitFragment under a toolbar titled "爱心汇", launched through getInstance.
 * onCreate sets the layout, makes the back arrow finish the screen, and adds the fragment into
 * contentPanel only when the fragment manager holds none under FRAGMENT_TAG_TEAM.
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
import com.galmera.dailynews.volunteer.fragment.LoveRemitFragment;

/**
 * 爱心汇
 *
 */
public class LoveRemitActivity extends AppCompatActivity {

    /**
     * Tag used to look up the hosted fragment, so a copy restored after recreation is found
     * instead of being added again.
     */
    public static final String FRAGMENT_TAG_TEAM = "TAG_TEAM";

    private TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the rank layout, which supplies the toolbar, its title view and contentPanel.
        setContentView(R.layout.activity_volunteer_rank);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoveRemitActivity.this.finish();
            }
        });
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("爱心汇");
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TEAM) == null) {
            LoveRemitFragment fragment = LoveRemitFragment.newInstance();
            // A new fragment is added only when none exists under this tag, so a fragment
            // restored after recreation is kept.
            getSupportFragmentManager().beginTransaction().add(R.id.contentPanel, fragment,
                    FRAGMENT_TAG_TEAM).show(fragment).commit();
        }
    }

    /**
     * Starts this screen from any Context; it returns nothing.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, LoveRemitActivity.class);
        context.startActivity(intent);
    }
}
