/*
 * Shows one avatar per selected contact in the header strip of the group-creation screen. It uses
 * a single row layout and a single holder, and binding only loads the contact's image URL into a
 * Fresco SimpleDraweeView.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class GroupHeadAdapter extends BaseRecyclerAdapter<Contacts>{
    private Context mContext;
    private LayoutInflater inflater;
    
    public GroupHeadAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_head, parent, false);
        return new LinkHolder(view);
    }
    
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Contacts data, ArrayList<Contacts> news) {
        LinkHolder linkHolder = ((LinkHolder) holder);
        // A null URL becomes the empty string, so setImageURI always receives a non-null String.
        // Setting it on every bind also replaces the image a recycled holder showed for an earlier
        // contact.
        String img = TextUtils.isEmpty(data.getUrl()) ? "" : data.getUrl();
        linkHolder.mHeadImg.setImageURI(img);
    }
    
    /**
     * 联系人条目
     */
    public class LinkHolder extends BaseRecyclerAdapter.Holder {
        private final SimpleDraweeView mHeadImg;
        
        public LinkHolder(View itemView) {
            super(itemView);
    
            // The cast assumes item_group_head declares mHeadImg as a SimpleDraweeView.
            mHeadImg = (SimpleDraweeView) itemView.findViewById(R.id.mHeadImg);
        }
    }
}
