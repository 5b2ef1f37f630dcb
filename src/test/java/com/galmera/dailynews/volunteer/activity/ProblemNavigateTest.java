package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The help-request list (ProblemListActivity): the "go" link of a request's row opens the map app
 * at the request's address as the portal gives it, a percent or plus sign included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ProblemNavigateTest {

    private PortalServer portal;
    private ActivityController<ProblemListActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void goOpensTheMapAtTheServedAddress() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(new URL(HttpUrl.PROBLEM_HELP_LIST).getPath(), "{\"status\":200,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"id\":\"h1\",\"title\":\"Groceries\",\"address\":\"No. 5+6, 100% Green Lane\","
                + "\"hardScore\":\"5\",\"checkStatus\":\"0\"}]}}");
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        controller = Robolectric.buildActivity(ProblemListActivity.class).setup();
        ProblemListActivity screen = controller.get();
        for (int i = 0; i < 300 && screen.findViewById(R.id.mGoAddress) == null; i++) {
            settle();
        }
        View go = screen.findViewById(R.id.mGoAddress);
        assertNotNull(portal.requests().toString(), go);

        go.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertNotNull(choice);
        choice.findViewById(R.id.tv_take_baidu).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=No. 5+6, 100% Green Lane",
                opened.getDataString());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
