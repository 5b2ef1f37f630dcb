/*
 * Robolectric tests of SearchActivity's search history and of the search-page ad. The history test
 * types words into the search box and taps search, then opens a second SearchActivity and collects
 * every visible text under its navigation host to check order and uniqueness. The ad tests serve
 * one ad through a stub portal, wait until the ad image appears in the page, either the whole
 * activity or a HistoryFragment_ alone, and compare its laid-out height with a third of its width.
 */
package com.galmera.dailynews.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.SearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portalserver.PortalServer;

/**
 * Each search word is kept in the search history, newest first and once only, and the history
 * list of the next search page shows it; an empty box searches and keeps nothing. The ad the
 * portal sends for the search page shows below the history at a third of its width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SearchHistoryTest {

    /** The search page's ad position with one ad; the guess words are not served. */
    private static final String AD = "{\"status\":\"200\",\"data\":[{\"id\":\"ad1\",\"title\":\"Fair\","
            + "\"titleFilepath\":[\"http://img.portal.example/ad1.png\"]}]}";

    /**
     * Only the ad tests start a portal, so stopPortal checks for null.
     */
    private PortalServer portal;

    @After
    public void stopPortal() throws Exception {
        if (portal != null) {
            portal.stop();
        }
    }

    @Test
    public void searchedWordsAreListedNewestFirstOnceEach() {
        // This first activity is never destroyed; the second one reads the history it saved.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty box must only raise the toast; the final check that no empty text is listed
        // proves nothing was kept.
        search("", search);
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        search("台风", search);
        search("暴雨", search);
        // Searching the first word again must move it to the front instead of adding a second
        // entry, so the list reads first word, then second word.
        search("台风", search);

        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Idling lets anything the new page posted at start fill the history list before the texts
        // are collected.
        ShadowLooper.idleMainLooper();
        // texts skips EditTexts, so the search box's own text never counts.
        List<String> shown = texts(again.findViewById(R.id.search_nav_host_fragment), new ArrayList<String>());
        int typhoon = shown.indexOf("台风");
        int rain = shown.indexOf("暴雨");
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "台风"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "暴雨"));
        // Newest first means the repeated word sits right before the other one, for example at
        // indexes 3 and 4 if three other texts come first.
        assertEquals(shown.toString(), typhoon + 1, rain);
        // indexOf("") is -1 only if the empty search was never listed.
        assertEquals(shown.toString(), -1, shown.indexOf(""));
    }

    @Test
    public void searchAdShowsAtAThirdOfItsWidth() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/appAdvetiseInfo/getAdveInfoByConId", AD);
        // The page asks the portal for its ad on its own; the helper polls until the image view
        // exists.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        assertAdAtAThirdOfItsWidth(controller.get().findViewById(R.id.search_nav_host_fragment));
        controller.pause().stop().destroy();
    }

    @Test
    public void searchAdOfTheGuessPageShowsAtAThirdOfItsWidth() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/appAdvetiseInfo/getAdveInfoByConId", AD);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The fragment is tested alone in a bare activity and must size its ad the same way as the
        // full page.
        HistoryFragment_ history = HistoryFragment_.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        assertAdAtAThirdOfItsWidth(history.getView());
        controller.pause().stop().destroy();
    }

    /**
     * Polls up to 300 times for img_search_ad, then idles 20 more rounds so image loading and
     * layout can settle. The height must equal the width divided by 3 in integer division: a
     * 1080-pixel-wide ad must be 360 high, and a 1000-pixel-wide one 333.
     */
    private void assertAdAtAThirdOfItsWidth(View page) throws InterruptedException {
        View ad = null;
        for (int i = 0; i < 300 && ad == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            ad = page.findViewById(R.id.img_search_ad);
        }
        // On timeout the message lists the portal requests, showing whether the ad path was asked
        // for.
        assertNotNull(portal.requests().toString(), ad);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // A zero width would pass the ratio check as 0 equals 0, so a positive width is asserted
        // first.
        assertTrue("the ad is " + ad.getWidth() + " wide", ad.getWidth() > 0);
        assertEquals(ad.getWidth() / 3, ad.getHeight());
    }

    /**
     * Sets the word, taps the search button and drains the main looper so the history write and
     * any toast happen before the next call.
     */
    private static void search(String word, Activity search) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(word);
        search.findViewById(R.id.text_search).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first walk that collects, in view order, the text of each shown TextView except
     * EditTexts; isShown also drops views under a hidden ancestor, so only what a user would see
     * counts.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
