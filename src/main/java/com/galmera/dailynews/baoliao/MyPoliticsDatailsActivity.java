/*
 * Shows the detail of one submitted report fetched by id, and lets the user view its attachments
 * and reply, rate the handling and phone a contact number. A caller starts it through getInstance
 * with type, id, title and status extras. onCreate reads those extras, binds views in initView,
 * then initKnockInfo requests the detail and initDetailView fills the screen, passing reply
 * attachments and links to replyContent. Shared fields link the steps: imgList and replyList feed
 * the photo browser, phoneNum is set from the detail and read by the call path, and ratingNum is
 * set by the rating popup and sent by sendEvaluate. The two video players follow the activity's
 * resume, pause and destroy callbacks.
 */
package com.galmera.dailynews.baoliao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：政务爆料，爆料内部详情
 */
public class MyPoliticsDatailsActivity extends BasicActivity {
    private RelativeLayout rl_back,rl_right,rl_file,rl_noreply;
    private TextView tv_title,tv_content,tv_reply,tv_pinlun,tv_yiwen,tv_detail_reply,tv_link,tv_seepinlun,tv_tips,
    tv_examine,tv_unit,tv_examine_unit,tv_time,tv_reply_content;
    private CircleImageView img_user;
    private RecyclerView ll_detail_body,re_img;
    private uiStandardGSYVideoPlayer vp_detial_play,ui_video;
    /**
     * Current evaluation score. scorePopwindow resets it to 5 or 3 each time it opens, and the
     * rating bars overwrite it. sendEvaluate posts it as float text, for example "4.0".
     */
    float ratingNum = 3;
    private String fileType,title,phoneNum,knockId;
    private LinearLayout ll_examine,ll_reply;
    private PopupWindow seePopWindow,mPopWindow,popupWindow;
    private PoliticsImagerAdapter imagerAdapter,playAdapter;
    private CommentAdapter adapter;
    /**
     * Starts as the status extra, but initDetailView overwrites it with the server's examine
     * status. All later checks against 3, 4 and 6 use the server value.
     */
    private int status;
    /**
     * imgList holds every report image, and imgList1 holds at most the first six, which are the
     * ones the grid shows. replyList holds the reply's images. Both full lists are handed to the
     * photo browser.
     */
    private ArrayList<String> imgList,imgList1,replyList;
    private ArrayList<CommentBean> list = new ArrayList<CommentBean>();
    /**
     * Request code that onRequestPermissionsResult matches to resume the phone call after the
     * permission dialog.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Starts this activity rather than returning an instance. The extra keys written here must
     * match the ones onCreate reads, and status is stored as an int.
     */
    public static void getInstance(Context context, String fileType, String id, String title, int status){
        Intent intent = new Intent(context,MyPoliticsDatailsActivity.class);
        intent.putExtra("fileType",fileType);
        intent.putExtra("knockId",id);
        intent.putExtra("title",title);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_politics_datails);
        fileType = getIntent().getStringExtra("fileType");
        title = getIntent().getStringExtra("title");
        knockId = getIntent().getStringExtra("knockId");
        // Defaults to 0 when the caller passed no status.
        status = getIntent().getIntExtra("status",0);
        imgList = new ArrayList<>();
        imgList1 = new ArrayList<>();
        replyList = new ArrayList<>();
        setSwipeBackEnable(false);
        // initView must run before initKnockInfo, because the request callback writes into the
        // views and adapters that initView creates.
        initView();
        initKnockInfo();
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("查看详情");
        // The right-hand header button is hidden on this screen.
        rl_right.setVisibility(View.GONE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_user = findViewById(R.id.img_user);
        tv_content = findViewById(R.id.tv_content);
        tv_reply = findViewById(R.id.tv_reply);
        tv_detail_reply = findViewById(R.id.tv_detail_reply);
        tv_pinlun = findViewById(R.id.tv_pinlun);
        tv_tips = findViewById(R.id.tv_tipss);
        tv_seepinlun = findViewById(R.id.tv_seepinlun);
        tv_yiwen = findViewById(R.id.tv_yiwen);
        ll_detail_body = findViewById(R.id.ll_detail_body);
        vp_detial_play = findViewById(R.id.vp_detial_play);
        rl_noreply = findViewById(R.id.rl_noreply);
        tv_examine = findViewById(R.id.tv_examine);
        tv_unit = findViewById(R.id.tv_unit);
        tv_examine_unit = findViewById(R.id.tv_examine_unit);
        tv_time = findViewById(R.id.tv_time);
        ll_examine = findViewById(R.id.ll_examine);
        ll_reply = findViewById(R.id.ll_reply);
        tv_reply_content = findViewById(R.id.tv_reply_content);

        //查看办理流程
        tv_detail_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewProcessActivity.getInstance(MyPoliticsDatailsActivity.this,knockId,"2");
            }
        });

        //评论
        tv_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scorePopwindow();
            }
        });
        tv_yiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneNum stays null until the detail response arrives, so taps before then, or
                // with no number, open nothing.
                if (!StringUtils.isEmpty(phoneNum))
                    showWebviewPop("是否拨打电话");
            }
        });

        //grid
        GridLayoutManager manager = new GridLayoutManager(this,3);
        ll_detail_body.setLayoutManager(manager);
        imagerAdapter = new PoliticsImagerAdapter();
        ll_detail_body.setAdapter(imagerAdapter);
        //点击查看大图
        imagerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String s) {
                if (!StringUtils.isEmpty(s)) {
                    // The browser receives the whole imgList, not only the six shown cells, so it
                    // can page through every image starting at the tapped URL s.
                    String[] imgUrls = new String[imgList.size()];
                    // With an empty list, the click is ignored instead of opening an empty
                    // browser.
                    if (imgList.size() > 0) {
                        for (int i = 0; i < imgList.size(); i++) {
                            imgUrls[i] = imgList.get(i);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("imageUrls", imgUrls);
                        intent.putExtra("curImageUrl", s);
                        intent.setClass(MyPoliticsDatailsActivity.this, PhotoBrowserActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });


        rl_file = findViewById(R.id.rl_file);
        tv_link = findViewById(R.id.tv_link);
        re_img = findViewById(R.id.re_img);
        ui_video = findViewById(R.id.ui_video);


        GridLayoutManager manager1 = new GridLayoutManager(this,3);
        re_img.setLayoutManager(manager1);
        playAdapter = new PoliticsImagerAdapter();
        re_img.setAdapter(playAdapter);
        //点击查看大图
        playAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String s) {
                if (!StringUtils.isEmpty(s)) {
                    // Same browser launch as the report grid, but over the reply's image list.
                    String[] imgUrls = new String[replyList.size()];
                    if (replyList.size() > 0) {
                        for (int i = 0; i < replyList.size(); i++) {
                            imgUrls[i] = replyList.get(i);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("imageUrls", imgUrls);
                        intent.putExtra("curImageUrl", s);
                        intent.setClass(MyPoliticsDatailsActivity.this, PhotoBrowserActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initKnockInfo() {
        HashMap<String , String > map = new HashMap<>();
        // The id is read again from the intent. It is the same value that onCreate stored in
        // knockId.
        map.put("id",getIntent().getStringExtra("knockId"));
        Log.i("tag","knockId = " + getIntent().getStringExtra("knockId"));
        httpProxy.detialKnockWZ(map, new ResponsJsonObjectData<BaseEntity>() {
            @Override
            public void success(BaseEntity baseEntity) {
                // Only a 200 status fills the screen. Other statuses and failure() leave the
                // layout as it was inflated.
                if (baseEntity.getStatus() == 200) {
                    DetailEntity entity = baseEntity.getData();
                    initDetailView(entity);
                }
            }

            @Override
            public void failure(String failMsg) {

            }
        });
    }

    private void initDetailView(DetailEntity entity) {
        //头像
        GlideUtil.with(LoginKeyUtil.getUserPhoto(),img_user);
        //内容
        tv_content.setText(Html.fromHtml(""+entity.getKoContent()));
        //审核状态
        status = entity.getKoExamineStatus();
        //联系电话
        if("12".equals(HttpRequest.getCenterId())){
            phoneNum = entity.getHotTel();
        }else{
            phoneNum = entity.getKoBasePhone();
        }
        if (StringUtils.isEmpty(phoneNum))
            tv_yiwen.setVisibility(View.GONE);
        else
            tv_yiwen.setVisibility(View.VISIBLE);

        // The number is shown in red inside the prompt text. Whether the view is visible is
        // decided by the isLiveNC check further down.
        tv_yiwen.setText(Html.fromHtml("如有疑问，请联系：<font color= '#ff4e50'>" + phoneNum + "</font>"));

        if (!StringUtils.isEmpty(entity.getKoOpintion()))
            tv_examine.setText(entity.getKoOpintion());

        // A status below 5 with an empty result selects by status; anything else (status 5 or
        // more, or any non-empty result) shows the full reply block. For example, status 3 with no
        // result shows the process link and the examine block but hides the reply, and status 2
        // with a result takes the else branch.
        if (entity.getKoExamineStatus() < 5 && StringUtils.isEmpty(entity.getKoResult())){
            // Status 4 with no result shows the reply and evaluation widgets but hides the process
            // link. tv_reply gets empty text because the result is empty.
            if(status == 4){
                tv_detail_reply.setVisibility(View.GONE);
                tv_reply.setText(Html.fromHtml(entity.getKoResult() == null ? "" : entity.getKoResult()));
                tv_pinlun.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.VISIBLE);
                tv_seepinlun.setVisibility(View.VISIBLE);
                tv_yiwen.setVisibility(View.VISIBLE);
                ll_reply.setVisibility(View.VISIBLE);
                ll_examine.setVisibility(View.VISIBLE);
            }else if(status == 3){
                tv_detail_reply.setVisibility(View.VISIBLE);
                tv_reply.setText(Html.fromHtml(entity.getKoResult() == null ? "" : entity.getKoResult()));
                tv_pinlun.setVisibility(View.GONE);
                tv_tips.setVisibility(View.GONE);
                tv_seepinlun.setVisibility(View.GONE);
                tv_yiwen.setVisibility(View.GONE);
                ll_reply.setVisibility(View.GONE);
                ll_examine.setVisibility(View.VISIBLE);
            }else{
                // Any other status below 5 without a result hides every reply, examine and
                // evaluation element, leaving only the process link.
                tv_detail_reply.setVisibility(View.VISIBLE);
                tv_pinlun.setVisibility(View.GONE);
                tv_tips.setVisibility(View.GONE);
                tv_seepinlun.setVisibility(View.GONE);
                tv_yiwen.setVisibility(View.GONE);
                ll_reply.setVisibility(View.GONE);
                ll_examine.setVisibility(View.GONE);
            }
        } else {
            tv_detail_reply.setVisibility(View.GONE);
            ll_examine.setVisibility(View.VISIBLE);
            tv_reply.setText(Html.fromHtml(entity.getKoResult()));
            tv_pinlun.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            tv_seepinlun.setVisibility(View.VISIBLE);
            tv_yiwen.setVisibility(View.VISIBLE);
            ll_reply.setVisibility(View.VISIBLE);
            // Unit, time and reply body are filled only in this branch, so the earlier branches
            // leave them as inflated.
            tv_unit.setText(entity.getKoRegion());
            // A missing creation date falls back to the current time formatted by DateUtil.
            if (StringUtils.isEmpty(entity.getCreateDate())){
                tv_time.setText(DateUtil.getStringDateTime(System.currentTimeMillis()));
            }else{
                tv_time.setText(entity.getCreateDate());
            }
            tv_reply_content.setText(Html.fromHtml(entity.getKoResult()));
            // Reply attachments and links load only on this branch, where a reply exists or the
            // status is 5 or higher.
            replyContent(entity);
        }
        // This runs after the status branches and after the phoneNum check, so it alone decides
        // the final visibility of the contact prompt.
        if (App.getInstance().isLiveNC){
            tv_yiwen.setVisibility(View.GONE);
        }else {
            tv_yiwen.setVisibility(View.VISIBLE);
        }
        // At status 6 the evaluation text has no highlighted call to action, and taps no longer
        // reach the listener set in initView.
        if (status == 6){
            tv_pinlun.setClickable(false);
            tv_pinlun.setText(Html.fromHtml("本次问政持续" + entity.getTimeCount()  + "，感谢你的提问。"));
        }else {
            tv_pinlun.setClickable(true);
            tv_pinlun.setText(Html.fromHtml("本次问政持续" + entity.getTimeCount() + "，感谢你的提问。请对本次服务作出公正<font color= '#ff4e50'>评价</font>"));

            // For other statuses the tips line is shown only when the server sent tips, overriding
            // the visibility chosen by the branches above.
            if (StringUtils.isEmpty(entity.getKoTips())) tv_tips.setVisibility(View.GONE);else {
                tv_tips.setText("提示："+entity.getKoTips());
                tv_tips.setVisibility(View.VISIBLE);
            }
        }
        //标题附件
        if (StringUtils.isEmpty(entity.getTitleFilePath())) {
            if (fileType.equals("3")) {
                vp_detial_play.setVisibility(View.VISIBLE);
                vp_detial_play.setUp("https://media.example:8075/" + entity.getKoEnclosureUrllist().get(0).getUrl(), false, "");
                vp_detial_play.loadCoverImage("https://media.example:8075/" + entity.getKoEnclosureUrllist().get(0).getImg());
                vp_detial_play.setPlayCounts("");
                vp_detial_play.showTimeLen(false);
            } else {
                vp_detial_play.setVisibility(View.GONE);
                for (int i = 0; i < entity.getKoEnclosureUrllist().size(); i++) {
                    imgList.add("https://media.example:8075/" + entity.getKoEnclosureUrllist().get(i).getImg());
                }
            }
        } else {
            if (fileType.equals("3")) {
                vp_detial_play.setVisibility(View.VISIBLE);
                vp_detial_play.setUp(entity.getTitleFilePath(), false, "");
                vp_detial_play.loadCoverImage("" + entity.getTitleFilePath());
                vp_detial_play.setPlayCounts("");
                vp_detial_play.showTimeLen(false);
            } else {
                vp_detial_play.setVisibility(View.GONE);
                // The title path holds comma-separated URLs. A value made only of commas splits
                // into zero parts and returns here. That skips the status-6 check, the grid fill
                // and the fullscreen listener below.
                String[] imgUrl = entity.getTitleFilePath().split(",");
                if (imgUrl.length <= 0) return;
                for (int i = 0; i < imgUrl.length; i++) {
                    imgList.add(imgUrl[i]);
                }
            }
        }

        // The "view my evaluation" entry shows only at status 6, overriding any visibility the
        // branches above set.
        if (status == 6){
            tv_seepinlun.setVisibility(View.VISIBLE);
        }else{
            tv_seepinlun.setVisibility(View.GONE);
        }
        //已评论
        tv_seepinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seePopwindow(entity);
            }
        });

        // The grid shows at most six cells. With 9 images, imgList1 receives indexes 0 to 5 and
        // the adapter gets those six, while setSize still receives 9, the full count.
        imagerAdapter.clearDatas();
        if (imgList.size() < 6){
            imagerAdapter.addDatas(imgList);
        }else{
            for (int i = 0; i <6 ; i++) {
                imgList1.add(imgList.get(i));
            }
            imagerAdapter.addDatas(imgList1);
        }
        imagerAdapter.setSize(imgList.size());
        imagerAdapter.notifyDataSetChanged();

        // Copied to a local so the anonymous listener can capture it.
        uiStandardGSYVideoPlayer standardGSYVideoPlayer = vp_detial_play;
        vp_detial_play.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardGSYVideoPlayer.startWindowFullscreen(MyPoliticsDatailsActivity.this, true, true);
            }
        });
    }

    private void replyContent(DetailEntity entity){
        // Only the first reply option is read. A null entity, a null list or an empty list hides
        // the attachment area.
        if (entity != null && entity.getKoOptionUrl() != null && entity.getKoOptionUrl().size() > 0) {
            DetailEntity.koOption option = entity.getKoOptionUrl().get(0);
            // Neither image nor URL hides the area. An empty image with a URL is treated as a
            // video, and otherwise the comma-separated image list is shown.
            if (StringUtils.isEmpty(option.getImg()) && StringUtils.isEmpty(option.getUrl())){
                rl_file.setVisibility(View.GONE);
            }else{
                rl_file.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(option.getImg())){
                    //判断是video还是img
                    ui_video.setVisibility(View.VISIBLE);
                    ui_video.setUp(option.getUrl(), false, "");
                    ui_video.loadCoverImage("" + option.getVideoCover());
                    ui_video.setPlayCounts("");
                    ui_video.showTimeLen(false);
                }else{
                    ui_video.setVisibility(View.GONE);
                    // Adapter and list are cleared first, so repeated calls do not stack duplicate
                    // images.
                    playAdapter.clearDatas();
                    replyList.clear();
                    String[] imgUrl = option.getImg().split(",");
                    // A value made only of commas returns here. That skips the link setup and the
                    // reply video's fullscreen listener.
                    if (imgUrl.length <= 0) return;
                    for (int i = 0; i < imgUrl.length; i++) {
                        replyList.add(imgUrl[i]);
                    }
                    playAdapter.addDatas(replyList);
                    playAdapter.setSize(replyList.size());
                    playAdapter.notifyDataSetChanged();
                }
            }

            //链接
            if (StringUtils.isEmpty(option.getLinkUrl())){
                tv_link.setVisibility(View.GONE);
            }else{
                rl_file.setVisibility(View.VISIBLE);
                if (option.getLinkUrl().contains("http")){
                    tv_link.setText(Html.fromHtml("<a>"+option.getLinkUrl() + "</a>"));
                }else{
                    tv_link.setText(Html.fromHtml("<a>"+"http://" + option.getLinkUrl() + "</a>"));
                }
            }
            // The listener is set even when the link is empty. In that case the view is hidden, so
            // it cannot be tapped.
            tv_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = option.getLinkUrl();
                    if (!link.contains("http"))
                        link = "http://"+link;
                    UiNavigateUtil.startAboutWebActivity(MyPoliticsDatailsActivity.this,"",link,"");
                }
            });
        }else {
            rl_file.setVisibility(View.GONE);
        }

        // The reply player's fullscreen button is wired whether or not a reply option exists.
        uiStandardGSYVideoPlayer standardGSYVideoPlayer1 = ui_video;
        ui_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardGSYVideoPlayer1.startWindowFullscreen(MyPoliticsDatailsActivity.this, true, true);
            }
        });
    }

    //查看评论
    private void seePopwindow(DetailEntity entity) {
        // The list holds only the single appraisal stored on the entity. It is cleared so that
        // reopening the popup does not add a second row.
        list.clear();
        CommentBean bean = new CommentBean();
        bean.setContent(entity.getKoAppraise());
        bean.setRank(entity.getKoAppraiseStar());
        bean.setTime(entity.getKoAppraiseTime());
        list.add(bean);
        View contentView = LayoutInflater.from(this).inflate(R.layout.see_comment_popwindow, null);

        // A new full-screen, focusable popup is built on each call, and the field keeps the latest
        // one so the close buttons can dismiss it.
        seePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        seePopWindow.setContentView(contentView);

        ImageView close = (ImageView) contentView.findViewById(R.id.pop_cancle);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.clearDatas();
        adapter.addDatas(list);
        adapter.notifyDataSetChanged();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seePopWindow.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seePopWindow.dismiss();
            }
        });

        // tv_title serves only as the anchor that supplies the window token; the popup sits at the
        // bottom with no offset.
        seePopWindow.showAtLocation(tv_title, Gravity.BOTTOM,0,0);
    }

    //评价弹框
    private void scorePopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.score_popwindow, null);

        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        View mPopView = contentView.findViewById(R.id.view);
        RatingBar bar = (RatingBar) contentView.findViewById(R.id.rating);
        RatingBar bar_new = (RatingBar) contentView.findViewById(R.id.rating_new);
        TextView tv_score = (TextView) contentView.findViewById(R.id.tv_score);
        TextView tv_shuoming = (TextView)contentView.findViewById(R.id.tv_shuoming);
        EditText et_score = (EditText) contentView.findViewById(R.id.et_score);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);

        mPopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Center "12" uses the five-step bar with a default of 5 and the top label. Other centers
        // use the other bar with a default of 3. The default is stored so an untouched bar still
        // submits a score.
        if ("12".equals(HttpRequest.getCenterId())){
            bar.setVisibility(View.GONE);
            bar_new.setVisibility(View.VISIBLE);
            tv_score.setText("非常满意");
            ratingNum = 5;
        }else {
            bar.setVisibility(View.VISIBLE);
            bar_new.setVisibility(View.GONE);
            tv_score.setText("满意");
            ratingNum = 3;
        }

        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingNum, boolean b) {
                // Label mapping: up to 1 is the lowest label, and above 1 up to 2 is the middle
                // label. Only exactly 3 is the top label. A value such as 2.5 or 4 leaves the
                // label unchanged but is still stored.
                if (ratingNum <= 1){
                    tv_score.setText("不满意");
                    // The explanation line appears only for the lowest rating, and never when
                    // isLiveNC is set.
                    if (App.getInstance().isLiveNC){
                        tv_shuoming.setVisibility(View.GONE);
                    }else {
                        tv_shuoming.setVisibility(View.VISIBLE);
                    }
                }else if (1 < ratingNum && ratingNum <=2){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("一般");
                }
                else if (3 == ratingNum){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("满意");
                }
                MyPoliticsDatailsActivity.this.ratingNum = ratingNum;
            }
        });

        bar_new.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingNum, boolean b) {
                // The five-step bar must not drop to zero: the bar is reset to 1 and the stored
                // rating becomes 1. This callback then returns, so the fall-through assignment
                // below does not store the 0.
                if (ratingNum == 0){
                    bar_new.setRating(1);
                    MyPoliticsDatailsActivity.this.ratingNum = 1;
                    return;
                }else if (ratingNum <= 1){
                    tv_score.setText("非常不满意");
                    if (App.getInstance().isLiveNC){
                        tv_shuoming.setVisibility(View.GONE);
                    }else {
                        tv_shuoming.setVisibility(View.VISIBLE);
                    }
                }else if (1 < ratingNum && ratingNum <=2){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("不满意");
                }else if (2 < ratingNum && ratingNum <= 3){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("一般");
                } else if (3 < ratingNum && ratingNum <= 4){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("满意");
                } else if (4 < ratingNum && ratingNum <= 5){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("非常满意");
                }
                MyPoliticsDatailsActivity.this.ratingNum = ratingNum;
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment text is read at the moment of the tap, and the current ratingNum is
                // used with it.
                sendEvaluate(et_score.getText().toString());
            }
        });

        mPopWindow.showAtLocation(tv_title, Gravity.BOTTOM,0,0);
    }


    private void sendEvaluate(String content){
        // A zero score or an empty comment shows a prompt toast and sends nothing.
        if (ratingNum == 0 || StringUtils.isEmpty(content)){
            ToastUtil.show("请输入评论语");
            return;
        }
        // The loading dialog is closed by cancleDialog in both callbacks, and also after a JSON
        // parse error.
        initPopDialog("提交中");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // org.json's getString coerces a numeric status to text, so a number or a
                    // string 200 both match. A missing key throws and is reported as a failure.
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("提交成功");
                        // Only a successful submit closes the rating popup, so on failure the user
                        // can retry with the same input.
                        if (mPopWindow != null) mPopWindow.dismiss();
                    } else
                        ToastUtil.show("提交失败");
                }catch (JSONException e){
                    ToastUtil.show("提交失败");
                }
                cancleDialog();
            }

            @Override
            public void failure(String failMsg) {
                ToastUtil.show("提交失败");
                cancleDialog();
            }
        };
        // The score is sent as float text, for example 5 becomes "5.0".
        HashMap<String , String > map = new HashMap();
        map.put("koAppraise",content);
        map.put("koAppraiseStar", ratingNum+"");
        map.put("id",knockId);
        // The comment log is saved right after the request is queued, without waiting for the
        // result.
        httpProxy.sendEvaluateWZ(map,responsStringData);
        //保存评论日志
        SaveLogsPresenter.getInstance().saveUserLogs(knockId,"comment");
    }

    //显示提示弹框
    private void showWebviewPop(String msg) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_network_tips, null);
        // A full-screen focusable confirmation popup. The left button only dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        View mPopView = contentView.findViewById(R.id.close_view);
        final TextView left_btn = (TextView) contentView.findViewById(R.id.tv_close);
        final TextView right_btn = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. Without CALL_PHONE the system dialog is requested and
                // the call resumes in onRequestPermissionsResult; otherwise the number is dialed
                // at once.
                popupWindow.dismiss();
                if (ActivityCompat.checkSelfPermission(MyPoliticsDatailsActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(MyPoliticsDatailsActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
                }else{
                    callPhone(phoneNum);
                }
            }
        });

        popupWindow.showAtLocation(tv_title, Gravity.BOTTOM,0,0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_CALL_PHONE_PERMISSION:
                // An empty results array, as from a cancelled request, counts as a denial and
                // shows a toast.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    callPhone(phoneNum);
                }else{
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
        }
    }

    private void callPhone(String phone) {
        // ACTION_CALL places the call directly without a dialer step, which is why CALL_PHONE is
        // checked first. An empty number does nothing.
        if (!TextUtils.isEmpty(phone)){
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both players follow the activity lifecycle so that playback pauses and resumes with the
        // screen.
        if (ui_video != null){
            ui_video.onVideoResume();
        }
        if (vp_detial_play != null){
            vp_detial_play.onVideoResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ui_video != null){
            ui_video.onVideoPause();
        }
        if (vp_detial_play != null){
            vp_detial_play.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player is released, and then its releaseVideos is called when the activity is
        // destroyed.
        if (ui_video != null){
            ui_video.release();
            ui_video.releaseVideos();
        }
        if (vp_detial_play != null){
            vp_detial_play.release();
            vp_detial_play.releaseVideos();
        }
    }
}
