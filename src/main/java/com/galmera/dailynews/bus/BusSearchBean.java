/*
 * Holds one search-result entry: a name, plus lists of matching routes and sites that share the
 * same item type. Either list may be null, which BusSearchAdapter checks before use.
 */
package com.galmera.dailynews.bus;

import java.util.List;

public class BusSearchBean {

    private String name;
    /**
     * Route matches. BusSearchAdapter reads the route name of these items.
     */
    private List<BusInfoBean.BusInfoSitesBean> routes;
    /**
     * Site matches. BusSearchAdapter reads the site name of these items.
     */
    private List<BusInfoBean.BusInfoSitesBean> sites;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BusInfoBean.BusInfoSitesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<BusInfoBean.BusInfoSitesBean> routes) {
        this.routes = routes;
    }

    public List<BusInfoBean.BusInfoSitesBean> getSites() {
        return sites;
    }

    public void setSites(List<BusInfoBean.BusInfoSitesBean> sites) {
        this.sites = sites;
    }

}
