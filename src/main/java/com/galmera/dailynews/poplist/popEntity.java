/*
 * Holds one entry of a menu as built from a server reply: a local image resource id, a label, an
 * image url, a link, a button type and a paraUrl. It implements Serializable, so instances can go
 * through Java serialization.
 */
package com.galmera.dailynews.poplist;

import java.io.Serializable;

public class popEntity implements Serializable {
    private String img_url;
    private int img_id;
    private String name;
    private String btnType;
    private String link_url;
    private String paraUrl;

    /**
     * The arguments come in a different order from the fields: id, name, image url, link url,
     * button type, then paraUrl.
     */
    public popEntity(int img_id, String name, String img_url, String link_url, String btnType, String paraUrl) {
        this.img_id = img_id;
        this.name = name;
        this.img_url = img_url;
        this.link_url = link_url;
        this.btnType = btnType;
        this.paraUrl = paraUrl;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getImg_id() {
        return img_id;
    }

    public String getName() {
        return name;
    }

    public String getBtnType() {
        return btnType;
    }

    public String getLink_url() {
        return link_url;
    }
}
