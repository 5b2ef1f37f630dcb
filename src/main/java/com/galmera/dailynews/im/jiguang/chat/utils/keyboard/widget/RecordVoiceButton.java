/*
 * Hold-to-talk button that drives a MediaRecorder from touch events. Pressing starts an AMR
 * narrow-band recording into a cache file. Releasing stops it and, if the finger is still within
 * the button's height and at least one whole second has passed, sends it as a voice message on the
 * conversation set by initConv. Cancelled, failed or too-short recordings, and recordings made
 * with no conversation set, have their file deleted. A non-null mRecorder marks a recording in
 * progress, and releaseRecorder is where it goes back to null.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.galmera.dailynews.im.jiguang.chat.adapter.ChattingListAdapter;
import com.galmera.dailynews.im.jiguang.chat.view.ChatView;

import java.io.File;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 按住说话：按下开始录音，松开后把不短于 1 秒的录音作为语音消息发到当前会话；手指上滑出按钮则取消
 */
public class RecordVoiceButton extends AppCompatButton {

    private static final String TEXT_IDLE = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";

    /**
     * Set through initConv; while null, every recording is discarded.
     */
    private Conversation mConv;
    private ChattingListAdapter mChatAdapter;
    private ChatView mChatView;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_IDLE);
    }

    public void initConv(Conversation conv, ChattingListAdapter adapter, ChatView chatView) {
        this.mConv = conv;
        this.mChatAdapter = adapter;
        this.mChatView = chatView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true for DOWN is what makes the later UP or CANCEL reach this view.
            case MotionEvent.ACTION_DOWN:
                setText(TEXT_RECORDING);
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                setText(TEXT_IDLE);
                // Only the vertical bounds are checked: sliding above the top (negative Y) or
                // below the bottom cancels, while sideways drift does not.
                boolean inside = event.getY() >= 0 && event.getY() <= getHeight();
                stopRecording(inside);
                return true;
            // A system cancel is treated like sliding out, so the recording is never sent.
            case MotionEvent.ACTION_CANCEL:
                setText(TEXT_IDLE);
                stopRecording(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        try {
            // Uses the external cache when available, otherwise the internal cache.
            File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
            // Timestamped name, so each recording gets its own file.
            mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare and start.
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            // On failure the recorder is released, so a later stopRecording finds it null and
            // returns at once.
            releaseRecorder();
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording(boolean send) {
        // Nothing is recording, e.g. because start failed.
        if (mRecorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when no valid audio was captured, such as on a very
            // quick release; that recording is then not sent.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        releaseRecorder();
        // Whole seconds, truncated: 1.9s becomes 1 and is sent, while 0.8s becomes 0 and is
        // rejected.
        int duration = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        // The too-short toast shows only when the recording would otherwise have been sent.
        if (send && duration < 1) {
            Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            send = false;
        }
        if (!send || mConv == null) {
            if (mFile != null) {
                mFile.delete();
            }
            return;
        }
        // The message is added to the list and the view scrolled to the bottom before sendMessage
        // is called.
        Message msg = mConv.createSendMessage(new VoiceContent(mFile, duration));
        if (mChatAdapter != null) {
            mChatAdapter.addMsgToList(msg);
        }
        if (mChatView != null) {
            mChatView.setToBottom();
        }
        JMessageClient.sendMessage(msg);
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
