/*
 * Displays Contacts grouped under one-letter pinyin headers, each row with an icon, a name and a
 * checkbox, and keeps the checked contacts in checkList. BaseRecyclerAdapter drives the rows
 * through the onCreate and onBind overrides here, passing each bean with its position and the list
 * it came from. Every checkbox change updates checkList and then hands the whole list to
 * callBackSize, so setCallBackSize has to be called before the user can tick a row.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseRecyclerAdapter<Contacts> {

    private Context                        context;
    /**
     * Public and shared with callers; holds the checked contacts in the order they were ticked,
     * and because add is guarded by contains, it holds no duplicates.
     */
    public List<Contacts> checkList;
    public ContactsAdapter.CallBackSize callBackSize;

    public ContactsAdapter(Context context) {
        this.context = context;
        this.checkList = new ArrayList<Contacts>();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the row's layout params without
        // adding the view to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mHolder, int position, Contacts bean, ArrayList<Contacts> arrayList) {
        GroupViewHolder holder = (GroupViewHolder) mHolder;
        // The header letter is the first character of the pinyin, so getPinyin must return a
        // non-null, non-empty string or this call throws.
        String name = bean.getPinyin().substring(0, 1);

        // A header shows only where the letter changes: for "wang" after "wu" both give "w" and
        // the header is hidden, while "li" after "hu" shows "l". This relies on arrayList being
        // indexed like the rows.
        if (position == 0) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            String lastCatalog = arrayList.get(position - 1).getPinyin().substring(0, 1);
            if (lastCatalog.equals(name)) {
                holder.tvTop.setVisibility(View.GONE);
            } else {
                holder.tvTop.setVisibility(View.VISIBLE);
            }
        }

        holder.tvTop.setText(name);
        FontsUtil.replaceSingleFont(holder.tvTop);

        if (TextUtils.isEmpty(bean.getUrl())) {
            holder.mGroupIcon.setImageResource(R.drawable.jmui_head_icon);
        } else {
            holder.mGroupIcon.setImageURI(bean.getUrl());
        }

        String name1 = bean.getName();
        if (StringUtils.isEmpty(name1)) {
            holder.mGroupName.setText("未知");
        } else {
            holder.mGroupName.setText(bean.getName());
        }
        FontsUtil.replaceSingleFont(holder.mGroupName);

        // Set on each bind, so a recycled row's old listener is replaced; the checkbox's checked
        // state is restored from checkList before the new listener is attached.
        holder.checkbox.setOnCheckedChangeListener(null);
        // Without the detach above, setChecked would fire the previous bean's listener on a
        // recycled row and add or remove that other contact.
        holder.checkbox.setChecked(checkList.contains(bean));
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // contains and remove use Contacts.equals, so two equal contacts count as one
                // checked entry.
                if (isChecked) {
                    if (!checkList.contains(bean)) {
                        checkList.add(bean);
                    }
                } else {
                    if (checkList.contains(bean)) {
                        checkList.remove(bean);
                    }
                }
                // Reports the full list after every change, even when the guards above left it
                // unchanged.
                callBackSize.CallBackSize(checkList);
            }
        });
    }

    class GroupViewHolder extends BaseRecyclerAdapter<Contacts>.Holder {
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.mGroupIcon)
        SimpleDraweeView mGroupIcon;
        @BindView(R.id.mGroupName)
        TextView mGroupName;
        @BindView(R.id.tv_top)
        TextView tvTop;
    }

    /**
     * The single callback receives the live checkList, not a copy.
     */
    public interface CallBackSize {
        public void CallBackSize(List<Contacts> checkList);
    }

    public void setCallBackSize(ContactsAdapter.CallBackSize callBackSize) {
        this.callBackSize = callBackSize;
    }
}
