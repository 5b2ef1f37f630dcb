/*
 * Carries one exchange order: DataBean holds the exchanged count, the address, the creation date
 * and a list of DetailBean goods, and each DetailBean holds a name, an image, a type and two point
 * amounts. Only getters exist, so the values come from whatever fills the private fields, and
 * nothing in these classes changes them afterwards.
 */
package com.galmera.dailynews.mall;

import java.util.List;

/**
 * One exchange order with its goods.
 */
public class OrderDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int exCount;
        private String exAddress;
        private String createDate;
        /**
         * A reference field is null until something fills it, so callers should check it before
         * iterating.
         */
        private List<DetailBean> detail;

        public int getExCount() {
            return exCount;
        }

        public String getExAddress() {
            return exAddress;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String name;
            private String imgUrl;
            private int type;
            private int points;
            /**
             * Stored apart from points; nothing here relates the two values.
             */
            private int discountPoints;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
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
        }
    }
}
