/*
 * Checks that KnockDetialActivity, opened for inquiry k7 with review status 4 by a logged-in user,
 * fetches the detail from the portal and shows the review heading together with the portal's
 * opinion text. The test polls the main looper until the tv_reply heading changes, then compares
 * both text views. tearDown ends the activity, stops the portal and clears the saved user, so a
 * later test starts logged out.
 */
package com.galmera.dailynews.baoliao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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
 * An inquiry's detail page (KnockDetialActivity), as the portal answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class KnockDetialTest {

    private PortalServer portal;
    private ActivityController<KnockDetialActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void aReviewedInquiryWithoutReplyShowsTheReviewOpinion() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Saved before the activity is built, so the login state is already in place while the
        // screen is created.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // Registered before the activity is built, because setup() may send the detail request
        // straight away.
        portal.serve("/prize/a/KoApp/selectKoAdsDetailsApp", "{\"status\":200,\"data\":{\"id\":\"k7\","
                + "\"koTitle\":\"路灯不亮\",\"koContent\":\"小区路灯坏了\",\"fileType\":\"1\",\"titleFilePath\":\"\","
                + "\"koEnclosureUrllist\":[],\"koExamineStatus\":4,\"koOpintion\":\"请补充具体位置\"}}");
        // The extras carry the same id k7 and status 4 as the served body.
        controller = Robolectric.buildActivity(KnockDetialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnockDetialActivity.class)
                        .putExtra("fileType", "1").putExtra("knockId", "k7").putExtra("title", "我的问政")
                        .putExtra("status", 4)).setup();
        KnockDetialActivity page = controller.get();
        TextView heading = page.findViewById(R.id.tv_reply);
        // Polls at most 300 times: each round sleeps 10 ms of real time for the network thread and
        // then runs the main looper forward 100 ms, so the reply has about 3 seconds of real time
        // to arrive.
        for (int i = 0; i < 300 && !"审核意见".equals(heading.getText().toString()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The portal's request log is the failure message, showing what the screen actually asked
        // for if the heading never changed.
        assertEquals(portal.requests().toString(), "审核意见", heading.getText().toString());
        assertEquals("请补充具体位置", ((TextView) page.findViewById(R.id.tv_gf_reply)).getText().toString());
    }
}
