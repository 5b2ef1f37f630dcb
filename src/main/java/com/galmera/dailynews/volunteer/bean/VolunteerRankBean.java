/*
 * Holds one page of a ranking whose entries are people or teams; each entry carries only a name, a
 * photo and its row type.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of a people or team ranking.
 */
public class VolunteerRankBean {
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
         * One ranked person (row type 0) or team (row type 1).
         */
        public static class ListBean implements MultiItemEntity {
            private String name;
            private String photo;
            /**
             * Returned unchanged by getItemType; 0 is also the default, so an entry with no type
             * shows as a person.
             */
            private int itemType;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
