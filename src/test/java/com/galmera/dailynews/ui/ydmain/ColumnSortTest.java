/*
 * Starts MainActivity against the local portal server and opens the column sort dialog from the
 * pager's sort button. It taps the first liked column, closes the dialog, then reads the
 * saveColumnSort request the server recorded. The liked list is served in startPortal, and the
 * main tabs come from a cached JSON under ##mianTab. stopPortal empties both cache entries so
 * later tests start without them. Every wait polls: sleep, then run due main-looper work, until
 * the condition holds.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.service.IntegralService;

import java.io.File;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import portalserver.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The column menu's subscribe dialog: a liked column tapped in it joins the menu, and closing the
 * dialog saves the menu's order (HttpProxy.httpSaveColums) with the portal stand-in
 * (stubs/portalserver) serving the columns of stubs/portal-data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ColumnSortTest {

    private PortalServer portal;
    private ActivityController<MainActivity> controller;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The one liked column, c3, is the one the final assertion expects after the menu's own
        // columns.
        portal.serve("/a/appUserColumnLike/findListByUserId", "{\"status\":200,\"data\":["
                + "{\"id\":\"c3\",\"columnId\":\"c3\",\"name\":\"Sports\",\"mannerId\":\"1\"}]}");
    }

    @After
    public void stopPortal() throws Exception {
        // The controller is set only once the test reaches setup, so teardown skips the lifecycle
        // when the test failed earlier.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "");
        CacheManager.getInstance().saveNewByPageFlag("##columTab1", "");
    }

    @Test
    public void closingTheDialogWithTheFollowTabHiddenSavesEveryColumnInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the cached main-tab answer with a single tab of type 1, so the tab list is present
        // before the activity starts.
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "{\"status\":200,\"data\":["
                + "{\"name\":\"Home\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[]}]}");
        // the "关注" tab is hidden for the tab of type 1
        SPUtils.put(app, "HiddenGuanZhuColunmn", "1");
        // Hands bindService the binder of a created IntegralService, so the activity's bind to
        // that service completes inside Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        View decor = main.getWindow().getDecorView();
        // The Local text appearing is taken as the sign that the pager and its fragments are
        // built.
        waitFor(() -> findShownText(decor, "Local") != null);
        BasicPagerFragment page = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BasicPagerFragment) {
                page = (BasicPagerFragment) fragment;
            }
        }
        assertNotNull(page);

        page.getView().findViewById(R.id.img_sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView liked = dialog.findViewById(R.id.gridView);
        // The liked grid fills only after the served findListByUserId answer arrives, so its first
        // item is clicked only once the adapter has rows.
        waitFor(() -> liked.getAdapter().getCount() > 0);
        liked.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.tv_close).performClick();

        // The save is sent after the dialog closes, so the request is awaited in the server's log
        // before its body is read.
        waitFor(() -> saved() != null);
        String body = URLDecoder.decode(saved().body, "UTF-8");
        // Decoding first lets the check match the plain list whether or not the separators were
        // percent-escaped.
        assertTrue(body, body.contains("columnSort=c1,c2,c3"));
    }

    /**
     * Returns the first recorded request whose URL contains the save path, or null while none has
     * arrived.
     */
    private PortalServer.Request saved() {
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains("/a/userApi/saveColumnSort")) {
                return request;
            }
        }
        return null;
    }

    /**
     * Polls up to 300 rounds of a 20 ms sleep plus up to 100 ms of main-looper work, about six
     * seconds of sleeping at most, and fails with timed out if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
