/*
 * Sends a greeting to a chosen friend, either as text (type 1) or as a short recorded video (type
 * 2). initView wires the controls. The friend picker and the camera reply through
 * onActivityResult, which fills userId and pathVideo, and the two mode buttons switch type and the
 * visible input. On send, the code checks the friend, then the text or video for the current mode.
 * saveData then builds the request: text goes straight to commitData, while video is uploaded
 * through UploadUtil first and the returned paths are added. commitData posts to
 * httpProxy.saveNewYear and closes the screen on status "200".
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewYearActivity extends BasicActivity {
    private ImageView img_send, img_close, img_video, img_start;
    private EditText et_content;
    private TextView tv_haoyou, tv_text, tv_video;
    /**
     * Request codes that tell the camera result apart from the friend-picker result in
     * onActivityResult.
     */
    private static final int SHORT_VIDEO = 333;
    public static final int RESULT_CODE = 1100;
    /**
     * Selected mode, 1 for text and 2 for video. It decides which input the send check requires
     * and which branch saveData takes.
     */
    private int type = 1;
    /**
     * userId is the chosen friend's id from the picker, not the sender's. pathVideo is the local
     * file path of the recorded video.
     */
    private String userId, pathVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_year);
        initView();
    }

    private void initView() {
        img_send = findViewById(R.id.img_send);
        img_close = findViewById(R.id.img_close);
        img_video = findViewById(R.id.img_video);
        img_start = findViewById(R.id.img_start);
        tv_haoyou = findViewById(R.id.tv_haoyou);
        tv_text = findViewById(R.id.tv_text);
        tv_video = findViewById(R.id.tv_video);
        et_content = findViewById(R.id.et_content);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_haoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is expected to return the extras "userId" and "name" (read in
                // onActivityResult).
                Intent intent = new Intent(NewYearActivity.this, AllFriendActivity.class);
                startActivityForResult(intent, RESULT_CODE);
            }
        });
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to text hides the video preview but keeps pathVideo. The check icon
                // moves to tv_text.
                type = 1;
                et_content.setVisibility(View.VISIBLE);
                img_video.setVisibility(View.GONE);
                img_start.setVisibility(View.GONE);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.new_year_check), null, null, null);
                tv_video.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.new_year_oncheck), null, null, null);
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                et_content.setVisibility(View.GONE);
                img_video.setVisibility(View.VISIBLE);
                img_start.setVisibility(View.VISIBLE);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.new_year_oncheck), null, null, null);
                tv_video.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.new_year_check), null, null, null);
                // Asks the camera for a video capture limited to 20 seconds through
                // EXTRA_DURATION_LIMIT. The result comes back under SHORT_VIDEO.
                Intent intent = new Intent(NewYearActivity.this, CameraActivity.class);
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                startActivityForResult(intent, SHORT_VIDEO);
            }
        });
        // Tapping the preview does the same as tv_video, so the user can record again.
        img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                et_content.setVisibility(View.GONE);
                img_video.setVisibility(View.VISIBLE);
                img_start.setVisibility(View.VISIBLE);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.new_year_oncheck), null, null, null);
                tv_video.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.new_year_check), null, null, null);
                Intent intent = new Intent(NewYearActivity.this, CameraActivity.class);
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                startActivityForResult(intent, SHORT_VIDEO);
            }
        });
        img_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString();
                // Checks run in order: friend first, then only the input for the current mode. In
                // text mode an existing pathVideo is ignored, and in video mode empty text is
                // allowed.
                if (StringUtils.isEmpty(userId)) {
                    ToastUtil.show("请选择好友");
                } else if (type == 1 && StringUtils.isEmpty(content)) {
                    ToastUtil.show("请输入祝福语");
                } else if (type == 2 && StringUtils.isEmpty(pathVideo)) {
                    ToastUtil.show("请录入视频");
                } else {
                    saveData();
                }
            }
        });
    }

    private void saveData() {
        HashMap<String, String> params = new HashMap<>();
        // The server receives type minus one; for example, video (type 2) is sent as "1".
        params.put("type", "" + (type - 1));
        // The sender comes from LoginKeyUtil, and the chosen friend goes in toUserId.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("userName", LoginKeyUtil.getUserName());
        params.put("toUserId", userId);
        if (type == 1) {
            params.put("content", et_content.getText().toString());
            commitData(params);
        } else {
            // The file is uploaded first, and params is completed and submitted only inside the
            // success callback. On failure nothing is sent.
            new UploadUtil(this).getVideoPath(pathVideo, new UploadUtil.PathCallBack() {
                @Override
                public void success(String path) {
                    // The upload reply is a comma-separated string: video path, then an optional
                    // cover, then an optional length. One part sets only videoPath, two parts also
                    // set videoCover, and three or more parts also set timeLen, converted from the
                    // third part by DateUtil.StirngtoMiu; further parts are ignored. Example:
                    // "p,c,t" fills all three keys.
                    String[] str = path.split(",");
                    if (str.length == 1) {
                        params.put("videoPath", str[0]);
                        Log.i("UploadUtil", "titleFilePath = " + str[0]);
                    } else if (str.length == 2) {
                        params.put("videoPath", str[0]);
                        params.put("videoCover", str[1]);
                        Log.i("UploadUtil", "titleFilePath = " + str[0]);
                        Log.i("UploadUtil", "videoCover = " + str[1]);
                    } else if (str.length > 2) {
                        params.put("videoPath", str[0]);
                        params.put("videoCover", str[1]);
                        params.put("timeLen", DateUtil.StirngtoMiu(str[2]) + "");
                        Log.i("UploadUtil", "titleFilePath = " + str[0]);
                        Log.i("UploadUtil", "videoCover = " + str[1]);
                        Log.i("UploadUtil", "timeLen = " + str[2]);
                        Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(str[2]));
                    }
                    commitData(params);
                }

                @Override
                public void failure(String path) {
                }
            });
        }
    }

    private void commitData(HashMap<String, String> params) {
        // The reply is parsed as JSON. Status "200" shows success and closes the screen, any other
        // status shows a failure toast, and a parse error is only printed.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.show("发送成功");
                        finish();
                    } else {
                        ToastUtil.show("发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after either status and after a JSON error, since the catch does not
                // return.
                dismissProgress();
            }

            @Override
            public void failure(String msg) {
            }
        };
        httpProxy.saveNewYear(params, responsStringData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cancelled pickers return no intent
        if (data == null) {
            return;
        }
        // userId is taken as returned, even if absent. The label changes only when a non-empty
        // name comes back.
        if (requestCode == RESULT_CODE) {
            userId = data.getStringExtra("userId");
            String nickName = data.getStringExtra("name");
            if (!StringUtils.isEmpty(nickName)) {
                tv_haoyou.setText(nickName);
            }
        } else if (requestCode == SHORT_VIDEO) {
            // The content Uri is turned into a file path. If that fails, a toast is shown and any
            // earlier pathVideo is kept.
            Uri uri = data.getData();
            if (uri != null) {
                String realPath = FileUtil.getRealPathFromUri(NewYearActivity.this, uri);
                if (TextUtils.isEmpty(realPath)) {
                    ToastUtil.show("视频文件未找到。");
                } else {
                    pathVideo = realPath;
                    // Glide shows the video at realPath in img_video at high priority, fitted
                    // inside the view's bounds.
                    Glide.with(this).load(realPath).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(img_video);
                }
            }
        }
    }
}
