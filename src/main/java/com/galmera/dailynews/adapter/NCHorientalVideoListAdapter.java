/*
 * Binds a horizontal list mixing video cards, product cards and "more" tiles, choosing one fill
 * method per item type. Types 0 and 1 share a layout, where 0 shows a video with a rounded cover
 * and 1 shows only a clickable more tile. Types 3 and 16 show a video with a plain cover. Types 5
 * and 6 share the product layout and 7 and 8 the wz layout; in each pair the first type shows
 * content and the second shows a more tile. Video durations pass through setVideoTimeLen, which
 * hides the label for unusable values.
 */
package com.galmera.dailynews.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.ProductBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class NCHorientalVideoListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    public NCHorientalVideoListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_main_home_list_horiental_video_scroll_more_nc);
        addItemType(1, R.layout.item_main_home_list_horiental_video_scroll_more_nc);
        addItemType(3, R.layout.item_main_home_horiental_video_scroll_more_nc_3);
        addItemType(16, R.layout.item_main_home_horiental_video_scroll_more_nc_3);
        addItemType(5, R.layout.item_main_home_horiental_product);
        addItemType(6, R.layout.item_main_home_horiental_product);
        addItemType(7, R.layout.item_main_home_list_horiental_video_wz);
        addItemType(8, R.layout.item_main_home_list_horiental_video_wz);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {

        // The item type decides the cast: types 5 and 6 must be ProductBean and the rest Rows, or
        // a ClassCastException follows; unlisted types bind nothing.
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, (Rows) item);
                break;
            case 1:
                fillItem1(helper, (Rows) item);
                break;
            case 3:
            case 16:
                fillItem3(helper, (Rows) item);
                break;
            case 5:
            case 6:
                fillItem5(helper, (ProductBean) item);
                break;
            case 7:
            case 8:
                fillItem7(helper, (Rows) item);
                break;
        }
    }

    private void fillItem7(BaseViewHolder helper, Rows item) {
        RelativeLayout re_more = helper.getView(R.id.rl_more);
        RelativeLayout re_content = helper.getView(R.id.rl_video);
        ImageView img_video = helper.getView(R.id.img_video);
        TextView tv_time = helper.getView(R.id.text_timess);
        TextView tv_video = helper.getView(R.id.tv_video);
        // Type 7 fills the video card and hides the more tile; type 8 only swaps visibility and
        // leaves the card's earlier contents untouched.
        if (item.getItemType() == 7) {
            re_more.setVisibility(View.GONE);
            re_content.setVisibility(View.VISIBLE);
            tv_video.setText(item.getTitle());
            setVideoTimeLen(tv_time, item.getTimeLen() + "");
            GlideUtil.with(item.getVideoCover(),
                    img_video);
        } else if (item.getItemType() == 8) {
            re_more.setVisibility(View.VISIBLE);
            re_content.setVisibility(View.GONE);
        }
    }

    private void fillItem5(BaseViewHolder helper, ProductBean item) {
        RelativeLayout re_more = helper.getView(R.id.rl_more);
        RelativeLayout rl_old = helper.getView(R.id.rl_old);
        LinearLayout ll_product = helper.getView(R.id.ll_product);
        ImageView img_product = helper.getView(R.id.img_product);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_remork = helper.getView(R.id.tv_remork);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_oldmoney = helper.getView(R.id.tv_oldmoney);
        TextView tv_sales = helper.getView(R.id.tv_sales);
        if (item.getItemType() == 5) {
            ll_product.setVisibility(View.VISIBLE);
            re_more.setVisibility(View.GONE);
            GlideUtil.with(item.getImgUrl(),
                    img_product);

            tv_title.setText(item.getTitle());
            tv_remork.setText(item.getRecommend());
            // "#.00" always prints two decimals but no required integer digit.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            if (StringUtils.isEmpty(item.getcPrice())) {
                tv_money.setVisibility(View.GONE);
            } else {
                // Prices arrive as strings in hundredths: "1999" becomes 19.99 and "50" becomes
                // .50.
                tv_money.setText(decimalFormat.format((Float.parseFloat(item.getcPrice()) / 100)));
                tv_money.setVisibility(View.VISIBLE);
            }

            // An empty old price hides the whole rl_old container, not only its text.
            if (StringUtils.isEmpty(item.getoPrice())) {
                rl_old.setVisibility(View.GONE);
            } else {
                tv_oldmoney.setText(decimalFormat.format((Float.parseFloat(item.getoPrice()) / 100)));
                rl_old.setVisibility(View.VISIBLE);
            }
            // Sales above 100 are capped in the label: 150 shows 100+, while 100 shows 100; an
            // empty sellNum leaves the label unwritten.
            if (!StringUtils.isEmpty(item.getSellNum())) {
                int num = Integer.parseInt(item.getSellNum());
                if (num > 100) {
                    tv_sales.setText("销量：100+");
                } else {
                    tv_sales.setText("销量：" + num);
                }
            }

        } else {
            // Type 6 reaches this branch and shows the more tile in place of the product.
            ll_product.setVisibility(View.GONE);
            re_more.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Same as fillItem except that the cover is loaded without rounded corners.
     */
    private void fillItem3(BaseViewHolder helper, Rows item) {
        RelativeLayout re_more = helper.getView(R.id.re_more);
        RelativeLayout re_view = helper.getView(R.id.rl_author);
        re_more.setVisibility(View.GONE);
        re_view.setVisibility(View.VISIBLE);
        ImageView img_video = helper.getView(R.id.img_video);
        TextView tv_video = helper.getView(R.id.tv_video);
        TextView tv_time = helper.getView(R.id.text_timess);
        tv_video.setText(item.getTitle());
        setVideoTimeLen(tv_time, item.getTimeLen() + "");
        GlideUtil.with(item.getVideoCover(),
                img_video);
    }

    private void fillItem(BaseViewHolder helper, Rows item) {
        RelativeLayout re_more = helper.getView(R.id.re_more);
        RelativeLayout re_view = helper.getView(R.id.rl_author);
        re_more.setVisibility(View.GONE);
        re_view.setVisibility(View.VISIBLE);
        ImageView img_video = helper.getView(R.id.img_video);
        TextView tv_video = helper.getView(R.id.tv_video);
        TextView tv_time = helper.getView(R.id.text_timess);
        tv_video.setText(item.getTitle());
        setVideoTimeLen(tv_time, item.getTimeLen() + "");
        // Rounded corners with radius 12 distinguish type 0 covers from the plain ones of types 3
        // and 16.
        GlideUtil.withRounding(item.getVideoCover(),
                img_video, 12);
    }

    private void fillItem1(BaseViewHolder helper, Rows item) {
        RelativeLayout re_more = helper.getView(R.id.re_more);
        RelativeLayout re_view = helper.getView(R.id.rl_author);
        re_view.setVisibility(View.GONE);
        re_more.setVisibility(View.VISIBLE);
        // Registers re_more with the adapter's child-click handling so the host list can react to
        // taps on the more tile.
        helper.addOnClickListener(R.id.re_more);
    }

    /**
     * Fed by getTimeLen() + "", so the length arrives as a string and only values accepted by
     * timeMatch are shown.
     */
    public void setVideoTimeLen(TextView textView, String timeS) {
        if (timeMatch(timeS)) {
            textView.setText(DateUtil.formatTimeS(Long.parseLong(timeS)));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    public boolean timeMatch(String timeString) {
        // Rejects empty, non-integer and "0" strings: "90" shows a time, while "0" hides the
        // label.
        return !StringUtils.isEmpty(timeString) && StringUtils.isInteger(timeString) && !"0".equals(timeString);
    }
}
