// Stand-in for the JMessage IM SDK (cn.jpush.im): a prompt shown in a conversation.
package cn.jpush.im.android.api.content;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {

    private final String promptText;

    public PromptContent(String promptText) {
        this.promptText = promptText;
    }

    public String getPromptText() {
        return promptText;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("promptText", promptText);
    }
}
