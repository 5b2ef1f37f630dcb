/*
 * Shows a user's pending greetings one at a time: findAllNewYearMsg fetches the list for the
 * logged-in user, keeps the entries whose status is 0 in beanList, and displays the head entry
 * either as text or in the video player. Each time an entry is displayed, upDataRead reports its
 * id to the server. The img_send button drives the sequence: it drops the head and displays the
 * next entry, showing the next icon while more than one remains and the close icon on the last,
 * and a tap on the last entry finishes the activity. The video player is paused, resumed and
 * released along with the activity.
 */
package com.galmera.dailynews.newyear;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.NewYearBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewYearDatilsActivity extends BasicActivity {

    private TextView tv_content;
    private uiStandardGSYVideoPlayer videoPlayer;
    private ImageView img_send;
    /**
     * Queue of entries still to show; index 0 is the one on screen, and the click handler consumes
     * entries from the front.
     */
    private List<NewYearBean> beanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_year_datils);
        // Created before initView and before the request, because the img_send listener reads its
        // size and the success callback appends to it.
        beanList = new ArrayList<>();
        initView();

        // Runs after initView, since the response callback writes to tv_content, videoPlayer and
        // img_send.
        findAllNewYearMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onVideoResume below, so playback stops while the activity is not in the
        // foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player before handing off to super.onDestroy; videoPlayer must not be used
        // after this point.
        videoPlayer.release();
        super.onDestroy();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        videoPlayer = (uiStandardGSYVideoPlayer) findViewById(R.id.vp_detial_play);
        img_send = (ImageView) findViewById(R.id.img_send);
        // Replaces the player's own fullscreen button action: the window is first flagged
        // fullscreen, then the player opens its fullscreen view in this activity.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoPlayer.startWindowFullscreen(NewYearDatilsActivity.this,true,true);
            }
        });

        // Advances through beanList: with three entries, the first tap leaves two and keeps the
        // next icon, the second leaves one and switches to close, and the third finishes the
        // activity. With an empty list no branch matches, so the tap does nothing.
        img_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(beanList.size()==1){
                    finish();
                }else if(beanList.size()==2){
                    initPopDialog("请稍等...");
                    // Drops the entry already shown; the new index 0 is then displayed and
                    // reported as read.
                    beanList.remove(0);
                    img_send.setImageResource(R.mipmap.new_year_close);
                    // An entry without a video path is shown as text with the player hidden;
                    // otherwise the player is loaded with the path, which also serves as the cover
                    // image source, and the text is hidden.
                    if(StringUtils.isEmpty(beanList.get(0).getVideoPath())){
                        tv_content.setText(beanList.get(0).getContent());
                        tv_content.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                    }else{
                        videoPlayer.setUp(beanList.get(0).getVideoPath(), false, "");
                        videoPlayer.loadCoverImage(""+beanList.get(0).getVideoPath());
                        videoPlayer.setNeedShowWifiTip(false);//不提示流量情况
                        videoPlayer.setPlayCounts("");//设置播放数
                        videoPlayer.showTimeLen(false);//隐藏播放时长

                        tv_content.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);
                    }
                    upDataRead(beanList.get(0).getId());
                    // Closes the dialog opened above right away; upDataRead's callbacks also call
                    // cancleDialog when that request finishes.
                    cancleDialog();
                }else if(beanList.size()>2){
                    // In this branch the dialog stays open until upDataRead's callback closes it.
                    initPopDialog("请稍等...");
                    beanList.remove(0);
                    if(beanList.size()>1){
                        img_send.setImageResource(R.mipmap.new_year_next);
                        if(StringUtils.isEmpty(beanList.get(0).getVideoPath())){
                            tv_content.setText(beanList.get(0).getContent());
                            tv_content.setVisibility(View.VISIBLE);
                            videoPlayer.setVisibility(View.GONE);
                        }else{
                            videoPlayer.setUp(beanList.get(0).getVideoPath(), false, "");
                            videoPlayer.loadCoverImage(""+beanList.get(0).getVideoPath());
                            videoPlayer.setPlayCounts("");//设置播放数
                            videoPlayer.showTimeLen(false);//隐藏播放时长

                            tv_content.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.VISIBLE);
                        }
                        upDataRead(beanList.get(0).getId());
                    }else if(beanList.size()==1){
                        img_send.setImageResource(R.mipmap.new_year_close);
                        if(StringUtils.isEmpty(beanList.get(0).getVideoPath())){
                            tv_content.setText(beanList.get(0).getContent());
                            tv_content.setVisibility(View.VISIBLE);
                            videoPlayer.setVisibility(View.GONE);
                        }else{
                            videoPlayer.setUp(beanList.get(0).getVideoPath(), false, "");
                            videoPlayer.loadCoverImage(""+beanList.get(0).getVideoPath());
                            videoPlayer.setPlayCounts("");//设置播放数
                            videoPlayer.showTimeLen(false);//隐藏播放时长

                            tv_content.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.VISIBLE);
                        }
                        upDataRead(beanList.get(0).getId());
                    }

                }
            }
        });
    }

    /**
     * 查看所有新年问候
     */
    private void findAllNewYearMsg() {
        // Opens the loading dialog; both callbacks close it.
        initPopDialog("加载中...");
        HashMap<String, String> map = new HashMap<>();
        // Requests the greetings addressed to the logged-in user, identified by
        // LoginKeyUtil.getBizUserId.
        map.put("toUserId", LoginKeyUtil.getBizUserId());
        ResponsStringData mRespons = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    // Closed before parsing, so the dialog goes away even when the body is not
                    // valid JSON and the JSONException below is caught.
                    cancleDialog();
                    JSONObject object = new JSONObject(s);
                    // Only a status of 200, compared as a string, goes on; any other status leaves
                    // nothing queued or shown.
                    if ("200".equals(object.getString("status"))) {
                        List<NewYearBean> nblist = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<NewYearBean>>() {
                        }.getType());

                        // Keeps only entries whose status is 0, in server order; beanList is
                        // appended to rather than cleared, and this request is made once, from
                        // onCreate.
                        for(int i = 0;i < nblist.size();i++){
                            if(nblist.get(i).getStatus()==0){
                                beanList.add(nblist.get(i));
                            }
                        }
                        // With several entries, the first is shown with the next icon; with one,
                        // it is shown with the close icon, so the first tap finishes; with none,
                        // nothing is shown and img_send taps do nothing.
                        if(beanList.size()>1){
                            img_send.setImageResource(R.mipmap.new_year_next);
                            if(StringUtils.isEmpty(beanList.get(0).getVideoPath())){
                                tv_content.setText(beanList.get(0).getContent());
                                tv_content.setVisibility(View.VISIBLE);
                                videoPlayer.setVisibility(View.GONE);
                            }else{
                                videoPlayer.setVisibility(View.VISIBLE);
                                videoPlayer.setUp(beanList.get(0).getVideoPath(), false, "");
                                videoPlayer.loadCoverImage(""+beanList.get(0).getVideoPath());
                                videoPlayer.setPlayCounts("");//设置播放数
                                videoPlayer.showTimeLen(false);//隐藏播放时长

                                tv_content.setVisibility(View.GONE);
                                videoPlayer.setVisibility(View.VISIBLE);
                            }
                            // Marks the displayed entry as read as soon as it is shown, not when
                            // the user moves past it.
                            upDataRead(beanList.get(0).getId());
                        }else if(beanList.size()==1){
                            img_send.setImageResource(R.mipmap.new_year_close);
                            if(StringUtils.isEmpty(beanList.get(0).getVideoPath())){
                                tv_content.setText(beanList.get(0).getContent());
                                tv_content.setVisibility(View.VISIBLE);
                                videoPlayer.setVisibility(View.GONE);
                            }else{
                                videoPlayer.setVisibility(View.VISIBLE);
                                videoPlayer.setUp(beanList.get(0).getVideoPath(), false, "");
                                videoPlayer.loadCoverImage(""+beanList.get(0).getVideoPath());
                                videoPlayer.setPlayCounts("");//设置播放数
                                videoPlayer.showTimeLen(false);//隐藏播放时长

                                tv_content.setVisibility(View.GONE);
                                videoPlayer.setVisibility(View.VISIBLE);
                            }
                            upDataRead(beanList.get(0).getId());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                cancleDialog();
            }
        };
        // Sends the request with the toUserId map; the outcome arrives in mRespons.
        httpProxy.getAllReadList(map, mRespons);
    }
    /**
     * Reports one entry as read by its id; the response status is parsed, but no local state
     * changes on either outcome, and both callbacks only close the loading dialog.
     */
    private void upDataRead(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        ResponsStringData mRespons = new ResponsStringData() {
            @Override
            public void success(String s) {
                cancleDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if("200".equals(status)){

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                cancleDialog();
            }
        };
        httpProxy.updataRead(map, mRespons);
    }
}
