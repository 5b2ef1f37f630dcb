/*
 * Callback that hands over a message string and the channel it came from.
 */
package com.galmera.dailynews.interfaces;

public interface NormalMsgInterface {
    void onReceiveNormal(String channel,String message);
}
