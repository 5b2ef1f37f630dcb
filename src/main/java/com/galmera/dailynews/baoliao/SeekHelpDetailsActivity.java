/*
 * Shows one help request: its content, contact phone, an optional reply and one image for each
 * comma-separated URL. getInstance packs the four strings into extras. onCreate runs initView
 * before initData because initData writes into the views that initView looks up.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

/**
 * 求助
 */
public class SeekHelpDetailsActivity extends BasicActivity {

    private LinearLayout back_can;
    private LinearLayout ll_detail_body;
    private TextView mServiceBody, mUserPhone, mReplyContent, mReply;
    private String content;
    private String imgUrl, phone, reply;

    /**
     * The extra keys here must match the ones initData reads back.
     */
    public static void getInstance(Context mContext, String content, String imgUrl, String phone, String reply) {
        Intent intent = new Intent(mContext, SeekHelpDetailsActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("phone", phone);
        intent.putExtra("reply", reply);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_help_details);
        initView();
        initData();
    }

    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        ll_detail_body = (LinearLayout) findViewById(R.id.ll_detail_body);
        mServiceBody = (TextView) findViewById(R.id.mServiceBody);
        mUserPhone = (TextView) findViewById(R.id.mUserPhone);
        mReply = (TextView) findViewById(R.id.mReply);
        mReplyContent = (TextView) findViewById(R.id.mReplyContent);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        content = getIntent().getStringExtra("content");
        imgUrl = getIntent().getStringExtra("imgUrl");
        phone = getIntent().getStringExtra("phone");
        reply = getIntent().getStringExtra("reply");
        mUserPhone.setText(phone);
        mServiceBody.setText(content);
        // The reply label and the reply text are hidden or shown together, depending on whether
        // the reply is empty.
        if (StringUtils.isEmpty(reply)) {
            mReply.setVisibility(View.GONE);
            mReplyContent.setVisibility(View.GONE);
        } else {
            mReply.setVisibility(View.VISIBLE);
            mReplyContent.setVisibility(View.VISIBLE);
            mReplyContent.setText(reply);
        }
        if (!StringUtils.isEmpty(imgUrl)) {
            // Each non-empty segment becomes its own inflated image item, added to ll_detail_body
            // in order; "a.jpg,,b.jpg" gives two images, because the empty middle segment is
            // skipped.
            String[] arr = imgUrl.split(",");
            if (arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    if (!StringUtils.isEmpty(arr[i])) {
                        View inner_view_banner = LayoutInflater.from(this).inflate(R.layout.item_image, null);
                        ImageView iv_item_image = (ImageView) inner_view_banner.findViewById(R.id.iv_item_image);
                        GlideUtil.with(arr[i], iv_item_image);
                        ll_detail_body.addView(inner_view_banner);
                    }
                }
            }
        }
    }
}
