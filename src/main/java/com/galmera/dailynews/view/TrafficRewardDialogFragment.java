/*
 * Shows a bottom dialog where the signed-in user spends points to reward a host of the live
 * channel whose id is passed as newsId. onViewCreated wires two lists: a four-column grid of
 * preset amounts in listBean, and a horizontal list of the channel's hosts in allhostList. It then
 * sends three requests: the user's score into num, the preset amounts, and the channel list. The
 * channel-list reply then triggers a request for today's programs, which narrows the channel's
 * hosts to hostList, the hosts currently on air. The user either picks a preset or types an
 * amount, and choosing one clears the other. Tapping tv_reward validates the amount against num,
 * picks a host, and posts the reward.
 */
package com.galmera.dailynews.view;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.RewardAdapter;
import com.galmera.dailynews.content.entity.RewardConfigBean;
import com.galmera.dailynews.live.entity.LiveProgranBean;
import com.galmera.dailynews.live.entity.NewLiveBean;
import com.galmera.dailynews.live.entity.NewLiveBean.Host;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.RewardHostListAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量打赏DialogFragment
 */

public class TrafficRewardDialogFragment extends DialogFragment {
    /**
     * Points the user owns, from loadStatistics; it stays 0 until that reply arrives, and the
     * preset grid treats 0 as not enough points.
     */
    private HttpProxy httpProxy;
    private TextView tv_jifen, tv_surplus, tv_reward, current_host;//tv_jifen总积分  tv_surplus剩余积分
    private EditText et_jifen;//自定义积分
    private RecyclerView recycler_jifen, recycler_host;//recycler_jifen积分配置  recycler_host 主播列表
    private RewardAdapter adapter;//打赏配置适配器
    private List<RewardConfigBean> listBean;//打赏配置
    private String newsId, title, userId;
    /**
     * Null until a host is tapped. If it is still unset when rewarding, the first host on air is
     * used.
     */
    private Host selectedHost;
    /**
     * allhostList holds every host of the channel and backs the host adapter; hostList is the
     * subset named in a program running now.
     */
    private List<Host> hostList, allhostList;
    private List<LiveProgranBean> programList;
    /**
     * Formats the current time in the same layout as the built program start and end strings, so
     * they can be compared as plain strings.
     */
    private SimpleDateFormat sdf;
    private RewardHostListAdapter hostAdapter;
    private int num = 0;

