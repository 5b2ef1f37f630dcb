/*
 * Holds one page of study hall or love entries under data.list. Each entry returns its stored
 * itemType as its row type, so the row is picked from that number alone, not from which URL fields
 * are set.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A page of the study hall or love lists.
 */
public class StudyHallBean {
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
         * One entry; itemType picks its row: 0 text, 1 image, 2 video, 11 love entry.
         */
        public static class ListBean implements HomeMultiItemEntity {
            /**
             * An int id, unlike the string ids of the team beans.
             */
            private int id;
            private String name;
            private String imgUrl;
            private String videoUrl;
            private String videoUrlImg;
            private String introduction;
            /**
             * Not fixed in code: whatever value is stored is returned as the row type, so a value
             * outside the known set reaches the adapter unchanged.
             */
            private int itemType;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoUrlImg() {
                return videoUrlImg;
            }

            public String getIntroduction() {
                return introduction;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
