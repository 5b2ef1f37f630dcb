/*
 * Bottom-anchored subscription dialog with two grids: a draggable grid of followed columns backed
 * by dataSourceList, and a grid of candidate columns backed by columnList. Tapping a candidate
 * moves it into the followed list. The drag adapter's removeView callback moves a followed item
 * back, and both grids are refreshed half a second later. Any such move, or the start of a drag,
 * sets isClick. saveData reports the followed list and a comma-joined id string of the remaining
 * candidates to the SubscribeOnclickListener only while that flag is set. onCreate builds both
 * adapters from whichever lists the fields hold at that time.
 */
package com.galmera.dailynews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.DragAdapter;
import com.galmera.dailynews.adapter.DragColumnAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.DragGridView;

import java.util.ArrayList;

/**
 * 关注订阅
 *
 */
public class DialogSubscribe extends Dialog implements View.OnClickListener, DragAdapter.RemoveViewCallBack, DragGridView.MoveEvent, DragGridView.MoveStart {

    Context context;

    TextView tv_center;
    TextView tv_bj;
    ImageView tv_close;
    DragGridView dragGridView;
    GridView gridView_btm;
    SubscribeOnclickListener mSubscribeOnclickListener;
    DragAdapter mDragAdapter;
    DragColumnAdapter columnAdapter;
    LinearLayout ll_click_add_desc;
    /**
     * Set by showDialog on every call, even when the dialog is already showing.
     */
    int currPosition;        //选中的频道的position
    /**
     * Gap in dp left above the dialog; onCreate converts it to pixels and subtracts it from the
     * display height to get the view's minimum height.
     */
    float marginTop = 80;
    private ArrayList<Colum> dataSourceList = new ArrayList<>();              //关注的专题
    private ArrayList<Colum> columnList = new ArrayList<>();              //分类列表

    /**
     * Dirty flag set when items move between lists or a drag starts, and cleared by saveData after
     * reporting; saveData does nothing while it is false.
     */
    private boolean isClick = false;

    public DialogSubscribe(Context context) {
        super(context);
        this.context = context;
    }

