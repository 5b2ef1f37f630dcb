/*
 * One media outlet in the grid that AllTvFragment loads for a media level. Gson fills one instance
 * from each element of the response's data array, matching JSON keys to these underscored field
 * names by name, so renaming a field changes which key it reads. Every value is kept as the string
 * received.
 */
package com.galmera.dailynews.newspaper.entity;

public class RegionNewsBean {

    private String id;
    private String media_level;
    private String media_logo;
    private String media_name;
    private String link_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedia_level() {
        return media_level;
    }

    public void setMedia_level(String media_level) {
        this.media_level = media_level;
    }

    public String getMedia_logo() {
        return media_logo;
    }

    public void setMedia_logo(String media_logo) {
        this.media_logo = media_logo;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    @Override
    public String toString() {
        return "RegionNewsBean{" +
                "media_level='" + media_level + '\'' +
                ", media_logo='" + media_logo + '\'' +
                ", media_name='" + media_name + '\'' +
                ", link_url='" + link_url + '\'' +
                '}';
    }
}
