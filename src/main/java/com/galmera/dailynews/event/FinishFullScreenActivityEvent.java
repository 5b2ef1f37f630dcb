/*
 * Marker type with no fields; an instance carries nothing beyond its class.
 */
package com.galmera.dailynews.event;

public class FinishFullScreenActivityEvent {
    public FinishFullScreenActivityEvent() {
    }
}
