/*
 * A serializable data holder for a live channel, with nested Host and Stream entries. Apart from
 * each host's click flag, everything is read-only after deserialization. autoPlay, guideDays and
 * recordDays are kept as raw strings, so any parsing into flags or counts falls to the caller.
 */
package com.galmera.dailynews.live.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A live channel with its streams, hosts, programme days and advert position.
 */
public class NewLiveBean implements Serializable {
    private String id;
    private String title;
    private String remarks;
    private String logoUrl;
    private String coverUrl;
    private String activityHtmlUrl;
    private String advertPositionId;
    private String autoPlay;
    private String guideDays;
    private String recordDays;
    /**
     * Nothing here initialises hostList or streamList, so either one is null when it is absent
     * from the data, and callers iterating over it must check for null first.
     */
    private List<Host> hostList;
    private List<Stream> streamList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getActivityHtmlUrl() {
        return activityHtmlUrl;
    }

    public String getAdvertPositionId() {
        return advertPositionId;
    }

    public String getAutoPlay() {
        return autoPlay;
    }

    public String getGuideDays() {
        return guideDays;
    }

    public String getRecordDays() {
        return recordDays;
    }

    public List<Host> getHostList() {
        return hostList;
    }

    public List<Stream> getStreamList() {
        return streamList;
    }

    /**
     * A presenter of the channel. click is a local selection flag changed through setClick, and
     * remarks and staffRemarks are held as two separate texts.
     */
    public static class Host implements Serializable {
        private String id;
        private String hostName;
        private String hostPortrait;
        private String remarks;
        private String staffRemarks;
        private boolean click;

        public String getId() {
            return id;
        }

        public String getHostName() {
            return hostName;
        }

        public String getHostPortrait() {
            return hostPortrait;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStaffRemarks() {
            return staffRemarks;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * One playable stream, made of a display title and its play address.
     */
    public static class Stream implements Serializable {
        private String title;
        private String playUrl;

        public String getTitle() {
            return title;
        }

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
