/*
 * Checks that KnockActivity shows its empty note when the PortalServer stub answers the tip-off
 * list with status 200 and an empty data object. A logged-in user is saved first. The test polls
 * until include_null is visible, then checks that the list adapter has no items and that the page
 * stayed open. tearDown stops the stub and clears the user.
 */
package com.galmera.dailynews.baoliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
 * The user's own tip-off list (KnockActivity), as the portal answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class KnockListTest {

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void answerWithoutRowsShowsTheEmptyNote() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // data is an object with no rows field at all, not an empty rows array.
        portal.serve("/prize/a/KoApp/selectKoAdsMyApp", "{\"status\":\"200\",\"data\":{}}");
        ActivityController<KnockActivity> controller = Robolectric.buildActivity(KnockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnockActivity.class)).setup();
        KnockActivity page = controller.get();
        View empty = page.findViewById(R.id.include_null);
        // Up to 300 rounds, each sleeping 10 ms so the reply thread can deliver and then idling
        // the main looper by 100 ms so the UI update runs.
        for (int i = 0; i < 300 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The recorded requests form the failure message, showing whether the list was asked for
        // at all.
        assertEquals(portal.requests().toString(), View.VISIBLE, empty.getVisibility());
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(page.isFinishing());
        controller.pause().stop().destroy();
    }
}
