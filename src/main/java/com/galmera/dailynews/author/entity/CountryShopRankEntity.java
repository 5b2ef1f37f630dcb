/*
 * Models a village's shop sales ranking for the home list. It holds the viewer's own rank as text
 * and a RankList whose rows are Shop entries, each exposing only a logo URL. Nothing in this class
 * sets these fields.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * The sales ranking of the village's shops and the viewer's own rank ("-1": not ranked); its row
 * type is always 8.
 */
public class CountryShopRankEntity implements HomeMultiItemEntity {

    private String myRank;

    private RankList rankList;

    /**
     * Fixed at 8 and has no setter, so every instance maps to the same layout in the multi-type
     * list.
     */
    private int itemType = 8;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMyRank() {
        return myRank;
    }

    public RankList getRankList() {
        return rankList;
    }

    public static class RankList {

        /**
         * A public field with no getter; it stays null unless it is filled from outside.
         */
        public List<Shop> rows;
    }

    public static class Shop {

        private String logoUrl;

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
