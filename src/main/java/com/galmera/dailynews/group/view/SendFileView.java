/*
 * Wraps a layout with a back button, a pager of fragment pages, a send button and a total-size
 * label, and gives the host screen one place to wire them. initModule must run after the children
 * are inflated and before any other method, because every other method uses the fields it fills.
 * The host then sets the adapter and listeners, and calls updateSelectedState whenever the
 * selection changes, so that the send label, its colour and the size text stay in step.
 */
package com.galmera.dailynews.group.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.view.ScrollControlViewPager;

public class SendFileView extends RelativeLayout {

    /**
     * Kept for the string lookups in initModule and updateSelectedState.
     */
    private Context mContext;
    private ImageView mReturnBtn;
    private ScrollControlViewPager mViewContainer;
    private TextView mSendBtn;
    private TextView mTotalSize;

    public SendFileView(Context context) {
        super(context);
        this.mContext = context;
    }

    public SendFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void initModule() {
        mReturnBtn = (ImageView) findViewById(R.id.image_left);
        mViewContainer = (ScrollControlViewPager) findViewById(R.id.viewPager);
        // Keeps one page on each side of the current page alive, so moving to a neighbouring tab
        // does not rebuild its fragment.
        mViewContainer.setOffscreenPageLimit(1);
        mSendBtn = (TextView) findViewById(R.id.tv_send);
        mTotalSize = (TextView) findViewById(R.id.tv_all_size);
        // Both labels start from an empty selection until updateSelectedState is first called.
        mTotalSize.setText(mContext.getString(R.string.size, "0B"));
        mSendBtn.setText(mContext.getString(R.string.send, "0"));
    }

    /**
     * One listener receives clicks from both the back and send buttons, so it must tell them apart
     * by view id. The layout itself gets no listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mReturnBtn.setOnClickListener(listener);
        mSendBtn.setOnClickListener(listener);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds the listener rather than replacing one, so repeated calls stack listeners.
        mViewContainer.addOnPageChangeListener(listener);
    }

    public void setViewPagerAdapter(FragmentPagerAdapter adapter) {
        mViewContainer.setAdapter(adapter);
    }

    public void setCurrentItem(int item) {
        mViewContainer.setCurrentItem(item);
    }

    /**
     * With selectedCount 3 the send label gets "(3)" appended and turns red. With 0 it shows the
     * plain label in gray. totalSize is shown as given after a fixed prefix, so the caller formats
     * the units.
     */
    public void updateSelectedState(int selectedCount, String totalSize) {
        String sendText;
        if (selectedCount != 0) {
            sendText = mContext.getString(R.string.jmui_send) + "(" + selectedCount + ")";
            mSendBtn.setTextColor(getResources().getColor(R.color.red));
        } else {
            sendText = mContext.getString(R.string.jmui_send);
            mSendBtn.setTextColor(getResources().getColor(R.color.gray_9d9d9d));
        }
        mSendBtn.setText(sendText);
        mTotalSize.setText("已选" + totalSize);
    }

    /**
     * Passes straight to the pager to lock or unlock swiping between pages.
     */
    public void setScroll(boolean scrollable) {
        mViewContainer.setScroll(scrollable);
    }
}
