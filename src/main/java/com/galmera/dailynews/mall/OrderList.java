/*
 * Carries one page of the user's exchange orders: a response code, then a DataBean holding the
 * last-page flag and the ListBean rows. ListBean implements MultiItemEntity, so a multi-type
 * adapter from the same library picks each row's layout from itemType. Only getters exist, so the
 * values are read-only to callers.
 */
package com.galmera.dailynews.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A page of the user's exchange orders.
 */
public class OrderList {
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
            private String title;
            private String imgUrl;
            private int points;
            private int exNum;
            private String exDate;//兑换时间
            /**
             * Only read here. The value arrives with the data, and a multi-type adapter uses it to
             * choose the row layout, so it must match a type that the adapter registered.
             */
            private int itemType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getPoints() {
                return points;
            }

            public int getExNum() {
                return exNum;
            }

            public String getExDate() {
                return exDate;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
