/*
 * Serves the city list, the locality look-up and a tab list from PortalServer, seeds one recent
 * city and a cached tab list, and opens the city screen. Once the served cities show, it taps the
 * first one and waits for both a started activity and the cached tabs being replaced by TABS. It
 * then checks the requests the portal logged, HttpRequest's area, center and service address, the
 * cached city name and the restart intent. Finally it builds MainActivity from that intent with
 * IntegralService bound and checks that the bottom bar shows the single new tab.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.BottomLayout;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityAdapter;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.city.CityChangeWithFragmentActivity;
import com.galmera.dailynews.service.IntegralService;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import portalserver.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The city switch: the city screen lists the recently chosen cities and the cities the portal
 * serves (HttpUrl.URL_CITY_CHANGE); a tapped city asks the locality look-up (HttpUrl.ADDRESS_URL),
 * then the new area's tab list at the interface address it answered, switches the area, keeps the
 * new area's tabs and restarts the main screen, which shows them. The portal stand-in
 * (stubs/portalserver) answers, https included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CityChangeTest {

    /**
     * Two served cities; the first has areaId 41 and centerId 7, which the later checks expect in
     * the locality and tab requests and in HttpRequest.
     */
    private static final String CITIES = "{\"status\":200,\"data\":["
            + "{\"name\":\"\u6c5f\u57ce\",\"cityName\":\"\u6c5f\u57ce\",\"appName\":\"River News\",\"areaId\":\"41\","
            + "\"centerId\":\"7\",\"isAreaShow\":1,\"isGrade\":0,\"province\":\"P\",\"region\":\"R\"},"
            + "{\"name\":\"\u5c71\u57ce\",\"cityName\":\"\u5c71\u57ce\",\"appName\":\"Hill News\",\"areaId\":\"42\","
            + "\"centerId\":\"8\",\"isAreaShow\":1,\"isGrade\":0,\"province\":\"P\",\"region\":\"R\"}]}";
    /**
     * The locality answer gives centerId 7 an interface address and systemId 4; the tab request
     * then goes to that address's host and port.
     */
    private static final String LOCALITY = "{\"status\":200,\"data\":["
            + "{\"centerId\":\"7\",\"systemId\":4,\"interfaceUrl\":\"http://river.example:8073\"}]}";
    /**
     * A single tab named River; its arrival in the cache is the sign that the new area's tab list
     * was handled.
     */
    private static final String TABS = "{\"status\":200,\"data\":["
            + "{\"name\":\"River\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[]}]}";

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/appInterfaceInfo/getCities", CITIES);
        portal.serve("/a/appInterfaceInfo/getAppInterfaceInfoList", LOCALITY);
        portal.serve("/a/columnType/findNewAllList", TABS);
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        // the cache outlives the test's application: back to the default area for the next test
        for (String key : new String[]{"city23", "systemId_4", "localityCenterId", "localityAreaId",
                "localityParamJson", "localitySystemId", "##mianTab"}) {
            CacheManager.getInstance().saveNewByPageFlag(key, "");
        }
        // Called after the keys are blanked, since the switch changed the area, center and service
        // values that HttpRequest reports.
        HttpRequest.HttpInit();
    }

    @Test
    public void chosenCityAsksItsLocalityAndTabsSwitchesTheAreaAndRestartsTheMainScreen() throws Exception {
        // a city chosen before is listed among the recently chosen, ahead of the served list
        PreferenceHelper.setList("history_city", new ArrayList<String>());
        // the tabs of the area in use are cached
        CacheManager.getInstance().saveNewByPageFlag("##mianTab", "{\"status\":200,\"data\":["
                + "{\"name\":\"Home\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[]}]}");
        CityBean hill = new CityBean();
        hill.setName("\u5c71\u57ce");
        hill.setAppName("Hill News");
        // saveData records the second city as recently chosen; its row text joins the name and the
        // app name, as the check below shows.
        new CityChangeFragment().saveData(hill);

        CityChangeWithFragmentActivity screen = Robolectric.buildActivity(CityChangeWithFragmentActivity.class)
                .setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recyclerview_city)).getRefreshableView();
        // layout always returns true, so calling it inside the condition lays the list out again
        // on each round and creates rows for newly served data.
        waitFor(() -> layout(list) && findText(list, "\u6c5f\u57ce (River News)") != null);
        assertNotNull(findText(list, "\u5c71\u57ce (Hill News)"));
        // Three rows: the one recent city plus the two served cities.
        assertEquals(3, ((CityAdapter) list.getAdapter()).getData().size());
        assertNotNull(sent("http://config.vendorhub.example:18091/a/appInterfaceInfo/getCities?"));

        View row = findText(list, "\u6c5f\u57ce (River News)");
        // Walks up to the list's direct child, the row that the tap is performed on.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // the new area's tab list is asked before the top menu whose answer restarts the main screen
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null
                && TABS.equals(CacheManager.getInstance().readNewByPageFlag("##mianTab")));

        String locality = sent("http://config.vendorhub.example:18091/a/appInterfaceInfo/getAppInterfaceInfoList?");
        // targetAreaId 41 is the tapped city's areaId from CITIES.
        assertTrue(locality, locality.contains("targetAreaId=41"));
        // The tab list is first asked at the interface address from the locality answer.
        assertNotNull(sent("http://river.example:8073/a/columnType/findNewAllList?"));
        String tabs = sent("https://api.example:8073/a/columnType/findNewAllList?");
        // A second tab request carries the tapped city's center and area ids.
        assertTrue(tabs, tabs.contains("centerId=7") && tabs.contains("areaId=41"));
        assertEquals("41", HttpRequest.getAreaId());
        assertEquals("7", HttpRequest.getCenterId());
        // The service address keeps the scheme and host up to the colon, without the port.
        assertEquals("http://river.example:", HttpRequest.getServiceUrl());
        assertEquals("\u6c5f\u57ce", CacheManager.getInstance().readNewByPageFlag("city23"));

        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK makes the restart drop the earlier screens, and the city screen finishes
        // itself.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());

        // the restarted main screen shows the new area's bottom tabs
        Application app = RuntimeEnvironment.getApplication();
        // The binder from a created IntegralService is registered for that component, so
        // MainActivity's binding to it gets a binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomLayout bottom = restarted.findViewById(R.id.bottom_menu);
        // Waits for the tabs to load, then expects exactly one, the River tab from TABS, rather
        // than the earlier Home tab.
        waitFor(() -> bottom.getTabsCount() > 0);
        assertEquals(1, bottom.getTabsCount());
        assertNotNull(findText(bottom, "River"));
    }

    /** The first request the portal received that starts with the prefix, or null. */
    private String sent(String prefix) {
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.startsWith(prefix)) {
                return request.url;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus looper idling; the last assertTrue fails the test
        // if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean layout(RecyclerView list) {
        // The list is measured and laid out by hand; the constant true lets this call sit inside a
        // boolean wait condition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return true;
    }
}
