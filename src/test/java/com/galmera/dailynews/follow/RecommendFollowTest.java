/*
 * Runs the recommend-follow page and RecommendMoreActivity on a fixed 360x640dp xhdpi screen
 * against a PortalServer that each test starts itself. A user is saved through LoginKeyUtil, so
 * the screens ask as that user. Each test serves JSON for the paths it needs, then polls up to 300
 * rounds of a 10 ms sleep and a 100 ms looper idle until the views show what is expected. It then
 * asserts on adapter counts, laid-out child counts or on-screen bounds. tearDown always stops the
 * server and clears the saved user, so every test must assign portal first.
 */
package com.galmera.dailynews.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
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
 * Recommend-follow: under the followed-accounts header, each of the three lists the portal fills
 * (推荐, the role groups, 猜你喜欢) lays out every one of its rows in the page's ScrollView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class RecommendFollowTest {

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        portal.stop();
        // Clearing the saved user keeps a logged-in state from reaching the next test.
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void everyListLaysOutAllItsRows() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Saves user u42, so the page asks as a logged-in user.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // The page runs with READ_PHONE_STATE already granted to the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The status here is the string "200"; each reply below keeps that form.
        portal.serve("/a/userApi/getFollowedList", "{\"status\":\"200\",\"data\":{\"rows\":["
                + "{\"followeduserid\":\"f1\",\"followedusername\":\"Fan\"}]}}");
        // Three recommended users with no fileType, made by user() with an empty string.
        portal.serve("/a/userApi/userRecommend", "{\"status\":\"200\",\"data\":{\"rows\":["
                + user("r1", "") + "," + user("r2", "") + "," + user("r3", "") + "]}}");
        // Two role groups with 2 and 1 users, each user carrying fileType 27.
        portal.serve("/a/userApi/userRecommendGroupByRoleId", "{\"status\":\"200\",\"data\":["
                + "{\"roleId\":\"2\",\"roleName\":\"Reporters\",\"userList\":[" + user("o1", "27") + "," + user("o2", "27") + "]},"
                + "{\"roleId\":\"3\",\"roleName\":\"Units\",\"userList\":[" + user("o3", "27") + "]}]}");
        // Three users sent as a bare array, not wrapped in rows.
        portal.serve("/a/userApi/userLabelRecommend", "{\"status\":\"200\",\"data\":["
                + user("l1", "") + "," + user("l2", "") + "," + user("l3", "") + "]}");
        ActivityController<RecommendFollowActivity> controller =
                Robolectric.buildActivity(RecommendFollowActivity.class).setup();
        RecommendFollowActivity page = controller.get();
        int[] ids = {R.id.recycle_recomend, R.id.recycle_other, R.id.recycle_like};
        // header + title + 3 users; 2 group titles + 3 users; title + 3 users
        int[] rows = {5, 5, 4};
        // until the last list and the header (an item of the first) have their rows
        for (int i = 0; i < 300 && (((RecyclerView) page.findViewById(R.id.recycle_like)).getChildCount() == 0
                || page.findViewById(R.id.recyclerView).getHeight() == 0); i++) {
            // The loop ends once recycle_like has a child and the header list recyclerView has a
            // non-zero height, or after 300 rounds.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < ids.length; i++) {
            RecyclerView list = page.findViewById(ids[i]);
            // The adapter count is how many rows the list holds; the message lists every request
            // in case a reply never came.
            assertEquals(portal.requests().toString(), rows[i], list.getAdapter().getItemCount());
            // A child count equal to the item count means every row was laid out at once inside
            // the ScrollView, not just the ones that fit.
            assertEquals(page.getResources().getResourceEntryName(ids[i]), rows[i], list.getChildCount());
        }
        // The screen is torn down here, before tearDown stops the server.
        controller.pause().stop().destroy();
    }

    /**
     * The user search (roleId 8): back, the box and 搜索 share the top row, and a search that finds
     * nobody shows the not-found texts below that row and above the list.
     */
    @Test
    public void searchRowOnTopAndNotFoundBelowIt() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // An empty rows array with lastPage true is a search that finds nobody.
        portal.serve("/a/userApi/userSearch", "{\"status\":\"200\",\"data\":{\"lastPage\":true,\"rows\":[]}}");
        ActivityController<RecommendMoreActivity> controller = Robolectric.buildActivity(RecommendMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendMoreActivity.class).putExtra("roleId", 8)).setup();
        RecommendMoreActivity page = controller.get();
        // Kept before the search so the same view can be polled and measured afterwards.
        View notFound = page.findViewById(R.id.rl_null);
        ((EditText) page.findViewById(R.id.et_search)).setText("Zhao");
        page.findViewById(R.id.rl_search).performClick();
        // The loop waits for both the band to show and a request carrying key=Zhao, so the band is
        // checked after the search, not before it.
        for (int i = 0; i < 300 && !(notFound.isShown() && portal.requests().toString().contains("key=Zhao")); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(portal.requests().toString(), notFound.isShown());
        // The content view's top excludes the status bar, so it is where the top row must start.
        int rowTop = bounds(page.findViewById(android.R.id.content)).top;
        Rect back = bounds(page.findViewById(R.id.back_can));
        Rect box = bounds(page.findViewById(R.id.et_search));
        Rect go = bounds(page.findViewById(R.id.rl_search));
        for (Rect r : new Rect[] {back, box, go}) {
            // Each of the three must start at or below the content top and end within one
            // back-button height of it, and have some width. The row height is taken from back
            // itself.
            assertTrue(r + " is not in the top row", r.top >= rowTop && r.bottom <= rowTop + back.height() && r.width() > 0);
        }
        // Back, box and search follow left to right without overlapping.
        assertTrue(back.right <= box.left && box.right <= go.left);
        Rect texts = bounds(page.findViewById(R.id.tv_searchstr));
        // The texts need a height and must start below the top row, and the not-found band must
        // end at or above the list's top.
        assertTrue(texts.toString(), texts.height() > 0 && texts.top >= back.bottom
                && bounds(notFound).bottom <= bounds(page.findViewById(R.id.recycle_view)).top);
        controller.pause().stop().destroy();
    }

    /** A role list (个人用户 更多, roleId 3), opened as the recommend page opens it, has no not-found band. */
    @Test
    public void roleListShowsNoNotFoundBand() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // Two users, with lastPage true.
        portal.serve("/a/userApi/userRecommend", "{\"status\":\"200\",\"data\":{\"lastPage\":true,\"rows\":["
                + user("r1", "") + "," + user("r2", "") + "]}}");
        ActivityController<RecommendMoreActivity> controller = Robolectric.buildActivity(RecommendMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendMoreActivity.class).putExtra("roleId", 3)).setup();
        RecommendMoreActivity page = controller.get();
        // The test counts the inner RecyclerView's laid-out children, not the pull-to-refresh
        // wrapper's.
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.recycle_view)).getRefreshableView();
        for (int i = 0; i < 300 && list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(portal.requests().toString(), 2, list.getChildCount());
        // isShown is false if rl_null or any of its ancestors is not visible.
        assertFalse("the not-found band shows on a role list", page.findViewById(R.id.rl_null).isShown());
        controller.pause().stop().destroy();
    }

    /** A role list whose reply has no lastPage still shows its rows. */
    @Test
    public void roleListWithoutLastPageShowsItsRows() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // The same reply as above but with no lastPage field at all.
        portal.serve("/a/userApi/userRecommend", "{\"status\":\"200\",\"data\":{\"rows\":["
                + user("r1", "") + "," + user("r2", "") + "]}}");
        ActivityController<RecommendMoreActivity> controller = Robolectric.buildActivity(RecommendMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendMoreActivity.class).putExtra("roleId", 3)).setup();
        RecyclerView list = ((PullToRefreshRecyclerView) controller.get().findViewById(R.id.recycle_view)).getRefreshableView();
        for (int i = 0; i < 300 && list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Both rows must still be laid out even when lastPage is missing.
        assertEquals(portal.requests().toString(), 2, list.getChildCount());
        controller.pause().stop().destroy();
    }

    /** Where view lies in the window. */
    private static Rect bounds(View view) {
        // getLocationInWindow fills this array with x then y.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The rectangle is the window position plus the view's size; a view that was never laid
        // out gives an empty rectangle at its position.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The role groups' users come with their row type, the other lists' the activity sets. */
    private static String user(String id, String fileType) {
        // fileType is added as a JSON number only when it is non-empty, so user("o1", "27") ends
        // in ,"fileType":27} and user("r1", "") has no fileType key.
        return "{\"id\":\"" + id + "\",\"nickName\":\"User " + id + "\",\"fansCount\":\"3\""
                + (fileType.isEmpty() ? "" : ",\"fileType\":" + fileType) + "}";
    }
}
