/*
 * Shows a shared file's name and size from the launching Intent and downloads it when the button
 * is pressed. A new thread streams the URL into a file, then posts back to the main thread to show
 * the outcome. On success the file's id and local path are set as an OK result; on failure the
 * button is re-enabled so the user can retry.
 */
package com.galmera.dailynews.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalin.ui.BasicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 群文件下载：显示文件名和大小，下载到本机后把文件 id 带回（列表据此标记为已下载）
 */
public class OnlineFileActivity extends BasicActivity {

    private TextView stateText;
    private Button loadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String name = getIntent().getStringExtra("name");
        final String url = getIntent().getStringExtra("url");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView nameText = new TextView(this);
        nameText.setText(name);
        stateText = new TextView(this);
        stateText.setText(getIntent().getStringExtra("size"));
        loadButton = new Button(this);
        loadButton.setText("下载");
        root.addView(nameText);
        root.addView(stateText);
        root.addView(loadButton);
        setContentView(root);
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before starting stops a second tap from launching a
                // parallel download into the same file.
                loadButton.setEnabled(false);
                stateText.setText("下载中…");
                download(url, name);
            }
        });
    }

    private void download(final String url, final String name) {
        // Views may only be touched on the main thread, so the result is posted through a Handler
        // on the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir returns null when external storage is unavailable; the
                // internal files directory is used in that case.
                File dir = getExternalFilesDir("download");
                // Only the last path segment of the name is kept, so "a/b/report.pdf" is saved as
                // "report.pdf" inside the directory. An empty name, "." or ".." becomes "file". An
                // existing file with the same name is overwritten.
                String base = name == null ? "" : new File(name).getName();
                if (base.isEmpty() || base.equals(".") || base.equals("..")) base = "file";
                final File file = new File(dir != null ? dir : getFilesDir(), base);
                boolean ok;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Both streams are closed when this block exits, before success is recorded.
                    // An HTTP error status makes getInputStream throw, which counts as a failure.
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    ok = true;
                } catch (IOException | RuntimeException e) {
                    ok = false;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success does not finish the screen; the caller receives the result once
                        // the user leaves it.
                        if (success) {
                            stateText.setText("已下载到 " + file.getAbsolutePath());
                            Intent data = new Intent();
                            data.putExtra("id", getIntent().getStringExtra("id"));
                            data.putExtra("path", file.getAbsolutePath());
                            setResult(RESULT_OK, data);
                        } else {
                            stateText.setText("下载失败");
                            loadButton.setEnabled(true);
                            Toast.makeText(OnlineFileActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
