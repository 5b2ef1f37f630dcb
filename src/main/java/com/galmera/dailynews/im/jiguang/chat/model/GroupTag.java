/*
 * A serializable holder for one group tag; its only field is the remarks text.
 */
package com.galmera.dailynews.im.jiguang.chat.model;

import java.io.Serializable;

/**
 * 群标签
 */
public class GroupTag implements Serializable {

    private String remarks;

    public String getRemarks() {
        return remarks;
    }
}
