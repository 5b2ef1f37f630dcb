package com.galmera.dailynews.ui.ydmain;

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

import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.viewpoint.VoteDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Column votes: a column's BizListFragment asks the column's votes (HttpUrl.URL_TWO_SLIDES_VOTE_LIST)
 * when it loads its first page and puts the served votes among the feed rows; a vote row opens the
 * vote's detail. The vote list and the rows' interaction counts (which place the rows) are https
 * addresses, so the test switches those HttpUrl fields to http for its run; the feed rows come over
 * the http form of the contents address and are handed to the fragment as
 * BizListFragmentPresenter.loadNews does (FeedListTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ColumnVoteTest {

    private static final String VOTES = "{\"code\":\"200\",\"data\":[{\"id\":\"v1\",\"title\":\"Free bridge tolls?\","
            + "\"voteType\":3,\"redView\":\"Yes\",\"blueView\":\"No\",\"redViewVote\":3,\"blueViewVote\":1,\"imgUrl\":\"\"}]}";

    private HttpServer server;
    private String oldHttpPort;
    private String oldVoteUrl;
    private String oldBehaviorsUrl;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startPortal() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            synchronized (requests) {
                requests.add(uri);
            }
            StringBuilder body = new StringBuilder();
            if (uri.contains("/app-show/app/findLssueList")) {
                body.append(VOTES);
            } else if (uri.contains("/a/contentApi/getBehaviors")) {
                body.append("{\"status\":\"200\",\"data\":[]}");
            } else if (uri.startsWith("http://portal.example:8073/a/contentApi/contents")) {
                body.append("{\"status\":\"200\",\"data\":{\"total\":9,\"lastPage\":true,\"rows\":[");
                for (int i = 1; i <= 9; i++) {
                    body.append(i > 1 ? "," : "").append("{\"id\":\"n").append(i)
                            .append("\",\"title\":\"Story ").append(i).append("\",\"fileType\":0}");
                }
                body.append("]}}");
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        oldHttpPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        oldVoteUrl = HttpUrl.URL_TWO_SLIDES_VOTE_LIST;
        HttpUrl.URL_TWO_SLIDES_VOTE_LIST = oldVoteUrl.replaceFirst("^https:", "http:");
        oldBehaviorsUrl = HttpUrl.FIND_BEHAVIORS;
        HttpUrl.FIND_BEHAVIORS = oldBehaviorsUrl.replaceFirst("^https:", "http:");
    }

    @After
    public void stopPortal() {
        HttpUrl.URL_TWO_SLIDES_VOTE_LIST = oldVoteUrl;
        HttpUrl.FIND_BEHAVIORS = oldBehaviorsUrl;
        System.setProperty("http.proxyPort", oldHttpPort);
        server.stop(0);
    }

    @Test
    public void columnShowsTheServedVotesAmongItsRowsAndAVoteOpensItsDetail() throws Exception {
        Colum colum = new Colum();
        colum.setId("c9");
        colum.setName("Town");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        // the shown page of the column pager
        feed.setUserVisibleHint(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        waitFor(() -> sent("/app-show/app/findLssueList") != null);
        String asked = sent("/app-show/app/findLssueList");
        assertTrue(asked, asked.contains("columnId=c9"));
        // the answer reaches the fragment, and the page's delayed refreshes settle
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        // the first page of the column's feed, as the presenter hands it on
        final boolean[] done = new boolean[1];
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", "c9");
        map.put("page", "1");
        new HttpRequest().httpRequestGet("http://portal.example:8073/a/contentApi/contents", map,
                new ResponsJsonObjectData<RootNew>() {
                    @Override
                    public void success(RootNew rn) {
                        feed.loadNewsSuccess(1, rn);
                        done[0] = true;
                    }

                    @Override
                    public void failure(String info) {
                    }
                });
        // the rows are placed once the portal has answered their interaction counts
        waitFor(() -> done[0] && sent("/a/contentApi/getBehaviors") != null);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        RecyclerView list = ((PullToRefreshRecyclerView) feed.getView().findViewById(R.id.recycle_view)).getRefreshableView();
        List<?> rows = ((ListAdapter) list.getAdapter()).getData();
        int vote = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Rows && ((Rows) rows.get(i)).getFileType() == -514) {
                vote = i;
            }
        }
        assertEquals(requests.toString(), 10, rows.size());
        assertTrue("no vote row", vote >= 0);
        assertEquals("Free bridge tolls?", ((Rows) rows.get(vote)).getTwoSlidesVoteBean().getTitle());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = findText(list, "Free bridge tolls?");
        assertNotNull(row);
        assertNotNull(findText(list, "4\u4eba\u5df2\u6295\u7968"));

        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    private String sent(String part) {
        synchronized (requests) {
            for (String uri : requests) {
                if (uri.contains(part)) {
                    return uri;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
