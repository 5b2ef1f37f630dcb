/*
 * Holds the same banner list as BannerEntity, but behind getters, and reuses
 * BannerEntity.BannerBean for its elements; message has no getter.
 */
package com.galmera.dailynews.question.entity;

import java.util.List;

/**
 * Response of answerBanner: status 200 carries the banner images in data.
 */
public class BaseBannerEntity {

    private int status;
    private String message;
    private List<BannerEntity.BannerBean> data;

    public int getStatus() {
        return status;
    }

    public List<BannerEntity.BannerBean> getData() {
        return data;
    }
}
