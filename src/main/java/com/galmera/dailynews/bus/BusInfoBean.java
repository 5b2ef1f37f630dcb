/*
 * Models one bus route as received for its detail screen. The ordered sites list and the buses
 * list are separate. Each stop has flags for the nearest stop and a passing bus plus a busBean,
 * and the setters exist so those can be placed on the device. To draw a bus on the route, a caller
 * matches a bus's lastSiteId to a site id and stores the bus on that stop. To mark the user's
 * stop, it matches nearSiteId to a site id.
 */
package com.galmera.dailynews.bus;

import java.util.List;

/**
 * One bus route: its ends and service hours, its stops in order, the running buses and the stop
 * nearest to the user.
 */
public class BusInfoBean {

    private String routeName;
    private String firstSiteName;
    /**
     * firstTime and lastTime are the service hours, kept as text and shown as given.
     */
    private String lastSiteName;
    private String firstTime;
    private String lastTime;
    /**
     * Refers to one entry of sites by id; it stays null when no stop is near.
     */
    private String nearSiteId;
    /**
     * Kept in route order, so a stop's index is its position along the line.
     */
    private List<BusInfoSitesBean> sites;
    /**
     * Holds the buses currently running; stays null unless filled.
     */
    private List<BusInfoBusesBean> buses;

    public String getRouteName() {
        return routeName;
    }

    public String getFirstSiteName() {
        return firstSiteName;
    }

    public String getLastSiteName() {
        return lastSiteName;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getNearSiteId() {
        return nearSiteId;
    }

    public List<BusInfoSitesBean> getSites() {
        return sites;
    }

    public List<BusInfoBusesBean> getBuses() {
        return buses;
    }

    /**
     * A stop (or, in search results, a route). location marks the stop nearest to the user; bus
     * and busBean the bus that last passed it, both set on the device.
     */
    public static class BusInfoSitesBean {
        private String id;
        /**
         * In search results a route uses the same type, so routeName may be filled while siteName
         * is not.
         */
        private String siteName;
        private String routeName;
        /**
         * Coordinates are text and must be parsed before they are used for distance or a map.
         */
        private String latitude;
        private String longitude;
        /**
         * All three are false or null until set locally. A caller that rebuilds the route must
         * clear the old marks, or stops keep stale buses.
         */
        private boolean location;
        private boolean bus;
        /**
         * Points to the same bus object as in buses; it is shared, not copied.
         */
        private BusInfoBusesBean busBean;

        public String getId() {
            return id;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public boolean isLocation() {
            return location;
        }

        public void setLocation(boolean location) {
            this.location = location;
        }

        public boolean isBus() {
            return bus;
        }

        public void setBus(boolean bus) {
            this.bus = bus;
        }

        public BusInfoBusesBean getBusBean() {
            return busBean;
        }

        public void setBusBean(BusInfoBusesBean busBean) {
            this.busBean = busBean;
        }
    }

    /**
     * A running bus: the stop it last passed, and the seconds, stops and meters until it reaches
     * the user's stop.
     */
    public static class BusInfoBusesBean {
        private String lastSiteId;
        /**
         * Seconds until arrival at the user's stop; for example, 180 shows as 3 minutes.
         */
        private int time;
        private int siteNumber;
        /**
         * siteNumber counts the remaining stops and meter the remaining distance, for example 3
         * stops and 1200 m.
         */
        private int meter;

        public String getLastSiteId() {
            return lastSiteId;
        }

        public int getTime() {
            return time;
        }

        public int getSiteNumber() {
            return siteNumber;
        }

        public int getMeter() {
            return meter;
        }
    }
}
