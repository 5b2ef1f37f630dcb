/*
 * Binds a list of comment rows to RecyclerView items from one layout, showing avatar, name, text,
 * date, like state and like count, with the divider hidden under the final row. The like CheckBox
 * reports a tap through OnLikeClickListener with the row's position, and rows the current user
 * already liked are shown checked and made unclickable. Taps are reported only after
 * setLikeClickListener has supplied a listener; while it is null, check changes are ignored. The
 * list is held by reference, so changes to it appear once the adapter is notified.
 */
package com.galmera.dailynews.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.shapeimageview.CircularImageView;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

import java.util.List;

public class AudioCommentAdapter extends RecyclerView.Adapter<AudioCommentAdapter.MyViewHolder>{

    private Context context;
    private List<NewComents.Rows> list;
    private OnLikeClickListener likeClickListener;
    public AudioCommentAdapter(Context context, List<NewComents.Rows> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        Logger.d("ffff", "onBindViewHolder+ " + pos);

        // Each bind reads the row fresh from the shared list, so every view written below must be
        // set on every bind, or a recycled holder keeps the previous row's values.
        NewComents.Rows rows = list.get(pos);
        GlideUtil.with(rows.getUserPortrait(),holder.audioCommentUserHeader);
        // A null name or the literal text "null" falls back to the fixed placeholder string.
        if(rows.getUserName() != null && !"null".equals(rows.getUserName()))
            holder.audioCommentUserName.setText(rows.getUserName());
        else
            holder.audioCommentUserName.setText("未知");
        holder.audioCommentTxt.setText(rows.getCommentContent());
        String format = rows.getCommentDate();
        holder.audioCommentTime.setText(format);
        holder.audioCommentLike.setOnCheckedChangeListener(null);
        // Only a value of exactly 1 gives a checked, locked box; 0 or any other value gives an
        // unchecked, clickable one.
        if(rows.getIsAgreeByme() == 1) {
            holder.audioCommentLike.setChecked(true);
            holder.audioCommentLike.setClickable(false);
        }else{
            holder.audioCommentLike.setChecked(false);
            holder.audioCommentLike.setClickable(true);
            // The listener is set only on the not-liked branch. Any listener left from a recycled
            // holder's previous row is cleared before the checked state is set.
            holder.audioCommentLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a change to checked fires the callback, and pos is the position this
                    // holder was bound at.
                    if(b && likeClickListener != null) {
                        likeClickListener.clickLick(pos);
                    }
                }
            });
        }
        // The count is turned into a string by concatenation and shown as the CheckBox's own
        // label, so it is written in both branches.
        holder.audioCommentLike.setText(rows.getAgreeWithCount()+"");

        // hide the divider below the last item
        if(pos == list.size() - 1){
            // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
            // height; with 3 rows, only pos 2 hides it.
            holder.diver.setVisibility(View.INVISIBLE);
        }else{
            holder.diver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        Logger.d("ffff", "getItemCount+ " + list.size());
        return list.size();
    }

    public void setLikeClickListener(OnLikeClickListener listener){
        this.likeClickListener = listener;
    }

    public interface OnLikeClickListener{
        void clickLick(int pos);
    }

    /**
     * Looks up every child view once per inflated item so binds do not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularImageView audioCommentUserHeader;
        TextView audioCommentUserName;
        TextView audioProgramDuration;
        TextView audioCommentTxt;
        TextView audioCommentTime;
        CheckBox audioCommentLike;
        TextView audioCommentLikeNum;
        View diver;


        public MyViewHolder(View view) {
            super(view);
            audioCommentUserHeader = ((CircularImageView) view.findViewById(R.id.audioCommentUserHeader));
            audioCommentUserName = ((TextView) view.findViewById(R.id.audioCommentUserName));
            audioProgramDuration = ((TextView) view.findViewById(R.id.audioProgramDuration));
            audioCommentTxt = ((TextView) view.findViewById(R.id.audioCommentTxt));
            audioCommentTime = ((TextView) view.findViewById(R.id.audioCommentTime));
            audioCommentLike = ((CheckBox) view.findViewById(R.id.audioCommentLike));
            audioCommentLikeNum = ((TextView) view.findViewById(R.id.audioCommentLikeNum));
            diver = view.findViewById(R.id.diver);

        }
    }
}
