/*
 * Holds one category's display name, its only field, which can be both read and written.
 */
package com.galmera.dailynews.anwser;

/**
 * One category label at the top of the Q&A screen.
 */
public class TopTypeEntity {

    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
