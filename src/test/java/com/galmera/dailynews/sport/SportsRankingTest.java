/*
 * Runs SportsListActivity against a loopback HttpServer that the HTTP proxy port points to, and
 * the server returns whatever JSON the test has put in answer. setUp starts the server, points the
 * proxy port and the friends-steps address at it over plain http, and saves a signed-in user whose
 * id is me. tearDown restores each of these, so later tests see the earlier settings. Each test
 * sets answer before it builds the activity, then polls until the reply reaches the screen before
 * it checks the header, the user's card and the list rows.
 */
package com.galmera.dailynews.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Friends' step leaderboard (SportsListActivity): the list the server sends is ranked by steps,
 * the leader goes in the header, the signed-in user in a card of their own with their rank, the
 * rest in the list in rank order; an empty list shows the no-data view. The portal's server is a
 * loopback HttpServer reached as the HTTP proxy; the screen's https address is asked over http
 * (same host and path), as a plain HttpServer cannot answer CONNECT.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SportsRankingTest {

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile; it has
     * to be set before the activity sends its request.
     */
    private volatile String answer;
    /**
     * Both saved values are put back in tearDown; oldHttpPort is null when no proxy port was set,
     * and tearDown then clears the property instead of setting it.
     */
    private String oldUrl;
    private String oldHttpPort;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the steps path gets the test's data; any other request gets a body with status
            // 500 inside an HTTP 200 reply.
            boolean steps = exchange.getRequestURI().toString().contains("/a/stepCount/friendSteps");
            byte[] body = (steps ? answer : "{\"status\":\"500\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // The length is the byte count of the UTF-8 body rather than the string length, so the
            // response is framed correctly.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        oldHttpPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        oldUrl = HttpUrl.URL_FRIENDS_STEPS;
        HttpUrl.URL_FRIENDS_STEPS = oldUrl.replaceFirst("^https:", "http:");
        // The id me is what links the step entry with id me to the signed-in user, giving that
        // entry its own card.
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"me\",\"nickname\":\"Me\"}"), "13800138000");
    }

    @After
    public void tearDown() {
        HttpUrl.URL_FRIENDS_STEPS = oldUrl;
        if (oldHttpPort == null) {
            System.clearProperty("http.proxyPort");
        } else {
            System.setProperty("http.proxyPort", oldHttpPort);
        }
        server.stop(0);
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void friendsAreRankedBySteps() throws Exception {
        // Sorted by steps the ranks are Bob 12000, Dan 9000, Me 8000, Ann 5000, Cid 3000; the
        // input order is mixed, so the screen itself has to do the sorting.
        answer = "{\"status\":\"200\",\"data\":[" + bean("a", "Ann", 5000) + "," + bean("me", "Me", 8000) + ","
                + bean("b", "Bob", 12000) + "," + bean("c", "Cid", 3000) + "," + bean("d", "Dan", 9000) + "]}";
        SportsListActivity screen = Robolectric.buildActivity(SportsListActivity.class).setup().get();
        TextView leader = screen.findViewById(R.id.sportsListTop1Name);
        // Bob has the most steps, so his name in the header is the sign that the reply has been
        // handled.
        waitFor(() -> "Bob".equals(leader.getText().toString()));

        // the user's card: the row included above the list
        View myCard = ((ViewGroup) screen.findViewById(R.id.dataLayout)).getChildAt(0);
        assertEquals(View.VISIBLE, myCard.getVisibility());
        assertEquals("Me", ((TextView) myCard.findViewById(R.id.sportsListItemName)).getText().toString());
        // Me is third by steps, which is why this check expects the medal image to be visible.
        assertEquals("rank 3 shows its medal", View.VISIBLE,
                myCard.findViewById(R.id.sportsListItemNumImg).getVisibility());

        View list = screen.findViewById(R.id.sportsList);
        // The activity has no real window, so the list is measured and laid out by hand to create
        // its rows; 2000 pixels of height leaves room for all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        collectNames(list, rows);
        // With Bob in the header and Me in the card, only the other three remain, in rank order.
        assertEquals("the leader and the user are not listed again", "[Dan 9000, Ann 5000, Cid 3000]", rows.toString());
    }

    @Test
    public void emptyListShowsNoData() throws Exception {
        answer = "{\"status\":\"200\",\"data\":[]}";
        SportsListActivity screen = Robolectric.buildActivity(SportsListActivity.class).setup().get();
        View noData = screen.findViewById(R.id.no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // When there is no data, both the list area and the leader header are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.dataLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sportsListTopLayout).getVisibility());
    }

    private static String bean(String id, String name, int steps) {
        return "{\"userId\":\"" + id + "\",\"nickName\":\"" + name + "\",\"photo\":\"\",\"steps\":" + steps + "}";
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 25 ms sleep plus main-looper idling, which gives the server thread
        // time to answer and the callbacks time to run; the final assertTrue fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the screen did not show the server's answer", done.getAsBoolean());
    }

    private static void collectNames(View view, List<String> out) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == R.id.sportsListItemName) {
            // The step count is looked up in the same parent as the name, so each entry pairs a
            // name with its own steps.
            TextView steps = ((View) view.getParent()).findViewById(R.id.sportsListItemSteps);
            out.add(((TextView) view).getText() + " " + steps.getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectNames(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
