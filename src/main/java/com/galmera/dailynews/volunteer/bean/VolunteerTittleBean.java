/*
 * Lists tab entries, each with a name and an int sort key.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The tabs of a page, ordered by sort.
 */
public class VolunteerTittleBean {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String name;
        /**
         * Only stored: nothing here sorts the list, so the order is that of the data unless a
         * caller sorts by this value.
         */
        private int sort;

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }
    }
}
