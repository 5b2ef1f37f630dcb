// Stand-in for the JMessage IM SDK (cn.jpush.im): a file message kept as a local file.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

public class FileContent extends MessageContent {

    private final String localPath;
    private final String fileName;

    public FileContent(File file, String fileName) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        this.localPath = file.getAbsolutePath();
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("local_path", localPath);
        json.put("fname", fileName);
    }
}
