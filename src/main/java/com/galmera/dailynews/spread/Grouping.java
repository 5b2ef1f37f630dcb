/*
 * Phone-book group as received, read-only here: an id and its display name.
 */
package com.galmera.dailynews.spread;

import java.io.Serializable;

/**
 * 电话簿分组
 */
public class Grouping implements Serializable {

    private String id;
    private String groupName;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
