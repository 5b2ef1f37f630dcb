/*
 * Crop screen opened with a "filePath" extra. It decodes that image at reduced size into a
 * CropImageView with the crop overlay on. On save it writes the cropped bitmap back over the same
 * path and returns that path under "url" with RESULT_OK. Back and cancel only finish, so the
 * caller receives no OK result and the file is left untouched.
 */
package com.ellalin.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.BitmapUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.widget.CropImageView;
import com.galmera.dailynews.R;

import java.io.File;

public class SimpleCropPhotoActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_crop_photo);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleCropPhotoActivity.this.finish();
            }
        });

        findViewById(R.id.Button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleCropPhotoActivity.this.finish();
            }
        });

        resolver = this.getContentResolver();
        httpProxy = new HttpProxy();
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filePath");
        from = intent.getStringExtra("from");

        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        // Turns the crop overlay on before the image is set, so the bitmap appears with the crop
        // frame.
        cropImageView.showCrop(true);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves both dimensions: a 4000x3000 photo decodes to 2000x1500, a quarter
        // of the pixels. A missing or unreadable file yields null.
        options.inSampleSize = 2;
        orgBitmap = BitmapFactory.decodeFile(filePath, options);

        cropImageView.setImageBitmap(orgBitmap);

        findViewById(R.id.Button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto();
            }
        });
    }

    private boolean isCuted = false;

    /**
     * Deletes the old file first, then writes the crop to the same path. The caller's stored path
     * therefore stays valid and now points to the cropped image.
     */
    private void savePhoto() {
        croppedBitmap = cropImageView.getCroppedImage();
        File file = new File(filePath);
        if (file != null && file.exists()) {
            file.delete();
        }
        BitmapUtil.bitmap2File(filePath, 30, croppedBitmap);

        Intent intent = new Intent();
        // "url" is the key ProfileActivity reads for the crop result.
        intent.putExtra("url", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private MaterialDialog dialog;

    private static final int GUIDELINES_ON_TOUCH = 1;

    private HttpProxy httpProxy;
    private ContentResolver resolver;
    private CropImageView cropImageView;
    private Bitmap croppedBitmap;
    private String filePath;
    private String from;
    private Bitmap orgBitmap;
    private String newFileName;
}
