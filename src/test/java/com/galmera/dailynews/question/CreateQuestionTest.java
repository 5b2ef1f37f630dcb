/*
 * Tests the ask-a-question form: which parts show with and without a title, how the settings panel
 * swaps with the toolbar, and how a picked picture is deleted. Each test opens the form through
 * open, which stores the controller in form so close can take it through pause, stop and destroy
 * afterwards. Visibility is checked with isShown, which also requires every parent to be visible.
 * A picture is added by feeding a Matisse-style result back into the form.
 */
package com.galmera.dailynews.question;

import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.TestViews;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ask-a-question form (CreateQuestionActivity): its first look, the settings panel, and a
 * picked picture removed with its delete mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateQuestionTest {

    /**
     * Set only by open, so every test must call open before close runs.
     */
    private ActivityController<CreateQuestionActivity> form;

    @After
    public void close() {
        form.pause().stop().destroy();
    }

    @Test
    public void emptyTitleHidesClearAndSettingsUntilSetOpensThemAndDoneClosesThem() {
        Activity ask = open();
        // With an empty title, neither the clear icon nor the settings panel is shown.
        assertFalse(ask.findViewById(R.id.img_delete).isShown());
        assertFalse(ask.findViewById(R.id.con_set).isShown());

        ask.findViewById(R.id.img_set).performClick();
        assertTrue(ask.findViewById(R.id.con_set).isShown());
        // The settings panel is closed through its "完成" text view, found among the shown views,
        // since it is not looked up by id.
        TestViews.findShownText(ask.getWindow().getDecorView(), "完成").performClick();
        assertFalse(ask.findViewById(R.id.con_set).isShown());
    }

    @Test
    public void aTitleOffersTheRemarkWhoseToolsBarSwapsWithTheSettingsPanel() {
        Activity ask = open();
        // Before any title is typed, none of the remark controls, the separator, the settings
        // button or the checkbox is shown.
        for (int id : new int[]{R.id.et_remark, R.id.layout_add_remark, R.id.line1, R.id.img_set, R.id.ck_box}) {
            assertFalse(ask.findViewById(id).isShown());
        }
        ((TextView) ask.findViewById(R.id.et_title)).setText("为什么天是蓝的");
        // Typing a title is enough to bring up the "添加补充说明" row; no extra click is needed.
        assertNotNull(TestViews.findShownText(ask.getWindow().getDecorView(), "添加补充说明"));
        ask.findViewById(R.id.layout_add_remark).performClick();
        assertTrue(ask.findViewById(R.id.et_remark).isShown() && ask.findViewById(R.id.img_insert).isShown());
        // Opening the remark hides its own entry row, so it can only be opened once.
        assertFalse(ask.findViewById(R.id.layout_add_remark).isShown());

        ask.findViewById(R.id.img_set).performClick();
        assertTrue(ask.findViewById(R.id.ck_box).isShown());
        // The settings panel and img_set replace each other: opening the panel hides the button,
        // and "完成" brings it back.
        assertFalse(ask.findViewById(R.id.img_set).isShown());
        TestViews.findShownText(ask.getWindow().getDecorView(), "完成").performClick();
        assertTrue(ask.findViewById(R.id.img_set).isShown());
        assertFalse(ask.findViewById(R.id.ck_box).isShown());
    }

    @Test
    public void aPickedPictureIsRemovedByATapOnItsDeleteMark() throws Exception {
        Activity ask = open();
        // img_insert starts the picker, and the intent it started is read back below as the
        // request to answer.
        ask.findViewById(R.id.img_insert).performClick();
        File picture = File.createTempFile("picked", ".png");
        // Answers the picker with RESULT_OK and a single path under
        // Matisse.EXTRA_RESULT_SELECTION_PATH, standing for one chosen picture; the temp file just
        // gives it a real path.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                        new ArrayList<>(Collections.singletonList(picture.getPath()))));
        ShadowLooper.idleMainLooper();
        RecyclerView pictures = ask.findViewById(R.id.recycler_view);
        assertEquals(1, pictures.getAdapter().getItemCount());

        View delete = pictures.getChildAt(0).findViewById(R.id.del_img);
        // The mark must be shown and have an on-screen area, so that the tap below lands on a mark
        // a user could actually touch.
        assertTrue("the delete mark is not shown", delete.isShown() && delete.getGlobalVisibleRect(new Rect()));
        tap(ask, delete);
        ShadowLooper.idleMainLooper();
        // After the tap the adapter is empty again, so the picture is removed from the list and
        // not just hidden.
        assertEquals(0, pictures.getAdapter().getItemCount());
    }

    private Activity open() {
        form = Robolectric.buildActivity(CreateQuestionActivity.class).setup();
        // Runs work posted during setup, so the first visibility checks see the settled layout.
        ShadowLooper.idleMainLooper();
        return form.get();
    }
}
