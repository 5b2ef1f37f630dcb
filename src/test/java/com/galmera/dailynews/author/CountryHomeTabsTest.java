/*
 * Opens the county page for userId u5, with the PortalServer stub serving a deed page. It polls
 * until the second tab's fragment has a view and both tabs show their served rows and the ranking
 * header. It then checks the row view types and each tab's add button, and uses the stub's
 * recorded URLs to confirm each tab asked for its own list. Finally it switches to the second tab,
 * scrolls the outer page to its end and drags the deed list, expecting a page-2 deed request and
 * no repeated ranking request.
 */
package com.galmera.dailynews.author;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The county page: its tabs "全部" and the served "好人好事" are CountryAllFragments, each asking the
 * portal (stubs/portal-data) for its own list: the county's posts for 全部, the good deeds and
 * their ranking header for 好人好事.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CountryHomeTabsTest {

    private PortalServer portal;

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void allTabListsTheCountysPostsAndGoodDeedsTabItsDeedsUnderTheRanking() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // two pages of deeds, so that a pull-up asks for the second
        portal.serve("/a/deed/page", "{\"status\":\"200\",\"data\":{\"total\":2,\"rows\":[{\"id\":\"d1\","
                + "\"title\":\"Neighbour carried groceries for the elderly\",\"fileType\":0}]}}");
        CountryHomeActivity home = Robolectric.buildActivity(CountryHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountryHomeActivity.class).putExtra("userId", "u5"))
                .setup().get();

        Fragment all = null;
        Fragment good = null;
        TextView picturePost = null;
        TextView deed = null;
        TextView rank = null;
        // Stops once all three texts are found or after 200 rounds of 20 ms sleep plus 100 ms
        // looper idle. The fragments are reread each round because the tabs' views may not exist
        // yet.
        for (int i = 0; i < 200 && (picturePost == null || deed == null || rank == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
            // Index 0 is taken as 全部 and index 1 as 好人好事, in the fragment manager's order; nothing
            // is searched until the second tab has a view.
            if (tabs.size() > 1 && tabs.get(1).getView() != null) {
                all = tabs.get(0);
                good = tabs.get(1);
                picturePost = findText(all.getView(), "New well in the square");
                deed = findText(good.getView(), "Neighbour carried groceries for the elderly");
                rank = findText(good.getView(), "被表扬12次");
            }
        }
        assertNotNull("the 全部 tab lists no served post", picturePost);
        // The two served 全部 rows must be bound with distinct view types, 14 and 15; rowType climbs
        // from each text to the row that holds it.
        assertEquals(14, rowType(findText(all.getView(), "Village road paved")));
        assertEquals(15, rowType(picturePost));
        assertNotNull("the 好人好事 tab lists no served deed", deed);
        assertNotNull("the ranking header shows no first place", rank);
        assertEquals("Chen", ((TextView) good.getView().findViewById(R.id.txt_no1name)).getText().toString());
        assertEquals("7", ((TextView) good.getView().findViewById(R.id.txt_pmnum)).getText().toString());
        // the "+" that adds a good deed shows on 好人好事 alone
        assertEquals(View.GONE, all.getView().findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.VISIBLE, good.getView().findViewById(R.id.btn_add).getVisibility());

        List<String> asked = new ArrayList<>();
        for (PortalServer.Request request : portal.requests()) {
            asked.add(request.url);
        }
        // Each list request must carry userId u5 and page 1, and the 全部 tab must use
        // /a/union/list, never findListCreateByMe.
        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.contains("/a/union/list?")
                && u.contains("userId=u5") && u.contains("pageNo=1")));
        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.contains("/a/deed/page?")
                && u.contains("userId=u5") && u.contains("pageNo=1")));
        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.contains("/a/deed/rank/list?") && u.contains("userId=u5")));
        assertFalse(asked.toString(), asked.stream().anyMatch(u -> u.contains("/a/contentApi/findListCreateByMe")));

        // a finger pull-up at the end of 好人好事, the page scrolled down to it, asks for the next page
        // of deeds, not for the ranking again
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        // The pager sits two levels below the ScrollView holding the whole page; scrolling by that
        // ScrollView's child height reaches the bottom.
        ScrollView page = (ScrollView) pager.getParent().getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        drag(home, good.getView().findViewById(R.id.recycle_view), -300);
        // Waits for any recorded request containing pageNo=2, then sleeps 200 ms more so that an
        // extra ranking request would also have arrived before the count.
        for (int i = 0; i < 200 && !portal.requests().toString().contains("pageNo=2"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Thread.sleep(200);
        String sent = portal.requests().toString();
        assertTrue(sent, sent.matches("(?s).*/a/deed/page\\?\\S*pageNo=2.*"));
        // Splitting on the ranking path gives one more piece than there are occurrences when text
        // lies on both sides, so length - 1 counts them; it must still be exactly 1.
        assertEquals(sent, 1, sent.split("/a/deed/rank/list").length - 1);
    }

    /** The view type of the list row that holds view. */
    private static int rowType(View view) {
        // Climbs parents until reaching the direct child of a RecyclerView, whose holder gives the
        // row's view type; a view outside any RecyclerView would end at a non-View parent and fail
        // the cast.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return ((RecyclerView) view.getParent()).getChildViewHolder(view).getItemViewType();
    }
}
