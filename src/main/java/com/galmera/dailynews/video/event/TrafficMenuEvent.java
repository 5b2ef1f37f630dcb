/*
 * Wraps one TrafficMenuBean.DataBean.RowsBean as a mutable event object: the constructor stores
 * the row, and the getter and setter read and replace it.
 */
package com.galmera.dailynews.video.event;

import com.galmera.dailynews.video.bean.TrafficMenuBean;

public class TrafficMenuEvent {

    private TrafficMenuBean.DataBean.RowsBean rowsBean;

    public TrafficMenuEvent(TrafficMenuBean.DataBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    public TrafficMenuBean.DataBean.RowsBean getRowsBean() {
        return rowsBean;
    }

    public void setRowsBean(TrafficMenuBean.DataBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }
}
