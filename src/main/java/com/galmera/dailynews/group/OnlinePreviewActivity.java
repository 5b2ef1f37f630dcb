/*
 * Shows a file's name and size from the launching intent, offers playback of its URL in
 * PlayVideoActivity unless FileUtil reports type 13, and downloads the file with progress. The
 * DownloadUtil callbacks only post messages to the handler, which does all view updates: code 2
 * moves the progress bar, 0 reports failure, and 1 stores the local path, saves a name-and-path
 * entry for the user, opens the file and sets result 555 carrying the intent's id. Once filePath
 * is set, the download button opens that path instead of downloading again.
 */
package com.galmera.dailynews.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalin.BaseUtils.DownloadUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.controller.SendFileController;
import com.galmera.dailynews.im.jiguang.chat.activity.PlayVideoActivity;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线预览
 */
public class OnlinePreviewActivity extends BasicActivity{
    private ImageView image_left;
    private TextView tv_video,text_title,tv_size,tv_desc,tv_pro;
    /**
     * filePath stays null until a download succeeds; the tv_load click uses it to choose between
     * downloading and opening.
     */
    private String size,url,name,filePath;
    private TextView tv_online,tv_load;
    private ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_preview);

        image_left = (ImageView) findViewById(R.id.image_left);
        text_title = (TextView) findViewById(R.id.text_title);
        tv_video = (TextView) findViewById(R.id.tv_video);
        tv_size = (TextView) findViewById(R.id.tv_size);
        tv_online = (TextView) findViewById(R.id.tv_online);
        tv_load = (TextView) findViewById(R.id.tv_load);
        tv_pro = (TextView) findViewById(R.id.tv_pro);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = getIntent().getStringExtra("name");
        size = getIntent().getStringExtra("size");
        url = getIntent().getStringExtra("url");
        text_title.setText(name);
        tv_video.setText(name);
        tv_size.setText(size);
        tv_load.setText("下载（"+size+"）");
        // Type 13 hides the online button and shows the download-only hint; every other type keeps
        // the button visible.
        if (FileUtil.getFileType(name) == 13){//该类型文件不支持在线预览
            tv_online.setVisibility(View.GONE);
            tv_desc.setText("该文件暂不支持在线预览，请下载后查看");
        }else {
            tv_online.setVisibility(View.VISIBLE);
            tv_desc.setText("该文件支持在线预览");
        }

        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlinePreviewActivity.this, PlayVideoActivity.class);
                intent.putExtra("videoPath", url);
                // PlayVideoActivity receives only this URL, with an empty list under
                // videoPathList.
                intent.putStringArrayListExtra("videoPathList", new ArrayList<String>());
                startActivity(intent);
            }
        });
        tv_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty filePath means nothing has been downloaded on this screen yet, so a tap
                // starts a download and shows the bar; after success the same tap opens the saved
                // file.
                if (StringUtils.isEmpty(filePath)){
                    progressBar.setVisibility(View.VISIBLE);
                    DownloadUtil.get().download(OnlinePreviewActivity.this, url, name, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            // Callbacks touch no views; they pass the path, percent or exception
                            // to the handler in a pooled Message.
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj=path;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.arg1=progress;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj=e;
                            handler.sendMessage(message);
                        }
                    });
                }else {
                    FileUtil.openAndroidFile(OnlinePreviewActivity.this,filePath);
                }
            }
        });
    }

    /**
     * Built with no Looper argument, so messages run on the looper of the thread that constructs
     * the activity, where its views may be changed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // For code 1, obj holds the path passed to onDownloadSuccess.
                    Object exception = msg.obj;
                    Log.e("Object",exception.toString());
                    ToastUtil.show("下载成功");
                    filePath=exception.toString();
                    tv_load.setText("打开");
                    // Each entry is the file name, SendFileController.FILETAG, then the path, and
                    // is always appended; SearchFileActivity splits on that tag to find downloaded
                    // files by name.
                    List<String> list = PreferenceHelper.getList("sendfilelist"+ LoginKeyUtil.getBizUserId());
                    //保存文件信息
                    list.add(name+ SendFileController.FILETAG+exception.toString());
                    PreferenceHelper.setList("sendfilelist"+LoginKeyUtil.getBizUserId(),list);
                    FileUtil.openAndroidFile(OnlinePreviewActivity.this,exception.toString());

                    Intent intent = new Intent();
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    // Result 555 with the file id goes to a caller that used
                    // startActivityForResult, as SearchFileActivity does with request code 555.
                    setResult(555, intent);
                    break;
                case 2:
                    // arg1 is the percent from onDownloading: 42 sets the bar's progress to 42 and
                    // the label to "42%".
                    progressBar.setProgress(msg.arg1);
                    tv_pro.setText(msg.arg1+"%");
                    break;
                case 0:
                    // filePath is left unchanged here, so the next tap on tv_load tries the
                    // download again.
                    tv_pro.setText("文件路径不对或已被删除");
                    Toast.makeText(OnlinePreviewActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}
