/*
 * Envelope for a page of live-room posts: a status and message, then data with a count and this
 * page's rows. getItemType returns the fileType field directly, so the list must call setFileType
 * on each LiveArticle before the rows are bound. followedByMe is the only other field that can be
 * changed in place after loading.
 */
package com.galmera.dailynews.video.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a live room's posts (appLiveArticle/page).
 */
public class LiveArticleEntity implements Serializable {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * A count reported apart from rows, which hold only the entries of this page.
         */
        private int total;
        private List<LiveArticle> rows;

        public int getTotal() {
            return total;
        }

        public List<LiveArticle> getRows() {
            return rows;
        }
    }

    public static class LiveArticle implements HomeMultiItemEntity, Serializable {
        private String createById;
        private String userName;
        private String headImageUrl;
        private String remarks;
        private String titleFilePath;
        private String videoCover;
        private String updateDate;
        /**
         * Number of attached files; fileType is not derived from it here, the caller works that
         * out and sets it.
         */
        private int fileNum;
        /**
         * An int flag rather than a boolean; setFollowedByMe lets the caller overwrite it on the
         * loaded object.
         */
        private int followedByMe;
        /**
         * Defaults to 0, so a row whose type was never set is treated as a text row.
         */
        private int fileType;

        /**
         * The row kind the list sets from the post's files: 0 text, 1 one image, 2 several images, 3 video.
         */
        @Override
        public int getItemType() {
            return fileType;
        }

        public String getCreateById() {
            return createById;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getFileNum() {
            return fileNum;
        }

        public int getFollowedByMe() {
            return followedByMe;
        }

        public void setFollowedByMe(int followedByMe) {
            this.followedByMe = followedByMe;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }
    }
}
