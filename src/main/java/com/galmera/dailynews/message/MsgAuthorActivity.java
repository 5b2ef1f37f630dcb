/*
 * Reuses MessageListActivity and only sets the title extra before super.onCreate, so it is already
 * in the Intent when the parent starts. A title the caller passed is kept.
 */
package com.galmera.dailynews.message;

import android.os.Bundle;

/**
 * 作者消息：与消息通知同样的列表，标题为“作者消息”
 */
public class MsgAuthorActivity extends MessageListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("title") == null) {
            getIntent().putExtra("title", "作者消息");
        }
        super.onCreate(savedInstanceState);
    }
}
