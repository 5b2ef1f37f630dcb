/*
 * A bottom dialog for rewarding a news item with points. When its view is created, it fetches the
 * user's point balance into num and the preset reward options into listBean, which the grid
 * adapter shows directly. A tapped preset and a typed amount exclude each other: choosing one
 * clears the other, and each updates the remaining-points text from num. The reward button sends
 * the chosen amount with the news id, title and user id, and closes the dialog when the reply's
 * status is "200".
 */
package com.galmera.dailynews.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.RewardAdapter;
import com.galmera.dailynews.content.entity.RewardConfigBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDialogFragment extends DialogFragment {

    private RecyclerView recycler;
    private TextView tv_jifen,tv_surplus,tv_reward;
    private List<RewardConfigBean> listBean;
    private String newsId;
    private String title;
    private String userId;
    private RewardAdapter adapter;
    /**
     * Stays 0 until loadStatistics succeeds, so every preset tap before then is refused.
     */
    private int num = 0; //用户保存分值
    private EditText et_jifen;
    private HttpProxy httpProxy;
    /**
     * The arguments travel in a Bundle so they are restored if the fragment is recreated. They are
     * stored as Serializable but read back with getString, which works because they are Strings.
     */
    public static RewardDialogFragment newInstance(String newsId, String title, String userId){
        RewardDialogFragment fragment = new RewardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsId", newsId);
        bundle.putSerializable("title", title);
        bundle.putSerializable("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null){
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // Makes the window pan instead of resizing when the keyboard opens for the amount
            // field, and pins the dialog full-width to the bottom with its height set by the
            // content.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is set here rather than in
        // onStart.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newsId = getArguments().getString("newsId");
        title = getArguments().getString("title");
        userId = getArguments().getString("userId");
        httpProxy = new HttpProxy();
        tv_jifen = view.findViewById(R.id.tv_jifen);
        tv_surplus = view.findViewById(R.id.tv_surplus);
        tv_reward = view.findViewById(R.id.tv_reward);
        et_jifen = view.findViewById(R.id.et_jifen);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        listBean = new ArrayList<>();
        // The adapter holds this same list, so initData fills it in place and then only has to
        // notify the adapter.
        adapter = new RewardAdapter(listBean);
        adapter.setContext(getActivity());
        recycler.setAdapter(adapter);
        // Until their callbacks run, the grid is empty and num is 0.
        loadStatistics();
        initData();
        view.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RewardConfigBean rewardBean = listBean.get(position);
                // Refuses a preset that costs more than the balance: with num 10 and a score of
                // 20, the toast shows and nothing is selected.
                if(num == 0||num < rewardBean.getTacticsScore()){
                    ToastUtil.show("您的积分不够哦，快去做任务赚取吧！");
                    return;
                }
                // Only one preset is marked at a time, so the reward button reads a single
                // selection.
                for(RewardConfigBean bean:listBean){
                    bean.setClick(false);
                }
                listBean.get(position).setClick(true);
                adapter.notifyDataSetChanged();
                // Clearing the field fires afterTextChanged, which writes the full balance and
                // keeps this selection because the text is empty. The lines below then overwrite
                // that with the balance left after this preset: num 50 with score 20 shows 30,
                // while num 20 with score 20 shows 0.
                et_jifen.setText("");
                if(num - rewardBean.getTacticsScore() > 0){
                    tv_surplus.setText("打赏后剩余积分："+(num - rewardBean.getTacticsScore()));
                }else{
                    tv_surplus.setText("打赏后剩余积分：0");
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
                // Empty text shows the whole balance and keeps any preset selection.
                if(StringUtils.isEmpty(s.toString())){
                    tv_surplus.setText("打赏后剩余积分："+num);
                    return;
                }
                // A typed amount replaces the preset choice, so every preset is unmarked.
                for(RewardConfigBean bean:listBean){
                    bean.setClick(false);
                }
                adapter.notifyDataSetChanged();
                // Integer.valueOf throws on text that is not an int, such as one too long to fit;
                // such text is shown as leaving no remaining points.
                try {
                    // With num 100, typing 40 shows 60 remaining, while typing 100 or 150 shows 0.
                    if(num - Integer.valueOf(s.toString()) > 0){
                        tv_surplus.setText("打赏后剩余积分："+(num - Integer.valueOf(s.toString())));
                    }else{
                        tv_surplus.setText("打赏后剩余积分：0");
                    }
                } catch (NumberFormatException e) {
                    tv_surplus.setText("打赏后剩余积分：0");
                }
            }
        });
        tv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打赏
                Integer jifen = 0;
                String functionId = "";
                // Takes the score and function id of the marked preset. With no preset marked,
                // they stay 0 and empty.
                for(RewardConfigBean configBean:listBean){
                    if(configBean.isClick()){
                        jifen = configBean.getTacticsScore();
                        functionId = configBean.getFunctionId();
                    }
                }
                String s = et_jifen.getText().toString();
                // Nothing typed and no preset picked means there is no amount to send.
                if(StringUtils.isEmpty(s) && jifen == 0){
                    ToastUtil.show("请选择打赏积分");
                    return;
                }
                // A typed amount is checked against the balance only when StringUtils.isInteger
                // accepts it. With num 50, typing 80 is refused and typing 30 goes through.
                if(!StringUtils.isEmpty(s)&&StringUtils.isInteger(s)&&Double.valueOf(s) > num){
                    ToastUtil.show("您的积分不够哦，快去做任务赚取吧！");
                    return;
                }
                ResponsStringData data = new ResponsStringData() {
                    @Override
                    public void success(String response) {
                        // Only a status of "200" closes the dialog. Any other status shows the
                        // server's message, while unparseable replies and failures leave the
                        // dialog open without a message.
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if("200".equals(jsonObj.getString("status"))){
                                ToastUtil.show("打赏成功！");
                                dismiss();
                            }else{
                                ToastUtil.show(jsonObj.getString("message"));
                            }
                        } catch (JSONException e) {
                        }
                    }
                    @Override
                    public void failure(String error) {
                    }
                };
                HashMap<String, String> map = new HashMap<>();
                map.put("keyId", newsId);
                map.put("logContent", title);
                map.put("opUserId", userId);
                map.put("tacticsId", functionId);
                // The typed text is sent when present, otherwise the marked preset's score, so a
                // preset of 20 sends "20".
                map.put("unAddCredit", StringUtils.isEmpty(s)?""+jifen:s);
                map.put("accountId", LoginKeyUtil.getBizUserId());
                httpProxy.rewardCount(map, data);
            }
        });
    }

    /**
     * Requests the preset options with no parameters. On status "200", the shared list is cleared
     * and refilled from the data array, then the grid redraws. Other statuses and failures leave
     * the list as it was.
     */
    private void initData() {
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if("200".equals(jsonObj.getString("status"))){
                        Gson gson = new Gson();
                        listBean.clear();
                        List<RewardConfigBean> list = gson.fromJson(jsonObj.getString("data"), new TypeToken<List<RewardConfigBean>>(){}.getType());
                        listBean.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                }
            }
            @Override
            public void failure(String error) {
            }
        };
        HashMap<String, String> map = new HashMap<>();
        httpProxy.getRewardConfig(map, data);

    }

    /**
     * Fetches the current user's profile, passing the same id as both userId and currentUserId,
     * and takes its score as the balance.
     */
    private void loadStatistics() {
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject jsonObject = jsonObj.optJSONObject("data");
                    if(null != jsonObject){
                        // A JSON null score, which getString returns as the text "null", counts as
                        // 0. Otherwise num keeps the raw score, while the label shows it through
                        // CountUtil.judge.
                        if(jsonObject.getString("score") == null || "null".equals(jsonObject.getString("score"))){
                            tv_jifen.setText("0");
                            num = 0;
                        }else{
                            num = jsonObject.getInt("score");
                            tv_jifen.setText(CountUtil.judge(jsonObject.getInt("score")));
                        }
                    }else{
                        // With no data object, the label shows 0 and num keeps its current value.
                        tv_jifen.setText("0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String error) {
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("currentUserId", LoginKeyUtil.getUserID());
        httpProxy.getCreaterInfor(map, data);
    }
}
