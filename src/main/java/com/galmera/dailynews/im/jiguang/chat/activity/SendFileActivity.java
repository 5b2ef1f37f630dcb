/*
 * Lets the user pick any openable file, copies it into the app cache under its display name, and
 * creates an unsent file message in the conversation named by the launching intent. The message id
 * goes back in an int array under msgIDs with result code 27, and sending is left to the caller.
 * Every path ends in finish(). If the pick is cancelled, no conversation is found, or the copy
 * fails, no result is set.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.ellalin.ui.BasicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 聊天里发文件：选一个本地文件，在会话中建好文件消息，结果码 27 把消息 id（msgIDs）交回聊天页发送
 */
public class SendFileActivity extends BasicActivity {

    private static final int REQUEST_PICK_FILE = 1;
    private static final int RESULT_SEND_FILE = 27;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation opens the chooser. After a recreation the earlier chooser's
        // result is still pending, so opening another would stack a second one.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("*/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, "选择文件"), REQUEST_PICK_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        // The conversation is looked up before any copying, so no cache file is written when there
        // is nowhere to put the message.
        Conversation conv = findConversation();
        if (conv == null) {
            finish();
            return;
        }
        Uri uri = data.getData();
        String name = displayName(uri);
        // A later file with the same display name overwrites the earlier cached copy.
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // The loop stops when read returns -1 at the end of the stream.
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The message is created only after the copy loop ends, so FileContent is built from
            // the complete file.
            Message msg = conv.createSendMessage(new FileContent(file, name));
            Intent result = new Intent();
            result.putExtra("msgIDs", new int[]{msg.getId()});
            setResult(RESULT_SEND_FILE, result);
        } catch (IOException e) {
            // No result is set on this path, so the caller receives the default canceled result.
            Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * A nonzero groupId extra selects the group conversation. Otherwise targetId and targetAppKey
     * select the single conversation. Either lookup may return null, which the caller treats as a
     * reason to finish.
     */
    private Conversation findConversation() {
        long groupId = getIntent().getLongExtra("groupId", 0);
        if (groupId != 0) {
            return JMessageClient.getGroupConversation(groupId);
        }
        return JMessageClient.getSingleConversation(getIntent().getStringExtra("targetId"),
                getIntent().getStringExtra("targetAppKey"));
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // File.getName keeps only the last path segment, so a name such as a/b.txt is
                // stored as b.txt directly inside the cache directory.
                String name = new File(cursor.getString(0)).getName();
                if (!name.isEmpty() && !".".equals(name) && !"..".equals(name)) {
                    return name;
                }
            }
        }
        // This is the fallback when the provider gives no name, or only an empty, dot or
        // double-dot name. It produces file_ followed by the current milliseconds.
        return "file_" + System.currentTimeMillis();
    }
}
