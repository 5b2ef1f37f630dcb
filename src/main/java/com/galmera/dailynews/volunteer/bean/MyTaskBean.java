/*
 * A mutable holder of three strings, id, name and data, each with a getter and setter; unset
 * fields read null.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * One tab of the user's task page: its id, title and the data the tab's page shows.
 */
public class MyTaskBean {
    private String id;
    private String name;
    /**
     * data is a plain String, so any structured content has to be encoded as text by whoever sets
     * it.
     */
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
