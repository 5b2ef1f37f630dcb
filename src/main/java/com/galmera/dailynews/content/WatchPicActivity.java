/*
 * getInstance passes the picture address as the "url" extra. onCreate passes it through
 * UriUtil.checkUri and loads it into the only ImageView, which is also the close button.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

/**
 * Shows one picture on a black screen; a tap closes it with a fade.
 */
public class WatchPicActivity extends BasicActivity {

    public static void getInstance(Context context, String url) {
        Intent intent = new Intent(context, WatchPicActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_pic);
        ImageView image = findViewById(R.id.image);
        GlideUtil.with(UriUtil.checkUri(getIntent().getStringExtra("url")), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish, this sets the fade used for the closing animation in
                // place of the default one.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
}
