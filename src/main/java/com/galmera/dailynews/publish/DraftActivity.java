/*
 * Shows the drafts stored in the local database as a list and lets the user reopen one or delete a
 * selection of them. onCreate loads every draft from DaoUtils into draftBeans and hands that list
 * to DraftAdapter. Tapping a video draft (file type "3") opens PublishVideoActivity2 if its file
 * is still on disk, and tapping any other draft opens PublishTuwenActivity by id. Selection
 * changes arrive as DeleteDraftEvent on the main thread and replace selectIndex, which the delete
 * confirmation then walks to remove each chosen draft from both the database and draftBeans. The
 * EventBus registration made in onCreate is released in onDestroy.
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fastshape.MyTextView;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.adapter.DraftAdapter;
import com.galmera.dailynews.publish.bean.DraftBean;
import com.galmera.dailynews.publish.event.DeleteDraftEvent;
import com.galmera.dailynews.publish.event.RePublishVideoEvent;
import com.galmera.dailynews.util.dao.DaoUtils;
import com.galmera.dailynews.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DraftActivity extends BasicActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rv_draft)
    RecyclerView rvDraft;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_delete)
    MyTextView tvDelete;
    @BindView(R.id.all_select)
    MyTextView allSelect;
    /**
     * Passed to the adapter in onCreate. Deletion removes entries from this list before
     * notifyDataSetChanged is called.
     */
    List<DraftBean> draftBeans = new ArrayList<>();
    DaoUtils daoUtils;
    DraftAdapter draftAdapter;
    /**
     * Drafts chosen for deletion. Each DeleteDraftEvent with a positive count replaces this list;
     * a zero count only disables the button and leaves the list as it was.
     */
    List<DraftBean> selectIndex = new ArrayList<>();
    String historyId;
    private MaterialDialog logDialog;

    /**
     * Runs on the main thread because it changes tvDelete. A positive count enables the button,
     * writes the count into its label (a count of 3 gives "删除(3)") and adopts the event's list.
     * Zero or below resets the label and makes the button unclickable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDraftEvent event) {
        Log.d("mylog", "draft onMessageEvent");
        if (event.getNumber() > 0) {
            historyId = "";
            historyId = event.getVideoId();
            tvDelete.setClickable(true);
            selectIndex = event.getSelectIndex();
            tvDelete.setText("删除(" + event.getNumber() + ")");
            // removeDuplicate changes the list in place, so selectIndex itself loses its
            // duplicates and the return value can be ignored.
            removeDuplicate(selectIndex);
        } else {
            tvDelete.setText("删除");
            tvDelete.setClickable(false);
        }
    }

    // 去除重复数据
    public static List removeDuplicate(List list) {
        // For each position i, scans from the end back to i+1 and removes every later element that
        // equals list.get(i), so the first occurrence of each value survives in its original
        // order. Walking backwards keeps the indices still to be visited valid after a removal.
        // Example: [a, b, a, c, b] gives [a, b, c]. An empty or one-element list comes back
        // unchanged, and the list must support remove.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        ButterKnife.bind(this);
        // Registered before any event can be posted by the list; onDestroy pairs this with
        // unregister.
        EventBus.getDefault().register(this);

        daoUtils = new DaoUtils(DraftActivity.this);
        // Loaded once. The list is not re-queried while this screen is open, only trimmed on
        // deletion.
        draftBeans.addAll(daoUtils.queryAll());
        Logger.d("mylog", draftBeans.size() + "==");
        rvDraft.setLayoutManager(new LinearLayoutManager(this));
        rvDraft.addItemDecoration(new RecycleViewDivider(DraftActivity.this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.main_bg)));

        draftAdapter = new DraftAdapter(DraftActivity.this, draftBeans);
        rvDraft.setAdapter(draftAdapter);
        draftAdapter.notifyDataSetChanged();
        draftAdapter.setListener(new DraftAdapter.OnClickListener() {
            @Override
            public void OnClick(DraftBean draftBean) {

                // File type "3" marks a video draft and anything else is treated as
                // image-and-text; getFileType must not return null because equals is called on it.
                if (draftBean.getFileType().equals("3")) {//视频草稿
                    // The whole draft object is serialized under "seri", and this screen closes
                    // once the editor starts.
                    if (fileIsExists(draftBean.getPath())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("seri", draftBean);
                        Intent intent = new Intent(DraftActivity.this, PublishVideoActivity2.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        // With the file gone, the draft is not opened and this screen stays. A
                        // RePublishVideoEvent is posted carrying 1 when the draft came from video
                        // and 2 otherwise.
                        ToastUtil.show("文件已经找不到，重新发布");
                        if (draftBean.getFromVideo()) {
                            EventBus.getDefault().post(new RePublishVideoEvent(1));
                        } else {
                            EventBus.getDefault().post(new RePublishVideoEvent(2));
                        }
                    }
                } else {//图文
                    // Only the draft's _id is sent, under the same "seri" key the video branch
                    // uses for the whole object.
                    Intent intent = new Intent(DraftActivity.this, PublishTuwenActivity.class);
                    intent.putExtra("seri", draftBean.get_id());
                    startActivity(intent);
                    finish();
                }


            }
        });

    }

    /**
     * Returns false both when the path does not exist and when building the File throws, for
     * example for a null path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            return f.exists();
        } catch (Exception e) {
            return false;
        }

    }


    @OnClick({R.id.back, R.id.tv_bj, R.id.all_select, R.id.tv_delete})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bj:
                // Edit mode toggles only when at least one draft exists. Entering it shows the
                // bottom bar and labels the button "完成"; leaving it hides the bar and restores
                // "管理". notifyDataSetChanged makes the rows redraw for the new mode.
                if (!draftBeans.isEmpty()) {
                    draftAdapter.setEdit(draftAdapter.isEdit() ? false : true);
                    if (draftAdapter.isEdit()) {
                        tvBj.setText("完成");
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        tvBj.setText("管理");
                        llBottom.setVisibility(View.GONE);
                    }
                    draftAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                Log.d("mylog", "tv_delete" + selectIndex.size());
                // An empty selection shows a prompt instead of opening the confirmation dialog.
                if (selectIndex.size() == 0) {
                    ToastUtil.show("请选择草稿！");
                } else {
                    logDialog = new MaterialDialog.Builder(this).title("删除确认")
                            .content("是否确认删除选择的草稿？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Each selected draft is deleted from the database and then
                                    // removed from draftBeans by equals. After that, edit mode is
                                    // flipped and the label and bottom bar return to their
                                    // non-edit state.
                                    if (selectIndex != null && selectIndex.size() > 0) {
                                        for (int i = 0; i < selectIndex.size(); i++) {
                                            daoUtils.deleteDraftBean(selectIndex.get(i));
                                            draftBeans.remove(selectIndex.get(i));
                                        }
                                    }
                                    draftAdapter.setEdit(draftAdapter.isEdit() ? false : true);
                                    tvBj.setText("管理");
                                    llBottom.setVisibility(View.GONE);
                                    draftAdapter.notifyDataSetChanged();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).build();

                    // A new dialog is built on every click before this check runs.
                    if (!logDialog.isShowing()) {
                        logDialog.show();
                    }
                }
                break;
            case R.id.all_select:
                Log.d("mylog", "draft onMessageEvent");
                // This click does not touch selectIndex directly; that list changes only through
                // onMessageEvent.
                draftAdapter.setSelectAll(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivering DeleteDraftEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
