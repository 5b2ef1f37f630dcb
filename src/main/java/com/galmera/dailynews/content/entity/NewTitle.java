/*
 * Wraps a Data object as a list entry with a fixed item type of 0, unlike NewDetail's 1.
 */
package com.galmera.dailynews.content.entity;

import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

public class NewTitle implements NewDetailMultiItemEntity {
    private  Data data;

    public NewTitle(Data data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
