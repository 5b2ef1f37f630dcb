/*
 * Drives LandScapeWebActivity under Robolectric at a fixed screen size, opened by an intent that
 * carries a url and an isShareClose of 0. One test calls the page's bridge method from a separate
 * plain thread, then drains the main looper so any work the bridge posted runs before the back
 * button is checked. The link tests take the WebViewClient from the shadow of the activity's
 * webView field, hand it addresses directly and read the shadow's last loaded url. Each test keeps
 * its controller in a shared field so the teardown can destroy the activity.
 */
package com.ellalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.galmera.dailynews.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The landscape web page's script bridge: the page calls it on the WebView's bridge thread, not
 * the main thread, so the back button it hides is hidden on the main thread. And the page's links:
 * a web address is not taken for a phone number, and back returns to the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LandScapeWebBridgeTest {

    /**
     * Set by each test that opens the page; it stays null if a test fails before setup, which the
     * teardown checks.
     */
    private ActivityController<LandScapeWebActivity> controller;

    @After
    public void destroyPage() {
        // Destroys the activity after each test so its WebView does not outlive it into the next
        // one.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void pageHidesTheBackButtonFromTheBridgeThread() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandScapeWebActivity.class)
                .putExtra("url", "https://h5.example/game").putExtra("isShareClose", 0);
        // setup() runs create, start, resume and visible, so the page's views exist before the
        // bridge is called.
        controller = Robolectric.buildActivity(LandScapeWebActivity.class, intent).setup();
        LandScapeWebActivity page = controller.get();
        // An inner-class instance made on this activity, so the button the bridge hides is this
        // page's button.
        final LandScapeWebActivity.WebViewShareInterface bridge = page.new WebViewShareInterface(page);
        // Holds anything the bridge throws on its own thread, because a throw there would not fail
        // the test by itself.
        final AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread bridgeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bridge.hiddenTurnBackAction();
                } catch (Throwable t) {
                    thrown.set(t);
                }
            }
        });
        bridgeThread.start();
        // join waits for the bridge call to end, so anything it posted is already queued when the
        // looper is drained.
        bridgeThread.join();
        // Runs the work the bridge posted to the main looper; without it the button would not yet
        // show as gone.
        ShadowLooper.idleMainLooper();

        // The message is the thrown value's text, or "null" when nothing was thrown.
        assertNull(String.valueOf(thrown.get()), thrown.get());
        assertEquals(View.GONE, page.findViewById(R.id.iv_edit_back).getVisibility());
    }

    @Test
    public void aLinkWithTelInItsPathLoadsThePage() {
        LandScapeWebActivity page = openPage();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();

        // The path holds "tel" inside "hotel"; the last loaded url must be this address, so it was
        // loaded as a page.
        client.shouldOverrideUrlLoading(page.webView, "https://h5.example/hotel/list");
        assertEquals("https://h5.example/hotel/list", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void backAfterOneLinkReturnsToTheFirstPage() {
        LandScapeWebActivity page = openPage();
        // The address loaded on open, kept to compare with what back loads.
        String firstPage = shadowOf(page.webView).getLastLoadedUrl();
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://h5.example/game/rank");

        // With one link in the history, back must return in the WebView and leave the activity
        // open.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(firstPage, shadowOf(page.webView).getLastLoadedUrl());
    }

    /**
     * Opens the page as the bridge test does and stores the controller for the teardown.
     */
    private LandScapeWebActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandScapeWebActivity.class)
                .putExtra("url", "https://h5.example/game").putExtra("isShareClose", 0);
        controller = Robolectric.buildActivity(LandScapeWebActivity.class, intent).setup();
        return controller.get();
    }
}
