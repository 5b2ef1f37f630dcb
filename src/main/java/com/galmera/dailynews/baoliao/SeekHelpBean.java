/*
 * 一页求助，rows 未填时为 null。
 */
package com.galmera.dailynews.baoliao;

import java.util.List;

/**
 * 一页求助：总页数和本页各条。
 */
public class SeekHelpBean {

    private int total;
    private List<SeekHelpRows> rows;

    public int getTotal() {
        return total;
    }

    public List<SeekHelpRows> getRows() {
        return rows;
    }
}
