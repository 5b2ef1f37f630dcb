/*
 * Ranks friends by their steps and shows the leader in a header, the current user in a separate
 * card, and everyone else in a list. initData fetches the friends' steps. For a "200" reply with
 * data, rank sorts sportList and numbers it from 1; setData then takes out the leader and the
 * current user and hands the rest to SportsListAdapter. The header, the card and each row open
 * SportsHistoryActivity with their own bean. An empty data array hides both layouts and shows the
 * no-data view.
 */
package com.galmera.dailynews.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.databinding.ActivitySportsListBinding;
import com.galmera.dailynews.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import android.databinding.DataBindingUtil;

public class SportsListActivity extends BasicActivity {

    private ActivitySportsListBinding binding;

    private List<SportBean> sportList;
    private SportsListAdapter adapter;

    private SportBean headSportBean;
    private SportBean mySportBean;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sports_list);
        binding.setLifecycleOwner(this);
        binding.titleLayout.backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleLayout.titleTv.setText(R.string.sports_list_title);

        binding.sportsList.setLayoutManager(new LinearLayoutManager(this));

        initData();
    }

    private void setData() {
        binding.sportsListTopLayout.setVisibility(View.VISIBLE);
        // After rank, the first element is the rank-1 entry.
        headSportBean = sportList.get(0);
        mySportBean = getMySportBean(LoginKeyUtil.getBizUserId());
        // The card is hidden when the current user is not in the list or is the leader already
        // shown in the header. Otherwise it shows the user's stored rank.
        if (mySportBean == null || mySportBean.getUserId().equals(headSportBean.getUserId()))
            binding.sportsMyData.getRoot().setVisibility(View.GONE);
        else {
            binding.sportsMyData.getRoot().setVisibility(View.VISIBLE);
            binding.sportsMyData.setData(mySportBean);
            SportsListAdapter.setRank(mySportBean, binding.sportsMyData);
            GlideUtil.with(UriUtil.checkUri(mySportBean.getPhoto()), binding.sportsMyData.sportsListItemImg);
            // Only the current user's bean is removed here, and only when it differs from the
            // leader, so the two removals never target the same bean. Its rank was assigned
            // earlier, so the card keeps it.
            sportList.remove(mySportBean);//移除自己
        }
        GlideUtil.with(UriUtil.checkUri(headSportBean.getPhoto()), binding.sportsListTop1Img);
        binding.sportsListTop1Name.setText(headSportBean.getNickName());
        // For example, with five ranked beans and the user at rank 3, the list afterwards holds
        // ranks 2, 4 and 5, and rows show those stored numbers rather than their new positions.
        sportList.remove(headSportBean);//移除第一

        // The adapter shares this trimmed list, so a position from a row click indexes the same
        // list in the handler below.
        adapter = new SportsListAdapter(sportList, this);
        binding.sportsList.setAdapter(adapter);

        binding.sportsListTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToHistory(headSportBean);
            }
        });

        binding.sportsMyData.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToHistory(mySportBean);
            }
        });

        adapter.setOnItemClickListener(new SportsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                jumpToHistory(sportList.get(pos));
            }
        });
    }

    private void jumpToHistory(SportBean sportBean) {
        Intent intent = new Intent(this, SportsHistoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sportBean", sportBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Linear search by user id that returns the first match, or null. Each bean's user id must be
     * non-null.
     */
    private SportBean getMySportBean(String userId) {
        for (SportBean mSportBean : sportList) {
            if (mSportBean.getUserId().equals(userId)) {
                return mSportBean;
            }
        }
        return null;
    }

    private void initData() {
        show(this);
        // The friends request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        if ("200".equals(jsonObject.getString("status"))) {
                            List<SportBean> list = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<SportBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                sportList = list;
                                rank();
                                setData();
                            } else {
                                // Reached only for an empty or null data array. A non-"200" status
                                // or a parse error leaves the layouts as inflated.
                                binding.sportsListTopLayout.setVisibility(View.GONE);
                                binding.dataLayout.setVisibility(View.GONE);
                                binding.noData.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                } catch (Exception ex) {
                } finally {
                    // Runs in finally so the loading dialog closes even when parsing throws.
                    cancel();
                }
            }

            @Override
            public void failure(String response) {
                cancel();
            }
        };
        httpProxy.getFriendsSteps(map, callback);
    }

    /**
     * Sorts in SportBean's natural ordering, then numbers by position. Ties still get distinct
     * ranks, for example 1, 2, 3 for three equal entries.
     */
    private void rank() {
        Collections.sort(sportList);
        for (int i = 0; i < sportList.size(); i++) {
            sportList.get(i).setRank(i + 1);
        }
    }
}
