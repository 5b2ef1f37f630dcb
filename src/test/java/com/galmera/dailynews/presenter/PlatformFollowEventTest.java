/*
 * Checks that following and unfollowing an author's account each send one form POST to the media
 * platform. A local HttpServer on a free loopback port stands in as the proxy: its port goes into
 * the http.proxyPort system property, and each request it gets is queued as its request line plus
 * its body. The test triggers rmhFollow or rmhUnFollow and then takes the next queued POST with
 * nextPost, which waits for it and decodes the form. The cached localityCenterId picks the area
 * field, and teardown sets it back to empty and restores the proxy port.
 */
package com.galmera.dailynews.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellalin.BaseUtils.CacheManager;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Following and unfollowing an author's platform account (CommonPresenter.rmhFollow/rmhUnFollow,
 * called by the author page) reports the event to the media platform: a form POST naming the event,
 * the two accounts and the area (the chosen city's centre, "23" when none is chosen).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformFollowEventTest {

    private HttpServer server;
    /**
     * Filled on the server's own thread and drained by nextPost on the test thread. Each entry
     * holds the method and URI, then the body text.
     */
    private final LinkedBlockingQueue<String[]> posts = new LinkedBlockingQueue<>();
    private String oldHttpPort;

    @Before
    public void startPlatform() throws Exception {
        // Port 0 lets the system pick any free port, so the real port is read back from
        // getAddress() when the proxy property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                // Reads in 4096-byte chunks until read returns no more bytes, so a body of any
                // length is collected whole.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            posts.add(new String[]{exchange.getRequestMethod() + " " + exchange.getRequestURI(),
                    body.toString("UTF-8")});
            // A fixed 200 reply with a JSON status of "200", sent with its exact byte length, so
            // the exchange ends normally.
            byte[] answer = "{\"status\":\"200\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        oldHttpPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopPlatform() {
        // Clears the chosen city again, so no later test inherits the "12" set during the test.
        CacheManager.getInstance().saveNewByPageFlag("localityCenterId", "");
        System.setProperty("http.proxyPort", oldHttpPort);
        server.stop(0);
    }

    @Test
    public void followAndUnfollowReportTheirEventWithTheArea() throws Exception {
        CommonPresenter presenter = new CommonPresenter(RuntimeEnvironment.getApplication());
        // With no city chosen the area should fall back to "23", so this is set explicitly rather
        // than left to whatever is already cached.
        CacheManager.getInstance().saveNewByPageFlag("localityCenterId", "");

        presenter.rmhFollow("gh_media", "u42");
        Map<String, String> follow = nextPost();
        assertEquals("subscribe", follow.get("event"));
        // the presenter sends its first argument as toUserName, its second as fromUserName
        assertEquals("gh_media", follow.get("toUserName"));
        assertEquals("u42", follow.get("fromUserName"));
        assertEquals("23", follow.get("area"));

        // Choosing city "12" before unfollowing shows that the area follows the cache at send
        // time: it is "12" here but was "23" for the follow.
        CacheManager.getInstance().saveNewByPageFlag("localityCenterId", "12");
        presenter.rmhUnFollow("gh_media", "u42");
        Map<String, String> unfollow = nextPost();
        assertEquals("unsubscribe", unfollow.get("event"));
        assertEquals("12", unfollow.get("area"));
        assertEquals("1", unfollow.get("deviceType"));
    }

    private Map<String, String> nextPost() throws Exception {
        // Waits up to 10 seconds, because the POST may reach the server only after rmhFollow has
        // already returned.
        String[] post = posts.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the platform", post);
        assertTrue(post[0], post[0].startsWith("POST http://platform.example/api/event/app"));
        Map<String, String> form = new HashMap<>();
        for (String pair : post[1].split("&")) {
            // The limit of 2 splits only at the first '=', so "a=b=c" gives key "a" and value
            // "b=c". A pair with no '=' is stored with an empty value.
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }
}
