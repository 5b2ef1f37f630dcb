/*
 * Checks the collection page's edit mode against a PortalServer stub serving two collected rows.
 * After polling until both rows are attached, the test finds the shown 編辑 text and requires a
 * contrast of at least 3 against the colour behind it. It then taps 编辑 and expects every row's
 * checkbox to show. Ticking the first row's checkbox must bring up 删除(1), which gets the same
 * contrast check. tearDown stops the stub and clears the saved user.
 */
package com.galmera.dailynews.collection;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * My collections: with collected rows served, 编辑 reads on its bar, the rows' checkboxes show
 * only once 编辑 is tapped, and 删除(1) reads on its bar once a row is ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CollectionEditTest {

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void editReadsOnTheBarAndShowsTheRowsCheckboxes() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        portal.serve("/a/contentApi/collection/findList", "{\"status\":\"200\",\"data\":{\"total\":1,\"rows\":["
                + "{\"id\":\"n1\",\"title\":\"Bridge reopens\",\"fileType\":1},"
                + "{\"id\":\"n2\",\"title\":\"Market moves\",\"fileType\":1}]}}");
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        CollectionActivity page = controller.get();
        // The rows live in the RecyclerView inside the pull-to-refresh wrapper, so child counts
        // are read from it.
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.recycle_view)).getRefreshableView();
        // Waits until two row views are attached, up to 200 rounds of 20 ms sleep plus 100 ms
        // looper idle.
        for (int i = 0; i < 200 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(portal.requests().toString(), 2, list.getChildCount());

        TextView edit = findShownText(page.getWindow().getDecorView(), "编辑");
        double contrast = contrastWithWhatIsBehind(edit);
        assertTrue("编辑 on its bar: contrast " + contrast, contrast >= 3);

        // isShown is false while any ancestor is hidden, so a checkbox counts only if it is
        // actually visible on screen.
        assertEquals(0, shownCheckboxes(list));
        edit.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, shownCheckboxes(list));

        list.getChildAt(0).findViewById(R.id.checkbox_editor).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        contrast = contrastWithWhatIsBehind(findShownText(page.getWindow().getDecorView(), "删除(1)"));
        assertTrue("删除(1) on its bar: contrast " + contrast, contrast >= 3);
        controller.pause().stop().destroy();
    }

    /** The text's colour against the colour of the nearest view at or above it that paints one. */
    private static double contrastWithWhatIsBehind(TextView text) {
        // Starts at the text itself and walks up to the first view with a ColorDrawable
        // background; a chain without one ends at a non-View parent and fails the cast.
        View behind = text;
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        // OR-ing 0xFF000000 forces full alpha, because calculateContrast rejects a translucent
        // background; a half-transparent grey is compared as plain grey.
        return ColorUtils.calculateContrast(text.getCurrentTextColor(),
                ((ColorDrawable) behind.getBackground()).getColor() | 0xFF000000);
    }

    /**
     * Counts rows whose checkbox_editor is shown, meaning it is visible along with all its
     * ancestors.
     */
    private static int shownCheckboxes(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown += list.getChildAt(i).findViewById(R.id.checkbox_editor).isShown() ? 1 : 0;
        }
        return shown;
    }
}
