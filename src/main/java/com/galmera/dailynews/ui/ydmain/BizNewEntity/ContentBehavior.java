/*
 * Counters for one piece of content, keyed by coreContentId: agreements, comments, page views, hot
 * value, shares, sees, collections and browses.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class ContentBehavior implements Serializable {
    /**
     * All counters are ints starting at 0. Only agreeWithCount, commentCount, seeCount and
     * collectionCount have setters, so those four can be changed in place while the rest stay as
     * received.
     */
    private int agreeWithCount;
    private int commentCount;
    private int pageViewCount;
    private int hotValue;
    private int shareCount;
    /**
     * The only string field, linking these counts to a content item by id.
     */
    private String coreContentId;
    private int seeCount;
    private int collectionCount;
    private int browseCount;

    public int getAgreeWithCount() {
        return agreeWithCount;
    }

    public void setAgreeWithCount(int agreeWithCount) {
        this.agreeWithCount = agreeWithCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPageViewCount() {
        return pageViewCount;
    }

    public int getHotValue() {
        return hotValue;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getCoreContentId() {
        return coreContentId;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(int seeCount) {
        this.seeCount = seeCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }
}
