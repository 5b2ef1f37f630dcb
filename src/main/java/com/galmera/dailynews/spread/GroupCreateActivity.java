/*
 * Lets the user pick friends and create a group chat from them. The full friend list is fetched
 * page by page, sorted by pinyin and shown with a letter index bar. Typing in the search field
 * queries the server and shows the matches in a separate list over it. Every selection is mirrored
 * into a horizontal strip of chosen contacts, and the three adapters are kept in step by comparing
 * contact ids. The create button appears only while the strip holds someone, and a successful
 * create opens the new group's chat and closes this screen.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.group.entity.CreatGroupEntity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.adapter.TextWatcherAdapter;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.view.ReizeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/*
    创建群聊
 */
public class GroupCreateActivity extends   BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_can)
    LinearLayout back_can;
    /**
     * Side bar that draws the sorted first letters and reports the letter the user presses, which
     * drives the jump in getWord.
     */
    @BindView(R.id.iw_main)
    IndexWord iwMain;//26个字母排序
    @BindView(R.id.rv_main)
    PullToRefreshRecyclerView rvMain;
    /**
     * Large letter overlay shown while the index is pressed and hidden again two seconds later.
     */
    @BindView(R.id.tv_main)
    TextView tvMain;

    /**
     * Runs the delayed hide of the letter overlay; its pending posts are cleared in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Accumulated, pinyin-sorted contacts of the paged full list; getWord searches this list to
     * find where a letter starts.
     */
    private ArrayList<Contacts> persons = new ArrayList<>();
    /**
     * Contacts of the latest keyword search only; it is cleared before each search result is
     * added.
     */
    private ArrayList<Contacts> persons2 = new ArrayList<>();
    /**
     * Kept so MoveToPosition can ask which rows of the main list are currently visible.
     */
    private LinearLayoutManager linearmanger;
    private GroupListAdapter groupListAdapter;
    private GroupHeadAdapter groupHeadAdapter;
    private GroupSearchAdapter groupSearchAdapter;

    private RelativeLayout mTitle1Rlayout;
    private TextView mTitle1Tv;
    private RelativeLayout mTitle2Rlayout;
    private TextView mTitle2Tv;

    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mSearchLogo)
    ImageView mSearchLogo;
    @BindView(R.id.mGoGroupTv)
    TextView mGoGroupTv;
    @BindView(R.id.mHeadRecylerView)
    ReizeRecyclerView mHeadRecylerView;
    @BindView(R.id.mSearchRecylerView)
    RecyclerView mSearchRecylerView;

    /**
     * Page to request next, starting at 1; a full-list response overwrites it with the page the
     * server reports, and so does a search response.
     */
    private int pageCount = 1;
    /**
     * Bound taken from the response's total field; a pull-up loads another page only while
     * pageCount is below it.
     */
    private int pageTotal;

    /**
     * Static launcher that only starts this screen; it passes no extras.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, GroupCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        ButterKnife.bind(this);

        initView();
        // An empty key selects the paged full-list request rather than a keyword search.
        initData("");
    }

    private void initView() {

        //head recylerView
        mHeadRecylerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        groupHeadAdapter = new GroupHeadAdapter(this);
        mHeadRecylerView.setAdapter(groupHeadAdapter);

        //search recylerView
        mSearchRecylerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        groupSearchAdapter = new GroupSearchAdapter(this);
        mSearchRecylerView.setAdapter(groupSearchAdapter);


        //list recylerView
        rvMain.getRefreshableView().setLayoutManager(linearmanger = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        groupListAdapter = new GroupListAdapter(this);

        // Header row holding the two entry buttons; it is added above the contacts through
        // setHeaderView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_group_headview2,null);
        groupListAdapter.setHeaderView(view);
        rvMain.getRefreshableView().setAdapter(groupListAdapter);

        // 设置下拉刷新的监听
        rvMain.setScrollingWhileRefreshingEnabled(true);
        rvMain.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);//PULL_DOWN_TO_REFRESH 下拉刷新
        rvMain.setOnRefreshListener(this);


        // 自定义头布局，包含两个按钮：选择一个群；面对面建群
        mTitle1Rlayout = (RelativeLayout)view.findViewById(R.id.mTitle1Rlayout);
        mTitle1Tv = (TextView)view.findViewById(R.id.mTitle1Tv);
        mTitle2Rlayout = (RelativeLayout)view.findViewById(R.id.mTitle2Rlayout);
        mTitle2Tv = (TextView)view.findViewById(R.id.mTitle2Tv);
        mTitle1Tv.setText("选择一个群");
        mTitle2Tv.setText("面对面创建群");

        //选择一个群
        mTitle1Rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllGroupsActivity.getInstance(GroupCreateActivity.this,true);
            }
        });

        //面对面创建群
        mTitle2Rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a group face to face needs a logged-in user; otherwise the login prompt
                // is shown.
                if(LoginKeyUtil.isLogin()){
                    FaceToFaceActivity.getInstance(GroupCreateActivity.this);
                }else{
                    UiNavigateUtil.toastLoginActivity(GroupCreateActivity.this);
                }
            }
        });

        // Tapping a chip in the selected strip removes it and clears the matching contact's
        // selection in both lists, found by id. The lists hold separate Contacts objects built
        // from separate responses, so the id comparison is needed.
        groupHeadAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Contacts>() {
            @Override
            public void onItemClick(int position, Contacts contacts) {
                //直接在HeadAdapter里移除
                groupHeadAdapter.removeData(contacts);
                ArrayList<Contacts> datas = groupListAdapter.getmDatas();
                for (int i = 0; i < datas.size(); i++) {
                    if (TextUtils.equals(contacts.getId(), datas.get(i).getId())) {
                        datas.get(i).setSelected(false);
                        groupListAdapter.notifyDataSetChanged();
                    }
                }
                ArrayList<Contacts> searchAdapterDatas = groupSearchAdapter.getmDatas();
                for (int i = 0; i < searchAdapterDatas.size(); i++) {
                    if (TextUtils.equals(contacts.getId(), searchAdapterDatas.get(i).getId())) {
                        searchAdapterDatas.get(i).setSelected(false);
                        groupSearchAdapter.notifyDataSetChanged();
                    }
                }
                // Each of the selection handlers ends by showing the create button when at least
                // one contact is selected and hiding it when none are.
                mGoGroupTv.setVisibility(groupHeadAdapter.getmDatas().size()>0?View.VISIBLE:View.GONE);
            }
        });

        groupListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Contacts>() {
            @Override
            public void onItemClick(int position, Contacts contacts) {
                // Toggles the tapped contact, then adds it to the strip or removes it from the
                // strip to match its new state.
                contacts.setSelected(!contacts.isSelected());
                groupListAdapter.notifyDataSetChanged();
                if(contacts.isSelected()){
                    groupHeadAdapter.addData(contacts);
                }else {
                    groupHeadAdapter.removeData(contacts);
                }

                // Copies the new state onto any search result with the same id, so the search list
                // agrees with the main list.
                ArrayList<Contacts> searchAdapterDatas = groupSearchAdapter.getmDatas();
                for (int i = 0; i < searchAdapterDatas.size(); i++) {
                    if (TextUtils.equals(contacts.getId(), searchAdapterDatas.get(i).getId())) {
                        searchAdapterDatas.get(i).setSelected(contacts.isSelected());
                        groupListAdapter.notifyDataSetChanged();
                    }
                }

                mGoGroupTv.setVisibility(groupHeadAdapter.getmDatas().size()>0?View.VISIBLE:View.GONE);
            }
        });

        groupSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Contacts>() {
            @Override
            public void onItemClick(int position, Contacts contacts) {
                // Same toggle as the main list, started from a search result; the change is then
                // copied onto the main list entry with the same id.
                contacts.setSelected(!contacts.isSelected());
                groupSearchAdapter.notifyDataSetChanged();

                if(contacts.isSelected()){
                    groupHeadAdapter.addData(contacts);
                }else {
                    groupHeadAdapter.removeData(contacts);
                }

                ArrayList<Contacts> datas = groupListAdapter.getmDatas();
                for (int i = 0; i < datas.size(); i++) {
                  if (TextUtils.equals(contacts.getId(), datas.get(i).getId())) {
                      datas.get(i).setSelected(contacts.isSelected());
                      groupListAdapter.notifyDataSetChanged();
                  }
                }

                mGoGroupTv.setVisibility(groupHeadAdapter.getmDatas().size()>0?View.VISIBLE:View.GONE);



            }
        });


        //search edittext
        mSearchET.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String key = mSearchET.getText().toString().trim();
                if(TextUtils.isEmpty(key)){
                    mSearchRecylerView.setVisibility(View.GONE);
                }else {
                    mSearchRecylerView.setVisibility(View.VISIBLE);
                    initData(key);
                }
            }
        });

        mSearchET.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty field works like a backspace over the chips. The last
                // selected contact is unselected in both lists by id and then dropped from the
                // strip.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断输入框内容是否为空，如果为空就开始删除已经选中的联系人
                    if ( TextUtils.isEmpty(mSearchET.getText().toString())) {
                        ArrayList<Contacts> headDatas = groupHeadAdapter.getmDatas();
                        if(headDatas!= null && headDatas.size()>0){
                            Contacts contacts = headDatas.get(headDatas.size()-1);

                            ArrayList<Contacts> datas = groupListAdapter.getmDatas();
                            for (int i = 0; i < datas.size(); i++) {
                                if (TextUtils.equals(contacts.getId(), datas.get(i).getId())) {
                                    datas.get(i).setSelected(false);
                                    groupListAdapter.notifyDataSetChanged();
                                }
                            }

                            ArrayList<Contacts> searchAdapterDatas = groupSearchAdapter.getmDatas();
                            for (int i = 0; i < searchAdapterDatas.size(); i++) {
                                if (TextUtils.equals(contacts.getId(), searchAdapterDatas.get(i).getId())) {
                                    searchAdapterDatas.get(i).setSelected(false);
                                    groupListAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                        // Called whenever the field is empty, including when the strip has no
                        // contacts.
                        groupHeadAdapter.removeLastData();
                        mGoGroupTv.setVisibility(groupHeadAdapter.getmDatas().size()>0?View.VISIBLE:View.GONE);
                    }



                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
    }

    /**
     * Sends one friend-list request. With no key it asks for page pageCount, and the reply merges
     * into the main list. With a key it sends only the key, and the reply replaces the search
     * list. The progress indicator shown here is dismissed in every success and failure callback.
     */
    private void initData(String key) {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getUserID());

        if(TextUtils.isEmpty(key)){
            params.put("page", "" + pageCount);//拉取数据时要用的参数
        }
        if(!TextUtils.isEmpty(key)){
            params.put("key", key);
        }


        ResponsStringData responsStringData = null;

        if(TextUtils.isEmpty(key)){
            responsStringData = new ResponsStringData() {
                @Override
                public void success(String response) {
                    dismissProgress();
                    // Ends the pull-to-refresh spinner if this request came from a pull gesture.
                    if (rvMain.isRefreshing()) {
                        rvMain.onRefreshComplete();
                    }
                    Logger.d("getFriendList", response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        if (status == 200) {
                            String data = jsonObject.optString("data");
                            // Expects data to be a JSON object string holding rows, page and
                            // total; a non-200 status or empty data leaves the list unchanged.
                            if (!TextUtils.isEmpty(data)) {
                                //联系人数组
                                JSONObject Obj = new JSONObject(data);
                                String rows = Obj.optString("rows");
                                pageCount = Obj.optInt("page");
                                pageTotal = Obj.optInt("total");

                                Gson gson = new Gson();
                                // 解析json数组
                                List<AddressInfoBean> list = gson.fromJson(rows,
                                        new TypeToken<List<AddressInfoBean>>() {
                                        }.getType());
                                // 存放汉字转化成拼音后的首字母
                                Set<String> firstLetter = new HashSet<String>();
                                // Page 1 starts the list over, and later pages are appended to
                                // what persons already holds.
                                if (pageCount == 1) {
                                    persons.clear();
                                }
                                // 将拼音的首字母放进HashSet中
                                for (int i = 0; i < list.size(); i++) {
                                    AddressInfoBean bean = list.get(i);
                                    // Rows without a name or an id are skipped, because the name's
                                    // first character is needed for the pinyin key and the id is
                                    // needed to match selections.
                                    if (TextUtils.isEmpty(bean.getFriendName()) || TextUtils.isEmpty(bean.getFriendId())) {
                                        continue;
                                    }
                                    // The pinyin stored on each contact comes from the first
                                    // character of the name only. The index letter is the first
                                    // character of that pinyin.
                                    Contacts p = new Contacts(bean.getFriendId(),
                                            PinYinUtils.getPinYin(bean.getFriendName().substring(0, 1)),
                                            bean.getFriendName(), bean.getFriendPhoto());
                                    persons.add(p);
                                    firstLetter.add(PinYinUtils.getPinYin(bean.getFriendName().substring(0, 1)).substring(0, 1));

                                }

                                // 联系人按拼音排序，"#"排在最后
                                Collections.sort(persons, new Comparator<Contacts>() {
                                    @Override
                                    public int compare(Contacts p1, Contacts p2) {
                                        if (p1.getPinyin().equals("#") && !p2.getPinyin().equals("#")) {
                                            return 1;
                                        } else if (!p1.getPinyin().equals("#") && p2.getPinyin().equals("#")) {
                                            return -1;
                                        } else {
                                            return p1.getPinyin().compareTo(p2.getPinyin());
                                        }
                                    }
                                });
                                // 将存放姓名拼音首字母的HashSet转换成列表，并进行排序
                                List<String> firstLetterSort = new ArrayList<String>(firstLetter);
                                // Orders the distinct index letters the same way, with "#" forced
                                // to the end.
                                Collections.sort(firstLetterSort, new Comparator<String>() {
                                    @Override
                                    public int compare(String p1, String p2) {
                                        if (p1.equals("#")) {
                                            return 1;
                                        } else if (p2.equals("#")) {
                                            return -1;
                                        } else {
                                            return p1.compareTo(p2);
                                        }
                                    }
                                });

                                iwMain.initpaint(firstLetterSort);
                                RelativeLayout.LayoutParams laiterLp = (RelativeLayout.LayoutParams)iwMain.getLayoutParams();
                                // Sizes the index bar to fit its letters: height is letter count
                                // times the bar's current width, divided by 1.8. For example, 5
                                // letters on a bar 36 px wide gives 5*36/1.8 = 100 px, truncated
                                // to an int.
                                laiterLp.height = (int) ((firstLetterSort.size() * iwMain.getWidth())/1.8);
                                iwMain.setLayoutParams(laiterLp);
                                iwMain.invalidate();

                                // Installs the press listener again after every full-list load.
                                setTvWord();

                                rvMain.onRefreshComplete();
                                // The adapter is emptied and refilled from the re-sorted persons,
                                // so its order always matches persons.
                                groupListAdapter.clearDatas();
                                groupListAdapter.addDatas(persons);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void failure(String msg) {
                    dismissProgress();
                    // Undoes the increment made by a pull-up, so the same page is asked for again
                    // next time.
                    if (pageCount > 1) {
                        pageCount--;
                    }
                    if (rvMain.isRefreshing()) {
                        rvMain.onRefreshComplete();
                    }
                }
            };
        }else { //搜索指定的关键字查询的结果
            responsStringData = new ResponsStringData() {
                @Override
                public void success(String response) {
                    dismissProgress();
                    Logger.d("getFriendList", response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        if (status == 200) {
                            String data = jsonObject.optString("data");
                            if (!TextUtils.isEmpty(data)) {
                                //联系人数组
                                JSONObject Obj = new JSONObject(data);
                                String rows = Obj.optString("rows");
                                // Search responses also write into pageCount and pageTotal, which
                                // the paged list reads as well.
                                pageCount = Obj.optInt("page");
                                pageTotal = Obj.optInt("total");

                                Gson gson = new Gson();
                                // 解析json数组
                                List<AddressInfoBean> list = gson.fromJson(rows,
                                        new TypeToken<List<AddressInfoBean>>() {
                                        }.getType());

                                // Each search result replaces the previous one entirely.
                                persons2.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    AddressInfoBean bean = list.get(i);
                                    if (TextUtils.isEmpty(bean.getFriendName()) || TextUtils.isEmpty(bean.getFriendId())) {
                                        continue;
                                    }
                                    Contacts p = new Contacts(bean.getFriendId(),
                                            PinYinUtils.getPinYin(bean.getFriendName().substring(0, 1)),
                                            bean.getFriendName(), bean.getFriendPhoto());
                                    persons2.add(p);
                                }

                                groupSearchAdapter.clearDatas();
                                groupSearchAdapter.addDatas(persons2);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void failure(String msg) {
                    dismissProgress();

                }
            };
        }


        // The request builds its parameters from the userId of the logged-in user.
        httpProxy.getFriendsList(params, responsStringData);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without a network connection the spinner is stopped at once and no request is made.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
        } else {
            // A pull-down always reloads from page 1, and the success path then clears persons.
            pageCount = 1;
            initData("");
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
        } else {

            // When the last known page is already loaded, the spinner is stopped and no request is
            // sent. For example, with pageCount 3 and pageTotal 3 nothing more is fetched.
            if(pageCount >= pageTotal){
                ToastUtil.show("已加载全部数据");
                rvMain.onRefreshComplete();

            } else {
                pageCount++;
                initData("");
            }
        }
    }

    /**
     * Connects the index bar to the list. Each press jumps to the letter, shows it large and
     * schedules a hide.
     */
    private void setTvWord() {
        //获取用户滑动或按压的字母
        /**
         *@param str:用户按压的字母
         */
        iwMain.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String str) {
                getWord(str);
                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(str);
                //设置2秒消失消失
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvMain.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });

    }

    //实现recyclerview跳转到指定字母位置
    private void getWord(String str) {
        // Walks persons in sorted order and stops at the first contact whose pinyin starts with
        // the pressed letter. That index is the scroll target.
        for (int i = 0; i < persons.size(); i++) {
            String substring = persons.get(i).getPinyin().substring(0, 1);
            if (substring.equals(str)) {
                //下面的代码实现了精确定位
                if (persons.size() >= i) {
                    View viewByPosition = rvMain.getChildAt(i);//获取一个item的view
                    MoveToPosition(linearmanger, rvMain, i);
                    break;
                }
            }
        }
    }

    /**
     * 将列表滚动到第n项
     *
     * @param mLinearLayoutManager 列表的布局管理器
     * @param mRecyclerView        要滚动的列表
     * @param n                    目标位置
     */
    public void MoveToPosition(LinearLayoutManager mLinearLayoutManager, PullToRefreshRecyclerView mRecyclerView, int n) {
        // Picks the scroll method by where the target lies relative to the visible rows.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // A target above the visible range is brought into view with scrollToPosition.
        if (n <= firstItem) {
            mRecyclerView.getRefreshableView().scrollToPosition(n);
        } else if (n <= lastItem) {
            // A target already on screen is found among the visible children by its offset from
            // the first visible row. The list is then scrolled by its top so it lands at the top
            // edge. For example, with rows 3 to 8 visible and n = 5, child 2 is used.
            View childAt = mRecyclerView.getRefreshableView().getChildAt(n - firstItem);
            if (childAt != null) {
                int top = childAt.getTop();
                mRecyclerView.getRefreshableView().scrollBy(0, top);
            }
        } else {
            // A target below the visible range also uses scrollToPosition. That scrolls only until
            // the row becomes visible, so it does not necessarily reach the top.
            mRecyclerView.getRefreshableView().scrollToPosition(n);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending overlay hides, so none of them run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.back_can, R.id.mGoGroupTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;


            case R.id.mGoGroupTv:
                creatGroup();
                break;
        }
    }

    /**
     * Builds the group from the selected strip. The name is the user's own name followed by each
     * member's name, joined with "、". For example, user A with B and C gives "A、B、C" and memberIds
     * "idB,idC," with a trailing comma.
     */
    private void creatGroup() {
        ArrayList<Contacts> headDatas = groupHeadAdapter.getmDatas();
        String groupName = LoginKeyUtil.getUserName();

        if(headDatas.size() > 0){
            String userIds = "";
            for (Contacts contacts:headDatas) {
                groupName = groupName + "、"+contacts.getName();
                userIds = userIds + contacts.getId() + ",";
            }
            showProgress();
            // Starts from the shared token parameters and adds the group fields; location, remarks
            // and tags are sent empty.
            HashMap<String,String> params = TokenUtils.getParams();
            params.put("name",groupName);
            params.put("memberIds",userIds);
            params.put("location","");
            params.put("remarks","");
            params.put("tags","");

            // A final copy is needed because the callback uses the name after groupName has been
            // reassigned in the loop.
            String finalGroupName = groupName;
            httpProxy.groupCreate(params, new ResponsStringData() {
                @Override
                public void success(String respos) {
                    // A response carrying the token markers is taken as a token-refresh reply. The
                    // token is stored and creatGroup runs again, rebuilding the parameters from
                    // the current strip.
                    if(respos.contains(TokenUtils.RESPSIGN) && respos.contains(TokenUtils.CODE)){
                        TokenUtils.getToken(respos);
                        creatGroup();
                    } else {
                        CreatGroupEntity entity = GsonUtils.josnToModule(respos, CreatGroupEntity.class);
                        // On status 200 the group id from the reply opens the new chat under the
                        // built name, and this screen is closed. Any other status shows the server
                        // message and hides the progress.
                        if(entity.getStatus() == 200){
                            Toast.makeText(GroupCreateActivity.this,"群组创建成功",Toast.LENGTH_SHORT).show();
                            String groupId = entity.getData().getGroupId();
                            ChatActivity.getInstance(GroupCreateActivity.this, finalGroupName,groupId);
                            finish();
                        }else {
                            Toast.makeText(GroupCreateActivity.this, entity.getMessage()+"",Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }
                    }
                }

                @Override
                public void failure(String msg) {
                    dismissProgress();
                }
            });


        }else {
            // No request is sent when nobody is selected.
            ToastUtil.show("请选择添加成员");
        }
    }
}
