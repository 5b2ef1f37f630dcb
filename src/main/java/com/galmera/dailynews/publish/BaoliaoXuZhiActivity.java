/*
 * Shows a title and a notice text taken from the "name" and "remark" intent extras. When an extra
 * is empty, it uses a built-in title or the baoliao_xuzhi string resource instead. The left image
 * closes the screen.
 */
package com.galmera.dailynews.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

public class BaoliaoXuZhiActivity extends BasicActivity {

    private static final String TAG = "BaoliaoXuZhiActivity";

    private TextView text_title, tv_xuzhi;
    private String remark, name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoliao_xuzhi);

        text_title = findViewById(R.id.text_title);
        tv_xuzhi = findViewById(R.id.tv_xuzhi);

        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        remark = getIntent().getStringExtra("remark");
        name = getIntent().getStringExtra("name");
        // The two extras are checked separately, so a custom title can appear with the default
        // text, and the reverse.
        if (StringUtils.isEmpty(name)) {
            text_title.setText("爆料须知");
        } else {
            text_title.setText(name);
        }
        if (!StringUtils.isEmpty(remark)) {
            tv_xuzhi.setText(remark);
        } else {
            tv_xuzhi.setText(getResources().getString(R.string.baoliao_xuzhi));
        }
    }


}
