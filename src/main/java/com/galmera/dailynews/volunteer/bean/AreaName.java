/*
 * Wraps a status code and one area record that nests three AreaBean levels: province, city and
 * area. Callers check status before reading data, and each level carries an id and a name.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * The user's registered area: status 200 means success.
 */
public class AreaName {
    /**
     * status is 0 until assigned, which differs from the 200 success value.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AreaBean province;
        private AreaBean city;
        private AreaBean area;

        public AreaBean getProvince() {
            return province;
        }

        public AreaBean getCity() {
            return city;
        }

        public AreaBean getArea() {
            return area;
        }
    }

    /**
     * One level of the area: its id and name.
     */
    public static class AreaBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // Printing a level, or showing it through anything that calls toString, gives just its
            // name, and null when the name is unset.
            return name;
        }
    }
}
