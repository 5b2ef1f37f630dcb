/*
 * Generic wrapper whose type parameter T is the concrete control point type returned.
 */
package com.galmera.dailynews.projection.entity;

/**
 * The control point as the app holds it; getControlPoint gives the library's control point.
 */
public interface IControlPoint<T> {

    T getControlPoint();
}
