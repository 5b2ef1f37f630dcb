/*
 * Walks the sign-up form's next button through its checks one field at a time, each empty or wrong
 * field expected to raise its own toast. It then opens the service-type picker and checks its
 * limit. The picker is a PopupWindow found through the application shadow. Its content is measured
 * and laid out by hand so its RecyclerView creates rows to click. Five picks should end in the
 * limit toast, one more tap takes a pick back, and confirming shows the count on the form's row.
 */
package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmera.dailynews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Volunteer sign-up (VolunteerRegisterActivity): the form's checks stop at the first field not
 * filled or chosen, and the service-type picker, filled from the assets' volunteerservice.json
 * (GetJsonDataUtil) when the server gave none, takes at most 4 picks and shows their count.
 */
@RunWith(RobolectricTestRunner.class)
public class VolunteerSignUpTest {

    @Test
    public void formChecksFieldsAndServicePickerTakesAtMostFour() {
        VolunteerRegisterActivity form = Robolectric.buildActivity(VolunteerRegisterActivity.class).setup().get();
        // Runs the work the form posted during setup before the first check.
        ShadowLooper.idleMainLooper();
        View next = form.findViewById(R.id.tv_next);

        nextExpecting(next, "请输入电子邮箱");
        ((EditText) form.findViewById(R.id.et_email)).setText("v@mail.example");
        nextExpecting(next, "请输入邮箱验证码");
        ((EditText) form.findViewById(R.id.et_emailcode)).setText("1234");
        nextExpecting(next, "请输入真实姓名");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        // the choice rows start with their prompt, which the checks look for
        nextExpecting(next, "请选择证件类型");
        ((TextView) form.findViewById(R.id.tv_certificates)).setText("身份证");
        nextExpecting(next, "请输入证件号码");
        ((EditText) form.findViewById(R.id.et_certificates_number)).setText("12345");
        // With five digits filled in, the check moves from a missing number to its format. The
        // test stops filling fields here and turns to the picker.
        nextExpecting(next, "请输入正确证件号码");

        TextView serviceType = form.findViewById(R.id.tv_service_type);
        serviceType.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View content = pop.getContentView();
        // Measured and laid out by hand at 720 by 1280 so the grid holds child views for
        // getChildAt; the first five rows must fit in that size.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView grid = content.findViewById(R.id.recycler);
        assertEquals("the ten service types of the assets", 10, grid.getAdapter().getItemCount());
        // The toast is reset before each tap, so afterwards the latest toast is the fifth tap's:
        // four picks went through and the fifth was refused.
        for (int i = 0; i < 5; i++) {
            ShadowToast.reset();
            grid.getChildAt(i).findViewById(R.id.tv_name).performClick();
        }
        assertEquals("最多选择4项", ShadowToast.getTextOfLatestToast());
        // Row 1 was among the four accepted picks, so this tap removes it, leaving 4 - 1 = 3.
        grid.getChildAt(1).findViewById(R.id.tv_name).performClick(); // a second tap takes a pick back
        content.findViewById(R.id.ok).performClick();
        assertEquals("3项", serviceType.getText().toString());
    }

    /**
     * Resets the toast first, so the assertion sees only this click's toast and not one left by an
     * earlier check.
     */
    private static void nextExpecting(View next, String toast) {
        ShadowToast.reset();
        next.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
