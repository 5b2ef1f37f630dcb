/*
 * Searches bus routes and stations against a PortalServer stub that returns one route and one
 * station, then checks that the results read as two sections. startPortal serves the search reply
 * before each test, and stopPortal stops the stub after it. The test types a query, taps search,
 * and polls until the adapter has items. It then lays out the RecyclerView itself at a fixed size
 * so its rows are attached, and texts collects the visible text of every TextView in tree order.
 */
package com.galmera.dailynews.bus;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * A bus search that matches both routes and stations shows a 路线 section with the routes and a
 * 车站 section with the stations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SearchBusResultTest {

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // This endpoint's reply carries its result under code rather than status.
        portal.serve("/intelligent-bus-v2/newsApp/bus/search", "{\"code\":\"200\",\"data\":{"
                + "\"routes\":[{\"id\":\"r1\",\"routeName\":\"K1路\"}],"
                + "\"sites\":[{\"id\":\"s1\",\"siteName\":\"人民广场\"}]}}");
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void routesAndStationsShowUnderTheirOwnHeaders() throws Exception {
        SearchBusActivity search = Robolectric.buildActivity(SearchBusActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("广场");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_line);
        for (int i = 0; i < 300 && results.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Measured at exactly 1080 px wide and at most 1920 px tall, then laid out at the measured
        // height, so the RecyclerView attaches its rows before texts walks them.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        results.layout(0, 0, 1080, results.getMeasuredHeight());
        // The expected list is ordered, so each header must come before its entries in the
        // depth-first walk.
        assertEquals(portal.requests().toString(), Arrays.asList("路线", "K1路", "车站", "人民广场"), texts(results, new ArrayList<String>()));
    }

    /**
     * Depth-first: adds a TextView whose own visibility is VISIBLE before visiting any children,
     * and appends into out, which it also returns. A hidden ancestor is not checked, so its
     * visible children still count.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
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
