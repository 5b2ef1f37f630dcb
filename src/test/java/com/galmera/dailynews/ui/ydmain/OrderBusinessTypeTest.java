/*
 * Saves a user through LoginKeyUtil and serves two business types from the local portal server. It
 * then starts OrderBusinessTypeActivity and waits until its grid holds both. With no business
 * linked, a tap on the top-right text must leave the activity open. tearDown stops the server and
 * clears the saved user.
 */
package com.galmera.dailynews.ui.ydmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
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
 * The business types of an appointment (OrderBusinessTypeActivity), as the portal answers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class OrderBusinessTypeTest {

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void topRightTextWithoutALinkedBusinessKeepsTheScreen() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The user is saved before the activity is built, so it is present when the activity
        // starts.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // A bare JSON array of two types, each with an id and a b_name.
        portal.serve("/education-web/estate", "[{\"id\":\"1\",\"b_name\":\"登记\"},{\"id\":\"2\",\"b_name\":\"查询\"}]");
        ActivityController<OrderBusinessTypeActivity> controller = Robolectric.buildActivity(OrderBusinessTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderBusinessTypeActivity.class)).setup();
        OrderBusinessTypeActivity page = controller.get();
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Waits up to 300 rounds of 10 ms plus main-looper work for both served types to reach the
        // adapter.
        for (int i = 0; i < 300 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(portal.requests().toString(), 2, grid.getAdapter().getItemCount());

        page.findViewById(R.id.tv_right).performClick();
        // The click must not have called finish.
        assertFalse(page.isFinishing());
        controller.pause().stop().destroy();
    }
}
