/*
 * Read-only hotspot record filled by deserialization. It is Serializable, so a whole hotspot can
 * be passed as one object through Java serialization.
 */
package com.galmera.dailynews.content.entity;

import java.io.Serializable;

/**
 * A hotspot of a VR scene. hotType tells what a tap does: 1 goes to the scene hotSceneId (image
 * hotSceneImg), 2 opens the web page in content, 6 plays the audio at imgAddr, and so on.
 */
public class VRHotBean implements Serializable {
    private String logo;
    /**
     * Kept as a raw string; nothing here parses or checks the coordinate format.
     */
    private String coordinate;
    /**
     * Which of the other fields matter depends on this value. For example, type 1 reads hotSceneId
     * and hotSceneImg and ignores imgAddr.
     */
    private int hotType;
    private String content;
    private String imgAddr;
    private String hotSceneImg;
    private String hotSceneId;

    public String getLogo() {
        return logo;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getHotType() {
        return hotType;
    }

    public String getContent() {
        return content;
    }

    public String getImgAddr() {
        return imgAddr;
    }

    public String getHotSceneImg() {
        return hotSceneImg;
    }

    public String getHotSceneId() {
        return hotSceneId;
    }
}
