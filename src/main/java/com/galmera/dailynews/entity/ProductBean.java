/*
 * Product item for the multi-type home list. Unlike CloudBean, its row type comes from the
 * itemType field, which deserialization or setItemType must fill, because an unset int reads as 0.
 */
package com.galmera.dailynews.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class ProductBean implements HomeMultiItemEntity, Serializable {
    /**
     * product_url is the only data field with a setter, so it can be replaced after parsing.
     */
    private String product_url;
    private String title;
    private String imgUrl;
    private String recommend;
    /**
     * cPrice and oPrice are strings, so no price arithmetic or formatting happens here. Their
     * getters getcPrice and getoPrice keep the lower-case letter after get.
     */
    private String cPrice;
    private String oPrice;
    private String sellNum;
    private int itemType;

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getcPrice() {
        return cPrice;
    }

    public String getoPrice() {
        return oPrice;
    }

    public String getSellNum() {
        return sellNum;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
