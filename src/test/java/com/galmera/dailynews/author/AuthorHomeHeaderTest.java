/*
 * Opens an author's page against the PortalServer stub and checks its header and menus. start
 * serves the author statistics and a friend check whose status picks the friend or non-friend
 * case. It then saves a logged-in user, builds the activity for userId a7, and polls until the
 * header has inflated and the friend and message buttons show the visibility that case needs.
 * Tests tap through TestViews.tap and idle the main looper so posted work runs, and they destroy
 * their own controller; tearDown stops the stub and clears the saved user. The fixed screen
 * qualifiers keep pixel positions and widths stable.
 */
package com.galmera.dailynews.author;

import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.EditRemarkActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * Another author's page, as the portal describes the author: the header (layout_author_style_zero)
 * starts with the back button, shows the menu and card buttons as pictures, and names 加好友 for a
 * non-friend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AuthorHomeHeaderTest {

    /**
     * Assigned by start, so every test must call start before tearDown stops it.
     */
    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void headerStartsWithBackAndShowsItsButtons() throws Exception {
        ActivityController<AuthorHomeActivity> controller = start();
        AuthorHomeActivity page = controller.get();
        LinearLayout back = page.findViewById(R.id.back_can);
        // The recorded requests form the failure message, so a missing header shows what the page
        // asked the stub for.
        assertNotNull(portal.requests().toString(), back);
        // Compares window y positions: the content root and back_can must share a top, so nothing
        // sits above the back row.
        assertEquals("back_can is not the top of the screen", top(page.findViewById(android.R.id.content)), top(back));
        assertShowsPicture(back.getChildAt(0));
        assertShowsPicture(page.findViewById(R.id.ll_right));
        assertShowsPicture(page.findViewById(R.id.iv_zxing));
        TextView friend = page.findViewById(R.id.btn_friend);
        assertTrue(friend.isShown());
        assertEquals("加好友", friend.getText().toString());

        // a finger on the back picture closes the page
        tap(page, back.getChildAt(0));
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * Native graphics mode gives real text measurement, so the width check compares rendered
     * pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardDialogShowsTheWholeWord() throws Exception {
        ActivityController<AuthorHomeActivity> controller = start();
        tap(controller.get(), controller.get().findViewById(R.id.iv_zxing));
        ShadowLooper.idleMainLooper();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue("no card dialog", card != null && card.isShowing());
        TextView word = card.findViewById(R.id.tv_zxing);
        Layout lines = word.getLayout();
        float wide = word.getPaint().measureText("扫一扫");
        // Passes only when the word fits on one line with nothing ellipsized, and the text area
        // (width minus both total paddings) is at least the measured width of 扫一扫.
        assertTrue("扫一扫 is cut: " + lines.getLineCount() + " lines, " + word.getWidth() + " < " + wide + " px",
                lines.getLineCount() == 1 && lines.getEllipsisCount(0) == 0
                        && word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight() >= wide);
        controller.pause().stop().destroy();
    }

    @Test
    public void friendOpensTheRemarkEditorFromTheMenu() throws Exception {
        // start(true) serves a checkfriend status of 200, the friend case.
        ActivityController<AuthorHomeActivity> controller = start(true);
        AuthorHomeActivity page = controller.get();
        tap(page, page.findViewById(R.id.ll_right));
        ShadowLooper.idleMainLooper();
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks item 0, 设置备注, with a real row view built by the adapter rather than null.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);   // 设置备注
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("no remark editor opened", next);
        assertEquals(EditRemarkActivity.class.getName(), next.getComponent().getClassName());
        // The remark editor must receive the viewed author's id, the userId a7 the page was opened
        // with.
        assertEquals("a7", next.getStringExtra("tagUserId"));
        controller.pause().stop().destroy();
    }

    private ActivityController<AuthorHomeActivity> start() throws Exception {
        return start(false);
    }

    /**
     * friend picks the checkfriend reply: status 200 for a friend, 500 otherwise.
     */
    private ActivityController<AuthorHomeActivity> start(boolean friend) throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        portal.serve("/a/userRelation/getStatisticsByUserId", "{\"status\":\"200\",\"data\":{\"toutiao\":3,\"fans\":5,"
                + "\"focus\":2,\"like\":7,\"appUser\":{\"nickName\":\"Wang\",\"followedByMe\":\"2\"}}}");
        portal.serve("/admin/appFriends/checkfriend", friend ? "{\"status\":200}" : "{\"status\":500}");
        ActivityController<AuthorHomeActivity> controller = Robolectric.buildActivity(AuthorHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthorHomeActivity.class)
                        .putExtra("userId", "a7").putExtra("userName", "Wang")).setup();
        AuthorHomeActivity page = controller.get();
        // Waits up to 300 rounds of 10 ms sleep plus 100 ms looper idle. It waits for back_can to
        // exist and, for a friend, for btn_friend to be gone and btn_msg shown, or the reverse for
        // a non-friend. It returns even if this never holds, leaving each test's own assertions to
        // fail.
        for (int i = 0; i < 300 && (page.findViewById(R.id.back_can) == null
                || page.findViewById(R.id.btn_friend).getVisibility() != (friend ? View.GONE : View.VISIBLE)
                || page.findViewById(R.id.btn_msg).getVisibility() != (friend ? View.VISIBLE : View.GONE)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return controller;
    }

    /**
     * Takes the y coordinate, index 1, from getLocationInWindow.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Fails if the view is not an ImageView with a drawable, or if it is hidden or zero-sized
     * along either axis.
     */
    private static void assertShowsPicture(View view) {
        // A view without an id, such as the back picture inside back_can, is reported under the
        // name back_can.
        String name = view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? R.id.back_can : view.getId());
        assertTrue(name + " is no picture", view instanceof ImageView && ((ImageView) view).getDrawable() != null);
        assertTrue(name + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }
}
