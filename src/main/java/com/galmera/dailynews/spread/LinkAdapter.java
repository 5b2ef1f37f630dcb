/*
 * Lists Person rows grouped by the first character of each pinyin, with a checkbox on each row.
 * The checked state is kept in a map keyed by position: the map is pre-filled with false, updated
 * by each checkbox's listener and exposed through getMap so callers can read which rows are
 * checked. A letter header appears only where a row's initial differs from the previous row's, so
 * the list is expected to be sorted by pinyin.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Person> persons;
    private Context mContext;
    private int index = -1;
    /**
     * The keys are adapter positions, not persons, so a stored value belongs to whatever person
     * sits at that position.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public LinkAdapter(Context mContext, List<Person> persons) {
        this.mContext = mContext;
        this.persons = persons;
        inflater = LayoutInflater.from(mContext);
        initMap();

    }

    /**
     * Covers the positions present at construction; later positions get an entry when they are
     * first bound.
     */
    private void initMap() {
        for (int i = 0; i < persons.size(); i++) {
            map.put(i, false);
        }
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.linkview, parent, false);
        LinkHolder holder = new LinkHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Person person = persons.get(position);
        // substring(0, 1) needs a non-empty pinyin; an empty string throws here.
        String pinyin = person.getPinyin().substring(0, 1);
        // The font size is read on every bind and truncated to int, so a value such as 15.7
        // becomes 15.
        final int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final LinkHolder h = (LinkHolder) holder;
        // For example, with pinyins li, liu and wang: row 0 shows header l; row 1 hides the header
        // and shows the divider because l matches; row 2 shows header w.
        if (position == 0) {
            h.tvTop.setVisibility(View.VISIBLE);
            h.viewLine.setVisibility(View.GONE);
        } else {
            if (persons.get(position - 1).getPinyin().substring(0, 1).equals(pinyin)) {
                h.tvTop.setVisibility(View.GONE);
                h.viewLine.setVisibility(View.VISIBLE);
            } else {
                h.tvTop.setVisibility(View.VISIBLE);
                h.viewLine.setVisibility(View.GONE);
            }
        }
        h.root.setTag(position);
        // The listener is replaced before setChecked below, so when a recycled holder is checked
        // by code, the value is written back to this position rather than through the old listener
        // to another position.
        h.tvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                map.put(position, b);
            }
        });
        // This guard keeps map.get from returning null for positions beyond the initial map, since
        // setChecked unboxes the value.
        if (map.get(position) == null) {
            map.put(position, false);
        }
        h.tvName.setChecked(map.get(position));
        h.tvTop.setText(pinyin);
        h.tvName.setText(person.getName());
        h.tvPhone.setText(person.getMobile());
        h.tvName.setTextSize(fontSize);
        h.tvPhone.setTextSize(fontSize);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return persons == null ? 0 : persons.size();
    }

    public class LinkHolder extends RecyclerView.ViewHolder {


        private final TextView tvTop;
        private final CheckBox tvName;
        private final TextView tvPhone;
        private final View viewLine;
        private View root;

        public LinkHolder(View itemView) {
            super(itemView);
            tvTop = (TextView) itemView.findViewById(R.id.tv_top);
            tvName = (CheckBox) itemView.findViewById(R.id.cb_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            viewLine = itemView.findViewById(R.id.view_line);
            root = itemView;


        }
    }


}
