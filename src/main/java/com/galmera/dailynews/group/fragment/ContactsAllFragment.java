/*
 * Shows the signed-in user's friend list as a paged, pull-to-refresh list sorted by pinyin, with a
 * header of three shortcut rows and a starred-friends section, plus a letter index bar that
 * scrolls the list. Lifecycle, refresh and retry callbacks set pageCount and call
 * http_getFriendList, whose success callback rebuilds list_data and startContacts, sorts them,
 * redraws the index bar and the header rows, and refills the adapter. pageCount, pageTotal,
 * list_data and startContacts are shared by all these paths. onCreateView must bind views and
 * build the adapter before onActivityCreated creates httpProxy and sends the first request. A long
 * press on a contact opens an action dialog that leads either to a removal confirmation popup and
 * delete request or to the remark editor.
 */
package com.galmera.dailynews.group.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.EditRemarkActivity;
import com.galmera.dailynews.group.HomeDialogAdapter;
import com.galmera.dailynews.group.MyLabelActivity;
import com.galmera.dailynews.group.adapter.ContactsAllAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.spread.FriendAddActivity;
import com.galmera.dailynews.spread.IndexWord;
import com.galmera.dailynews.spread.NewFriendActivity;
import com.galmera.dailynews.spread.PinYinUtils;
import com.galmera.dailynews.spread.SearchAllActivity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * List screen built on BizListFragment; it passes itself to setOnRefreshListener, so the pull-down
 * and pull-up overrides below drive the paging.
 */
