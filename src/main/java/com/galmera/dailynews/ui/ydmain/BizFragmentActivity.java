/*
 * Opens a screen for one column that arrives as a serializable intent extra. getInstance packs the
 * Colum under the key "column", onCreate reads it back, shows its name as the title and obtains
 * the fragment manager. switchFragment then picks a single content fragment from the column's
 * manner id, and for one case also from the center id, and adds it into the frame layout. The
 * fragment is created only once, so a later call would hide and re-show the same instance. The
 * back button finishes the activity.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.VideoProgramFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;

public class BizFragmentActivity extends BasicActivity {
    @BindView(R.id.back_can)
    RelativeLayout backCan;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;

    private Colum column;

    private FragmentManager manager;


    /**
     * Holds whichever fragment switchFragment chose. Each newInstance result assigned here must be
     * assignable to BizListFragment for this to compile.
     */
    private BizListFragment contentFragment;

    public static void getInstance(Context context, Colum column) {
        Intent intent = new Intent(context, BizFragmentActivity.class);
        // The key must match the one read in onCreate, and Colum must be Serializable because it
        // is read back with getSerializableExtra.
        intent.putExtra("column", column);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_fragment_activity);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        if (getIntent() != null) {
            column = (Colum) getIntent().getSerializableExtra("column");
            Logger.e("smallStartIntent555", "---" + column.toString());
            mTitleTv.setText(column.getName());

        }
        // This must be set before switchFragment runs, because switchFragment starts its
        // transaction on this manager.
        manager = getSupportFragmentManager();

        switchFragment();
    }

    /**
     * Queues a hide of the current fragment, then either creates and adds the fragment chosen by
     * manner id or shows the existing one, all in one transaction.
     */
    private void switchFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        if (contentFragment == null) {
            //视频--直播
            if ("9".equals(column.getMannerId()) || "10".equals(column.getMannerId())) {
                // The id passed is the TV/radio id when it is present, otherwise the column id.
                // For example, an empty tvRadioId with id "42" passes "42".
                contentFragment = VideoProgramFragment.newInstance(column.getName(), StringUtils.isEmpty(column.getTvRadioId()) ? column.getId() : column.getTvRadioId(), "", column.getMannerId(), "open", "source");
                transaction.add(R.id.mFrameLayout, contentFragment);
            } else {
                if ("15".equals(column.getMannerId())) {
                    //商城页面
                    contentFragment = ShoppingFragment.newInstance(column.getName(), column.getId(), "", column.getH5Url());
                    transaction.add(R.id.mFrameLayout, contentFragment);
                } else {
                    // The question-and-answer screen needs both conditions. Manner id "6" under
                    // any other center id falls through to the list fragment.
                    if ("3".equals(HttpRequest.getCenterId()) && "6".equals(column.getMannerId())) {
                        contentFragment = QuestionAndAnswerFragment.newInstance(column);
                        transaction.add(R.id.mFrameLayout, contentFragment);
                    } else {
                        // This is the fallback for every manner id not matched above.
                        contentFragment = BizListFragment.newInstance(column);
                        transaction.add(R.id.mFrameLayout, contentFragment);
                    }
                }

            }
        } else {
            // The hide queued by hideFragment is followed by this show in the same transaction, so
            // the existing fragment ends up visible.
            transaction.show(contentFragment);
        }
        // commit only schedules the transaction, and it runs later on the main thread.
        transaction.commit();
    }


    private void hideFragment(FragmentTransaction transaction) {
        if (contentFragment != null) {
            transaction.hide(contentFragment);
        }
    }


    @OnClick({R.id.back_can})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }
}
