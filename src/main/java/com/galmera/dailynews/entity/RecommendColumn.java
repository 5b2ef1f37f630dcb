package com.galmera.dailynews.entity;

import java.io.Serializable;

/**
 * Read-only pair of strings, num and page, both kept unparsed.
 */
public class RecommendColumn implements Serializable {
    private String num;
    private String page;

    public String getNum() {
        return num;
    }

    public String getPage() {
        return page;
    }
}
