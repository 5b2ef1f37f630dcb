/*
 * Holds a list of topic entries, each with a title, id, icon, link and type id.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;
import java.util.List;

public class AppletTopicBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Setters cover h5Url, title, id and iconUrl, so those can be replaced in place.
     * smallProgramTypeId has no setter and keeps whatever value it arrived with.
     */
    public static class DataBean implements Serializable {
        private String h5Url;
        private String smallProgramTypeId;
        private String title;
        private String id;
        private String iconUrl;

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getSmallProgramTypeId() {
            return smallProgramTypeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
