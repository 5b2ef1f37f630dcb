/*
 * Hosts one BasicPagerFragment, created with a title and the code "4", inside fragment_container,
 * and finishes when the back control is pressed. After recreation, the fragment manager has
 * already restored the fragment, so the lookup by container id finds it and no second copy is
 * added.
 */
package com.galmera.dailynews.baoliao;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;

public class MyBaoliaoActivity extends AppCompatActivity {

    private BasicPagerFragment baoliaoFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_baoliao);
        FragmentManager fragmentManager = getSupportFragmentManager();
        baoliaoFragment = (BasicPagerFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        if (baoliaoFragment == null) {
            baoliaoFragment = BasicPagerFragment.newInstance("我的爆料", "4");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, baoliaoFragment);
            // commitAllowingStateLoss lets the add go through even after state has been saved, but
            // the transaction can then be lost if the activity is restored.
            fragmentTransaction.show(baoliaoFragment).commitAllowingStateLoss();
        }
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBaoliaoActivity.this.finish();
            }
        });
    }
}
