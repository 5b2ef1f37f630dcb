/*
 * Registers AV transport and rendering control subscriptions for an IDevice of type T, and
 * provides destroy for teardown.
 */
package com.galmera.dailynews.projection.control;

import android.content.Context;

import com.galmera.dailynews.projection.entity.IDevice;

public interface ISubscriptionControl<T> {

    void registerAVTransport(IDevice<T> device, Context context);

    void registerRenderingControl(IDevice<T> device, Context context);

    void destroy();
}
