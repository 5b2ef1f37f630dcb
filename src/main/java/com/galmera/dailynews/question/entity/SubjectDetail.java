/*
 * Reuses SubjectList.DataBean.RowsBean for the topic, so a single topic and a list row share one
 * shape.
 */
package com.galmera.dailynews.question.entity;

/**
 * Response of the topic detail endpoint: status 200 carries the topic in data.
 */
public class SubjectDetail {

    private int status;
    private String message;
    private SubjectList.DataBean.RowsBean data;

    public int getStatus() {
        return status;
    }

    public SubjectList.DataBean.RowsBean getData() {
        return data;
    }
}
