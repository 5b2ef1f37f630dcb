/*
 * A mutable pair of float coordinates, Serializable so it can travel with serialized article data.
 */
package com.galmera.dailynews.newspaper.entity;

import java.io.Serializable;

/**
 * A corner point of an article's area on a newspaper page, in view pixels.
 */
public class CoordinateBean implements Serializable {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
