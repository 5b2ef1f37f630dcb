/*
 * Models one self-sold product as a fixed row of type 9 in the home list. It holds the product's
 * text fields and image paths, plus a nested Shop with the seller's name, logo, description and
 * phone. Every field is read-only here, with getters and no setters.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A product of the village's own sales (自产自销) and its shop; its row type is always 9.
 */
public class CountrySurveyZCZXShopEntity implements HomeMultiItemEntity {

    private String description;

    /**
     * Price, sales volume and start date are all kept as text; parse them before comparing or
     * computing with them.
     */
    private String price;

    private String salesVolume;

    private String beginSaleDate;

    /**
     * Compare with the string "0"; this is a text flag, not a boolean.
     */
    private String isTop;//"0" 未置顶

    /**
     * A list of image path strings that may be null; callers must check before reading element 0.
     */
    private List<String> titlefilepathJson;

    private Shop shop;

    /**
     * Always 9 because there is no setter.
     */
    private int itemType = 9;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getBeginSaleDate() {
        return beginSaleDate;
    }

    public String getIsTop() {
        return isTop;
    }

    public List<String> getTitlefilepathJson() {
        return titlefilepathJson;
    }

    public Shop getShop() {
        return shop;
    }

    /**
     * A separate type from CountryShopRankEntity.Shop, which carries only a logo; this one also
     * has a name, description and phone.
     */
    public static class Shop {

        private String name;

        private String logoUrl;

        private String description;

        private String phone;

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getPhone() {
            return phone;
        }
    }
}
