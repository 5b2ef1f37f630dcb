/*
 * Shows a list of member requests for a team and lets the user accept or reject each pending one.
 * The team flag passed to the constructor picks the request kind: 1 means join requests, and any
 * other value means exit requests. onBind fills a LinkHolder row from a bean and shows either the
 * two action buttons or a status label. Its click listeners update the bean in place and send the
 * decision to the server through updateTeamCheck, which blocks the screen with a progress dialog
 * until the reply arrives.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.MemberNew;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewMemberDetailAdapter extends BaseRecyclerAdapter<MemberNew.DataBean.ListBean> {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * 1 selects join-request handling; the constructor always overwrites this default with its
     * argument.
     */
    private int team = 1;

    public NewMemberDetailAdapter(Context mContext, int team) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.team = team;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {
        View resView = inflater.inflate(R.layout.item_member_new_detail, parent, false);
        return new LinkHolder(resView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final MemberNew.DataBean.ListBean rowsBean, ArrayList<MemberNew.DataBean.ListBean> mData) {
        final LinkHolder linkHolder = (LinkHolder) holder;
        String imgUrl = rowsBean.getHead() + "";
        linkHolder.mHeadImg.setImageURI(StringUtils.isEmpty(imgUrl) ? "" : imgUrl);
        // A missing or empty name shows an anonymous-user placeholder instead.
        linkHolder.mTitleTv.setText(TextUtils.isEmpty(rowsBean.getName()) ? "匿名用户" : rowsBean.getName());
        if (team == 1) {
            // Type "0" marks a request still waiting for a decision, so both buttons show. Type
            // "1" marks a handled one, so only the label shows, with the stored outcome. getType()
            // is turned into text before the comparison.
            if (StringUtils.equalsIgnoreCase("0", rowsBean.getType() + "")) {
                linkHolder.mAgreeTv.setVisibility(View.VISIBLE);
                linkHolder.mRejectTv.setVisibility(View.VISIBLE);
                linkHolder.mAddedTv.setVisibility(View.GONE);
                linkHolder.mAgreeTv.setText("接受");
                linkHolder.mRejectTv.setText("拒绝");
            } else if (StringUtils.equalsIgnoreCase("1", rowsBean.getType() + "")) {
                linkHolder.mAgreeTv.setVisibility(View.GONE);
                linkHolder.mRejectTv.setVisibility(View.GONE);
                linkHolder.mAddedTv.setVisibility(View.VISIBLE);
                // A join check status of "1" reads as accepted; any other value reads as rejected.
                linkHolder.mAddedTv.setText(StringUtils.equalsIgnoreCase("1", rowsBean.getJoinCheckStatus()) ? "已接受" : "已拒绝");
            }
        } else {
            if (StringUtils.equalsIgnoreCase("0", rowsBean.getType() + "")) {
                linkHolder.mAgreeTv.setVisibility(View.VISIBLE);
                linkHolder.mRejectTv.setVisibility(View.VISIBLE);
                linkHolder.mAddedTv.setVisibility(View.GONE);
                linkHolder.mAgreeTv.setText("同意");
                linkHolder.mRejectTv.setText("不同意");
            } else if (StringUtils.equalsIgnoreCase("1", rowsBean.getType() + "")) {
                linkHolder.mAgreeTv.setVisibility(View.GONE);
                linkHolder.mRejectTv.setVisibility(View.GONE);
                linkHolder.mAddedTv.setVisibility(View.VISIBLE);
                // For exit requests the exit check status decides the label the same way: "1"
                // shows agree, and anything else shows disagree.
                linkHolder.mAddedTv.setText(StringUtils.equalsIgnoreCase("1", rowsBean.getExitCheckStatus()) ? "同意" : "不同意");
            }
        }
        // The listener captures this row's bean, so a click records the decision on the bean
        // itself. Setting type to "1" makes a later rebind of the row show the label instead of
        // the buttons.
        linkHolder.mAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkHolder.mAgreeTv.setVisibility(View.GONE);
                linkHolder.mRejectTv.setVisibility(View.GONE);
                linkHolder.mAddedTv.setVisibility(View.VISIBLE);
                // Join decisions fill only the join status and time and pass null for the exit
                // pair; exit decisions do the reverse. "1" records acceptance.
                if (team == 1) {
                    linkHolder.mAddedTv.setText("已接受");
                    rowsBean.setType("1");
                    rowsBean.setJoinCheckStatus("1");
                    updateTeamCheck(rowsBean.getId(), "1", DateUtil.getCurrent(), null, null);
                } else {
                    linkHolder.mAddedTv.setText("同意");
                    rowsBean.setType("1");
                    rowsBean.setExitCheckStatus("1");
                    updateTeamCheck(rowsBean.getId(), null, null, "1", DateUtil.getCurrent());
                }
            }
        });
        linkHolder.mRejectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkHolder.mAgreeTv.setVisibility(View.GONE);
                linkHolder.mRejectTv.setVisibility(View.GONE);
                linkHolder.mAddedTv.setVisibility(View.VISIBLE);
                // "2" records rejection, with the current time from DateUtil as the decision time.
                if (team == 1) {
                    linkHolder.mAddedTv.setText("已拒绝");
                    rowsBean.setType("1");
                    rowsBean.setJoinCheckStatus("2");
                    updateTeamCheck(rowsBean.getId(), "2", DateUtil.getCurrent(), null, null);
                } else {
                    linkHolder.mAddedTv.setText("不同意");
                    rowsBean.setType("1");
                    rowsBean.setExitCheckStatus("2");
                    updateTeamCheck(rowsBean.getId(), null, null, "2", DateUtil.getCurrent());
                }
            }
        });

    }

    /**
     * Holds the views of one request row, bound through ButterKnife when the holder is created.
     */
    public class LinkHolder extends Holder {
        @BindView(R.id.mHeadImg)
        SimpleDraweeView mHeadImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mDetailTv)
        TextView mDetailTv;
        @BindView(R.id.mRejectTv)
        TextView mRejectTv;
        @BindView(R.id.mAgreeTv)
        TextView mAgreeTv;
        @BindView(R.id.mAddedTv)
        TextView mAddedTv;
        @BindView(R.id.line)
        View line;

        public LinkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends one decision for request id and shows an indeterminate, non-cancelable dialog while
     * the request runs. Both callbacks dismiss the dialog first, so it closes on success and on
     * failure alike. The caller has already updated the bean and the row, and neither callback
     * changes them back.
     */
    private void updateTeamCheck(int id, String joinStatus, String joinTime, String outStatus, String outTime) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .title("处理中")
                .content("请稍后")
                .progress(true, 100)
                .cancelable(false).build();
        materialDialog.show();
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.teamUpdateCheck(id, joinStatus, joinTime, outStatus, outTime, new ResponsStringData() {
            @Override
            public void success(String response) {
                materialDialog.dismiss();
                try {
                    // The reply is expected to be JSON with a message field, which is shown as a
                    // toast. A reply that is not JSON or lacks that field only prints a stack
                    // trace.
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtil.show(jsonObject.getString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                materialDialog.dismiss();
                // On failure the message from the HTTP layer is shown as it is.
                ToastUtil.show(message);
            }
        });
    }

}
