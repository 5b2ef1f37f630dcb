/*
 * Binds group-settings list entries to two row layouts: type 0 grid cells showing member avatars
 * or add and delete action tiles, and type 1 member rows showing avatar, nickname and a role tag.
 * convert switches on each entry's item type and casts it to Member, so every entry given to this
 * adapter must be a Member.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ImageLoader;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupSetAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    public GroupSetAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        //普通item
        addItemType(0, R.layout.item_group);
        addItemType(1, R.layout.item_group_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                fillItem1(helper, (Member) item);
                break;
            case 1:
                fillItem2(helper, (Member) item);
                break;
            default:
                break;
        }
    }

    private void fillItem1(BaseViewHolder helper, Member item) {
        //设置数据
        SimpleDraweeView avatar = (SimpleDraweeView) helper.getView(R.id.grid_avatar);
        TextView name = (TextView) helper.getView(R.id.grid_name);
        FrameLayout grid_layout = (FrameLayout) helper.getView(R.id.mGroupFLBg);
        // The ids "add" and "del" mark action tiles rather than members; getId must be non-null
        // because equals is called on it.
        if (item.getId().equals("add")) {
            // The background is cleared here and set in the member branch because recycled views
            // keep whatever the previous binding left.
            grid_layout.setBackground(null);
            avatar.setImageResource(R.drawable.chat_detail_add);
            name.setText("");
        } else if (item.getId().equals("del")) {
            grid_layout.setBackground(null);
            avatar.setImageResource(R.drawable.chat_detail_del);
            name.setText("");
        } else {
            grid_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_radius_border_gray_));
            // An empty photo falls back to the default head icon instead of loading an image.
            if (StringUtils.isEmpty(item.getPhoto())) {
                avatar.setImageResource(R.drawable.jmui_head_icon);
            } else {
                ImageLoader.getInstance().disPlayImage(avatar, item.getPhoto());
            }
            // An empty nickname shows a fixed placeholder name.
            if (StringUtil.isEmpty(item.getNickName())) {
                name.setText("匿名用户");
            } else {
                name.setText(item.getNickName());
            }
        }
    }

    private void fillItem2(BaseViewHolder helper, Member item) {
        //设置数据
        CircleImageView head = (CircleImageView) helper.getView(R.id.icon_head);
        TextView txtTag = (TextView) helper.getView(R.id.txt_tag);
        TextView name = (TextView) helper.getView(R.id.txt_name);
        GlideUtil.withGroup(item.getPhoto(), head);
        if (StringUtil.isEmpty(item.getNickName())) {
            name.setText("匿名用户");
        } else {
            name.setText(item.getNickName());
        }
        // getRole must be non-null; any role other than the two tagged ones clears the tag so a
        // recycled row does not keep an old one.
        if (item.getRole().equals("creater")) {
            txtTag.setText("群主");
        } else if (item.getRole().equals("admin")) {
            txtTag.setText("管理员");
        } else {
            txtTag.setText("");
        }

    }
}
