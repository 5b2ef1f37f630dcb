/*
 * Opens a radio album page against a local portal and checks two paths. In the first, the
 * programme list is served, a programme is picked, and the play box is checked. The intent
 * MusicService was started with is then replayed into a service built by the test, whose
 * MediaPlayer is captured to see what it plays, while the page's seek bar and length label are
 * read. In the second, twelve comments are served, the list is scrolled through, and one like box
 * is tapped, with the test counting the like requests the portal receives.
 */
package com.galmera.dailynews.video.activity;

import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.service.MusicService;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import portalserver.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A radio album: the play box starts MusicService, which plays the address of the programme shown
 * (saved where the service reads it); picking a programme stops the playing one; the seek bar shows
 * only the programme's length. The album comes from the portal stand-in. In the album's comments,
 * scrolling likes none, and a tap on a like box likes that comment alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AudioDetailPlayTest {

    /**
     * The address of the second programme, the one the test picks.
     */
    private static final String SECOND = "http://radio.example/album7/noon.mp3";

    /**
     * Set by the media-player create listener to the player that MusicService creates.
     */
    private MediaPlayer player;

    @Test
    public void playBoxStartsMusicServiceOnTheChosenProgrammesAddress() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            // Two programmes with lengths of 95 and 60. The chosen one is 60 long, so the seek bar
            // reading 60 shows that it follows the chosen programme, not the first.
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
        // Polls up to 500 times, sleeping 10 ms and idling, until both programmes reach the
        // adapter.
        for (int i = 0; i < 500 && programs.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The child count checks that both rows were actually laid out, not only held by the
        // adapter.
        assertEquals(portal.requests().toString(), 2, programs.getChildCount());

        // a programme picked while the box is unchecked still stops the one the service plays
        while (shadowOf(app).getNextStoppedService() != null) {
        }
        // The empty loop just before this drains stop records left over from setup, so the stop
        // record read next comes from this pick alone.
        programs.getChildAt(1).performClick();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        CheckBox play = page.findViewById(R.id.audioDeatilPlay);
        // Checking the box starts MusicService. The intent recorded for that start is the one
        // replayed below.
        play.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());

        // the service, started as the system would, plays the chosen programme's address
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        // The service is built with the same intent the page sent and receives one start command
        // with flags 0 and start id 1.
        Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);
        assertEquals(DataSource.toDataSource(SECOND), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        SeekBar seek = page.findViewById(R.id.audioDetailSeekbar);
        // Idles 3.5 s of main-looper time so the page can read the length and position from the
        // service. The 60000 ms length shows as a maximum of 60 and a label of 01:00.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(60, seek.getMax());
        assertEquals(0, seek.getProgress());
        assertEquals("01:00", ((TextView) page.findViewById(R.id.audioDetailTotalTimeTxt)).getText().toString());

        // Unchecking the box stops the service again.
        play.performClick();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void scrollingTheCommentsLikesNoneAndATapLikesTheTappedOne() throws Exception {
        PortalServer portal = PortalServer.start(new File("stubs/portal-data"));
        try {
            // the first six comments not yet liked by the user, the other six liked
            StringBuilder rows = new StringBuilder();
            // Comments 1 to 6 come unliked and 7 to 12 already liked, with like counts equal to
            // their number.
            for (int i = 1; i <= 12; i++) {
                rows.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"userName\":\"Reader ").append(i)
                        .append("\",\"commentContent\":\"Comment ").append(i).append("\",\"commentDate\":\"2026-05-02\",\"isAgreeByme\":")
                        .append(i > 6 ? 1 : 0).append(",\"agreeWithCount\":").append(i).append("}");
            }
            portal.serve("/a/contentApi/comment/al7", "{\"status\":200,\"data\":{\"page\":1,\"total\":1,\"records\":12,\"rows\":[" + rows + "]}}");
            // The like path answers with status 200, so a like request succeeds.
            portal.serve("/a/contentApi/zanComment", "{\"status\":200}");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), AudioDetailActivity.class).putExtra("areaId", "23").putExtra("albumId", "al7");
            ActivityController<AudioDetailActivity> controller = Robolectric.buildActivity(AudioDetailActivity.class, open).setup();
            AudioDetailActivity page = controller.get();
            RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.audioDetailComments)).getRefreshableView();
            for (int i = 0; i < 200 && findShownText(list, "Reader 1") == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull("no comment shown", findShownText(list, "Reader 1"));

            // down to the last comment and back up to the second, row by row
            for (int p = 0; p < 12; p++) {
                list.scrollToPosition(p);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull(findShownText(list, "Reader 12"));
            for (int p = 11; p >= 1; p--) {
                list.scrollToPosition(p);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }

            // a finger tap on the like box of Reader 2's comment
            View row = list.findContainingItemView(findShownText(list, "Reader 2"));
            // The row is found from the text view showing "Reader 2", and the tap goes to that
            // row's own like box.
            tap(page, row.findViewById(R.id.audioCommentLike));
            // Waits until at least one like request is recorded.
            for (int i = 0; i < 200 && likes(portal).isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            List<String> likes = likes(portal);
            // Exactly one like means scrolling sent none and the tap sent a single request.
            assertEquals(likes.toString(), 1, likes.size());
            // Wrapping the body in ampersands makes commentId=c2 match only as a whole form field,
            // not as the start of a value such as c20 or c21.
            assertTrue(likes.get(0), ("&" + likes.get(0) + "&").contains("&commentId=c2&"));
            controller.pause().stop().destroy();
        } finally {
            portal.stop();
        }
    }

    /** The bodies of the like requests the portal received. */
    private static List<String> likes(PortalServer portal) {
        List<String> likes = new ArrayList<>();
        for (PortalServer.Request request : portal.requests()) {
            // Like requests are matched by the path at the end of the URL and collected by their
            // body, since the comment id is sent in the body.
            if (request.url.endsWith("/a/contentApi/zanComment")) {
                likes.add(request.body);
            }
        }
        return likes;
    }
}
