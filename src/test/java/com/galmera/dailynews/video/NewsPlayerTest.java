package com.galmera.dailynews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The video news page plays what the list hands it: the passed player model resumed at the passed
 * time (as the list's full-screen jump passes them) under the passed author, or, given only the list
 * row, the row's video.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsPlayerTest {

    @Test
    public void playsPassedModelFromPassedTime() {
        Rows row = new Rows();
        row.setTitle("江边夜景");
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = "江边夜景";
        model.url = "http://stream.example/vod/night.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPlayerActivity.class)
                .putExtra("ID", "n1").putExtra("rows", row).putExtra("PUBLISHTIME", "2026-12-01")
                .putExtra("CurrentPlaybackTime", 42f).putExtra("SuperPlayerModel", model)
                .putExtra("createUserName", "城市频道").putExtra("userIcon", "http://img.example/u/9.png")
                .putExtra("isFoll", 1);
        Activity page = Robolectric.buildActivity(NewsPlayerActivity.class, intent).setup().get();

        uiSuperPlayerView player = page.findViewById(R.id.super_player);
        assertEquals(SuperPlayerView.PLAYSTATE_PLAY, player.getPlayState());
        assertEquals(model.url, player.getModelV3().url);
        assertTrue(player.getCurrentPlaybackTime() >= 42f && player.getCurrentPlaybackTime() < 43f);
        assertEquals("江边夜景", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-01", ((TextView) page.findViewById(R.id.tv_publish_time)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_slogan).getVisibility());
        // the author the list passes: name, icon and follow state
        assertEquals("城市频道", ((TextView) page.findViewById(R.id.text_source)).getText().toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(((ImageView) page.findViewById(R.id.image_source)).getDrawable());
        assertEquals("已关注", ((TextView) page.findViewById(R.id.fllowView)).getText().toString());
    }

    @Test
    public void rowAlonePlaysTheRowsVideoFromTheStart() {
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
        assertTrue(player.getCurrentPlaybackTime() < 1f);
        assertEquals("关注", ((TextView) page.findViewById(R.id.fllowView)).getText().toString());
    }
}
