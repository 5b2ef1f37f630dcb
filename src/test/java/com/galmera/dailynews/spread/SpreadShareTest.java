/*
 * Robolectric test that serves a download link from a stub portal, opens SpreadActivity and keeps
 * tapping its share button until a ShareDialog opens, then taps the dialog's copy entry and reads
 * the clipboard. The copied text must start with the served link exactly as sent, percent escapes
 * included, followed by a userId parameter.
 */
package com.galmera.dailynews.spread;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.ShareDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The invite screen (SpreadActivity) shares the download link the portal gives, with the user id
 * it adds, as its QR code holds it: a link with percent-encoded characters included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SpreadShareTest {

    private PortalServer portal;
    private ActivityController<SpreadActivity> controller;

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed only if it was built; the portal stops after it.
        if (controller != null) {
            controller.destroy();
        }
        portal.stop();
    }

    @Test
    public void shareOffersTheServedLinkWithPercentEscapes() throws Exception {
        // The link already has a query, so the user id must be joined with & and the escapes must
        // be copied as they are, neither decoded nor encoded twice.
        String link = "https://h5.news.example/app/down.html?from=%E4%B8%8B%E8%BD%BD";
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The data field is the bare link string.
        portal.serve("/a/guide/pageUrl", "{\"status\":\"200\",\"data\":\"" + link + "\"}");
        controller = Robolectric.buildActivity(SpreadActivity.class).setup();
        SpreadActivity screen = controller.get();
        // the share button does nothing until the link has come
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof ShareDialog); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screen.findViewById(R.id.ll_share).performClick();
        }
        // The latest dialog is read again after the loop so a timeout fails with the portal's
        // request log.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(portal.requests().toString(), share instanceof ShareDialog);

        share.findViewById(R.id.ll_share_copy).performClick();
        String copied = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // Only the prefix is checked; the value after userId= is left open.
        assertTrue(copied, copied.startsWith(link + "&userId="));
    }
}
