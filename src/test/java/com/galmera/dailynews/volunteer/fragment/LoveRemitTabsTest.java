/*
 * Checks that a story tapped right after switching to the partner tab still opens that story's
 * page. The portal serves one label, one story under it and one partner, each at its own path. The
 * test waits for the story to show and scrolls the tab strip to its last tab. It taps the partner
 * tab and at once the story row, then inspects the intent the page started.
 */
package com.galmera.dailynews.volunteer.fragment;

import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.LoveRemitActivity;
import com.galmera.dailynews.volunteer.activity.StudyHallDetailActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The love-remit page (LoveRemitActivity) shows the portal's labels as tabs plus the partner tab,
 * and below them the list of the chosen tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class LoveRemitTabsTest {

    private PortalServer portal;
    private ActivityController<LoveRemitActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void storyTappedRightAfterSwitchingToPartnersOpensTheStory() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // With one label served, the strip holds one label tab followed by the partner tab.
        portal.serve("/column-manage-school/a/love_label/findAllLabel",
                "{\"status\":200,\"data\":[{\"id\":5,\"labelName\":\"Stories\"}]}");
        portal.serve("/column-manage-school/a/love_label/findAllGoodPersonByLabelId",
                "{\"status\":200,\"data\":{\"list\":[{\"id\":31,\"name\":\"Warm soup\",\"itemType\":0}]}}");
        portal.serve("/common-web/a/H5/supplier/findPageList",
                "{\"status\":200,\"data\":{\"list\":[{\"id\":77,\"name\":\"Corner bakery\"}]}}");
        controller = Robolectric.buildActivity(LoveRemitActivity.class).setup();
        LoveRemitActivity page = controller.get();
        View window = page.getWindow().getDecorView();
        // Up to 200 rounds of a 20 ms sleep and a 100 ms idle, until the story row is on screen.
        for (int i = 0; i < 200 && findShownText(window, "Warm soup") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the story list shows no Warm soup", findShownText(window, "Warm soup"));

        // the partner tab is the strip's last one
        RecyclerView tabs = page.findViewById(R.id.tabRecyclerView);
        // The partner tab is last, so the strip scrolls to position count - 1 (1 here, with one
        // label and the partner tab). findShownText can then find it on screen.
        tabs.scrollToPosition(tabs.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull("the strip shows no partner tab", findShownText(tabs, "合作商家"));

        // the partner tab, then at once the story still shown, before the partners arrive
        tap(page, findShownText(window, "合作商家"));
        // There is no idle between the two taps, so the story is tapped while the partner list is
        // still unanswered and the old list still shows.
        tap(page, findShownText(window, "Warm soup"));
        ShadowLooper.idleMainLooper();

        // Only the started intent is checked; the story page itself is not built.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("the tap opened nothing", started);
        assertEquals(StudyHallDetailActivity.class.getName(), started.getComponent().getClassName());
        // 31 is the served story's numeric id, expected here as a string extra.
        assertEquals("31", started.getStringExtra("ID"));
        assertEquals("爱心汇", started.getStringExtra("TYPE"));
    }
}
