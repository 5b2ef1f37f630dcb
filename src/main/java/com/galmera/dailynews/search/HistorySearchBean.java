/*
 * Holds one search entry's creation time and title as public strings, with a toString that prints
 * both.
 */
package com.galmera.dailynews.search;

public class HistorySearchBean {

    public String createTime;
    public String searchTitle;

    @Override
    public String toString() {
        return "HistorySearchBean{" +
                "createTime='" + createTime + '\'' +
                ", searchTitle='" + searchTitle + '\'' +
                '}';
    }
}
