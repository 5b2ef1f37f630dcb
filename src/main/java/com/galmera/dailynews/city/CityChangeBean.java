/*
 * Holds the city list answer: a status code and the cities under data. Both are filled only by
 * deserialization and have no setters.
 */
package com.galmera.dailynews.city;

import java.util.List;

/**
 * The answer of the city list request.
 */
public class CityChangeBean {
    private int status;
    private List<CityBean> data;

    public int getStatus() {
        return status;
    }

    public List<CityBean> getData() {
        return data;
    }
}
