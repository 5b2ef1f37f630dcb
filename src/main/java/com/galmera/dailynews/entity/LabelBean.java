/*
 * Read-only label with a display title and an id string, filled only by deserialization.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;

public class LabelBean implements Serializable {
    private String title;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
