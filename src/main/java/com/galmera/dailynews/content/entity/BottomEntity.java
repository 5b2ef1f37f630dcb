/*
 * Read-only reply model for collect and agree actions. The points in Data are a string, not a
 * number, so a caller that does sums must parse them.
 */
package com.galmera.dailynews.content.entity;

/**
 * The answer to a collect or agree action: its status and the points it earned.
 */
public class BottomEntity {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
