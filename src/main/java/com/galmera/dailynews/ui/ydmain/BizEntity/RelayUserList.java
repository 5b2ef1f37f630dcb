/*
 * Describes one relay record, not a collection: a single entry with the user's name, photo and
 * identity info, a comment, a file path, ids and a date.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class RelayUserList implements Serializable {
    private String nickName;
    private String id;
    private String relayComment;
    private String relayFilePath;
    private String identifyInfo;
    /**
     * relayId and id are separate fields, and nothing here ties them together.
     */
    private String relayId;
    private String createDate;
    private String photo;

    public String getNickName() {
        return nickName;
    }

    public String getId() {
        return id;
    }

    public String getRelayComment() {
        return relayComment;
    }

    public String getRelayFilePath() {
        return relayFilePath;
    }

    public String getIdentifyInfo() {
        return identifyInfo;
    }

    public String getRelayId() {
        return relayId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPhoto() {
        return photo;
    }
}
