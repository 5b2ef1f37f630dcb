package com.galmera.dailynews.ui.ydmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityAdapter;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.city.CityChangeWithFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
 * The city switch: the city screen lists the recently chosen cities and the cities the portal
 * serves (HttpUrl.URL_CITY_CHANGE); a tapped city asks the locality look-up (HttpUrl.ADDRESS_URL),
 * then the new area's tab list at the interface address it answered, switches the area and
 * restarts the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CityChangeTest {

    private static final String CITIES = "{\"status\":200,\"data\":["
            + "{\"name\":\"\u6c5f\u57ce\",\"cityName\":\"\u6c5f\u57ce\",\"appName\":\"River News\",\"areaId\":\"41\","
            + "\"centerId\":\"7\",\"isAreaShow\":1,\"isGrade\":0,\"province\":\"P\",\"region\":\"R\"},"
            + "{\"name\":\"\u5c71\u57ce\",\"cityName\":\"\u5c71\u57ce\",\"appName\":\"Hill News\",\"areaId\":\"42\","
            + "\"centerId\":\"8\",\"isAreaShow\":1,\"isGrade\":0,\"province\":\"P\",\"region\":\"R\"}]}";
    private static final String LOCALITY = "{\"status\":200,\"data\":["
            + "{\"centerId\":\"7\",\"systemId\":4,\"interfaceUrl\":\"http://river.example:8073\"}]}";
    private static final String TABS = "{\"status\":200,\"data\":["
            + "{\"name\":\"River\",\"type\":\"1\",\"imgUrl\":\"\",\"subjects\":[]}]}";

    private HttpServer server;
    private String oldHttpPort;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startPortal() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            synchronized (requests) {
                requests.add(uri);
            }
            String body = "";
            if (uri.contains("/a/appInterfaceInfo/getCities")) {
                body = CITIES;
            } else if (uri.contains("/a/appInterfaceInfo/getAppInterfaceInfoList")) {
                body = LOCALITY;
            } else if (uri.startsWith("http://river.example:8073/a/columnType/findNewAllList")) {
                body = TABS;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        oldHttpPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopPortal() {
        System.setProperty("http.proxyPort", oldHttpPort);
        server.stop(0);
        // the cache outlives the test's application: back to the default area for the next test
        for (String key : new String[]{"city23", "systemId_4", "localityCenterId", "localityAreaId",
                "localityParamJson", "localitySystemId"}) {
            CacheManager.getInstance().saveNewByPageFlag(key, "");
        }
        HttpRequest.HttpInit();
    }

    @Test
    public void chosenCityAsksItsLocalityAndTabsSwitchesTheAreaAndRestartsTheMainScreen() throws Exception {
        // a city chosen before is listed among the recently chosen, ahead of the served list
        PreferenceHelper.setList("history_city", new ArrayList<String>());
        CityBean hill = new CityBean();
        hill.setName("\u5c71\u57ce");
        hill.setAppName("Hill News");
        new CityChangeFragment().saveData(hill);

        CityChangeWithFragmentActivity screen = Robolectric.buildActivity(CityChangeWithFragmentActivity.class)
                .setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recyclerview_city)).getRefreshableView();
        waitFor(() -> layout(list) && findText(list, "\u6c5f\u57ce (River News)") != null);
        assertNotNull(findText(list, "\u5c71\u57ce (Hill News)"));
        assertEquals(3, ((CityAdapter) list.getAdapter()).getData().size());
        assertNotNull(sent("http://config.vendorhub.example:18091/a/appInterfaceInfo/getCities?"));

        View row = findText(list, "\u6c5f\u57ce (River News)");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        String locality = sent("http://config.vendorhub.example:18091/a/appInterfaceInfo/getAppInterfaceInfoList?");
        assertTrue(locality, locality.contains("targetAreaId=41"));
        assertNotNull(sent("http://river.example:8073/a/columnType/findNewAllList?"));
        assertEquals("41", HttpRequest.getAreaId());
        assertEquals("7", HttpRequest.getCenterId());
        assertEquals("http://river.example:", HttpRequest.getServiceUrl());
        assertEquals("\u6c5f\u57ce", CacheManager.getInstance().readNewByPageFlag("city23"));

        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    /** The first request the portal received that starts with the prefix, or null. */
    private String sent(String prefix) {
        synchronized (requests) {
            for (String uri : requests) {
                if (uri.startsWith(prefix)) {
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

    private static boolean layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return true;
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
