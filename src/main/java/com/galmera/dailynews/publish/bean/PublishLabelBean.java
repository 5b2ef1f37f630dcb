/*
 * Holds the parsed label tree: a status code and categories, each with its own list of sub-labels.
 * Only the sub-labels keep a selection flag, and the type adapter counts these flags for each
 * category.
 */
package com.galmera.dailynews.publish.bean;

import java.util.List;

/**
 * 全部内容标签（getAllContentTags）：按类别分组，每组有子标签；选中状态记在子标签上。
 */
public class PublishLabelBean {

    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has no getter, so only the name and sub-labels of a category are read.
         */
        private String id;
        private String tagName;
        /**
         * Can be null; the type adapter checks for that and counts zero.
         */
        private List<SubDataBean> subTags;

        public String getTagName() {
            return tagName;
        }

        public List<SubDataBean> getSubTags() {
            return subTags;
        }
    }

    public static class SubDataBean {
        private String id;
        private String tagName;
        /**
         * The only writable field in this tree; it starts false unless the response sets it.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
