/*
 * Shows a grid of picked images from a list of Uris, where a null entry draws an add tile instead
 * of a picture. Each bind loads its Uri with Glide and shows a delete button for real images. Taps
 * go to the OnItemClickListener: onClickAdd for the add tile and onClickDelete for a picture. The
 * listener must be set with setOnItemClickListener before rows are tapped, since the click
 * handlers call it directly.
 */
package com.galmera.dailynews.question.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.SquareImageView;

import java.util.List;

public class NineImageAdapter extends RecyclerView.Adapter {

    /**
     * Entries map one to one onto rows, and a null entry is the add tile. The caller's list is
     * held by reference, so changes made to it must be followed by a notify call.
     */
    private List<Uri> mImageUrls;
    private Context context;

    public NineImageAdapter(Context context, List<Uri> imageUrls) {
        this.context = context;
        this.mImageUrls = imageUrls;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageView)
        SquareImageView mImageView;
        @BindView(R.id.mDelete)
        ImageView mDelete;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the row's root element are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_nine_image, null);
        return new ImageViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Glide uses fallback when the model is null, so the add tile shows the jia image, while
        // error covers a Uri that fails to load.
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.jia)
                .error(R.mipmap.def_bg);
        Glide.with(App.getInstance().getApplicationContext())
                .load(mImageUrls.get(position))
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageViewHolder.mImageView);
        // The add click listener is set on the null branch and cleared on the other, so a recycled
        // holder that once showed the add tile does not keep that listener on its image after it
        // is rebound to a real Uri.
        if (mImageUrls.get(position) != null) {
            imageViewHolder.mDelete.setVisibility(View.VISIBLE);
            imageViewHolder.mImageView.setOnClickListener(null);
        } else {
            imageViewHolder.mDelete.setVisibility(View.GONE);
            imageViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index this row had when it was bound.
                    onItemClickListener.onClickAdd(position);
                }
            });
        }
        imageViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition reads the row's index at tap time, so a delete still reports
                // the right entry after earlier rows have been removed.
                onItemClickListener.onClickDelete(imageViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageUrls.size();
    }

    public interface OnItemClickListener {
        void onClickDelete(int pos);

        void onClickAdd(int pos);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

}
