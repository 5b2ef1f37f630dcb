/*
 * A response holder for the goods of one category, made of a code, a last-page flag and a
 * two-level list. Each ListBean is a sub-category with a name and its DetailBean goods. Both
 * levels implement MultiItemEntity, so a sectioned adapter can mix headers and goods in one list
 * by itemType. All values are read-only after parsing.
 */
package com.galmera.dailynews.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The goods of one category, grouped by sub-category.
 */
public class GoodsDetail {
    /**
     * The status code as received. Callers compare it, since it is not checked here.
     */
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
            private String name;
            private List<DetailBean> detail;
            /**
             * The row type for the adapter. It has no setter, so it is 0 unless the parsed data
             * supplies it. The same holds for DetailBean's itemType.
             */
            private int itemType;

            public String getName() {
                return name;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public static class DetailBean implements MultiItemEntity {
                private String id;
                private String name;
                private String imgUrl;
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

                @Override
                public int getItemType() {
                    return itemType;
                }
            }
        }
    }
}
