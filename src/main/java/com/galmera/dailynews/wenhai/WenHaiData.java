/*
 * Maps an answer nested two levels deep: the outer data holds one page, and that page's data holds
 * the rows beside the overall total. Each row works out its own list layout from its picture
 * count, so an adapter needs no extra state to choose.
 */
package com.galmera.dailynews.wenhai;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * 文海（其他自媒体）搜索结果: data 中为一页文章及总数
 */
public class WenHaiData {

    private WenHaiPage data;

    public WenHaiPage getData() {
        return data;
    }

    /**
     * 一页数据: 文章列表及总条数
     */
    public static class WenHaiPage {
        /**
         * Never assigned by code here, so it is null whenever the answer lacks the list; callers
         * check before iterating.
         */
        private List<WenHaiRow> data;
        private int total;

        public List<WenHaiRow> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * 一条文章; 列表样式按图片数选择: 无图为文字条, 三图及以上为三图, 其余为一图
     */
    public static class WenHaiRow implements HomeMultiItemEntity {
        private String pid;
        private String title;
        private String source;
        private String simpleTime;
        private String content;
        private List<String> pictures;

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getSimpleTime() {
            return simpleTime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPictures() {
            return pictures;
        }

        @Override
        public int getItemType() {
            // Null and empty both give the text row; e.g. 0 pictures gives text, 1 or 2 the
            // single-image row, 3 or 5 the three-image row.
            if (pictures == null || pictures.isEmpty()) {
                return ITEM_WENHAI_TEXT;
            }
            return pictures.size() >= 3 ? ITEM_WENHAI_THREE_IMG : ITEM_WENHAI_RIGHT_IMG;
        }
    }
}
