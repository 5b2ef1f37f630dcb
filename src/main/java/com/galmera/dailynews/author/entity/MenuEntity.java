/*
 * Groups the menu types for an author's page. The outer class holds no data and serves only as a
 * namespace for OneMenu. A OneMenu can nest further OneMenus through subMenuList, so a caller can
 * walk the menus as a tree.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * The quick menus of an author's page.
 */
public class MenuEntity {

    /**
     * One menu entry. position says where it shows: 1 floating, 2 the top grid, 3 the bottom bar;
     * a bottom entry may hold a second level in subMenuList.
     */
    public static class OneMenu {

        private String id;

        private String name;

        private String icon;

        private String url;

        /**
         * A plain int with no fixed set of values enforced here; callers branch on 1, 2 or 3.
         */
        private int position;

        /**
         * Has the same type as its parent, so the levels are recursive; it stays null when an
         * entry has no children.
         */
        private List<OneMenu> subMenuList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public int getPosition() {
            return position;
        }

        public List<OneMenu> getSubMenuList() {
            return subMenuList;
        }
    }
}
