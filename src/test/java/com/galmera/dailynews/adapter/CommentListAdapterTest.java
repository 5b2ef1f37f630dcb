/*
 * Binds a full-screen live comment and then an ordinary comment into the same view holder, the way
 * a RecyclerView reuses a row. It then checks that the title has the layout's colour and no shadow
 * again. The baseline colour is read right after the holder is created, before any bind.
 */
package com.galmera.dailynews.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live comment list styles full-screen live comments white on transparent; a row view that
 * showed one and is reused for an ordinary comment shows the ordinary style again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListAdapterTest {

    @Test
    public void reusedRowShowsOrdinaryCommentInLayoutColors() {
        List<HomeMultiItemEntity> comments = new ArrayList<>();
        comments.add(comment("Live reader", true));
        comments.add(comment("Reader", false));
        // Index 0 is the live comment and index 1 the ordinary one; the bind order below follows
        // them.
        CommentListAdapter adapter = new CommentListAdapter(comments);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.application);
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.application));
        list.setAdapter(adapter);
        // One holder of view type 0 is bound twice, so any live styling set by the first bind must
        // be undone by the second.
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        TextView title = row.getView(R.id.text_title);
        // Read before any bind, this is the colour the layout itself gives.
        int layoutColor = title.getCurrentTextColor();

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        // The ordinary title is shown with a colon after it.
        assertEquals("Reader:", title.getText().toString());
        assertEquals(layoutColor, title.getCurrentTextColor());
        // A zero shadow radius means the text shadow from the live bind is gone.
        assertEquals(0f, title.getShadowRadius(), 0f);
    }

    /**
     * Both comments get fileType 0 and a start time; only the fullLiving flag differs.
     */
    private static LiveVideoCommentBean comment(String title, boolean fullLiving) {
        LiveVideoCommentBean comment = new LiveVideoCommentBean();
        comment.setFileType(0);
        comment.setTitle(title);
        comment.setStartTimeStr("10:00");
        comment.setFullLiving(fullLiving);
        return comment;
    }
}
