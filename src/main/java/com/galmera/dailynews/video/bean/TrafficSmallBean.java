/*
 * Wraps the list of small-service entries; it stays null until deserialization sets it, and
 * nothing substitutes an empty list.
 */
package com.galmera.dailynews.video.bean;

import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The recommended small services of a live or traffic page.
 */
public class TrafficSmallBean implements Serializable {
    private List<SmallServiceEntity.SmallEntiry> data;

    public List<SmallServiceEntity.SmallEntiry> getData() {
        return data;
    }
}
