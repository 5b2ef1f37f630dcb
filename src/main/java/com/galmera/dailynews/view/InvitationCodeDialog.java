/*
 * Shows a non-cancelable dialog where the user enters an invitation code, which is posted to the
 * server with the current business user id. A successful reply stores a per-user cache flag and
 * closes the dialog; any other reply, or a failed request, only shows a toast. Creating the view
 * also writes a stored flag to false. The int array handed to newInstance goes into the fragment
 * arguments and is passed to Common.floatWindow when OK is pressed with a non-empty code, or when
 * close is pressed.
 */
package com.galmera.dailynews.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationCodeDialog extends DialogFragment {

    private EditText et_code;
    private TextView tv_ok, tv_close;
    private HttpProxy httpProxy;
    private int[] mResId;

    /**
     * The array travels in the arguments Bundle under "mResId", the same key onViewCreated reads
     * it back from, so the fragment must be built through this method.
     */
    public static InvitationCodeDialog newInstance(int[] resId) {
        InvitationCodeDialog invitationCodeDialog = new InvitationCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putIntArray("mResId", resId);
        invitationCodeDialog.setArguments(bundle);
        return invitationCodeDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With cancel disabled, the back key and taps outside do nothing, so the dialog closes
        // only through tv_close or an accepted code.
        if (dialog != null && dialog.getWindow() != null) {
            //Dialog不可通过返回键或点击外部取消
            dialog.setCancelable(false);
        }
    }

    /**
     * 创建dialog，设置主题样式dialog样式
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL keeps the standard dialog frame while the BottomDialog theme supplies the
        // look.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialogfragment_invitation_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the array stored by newInstance for later floatWindow calls.
        mResId = getArguments().getIntArray("mResId");
        httpProxy = new HttpProxy();
        et_code = (EditText) view.findViewById(R.id.et_code);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_close = (TextView) view.findViewById(R.id.tv_close);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inviteCode = et_code.getText().toString();
                // An empty code sends no request and leaves the dialog open.
                if (StringUtils.isEmpty(inviteCode)) {
                    ToastUtil.show("请输入邀请码");
                } else {
                    submitCode(inviteCode);
                    // This runs straight after the request is sent, before any reply, so it
                    // happens whether or not the code is accepted.
                    Common.floatWindow(getActivity(), "SelfFragment", mResId);
                }
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Common.floatWindow(getActivity(), "SelfFragment", mResId);
            }
        });

        //弹出后将配置文件中的邀请码弹窗标记置为false
        SharedPreferences noclear = getActivity().getSharedPreferences("DB_NAME_NOCLEAR", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the flag is stored before this method returns.
        SharedPreferences.Editor editor = noclear.edit();
        editor.putBoolean("InvitationCodeConfig", false);
        editor.commit();

    }

    /**
     * 提交邀请码事件
     */
    private void submitCode(String inviteCode) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Status is compared as the string "200", so only that exact string counts as
                    // success.
                    String status = jsonObject.getString("status");
                    if (status.equals("200")) {
                        // The key includes the user id, so each user has a separate "1" flag.
                        CacheManager.getInstance().saveNewByPageFlag("InviteCode" + LoginKeyUtil.getBizUserId(), "1");
                        ToastUtil.show("验证完成");
                        dismiss();
                    } else {
                        String desc = jsonObject.getString("message");
                        ToastUtil.show(desc);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks these fields is only logged, and the
                    // dialog stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        };
        // The server receives the code as "shareCode" along with "userId".
        HashMap<String, String> params = new HashMap<>();
        params.put("shareCode", inviteCode);
        params.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.submitCode(params, responsStringData);
    }

}
