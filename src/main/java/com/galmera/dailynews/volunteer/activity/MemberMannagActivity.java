/*
 * Shows a volunteer team's members as a paged pull-to-refresh list, sorted by the pinyin of each
 * name's first character, beside a letter index that scrolls to the first member under the pressed
 * letter. Each page response is merged into persons, which is re-sorted and pushed whole into the
 * adapter and also rebuilds the index. Pull-down restarts from page 0, and pull-up asks for the
 * next page until the loaded count reaches the server's total. Adapter callbacks either dial a
 * member, after the CALL_PHONE permission and a confirm dialog, or open a chat; managers also get
 * a header that leads to MemberNewActivity.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.IndexWord;
import com.galmera.dailynews.spread.Person;
import com.galmera.dailynews.spread.PinYinUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.volunteer.adapter.MemberManageAdapter;
import com.galmera.dailynews.volunteer.bean.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 队员管理
 */
public class MemberMannagActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, MemberManageAdapter.OnItemClickListener {

    private PullToRefreshRecyclerView rvMain;
    private String id;
    private MemberManageAdapter memberManageAdapter;
    private boolean manager;
    private LinearLayout backCan;
    private TextView tvMain;
    private IndexWord iwMain;

    /**
     * Starts this screen; the "id" and "manager" extras written here are the keys onCreate reads
     * back, and manager defaults to false when the extra is missing.
     */
    public static void getInstance(Context context, String id, boolean manager) {

        Intent intent = new Intent(context, MemberMannagActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("manager", manager);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manage);
        setSwipeBackEnable(false);
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            manager = getIntent().getBooleanExtra("manager", false);
        }
        // loadDatas only hands the request to httpProxy with a callback; the views, index and
        // adapter that the callback uses are assigned by initview on the next line.
        loadDatas();
        initview();
    }

    /**
     * Zero-based page sent to the server; pull-up raises it, pull-down resets it, and a failed
     * request steps it back.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Never changed in this class, so every request sends the empty keyword; searching is left to
     * MemberSearchActivity.
     */
    private String keyWord = "";
    /**
     * Set after each successful page once the adapter holds at least data.getTotal() members;
     * while it is true, pull-up loads nothing.
     */
    private boolean lastPage;
    /**
     * Every member loaded since the last page-0 response, kept in sorted order; getWord scans it
     * to find where a letter starts.
     */
    private ArrayList<Person> persons = new ArrayList<>();
    /**
     * Kept in a field so MoveToPosition can read the visible range from it.
     */
    private LinearLayoutManager linearmanger;

    private void initview() {

        backCan = (LinearLayout) findViewById(R.id.back_can);
        backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mEtSearch = (TextView) findViewById(R.id.et_search);
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search opens a separate screen with the team id rather than filtering this list.
                MemberSearchActivity.getInstance(MemberMannagActivity.this, id);
            }
        });
        tvMain = (TextView) findViewById(R.id.tv_main);
        iwMain = (IndexWord) findViewById(R.id.iw_main);
        rvMain = (PullToRefreshRecyclerView) findViewById(R.id.rv_main);
        rvMain.getRefreshableView().setLayoutManager(linearmanger = new LinearLayoutManager(
                this, OrientationHelper.VERTICAL, false));
        memberManageAdapter = new MemberManageAdapter(this);
        memberManageAdapter.setListener(this);
        // Only managers get the header; its two rows open MemberNewActivity with team 1, which
        // shows new members, or team 2, which that screen treats as the list of members who quit.
        if (manager) {
            View headView = LayoutInflater.from(this).inflate(R.layout.item_member_headview, null);
            memberManageAdapter.setHeaderView(headView);

            RelativeLayout mTitle1Rlayout = (RelativeLayout) headView.findViewById(R.id.mTitle1Rlayout);
            RelativeLayout mTitle2Rlayout = (RelativeLayout) headView.findViewById(R.id.mTitle2Rlayout);
            mTitle1Rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberNewActivity.getInstance(MemberMannagActivity.this, id, 1);
                }
            });
            mTitle2Rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberNewActivity.getInstance(MemberMannagActivity.this, id, 2);
                }
            });
        }
        rvMain.getRefreshableView().setAdapter(memberManageAdapter);
        rvMain.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down, which reloads from page 0, and pull-up, which loads the next
        // page; both are dispatched to the listener methods below.
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
        rvMain.setOnRefreshListener(this);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // With no network the spinner is closed and nothing is reset, so the list and page number
        // stay as they were.
        if (NetWorkUtil.getNetStatus(MemberMannagActivity.this) ==
                NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            pullToRefreshBase.onRefreshComplete();
        } else {
            // The spinner is closed at once rather than when the response arrives.
            pullToRefreshBase.onRefreshComplete();
            // Resetting to page 0 makes the next success clear persons before adding the first
            // page.
            lastPage = false;
            pageNo = 0;
            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

        if (NetWorkUtil.getNetStatus(MemberMannagActivity.this) ==
                NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            pullToRefreshBase.onRefreshComplete();
        } else {
            pullToRefreshBase.onRefreshComplete();
            // After the last page, a pull-up only closes the spinner.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadDatas() {

        // The callback rebuilds the adapter from all of persons rather than appending just the new
        // page to it.
        httpProxy.volunteerTeamMembers(keyWord, "" + id, "" + pageNo, "" + pageSize,
                new ResponsJsonObjectData<TeamMember>() {

                    @Override
                    public void success(TeamMember bean) {
                        try {
                            // Only status 200 with non-null data and a non-empty list changes
                            // anything; an empty page leaves persons, the index and lastPage
                            // untouched.
                            if (bean != null && bean.getStatus() == 200) {

                                TeamMember.DataBean data = bean.getData();
                                if (data != null) {
                                    List<TeamMember.DataBean.ListBean> list = data.getList();
                                    if (list != null && list.size() > 0) {
                                        // Page 0 starts the list afresh; later pages are appended,
                                        // and the adapter is refilled with it further down.
                                        if (pageNo == 0) persons.clear();
                                        Set<String> pinyins = new HashSet<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            TeamMember.DataBean.ListBean listBean = list.get(i);
                                            Person person = new Person();
                                            // Appending "" turns a null field into the text
                                            // "null", so the substring calls below always get a
                                            // string; an empty name makes substring throw, and the
                                            // catch below then skips the rest of this response.
                                            person.setName(listBean.getName()+"");
                                            person.setMobile(listBean.getPhone()+"");
                                            person.setId(listBean.getId()+"");
                                            person.setUrl(listBean.getHead()+"");
                                            // The pinyin of the name's first character is the sort
                                            // key; getWord and the index compare only its first
                                            // letter.
                                            person.setPinyin(PinYinUtils.getPinYin(person.getName().substring(0, 1)));
                                            persons.add(person);
                                            pinyins.add(PinYinUtils.getPinYin(person.getName().substring(0, 1)).substring(0, 1));
                                        }
                                        // Collecting first letters from all of persons, not just
                                        // from this page, keeps letters from earlier pages in the
                                        // rebuilt index.
                                        for (Person p : persons) {
                                            pinyins.add(p.getPinyin().substring(0, 1));
                                        }
                                        // Example: pinyins "zhang", "#" and "li" sort to "li",
                                        // "zhang", "#"; String.compareTo orders everything other
                                        // than "#".
                                        Collections.sort(persons, new Comparator<Person>() {
                                            @Override
                                            public int compare(Person o1, Person o2) {
                                                //#会在最后面
                                                if (o1.getPinyin().equals("#") && !o2.getPinyin().equals("#"))
                                                    return 1;
                                                if (!o1.getPinyin().equals("#") && o2.getPinyin().equals("#"))
                                                    return -1;
                                                return o1.getPinyin().compareTo(o2.getPinyin());
                                            }
                                        });


                                        // The letter set is copied into a list so it can be
                                        // ordered for the index; for example, {"W", "#", "A"}
                                        // becomes A, W, #.
                                        List<String> allpinyin = new ArrayList<>(pinyins);
                                        Collections.sort(allpinyin, new Comparator<String>() {
                                            @Override
                                            public int compare(String o1, String o2) {
                                                //#会在最后面
                                                if (o1.equals("#"))
                                                    return 1;
                                                if (o2.equals("#"))
                                                    return -1;
                                                return o1.compareTo(o2);
                                            }
                                        });
                                        iwMain.initpaint(allpinyin);
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iwMain.getLayoutParams();
                                        // The index height follows its letter count: 9 letters at
                                        // a width of 36 px give 9 * 36 / 1.8 = 180 px, truncated
                                        // to int.
                                        params.height = (int) (allpinyin.size() * iwMain.getWidth() / 1.8);
                                        iwMain.setLayoutParams(params);
                                        iwMain.invalidate();
                                        // Registers the press handler again after each successful
                                        // page.
                                        setTvWord();

                                        rvMain.onRefreshComplete();
                                        // The adapter is cleared and refilled with all of persons,
                                        // so its order follows the fresh sort even for members
                                        // from earlier pages.
                                        memberManageAdapter.clearDatas();
                                        memberManageAdapter.addDatas(persons);
                                        memberManageAdapter.notifyDataSetChanged();
                                        // Example: with total 25 and pageSize 10, the counts 10
                                        // and 20 leave more to load, and 25 sets lastPage.
                                        lastPage = !(memberManageAdapter.getmDatas().size() < data.getTotal());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String errMsg) {
                        // Stepping back after a failed pull-up makes the next pull-up ask for the
                        // same page again; page 0 stays 0.
                        if (pageNo > 0) {
                            pageNo--;
                        }
                    }
                });
    }

    private TextView mEtSearch;

    /**
     * 右侧的点击
     */
    private void setTvWord() {

        // The handler receives the pressed letter, scrolls the list to it and shows the letter in
        // tvMain for 2000 ms.
        iwMain.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String pressWord) {
                getWord(pressWord);
                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(pressWord);
                // Each press posts its own hide, to run after 2000 ms, on a new Handler bound to
                // the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvMain.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
    }

    /**
     * 换字母就把指定item置顶,然后让它滑到顶端
     */
    private void getWord(String str) {
        // Because persons is sorted by pinyin, the first match is the start of that letter's
        // group; when nothing matches, the list does not scroll.
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getPinyin().substring(0, 1).equals(str)) {
                if (persons.size() >= i) {
                    MoveToPosition(linearmanger, rvMain, i);
                    break;
                }
            }
        }
    }

    /**
     * Picks one of three moves depending on where item n sits relative to the visible range.
     * Example: with items 5 to 12 visible, n = 3 or n = 5 uses scrollToPosition, n = 8 scrolls by
     * the top of child 8 - 5 = 3, and n = 20 uses scrollToPosition again.
     */
    public void MoveToPosition(LinearLayoutManager manager, PullToRefreshRecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.getRefreshableView().scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child views are indexed from the first visible item, so n - firstItem selects item
            // n's view; scrolling by its top lines that view up with the list's top edge.
            View child = mRecyclerView.getRefreshableView().getChildAt(n - firstItem);
            if (child != null) {
                int top = child.getTop();
                mRecyclerView.getRefreshableView().scrollBy(0, top);
            }
        } else {
            // For an item below the visible range, scrollToPosition scrolls until the item is
            // visible.
            mRecyclerView.getRefreshableView().scrollToPosition(n);
        }

    }

    /**
     * 拨打电话权限判断
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Holds the number between requesting CALL_PHONE and the result callback, which does not
     * receive the number itself.
     */
    private String contactPhone;

    /**
     * 拨打电话
     *
     * @param contactPhone 电话号码
     */
    @Override
    public void onCallContactPhone(String contactPhone) {
        // With the permission already granted, the confirm dialog opens directly; otherwise
        // onRequestPermissionsResult opens it once the permission is granted.
        this.contactPhone = contactPhone;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
        } else {
            callPhoneMsg(this.contactPhone);
        }
    }

    /**
     * 给队员发送消息
     */
    @Override
    public void onSendContactMessage(String from, String targetAppKey) {
        // Passes the member's from and targetAppKey through, with empty strings for the last two
        // arguments.
        UiNavigateUtil.startMsgChatActivity(this, from, targetAppKey, "", "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                // Only one permission is requested, so grantResults[0] decides; an empty array, as
                // returned when the request is interrupted, counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhoneMsg(contactPhone);
                } else {
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is dialled until the user confirms; the positive button starts ACTION_CALL with a
     * tel: URI built from the number, which needs the CALL_PHONE permission handled above.
     */
    private void callPhoneMsg(final String number) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要拨打电话吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + number);
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
