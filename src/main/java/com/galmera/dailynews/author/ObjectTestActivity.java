/*
 * Lays out a screen with a collapsing toolbar, tabs, a pager and three bottom text views, and
 * binds those views to fields with ButterKnife. Clicks on the image and on the second bottom text
 * are routed to onViewClicked, which tells them apart by view id.
 */
package com.galmera.dailynews.author;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.PopWindowUtil;

public class ObjectTestActivity extends BasicActivity {

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.country_bottom_txt1)
    TextView countryBottomTxt1;
    @BindView(R.id.country_bottom_txt2)
    TextView countryBottomTxt2;
    @BindView(R.id.country_bottom_txt3)
    TextView countryBottomTxt3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object_test);
        // bind must follow setContentView, because ButterKnife finds the annotated views under the
        // window's decor view, which holds the layout only after it has been set.
        ButterKnife.bind(this);
    }

    /**
     * Only the two ids listed in the annotation are routed here. A PopWindowUtil instance is
     * fetched for this activity before the switch on the clicked view's id.
     */
    @OnClick({R.id.imageview, R.id.country_bottom_txt2})
    public void onViewClicked(View view) {
        PopWindowUtil pop = PopWindowUtil.getInstance(this);
        switch (view.getId()) {
            case R.id.imageview:
                break;
            case R.id.country_bottom_txt2:
                break;
        }
    }
}
