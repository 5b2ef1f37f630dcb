/*
 * A response holder for the mall home page, with one status code and a data block of five lists:
 * carousel banners, ads, featured columns, brand suppliers and goods. Columns and suppliers
 * implement MultiItemEntity so they can feed multi-type adapters, while banners, ads and goods are
 * plain beans. Everything is read-only after parsing, and any of the lists is null when the data
 * leaves it out.
 */
package com.galmera.dailynews.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The mall home page: banners, ads, columns, suppliers and a page of goods.
 */
public class MallMainBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> carouselFigure;//轮播图
        private List<AdBean> ad;
        /**
         * This ColumnBean is the nested mall type declared below, not the live-page ColumnBean.
         */
        private List<ColumnBean> column;//精选栏目
        private List<SupplierBean> supplier;//品牌商家
        private List<DetailBean> detail;//商品

        public List<BannerBean> getCarouselFigure() {
            return carouselFigure;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public List<ColumnBean> getColumn() {
            return column;
        }

        public List<SupplierBean> getSupplier() {
            return supplier;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * The banner image comes from homePageImgurl, not from an imgUrl field as in the other
         * beans. linkUrl is carried alongside it.
         */
        public static class BannerBean {
            private String id;
            private String name;
            private String homePageImgurl;
            private String linkUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHomePageImgurl() {
                return homePageImgurl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class AdBean {
            private String id;
            private String name;
            private String imgUrl;
            /**
             * A raw int that decides nothing here. How linkUrl is handled is left to the caller.
             */
            private int linkType;
            private String linkUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class ColumnBean implements MultiItemEntity {
            private String id;
            private String name;
            private String imgUrl;
            private String remarks;
            /**
             * It has no setter, so it is 0 unless the parsed data supplies it.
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

            @Override
            public int getItemType() {
                return itemType;
            }
        }

        /**
         * Holds only an image and a row type, so supplier rows carry no id or link.
         */
        public static class SupplierBean implements MultiItemEntity {
            private String imgUrl;
            private int itemType;

            public String getImgUrl() {
                return imgUrl;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }

        /**
         * A goods row of the home page, with an id, a name, an image and a points cost. It has no
         * exchange count, unlike GoodsList rows.
         */
        public static class DetailBean {
            private String id;
            private String name;
            private String imgUrl;
            private int points;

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
        }
    }
}
