/*
 * Robolectric tests that open screens through the app's own navigation helpers or by feeding data
 * straight into a fragment, let the main looper run, and then compare window positions to check
 * that each part has room and that the parts stack without overlapping. Each test builds its own
 * activity and reads positions only through the private top, left and bottom helpers. All three
 * helpers use getLocationInWindow, so the views compare in one coordinate space. The qualifier
 * fixes a 360x640 dp screen at xhdpi (2x), so the decor view is about 1280 px tall and each
 * fraction of it is a fixed pixel bound.
 */
package com.galmera.dailynews;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.video.ScrollingPicLiveActivity;
import com.galmera.dailynews.video.SpecialPlayerNewActivity;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the code fills has room on its screen: the live room's player, tabs and pager, the special
 * live's list above its bottom bar, a search history row and a three-picture feed row at their
 * content's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenRoomTest {

    /**
     * The navigation helpers start activities from this application, so its shadow records the
     * intent that the next line of each test reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void liveRoomShowsPlayerThenTabsAndPager() {
        // The helper's startActivity is only recorded by the shadow, so the activity is then built
        // from that intent, which carries the helper's extras.
        UiNavigateUtil.startScrollingPicLiveActivity(app, "l1", "江边夜景直播", "", 0, null, null, 1,
                "", "", "城市频道");
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity room = Robolectric.buildActivity(ScrollingPicLiveActivity.class, opened)
                .setup().get();
        // Lets 300 ms of posted and delayed work run; views still have zero height before layout,
        // and every size check below would fail.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The full window height is the bound that the pager and the chat bar must stay within.
        int screen = room.getWindow().getDecorView().getHeight();

        View player = room.findViewById(R.id.video_superplayer_1);
        View tabs = room.findViewById(R.id.tab_layout);
        View pager = room.findViewById(R.id.view_pager);
        assertTrue(player.getHeight() > 0 && player.getWidth() > 0);
        assertTrue(tabs.getHeight() > 0);
        // More than a quarter of the screen: with a 1280 px decor, the pager must be over 320 px
        // tall.
        assertTrue(pager.getHeight() > screen / 4);
        // bottom is the first pixel below a view, so bottom <= top lets the player and tabs touch
        // but not overlap.
        assertTrue(bottom(player) <= top(tabs));
        assertTrue(bottom(tabs) <= top(pager));
        assertTrue(bottom(pager) <= screen);
        // the chat bar lies over the pager's foot
        View bar = room.findViewById(R.id.ek_bar);
        // The bar must start below the pager's top and end inside it, so it overlays the pager
        // rather than taking its own row.
        assertTrue(bar.getHeight() > 0 && top(bar) > top(pager) && bottom(bar) <= bottom(pager));
    }

    @Test
    public void specialLiveListTakesTheScreenAboveItsBottomBar() {
        // A bare host is enough, because startSpecialActivity only needs an activity to start
        // from.
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only an id and a title are set; a row with nothing else must still open the special
        // screen.
        Rows row = new Rows();
        row.setId("s1");
        row.setTitle("专题直播");
        UiNavigateUtil.startSpecialActivity(feed, row, "t");
        Activity special = Robolectric.buildActivity(SpecialPlayerNewActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        int screen = special.getWindow().getDecorView().getHeight();

        View bar = special.findViewById(R.id.bottom_bar);
        View list = special.findViewById(R.id.recycler_view);
        // The bar must be under an eighth of the screen, which is under 160 px of 1280.
        assertTrue(bar.getHeight() > 0 && bar.getHeight() < screen / 8);
        // Over half the screen, so over 640 px.
        assertTrue(list.getHeight() > screen / 2);
        assertTrue(bottom(list) <= top(bar));
        assertTrue(bottom(bar) <= screen);
    }

    @Test
    public void searchHistoryRowsTakeTheirWordsHeight() {
        // The first instance types a word and taps search, which is expected to store the word in
        // the history.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("台风");
        search.findViewById(R.id.text_search).performClick();
        // Runs the work posted by the tap before a second instance reads the history.
        ShadowLooper.idleMainLooper();
        // A fresh activity shows only what the first one stored.
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View decor = again.getWindow().getDecorView();
        // findShownText skips hidden views, so a non-null result means the word is visible.
        TextView typhoon = findShownText(decor, "台风");
        assertNotNull(typhoon);
        // The history row is taken to be the word's direct parent.
        View row = (View) typhoon.getParent();
        // The row must be under a tenth of the decor height, which is under 128 px of 1280.
        assertTrue(row.getHeight() < decor.getHeight() / 10);
    }

    @Test
    public void threePictureFeedRowLaysPicturesSideBySide() {
        Colum colum = new Colum();
        colum.setId("c7");
        colum.setName("News c7");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before data is fed in.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Feeds page 1 to the success path directly. The first row is fileType 2 with three
        // comma-separated picture paths and imgNum 5; the second row is fileType 0.
        feed.loadNewsSuccess(1, new Gson().fromJson("{\"status\":\"200\",\"data\":{\"total\":2,\"lastPage\":true,"
                + "\"rows\":[{\"id\":\"n5\",\"title\":\"Lantern festival in three pictures\",\"fileType\":2,"
                + "\"titleFilePath\":\"http://img.example/a.jpg,http://img.example/b.jpg,http://img.example/c.jpg\","
                + "\"imgNum\":5,\"createUser\":\"City desk\"},"
                + "{\"id\":\"n6\",\"title\":\"River bridge opens\",\"fileType\":0}]}}", RootNew.class));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View decor = activity.getWindow().getDecorView();

        TextView title = findShownText(decor, "Lantern festival in three pictures");
        assertNotNull(title);
        View row = title;
        // Climbs from the title until the parent is the RecyclerView, which yields the whole item
        // view for the row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Under a third of the decor height, which is under about 426 px of 1280.
        assertTrue(row.getHeight() < decor.getHeight() / 3);
        View first = row.findViewById(R.id.image_view1);
        View third = row.findViewById(R.id.image_view3);
        assertEquals(top(first), top(third));
        // The first picture's right edge must not pass the third picture's left edge, so the
        // pictures sit left to right in order.
        assertTrue(third.getWidth() > 0 && left(first) + first.getWidth() <= left(third));
        // The label is expected to read a plus sign followed by the row's imgNum.
        assertEquals("+5", ((TextView) row.findViewById(R.id.txt_imgmore)).getText().toString());
        assertTrue(bottom(first) <= top(row.findViewById(R.id.text_source)));
        // The fileType 0 row after the three-picture row must also be shown.
        assertNotNull(findShownText(decor, "River bridge opens"));
    }

    private static int top(View view) {
        // getLocationInWindow fills [x, y] of the view's top-left corner in window coordinates.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    private static int bottom(View view) {
        // For a view at y 100 that is 50 px tall, the result is 150: the first row of pixels below
        // it.
        return top(view) + view.getHeight();
    }
}
