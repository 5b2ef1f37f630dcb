/*
 * Holds the label list, each entry an id and a label name. Unlike most rows in this package, both
 * fields have setters, so code can build or rename entries itself.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The tabs (labels) of the good-people and love lists.
 */
public class GoodPeopleTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String labelName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
