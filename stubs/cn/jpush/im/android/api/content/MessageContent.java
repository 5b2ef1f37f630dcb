// Stand-in for the JMessage IM SDK (cn.jpush.im): the base of every message content, with its
// string and boolean extras.
package cn.jpush.im.android.api.content;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    private final Map<String, String> stringExtras = new HashMap<>();
    private final Map<String, Boolean> booleanExtras = new HashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    /**
     * Nothing in this stub fills booleanExtras, so this always gives null, while the SDK fills
     * them through setBooleanExtra.
     */
    public Boolean getBooleanExtra(String key) {
        return booleanExtras.get(key);
    }

    /** The content as JSON: its own fields and, under "extras", the string extras. */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("extras", new JSONObject(stringExtras));
            putFields(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    protected void putFields(JSONObject json) throws JSONException {
    }
}
