/*
 * Holds one page of a team's activity articles: the status code, and under data the article list
 * and an isLastPage flag. Each article is a MultiItemEntity with a constant row type, so an
 * adapter built for several item types still has only one kind of row to draw. An article may
 * carry an image path, a video path and a video cover, and any of them may be null.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of a team's activity articles: status 200 means success.
 */
public class TeamActivityList {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Read through isIsLastPage, the getter name that results from a boolean field whose own
         * name already starts with is.
         */
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public static class ListBean implements MultiItemEntity {
            private String title;
            private String introduction;
            private String createDate;
            private String imagePath;
            private String videoPath;
            private String videoCoverUrl;

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            /**
             * Every article uses the single row layout (type 0) of the list.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
