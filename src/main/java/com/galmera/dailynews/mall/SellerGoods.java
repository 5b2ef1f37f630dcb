/*
 * Carries one page of goods: a response code, then a DataBean with the last-page flag and ListBean
 * rows that hold the id, name, image, remarks, type, point prices and quantity. ListBean
 * implements MultiItemEntity, so a multi-type adapter lays each row out by itemType. Only getters
 * exist.
 */
package com.galmera.dailynews.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A page of goods of a seller, a column or the activity list.
 */
public class SellerGoods {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isLastPage;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The doubled "Is" comes from putting the getter prefix on the field name isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public static class ListBean implements MultiItemEntity {
            private String id;
            private String name;
            private String imgUrl;
            private String remarks;
            private int type;
            private int points;
            /**
             * Kept next to points as a separate amount; nothing here derives one from the other.
             */
            private int discountPoints;
            private int num;//货物量
            /**
             * Only read here. The value comes with the data and has to match a layout type
             * registered in the adapter that shows these rows.
             */
            private int itemType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getType() {
                return type;
            }

            public int getPoints() {
                return points;
            }

            public int getDiscountPoints() {
                return discountPoints;
            }

            public int getNum() {
                return num;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
