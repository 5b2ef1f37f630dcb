/*
 * Checks CircleRealtimeFragment, hosted in a bare FragmentActivity, against posts served by the
 * portal. In the first test a tap on a row must start an activity carrying that row's post id. In
 * the second, a text-only post next to a one-picture post must leave the picture row with exactly
 * one picture. open() attaches the fragment and waits until its adapter has data; rowOf() forces a
 * layout of the list and finds the row by its title. The portal starts before each test and stops
 * after it.
 */
package com.galmera.dailynews.circle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * A circle's post list (CircleRealtimeFragment): the portal's posts show as rows, and a tapped
 * row opens that row's post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CircleRealtimeTest {

    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        portal.stop();
    }

    @Test
    public void tappedRowOpensItsOwnPost() throws Exception {
        // Both rows come on a single page with lastPage true, so one list request is enough to
        // fill the list.
        portal.serve("/a/circle/findContentList", "{\"status\":200,\"data\":{\"lastPage\":true,\"rows\":["
                + "{\"id\":\"p1\",\"title\":\"Morning walk\",\"fileType\":1},"
                + "{\"id\":\"p2\",\"title\":\"Evening walk\",\"fileType\":1}]}}");
        RecyclerView list = open();
        // both rows are bound, the second one last
        rowOf(list, "Evening walk");
        rowOf(list, "Morning walk").performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        // The first row must carry p1, not p2, which belongs to the row bound after it.
        assertEquals("p1", started.getStringExtra("ID"));
    }

    @Test
    public void rowsShowTheirPostsTextAndOnlyTheirOwnPictures() throws Exception {
        portal.serve("/a/circle/findContentList", "{\"status\":200,\"data\":{\"lastPage\":true,\"rows\":["
                + "{\"id\":\"p1\",\"title\":\"Text only\",\"fileType\":0},"
                + "{\"id\":\"p2\",\"title\":\"One picture\",\"fileType\":1}]}}");
        RecyclerView list = open();
        // Binds the text-only row first; notifyDataSetChanged then rebinds every row, and one
        // picture child in the second row shows that the text-only binding added nothing to the
        // row after it.
        rowOf(list, "Text only");
        list.getAdapter().notifyDataSetChanged();
        ViewGroup pictures = rowOf(list, "One picture").findViewById(R.id.circle_content_group);
        assertEquals(1, pictures.getChildCount());
    }

    private RecyclerView open() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CircleRealtimeFragment fragment = CircleRealtimeFragment.newInstance("c42", "u1");
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Polls at most 300 rounds of a 10 ms real sleep plus 100 ms of looper time, until the
        // fragment's list request has filled the adapter.
        for (int i = 0; i < 300 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Fails with the portal's request log as its message if no posts ever arrived.
        assertTrue(portal.requests().toString(), !adapter.getData().isEmpty());
        return list;
    }

    /** The list's row that shows the post's title. */
    private static View rowOf(RecyclerView list, String title) {
        // An exact 1080 by 4000 pixel measure and layout makes the list attach its rows as
        // children; a RecyclerView that has not been laid out has no child views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Searches only the rows currently attached, and returns the first one whose
        // circle_content text equals the title.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView content = row.findViewById(R.id.circle_content);
            if (content != null && title.contentEquals(content.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + title);
    }
}
