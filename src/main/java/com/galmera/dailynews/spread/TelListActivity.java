/*
 * Shows a phone contact list that is fetched from the server, cached under the "tellist23" key and
 * rendered from that cache on each resume. Both the cache parser (jsonData) and the network
 * callback in initData turn the response into Person rows in the shared persons list. The rows are
 * sorted by their pinyin, with the "#" group placed last, and a side letter index is rebuilt so
 * that a press on it scrolls to the first contact of that letter. Header rows open grouping and
 * mail-list screens, and the search field opens a search screen. Tapping a contact's row checks
 * the CALL_PHONE permission and asks for confirmation. It then records the call on the server, and
 * only after a "200" reply does it bump the visible count, update the local call history and start
 * the call.
 */
package com.galmera.dailynews.spread;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the pull-to-refresh listener for the list and as the adapter's CallBackSize listener,
 * which receives row taps.
 */
public class TelListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, TelListAdapter.CallBackSize {


    private PullToRefreshRecyclerView rvMain;
    private TelListAdapter telListAdapter;
    private LinearLayoutManager linearmanger;
    /**
     * Shared by every click handler, each of which overwrites it with a new Intent before starting
     * the activity.
     */
    private Intent intent;
    private LinearLayout back_can;
    private RelativeLayout rl_fenzu;
    private TextView tv_fenzu;
    private TextView tv_zuire;
    private TextView tv_zuixin;
    private TextView tv_tuijan;
    private TextView tv_latest;
    private RelativeLayout rl_zuire;
    private RelativeLayout rl_zuixin;
    private RelativeLayout rl_tuijian;
    private RelativeLayout rl_zuijin;
    /**
     * Holds the tapped contact, together with textView below, from CallBackSize until the
     * permission result and the confirm dialog need it, because neither of those callbacks
     * receives the row.
     */
    private Person bean;
    private TextView textView;
    private EditText et_search;
    private TextView tvMain;
    private IndexWord iwMain;
    /**
     * Runs the delayed task that hides the letter overlay 2000 ms after an index press.
     */
    private Handler handler = new Handler();
    /**
     * Sorted contact list that is cleared and refilled by each parse, handed to the adapter, and
     * scanned by getWord; index i here is the row index passed to MoveToPosition.
     */
    private ArrayList<Person> persons;
    /**
     * Stays true until a network response with status "200" arrives, so each onResume refetches
     * until then.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_list);
        initPopDialog("加载中...");
        // Must exist before initData or onResume run, since both parse paths clear and fill it.
        persons = new ArrayList<>();
        initData();
        initview();
    }

    private void initview() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        et_search = (EditText) findViewById(R.id.et_search);
        rvMain = (PullToRefreshRecyclerView) findViewById(R.id.rv_main);
        // The manager is kept in linearmanger because MoveToPosition reads the first and last
        // visible positions from it.
        rvMain.getRefreshableView().setLayoutManager(linearmanger = new LinearLayoutManager(this));
        linearmanger.setOrientation(LinearLayoutManager.VERTICAL);
        telListAdapter = new TelListAdapter(this);
        telListAdapter.setCallBackSize(this);

        // The header is inflated without a parent and handed to the adapter through setHeaderView,
        // so its rows scroll with the list.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tel_headview, null);
        rl_fenzu = (RelativeLayout) view.findViewById(R.id.rl_fenzu);
        rl_zuire = (RelativeLayout) view.findViewById(R.id.rl_zuire);
        rl_zuixin = (RelativeLayout) view.findViewById(R.id.rl_zuixin);
        rl_tuijian = (RelativeLayout) view.findViewById(R.id.rl_tuijian);
        rl_zuijin = (RelativeLayout) view.findViewById(R.id.rl_zuijin);

        tv_fenzu = (TextView) view.findViewById(R.id.tv_fenzu);
        FontsUtil.replaceSingleFont(tv_fenzu);
        tv_zuire = (TextView) view.findViewById(R.id.tv_zuire);
        FontsUtil.replaceSingleFont(tv_zuire);
        tv_zuixin = (TextView) view.findViewById(R.id.tv_zuixin);
        FontsUtil.replaceSingleFont(tv_zuixin);
        tv_tuijan = (TextView) view.findViewById(R.id.tv_tuijan);
        FontsUtil.replaceSingleFont(tv_tuijan);
        tv_latest = (TextView) view.findViewById(R.id.tv_latest);
        FontsUtil.replaceSingleFont(tv_latest);

        telListAdapter.setHeaderView(view);
        rvMain.getRefreshableView().setAdapter(telListAdapter);
        rvMain.setScrollingWhileRefreshingEnabled(true);
        // Only pull-down is enabled, which is why onPullUpToRefresh does nothing.
        rvMain.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        rvMain.setOnRefreshListener(this);

        tvMain = (TextView) findViewById(R.id.tv_main);
        iwMain = (IndexWord) findViewById(R.id.iw_main);

        // Header rows pass a "type" code: 1 opens GroupingActivity, and 2 to 5 open
        // MailListActivity with that code.
        rl_fenzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(TelListActivity.this, GroupingActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        rl_zuire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(TelListActivity.this, MailListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        rl_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(TelListActivity.this, MailListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        rl_tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(TelListActivity.this, MailListActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });

        rl_zuijin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(TelListActivity.this, MailListActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });

        // The search field is used as a button that opens the search screen rather than being
        // typed into here.
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(TelListActivity.this, SearchTelActivity.class);
                startActivity(intent);
            }
        });

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Replaces the index listener; it is called after every successful parse so that presses act
     * on the current persons list. Each press scrolls and shows the pressed letter in tvMain for
     * 2000 ms.
     */
    private void setTvWord() {
        iwMain.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String word) {
                getWord(word);
                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(word);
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
     * Scans persons in order and stops at the first contact whose pinyin starts with word. Because
     * the list is sorted by pinyin, that is the start of the letter's block. Example: for pinyins
     * [an, ba, bo, #], the word "b" gives i = 1, which is then scrolled into place.
     */
    private void getWord(String word) {
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getPinyin().substring(0, 1).equals(word)) {
                if (persons.size() >= i) {
                    View view = rvMain.getChildAt(i);
                    MoveToPosition(linearmanger, rvMain, i);
                    break;
                }
            }
        }
    }

