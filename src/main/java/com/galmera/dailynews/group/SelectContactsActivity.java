/*
 * Picks contacts from the signed-in user's friend list and hands the selection back to the calling
 * screen. onCreate sets up two lists and then asks the server for friends. The success handler
 * turns each friend into a Contacts entry keyed by the pinyin of the first character of the name,
 * sorts entries with "#" last, and builds the letter index bar from the distinct initials.
 * ContactsAdapter reports each change in the checked set through CallBackSize, which refreshes the
 * horizontal strip of chosen people and the save button. Save returns that list, and back cancels.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.ContactsAdapter;
import com.galmera.dailynews.group.adapter.SelectContactsAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.spread.IndexWord;
import com.galmera.dailynews.spread.PinYinUtils;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SelectContactsActivity extends AppCompatActivity implements View.OnClickListener,ContactsAdapter.CallBackSize{
    private TextView editLabelBack, editLabelSave;

    private EditText editSearchInput;

    private RecyclerView selectContactList, recyclerView;

    private SelectContactsAdapter selectContactsAdapter;

    private ContactsAdapter contactsAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * selectUsers mirrors the adapter's checked contacts and is what save returns; friendUsers is
     * the full sorted friend list that the index bar searches.
     */
    private ArrayList<Contacts> selectUsers, friendUsers;

    private IndexWord mWordView;

    private HttpProxy httpProxy;

    /**
     * Page number sent with the request, overwritten by the server's "page" value; a value of 1
     * means the list is rebuilt from scratch.
     */
    private int pageCount = 1;

    /**
     * Holds the server's "total" field from the latest response.
     */
    private int pageTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        mWordView = findViewById(R.id.mWordView);
        editLabelBack = findViewById(R.id.select_contact_back);
        editLabelBack.setOnClickListener(this);
        editLabelSave = findViewById(R.id.select_contact_save);
        editLabelSave.setOnClickListener(this);
        // Save stays disabled until CallBackSize reports at least one checked contact.
        editLabelSave.setEnabled(false);
        editSearchInput = findViewById(R.id.select_contact_search);
        selectContactList = findViewById(R.id.select_contact_list);
        recyclerView = findViewById(R.id.recyclerView);
        selectUsers = new ArrayList<>();
        friendUsers = new ArrayList<>();
        selectContactsAdapter = new SelectContactsAdapter();
        // The chosen-contacts strip scrolls horizontally, while the full friend list below scrolls
        // vertically.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectContactList.setLayoutManager(layoutManager);
        selectContactList.setAdapter(selectContactsAdapter);
        contactsAdapter = new ContactsAdapter(this);
        contactsAdapter.setCallBackSize(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(contactsAdapter);
        httpProxy = new HttpProxy();
        // Called after the views and adapters exist because its success handler writes into
        // mWordView and contactsAdapter.
        getFriendList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_contact_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.select_contact_save:
                // An empty selection shows a toast and keeps the screen open with no result set.
                if (selectUsers.size() == 0) {
                    ToastUtil.show("请选择联系人");
                    return;
                }
                Intent intent = new Intent();
                // The chosen contacts travel back under the "data" key with RESULT_OK.
                intent.putExtra("data", selectUsers);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries the user id and the current page as strings.
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("page", pageCount + "");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("status");
                    // Anything but status 200, or an empty "data" string, leaves the list and
                    // index bar untouched; parse errors are caught below and only printed.
                    if (code == 200) {
                        String encriy = object.optString("data");
                        if (!StringUtils.isEmpty(encriy)) {
                            JSONObject object1 = new JSONObject(encriy);
                            String data = object1.optString("rows");
                            pageCount = object1.optInt("page");
                            pageTotal = object1.optInt("total");

                            List<AddressInfoBean> address = new Gson().fromJson(data, new TypeToken<List<AddressInfoBean>>() {
                            }.getType());

                            Set<String> mKeySet = new HashSet<>();// 用来存放好友姓名的首字母
                            // Page 1 replaces the list, and later pages append to it, so sorting
                            // runs over the whole accumulated list.
                            if (pageCount == 1) {
                                friendUsers.clear();
                            }
                            for (int i = 0; i < address.size(); i++) {
                                AddressInfoBean addressInfoBean = address.get(i);
                                // Friends without a name or an id are skipped, so substring(0, 1)
                                // below always has a character to take.
                                if (!TextUtils.isEmpty(addressInfoBean.getFriendName()) && !TextUtils.isEmpty(addressInfoBean.getFriendId())) {
                                    // The sort key is the pinyin of the first name character only;
                                    // for example a name starting with a Chinese character gets
                                    // that character's pinyin, and getPinYin(...).substring(0, 1)
                                    // then gives the index letter.
                                    Contacts contacts = new Contacts(addressInfoBean.getFriendId(), PinYinUtils.getPinYin(addressInfoBean.getFriendName().substring(0, 1)), addressInfoBean.getFriendName(), addressInfoBean.getFriendPhoto());
                                    friendUsers.add(contacts);
                                    mKeySet.add(PinYinUtils.getPinYin(addressInfoBean.getFriendName().substring(0, 1)).substring(0, 1));
                                }
                            }
                            // Entries whose key is exactly "#" go after all others; the rest sort
                            // by plain string comparison of their pinyin key.
                            Collections.sort(friendUsers, new Comparator<Contacts>() {
                                @Override
                                public int compare(Contacts o1, Contacts o2) {
                                    if (o1.getPinyin().equals("#") && !o2.getPinyin().equals("#")) {
                                        return 1;
                                    } else if (!o1.getPinyin().equals("#") && o2.getPinyin().equals("#")) {
                                        return -1;
                                    } else {
                                        return o1.getPinyin().compareTo(o2.getPinyin());
                                    }
                                }
                            });
                            List<String> mWordList = new ArrayList<String>(mKeySet);
                            // Same ordering for the index letters, so "#" is drawn at the bottom
                            // of the bar, matching its place in the list.
                            Collections.sort(mWordList, new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    if (o1.equals("#")) {
                                        return 1;
                                    } else if (o2.equals("#")) {
                                        return -1;
                                    } else {
                                        return o1.compareTo(o2);
                                    }
                                }
                            });


                            mWordView.initpaint(mWordList); // 设置右侧字母条外形绘制
                            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) mWordView.getLayoutParams();
                            double du = 1.8;
                            // The bar height scales with the letter count: five letters on a 36 px
                            // wide bar give 5 * 36 / 1.8 = 100 px.
                            mParams.height = (int) (mWordList.size() * mWordView.getWidth() / du);
                            mWordView.setLayoutParams(mParams);
                            mWordView.invalidate();
                            setTvWord();
                            // The adapter is handed the whole accumulated list after every
                            // successful page.
                            contactsAdapter.addDatas(friendUsers);
                            contactsAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String errorMsg) {

            }
        };
        httpProxy.getFriendsList(map, responsStringData);
    }


    /**
     * Wires the index bar so a pressed letter scrolls the friend list to that letter's section.
     */
    private void setTvWord() {
        mWordView.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String word) {
                getWord(word);
            }
        });
    }

    /**
     * Because friendUsers is sorted by key, the first contact whose key starts with the pressed
     * letter is the top of its section; if none matches, nothing scrolls.
     */
    private void getWord(String text) {
        for (int i = 0; i < friendUsers.size(); i++) {
            if (friendUsers.get(i).getPinyin().substring(0, 1).equals(text) && friendUsers.size() >= i) {
                MoveToPosition((LinearLayoutManager) recyclerView.getLayoutManager(), recyclerView, i);
                return;
            }
        }
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager 设置RecyclerView对应的manager
     * @param mRv     当前的RecyclerView
     * @param n       要跳转的位置
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRv, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // At or above the first visible row, scrollToPosition brings it to the top edge.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Inside the visible range the child index is offset from the first visible item; with
            // first = 3 and n = 6 this is child 3, and scrolling by its top lifts it to the top
            // edge.
            View child = mRv.getChildAt(n - firstItem);
            if (child != null) {
                int top = child.getTop();
                mRv.scrollBy(0, top);
            }
        } else {
            // Below the visible range, scrollToPosition only scrolls until the row becomes
            // visible, so it may stop near the bottom edge.
            mRv.scrollToPosition(n);
        }
    }

    @Override
    public void CallBackSize(List<Contacts> data) {
        selectUsers.clear();
        selectUsers.addAll(data);
        selectContactsAdapter.setNewData(selectUsers);
        selectContactsAdapter.notifyDataSetChanged();
        if (data.size() > 0) {
            editLabelSave.setEnabled(true);
            editLabelSave.setText("完成 (" + data.size() + ")" + " ");
        } else {
            editLabelSave.setEnabled(false);
            editLabelSave.setText("完成");
        }
    }

    /**
     * Opens this screen with a plain intent and no extras; onCreate loads the friends itself.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        context.startActivity(intent);
    }
}
