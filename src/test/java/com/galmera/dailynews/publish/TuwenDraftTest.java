/*
 * Drives PublishTuwenActivity and DraftActivity against the draft table through DaoUtils. The
 * editor tests empty the table, fill or leave the editor, press back, answer the save dialog, then
 * query the table or reopen the editor with the saved id under "seri". The App-wide isDraft flag
 * is switched on by the editor tests and off after each test, and every editor opened through
 * open() is destroyed then. The draft-list test inserts rows directly and checks the comma-joined
 * ids the page gathers when select-all follows one checked row.
 */
package com.galmera.dailynews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.DraftBean;
import com.galmera.dailynews.util.dao.DaoUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A picture-text post left with the back button is offered as a draft, saved to greenDAO
 * (DaoUtils), and opened again from the draft id with its title and style restored. The draft list
 * selects drafts for deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class TuwenDraftTest {

    /** The editors a test opened: closed after it, so that no keyboard listener outlives its test. */
    private final List<ActivityController<PublishTuwenActivity>> opened = new ArrayList<>();

    @After
    public void draftsOff() {
        // isDraft lives on the shared App instance, so it is reset here or it would carry into the
        // next test.
        App.getInstance().isDraft = false;
        for (ActivityController<PublishTuwenActivity> editor : opened) {
            editor.destroy();
        }
        // Runs what the destroyed editors posted before the next test begins.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void draftIsSavedOnBackAndReadBackByItsId() {
        App.getInstance().isDraft = true;
        DaoUtils dao = new DaoUtils(RuntimeEnvironment.getApplication());
        // Starting from an empty table lets the test expect exactly one draft after the save.
        dao.deleteAll();

        Activity publish = open(new Intent());
        ((EditText) publish.findViewById(R.id.edit_text_title)).setText("河道清淤");
        ((Spinner) publish.findViewById(R.id.spinner1)).setSelection(1, false); // 大图
        publish.findViewById(R.id.layout_back).performClick();
        // Pressing back with a title typed raises a dialog; its positive button saves the draft
        // and closes the editor.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(publish.isFinishing());

        List<DraftBean> drafts = dao.queryAll();
        assertEquals(1, drafts.size());
        DraftBean saved = drafts.get(0);
        assertEquals("河道清淤", saved.getTitle());
        // The spinner's position 1 is stored as file type "4".
        assertEquals("4", saved.getFileType());

        // The draft's id, passed as a long under "seri", reopens the editor with its title and
        // spinner position 1 restored.
        Activity again = open(new Intent().putExtra("seri", (long) saved.get_id()));
        assertEquals("河道清淤", ((EditText) again.findViewById(R.id.edit_text_title)).getText().toString());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
    }

    @Test
    public void emptyPostLeavesWithoutAskingAndSavesNothing() {
        App.getInstance().isDraft = true;
        DaoUtils dao = new DaoUtils(RuntimeEnvironment.getApplication());
        dao.deleteAll();
        // Clears the record of shown dialogs, so the null check below sees only a dialog raised by
        // this test.
        ShadowDialog.reset();

        Activity publish = open(new Intent());
        publish.findViewById(R.id.layout_back).performClick();
        ShadowLooper.idleMainLooper();
        // With nothing typed, back finishes the editor directly: no dialog appears and no row is
        // written.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(publish.isFinishing());
        assertEquals(0, dao.queryAll().size());
        // an unknown draft id opens an empty editor
        Activity fresh = open(new Intent().putExtra("seri", 4242L));
        assertEquals("", ((EditText) fresh.findViewById(R.id.edit_text_title)).getText().toString());
    }

    @Test
    public void draftWithoutCoverKeepsTheAddButton() {
        App.getInstance().isDraft = true;
        DaoUtils dao = new DaoUtils(RuntimeEnvironment.getApplication());
        dao.deleteAll();

        Activity publish = open(new Intent());
        ((EditText) publish.findViewById(R.id.edit_text_title)).setText("河道清淤");
        publish.findViewById(R.id.layout_back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Activity again = open(new Intent().putExtra("seri", (long) dao.queryAll().get(0).get_id()));
        // The cover list is a BaseQuickAdapter of TuwenEntity items; a draft saved without a cover
        // comes back with a single item of type 4, the add button.
        BaseQuickAdapter covers = (BaseQuickAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(1, covers.getItemCount());
        assertEquals(4, ((TuwenEntity) covers.getItem(0)).getItemType());
    }

    @Test
    public void selectAllAfterOneCheckedDraftNamesEveryDraft() {
        // Unlike the editor tests, this one leaves isDraft alone and inserts the rows straight
        // through DaoUtils.
        DaoUtils dao = new DaoUtils(RuntimeEnvironment.getApplication());
        dao.deleteAll();
        for (String title : new String[]{"河道清淤", "路灯维修"}) {
            DraftBean draft = new DraftBean();
            draft.setTitle(title);
            draft.setFileType("4");
            draft.setTime(System.currentTimeMillis());
            dao.insertDraftBean(draft);
        }
        List<DraftBean> drafts = dao.queryAll();

        ActivityController<DraftActivity> list = Robolectric.buildActivity(DraftActivity.class).setup();
        try {
            DraftActivity page = list.get();
            // tv_bj puts the draft list into edit mode, where each row shows its ck_draft check
            // box.
            page.findViewById(R.id.tv_bj).performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView rows = page.findViewById(R.id.rv_draft);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            // Checking the first row first makes select-all start from a partly selected state.
            rows.getChildAt(0).findViewById(R.id.ck_draft).performClick();
            page.findViewById(R.id.all_select).performClick();
            ShadowLooper.idleMainLooper();
            // historyId must name both ids in query order, each followed by a comma; ids 1 and 2
            // give "1,2,". The exact match also rules out the first, already checked id appearing
            // twice.
            assertEquals(drafts.get(0).get_id() + "," + drafts.get(1).get_id() + ",", page.historyId);
        } finally {
            // The finally block destroys the page and empties the table even when an assertion
            // fails.
            list.destroy();
            dao.deleteAll();
        }
    }

    private Activity open(Intent intent) {
        // open sets the component itself, so callers pass only the extras.
        intent.setClass(RuntimeEnvironment.getApplication(), PublishTuwenActivity.class);
        ActivityController<PublishTuwenActivity> editor = Robolectric.buildActivity(PublishTuwenActivity.class, intent).setup();
        opened.add(editor);
        // Runs the work the editor posted during setup before the caller reads its views.
        ShadowLooper.idleMainLooper();
        return editor.get();
    }
}