    /**
     * Picks one of three scroll strategies from the visible range. Example: with visible items 3
     * to 10, a target of 6 falls in the middle branch; child 6 - 3 = 3 is taken, and the list
     * scrolls by its top offset so that the row lands at the top edge. A target at or above 3, or
     * beyond 10, uses scrollToPosition.
     */
    public void MoveToPosition(LinearLayoutManager manager, PullToRefreshRecyclerView rvMain, int currentIndex) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (currentIndex <= firstItem) {
            rvMain.getRefreshableView().scrollToPosition(currentIndex);
        } else if (currentIndex <= lastItem) {
            // Children of the RecyclerView are indexed from the first visible item, so the adapter
            // position is converted by subtracting firstItem.
            View childAt = rvMain.getRefreshableView().getChildAt(currentIndex - firstItem);
            // getChildAt returns null when the computed index has no attached child, and then no
            // scroll happens.
            if (childAt != null) {
                int top = childAt.getTop();
                rvMain.getRefreshableView().scrollBy(0, top);
            }
        } else {
            // Beyond the last visible row, scrollToPosition only brings the item into view, so it
            // can end up at the bottom edge rather than the top.
            rvMain.getRefreshableView().scrollToPosition(currentIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Renders the cached response first, so the list appears without waiting for the network.
        String phoneListCache = CacheManager.getInstance().readNewByPageFlag("tellist23");//读取通讯录缓存内容
        if (!StringUtils.isEmpty(phoneListCache)) {
            jsonData(phoneListCache);
        }
        // Refetches only while no "200" network response has been received since the activity was
        // created.
        if (isFirst) {
            initData();
        }
    }

    /**
     * Parses a stored or received response into persons and refreshes the adapter and letter
     * index. Only status "200" triggers the save and the rebuild. The loading dialog is cancelled
     * on every path, including a JSONException.
     */
    private void jsonData(String responseStr) {
        try {
            JSONObject json = new JSONObject(responseStr);

            // getString throws JSONException when "status" is absent; the catch below then skips
            // the rebuild.
            String status = json.getString("status");
            JSONArray data = json.optJSONArray("data");
            if ("200".equals(status)) {
                // Re-saving the same string keeps the cache equal to the last parsed "200"
                // response.
                CacheManager.getInstance().saveNewByPageFlag("tellist23", responseStr);//保存通讯录返回的缓存数据
                persons.clear();
                if (data != null && data.length() > 0) {
                    Set<String> s = new HashSet<>();
                    for (int i = 0; i < data.length(); i++) {
                        // Every element must carry master, mobile, totalNum, id and icon;
                        // getString and getInt throw JSONException otherwise, which ends the loop.
                        JSONObject jsonObject = (JSONObject) data.get(i);
                        Person person = new Person();
                        person.setName(jsonObject.getString("master"));
                        person.setMobile(jsonObject.getString("mobile"));
                        person.setTotalNum(jsonObject.getInt("totalNum"));
                        person.setId(jsonObject.getString("id"));
                        person.setUrl(jsonObject.getString("icon"));
                        person.setCheck(false);
                        // Only the first character of the name is converted. A name that is an
                        // empty string is placed in the "#" group.
                        person.setPinyin(person.getName().isEmpty() ? "#" : PinYinUtils.getPinYin(person.getName().substring(0, 1)));
                        persons.add(person);
                        // The set gathers each distinct first letter once; these become the
                        // entries of the side index.
                        s.add(person.getPinyin().substring(0, 1));
                    }
                    // "#" entries sort after all others; the remaining entries compare their whole
                    // pinyin strings with compareTo. Example: "bo" vs "#" returns -1, so "bo"
                    // comes first, and "an" vs "bo" is negative.
                    Collections.sort(persons, new Comparator<Person>() {
                        @Override
                        public int compare(Person person, Person t1) {
                            //#和非#比较
                            if (person.getPinyin().equals("#") && !t1.getPinyin().equals("#")) {
                                return 1;
                            } else if (!person.getPinyin().equals("#") && t1.getPinyin().equals("#")) {
                                return -1;
                            } else {
                                return person.getPinyin().compareTo(t1.getPinyin());
                            }
                        }
                    });
                    // The letter list is sorted with the same rule, "#" last, so the index order
                    // matches the row order.
                    List<String> list = new ArrayList<>(s);
                    Collections.sort(list, new Comparator<String>() {
                        @Override
                        public int compare(String s, String t1) {
                            //#和非#比较
                            if (s.equals("#")) {
                                return 1;
                            } else if (t1.equals("#")) {
                                return -1;
                            } else {
                                return s.compareTo(t1);
                            }
                        }
                    });
                    iwMain.initpaint(list);
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) iwMain.getLayoutParams();
                    // The index height grows with the number of letters. Example: 10 letters and a
                    // width of 36 px give 10 * 36 / 1.8 = 200 px; the result is truncated by the
                    // int cast.
                    rlp.height = (int) ((list.size() * iwMain.getWidth()) / 1.8);
                    iwMain.setLayoutParams(rlp);

                    // Forces a redraw so the new letters appear.
                    iwMain.invalidate();

                    setTvWord();
                    // Here the pull-to-refresh indicator is only stopped on a non-empty "200"
                    // response; the network callbacks in initData stop it on every outcome.
                    rvMain.onRefreshComplete();
                    // The adapter's data is cleared before the new rows are added, so rows are
                    // replaced rather than appended.
                    telListAdapter.clearDatas();
                    telListAdapter.addDatas(persons);
                    telListAdapter.notifyDataSetChanged();

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether parsing succeeded, failed or was skipped, so the loading dialog never stays
        // up after a cached parse.
        cancleDialog();
    }

    /**
     * Requests the contact list with an empty parameter map. The callback parses the reply the
     * same way as jsonData, but it also clears isFirst on status "200", and it stops the refresh
     * indicator on every outcome.
     */
    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        ResponsStringData CallBack = new ResponsStringData() {

            @Override
            public void success(String responseStr) {
                try {
                    JSONObject json = new JSONObject(responseStr);

                    String status = json.getString("status");
                    JSONArray data = json.optJSONArray("data");
                    if ("200".equals(status)) {
                        CacheManager.getInstance().saveNewByPageFlag("tellist23", responseStr);//保存通讯录返回的缓存数据
                        // Cleared only here, so from now on onResume renders the cache without
                        // refetching.
                        isFirst = false;
                        persons.clear();
                        if (data != null && data.length() > 0) {
                            Set<String> s = new HashSet<>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = (JSONObject) data.get(i);
                                Person person = new Person();
                                person.setName(jsonObject.getString("master"));
                                person.setMobile(jsonObject.getString("mobile"));
                                person.setTotalNum(jsonObject.getInt("totalNum"));
                                person.setId(jsonObject.getString("id"));
                                person.setUrl(jsonObject.getString("icon"));
                                person.setCheck(false);
                                person.setPinyin(person.getName().isEmpty() ? "#" : PinYinUtils.getPinYin(person.getName().substring(0, 1)));
                                persons.add(person);
                                s.add(person.getPinyin().substring(0, 1));
                            }
                            Collections.sort(persons, new Comparator<Person>() {
                                @Override
                                public int compare(Person person, Person t1) {
                                    //#和非#比较
                                    if (person.getPinyin().equals("#") && !t1.getPinyin().equals("#")) {
                                        return 1;
                                    } else if (!person.getPinyin().equals("#") && t1.getPinyin().equals("#")) {
                                        return -1;
                                    } else {
                                        return person.getPinyin().compareTo(t1.getPinyin());
                                    }
                                }
                            });
                            List<String> list = new ArrayList<>(s);
                            Collections.sort(list, new Comparator<String>() {
                                @Override
                                public int compare(String s, String t1) {
                                    //#和非#比较
                                    if (s.equals("#")) {
                                        return 1;
                                    } else if (t1.equals("#")) {
                                        return -1;
                                    } else {
                                        return s.compareTo(t1);
                                    }
                                }
                            });
                            iwMain.initpaint(list);
                            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) iwMain.getLayoutParams();
                            rlp.height = (int) ((list.size() * iwMain.getWidth()) / 1.8);
                            iwMain.setLayoutParams(rlp);

                            iwMain.invalidate();

                            setTvWord();
                            rvMain.onRefreshComplete();
                            telListAdapter.clearDatas();
                            telListAdapter.addDatas(persons);
                            telListAdapter.notifyDataSetChanged();

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so the indicator stops even for non-"200" statuses, empty
                // data or parse errors.
                rvMain.onRefreshComplete();
                cancleDialog();
            }

            @Override
            public void failure(String ex) {
                // A failed request stops the indicator and dismisses the dialog but leaves the
                // current rows in place.
                rvMain.onRefreshComplete();
                cancleDialog();
            }
        };

        // The request is asynchronous; results arrive in CallBack's success or failure.
        httpProxy.getPhoneList(map, CallBack);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without a network, the user is told and the indicator is stopped at once, so it does not
        // keep spinning with no request pending.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
        } else {
            initData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 100 is the request code used in CallBackSize; on a grant, the contact stored in bean
            // is called.
            case 100:
                // An empty grantResults array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意
                    callPhone();
                } else {
                    ToastUtil.show("用户拒绝拨打电话");
                }
            default:
                break;
        }
    }

    @Override
    public void CallBackSize(final Person bean, final TextView textView) {
        // Stored before the permission check, because the result arrives later in
        // onRequestPermissionsResult without these arguments.
        this.bean = bean;
        this.textView = textView;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
        } else {
            callPhone();
        }
    }

