/*
 * Hosts two fragments in one container, a map view and a non-map view, and shows exactly one of
 * them at a time. onCreate adds both fragments, or reuses ones already registered under their
 * tags, then picks the visible one from HttpRequest's center and area ids: the non-map fragment
 * for center "12" or area "8809", the map fragment otherwise. The same ids set the toolbar title
 * and decide whether the toolbar action is visible. When it is visible, tapping it flips hasMap
 * and swaps which fragment is shown. hasMap and the action's label always change together with the
 * visible fragment.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.fragment.PositionMapFragment;
import com.galmera.dailynews.volunteer.fragment.PositionNoMapFragment;

/**
 * 实践阵地列表
 */
public class PositionActivity extends BasicActivity {

    private Toolbar toolbar;
    private TextView toolbarAction;
    private TextView toolbarTitle;

    private PositionMapFragment positionMapFragment;
    private PositionNoMapFragment positionNoMapFragment;

    /**
     * True while the map fragment is the visible one; the toggle reads it to decide which fragment
     * to show next.
     */
    private boolean hasMap;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PositionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarAction = (TextView) findViewById(R.id.toolbar_action);
        // This is the same test that picks the first fragment, so the action can only be reached
        // when the non-map fragment is shown first.
        if(HttpRequest.getCenterId().equals("12")||HttpRequest.getAreaId().equals("8809")){
            toolbarAction.setVisibility(View.VISIBLE);
            toolbarTitle.setText("实践站所");
        }else{
            toolbarAction.setVisibility(View.GONE);
            toolbarTitle.setText("实践阵地");
        }
        // Each tap builds and commits its own transaction, and the lookups below repeat
        // onCreate's, so the toggle acts on whichever fragment instances the manager currently
        // holds.
        toolbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // Looking up by tag reuses a fragment the FragmentManager already holds, such as
                // one restored after recreation, instead of adding a second copy to the container.
                positionMapFragment = (PositionMapFragment) fragmentManager.findFragmentByTag("PositionMapFragment");
                if (positionMapFragment == null) {
                    positionMapFragment = PositionMapFragment.newInstance();
                    beginTransaction.add(R.id.fragment_content, positionMapFragment, "PositionMapFragment");
                }
                positionNoMapFragment = (PositionNoMapFragment) fragmentManager.findFragmentByTag("PositionNoMapFragment");
                if (positionNoMapFragment == null) {
                    positionNoMapFragment = PositionNoMapFragment.newInstance();
                    beginTransaction.add(R.id.fragment_content, positionNoMapFragment, "PositionNoMapFragment");
                }
                // Example: starting on the non-map fragment, the first tap sets hasMap true and
                // shows the map, and the second tap returns to the non-map fragment.
                if (hasMap) {
                    hasMap = false;
                    toolbarAction.setText("站所地图");
                    beginTransaction.show(positionNoMapFragment);
                    beginTransaction.hide(positionMapFragment);

                } else {
                    hasMap = true;
                    toolbarAction.setText("光彩站所");
                    beginTransaction.show(positionMapFragment);
                    beginTransaction.hide(positionNoMapFragment);
                }
                beginTransaction.commit();
            }
        });

        // Adds, shows and hides in a single transaction, so both fragments enter the container
        // together with only one visible when it commits.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        positionMapFragment = (PositionMapFragment) fragmentManager.findFragmentByTag("PositionMapFragment");
        if (positionMapFragment == null) {
            positionMapFragment = PositionMapFragment.newInstance();
            beginTransaction.add(R.id.fragment_content, positionMapFragment, "PositionMapFragment");
        }
        positionNoMapFragment = (PositionNoMapFragment) fragmentManager.findFragmentByTag("PositionNoMapFragment");
        if (positionNoMapFragment == null) {
            positionNoMapFragment = PositionNoMapFragment.newInstance();
            beginTransaction.add(R.id.fragment_content, positionNoMapFragment, "PositionNoMapFragment");
        }
        //根据中心默认显示不同的fragment
        if(HttpRequest.getCenterId().equals("12")||HttpRequest.getAreaId().equals("8809")){
            hasMap = false;
            toolbarAction.setText("站所地图");
            beginTransaction.show(positionNoMapFragment);
            beginTransaction.hide(positionMapFragment);
        }else{
            hasMap = true;
            toolbarAction.setText("光彩站所");
            beginTransaction.show(positionMapFragment);
            beginTransaction.hide(positionNoMapFragment);
        }

        beginTransaction.commit();
    }
}
