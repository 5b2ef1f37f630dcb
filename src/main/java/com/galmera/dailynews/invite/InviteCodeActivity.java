/*
 * Screen with one text field and a confirm button. A tap trims the input and rejects empty text
 * with a toast; otherwise it sends the code and the current user id through the inherited
 * httpProxy. The success callback parses the reply as JSON and either stores the per-user flag and
 * closes the screen, or shows the server's message.
 */
package com.galmera.dailynews.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 填写邀请码：提交推荐人的邀请码；成功后记下本账号已填写（"InviteCode" + 用户 id），入口随之隐藏。
 */
public class InviteCodeActivity extends BasicActivity {

    private EditText et_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        setBackClick();
        setBizTitle("填写邀请码");

        et_code = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String inviteCode = et_code.getText().toString().trim();
                if (StringUtils.isEmpty(inviteCode)) {
                    ToastUtil.show("请输入邀请码");
                } else {
                    submitCode(inviteCode);
                }
            }
        });
    }

    private void submitCode(String inviteCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shareCode", inviteCode);
        // The same user id is used again in the flag key on success.
        params.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.submitCode(params, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The status is compared as text; getString turns a numeric 200 into "200", so
                    // both forms match.
                    if ("200".equals(jsonObject.getString("status"))) {
                        // The key joins the prefix and the user id, so each account on the device
                        // has its own flag, e.g. user 42 gives "InviteCode42".
                        CacheManager.getInstance().saveNewByPageFlag("InviteCode" + LoginKeyUtil.getBizUserId(), "1");
                        ToastUtil.show("验证完成");
                        finish();
                    } else {
                        // If the reply has no "message", getString throws and the catch below
                        // shows the generic text instead.
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // Also reached when the reply is not JSON or has no "status".
                    ToastUtil.show("提交失败");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }
}
