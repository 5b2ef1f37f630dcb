/*
 * Wraps any object together with the row type it is shown with, so unrelated bean classes can
 * share one multi-type list.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One entry of a detail page with the row type it is shown with: 1 study hall entry, 10 partner, 11 good person.
 */
public class StudyHallDetailBean implements HomeMultiItemEntity {
    private int type;
    /**
     * Untyped: a reader must cast it according to the type value.
     */
    private Object listBean;

    public Object getListBean() {
        return listBean;
    }

    public StudyHallDetailBean(int type, Object listBean) {
        this.type = type;
        this.listBean = listBean;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
