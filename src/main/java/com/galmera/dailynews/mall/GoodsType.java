/*
 * A response holder for the mall's category list, each entry with a code, a name and a select
 * flag. select is the only writable field, so a screen can mark the chosen category and then
 * rebind the list.
 */
package com.galmera.dailynews.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The goods (or activity) categories of the mall.
 */
public class GoodsType {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * itemType has no setter and stays 0 unless it is parsed from the data.
     */
    public static class DataBean implements MultiItemEntity {
        private String code;//分类编码，查询商品时作为 parentCode
        private String name;
        private boolean select;
        private int itemType;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
