/*
 * Crops a picked or captured photo with the system crop activity and writes the result to a new
 * file. startPhotoZoom resolves the input uri to a path through getPicturePath, then calls
 * prepareResultUri to create a timestamped target file. It then builds a crop intent that writes
 * to that target and starts it for a result. After the crop returns, the caller reads the output
 * path through getResultUri. resultUri, cropImageFile and resultPhoto carry state between these
 * steps and are overwritten on every prepare.
 */
package com.ellalin.BaseUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

/**
 * @Description: 获取相册或拍照的照片并转换成uri
 */
public class PhotoSelectUtil {

    /**
     * Request code for startActivityForResult; the host activity receives 2 back in
     * onActivityResult and uses it to recognise the crop result.
     */
    public static final int CROP_PHOTO = 2;
    /**
     * Used to resolve paths, reach the content resolver, send broadcasts and start the crop.
     */
    public Activity activity;
    public PhotoSelectUtil(Activity activity) {
        this.activity = activity;

    }

    /**
     * Set by prepareResultUri and passed as the crop's "output" extra; it is null until the first
     * prepare succeeds.
     */
    public Uri resultUri = null;
    /**
     * First holds the output directory and is then reassigned to the image file inside it.
     */
    public File cropImageFile = null;
    /**
     * Absolute path of the crop output that getResultUri returns.
     */
    public String resultPhoto;

    //Uri file 开头的是拍照的路径  content开头的是相册的路径
    public String getPicturePath(Uri uri) {
        String picturePath = null;

        // A uri with the "file" scheme is taken as a direct file path; all others
        // are resolved through UriUtil as content uris.
        if (!"file".equals(uri.getScheme())) {
            picturePath = UriUtil.getPath(activity, uri);
        } else {
            picturePath = uri.getPath();
        }
        return picturePath;

    }

    /**
     * 有些手机裁剪后没有在相册中显示
           所以这里手动刷新个相册
     * @param file 裁剪后文件
     */
    private void refreshSystemAlbum(File file) {

        try {
            // Copies the image into MediaStore under the title CropImage.jpeg; a missing file is
            // only logged.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    file.getAbsolutePath(), "CropImage.jpeg" , null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        Intent scannerIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file  ) );
        // Asks the media scanner to index the file so that gallery apps list it.
        activity.sendBroadcast( scannerIntent );

    }

    /**
     * 调用系统裁剪图片
     *
     * @param uri 要裁剪照片的Uri
     * @param mAspectX 宽的比例系数
     * @param mAspectY 高的比例系数
     * @param outputX 裁剪框宽
     * @param outputY 裁剪框高
     */
    public void startPhotoZoom(Uri uri, int mAspectX, int mAspectY, int outputX, int outputY) {

        String picturePath = getPicturePath(uri);

        // This parsed path is used only below KitKat, where it becomes the intent data directly.
        Uri parse = Uri.parse(picturePath);
        //生成一个地址，供crop调用
        prepareResultUri();
        // Supplies the FileProvider authority under the key "fileProvider", which is used on
        // Android N and above.
        Properties properties = ProperUtil.getProperties(activity);

        // Implicit crop action; the extras set below are the options passed to whatever activity
        // handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(activity, properties.getProperty("fileProvider"), new File(picturePath));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    contentUri = Uri.fromFile(new File(picturePath));
                }

                // If building the uri throws, the exception is only logged and the intent is sent
                // without data.
                intent.setDataAndType(contentUri, "image/*");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            intent.setDataAndType(parse, "image/*");
        }
        intent.putExtra("crop", "true");

        intent.putExtra("scale", true);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());     //返回格式

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", mAspectX);
        // For example, aspect 1:1 with output 300×300 requests a square crop scaled to 300 by 300
        // pixels.
        intent.putExtra("aspectY", mAspectY);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);

        // The crop writes its result into this file instead of returning a bitmap, so the caller
        // reads the path afterwards.
        intent.putExtra("output", resultUri);
        intent.putExtra("noFaceDetection", true);
        // This replaces the PNG value set above, because putExtra with the same key overwrites the
        // earlier one.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // The result arrives later in the host's onActivityResult, carrying CROP_PHOTO.
        activity.startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * 生成图片
     */
    public void prepareResultUri() {
        try {
            cropImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/daliynewsfile");
            if (!cropImageFile.exists())
                cropImageFile.mkdirs();
            // Produces a name of the form IMG_yyyyMMdd_HHmmss.png. Two prepares within the same
            // second get the same name, so the second crop overwrites the first.
            String fileName = "IMG_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()))
                    + ".png";
            cropImageFile = new File(cropImageFile, fileName);
            resultUri = Uri.fromFile(cropImageFile);
            resultPhoto = cropImageFile.getAbsolutePath();
            Log.e("resultPhoto",resultPhoto);
        } catch (Exception e) {
            // On failure, the fields keep their earlier values, which can come from a previous
            // call.
            e.printStackTrace();
        }
    }

    /**
     * Returns the file path as a String, not a Uri; the result is null if no prepare has
     * succeeded.
     */
    public String getResultUri() {
        Log.e("resultPhoto",String.valueOf(resultPhoto));
        return resultPhoto;
    }
}
