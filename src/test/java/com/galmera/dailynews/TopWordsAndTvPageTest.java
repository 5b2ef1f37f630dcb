/*
 * Checks MainActivity's top bar and the TV news list with native graphics, so text is measured and
 * laid out with real fonts. The bar test stores a tab JSON in CacheManager under ##mianTab, then
 * for each of two area ids saves the area, re-runs HttpRequest.HttpInit, starts a new MainActivity
 * and checks each centre word's text, line count, width against its measured text and luma
 * contrast with the nearest colour background. The TV news tests host a TvNewsFragment in a bare
 * FragmentActivity, start a PortalServer, sometimes with its own contents reply, poll until the
 * list has rows and then tap, press back or drag. The teardown blanks the cached tabs and area and
 * re-runs HttpInit.
 */
package com.galmera.dailynews;

import static com.galmera.dailynews.TestViews.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.service.IntegralService;
import com.galmera.dailynews.tvnews.TvNewsFragment;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The main screen's centre words (读报纸, 看电视, 听广播 of a tab's centre menus) show whole on the
 * bar the code sets, beside the area's wide left logo; a TV news column lists the portal's rows, a
 * tapped row opens its page and the page's back button returns to the list, and a pull-up at the
 * list's end closes its footer while more may come.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class TopWordsAndTvPageTest {

    @Test
    public void centreMenuWordsShowWholeAndReadableOnTheBar() throws Exception {
        // The Home tab carries one left menu, two right menus and three centre menus with empty
        // image urls; the second tab has no menus.
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "{\"status\":200,\"data\":["
                + "{\"name\":\"Home\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[],"
                + "\"subLeftMenus\":[{\"functionName\":\"me\",\"imgUrl\":\"http://img.example/l.png\"}],"
                + "\"subMenus\":[{\"functionName\":\"scan\",\"imgUrl\":\"http://img.example/r.png\"},"
                + "{\"functionName\":\"map\",\"imgUrl\":\"http://img.example/r1.png\"}],"
                + "\"subCentreMenus\":[{\"functionName\":\"\u8bfb\u62a5\u7eb8\",\"imgUrl\":\"\"},"
                + "{\"functionName\":\"\u770b\u7535\u89c6\",\"imgUrl\":\"\"},{\"functionName\":\"\u542c\u5e7f\u64ad\",\"imgUrl\":\"\"}]},"
                + "{\"name\":\"Town\",\"type\":\"2\",\"imgUrl\":\"\",\"subjects\":[]}]}");
        // area 23 has a white bar; area 18 a theme-coloured one and a wider left logo
        wordsShowWholeAndReadableIn("23");
        // Each call starts a new MainActivity; the one from the first area is not destroyed here.
        wordsShowWholeAndReadableIn("18");
    }

    @After
    public void backToTheDefaultArea() {
        // the cache outlives the test's application: no tabs of this test for the next one
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "");
        // The area is blanked before HttpInit runs again, the same order the bar test uses when it
        // sets an area.
        CacheManager.getInstance().saveNewByPageFlag("localityAreaId", "");
        HttpRequest.HttpInit();
    }

    private static void wordsShowWholeAndReadableIn(String area) {
        // Saved before HttpInit and before the screen starts, so both run with this area.
        CacheManager.getInstance().saveNewByPageFlag("localityAreaId", area);
        HttpRequest.HttpInit();
        Application app = RuntimeEnvironment.getApplication();
        // Registers IntegralService's binder so the new screen's bindService connects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        // Ten 100 ms steps of main-looper time let posted tab and layout work finish before the
        // bar is read.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // words and ids are parallel arrays: index i pairs a word with the view that must show it.
        String[] words = {"\u8bfb\u62a5\u7eb8", "\u770b\u7535\u89c6", "\u542c\u5e7f\u64ad"};
        int[] ids = {R.id.tv_center0, R.id.tv_center1, R.id.tv_center2};
        for (int i = 0; i < ids.length; i++) {
            TextView word = main.findViewById(ids[i]);
            String where = words[i] + " in area " + area;
            assertEquals(where, words[i], word.getText().toString());
            assertTrue(where, word.isShown());
            // One line means the word was not wrapped.
            assertEquals(where, 1, word.getLineCount());
            // The view must be at least as wide as the paint measures the word; a 60 px view
            // holding a 62 px word fails.
            assertTrue(where + " is " + word.getWidth() + " px wide",
                    word.getWidth() >= word.getPaint().measureText(words[i]));
            // The luma gap must exceed 0.5: white text (1.0) on a white bar (1.0) gives 0 and
            // fails, black text (0) on white gives 1.0 and passes.
            assertTrue(where + " on its background",
                    Math.abs(luma(word.getCurrentTextColor()) - luma(backgroundBehind(word))) > 0.5);
        }
    }

    @Test
    public void tvNewsRowOpensItsPageAndBackReturnsToTheList() throws Exception {
        // Stopped in the finally block, so a failed assertion does not leave it running.
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            // A plain FragmentActivity hosts the page, so the fragment is tested apart from
            // TvNewsActivity.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // as TvNewsActivity makes each column's page
            TvNewsFragment page = TvNewsFragment.newInstance("c1", "News", "c1", "News", "50");
            // commitNow attaches the fragment at once, so getView is not null on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.recycle_view))
                    .getRefreshableView();
            // Up to 300 rounds, each sleeping 10 ms of real time for the server's reply and then
            // idling the looper, until the list has children.
            for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // The message lists the requests the server saw; the stub data gives two rows.
            assertEquals(portal.requests().toString(), 2, list.getChildCount());
            View back = page.getView().findViewById(R.id.back);
            View detail = page.getView().findViewById(R.id.ll_back);
            View rows = page.getView().findViewById(R.id.rl_list);

            // Tapping the first row must swap the list area for the detail area.
            list.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, detail.getVisibility());
            assertEquals(View.GONE, rows.getVisibility());
            assertTrue("the page shows its back and web view, not the list", back.isShown()
                    && page.getView().findViewById(R.id.webView).isShown() && !list.isShown());
            String url = shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl();
            // The loaded address is the TV news page with the row's id, which starts with n in the
            // stub data.
            assertTrue(url, url.startsWith("http://h5.tv-news.example/html/television/index.html?id=n"));

            // Back must restore the list and hide the back button again.
            back.performClick();
            assertEquals(View.GONE, detail.getVisibility());
            assertEquals(View.VISIBLE, rows.getVisibility());
            assertTrue(list.isShown() && !back.isShown());
        } finally {
            portal.stop();
        }
    }

    @Test
    public void tvNewsRowShowsItsPublishTimeBeforeItsAuthor() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        // Replaces the contents reply with one row that has a creator, a publish time and a
        // comment count; lastPage is true.
        portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":1,\"lastPage\":true,\"rows\":["
                + "{\"id\":\"n1\",\"title\":\"River bridge opens to traffic\",\"fileType\":0,"
                + "\"createUser\":\"Lin\",\"publishTime\":\"2026-01-02 08:00:00\",\"contentBehavior\":{\"commentCount\":25}}]}}");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            TvNewsFragment page = TvNewsFragment.newInstance("c1", "News", "c1", "News", "50");
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.recycle_view))
                    .getRefreshableView();
            for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // The one served row becomes the list's only child.
            assertEquals(portal.requests().toString(), 1, list.getChildCount());
            String source = ((TextView) list.getChildAt(0).findViewById(R.id.text_source)).getText().toString();
            // the publish time, then the author and the comment count
            assertTrue(source, source.startsWith("\u53d1\u5e03\u65f6\u95f4\uff1a") && source.contains("Lin"));
        } finally {
            // The host is run down in finally, before the server stops, even when an assertion
            // fails.
            host.pause().stop().destroy();
            portal.stop();
        }
    }

    @Test
    public void tvNewsPullUpWithMoreToComeClosesTheFooter() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        // total 20 with lastPage false and one row served: more pages remain after the first.
        portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":20,\"lastPage\":false,\"rows\":["
                + "{\"id\":\"n1\",\"title\":\"River bridge opens to traffic\",\"fileType\":0}]}}");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            TvNewsFragment page = TvNewsFragment.newInstance("c1", "News", "c1", "News", "50");
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            PullToRefreshRecyclerView pull = page.getView().findViewById(R.id.recycle_view);
            // Same polling as the other TV tests: sleep for the reply, then idle the looper, until
            // a row appears.
            for (int i = 0; i < 300 && pull.getRefreshableView().getChildCount() == 0; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(portal.requests().toString(), 1, pull.getRefreshableView().getChildCount());

            // Passes -300 to the drag helper for a pull-up gesture on the list.
            drag(host.get(), pull, -300);
            // Lets the load-more work the drag started run before the refresh state is read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertFalse("the footer stays on \u6b63\u5728\u5237\u65b0...", pull.isRefreshing());
        } finally {
            host.pause().stop().destroy();
            portal.stop();
        }
    }

    /** The colour of the nearest background drawn behind the view: its own, or an enclosing view's. */
    private static int backgroundBehind(View view) {
        // Starts at the view itself and climbs its parents; the first ColorDrawable or
        // GradientDrawable background decides, and other drawable kinds are passed over.
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable background = v.getBackground();
            if (background instanceof ColorDrawable) {
                return ((ColorDrawable) background).getColor();
            }
            if (background instanceof GradientDrawable) {
                // A gradient background is judged by its default colour state.
                return ((GradientDrawable) background).getColor().getDefaultColor();
            }
        }
    }

    private static double luma(int color) {
        // Weighted channel sum scaled to 0..1: pure white gives 1.0, pure black 0, and pure red
        // (255, 0, 0) gives 0.299.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }
}
