/*
 * Tests OnlineServiceActivity's agent badge using the portal and the JMessage client. The portal
 * names agent1 through findJgId. The test waits until the cache flag 23_online_service holds
 * agent1, posts a text message from agent1 and expects the readflagkefu_ badge to show. A tap on
 * image_right must start ChatActivity and hide the badge, and the badge must stay hidden through
 * pause, stop, restart and resume. tearDown ends the activity, blanks both cache flags, clears the
 * saved user, logs out of chat and stops the portal.
 */
package com.galmera.dailynews.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;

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

import java.io.File;
import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;
import portalserver.PortalServer;

/**
 * The online service screen (OnlineServiceActivity): a chat message from the agent the portal names
 * shows the agent button's badge; opening the agent chat from that button clears it, and it stays
 * cleared when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class OnlineServiceTest {

    private PortalServer portal;
    private ActivityController<OnlineServiceActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Both flags are blanked, so the agent id and unread state don't carry over into a later
        // test that reads the same cache.
        CacheManager.getInstance().saveNewByPageFlag("23_unRead", "");
        CacheManager.getInstance().saveNewByPageFlag("23_online_service", "");
        LoginKeyUtil.clearUserSpInfo();
        JMessageClient.logout();
        // Null if starting the portal threw before it was assigned.
        if (portal != null) {
            portal.stop();
        }
    }

    @Test
    public void agentReplyBadgeStaysClearedAfterTheAgentChatWasOpened() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/artificial/findJgId", "{\"status\":200,\"data\":\"agent1\"}");
        // A saved user is in place before the screen starts and asks the portal for its agent.
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u-1\",\"nickname\":\"Reader\"}"), "13800000000");
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        // Registers chat user u1 before the screen is built; the result is dropped by the empty
        // callback.
        JMessageClient.register("u1", "u1", ignore);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineServiceActivity.class)
                .putExtra("SystemId", "s1");
        controller = Robolectric.buildActivity(OnlineServiceActivity.class, intent).setup();
        OnlineServiceActivity activity = controller.get();
        // The screen stores the agent id from findJgId under 23_online_service; this polls up to
        // 200 rounds of a 25 ms sleep plus 100 ms of looper time until it has done so.
        for (int i = 0; i < 200 && !"agent1".equals(CacheManager.getInstance().readNewByPageFlag("23_online_service")); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("agent1", CacheManager.getInstance().readNewByPageFlag("23_online_service"));
        View badge = activity.findViewById(R.id.readflagkefu_);
        ShadowLooper.idleMainLooper();
        // Before any message arrives, the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // the agent replies
        JMessageClient.postEvent(new MessageEvent(
                Conversation.createSingleConversation("agent1", null).createSendTextMessage("hello")));
        // Delivers the posted event on the main looper, so the badge reflects the message from
        // agent1.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, badge.getVisibility());

        // the user opens the agent chat, reads the reply and comes back
        activity.findViewById(R.id.image_right).performClick();
        assertEquals(ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The badge must already be hidden right after the tap, before any lifecycle change.
        assertEquals(View.GONE, badge.getVisibility());
        // Takes the screen to the background and back, as leaving for the chat and returning
        // would, so whatever runs on return sees the reply as already read.
        controller.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("the read reply shows no badge again", View.GONE, badge.getVisibility());
    }
}
