/*
 * Loads an article detail and its comments through NewDetailPresenter against a loopback
 * HttpServer, which the JVM proxy port setting points at. The server records each request and
 * answers by path: the detail path returns whatever the test put in the detail field, the comment
 * path returns two comments, and any other path returns status 500. The Screen view pushes each
 * callback into a queue, and next() waits on that queue, because the callbacks arrive on another
 * thread. Tests call a presenter method and then next(), one result at a time.
 */
package com.galmera.dailynews.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.interfaces.INewDetailView;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.wallet.bean.BadgeListBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The article detail of an outside system (a list row's "detailUrl", plain http) as the detail
 * screen loads it through NewDetailPresenter and HttpProxy: the detail and its comments reach the
 * screen; a detail without an author is refused. A loopback server plays the outside system through
 * the JVM proxy setting. (The callbacks are awaited here: under Robolectric, Retrofit hands them to
 * OkHttp's thread, not the main looper.)
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    /**
     * This base URL is not resolved directly; requests reach the loopback server through the proxy
     * setting.
     */
    private static final String SYSTEM = "http://county.example:8080";

    private HttpServer server;
    /**
     * Holds the previous proxy port so it can be put back after the test.
     */
    private String oldPort;
    /**
     * The server thread writes these entries while the test thread reads them, hence a
     * CopyOnWriteArrayList.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread sets it and the server thread reads it.
     */
    private volatile String detail;
    /**
     * Carries each callback result from the thread it arrives on to the waiting test.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; the port actually bound is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request URI is absolute, which is why the assertion below
            // expects the full base URL after "GET ".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String path = exchange.getRequestURI().getPath();
            // Any path without its own route gets status 500.
            String body = "{\"status\":500,\"message\":\"\"}";
            if (path.equals("/a/contentApi/getBy/n7")) {
                // The answer is read at request time, so changing detail between calls changes
                // what the next request receives.
                body = detail;
            } else if (path.equals("/a/contentApi/comment/n7")) {
                body = "{\"status\":200,\"data\":{\"records\":2,\"page\":1,\"rows\":["
                        + "{\"id\":\"c1\",\"userName\":\"老王\",\"commentContent\":\"好文章\"},"
                        + "{\"id\":\"c2\",\"userName\":\"小李\",\"commentContent\":\"支持家乡\"}]}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is known up front, so the body is sent with a fixed length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        oldPort = System.getProperty("http.proxyPort");
        // Points the JVM's HTTP proxy port at the loopback server.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        System.setProperty("http.proxyPort", oldPort);
        server.stop(0);
    }

    @Test
    public void detailAndCommentsOfTheSystemReachTheScreen() throws Exception {
        NewDetailPresenter presenter = new NewDetailPresenter(new Screen());
        detail = "{\"status\":200,\"data\":{\"id\":\"n7\",\"title\":\"春耕正忙\",\"createById\":\"u9\","
                + "\"createUser\":\"县融媒\",\"content\":\"<p>田间地头</p>\"}}";
        // The third argument, "5", is expected to appear in the request as areaId=5.
        presenter.loadDetail(SYSTEM, "", "5", "n7", false);
        NewDetail shown = (NewDetail) next();
        assertEquals("春耕正忙", shown.getData().getTitle());
        assertEquals("县融媒", shown.getData().getCreateUser());
        assertTrue(requests.toString(), requests.get(0).startsWith("GET " + SYSTEM + "/a/contentApi/getBy/n7?"));
        assertTrue(requests.toString(), requests.get(0).contains("areaId=5"));

        presenter.loadComments(SYSTEM, "", "5", "n7", 1);
        NewComents comments = (NewComents) next();
        // "records" 2 matches the two rows the server sends.
        assertEquals(2, comments.getData().getRecords());
        assertEquals("好文章", comments.getData().getRows().get(0).getCommentContent());
        assertEquals("支持家乡", comments.getData().getRows().get(1).getCommentContent());

        // a detail without its author is refused, with no message
        detail = "{\"status\":200,\"data\":{\"id\":\"n7\",\"title\":\"无名稿\"}}";
        presenter.loadDetail(SYSTEM, "", "5", "n7", false);
        assertEquals("fail:", next());
    }

    private Object next() throws InterruptedException {
        // Waits up to 10 s; on a timeout the failure message lists the recorded requests.
        Object result = results.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer reached the screen; requests " + requests, result != null);
        return result;
    }

    /** The detail screen's side of the presenter: records what reaches it. */
    private class Screen implements INewDetailView {
        @Override
        public void loadDetailSuccess(boolean isNetUrl, NewDetail data) {
            results.add(data);
        }

        @Override
        public void loadDetailFail(String message) {
            results.add("fail:" + message);
        }

        @Override
        public void loadCommentsSuccess(int RequestId, NewComents data) {
            results.add(data);
        }

        @Override
        public void loadCommentsFail() {
            // A fixed marker string sets a comment failure apart from the other results in the
            // queue.
            results.add("comments failed");
        }

        /**
         * The remaining callbacks record nothing, so a result delivered only to one of them would
         * make next() time out.
         */
        @Override
        public void loadCreaterSuccess(int RequestId) {
        }

        @Override
        public void loadShareConfig(InfoShareConfigBean data) {
        }

        @Override
        public void findRecommendSuccess(ArrayList<Rows> data) {
        }

        @Override
        public void getRecommendSmallsSuccess(SmallServiceEntity data) {
        }

        @Override
        public void getAdInfoSuccess(AdBaseBean data) {
        }

        @Override
        public void findIntegralUrl(String url) {
        }

        @Override
        public void findBadgeList(List<BadgeListBean> data) {
        }
    }
}
