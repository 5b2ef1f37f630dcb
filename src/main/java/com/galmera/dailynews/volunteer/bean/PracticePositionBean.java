/*
 * Carries one page of positions inside data: an isLastPage flag and rows with an int id, name,
 * address, description and two image URLs. Unlike PositionListBean, these rows implement no
 * item-type interface and have no coordinates or times.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of practice positions.
 */
public class PracticePositionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false when never assigned, so an absent flag reads as more pages remaining.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String address;
            private String description;
            private String imgUrl;
            private String practiceImgUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getDescription() {
                return description;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPracticeImgUrl() {
                return practiceImgUrl;
            }
        }
    }
}
