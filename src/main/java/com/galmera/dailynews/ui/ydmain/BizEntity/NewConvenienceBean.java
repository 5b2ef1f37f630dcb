/*
 * Holds a service type string and a nested ListServiceEntity carrying two lists of ServiceEntity,
 * all Serializable so the whole bean can be written as one object.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;
import java.util.List;

public class NewConvenienceBean implements Serializable {

    /** 全市 */
    private String serviceType;
    private ListServiceEntity serviceTypeList;

    public ListServiceEntity getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(ListServiceEntity serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Serializing this entity also writes both lists, so the list objects and every ServiceEntity
     * in them must be serializable too. Either list is null when never set.
     */
    public static class ListServiceEntity implements Serializable {
        private List<ServiceEntity> services2;
        private List<ServiceEntity> services1;

        public List<ServiceEntity> getServices2() {
            return services2;
        }

        public void setServices2(List<ServiceEntity> services2) {
            this.services2 = services2;
        }

        public List<ServiceEntity> getServices1() {
            return services1;
        }

        public void setServices1(List<ServiceEntity> services1) {
            this.services1 = services1;
        }

    }
}
