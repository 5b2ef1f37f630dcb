/*
 * Two-level scene model: a named group holds a list of scenes. Both levels carry a mutable click
 * flag, which is the only state that changes after parsing. Nothing here keeps the flags
 * exclusive, so code that selects a group or scene must clear the old flags itself.
 */
package com.galmera.dailynews.content.entity;

import java.util.List;

/**
 * A group of scenes of a VR content item; click marks the group (or scene) that is shown.
 */
public class VRSceneBean {
    private String name;
    private boolean click;
    /**
     * Not defaulted to an empty list, so it stays null when the data has no scenes.
     */
    private List<VrSceneListBean> vrSceneList;

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<VrSceneListBean> getVrSceneList() {
        return vrSceneList;
    }

    /**
     * One scene: its panorama image is imgAddr.
     */
    public static class VrSceneListBean {
        private String id;
        private String name;
        private String imgAddr;
        /**
         * The scene's own flag, separate from the group's click; setting one never changes the
         * other.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgAddr() {
            return imgAddr;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
