/*
 * Represents a viewpoint entry in the home list whose item type is always -100, whatever its
 * fields hold.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

public class ViewpointBean implements HomeMultiItemEntity {

    private String id;
    private String title;
    private String content;
    private String status;
    private String areaId;
    private String columnId;
    private String imgUrl;

    @Override
    public int getItemType() {
        return -100;
    }
}
