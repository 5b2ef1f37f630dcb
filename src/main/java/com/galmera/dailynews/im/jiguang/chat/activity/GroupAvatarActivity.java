/*
 * Shows a group avatar at full size from the avatarUrl extra, loaded by Glide with the group icon
 * as placeholder, and saves the shown bitmap to the system gallery when the save icon is tapped.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import butterknife.ButterKnife;

/**
 * 查看群头像大图（avatarUrl），可保存到相册
 */
public class GroupAvatarActivity extends BasicActivity implements View.OnClickListener {

    LinearLayout llBack;
    ImageView ivSave;
    ImageView ivGroupAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_avatar);
        ButterKnife.bind(this);
        Glide.with(this).load(getIntent().getStringExtra("avatarUrl")).placeholder(R.mipmap.group).into(ivGroupAvatar);
        llBack.setOnClickListener(this);
        ivSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity, since one listener serves both.
        if (v == llBack) {
            finish();
        } else if (v == ivSave) {
            Drawable drawable = ivGroupAvatar.getDrawable();
            // Only a BitmapDrawable exposes a Bitmap to save; anything else shows the not-loaded
            // toast.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // insertImage returns the new content URI string, or null when the insert fails,
                // which picks the toast text.
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "group_avatar", null);
                Toast.makeText(this, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "图片未加载", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
