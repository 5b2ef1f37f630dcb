/*
 * Pairs a heading with an ArrayList of MemberNew rows. The constructor stores both references as
 * given, so later changes to the passed list show through getList.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.ArrayList;

/**
 * A block of the new-member list: a heading (empty for none) over its member rows.
 */
public class MemberNewDetail {
    private String title;
    private ArrayList<MemberNew.DataBean.ListBean> list;

    public String getTitle() {
        return title;
    }

    public ArrayList<MemberNew.DataBean.ListBean> getList() {
        return list;
    }

    public MemberNewDetail(String title, ArrayList<MemberNew.DataBean.ListBean> list) {
        this.title = title;
        this.list = list;
    }
}
