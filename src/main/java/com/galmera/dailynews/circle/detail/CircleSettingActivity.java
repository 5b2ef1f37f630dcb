/*
 * Lets the user view and change their settings in one circle: the join date and the receive flag
 * come from the launching intent, and the name comes from the login store. Toggling the switch
 * sends the new receive value to the server and reverts the switch if the request fails; the exit
 * button leaves the circle on the server. Closing the screen with back or the toolbar returns
 * result code 0 (RESULT_CANCELED) with the current promotion flag, while a successful exit returns
 * -1 (RESULT_OK), so a caller that used getInstance can tell the two apart.
 */
package com.galmera.dailynews.circle.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleSettingActivity extends AppCompatActivity {
    private String userId;
    private String userName;
    private String circleId;
    private String joinDate;
    /**
     * Receive flag as last confirmed by the server; it is returned to the caller as the promotion
     * extra.
     */
    private boolean promotion;
    private TextView settingName;
    private TextView settingTime;
    private SwitchCompat settingPromotion;
    private TextView settingExit;
    private HttpProxy httpProxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("promotion",promotion);
                setResult(0, intent);
                finish();
            }
        });
        // Must run before the views are filled, because it sets joinDate, promotion, both ids and
        // the httpProxy used below.
        initCircleComment();
        userName = LoginKeyUtil.getUserName();
        settingName = findViewById(R.id.circle_setting_name);
        settingName.setText(userName);
        settingTime = findViewById(R.id.circle_setting_time);
        settingTime.setText(joinDate);
        settingPromotion = findViewById(R.id.circle_setting_promotion);
        settingPromotion.setChecked(promotion);
        settingPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the switch has already toggled, so isChecked gives the
                // requested new value, which is sent as 1 or 0.
                String recieve = settingPromotion.isChecked() ? "1" : "0";
                //修改圈子配置
                httpProxy.updateCircleReceive(circleId, userId, recieve, new ResponsStringData() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject =  new JSONObject(result);
                            if ("200".equals(jsonObject.getString("status"))) {
                                ToastUtil.show("设置修改成功");
                                // The field follows the switch only after the server confirms the
                                // change; on a non-200 status, unparsable JSON or a failed
                                // request, the switch is flipped back to its previous state
                                // instead.
                                promotion = settingPromotion.isChecked();
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                                settingPromotion.setChecked(!settingPromotion.isChecked());
                            }
                        } catch (JSONException e) {
                            ToastUtil.show("设置修改失败");
                            settingPromotion.setChecked(!settingPromotion.isChecked());
                        }
                    }
                    @Override
                    public void failure(String errMsg) {
                        ToastUtil.show("设置修改失败");
                        settingPromotion.setChecked(!settingPromotion.isChecked());
                    }
                });
            }
        });
        settingExit = findViewById(R.id.circle_setting_logout);
        settingExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出圈子
                httpProxy.exitJoinedCircle(circleId, userId, new ResponsStringData() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject =  new JSONObject(result);
                            if ("200".equals(jsonObject.getString("status"))) {
                                ToastUtil.show("退出圈子成功");
                                // -1 is RESULT_OK, returned without data, which is how the caller
                                // learns that the user left the circle.
                                setResult(-1);
                                finish();
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            ToastUtil.show("退出圈子失败");
                        }
                    }
                    @Override
                    public void failure(String errMsg) {
                        ToastUtil.show(errMsg);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finishing so that the caller receives the current
        // promotion flag.
        Intent intent = new Intent();
        intent.putExtra("promotion",promotion);
        setResult(0, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Starts this screen for a result under requestCode, passing the values that initCircleComment
     * reads back; FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this
     * screen in the task.
     */
    public static void getInstance(Activity activity, String userId, String circleId, boolean promotion, String joinDate, int requestCode) {
        Intent intent = new Intent(activity, CircleSettingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("circleId", circleId);
        intent.putExtra("promotion", promotion);
        intent.putExtra("joinDate", joinDate);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initCircleComment() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            circleId = intent.getStringExtra("circleId");
            // promotion defaults to false when the extra is missing.
            promotion = intent.getBooleanExtra("promotion", false);
            joinDate = intent.getStringExtra("joinDate");
        }
        httpProxy = new HttpProxy();
    }

}
