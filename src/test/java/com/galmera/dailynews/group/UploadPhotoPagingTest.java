/*
 * Checks that UploadPhotoActivity for album al1 loads the first page of photo groups from a
 * PortalServer, and that a pull-up appends the next page's group after it exactly once. Each page
 * holds one group with one photo, and its total of 2 tells the screen that more exists. The test
 * polls the adapter's group list between the steps and settles a little longer at the end to catch
 * a duplicate append.
 */
package com.galmera.dailynews.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.PhotoListAdapter;

import java.io.File;
import java.util.concurrent.TimeUnit;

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
 * An album's photos come in pages of upload groups: a pull-up adds the next page's groups after
 * the ones shown, each group once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class UploadPhotoPagingTest {

    /**
     * Both pages are served on this one path; re-serving it changes the reply for later requests.
     */
    private static final String PATH = "/a/chatGroupAlbum/findPhotoPageByDate";

    private PortalServer portal;
    private ActivityController<UploadPhotoActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void pullUpAddsTheNextPageOnce() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Served before the activity is built, because setup() starts the first load.
        portal.serve(PATH, page("2026-01-02 10:00:00", "p1"));
        controller = Robolectric.buildActivity(UploadPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadPhotoActivity.class).putExtra("ablumId", "al1")).setup();
        UploadPhotoActivity screen = controller.get();
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) screen.findViewById(R.id.mRecycleView);
        PhotoListAdapter adapter = (PhotoListAdapter) list.getRefreshableView().getAdapter();
        // getmDatas holds one entry per upload group, not per photo.
        for (int i = 0; i < 300 && adapter.getmDatas().size() < 1; i++) {
            settle();
        }
        assertEquals(1, adapter.getmDatas().size());

        // The second page's group has the earlier date.
        portal.serve(PATH, page("2026-01-01 10:00:00", "p2"));
        // The pull-up listener is called directly instead of by dragging.
        screen.onPullUpToRefresh(list);
        for (int i = 0; i < 300 && adapter.getmDatas().size() < 2; i++) {
            settle();
        }
        // Twenty more settle rounds after reaching two groups give a duplicate append time to show
        // up before the count is checked.
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertEquals(2, adapter.getmDatas().size());
        // The first page's group stays first and the pulled-up group follows it.
        assertEquals("2026-01-02 10:00:00", adapter.getmDatas().get(0).getDate());
        assertEquals("2026-01-01 10:00:00", adapter.getmDatas().get(1).getDate());
    }

    /** One page of two pages: one upload group of the given date with one photo. */
    private static String page(String date, String photoId) {
        // The total of 2 with one group per page is what lets a second page be requested.
        return "{\"status\":\"200\",\"data\":{\"total\":2,\"rows\":[{\"date\":\"" + date + "\",\"photoList\":[{\"id\":\""
                + photoId + "\",\"url\":\"https://img.news.example/" + photoId + ".jpg\",\"nickName\":\"Lin\"}]}]}}";
    }

    /**
     * One polling round: a 10 ms sleep, then 100 ms of main-looper time.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
