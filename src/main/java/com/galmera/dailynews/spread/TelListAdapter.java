/*
 * Binds Person rows into contact list items. A letter header appears on each row whose first
 * pinyin letter differs from the previous row's; other rows show a divider line instead. Each row
 * shows an avatar, or a default image when the url is empty, and a count area that is hidden when
 * totalNum is zero or less. A tap on the row is forwarded to the CallBackSize listener together
 * with the row's count view, so the listener can update that view.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.ImageLoader;
import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TelListAdapter extends BaseRecyclerAdapter<Person> {


    private Context mContext;
    protected HttpProxy httpProxy;
    private int index = -1;
    /**
     * Records false for each position the first time it is bound; it is exposed through getMap.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private LayoutInflater inflater;

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public TelListAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        httpProxy = new HttpProxy();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.tel_list_view_item, parent, false);
        return new LinkHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final Person bean, ArrayList<Person> dataList) {
        // The header text is the first character of the pinyin; a name that maps to "#" shows "#".
        final String deng = bean.getPinyin().substring(0, 1);
        String deng1;
        final LinkHolder holder1 = (LinkHolder) holder;
        // RealPosition indexes dataList. Example: for pinyins [an, ba, bo], row 1 compares "b"
        // with "a" and shows the header "b", while row 2 compares "b" with "b" and shows the line
        // instead.
        if (RealPosition == 0) {
            holder1.tvTop.setVisibility(View.VISIBLE);
            holder1.viewLine.setVisibility(View.GONE);
        } else {
            deng1 = dataList.get(RealPosition - 1).getPinyin().substring(0, 1);
            if (deng1.equals(deng)) {
                holder1.tvTop.setVisibility(View.GONE);
                holder1.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder1.tvTop.setVisibility(View.VISIBLE);
                holder1.viewLine.setVisibility(View.GONE);
            }
        }
        holder1.root.setTag(RealPosition);
        // A new listener is set on each bind, so it always reports the person currently bound to
        // this holder.
        holder1.rl_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setCallBackSize has been called.
                if (callBackSize != null) {
                    callBackSize.CallBackSize(bean, holder1.tvPhone);
                }
            }
        });
        if (map.get(RealPosition) == null) {
            map.put(RealPosition, false);
        }
        if(StringUtils.isEmpty(bean.getUrl())){
            holder1.img_fenzu.setImageResource(R.mipmap.def_user);
        }else {
            ImageLoader.getInstance().disPlayImage(holder1.img_fenzu,bean.getUrl());
        }
        holder1.tvTop.setText(deng);
        FontsUtil.replaceSingleFont(holder1.tvTop);
        holder1.tvName.setText(bean.getName());
        FontsUtil.replaceSingleFont(holder1.tvName);
        if(bean.getTotalNum()<=0){
            holder1.ll_boda.setVisibility(View.GONE);
        }else {
            holder1.ll_boda.setVisibility(View.VISIBLE);
        }
        // CountUtil.judge formats totalNum for display; the row's count area is hidden above when
        // totalNum is zero or less.
        holder1.tvPhone.setText(CountUtil.judge(bean.getTotalNum()));
        FontsUtil.replaceSingleFont(holder1.tvPhone);
    }

    public class LinkHolder extends BaseRecyclerAdapter.Holder {
        private final TextView tvTop;
        private final TextView tvName;
        private final TextView tvPhone;
        private final View viewLine;
        private View root;
        private final RelativeLayout rl_tel;
        private final SimpleDraweeView img_fenzu;
        private final LinearLayout ll_boda;

        public LinkHolder(View root) {
            super(root);
            tvTop = (TextView) root.findViewById(R.id.tv_top);
            tvName = (TextView) root.findViewById(R.id.cb_name);
            tvPhone = (TextView) root.findViewById(R.id.tv_phone);
            viewLine = root.findViewById(R.id.view_line);
            rl_tel = (RelativeLayout) root.findViewById(R.id.rl_tel);
            img_fenzu = (SimpleDraweeView) root.findViewById(R.id.img_fenzu);
            ll_boda = (LinearLayout) root.findViewById(R.id.ll_boda);
            this.root = root;
        }
    }


    /**
     * Receives the tapped person and the view that shows its count, so the listener can update
     * that count in place.
     */
    public interface CallBackSize {
        public void CallBackSize(Person bean, TextView textView);
    }

    public CallBackSize callBackSize;

    public void setCallBackSize(CallBackSize callBackSize) {
        this.callBackSize = callBackSize;
    }
}
