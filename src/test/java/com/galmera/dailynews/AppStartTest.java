/*
 * Drives a full cold start under Robolectric against a local portal server loaded from
 * stubs/portal-data. It checks that the manifest's application ran its set-up, launches the
 * launcher activity, waits for it to start MainActivity and finish, then builds that screen and
 * waits for the first column row to appear. It then checks the three bottom tabs, both column
 * names, the second row after scrolling, and that the portal received the https contents request
 * for column c1, and finally writes a PNG of the screen.
 */
package com.galmera.dailynews;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.service.IntegralService;
import com.galmera.dailynews.util.dao.DaoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import portalserver.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, as the program does it, with the portal stand-in (stubs/portalserver) serving the
 * data of stubs/portal-data: the App of the manifest, its launcher activity (the splash), then the
 * main screen it opens, which shows the served bottom tabs, the first tab's column menu and that
 * column's rows (Retrofit answers on the main thread, as on a device). Saves
 * target/screenshots/MainActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AppStartTest {

    /**
     * Titles of column c1's first two rows in the portal data; the test waits for the first and
     * scrolls to the second.
     */
    private static final String[] ROWS = {"River bridge opens to traffic", "Market week starts in the old town"};

    @Test
    public void splashOpensMainScreenWhichShowsThePortalsTabsColumnsAndRows() throws Exception {
        // Started before anything else and stopped in finally, so a failed assertion leaves no
        // server running.
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            start(portal);
        } finally {
            portal.stop();
        }
    }

    private void start(PortalServer portal) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // App.onCreate ran its whole set-up, greenDAO (near its end) included
        assertNotNull(DaoManager.getInstance().getDaoSession());
        // The launch Intent comes from the manifest, so a change of launcher activity needs no
        // change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();

        Intent next = null;
        // Polls up to 200 rounds, each idling 100 ms of main-looper time so the splash's delayed
        // work can fire, until a start is recorded.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
            // Skips recorded starts whose component class is not an Activity subclass, keeping
            // only real screens.
            while (next != null && next.getComponent() != null
                    && !Activity.class.isAssignableFrom(Class.forName(next.getComponent().getClassName()))) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing shows the splash closed itself after handing over to the main screen.
        assertTrue(splash.isFinishing());

        // the system binds the main screen's IntegralService (declared in the manifest)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        // Built from the splash's own Intent, so any extras it set reach the main screen.
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        View decor = main.getWindow().getDecorView();
        // Up to 300 rounds: each sleeps 20 ms of real time so network threads can answer, then
        // idles the looper so their callbacks run.
        for (int i = 0; i < 300 && findShownText(decor, ROWS[0]) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // the first start's gesture guide covers the screen until tapped through
        for (int i = 0; i < 5; i++) {
            main.findViewById(R.id.click_view).performClick();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        BottomLayout bottom = main.findViewById(R.id.bottom_menu);
        // Exactly three tabs, one per entry of the portal data.
        assertEquals(3, bottom.getTabsCount());
        for (String tab : new String[] {"Home", "Town", "Video"}) {
            assertNotNull(tab, findShownText(bottom, tab));
        }
        // A hidden error layout shows the tab list loaded.
        assertEquals(View.GONE, main.findViewById(R.id.layout_error).getVisibility());
        assertNotNull(findShownText(decor, "Headlines"));
        assertNotNull(findShownText(decor, "Local"));
        TextView first = findShownText(decor, ROWS[0]);
        assertNotNull(ROWS[0], first);
        // the second row is reached through the column's list (scrolled to it, wherever the fold falls)
        View list = first;
        // Climbs parents from the row's text to the enclosing RecyclerView, wherever it sits in
        // the page.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(ROWS[1], findShownText(list, ROWS[1]));
        ((RecyclerView) list).scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // the rows came over https, through CONNECT and the stand-in's TLS
        boolean rows = false;
        // Scans every recorded request; if none matches, the message lists all of them.
        for (PortalServer.Request request : portal.requests()) {
            rows |= request.url.startsWith("https://portal.example:8073/a/contentApi/contents?")
                    && request.url.contains("columnId=c1");
        }
        assertTrue(portal.requests().toString(), rows);
        screenshot(main);
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Uses the decor's laid-out size; real pixels come from the NATIVE graphics mode set on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The result is ignored, since an existing folder is fine too.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect; compress returns
            // false if writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
