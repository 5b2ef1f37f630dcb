/*
 * Checks that ForwardDetailActivity, built with relayId r1 and with no server started, starts no
 * activity when its forwarded-item box is tapped before any detail has loaded.
 */
package com.galmera.dailynews.content;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galmera.dailynews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The forwarded item's box of ForwardDetailActivity opens that item only once the forward's
 * detail has come; a tap before it does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ForwardDetailTapTest {

    @Test
    public void tapOnTheForwardedItemBeforeItsDetailCameDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardDetailActivity.class)
                .putExtra("relayId", "r1");
        // setup() runs the whole start-up, yet no detail can arrive, so the tap below finds no
        // detail loaded.
        ForwardDetailActivity detail = Robolectric.buildActivity(ForwardDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.mForwardDetail).performClick();
        // A null next started activity means the tap started no intent at all.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
