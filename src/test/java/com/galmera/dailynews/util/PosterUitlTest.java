/*
 * Builds an Activity, marks external storage as mounted, and asks PosterUitl.getShareImg to render
 * the item_suggest_back layout. It then checks the result on disk: the returned path is not null,
 * names a regular file, and that file decodes as a bitmap.
 */
package com.galmera.dailynews.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.galmera.dailynews.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The image to share (PosterUitl.getShareImg) is saved and its path given back. */
@RunWith(RobolectricTestRunner.class)
public class PosterUitlTest {

    @Test
    public void shareImageIsSavedAtTheReturnedPath() {
        // Set before the image is saved, so the storage state is already mounted when getShareImg
        // runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String path = PosterUitl.getShareImg(activity, R.layout.item_suggest_back);
        assertNotNull(path);
        assertTrue(path, new File(path).isFile());
        // The saved file must decode to a bitmap, not merely exist.
        assertNotNull(BitmapFactory.decodeFile(path));
    }
}