    /**
     * The arguments go into a Bundle so they survive the fragment being recreated; onViewCreated
     * reads them back and needs this factory to have been used.
     */
    public static TrafficRewardDialogFragment newInstance(String newsId, String title, String userId) {
        TrafficRewardDialogFragment fragment = new TrafficRewardDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("newsId", newsId);
        args.putSerializable("title", title);
        args.putSerializable("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog window exists by onStart, so this is where it is pinned to the bottom edge at
     * full width. ADJUST_PAN shifts the window up so the amount field stays visible above the
     * keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (null != dialog.getWindow()) {
                dialog.setCancelable(true);
                final Window window = dialog.getWindow();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.BOTTOM;
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(wl);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_traffic_reward_dialog, container, false);
        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bundle is null if the fragment was not created through newInstance, and the reads
        // below would then throw.
        Bundle bundle = getArguments();
        this.newsId = bundle.getString("newsId");
        this.title = bundle.getString("title");
        userId = bundle.getString("userId");
        httpProxy = new HttpProxy();
        tv_jifen = view.findViewById(R.id.tv_jifen);
        tv_surplus = view.findViewById(R.id.tv_surplus);
        tv_reward = view.findViewById(R.id.tv_reward);
        et_jifen = view.findViewById(R.id.et_jifen);
        recycler_jifen = view.findViewById(R.id.recycler_jifen);
        current_host = view.findViewById(R.id.current_host);
        recycler_host = view.findViewById(R.id.recycler_host);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        hostList = new ArrayList<>();
        allhostList = new ArrayList<>();
        programList = new ArrayList<>();
        recycler_host.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hostAdapter = new RewardHostListAdapter(getActivity(), allhostList);
        // All flags are cleared before the tapped host is set, so at most one host is highlighted;
        // position indexes allhostList because that list backs the adapter.
        hostAdapter.setListener(new RewardHostListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(Host host, int position) {
                selectedHost = host;
                for (Host info : allhostList) {
                    info.setClick(false);
                }
                allhostList.get(position).setClick(true);
                hostAdapter.notifyDataSetChanged();
            }
        });
        recycler_host.setAdapter(hostAdapter);
        recycler_jifen.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        listBean = new ArrayList<>();
        // The adapter keeps listBean itself, so later replies must change this list in place
        // rather than replace it.
        adapter = new RewardAdapter(listBean);
        adapter.setContext(getActivity());
        recycler_jifen.setAdapter(adapter);
        loadStatistics();
        initData();//获取打赏配置
        view.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects a preset above the score: with num 50 and a preset of 100 only the toast
                // appears and nothing gets selected.
                RewardConfigBean bean = listBean.get(position);
                if (num == 0 || num < bean.getTacticsScore()) {
                    ToastUtil.show("您的积分不够哦，快去做任务赚取吧！");
                    return;
                }
                for (RewardConfigBean configBean : listBean) {
                    configBean.setClick(false);
                }
                listBean.get(position).setClick(true);
                adapter.notifyDataSetChanged();
                // Clearing the text fires afterTextChanged, which resets the label to the full
                // score. The lines after it must run next so the label ends up showing the
                // preset's remainder. For example, num 120 with preset 50 shows 70 remaining; if
                // the preset equals num, it shows 0.
                et_jifen.setText("");
                if (num - bean.getTacticsScore() > 0) {
                    tv_surplus.setText("打赏后剩余积分：" + (num - bean.getTacticsScore()) + "            总积分：" + num);
                } else {
                    tv_surplus.setText("打赏后剩余积分：0            总积分：" + num);
                }
            }
        });

        et_jifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves any selected preset alone and only shows the full score as
                // remaining.
                if (StringUtils.isEmpty(s.toString())) {
                    tv_surplus.setText("打赏后剩余积分：" + num + "            总积分：" + num);
                } else {
                    // Typing an amount deselects every preset, so the field and the grid never
                    // both hold a choice.
                    for (RewardConfigBean configBean : listBean) {
                        configBean.setClick(false);
                    }
                    adapter.notifyDataSetChanged();
                    // Integer.valueOf throws on text that is not a whole number or is too large
                    // for an int; such text is treated as more than the score.
                    int custom;
                    try {
                        custom = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        custom = Integer.MAX_VALUE;
                    }
                    // With num 100, typing 30 shows 70 remaining, while 100 or more (or unparsable
                    // text) shows 0.
                    if (num - custom > 0) {
                        tv_surplus.setText("打赏后剩余积分：" + (num - custom) + "            总积分：" + num);
                    } else {
                        tv_surplus.setText("打赏后剩余积分：0            总积分：" + num);
                    }
                }
            }
        });
        // 打赏
        tv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the amount of the flagged preset; only one preset can be flagged, so this
                // is its score or 0 when none is chosen.
                int score = 0;
                for (RewardConfigBean bean : listBean) {
                    if (bean.isClick()) {
                        score = bean.getTacticsScore();
                        bean.getFunctionId();
                    }
                }
                String scoreText = et_jifen.getText().toString();
                if (StringUtils.isEmpty(scoreText) && score == 0) {
                    ToastUtil.show("请选择打赏积分");
                    return;
                }
                // A typed whole number wins over any preset and must not exceed num, so with num
                // 80 a typed 90 is refused.
                if (!StringUtils.isEmpty(scoreText) && StringUtils.isInteger(scoreText)) {
                    if (Double.valueOf(scoreText) > num) {
                        ToastUtil.show("您的积分不够哦，快去做任务赚取吧！");
                        return;
                    }
                } else if (StringUtils.isEmpty(scoreText)) {
                    scoreText = score + "";
                }
                // A selected host with a non-empty name is kept. Otherwise the first host on air
                // is used, and with no host on air the reward is refused.
                if (selectedHost != null && selectedHost.getHostName() != null && !"".equals(selectedHost.getHostName())) {

                } else {
                    if (hostList != null && hostList.size() != 0) {
                        selectedHost = hostList.get(0);
                    } else {
                        ToastUtil.show("请选择您要打赏的主播！");
                        return;
                    }
                }
                ResponsStringData responsStringData = new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        try {
                            JSONObject dataJson = new JSONObject(data);
                            String status = dataJson.getString("status");
                            // Only status "200" counts as success and closes the dialog; any other
                            // status shows the server's message and leaves the dialog open.
                            if ("200".equals(status)) {
                                ToastUtil.show("打赏成功！");
                                dismiss();
                            } else {
                                ToastUtil.show(dataJson.getString("message"));

                            }
                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void failure(String desc) {

                    }
                };
                HashMap<String, String> params = new HashMap<>();
                params.put("fromUser", LoginKeyUtil.getUserID());
                params.put("toUser", selectedHost.getId());
                params.put("pointCount", scoreText + "");
                httpProxy.rewardHosts(params, responsStringData);
            }
        });
    }

    /**
     * Loads the preset amounts, then starts the channel lookup that eventually fills the host
     * lists.
     */
    private void initData() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject dataJson = new JSONObject(data);
                    String status = dataJson.getString("status");
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        // The list is refilled in place and the grid is redrawn, so earlier preset
                        // flags are dropped on each successful reply.
                        listBean.clear();
                        List<RewardConfigBean> beans = gson.fromJson(dataJson.getString("data"), new TypeToken<List<RewardConfigBean>>() {
                        }.getType());
                        listBean.addAll(beans);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String desc) {

            }
        };
        HashMap<String, String> params = new HashMap<>();
        httpProxy.getRewardConfig(params, responsStringData);
        String areaId = HttpRequest.getAreaId();
        loadChanneles(areaId, "radio");
    }

    /**
     * Runs after allhostList is rebuilt. It redraws the host row and then asks for today's
     * programs to find who is on air.
     */
    private void refreshHost() {
        if (allhostList != null) {
            hostAdapter.notifyDataSetChanged();
            String areaId = HttpRequest.getAreaId();
            loadPrograms(areaId, newsId);
        }
    }

    /**
     * Joins the on-air host names, each prefixed by two spaces, so hosts A and B give "  A  B". An
     * empty hostList leaves the label unchanged.
     */
    private void refreshCurrentHost() {
        if (hostList != null && hostList.size() != 0) {
            String str = "";
            for (Host host : hostList) {
                str = str + "  " + host.getHostName();
            }
            current_host.setText(str);
        }
    }

    private void loadStatistics() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    if (dataJson != null) {
                        // The score is read as a string first, because org.json turns a JSON null
                        // into the text "null"; only a real value is stored in num.
                        if (dataJson.getString("score") != null && !"null".equals(dataJson.getString("score"))) {
                            num = dataJson.getInt("score");
                            tv_jifen.setText(CountUtil.judge(dataJson.getInt("score")));
                            tv_surplus.setText("打赏后剩余积分：" + num + "            总积分：" + num);
                        } else {
                            tv_jifen.setText("0");
                            num = 0;
                        }
                    } else {
                        // Without a data object only the label is reset, and num keeps its
                        // previous value.
                        tv_jifen.setText("0");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String desc) {
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getUserID());
        params.put("currentUserId", LoginKeyUtil.getUserID());
        httpProxy.getCreaterInfor(params, responsStringData);
    }

    /**
     * Fetches the channels of the given type and area and keeps the hosts of the channel whose id
     * equals newsId.
     */
    public void loadChanneles(String areaId, String channelType) {
        Log.i("tag", "channelType = " + channelType);
        HashMap<String, String> channelParams = new HashMap<>();
        channelParams.put("areaId", areaId);
        channelParams.put("channelType", channelType);
        ResponsStringData getChannelsResponseData = new ResponsStringData() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(String data) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<NewLiveBean>>() {
                    }.getType();
                    JSONObject object = new JSONObject(data);
                    String status = object.optString("status");
                    // The list is cleared before the status is checked, so a non-200 reply leaves
                    // the host row empty. refreshHost still runs after it.
                    allhostList.clear();
                    if ("200".equals(status)) {
                        String result = object.optString("data");
                        List<NewLiveBean> liveResults = gson.fromJson(result, type);
                        if (liveResults != null && liveResults.size() > 0) {
                            for (NewLiveBean bean : liveResults) {
                                if (newsId != null && newsId.equals(bean.getId())) {
                                    allhostList.addAll(bean.getHostList());
                                }
                            }
                        }
                    }
                    refreshHost();
                } catch (Exception e) {
                    Logger.e("Exception", e.getMessage());
                }
            }

            @Override
            public void failure(String desc) {

            }
        };
        httpProxy.getChannelListByType(channelParams, getChannelsResponseData);
    }

    /**
     * Requests today's programs for the newsId channel; the date is formatted as yyyy-MM-dd to
     * match the liveDate parameter.
     */
    public void loadPrograms(String areaId, final String channelId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.e("VideoProgramFragment", data);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        // hostList is rebuilt only on a 200 reply; on any other status the
                        // previous on-air hosts stay.
                        hostList.clear();
                        Gson gson = new Gson();
                        String dataList = jsonObject.getString("data");
                        List<LiveProgranBean> result = gson.fromJson(dataList, new TypeToken<List<LiveProgranBean>>() {
                        }.getType());
                        if (result != null && result.size() > 0 && allhostList != null && allhostList.size() > 0) {
                            String result2 = sdf.format(new Date());
                            for (LiveProgranBean liveProgramBean : result) {
                                String programStartTime = null;
                                String programEndTime = null;
                                try {
                                    // Each bound is the first 11 characters of liveDate, then the
                                    // program's time, then ":00". When these follow the yyyy-MM-dd
                                    // HH:mm:ss layout of result2, string comparison orders them by
                                    // time.
                                    programStartTime = liveProgramBean.getLiveDate().substring(0, 11) + liveProgramBean.getStartTime() + ":00";
                                    programEndTime = liveProgramBean.getLiveDate().substring(0, 11) + liveProgramBean.getEndTime() + ":00";
                                    // Both ends are inclusive, so a program is on air from its
                                    // start second through its end second.
                                    if (result2.compareTo(programStartTime) >= 0
                                            && result2.compareTo(programEndTime) <= 0) {
                                        if (liveProgramBean.getHostNames() != null && liveProgramBean.getHostNames().size() > 0) {
                                            // Hosts are matched to program host names by name. A
                                            // host listed by several running programs, or named
                                            // twice, is added that many times.
                                            for (Host info : allhostList) {
                                                for (int i = 0; i < liveProgramBean.getHostNames().size(); i++) {
                                                    if (liveProgramBean.getHostNames().get(i) != null && liveProgramBean.getHostNames().get(i).equals(info.getHostName())) {
                                                        hostList.add(info);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        refreshCurrentHost();
                    }
                } catch (Exception e) {
                    Logger.d("Exception", e.getMessage());
                }

            }

            @Override
            public void failure(String desc) {

            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("channelId", newsId);
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String liveDate = ft.format(new Date());
        params.put("liveDate", liveDate);
        httpProxy.getProgramList(params, responsStringData);
    }
}
