/*
 * A user entry for the multi-item home list. It holds an id, nickname, photo, identity info,
 * remarks, a follow flag and a settable item type.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class ShowUserBean implements HomeMultiItemEntity, Serializable {
    private String id;
    private String nickName;
    private String photo;
    private String identifyInfo;
    private String remarks;
    /**
     * Kept as a String rather than a boolean. It is the only profile field with a setter, so the
     * follow state can change while the rest stays fixed.
     */
    private String followedByMe;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIdentifyInfo() {
        return identifyInfo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getFollowedByMe() {
        return followedByMe;
    }

    public void setFollowedByMe(String followedByMe) {
        this.followedByMe = followedByMe;
    }

    /**
     * Returns the value from setItemType, or zero if it was never set. Each instance can therefore
     * choose its own layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
