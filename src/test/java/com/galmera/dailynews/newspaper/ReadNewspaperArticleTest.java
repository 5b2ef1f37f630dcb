package com.galmera.dailynews.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import portalserver.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * An e-paper issue, served by the portal stand-in: its pages get the screen below the bar, and a
 * catalogue row opens its article by the article's id (not the page's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ReadNewspaperArticleTest {

    private static final String ISSUE = "{\"status\":200,\"data\":{\"journalId\":\"j1\",\"journalName\":\"Daily\",\"list\":["
            + "{\"layoutId\":\"L01\",\"layoutName\":\"Front page\",\"layoutImage\":\"http://img.example/p1.jpg\",\"list\":["
            + "{\"paper_title\":\"Harbour reopens\",\"paper_content_id\":\"pc101\",\"layout_content_xy\":\"0.1,0.1|0.5,0.1|0.5,0.4\"},"
            + "{\"paper_title\":\"Market day\",\"paper_content_id\":\"pc102\"}]}]}}";

    @Test
    public void catalogueRowOpensItsArticleById() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            portal.serve("/a/paperMedia/getPaperJournal", ISSUE);
            Application app = RuntimeEnvironment.getApplication();
            ReadNewspaperActivity.getInstance(app, "p7", "Daily");
            Intent open = shadowOf(app).getNextStartedActivity();
            ReadNewspaperActivity paper = Robolectric.buildActivity(ReadNewspaperActivity.class, open).setup().get();
            RecyclerView pages = paper.findViewById(R.id.recycler_view_news);
            for (int i = 0; i < 500 && (pages == null || pages.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                pages = paper.findViewById(R.id.recycler_view_news);
            }
            assertEquals(1, pages.getAdapter().getItemCount());
            assertTrue(pages.getHeight() > 600);

            paper.findViewById(R.id.img_right).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView catalogue = paper.findViewById(R.id.recycler_view_list);
            assertTrue(catalogue.isShown());
            catalogue.getChildAt(0).performClick();
            Intent article = shadowOf(app).getNextStartedActivity();
            assertEquals(NewInfoActivity.class.getName(), article.getComponent().getClassName());
            assertEquals("pc101", article.getStringExtra("ID"));
        } finally {
            portal.stop();
        }
    }
}
