package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class ServiceEntity implements HomeMultiItemEntity, Serializable {
    private String serviceId;
    private String serviceIcon;
    private String serviceName;
    private String serviceType;
    private String serviceUrl;
    private String date;
    private String payUrl;
    private String title;
    private String type;
    private String locationUrl;
    private String locationParam;
    private SmallServiceEntity.SmallIntentEntiry locationParamMap;
    private int itemType;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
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

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getLocationParam() {
        return locationParam;
    }

    public SmallServiceEntity.SmallIntentEntiry getLocationParamMap() {
        return locationParamMap;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
