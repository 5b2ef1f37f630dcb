/*
 * Lists audio programs in a RecyclerView, each row showing a 1-based number, the title joined with
 * the first host's name, a listen count and a mm:ss duration. The divider is hidden under the last
 * row. A tap anywhere on a row is passed to OnItemClickListener with the bound position, and
 * nothing happens while no listener is set.
 */
package com.galmera.dailynews.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.video.bean.AudioDetailBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class AudioDetailAdapter extends RecyclerView.Adapter<AudioDetailAdapter.MyViewHolder>{

    private Context context;
    private List<AudioDetailBean> list;
    private OnItemClickListener clickListener;
    private SimpleDateFormat format;
    public AudioDetailAdapter(Context context, List<AudioDetailBean> list) {
        this.context = context;
        this.list = list;
        // One formatter is shared by all binds; "mm:ss" keeps only minutes and seconds, so 3725
        // seconds (1 h 2 min 5 s) shows as 02:05.
        format = new SimpleDateFormat("mm:ss");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_program, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        AudioDetailBean bean = list.get(pos);
        // Positions start at 0, so the first row shows "1".
        holder.audioProgramNum.setText(pos+1+"");
        String hostName = "";
        // Only the first host is used; a null or empty host list leaves hostName as the empty
        // string.
        if(bean.getHostList() != null && bean.getHostList().size() > 0)
            hostName = bean.getHostList().get(0).getHostName();

        // isEmpty also catches a null host name, so the plain title is shown; a title "Title" with
        // host "Host" becomes "Title-Host".
        if(TextUtils.isEmpty(hostName)){
            holder.audioProgramTitle.setText(bean.getTitle());
        }else {
            holder.audioProgramTitle.setText(bean.getTitle()+"-"+hostName);
        }
        // Without behavior data the listen-count view is not written on this bind.
        if(bean.getBehavior() != null){
            holder.audioProgramListenNum.setText(bean.getBehavior().getSeeCount() +"");
        }
        holder.audioProgramDuration.setText(format.format(bean.getTimeLen()*1000));

        // hide the divider below the last item
        if(pos == list.size() - 1){
            holder.diver.setVisibility(View.INVISIBLE);
        }else{
            holder.diver.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind and captures that bind's pos.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener!=null){
                    clickListener.onItemClick(pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView audioProgramNum;
        TextView audioProgramTitle;
        TextView audioProgramListenNum;
        TextView audioProgramDuration;
        View diver;

        public MyViewHolder(View view) {
            super(view);
            audioProgramNum = ((TextView) view.findViewById(R.id.audioProgramNum));
            audioProgramTitle = ((TextView) view.findViewById(R.id.audioProgramTitle));
            audioProgramListenNum = ((TextView) view.findViewById(R.id.audioProgramListenNum));
            audioProgramDuration = ((TextView) view.findViewById(R.id.audioProgramDuration));
            diver = view.findViewById(R.id.diver);

        }
    }
}
