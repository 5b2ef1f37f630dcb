/*
 * Binds hot-list Rows to a single row layout showing a rank badge, title, optional thumbnail,
 * image count and a one-line caption. BaseRecyclerAdapter calls onCreate to inflate the holder and
 * onBind with each position and row. onBind delegates the caption to refreshComment and the
 * image-count badge to setImgNum. The rank comes from the adapter position, so it follows the
 * order of the list handed to the adapter.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

public class HotListAdapter extends BaseRecyclerAdapter<Rows> {

  /**
   * Used to resolve colour resources while binding.
   */
  private Context context;

  public HotListAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
    // Every view type inflates the same layout, so viewType is not consulted.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_list_left_text_right_1_image, parent, false);
    return new ViewHolder(view);
  }

  class ViewHolder extends Holder {

    TextView text_title;
    TextView tv_order;
    TextView text_source;
    ImageView image_view;
    RelativeLayout rl_view;
    LinearLayout ll_num;
    TextView tv_num;


    public ViewHolder(View holderView) {
      super(holderView);
      text_title = (TextView) holderView.findViewById(R.id.text_title);
      tv_order = (TextView) holderView.findViewById(R.id.tv_order);
      text_source = (TextView) holderView.findViewById(R.id.text_source);
      image_view = (ImageView) holderView.findViewById(R.id.image_view);
      rl_view = (RelativeLayout) holderView.findViewById(R.id.rl_view);
      ll_num = (LinearLayout) holderView.findViewById(R.id.ll_num);
      tv_num = (TextView) holderView.findViewById(R.id.tv_num);
    }
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int pos, Rows rows, ArrayList<Rows> data) {
    ViewHolder viewHolder = (ViewHolder) holder;

    viewHolder.text_title.setText(rows.getTitle());
    //前三个设置背景颜色
    if (pos < 3) {
      viewHolder.tv_order.setBackgroundResource(R.drawable.shape_button_red);
      viewHolder.tv_order.setTextColor(context.getResources().getColor(R.color.white_));
    } else {
      viewHolder.tv_order.setBackgroundResource(0);
      viewHolder.tv_order.setTextColor(context.getResources().getColor(R.color.red));
    }
    viewHolder.tv_order.setText((pos + 1) + "");

    if (TextUtils.isEmpty(rows.getTitleFilePath())) {
      viewHolder.image_view.setVisibility(View.GONE);
      viewHolder.rl_view.setVisibility(View.GONE);
    } else {
      viewHolder.image_view.setVisibility(View.VISIBLE);
      viewHolder.rl_view.setVisibility(View.VISIBLE);
      String titleFilePath = rows.getTitleFilePath();
      if (!TextUtils.isEmpty(titleFilePath)) {
        // The path may hold several comma-separated entries, and only the first is loaded.
        // "a.jpg,b.jpg" loads a.jpg, while a value of "," splits into an empty array and loads
        // nothing.
        String[] strings = titleFilePath.split(",");
        if (strings.length > 0) {
          String s = strings[0];
          GlideUtil.with(UriUtil.checkUri(s), viewHolder.image_view);
        }
      }
    }
    refreshComment(viewHolder.text_source, rows);
    setImgNum(viewHolder.ll_num, viewHolder.tv_num, rows);
  }

  private void setImgNum(LinearLayout ll_num, TextView tv_num, Rows rows) {
    // The badge appears only when there is more than one image; for example, 3 images give "3图".
    if (rows.getImgNum() > 1) {
      ll_num.setVisibility(View.VISIBLE);
      tv_num.setText(rows.getImgNum() + "图");
    } else {
      ll_num.setVisibility(View.GONE);
    }
  }


  private void refreshComment(TextView comment, Rows rows) {
    String dataSource = "";
    // The source prefix is the creator, unless that is empty or the literal text "null"; otherwise
    // it is the data source. Either is followed by two spaces, and with neither the prefix is
    // empty.
    if (!StringUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
      dataSource = rows.getCreateUser()+"  ";
    } else if (!StringUtils.isEmpty(rows.getDataSource())) {
      dataSource = rows.getDataSource()+"  ";
    }
    String r;
    // Without a show-limit text, the caption is the source plus the publish time, preceded by at
    // most one counter: comments from 20, else likes from 50, else views if non-zero, each
    // formatted by CountUtil.judge. No counter is shown when there is no behaviour data or when
    // DateUtil.getMinites returns true. A non-empty show limit replaces both the time and the
    // counters.
    if (StringUtils.isEmpty(rows.getShowLimit())) {
      if (rows.getContentBehavior() == null) {
        r = dataSource+DateUtil.getTimestampString(rows.getPublishTime());
      } else {
        if (DateUtil.getMinites(rows.getPublishTime())) {
          r = dataSource+DateUtil.getTimestampString(rows.getPublishTime());
        } else {
          if (rows.getContentBehavior().getCommentCount() >= 20) {
            r = dataSource+CountUtil.judge(rows.getContentBehavior().getCommentCount()) + "评论  " + DateUtil.getTimestampString(rows.getPublishTime());
          } else {
            if (rows.getContentBehavior().getAgreeWithCount() >= 50) {
              r = dataSource+CountUtil.judge(rows.getContentBehavior().getAgreeWithCount()) + "点赞  " + DateUtil.getTimestampString(rows.getPublishTime());
            } else {
              if (rows.getContentBehavior().getPageViewCount() == 0) {
                r = dataSource+DateUtil.getTimestampString(rows.getPublishTime());
              } else {
                r = dataSource+CountUtil.judge(rows.getContentBehavior().getPageViewCount()) + "浏览  " + DateUtil.getTimestampString(rows.getPublishTime());
              }
            }
          }
        }
      }
    } else {
      r = dataSource+ rows.getShowLimit();
    }
    if (!TextUtils.isEmpty(rows.getActyStateName())) {
      r = r + "  " + rows.getActyStateName();
    }
    // Pinned rows, whose isTop is "1", drop the timestamp text from the caption.
    if ("1".equalsIgnoreCase(rows.getIsTop())){
      r = r.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
    }
    // Timestamps older than three days are dropped. "5天前" strips to 5, which exceeds 3, so it is
    // removed, while "2天前" is kept. Any timestamp containing "月" is removed as well.
    if (DateUtil.getTimestampString(rows.getPublishTime()).contains("天前")){
      String replace = DateUtil.getTimestampString(rows.getPublishTime()).replace("天前", "");
      if (!StringUtils.isEmpty(replace)){
        if (Integer.parseInt(replace)>3){
          r = r.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
        }
      }

    }else if (DateUtil.getTimestampString(rows.getPublishTime()).contains("月")){
      r = r.replace(DateUtil.getTimestampString(rows.getPublishTime()), "");
    }
    if (r == null)
      r = "";
    // The caption is passed through Html.fromHtml, so markup in the source or state name is
    // rendered rather than shown literally.
    comment.setText(Html.fromHtml(r));
  }
}
