/*
 * Read-only reply record with content, remarks and an update date, all kept as strings.
 */
package com.galmera.dailynews.feedback;

/**
 * A reply of the customer service to the user's feedback.
 */
public class FeedBackEntity {
    private String content;
    private String remarks;
    private String updateDate;

    public String getContent() {
        return content;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
