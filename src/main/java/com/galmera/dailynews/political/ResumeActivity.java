/*
 * Shows one person's resume from a Rows object passed in the launching intent. onCreate reads it,
 * then initView fills a title, a photo and a remarks text from it and makes the left image close
 * the screen.
 */
package com.galmera.dailynews.political;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

/**
 * Describe:简历页
 */
public class ResumeActivity extends BasicActivity {
    private TextView txtTitle;
    private ImageView imageLeft;
    private ImageView imgHead;
    private TextView tvInfo;

    private Rows p_name;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, so that findViewById can find its views.
        setContentView(R.layout.activity_political_resume);
        // Read before initView, which uses p_name without a null check, so the intent must carry a
        // Rows under the "data" key.
        p_name= (Rows) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        imageLeft = findViewById(R.id.image_left);
        txtTitle = findViewById(R.id.txt_title);
        imgHead=findViewById(R.id.img_head);
        tvInfo=findViewById(R.id.tv_info);
        txtTitle.setText(p_name.getPersonName()+"同志简历");
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        GlideUtil.with(p_name.getPersonPhoto(),imgHead);
        tvInfo.setText(p_name.getPersonRemarks());

    }
}
