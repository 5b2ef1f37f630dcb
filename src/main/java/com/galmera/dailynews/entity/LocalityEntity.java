/*
 * Locality list response: status plus Locality entries, each with an interface URL, an int
 * systemId and a centerId string.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.List;

public class LocalityEntity implements Serializable {
    private int status;
    /**
     * Null when the response has no data, since nothing here sets a default list.
     */
    private List<Locality> data;

    public int getStatus() {
        return status;
    }

    public List<Locality> getData() {
        return data;
    }

    public static class Locality implements Serializable {
        private String interfaceUrl;
        /**
         * systemId is an int while centerId is a String, so lookups must compare each by its own
         * type.
         */
        private int systemId;
        private String centerId;

        public String getInterfaceUrl() {
            return interfaceUrl;
        }

        public int getSystemId() {
            return systemId;
        }

        public String getCenterId() {
            return centerId;
        }
    }
}
