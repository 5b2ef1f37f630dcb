package com.galmera.dailynews.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.service.MusicService;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A radio album: the play box starts MusicService, which plays the address of the programme shown
 * (saved where the service reads it); picking a programme stops the playing one; the seek bar shows
 * only the programme's length. The album comes from the portal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AudioDetailPlayTest {

    private static final String SECOND = "http://radio.example/album7/noon.mp3";

    private MediaPlayer player;

    @Test
    public void playBoxStartsMusicServiceOnTheChosenProgrammesAddress() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            portal.serve("/tv/api/content/getRadioContentByAlbumId", "{\"status\":\"200\",\"data\":["
                    + "{\"title\":\"Morning traffic\",\"titleFilePath\":\"http://radio.example/album7/morning.mp3\",\"timeLen\":95},"
                    + "{\"title\":\"Noon talk\",\"titleFilePath\":\"" + SECOND + "\",\"timeLen\":60}]}");
            play(portal);
        } finally {
            portal.stop();
        }
    }

    private void play(PortalServer portal) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, AudioDetailActivity.class).putExtra("areaId", "23").putExtra("albumId", "al7");
        AudioDetailActivity page = Robolectric.buildActivity(AudioDetailActivity.class, open).setup().get();
        RecyclerView programs = page.findViewById(R.id.audioDetailPograms);
        for (int i = 0; i < 500 && programs.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(portal.requests().toString(), 2, programs.getChildCount());

        // a programme picked while the box is unchecked still stops the one the service plays
        while (shadowOf(app).getNextStoppedService() != null) {
        }
        programs.getChildAt(1).performClick();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        CheckBox play = page.findViewById(R.id.audioDeatilPlay);
        play.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());

        // the service, started as the system would, plays the chosen programme's address
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);
        assertEquals(DataSource.toDataSource(SECOND), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        SeekBar seek = page.findViewById(R.id.audioDetailSeekbar);
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(60, seek.getMax());
        assertEquals(0, seek.getProgress());
        assertEquals("01:00", ((TextView) page.findViewById(R.id.audioDetailTotalTimeTxt)).getText().toString());

        play.performClick();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
