/*
 * Serializable wrapper around one Data object from the BizNewEntity package, and getData may
 * return null.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.BizNewEntity.Data;
import java.io.Serializable;

public class CircleList implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }
}
