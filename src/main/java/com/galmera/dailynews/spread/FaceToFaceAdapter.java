/*
 * Shows each matched user as a grid cell with nickname and rounded photo. The base adapter calls
 * onCreate to inflate item_face_to_face into a LinkHolder, and onBind to fill that holder from one
 * FaceGroupUser.DataBean.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.FaceGroupUser;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

public class FaceToFaceAdapter  extends BaseRecyclerAdapter<FaceGroupUser.DataBean> {
    private Context mContext;
    private LayoutInflater inflater;

    public FaceToFaceAdapter(Context context ) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View view = inflater.inflate(R.layout.item_face_to_face,viewGroup,false);
        return new LinkHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FaceGroupUser.DataBean data, ArrayList<FaceGroupUser.DataBean> datas) {
        LinkHolder holder= (LinkHolder)viewHolder;
        // A null or empty nickname is shown as empty text.
        holder.mNickName.setText(TextUtils.isEmpty(data.getNickName())?
                "":data.getNickName());
        // With a photo, the image is loaded through GlideUtil.withRounding with 12 and def_user as
        // fallback; without one, def_user is set directly, which also replaces any image left in a
        // recycled cell.
        if (!StringUtils.isEmpty(data.getPhoto())){
            GlideUtil.withRounding(data.getPhoto(),
                    holder.mHeadImg,12, R.mipmap.def_user);
        }else{
            holder.mHeadImg.setImageResource(R.mipmap.def_user);
        }
    }

    public class LinkHolder extends Holder{
        private final ImageView mHeadImg;
        private final TextView mNickName;

        public LinkHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder, not on every bind.
            mHeadImg = (ImageView) itemView.findViewById(R.id.mHeadImg);
            mNickName = (TextView) itemView.findViewById(R.id.mNickName);

        }
    }
}
