/*
 * Shows a row of user avatars, one item_praise_head_ cell per image URL string. The constructor
 * copies the given strings once into its own list. Binding loads each URL with Glide using rounded
 * corners, with def_user as the placeholder and error image. When the string is empty, it sets
 * def_user directly.
 */
package com.galmera.dailynews.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<String> datas =new ArrayList<>();
    private Context mContext;

    public CircleUserAdapter(Context context, List<String> info)
    {
        mContext = context;
        // Null or empty input leaves the list empty, and getItemCount returns 0.
        if(null!=info && info.size()>0){
            datas.addAll(info);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // The view is inflated against the parent but not attached, so the layout's own width and
        // height params are kept; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_praise_head_,viewGroup,false);
        RecyclerView.ViewHolder holder = new CircleUserHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        final String userInfo = datas.get(i);
        CircleUserHolder holder = (CircleUserHolder) viewHolder;
        // Placeholder and error both use def_user, so a slow or failed load looks the same as an
        // empty URL. The corner radius is 5 pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.def_user).transform(new RoundedCorners(5))
                .error(R.mipmap.def_user);
        // When StringUtils.isEmpty reports the string empty, Glide is skipped and the default
        // image is set directly. This also replaces any image left in a recycled holder.
        if(!StringUtils.isEmpty(userInfo)){
            Glide.with(mContext).load(userInfo).apply(options).into(holder.image_head);
        }else{
            holder.image_head.setImageResource(R.mipmap.def_user);
        }
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    public static class CircleUserHolder extends RecyclerView.ViewHolder{

        private final ImageView image_head;

        CircleUserHolder(@NonNull View itemView)
        {
            super(itemView);
            image_head =itemView.findViewById(R.id.image_head);
        }
    }
}
