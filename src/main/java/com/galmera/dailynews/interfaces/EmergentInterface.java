/*
 * Single callback that delivers an emergent message together with the channel it arrived on.
 */
package com.galmera.dailynews.interfaces;

public interface EmergentInterface {
    void onReceiveEmergent(String channel, String message);
}
