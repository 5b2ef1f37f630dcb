/*
 * Search screen with a text field, a search button, a clear icon and a container that switches
 * between a history fragment and a result fragment, each found again by its tag. The search button
 * or toSetSearch calls toSearch, which adds or shows the result fragment, hides history and posts
 * the keyword on EventBus for the result page. saveHistory then moves the keyword to the front of
 * the stored history. The clear icon empties the field and switches back to history once a result
 * fragment exists.
 */
package com.galmera.dailynews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.search.BizSearchFragment;
import com.galmera.dailynews.search.HistoryFragment;
import com.galmera.dailynews.search.HistoryFragment_;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BasicActivity {
    public static final String FRAGMENT_TAG_SEARCH_CONTENT = "TAG_SEARCH_CONTENT";
    public static final String FRAGMENT_TAG_SEARCH_HISTORY = "TAG_SEARCH_HISTORY";
    private EditText edit_search;
    private View progressBar;
    private ImageView image_cancle;
    /**
     * Set only in search and cleared in toSearch; toSetSearch overwrites the field only while it
     * is false.
     */
    private boolean flag = false;
    private String content;
    private boolean model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        // model is forced to false, so the activity_search layout and HistoryFragment are the ones
        // used.
        model = false;
        if (model) {
            setContentView(R.layout.activity_search_);
        } else {
            setContentView(R.layout.activity_search);
        }

        findViewById(R.id.back_search_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "content" extra is used only as the field's hint.
        content= getIntent().getStringExtra("content");
        progressBar = findViewById(R.id.progressBar);
        edit_search = findViewById(R.id.edit_search);
        image_cancle = findViewById(R.id.image_cancle);
        // The clear icon stays hidden until the text first changes; afterTextChanged then shows it
        // on every edit, even one that leaves the field empty.
        image_cancle.setVisibility(View.GONE);
        edit_search.setHint(content);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("search1", s + "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("search2", s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("search3", s + "");
                image_cancle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(s)) {
                }
            }
        });
        Fragment searchHistoryFragment;
        if (model){
            searchHistoryFragment = HistoryFragment_.newInstance();
        }else {
            searchHistoryFragment = HistoryFragment.newInstance();
        }

        // History is added only on a fresh start; after recreation the fragment manager restores
        // the fragment tagged FRAGMENT_TAG_SEARCH_HISTORY.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_nav_host_fragment, searchHistoryFragment, FRAGMENT_TAG_SEARCH_HISTORY)
                    .show(searchHistoryFragment).commit();
        }

        // Empty input only shows a toast. Otherwise the keyword is searched, saved, the keyboard
        // is closed and the keyword is logged with the user's mobile to the statistics SDK.
        findViewById(R.id.text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_search != null) {
                    String keyword = edit_search.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        toSearch(keyword);
                        saveHistory(keyword);
                        TDevice.closeKeyboard(edit_search);
                        StatisticsMainInit.searchLog(LoginKeyUtil.getUserMobile(), keyword);
                    } else {
                        ToastUtil.show("请输入关键字搜索");
                    }
                }
            }
        });
        image_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_search.setText("");
                image_cancle.setVisibility(View.GONE);
                // A result fragment exists only after a first search; before that there is nothing
                // to switch away from.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_CONTENT);
                if (fragment != null) {//显示历史记录
                    Fragment fragment1 = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_HISTORY);
                    getSupportFragmentManager().beginTransaction().show(fragment1).hide(fragment).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * 保存历史记录
     */
    private void saveHistory(String keyword) {
        // History is stored as one '#'-joined string with a trailing '#'. Example: stored "b#a#"
        // and keyword "a" split into [b, a], because split drops trailing empty strings, then
        // become [a, b] and are saved as "a#b#". The same list is also written through
        // PreferenceHelper.setList.
        String history1 = CacheManager.getInstance().readNewByPageFlag("search_history1");
        String[] split1 = history1.split("#");
        List<String> history = new ArrayList<>();
        for (int i = 0; i < split1.length; i++) {
            history.add(split1[i]);
        }
        Log.e("search", history.toString());
        // Removing before inserting at index 0 keeps each keyword once, with the most recent
        // first.
        if (history.contains(keyword)) {
            history.remove(keyword);
        }
        history.add(0, keyword);
        StringBuilder sb = new StringBuilder();
        for (String key : history) {
            sb.append(key).append("#");
        }
        CacheManager.getInstance().saveNewByPageFlag("search_history1", sb.toString());
        PreferenceHelper.setList("search_history", history);
    }


    /**
     * Shows the progress bar and locks flag, but toSearch hides the bar and clears flag again at
     * once.
     */
    private void search(String keyword) {
        if (!flag) {
            flag = true;
            progressBar.setVisibility(View.VISIBLE);
            toSearch(keyword);
        }
    }

    private void toSearch(String keyword) {
        flag = false;
        progressBar.setVisibility(View.GONE);
        // The result fragment is reused: newInstance(keyword) runs only on the first search, and
        // later keywords reach it only through the EventBus post below.
        Fragment searchResultFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_CONTENT);
        if (searchResultFragment == null) {
            // 创建搜索结果fragment
            searchResultFragment = BizSearchFragment.newInstance(keyword);
        }
        Fragment searchHistoryFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_HISTORY);

        // isAdded separates the first search, which must add the fragment under its tag, from
        // later ones that only need show and hide.
        if (!searchResultFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_nav_host_fragment, searchResultFragment, FRAGMENT_TAG_SEARCH_CONTENT)
                    .show(searchResultFragment)
                    .hide(searchHistoryFragment)
                    .commitAllowingStateLoss();//显示搜索结果，隐藏搜索历史
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(searchResultFragment)
                    .hide(searchHistoryFragment)
                    .commitAllowingStateLoss();//显示搜索结果，隐藏搜索历史
        }
        //可以将关键字即keyword传递给搜索结果页面。然后进行搜索等逻辑
        EventBussBean eventBussBean = new EventBussBean(EventBussBean.ONLINE_SERVICE_MSG);
        eventBussBean.setMessage(keyword);
        // The commit above runs asynchronously, so a fragment created in this call is not yet
        // attached when this posts; it receives the first keyword through newInstance instead.
        EventBus.getDefault().post(eventBussBean);
    }

    /**
     * Fills the field and searches. Unlike the button path, it does not reject empty input or
     * close the keyboard.
     */
    public void toSetSearch(String search) {
        if (!flag) {
            edit_search.setText(search);
        }
        toSearch(search);
        saveHistory(search);
    }
}
