/*
 * Carries one page of good-people rows inside data.list, each with an id, name, image URL and
 * introduction. Each row reports the fixed item type 11 through HomeMultiItemEntity, so a list
 * holding several row kinds can tell it apart.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A page of the good-people list.
 */
public class GoodPeopleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements HomeMultiItemEntity {
            private int id;
            private String name;
            private String imgUrl;
            private String introduction;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            /**
             * A good person is the type-11 row of its lists.
             */
            @Override
            public int getItemType() {
                // 11 differs from the 10 of partner rows and the 0 of position and welfare rows,
                // which keeps these kinds apart when one list holds several.
                return 11;
            }
        }
    }
}
