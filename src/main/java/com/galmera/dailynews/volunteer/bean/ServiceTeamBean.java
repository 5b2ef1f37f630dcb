/*
 * Carries one page of service teams in list, plus a total count. Each team is also a
 * HomeMultiItemEntity with a fixed row type, so these objects can go straight into a mixed-row
 * list.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A page of the service teams of a position.
 */
public class ServiceTeamBean {
    /**
     * Never assigned in this class, so it stays null unless filled from outside; check it before
     * iterating.
     */
    private List<ServiceTeam> list;
    private int total;

    public List<ServiceTeam> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ServiceTeam implements HomeMultiItemEntity {
        private String id;
        private String name;
        private String introduction;
        private String serviceTeamLogo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getServiceTeamLogo() {
            return serviceTeamLogo;
        }

        /**
         * A service team is the type-3 row of the position detail list.
         */
        @Override
        public int getItemType() {
            return 3;
        }
    }
}
