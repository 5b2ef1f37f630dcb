/*
 * Full-screen TV service screen without swipe-back whose back image simply finishes the activity.
 */
package com.galmera.dailynews.tvnews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

public class TvServiceActivity extends BasicActivity {

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        // Full-screen flags go on the window before super.onCreate and setContentView, as in the
        // TV news screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   // 去除通知栏
        super.onCreate(arg0);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_tv_service);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
