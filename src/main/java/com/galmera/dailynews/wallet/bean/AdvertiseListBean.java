/*
 * Read-only holder of one banner advert's name, image address and link, with getters and no
 * setters.
 */
package com.galmera.dailynews.wallet.bean;

/**
 * An advert of the points page banner.
 */
public class AdvertiseListBean {
    private String name;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
