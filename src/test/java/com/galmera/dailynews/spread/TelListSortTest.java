/*
 * Writes a phone-book reply straight into the cache key that TelListActivity reads, starts the
 * activity, lays out its list by hand and collects the visible name texts and letter-header texts
 * in tree order. The names cover a Latin name, Chinese names with different first letters, a name
 * that starts with a digit and an empty name. The expected lists therefore check both the sort
 * order and that each letter gets exactly one header.
 */
package com.galmera.dailynews.spread;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.galmera.dailynews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone book (TelListActivity) shows the list it keeps from the server (its cache, read on
 * resume) sorted by the pinyin of each name's first character, names without a reading last,
 * with a letter header only on the first row of each letter.
 */
@RunWith(RobolectricTestRunner.class)
public class TelListSortTest {

    @Test
    public void contactsAreSortedByPinyinLetterWithOneHeaderPerLetter() {
        // No server is involved; this cache entry alone supplies the list.
        CacheManager.getInstance().saveNewByPageFlag("tellist23", "{\"status\":\"200\",\"data\":["
                + row("1", "王五") + "," + row("2", "8号窗口") + "," + row("3", "李四") + ","
                + row("4", "张三") + "," + row("5", "Amy") + "," + row("6", "刘备") + "]}");

        TelListActivity screen = Robolectric.buildActivity(TelListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        View list = screen.findViewById(R.id.rv_main);
        // A height of 4000 pixels lets every row be created in a single layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> names = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        collect(list, names, headers);
        // Amy sorts under A and the Chinese names follow by letter; 8号窗口 starts with a digit and
        // goes last under #. The two L names share one header, which gives five headers for six
        // rows.
        assertEquals("[Amy, 李四, 刘备, 王五, 张三, 8号窗口]", names.toString());
        assertEquals("[A, L, W, Z, #]", headers.toString());
    }

    @Test
    public void contactWithEmptyNameIsListedUnderHash() {
        CacheManager.getInstance().saveNewByPageFlag("tellist23", "{\"status\":\"200\",\"data\":["
                + row("1", "") + "," + row("2", "王五") + "]}");

        ActivityController<TelListActivity> controller = Robolectric.buildActivity(TelListActivity.class).setup();
        TelListActivity screen = controller.get();
        ShadowLooper.idleMainLooper();

        View list = screen.findViewById(R.id.rv_main);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> names = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        collect(list, names, headers);
        // The empty name has no first character, so it sorts after the lettered names and sits
        // under #.
        assertEquals("[王五, ]", names.toString());
        assertEquals("[W, #]", headers.toString());
        controller.destroy();
    }

    private static String row(String id, String name) {
        // The id is appended to the mobile number, so each row's number is different.
        return "{\"id\":\"" + id + "\",\"master\":\"" + name + "\",\"mobile\":\"1380000000" + id
                + "\",\"totalNum\":0,\"icon\":\"\"}";
    }

    private static void collect(View view, List<String> names, List<String> headers) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Names and headers are gathered in one walk, so their order matches the rows; headers
        // hidden on the later rows of a letter are dropped by the visibility check above.
        if (view.getId() == R.id.cb_name) {
            names.add(((TextView) view).getText().toString());
        } else if (view.getId() == R.id.tv_top) {
            headers.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names, headers);
            }
        }
    }
}
