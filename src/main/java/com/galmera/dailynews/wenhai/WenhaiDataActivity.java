/*
 * Shows a detail screen whose title and HTML body arrive as intent extras. getInstance stores them
 * under the "WenhaiTitle" and "WenhaiData" keys that onCreate reads back, so the two places must
 * use the same keys. onCreate puts the title in the toolbar, renders the body as styled text, and
 * makes the toolbar's navigation button close the screen.
 */
package com.galmera.dailynews.wenhai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galmera.dailynews.R;

/**
 * 文海数据详情
 */
public class WenhaiDataActivity extends AppCompatActivity {
    private String title;
    private String data;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    private TextView wenhaiDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenhai_data_detail);

        title = getIntent().getStringExtra("WenhaiTitle");
        data = getIntent().getStringExtra("WenhaiData");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WenhaiDataActivity.this.finish();
            }
        });

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        wenhaiDetail = (TextView) findViewById(R.id.wenhai_detail);
        // Legacy mode separates block-level elements such as paragraphs with blank lines.
        wenhaiDetail.setText(HtmlCompat.fromHtml(data,HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Returns nothing: it only packs the title and data into an intent and starts this activity
     * from the given context.
     */
    public static void getInstance(Context context,String title,String data){
        Intent intent = new Intent(context,WenhaiDataActivity.class);
        intent.putExtra("WenhaiData",data);
        intent.putExtra("WenhaiTitle",title);
        context.startActivity(intent);
    }
}
