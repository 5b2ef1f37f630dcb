package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceGuideBean implements Serializable {
    private ArrayList<ServiceEntity> mService1;
    private ArrayList<ServiceEntity> mService2;

    public ArrayList<ServiceEntity> getmService1() {
        return mService1;
    }

    public ArrayList<ServiceEntity> getmService2() {
        return mService2;
    }

    public static class ServiceEntity implements Serializable {
        private String serviceId;
        private String locationUrl;
        private String locationParam;
        private SmallServiceEntity.SmallIntentEntiry locationParamMap;
        private String serviceUrl;
        private String serviceName;
        private String payUrl;
        private int itemType;
        private int background;
        private String serviceType;
        private String serviceIcon;

        public String getServiceId() {
            return serviceId;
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

        public String getServiceName() {
            return serviceName;
        }

        public String getPayUrl() {
            return payUrl;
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

        public String getServiceIcon() {
            return serviceIcon;
        }
    }
}
