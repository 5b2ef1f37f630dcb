/*
 * Shows the details of one submitted report. The activity reads an id, a title and a status from
 * its launching intent, fetches the record over HTTP, and fills text views, a reply area, and
 * either a video player or a column of images from the result. The title text and the review
 * status returned by the server decide which reply, rating and contact views are visible. Three
 * popups hang off the screen: a call prompt that goes through the CALL_PHONE permission check to a
 * dial intent, a star-rating form that posts an evaluation, and a read-only view of the stored
 * evaluation. The status and fileType fields are first seeded from the intent, then overwritten by
 * the server record before any branch reads them.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KnockDetialActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;

    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    @BindView(R.id.tv_detail_type)
    TextView tv_detail_type;
    @BindView(R.id.tv_detail_location)
    TextView tv_detail_location;
    @BindView(R.id.tv_detail_tel)
    TextView tv_detail_tel;

    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;
    @BindView(R.id.tv_detail_secrecy)
    TextView tv_detail_secrecy;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.tv_seepinlun)
    TextView tv_seepinlun;
    @BindView(R.id.tv_yiwen)
    TextView tv_yiwen;

    @BindView(R.id.tv_gf_reply)
    TextView tv_gf_reply;


    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.ll_detail_body)
    LinearLayout ll_detail_body;
    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;
    @BindView(R.id.ll_huifu)
    LinearLayout ll_huifu;
    @BindView(R.id.tv_detail_reply)
    TextView tv_detail_reply;

    @BindView(R.id.vp_detial_play)
    uiStandardGSYVideoPlayer vp_detial_play;

    /**
     * Attachment kind: the value "3" selects the video player and any other value the image list.
     * The server record overwrites the intent value.
     */
    private String fileType;

    /**
     * Review status that initDetailView compares with 4, 5 and 6 to choose which reply, rating and
     * evaluation views appear.
     */
    private int status;

    /**
     * Number the call prompt dials. It is set only in the branch where the title matches, so
     * elsewhere it stays null and a tap on tv_yiwen does nothing.
     */
    private String phoneNum;

    private CommentAdapter adapter;

    /**
     * Holds the call prompt so its button listeners can dismiss it; each showWebviewPop call
     * replaces it.
     */
    private PopupWindow popupWindow;

    //拨打电话权限请求吗
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;


    /**
     * Report id sent with the evaluation post and passed on by the reply button.
     */
    private String knockId;

    //PopWindow
    private PopupWindow mPopWindow;
    private PopupWindow seePopWindow;

    //查看评论集合
    private ArrayList<CommentBean> list = new ArrayList<>();

    private String title;


    /**
     * Starts this screen. The extra keys must match the ones onCreate reads; a missing status
     * reads back as 0.
     */
    public static void getInstance(Context context,String type,String id,String title,int status) {
        Intent intent = new Intent(context,KnockDetialActivity.class);
        intent.putExtra("fileType",type);
        intent.putExtra("knockId",id);
        intent.putExtra("title",title);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }


    @OnClick(R.id.rl_back)
    void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_detail_reply)
    void reply(View view) {
        // Opens ViewProcessActivity for this report with the fixed argument "1".
        ViewProcessActivity.getInstance(this,knockId,"1");
    }
    @OnClick(R.id.tv_pinlun)
    void pinlun(View view) {
        // Opens the rating form. initDetailView makes tv_pinlun non-clickable when the status is
        // 6.
        scorePopwindow();
    }
    @OnClick(R.id.tv_yiwen)
    void phone(View view) {
        // phoneNum is only filled for matching titles, so a tap is ignored when there is no
        // number.
        if (!StringUtils.isEmpty(phoneNum)) {
            showWebviewPop("是否拨打电话");
        }
    }


    /**
     * Builds a full-screen call prompt showing the given message. Confirming dismisses the prompt,
     * then either asks for CALL_PHONE, in which case onRequestPermissionsResult finishes the call,
     * or dials at once if the permission is already granted.
     */
    private void showWebviewPop(String message) {
        View outerView = LayoutInflater.from(this)
                .inflate(R.layout.pop_network_tips, null);
        // The final true makes the popup focusable, so it takes touches and the back key while
        // shown.
        popupWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(outerView);

        outerView.findViewById(R.id.close_view);

        TextView tv_close = (TextView) outerView.findViewById(R.id.tv_close);
        TextView tv_ok = (TextView) outerView.findViewById(R.id.tv_ok);
        TextView tv_msg = (TextView) outerView.findViewById(R.id.tv_msg);
        tv_msg.setText(message);


        tv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                // When the permission is missing, the call is not placed here; it waits for the
                // grant callback below.
                if (ActivityCompat.checkSelfPermission(KnockDetialActivity.this,
                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(
                            KnockDetialActivity.this,
                            new String[]{android.Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE_PERMISSION);

                } else {
                    callPhone(phoneNum);
                }

            }
        });

        // tv_title only supplies the window the full-screen popup attaches to.
        popupWindow.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock_detial);
        // Binding must run before any @BindView field is touched, such as rl_right two steps
        // below.
        ButterKnife.bind(this);

        fileType = getIntent().getStringExtra("fileType");
        title = getIntent().getStringExtra("title");
        knockId = getIntent().getStringExtra("knockId");
        status = getIntent().getIntExtra("status",0);


        rl_right.setVisibility(View.GONE);

        // The request is asynchronous; views stay in their layout defaults until the success
        // callback renders the record.
        initKnockInfo();

    }


    private void initKnockInfo(){
        HashMap<String, String> params = new HashMap<>();
        // Reads the same intent extra that onCreate stored in knockId.
        String id = getIntent().getStringExtra("knockId");
        params.put("id",id);
        Log.i("tag","knockId = "+getIntent().getStringExtra("knockId"));
        httpProxy.detialKnockBL(params, new ResponsJsonObjectData<BaseEntity>() {
            @Override
            public void success(BaseEntity baseEntity) {
                // Only a body status of 200 renders. Other statuses, and the empty failure
                // callback, leave the layout as inflated.
                if (baseEntity.getStatus() == 200){
                    DetailEntity detail = baseEntity.getData();
                    initDetailView(detail);
                }

            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * Fills every detail view from one server record. The branch layout is: title match, then
     * answer state, then the attachment source, then evaluation visibility. Later steps can
     * override visibility set by earlier ones.
     */
    private void initDetailView(final DetailEntity detailEntity){
        // Appending "" turns each getter result into text; a null value shows as the word null.
        tv_title.setText(detailEntity.getKoTitle()+"");
        tv_detail_title.setText(detailEntity.getKoTitle()+"");
        tv_detail_type.setText(detailEntity.getKoTypeName()+"");
        tv_detail_location.setText(detailEntity.getKoRegion()+"");
        tv_detail_tel.setText(detailEntity.getKoPhone()+"");
        tv_detail_content.setText(Html.fromHtml(detailEntity.getKoContent()+""));
        // From here on, status and fileType hold the server's values rather than the intent's.
        status = detailEntity.getKoExamineStatus();
        fileType = detailEntity.getFileType();
        // The reply section appears only when the intent title contains the checked text; the
        // record's own title plays no part in this test.
        if (!StringUtils.isEmpty(title) && title.contains("问政")){
            ll_reply.setVisibility(View.VISIBLE);
            // A secrecy value of 0 shows the not-kept-secret notice in red; any other value shows
            // the kept-secret notice in the default color.
            if (detailEntity.getKoSecrecy() == 0){
                tv_detail_secrecy.setText("未对问政信息进行保密处理");
                tv_detail_secrecy.setTextColor(getResources().getColor(R.color.red));
            }else {
                tv_detail_secrecy.setText("已对问政信息进行保密处理");
            }
            // Html.fromHtml renders the font tag, so the contact number shows highlighted after
            // the label.
            tv_yiwen.setText(Html.fromHtml("如有疑问请联系："+"<font color= '#ff4e50'>" +detailEntity.getKoBasePhone()+ "</font>"));
            phoneNum = detailEntity.getKoBasePhone();
            // An empty result with a status below 5 counts as unanswered. For example, status 4
            // shows the review opinion under the review heading, and status 2 shows the no-reply
            // heading plus the button to ViewProcessActivity. Status 5 or above, or any non-empty
            // result, takes the official-reply branch.
            if (detailEntity.getKoExamineStatus() < 5 &&
                    StringUtils.isEmpty(detailEntity.getKoResult())){
                if (status == 4){
                    tv_reply.setText("审核意见");
                    ll_huifu.setVisibility(View.VISIBLE);
                    tv_pinlun.setVisibility(View.GONE);
                    tv_detail_reply.setVisibility(View.GONE);
                    // In this branch getKoResult() is known to be empty, so the reply area shows
                    // the review opinion; with no opinion it stays empty.
                    if (!StringUtils.isEmpty(detailEntity.getKoOpintion())) {
                        tv_gf_reply.setText(Html.fromHtml(detailEntity.getKoOpintion()));
                    }
                }else {
                    ll_huifu.setVisibility(View.GONE);
                    tv_reply.setText("官方无回复");
                    tv_detail_reply.setVisibility(View.VISIBLE);
                    tv_yiwen.setVisibility(View.GONE);
                    tv_pinlun.setVisibility(View.GONE);

                }
            }else {
                ll_huifu.setVisibility(View.VISIBLE);
                tv_reply.setText("官方回复");
                tv_detail_reply.setVisibility(View.GONE);
                tv_gf_reply.setText(Html.fromHtml(detailEntity.getKoResult()));
                tv_yiwen.setVisibility(View.VISIBLE);
                tv_pinlun.setVisibility(View.VISIBLE);

            }

            // Overrides the tv_yiwen visibility set by the branches above: only the isLiveNC flag
            // decides it in the end.
            if (App.getInstance().isLiveNC) {
                tv_yiwen.setVisibility(View.GONE);
            }else {
                tv_yiwen.setVisibility(View.VISIBLE);
            }

            // Status 6 drops the invitation to rate and makes the text non-clickable. The same
            // value shows tv_seepinlun further down.
            if (status == 6){
                tv_pinlun.setClickable(false);
                tv_pinlun.setText(Html.fromHtml("本次问政持续"+detailEntity.getTimeCount()+"，感谢你的提问。"));
            }else {
                tv_pinlun.setClickable(true);
                tv_pinlun.setText(Html.fromHtml("本次问政持续"+detailEntity.getTimeCount()+"，感谢你的提问。请对本次服务做出<font color= '#ff4e50'>评价</font>"));
            }

        }else {
            // Reports whose title does not match hide the whole reply section and the rating text.
            ll_reply.setVisibility(View.GONE);
            if (detailEntity.getKoSecrecy() == 0){
                tv_detail_secrecy.setText("未对爆料信息进行保密处理");
                tv_detail_secrecy.setTextColor(getResources().getColor(R.color.red));
            }else {
                tv_detail_secrecy.setText("已对爆料信息进行保密处理");
            }
            tv_pinlun.setVisibility(View.GONE);
        }


        //爆料详情多媒体文件地址
        if (StringUtils.isEmpty(detailEntity.getTitleFilePath())) {
            if (fileType.equals("3")) {
                vp_detial_play.setVisibility(View.VISIBLE);
                // The video uses the first enclosure entry: its url is the stream and its img is
                // the cover.
                vp_detial_play.setUp("https://media-host.example:8089/" + detailEntity.getKoEnclosureUrllist().get(0).getUrl(), false, detailEntity.getKoTitle() + "");
                vp_detial_play.loadCoverImage("https://media-host.example:8089/" + detailEntity.getKoEnclosureUrllist().get(0).getImg());
            } else {
                vp_detial_play.setVisibility(View.GONE);
                // Adds one inflated item_image row per enclosure to ll_detail_body, in list order,
                // with each image loaded through GlideUtil from its prefixed img path.
                for (int i = 0;i < detailEntity.getKoEnclosureUrllist().size();i++) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.item_image, null);
                    ImageView iv_item_image = (ImageView) contentView.findViewById(R.id.iv_item_image);
                    Log.i("tag","https://media-host.example:8089/" + detailEntity.getKoEnclosureUrllist().get(i).getImg());
                    GlideUtil.with("https://media-host.example:8089/" + detailEntity.getKoEnclosureUrllist().get(i).getImg(), iv_item_image);
                    ll_detail_body.addView(contentView);
                }
            }
        }else {
            if (fileType.equals("3")) {
                vp_detial_play.setVisibility(View.VISIBLE);
                vp_detial_play.setUp(detailEntity.getTitleFilePath(), false, detailEntity.getKoTitle() + "");
                // The cover image is loaded from the same path as the video itself.
                vp_detial_play.loadCoverImage(detailEntity.getTitleFilePath() + "");
            }else {
                vp_detial_play.setVisibility(View.GONE);
                // For example, "a.jpg,b.jpg" splits into two parts and gives two image rows.
                String[] split = detailEntity.getTitleFilePath().split(",");
                // Only a path made entirely of commas yields zero parts, because split drops
                // trailing empty strings. Returning here also skips the tv_seepinlun setup below.
                if (split.length <= 0) {
                    return;
                }
                for (int i = 0; i < split.length; i++) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.item_image, null);
                    ImageView iv_item_image = (ImageView) contentView.findViewById(R.id.iv_item_image);
                    GlideUtil.with(split[i], iv_item_image);
                    ll_detail_body.addView(contentView);
                }
            }
        }



        // The evaluation viewer link appears only for status 6.
        if (status == 6){
            tv_seepinlun.setVisibility(View.VISIBLE);
        }else {
            tv_seepinlun.setVisibility(View.GONE);
        }

        // The listener captures this record, so the viewer always shows the evaluation loaded with
        // it.
        tv_seepinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seePopwindow(detailEntity);

            }
        });

    }


    /**
     *  提问评论
     */
    private void scorePopwindow(){
        // Builds the full-screen rating form. The star listener updates the label and the shared
        // ratingNum field, and submit hands the typed text to sendEvaluate, which reads that
        // field.
        View contentView = LayoutInflater.from(this).inflate(R.layout.score_popwindow, null);
        mPopWindow= new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);

        View vew_show = contentView.findViewById(R.id.view);
        RatingBar rating = (RatingBar) contentView.findViewById(R.id.rating);
        final TextView tv_score = (TextView) contentView.findViewById(R.id.tv_score);
        final TextView tv_shuoming = (TextView) contentView.findViewById(R.id.tv_shuoming);
        final EditText et_score = (EditText) contentView.findViewById(R.id.et_score);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);



        // A tap on this view closes the form without submitting.
        vew_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingNum, boolean fromUser) {

                // Bands: a rating of 1 or less gives the first label, above 1 up to 2 the second,
                // exactly 3 the third. A value that fits no band, such as 2.5, leaves both labels
                // as they were but is still stored below.
                if (ratingNum <= 1) {
                    tv_score.setText("不满意");
                    // The explanation shown for the lowest band is suppressed when isLiveNC is
                    // set.
                    if (App.getInstance().isLiveNC) {
                        tv_shuoming.setVisibility(View.GONE);
                    }else {
                        tv_shuoming.setVisibility(View.VISIBLE);
                    }

                }else if (1 <ratingNum && ratingNum <= 2){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("一般");
                }else if (3 ==ratingNum){
                    tv_shuoming.setVisibility(View.GONE);
                    tv_score.setText("满意");
                }
                // Writes to the activity field, not the popup. Since the field is never reset,
                // reopening the form submits the last chosen rating until the stars change.
                KnockDetialActivity.this.ratingNum = ratingNum;

            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEvaluate(et_score.getText().toString());

            }
        });

        mPopWindow.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts at 3, so a form submitted without touching the stars sends 3. A value of 0 blocks
     * submission in sendEvaluate.
     */
    float ratingNum = 3;
    /**
     * Shows the record's stored evaluation (text, star rank, and time) as a single list row. The
     * time string is parsed as a long and formatted by DateUtil before display.
     */
    private void seePopwindow(DetailEntity detailEntity){
        list.clear();
        CommentBean commentBean = new CommentBean();
        commentBean.setContent(detailEntity.getKoAppraise());
        commentBean.setRank(detailEntity.getKoAppraiseStar());
        commentBean.setTime(DateUtil.getyyyyMMddHHmmDateTime(Long.parseLong(detailEntity.getKoAppraiseTime())));
        list.add(commentBean);

        View contentView = LayoutInflater.from(this).inflate(R.layout.see_comment_popwindow, null);
        seePopWindow= new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        seePopWindow.setContentView(contentView);

        ImageView pop_cancle = (ImageView) contentView.findViewById(R.id.pop_cancle);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A fresh adapter is made on each open, then cleared and filled from the one-entry list.
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        adapter.clearDatas();
        adapter.addDatas(list);
        adapter.notifyDataSetChanged();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seePopWindow.dismiss();
            }
        });
        pop_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seePopWindow.dismiss();
            }
        });


        seePopWindow.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Posts the evaluation text, the star rating and the report id. Empty text or a zero rating
     * shows a toast and sends nothing. Otherwise a progress dialog stays up until either callback
     * closes it.
     */
    private void sendEvaluate(String evaText){

        if (ratingNum == 0 || StringUtils.isEmpty(evaText)){
            ToastUtil.show("请输入评论语");
            return;
        }
        initPopDialog("提交中");

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body's status field must read "200"; JSONObject.getString also turns a
                    // numeric 200 into that text. Anything else, or JSON that fails to parse,
                    // counts as a failed submission.
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("提交成功");
                        // Success closes the rating form. Failure leaves it open with the typed
                        // text so the user can retry.
                        if (mPopWindow != null){
                            mPopWindow.dismiss();
                        }

                    }else {
                        ToastUtil.show("提交失败");
                    }
                } catch (JSONException e) {
                    ToastUtil.show("提交失败");

                }
                cancleDialog();
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show("提交失败");
                cancleDialog();

            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("koAppraise",evaText);
        // The float rating is sent in Java's text form, for example 3 becomes "3.0".
        params.put("koAppraiseStar",ratingNum+"");
        params.put("id",knockId);
        httpProxy.sendEvaluateBL(params,responsStringData);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                // Only the call request code is handled. On a grant, the number stored when the
                // prompt was confirmed is dialled.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted

                    callPhone(phoneNum);
                } else {
                    // Permission Denied
                    ToastUtil.show("用户拒绝拨打电话");

                }
                break;
            default:
                break;
        }
    }

    /**
     * Dials directly with ACTION_CALL and a tel: URI; an empty or null number does nothing.
     */
    private void callPhone(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        }
    }
}
