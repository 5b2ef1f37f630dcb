/*
 * Renders a layout resource off screen into a bitmap and saves it as a PNG on external storage,
 * returning the file path. getShareImg inflates the layout, measures it with UNSPECIFIED specs so
 * it takes its natural size, lays it out at that size and builds its drawing cache. createPicture
 * then copies that cache, frees it and writes the copy under a random file name.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PosterUitl {

    /**
     * 获取要分享的图片
     *
     * @param activity
     * @param bgView
     * @return the path of the saved image, or null when it could not be saved
     */
    public static String getShareImg(Activity activity, int bgView) {
        //    将这个布局找出来
        LayoutInflater inflaterone = LayoutInflater.from(activity);
        // Inflated with no parent, so the root's layout parameters are ignored and the view is
        // never attached to a window.
        View viewone = inflaterone.inflate(bgView, null);

        //分别测量宽高
        viewone.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //放置的布局多大就是多大
        viewone.layout(0, 0, viewone.getMeasuredWidth(), viewone.getMeasuredHeight());
        // The cache has to exist before createPicture runs, because createPicture reads it
        // straight away.
        viewone.setDrawingCacheEnabled(true);
        viewone.buildDrawingCache();

        return createPicture(viewone);
    }

    /**
     * 生成截图图片
     *
     * @param moveView 被要求截图的View
     * @return the path of the saved image, or null when it could not be saved
     */
    public static String createPicture(View moveView) {
        // The copy is taken first because the cache is destroyed right after; callers must have
        // built the cache before passing the view in.
        Bitmap moveViewBitmap = Bitmap.createBitmap(moveView.getDrawingCache());
        //生成图片后释放掉
        moveView.setDrawingCacheEnabled(false);
        moveView.destroyDrawingCache();
        // A random UUID name means each call writes a new file, so earlier images are never
        // overwritten and pile up in that folder.
        String photoNamePath = "/testSaveView/" + UUID.randomUUID().toString() + ".png";
        //判断内存卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fileOutputStream = null;
            try {
                // When storage is not mounted, nothing is written and the method returns null.
                File file1 = new File(Environment.getExternalStorageDirectory(), photoNamePath);
                if (!file1.getParentFile().exists()) {
                    file1.getParentFile().mkdirs();
                }
                fileOutputStream = new FileOutputStream(file1);
                moveViewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                // The finally block still closes the stream after this return; a failed write
                // falls through to the null at the end.
                return file1.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
