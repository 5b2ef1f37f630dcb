/*
 * Shows each LabelBean title as a checkbox and records each row's checked state by position in the
 * choose array. Callers read the selection through getChoose.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.LabelBean;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {
    private Context context;
    private List<LabelBean> list;
    /**
     * One flag per position, sized once from list.size() in the constructor and indexed directly
     * by adapter position.
     */
    private boolean[] choose;

    public LabelAdapter(Context context, List<LabelBean> list) {
        this.context = context;
        this.list = list;
        choose = new boolean[list.size()];
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_label, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        // The listener is replaced only after setText, so a recycled row still carries its old
        // listener while the text changes; that listener is cleared before the checked state is
        // restored from choose.
        holder.labelSelect.setText(list.get(pos).getTitle());
        // Without this, setChecked would fire the listener from the row's previous binding and
        // write this row's state into another position's flag.
        holder.labelSelect.setOnCheckedChangeListener(null);
        holder.labelSelect.setChecked(choose[pos]);
        holder.labelSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // pos is captured when the row is bound, so each toggle updates only the flag of
                // the item this row is showing.
                choose[pos] = isChecked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox labelSelect;
        public MyViewHolder(View view) {
            super(view);
            labelSelect = view.findViewById(R.id.labelSelect);
        }
    }

    /**
     * Returns the live array rather than a copy, so later toggles show up in an array a caller
     * already holds.
     */
    public boolean[] getChoose() {
        return choose;
    }
}
