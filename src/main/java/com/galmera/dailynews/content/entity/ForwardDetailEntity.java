/*
 * Read-only response wrapper whose status and data are filled only by deserialization, since
 * nothing in the class sets them.
 */
package com.galmera.dailynews.content.entity;

import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

/**
 * The detail of one forward (relay): the forwarded content item.
 */
public class ForwardDetailEntity {
    private int status;
    private Rows data;

    public int getStatus() {
        return status;
    }

    public Rows getData() {
        return data;
    }
}
