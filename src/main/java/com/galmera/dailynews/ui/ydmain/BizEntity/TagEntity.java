/*
 * Home list item wrapping a list of tags, each carrying a column id, a jump column id, a manner id
 * and remarks.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class TagEntity implements HomeMultiItemEntity, Serializable {

    /**
     * Public and without a getter, so callers read and write the list directly. It is null until
     * assigned.
     */
    public List<TagBean> data;

    @Override
    public int getItemType() {
        // Always ITEM_40, independent of the tags.
        return ITEM_40;
    }

    public static class TagBean implements Serializable {
        private String columnId;
        private String id;
        private String remarks;
        /**
         * A string flag, and nothing here turns it into a boolean.
         */
        private String isTagToColumn;
        private String jumpColumnId;
        private String mannerId;

        public String getColumnId() {
            return columnId;
        }

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIsTagToColumn() {
            return isTagToColumn;
        }

        public String getJumpColumnId() {
            return jumpColumnId;
        }

        public String getMannerId() {
            return mannerId;
        }
    }
}
