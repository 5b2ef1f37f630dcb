/*
 * Holds a list of collected entries, each pairing a collection id with one service description,
 * and shows as a single home list item of a fixed type. No setters exist, so the shown code only
 * reads these values, and unset fields stay null.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class AppletBean implements HomeMultiItemEntity, Serializable {
    /**
     * Null until filled, and getData returns it as is, so callers must handle both null and empty.
     */
    private List<DataBean> data;

    @Override
    public int getItemType() {
        // Always the same constant, whatever data holds, so every instance maps to one view type.
        return ITEM_COLLECT_APPLET_HEADER;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Wraps one service in data together with the collectionId it belongs to.
     */
    public static class DataBean implements Serializable {
        private Bean data;
        private String collectionId;

        public Bean getData() {
            return data;
        }

        public String getCollectionId() {
            return collectionId;
        }
    }

    /**
     * Carries both serviceUrl and h5Url, and both serviceIcon and iconUrl. Each getter returns
     * only its own field, and none falls back to the other.
     */
    public static class Bean implements Serializable {
        private String serviceName;
        private String serviceUrl;
        private String serviceId;
        private String h5Url;
        private String title;
        private String smallProgramTypeId;
        private String serviceIcon;
        private String iconUrl;

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getTitle() {
            return title;
        }

        public String getSmallProgramTypeId() {
            return smallProgramTypeId;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
