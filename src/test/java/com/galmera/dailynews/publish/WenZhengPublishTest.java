package com.galmera.dailynews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * "我要问政": the form loads the 问政 server's departments, one is picked in UnitListActivity, and
 * the question goes to the 问政 server (publishWenZheng) with the chosen department, not to the
 * tip-off server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class WenZhengPublishTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/prize/a/KoDepartemntAds/selectKoDepartemnts", "{\"status\":200,\"data\":["
                + "{\"id\":\"d1\",\"deName\":\"交通局\"},{\"id\":\"d2\",\"deName\":\"住建局\"}]}");
        portal.serve("/prize/a/KoApp/addKoAdsApp", "{\"status\":200}");
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u5\",\"nickname\":\"Asker\"}"), "13800138000");
    }

    @After
    public void tearDown() throws Exception {
        LoginKeyUtil.clearUserSpInfo();
        portal.stop();
    }

    @Test
    public void questionGoesToTheWenZhengServerWithTheChosenDepartment() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublishBaoLiaoActivity.class)
                .putExtra("name", "我要问政");
        Activity form = Robolectric.buildActivity(PublishBaoLiaoActivity.class, open).setup().get();
        await(() -> sent("/KoDepartemntAds/") != null);
        assertTrue(sent("/KoDepartemntAds/").url.startsWith("https://petition.portal.example:8075/prize/a/KoDepartemntAds/"));

        form.findViewById(R.id.tv_unit).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity units = Robolectric.buildActivity(UnitListActivity.class, pick).setup().get();
        RecyclerView list = units.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_unit).performClick();
        units.findViewById(R.id.ll_right).performClick();
        assertTrue(units.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        assertEquals("住建局", ((TextView) form.findViewById(R.id.tv_unit)).getText().toString());

        ((EditText) form.findViewById(R.id.edit_title)).setText("老旧小区加装电梯");
        ((EditText) form.findViewById(R.id.edit_content)).setText("何时开始报名？");
        form.findViewById(R.id.publish).performClick();
        await(form::isFinishing);
        PortalServer.Request sent = sent("/KoApp/addKoAdsApp");
        assertEquals("https://petition.portal.example:8075/prize/a/KoApp/addKoAdsApp", sent.url);
        assertTrue(sent.body, sent.body.matches("(?s).*name=\"koDepartmentId\"\r\n[^\r]*\r\n\r\nd2\r\n.*")
                && sent.body.contains("老旧小区加装电梯"));
        for (PortalServer.Request request : portal.requests()) {
            assertFalse(request.url, request.url.contains("tip"));
        }
    }

    private PortalServer.Request sent(String path) {
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains(path)) {
                return request;
            }
        }
        return null;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }
}
