/*
 * Binds a multi-type list of contacts, FollowBean rows as type 0 and Member rows as type 1, as
 * checkable rows for picking group members, and keeps the picks in a map keyed by user id. Every
 * toggle updates the map, hands the current selection to the SelectAddAdapter, and resizes the
 * horizontal grid strip of picked avatars to one 46dp cell per pick. It then scrolls that strip to
 * its end and rebinds the rows. Because rows are recycled, each bind rebuilds the checked state
 * from the map. Tapping an avatar in the strip removes that pick again.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.ImageLoader;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.im.jiguang.chat.application.JGApplication;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Holds the current selection keyed by id, so picking the same id twice keeps one entry;
     * HashMap order, not click order, decides the order getSelectedUser returns.
     */
    private Map<String, HomeMultiItemEntity> map = new HashMap<>();
    private GridView imageSelectedGridView;
    private HorizontalScrollView scrollViewSelected;
    /**
     * Adapter behind the strip of picked avatars; when it is null, toggles only update the map and
     * every strip update is skipped.
     */
    private SelectAddAdapter mGroupAdapter;
    /**
     * Result buffer of getSelectedUser; each call clears and refills this same instance, so a list
     * returned earlier changes with the next call.
     */
    ArrayList<HomeMultiItemEntity> list = new ArrayList<>();

    /**
     * Both item types use the friend_item1 layout; the type only decides which binder and which
     * cast convert uses.
     */
    public GroupAdapter(List<HomeMultiItemEntity> data, HorizontalScrollView scrollViewSelected, GridView mGridView, SelectAddAdapter mGroupAdapter) {
        super(data);
        addItemType(0, R.layout.friend_item1);
        addItemType(1, R.layout.friend_item1);
        this.scrollViewSelected = scrollViewSelected;
        this.imageSelectedGridView = mGridView;
        this.mGroupAdapter = mGroupAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Type 0 items must be FollowBean and type 1 items Member, since each is cast without a
        // check; any other type binds nothing.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (FollowBean) item);
                break;
            case 1:
                fillItem1(helper, (Member) item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, final FollowBean item) {

        LinearLayout frienditem = helper.getView(R.id.frienditem);
        final CheckBox selected_cb = helper.getView(R.id.selected_cb);
        SimpleDraweeView friend_photo = helper.getView(R.id.friend_photo);
        TextView friend_name = helper.getView(R.id.friendname);

        if (StringUtils.isEmpty(item.getNickName())) {
            friend_name.setText("匿名用户");
        } else {
            friend_name.setText(item.getNickName());
        }

        if (StringUtil.isEmpty(item.getPhoto())) {
            friend_photo.setImageResource(R.drawable.jmui_head_icon);
        } else {
            ImageLoader.getInstance().disPlayImage(friend_photo, item.getPhoto());
        }

        // Users already in the group are shown as checked and cannot be selected
        boolean contains = false;
        // Each entry of JGApplication.groupMembers is cast to Member, so that list must hold only
        // Member items.
        for (HomeMultiItemEntity memberInfo : JGApplication.groupMembers) {
            if (((Member) memberInfo).getId().equals(item.getId())) {
                contains = true;
                break;
            }
        }

        // Both branches are needed because rows are recycled: a row reused between an existing
        // member and anyone else must have its enabled state and background reset.
        if (contains) {
            selected_cb.setBackgroundResource(R.mipmap.already_check);
            frienditem.setEnabled(false);
            selected_cb.setEnabled(false);
        } else {
            selected_cb.setBackgroundResource(R.drawable.pictures_select_icon);
            frienditem.setEnabled(true);
            selected_cb.setEnabled(true);
        }

        selected_cb.setVisibility(View.VISIBLE);

        // A row tap flips the checkbox by hand and then syncs the map, so row taps and checkbox
        // taps end in the same state.
        frienditem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected_cb.isChecked()) {
                    selected_cb.setChecked(false);
                    map.remove(item.getId());
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                } else {
                    selected_cb.setChecked(true);
                    map.put(item.getId(), item);
                    addAnimation(selected_cb);
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                }
            }
        });
        // A CheckBox toggles itself before calling onClick, so isChecked here is already the new
        // state, which is why the branches mirror the row listener.
        selected_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected_cb.isChecked()) {
                    map.put(item.getId(), item);
                    addAnimation(selected_cb);
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                } else {
                    map.remove(item.getId());
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                }
            }
        });

        // Checked state is rebuilt from the map at each bind, matched by the entity's equals,
        // because a recycled row would otherwise keep the previous item's check. setChecked does
        // not fire the click listeners above, so this leaves the map unchanged.
        ArrayList<HomeMultiItemEntity> selectedUser = getSelectedUser();

        if (selectedUser.size() > 0) {
            if (selectedUser.contains(item)) {
                selected_cb.setChecked(true);
            } else {
                selected_cb.setChecked(false);
            }
        } else {
            selected_cb.setChecked(false);
        }

        if (imageSelectedGridView != null) {
            // The strip has a single listener that is replaced at each row bind, so the most
            // recently bound row decides which version runs; this one removes the tapped pick only
            // when it is a FollowBean. The position indexes getSelectedUser, which walks the same
            // map the strip was last given.
            imageSelectedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {
                    ArrayList<HomeMultiItemEntity> mContacts = getSelectedUser();

                    if (mContacts.get(position) instanceof FollowBean) {
                        FollowBean member = (FollowBean) mContacts
                                .get(position);
                        map.remove(member.getId());
                    }

                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }

                    // Rebinding the rows is what clears the checkbox of the removed pick.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds Member rows the same way as fillItem0, without the check against
     * JGApplication.groupMembers.
     */
    private void fillItem1(BaseViewHolder helper, Member item) {

        LinearLayout frienditem = helper.getView(R.id.frienditem);
        final CheckBox selected_cb = helper.getView(R.id.selected_cb);
        SimpleDraweeView friend_photo = helper.getView(R.id.friend_photo);
        TextView friend_name = helper.getView(R.id.friendname);

        if (StringUtils.isEmpty(item.getNickName())) {
            friend_name.setText("匿名用户");
        } else {
            friend_name.setText(item.getNickName());
        }

        if (StringUtil.isEmpty(item.getPhoto())) {
            friend_photo.setImageResource(R.drawable.jmui_head_icon);
        } else {
            ImageLoader.getInstance().disPlayImage(friend_photo, item.getPhoto());
        }

        selected_cb.setVisibility(View.VISIBLE);

        frienditem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected_cb.isChecked()) {
                    selected_cb.setChecked(false);
                    map.remove(item.getId());
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                } else {
                    selected_cb.setChecked(true);
                    map.put(item.getId(), item);
                    addAnimation(selected_cb);
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                }
            }
        });
        selected_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected_cb.isChecked()) {
                    map.put(item.getId(), item);
                    addAnimation(selected_cb);
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                } else {
                    map.remove(item.getId());
                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }
                }
            }
        });

        ArrayList<HomeMultiItemEntity> selectedUser = getSelectedUser();

        if (selectedUser.size() > 0) {
            if (selectedUser.contains(item)) {
                selected_cb.setChecked(true);
            } else {
                selected_cb.setChecked(false);
            }
        } else {
            selected_cb.setChecked(false);
        }

        if (imageSelectedGridView != null) {
            // This version removes the tapped pick from the strip only when it is a Member.
            imageSelectedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {
                    ArrayList<HomeMultiItemEntity> mContacts = getSelectedUser();

                    if (mContacts.get(position) instanceof Member) {
                        Member member = (Member) mContacts
                                .get(position);
                        map.remove(member.getId());
                    }

                    if (mGroupAdapter != null) {
                        mGroupAdapter.setContact(getSelectedUser());
                        notifySelectAreaDataSetChanged();
                    }

                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 选中时添加动画
     */
    private void addAnimation(View selected_cb) {
        // The scale rises from half size to 1.3, then eases back to 1.0 on both axes together over
        // 150 ms, so the checkbox pops and settles at its normal size.
        float[] vaules = new float[]{0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1.0f};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(selected_cb, "scaleX", vaules),
                ObjectAnimator.ofFloat(selected_cb, "scaleY", vaules)
        );
        set.setDuration(150);
        set.start();
    }

    /**
     * 获取选中项的用户列表
     */
    public ArrayList<HomeMultiItemEntity> getSelectedUser() {
        // Walks the map's keys and looks each value up; an empty map gives an empty list.
        list.clear();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            list.add(map.get(s));
        }
        return list;
    }

    /**
     * Uses imageSelectedGridView and scrollViewSelected without null checks; every call sits
     * inside a mGroupAdapter null check, so both views must be set whenever that adapter is.
     */
    private void notifySelectAreaDataSetChanged() {


        // Each pick gets a 46dp square cell in one row; for example at density 3.0, 46dp rounds to
        // 138 px, so 4 picks give a grid 552 px wide and 138 px high with 4 columns.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0F, mContext
                .getResources().getDisplayMetrics()));
        ViewGroup.LayoutParams params = imageSelectedGridView
                .getLayoutParams();
        params.width = (px * getSelectedUser().size());
        params.height = px;
        imageSelectedGridView.setLayoutParams(params);
        imageSelectedGridView.setNumColumns(getSelectedUser().size());
        try {
            final int x = params.width;
            final int y = params.height;
            // Posting the scroll to this thread's Handler runs it after the current event, once
            // the new width can be laid out; HorizontalScrollView clamps scrollTo, so scrolling to
            // the full width lands at the right end of the strip.
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    scrollViewSelected.scrollTo(x, y);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Rebinds every list row so the checkboxes match the updated map.
        notifyDataSetChanged();
    }
}
