/*
 * Hosts CityChangeFragment, created with the "showToolbar" argument, inside the city_fragment
 * container. Each onCreate replaces whatever fragment is there, and commitAllowingStateLoss lets
 * this go through even after state was saved.
 */
package com.galmera.dailynews.city;

import android.os.Bundle;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.CityChangeFragment;

public class CityChangeWithFragmentActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cityfragment);
       getSupportFragmentManager().beginTransaction()
                .replace(R.id.city_fragment,  CityChangeFragment.newInstance("showToolbar"))
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
