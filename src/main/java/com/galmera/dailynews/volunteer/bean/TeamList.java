/*
 * Holds one page of volunteer teams: a status code, the team list and a total. Besides the stored
 * fields, each team has a select flag, its only mutable field, so a list of teams can record the
 * one that was picked on the team object itself.
 */
package com.galmera.dailynews.volunteer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of volunteer teams: status 200 means success.
 */
public class TeamList {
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
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Independent of list.size(); nothing here keeps the two consistent.
         */
        public int getTotal() {
            return total;
        }

        /**
         * One team. select marks the team the user picked.
         */
        public static class ListBean implements MultiItemEntity {
            private String id;
            private String name;
            private String area;
            private String teamLogo;
            private String teamNum;
            private String dutyAppId;
            private String dutyName;
            private String dutyPhone;
            /**
             * Defaults to false. setSelect changes it on this very object, so every list holding
             * the same ListBean sees the new value, and a single choice needs the earlier
             * selection cleared explicitly.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getArea() {
                return area;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public String getTeamNum() {
                return teamNum;
            }

            public String getDutyAppId() {
                return dutyAppId;
            }

            public String getDutyName() {
                return dutyName;
            }

            public String getDutyPhone() {
                return dutyPhone;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Every team uses the single row layout (type 0) of its adapters.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
