/*
 * A read-only video entry holding a title and a cover image address for the multi-item home list.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class ShowVideoBean implements HomeMultiItemEntity, Serializable {
    private String title;
    private String videoCover;

    /**
     * Always reports ITEM_0, whatever the content.
     */
    @Override
    public int getItemType() {
        return ITEM_0;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
