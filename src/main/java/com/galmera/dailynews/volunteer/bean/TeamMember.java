/*
 * Holds one page of a team's members with the status code, the member list and a total count; each
 * member gives id, name, head, phone and service time, all as strings.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of a team's members: status 200 means success.
 */
public class TeamMember {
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
         * Set independently of list; nothing here checks it against list.size().
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String head;
            private String phone;
            /**
             * A string, not a number, so sorting or summing service times needs parsing first.
             */
            private String serviceTime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getPhone() {
                return phone;
            }

            public String getServiceTime() {
                return serviceTime;
            }
        }
    }
}
