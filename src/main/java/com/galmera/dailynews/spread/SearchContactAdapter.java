/*
 * Adapter for the matched-contacts list: onCreate inflates item_search_contact into a LinkHolder,
 * and onBind fills it from one Contacts entry and the entry before it. Rows are grouped by the
 * first character of getPinyin: a row shows the letter header and hides its divider when it is
 * first or differs from the previous row. Rows not yet selected get an add button that reports the
 * tap through CallBackSize, which the activity sets with setCallBackSize.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class SearchContactAdapter extends BaseRecyclerAdapter<Contacts>
{
    private Context mContext;
    private LayoutInflater inflater;

    public SearchContactAdapter(Context context)
    {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType)
    {
        View itemView = inflater.inflate(com.galmera.dailynews.R.layout.item_search_contact, parent, false);
        return  new LinkHolder(itemView);
    }

    public CallBackSize callBackSize;

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int pos, final Contacts person, ArrayList<Contacts> datas)
    {
        // Every row's key must be non-empty, or substring(0, 1) throws; the activity builds keys
        // from a nickname's first character.
        final String pinyin = person.getPinyin().substring(0, 1);
        final LinkHolder holder=(LinkHolder)viewHolder;

        if(pos==0){
            holder.mTopTv.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
        }else {
            // Compares with the previous row only, which groups correctly because the activity
            // sorts the data by key first. With keys A, A, B, positions 0 and 2 show a header and
            // position 1 shows the divider.
            String str_pinyin = datas.get(pos - 1).getPinyin().substring(0, 1);
            if(str_pinyin.equals(pinyin)){
                holder.mTopTv.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
            }else{
                holder.mTopTv.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
            }
        }
        // The header text is set even when the header is hidden.
        holder.mTopTv.setText(pinyin);

        if (TextUtils.isEmpty(person.getUrl()))
            holder.mHeadImg.setImageResource(com.galmera.dailynews.R.drawable.jmui_head_icon);
        else
            holder.mHeadImg.setImageURI(person.getUrl());

        holder.mTitleTv.setText(person.getName());

        holder.mDetailTv.setText(person.getType());

        holder.mAddedTv.setVisibility(View.VISIBLE);

        // A selected row disables its button; a disabled view does not deliver clicks, so any
        // listener left from a recycled binding does not fire.
        if (person.isSelected()){
            holder.mAddedTv.setEnabled(false);
            holder.mAddedTv.setText("已添加");
        } else {
            holder.mAddedTv.setEnabled(true);
            holder.mAddedTv.setText("添加");
            // A new listener is set on each bind so the callback gets this row's person, not one
            // from the holder's earlier binding.
            holder.mAddedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, taps do nothing.
                    if (callBackSize != null){
                        callBackSize.CallBackSize(person, holder.mAddedTv);
                    }
                }
            });
        }
    }

    public class LinkHolder extends BaseRecyclerAdapter<Contacts>.Holder
    {
        @BindView(R.id.mTopTv)
        TextView mTopTv;
        @BindView(R.id.mHeadImg)
        SimpleDraweeView mHeadImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDetailTv)
        TextView mDetailTv;
        @BindView(R.id.mAddedTv)
        TextView mAddedTv;
        @BindView(R.id.line)
        View line;

        public LinkHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setCallBackSize(CallBackSize callBackSize){
        this.callBackSize = callBackSize;
    }

    /**
     * Implemented by SearchContactActivity, which gets the tapped row's button so it can disable
     * it after a successful request.
     */
    public interface CallBackSize{
        void CallBackSize(Contacts person, TextView mAddedTv);
    }
}
