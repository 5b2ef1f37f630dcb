/*
 * Playback commands for a projection device. Each command takes a nullable ControlCallback, so
 * callers may ignore the result. The volume and position queries instead deliver their values
 * through a nullable ControlReceiveCallback.
 */
package com.galmera.dailynews.projection.control;

import android.support.annotation.Nullable;

import com.galmera.dailynews.projection.control.callback.ControlCallback;
import com.galmera.dailynews.projection.control.callback.ControlReceiveCallback;

public interface IPlayControl {
    void play(@Nullable ControlCallback callback);

    void pause(@Nullable ControlCallback callback);

    void stop(@Nullable ControlCallback callback);

    /**
     * The unit of progress is left to implementations.
     */
    void seek(int progress, @Nullable ControlCallback callback);

    void playNew(String url, @Nullable ControlCallback callback);

    void setVolume(int currentVolume, @Nullable ControlCallback callback);

    void setMute(boolean desiredMute, @Nullable ControlCallback callback);

    void getVolume(@Nullable ControlReceiveCallback callback);

    void getPositionInfo(@Nullable ControlReceiveCallback callback);
}
