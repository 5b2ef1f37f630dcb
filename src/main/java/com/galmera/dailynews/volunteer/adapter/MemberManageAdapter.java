/*
 * Shows contacts in item_member_manage rows grouped by the first letter of each person's pinyin,
 * with a letter header only where that letter differs from the previous row's. Each row shows an
 * avatar URI, the name, and phone and message icons. Clicks on those icons are forwarded to the
 * OnItemClickListener when one has been set. Headers group correctly only when the list is ordered
 * by pinyin, because only adjacent rows are compared.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.Person;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

/**
 * 联系人
 */
public class MemberManageAdapter extends BaseRecyclerAdapter<Person> {

    private Context mContext;

    private OnItemClickListener listener;

    public MemberManageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_manage, parent, false);
        return new LinkHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final Person data, ArrayList<Person> list) {
        // The header letter is the first character of the pinyin, so "zhang" yields "z".
        final String currentLetter = data.getPinyin().substring(0, 1);//拿到首字母
        LinkHolder linkHolder = (LinkHolder) holder;
        // The first row always shows its header. For a later row, "li" after "liu" gives "l" both
        // times and the header is hidden, while "ma" after "liu" shows "m".
        if (RealPosition == 0) {
            linkHolder.tvTop.setVisibility(View.VISIBLE);
        } else {
            String before = list.get((RealPosition - 1)).getPinyin().substring(0, 1);//上一个item的首字母
            // 如果两个item的首字母不同，则显示不同的分组头部栏
            if (before.equals(currentLetter)) {
                linkHolder.tvTop.setVisibility(View.GONE);
            } else {
                linkHolder.tvTop.setVisibility(View.VISIBLE);
            }
        }

        // A missing URL is replaced by an empty string before it reaches setImageURI.
        String url = StringUtils.isEmpty(data.getUrl()) ? "" : data.getUrl();
        linkHolder.img_head.setImageURI(url);
        linkHolder.tvTop.setText(currentLetter);
        linkHolder.tvName.setText(data.getName());
        // New click listeners are set on every bind, so a reused row acts on the person it now
        // shows. The listener field is read at click time, so a listener set after binding still
        // takes effect.
        linkHolder.cbPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallContactPhone(data.getMobile());
                }
            }
        });
        linkHolder.cbMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendContactMessage(data.getId(), data.getName());
                }
            }
        });

    }


    public class LinkHolder extends BaseRecyclerAdapter<Person>.Holder {

        private final TextView tvTop, tvName, cbDetail;
        private final SimpleDraweeView img_head;
        private final ImageView cbPhone, cbMsg;

        public LinkHolder(View view) {
            super(view);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
            img_head = (SimpleDraweeView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.cb_name);

            cbDetail = (TextView) view.findViewById(R.id.cb_detail);
            cbPhone = (ImageView) view.findViewById(R.id.cb_phone);
            cbMsg = (ImageView) view.findViewById(R.id.cb_msg);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onCallContactPhone(String phone);

        void onSendContactMessage(String userId, String userName);
    }
}
