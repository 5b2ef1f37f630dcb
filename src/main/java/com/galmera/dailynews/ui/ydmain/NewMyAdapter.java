/*
 * Binds a list of menu entries into a RecyclerView, with an icon and a name for each cell. It
 * reports taps to one OnItemClickListener. Icons are shown in grayscale when App's gray flag is 1,
 * or when a theme with a list image color is within its date window.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.MenuTypeBean;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class NewMyAdapter extends RecyclerView.Adapter<NewMyAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied. setDatas stores the caller's list and does not notify, so the caller must call
     * notifyDataSetChanged after setting it.
     */
    private List<MenuTypeBean.MenuBean> datas;

    public NewMyAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<MenuTypeBean.MenuBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_my_menu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RequestOptions options;
        // Grayscale is used when App's gray flag is 1. It is also used when a theme bean exists
        // with a non-empty listImgColor, isThanTarget is false for its startDate and true for its
        // endDate. Otherwise icons load in color.
        if (App.getInstance().getIsGrayColor()==1 || (App.getInstance().getAppThemBean()!=null&&!StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)&& !DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)&&DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate))) {
            options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new GrayscaleTransformation())
                    .fallback(R.mipmap.default_small_service)
                    .error(R.mipmap.default_small_service);
        } else {
            options = new RequestOptions().fallback(R.mipmap.default_small_service)
                    .error(R.mipmap.default_small_service);
        }
        // An empty image URL is passed as an empty string. Both the fallback and error
        // placeholders are default_small_service, so a missing or failed icon shows that image.
        Glide.with(App.getInstance().getApplicationContext())
                .load(StringUtils.isEmpty(datas.get(position).getImgUrl()) ? "" : datas.get(position).getImgUrl())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.bookImage);
        holder.bookName.setText(datas.get(position).getMenuName());
        FontsUtil.replaceSingleFont(holder.bookName);
        holder.cl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener is set. The position is the one captured at
                // bind time, so the listener gets the entry that was bound to this cell.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(datas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookImage;
        TextView bookName;
        ConstraintLayout cl_service;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            bookImage = itemView.findViewById(R.id.image_view);
            bookName = itemView.findViewById(R.id.text_view);
            cl_service = itemView.findViewById(R.id.cl_service);
        }
    }


    public interface OnItemClickListener {
        /**
         * 当RecyclerView某个Item被点击的时候回调
         *
         */
        public void onItemClick(MenuTypeBean.MenuBean bean);

    }

    /**
     * Single listener; setting a new one replaces the previous one.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
