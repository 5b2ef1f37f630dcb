/*
 * Hosts the traffic broadcast fragment for the column passed in the "Colum" intent extra, and
 * titles the screen with that column's name when the extra is present.
 */
package com.galmera.dailynews.video.activity;

import android.os.Bundle;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.video.fragment.TrafficBroadcastFragment;

/**
 * 交通广播：the traffic broadcast page of a column (extra "Colum") on a screen of its own.
 */
public class TrafficActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic);
        setBackClick();
        // Null when the extra is missing; the title is then left alone, but the fragment is still
        // created with the null column.
        Colum colum = (Colum) getIntent().getSerializableExtra("Colum");
        if (colum != null) {
            setBizTitle(colum.getName());
        }
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would put a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, TrafficBroadcastFragment.newInstance(colum))
                    .commit();
        }
    }
}
