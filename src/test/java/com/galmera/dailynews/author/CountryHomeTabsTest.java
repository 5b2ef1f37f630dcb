package com.galmera.dailynews.author;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;

import java.io.File;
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
 * The county page: its tabs start with "全部", whose CountryAllFragment asks the portal for the
 * county's rows and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CountryHomeTabsTest {

    private static final String ROWS = "/a/contentApi/findListCreateByMe";

    private PortalServer portal;

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void allTabAsksForTheCountysRowsAndListsThem() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/channel/findParentList", "[]");
        portal.serve(ROWS, "{\"status\":\"200\",\"data\":{\"total\":1,\"rows\":["
                + "{\"id\":\"r1\",\"title\":\"Village road paved\",\"fileType\":0,\"createById\":\"u5\","
                + "\"createUser\":\"Town office\"}]}}");
        CountryHomeActivity home = Robolectric.buildActivity(CountryHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountryHomeActivity.class).putExtra("userId", "u5"))
                .setup().get();

        String asked = null;
        for (int i = 0; i < 200 && asked == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (PortalServer.Request request : portal.requests()) {
                if (request.url.contains(ROWS)) {
                    asked = request.url;
                }
            }
        }
        assertNotNull("the 全部 tab asked for no rows", asked);
        assertTrue(asked, asked.contains("createById=u5") && asked.contains("page=1"));

        Fragment all = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof CountryAllFragment);
        TextView row = null;
        for (int i = 0; i < 50 && row == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            row = findText(all.getView(), "Village road paved");
        }
        assertNotNull("the served row is not listed", row);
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
