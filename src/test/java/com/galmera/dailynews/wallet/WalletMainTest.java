package com.galmera.dailynews.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The wallet (WalletMainActivity.getInstance, signed in, with the user's points as the "integral"
 * extra) opens on its points tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class WalletMainTest {

    private PortalServer portal;
    private ActivityController<WalletMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void leavingTheWalletBeforeItsPointsArriveDoesNotCrash() throws Exception {
        portal.serve("/vendor-web/app/points/getUserPointsInfo", "{\"status\":\"200\",\"data\":{\"honorName\":\"Silver\","
                + "\"creditPointsCount\":\"120\",\"accounts\":[{\"typeName\":\"Reading\",\"count\":\"30\"}],\"honors\":[]}}");
        portal.serve("/vendor-web/app/points/getBadgeList", "{\"status\":\"200\",\"data\":[{\"badgeName\":\"Reader\","
                + "\"iconGrey\":\"\",\"iconLight\":\"\",\"isLight\":1}]}");
        controller = Robolectric.buildActivity(WalletMainActivity.class, walletIntent()).create().start().resume();
        WalletMainActivity wallet = controller.get();
        LinearLayout rows = wallet.findViewById(R.id.ll_add);
        ViewPager badges = wallet.findViewById(R.id.vp_news);
        assertNotNull(rows);

        // the user goes back at once, before the points and badges come
        controller.pause().stop().destroy();
        for (int i = 0; i < 300 && (rows.getChildCount() == 0 || badges.getAdapter() == null); i++) {
            settle();
        }
        assertEquals(portal.requests().toString(), 1, rows.getChildCount());
        assertNotNull(badges.getAdapter());
    }

    private static Intent walletIntent() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        WalletMainActivity.getInstance(opener, "120");
        return shadowOf(opener).getNextStartedActivity();
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
