/*
 * Read-only serializable record of one piece of advertising content: its type, title, text, link,
 * images, video cover, colour, advertiser and date.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;
import java.util.List;

public class AdvetiseContent implements Serializable {
    /**
     * An int code that nothing here maps to a layout, and it reads 0 when never set.
     */
    private int contentType;
    private String title;
    private String linkUrl;
    private String id;
    /**
     * A list of path strings, unlike the single path strings in the other records, and it can be
     * null or empty.
     */
    private List<String> titleFilepath;
    private String content;
    private String videoCover;
    private String typeColor;
    private String remarks;
    private String advertiser;
    private String createDate;
    /**
     * A string, not a boolean, so its meaning is left to the caller.
     */
    private String external;

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getId() {
        return id;
    }

    public List<String> getTitleFilepath() {
        return titleFilepath;
    }

    public String getContent() {
        return content;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExternal() {
        return external;
    }
}
