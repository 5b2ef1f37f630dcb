/*
 * A response holder for one mall item's details. Only the inner DataBean is Serializable, so it is
 * the part that can go into an Intent extra. The outer wrapper, with its status code, cannot.
 */
package com.galmera.dailynews.mall;

import java.io.Serializable;

/**
 * The details of one mall item; the data goes to the order screen as a Serializable extra.
 */
public class MallDetail {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String title;
        private String imgUrl;
        private String spec;//单位
        private int num;
        /**
         * points and discountPoints are two plain ints, and nothing here links them or says which
         * one applies.
         */
        private int points;
        private int discountPoints;
        /**
         * A raw integer code, with no meanings defined in this class.
         */
        private int type;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSpec() {
            return spec;
        }

        public int getNum() {
            return num;
        }

        public int getPoints() {
            return points;
        }

        public int getDiscountPoints() {
            return discountPoints;
        }

        public int getType() {
            return type;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
