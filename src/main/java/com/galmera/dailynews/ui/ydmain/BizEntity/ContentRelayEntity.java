/*
 * Read-only serializable record of one relay entry: who posted it, when, its comment, its file
 * path and the content id it refers to.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class ContentRelayEntity implements Serializable {
    private String headPic;
    private String nickName;
    private String createDate;
    private String id;
    private String comment;
    private String filePath;
    /**
     * A string, not a number, so any counting or comparing needs parsing by the caller.
     */
    private String countFans;
    private String coreContentId;

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCountFans() {
        return countFans;
    }

    public String getCoreContentId() {
        return coreContentId;
    }
}
