/*
 * Same shape as AdBaseBean: a single data list of ShareMenuBean, read through getData.
 */
package com.galmera.dailynews.search;

import java.util.List;

/**
 * The answer of the share menu configuration: its entries.
 */
public class ShareMenuBaseBean {

    private List<ShareMenuBean> data;

    public List<ShareMenuBean> getData() {
        return data;
    }
}
