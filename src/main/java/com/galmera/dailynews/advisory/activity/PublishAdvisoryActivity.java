/*
 * Lets the user submit an advisory question about one policy. getInstance starts the screen with
 * the policy id and title as intent extras. onCreate reads them, shows the title, and wires a
 * submit button that posts the typed text through HttpProxy. The JSON reply's numeric "status"
 * decides the outcome: 200 shows a success toast and closes the screen; any other value shows the
 * server's "message" if present, or a generic retry toast.
 */
package com.galmera.dailynews.advisory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;

import org.json.JSONObject;

public class PublishAdvisoryActivity extends AppCompatActivity {

    private HttpProxy httpProxy;
    /**
     * Read once in onCreate from the "koPolicyId" extra and captured by the submit listener for
     * every request; it is null if the starting intent lacked that extra.
     */
    private String koPolicyId;
    private EditText publish_advisory_input;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_advisory);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        httpProxy = new HttpProxy();
        koPolicyId = getIntent().getStringExtra("koPolicyId");
        String koPolicyTitle = getIntent().getStringExtra("koPolicyTitle");

        ((TextView) findViewById(R.id.publish_advisory_title)).setText(koPolicyTitle);

        publish_advisory_input = findViewById(R.id.publish_advisory_input);

        ((TextView) findViewById(R.id.edit_content_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and zero length alike, so no request is sent for
                // an empty field; input made only of spaces still passes.
                if (TextUtils.isEmpty(publish_advisory_input.getText())) {
                    ToastUtil.show("请输入要咨询的类容");
                } else {
                    String input = publish_advisory_input.getText().toString();
                    httpProxy.publishPolicyAdvisory(koPolicyId, input, new ResponsStringData() {
                        @Override
                        public void success(String data) {
                            try {
                                JSONObject json = new JSONObject(data);
                                // getInt throws if "status" is missing or not numeric; the catch
                                // below turns that into a toast.
                                if (200 == (json.getInt("status"))) {
                                    ToastUtil.show("提交成功，等待审核");
                                    finish();
                                } else {
                                    if (json.has("message")) {
                                        ToastUtil.show(json.getString("message"));
                                    } else {
                                        ToastUtil.show("提交失败，请重试");
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors reuse the failure path, so the exception message is
                                // shown as a toast and the screen stays open.
                                failure(e.getMessage());
                            }
                        }
                        @Override
                        public void failure(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
                }
            }
        });
    }



    /**
     * Starts the activity rather than returning an instance; the two extra keys must match the
     * ones onCreate reads, or the title and policy id arrive as null.
     */
    public static void getInstance(Context context, String policyId, String koPolicyTitle) {
        Intent intent = new Intent(context, PublishAdvisoryActivity.class);
        intent.putExtra("koPolicyId", policyId);
        intent.putExtra("koPolicyTitle", koPolicyTitle);
        context.startActivity(intent);
    }
}
