/*
 * Hosts HotListFragment inside a screen with a title bar and a back button. The column id and name
 * passed to getInstance become the fragment's arguments and the title. In landscape the bar is
 * hidden and the window is made fullscreen.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.activity.BaseActivity;

public class NewHotListActivity extends BaseActivity  {

    private HotListFragment fragment;
    private String columId;
    private String name;
    private TextView txt_title;

    /**
     * Starts this activity from the given context with columId and name as extras, which onCreate
     * reads back.
     */
    public static void getInstance(Context context, String columId, String name){
        Intent intent = new Intent(context, NewHotListActivity.class);
        intent.putExtra("columId",columId);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*设置不支持滑动关闭*/
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_new_hot_list);
        columId = getIntent().getStringExtra("columId");
        name = getIntent().getStringExtra("name");
        // After the activity is recreated, the fragment manager already holds the fragment. A new
        // one is created and added only when none is found, so no duplicate is stacked in the
        // container.
        fragment = (HotListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_hot);
        if (fragment == null) {
            fragment = HotListFragment.newInstance(columId, name);
            switchFrament();
        }

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(name);

        final View viewById1 = findViewById(R.id.back_can);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Adds the fragment to the container and commits even after state has been saved. Any
     * exception is caught and printed.
     */
    public void switchFrament() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_hot, fragment);
            transaction.show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the back bar and sets the fullscreen flag. Portrait shows the bar again,
        // but the fullscreen flag is not cleared here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.backbar).setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            findViewById(R.id.backbar).setVisibility(View.VISIBLE);
        }
    }
}
