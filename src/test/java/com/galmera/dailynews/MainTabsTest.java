/*
 * Starts MainActivity while an in-process HTTP server listens on a free local port, whose number
 * is written to the http.proxyPort system property and restored afterwards. Each test first
 * empties the cached tab list, and the first two also save a service address; the server answers
 * only the tab path, with whatever code and body the test put in tabCode and tabBody, and logs
 * each tab request. refresh taps the error layout's button, waits for the loading dialog to close
 * and returns the request seen. The tests cover a good answer and its reuse from the cache,
 * answers that must be refused, and switching pages by tapping tabs.
 */
package com.galmera.dailynews;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.service.IntegralService;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's tabs: server-driven, kept in the cache as "##mianTab". Without a cached list the
 * screen shows its error layout; its refresh button asks the area's service (the saved
 * "newServiceUrl" + area) for the list, and the answer builds the bottom bar and is cached, so the
 * next start builds the same tabs from the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class MainTabsTest {

    private static final String TAB_PATH = "/a/columnType/findNewAllList";
    /**
     * Three tabs in the status 200 shape; the same text is later compared with the cache contents,
     * character for character.
     */
    private static final String TABS = "{\"status\":200,\"data\":["
            + "{\"name\":\"Home\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[]},"
            + "{\"name\":\"Town\",\"type\":\"2\",\"imgUrl\":\"\",\"subjects\":[]},"
            + "{\"name\":\"Video\",\"type\":\"3\",\"imgUrl\":\"\",\"subjects\":[]}]}";

    private HttpServer server;
    private String oldHttpPort;
    /**
     * Guarded by its own monitor, because the server's handler thread adds to it while the test
     * thread reads it.
     */
    private final List<String> tabRequests = new ArrayList<>();
    /**
     * Volatile, because the test thread writes these and the server's handler thread reads them.
     */
    private volatile int tabCode;
    private volatile String tabBody;

    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            // Every other path gets 404 with no body.
            int code = 404;
            String body = "";
            if (uri.contains(TAB_PATH)) {
                code = tabCode;
                body = tabBody;
                synchronized (tabRequests) {
                    tabRequests.add(uri);
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no body at all, whereas 0 would announce a chunked body, so an
            // empty answer must pass -1.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        // Kept so stopPortal can put the earlier value back.
        oldHttpPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopPortal() {
        System.setProperty("http.proxyPort", oldHttpPort);
        server.stop(0);
    }

    @Test
    public void refreshFetchesTheTabsBuildsTheBottomBarAndTheNextStartReadsThemFromTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any tab list a previous test cached, so this start has no tabs to build.
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "");
        // The address is stored under "newServiceUrl" plus the area, here "23"; the tab request
        // must go to this address.
        SPUtils.put(app, "newServiceUrl23", "http://tabs.example:8073");

        MainActivity main = startMain();
        View error = main.findViewById(R.id.layout_error);
        // With no tabs the screen opens on its error layout, which carries the refresh button.
        assertEquals(View.VISIBLE, error.getVisibility());

        // Set before the tap, so the handler thread already serves this answer.
        tabCode = 200;
        tabBody = TABS;
        String uri = refresh(main);
        // The request's host and port match the saved address, showing the area's service was
        // asked, with the tab path and a query.
        assertTrue(uri, uri.startsWith("http://tabs.example:8073" + TAB_PATH + "?"));
        assertTrue(uri, uri.contains("deviceType=1") && uri.contains("centerId=") && uri.contains("areaId="));

        BottomLayout bottom = main.findViewById(R.id.bottom_menu);
        assertEquals(3, bottom.getTabsCount());
        assertNotNull(findText(bottom, "Home"));
        assertNotNull(findText(bottom, "Video"));
        assertEquals(View.GONE, error.getVisibility());
        // The cache holds the body text exactly as received.
        assertEquals(TABS, CacheManager.getInstance().readNewByPageFlag("##mianTab"));

        // the next start builds the same tabs from the cache, asking nobody
        int asked = tabRequests.size();
        MainActivity next = startMain();
        BottomLayout nextBottom = next.findViewById(R.id.bottom_menu);
        // Polls up to 50 rounds, because the bar may be built after setup returns.
        for (int i = 0; i < 50 && nextBottom.getTabsCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(3, nextBottom.getTabsCount());
        assertNotNull(findText(nextBottom, "Town"));
        assertEquals(View.GONE, next.findViewById(R.id.layout_error).getVisibility());
        assertEquals(asked, tabRequests.size());
    }

    @Test
    public void answerThatIsNoTabListLeavesTheErrorLayoutAndCachesNothing() throws Exception {
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "");
        SPUtils.put(RuntimeEnvironment.getApplication(), "newServiceUrl23", "http://tabs.example:8073");
        MainActivity main = startMain();
        View error = main.findViewById(R.id.layout_error);
        BottomLayout bottom = main.findViewById(R.id.bottom_menu);

        // Four answers to refuse: status 500 with a valid list, a non-JSON page, a body whose
        // status is 500, and an empty list. Each must leave the error layout shown, no tabs built
        // and the cache still empty.
        String[][] answers = {
                {"500", "{\"status\":200,\"data\":[{\"name\":\"Home\",\"type\":\"1\",\"subjects\":[]}]}"},
                {"200", "<html>busy</html>"},
                {"200", "{\"status\":500,\"message\":\"no columns\"}"},
                {"200", "{\"status\":200,\"data\":[]}"},
        };
        for (String[] answer : answers) {
            tabCode = Integer.parseInt(answer[0]);
            tabBody = answer[1];
            refresh(main);
            // The body is the message, so a failure names which answer slipped through.
            assertEquals(answer[1], View.VISIBLE, error.getVisibility());
            assertEquals(answer[1], 0, bottom.getTabsCount());
            assertEquals(answer[1], "", CacheManager.getInstance().readNewByPageFlag("##mianTab"));
        }
    }

    @Test
    public void tappingABottomTabShowsItsPageAndItsTitle() throws Exception {
        // Two cached tabs; the second name mixes escaped non-ASCII characters with a Latin word,
        // to check such names reach both the page and the title unchanged.
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "{\"status\":200,\"data\":["
                + "{\"name\":\"Home\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[]},"
                + "{\"name\":\"\u6587\u660e Town\",\"type\":\"2\",\"imgUrl\":\"\",\"subjects\":[]}]}");
        MainActivity main = startMain();
        BottomLayout bottom = main.findViewById(R.id.bottom_menu);
        for (int i = 0; i < 50 && bottom.getTabsCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, bottom.getTabsCount());
        assertEquals("Home", shownPage(main));

        // getTabView(1) is the second tab, the one with the mixed name.
        bottom.getTabView(1).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("\u6587\u660e Town", shownPage(main));
        TextView title = main.findViewById(R.id.tv_work);
        assertEquals(View.VISIBLE, title.getVisibility());
        // The title shows the tab's full name, non-ASCII part included.
        assertEquals("\u6587\u660e Town", title.getText().toString());

        bottom.getTabView(0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Home", shownPage(main));
    }

    /** The name of the one tab page that is shown (added and not hidden). */
    private static String shownPage(MainActivity main) {
        // Keeps the string argument that is neither "1" nor "2", which leaves the tab name when
        // the type values are 1 or 2; the assertNull fails the test if two pages show at once.
        String shown = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof BasicPagerFragment && page.isAdded() && !page.isHidden()) {
                assertNull("two pages shown", shown);
                Bundle args = page.getArguments();
                for (String key : args.keySet()) {
                    if (!"1".equals(args.getString(key)) && !"2".equals(args.getString(key))) {
                        shown = args.getString(key);
                    }
                }
            }
        }
        return shown;
    }

    private MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system binds the main screen's IntegralService (declared in the manifest)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        // A fresh activity on every call, so the second start in a test reads only the cache.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        // Ten rounds of 100 ms looper time let the start-up posts run before the tests look at the
        // screen.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return main;
    }

    /**
     * Taps the error layout's refresh button and waits until the screen has the answer (its loading
     * dialog is dismissed then); returns the tab request the portal received.
     */
    private String refresh(MainActivity main) throws Exception {
        // Counted before the tap, so the new request is found by its index.
        int before;
        synchronized (tabRequests) {
            before = tabRequests.size();
        }
        main.findViewById(R.id.net_error_refresh).performClick();
        // The latest dialog is the loading one the tap showed; if it were not showing, the tap
        // started no request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Up to 500 rounds: each sleeps 10 ms of real time for the network thread, then idles the
        // looper so the posted callback can dismiss the dialog.
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs work posted after the dismissal, such as building the bar.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        synchronized (tabRequests) {
            assertTrue("the portal got no tab request", tabRequests.size() > before);
            // Returns the first request after the tap rather than the newest, so a later retry
            // cannot hide it.
            return tabRequests.get(before);
        }
    }
}
