// Stand-in for the OPPO push SDK (com.heytap.mcssdk): a pushed message and its content.
package com.heytap.mcssdk.mode;

public class SptDataMessage {

    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