public class ContactsAllFragment extends BizListFragment {
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.mNullView)
    LinearLayout mNullView;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    @BindView(R.id.mWordView)
    IndexWord mWordView;
    @BindView(R.id.mLetterTv)
    TextView mLetterTv;
    @BindView(R.id.mAddFriendTv)
    TextView mAddFriendTv;
    private TextView mTitle1Tv;
    private RelativeLayout mTitle1Rlayout;
    private TextView mTitle2Tv;
    private RelativeLayout mTitle2Rlayout;
    private TextView mTitle3Tv;
    private RelativeLayout mTitle3Rlayout;
    private LinearLayout mStartLayout;
    @BindView(R.id.data_error)
    View data_error;
    @BindView(R.id.start_load)
    TextView start_load;
    @BindView(R.id.net_error_icon)
    ImageView net_error_icon;
    private HttpProxy httpProxy;

    /**
     * 1-based page number sent as "page". A successful response overwrites it with the server's
     * page, and a failed request steps it back by one when it is above 1.
     */
    private int pageCount = 1;
    /**
     * Posts the delayed hide of the index letter bubble; its pending callbacks are cleared in
     * onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Contacts from every page loaded so far; cleared only when a response reports page 1, or when
     * the fragment is shown again.
     */
    private ArrayList<Contacts> list_data = new ArrayList<>();
    /**
     * Starred subset of the loaded contacts, used to rebuild the header's starred rows on each
     * response.
     */
    private ArrayList<Contacts> startContacts = new ArrayList<>();
    /**
     * Server "total" from the last response; pull-up compares pageCount against it to decide
     * whether another page exists.
     */
    private int pageTotal;
    /**
     * Kept from initRecycleView so MoveToPosition can read the visible item range.
     */
    private LinearLayoutManager layoutManager;
    private ContactsAllAdapter addressAdapter = null;

    /**
     * Plain factory; no arguments are placed in a Bundle.
     */
    public static ContactsAllFragment getInstance() {
        return new ContactsAllFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // httpProxy must exist before http_getFriendList runs, since every request goes through
        // it.
        httpProxy = new HttpProxy();
        list_data.clear();
        http_getFriendList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_all, null);
        // Binding must come before initRecycleView, which uses the bound mRecycleView,
        // mAddFriendTv and net_error_icon.
        ButterKnife.bind(this, view);
        initRecycleView();
        return view;
    }

    /**
     * Sets up the vertical list, the adapter and its click handlers, the header view with its
     * three shortcut rows, and the add-friend button. Refresh mode BOTH lets both pull directions
     * reach this fragment's refresh methods.
     */
    private void initRecycleView() {
        net_error_icon.setImageResource(R.mipmap.data_load_failed);
        // The manager is kept in a field as well as set on the inner RecyclerView, so the index
        // bar can later query visible positions.
        mRecycleView.getRefreshableView().setLayoutManager(layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        addressAdapter = new ContactsAllAdapter(getActivity(), new ContactsAllAdapter.OnItemClickListener() {
            @Override
            public void onclick(Contacts contacts) {
                // Contacts without an id are ignored on click, so no author page opens and nothing
                // is logged.
                if (!TextUtils.isEmpty(contacts.getId())) {
                    UiNavigateUtil.startAuthorActivity(getActivity(), contacts.getId(), contacts.getName(), "follow");
                    SaveLogsPresenter.getInstance().saveUserLogs(contacts.getId(), "click");
                }
            }

            @Override
            public void onLongClick(Contacts contact) {

                if (!TextUtils.isEmpty(contact.getId())) {
                    SaveLogsPresenter.getInstance().saveUserLogs(contact.getId(), "longClick");
                    String[] stringArray = getResources().getStringArray(R.array.user_more_action);
                    // Action dialog with no preselected item (-1); picking an item dismisses it
                    // before acting.
                    new AlertDialog.Builder(requireContext()).setCancelable(true).setSingleChoiceItems(new HomeDialogAdapter(requireActivity(), stringArray, false), -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Item 0 opens the removal confirmation and item 1 opens the remark
                            // editor; the popup is anchored on mNullView, which only supplies the
                            // window to show in.
                            if (which == 0) {
                                showCancelArticlePop(contact, mNullView);
                            } else if (which == 1) {
                                EditRemarkActivity.getInstance(requireContext(), contact.getId(), contact.isSelected());
                            }
                        }
                    }).show();

                }
            }
        });
        // The header is inflated without a parent and handed to the adapter; its child views are
        // looked up from this same view below, including mStartLayout, which the list response
        // fills with starred rows.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_group_headview, null);
        addressAdapter.setHeaderView(view);
        mRecycleView.getRefreshableView().setAdapter(addressAdapter);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecycleView.setOnRefreshListener(this);
        mTitle1Rlayout = (RelativeLayout) view.findViewById(R.id.mTitle1Rlayout);
        mTitle1Tv = (TextView) view.findViewById(R.id.mTitle1Tv);
        mTitle2Rlayout = (RelativeLayout) view.findViewById(R.id.mTitle2Rlayout);
        mTitle2Tv = (TextView) view.findViewById(R.id.mTitle2Tv);
        mTitle3Rlayout = (RelativeLayout) view.findViewById(R.id.mTitle3Rlayout);
        mTitle3Tv = (TextView) view.findViewById(R.id.mTitle3Tv);
        mTitle1Tv.setText("新的朋友");
        mTitle2Tv.setText("便民通讯录");
        mTitle3Tv.setText("标签");
        mStartLayout = (LinearLayout) view.findViewById(R.id.mStartLayout);
        // Each shortcut row opens its screen and logs a click under a fixed label.
        mTitle1Rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewFriendActivity.getInstance(getActivity());
                SaveLogsPresenter.getInstance().saveUserLogs("新朋友", "click");
            }
        });
        mTitle2Rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveLogsPresenter.getInstance().saveUserLogs("便民通讯录", "click");
                UiNavigateUtil.startTelListActivity(requireContext());
            }
        });
        mTitle3Rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLabelActivity.getInstance(requireContext());
                SaveLogsPresenter.getInstance().saveUserLogs("标签", "click");
            }
        });
        mAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendAddActivity.getInstance(getActivity());
                SaveLogsPresenter.getInstance().saveUserLogs("添加好友", "click");
            }
        });
    }

    /**
     * Requests the current pageCount of the friend list and, on success, rebuilds the shown data.
     * Page 1 replaces what was loaded, while later pages add to it; the whole list is then
     * re-sorted and pushed into the adapter again.
     */
    private void http_getFriendList() {
        // A logged-out user gets the empty view and no request; the refresh indicator is stopped
        // here.
        if (!LoginKeyUtil.isLogin()) {
            mNullView.setVisibility(View.VISIBLE);
            mRecycleView.onRefreshComplete();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("page", "" + pageCount);
        // The callback updates the fragment's views directly and reads the shared pageCount,
        // pageTotal and lists.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                // The refresh indicator is stopped first, so it ends even when parsing below
                // throws.
                if (mRecycleView.isRefreshing()) {
                    mRecycleView.onRefreshComplete();
                }
                Logger.d("getFriendList", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only status 200 counts as success; any other status shows the error view and
                    // leaves the list untouched.
                    if (object.optInt("status") == 200) {
                        String data = object.optString("data");
                        // A 200 response with empty data is treated as no friends and shows the
                        // empty view.
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject dataObj = new JSONObject(data);
                            String rows = dataObj.optString("rows");
                            // The server's page and total replace the local values, so the next
                            // pull-up continues from what the server reports.
                            pageCount = dataObj.optInt("page");
                            pageTotal = dataObj.optInt("total");
                            List<AddressInfoBean> addressInfoBeans = new Gson().fromJson(rows, new TypeToken<List<AddressInfoBean>>() {
                            }.getType());
                            // Letters for the index bar, collected from the rows of this response
                            // only; the set drops duplicates.
                            Set<String> totalLetter = new HashSet<>();
                            // A page-1 response replaces earlier data, so a reload does not
                            // duplicate contacts.
                            if (pageCount == 1) {
                                list_data.clear();
                                startContacts.clear();
                            }
                            for (int i = 0; i < addressInfoBeans.size(); i++) {
                                AddressInfoBean addressInfoBean = addressInfoBeans.get(i);
                                // The cache entry is written for every row, including rows skipped
                                // below for a missing name or id.
                                CacheManager.getInstance().saveNewByPageFlag("23_friend_" + addressInfoBean.getFriendId(), addressInfoBean.getFriendId());
                                // Rows lacking a name or id are dropped from both lists and from
                                // the index letters.
                                if (!TextUtils.isEmpty(addressInfoBean.getFriendName()) && !TextUtils.isEmpty(addressInfoBean.getFriendId())) {
                                    // The sort key is the pinyin of only the name's first
                                    // character, so names sharing a first character keep the
                                    // sort's stable order among themselves.
                                    Contacts contacts = new Contacts(addressInfoBean.getFriendId(), PinYinUtils.getPinYin(addressInfoBean.getFriendName().substring(0, 1)), addressInfoBean.getFriendName(), addressInfoBean.getFriendPhoto(), addressInfoBean.getRemarks(), addressInfoBean.isStar());
                                    if (addressInfoBean.isStar()) {
                                        startContacts.add(contacts);
                                    }
                                    list_data.add(contacts);
                                    // Index letter is the first character of that pinyin; a "#"
                                    // pinyin yields the letter "#".
                                    totalLetter.add(PinYinUtils.getPinYin(addressInfoBean.getFriendName().substring(0, 1)).substring(0, 1));
                                }
                            }
                            if (startContacts.size() > 0) {
                                // Entries whose pinyin is "#" are sorted after all others
                                Collections.sort(startContacts, new Comparator<Contacts>() {
                                    @Override
                                    public int compare(Contacts lhs, Contacts rhs) {
                                        // Ties between two "#" entries, and all other pairs, fall
                                        // back to String.compareTo, which is case-sensitive.
                                        // Example: pinyins "b", "#", "a" sort to "a", "b", "#".
                                        if (lhs.getPinyin().equals("#") && !rhs.getPinyin().equals("#")) {
                                            return 1;
                                        } else if (!lhs.getPinyin().equals("#") && rhs.getPinyin().equals("#")) {
                                            return -1;
                                        } else {
                                            return (lhs.getPinyin().compareTo(rhs.getPinyin()));
                                        }
                                    }
                                });
                            }
                            // Each response removes the earlier rows and adds a row per starred
                            // contact to mStartLayout, so this block runs again on every
                            // refresh, resume or next page.
                            mStartLayout.removeAllViews();
                            if (startContacts.size() > 0) {
                                for (int i = 0; i < startContacts.size(); i++) {
                                    Contacts startContact = startContacts.get(i);
                                    // Each starred row reuses the list's item layout and is added
                                    // to the header by code rather than through the adapter.
                                    View view = View.inflate(requireContext(), R.layout.item_contacts_all, null);
                                    TextView tv_top = (TextView) view.findViewById(R.id.tv_top);
                                    TextView mGroupName = (TextView) view.findViewById(R.id.mGroupName);
                                    SimpleDraweeView mGroupIcon = (SimpleDraweeView) view.findViewById(R.id.mGroupIcon);
                                    RelativeLayout mRootView = (RelativeLayout) view.findViewById(R.id.mRootView);
                                    LinearLayout.LayoutParams params = new
                                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // Only the first starred row shows the section heading, so the
                                    // group reads as one titled block.
                                    if (i == 0) {
                                        tv_top.setVisibility(View.VISIBLE);
                                        tv_top.setText("星标好友");
                                    } else {
                                        tv_top.setVisibility(View.GONE);
                                    }
                                    // Contacts without a photo URL get the default head icon.
                                    if (TextUtils.isEmpty(startContact.getUrl())) {
                                        mGroupIcon.setImageResource(R.drawable.jmui_head_icon);
                                    } else {
                                        mGroupIcon.setImageURI(startContact.getUrl());
                                    }
                                    // Type is appended in parentheses only when non-empty; for
                                    // name "Li" and type "x" the row shows "Li(x)", and for an
                                    // empty type just "Li".
                                    mGroupName.setText(startContact.getName() + (TextUtils.isEmpty(startContact.getType()) ? "" : "(" + startContact.getType() + ")"));
                                    mRootView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(startContact.getId())) {
                                                SaveLogsPresenter.getInstance().saveUserLogs(startContact.getId(), "click");
                                                // Unlike the adapter's click, this uses the
                                                // three-argument startAuthorActivity and passes no
                                                // "follow" value.
                                                UiNavigateUtil.startAuthorActivity(getActivity(), startContact.getId(), startContact.getName());
                                            }
                                        }
                                    });
                                    mRootView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            if (!TextUtils.isEmpty(startContact.getId())) {
                                                SaveLogsPresenter.getInstance().saveUserLogs(startContact.getId(), "longClick");
                                                String[] stringArray = getResources().getStringArray(R.array.user_more_action);
                                                // Same two-item action dialog as the adapter's long
                                                // press, acting on this starred contact.
                                                new AlertDialog.Builder(requireContext()).setCancelable(true).setSingleChoiceItems(new HomeDialogAdapter(requireActivity(), stringArray, false), -1, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        if (which == 0) {
                                                            showCancelArticlePop(startContact, mNullView);
                                                        } else if (which == 1) {
                                                            EditRemarkActivity.getInstance(requireContext(), startContact.getId(), startContact.isSelected());
                                                        }
                                                    }
                                                }).show();
                                            }
                                            // Returning true consumes the long press, so the click
                                            // does not also fire after the dialog is shown.
                                            return true;
                                        }
                                    });
                                    // Rows fill the header's width and wrap their content height.
                                    mStartLayout.addView(view, params);
                                }
                            }
                            // All accumulated contacts are re-sorted on every response, so rows
                            // from page 2 merge into page 1's order instead of following it.
                            Collections.sort(list_data, new Comparator<Contacts>() {
                                @Override
                                public int compare(Contacts lhs, Contacts rhs) {
                                    if (lhs.getPinyin().equals("#") && !rhs.getPinyin().equals("#")) {
                                        return 1;
                                    } else if (!lhs.getPinyin().equals("#") && rhs.getPinyin().equals("#")) {
                                        return -1;
                                    } else {
                                        return (lhs.getPinyin().compareTo(rhs.getPinyin()));
                                    }
                                }
                            });
                            ArrayList<String> totalResult = new ArrayList<>(totalLetter);
                            // Letters sort in string order with "#" placed last.
                            Collections.sort(totalResult, new Comparator<String>() {
                                @Override
                                public int compare(String lhs, String rhs) {
                                    if (lhs.equals("#")) {
                                        return 1;
                                    } else if (rhs.equals("#")) {
                                        return -1;
                                    } else {
                                        return lhs.compareTo(rhs);
                                    }
                                }
                            });
                            // The index bar is given the sorted letters, then resized and redrawn
                            // to fit them.
                            mWordView.initpaint(totalResult);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWordView.getLayoutParams();
                            // Height is letters times bar width divided by 1.8; with 10 letters
                            // and a 36 px wide bar, 360 / 1.8 gives 200 px. Before the bar is laid
                            // out its width is 0, so the height is 0.
                            layoutParams.height = (int) (totalResult.size() * mWordView.getWidth() / 1.8);
                            mWordView.setLayoutParams(layoutParams);
                            mWordView.invalidate();
                            // Re-registers the index press listener on each response; the listener
                            // reads list_data when pressed, so it always searches the current
                            // list.
                            setTvWord();
                            mRecycleView.onRefreshComplete();
                            // The adapter is emptied and refilled with the whole accumulated list,
                            // not just the new page.
                            addressAdapter.clearDatas();
                            addressAdapter.addDatas(list_data);
                            // The empty view shows when no row survived the name and id filter,
                            // even if the server returned rows.
                            if (list_data == null || list_data.size() == 0) {
                                mNullView.setVisibility(View.VISIBLE);
                                data_error.setVisibility(View.GONE);
                            } else {
                                mNullView.setVisibility(View.GONE);
                                data_error.setVisibility(View.GONE);
                            }


                        } else {
                            mNullView.setVisibility(View.VISIBLE);
                            data_error.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-200 status shows the error view, which holds the start_load retry
                        // button.
                        data_error.setVisibility(View.VISIBLE);
                        mNullView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parse error only prints the trace; the views stay as they were, with the
                    // refresh indicator already stopped.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                // Undoes the pull-up increment so a later pull-up asks for the same page again;
                // for example a failed request for page 3 leaves pageCount at 2, while page 1
                // stays 1.
                if (pageCount > 1) {
                    pageCount--;
                }
                // The error view appears only if a refresh gesture was running and nothing has
                // been loaded; a failure outside a refresh leaves the views unchanged.
                if (mRecycleView.isRefreshing()) {
                    mRecycleView.onRefreshComplete();
                    if (list_data == null || list_data.size() == 0) {
                        data_error.setVisibility(View.VISIBLE);
                        mNullView.setVisibility(View.GONE);
                    }
                }
            }
        };
        httpProxy.getFriendsList(map, responsStringData);
    }

    /**
     * When the fragment becomes visible again it clears the list and reloads from page 1, so the
     * reload replaces the list instead of appending to it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            list_data.clear();
            pageCount = 1;
            http_getFriendList();
        }
    }

    /**
     * Each resume asks for page 1, and the page-1 response replaces both lists, so changes made in
     * other screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageCount = 1;
        http_getFriendList();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without network no request is made; the toast explains and the indicator is stopped so
        // the list does not stay in refresh.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else {
            pageCount = 1;
            http_getFriendList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else {
            // No request once the last known page is reached; for example pageCount 2 and
            // pageTotal 2 stops here, while pageCount 1 and pageTotal 3 moves on to request page
            // 2.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部数据");
                mRecycleView.onRefreshComplete();
            } else {
                pageCount++;
                http_getFriendList();
            }
        }
    }

    /**
     * Shows a full-screen confirmation popup for removing a friend; confirming dismisses it, sends
     * the delete request and logs a "delete" entry, while the other button only dismisses.
     */
    private void showCancelArticlePop(Contacts contacts, View view) {
        View layout1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cancel_article, null);
        // The last argument makes the popup focusable, so it takes touch and key input while open.
        PopupWindow popupWindow = new PopupWindow(layout1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(layout1);
        // A transparent background drawable is set on the popup window.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        View close_view = layout1.findViewById(R.id.close_view);
        TextView tv_title = ((TextView) layout1.findViewById(R.id.tv_title));
        TextView mCancelTv = ((TextView) layout1.findViewById(R.id.mCancelTv));
        TextView mNoCancelTv = ((TextView) layout1.findViewById(R.id.mNoCancelTv));
        TextView mDetailTv = ((TextView) layout1.findViewById(R.id.mDetailTv));
        tv_title.setText("移除好友提示");
        mNoCancelTv.setText("取消");
        mCancelTv.setText("确定");
        close_view.setVisibility(View.VISIBLE);
        // Contacts with no name are named with a fixed fallback in the message.
        mDetailTv.setText("您确定要移除好友:" + (StringUtils.isEmpty(contacts.getName()) ? "未知" : contacts.getName()));
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                http_deleteFriend(contacts);
                SaveLogsPresenter.getInstance().saveUserLogs(contacts.id,"delete");
            }
        });
        mNoCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The view passed in only provides the window to attach to; the popup is centred with no
        // offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the delete request only when the contact has an id; otherwise nothing is sent and no
     * message is shown.
     */
    private void http_deleteFriend(Contacts contacts) {
        HashMap<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(contacts.getId())) {
            map.put("friendId", contacts.getId());
            map.put("userId", LoginKeyUtil.getUserID());
            ResponsStringData responsStringData = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {

                        Logger.d("addFriend", result);
                        JSONObject object = new JSONObject(result);
                        // Only status 200 removes the contact; any other status, or a failed
                        // request, shows the failure toast and keeps it.
                        if (object.optInt("status") == 200) {
                            ToastUtil.show("已删除");
                            // Only the adapter is told to remove the contact; the starred rows in
                            // the header are rebuilt only by the next list response.
                            addressAdapter.removeData(contacts);
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show("删除好友失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String result) {
                    ToastUtil.show("删除好友失败");
                }
            };
            httpProxy.deleteFriend(map, responsStringData);
        }
    }

    /**
     * On an index press, jumps to the first contact with that letter and shows the letter bubble
     * for 2000 ms.
     */
    private void setTvWord() {
        mWordView.setIndexPressWord(new IndexWord.IndexPressWord() {
            @Override
            public void setIndexPressWord(String word) {
                getWord(word);
                mLetterTv.setVisibility(View.VISIBLE);
                mLetterTv.setText(word);
                // Each press posts its own hide, so the hide from an earlier press can hide the
                // bubble sooner than 2 s after a later one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLetterTv.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Linear search for the first contact whose pinyin starts with the pressed letter; since
     * list_data is sorted, that is the start of the letter's group. A letter with no match leaves
     * the list where it is.
     */
    private void getWord(String word) {
        for (int i = 0; i < list_data.size(); i++) {
            String target = list_data.get(i).getPinyin().substring(0, 1);
            if (target.equals(word) && list_data.size() >= i) {
                MoveToPosition(layoutManager, mRecycleView, i);
                break;
            }
        }
    }

    /**
     * Scrolls so item n comes into view, choosing the method by where n is relative to the visible
     * range.
     */
    public void MoveToPosition(LinearLayoutManager manager, PullToRefreshRecyclerView view, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition brings n in at the top.
        if (n <= firstItem) {
            view.getRefreshableView().scrollToPosition(n);
        } else if (n <= lastItem) {
            // Inside the visible range the child index is n minus the first visible position; for
            // first 5 and n 8 it is child 3, and scrolling by its top moves it to the top edge.
            View childAt = view.getRefreshableView().getChildAt(n - firstItem);
            if (childAt != null) {
                int top = childAt.getTop();
                view.getRefreshableView().scrollBy(0, top);
            }
        } else {
            // Below the visible range, scrollToPosition only scrolls until n becomes visible.
            view.getRefreshableView().scrollToPosition(n);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending bubble hides so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.et_search, R.id.start_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Search is blocked with a toast for signed-out users.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    return;
                }
                SearchAllActivity.getInstance(getActivity());
                SaveLogsPresenter.getInstance().saveUserLogs("聚聚-通讯录-搜索", "click");
                break;
            case R.id.start_load:
                // Retry from the error view restarts at page 1, so the response replaces any
                // partial data.
                pageCount = 1;
                ToastUtil.show("加载中...");
                http_getFriendList();
                break;
        }
    }
}
