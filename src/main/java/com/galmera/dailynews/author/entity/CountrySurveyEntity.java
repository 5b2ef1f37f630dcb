/*
 * Groups one section of the village overview for the multi-type home list. A caller builds each
 * section with setTitle and setItemType, then appends CountrySurvey children to the public lists
 * field. Each child carries its own row type, separate from its section's type, so one section's
 * items can use their own layouts.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a village's overview (村情村貌): a title and its figures or names. itemType picks
 * the layout: 4 statistics, 5 crops, 6 introduction, 7 more.
 */
public class CountrySurveyEntity implements HomeMultiItemEntity {

    private String title;

    /**
     * There is no default, so a section that is never set reports 0, which matches none of the
     * layouts listed above.
     */
    private int itemType;

    /**
     * Starts as an empty list, so callers can add to it straight away without a null check; it is
     * public and handed out by reference.
     */
    public List<CountrySurvey> lists = new ArrayList<>();

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One figure (title and value) or one name of a section.
     */
    public static class CountrySurvey implements HomeMultiItemEntity {

        private String title;

        private String message;

        /**
         * The child's own row type, independent of its section's itemType; it is also 0 until set.
         */
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
