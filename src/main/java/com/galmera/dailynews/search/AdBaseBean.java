/*
 * Exposes only the data list; the class has no field for a status or a message.
 */
package com.galmera.dailynews.search;

import java.util.List;

/**
 * The answer of an ad position request: the ads it holds.
 */
public class AdBaseBean {

    private List<AdBean> data;

    public List<AdBean> getData() {
        return data;
    }
}
