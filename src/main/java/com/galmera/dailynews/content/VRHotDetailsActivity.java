/*
 * getInstance puts the hotspot into the intent as the "bean" extra, and onCreate reads it back to
 * show its picture and text. When the extra is missing, the page stays empty apart from a back
 * button that still works.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.VRHotBean;
import com.galmera.dailynews.util.StringUtils;

/**
 * The detail of a VR hotspot that opens a page of its own: its picture (imgAddr) and its text
 * (content, which may hold HTML).
 */
public class VRHotDetailsActivity extends BasicActivity {

    public static void getInstance(Context context, VRHotBean bean) {
        Intent intent = new Intent(context, VRHotDetailsActivity.class);
        // The bean travels as a Serializable extra and is read back with getSerializableExtra
        // under the same key.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_hot_details);
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView image = findViewById(R.id.image);
        TextView tv_content = findViewById(R.id.tv_content);
        VRHotBean bean = (VRHotBean) getIntent().getSerializableExtra("bean");
        // The back button is wired before this check, so a page without a bean can still be
        // closed.
        if (bean == null) {
            return;
        }
        // With no picture address the image view is removed, so the text moves up instead of
        // leaving a blank space.
        if (StringUtils.isEmpty(bean.getImgAddr())) {
            image.setVisibility(View.GONE);
        } else {
            GlideUtil.with(bean.getImgAddr(), image);
        }
        if (!StringUtils.isEmpty(bean.getContent())) {
            // Html.fromHtml turns the tags into styled text; when the content is empty, the
            // layout's own text is kept.
            tv_content.setText(Html.fromHtml(bean.getContent()));
        }
    }
}
