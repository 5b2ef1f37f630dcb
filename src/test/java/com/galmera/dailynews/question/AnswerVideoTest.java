/*
 * Robolectric test that hands a video answer to AnswerVideoActivity through its static newDetail
 * field, recreates the activity as a rotation would, and checks the shown content and author and
 * the result set on finish. The static field is the only way the answer gets in, so it is set
 * before the activity is built and cleared after each test.
 */
package com.galmera.dailynews.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A video answer opened from its question (AnswerVideoActivity): it shows the answer the question
 * page handed over and gives it back on close, so that the page can refresh its counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnswerVideoTest {

    /**
     * Kept in a field so tearDown can destroy the activity even when an assertion fails midway; it
     * stays null if the test stops before building it.
     */
    private ActivityController<AnswerVideoActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        // newDetail is static and outlives the activity, so clearing it keeps one test's answer
        // from reaching the next test in the same JVM.
        AnswerVideoActivity.newDetail = null;
    }

    @Test
    public void rotatedScreenKeepsTheAnswerAndGivesItBack() {
        // Gson builds the answer from portal-style JSON, so only id, fileType, content and
        // createUser are set.
        NewDetail.Data answer = new Gson().fromJson("{\"id\":\"v1\",\"fileType\":3011,"
                + "\"content\":\"Take them to the town hall box\",\"createUser\":\"Mei\"}", NewDetail.Data.class);
        // as the question page opens a video answer
        AnswerVideoActivity.newDetail = answer;
        // Only the question title and id travel as extras; the answer itself comes through the
        // static field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerVideoActivity.class)
                .putExtra("title", "Where to recycle batteries?").putExtra("questionId", "q1");
        controller = Robolectric.buildActivity(AnswerVideoActivity.class, intent).setup();

        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // checks below prove the answer survives that and is not only shown once.
        controller.recreate();
        // After recreate, get() returns the rebuilt instance, not the one setup created.
        AnswerVideoActivity screen = controller.get();
        assertEquals("Take them to the town hall box", ((TextView) screen.findViewById(R.id.mContentTv)).getText().toString());
        assertEquals("Mei", ((TextView) screen.findViewById(R.id.mAuthorTv)).getText().toString());

        // The result is read after finish, so the activity must have set RESULT_OK and the
        // videoDetail extra by then.
        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertNotNull(result);
        // The extra is read back as a Serializable NewDetail.Data and matched by the id v1 handed
        // in.
        assertEquals("v1", ((NewDetail.Data) result.getSerializableExtra("videoDetail")).getId());
    }
}
