/*
 * Hosts the special's fragment in fl_container and passes the three extras straight to
 * NewSpecialFragment.newInstance; a missing extra arrives there as null.
 */
package com.galmera.dailynews.special;

import android.os.Bundle;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

/**
 * A special (topic page): hosts NewSpecialFragment for the special's column, its content id and
 * its name, from the extras "columnId", "parentContentId" and "specialName".
 */
public class NewSpecialActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_special);
        // After recreation the fragment manager restores the fragment that was already added, so
        // adding it only on first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            String columnId = getIntent().getStringExtra("columnId");
            String parentContentId = getIntent().getStringExtra("parentContentId");
            String specialName = getIntent().getStringExtra("specialName");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, NewSpecialFragment.newInstance(columnId, parentContentId, specialName))
                    .commit();
        }
    }
}
