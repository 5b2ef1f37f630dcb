package com.galmera.dailynews.projection.control.callback;

/**
 * A control callback that also receives the queried value.
 */
public interface ControlReceiveCallback extends ControlCallback {
}
