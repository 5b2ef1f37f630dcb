// Stand-in for the JMessage IM SDK (cn.jpush.im): an image message; an image file that cannot
// be read is answered with an error code and no content.
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class ImageContent extends MessageContent {

    public abstract static class CreateImageContentCallback extends BasicCallback {

        @Override
        public void gotResult(int responseCode, String responseMessage) {
            gotResult(responseCode, responseMessage, null);
        }

        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }

    private final File localFile;
    private final Bitmap bitmap;

    private ImageContent(File localFile, Bitmap bitmap) {
        this.localFile = localFile;
        this.bitmap = bitmap;
    }

    /**
     * The SDK builds the content in the background and calls back later, while this stub calls
     * back at once, before it returns.
     */
    public static void createImageContentAsync(File imageFile, CreateImageContentCallback callback) {
        if (imageFile == null || !imageFile.isFile()) {
            callback.gotResult(871301, "image file not found", null);
            return;
        }
        callback.gotResult(0, "Success", new ImageContent(imageFile, null));
    }

    public static void createImageContentAsync(Bitmap bitmap, CreateImageContentCallback callback) {
        if (bitmap == null) {
            callback.gotResult(871301, "bitmap is null", null);
            return;
        }
        callback.gotResult(0, "Success", new ImageContent(null, bitmap));
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("local_path", localFile == null ? null : localFile.getAbsolutePath());
        if (bitmap != null) {
            json.put("width", bitmap.getWidth());
            json.put("height", bitmap.getHeight());
        }
    }
}
