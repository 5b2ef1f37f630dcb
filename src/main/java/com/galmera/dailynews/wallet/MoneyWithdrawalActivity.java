/*
 * Collects a withdrawal amount and a payout choice, checks the amount locally and posts a cash
 * application. The balance text passed in is shown on screen and reused as the upper bound in the
 * check. submit validates the input, sends the request behind a progress dialog, and closes the
 * screen only when the server answers with status 200.
 */
package com.galmera.dailynews.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 提现：输入金额、选择提现到微信（1）或支付宝（2），提交提现申请，审核结果见钱包记录。
 */
public class MoneyWithdrawalActivity extends BasicActivity {

    private EditText et_money;
    private RadioGroup rg_platform;
    /**
     * Kept as text and parsed only at submit time.
     */
    private String balance;

    /**
     * balance is the balance text as the wallet shows it.
     */
    public static void getInstance(Context context, String balance) {
        Intent intent = new Intent(context, MoneyWithdrawalActivity.class);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_withdrawal);
        setBackClick();
        setBizTitle("提现");

        // An empty balance is shown as 0 and skips the balance check in submit.
        balance = getIntent().getStringExtra("balance");
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额 ¥" + (StringUtils.isEmpty(balance) ? "0" : balance));
        et_money = (EditText) findViewById(R.id.et_money);
        rg_platform = (RadioGroup) findViewById(R.id.rg_platform);
        findViewById(R.id.tv_withdrawal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String money = et_money.getText().toString().trim();
        double value;
        try {
            // Empty input and non-numeric text both throw, and both get the same prompt.
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        // Zero and negative amounts are rejected with that prompt too.
        if (value <= 0) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        try {
            // Example: a balance of 50.00 blocks 60 but lets 50 through.
            if (!StringUtils.isEmpty(balance) && value > Double.parseDouble(balance)) {
                ToastUtil.show("提现金额不能大于余额");
                return;
            }
        } catch (NumberFormatException e) {
            // a balance that is not a number leaves the check to the server
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("areaId", HttpRequest.getAreaId());
        // The trimmed text is sent as typed, not the parsed number.
        params.put("money", money);
        // Only the rb_zfb button maps to 2; any other choice, including none, sends 1.
        params.put("platform", rg_platform.getCheckedRadioButtonId() == R.id.rb_zfb ? "2" : "1");
        // Each callback closes this dialog before acting on the result.
        initPopDialog("提交中...");
        httpProxy.saveCashApply(params, new ResponsStringData() {
            @Override
            public void success(String response) {
                cancleDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("status"))) {
                        ToastUtil.show("提现申请已提交，等待审核");
                        // On any other outcome the screen stays open, with the amount still filled
                        // in for another try.
                        finish();
                    } else {
                        ToastUtil.show(object.getString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("提现失败");
                }
            }

            @Override
            public void failure(String errmsg) {
                cancleDialog();
                ToastUtil.show("提现失败");
            }
        });
    }
}
