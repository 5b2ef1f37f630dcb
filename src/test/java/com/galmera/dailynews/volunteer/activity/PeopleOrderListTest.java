package com.galmera.dailynews.volunteer.activity;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The people's orders page (PeopleOrderActivity.getInstance) lists the orders the portal serves,
 * each with its count-down to the order's end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PeopleOrderListTest {

    private PortalServer portal;
    private ActivityController<PeopleOrderActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void openOrderWithoutEndTimeIsListed() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/common-web/a/H5/order/findPageList", "{\"status\":200,\"data\":{\"total\":1,\"list\":["
                + "{\"id\":\"o1\",\"name\":\"Fix the stairwell light\",\"taskAddress\":\"No. 3 Elm Road\","
                + "\"orderStatus\":\"1\",\"stillNum\":\"2\"}]}}");
        controller = Robolectric.buildActivity(PeopleOrderActivity.class).setup();
        View list = controller.get().findViewById(R.id.mRecycleView);
        for (int i = 0; i < 200 && findShownText(list, "Fix the stairwell light") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the order is not listed", findShownText(list, "Fix the stairwell light"));
        assertNotNull(findShownText(list, "No. 3 Elm Road"));
    }
}
