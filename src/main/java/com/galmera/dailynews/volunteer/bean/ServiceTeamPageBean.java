/*
 * Holds one page of a service team's members with a lastPage flag marking the final page; unlike
 * ServiceTeamBean it carries no total count.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of a service team's members.
 */
public class ServiceTeamPageBean {
    private List<ServiceTeamPage> list;
    private boolean lastPage;

    public List<ServiceTeamPage> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ServiceTeamPage {
        private String name;
        private String headImg;
        private String introduction;
        /**
         * A string, not a boolean, so any test on it is a text comparison.
         */
        private String isParty;

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsParty() {
            return isParty;
        }
    }
}