    /**
     * Shows a confirm dialog. On confirm, it reports the call to the server with the contact id
     * and the current user id. Cancel does nothing.
     */
    private void callPhone() {
        MaterialDialog dia = new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要拨打电话吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("corePhoneId", bean.getId());
                        map.put("createById", LoginKeyUtil.getBizUserId());
                        ResponsStringData CallBack = new ResponsStringData() {

                            @Override
                            public void success(String responseStr) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseStr);
                                    String status = jsonObject.getString("status");
                                    // Only a "200" reply places the call; other statuses, parse
                                    // errors and request failures end silently without dialing.
                                    if ("200".equals(status)) {
                                        diallPhone(bean, bean.getMobile(), textView);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void failure(String ex) {

                            }
                        };
                        httpProxy.addRecord(map, CallBack);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .build();
        if (!dia.isShowing()) {
            dia.show();
        }
    }

    /**
     * 拨打电话，并记录拨打电话历史。
     *
     * @param person      联系人
     * @param phoneNumber 电话号码
     * @param textView    显示拨打次数的控件
     */
    public void diallPhone(Person person, String phoneNumber, TextView textView) {
        // Increments the count shown in the row and saves the call into the local "tel_history"
        // JSON array before starting the call. Example: the text "4" becomes "5", and the history
        // entry gets totalNum 5; empty text counts as 0, so it becomes "1".
        int size = 0;
        if (textView.getText().toString().equals("")) {
            size = 0;
        } else {
            size = Integer.parseInt(textView.getText().toString());
        }
        textView.setText((size + 1) + "");
        // The history is a JSON array string; an empty or missing value starts a new array with
        // this one entry.
        String result = CacheManager.getInstance().readNewByPageFlag("tel_history");
        try {
            if (StringUtils.isEmpty(result)) {
                JSONArray array = new JSONArray();
                JSONObject json = new JSONObject();
                json.put("master", person.getName());
                // The stored pinyin comes from the name's first character, as it does for the list
                // rows.
                json.put("pinyin", PinYinUtils.getPinYin(person.getName().substring(0, 1)));
                json.put("mobile", person.getMobile() == null ? "" : person.getMobile());
                json.put("telNum", person.getTelNum() == null ? "" : person.getTelNum());
                json.put("id", person.getId());
                json.put("icon", person.getUrl());
                // Equals size + 1, the same value just written to the text view.
                json.put("totalNum", Integer.parseInt(size + "") + 1);
                array.put(json);
                CacheManager.getInstance().saveNewByPageFlag("tel_history", array.toString());
            } else {
                JSONArray array = new JSONArray(result);
                // Entries with this contact's id are removed before the new one is appended, so
                // the most recent call sits at the end of the array.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    if (jsonObject.getString("id").equals(person.getId())) {
                        array.remove(i);
                    }
                }
                JSONObject json = new JSONObject();
                json.put("master", person.getName());
                json.put("pinyin", PinYinUtils.getPinYin(person.getName().substring(0, 1)));
                json.put("mobile", person.getMobile() == null ? "" : person.getMobile());
                json.put("telNum", person.getTelNum() == null ? "" : person.getTelNum());
                json.put("id", person.getId());
                json.put("icon", person.getUrl());
                json.put("totalNum", Integer.parseInt(size + "") + 1);
                array.put(json);
                CacheManager.getInstance().saveNewByPageFlag("tel_history", array.toString());
            }

            // ACTION_CALL dials directly and needs CALL_PHONE, which CallBackSize checked before
            // the dialog was shown; any exception here is only printed.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
