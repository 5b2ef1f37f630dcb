/*
 * Shows a non-cancelable voting dialog for one item, whose id comes from the arguments bundle set
 * in newInstance, and posts the user's choice through HttpProxy. The lifecycle runs in a fixed
 * order: onCreate reads the id, onCreateView binds the views, and onActivityCreated creates the
 * proxy, wires the clicks and shows the vote panel. Confirm and cancel buttons send type "1" or
 * "0", throttled by isClickAllowed. The request callback then swaps the vote panel for a result
 * panel showing success or failure. The close icon and the result button both dismiss the dialog.
 */
package com.galmera.dailynews.advisory.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;

import org.json.JSONObject;

public class PolicyTelevisionVoteFragment extends DialogFragment implements View.OnClickListener {
    /**
     * 启动方法标识
     */
    private final static String ORG_ID = "ORG_ID";
    /**
     * 中间布局
     */
    private LinearLayout television_vote_layout;

    /**
     * 结果布局
     */
    private LinearLayout television_vote_result;
    /**
     * 投票成功
     */
    private TextView television_vote_success;
    /**
     * 投票失败
     */
    private TextView television_vote_failed;
    /**
     * 投票结果确定
     */
    private TextView result_commit;
    /**
     * 关闭
     */
    private ImageView television_vote_close;
    /**
     * 取消
     */
    private TextView tv_cancle;
    /**
     * 确定
     */
    private TextView tv_confirm;
    /**
     * 最小点击时间间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 上次点击时间
     */
    private long lastClickTime;
    /**
     * 政务详情id
     */
    private String orgId;
    /**
     * 网络请求类
     */
    private HttpProxy httpProxy;

    /**
     * Allows a click only if at least MIN_CLICK_DELAY_TIME ms have passed since the previous
     * click. The first click always passes because lastClickTime starts at 0.
     */
    private boolean isClickAllowed() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Stored even when the click is rejected, so the gap is measured from the last tap, not
        // the last accepted one. Taps at 0, 600 and 1300 ms: 600 is rejected (600 < 1000), and
        // 1300 is also rejected (700 < 1000).
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Puts orgId in the arguments so onCreate can read it back, including when the system
     * recreates the fragment. It also marks the fragment non-cancelable.
     */
    public static PolicyTelevisionVoteFragment newInstance(String orgId) {
        PolicyTelevisionVoteFragment fragment = new PolicyTelevisionVoteFragment();
        Bundle data = new Bundle();
        data.putString(ORG_ID, orgId);
        fragment.setArguments(data);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs once the dialog exists. It makes the window full width, as tall as its content and
        // centred, and sets setCancelable(false) on the Dialog itself so back presses and outside
        // taps don't close it.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        // Without arguments orgId stays null and is still sent as the vote id.
        Bundle data = getArguments();
        if (data != null) {
            orgId = data.getString(ORG_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are kept in fields because onActivityCreated and the request callbacks use
        // them after this method returns.
        View view = inflater.inflate(R.layout.fragment_policy_televivison_vote, container, false);
        television_vote_result = (LinearLayout) view.findViewById(R.id.television_vote_result);
        television_vote_success = (TextView) view.findViewById(R.id.television_vote_success);
        television_vote_failed = (TextView) view.findViewById(R.id.television_vote_failed);
        result_commit = (TextView) view.findViewById(R.id.result_commit);
        television_vote_layout = (LinearLayout) view.findViewById(R.id.television_vote_layout);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        television_vote_close = (ImageView) view.findViewById(R.id.television_vote_close);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the listeners are set: onClick reaches advisoryTelevisionVote, which
        // uses httpProxy.
        initData();
        television_vote_close.setOnClickListener(this);
        // Starts in the voting state; the callbacks hide this panel and show the result panel.
        television_vote_layout.setVisibility(View.VISIBLE);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        television_vote_result.setVisibility(View.GONE);
        result_commit.setOnClickListener(this);
    }

    private void initData() {
        httpProxy = new HttpProxy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Cancel votes with type "0" and confirm votes with type "1". Both share one
                // throttle, so a quick tap on the other button is rejected too.
                if (isClickAllowed()) {
                    advisoryTelevisionVote(orgId,"0");
                }
                break;
            case R.id.tv_confirm:
                if (isClickAllowed()) {
                    advisoryTelevisionVote(orgId,"1");
                }
                break;
            case R.id.television_vote_close:
            // Falls through: the close icon and the result confirm button both just dismiss.
            case R.id.result_commit:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 电视问政投票
     *
     * @param advisoryId
     */
    private void advisoryTelevisionVote(String advisoryId,String type) {
        // The response is treated as JSON with a string "status" field. Only "200" counts as
        // success.
        httpProxy.advisoryTelevisionVote(advisoryId,type, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("status");
                    if ("200".equals(state)) {
                        ToastUtil.show("投票成功");
                        television_vote_layout.setVisibility(View.GONE);
                        television_vote_result.setVisibility(View.VISIBLE);
                        television_vote_success.setVisibility(View.VISIBLE);
                        television_vote_failed.setVisibility(View.GONE);
                    } else {
                        // Any other status goes to the same failure handler as a network error.
                        failure("");
                    }
                } catch (Exception e) {
                    // A body that isn't JSON, or that lacks "status", also lands here.
                    failure("");
                }
            }

            @Override
            public void failure(String message) {
                // Shows the failure text inside the result panel and hides the vote panel. The
                // user can then only close the dialog; it offers no retry.
                ToastUtil.show("投票失败");
                television_vote_layout.setVisibility(View.GONE);
                television_vote_result.setVisibility(View.VISIBLE);
                television_vote_success.setVisibility(View.GONE);
                television_vote_failed.setVisibility(View.VISIBLE);
            }
        });
    }
}
