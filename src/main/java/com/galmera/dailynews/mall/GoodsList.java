/*
 * A response holder for one page of mall goods, made of a status code, an isLastPage flag and the
 * goods rows. ExchangeRankActivity reads it to decide whether to replace or append rows and
 * whether pull-up may fetch more. Each ListBean carries an id, a name, an image, the points the
 * item costs and its exchange count.
 */
package com.galmera.dailynews.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A page of mall goods (goods list, exchange rank, points bands).
 */
public class GoodsList {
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

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public static class ListBean implements MultiItemEntity {
            private String id;
            private String name;
            private String imgUrl;
            private int points;//所需积分
            private int exNum;//兑换次数
            /**
             * It has no setter, so the adapter sees 0 unless the parsed data sets it.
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

            public int getPoints() {
                return points;
            }

            public int getExNum() {
                return exNum;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
