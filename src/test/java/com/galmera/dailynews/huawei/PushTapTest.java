/*
 * Drives NotifyClickReceiver directly with a "data" extra holding a JSON push, then reads the
 * application's queue of started activities to see which screen opened and with which extras. Each
 * test clears the stored user first. The push helper builds a content-publish push whose fileType
 * chooses the target screen. The tap helper hands any payload to the receiver with the application
 * as context, so the target is started outside any activity.
 */
package com.galmera.dailynews.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.oppo.OPPOPushMessageActivity;
import com.galmera.dailynews.video.NewsPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * A tapped push notification opens what it tells of: a published article in the article screen, a
 * video in the player, an activity page in the web screen; the push is kept once in the user's push list
 * ("pushmsg" + user id) that the message centre shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    @Test
    public void tappedContentPushOpensItsScreenAndIsKeptOnceInTheUsersPushList() throws Exception {
        // The receiver starts activities from the application context, so the started intents are
        // read from the application's shadow rather than an activity's.
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        LoginKeyUtil.clearUserSpInfo();
        // Emptying the "pushmsgp9" list makes the size checks below count only the taps made in
        // this test.
        PreferenceHelper.setList("pushmsgp9", new java.util.ArrayList<String>());

        // With fileType "0" the push is an article: the receiver opens NewInfoActivity and passes
        // the push's columnId "c3" on as FROM.
        String article = push("a1", "0");
        tap(article);
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(NewInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a1", opened.getStringExtra("ID"));
        assertEquals("c3", opened.getStringExtra("FROM"));
        // The receiver's context is not an activity, so Android needs FLAG_ACTIVITY_NEW_TASK on
        // the intent for it to start.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, PreferenceHelper.getList("pushmsgp9").size());
        // The kept entry wraps the raw payload: its "alert" field holds the exact JSON string that
        // was tapped.
        assertEquals(article, new JSONObject(PreferenceHelper.getList("pushmsgp9").get(0)).getString("alert"));

        // the same push tapped again opens it again but is not listed twice
        tap(article);
        assertEquals("a1", shadowApp.getNextStartedActivity().getStringExtra("ID"));
        // The screen opened a second time, yet the duplicate push is not added, so the list stays
        // at one entry.
        assertEquals(1, PreferenceHelper.getList("pushmsgp9").size());

        // fileType "3" sends the same kind of push to the video player instead of the article
        // screen.
        tap(push("v2", "3"));
        opened = shadowApp.getNextStartedActivity();
        assertEquals(NewsPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("v2", opened.getStringExtra("ID"));

        // A different push does add an entry: one for a1 and one for v2.
        assertEquals(2, PreferenceHelper.getList("pushmsgp9").size());

        // a payload that is no JSON opens nothing
        tap("not json");
        // getNextStartedActivity returns null when nothing is queued, and the earlier intents were
        // already taken, so this shows an unparseable payload starts no screen.
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void tappedFollowPushOpensTheFollowersHomeInANewTask() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        LoginKeyUtil.clearUserSpInfo();
        // A CHAT push of subtype FOLLOW opens the sender's home page, keyed by the push's userId
        // "p9".
        tap(new JSONObject().put("serviceId", "f1").put("title", "Lin follows you").put("userId", "p9")
                .put("userName", "Lin").put("msgType", "CHAT").put("msgSubType", "FOLLOW").toString());
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(AuthorHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p9", opened.getStringExtra("userId"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tappedMentionPushWithoutFileTypeOpensTheArticle() throws Exception {
        LoginKeyUtil.clearUserSpInfo();
        // An empty fileType matches none of the numeric cases, yet a COMMENT_AT_MSG push still
        // opens the article by its serviceId.
        String data = new JSONObject().put("serviceId", "m1").put("title", "Lin mentions you").put("columnId", "c3")
                .put("userId", "p9").put("msgType", "CHAT").put("msgSubType", "COMMENT_AT_MSG").put("fileType", "").toString();
        // This push goes through OPPOPushMessageActivity instead of the receiver; create() alone
        // is enough for it to start the target, which is read from that activity's own shadow.
        ActivityController<OPPOPushMessageActivity> controller =
                Robolectric.buildActivity(OPPOPushMessageActivity.class, new Intent().putExtra("data", data)).create();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m1", opened.getStringExtra("ID"));
        // Destroys the push activity so it does not carry into later tests.
        controller.destroy();
    }

    @Test
    public void tappedMentionPushWithANullFileTypeOpensTheArticle() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        LoginKeyUtil.clearUserSpInfo();
        // JSONObject.NULL writes a JSON null for fileType, a second non-numeric case that must
        // also fall back to the article screen.
        tap(new JSONObject().put("serviceId", "m2").put("title", "Lin mentions you").put("columnId", "c3")
                .put("userId", "p9").put("msgType", "CHAT").put("msgSubType", "COMMENT_AT_MSG")
                .put("fileType", JSONObject.NULL).toString());
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(NewInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m2", opened.getStringExtra("ID"));
    }

    @Test
    public void tappedActivityPagePushOpensTheWebScreenInANewTask() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        LoginKeyUtil.clearUserSpInfo();
        // An ACTIVITY_HTML_MSG push carries its page in filePath, which the web screen receives as
        // "url" together with type "3".
        tap(new JSONObject().put("serviceId", "h1").put("title", "Spring fair").put("userId", "p9")
                .put("msgType", "ACTIVITY").put("msgSubType", "ACTIVITY_HTML_MSG")
                .put("filePath", "https://h5.newsportal.example/fair.html").toString());
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("type"));
        assertEquals("https://h5.newsportal.example/fair.html", opened.getStringExtra("url"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Builds a NEWS/CONTENT_PUBLISH push for user p9 in column c3. The id becomes the serviceId
     * that the opened screen receives as ID, and fileType picks the screen.
     */
    private static String push(String id, String fileType) throws Exception {
        return new JSONObject().put("serviceId", id).put("title", "Title " + id).put("columnId", "c3")
                .put("userId", "p9").put("msgType", "NEWS").put("msgSubType", "CONTENT_PUBLISH")
                .put("fileType", fileType).toString();
    }

    /**
     * Calls onReceive directly, as a notification tap would reach it, with the payload under the
     * "data" extra.
     */
    private static void tap(String data) {
        new NotifyClickReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(RuntimeEnvironment.getApplication(), NotifyClickReceiver.class).putExtra("data", data));
    }
}
