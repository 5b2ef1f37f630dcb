/*
 * Holds the menu entries of a county account's home; each entry has a display name and the web
 * address it opens.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * The bottom menu of a county account's home: up to three web pages.
 */
public class CountryMenuEntity {

    /**
     * Public with no getter, so callers read it directly.
     */
    public List<Menu> data;

    public static class Menu {

        private String menuName;

        private String menuUrl;

        public String getMenuName() {
            return menuName;
        }

        public String getMenuUrl() {
            return menuUrl;
        }
    }
}
