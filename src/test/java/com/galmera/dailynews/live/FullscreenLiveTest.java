/*
 * Opens the full-screen live page from the intent its static starter builds, then taps its like
 * and comment buttons and checks how each one responds. The like button shows its state as the
 * view's selected flag, and the comment box is checked as the latest popup window.
 */
package com.galmera.dailynews.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galmera.dailynews.R;
import com.tencent.liteav.demo.play.SuperPlayerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The full-screen live page opens from a scanned or listed stream, and its own buttons answer: 赞
 * marks itself and 评论 opens the comment box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FullscreenLiveTest {

    @Test
    public void likeAndCommentButtonsAnswerATap() {
        SuperPlayerModel model = new SuperPlayerModel();
        // The id and title are the only model fields the page gets here.
        model.id = "l1";
        model.title = "City channel";
        Application app = RuntimeEnvironment.getApplication();
        // The starter launches from the application context, so the application's shadow records
        // the intent.
        FullscreenLiveActivity.getInstance(app, model);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<FullscreenLiveActivity> controller = Robolectric.buildActivity(FullscreenLiveActivity.class, open).setup();
        try {
            FullscreenLiveActivity live = controller.get();
            live.findViewById(R.id.image_zan1).performClick();
            // The like shows itself through the view's selected state.
            assertTrue(live.findViewById(R.id.image_zan1).isSelected());
            live.findViewById(R.id.image_comment1).performClick();
            // The comment box is a PopupWindow, so the test checks for one through the application
            // shadow.
            assertNotNull(shadowOf(app).getLatestPopupWindow());
        } finally {
            // Runs in finally so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
