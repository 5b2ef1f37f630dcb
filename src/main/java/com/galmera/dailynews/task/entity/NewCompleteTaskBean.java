/*
 * Holds one row of the received or published task lists, with field names that match the JSON keys
 * for Gson.
 */
package com.galmera.dailynews.task.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One task of the received (itemType 0) or published (itemType 1) task list, parsed by Gson, so the
 * field names are the JSON keys. total is the overall count, carried on every row.
 */
public class NewCompleteTaskBean implements HomeMultiItemEntity {
    private String id;
    private String task_id;
    private String task_name;
    private String type_name;
    private String remarks;
    private String status;
    private long end_date;
    /**
     * total is the same on every row, so reading it from any one row gives the list size for
     * paging.
     */
    private int total;
    /**
     * itemType is not in the JSON. The list code sets it after parsing to pick the row layout.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status and itemType are the only fields with setters, so they are the only ones changed
     * after parsing.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public long getEnd_date() {
        return end_date;
    }

    public int getTotal() {
        return total;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
