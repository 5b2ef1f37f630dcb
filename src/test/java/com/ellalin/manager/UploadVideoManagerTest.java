/*
 * Robolectric test that queues two video records for a logged-in user and runs UploadVideoManager
 * against a local PortalServer loaded from stubs/portal-data. The server answers the upload
 * endpoint with ifExist 0. The test requires that two md5Check requests reach the server, and then
 * that both records end with upload_stat 1. tearDown stops the upload task and clears the table,
 * the saved user and the server, so the test leaves no state behind.
 */
package com.ellalin.manager;

import static org.junit.Assert.assertEquals;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.http.ShadowRetrofitPlatform;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The video upload queue (UploadVideoManager): each stored video is checked on the server by its
 * key, split into chunks when the server does not have it, and its record is marked uploaded once
 * its chunks are in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class UploadVideoManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        UploadVideoManager.getInstance().stopUploadTask();
        new UploadVideoModel().clear();
        LoginKeyUtil.clearUserSpInfo();
        if (portal != null) {
            portal.stop();
        }
    }

    @Test
    public void twoQueuedVideosAreBothUploaded() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/material/webuploaderUpload", "{\"ifExist\":0,\"path\":\"up/v.mp4\"}");
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u-1\",\"nickname\":\"Reader\"}"), "13800000000");
        UploadVideoModel model = new UploadVideoModel();
        String first = video("first.mp4");
        String second = video("second.mp4");
        // Both records are stored before the manager is started, so both are already present when
        // startUploadTask runs.
        model.insertPerson(record(first));
        model.insertPerson(record(second));

        UploadVideoManager manager = UploadVideoManager.getInstance();
        manager.getUploadSncFileFromRouter();
        manager.startUploadTask();
        // the server is asked about both videos before either answer is handled
        for (int i = 0; i < 400 && fileChecks() < 2; i++) {
            Thread.sleep(25);
        }
        assertEquals(2, fileChecks());
        for (int i = 0; i < 400 && (stat(model, first) != 1 || stat(model, second) != 1); i++) {
            Thread.sleep(25);
            // Upload callbacks posted to the main looper run only when the looper is idled, so
            // each poll also advances it by 100 ms.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertEquals("first video marked uploaded", 1, stat(model, first));
        assertEquals("second video marked uploaded", 1, stat(model, second));
    }

    private int fileChecks() {
        int n = 0;
        for (PortalServer.Request request : portal.requests()) {
            // Counts every recorded request whose body contains md5Check, whatever its path.
            if (request.body.contains("md5Check")) {
                n++;
            }
        }
        return n;
    }

    private String video(String name) throws Exception {
        File file = folder.newFile(name);
        // Each file gets different content, taken from its name, so the two videos are not
        // identical.
        Files.write(file.toPath(), ("video " + name).getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    private static PersonRes record(String path) {
        PersonRes res = new PersonRes();
        res.res_name = new File(path).getName();
        // Records start with upload_stat 2, and the test expects 1 once a video is uploaded.
        res.upload_stat = 2;
        res.res_content = "{}";
        res.filePath = path;
        // res_id is the logged-in user's id, the same id stat passes to findFile. This is why the
        // user is saved before the records are built.
        res.res_id = LoginKeyUtil.getBizUserId();
        return res;
    }

    private static int stat(UploadVideoModel model, String path) {
        return model.findFile(path, LoginKeyUtil.getBizUserId()).upload_stat;
    }
}
