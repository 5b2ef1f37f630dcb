/*
 * Acts as an invisible bridge to the system picker. start launches it with three options as
 * extras, onCreate opens the system image chooser, and onActivityResult copies each chosen image
 * into the cache directory. The copied paths are wrapped in PhotoInfo and returned through
 * PickerContract.makeDataIntent with RESULT_OK, together with the supportOriginal flag. Any
 * cancellation or unexpected result returns RESULT_CANCELED.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PhotoInfo;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PickerContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 从相册选图：打开系统的图片选择，把选中的图片复制到本地后按 PickerContract 的格式返回，最多 maxCount 张
 */
public class PickImageActivity extends Activity {

    private static final String EXTRA_MULTI_SELECT = "multi_select";
    private static final String EXTRA_MAX_COUNT = "max_count";
    private static final String EXTRA_SUPPORT_ORIGINAL = "support_original";
    private static final int REQUEST_SYSTEM_PICK = 1;

    /**
     * @param from            图片来源，1 为本地相册
     * @param outPath         拍照时的输出路径（相册选图用不到）
     * @param multiSelect     是否多选
     * @param maxCount        最多选几张
     * @param supportOriginal 是否可发原图
     * @param crop            是否裁剪（相册选图不裁剪）
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect, int maxCount,
                             boolean supportOriginal, boolean crop, int outputX, int outputY) {
        // The picker screen reads multiSelect, maxCount and supportOriginal from these extras.
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_SUPPORT_ORIGINAL, supportOriginal);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so a second chooser is not opened while the first result is
        // pending.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // Lets the system picker return several images when multi-select was requested.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false));
            startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_SYSTEM_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Multiple picks arrive as ClipData, while a single pick may come only through getData, so
        // both are read.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Defaults to 9 when the caller gave no limit.
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        // Stops once max images have been copied, and a failed copy does not count toward the
        // limit. For example, 12 picks with max 9 and one early failure still yield 9 photos.
        for (int i = 0; i < uris.size() && photos.size() < max; i++) {
            String path = copyToCache(uris.get(i), i);
            if (path != null) {
                photos.add(new PhotoInfo(path));
            }
        }
        // Returns RESULT_OK even with an empty list, for example when every copy failed.
        setResult(RESULT_OK, PickerContract.makeDataIntent(photos,
                getIntent().getBooleanExtra(EXTRA_SUPPORT_ORIGINAL, false)));
        finish();
    }

    private String copyToCache(Uri uri, int index) {
        // Time plus index keeps names distinct within one batch. The extension is .jpg for every
        // image, whatever its actual format.
        File out = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            // Null tells the caller to skip this image.
            return null;
        }
    }
}
