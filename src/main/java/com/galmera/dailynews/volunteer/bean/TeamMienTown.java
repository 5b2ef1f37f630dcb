/*
 * Lists towns, each with an int id, a name and a pair of coordinates.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The towns of the team map.
 */
public class TeamMienTown {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * lat and lng are strings; turning them into a map position needs Double.parseDouble or
         * similar, which throws on empty or malformed text.
         */
        private String lat;
        private String lng;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
