/*
 * Carries one page of partner business rows inside data.list. Each row exposes an id, name,
 * address, lead person, phone and home page image URL, and declares itself item type 10 through
 * HomeMultiItemEntity, so a list mixing several row kinds can pick its layout.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A page of partner businesses.
 */
public class BusinessPartnerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * list is null, not empty, when never assigned, so code that iterates it has to check for
         * null first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements HomeMultiItemEntity {
            /**
             * id is a primitive int, so a row without an id reads 0.
             */
            private int id;
            private String name;
            private String address;
            private String leadPerson;
            private String phone;
            private String homePageImgUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getLeadPerson() {
                return leadPerson;
            }

            public String getPhone() {
                return phone;
            }

            public String getHomePageImgUrl() {
                return homePageImgUrl;
            }

            /**
             * A partner is the type-10 row of the study hall lists.
             */
            @Override
            public int getItemType() {
                return 10;
            }
        }
    }
}
