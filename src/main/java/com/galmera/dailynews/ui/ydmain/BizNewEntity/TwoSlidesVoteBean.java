/*
 * A two-sided vote: a title, image and content, red and blue view texts with their vote counts,
 * and a vote type.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class TwoSlidesVoteBean implements Serializable {
    private String title;
    private String imgUrl;
    /**
     * Both counts and voteType have setters, so the tallies and the type can be updated locally.
     * The view texts, title and id stay read-only.
     */
    private int blueViewVote;
    private int redViewVote;
    private int voteType;
    private String redView;
    private String blueView;
    private String id;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getBlueViewVote() {
        return blueViewVote;
    }

    public void setBlueViewVote(int blueViewVote) {
        this.blueViewVote = blueViewVote;
    }

    public int getRedViewVote() {
        return redViewVote;
    }

    public void setRedViewVote(int redViewVote) {
        this.redViewVote = redViewVote;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public String getRedView() {
        return redView;
    }

    public String getBlueView() {
        return blueView;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
