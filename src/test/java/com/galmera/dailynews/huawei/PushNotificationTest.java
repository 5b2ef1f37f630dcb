/*
 * Checks that a content push handed to AppPushMessageService while App holds no activity becomes
 * one notification whose text is the push title. Sending that notification's PendingIntent starts
 * OPPOPushMessageActivity in a new task. Creating that activity with the started intent then
 * starts NewInfoActivity with the push's serviceId and columnId.
 */
package com.galmera.dailynews.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galmera.dailynews.App;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.oppo.AppPushMessageService;
import com.galmera.dailynews.oppo.OPPOPushMessageActivity;
import com.heytap.mcssdk.mode.AppMessage;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An OPPO push that comes while no screen is open is shown as a notification; tapping it starts
 * OPPOPushMessageActivity, which opens the pushed article.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void oppoPushWithNoScreenOpenNotifiesAndItsTapOpensTheArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Precondition: App holds no current activity, which is the case this test covers.
        assertNull(App.getInstance().getActivity());
        // A NEWS / CONTENT_PUBLISH push with fileType "0" is the article case.
        String push = new JSONObject().put("serviceId", "a7").put("title", "Bridge opens").put("columnId", "c3")
                .put("userId", "p9").put("msgType", "NEWS").put("msgSubType", "CONTENT_PUBLISH")
                .put("fileType", "0").toString();

        // The service is only created; processMessage is called directly with the push SDK's
        // AppMessage built from the JSON.
        Robolectric.buildService(AppPushMessageService.class).create().get()
                .processMessage(app, new AppMessage(push));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification, so the push was not shown twice.
        assertEquals(1, shown.size());
        assertEquals("Bridge opens", shadowOf(shown.get(0)).getContentText());
        PendingIntent tap = shown.get(0).contentIntent;
        // The tap target must start an activity, not a broadcast or a service.
        assertTrue(shadowOf(tap).isActivityIntent());

        // Sending the PendingIntent records the started activity on the application's shadow.
        tap.send();
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(OPPOPushMessageActivity.class.getName(), landing.getComponent().getClassName());
        // The new-task flag is required, since the start comes from outside any activity.
        assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // create() alone is enough: the activity's start-up starts the article screen.
        Robolectric.buildActivity(OPPOPushMessageActivity.class, landing).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewInfoActivity.class.getName(), opened.getComponent().getClassName());
        // serviceId is passed as "ID" and columnId as "FROM".
        assertEquals("a7", opened.getStringExtra("ID"));
        assertEquals("c3", opened.getStringExtra("FROM"));
    }
}
