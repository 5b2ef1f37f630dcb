/*
 * Holds only the private row type, read through getType.
 */
package com.galmera.dailynews.question.entity;

/**
 * One row of the "search more" list; type 1 is the "ask a new question" row.
 */
public class SearchEntity {

    private int type;

    public int getType() {
        return type;
    }
}
