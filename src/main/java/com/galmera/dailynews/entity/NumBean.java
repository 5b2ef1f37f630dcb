/*
 * Selectable label: num is fixed by the constructor while select can be toggled, so a list of
 * NumBean can track which entries are chosen. Nothing here enforces a single selection.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;

public class NumBean implements Serializable {
    private String num;
    private boolean select;

    public NumBean(String num, boolean select) {
        this.num = num;
        this.select = select;
    }

    public String getNum() {
        return num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
