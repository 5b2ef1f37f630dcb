/*
 * Drives addLeaveActivity opened with a groupId extra. The first test presses submit after each
 * field is filled and expects a toast naming the next missing field, then feeds approvers through
 * onActivityResult and watches the grid's count and the type of its last tile. The second stores
 * an old and then a new token in CacheManager, reading HttpUrl in between, and checks that the
 * submit request reaching a local PortalServer carries the new token. The third sets the default
 * time zone to America/New_York to check SelectDialog's one-day step. The teardown blanks the
 * cached token and stops any server that was started.
 */
package com.galmera.dailynews.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portalserver.PortalServer;

/**
 * The leave application form (addLeaveActivity): what it checks before it sends, in order, and
 * the approver grid, which holds at most 10 tiles (the add tile leaves once 10 approvers are in).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveApplicationTest {

    /**
     * Request and result codes that pickApprover sends back, as the approver picker would return
     * them.
     */
    private static final int REQUEST_SELECT = 100;
    private static final int RESULT_AUDIT = 1002;

    /**
     * Started only by the token test; null otherwise, hence the check in the teardown.
     */
    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        // Blanks the stored token so the next test does not start with it.
        CacheManager.getInstance().saveNewByPageFlag("23_check_login", "");
        if (portal != null) {
            portal.stop();
        }
    }

    @Test
    public void formChecksEachFieldBeforeSendingAndCapsApprovers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), addLeaveActivity.class);
        intent.putExtra("groupId", "g1");
        addLeaveActivity form = Robolectric.buildActivity(addLeaveActivity.class, intent).setup().get();
        TextView type = form.findViewById(R.id.tv_leave_type);
        TextView start = form.findViewById(R.id.tv_start_time);
        TextView end = form.findViewById(R.id.tv_end_time);

        // the date pickers stay shut until a leave type is chosen
        start.performClick();
        // A toast and no dialog: the click is refused before any date picker opens.
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Each submit reports the first missing field in form order: type, start, end, then
        // approvers.
        submitExpecting(form, "请选择请假类型");
        type.setText("事假");
        submitExpecting(form, "请选择开始时间");
        start.setText("2026-12-14 上午");
        submitExpecting(form, "请选择结束时间");
        end.setText("2026-12-15 下午");
        submitExpecting(form, "请选择审批人");

        RecyclerView approvers = form.findViewById(R.id.recy_audit_person);
        RecyclerView.Adapter<?> grid = approvers.getAdapter();
        // An empty grid still holds one item, the add tile.
        assertEquals("only the add tile", 1, grid.getItemCount());
        for (int i = 1; i <= 9; i++) {
            pickApprover(form, i);
        }
        assertEquals(10, grid.getItemCount());
        // View type -1 at position 9 is the add tile, still last after nine approvers.
        assertEquals("9 approvers leave the add tile last", -1, grid.getItemViewType(9));
        pickApprover(form, 10);
        assertEquals(10, grid.getItemCount());
        // After the tenth approver the count stays 10 and position 9 is an approver tile (type 1):
        // the add tile is dropped, not moved to an eleventh slot.
        assertEquals("the 10th approver takes the add tile's place", 1, grid.getItemViewType(9));

        // with every field and approvers set, the form sends; no server answers here, so it stays
        // open with its fields kept
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        // Runs posted work so any reply handling happens before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFinishing());
        assertEquals("事假", type.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
    public void sendsTheTokenOfTheLatestSignIn() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Serves a status 200 reply on the submit path, so the form gets a success answer and
        // finishes.
        portal.serve("/a/leaveApiController/submitLeave", "{\"status\":200,\"message\":\"ok\"}");
        // the app has used its portal addresses on an earlier sign-in, then the user signs in again
        CacheManager.getInstance().saveNewByPageFlag("23_check_login", "old-token");
        // HttpUrl is read while old-token is stored; the new token is saved only after it, so the
        // request must pick up the later sign-in.
        assertTrue(HttpUrl.LEAVE_DETAIL.startsWith("/a/"));
        CacheManager.getInstance().saveNewByPageFlag("23_check_login", "new-token");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), addLeaveActivity.class);
        intent.putExtra("groupId", "g1");
        addLeaveActivity form = Robolectric.buildActivity(addLeaveActivity.class, intent).setup().get();
        ((TextView) form.findViewById(R.id.tv_leave_type)).setText("事假");
        ((TextView) form.findViewById(R.id.tv_start_time)).setText("2026-12-14 上午");
        ((TextView) form.findViewById(R.id.tv_end_time)).setText("2026-12-15 下午");
        pickApprover(form, 1);
        form.findViewById(R.id.btn_submit).performClick();
        // Up to 200 rounds of 25 ms real sleep plus 100 ms of looper time, until the form finishes
        // after the server's reply.
        for (int i = 0; i < 200 && !form.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertTrue(form.isFinishing());
        String sent = "";
        // Keeps the last submit request seen, so the url judged is the final one sent.
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains("/a/leaveApiController/submitLeave")) {
                sent = request.url;
            }
        }
        // The url ends with ?token=new-token, so the token is the only query parameter and it is
        // the new one.
        assertTrue(sent, sent.endsWith("/a/leaveApiController/submitLeave?token=new-token"));
    }

    @Test
    public void dayListStepsOverTheAutumnClockChange() {
        // the date wheel steps one day at a time; where clocks go back, that day has 25 hours
        TimeZone zone = TimeZone.getDefault();
        // A zone where the clock goes back, so one stepped day has 25 hours; stepping 24 × 3600 s
        // from its midnight would land at 23:00 on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("2026年11月02日", SelectDialog.getDateStr("2026年11月01日", 1));
        } finally {
            // Restores the earlier default zone so other tests keep their time zone.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Clears earlier toasts so the assertion reads only this click's toast; the form must stay
     * open.
     */
    private static void submitExpecting(addLeaveActivity form, String toast) {
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * Builds approver n with id "a" + n and hands it to the form under the picker's codes, as if
     * the picker had returned it.
     */
    private static void pickApprover(addLeaveActivity form, int n) {
        MsgAddrBean person = new MsgAddrBean();
        person.setId("a" + n);
        person.setName("Approver " + n);
        form.onActivityResult(REQUEST_SELECT, RESULT_AUDIT, new Intent().putExtra("data", person));
    }
}
