/*
 * Wraps a page of rows, each a title with id and link fields, as one home list item of a fixed
 * type. columId is set by the caller and has no getter.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class GongGaoEntity implements HomeMultiItemEntity, Serializable {
    private DataBean data;
    /**
     * Written only through setColumId, and nothing in this class reads it back.
     */
    private String columId;

    @Override
    public int getItemType() {
        // A fixed constant, so every instance maps to the same view type regardless of its rows.
        return ITEM_GONNGAO_TITLE;
    }

    public DataBean getData() {
        return data;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }

    public static class DataBean implements Serializable {
        private List<GongGaoEntity.DataBean.RowsBean> rows;

        public List<GongGaoEntity.DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String title;
            /**
             * A string, not a boolean, so the caller decides which values count as a link.
             */
            private String isUrl;
            private String detailUrl;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getIsUrl() {
                return isUrl;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getId() {
                return id;
            }
        }
    }
}
