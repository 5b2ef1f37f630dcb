/*
 * A mutable holder around one list of Rows. The list is stored and returned by reference, not
 * copied.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;
import java.util.List;

public class RecommendRows implements Serializable {
    private List<Rows> rowsList;

    public List<Rows> getRowsList() {
        return rowsList;
    }

    public void setRowsList(List<Rows> rowsList) {
        this.rowsList = rowsList;
    }
}
