/*
 * Shows the photos and videos of one upload group as grid cells. Each cell loads either the photo
 * itself or a video's cover and marks videos with an overlay. Tapping a photo opens an in-app
 * browser over all the photos in the group. Tapping a video hands its URL to an external viewer. A
 * long press can reveal a delete button, whose tap reports the cell and group index to a delete
 * listener. setContext must be called before binding, because the click handlers read the context,
 * role and group index it stores.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.group.entity.PhotoBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseRecyclerAdapter<PhotoBean> {
    private Context context;
    public PhotoAdapter.OnItemClickListener mOnItemClickListener;
    public OnItemDeleteListener mOnItemDeletekListener;
    /**
     * Compared against "member" on every long press, so it must be set through setContext before a
     * cell is long-pressed.
     */
    private String role;
    private HttpProxy httpProxy;
    /**
     * Index of the enclosing group in the outer list; it is returned with every delete so the
     * owner can find the photo in its own data.
     */
    private int parentPosition;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemDeleteListener {
        /**
         * position indexes the cell within this grid, and parentPosition indexes the group that
         * holds the grid.
         */
        void onItemDelete(int position, int parentPosition);
    }
    /**
     * Binding reads all three values, so this must run before the adapter is attached to a
     * RecyclerView.
     */
    public void setContext(Context context, String role, int parentPosition) {
        this.context = context;
        this.role = role;
        this.parentPosition = parentPosition;
        httpProxy = new HttpProxy();
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_, parent, false);
        return new PhotoAdapter.ViewHolder(v);
    }
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final PhotoBean serviceEntity, final ArrayList<PhotoBean> list) {
        final PhotoAdapter.ViewHolder holder = (PhotoAdapter.ViewHolder) viewHolder;
        // An empty video cover means the item is a photo: its URL is loaded and the play overlay
        // hidden. Otherwise the cover is loaded and the overlay shown, and the same test decides
        // the tap behaviour below.
        if (StringUtils.isEmpty(serviceEntity.getVideoCover())) {
            GlideUtil.with(serviceEntity.getUrl(), holder.img_photo);
            holder.img_video.setVisibility(View.GONE);
        } else {
            GlideUtil.with(serviceEntity.getVideoCover(), holder.img_photo);
            holder.img_video.setVisibility(View.VISIBLE);
        }
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap also dismisses a delete button revealed by an earlier long press.
                holder.img_close.setVisibility(View.GONE);
                if (StringUtils.isEmpty(serviceEntity.getVideoCover())) {//不是视频的时候执行，不然跳第三方播放器
                    List<String> stringList = new ArrayList<>();
                    // Keeps only photo URLs in list order, so the browser never receives a video;
                    // e.g. [photo A, video B, photo C] gives [A, C].
                    for (int i = 0; i < list.size(); i++) {
                        //是视频就不执行
                        if (StringUtils.isEmpty(list.get(i).getVideoCover())) {
                            stringList.add(list.get(i).getUrl());
                        }
                    }
                    if (stringList.size() > 0) {
                        final String[] array = new String[stringList.size()];
                        for (int i = 0; i < stringList.size(); ++i) {
                            array[i] = stringList.get(i);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("imageUrls", array);
                        // The tapped photo's URL tells the browser which photo to open at.
                        intent.putExtra("curImageUrl", serviceEntity.getUrl());
                        intent.setClass(context, PhotoBrowserActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    // The MIME type is guessed from the URL's extension, e.g. ".../clip.mp4" gives
                    // "mp4" and then "video/mp4". An unknown or missing extension yields null,
                    // leaving the intent with only the data URI.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(serviceEntity.getUrl());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(serviceEntity.getUrl()), mimeType);
                    context.startActivity(intent);
                }
            }
        });

        //监听事件
        holder.cl_service.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isTrue = false;
                // Non-members may always reveal the button; members only on items whose creator id
                // equals the logged-in user's id. Returning false leaves the long press
                // unconsumed, so releasing it performs the normal tap.
                if (!role.equals("member") || serviceEntity.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
                    holder.img_close.setVisibility(View.VISIBLE);
                    isTrue = true;
                }
                return isTrue;
            }
        });

        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this cell was bound. The button is hidden at
                // once, whatever the delete outcome; the delete listener must already be set,
                // because it is called without a null check.
                mOnItemDeletekListener.onItemDelete(position, parentPosition);
                holder.img_close.setVisibility(View.GONE);
            }
        });
    }
    /**
     * cl_service is the cell container that takes taps and long presses, img_close is the delete
     * button, and img_video is the video overlay.
     */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        ImageView img_close;
        ImageView img_photo;
        ImageView img_video;
        FrameLayout cl_service;

        public ViewHolder(View itemView) {
            super(itemView);
            img_close = itemView.findViewById(R.id.img_close);
            img_photo = itemView.findViewById(R.id.img_photo);
            img_video = itemView.findViewById(R.id.img_video);
            cl_service = itemView.findViewById(R.id.cl_service);
        }
    }

    public void setOnItemClickListener(PhotoAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnItemDeletekListener(OnItemDeleteListener mOnItemDeletekListener) {
        this.mOnItemDeletekListener = mOnItemDeletekListener;
    }
}
