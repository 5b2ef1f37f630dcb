/*
 * Holds a list of options, each a name and a value string; neither has a setter, and both read
 * null when unset.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The options of a multiple choice.
 */
public class SelectNotRepeatId {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
