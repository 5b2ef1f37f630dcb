package com.ellalin.ui;

import static org.junit.Assert.assertTrue;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The share dialog of a screen (BasicActivity.initSharedDlg): a share that succeeds is recorded
 * with the id, type and link of the content that was shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BasicActivityShareTest {

    private ActivityController<BasicActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void secondShareIsRecordedForTheSecondArticle() {
        controller = Robolectric.buildActivity(BasicActivity.class).setup();
        BasicActivity screen = controller.get();
        // a list screen shares one row, then another
        screen.initSharedDlg("n1", "1", "River bridge opens", "", "", "https://h5.news.example/details.html?id=n1");
        ShadowDialog.getLatestDialog().dismiss();
        screen.initSharedDlg("n2", "2", "Market week in town", "", "", "https://h5.news.example/details.html?id=n2");

        // the share service answers the dialog's listener
        ShadowLog.clear();
        screen.mShareListener.onResult(SHARE_MEDIA.WEIXIN);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReportAction");
        String line = logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
        assertTrue(line, line.contains("url=https://h5.news.example/details.html?id=n2 title=n2 ")
                && line.endsWith("content=2"));
    }
}
