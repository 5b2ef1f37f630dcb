/*
 * Holds one page of volunteer news articles under data.list. Each article returns its stored
 * itemType as its row type, so the layout choice rests entirely on that number. An article also
 * carries a title file path and a video cover besides its text fields.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of volunteer news.
 */
public class VolunteerNewsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One article; itemType picks its row: 0 text, 1 right image, 2 three images, 3 video, 4 big image.
         */
        public static class ListBean implements MultiItemEntity {
            private int id;
            private String title;
            private String author;
            private String content;
            private String titleFilePath;
            private String videoCover;
            /**
             * Returned as stored, with no check: a value outside 0 to 4 still reaches the adapter,
             * and a missing one reads as 0, the text row.
             */
            private int itemType;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getContent() {
                return content;
            }

            public String getTitleFilePath() {
                return titleFilePath;
            }

            public String getVideoCover() {
                return videoCover;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
