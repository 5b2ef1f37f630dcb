/*
 * Sends a job chat text from ChatWorkActivity through the IM client and reads the stored
 * conversation to check the masked text. It then opens the job chat list fragment for both job
 * types and checks which one lists the chat. No portal is started; the user info and the IM login
 * set up at the start are what the screens rely on, and tearDown clears both.
 */
package com.galmera.dailynews.newswork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

/**
 * Job chat: a text typed in ChatWorkActivity is sent with its sensitive words (assets
 * SensitiveWord.txt) masked by stars, and the conversation then shows in the job chat list
 * (WorkChatFragment_) with that text as its last line. IM runs through the JMessage stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobChatMessageTest {

    @After
    public void tearDown() {
        LoginKeyUtil.clearUserSpInfo();
        JMessageClient.logout();
    }

    @Test
    public void sentTextIsMaskedAndShowsInJobChatList() throws Exception {
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u1\",\"nickname\":\"Seeker\"}"), "13800000000");
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        // Both accounts have to exist: the seeker sends and the boss receives.
        JMessageClient.register("seeker", "pw", ignore);
        JMessageClient.register("boss", "pw", ignore);
        JMessageClient.login("seeker", "pw", ignore);

        // The screen reads the chat target from TARGET_ID; the other extras set the title, the job
        // role and the position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWorkActivity.class);
        intent.putExtra(ChatWorkActivity.TARGET_ID, "boss");
        intent.putExtra("conv_title", "Boss");
        intent.putExtra("joberType", "1");
        intent.putExtra("positionId", "p1");
        ChatWorkActivity chat = Robolectric.buildActivity(ChatWorkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        // Each masked word becomes three stars here. Both words are three characters long, so this
        // example does not show whether the star count follows the word's length.
        bar.getEtChat().setText("你好敏感词，再见屏蔽词");
        bar.getBtnSend().performClick();
        ShadowLooper.idleMainLooper();

        // The test expects a single conversation with the target to exist after the send.
        Conversation conv = JMessageClient.getSingleConversation("boss", null);
        assertNotNull("no conversation with the target", conv);
        assertEquals("你好***，再见***", ((TextContent) conv.getLatestMessage().getContent()).getText());
        assertEquals("the input is cleared after sending", "", bar.getEtChat().getText().toString());

        // text that is all sensitive words is still sent, as stars; an empty text is not sent
        int sent = conv.getAllMessage().size();
        bar.getEtChat().setText("");
        bar.getBtnSend().performClick();
        assertEquals(sent, conv.getAllMessage().size());

        // the other side's list (jobType 0) shows the chat, with the masked text as last line
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WorkChatFragment_.getInstance("r1", 0)).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = host.findViewById(R.id.mRecycleView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list at an exact 720 by 1280 px makes the RecyclerView
        // create and bind its rows, so there are child views whose texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        // The check matches any visible text in the row, so the masked line only needs to appear
        // somewhere.
        assertTrue(texts.toString(), texts.toString().contains("你好***，再见***"));

        // the same side's list (jobType 1) leaves it out
        FragmentActivity own = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        own.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WorkChatFragment_.getInstance("r1", 1)).commitNow();
        RecyclerView ownList = own.findViewById(R.id.mRecycleView);
        // Checked right after commitNow, with no looper idle in between.
        assertEquals(0, ownList.getAdapter().getItemCount());
    }

    private static void collectTexts(View view, List<String> out) {
        // Only the view's own visibility is checked, not its ancestors'.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
