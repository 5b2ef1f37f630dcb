/*
 * Wraps a status, a message and one page of orders that also reports a total count. Each order is
 * Serializable, so the whole object can travel in an Intent or Bundle to the detail screen, and it
 * reports item type 0 through the adapter library's MultiItemEntity. The id, name, image and like
 * fields have setters, so a screen can change a shown order, such as its like count and liked
 * flag, without a new request.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of people's orders: status 200 means success.
 */
public class PeopleOrderList {
    private int status;
    private String message;
    private PageBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PageBean getData() {
        return data;
    }

    public static class PageBean {
        private List<DataBean> list;
        /**
         * total is kept apart from list, so list.size() and total can differ; it reads 0 when
         * unset.
         */
        private int total;

        public List<DataBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * One order; passed whole to the detail screen.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        /**
         * Serializable with no declared serialVersionUID, so the JVM computes one from the class
         * shape; sender and receiver in the same build agree, but adding or removing fields
         * changes it, and serialized forms written before the change no longer read back.
         */
        private String id;
        private String name;
        private String imgUrl;
        private String videoUrl;
        private String content;
        private String attention;
        /**
         * The like count and liked flag are both strings, and nothing here keeps them in step:
         * updating a like means setting both, e.g. the count going from "5" to "6" and the flag
         * changing with it.
         */
        private String dianZhanNum;
        private String isDianzZhan;
        /**
         * needNum and stillNum are strings, so any arithmetic on them needs parsing first.
         */
        private String needNum;
        private String stillNum;
        private String orderEndTime;
        private String orderStatus;
        private String publishUnit;
        private String taskAddress;
        private String telephone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getContent() {
            return content;
        }

        public String getAttention() {
            return attention;
        }

        public String getDianZhanNum() {
            return dianZhanNum;
        }

        public void setDianZhanNum(String dianZhanNum) {
            this.dianZhanNum = dianZhanNum;
        }

        public String getIsDianzZhan() {
            return isDianzZhan;
        }

        public void setIsDianzZhan(String isDianzZhan) {
            this.isDianzZhan = isDianzZhan;
        }

        public String getNeedNum() {
            return needNum;
        }

        public String getStillNum() {
            return stillNum;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPublishUnit() {
            return publishUnit;
        }

        public String getTaskAddress() {
            return taskAddress;
        }

        public String getTelephone() {
            return telephone;
        }

        /**
         * Every order uses the single row layout (type 0) of the order list.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
