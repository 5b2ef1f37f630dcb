/*
 * Calls CityChangeFragment.saveData directly on a fragment that is never attached: first six
 * distinct cities, then one repeat. After each round it reads the history back from
 * PreferenceHelper's history_city list, whose entries are JSON strings. Only the saved list is
 * checked: its size, that the newest city is in it, and that a repeat leaves a single copy.
 */
package com.galmera.dailynews.ui.ydmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.city.CityBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The city change tab keeps the cities chosen (CityChangeFragment.saveData, run on each choice):
 * each city once, by its app name, and at most five, the one just chosen always among them.
 */
@RunWith(RobolectricTestRunner.class)
public class CityHistoryTest {

    @Test
    public void chosenCitiesAreKeptOnceEachAndAtMostFive() throws Exception {
        CityChangeFragment cityTab = new CityChangeFragment();
        for (String name : new String[]{"A", "B", "C", "D", "E", "F"}) {
            cityTab.saveData(city(name));
        }
        List<String> kept = appNames();
        assertEquals(kept.toString(), 5, kept.size());
        assertTrue(kept.toString(), kept.contains("F"));

        // a city chosen again is not kept twice
        String again = kept.contains("C") ? "C" : "D";
        // Five kept out of A to F, with F among them, means exactly one of A to E was dropped, so
        // at least one of C and D is still there to choose again.
        cityTab.saveData(city(again));
        kept = appNames();
        assertEquals(kept.toString(), 5, kept.size());
        assertEquals(kept.toString(), kept.indexOf(again), kept.lastIndexOf(again));
    }

    private static CityBean city(String name) {
        CityBean city = new CityBean();
        city.setAppName(name);
        city.setName(name);
        city.setCenterId("c" + name);
        city.setAreaId("a" + name);
        return city;
    }

    /**
     * Parses each stored JSON string and keeps its appName, in stored order.
     */
    private static List<String> appNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (String json : PreferenceHelper.getList("history_city")) {
            names.add(new JSONObject(json).optString("appName"));
        }
        return names;
    }
}
