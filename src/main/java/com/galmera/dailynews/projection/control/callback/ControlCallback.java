package com.galmera.dailynews.projection.control.callback;

/**
 * Told when a play control command has been carried out.
 */
public interface ControlCallback {
}
