// Stand-in for the JMessage IM SDK (cn.jpush.im): a voice message kept as a local file.
package cn.jpush.im.android.api.content;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MessageContent {

    private final String localPath;
    private final int duration;

    public VoiceContent(File voiceFile, int duration) {
        // There is no check that the file exists; JMessage's VoiceContent throws
        // FileNotFoundException for a missing file.
        this.localPath = voiceFile.getAbsolutePath();
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("local_path", localPath);
        json.put("duration", duration);
    }
}
