/*
 * Gives, under data, a page of teams and an isLastPage flag instead of a total; each team has an
 * id, name, address, introduction and logo, all strings that may be null.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of teams for the team showcase.
 */
public class TeamMienBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Read through isIsLastPage. An absent value also leaves false, so a missing flag looks
         * the same as more pages remaining.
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
            private String id;
            private String name;
            private String detailAddress;
            private String introduction;
            private String teamLogo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTeamLogo() {
                return teamLogo;
            }
        }
    }
}
