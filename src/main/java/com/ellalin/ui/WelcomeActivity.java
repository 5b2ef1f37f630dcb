/*
 * Full-screen welcome image that closes on tap. When the intent's from extra is not inner, the tap
 * first opens the main activity. The image view is built in code and set directly as the content
 * view.
 */
package com.ellalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;

/**
 * 欢迎页：点击后进入首页；从应用内部打开（from=inner）时点击只关闭本页
 */
public class WelcomeActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal makes a missing from extra count as not inner.
        final boolean fromInner = "inner".equals(getIntent().getStringExtra("from"));
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.bg_guide_three);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromInner) {
                    UiNavigateUtil.starMainActivity(WelcomeActivity.this);
                }
                finish();
            }
        });
        setContentView(imageView);
    }
}
