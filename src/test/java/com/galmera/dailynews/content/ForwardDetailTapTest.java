/*
 * Runs two checks on ForwardDetailActivity for relay r1. The first taps the forwarded item's box
 * right after setup and expects no activity to start. The second serves a relay detail with an
 * agreeWithCount of 5, polls until the like-count view reads 5 and checks that the view is
 * visible. That test destroys the activity and stops the portal in a finally block.
 */
package com.galmera.dailynews.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The forwarded item's box of ForwardDetailActivity opens that item only once the forward's
 * detail has come; a tap before it does nothing. The bottom bar shows the item's like count.
 */
@RunWith(RobolectricTestRunner.class)
public class ForwardDetailTapTest {

    @Test
    public void tapOnTheForwardedItemBeforeItsDetailCameDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardDetailActivity.class)
                .putExtra("relayId", "r1");
        ForwardDetailActivity detail = Robolectric.buildActivity(ForwardDetailActivity.class, intent).setup().get();
        // The tap comes right after setup, with no looper idling and no portal running, so the
        // forward's detail has not been handled yet.
        detail.findViewById(R.id.mForwardDetail).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // runs ButterKnife's posted re-enable, which the end of the test would drop, leaving
        // every later debounced click of the run ignored
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
    public void likeCountOfTheForwardShows() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        ActivityController<ForwardDetailActivity> controller = null;
        try {
            // agreeWithCount under contentBehavior is the 5 that the like view must show.
            portal.serve("/a/contentRelayAPI/getRelay", "{\"status\":200,\"data\":{\"id\":\"c7\",\"title\":\"Bridge opens\","
                    + "\"fileType\":1,\"contentBehavior\":{\"agreeWithCount\":5,\"commentCount\":2}}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardDetailActivity.class)
                    .putExtra("relayId", "r1");
            controller = Robolectric.buildActivity(ForwardDetailActivity.class, intent).setup();
            TextView likes = controller.get().findViewById(R.id.mAgreeNumber);
            // Polls at most 300 rounds of a 10 ms sleep plus 100 ms of looper time, until the text
            // equals 5.
            for (int i = 0; i < 300 && !"5".contentEquals(likes.getText()); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(portal.requests().toString(), "5", likes.getText().toString());
            assertEquals(View.VISIBLE, likes.getVisibility());
        } finally {
            if (controller != null) {
                controller.destroy();
            }
            portal.stop();
        }
    }
}
