/*
 * Loads an e-paper issue served by the portal and checks how its page list and catalogue behave.
 * The first test checks the page list's height and that a catalogue row opens NewInfoActivity with
 * the article's content id. The second test draws the page's article regions with native graphics
 * and replays a press-and-drag gesture, then checks that no activity starts. Both tests share the
 * ISSUE JSON and poll the main looper until the views they need exist.
 */
package com.galmera.dailynews.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.view.DrawRectangleView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import portalserver.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * An e-paper issue, served by the portal stand-in: its pages get the screen below the bar, and a
 * catalogue row opens its article by the article's id (not the page's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ReadNewspaperArticleTest {

    /**
     * One layout (L01) with two articles: the first has a region in layout_content_xy and the id
     * pc101, and the second has no region. The layout id and the content id differ, so the
     * assertion can tell which one was used.
     */
    private static final String ISSUE = "{\"status\":200,\"data\":{\"journalId\":\"j1\",\"journalName\":\"Daily\",\"list\":["
            + "{\"layoutId\":\"L01\",\"layoutName\":\"Front page\",\"layoutImage\":\"http://img.example/p1.jpg\",\"list\":["
            + "{\"paper_title\":\"Harbour reopens\",\"paper_content_id\":\"pc101\",\"layout_content_xy\":\"0.1,0.1|0.5,0.1|0.5,0.4\"},"
            + "{\"paper_title\":\"Market day\",\"paper_content_id\":\"pc102\"}]}]}}";

    @Test
    public void catalogueRowOpensItsArticleById() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            portal.serve("/a/paperMedia/getPaperJournal", ISSUE);
            Application app = RuntimeEnvironment.getApplication();
            ReadNewspaperActivity.getInstance(app, "p7", "Daily");
            Intent open = shadowOf(app).getNextStartedActivity();
            ReadNewspaperActivity paper = Robolectric.buildActivity(ReadNewspaperActivity.class, open).setup().get();
            RecyclerView pages = paper.findViewById(R.id.recycler_view_news);
            // The page list is looked up again each round because it may not be found yet, and the
            // loop waits until it holds at least one page, for up to 500 rounds of 10 ms.
            for (int i = 0; i < 500 && (pages == null || pages.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                pages = paper.findViewById(R.id.recycler_view_news);
            }
            assertEquals(1, pages.getAdapter().getItemCount());
            // At xhdpi a 640 dp tall screen is 1280 px, and the test requires the page list to be
            // taller than 600 px.
            assertTrue(pages.getHeight() > 600);

            // img_right shows the catalogue, which is then expected to be on screen.
            paper.findViewById(R.id.img_right).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView catalogue = paper.findViewById(R.id.recycler_view_list);
            assertTrue(catalogue.isShown());
            catalogue.getChildAt(0).performClick();
            Intent article = shadowOf(app).getNextStartedActivity();
            assertEquals(NewInfoActivity.class.getName(), article.getComponent().getClassName());
            // Expects the article's content id "pc101", not the layout id "L01".
            assertEquals("pc101", article.getStringExtra("ID"));
        } finally {
            portal.stop();
        }
    }

    /**
     * Native graphics lets the region view really draw, and mdpi makes 1 dp equal 1 px, so the
     * gesture distances are given in pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aSmallDragOnAnArticleOpensNothing() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            portal.serve("/a/paperMedia/getPaperJournal", ISSUE);
            Application app = RuntimeEnvironment.getApplication();
            ReadNewspaperActivity.getInstance(app, "p7", "Daily");
            ActivityController<ReadNewspaperActivity> controller = Robolectric.buildActivity(ReadNewspaperActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            ReadNewspaperActivity paper = controller.get();
            DrawRectangleView regions = null;
            // Waits until a region view exists and has been laid out with a non-zero width,
            // because the coordinates below depend on its size.
            for (int i = 0; i < 500 && (regions == null || regions.getWidth() == 0); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                regions = find(paper.findViewById(R.id.recycler_view_news));
            }
            assertNotNull("no page with articles shown", regions);

            // a finger down inside "Harbour reopens", then a start of a scroll of 18 px: past the
            // 16 px touch slop of this screen the page list takes the gesture over, and the finger
            // is never lifted on the article
            int[] at = new int[2];
            regions.getLocationInWindow(at);
            // Takes 40% of the width and 15% of the height, which falls inside the first article's
            // region in ISSUE, whose fractions span 0.1 to 0.5 across and 0.1 to 0.4 down.
            float x = at[0] + regions.getWidth() * 0.4f;
            float y = at[1] + regions.getHeight() * 0.15f;
            // All events share t as their down time so the view hierarchy treats them as one
            // gesture.
            long t = SystemClock.uptimeMillis();
            paper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // the frame drawn under the finger marks the article pressed
            regions.draw(new Canvas(Bitmap.createBitmap(regions.getWidth(), regions.getHeight(), Bitmap.Config.ARGB_8888)));
            paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 18, 0));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The finger lifts 200 px above where it went down, well away from the article.
            paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 200, 0));
            paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A null next intent means nothing was started by the gesture.
            assertNull("an article opened though none was tapped", shadowOf(app).getNextStartedActivity());
            controller.pause().stop().destroy();
        } finally {
            portal.stop();
        }
    }

    /** The article regions drawn over the first page shown, or null. */
    private static DrawRectangleView find(View view) {
        // Searches depth first in child order and returns the first match; a null view, or a tree
        // with no region view, gives null.
        if (view instanceof DrawRectangleView) {
            return (DrawRectangleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DrawRectangleView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
