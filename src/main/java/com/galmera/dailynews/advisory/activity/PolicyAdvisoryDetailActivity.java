/*
 * Shows one advisory entry in one of two modes, chosen by the Intent extras. Given a whole list
 * entry, it shows that entry's title and content, hides the user and reply sections, and offers a
 * submit button that opens PublishAdvisoryActivity with the entry's id and title. Given only an
 * id, it fetches the entry with HttpProxy.policyAdvisoryDetail and fills in title, content, author
 * name, time and reply status. onCreate must run initData, initView and fetchData in that order:
 * the first picks the mode, the second binds the views, and the third fills them.
 */
package com.galmera.dailynews.advisory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.PolicyAdvisoryBean;
import com.galmera.dailynews.advisory.bean.PolicyAdvisoryDetailBean;

public class PolicyAdvisoryDetailActivity extends AppCompatActivity {

    private TextView policy_advisory_detail_submit;
    private ConstraintLayout policy_advisory_detail_user;
    private TextView policy_advisory_detail_title;
    private ImageView policy_advisory_detail_avatar;
    private TextView policy_advisory_detail_name;
    private TextView policy_advisory_detail_time;
    private TextView policy_advisory_detail_content;
    private LinearLayout policy_advisory_detail_reply_layout;
    private TextView policy_advisory_detail_reply_content;
    /**
     * Set only when started through the ListBean overload of getInstance. fetchData takes the
     * local path whenever it is non-null.
     */
    private PolicyAdvisoryBean.DataBean.ListBean item;
    /**
     * Read only when the "PolicyAdvisoryBean" extra is absent. It stays null if the "koPolicyId"
     * extra is also missing.
     */
    private String koPolicyId;
    private HttpProxy httpProxy;
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_advisory_detail);

        initData();
        initView();
        fetchData();
    }

    private void initData() {
        Intent intent = getIntent();
        // These keys must match the ones written by the two getInstance overloads below.
        if (intent.hasExtra("PolicyAdvisoryBean")) {
            item = (PolicyAdvisoryBean.DataBean.ListBean) intent.getSerializableExtra("PolicyAdvisoryBean");
        }else{
            koPolicyId = intent.getStringExtra("koPolicyId");
        }
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        policy_advisory_detail_user = findViewById(R.id.policy_advisory_detail_user);
        policy_advisory_detail_title = findViewById(R.id.policy_advisory_detail_title);
        policy_advisory_detail_avatar = findViewById(R.id.policy_advisory_detail_avatar);
        policy_advisory_detail_name = findViewById(R.id.policy_advisory_detail_name);
        policy_advisory_detail_time = findViewById(R.id.policy_advisory_detail_time);
        policy_advisory_detail_content = findViewById(R.id.policy_advisory_detail_content);

        policy_advisory_detail_reply_layout = findViewById(R.id.policy_advisory_detail_reply_layout);
        // Both optional parts start hidden; fetchData shows the ones its mode needs.
        policy_advisory_detail_reply_layout.setVisibility(View.GONE);
        policy_advisory_detail_reply_content = findViewById(R.id.policy_advisory_detail_reply_content);

        policy_advisory_detail_submit = findViewById(R.id.policy_advisory_detail_submit);
        policy_advisory_detail_submit.setVisibility(View.GONE);
        policy_advisory_detail_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is made visible only on the path where item is non-null, so item is
                // set when this runs.
                PublishAdvisoryActivity.getInstance(PolicyAdvisoryDetailActivity.this, item.getId(), item.getTitle());
            }
        });

        // The avatar comes from LoginKeyUtil.getUserPhoto(), not from the fetched entry.
        GlideUtil.with(LoginKeyUtil.getUserPhoto(), policy_advisory_detail_avatar);
    }

    private void fetchData() {
        // Local mode: no request is made, and only the title and content are shown.
        if (item != null) {
            policy_advisory_detail_user.setVisibility(View.GONE);

            policy_advisory_detail_reply_layout.setVisibility(View.GONE);
            policy_advisory_detail_submit.setVisibility(View.VISIBLE);

            policy_advisory_detail_title.setText(item.getTitle());
            policy_advisory_detail_content.setText(item.getContent());
        } else {
            policy_advisory_detail_user.setVisibility(View.VISIBLE);

            policy_advisory_detail_submit.setVisibility(View.GONE);
            policy_advisory_detail_reply_layout.setVisibility(View.VISIBLE);
            // Id mode: the user and reply sections show at once and fill in when the reply
            // arrives.
            httpProxy.policyAdvisoryDetail(koPolicyId, new ResponsStringData() {
                @Override
                public void success(String message) {
                    try {
                        PolicyAdvisoryDetailBean policyAdvisoryDetailBean = gson.fromJson(message, new TypeToken<PolicyAdvisoryDetailBean>() {}.getType());
                        if (policyAdvisoryDetailBean != null && policyAdvisoryDetailBean.getData() != null) {
                            // The title is set only when getKoPolicy() is present.
                            if (policyAdvisoryDetailBean.getData().getKoPolicy() != null) {
                                policy_advisory_detail_title.setText(policyAdvisoryDetailBean.getData().getKoPolicy().getTitle());
                            }
                            policy_advisory_detail_content.setText(policyAdvisoryDetailBean.getData().getContent());
                            policy_advisory_detail_name.setText(policyAdvisoryDetailBean.getData().getUserName());
                            policy_advisory_detail_time.setText(policyAdvisoryDetailBean.getData().getCreateDate());
                            // Status "待回复" (awaiting reply) puts that same text in the reply area,
                            // and "已回复" (replied) shows getReplay(). Any other status leaves the
                            // reply text unchanged.
                            if (TextUtils.equals(policyAdvisoryDetailBean.getData().getStateName(), "待回复")) {
                                policy_advisory_detail_reply_content.setText("待回复");
                            } else if (TextUtils.equals(policyAdvisoryDetailBean.getData().getStateName(), "已回复")) {
                                policy_advisory_detail_reply_content.setText(policyAdvisoryDetailBean.getData().getReplay());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // A reply that does not parse is passed to failure, which shows the
                        // exception message as a toast.
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String message) {
                    // Errors only show a toast; the views keep whatever initView set.
                    ToastUtil.show(message);
                }
            });
        }
    }

    /**
     * Starts the id mode, which fetches the entry from the server.
     */
    public static void getInstance(Context context, String koPolicyId) {
        Intent intent = new Intent(context, PolicyAdvisoryDetailActivity.class);
        intent.putExtra("koPolicyId", koPolicyId);
        context.startActivity(intent);
    }

    /**
     * Starts the local mode. The entry travels as a Serializable extra, read back with
     * getSerializableExtra in initData.
     */
    public static void getInstance(Context context, PolicyAdvisoryBean.DataBean.ListBean item) {
        Intent intent = new Intent(context, PolicyAdvisoryDetailActivity.class);
        intent.putExtra("PolicyAdvisoryBean", item);
        context.startActivity(intent);
    }

}
