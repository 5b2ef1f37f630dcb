/*
 * Lists individual friend requests and lets the user accept or refuse a pending one. onBind fills
 * avatar, nickname and remark with fallbacks, then styles the action button by row status: "new"
 * makes it a tappable agree button, while "agree" and "reject" show a grey read-only label. A tap
 * opens a full-screen popup whose two buttons call http_agreeAddFriend or http_refuseAddFriend.
 * Each of these shows a blocking progress dialog and posts the current user's id and the
 * requester's id. On a 200 status it restyles the same TextView in place rather than reloading the
 * list.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.FriendNew;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NewFriendDetailAdapter extends BaseRecyclerAdapter<FriendNew.DataBean.RowsBean> {

    private Context mContext;
    /**
     * Shared by all rows; showCancelArticlePop inflates through LayoutInflater.from instead.
     */
    private LayoutInflater inflater;

    public NewFriendDetailAdapter(Context maContext) {
        this.mContext = maContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_friend_new_detail, parent, false);
        return new LinkHolder(v);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder h, int pos, final FriendNew.DataBean.RowsBean data, ArrayList<FriendNew.DataBean.RowsBean> datas) {
        final LinkHolder holder = (LinkHolder) h;
        // A null or empty portrait is passed on as an empty string.
        holder.mHeadImg.setImageURI(TextUtils.isEmpty(data.getHeadPortrait()) ? "" : data.getHeadPortrait());
        // Falls back to "anonymous user" when the nickname is null or empty.
        holder.mTitleTv.setText(TextUtils.isEmpty(data.getNickName()) ? "匿名用户" : data.getNickName());
        holder.mDetailTv.setText(TextUtils.isEmpty(data.getRemarks()) ? "" : data.getRemarks());
        // For a status other than these three, no button property is touched, so the button keeps
        // whatever the recycled holder last showed.
        switch (data.getStatus()) {
            case "new":
                holder.mAddedTv.setText("同意");
                holder.mAddedTv.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mAddedTv.setBackground(mContext.getResources().getDrawable(R.drawable.added));
                holder.mAddedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this row and its button so that the request result can restyle
                        // that exact button.
                        showCancelArticlePop(data, holder.mAddedTv);
                    }
                });
                break;
            case "agree":
            case "reject":
                // Example: "agree" shows "已同意" (agreed) and "reject" shows "已拒绝" (refused). Both
                // are grey with no background and no click listener, so a recycled holder loses a
                // listener set for an earlier "new" row.
                holder.mAddedTv.setText(TextUtils.equals("agree", data.getStatus()) ? "已同意" : "已拒绝");
                holder.mAddedTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.mAddedTv.setBackground(null);
                holder.mAddedTv.setOnClickListener(null);
                break;
        }

    }

    //同意或拒绝好友申请的弹窗
    private void showCancelArticlePop(FriendNew.DataBean.RowsBean data, TextView mAddedTv) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancel_article, null, false);
        // Fills the parent in both directions and is focusable (last argument), so it takes key
        // input such as back while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View closeView = contentView.findViewById(R.id.close_view);
        TextView mTitleTv = (TextView) contentView.findViewById(R.id.tv_title);
        TextView mCancelTv = (TextView) contentView.findViewById(R.id.mCancelTv);
        TextView mNoCancelTv = (TextView) contentView.findViewById(R.id.mNoCancelTv);
        TextView mDetailTv = (TextView) contentView.findViewById(R.id.mDetailTv);
        // The texts are set here, so mCancelTv acts as the add button and mNoCancelTv as the
        // refuse button despite their ids.
        mTitleTv.setText("添加好友提示");
        mNoCancelTv.setText("拒绝");
        mCancelTv.setText("添加");
        closeView.setVisibility(View.VISIBLE);
        // Asks for confirmation, naming the requester, or the quoted anonymous-user text when the
        // nickname is empty.
        mDetailTv.setText("您确定要添加好友:" + (StringUtils.isEmpty(data.getNickName()) ? "‘匿名用户’" : data.getNickName()) + "？");

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the request starts, so only the progress dialog is
                // shown while the request runs.
                popupWindow.dismiss();
                http_agreeAddFriend(data.getUserId(), mAddedTv);
            }
        });
        mNoCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                http_refuseAddFriend(data.getUserId(), mAddedTv);
            }
        });
        // Centered in the window of the tapped button; the 0,0 offsets add no shift.
        popupWindow.showAtLocation(mAddedTv, Gravity.CENTER, 0, 0);
    }

    //同意好友申请
    private void http_agreeAddFriend(String id, final TextView mAddedTv) {
        // A non-cancelable, indeterminate progress dialog blocks further taps until a callback
        // dismisses it, which both callbacks do.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("处理中")
                .content("请稍后")
                .progress(true, 100)
                .cancelable(false)
                .build();
        dialog.show();

        // friendId carries the logged-in user's id, and userId carries the requester's id from the
        // row.
        HashMap params = new HashMap();
        params.put("friendId", LoginKeyUtil.getUserID());
        params.put("userId", id);
        final ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                dialog.dismiss();
                try {
                    Logger.d("addFriend", result);
                    JSONObject object = new JSONObject(result);
                    // optInt returns 0 when "status" is absent, so such a reply takes the else
                    // branch. A reply that is not JSON, or a non-200 reply without "message",
                    // throws into the catch, which only prints the trace and leaves the button
                    // unchanged.
                    int status = object.optInt("status");
                    if (status == 200) {
                        ToastUtil.show("已同意");
                        // Only the view changes: it becomes non-clickable and grey with no
                        // background, while the row's data object keeps its old status.
                        mAddedTv.setClickable(false);
                        mAddedTv.setText("已添加");
                        mAddedTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                        mAddedTv.setBackground(null);
                    } else {
                        ToastUtil.show(object.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String reason) {
                dialog.dismiss();
                ToastUtil.show("操作失败");
            }
        };
        // A new HttpProxy is made for each request; the adapter has no inherited proxy, unlike the
        // activity.
        HttpProxy proxy = new HttpProxy();
        proxy.agreeFriendrequest(params, callback);
    }

    //拒绝好友申请
    private void http_refuseAddFriend(String id, final TextView mAddedTv) {
        // Same flow as http_agreeAddFriend, except for the endpoint and texts, and a non-200 reply
        // shows a fixed failure toast instead of the server message.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("处理中")
                .content("请稍后")
                .progress(true, 100)
                .cancelable(false)
                .build();
        dialog.show();

        HashMap params = new HashMap();
        params.put("friendId", LoginKeyUtil.getUserID());
        params.put("userId", id);
        final ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                dialog.dismiss();
                try {
                    Logger.d("addFriend", result);
                    JSONObject object = new JSONObject(result);
                    int status = object.optInt("status");
                    if (status == 200) {
                        ToastUtil.show("已拒绝");
                        mAddedTv.setClickable(false);
                        mAddedTv.setText("已拒绝");
                        mAddedTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                        mAddedTv.setBackground(null);
                    } else {
                        ToastUtil.show("操作失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String reason) {
                ToastUtil.show("操作失败");
                dialog.dismiss();
            }
        };
        HttpProxy proxy = new HttpProxy();
        proxy.refuseFriendrequest(params, callback);
    }

    /**
     * Row holder. The divider `line` is bound through findOptionalViewAsType, unlike the four
     * other views.
     */
    public class LinkHolder extends BaseRecyclerAdapter<FriendNew.DataBean.RowsBean>.Holder {
        @BindView(R.id.mHeadImg)
        SimpleDraweeView mHeadImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDetailTv)
        TextView mDetailTv;
        /**
         * Action button that onBind styles and that the request callbacks later restyle in place.
         */
        @BindView(R.id.mAddedTv)
        TextView mAddedTv;
        @BindView(R.id.line)
        View line;

        public LinkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
