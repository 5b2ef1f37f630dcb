package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * A practice position (PositionInfoActivity, opened from the position list with its id): the
 * navigate button of its detail row opens the map app at the position's address as the portal
 * gives it, a percent or plus sign included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PositionNavigateTest {

    private PortalServer portal;
    private ActivityController<PositionInfoActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void navigateOpensTheMapAtTheServedAddress() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(new URL(HttpUrl.FIND_POSITION_ACTIVITY_DETAILS_URL).getPath(), "{\"code\":200,\"data\":{\"id\":\"p1\","
                + "\"name\":\"Riverside station\",\"address\":\"No. 5+6, 100% Green Lane\",\"administratorPhone\":\"13800000001\"}}");
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        Activity positions = Robolectric.buildActivity(Activity.class).setup().get();
        PositionInfoActivity.getInstance(positions, "p1");
        Intent started = shadowOf(positions).getNextStartedActivity();
        controller = Robolectric.buildActivity(PositionInfoActivity.class, started).setup();
        PositionInfoActivity screen = controller.get();
        for (int i = 0; i < 300 && screen.findViewById(R.id.rl_go) == null; i++) {
            settle();
        }
        View go = screen.findViewById(R.id.rl_go);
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
