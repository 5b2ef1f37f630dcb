/*
 * Fills the introduction screen once at creation. The title bar gets a back button and a fixed
 * title, the app name comes from resources, and the installed version name is shown with a "V"
 * prefix, for example "V2.1".
 */
package com.galmera.dailynews.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

/**
 * 功能介绍：应用名称与版本。
 */
public class IntroduceActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        setBackClick();
        setBizTitle("功能介绍");
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("V" + VersionUtil.getLocalVersionName(this));
    }
}
