/*
 * 一条求助记录，所有字段都是只读文本，状态类字段需按字符串比较。
 */
package com.galmera.dailynews.baoliao;

/**
 * 一条求助：内容、图片路径（逗号分隔）、联系电话、处理状态和回复。
 */
public class SeekHelpRows {

    private String content;
    /**
     * 多个路径以逗号分隔，例如 "a.jpg,b.jpg"，使用前需拆分。
     */
    private String filePath;
    private String linkPhone;
    /**
     * 状态为文本，需与 "1"、"2" 做字符串比较；其他任何值，包括 null，都归为不予处理。
     */
    private String status;          //1 未处理，2 已处理，其他 不予处理
    private String replyDate;
    private String replyContent;
    private String publishStatus;   //我的求助：发布状态
    private String updateDate;

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getStatus() {
        return status;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
