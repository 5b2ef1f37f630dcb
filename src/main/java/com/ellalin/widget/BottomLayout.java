/*
 * Horizontal bottom navigation bar whose tabs share the width equally. addTab records each Tab,
 * stamps its index into Tab.position and builds a TabView. select repaints every TabView as
 * focused or not and can tell the listener, and both tab clicks and setUp go through it. Each
 * TabView shows an icon from a file, a URL or a drawable resource, text colored by a resource or a
 * hex themeColor, and a red dot that showTip toggles on the last tab.
 */
package com.ellalin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航：每个标签一张图片加文字，选中的标签显示选中图片与颜色
 */
public class BottomLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelected(Tab tab);
    }

    /**
     * 标签数据：type 为 0 时图片是本地文件，为 1 时是网络地址；也可直接给图片资源
     */
    public static class Tab {
        private final CharSequence text;
        private final int type;
        private String imgUrl;
        private String focusImgUrl;
        private int imgResId;
        private int focusImgResId;
        /**
         * Defaults serve resource-only tabs; the URL constructor overwrites both colors.
         */
        private int textColorRes = R.color.bottomBarHint;
        private int focusTextColorRes = R.color.colorPrimary_text;
        private String csstype;
        private String hideText;
        private String themeColor;
        /**
         * Set by addTab to the tab's list index; select and clicks rely on it matching mTabs and
         * mTabViews.
         */
        private int position;

        public Tab(CharSequence text, int imgResId, int focusImgResId) {
            this.text = text;
            // type -1 marks a resource-only tab; show uses the resource ids whenever the matching
            // URL is empty.
            this.type = -1;
            this.imgResId = imgResId;
            this.focusImgResId = focusImgResId;
        }

        public Tab(CharSequence text, int type, String imgUrl, String focusImgUrl, int textColorRes,
                   int focusTextColorRes, String csstype, String hideText, String themeColor) {
            this.text = text;
            this.type = type;
            this.imgUrl = imgUrl;
            this.focusImgUrl = focusImgUrl;
            this.textColorRes = textColorRes;
            this.focusTextColorRes = focusTextColorRes;
            this.csstype = csstype;
            this.hideText = hideText;
            this.themeColor = themeColor;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Clearing themeColor matters because show prefers a non-empty themeColor over
         * focusTextColorRes.
         */
        public void setFocusTextColor(int focusTextColorRes) {
            this.focusTextColorRes = focusTextColorRes;
            // 主题色改由颜色资源决定
            this.themeColor = "";
        }

        public void setFocusImgResUrl(String focusImgUrl) {
            this.focusImgUrl = focusImgUrl;
            // Zeroing the resource keeps the two focused-icon sources exclusive; show would pick a
            // non-empty URL over a resource anyway.
            this.focusImgResId = 0;
        }

        public void setFocusImgResId(int focusImgResId) {
            this.focusImgResId = focusImgResId;
            this.focusImgUrl = null;
        }
    }

    /**
     * 一个标签的视图
     */
    public class TabView extends LinearLayout {
        private final Tab mTab;
        private final ImageView imageView;
        private final TextView textView;
        private final View tipView;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // The 24 dp icon sits in a frame so the 8 dp dot can overlap its top-right corner.
            int size = dp(24);
            FrameLayout iconFrame = new FrameLayout(context);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconFrame.addView(imageView, new FrameLayout.LayoutParams(size, size));
            tipView = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            tipView.setBackground(dot);
            tipView.setVisibility(GONE);
            iconFrame.addView(tipView, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
            addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textView = new TextView(context);
            textView.setText(tab.text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // hideText equal to "1" hides the label and leaves only the icon.
            textView.setVisibility("1".equals(tab.hideText) ? GONE : VISIBLE);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click repaints by position and notifies the listener, even when this tab
                    // is already selected.
                    select(mTab.position, true);
                }
            });
            // Starts unfocused; the focused look comes only from select.
            update();
        }

        public Tab getmTab() {
            return mTab;
        }

        /**
         * 按未选中状态显示
         */
        public void update() {
            show(false);
        }

        /**
         * 选中这个标签（不通知监听）
         */
        public void setSelected() {
            // Repaints all tabs with this one focused without calling the listener.
            select(mTab.position, false);
        }

        void show(boolean focus) {
            String url = focus ? mTab.focusImgUrl : mTab.imgUrl;
            int res = focus ? mTab.focusImgResId : mTab.imgResId;
            if (!TextUtils.isEmpty(url)) {
                // Type 0 loads url as a local File through Glide; any other type loads it as a
                // string, which covers network addresses.
                Object model = mTab.type == 0 ? new File(url) : url;
                Glide.with(getContext()).load(model).into(imageView);
            } else if (res != 0) {
                imageView.setImageResource(res);
            }
            if (focus && !TextUtils.isEmpty(mTab.themeColor)) {
                // themeColor must be a color string that Color.parseColor accepts, such as
                // #FF5722; otherwise it throws IllegalArgumentException.
                textView.setTextColor(Color.parseColor(mTab.themeColor));
            } else {
                textView.setTextColor(getResources().getColor(focus ? mTab.focusTextColorRes : mTab.textColorRes));
            }
        }

        void showTip(boolean show) {
            tipView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TabView> mTabViews = new ArrayList<>();
    private OnTabSelectListener listener;

    public BottomLayout(Context context) {
        this(context, null);
    }

    public BottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 1.3312, 24 dp is 31.95 and becomes 32 instead of
        // truncating to 31.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addTab(Tab tab) {
        // The position is the list size before the add, so positions stay 0 to n-1 in insertion
        // order.
        tab.position = mTabs.size();
        mTabs.add(tab);
        TabView view = new TabView(getContext(), tab);
        mTabViews.add(view);
        // Zero width with weight 1 splits the bar evenly among the tabs.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    @Override
    public void removeAllViews() {
        // Clearing the lists keeps them in step with the child views; tabs added afterwards start
        // again at position 0.
        super.removeAllViews();
        mTabs.clear();
        mTabViews.clear();
    }

    public List<Tab> getmTabs() {
        return mTabs;
    }

    public int getTabsCount() {
        return mTabs.size();
    }

    public TabView getTabView(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to count-1.
        return mTabViews.get(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选中初始标签并通知监听
     */
    public void setUp(int position) {
        // An out-of-range start falls back to the first tab; with no tabs, nothing is selected or
        // reported.
        if (position < 0 || position >= mTabs.size()) {
            position = 0;
        }
        if (!mTabs.isEmpty()) {
            select(position, true);
        }
    }

    /**
     * 最后一个标签上的红点
     */
    public void showTip(boolean show) {
        if (!mTabViews.isEmpty()) {
            // The dot is only ever toggled on the last tab view.
            mTabViews.get(mTabViews.size() - 1).showTip(show);
        }
    }

    private void select(int position, boolean notify) {
        for (int i = 0; i < mTabViews.size(); i++) {
            // Every tab is repainted, so only the tab at position shows focused.
            mTabViews.get(i).show(i == position);
        }
        if (notify && listener != null) {
            // The listener gets the Tab rather than its view; getTabView(tab.getPosition())
            // reaches the view.
            listener.onTabSelected(mTabs.get(position));
        }
    }
}
