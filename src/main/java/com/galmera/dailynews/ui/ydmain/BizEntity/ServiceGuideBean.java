/*
 * Holds two lists of services and defines ServiceGuideBean.ServiceEntity, the service record that
 * the package-level ServiceEntity subclass reuses. Lists of the nested type are kept here. The
 * subclass adds HomeMultiItemEntity on top of the same fields.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceGuideBean implements Serializable {
    /**
     * Inside this class the simple name ServiceEntity means the nested class, not the
     * package-level subclass, so these lists hold ServiceGuideBean.ServiceEntity.
     */
    private ArrayList<ServiceEntity> mService1;
    private ArrayList<ServiceEntity> mService2;

    public ArrayList<ServiceEntity> getmService1() {
        return mService1;
    }

    public ArrayList<ServiceEntity> getmService2() {
        return mService2;
    }

    /**
     * One service; ServiceEntity of this package is the same service under its own name.
     */
    public static class ServiceEntity implements Serializable {
        private String serviceId;
        /**
         * locationUrl, locationParam, locationParamMap and type have getters only. Every other
         * field can also be set.
         */
        private String locationUrl;
        private String locationParam;
        /**
         * A nested type of SmallServiceEntity. Serializing a service with this field set requires
         * that object to be Serializable too.
         */
        private SmallServiceEntity.SmallIntentEntiry locationParamMap;
        private String serviceUrl;
        private String serviceName;
        private String payUrl;
        /**
         * The package-level subclass implements HomeMultiItemEntity with an empty body, so this
         * class's getItemType is what answers that interface. It reads 0 until setItemType is
         * called.
         */
        private int itemType;
        private int background;
        private String serviceType;
        private String serviceIcon;
        private String date;
        private String title;
        private String type;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getLocationUrl() {
            return locationUrl;
        }

        public String getLocationParam() {
            return locationParam;
        }

        public SmallServiceEntity.SmallIntentEntiry getLocationParamMap() {
            return locationParamMap;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public void setServiceIcon(String serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }
    }
}
