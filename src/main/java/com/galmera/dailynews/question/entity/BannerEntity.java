/*
 * Plain holder filled from the response JSON; status and data are public fields, while each banner
 * exposes only its image URL.
 */
package com.galmera.dailynews.question.entity;

import java.util.List;

/**
 * Question banner response (getBanner): the banner images in data.
 */
public class BannerEntity {

    public int status;
    public List<BannerBean> data;

    /**
     * Also used as the element type of BaseBannerEntity.
     */
    public static class BannerBean {

        private String imgUrl;  //图片地址

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
