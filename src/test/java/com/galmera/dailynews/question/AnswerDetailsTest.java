/*
 * Opens AnswerDetailsActivity with the extras the question page would send and serves its answer
 * and comment calls from a local portal, at /a/contentApi/getAnwserBy/{id} and
 * /a/contentApi/comment/{id}. The portal replies on its own thread, so the tests poll:
 * waitOnScreen sleeps, idles the main looper and draws the decor view until a text lies wholly
 * inside the screen. Re-serving a path between steps changes what the next request returns, which
 * is how the next answer and the second comment page are staged. Two tests use an id the portal
 * has no answer for, to check buttons pressed before any data arrives. The teardown stops the
 * portal and clears the saved user.
 */
package com.galmera.dailynews.question;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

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
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * An answer's details from the portal (stand-in): the question, the answer's author and its first
 * comment stand on the first screen, and 下一个回答 brings the next answer, whose no-comment row
 * opens the comment input. A pull-up at the end of the comments brings their next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AnswerDetailsTest {

    private PortalServer portal;

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        // Clears the user that some tests save, so a later test starts without one.
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void firstScreenShowsQuestionAuthorAndCommentThenNextAnswer() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // hasNext true lets the page offer a next answer after a1.
        portal.serve("/a/contentApi/getAnwserBy/a1", answer("a1", "Mei", true));
        // Both comments come back in one page (records 2, total 1); only the first needs to be on
        // the first screen.
        portal.serve("/a/contentApi/comment/a1", "{\"status\":200,\"data\":{\"page\":1,\"total\":1,\"records\":2,\"rows\":["
                + "{\"id\":\"c1\",\"userName\":\"Reader 1\",\"commentContent\":\"Agreed\",\"commentDate\":\"1777700000000\"},"
                + "{\"id\":\"c2\",\"userName\":\"Reader 2\",\"commentContent\":\"Thanks\",\"commentDate\":\"1777700000000\"}]}}");
        // as the question page's answer row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
                .putExtra("title", "Where to recycle batteries?").putExtra("answer", 2).putExtra("questionId", "q1")
                .putExtra("zanNum", 3).putExtra("id", "a1");
        ActivityController<AnswerDetailsActivity> controller = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup();
        AnswerDetailsActivity page = controller.get();
        View screen = page.getWindow().getDecorView();

        // The waits run in turn, so together they require the first comment, the title, the author
        // and the "2个回答" text all to fit on the first screen.
        waitOnScreen(screen, "Reader 1");
        waitOnScreen(screen, "Where to recycle batteries?");
        waitOnScreen(screen, "Mei");
        waitOnScreen(screen, "2个回答");

        // the next answer: the portal answers a1's next with a2, which has no comments
        portal.serve("/a/contentApi/getAnwserBy/a1", answer("a2", "Jun", false));
        // a2's comment page has no rows, which makes the page show its no-comment text.
        portal.serve("/a/contentApi/comment/a2", "{\"status\":200,\"data\":{\"page\":1,\"total\":0,\"records\":0,\"rows\":[]}}");
        tap(page, page.findViewById(R.id.tv_next));
        waitOnScreen(screen, "Jun");
        waitOnScreen(screen, "暂无评论，快来抢沙发吧");
        // a tap on the word opens the comment input
        tap(page, findShownText(screen, "暂无评论，快来抢沙发吧"));
        // Gives the popup up to 100 ms of looper time to appear before it is looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The comment input is a PopupWindow, found through the application's shadow as the latest
        // one created.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be showing and must hold the edit_text field; another popup would not
        // count.
        assertTrue("the tap opened no comment input",
                input != null && input.isShowing() && input.getContentView().findViewById(R.id.edit_text) != null);
        // Dismisses the popup before the activity is torn down.
        input.dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    public void likeBeforeTheAnswerHasLoadedKeepsTheScreen() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Saves a user, so the like is tapped as a logged-in reader.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // the portal has no answer a9, so the page's data never comes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
                .putExtra("title", "Where to recycle batteries?").putExtra("answer", 1).putExtra("questionId", "q1")
                .putExtra("id", "a9");
        ActivityController<AnswerDetailsActivity> controller = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup();
        AnswerDetailsActivity page = controller.get();
        // Lets the failed answer request settle, leaving the page without answer data.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        tap(page, page.findViewById(R.id.image_zan));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // isFinishing turns true if the tap, lacking answer data, closed the activity.
        assertFalse("the like closed the screen", page.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void answerButtonBeforeTheAnswerHasLoadedKeepsTheScreen() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // the portal has no answer a9, so the page's data never comes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
                .putExtra("title", "Where to recycle batteries?").putExtra("answer", 1).putExtra("questionId", "q1")
                .putExtra("id", "a9");
        ActivityController<AnswerDetailsActivity> controller = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup();
        AnswerDetailsActivity page = controller.get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        tap(page, page.findViewById(R.id.btn_follow));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // As with the like, the tap without answer data must leave the activity open.
        assertFalse("the answer button closed the screen", page.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void pullUpAtTheEndOfTheCommentsLoadsTheNextPage() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/contentApi/getAnwserBy/a1", answer("a1", "Mei", false));
        // Page 1 of total 2 with 11 records: ten rows come now and one more is left for page 2, so
        // the list has more to load.
        StringBuilder rows = new StringBuilder("{\"status\":200,\"data\":{\"page\":1,\"total\":2,\"records\":11,\"rows\":[");
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"userName\":\"Reader ").append(i)
                    .append("\",\"commentContent\":\"Agreed\",\"commentDate\":\"1777700000000\"}");
        }
        // The closing "]}}" ends the rows array, the data object and the reply.
        portal.serve("/a/contentApi/comment/a1", rows.append("]}}").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
                .putExtra("title", "Where to recycle batteries?").putExtra("answer", 1).putExtra("questionId", "q1")
                .putExtra("zanNum", 3).putExtra("id", "a1");
        ActivityController<AnswerDetailsActivity> controller = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup();
        AnswerDetailsActivity page = controller.get();
        View screen = page.getWindow().getDecorView();
        waitOnScreen(screen, "Reader 1");

        // the finger scrolls to the end of the comments and pulls up there
        portal.serve("/a/contentApi/comment/a1", "{\"status\":200,\"data\":{\"page\":2,\"total\":2,\"records\":11,\"rows\":["
                + "{\"id\":\"c11\",\"userName\":\"Reader 11\",\"commentContent\":\"Thanks\",\"commentDate\":\"1777700000000\"}]}}");
        View list = screen.findViewById(R.id.listview);
        // Up to 20 drags of -600 pixels, each followed by up to 25 rounds of sleep and looper
        // time. The loop stops as soon as "Reader 11" is shown, so the early drags reach the end
        // of the list and a later one pulls up past it.
        for (int i = 0; i < 20 && findShownText(screen, "Reader 11") == null; i++) {
            drag(page, list, -600);
            for (int j = 0; j < 25 && findShownText(screen, "Reader 11") == null; j++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
        }
        assertTrue("the pull-up at the end brought no next page of comments", findShownText(screen, "Reader 11") != null);
        controller.pause().stop().destroy();
    }

    @Test
    public void answerButtonOnAnAnswerTheUserCollectedOpensTheAnswerForm() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // the user has collected this answer; nothing closes the question to answers
        portal.serve("/a/contentApi/getAnwserBy/a1", answer("a1", "Mei", false).replace("\"hasNext\"", "\"isCollection\":1,\"hasNext\""));
        portal.serve("/a/contentApi/comment/a1", "{\"status\":200,\"data\":{\"page\":1,\"total\":1,\"records\":1,\"rows\":["
                + "{\"id\":\"c1\",\"userName\":\"Reader 1\",\"commentContent\":\"Agreed\",\"commentDate\":\"1777700000000\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
                .putExtra("title", "Where to recycle batteries?").putExtra("answer", 1).putExtra("questionId", "q1")
                .putExtra("zanNum", 3).putExtra("id", "a1");
        ActivityController<AnswerDetailsActivity> controller = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup();
        AnswerDetailsActivity page = controller.get();
        waitOnScreen(page.getWindow().getDecorView(), "Reader 1");

        tap(page, page.findViewById(R.id.btn_follow));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Read from the page's own shadow, since the answer form is started from the activity.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertTrue("写回答 opened no answer form", started != null
                && AnswerQuesActivity.class.getName().equals(started.getComponent().getClassName())
                && "q1".equals(started.getStringExtra("questionId")));
        controller.pause().stop().destroy();
    }

    /** An answer by author to the question, with or without a next one. */
    private static String answer(String id, String author, boolean hasNext) {
        // hasNext is written as a bare JSON boolean. Every answer has agreeWithCount 3 and
        // commentCount 0, and its createById is "u-" plus the id.
        return "{\"status\":200,\"data\":{\"id\":\"" + id + "\",\"title\":\"Where to recycle batteries?\","
                + "\"content\":\"<p>At the town hall</p>\",\"createById\":\"u-" + id + "\",\"createUser\":\"" + author + "\","
                + "\"publishTime\":\"1777600000000\",\"points\":\"0\",\"hasNext\":" + hasNext + ","
                + "\"contentBehavior\":{\"agreeWithCount\":3,\"commentCount\":0}}}";
    }

    /**
     * Idles the main looper, drawing the screen as the display would (a pager's slide moves on
     * when drawn), until a view with text lies whole within the screen.
     */
    private static void waitOnScreen(View screen, String text) throws InterruptedException {
        // The bitmap takes the decor view's current size, so the screen must already be laid out:
        // a zero width or height makes createBitmap throw.
        Canvas display = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 200 rounds, each a 20 ms sleep plus up to 100 ms of looper time, with a draw
        // after every round so that motion that advances on drawing can move on.
        for (int i = 0; i < 200 && !onScreen(screen, text); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screen.draw(display);
        }
        // Checks once more after the loop, so a timeout fails with the missing text named.
        assertTrue(text + " is not on the screen", onScreen(screen, text));
    }

    private static boolean onScreen(View screen, String text) {
        View view = findShownText(screen, text);
        Rect shown = new Rect();
        // A view counts as on screen only when its visible rectangle is as tall as the view and
        // ends at or above the screen's bottom; a view that is partly clipped, wholly clipped or
        // absent gives false.
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= screen.getHeight();
    }
}
