/*
 * Runs WalletMainActivity against a local PortalServer in two failure cases: the activity
 * destroyed before its points and badge replies arrive, and a pull-down on the coupon tab after
 * the server has gone. setUp starts the server and saves a signed-in user before each test; each
 * test serves JSON for the endpoints it needs, builds the activity from the Intent that
 * getInstance starts, and polls settle until the views it watches change. tearDown destroys the
 * activity only when the test has not done so, then stops the server and clears the sign-in.
 */
package com.galmera.dailynews.wallet;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.fragment.WalletCouponFragment;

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
 * extra) opens on its points tab; its coupon tab lists the coupons the portal serves.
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
        // The first test destroys the activity itself, so this check keeps tearDown from taking it
        // through pause, stop and destroy again; controller is still null if a test fails before
        // building it.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void leavingTheWalletBeforeItsPointsArriveDoesNotCrash() throws Exception {
        // accounts holds one entry, which is why exactly one row is expected in ll_add.
        portal.serve("/vendor-web/app/points/getUserPointsInfo", "{\"status\":\"200\",\"data\":{\"honorName\":\"Silver\","
                + "\"creditPointsCount\":\"120\",\"accounts\":[{\"typeName\":\"Reading\",\"count\":\"30\"}],\"honors\":[]}}");
        portal.serve("/vendor-web/app/points/getBadgeList", "{\"status\":\"200\",\"data\":[{\"badgeName\":\"Reader\","
                + "\"iconGrey\":\"\",\"iconLight\":\"\",\"isLight\":1}]}");
        // Built with create, start and resume only, without the postCreate and visible steps that
        // setup adds.
        controller = Robolectric.buildActivity(WalletMainActivity.class, walletIntent()).create().start().resume();
        WalletMainActivity wallet = controller.get();
        // The views are held now so they can still be read after the activity is destroyed.
        LinearLayout rows = wallet.findViewById(R.id.ll_add);
        ViewPager badges = wallet.findViewById(R.id.vp_news);
        assertNotNull(rows);

        // the user goes back at once, before the points and badges come
        controller.pause().stop().destroy();
        // Idling goes on after destroy so the late points and badge replies reach the destroyed
        // activity; the test fails by an exception if handling them throws.
        for (int i = 0; i < 300 && (rows.getChildCount() == 0 || badges.getAdapter() == null); i++) {
            settle();
        }
        // One row for the one accounts entry: the late reply is drawn once, neither dropped nor
        // repeated.
        assertEquals(portal.requests().toString(), 1, rows.getChildCount());
        assertNotNull(badges.getAdapter());
    }

    @Test
    public void aFailedPullDownOnTheCouponTabKeepsTheCouponsAndStopsRefreshing() throws Exception {
        portal.serve("/vendor-web/app/coupon/getUserCouponInfo", "{\"status\":\"200\",\"data\":{\"couponCount\":\"1\","
                + "\"coupons\":[{\"couponName\":\"Tea shop 5 off\",\"type\":\"li_jian\",\"typeName\":\"满减\","
                + "\"moneyNum\":\"5\",\"isUseLimit\":\"1\",\"useLimit\":\"30\",\"invalidTime\":\"2030-01-01\"}]}}");
        controller = Robolectric.buildActivity(WalletMainActivity.class, walletIntent()).setup();
        WalletMainActivity wallet = controller.get();
        // The tap is expected to show the coupon tab, whose coupon the loop below waits for.
        tap(wallet, wallet.findViewById(R.id.tv_coupon));
        View root = wallet.getWindow().getDecorView();
        for (int i = 0; i < 300 && findShownText(root, "Tea shop 5 off") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findShownText(root, "Tea shop 5 off"));

        // the network goes away, and the user pulls the coupons down to refresh them
        portal.stop();
        PullToRefreshRecyclerView pull = findCouponList(wallet);
        // A positive distance is the pull-down that starts a refresh.
        drag(wallet, pull, 300);
        // If the failure never closes the header, this ends after 300 settles and the assertion
        // below reports it.
        for (int i = 0; i < 300 && pull.isRefreshing(); i++) {
            settle();
        }
        assertFalse("the header stays on 正在刷新...", pull.isRefreshing());
        // The coupon loaded earlier must still be shown: the failed refresh does not empty the
        // list.
        assertNotNull(findShownText(root, "Tea shop 5 off"));
    }

    private static Intent walletIntent() {
        // A plain Activity serves only as the opener; the Intent getInstance starts from it,
        // carrying "120", is returned and built into the real activity.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        WalletMainActivity.getInstance(opener, "120");
        return shadowOf(opener).getNextStartedActivity();
    }

    /** The coupon tab's pull-to-refresh list. */
    private static PullToRefreshRecyclerView findCouponList(WalletMainActivity wallet) {
        // The coupon tab is found by type among the fragment manager's fragments; its view must
        // already exist, which the earlier tap and wait ensure, or getView gives null.
        for (Fragment tab : wallet.getSupportFragmentManager().getFragments()) {
            if (tab instanceof WalletCouponFragment) {
                return tab.getView().findViewById(R.id.recycler);
            }
        }
        // Reached when no WalletCouponFragment has been added yet.
        throw new AssertionError("no coupon tab");
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
