/*
 * Models one nearby stop and the routes calling at it. Each route gives its two ends and the
 * distance and time until its next bus. Unlike the route detail's bus fields, both values arrive
 * as text.
 */
package com.galmera.dailynews.bus;

import java.util.List;

/**
 * One nearby stop and the routes that call at it.
 */
public class NearbyBusBean {

    private String siteName;
    /**
     * Stays null unless filled; check it before iterating.
     */
    private List<RouteVosBean> routeVos;

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public List<RouteVosBean> getRouteVos() {
        return routeVos;
    }

    public void setRouteVos(List<RouteVosBean> routeVos) {
        this.routeVos = routeVos;
    }

    /**
     * A route at the stop: its ends, and how far (meters) and how long (seconds) until the next
     * bus; both come as text.
     */
    public static class RouteVosBean {
        private String id;
        private String routeName;
        private String firstSiteName;
        private String lastSiteName;
        /**
         * Text that must be parsed; for example, "420" means 420 m and a time of "90" means 90
         * seconds. Either one may be empty when no bus is coming.
         */
        private String meter;
        private String time;

        public String getId() {
            return id;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getFirstSiteName() {
            return firstSiteName;
        }

        public String getLastSiteName() {
            return lastSiteName;
        }

        public String getMeter() {
            return meter;
        }

        public String getTime() {
            return time;
        }
    }
}
