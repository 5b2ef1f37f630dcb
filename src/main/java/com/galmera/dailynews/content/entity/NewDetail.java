/*
 * Wraps a Data object as a list entry with a fixed item type of 1, unlike NewTitle's 0.
 */
package com.galmera.dailynews.content.entity;

import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

public class NewDetail implements NewDetailMultiItemEntity {
    private Data data;

    public NewDetail(Data data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
