/*
 * Holds one forward-chain user as five string fields, all set once by the constructor. There are
 * no getters, so the values leave the object only through reflection-based serialization.
 */
package com.galmera.dailynews.content.entity;

/**
 * One user of the forward chain, sent as JSON in "relayUsers" when a content item is forwarded.
 */
public class ForwardCommitEntity {
    private String id;
    private String nickName;
    private String relayComment;
    private String relayFilePath;
    private String relayId;

    /**
     * Takes the values in field order and stores each as given, with no null or empty checks.
     */
    public ForwardCommitEntity(String id, String nickName, String relayComment, String relayFilePath, String relayId) {
        this.id = id;
        this.nickName = nickName;
        this.relayComment = relayComment;
        this.relayFilePath = relayFilePath;
        this.relayId = relayId;
    }
}
