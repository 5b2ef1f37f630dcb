/*
 * Drives SearchActivity through its search box and search button, then builds a second
 * SearchActivity and reads back every visible text under its navigation host to check the kept
 * history. The helper search types a word, clicks, and drains the main looper so each search
 * finishes before the next one starts. The helper texts walks the view tree depth-first, so the
 * collected list follows the order of the rows on screen.
 */
package com.galmera.dailynews.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Each search word is kept in the search history, newest first and once only, and the history
 * list of the next search page shows it; an empty box searches and keeps nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void searchedWordsAreListedNewestFirstOnceEach() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty box only raises the prompt toast; the check at the end that no empty string is
        // listed confirms that nothing was kept for it.
        search("", search);
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        search("台风", search);
        search("暴雨", search);
        search("台风", search);

        // A new activity has to show the history kept from the first one; idling the looper lets
        // its list fill before it is read.
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(again.findViewById(R.id.search_nav_host_fragment), new ArrayList<String>());
        int typhoon = shown.indexOf("台风");
        int rain = shown.indexOf("暴雨");
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "台风"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "暴雨"));
        // Typhoon was searched again after rain, so newest-first puts it directly above rain:
        // typhoon at index 0 gives rain at index 1. The repeat moves typhoon up without adding a
        // second entry, which the two frequency checks confirm.
        assertEquals(shown.toString(), typhoon + 1, rain);
        assertEquals(shown.toString(), -1, shown.indexOf(""));
    }

    private static void search(String word, Activity search) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(word);
        search.findViewById(R.id.text_search).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(View view, List<String> out) {
        // EditText is skipped so the box's own text is not counted as an entry; isShown also drops
        // views hidden through any ancestor.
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
