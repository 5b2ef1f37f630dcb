/*
 * Drives a plain group chat screen end to end under Robolectric, with the portal answering the
 * group info request from files and extra routes, and the IM client used directly to register, log
 * in and read conversations. Each test saves a user and logs in to IM, starts ChatActivity through
 * its static starter from a bare host activity, and then polls the main looper until the IM group
 * conversation exists. Only after that do the tests act on views and check what the conversation
 * holds. The portal field and the IM session are shared with tearDown, which must undo both after
 * every test.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import portalserver.PortalServer;

/**
 * A plain group chat (ChatActivity, opened as the group screens open it, the group's IM id from
 * the portal): a typed text goes out as plain text, without the job chats' "isJob" mark, and the
 * job button bar is not shown. A news item shared into the group goes out once, also when the
 * screen logs in to IM again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PlainGroupChatTest {

    /**
     * Assigned inside each test rather than in a setup method, so each test can start it before
     * adding its own routes.
     */
    private PortalServer portal;

    /**
     * Clears the saved user and logs out of IM, so no session carries into the next test, and then
     * stops the portal.
     */
    @After
    public void tearDown() throws Exception {
        LoginKeyUtil.clearUserSpInfo();
        JMessageClient.logout();
        portal.stop();
    }

    @Test
    public void groupTextIsSentPlainWithoutJobBar() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The gid in this answer is the IM group id the screen opens, which is why the test looks
        // up conversation 7001 and not "g7".
        portal.serve("/a/chatGroup/info", "{\"status\":200,\"data\":{\"gid\":7001,\"name\":\"Walkers\"}}");
        // Saves a current user, which the screen reads when it starts.
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u1\",\"nickname\":\"Ann\"}"), "13800000000");
        // Result codes are not checked; the later polling for the conversation is what shows that
        // setup succeeded.
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        // The account must exist before login can work, so register always comes first.
        JMessageClient.register("ann", "pw", ignore);
        JMessageClient.login("ann", "pw", ignore);

        // ChatActivity.getInstance starts the chat from a context, so a host activity is needed;
        // its shadow keeps the started intent for the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatActivity.getInstance(host, "Walkers", "g7");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Allows at most 300 rounds of a 10 ms sleep and a main-looper idle, about 3 s, because
        // the group conversation appears only after the asynchronous group info request and the IM
        // calls.
        for (int i = 0; i < 300 && JMessageClient.getGroupConversation(7001) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Conversation conv = JMessageClient.getGroupConversation(7001);
        assertNotNull("no group conversation: " + portal.requests(), conv);
        // The job button bar is the parent of mJianliTv, and GONE means it is hidden and takes no
        // space.
        assertEquals(View.GONE, ((View) chat.findViewById(R.id.mJianliTv).getParent()).getVisibility());

        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText("Meet at the bridge");
        bar.getBtnSend().performClick();
        // Runs the work the send click posted, so the latest message can be read.
        ShadowLooper.idleMainLooper();

        TextContent sent = (TextContent) conv.getLatestMessage().getContent();
        assertEquals("Meet at the bridge", sent.getText());
        assertNull(sent.getStringExtra("isJob"));
        // The gid extra holds the id string passed to getInstance ("g7"), not the IM group id
        // 7001.
        assertEquals("g7", sent.getStringExtra("gid"));
    }

    @Test
    public void sharedNewsCardIsSentOnceWhenTheScreenLogsInAgain() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/chatGroup/info", "{\"status\":200,\"data\":{\"gid\":7002,\"name\":\"Readers\"}}");
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u2\",\"nickname\":\"Bo\"}"), "13800000000");
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        JMessageClient.register("u2", "u2", ignore);
        JMessageClient.login("u2", "u2", ignore);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatActivity.getShareInstance(host, "Readers", "g8", "Bridge opens", "Tonight", "", "n5", 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The controller is kept so the test can pause and resume the same screen later.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        for (int i = 0; i < 300 && JMessageClient.getGroupConversation(7002) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Conversation conv = JMessageClient.getGroupConversation(7002);
        assertNotNull("no group conversation: " + portal.requests(), conv);

        // back on the screen after the IM login was lost: it logs in and builds the group again
        ListView list = controller.get().findViewById(R.id.lv_chat);
        // The adapter instance serves as a marker: rebuilding the group installs a new adapter, so
        // a different instance means the rebuild has finished.
        Object first = list.getAdapter();
        // Pausing, logging out and resuming mimics coming back after the IM login was lost; resume
        // makes the screen log in again.
        controller.pause();
        JMessageClient.logout();
        controller.resume();
        for (int i = 0; i < 300 && list.getAdapter() == first; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotSame(first, list.getAdapter());

        int cards = 0;
        // Each message is cast to CustomContent, so a message of any other content type would fail
        // the test with a ClassCastException.
        for (Message m : conv.getAllMessage()) {
            cards += "n5".equals(((CustomContent) m.getContent()).getStringExtra("newId")) ? 1 : 0;
        }
        // Exactly one card with newId "n5" shows that the share is not sent again when the group
        // is rebuilt.
        assertEquals(1, cards);
        controller.pause().stop().destroy();
    }
}