    public DialogSubscribe(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected DialogSubscribe(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subscribe, null);

        dragGridView = (DragGridView) view.findViewById(R.id.dragGridView);
        gridView_btm = (GridView) view.findViewById(R.id.gridView);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_bj = (TextView) view.findViewById(R.id.tv_bj);
        tv_close = (ImageView) view.findViewById(R.id.tv_close);
        ll_click_add_desc = (LinearLayout) view.findViewById(R.id.ll_click_add_desc);

        tv_bj.setText("编辑");
        tv_close.setOnClickListener(this);
        dragGridView.setMoveEvent(this);
        dragGridView.setMoveStart(this);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        /**设置dialog对话框底部显示**/
        view.setMinimumWidth(ScreenUtils.getScreenWidth(context));
        lp.gravity = Gravity.BOTTOM;
        // Outside touches do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        this.onWindowAttributesChanged(lp);
        setContentView(view);

        /**设置dialog对话框顶部视差高度**/
        view.setMinimumHeight(dialogWindow.getWindowManager().getDefaultDisplay().getHeight() - DensityUtils.dip2px(context, marginTop));


        // The adapters receive the current list objects. setColumnLike later refills columnList in
        // place, while setSubscribeListed swaps the dataSourceList reference.
        mDragAdapter = new DragAdapter(context, dataSourceList);
        columnAdapter = new DragColumnAdapter(context, columnList);

        gridView_btm.setAdapter(columnAdapter);

        mDragAdapter.setCallBack(this);
        dragGridView.setEdit(true);
        columnAdapter.setEdit(false);
        dragGridView.setAdapter(mDragAdapter);

        // Counts followed entries whose always flag is exactly "1" and hands the count to the
        // grid; flags "1", "1", "0" give 2. Empty flags, as judged by StringUtils.isEmpty, are
        // skipped.
        int alCount = 0;
        for (int i = 0; i < dataSourceList.size(); i++) {
            if (!StringUtils.isEmpty(dataSourceList.get(i).getAlways()) && dataSourceList.get(i).getAlways().equals("1")) {
                alCount++;
            }
        }
        dragGridView.setPositionView(alCount);
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any followed item except the one named "关注" passes the list and position
                // to the listener and closes the dialog; without a listener the tap does nothing.
                if (mSubscribeOnclickListener != null && !dataSourceList.get(position).getName().equals("关注")) {
                    mSubscribeOnclickListener.itemNoEditOnclick(dataSourceList, position);
                    dismiss();
                }
            }
        });

        gridView_btm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClick = true;
                if (columnList.size() > position) {
                    Colum item = columnList.get(position);
                    // Copies columnId into id before moving the item, mirroring removeView, which
                    // copies id back into columnId when an item returns.
                    item.setId(item.getColumnId());
                    dataSourceList.add(item);
                    columnList.remove(position);
                    // Both lists change at once, but the grids are redrawn only after 500 ms.
                    gridView_btm.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            columnAdapter.notifyDataSetChanged(); // 刷新GridView
                            mDragAdapter.notifyDataSetChanged();
                        }
                    }, 500);
                }
            }
        });

        tv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as the mode flag: "编辑" means not editing.
                if (tv_bj.getText().toString().equals("编辑")) {
                    tv_bj.setText("完成");
                    mDragAdapter.setEdit(true);
                    mDragAdapter.notifyDataSetChanged();
                    tv_center.setText("拖拽可以排序");
                } else {
                    tv_bj.setText("编辑");
                    mDragAdapter.setEdit(false);
                    tv_center.setText("点击进入频道");
                    // Leaving edit mode reports changes through saveData, which does nothing
                    // unless isClick is set.
                    saveData();
                }
                // Refreshes the followed grid in both branches so its item views pick up the new
                // edit state.
                mDragAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置关注列表
     *
     * @param datas
     */
    public void setSubscribeListed(ArrayList<Colum> datas) {
        // Stores the caller's list itself, not a copy, so later moves inside the dialog change the
        // caller's list. onCreate builds mDragAdapter from whatever list is held here at that
        // time.
        dataSourceList = datas;
        if (mDragAdapter != null)
            mDragAdapter.notifyDataSetChanged();

    }


    /**
     * 设置猜你喜欢列表
     *
     * @param datas
     */
    public void setColumnLike(ArrayList<Colum> datas) {
        // Refills the existing list in place so the adapter created in onCreate keeps the same
        // list object.
        columnList.clear();
        columnList.addAll(datas);
        if (columnAdapter != null)
            columnAdapter.notifyDataSetChanged();
    }

    /**
     * 显示出来
     *
     * @param currPosition 当前位置
     */
    public void showDialog(int currPosition) {
        this.currPosition = currPosition;
        // Only a call made while hidden shows the window and applies the bottom animation.
        if (!this.isShowing()) {
            this.show();
            windowDeploy();
        }

    }


    //设置窗口显示
    private void windowDeploy() {
        Window window = getWindow(); // 得到对话框
        // Runs after show(), setting the slide animation style and bottom gravity on the live
        // window.
        window.setWindowAnimations(R.style.AnimBottom); // 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public void saveData() {
        if (isClick && mSubscribeOnclickListener != null) {

            String str = "";
            // Each id is prepended, so the string lists candidates in reverse order. Ids A, B, C
            // build "C,B,A,", and the trailing comma is then cut to give "C,B,A". originalTagId is
            // used instead of columnId when it is non-empty.
            for (int i = 0; i < columnList.size(); i++) {
                if (StringUtils.isEmpty(columnList.get(i).getOriginalTagId())) {
                    str = columnList.get(i).getColumnId() + "," + str;
                } else {
                    str = columnList.get(i).getOriginalTagId() + "," + str;
                }
            }

            if (!StringUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
            // Cleared before notifying, so a second saveData call with no new changes sends
            // nothing.
            isClick = false;
            mSubscribeOnclickListener.closeBtnOnclick(dataSourceList, str);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            // Closing saves first, then dismisses.
            saveData();
            dismiss();
        }
    }

    public void setNSubscribeOnclickListener(SubscribeOnclickListener mSubscribeOnclickListener) {
        this.mSubscribeOnclickListener = mSubscribeOnclickListener;
    }

    @Override
    public void moveEvent(boolean isMove) {

    }

    @Override
    public void moveStart(boolean isDrag) {
        // Starting a drag forces edit mode like the edit button, but leaves tv_center's hint
        // unchanged. It marks the data dirty even if the order ends up unchanged.
        isClick = true;
        tv_bj.setText("完成");
        mDragAdapter.setEdit(true);
        mDragAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeView(int view) {

        // Ignores out-of-range positions; otherwise moves the item back to the candidates with its
        // id copied into columnId.
        if (dataSourceList.size() > view) {
            Colum item = dataSourceList.get(view);
            item.setColumnId(item.getId());
            columnList.add(item);
            dataSourceList.remove(view);
            gridView_btm.postDelayed(new Runnable() {
                @Override
                public void run() {
                    columnAdapter.notifyDataSetChanged(); // 刷新GridView
                    mDragAdapter.notifyDataSetChanged();
                }
            }, 500);
            isClick = true;
        }
    }


    public interface SubscribeOnclickListener {
        /**
         * Receives the followed list and the comma-joined candidate id string built by saveData.
         */
        void closeBtnOnclick(ArrayList<Colum> listed, String str);

        /**
         * 点击频道事件
         *
         * @param listed
         * @param position
         */
        void itemNoEditOnclick(ArrayList<Colum> listed, int position);
    }
}
