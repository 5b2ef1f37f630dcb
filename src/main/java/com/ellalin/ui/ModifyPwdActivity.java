/*
 * Change-password form. Tapping left_btn runs checkInfo, which requires both the old and the new
 * password field to be non-empty. It then shows a progress indicator and prepares a callback that
 * toasts the response and hides the progress. Finally it puts both passwords into a parameter map
 * as MD5.md532 hashes.
 */
package com.ellalin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.MD5;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdActivity extends BasicActivity {
    private EditText old_pwd_info, new_pwd_info;
    private LinearLayout left_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        old_pwd_info = (EditText) findViewById(R.id.old_pwd_info);
        new_pwd_info = (EditText) findViewById(R.id.new_pwd_info);
        left_btn = (LinearLayout) findViewById(R.id.left_btn);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
    }

    /**
     * Validation stops at the first empty field and shows a toast. An empty old password is
     * reported even when the new one is empty too. No progress indicator is shown in either case.
     */
    private void checkInfo() {
        String oldPwd = old_pwd_info.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请填写旧密码");
            return;
        }

        String newPwd = new_pwd_info.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请填写新密码");
            return;
        }
        // A new HttpProxy is created on each tap and replaces the one held in the field.
        httpProxy = new HttpProxy();
        showProgress();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                ToastUtil.show(s);
                dismissProgress();
            }

            @Override
            public void failure(String s) {
                dismissProgress();
            }
        };
        // Both values are hashed with MD5.md532 before going under "oldPwd" and "newPwd", so the
        // map holds no plain text.
        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", MD5.md532(oldPwd));
        params.put("newPwd", MD5.md532(newPwd));
    }

    private HttpProxy httpProxy;
}
