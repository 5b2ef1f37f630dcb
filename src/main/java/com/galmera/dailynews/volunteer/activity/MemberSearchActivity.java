/*
 * Shows the members of one team as an alphabetical list, with a side strip of first-pinyin letters
 * for jumping through it and a search box that filters by keyword. Typing a keyword or pulling
 * down resets to page 0 and calls loadDatas, and pulling up asks for the next page until lastPage
 * is set. Each response is built into Person objects and merged into persons, which is then sorted
 * and copied into the adapter, and the letter strip is rebuilt and resized from the same list.
 * keyWord, pageNo and lastPage are shared between the refresh handlers and the network callbacks,
 * and every callback checks the keyword it was started with before touching that state.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.ToastUtil;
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
 * The pull-to-refresh list calls back into onPullDownToRefresh and onPullUpToRefresh through
 * OnRefreshListener2, because it is set to Mode.BOTH in initview.
 */
public class MemberSearchActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2{

    private EditText mEtSearch;
    private TextView tvMain;
    private IndexWord iwMain;
    private PullToRefreshRecyclerView rvMain;
    private LinearLayoutManager linearmanger;
    private LinearLayout backCan;
    private MemberManageAdapter memberManageAdapter;
    /**
     * All pages loaded so far for the current keyword, kept sorted by pinyin. getWord uses the
     * same list to map an index letter to a row.
     */
    private ArrayList<Person>persons=new ArrayList<Person>();
    private String id;
    private boolean lastPage;
    /**
     * Zero-based here: the first request goes out with pageNo 0, and each pull-up adds one.
     */
    private int pageNo=0;
    private int pageSize = 10;
    /**
     * Sent with every request and read again in the callbacks to spot answers that belong to an
     * older search.
     */
    private String keyWord ="";

