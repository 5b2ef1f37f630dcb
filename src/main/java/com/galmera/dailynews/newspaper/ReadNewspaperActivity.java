/*
 * Shows one newspaper issue for a chosen day in two interchangeable views stacked in the same
 * frame: a page-by-page NewspaperFragment and a NewspaperListFragment table of contents. initData
 * fetches the issue for a date and paper id and keeps both the parsed JournalBean and the raw data
 * string. switchNewspaper then hides both fragments and shows, or lazily creates, the one for the
 * requested mode. Tapping the title opens a date picker that reloads the issue. The page chooser
 * reports back through clickListener, and like the scroll-to-end button it drives both fragments
 * so they stay on the same page.
 */
package com.galmera.dailynews.newspaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.entity.JournalBean;
import com.galmera.dailynews.newspaper.fragment.NewspaperFragment;
import com.galmera.dailynews.newspaper.fragment.NewspaperListFragment;
import com.galmera.dailynews.view.PopWindowUtil;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadNewspaperActivity extends AppCompatActivity implements PopWindowUtil.setPressClickListener {

    /**
     * Mode codes for switchNewspaper: CLICK_NEWS shows the page view, and any other value, such as
     * CLICK_LIST, shows the list view.
     */
    private int CLICK_NEWS = 1;
    private int CLICK_LIST = 2;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_center)
    ImageView img_center;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_down)
    TextView tv_down;
    /**
     * Last page index picked in the chooser, passed back to showNumChoicePop so the chooser opens
     * on it.
     */
    private int pressNum;//选了多少版
    private HttpProxy httpProxy;
    private String newsId;
    private JournalBean bean;
    private FragmentManager manager;
    private NewspaperFragment newspaperFragment;
    private NewspaperListFragment newspaperFragment_in;
    /**
     * Raw JSON of the current issue's data, handed to each fragment as its second parameter.
     */
    private String dataString;
    /**
     * Date shown in the picker, defaulting to today. month is zero-based as Calendar gives it, so
     * the title adds one before display.
     */
    private int years = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH), day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * Starts the screen for one paper; newsId becomes the paperId of every issue request.
     */
    public static void getInstance(Context context, String newsId, String newsName) {
        Intent intent = new Intent(context, ReadNewspaperActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        context.startActivity(intent);
    }

    @OnClick({R.id.image_left,R.id.tv_title,R.id.img_share})
    void back(View view) {
        // image_left closes the screen and tv_title opens the date picker.
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.tv_title:
                PopWindowUtil.getInstance(this).showDateChoicePop(tv_title, years, month, day, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                        // The picked date is stored so the picker next opens on it, and the issue
                        // is reloaded for it. For example, month index 2 and day 5 of year y make
                        // both the title and the request read "y-3-5", without zero padding.
                        years = i;
                        month = i1;
                        day = i2;
                        tv_title.setText(i + "-" + (i1+1) + "-" + i2);
                        initData(i + "-" + (i1+1) + "-" + i2);
                        PopWindowUtil.getInstance(ReadNewspaperActivity.this).dismiss();
                    }
                });
                break;
        }
    }

    @OnClick({R.id.img_left, R.id.img_center, R.id.img_right, R.id.tv_down})
        //报纸样式切换
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_left://单版
                switchNewspaper(CLICK_NEWS, dataString);
                break;
            case R.id.img_center://叠版
                // The page chooser only opens once an issue with at least one page is loaded. The
                // icon row marks the center button while the chooser is up, and this activity
                // receives the choice in clickListener.
                if (bean != null) {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        img_left.setImageResource(R.mipmap.layout_gray);
                        img_center.setImageResource(R.mipmap.layoutsel_white);
                        img_right.setImageResource(R.mipmap.mulu_gray);
                        PopWindowUtil.getInstance(this).showNumChoicePop(tv_down, bean.getList().size(), pressNum);
                        PopWindowUtil.getInstance(this).setListener(this);
                    }
                }
                break;
            case R.id.img_right://目录
                switchNewspaper(CLICK_LIST, dataString);
                break;
            case R.id.tv_down:
                // Jumps both views to the last page. If the list view was never created, it is
                // added hidden first so it can take the same position.
                newspaperFragment.setLastItem();
                if (newspaperFragment_in == null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    hideFragment(transaction);
                    newspaperFragment_in = NewspaperListFragment.newInstance("2", dataString);
                    transaction.add(R.id.mFrameLayout, newspaperFragment_in);
                    transaction.hide(newspaperFragment_in);
                    transaction.commit();
                    newspaperFragment_in.setLastItem();
                }else {
                    newspaperFragment_in.setLastItem();
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorKeyBlank));
        setContentView(R.layout.activity_read_newspaper);
        // Binding must come before any use of the view fields. httpProxy and manager must exist
        // before initData sends its request and its callback starts fragment transactions.
        ButterKnife.bind(this);
        httpProxy = new HttpProxy();
        manager = getSupportFragmentManager();
        tv_title.setText(DateUtil.getCurrentyyyyMMddDateTime());
        newsId = getIntent().getStringExtra("newsId");
        img_share.setVisibility(View.GONE);
        initData(DateUtil.getCurrentyyyyMMddDateTime());
    }

    /**
     * Loads one issue, sending date unchanged as journalDate. The callback runs later, so the
     * fragments only appear once it succeeds.
     */
    private void initData(String date) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Only status 200 counts as success. The data object is parsed into bean for
                    // the page count and kept raw in dataString for the fragments, and the screen
                    // returns to page view for the new issue; any other status shows the server
                    // message.
                    if (200 == object.optInt("status")) {
                        String data = object.optString("data");
                        bean = new Gson().fromJson(data, new TypeToken<JournalBean>() {
                        }.getType());
                        dataString = data;
                        switchNewspaper(CLICK_NEWS, dataString);
                    } else {
                        ToastUtil.show(object.optString("message"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String s) {
                ToastUtil.show(s);
            }
        };
        HashMap<String, String> param = new HashMap<>();
        param.put("journalDate", date);
        param.put("paperId", newsId);
        httpProxy.getNewspaperList(param, callback);
    }

    //切换报纸样式 灰白于一体 单版和目录
    private void switchNewspaper(int type, String data) {
        // Every existing fragment is hidden first, so the requested view is the one left showing.
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        if (type == CLICK_NEWS) {
            img_left.setImageResource(R.mipmap.layout_white);
            img_center.setImageResource(R.mipmap.layoutsel_gray);
            img_right.setImageResource(R.mipmap.mulu_gray);
            img_share.setVisibility(View.GONE);
            tv_down.setVisibility(View.VISIBLE);//下移至底
            // On first use both fragments are created in one transaction. The requested one is
            // added last so it sits on top in the shared frame, and the other is hidden on the
            // next switch.
            if (newspaperFragment == null) {
                if (newspaperFragment_in == null) {
                    newspaperFragment_in = NewspaperListFragment.newInstance("2", data);
                    transaction.add(R.id.mFrameLayout, newspaperFragment_in);
                }
                newspaperFragment = NewspaperFragment.newInstance("1", data);
                transaction.add(R.id.mFrameLayout, newspaperFragment);
            } else {
                // Existing fragments are reused and given the new issue data instead of being
                // recreated.
                newspaperFragment.setmParam2(data);
                transaction.show(newspaperFragment);
            }
        } else {
            img_left.setImageResource(R.mipmap.layout_gray);
            img_center.setImageResource(R.mipmap.layoutsel_gray);
            img_right.setImageResource(R.mipmap.mulu_white);
            img_share.setVisibility(View.GONE);
            tv_down.setVisibility(View.GONE);//下移至底
            if (newspaperFragment_in == null) {
                if (newspaperFragment == null){
                    newspaperFragment = NewspaperFragment.newInstance("1", data);
                    transaction.add(R.id.mFrameLayout, newspaperFragment);
                }
                newspaperFragment_in = NewspaperListFragment.newInstance("2", data);
                transaction.add(R.id.mFrameLayout, newspaperFragment_in);
            } else {
                newspaperFragment_in.setmParam2(data);
                transaction.show(newspaperFragment_in);
            }
        }
        // Allowing state loss lets this run from the network callback even after the activity's
        // state has been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides whichever fragments exist; either may still be null before the first issue loads.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (newspaperFragment != null) {
            transaction.hide(newspaperFragment);
        }
        if (newspaperFragment_in != null) {
            transaction.hide(newspaperFragment_in);
        }
    }

    //跳转页码
    @Override
    public void clickListener(int pressNum) {
        // Called by the page chooser. The page view scrolls to the chosen page, and the list view
        // follows, being created hidden first if it does not exist yet.
        this.pressNum = pressNum;
        newspaperFragment.setScrollItem(pressNum);
        if (newspaperFragment_in == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            hideFragment(transaction);
            newspaperFragment_in = NewspaperListFragment.newInstance("2", dataString);
            transaction.add(R.id.mFrameLayout, newspaperFragment_in);
            transaction.hide(newspaperFragment_in);
            transaction.commit();
            newspaperFragment_in.setScrollItem(pressNum);
        }else {
            newspaperFragment_in.setScrollItem(pressNum);
        }
    }

    /**
     * Sets the chooser's starting page without scrolling either fragment.
     */
    public void setPressNum(int pressNum) {
        this.pressNum = pressNum;
    }
}
