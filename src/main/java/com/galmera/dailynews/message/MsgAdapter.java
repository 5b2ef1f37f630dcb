/*
 * Builds each row in code and binds HbbMessage items to it. Each row's checkbox is tied to
 * chosedList, and every change sends the new count through CallBackSize. setShowState switches
 * edit mode and clears the choices when leaving it. A row tap either toggles the box in edit mode
 * or goes to OnItemClickListener.
 */
package com.galmera.dailynews.message;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知列表：未读的标题加粗；编辑状态下每行有勾选框，选中的放在 chosedList 并回报数量
 */
public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(HbbMessage item);
    }

    public interface CallBackSize {
        void CallBackSize(int size);
    }

    /** 编辑状态下选中的消息 */
    public List<HbbMessage> chosedList = new ArrayList<>();

    /**
     * Held by reference, so callers that change this list must notify the adapter themselves.
     */
    private final List<HbbMessage> msgs;
    private boolean showState;
    private OnItemClickListener onItemClickListener;
    private CallBackSize callBackSize;

    /**
     * @param type 列表种类（0 为消息通知），各种类显示相同
     */
    public MsgAdapter(List<HbbMessage> msgs, int type) {
        this.msgs = msgs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setCallBackSize(CallBackSize callBackSize) {
        this.callBackSize = callBackSize;
    }

    /** 是否处于编辑（勾选）状态 */
    public void setShowState(boolean showState) {
        // Neither redraws the rows nor reports the size. Callers must refresh the list so the
        // checkboxes hide and the count resets.
        this.showState = showState;
        if (!showState) {
            chosedList.clear();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MsgHolder h = (MsgHolder) holder;
        final HbbMessage item = msgs.get(position);
        h.checkBox.setVisibility(showState ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the previous item's listener. Without clearing it first,
        // setChecked would add or remove the previous item in chosedList.
        h.checkBox.setOnCheckedChangeListener(null);
        h.checkBox.setChecked(chosedList.contains(item));
        h.title.setText(TextUtils.isEmpty(item.getMsg_title()) ? item.getChatMsg() : item.getMsg_title());
        // Set on every bind so a recycled row drops the bold of an earlier unread message.
        h.title.getPaint().setFakeBoldText(item.getReadState() == 0);
        h.time.setText(item.getChatTime());
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showState) {
                    // Toggling the box fires the checked listener below, which updates chosedList
                    // and reports the size. The tap itself never touches the list.
                    h.checkBox.setChecked(!h.checkBox.isChecked());
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
        h.checkBox.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Stops a repeated check from adding the same message twice and inflating the
                    // reported count.
                    if (!chosedList.contains(item)) {
                        chosedList.add(item);
                    }
                } else {
                    chosedList.remove(item);
                }
                if (callBackSize != null) {
                    callBackSize.CallBackSize(chosedList.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return msgs.size();
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView title;
        final TextView time;

        MsgHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Turns 14 dp into pixels. For example, a density of 2.0 gives 28 px, and the cast
            // drops any fraction.
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            checkBox = new CheckBox(parent.getContext());
            row.addView(checkBox);
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(parent.getContext());
            title.setTextColor(Color.BLACK);
            time = new TextView(parent.getContext());
            time.setTextColor(Color.GRAY);
            texts.addView(title);
            texts.addView(time);
            // A zero width with weight 1 lets the text column fill whatever width the checkbox
            // leaves.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
