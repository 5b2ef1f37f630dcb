/*
 * Carries one advertisement entry with its content, position, media and scheduling data as plain
 * fields with getters and setters. By implementing HomeMultiItemEntity it can sit in a mixed home
 * list, where getItemType returns fileType, so that field decides which item kind the entry is
 * treated as. A nested AdListBean holds a link, a display time and an image path for each element
 * of listContent, and startAutoIndex is a separate flag kept next to it. No method checks or
 * derives values; apart from getItemType, each accessor only reads or writes its own field.
 */
package com.galmera.dailynews.search;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class AdBean implements HomeMultiItemEntity{

    private String advetiseContentId;//内容id
    /**
     * video_cover and videoCover are two separate fields, each with its own getter and setter;
     * writing one leaves the other unchanged.
     */
    private String video_cover;
    private String typeName;
    private String advetisePositionId;//位置id
    private String title;
    private String content;
    private String positionName;//位置名称
    private String videoRadio;//视频要求的比例
    private String external;
    private String conTitle;
    private String id;
    private int contentType;
    /**
     * startDate and endDate are plain strings; nothing here compares them or checks the current
     * date against them.
     */
    private String startDate;
    /**
     * A list of paths, unlike AdListBean's single titleFilePath string.
     */
    private List<String> titleFilepath;//内容的图片等的链接
    /**
     * Also returned by getItemType, so changing it changes the item kind reported to the home
     * list.
     */
    private int fileType;
    private int status;
    private String createDate;
    private String linkUrl;
    /**
     * A real boolean, unlike isAdvertise below, which is kept as a string.
     */
    private boolean topShow;
    private String endDate;
    /**
     * type and contentType are separate ints from fileType; only fileType feeds getItemType.
     */
    private int type;
    private String remarks;
    private String videoCover;
    private String identifyInfo;
    /**
     * A String despite its is- prefix; its getter is getIsAdvertise, not isAdvertise.
     */
    private String isAdvertise;

    public List<AdListBean> getListContent() {
        return listContent;
    }

    public void setListContent(List<AdListBean> listContent) {
        this.listContent = listContent;
    }

    /**
     * Plain getter for the flag declared further down; nothing else in this class reads or sets
     * it.
     */
    public boolean isStartAutoIndex() {
        return startAutoIndex;
    }

    public void setStartAutoIndex(boolean startAutoIndex) {
        this.startAutoIndex = startAutoIndex;
    }

    /**
     * Primitive flag, so it is false until set.
     */
    private boolean startAutoIndex;
    /**
     * Stays null until setListContent is called; getListContent returns the stored list itself.
     */
    private List<AdListBean> listContent;

    /**
     * A non-static inner class, so each instance is tied to an enclosing AdBean and can only be
     * created through one.
     */
    public class AdListBean{
        private String startAdLink;
        /**
         * Held as a string; no code here parses it into a duration or time.
         */
        private String startDisplayTime;
        private String titleFilePath;

        public String getStartDisplayTime() {
            return startDisplayTime;
        }

        public void setStartDisplayTime(String startDisplayTime) {
            this.startDisplayTime = startDisplayTime;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public void setTitleFilePath(String titleFilePath) {
            this.titleFilePath = titleFilePath;
        }

        public String getStartAdLink() {
            return startAdLink;
        }

        public void setStartAdLink(String startAdLink) {
            this.startAdLink = startAdLink;
        }

    }

    public String getIsAdvertise() {
        return isAdvertise;
    }

    public void setIsAdvertise(String isAdvertise) {
        this.isAdvertise = isAdvertise;
    }

    public String getIdentifyInfo() {
        return identifyInfo;
    }

    public void setIdentifyInfo(String identifyInfo) {
        this.identifyInfo = identifyInfo;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdvetiseContentId() {
        return advetiseContentId;
    }

    public void setAdvetiseContentId(String advetiseContentId) {
        this.advetiseContentId = advetiseContentId;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAdvetisePositionId() {
        return advetisePositionId;
    }

    public void setAdvetisePositionId(String advetisePositionId) {
        this.advetisePositionId = advetisePositionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getVideoRadio() {
        return videoRadio;
    }

    public void setVideoRadio(String videoRadio) {
        this.videoRadio = videoRadio;
    }

    public String getExternal() {
        return external;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public String getConTitle() {
        return conTitle;
    }

    public void setConTitle(String conTitle) {
        this.conTitle = conTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<String> getTitleFilepath() {
        return titleFilepath;
    }

    public void setTitleFilepath(List<String> titleFilepath) {
        this.titleFilepath = titleFilepath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isTopShow() {
        return topShow;
    }

    public void setTopShow(boolean topShow) {
        this.topShow = topShow;
    }

    @Override
    public String toString() {
        // Covers the fields up to linkUrl only; topShow, endDate, type, remarks, videoCover,
        // identifyInfo, isAdvertise, startAutoIndex and listContent do not appear in the output.
        return "AdBean{" +
                "advetiseContentId='" + advetiseContentId + '\'' +
                ", video_cover='" + video_cover + '\'' +
                ", typeName='" + typeName + '\'' +
                ", advetisePositionId='" + advetisePositionId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", positionName='" + positionName + '\'' +
                ", videoRadio='" + videoRadio + '\'' +
                ", external='" + external + '\'' +
                ", conTitle='" + conTitle + '\'' +
                ", id='" + id + '\'' +
                ", contentType=" + contentType +
                ", startDate='" + startDate + '\'' +
                ", titleFilepath='" + titleFilepath + '\'' +
                ", fileType=" + fileType +
                ", status=" + status +
                ", createDate='" + createDate + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return fileType;
    }
}
