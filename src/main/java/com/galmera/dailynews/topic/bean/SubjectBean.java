/*
 * Holds one topic type entry (its id, display name and integer sort key) with a getter and setter
 * for each field and no other logic.
 */
package com.galmera.dailynews.topic.bean;

public class SubjectBean {

    private String id;
    private String topicTypeName;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopicTypeName() {
        return topicTypeName;
    }

    public void setTopicTypeName(String topicTypeName) {
        this.topicTypeName = topicTypeName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
