/*
 * Serializable holder for one album programme, with nested Host and Behavior types for the host
 * names and the listen count; it has no setters, so its values come only from deserialization or
 * reflection.
 */
package com.galmera.dailynews.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A programme of an audio album: title, audio address, length in seconds, hosts and listen count.
 */
public class AudioDetailBean implements Serializable {
    private String title;
    private String titleFilePath;
    /**
     * Stays 0 if the field is never set.
     */
    private int timeLen;
    /**
     * Null unless set, since no empty list is substituted.
     */
    private List<Host> hostList;
    private Behavior behavior;

    public String getTitle() {
        return title;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public List<Host> getHostList() {
        return hostList;
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public static class Host implements Serializable {
        private String hostName;

        public String getHostName() {
            return hostName;
        }
    }

    public static class Behavior implements Serializable {
        private int seeCount;

        public int getSeeCount() {
            return seeCount;
        }
    }
}
