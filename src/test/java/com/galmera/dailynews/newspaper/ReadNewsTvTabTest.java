/*
 * Opens ReadNewsActivity through its static starter and waits for a row served by the portal to
 * appear inside the view pager. It then checks that the rows request named the TV column. No
 * pull-down is performed, so the row must come from the request made when the tab is first shown.
 */
package com.galmera.dailynews.newspaper;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import portalserver.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * 看电视 (ReadNewsActivity opened on its TV tab) asks the portal for the TV column's rows when the
 * tab is shown and lists them, with no pull-down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ReadNewsTvTabTest {

    @Test
    public void tvTabShowsItsRowsWhenOpened() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            // One row with fileType 0; "total" 1 and "lastPage" true describe a single complete
            // page.
            portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":1,\"lastPage\":true,"
                    + "\"rows\":[{\"id\":\"t1\",\"title\":\"Evening bulletin\",\"fileType\":0}]}}");
            Application app = RuntimeEnvironment.getApplication();
            // The test expects "tv9" to come back as the columnId of the rows request.
            ReadNewsActivity.getInstance(app, 1, "tv9", "bc3");
            Intent open = shadowOf(app).getNextStartedActivity();
            ReadNewsActivity tv = Robolectric.buildActivity(ReadNewsActivity.class, open).setup().get();
            View pager = tv.findViewById(R.id.view_pager);
            TextView row = null;
            // Each of up to 300 rounds sleeps 10 ms, runs 50 ms of main-looper work, and searches
            // the pager again for the row's text.
            for (int i = 0; i < 300 && row == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                row = findShownText(pager, "Evening bulletin");
            }
            assertNotNull(portal.requests().toString(), row);
            boolean asked = false;
            for (PortalServer.Request request : portal.requests()) {
                // The result is ORed over all requests, so any one matching request is enough.
                asked |= request.url.contains("/a/contentApi/contents?") && request.url.contains("columnId=tv9");
            }
            assertTrue(portal.requests().toString(), asked);
        } finally {
            // The portal is stopped in finally because it was started outside the try.
            portal.stop();
        }
    }
}
