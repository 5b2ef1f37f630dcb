/*
 * Holds a list of id and title pairs; neither has a setter, and the int id reads 0 when unset.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The types of help request.
 */
public class OrderHardTypeBean {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
