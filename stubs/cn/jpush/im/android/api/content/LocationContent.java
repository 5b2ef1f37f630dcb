// Stand-in for the JMessage IM SDK (cn.jpush.im): a location message.
package cn.jpush.im.android.api.content;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

public class LocationContent extends MessageContent {

    private final double latitude;
    private final double longitude;
    private final int scale;
    private final String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.address = address;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.location;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        json.put("scale", scale);
        json.put("label", address);
    }
}
