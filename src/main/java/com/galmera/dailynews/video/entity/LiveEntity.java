/*
 * Serializable model for a live broadcast or channel, with its display text, stream addresses
 * (push, m3u8, replay), room ids, counters and state. It doubles as a list row: getItemType
 * returns fileType, which the list assigns through setFileType, and click marks the selected
 * entry. liveTvs nests further LiveEntity objects, so a single entry can carry a whole bar of
 * channels.
 */
package com.galmera.dailynews.video.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A live broadcast (or live channel) as the server sends it. In lists its item type is the fileType the
 * list sets, e.g. -2011 for the bar of channels (liveTvs).
 */
public class LiveEntity implements HomeMultiItemEntity, Serializable {
    private String id;
    private String name;
    private String title;
    private String remarks;
    private String imgUrl;
    private String groupTitle;
    private String headImageUrl;
    private String username;
    private String pushUrl;
    private String m3u8Url;
    private String backUrl;
    private String streamName;
    private String roomId;
    private String imRoomId;
    /**
     * A second room id, kept separate from imRoomId.
     */
    private String articleImRoomId;
    private String updateDate;
    /**
     * Raw int status; this class does not interpret its values.
     */
    private int status;
    /**
     * An int flag that the caller can overwrite through setIsAgreeByMe after loading.
     */
    private int isAgreeByMe;
    private int clickCount;
    private int onlineNum;
    private int shareCount;
    /**
     * Held separately from onlineNum; the class never combines the two counts.
     */
    private int simulationLiveNum;
    /**
     * Comes from the list through setFileType rather than from the server's fields, and stays 0
     * until that is called.
     */
    private int fileType;
    /**
     * UI selection flag, false by default, changed through setClick.
     */
    private boolean click;
    /**
     * Null unless set. Each child is a full LiveEntity with its own fileType and click flag.
     */
    private List<LiveEntity> liveTvs;

    @Override
    public int getItemType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getImRoomId() {
        return imRoomId;
    }

    public String getArticleImRoomId() {
        return articleImRoomId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getStatus() {
        return status;
    }

    public int getIsAgreeByMe() {
        return isAgreeByMe;
    }

    public void setIsAgreeByMe(int isAgreeByMe) {
        this.isAgreeByMe = isAgreeByMe;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getSimulationLiveNum() {
        return simulationLiveNum;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<LiveEntity> getLiveTvs() {
        return liveTvs;
    }

    public void setLiveTvs(List<LiveEntity> liveTvs) {
        this.liveTvs = liveTvs;
    }
}
