/*
 * Opens a single column's news list from a service entry. getInstance packs the entry id, the
 * title, the column id and the tag id into the Intent. onCreate reads them back to set the title
 * and build a Colum, then hosts BizListFragment for that column. The extra keys are the contract
 * between the two methods, so renaming one side breaks the other.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;

/**
 * 爆料/帮助等服务入口打开的栏目列表：标题为入口名，内容是该栏目的新闻列表。
 */
public class BaoLiaoListActivity extends BasicActivity {

    /**
     * @param parentId 入口（按钮/服务）id
     * @param name     标题，也是栏目名
     * @param columnId 要显示的栏目 id
     * @param tagId    栏目的标签 id，可为空
     */
    public static void getInstance(Context context, String parentId, String name, String columnId, String tagId) {
        // These extra keys must match those read in onCreate; a key that does not match reads back
        // as null.
        Intent intent = new Intent(context, BaoLiaoListActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("name", name);
        intent.putExtra("columnId", columnId);
        intent.putExtra("tagId", tagId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain mTitleTv and mFrameLayout, because both are looked up by id
        // below.
        setContentView(R.layout.activity_biz_fragment_activity);
        setBackClick();
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.mTitleTv)).setText(name);

        // The title doubles as the column name, so the toolbar and the fragment show the same
        // text.
        Colum colum = new Colum();
        colum.setId(getIntent().getStringExtra("columnId"));
        colum.setName(name);
        colum.setParentId(getIntent().getStringExtra("parentId"));
        // The tag id may be null; it is passed through to the column unchanged.
        colum.setOriginalTagId(getIntent().getStringExtra("tagId"));
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding another would stack a duplicate list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mFrameLayout, BizListFragment.newInstance(colum))
                    .commit();
        }
    }
}
