/*
 * Shows departments as a single-choice list and returns the chosen one to the caller. getInstance
 * passes the list in the intent and starts this screen for a result. Tapping a row reaches OnClick
 * through UnitListAdapter, which checks only that row and remembers its entry. The right-hand
 * button sends the remembered entry back under "unitBean".
 */
package com.galmera.dailynews.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.DepartmentBean;

import java.io.Serializable;
import java.util.List;

public class UnitListActivity extends BasicActivity implements UnitListAdapter.OnClickListener {

    private ImageView image_left;
    private LinearLayout ll_right;
    private RecyclerView recycler;
    private UnitListAdapter adapter;

    private List<DepartmentBean> list;
    private DepartmentBean bean;

    /**
     * Used both as the request code in getInstance and as the result code on confirm, so callers
     * receive 500 rather than RESULT_OK.
     */
    public static int UNIT_RESULT = 500;

    /**
     * The list is cast to Serializable before it goes into the intent, so a list type that does
     * not implement it throws ClassCastException here.
     */
    public static void getInstance(Activity activity, List<DepartmentBean> list){
        Intent intent = new Intent(activity, UnitListActivity.class);
        intent.putExtra("list", (Serializable) list);
        activity.startActivityForResult(intent, UNIT_RESULT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_list);
        setSwipeBackEnable(false);
        list = (List<DepartmentBean>) getIntent().getSerializableExtra("list");
        ll_right = findViewById(R.id.ll_right);
        image_left = findViewById(R.id.image_left);
        recycler = findViewById(R.id.recycler);
        adapter = new UnitListAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);
        adapter.setDatas(list);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The back image closes the screen without setting a result.
        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming works only after a row was tapped. Otherwise a toast asks for a
                // choice and the screen stays open.
                if (bean != null){
                    Intent intent = new Intent();
                    intent.putExtra("unitBean", bean);
                    setResult(UNIT_RESULT, intent);
                    finish();
                }else{
                    ToastUtil.show("请选择办理单位");
                }
            }
        });
    }

    @Override
    public void OnClick(int position) {
        // Clearing every flag before setting one leaves exactly one entry checked, and the adapter
        // shows that entry with the check mark.
        for(int i=0; i<list.size(); i++){
            list.get(i).isCheck = false;
        }
        list.get(position).isCheck = true;
        bean = list.get(position);
        adapter.notifyDataSetChanged();
    }
}
