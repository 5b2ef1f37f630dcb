/*
 * Binds wish records to detail rows in a RecyclerView. On each bind, fillItem loads the avatar and
 * owner name into the row, builds a new header with the title, description and score, and places
 * it above a new nested comment list. The record's status sets how the action button looks and
 * stores a click flag on the record, which the button's handler reads later. Clicks go to the
 * single listener field with the holder's adapter position at click time. The claim click, for
 * status "1" only, passes through a confirmation dialog first.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.sendtion.xrichtext.GlideApp;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.shapeimageview.HeartImageView;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.WishDetailCommentAdapter;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

import java.util.ArrayList;
import java.util.List;

public class WishDetailAdapter extends BaseMultiItemQuickAdapter<WishBridgeList.DataBean, BaseViewHolder> {

    /**
     * Used as the dialog's context. The adapter holds this reference for as long as it lives.
     */
    private Activity activity;
    /**
     * May be null. Each click handler checks it when the click happens, so a listener set after
     * binding still gets clicks.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Only layout type 0 is registered, and convert sends every record to fillItem whatever type
     * it reports.
     */
    public WishDetailAdapter(List<WishBridgeList.DataBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.item_wish_detail);
    }
    @Override
    protected void convert(BaseViewHolder helper, WishBridgeList.DataBean item) {
        switch (item.getItemType()) {
            default:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(final BaseViewHolder helper, final WishBridgeList.DataBean dataBean) {
        // Inflated with no parent on every bind, so each row gets its own header. It is not placed
        // in the row layout; it becomes the header of the comment list further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_wish_detail, null);
        final HeartImageView mHeadImg = (HeartImageView) helper.getView(R.id.mHeadImg);
        if (!TextUtils.isEmpty(dataBean.getImgUrl())) {
            String path = dataBean.getImgUrl();
            // The URL may hold several comma-separated addresses and only the first is loaded. For
            // example, "a.jpg,b.jpg" loads "a.jpg".
            if (dataBean.getImgUrl().contains(",")) {
                String[] imgArray = dataBean.getImgUrl().split(",");
                path = imgArray[0];
            }
            // The request is bound to the view, so a new bind cancels any earlier request still
            // loading for it and clears the previous picture.
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(path)
                    .error(R.mipmap.default_head2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mHeadImg);
        } else {
            // Clearing cancels any load still pending for this recycled view, so it cannot later
            // replace the placeholder set on the next line.
            GlideApp.with(mContext).clear(mHeadImg);
            mHeadImg.setImageResource(R.mipmap.ahg);
        }

        TextView mWishNameTv = helper.getView(R.id.mWishNameTv);
        // A null or empty contact name becomes "", so the label shows just the suffix and never
        // the text "null".
        String name = "";
        if (!TextUtils.isEmpty(dataBean.getLinkman())) {
            name = dataBean.getLinkman();
        }
        mWishNameTv.setText(name + "的心愿");

        TextView mWishTitleTv = (TextView) view.findViewById(R.id.mWishTitleTv);
        String wishTitle = "";
        if (!TextUtils.isEmpty(dataBean.getName())) {
            wishTitle = dataBean.getName();
        }
        mWishTitleTv.setText(wishTitle);

        TextView mWishDetailTv = (TextView) view.findViewById(R.id.mWishDetailTv);
        String wishDetail = "";
        if (!StringUtils.isEmpty(dataBean.getDescribes())) {
            wishDetail = dataBean.getDescribes();
        }
        mWishDetailTv.setText(wishDetail);

        TextView people_order_bonus_points = (TextView) view.findViewById(R.id.people_order_bonus_points);
        // Appending an empty string turns the score into its text form before it is shown.
        people_order_bonus_points.setText(dataBean.getScore() + "");

        final LinearLayout xinyuanLayout = helper.getView(R.id.xinyuan_ywc_layout);
        final RecyclerView commentRecycler = helper.getView(R.id.mCommontRecyler);
        // A new comment adapter on each bind, so a recycled row never shows comments from its
        // earlier wish; setAdapter replaces the previous one.
        final WishDetailCommentAdapter wishDetailCommentAdapter = new WishDetailCommentAdapter();

        // As the header, the title, description and score scroll together with the comments below
        // them.
        wishDetailCommentAdapter.addHeaderView(view);
        commentRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commentRecycler.setAdapter(wishDetailCommentAdapter);

        TextView mHelpTaTv = helper.getView(R.id.mHelpTaTv);
        // The status is switched on as a string, so a null status throws here. Each of "1" to "4"
        // sets the button's visibility, text, colour, background and click flag, so a recycled
        // row keeps nothing of the wish it showed before. Any other value leaves the row unchanged.
        switch (dataBean.getStatus()) {
            case "1":
                mHelpTaTv.setVisibility(View.VISIBLE);
                xinyuanLayout.setVisibility(View.GONE);
                mHelpTaTv.setText("领取心愿");
                mHelpTaTv.setTextColor(mContext.getResources().getColor(R.color.wish_color));
                dataBean.setClick(false);
                mHelpTaTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_yellow3));
                break;
            case "2":
                mHelpTaTv.setVisibility(View.VISIBLE);
                xinyuanLayout.setVisibility(View.GONE);
                mHelpTaTv.setText("心愿已领取");
                mHelpTaTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                dataBean.setClick(true);
                mHelpTaTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_40_gray));
                break;
            case "3":
                mHelpTaTv.setVisibility(View.VISIBLE);
                xinyuanLayout.setVisibility(View.GONE);
                mHelpTaTv.setText("心愿待完成");
                mHelpTaTv.setTextColor(mContext.getResources().getColor(R.color.wish_color));
                dataBean.setClick(false);
                mHelpTaTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_yellow3));
                break;
            case "4":
                mHelpTaTv.setVisibility(View.GONE);
                xinyuanLayout.setVisibility(View.VISIBLE);
                mHelpTaTv.setText("心愿已完成");
                mHelpTaTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                dataBean.setClick(true);
                mHelpTaTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_40_gray));
                break;
        }

        FrameLayout mStatusLayout = (FrameLayout) helper.getView(R.id.status_layout);
        // Compares the record's phone with the signed-in user's mobile. TextUtils.equals also
        // treats two nulls as equal, so the status area is hidden in that case too.
        String age = dataBean.getTelephone();
        String uAge = LoginKeyUtil.getUserMobile();
        if (TextUtils.equals(age, uAge)) {
            mStatusLayout.setVisibility(View.GONE);    //如果是自己那就不显示点赞或领取
        } else {
            mStatusLayout.setVisibility(View.VISIBLE);
        }
        mHelpTaTv.setOnClickListener(new View.OnClickListener() {  //领取心愿
            @Override
            public void onClick(View v) {
                // The flag comes from the status switch: statuses "2" and "4" set it true, so a
                // tap does nothing. Status "3" leaves it false, but only "1" opens the dialog, so
                // a tap on "3" does nothing either. For any other status the flag keeps whatever
                // value the record already held.
                if (!dataBean.isClick()) {
                    if ("1".equals(dataBean.getStatus())) {
                        new MaterialDialog.Builder(activity).title("确认领取").content("是否领取该心愿?").positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                if (mOnItemClickListener != null) {
                                    // The position is read when the user confirms, not at bind
                                    // time, so it follows any moves since. It is
                                    // RecyclerView.NO_POSITION (-1) if the row was removed while
                                    // the dialog was open.
                                    mOnItemClickListener.onItemReceiveClick(helper.getAdapterPosition(), dataBean);
                                }
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                    }
                }
            }
        });
        ImageView btn_xinyuan_pj =  helper.getView(R.id.btn_xinyuan_pj);
        // The comment button has no dialog and does not check the click flag, so it forwards on
        // every tap when a listener is set.
        btn_xinyuan_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemCommentClick(helper.getAdapterPosition(), dataBean);
                }
            }
        });

        // The comments are copied into a fresh list, so the nested adapter does not keep the
        // record's own list. A null or empty list gives an empty one, leaving only the header
        // visible.
        List<WishBridgeList.CommentList> data = new ArrayList<>();
        if (dataBean.getCommentList() != null && dataBean.getCommentList().size() > 0) {
            data.addAll(dataBean.getCommentList());
        }

        wishDetailCommentAdapter.setNewData(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Both callbacks receive the holder position taken at click time and the bound record, whose
     * click flag reflects the last bind.
     */
    public interface OnItemClickListener {
        public void onItemReceiveClick(int position, WishBridgeList.DataBean mBean);

        public void onItemCommentClick(int position, WishBridgeList.DataBean mBean);
    }

}