    /**
     * Starts the screen for the team whose id is passed in the "id" extra, which onCreate reads
     * back.
     */
    public static void getInstance(Context mContext, String id) {
        Intent intent = new Intent(mContext, MemberSearchActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_search);
        setSwipeBackEnable(false);
        if(getIntent()!=null){
            id  =getIntent().getStringExtra("id");
        }
        loadDatas();
        initview();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new first-page search, so one request goes out per
                // keystroke. The keyword check in success drops the answers that no longer match.
                keyWord = mEtSearch.getText().toString();
                onPullDownToRefresh(rvMain);
            }
        });
    }

    private void initview() {
        backCan = (LinearLayout) findViewById(R.id.back_can);
        backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch = (EditText) findViewById(R.id.et_search);
        tvMain = (TextView) findViewById(R.id.tv_main);
        iwMain = (IndexWord) findViewById(R.id.iw_main);
        rvMain = (PullToRefreshRecyclerView) findViewById(R.id.rv_main);
        linearmanger = new LinearLayoutManager(this);
        linearmanger.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.getRefreshableView().setLayoutManager(linearmanger);
        memberManageAdapter = new MemberManageAdapter(this);
        rvMain.getRefreshableView().setAdapter(memberManageAdapter);
        rvMain.setScrollingWhileRefreshingEnabled(true);
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
        rvMain.setOnRefreshListener(this);
    }
    private void loadDatas() {
        // Captured at request time so the callbacks can compare it with the keyword as it is when
        // the answer arrives.
        final String word = keyWord;
        httpProxy.volunteerTeamMembers(keyWord, "" + id, "" + pageNo, "" + pageSize, new ResponsJsonObjectData<TeamMember>() {
            @Override
            public void success(TeamMember teamMember) {
                // An answer for an earlier keyword arrives too late and is dropped.
                if (!word.equals(keyWord)) {
                    return;
                }
                try {
                    if (teamMember!=null) {
                        if (teamMember.getStatus()==200) {
                            TeamMember.DataBean data = teamMember.getData();
                            if (data!=null) {
                                List<TeamMember.DataBean.ListBean> list = data.getList();
                                // An empty or missing first page clears the shown results; an
                                // empty later page leaves them as they are.
                                if (list!=null&&list.size()>0) {
                                    // The first page replaces the whole list; later pages are
                                    // appended to the members already shown.
                                    if (pageNo == 0) {
                                        persons.clear();
                                    }
                                    // The letter set starts from the members already shown, so
                                    // after an appended page the strip still lists the letters of
                                    // earlier pages. The Set keeps one entry per letter.
                                    Set<String> firstwordlist = new HashSet<String>();
                                    for (Person shown : persons) {
                                        firstwordlist.add(shown.getPinyin().substring(0, 1));
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        TeamMember.DataBean.ListBean listBean = list.get(i);
                                        Person person = new Person();
                                        person.setName("" + listBean.getName());
                                        person.setMobile(""+listBean.getPhone());
                                        person.setId("" + listBean.getId());
                                        person.setUrl("" + listBean.getHead());
                                        // An empty name makes substring(0, 1) throw. The catch
                                        // below then swallows it and the rest of the page is not
                                        // shown.
                                        person.setPinyin(PinYinUtils.getPinYin(person.getName().substring(0, 1)));
                                        //返回数据集调用这个方法就可以拿到第一个字的拼音
                                        persons.add(person);
                                        String pinyin = PinYinUtils.getPinYin(person.getName().substring(0, 1)).substring(0, 1);
                                        //这一步获取到的是第一个字拼音的首字母
                                        firstwordlist.add(pinyin);
                                    }
                                    // Entries whose pinyin is "#" go last and the rest follow
                                    // string order. For example, "zhang", "#" and "li" sort to
                                    // "li", "zhang", "#".
                                    Collections.sort(persons, new Comparator<Person>() {
                                        @Override
                                        public int compare(Person lhs, Person rhs) {
                                            if (lhs.getPinyin().equals("#") && !rhs.getPinyin().equals("#")) {
                                                return 1;
                                            } else if (!lhs.getPinyin().equals("#") && rhs.getPinyin().equals("#")) {
                                                return -1;
                                            } else {
                                                return lhs.getPinyin().compareTo(rhs.getPinyin());
                                            }
                                        }
                                    });
                                    List<String> myList = new ArrayList<String>(firstwordlist);
                                    // Same ordering for the index letters, so "#" sits at the
                                    // bottom of the strip.
                                    Collections.sort(myList, new Comparator<String>() {
                                        @Override
                                        public int compare(String lhs, String rhs) {
                                            if (lhs.equals("#")) {
                                                return 1;
                                            } else if (rhs.equals("#")) {
                                                return -1;
                                            }
                                            return lhs.compareTo(rhs);
                                        }
                                    });
                                    iwMain.initpaint(myList);
                                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) iwMain.getLayoutParams();
                                    // Height is letter count times the strip's current width
                                    // divided by 1.8, truncated. For example, 9 letters at width
                                    // 36 give 324 / 1.8 = 180 px.
                                    para.height = (int) (myList.size() * iwMain.getWidth() / 1.8);
                                    iwMain.setLayoutParams(para);
                                    iwMain.invalidate();
                                    // Registers the press listener again on each load. It reads
                                    // persons when pressed, so it always sees the latest list.
                                    setTvWord();
                                    rvMain.onRefreshComplete();
                                    // The adapter is emptied and refilled from the whole merged
                                    // list, not only from the new page.
                                    memberManageAdapter.clearDatas();
                                    memberManageAdapter.addDatas(persons);
                                    memberManageAdapter.notifyDataSetChanged();
                                    // Counts the items shown now against the server total.
                                    lastPage = memberManageAdapter.getmDatas().size() >= data.getTotal();
                                } else if (pageNo == 0) {
                                    persons.clear();
                                    memberManageAdapter.clearDatas();
                                    memberManageAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // Only a failure for the current keyword undoes the pull-up increment, so the next
                // pull-up asks for the same page again. Page 0 is never decremented.
                if (word.equals(keyWord) && pageNo > 0) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }

        //更新显示的label
        refreshView.onRefreshComplete();
        lastPage = false;
        pageNo = 0;
        loadDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }

        refreshView.onRefreshComplete();
        // Once lastPage is set, pull-ups only stop the spinner. The page is advanced before the
        // request and is rolled back in failure.
        if (!lastPage) {
            pageNo++;
            loadDatas();
        }
    }

    private void setTvWord() {
        // Pressing a strip letter scrolls to that letter's group and shows the letter in tvMain
        // for 2000 ms. Each press posts its own hide, so an earlier press's timer can hide a later
        // letter.
        iwMain.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String word) {
                getWord(word);
                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(word);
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
     * Because persons is sorted, the first member whose pinyin starts with the pressed letter is
     * the top of that group. If no member matches, nothing scrolls.
     */
    private void getWord(String pword) {
        for (int i = 0; i < persons.size(); i++) {
            String word = persons.get(i).getPinyin().substring(0, 1);
            if (word.equals(pword)) {
                if (persons.size() >= i) {
                    MoveToPosition(linearmanger, rvMain, i);
                }
                break;
            }
        }
    }

    /**
     * Moves item n to the top of the list. If n is above or below the visible range,
     * scrollToPosition brings it into view. If n is already visible, the list scrolls by its
     * child's top offset. For example, with first visible 5 and n = 8, child 3's top is used.
     */
    public void MoveToPosition(LinearLayoutManager manager, PullToRefreshRecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.getRefreshableView().scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child indices count from the first visible item, not from the adapter's start, so n
            // is offset by firstItem.
            View top = mRecyclerView.getRefreshableView().getChildAt(n - firstItem);
            if (top != null) {
                int top1 = top.getTop();
                mRecyclerView.getRefreshableView().scrollBy(0, top1);
            }
        } else {
            mRecyclerView.getRefreshableView().scrollToPosition(n);
        }

    }
}
