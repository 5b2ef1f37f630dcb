/*
 * Adapter of image URLs in which each cell loads its image through GlideUtil. On the last cell of
 * the list it shows a "+N" overlay counting the images not shown, but only when the total set
 * through setSize is greater than six.
 */
package com.galmera.dailynews.baoliao;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class PoliticsImagerAdapter extends BaseRecyclerAdapter<String>{
    /**
     * The total image count comes from the caller and is compared with the size of the shown list,
     * never derived from it.
     */
    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_politics_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int pos, String item, ArrayList<String> list) {
        ViewHolder holder = (ViewHolder) h;
        GlideUtil.with(item, holder.idImage);
        // For example, with size 9 and 6 URLs, the sixth cell shows "+3". If size is 6 or less, no
        // cell shows the overlay. The else branch also hides the overlay on recycled holders.
        if (pos == (list.size()-1) && size > 6) {
            holder.txt_imgmore.setVisibility(View.VISIBLE);
            holder.txt_imgmore.setText("+" + (size - list.size()));
        } else {
            holder.txt_imgmore.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseRecyclerAdapter<String>.Holder{
        ImageView idImage;
        TextView txt_imgmore;
        public ViewHolder(View v) {
            super(v);
            idImage = v.findViewById(R.id.idImage);
            txt_imgmore = v.findViewById(R.id.txt_imgmore);
        }
    }
}
