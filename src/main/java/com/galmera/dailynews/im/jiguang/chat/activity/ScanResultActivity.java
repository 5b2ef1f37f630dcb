/*
 * Shows the string passed in the "result" intent extra in a text view, under a title bar set up
 * through BaseActivity's initTitle.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.galmera.dailynews.R;

public class ScanResultActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        initTitle(true, true, "扫描结果", "", false, "");
        TextView textView=(TextView)findViewById(R.id.tv_scanResult);
        textView.setText(getIntent().getStringExtra("result"));
    }
}
