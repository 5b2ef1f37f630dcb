/*
 * Shows the wishes from a WishBridgeList one per page in a horizontal RecyclerView, opening at the
 * position passed to getInstance. WishDetailAdapter reports taps back here: a comment tap opens
 * WishWallCommentFragment, which returns its text through editContent, and a receive tap signs the
 * user up through wishBridgeHelp. Both requests use the one HttpProxy created in initRecylerView.
 * Replies are JSON: a value of 200 marks success, and any other value shows the server's message
 * as a toast.
 */
package com.galmera.dailynews.volunteer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.WishDetailAdapter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ViewPagerLayoutManager;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;
import com.galmera.dailynews.volunteer.fragment.WishWallCommentFragment;

import java.util.HashMap;

import org.json.JSONObject;

public class WishWallDetailActivity extends BasicActivity implements WishDetailAdapter.OnItemClickListener,
        WishWallCommentFragment.OnEditContentListener {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.back_can)
    LinearLayout backCan;
    private ViewPagerLayoutManager mLayoutManager;
    private WishDetailAdapter adapter;
    private WishBridgeList wishBridgeList;
    private HttpProxy httpProxy;
    private int position;
    private WishWallCommentFragment commentFragment;
    private Dialog newDialog;

    /**
     * onCreate reads these two extras back under the same keys, so the keys here and there must
     * stay the same.
     */
    public static void getInstance(Context context, WishBridgeList wishBridgeList, int position) {
        Intent intent = new Intent(context, WishWallDetailActivity.class);
        intent.putExtra("wishBridgeList", wishBridgeList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtil.setWindowStatusBarColor(this, R.color.translucent);
        setSwipeBackEnable(false);//禁用左滑销毁
        setContentView(R.layout.activity_wish_wall_detail);
        ButterKnife.bind(this);
        // If the position extra is missing, the list opens at the first wish (position 0).
        if (null != getIntent()) {
            wishBridgeList = (WishBridgeList) getIntent().getSerializableExtra("wishBridgeList");
            position = getIntent().getIntExtra("position",0);
        }
        // Runs after ButterKnife.bind and after the extras are read, because it needs both
        // mRecycleView and wishBridgeList.
        initRecylerView();
    }

    private void initRecylerView() {
        // Both network calls use this proxy, and they can only start from adapter callbacks that
        // are registered below, so it always exists before use.
        httpProxy = new HttpProxy();
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL);
        mRecycleView.setLayoutManager(mLayoutManager);
        adapter = new WishDetailAdapter(wishBridgeList.getData().getList(), this);
        adapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(adapter);
        // Jumps straight to the wish the user tapped on the previous screen, without scrolling
        // through the ones before it.
        mRecycleView.scrollToPosition(position);
    }

    @Override
    public void onItemCommentClick(int position, WishBridgeList.DataBean dataBean) {
        //评论
        commentFragment = WishWallCommentFragment.newInstance(dataBean.getId(),"1");
        // The sheet is kept in a field so that editContent's success callback can dismiss it.
        commentFragment.setListener(this);
        commentFragment.show(getSupportFragmentManager(), "WishWallCommentFragment");
    }

    /**
     * 编辑提交评论
     */
    @Override
    public void editContent(String content, String userId, String roomId) {
        // Every comment is sent with this fixed type and an empty nickname; only the text, user id
        // and room id change.
        String type = "0";
        String nickName = "";
        httpProxy.problemHelpCommont(type, roomId, nickName, content, userId, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The sheet is closed only when the status is 200, so after a failure it stays
                    // open and the user can submit again.
                    if (200 == jsonObject.getInt("status")) {
                        commentFragment.dismiss();
                        ToastUtil.show("提交成功，等待审核");
                    } else {
                        // The error text is picked in this order: message, then msg, then a fixed
                        // retry prompt; for example, {"status":500,"msg":"x"} shows "x".
                        if (jsonObject.has("message")) {
                            ToastUtil.show(jsonObject.getString("message"));
                        } else if (jsonObject.has("msg")) {
                            ToastUtil.show(jsonObject.getString("msg"));
                        } else {
                            ToastUtil.show("提交失败，请重试");
                        }
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or that has no int status, ends up here, and the
                    // exception message is shown.
                    e.printStackTrace();
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String erro) {
                ToastUtil.show(erro);
            }
        });
    }

    @Override
    public void onItemReceiveClick(int position, WishBridgeList.DataBean dataBean) {
        //愿意领取
        wishBridgeHelp(position, dataBean);
    }

    /**
     * 许愿桥，志愿报名
     */
    private void wishBridgeHelp(int position, WishBridgeList.DataBean data) {
        // Login is checked before the phone binding; in either case the user is sent to the
        // matching screen and no request is made.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            return;
        }
        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            ToastUtil.show("请绑定手机号");
            UiNavigateUtil.startBindMobileActivity(this);
            return;
        }
        try {
            HashMap map = new HashMap<>();
            map.put("nikeName", LoginKeyUtil.getUserName());
            map.put("header", LoginKeyUtil.getUserPhoto());
            map.put("centerId", "23");
            // The wish is identified by its id; the other values come from the signed-in user's
            // stored details.
            map.put("coreLianxinId", data.getId());
            map.put("appId", LoginKeyUtil.getBizUserId());
            // The loading dialog opens before the request, and both callbacks below close it.
            show();
            httpProxy.wishBridgeHelp(map, new ResponsStringData() {
                @Override
                public void success(String s) {
                    try {
                        // The dialog is closed before parsing, so it goes away even if the reply
                        // cannot be read.
                        WishWallDetailActivity.this.cancel();
                        JSONObject jsonObject = new JSONObject(s);
                        // This endpoint uses "code", not "status". On 200 the new status in
                        // data.status is stored on the wish, and only that row is redrawn.
                        if (200 == jsonObject.getInt("code")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            String status = jsonData.getString("status");
                            data.setStatus(status);
                            adapter.notifyItemChanged(position);
                        }
                        // msg is shown in both cases; if it is missing, getString throws, and the
                        // catch sends the exception message to failure.
                        ToastUtil.show(jsonObject.getString("msg"));
                    } catch (Exception e) {
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String erro) {
                    WishWallDetailActivity.this.cancel();
                    ToastUtil.show(erro);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The dialog is created on the first call and reused after that. The builder and the inflated
     * view are made on every call, but only the first call uses them.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewBaseDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.base_dialog_new, null);
        builder.setView(view);
        if (null == newDialog) {
            newDialog = builder.create();
            newDialog.setCancelable(true);
        }
        // Skips showing the dialog when the activity has already been destroyed, for example if
        // the reply arrives after the screen has closed.
        if (!isDestroyed())
            newDialog.show();
    }

    @Override
    public void cancel() {
        // Does nothing if show has never run, because newDialog is still null then.
        if (null != newDialog) {
            newDialog.cancel();
        }
    }

    @OnClick({R.id.back_can})
    public void onViewClicked(View view) {
        // back_can is the only id bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }
}
