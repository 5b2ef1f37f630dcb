/*
 * Shows the detail of one wish entry. It reads an id, and an optional res, from the launching
 * intent, then fetches the detail through httpProxy. The result fills the header texts, the head
 * image and a comment list shown by a RecyclerView adapter. The loaded status sets the help
 * button's look and the click flag. The load callback and the click handlers share dataBean and
 * click. The comment button opens WishWallCommentFragment, whose editContent callback posts the
 * comment; the help button, when allowed, posts a help request and closes the screen on success.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.sendtion.xrichtext.GlideApp;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.shapeimageview.HeartImageView;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.WishDetailCommentAdapter;
import com.galmera.dailynews.volunteer.bean.WishBridgeDetail;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;
import com.galmera.dailynews.volunteer.fragment.WishWallCommentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WishWallDetailActivity_ extends BasicActivity implements WishWallCommentFragment.OnEditContentListener {

    /**
     * These three live in the header layout inflated in onCreate, not in the activity content, so
     * ButterKnife does not bind them and they are looked up by hand.
     */
    private TextView mWishTitleTv;
    private TextView mBonusPoints;
    private TextView mWishDetailTv;
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mCommontRecyler)
    RecyclerView recyclerView;

    private WishDetailCommentAdapter commentAdapter;
    private WishWallCommentFragment commentFragment;
    private String id;
    private WishBridgeDetail.DataBean dataBean;
    /**
     * When true, the help request is blocked: the load sets it true for status "2" and "4" and
     * false for "3", and a successful help call sets it true.
     */
    private boolean click = false;
    /**
     * Only checked for emptiness: any non-empty value hides the help button at creation, though a
     * loaded status of "2" or "3" shows it again.
     */
    private String res;
    @BindView(R.id.mHeadImg)
    HeartImageView mHeadImg;
    @BindView(R.id.mWishNameTv)
    TextView mWishNameTv;
    private ImageView mHelpTaImg;
    @BindView(R.id.mHelpTaTv)
    TextView mHelpTa;
    @BindView(R.id.xinyuan_ywc_layout)
    LinearLayout finishLayout;
    /**
     * Starts the screen rather than returning an instance; without a res extra the help button
     * starts visible.
     */
    public static void getInstance(Context context, String id){
        Intent intent = new Intent(context,WishWallDetailActivity_.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument launcher but also passes res, which hides the help button until a
     * loaded status shows it again.
     */
    public static void getInstance(Context context, String id,String res){
        Intent intent = new Intent(context,WishWallDetailActivity_.class);
        intent.putExtra("id",id);
        intent.putExtra("res",res);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, which is why this runs
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWindowStatusBarColor(this,R.color.translucent);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_wish_wall_detail_);
        // Must follow setContentView, since the binding looks up views in the window's content;
        // until this call every @BindView field is null.
        ButterKnife.bind(this);
        if (getIntent() != null){
            id = getIntent().getStringExtra("id");
            res = getIntent().getStringExtra("res");
        }

        if (!StringUtils.isEmpty(res)){
            mHelpTa.setVisibility(View.GONE);
        }else {
            mHelpTa.setVisibility(View.VISIBLE);
        }
        // Inflated with no parent; its views are found by id right here because the ButterKnife
        // binding only covers the activity's own content.
        View headerView = getLayoutInflater().inflate(R.layout.header_wish_detail,null);
        mWishTitleTv = headerView.findViewById(R.id.mWishTitleTv);
        mBonusPoints = headerView.findViewById(R.id.people_order_bonus_points);
        mWishDetailTv = headerView.findViewById(R.id.mWishDetailTv);
        commentAdapter = new WishDetailCommentAdapter();
        // The header is added before the adapter is attached, so it stays the first row and the
        // comments follow below it.
        commentAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        recyclerView.setAdapter(commentAdapter);
        // Uses the id read above; if the intent carried no "id" extra, the request is sent with a
        // null id.
        loadDatas();
    }

    /**
     * Shows a progress dialog that both callbacks dismiss. The UI is filled only when the response
     * is non-null with code 200 and has data; otherwise views keep their layout defaults. An
     * exception thrown while filling is printed, and the remaining steps of the fill are skipped.
     */
    private void loadDatas() {
        show(this);
        httpProxy.wishBridgeDetail(id, new ResponsJsonObjectData<WishBridgeDetail>() {
            @Override
            public void success(WishBridgeDetail obj) {
                cancel();
                try {
                    if(obj != null && obj.getCode() == 200){
                        dataBean = obj.getData();
                        if (null != dataBean){
                            // Appending "" turns the numeric score into text, e.g. a score of 15
                            // is shown as "15".
                            mBonusPoints.setText(dataBean.getScore() + "");
                            String name = "";
                            name = TextUtils.isEmpty(dataBean.getLinkman()
                            ) ? "" : dataBean.getLinkman();
                            // An empty linkman leaves only the fixed suffix as the name line.
                            mWishNameTv.setText( name + "的心愿");

                            String title = "";
                            title = TextUtils.isEmpty(dataBean.getName()
                            ) ? "" : dataBean.getName();
                            mWishTitleTv.setText(title);
                            mWishDetailTv.setText(StringUtils.isEmpty(dataBean.getDescribes())? "" : dataBean.getDescribes());
                            String status = dataBean.getStatus();
                            // Status "1" and any unlisted value change nothing here, so the button
                            // keeps its onCreate visibility and click stays false; "1" is the only
                            // status for which onViewClicked lets the help request run.
                            switch (status){
                                case "1":
                                    break;
                                case "2":
                                    mHelpTa.setVisibility(View.VISIBLE);
                                    finishLayout.setVisibility(View.GONE);
                                    mHelpTa.setText("心愿已领取");
                                    mHelpTa.setTextColor(getResources().getColor(R.color.gray));
                                    click = true;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_40_gray));
                                    break;
                                case "3":
                                    mHelpTa.setVisibility(View.VISIBLE);
                                    finishLayout.setVisibility(View.GONE);
                                    mHelpTa.setText("心愿待完成");
                                    mHelpTa.setTextColor(getResources().getColor(R.color.wish_color));
                                    click = false;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_round_yellow3));
                                    break;
                                // The label and colors are still set even though the button is
                                // hidden and the finished layout is shown instead.
                                case "4":
                                    mHelpTa.setVisibility(View.GONE);
                                    finishLayout.setVisibility(View.VISIBLE);
                                    mHelpTa.setText("心愿已完成");
                                    mHelpTa.setTextColor(getResources().getColor(R.color.gray));
                                    click = true;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_40_gray));
                                    break;
                            }
                            if(!TextUtils.isEmpty(dataBean.getImgUrl())) {
                                String imgUrl = "";
                                // The field may hold several comma-separated URLs; only the first
                                // is used, e.g. "a.jpg,b.jpg" loads "a.jpg".
                                if(dataBean.getImgUrl().contains(",")) {
                                    imgUrl = dataBean.getImgUrl().split(",")[0];
                                }else{
                                    imgUrl = dataBean.getImgUrl();
                                }
                                // Loaded as a Bitmap into a SimpleTarget so the decoded image is
                                // handed to the HeartImageView through setImageBitmap; every cache
                                // level is used.
                                GlideApp.with(WishWallDetailActivity_.this)
                                        .asBitmap()
                                        .load(imgUrl)
                                        .error(R.mipmap.default_head2)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                mHeadImg.setImageBitmap(resource);
                                            }
                                        });
                            }else{
                                // With no image URL, a fixed local placeholder is shown instead.
                                mHeadImg.setImageResource(R.mipmap.ahg);
                            }
                            // A fresh list is always built, so the adapter gets an empty list when
                            // the comment list is null or empty, and setNewData replaces whatever
                            // was shown before.
                            List<WishBridgeList.CommentList> commonts = new ArrayList<>();
                            if (null != dataBean.getCommentList() && dataBean.getCommentList().size() > 0){
                                commonts.addAll(dataBean.getCommentList());
                            }
                            commentAdapter.setNewData(commonts);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // Only the progress dialog is dismissed; msg is not shown and the screen keeps its
                // defaults.
                cancel();
            }
        });
    }

    /**
     * dataBean is null until the detail loads, so the comment and help clicks do nothing before
     * then.
     */
    @OnClick({R.id.back_can,R.id.btn_xinyuan_pj,R.id.mHelpTaTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.btn_xinyuan_pj:
                if (dataBean == null) break;
                // The wish id is passed as a string; setting this activity as listener is what
                // routes the submitted text to editContent.
                commentFragment = WishWallCommentFragment.newInstance(String.valueOf(dataBean.getId()), "1");
                commentFragment.setListener(this);
                commentFragment.show(getSupportFragmentManager(), "WishWallCommentFragment");
                break;
            case R.id.mHelpTaTv:
                // All three must hold: not blocked by click, detail loaded, and status exactly
                // "1".
                if (!click && dataBean != null && "1".equals(dataBean.getStatus())){
                    wishBridgeHelp();
                }
                break;
        }
    }

    @Override
    public void editContent(String problemCommentId, String aite, String content) {
        httpProxy.problemHelpCommont("0", content, "", problemCommentId, aite, new ResponsStringData() {
            @Override
            public void success(String obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj);
                    if (200 == jsonObject.getInt("status")) {
                        commentFragment.dismiss();
                        ToastUtil.show("提交成功，等待审核");
                    }else {
                        if (jsonObject.has("message")) {
                            ToastUtil.show(jsonObject.getString("message"));
                        }else if (jsonObject.has("msg")) {
                            ToastUtil.show(jsonObject.getString("msg"));
                        }else {
                            ToastUtil.show("提交失败，请重试");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Requires a login, then a bound mobile number, and redirects to the matching screen when
     * either is missing. Only then does it send the help request built from the user's stored
     * profile and this wish's id.
     */
    private void wishBridgeHelp(){
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else {
            if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                UiNavigateUtil.startBindMobileActivity(this);
            }else{
                try {
                    HashMap<String,String> params = new HashMap<>();
                    params.put("nikeName", LoginKeyUtil.getUserName());
                    params.put("header", LoginKeyUtil.getUserPhoto());
                    params.put("centerId", "23");
                    // Appending "" turns a null id into the text "null" rather than a null value.
                    params.put("coreLianxinId", id + "");
                    params.put("appId", LoginKeyUtil.getBizUserId());
                    // The progress dialog is shown only once the request is about to be sent, and
                    // both callbacks dismiss it.
                    show(this);
                    httpProxy.wishBridgeHelp(params, new ResponsStringData() {
                        @Override
                        public void success(String obj) {
                            cancel();
                            try {
                                Logger.e("problemHelpAdd", obj);
                                JSONObject jsonObject = new JSONObject(obj);
                                // Unlike editContent, this response is checked by its "code"
                                // field; a missing field throws and the catch sends the exception
                                // message to failure.
                                if (200 == jsonObject.getInt("code")) {
                                    click = true;
                                    mHelpTa.setTextColor(getResources().getColor(R.color.gray));
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_40_gray));
                                    // On success the button is grayed and click is set, then the
                                    // screen closes.
                                    finish();
                                }
                                // Runs whether or not code was 200; if "msg" is absent the throw
                                // lands in the catch and goes to failure.
                                ToastUtil.show(jsonObject.getString("msg"));
                            } catch (Exception e) {
                                failure(e.getMessage());
                            }
                        }

                        @Override
                        public void failure(String msg) {
                            cancel();
                            ToastUtil.show(msg);
                        }
                    });
                }catch (Exception e){

                }
            }
        }
    }
}
