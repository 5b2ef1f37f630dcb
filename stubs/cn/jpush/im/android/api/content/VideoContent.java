// Stand-in for the JMessage IM SDK (cn.jpush.im): a video message kept as a local file.
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

public class VideoContent extends MessageContent {

    private final Bitmap thumbnail;
    private final File videoFile;
    private final String videoFileName;
    private final int duration;

    /**
     * thumbFormat is ignored in this stub, while the SDK uses it for the thumbnail it keeps.
     */
    public VideoContent(Bitmap thumbnail, String thumbFormat, File videoFile, String videoFileName, int duration) {
        this.thumbnail = thumbnail;
        this.videoFile = videoFile;
        this.videoFileName = videoFileName;
        this.duration = duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.video;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("videoFileName", videoFileName);
        json.put("local_path", videoFile == null ? null : videoFile.getAbsolutePath());
        json.put("duration", duration);
    }
}
