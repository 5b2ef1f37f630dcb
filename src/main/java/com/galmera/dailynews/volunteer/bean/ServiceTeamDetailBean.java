/*
 * Wraps the detail of a single service team under data; the getters only return what was stored,
 * so data and each of its fields may be null.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * The detail of one service team.
 */
public class ServiceTeamDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String orgId;
        private String name;
        private String introduction;
        /**
         * Held as one string exactly as received; nothing here splits it into separate images.
         */
        private String rotationBanner;

        public String getId() {
            return id;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getRotationBanner() {
            return rotationBanner;
        }
    }
}
