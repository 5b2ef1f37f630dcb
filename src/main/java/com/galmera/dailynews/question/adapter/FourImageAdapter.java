/*
 * Shows a list of MediaBean items, each as a square image with a duration label, all using one
 * layout and one holder type. Binding loads the item's path through Glide and formats its
 * duration, and a tap on the image reports the row position to the listener.
 */
package com.galmera.dailynews.question.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.entity.MediaBean;
import com.galmera.dailynews.view.SquareImageView;

import java.util.List;

public class FourImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MediaBean> mMediaBeans;

    public FourImageAdapter(Context context, List<MediaBean> mediaBeans) {
        this.context = context;
        this.mMediaBeans = mediaBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_four_image, null);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // A null path shows the fallback image and a failed load shows the error image;
        // thumbnail(0.1f) first shows a copy at a tenth of full size while the full image loads.
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.jia)
                .error(R.mipmap.def_bg);
        Glide.with(context).load(mMediaBeans.get(position).getPath()).apply(options).thumbnail(0.1f).into(viewHolder.mImageView);
        // A zero duration skips the formatter and shows 00:00; any other value is divided by 1000
        // before formatTimeS, so 65000 is passed as 65.
        String formatTimeS = mMediaBeans.get(position).getDuration() == 0 ? "00:00" : DateUtil.formatTimeS(mMediaBeans.get(position).getDuration() / 1000);
        viewHolder.mDuration.setText("" + formatTimeS);
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mMediaBeans.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mImageView)
        SquareImageView mImageView;
        @BindView(R.id.mDuration)
        TextView mDuration;


        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Read only when an image is tapped, so it can be set after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
