/*
 * Groups FriendNew rows under a section title. The constructor keeps the given list itself rather
 * than a copy, so later changes to that list show through getList.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendNewDetail implements Serializable {
    private String title;
    /**
     * Declared as ArrayList, a Serializable class, unlike the List interface, so the field fits
     * this Serializable type.
     */
    private ArrayList<FriendNew.DataBean.RowsBean> list;

    public FriendNewDetail(String title, ArrayList<FriendNew.DataBean.RowsBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<FriendNew.DataBean.RowsBean> getList() {
        return list;
    }
}
