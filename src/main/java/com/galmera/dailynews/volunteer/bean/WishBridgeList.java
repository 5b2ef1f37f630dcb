/*
 * Holds a page of wishes: a code, and a PageBean with the wishes of that page and a total. Every
 * class is Serializable, so a whole page, or one wish with its comments, can go into an Intent or
 * Bundle as one object; each nested field type must stay Serializable, or writing it fails. A wish
 * has two mutable fields, status and the click flag.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of wishes as the wish list calls return it: code 0 means success.
 */
public class WishBridgeList implements Serializable {
    private int code;
    private PageBean data;

    public int getCode() {
        return code;
    }

    public PageBean getData() {
        return data;
    }

    /**
     * The wishes of one page and the count of all wishes.
     */
    public static class PageBean implements Serializable {
        /**
         * Independent of total; nothing here checks that list.size() stays within it.
         */
        private List<DataBean> list;
        private int total;

        public List<DataBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * One wish. click is kept on the bean by the detail list: true when the help button must not act.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        private String id;
        private String name;
        private String describes;
        private String imgUrl;
        private String linkman;
        private String originator;
        private String score;
        private String startTime;
        private String status;
        private String telephone;
        /**
         * Defaults to false. As a plain non-transient field it is serialized with the wish, so its
         * current value travels along when the wish is passed on.
         */
        private boolean click;
        /**
         * Typed with the nested CommentList, which is also Serializable, so serializing a wish
         * includes its comments.
         */
        private List<CommentList> commentList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescribes() {
            return describes;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getOriginator() {
            return originator;
        }

        public String getScore() {
            return score;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter for a received field; it alters this object, which every list holding it
         * shares.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getTelephone() {
            return telephone;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<CommentList> getCommentList() {
            return commentList;
        }

        /**
         * Every wish uses the single row layout (type 0) of its adapters.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * One comment under a wish.
     */
    public static class CommentList implements Serializable {
        private String nikeName;
        private String content;

        public String getNikeName() {
            return nikeName;
        }

        public String getContent() {
            return content;
        }
    }
}
