/*
 * Seeds the current user's kept push list with JSON entries, opens MessageListActivity and drives
 * its RecyclerView by hand. Each test measures and lays out the list at 1080 by 2000 so the rows
 * exist as children, then clicks them. The first test checks that a tapped row routes by the
 * entry's "newid" payload. The second enters edit mode, selects one row, deletes it and reads the
 * list back from preferences. The teardown destroys the activity and empties the list, so seeded
 * entries do not leak between tests.
 */
package com.galmera.dailynews.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.R;
import com.galmera.dailynews.TestViews;
import com.galmera.dailynews.content.NewInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message centre (MessageListActivity) lists the user's kept pushes ("pushmsg" + user id), and
 * a tapped message opens what it tells of.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /**
     * Set by each test so that tearDown can destroy whichever activity it opened; it stays null if
     * a test failed before building one.
     */
    private ActivityController<MessageListActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        // Builds the key the same way the tests do, "pushmsg" plus the current user id, to clear
        // what they seeded.
        PreferenceHelper.setList("pushmsg" + LoginKeyUtil.getBizUserId(), new ArrayList<String>());
    }

    @Test
    public void tappedMentionWithoutANumericFileTypeOpensTheArticle() throws Exception {
        // The user is cleared before the key is built, so this key and tearDown's key use the same
        // user id.
        LoginKeyUtil.clearUserSpInfo();
        String data = new JSONObject().put("serviceId", "m1").put("columnId", "c3").put("userId", "p9")
                .put("msgType", "CHAT").put("msgSubType", "COMMENT_AT_MSG").put("fileType", JSONObject.NULL).toString();
        List<String> kept = new ArrayList<>();
        // Each kept entry holds the push under "newid", next to the time and title the row shows,
        // and the tap below opens the article that this payload names.
        kept.add(new JSONObject().put("alert", data).put("time", "2024-05-01 10:00:00")
                .put("title", "Lin mentions you").put("newid", data).toString());
        PreferenceHelper.setList("pushmsg" + LoginKeyUtil.getBizUserId(), kept);

        controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand creates the row views that getChildAt reads
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Runs the work posted to the main looper before the item count is read and the row is
        // clicked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        // The message names the failure if the row click started nothing.
        assertNotNull("nothing opened", opened);
        assertEquals(NewInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m1", opened.getStringExtra("ID"));
    }

    @Test
    public void deletingOneSelectedMessageKeepsAPendingFriendRequest() throws Exception {
        LoginKeyUtil.clearUserSpInfo();
        // A pending friend request (FRIENDSUBTYPE/ADDFRIEND) is seeded first, then an ordinary
        // comment; only the comment gets selected.
        String request = new JSONObject().put("userId", "p2").put("userName", "Wen")
                .put("msgType", "FRIENDSUBTYPE").put("msgSubType", "ADDFRIEND").toString();
        String news = new JSONObject().put("serviceId", "m1").put("msgType", "CHAT").put("msgSubType", "COMMENT").toString();
        List<String> kept = new ArrayList<>();
        kept.add(new JSONObject().put("time", "2024-05-01 09:00:00").put("title", "Wen asks").put("newid", request).toString());
        kept.add(new JSONObject().put("time", "2024-05-01 10:00:00").put("title", "A comment").put("newid", news).toString());
        PreferenceHelper.setList("pushmsg" + LoginKeyUtil.getBizUserId(), kept);

        controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // the layout's edit label starts empty: the first tap names it 编辑, the second edits
        controller.get().findViewById(R.id.ll_top_editor).performClick();
        controller.get().findViewById(R.id.ll_top_editor).performClick();
        // Lays the list out again after the mode change, so the rows reflect edit mode before one
        // is tapped.
        list.layout(0, 0, 1080, 2000);
        ((View) TestViews.findText(list, "A comment").getParent().getParent()).performClick();
        controller.get().findViewById(R.id.delete).performClick();

        List<String> left = PreferenceHelper.getList("pushmsg" + LoginKeyUtil.getBizUserId());
        // Only the selected comment is removed; the friend request remains as the one entry and is
        // matched by its "newid" payload.
        assertEquals(1, left.size());
        assertEquals(request, new JSONObject(left.get(0)).getString("newid"));
    }
}
