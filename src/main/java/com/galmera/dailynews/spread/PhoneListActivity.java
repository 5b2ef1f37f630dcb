/*
 * Shows the device's contacts in a list with a letter index bar, lets the user tick some of them
 * and sends the ticked names and numbers to the server as a promotion request. onCreate asks for
 * the contacts permission first; once it is granted, either there or in
 * onRequestPermissionsResult, initData loads the persons list and then initview builds the list,
 * index bar and buttons. Selection state lives in the adapter's position-keyed map, which the
 * select-all, clear and send buttons read and write. Pressing an index letter scrolls to the first
 * matching contact and flashes that letter for two seconds.
 */
package com.galmera.dailynews.spread;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.PhoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneListActivity extends BasicActivity {
    private TextView tv_all_check;
    private TextView tv_cancel;
    private LinearLayout ll_send;
    private IndexWord iwMain;

    private LinkAdapter linkadapter;
    private TextView tvMain;
    private RecyclerView rvMain;
    private List<Person> persons;//存放联系方式

    private LinearLayoutManager linearmanger;//RecyclerView的布局管理器
    /**
     * Created with the activity on the main thread; it is only used to hide the letter overlay
     * after a delay.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_list);
        setBackClick();
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(PhoneListActivity.this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(PhoneListActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE}, 202);

        } else {
            //有权限，直接加载
            initData();
            // initview hands persons to the adapter, so it has to run after initData has filled
            // that list.
            initview();
        }
    }

    /**
     * 运行时权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 202 matches the request code passed to requestPermissions in onCreate. The list is built
        // only when more than one result came back and the first one, READ_CONTACTS, was granted;
        // otherwise the screen stays without an adapter.
        if (requestCode == 202) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户已授权读取通讯录
                initData();
                initview();
            }
        }
    }

    private void initview() {
        rvMain = (RecyclerView) findViewById(R.id.rv_main);
        // Vertical and not reversed; it is kept in a field because MoveToPosition reads the
        // visible positions from it.
        linearmanger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMain.setLayoutManager(linearmanger);
        linkadapter = new LinkAdapter(this, persons);
        rvMain.setAdapter(linkadapter);

        iwMain = findViewById(R.id.iw_main);
        // The letter passed back on a press is compared in getWord with the first character of
        // each contact's getPinyin value.
        iwMain.initpaint(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));

        tvMain = (TextView) findViewById(R.id.tv_main);

        tv_all_check = (TextView) findViewById(R.id.tv_all_check);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ll_send = (LinearLayout) findViewById(R.id.ll_send);

        // setTvWord uses iwMain and tvMain, so it must come after both lookups.
        setTvWord();
        tv_all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every key from 0 to map.size()-1 as selected, so the map is treated as
                // keyed by list position, and redraws the list so the check boxes follow.
                Map<Integer, Boolean> map = linkadapter.getMap();
                for (int i = 0; i < map.size(); i++) {
                    map.put(i, true);
                    linkadapter.notifyDataSetChanged();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same walk as select-all, setting every position back to unselected.
                Map<Integer, Boolean> map = linkadapter.getMap();
                for (int i = 0; i < map.size(); i++) {
                    map.put(i, false);
                    linkadapter.notifyDataSetChanged();
                }

            }
        });
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects, in list order, the persons whose position is marked true; key i in the
                // map indexes persons directly. With nothing marked the user gets a toast and no
                // request is sent.
                Map<Integer, Boolean> map = linkadapter.getMap();
                List<Person> personList = new ArrayList<>();
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        Person person = persons.get(i);
                        if (person != null) {
                            personList.add(person);
                        }
                    }
                }
                if (personList.size() == 0) {
                    ToastUtil.show("请选择推广人!");
                } else {
                    sendSpread(personList);
                }
            }
        });
    }

    /**
     * 推广好友
     */
    private void sendSpread(List<Person> personList) {
        // Builds a JSON array of name and phone objects, which is only written to the log, and a
        // plain list of phone numbers that goes into the request.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        List<String> phones = new ArrayList<>();
        try {
            for (int i = 0; i < personList.size(); i++) {
                jsonObject = new JSONObject();
                jsonObject.put("shareUserPhone", personList.get(i).getMobile());
                jsonObject.put("shareUserName", personList.get(i).getName());
                jsonArray.put(jsonObject);
                phones.add(personList.get(i).getMobile());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "你选了:" + jsonArray.toString());
        // The screen closes only when the reply carries the status string "200"; any other status,
        // a reply that is not JSON, or a transport failure shows the failure toast and keeps the
        // current selection.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if (status.equals("200")) {
                        ToastUtil.show("推广成功");
                        finish();
                    } else {
                        ToastUtil.show("推广失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("推广失败");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show("推广失败");
            }
        };
        String shareUserId = "";
        String shareUserUniqueId = "";
        String shareUserPhone = "";
        String shareUserName = "";
        String sharedUserUniqueId = "";
        // A logged-in user is identified by id, phone and name; a guest only by the value from
        // getAsYouke, with the other three left empty. sharedUserUniqueId is sent empty in both
        // cases.
        if (LoginKeyUtil.isLogin()) {
            shareUserId = LoginKeyUtil.getUserID();
            shareUserPhone = LoginKeyUtil.getUserMobile();
            shareUserName = LoginKeyUtil.getUserName();
        } else {
            shareUserUniqueId = LoginKeyUtil.getAsYouke();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("shareUserId", shareUserId);
        map.put("shareUserUniqueId", shareUserUniqueId);
        map.put("shareUserPhone", shareUserPhone);
        map.put("shareUserName", shareUserName);
        map.put("sharedUserUniqueId", sharedUserUniqueId);
        // phones.toString() uses ArrayList's bracketed form, so two numbers 111 and 222 are sent
        // as "[111, 222]".
        map.put("sharedUserPhoneList", phones.toString());
        httpProxy.getSendPerson(map, callback);
    }

    /**
     * 点击IndexWord后将展示出点击的字母，并且将联系人跳转到指定位置
     */
    private void setTvWord() {
        iwMain.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String index) {

                getWord(index);

                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(index);
                // Each press schedules its own hide 2000 ms later; hides queued by earlier presses
                // stay pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvMain.setVisibility(View.GONE);
                    }
                }, 2000);

            }
        });
    }

    /**
     * 根据点击的index值让列表跳到指定位置
     */
    private void getWord(String index) {
        // Walks persons in order and stops at the first one whose pinyin starts with the pressed
        // letter: pressing "L" with pinyin values ZHANG, LI, LIU scrolls to position 1. A letter
        // with no match leaves the list where it is.
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getPinyin().substring(0, 1).equals(index)) {
                if (persons.size() >= i) {
                    rvMain.getChildAt(i);
                    MoveToPosition(linearmanger, rvMain, i);
                    break;
                }
            }
        }
    }

    /**
     * 跳到指定位置，并将其滚动到最顶部
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {

        // Picks one of three cases by where n sits relative to the visible rows: at or above the
        // first visible row, or below the last, scrollToPosition brings it into view; inside the
        // range its view is already laid out, so scrolling by that view's top offset lifts it to
        // the top edge.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt takes an index among the laid-out children, so the adapter position is
            // shifted by the first visible one: first 10 and n 14 give child 4, and scrolling by
            // its top, say 320 px, moves it to the top.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    private void initData() {
        // Reading contacts needs READ_CONTACTS, which is why this runs only after the permission
        // check has passed.
        persons = new PhoneUtil(PhoneListActivity.this).getPhone();
    }
}
