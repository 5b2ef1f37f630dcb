/*
 * Immutable event: the status int is fixed by the constructor and only read afterwards, so one
 * posted instance reaches every subscriber unchanged.
 */
package com.galmera.dailynews.event;

/**
 * Posted on the EventBus whenever a player view's play state changes; carries the new state.
 */
public class PlayerViewPlayStateEvent {

    private int status;

    public PlayerViewPlayStateEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
