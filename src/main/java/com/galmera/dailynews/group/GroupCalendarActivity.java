/*
 * Shows a group calendar screen: it inflates the layout and binds the toolbar views and the
 * CalendarLayout and CalendarView from it. getInstance starts the activity with the groupId and
 * role extras. The class registers as the pull-to-refresh listener for a RecyclerView.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

public class GroupCalendarActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private LinearLayout simpleToolbar;
    private ImageView imageLeft;
    private TextView textTitle;
    private TextView imageRight;
    private CalendarLayout layoutCalendar;
    private CalendarView calendarview;
    private String groupId;
    private PullToRefreshRecyclerView mRecycleView;

    private String role;

    /**
     * Launch helper that puts the group id and role into the intent as string extras before
     * starting the activity.
     */
    public static void getInstance(Context context, String groupId, String role) {
        Intent intent = new Intent(context, GroupCalendarActivity.class);
        intent.putExtra("role", role);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_group_calendar);
        initView();
    }

    /**
     * Looks up the toolbar, title, right-hand action and calendar views from the inflated layout
     * by id and stores them in fields; onCreate calls it right after setContentView, so the ids
     * must exist in that layout.
     */
    private void initView() {
        simpleToolbar = (LinearLayout) findViewById(R.id.simple_toolbar);
        imageLeft = (ImageView) findViewById(R.id.image_left);
        textTitle = (TextView) findViewById(R.id.text_title);
        imageRight = (TextView) findViewById(R.id.image_right);
        layoutCalendar = (CalendarLayout) findViewById(R.id.calendarLayout);
        calendarview = (CalendarView) findViewById(R.id.calendarView);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }
}
