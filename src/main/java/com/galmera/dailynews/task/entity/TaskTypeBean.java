/*
 * Holds one task type, id plus display name, read from JSON or built by hand.
 */
package com.galmera.dailynews.task.entity;

/**
 * A task type (a tab of the task hub); "00" is the daily tasks tab that the page adds itself.
 */
public class TaskTypeBean {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    /**
     * The setters let the page build its own "00" entry without parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
