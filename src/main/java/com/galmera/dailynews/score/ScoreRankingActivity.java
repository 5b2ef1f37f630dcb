/*
 * Shows the score leaderboard as a three-slot podium for the top entries, a list for the rest, and
 * the signed-in user's own rank. onCreate binds the views, attaches the adapter with a bind
 * callback, then issues two requests. The leaderboard response fills the shared list and builds
 * the podium from its first three entries. It strips those entries when more follow and hands the
 * remainder to the adapter, whose rows the callback numbers from 4. The user-rank response either
 * passes the rank to the adapter or, above 100, adds a separate row under the list, and each
 * podium avatar arrives through its own profile request.
 */
package com.galmera.dailynews.score;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.score.adapter.ScoreRankingAdapter;
import com.galmera.dailynews.score.bean.ScoreRankingBean;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排名
 */
public class ScoreRankingActivity extends BasicActivity {


    private LinearLayout layoutBack;
    private TextView tvTitle;
    private LinearLayout llRight;
    private LinearLayout layoutNo3;
    private RecyclerView recy;
    private ScoreRankingAdapter adapter;
    /**
     * Holds the single row for the signed-in user when their rank is above 100; it is emptied
     * before each refill.
     */
    private LinearLayout layoutOut100;
    private CardView cardView;
    /**
     * Leaderboard entries from the last successful response; after addNO3Rank it holds ranks 4
     * onward when more than three arrived. The bind callback indexes it by adapter position, so it
     * must stay the same data that was passed to setmData.
     */
    private ArrayList<ScoreRankingBean> list;
    private LinearLayout layoutContent;
    private int itemHeight = 0;//view的高度
    private int itemImgHeight = 0;//头像的高度

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_score_ranking);
        // Order matters: initRecy uses recy, which initView finds, and the response handlers
        // started by initData use the adapter that initRecy builds.
        initView();
        initRecy();
        initData();
    }

    private void initRecy() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recy.setLayoutManager(layoutManager);
        adapter = new ScoreRankingAdapter(this);
        // Row text comes from the activity's own list rather than the adapter, so the callback and
        // setmData must be fed the same entries.
        adapter.setOnBindCallBack(new OnBindCallBack() {
            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, int itemCount) {
                ScoreRankingAdapter.RankingHolder rankingHolder = (ScoreRankingAdapter.RankingHolder) holder;
                if (itemImgHeight > 0) {
                    ViewGroup.LayoutParams params = rankingHolder.imgHead.getLayoutParams();
                    params.height = itemImgHeight;
                    params.width = itemImgHeight;
                    rankingHolder.imgHead.setLayoutParams(params);
                }
                // The row at itemCount - 4 is drawn red and every other row black; with itemCount
                // 10, position 6 (shown as rank 10) is red. The black branch is needed because
                // RecyclerView reuses holders, and a recycled red row would otherwise keep its
                // colour.
                if (itemCount > 0) {
                    if (position == itemCount - 4) {
                        rankingHolder.tvName.setTextColor(getResources().getColor(R.color.red));
                        rankingHolder.tvRankNum.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        rankingHolder.tvName.setTextColor(getResources().getColor(R.color.black));
                        rankingHolder.tvRankNum.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // An empty account name shows a placeholder text instead.
                rankingHolder.tvName.setText(StringUtils.isEmpty(list.get(position).getAccountName()) ? "未知" : list.get(position).getAccountName());
                rankingHolder.tvScore.setText(list.get(position).getTotalCredit());
                // position + 4 is summed before the string concatenation, so position 0 shows "4",
                // since ranks 1 to 3 sit on the podium.
                rankingHolder.tvRankNum.setText(position + 4 + "");
            }
        });
        recy.setAdapter(adapter);
    }

    private void initView() {
        layoutBack = (LinearLayout) findViewById(R.id.layout_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        layoutNo3 = (LinearLayout) findViewById(R.id.layout_no3);
        recy = (RecyclerView) findViewById(R.id.recy);
        layoutOut100 = (LinearLayout) findViewById(R.id.layout_out100);
        layoutContent = (LinearLayout) findViewById(R.id.layout_content);
        cardView = (CardView) findViewById(R.id.cardview);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title is the coin label from HttpUrl followed by the ranking suffix.
        tvTitle.setText(HttpUrl.getCoinString() + "排名");
    }

    private void initData() {
        // Both requests are issued here; each handler updates only its own part of the screen,
        // though both call notifyDataSetChanged on the shared adapter.
        getTop100View();
        getUserRanking();
    }

    //个人排名
    private void getUserRanking() {
        HashMap<String, String> hash = new HashMap<>();
        // The server identifies the user by the business user id stored in LoginKeyUtil.
        hash.put("accountId", LoginKeyUtil.getBizUserId());
        ResponsStringData httpcallBack = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        // Only status "200" is handled; other statuses, an empty body and any
                        // exception thrown while parsing leave the screen unchanged, since the
                        // catch below does nothing.
                        if ("200".equals(object.getString("status"))) {
                            Gson gson = new Gson();
                            ArrayList<ScoreRankingBean> list1 = gson.fromJson(object.getString("data"), new TypeToken<ArrayList<ScoreRankingBean>>() {
                            }.getType());
                            // Only the first entry of the returned array is used.
                            if (list1.size() > 0) {
                                ScoreRankingBean mQurryBean = list1.get(0);
                                // A rank above 100 gets its own row in layoutOut100; a rank of 100
                                // or less is passed to the adapter and the list is redrawn.
                                if (mQurryBean.getAccountLevel() > 100) {
                                    addSelfRanking(mQurryBean);
                                } else {
                                    adapter.setRanking(mQurryBean.getAccountLevel());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.getUserRanking(hash, httpcallBack);
    }

    //积分排名
    private void getTop100View() {
        // No parameters are sent, so the request is the same for every user.
        HashMap<String, String> hash = new HashMap<>();
        ResponsStringData httpcallBack = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        if ("200".equals(object.getString("status"))) {
                            Gson gson = new Gson();
                            // This replaces list with a new instance, so later binds read the
                            // fresh data.
                            list = gson.fromJson(object.getString("data"), new TypeToken<ArrayList<ScoreRankingBean>>() {
                            }.getType());
                            // addNO3Rank must run before setmData, because it removes the podium
                            // entries from list when there are more than three, leaving the
                            // adapter only ranks 4 onward.
                            addNO3Rank();
                            adapter.setmData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.getScoreRank(hash, httpcallBack);
    }

    //我的排名在100以外时单独显示
    private void addSelfRanking(ScoreRankingBean queryBean) {
        // Clearing first keeps repeated responses from stacking several rows.
        layoutOut100.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.item_score_ranking_list_2, null);
        TextView tvRankNum = (TextView) view.findViewById(R.id.tv_rank_num);
        CircleImageView imgHead = (CircleImageView) view.findViewById(R.id.img_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        View viewLine = view.findViewById(R.id.line);
        // The rank and score come from the response, but the avatar and name come from the locally
        // stored login data.
        tvRankNum.setText(queryBean.getAccountLevel() + "");
        GlideUtil.with(LoginKeyUtil.getUserPhoto(), imgHead);
        tvName.setText(LoginKeyUtil.getUserName());
        tvScore.setText(queryBean.getTotalCredit() + "");
        viewLine.setVisibility(View.GONE);
        if (itemImgHeight > 0) {
            ViewGroup.LayoutParams params = imgHead.getLayoutParams();
            params.height = itemImgHeight;
            params.width = itemImgHeight;
            imgHead.setLayoutParams(params);
        }
        layoutOut100.addView(view);
    }

    //排名前三的用户信息（自定义布局）
    private void addNO3Rank() {
        // Clearing first lets a repeated response rebuild the podium instead of adding three more
        // slots.
        layoutNo3.removeAllViews();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Each slot gets a third of the screen width; a 1080 px wide display gives 360 px per
        // slot.
        int size = metrics.widthPixels / 3;
        // Three slots are always built; a slot whose index lies past the end of list is sized and
        // placed but left unfilled.
        for (int i = 0; i < 3; i++) {
            final RankItem rankItem = new RankItem(this);
            if (list.size() > i) {
                rankItem.tvName.setText(StringUtils.isEmpty(list.get(i).getAccountName()) ? "未知" : list.get(i).getAccountName());
                rankItem.tvScore.setText(list.get(i).getTotalCredit());
                // The avatar needs an extra request keyed by cloud id, so an entry without one
                // keeps whatever image the layout shows.
                if (!StringUtils.isEmpty(list.get(i).getCloudId())) {
                    loadCreater(list.get(i).getCloudId(), rankItem.imgHead);
                }
            }
            // -1 is MATCH_PARENT, so every slot fills the podium's height, and bottom gravity then
            // lines the differently sized frames up along the bottom edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, -1);
            rankItem.layout.setLayoutParams(params);
            rankItem.layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams params1 = rankItem.layoutImg.getLayoutParams();
            ViewGroup.LayoutParams params2 = rankItem.imgHead.getLayoutParams();
            // First place gets the larger gold frame (80 by 100 dp) and a 70 dp avatar, while
            // second and third get 70 by 90 dp frames with 60 dp avatars.
            if (i == 0) {
                //第一名设置位置
                params1.width = getResources().getDimensionPixelSize(R.dimen.width_80dp);
                params1.height = getResources().getDimensionPixelSize(R.dimen.width_100dp);
                rankItem.layoutImg.setLayoutParams(params1);
                rankItem.layoutImg.setBackgroundResource(R.mipmap.icon_score_gold);
                params2.width = getResources().getDimensionPixelSize(R.dimen.width_70dp);
                params2.height = getResources().getDimensionPixelSize(R.dimen.width_70dp);
                rankItem.imgHead.setLayoutParams(params2);
                layoutNo3.addView(rankItem.getView());
            }
            if (i == 1) {
                params1.width = getResources().getDimensionPixelSize(R.dimen.width_70dp);
                params1.height = getResources().getDimensionPixelSize(R.dimen.width_90dp);
                rankItem.layoutImg.setLayoutParams(params1);
                rankItem.layoutImg.setBackgroundResource(R.mipmap.icon_score_silver);
                params2.width = getResources().getDimensionPixelSize(R.dimen.width_60dp);
                params2.height = getResources().getDimensionPixelSize(R.dimen.width_60dp);
                rankItem.imgHead.setLayoutParams(params2);
                // Inserting second place at index 0 and appending third gives the order second,
                // first, third: after i=0 the row is [1], after i=1 it is [2,1], and after i=2 it
                // is [2,1,3].
                layoutNo3.addView(rankItem.getView(), 0);
            }
            if (i == 2) {
                params1.width = getResources().getDimensionPixelSize(R.dimen.width_70dp);
                params1.height = getResources().getDimensionPixelSize(R.dimen.width_90dp);
                rankItem.layoutImg.setLayoutParams(params1);
                rankItem.layoutImg.setBackgroundResource(R.mipmap.icon_score_bronze);
                params2.width = getResources().getDimensionPixelSize(R.dimen.width_60dp);
                params2.height = getResources().getDimensionPixelSize(R.dimen.width_60dp);
                rankItem.imgHead.setLayoutParams(params2);
                layoutNo3.addView(rankItem.getView());
            }
        }
        // The podium entries are removed only when more follow, from the highest index down so
        // each removal leaves the lower indices unshifted; with three or fewer entries the list is
        // left as it is.
        if (list.size() > 3) {
            list.remove(2);
            list.remove(1);
            list.remove(0);
        }
    }

    /**
     * Wraps one inflated podium slot and the views that addNO3Rank sizes and fills.
     */
    class RankItem {
        private View view;
        public LinearLayout layoutImg;
        public CircleImageView imgHead;
        public TextView tvName;
        public TextView tvScore;
        public LinearLayout layout;

        public RankItem(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.item_score_ranking_list_1, null);
            initView(view);
        }

        public View getView() {
            return view;
        }

        private void initView(View view) {
            imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            layoutImg = (LinearLayout) view.findViewById(R.id.layout_img);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    //加载头像
    private void loadCreater(String userId, final CircleImageView imgHead) {
        // userId is the entry's cloud id, and the signed-in user's id is sent alongside it as
        // currentUserId.
        HashMap<String, String> hash = new HashMap<>();
        hash.put("userId", userId);
        hash.put("currentUserId", LoginKeyUtil.getUserID());
        // imgHead is captured per call, so each response lands in the slot that asked for it.
        ResponsStringData httpcallBack = new ResponsStringData() {
            @Override
            public void success(String response) {
                JSONObject user;
                try {
                    user = new JSONObject(response);
                    // getJSONObject throws JSONException for a missing key, so a response without
                    // data or appUser ends in the catch and loads nothing.
                    JSONObject object = user.getJSONObject("data");
                    if (object != null) {
                        object = object.getJSONObject("appUser");
                        if (object != null) {
                            // The photo field of data.appUser is loaded into the circular avatar
                            // through GlideUtil.
                            GlideUtil.with(object.getString("photo"), imgHead);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // A failed profile request is only logged under the scoreRanking tag, and the slot
                // keeps its current image.
                Log.e("scoreRanking", error);
            }
        };
        httpProxy.getCreaterInfor(hash, httpcallBack);
    }
}
