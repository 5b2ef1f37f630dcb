/*
 * Opens the video news page from intents built the way the list builds them. The tests check what
 * the embedded player plays, from what time, and under which author. The first test sends the
 * full-screen set of extras, including a player model and a start time. The second sends only a
 * list row. The third starts a local portal and taps the follow label twice, first as a visitor
 * and then after saving a user, and checks the request sent.
 */
package com.galmera.dailynews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.usercenter.UserCenterActivity;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The video news page plays what the list hands it: the passed player model resumed at the passed
 * time (as the list's full-screen jump passes them) under the passed author, or, given only the list
 * row, the row's video. Its 关注, shown with an author alone, follows the row's author at the portal
 * (stand-in), once signed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class NewsPlayerTest {

    @Test
    public void playsPassedModelFromPassedTime() throws Exception {
        // An 8x8 solid green PNG is written to a temporary file and passed as the author icon, so
        // the icon's drawn pixel can be compared with a known colour.
        File icon = File.createTempFile("author", ".png");
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(icon)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Rows row = new Rows();
        row.setTitle("江边夜景");
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = "江边夜景";
        model.url = "http://stream.example/vod/night.mp4";
        // The page gets both a row and a player model. The model's address, the start time of 42,
        // the author's name and icon, and the follow state of 1 are what the assertions trace.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPlayerActivity.class)
                .putExtra("ID", "n1").putExtra("rows", row).putExtra("PUBLISHTIME", "2026-12-01")
                .putExtra("CurrentPlaybackTime", 42f).putExtra("SuperPlayerModel", model)
                .putExtra("createUserName", "城市频道").putExtra("userIcon", icon.getPath())
                .putExtra("isFoll", 1);
        Activity page = Robolectric.buildActivity(NewsPlayerActivity.class, intent).setup().get();

        uiSuperPlayerView player = page.findViewById(R.id.super_player);
        assertEquals(SuperPlayerView.PLAYSTATE_PLAY, player.getPlayState());
        assertEquals(model.url, player.getModelV3().url);
        // The range 42 up to, but not including, 43 allows for playback moving on slightly after
        // resuming at 42.
        assertTrue(player.getCurrentPlaybackTime() >= 42f && player.getCurrentPlaybackTime() < 43f);
        assertEquals("江边夜景", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-01", ((TextView) page.findViewById(R.id.tv_publish_time)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_slogan).getVisibility());
        // the author the list passes: name, icon and follow state
        assertEquals("城市频道", ((TextView) page.findViewById(R.id.text_source)).getText().toString());
        ImageView image = page.findViewById(R.id.image_source);
        // Glide loads the icon asynchronously. This polls up to 100 times, each round sleeping 10
        // ms and idling 100 ms, until a drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Glide fades the icon in from the first draw on
        Bitmap shown = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the fade. Idling 500 ms lets it finish, so the second draw onto
        // the same bitmap paints the full colour. The centre pixel must then be exactly green.
        image.draw(new Canvas(shown));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        image.draw(new Canvas(shown));
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The isFoll extra of 1 shows as already followed, without any request.
        assertEquals("已关注", ((TextView) page.findViewById(R.id.fllowView)).getText().toString());
    }

    @Test
    public void rowAlonePlaysTheRowsVideoFromTheStart() {
        // Only the row is passed, with a title and a file path. There is no model, start time or
        // author.
        Rows row = new Rows();
        row.setTitle("早间新闻");
        row.setTitleFilePath("http://stream.example/vod/morning.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPlayerActivity.class)
                .putExtra("ID", "n2").putExtra("rows", row);
        Activity page = Robolectric.buildActivity(NewsPlayerActivity.class, intent).setup().get();

        uiSuperPlayerView player = page.findViewById(R.id.super_player);
        assertEquals(SuperPlayerView.PLAYSTATE_PLAY, player.getPlayState());
        assertEquals("http://stream.example/vod/morning.mp4", player.getModelV3().url);
        assertEquals("早间新闻", player.getModelV3().title);
        // Under one second means playback started from the beginning of the row's video.
        assertTrue(player.getCurrentPlaybackTime() < 1f);
        // a row with no author shows no 关注
        assertEquals(View.GONE, page.findViewById(R.id.fllowView).getVisibility());
    }

    @Test
    public void followTapFollowsTheRowsAuthorOnceSignedIn() throws Exception {
        // The portal is stopped and the saved user cleared in finally, so a failed assertion still
        // leaves neither behind.
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            portal.serve("/a/userApi/attentionUser", "{\"status\":\"200\"}");
            Rows row = new Rows();
            row.setTitle("江边夜景");
            row.setTitleFilePath("http://stream.example/vod/night.mp4");
            row.setCreateById("u9");
            row.setCreateUser("城市频道");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPlayerActivity.class)
                    .putExtra("rows", row).putExtra("createUserName", "城市频道");
            Activity page = Robolectric.buildActivity(NewsPlayerActivity.class, intent).setup().get();
            TextView follow = page.findViewById(R.id.fllowView);
            // The row carries an author, so the follow label is visible here, unlike in the
            // row-alone test.
            assertEquals(View.VISIBLE, follow.getVisibility());

            // a visitor is sent to sign in
            follow.performClick();
            // As a visitor, the click starts UserCenterActivity. The unchanged label shows that no
            // follow took effect.
            assertEquals(UserCenterActivity.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertEquals("关注", follow.getText().toString());

            // The saved user id "me" becomes the userId sent with the next follow.
            LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"me\",\"nickname\":\"Me\"}"), "13800138000");
            follow.performClick();
            String sent = "";
            // Polls up to 500 times, sleeping 10 ms and idling the looper each time, until the
            // recorded requests mention the follow path.
            for (int i = 0; i < 500 && !sent.contains("attentionUser"); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                sent = portal.requests().toString();
            }
            // The query must carry the row's createById "u9" as attentUserId, the attentType of 1,
            // and the saved user's id "me".
            assertTrue(sent, sent.contains("/a/userApi/attentionUser?") && sent.contains("attentUserId=u9")
                    && sent.contains("attentType=1") && sent.contains("userId=me"));
            assertEquals("已关注", follow.getText().toString());
        } finally {
            LoginKeyUtil.clearUserSpInfo();
            portal.stop();
        }
    }
}
