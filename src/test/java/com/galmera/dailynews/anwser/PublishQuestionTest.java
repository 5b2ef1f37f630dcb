/*
 * Drives the question form against a local PortalServer stub. Each test serves canned JSON for the
 * column lookup and for the publish call, saves a logged-in user, builds the activity, and waits
 * through await until the columns have loaded. Only then does it type text and click. Clicking
 * publish opens an AlertDialog that lists the columns, and picking one sends the multipart publish
 * request; sent finds that request among the stub's recorded requests. The portal field is shared
 * between a test and tearDown, so every test must start it.
 */
package com.galmera.dailynews.anwser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The feed's 提问 form: its publish button offers the user's columns, and the chosen one is sent
 * with the question's text (publishTuwen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PublishQuestionTest {

    /**
     * Assigned by each test and stopped in tearDown; a test that never assigns it makes tearDown
     * throw a NullPointerException.
     */
    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        LoginKeyUtil.clearUserSpInfo();
        portal.stop();
    }

    @Test
    public void publishOffersTheColumnsAndSendsTheTextUnderTheChosenOne() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/Comuln/findRoleColunmByUserId", "{\"status\":200,\"data\":["
                + "{\"id\":\"c3\",\"name\":\"民生\"},{\"id\":\"c4\",\"name\":\"教育\"}]}");
        portal.serve("/a/contentApi/publish/publishTuwen", "{\"status\":200,\"data\":{\"points\":\"0\"}}");
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u8\",\"nickname\":\"Asker\"}"), "13800138000");
        PublishQuestionActivity form = Robolectric.buildActivity(PublishQuestionActivity.class).setup().get();
        // The dialog assertions below depend on both served columns, so the test waits for
        // form.columns to fill before clicking publish.
        await(() -> !form.columns.isEmpty());

        ((EditText) form.findViewById(R.id.shared_info)).setText("小区门口能加装红绿灯吗？");
        form.findViewById(R.id.publish).performClick();
        ListView columns = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, columns.getCount());
        assertEquals("教育", columns.getItemAtPosition(1));
        // Position 1 picks the second served column, whose id is c4, the value the body check
        // expects.
        columns.performItemClick(null, 1, 1);

        await(() -> sent("/a/contentApi/publish/publishTuwen") != null);
        String body = sent("/a/contentApi/publish/publishTuwen").body;
        // (?s) lets the dot cross the CRLF lines of the multipart body. The pattern needs the
        // columnId part's name line, one more header line without a carriage return, a blank line,
        // and then c4 as the value.
        assertTrue(body, body.matches("(?s).*name=\"columnId\"\r\n[^\r]*\r\n\r\nc4\r\n.*")
                && body.contains("小区门口能加装红绿灯吗？"));
    }

    @Test
    public void aReplyWithoutDataStillClosesTheForm() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/Comuln/findRoleColunmByUserId", "{\"status\":200,\"data\":["
                + "{\"id\":\"c3\",\"name\":\"民生\"}]}");
        // The publish reply has status 200 but no data object, the case this test covers.
        portal.serve("/a/contentApi/publish/publishTuwen", "{\"status\":200}");
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u8\",\"nickname\":\"Asker\"}"), "13800138000");
        PublishQuestionActivity form = Robolectric.buildActivity(PublishQuestionActivity.class).setup().get();
        await(() -> !form.columns.isEmpty());

        ((EditText) form.findViewById(R.id.shared_info)).setText("公交站能加个雨棚吗？");
        form.findViewById(R.id.publish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        await(() -> sent("/a/contentApi/publish/publishTuwen") != null);
        // Passes only if the form finishes within await's limit after the data-less reply.
        await(form::isFinishing);
    }

    /**
     * Returns the first recorded request whose URL contains path, or null while none has arrived,
     * which is what the await conditions poll for.
     */
    private PortalServer.Request sent(String path) {
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains(path)) {
                return request;
            }
        }
        return null;
    }

    /**
     * Polls up to 200 rounds, each sleeping 20 ms so the reply thread can run and then idling the
     * main looper by 100 ms; a condition already true skips the loop. The final assertTrue fails
     * the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }
}
