/*
 * Wraps one VolunteerNewsBean.DataBean.ListBean together with an int view type, so the pair can be
 * used wherever a HomeMultiItemEntity is expected.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

public class VolunteerNewsDetail implements HomeMultiItemEntity {
    private int type;
    private VolunteerNewsBean.DataBean.ListBean listBean;

    public VolunteerNewsDetail(int type, VolunteerNewsBean.DataBean.ListBean listBean) {
        this.type = type;
        this.listBean = listBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same type field as getType, so setType also changes the value reported here.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public VolunteerNewsBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(VolunteerNewsBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
