/*
 * Drives VolunteerRegisterActivity under Robolectric in two ways. The first test fills the form
 * one field at a time, clicking next and reading the latest toast after each click. It then opens
 * the service-type popup, lays it out by hand and taps its entries to test the pick limit. The
 * second test fills every field and picks the choice rows through their picker dialogs and popups,
 * while a local PortalServer answers the organisation tree. It then polls the server log for the
 * save request and reads its body. The helpers share no fields, only Robolectric's static records
 * of the latest dialog, popup window and toast.
 */
package com.galmera.dailynews.volunteer.activity;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import portalserver.PortalServer;

/**
 * Volunteer sign-up (VolunteerRegisterActivity): the form's checks stop at the first field not
 * filled or chosen, and the service-type picker, filled from the assets' volunteerservice.json
 * (GetJsonDataUtil) when the server gave none, takes at most 4 picks and shows their count; a filled
 * form is sent with the organisation picked in its own field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class VolunteerSignUpTest {

    /**
     * Only the second test starts a server and keeps a controller, so stop() checks both for null.
     */
    private PortalServer portal;
    private ActivityController<VolunteerRegisterActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (portal != null) {
            portal.stop();
        }
    }

    @Test
    public void formChecksFieldsAndServicePickerTakesAtMostFour() {
        // No server here: the checks and the picker filled from the assets need no network answer.
        VolunteerRegisterActivity form = Robolectric.buildActivity(VolunteerRegisterActivity.class).setup().get();
        // Runs tasks already posted, so the form is ready before next is clicked.
        ShadowLooper.idleMainLooper();
        View next = form.findViewById(R.id.tv_next);

        // Each click must toast only the prompt for the first field still empty; filling that
        // field moves the check on to the next one.
        nextExpecting(next, "请输入电子邮箱");
        ((EditText) form.findViewById(R.id.et_email)).setText("v@mail.example");
        nextExpecting(next, "请输入邮箱验证码");
        ((EditText) form.findViewById(R.id.et_emailcode)).setText("1234");
        nextExpecting(next, "请输入真实姓名");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        // the choice rows start with their prompt, which the checks look for
        nextExpecting(next, "请选择证件类型");
        ((TextView) form.findViewById(R.id.tv_certificates)).setText("身份证");
        // The text set just before is the choice row's value, so the certificate-type check now
        // passes.
        nextExpecting(next, "请输入证件号码");
        ((EditText) form.findViewById(R.id.et_certificates_number)).setText("12345");
        // A second, different toast for the same field: being filled is not enough for 12345.
        nextExpecting(next, "请输入正确证件号码");

        TextView serviceType = form.findViewById(R.id.tv_service_type);
        serviceType.performClick();
        // The popup is the latest window Robolectric recorded for the app.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View content = pop.getContentView();
        // Measured and laid out by hand at 720×1280, so the grid creates child views that
        // getChildAt can reach.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView grid = content.findViewById(R.id.recycler);
        // Ten entries confirm the list came from the assets file.
        assertEquals("the ten service types of the assets", 10, grid.getAdapter().getItemCount());
        // Five taps on the first five entries: reset before each tap means the toast checked below
        // can only come from the fifth, the one past the limit of 4.
        for (int i = 0; i < 5; i++) {
            ShadowToast.reset();
            grid.getChildAt(i).findViewById(R.id.tv_name).performClick();
        }
        assertEquals("最多选择4项", ShadowToast.getTextOfLatestToast());
        // Tapping entry 1 again takes one of the four picks back, leaving three.
        grid.getChildAt(1).findViewById(R.id.tv_name).performClick(); // a second tap takes a pick back
        content.findViewById(R.id.ok).performClick();
        // The row shows the count of picks, here 3, not their names.
        assertEquals("3项", serviceType.getText().toString());
    }

    @Test
    public void organisationPickedInItsFieldIsSent() throws Exception {
        // Only the paths of the app's URLs are served; the host and query are left out.
        String orgList = new URL(HttpUrl.FIND_ORGANIZATION_URL).getPath();
        String save = new URL(HttpUrl.URL_VOLUNTEER).getPath();
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(save, "{\"status\":200,\"message\":\"ok\"}");
        controller = Robolectric.buildActivity(VolunteerRegisterActivity.class).setup();
        VolunteerRegisterActivity form = controller.get();
        ((EditText) form.findViewById(R.id.et_email)).setText("v@mail.example");
        ((EditText) form.findViewById(R.id.et_emailcode)).setText("1234");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.tv_certificates)).setText("身份证");
        ((EditText) form.findViewById(R.id.et_certificates_number)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800000000");
        ((TextView) form.findViewById(R.id.tv_region)).setText("四川省-成都市");
        ((EditText) form.findViewById(R.id.et_address_info)).setText("No. 5 Green Lane");
        // These four pickers need no server answer, so null skips the wait for a first-wheel text.
        pick(form, R.id.tv_education, null);
        pick(form, R.id.tv_practitioners, null);
        pick(form, R.id.tv_politics, null);
        pick(form, R.id.tv_nation, null);
        // Takes the first entry of both popups, as the service-type and field popups have the same
        // layout.
        pickFirstInPopup(form, R.id.tv_service_type);
        pickFirstInPopup(form, R.id.tv_field);
        // the service area and the organisation are both picked from the organisation tree
        portal.serve(orgList, "{\"status\":200,\"data\":[{\"id\":\"s7\",\"cityName\":\"Service Hall\"}]}");
        // Served just before the pick, since both pickers load the same path; the pick waits until
        // the picker's first wheel shows this answer's name.
        pick(form, R.id.tv_service, "Service Hall");
        // A different answer for the organisation picker gives it an id, o9, that the service
        // area's s7 cannot be mistaken for in the sent body.
        portal.serve(orgList, "{\"status\":200,\"data\":[{\"id\":\"o9\",\"cityName\":\"Youth League\"}]}");
        pick(form, R.id.tv_org, "Youth League");

        // A full form passes every check and sends the save request.
        form.findViewById(R.id.tv_next).performClick();
        PortalServer.Request sent = null;
        // Polls up to 300 rounds until a request to the save path is logged.
        for (int i = 0; i < 300 && sent == null; i++) {
            settle();
            for (PortalServer.Request request : portal.requests()) {
                if (request.url.contains(save)) {
                    sent = request;
                }
            }
        }
        assertNotNull(portal.requests().toString(), sent);
        // The body must carry o9 from the organisation picker; the body itself is the message if
        // it does not.
        assertTrue(sent.body, sent.body.contains("orgId=o9"));
    }

    /** Taps a row that opens a picker, waits for the picker (with text on its first wheel, if given) and confirms it. */
    private static void pick(VolunteerRegisterActivity form, int row, String text) throws InterruptedException {
        // Remembered so that a newly opened dialog can be told from one shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Waits until a new dialog is showing and, when text is given, until its first wheel shows
        // that text, since the list may arrive after the dialog opens.
        for (int i = 0; i < 300 && (picker == before || text != null && !text.equals(firstWheelText(picker))); i++) {
            settle();
            picker = ShadowDialog.getLatestDialog();
        }
        assertTrue("no picker for the row", picker != before);
        // The confirm button is found by its text, not an id.
        TextView confirm = findText(picker.getWindow().getDecorView(), "完成");
        assertNotNull(confirm);
        confirm.performClick();
        // Runs the confirm's posted work, so the row's text is set before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static String firstWheelText(Dialog picker) {
        NumberPicker wheel = picker == null ? null : (NumberPicker) picker.findViewById(R.id.options1);
        // Gives the shown text of the wheel's current value, or null when there is no dialog or no
        // options1 wheel.
        return wheel == null ? null : wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** Picks the first entry of a service-type or field popup and confirms it. */
    private static void pickFirstInPopup(VolunteerRegisterActivity form, int row) {
        form.findViewById(row).performClick();
        // The latest popup window recorded is taken as the one this click opened.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Laid out as in the first test, so the first grid entry exists as a view.
        content.layout(0, 0, 720, 1280);
        ((RecyclerView) content.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.tv_name).performClick();
        content.findViewById(R.id.ok).performClick();
    }

    private static void settle() throws InterruptedException {
        // Each round here sleeps 20 ms, twice the 10 ms of the other tests.
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void nextExpecting(View next, String toast) {
        // Reset first, so a toast from an earlier click cannot pass for this click's.
        ShadowToast.reset();
        next.performClick();
        // Only the latest toast is compared, so the check shown last after the click is the one
        // that counts.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
