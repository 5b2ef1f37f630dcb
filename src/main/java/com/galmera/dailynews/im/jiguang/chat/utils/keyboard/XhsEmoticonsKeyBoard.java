/*
 * Builds the whole chat input bar in code. A horizontal row holds the voice/text toggle, the text
 * box or hold-to-talk button, the emoji button, the more button and the send button, above a
 * fixed-height FuncLayout. That FuncLayout hosts the emoji page and an apps panel, keyed by the
 * negative constants, and the emoji and more buttons toggle them. This class also cross-wires the
 * emoji pager and toolbar: page changes reach the toolbar and indicator, and toolbar clicks move
 * the pager. Callers supply the emoji adapter through setAdapter and the apps panel through
 * addFuncView.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsFuncView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsIndicatorView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsToolBarView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.RecordVoiceButton;

import java.util.ArrayList;

/**
 * 聊天输入栏：语音/文字切换、输入框（或按住说话）、表情、更多功能、发送，下方是表情与功能面板
 */
public class XhsEmoticonsKeyBoard extends LinearLayout implements EmoticonsFuncView.OnEmoticonsPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener {

    /**
     * Keys under which FuncLayout stores and toggles the two panels.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    private final ImageView mBtnVoiceOrText;
    private final EmoticonsEditText mEtChat;
    private final RecordVoiceButton mBtnVoice;
    private final ImageView mBtnFace;
    private final ImageView mBtnMultimedia;
    private final Button mBtnSend;
    private final FuncLayout mLyKvml;
    private final EmoticonsFuncView mEmoticonsFuncView;
    private final EmoticonsIndicatorView mEmoticonsIndicatorView;
    private final EmoticonsToolBarView mEmoticonsToolBarView;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 6dp padding and a 36dp icon size, converted to pixels with the display density.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        int icon = (int) (36 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mBtnVoiceOrText = new ImageView(context);
        // Resource ids let outside code find these views with findViewById.
        mBtnVoiceOrText.setId(R.id.btn_voice_or_text);
        mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text_keyboard);
        bar.addView(mBtnVoiceOrText, new LayoutParams(icon, icon));

        mEtChat = new EmoticonsEditText(context);
        mEtChat.setId(R.id.et_chat);
        mEtChat.setMaxLines(4);
        // Zero width with weight 1 lets the text box take the row's remaining space. The voice
        // button uses the same slot, and only one of the two is visible at a time.
        bar.addView(mEtChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mBtnVoice = new RecordVoiceButton(context);
        // Starts hidden because text input is the initial mode.
        mBtnVoice.setVisibility(GONE);
        bar.addView(mBtnVoice, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mBtnFace = new ImageView(context);
        mBtnFace.setImageResource(R.mipmap.ic_smile_black);
        bar.addView(mBtnFace, new LayoutParams(icon, icon));

        mBtnMultimedia = new ImageView(context);
        mBtnMultimedia.setImageResource(android.R.drawable.ic_input_add);
        bar.addView(mBtnMultimedia, new LayoutParams(icon, icon));

        mBtnSend = new Button(context);
        mBtnSend.setId(R.id.btn_send);
        mBtnSend.setText("发送");
        // Starts hidden; the text watcher below swaps it with the more button.
        mBtnSend.setVisibility(GONE);
        bar.addView(mBtnSend, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLyKvml = new FuncLayout(context);
        // The panel starts hidden, at a fixed height of 240dp.
        mLyKvml.setVisibility(GONE);
        addView(mLyKvml, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (240 * getResources().getDisplayMetrics().density)));

        // Inflated without attaching to a parent, then handed to FuncLayout under the emoji key.
        View emoticonView = LayoutInflater.from(context).inflate(R.layout.view_func_emoticon, mLyKvml, false);
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, emoticonView);
        // The pager, indicator and toolbar come from the inflated layout by id. If the layout
        // lacks view_epv, view_eiv or view_etv, these are null and the listener calls below fail.
        mEmoticonsFuncView = emoticonView.findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = emoticonView.findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = emoticonView.findViewById(R.id.view_etv);
        // This class receives page events and toolbar clicks and relays them between the three
        // views.
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);

        mEtChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box hides any open panel.
                if (mLyKvml.isShowing()) {
                    mLyKvml.hideAllFuncView();
                }
            }
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                // Send shows only when there is text, and the more button only when there is none,
                // so exactly one of them is visible.
                mBtnSend.setVisibility(empty ? GONE : VISIBLE);
                mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        mBtnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emoji are inserted as text, so the bar switches back to text mode before the
                // emoji panel toggles.
                showText();
                mLyKvml.toggleFuncView(FUNC_TYPE_EMOTION, true, mEtChat);
            }
        });
        mBtnMultimedia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the emoji button, this leaves voice mode as it is.
                mLyKvml.toggleFuncView(FUNC_TYPE_APPPS, true, mEtChat);
            }
        });
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            // Each page set gets a toolbar button before the pager receives the adapter.
            for (PageSetEntity entity : pageSetEntities) {
                mEmoticonsToolBarView.addToolItemView(entity);
            }
        }
        // Runs even for a null adapter, in which case null is passed to the pager.
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    public void addFuncView(View view) {
        // Every call registers under the same apps key.
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        // Listeners are added, not replaced.
        mLyKvml.addOnKeyBoardListener(l);
    }

    /**
     * 语音与文字输入之间切换
     */
    public void setVideoText() {
        // The hold-to-talk button's visibility serves as the mode flag: visible means voice mode.
        if (mBtnVoice.getVisibility() == VISIBLE) {
            showText();
            // Switching back to text mode opens the soft keyboard so the user can type at once.
            EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
        } else {
            // Entering voice mode first closes the keyboard and any open panel, then hides the
            // text box and the emoji button.
            reset();
            mEtChat.setVisibility(GONE);
            mBtnFace.setVisibility(GONE);
            mBtnVoice.setVisibility(VISIBLE);
        }
    }

    private void showText() {
        mBtnVoice.setVisibility(GONE);
        mEtChat.setVisibility(VISIBLE);
        mBtnFace.setVisibility(VISIBLE);
    }

    /**
     * 收起软键盘与面板
     */
    public void reset() {
        // The keyboard closes before the panel hides.
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        if (mLyKvml.isShowing()) {
            mLyKvml.hideAllFuncView();
        }
    }

    /**
     * 全屏时返回键先收起面板
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        // Only a back key-down with a panel open is consumed. Returning true tells the caller the
        // key was handled; every other key returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && mLyKvml.isShowing()) {
            reset();
            return true;
        }
        return false;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public RecordVoiceButton getBtnVoice() {
        return mBtnVoice;
    }

    public ImageView getVoiceOrText() {
        return mBtnVoiceOrText;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // When the pager enters another page set, that set's toolbar button is highlighted by its
        // uuid.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        // Both jump and step page changes go straight to the indicator.
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        // A toolbar click moves the pager to that page set. The pager's emoticonSetChanged then
        // highlights the same button, which closes the loop.
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }
}
