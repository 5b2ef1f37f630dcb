/*
 * A serializable, read-only holder for one live channel. It carries two stream address fields,
 * pullAddress and url, with no rule here for choosing between them. videoDays is kept as a raw
 * string, with no parsing here.
 */
package com.galmera.dailynews.live.entity;

import java.io.Serializable;

/**
 * A TV/radio live channel: its stream (pullAddress, or url), logo and programme days.
 */
public class LiveBean implements Serializable {
    private String id;
    private String name;
    private String content;
    private String logoImg;
    private String pullAddress;
    private String url;
    private String videoDays;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getPullAddress() {
        return pullAddress;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoDays() {
        return videoDays;
    }
}
