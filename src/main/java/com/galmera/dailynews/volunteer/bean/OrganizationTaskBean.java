/*
 * Carries one page of tasks inside data: an isLastPage flag and a list of rows. Each row gives an
 * id, title, status, start and end dates, team name, content, location, image URL and coordinates,
 * all strings except the int id, with no setters and no derived values.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of the tasks an organization published.
 */
public class OrganizationTaskBean {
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
            private String title;
            /**
             * status and both dates are kept as raw strings; this class does not parse or compare
             * them.
             */
            private String status;
            private String startDate;
            private String endDate;
            private String coreVolunteerTeamName;
            private String eventContent;
            private String eventLocation;
            private String imgUrl;
            /**
             * Latitude and longitude are strings, so they need converting to numbers before any
             * map use, and either may be null.
             */
            private String latitude;
            private String longitude;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getCoreVolunteerTeamName() {
                return coreVolunteerTeamName;
            }

            public String getEventContent() {
                return eventContent;
            }

            public String getEventLocation() {
                return eventLocation;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
