/*
 * Builds the emoji panel data and helps the chat input box. createEmojiAdapter makes one page set
 * of 80 consecutive code points. Both public getters return it with the given click listener and
 * ignore the Context.
 */
package com.galmera.dailynews.im.jiguang.chat.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情键盘的公共方法。表情是 Unicode 的 emoji 字符，直接作为文字插入和显示
 */
public class SimpleCommonUtils {

    /** 表情从 U+1F600 开始的 80 个笑脸 */
    private static final int EMOJI_START = 0x1F600;
    private static final int EMOJI_COUNT = 80;

    /**
     * 输入框删除光标前的一个字符（emoji 整个删除）
     */
    public static void delClick(EditText editText) {
        // A synthetic DEL key-down goes through the EditText's own key handling, just as a
        // hardware backspace would.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /**
     * 聊天输入栏用的表情
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        // Each call builds a fresh adapter, so two panels never share page data.
        return createEmojiAdapter(emoticonClickListener);
    }

    /**
     * 评论框用的表情
     */
    public static PageSetAdapter getCommonAdapter1(Context context, EmoticonClickListener emoticonClickListener) {
        return createEmojiAdapter(emoticonClickListener);
    }

    private static PageSetAdapter createEmojiAdapter(EmoticonClickListener emoticonClickListener) {
        List<EmojiBean> emojis = new ArrayList<>();
        for (int i = 0; i < EMOJI_COUNT; i++) {
            EmojiBean bean = new EmojiBean();
            // These code points are above U+FFFF, so Character.toChars yields a surrogate pair and
            // each emoji string is two chars long.
            bean.emoji = new String(Character.toChars(EMOJI_START + i));
            emojis.add(bean);
        }
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.setEmoticonClickListener(emoticonClickListener);
        // All 80 emojis form a single page set. The set is named by the first emoji, and 3 and 7
        // are passed to PageSetEntity as given.
        adapter.add(new PageSetEntity(emojis.get(0).emoji, emojis, 3, 7));
        return adapter;
    }

    /**
     * 输入框里的表情就是 emoji 字符，无需转换；这里只把光标移到末尾
     */
    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        // setSelection takes an index into the text; passing the length puts the cursor after the
        // last character.
        etContent.setSelection(etContent.getText().length());
    }

    /**
     * 显示含表情的文字
     */
    public static void spannableEmoticonFilter(TextView tvContent, String content) {
        // The text is set as is, because emoji characters display without any spans.
        tvContent.setText(content);
    }
}
