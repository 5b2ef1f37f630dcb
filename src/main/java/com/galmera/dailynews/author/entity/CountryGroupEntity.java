/*
 * Holds the member list of a county account's group. Each member has an id and a display name,
 * read through getters only.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * The members of a county account's group, to choose who is praised.
 */
public class CountryGroupEntity {

    private List<userData> data;

    public List<userData> getData() {
        return data;
    }

    public static class userData {

        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
