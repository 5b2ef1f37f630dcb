/*
 * Callback that delivers a received message along with its channel name.
 */
package com.galmera.dailynews.interfaces;

public interface MessageInterface {
    void onReceive(String channel, String message);
}
