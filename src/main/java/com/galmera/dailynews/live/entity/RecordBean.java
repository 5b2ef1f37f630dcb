/*
 * A serializable, read-only holder for one replay item. complete and timeLen come as strings with
 * no parsing here, so callers must convert them before any numeric or boolean use.
 */
package com.galmera.dailynews.live.entity;

import java.io.Serializable;

/**
 * A recorded programme (replay) of a channel or album.
 */
public class RecordBean implements Serializable {
    private String id;
    private String title;
    private String coverUrl;
    private String sourceUrl;
    private String complete;
    private String timeLen;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getComplete() {
        return complete;
    }

    public String getTimeLen() {
        return timeLen;
    }
}
