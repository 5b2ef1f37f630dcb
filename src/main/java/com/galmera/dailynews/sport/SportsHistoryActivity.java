/*
 * Shows one user's step history: avatar, nickname and a list of daily records. onCreate reads the
 * SportBean passed under "sportBean", then initData requests that user's steps for 7 days. A reply
 * with status "200" and a non-empty data array goes into sportList, and setData fills the header
 * and a new SportHistoryAdapter. The loading dialog opened by show is closed by cancel on success,
 * on failure, and when parsing throws.
 */
package com.galmera.dailynews.sport;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.databinding.ActivitySportsHistoryBinding;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import android.databinding.DataBindingUtil;

public class SportsHistoryActivity extends BasicActivity {

    ActivitySportsHistoryBinding binding;

    private SportBean sportBean;
    private List<SportBean> sportList;
    private SportHistoryAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sports_history);
        binding.setLifecycleOwner(this);
        binding.titleLayout.backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleLayout.titleTv.setText(R.string.sports_history);
        binding.sportHistoryList.setLayoutManager(new LinearLayoutManager(this));
        // The intent must carry extras with a "sportBean" entry, because initData reads its user
        // id right after.
        sportBean = (SportBean) getIntent().getExtras().getSerializable("sportBean");

        initData();
    }

    private void setData() {
        GlideUtil.with(UriUtil.checkUri(sportBean.getPhoto()), binding.sportsHistoryUserImg);
        binding.sportsHistoryUseName.setText(sportBean.getNickName());
        // A new adapter is built over the fetched list each time setData runs.
        adapter = new SportHistoryAdapter(sportList, this);
        binding.sportHistoryList.setAdapter(adapter);
    }

    private void initData() {
        show(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", sportBean.getUserId());
        // The history window is fixed at 7 days.
        map.put("days", "7");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // The status is compared as a string. Any other value, or empty data,
                        // leaves the header and list unfilled, since setData runs only on this
                        // path.
                        if ("200".equals(jsonObject.getString("status"))) {
                            List<SportBean> list = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<SportBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                sportList = list;
                                setData();
                            }
                        }
                    }
                } catch (Exception ex) {
                } finally {
                    // Runs in finally so the dialog closes even when the JSON is malformed.
                    cancel();
                }
            }

            @Override
            public void failure(String response) {
                cancel();
            }
        };
        httpProxy.getUserSteps(map, callback);
    }

}
