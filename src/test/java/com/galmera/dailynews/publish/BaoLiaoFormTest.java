/*
 * Drives the tip-off form, opened with the name "民生爆料", through three failed sends. Each send
 * clicks publish and reads back the toast it raised. A blank title fails first, then blank
 * content, and once both are filled a missing sign-in opens the user centre while the form stays
 * open.
 */
package com.galmera.dailynews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galmera.dailynews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The tip-off form checks, in order, a title, a content and a signed-in user before it sends
 * anything; a user who is not signed in is sent to the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoLiaoFormTest {

    @Test
    public void formAsksForTitleThenContentThenSignInBeforeSending() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishBaoLiaoActivity.class)
                .putExtra("name", "民生爆料");
        Activity form = Robolectric.buildActivity(PublishBaoLiaoActivity.class, intent).setup().get();
        EditText title = form.findViewById(R.id.edit_title);
        EditText content = form.findViewById(R.id.edit_content);

        // Spaces alone count as no title, so the form must trim the input before checking it.
        title.setText("   ");
        content.setText("路灯坏了");
        assertEquals("请输入标题", send(form));

        title.setText("路灯");
        content.setText(" ");
        assertEquals("请输入内容", send(form));
        // Failing the content check must not start any activity; only the sign-in check leads away
        // from the form.
        assertNull(shadowOf(form).getNextStartedActivity());

        content.setText("东街路灯坏了三天");
        assertEquals("亲，请先登录哟~", send(form));
        assertEquals("com.galmera.dailynews.usercenter.UserCenterActivity",
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The form stays open behind the user centre, so the title and content the user typed are
        // kept.
        assertFalse(form.isFinishing());
    }

    private static String send(Activity form) {
        // Clearing earlier toasts means the text read back can only come from this click; if the
        // click shows no toast, null is returned.
        ShadowToast.reset();
        form.findViewById(R.id.publish).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}
