/*
 * Keeps static state shared by every caller: the current player, plus a play list and position
 * that the completion listener uses to chain tracks. Each play call first releases the previous
 * player, then builds a new one that starts itself once asynchronous preparation finishes, so only
 * one player exists at a time.
 */
package com.galmera.dailynews.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One app-wide MediaPlayer for background audio from the network: a single url (optionally
 * looping) or a list of urls played one after another and then from the start again. Opening new
 * audio releases the old player.
 */
public class MusicUtil {

    /**
     * Null when nothing is open, after close, or after a url failed to load.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Non-empty only in list mode; the completion listener advances through it, and an empty list
     * means a track stops when it ends.
     */
    private static List<String> playList = new ArrayList<>();
    /**
     * Position in playList of the url now playing; wraps to 0 after the last one.
     */
    private static int playIndex;

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * isPlaying throws IllegalStateException in the player's error or released states; that case
     * counts as not playing.
     */
    public static boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Clearing the list stops the completion listener from starting another url, so a non-looping
     * single url plays once and then stops.
     */
    public static void openOnlineMusic(String url, boolean isLooping) {
        playList.clear();
        play(url, isLooping);
    }

    /**
     * A null or empty list closes any current player instead of leaving the old audio running.
     */
    public static void openOnlineMusic(List<String> urls) {
        playList.clear();
        if (urls == null || urls.isEmpty()) {
            closeOnlineMusic();
            return;
        }
        playList.addAll(urls);
        playIndex = 0;
        play(playList.get(playIndex), false);
    }

    public static void pauseOnlineMusic() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Called before preparation has finished, start() throws IllegalStateException, which is
     * caught here; the prepared listener will start playback anyway.
     */
    public static void reStartOnlineMusic() {
        if (mediaPlayer != null && !isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses while playing, resumes while paused.
     */
    public static void changePlayStatus() {
        if (isPlaying()) {
            pauseOnlineMusic();
        } else {
            reStartOnlineMusic();
        }
    }

    /**
     * stop() can throw in some player states, but release() and clearing the field still run, so
     * nothing keeps the old player.
     */
    public static void closeOnlineMusic() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private static void play(String url, boolean isLooping) {
        // The old player is always released first, so an empty url leaves nothing playing and
        // mediaPlayer null.
        closeOnlineMusic();
        if (url == null || url.length() == 0) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(isLooping);
        // prepareAsync returns at once; playback begins only here, once the stream is ready.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // In list mode each finished track starts the next, wrapping: with 3 urls, index 2 becomes
        // (2+1)%3 = 0. With looping set, the player repeats by itself instead of calling this.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!playList.isEmpty()) {
                    playIndex = (playIndex + 1) % playList.size();
                    play(playList.get(playIndex), false);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A url that cannot be set or prepared releases the player and leaves mediaPlayer
            // null; that list then plays no further, because completion never fires.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
