// Stand-in for the JMessage IM SDK (cn.jpush.im): a message of free key/value pairs.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {

    private final Map<String, String> stringValues = new HashMap<>();
    private final Map<String, Boolean> booleanValues = new HashMap<>();

    public CustomContent() {
    }

    public void setAllValues(Map<? extends String, ? extends String> values) {
        if (values != null) {
            stringValues.putAll(values);
        }
    }

    public Map<String, String> getAllStringValues() {
        return stringValues;
    }

    /**
     * Nothing in this stub fills booleanValues, so this always gives null, while the SDK fills
     * them through setBooleanValue.
     */
    public Boolean getBooleanValue(String key) {
        return booleanValues.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("contentStringMap", new JSONObject(stringValues));
    }
}
