/*
 * A serializable data holder for one column of the live page, with its id, title, columnType and
 * the albums listed under it. It has only getters, so its values come in through deserialization
 * and are read-only to callers.
 */
package com.galmera.dailynews.live.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A column of the live page (columnType e.g. "like", "recommend") with its albums.
 */
public class ColumnBean implements Serializable {
    private String id;
    private String title;
    private String columnType;
    private List<Album> albumList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColumnType() {
        return columnType;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    /**
     * One entry within a column. Nothing here initialises albumList, so it stays null when the
     * data omits it.
     */
    public static class Album implements Serializable {
        private String id;
        private String title;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
