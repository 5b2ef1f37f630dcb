/*
 * Generic wrapper whose type parameter T is the concrete device type, such as Device.
 */
package com.galmera.dailynews.projection.entity;

/**
 * A cast target as the app holds it; getDevice gives the library's device object.
 */
public interface IDevice<T> {

    T getDevice();
}
