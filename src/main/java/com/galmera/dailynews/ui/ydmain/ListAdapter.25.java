package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TagsAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.StringText;
import com.galmera.dailynews.view.WordWrapView;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private String tagColor;
    private String textColor;
    private OnMoreClick onMoreClick;
    private Activity activity;
    boolean click = true;

    /**
     * 广告-多图
     * @param holder holder
     * @param rows bean
     */
    private void fillItem2001(final BaseViewHolder holder, Rows rows) {
        // A holder may be recycled from another row, so every view state used here is set again on
        // each bind.
        final AdvetiseContent item = rows.getAdvetiseContent();
        // Read state comes from CacheManager and is copied onto the row with setReaded, so both
        // branches must set it: a recycled row keeps no stale flag or colour.
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = holder.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(textTitle);
        if (isDetailRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView adTv = holder.getView(R.id.text_source);
        // A null title becomes an empty string before Html.fromHtml, so markup in the title is
        // rendered, not shown as text.
        textTitle.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
        List<String> titleFilepath = item.getTitleFilepath();
        // Any exception in this block is swallowed. If titleFilepath is null, the thrown exception
        // also skips refreshAd and the ad tag colour, and the row keeps whatever those views held
        // before.
        try {
            if (titleFilepath.size() > 0) {
                ImageView imageView3 = holder.getView(R.id.image_view3);
                ImageView imageView2 = holder.getView(R.id.image_view2);
                ImageView imageView1 = holder.getView(R.id.image_view1);

                // All three images get the placeholder first, so a recycled holder never shows
                // another row's pictures while Glide loads, or when this row has fewer paths.
                imageView1.setImageResource(R.mipmap.def_bg);
                imageView2.setImageResource(R.mipmap.def_bg);
                imageView3.setImageResource(R.mipmap.def_bg);
                // Up to three paths are used, one per slot; paths past the third are ignored.
                // Slots are only ever made visible here, never hidden.
                if (titleFilepath.size() > 0) {
                    imageView1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), imageView1);
                }
                if (titleFilepath.size() > 1) {
                    imageView2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(1)), imageView2);
                }
                if (titleFilepath.size() > 2) {
                    imageView3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(2)), imageView3);
                }
            }
            refreshAd(adTv, item);
            setTextColor((TextView) holder.getView(R.id.text_ad), item.getTypeColor());
        } catch (Exception e) {
        }
    }

    /**
     * 刷新广告条 数据
     *
     * @param adTv 控件
     */
    private void refreshAd(TextView adTv, AdvetiseContent item) {
        // Builds the source line. An advertiser that is empty or the literal string "null" (any
        // case) becomes two spaces. The create date is never shown; when it is missing, only two
        // more spaces are added.
        String ad = "";
        if (!StringUtils.isEmpty(item.getAdvertiser()) && !"null".equalsIgnoreCase(item.getAdvertiser())) {
            ad += item.getAdvertiser() + "  ";
        } else {
            ad += "  ";
        }
        if (StringUtils.isEmpty(item.getCreateDate()) || "null".equalsIgnoreCase(item.getCreateDate())) {
            ad += "  ";
        }
        // The text goes through Html.fromHtml, so markup in the advertiser name is interpreted.
        adTv.setText(Html.fromHtml(ad == null ? "" : ad));
    }

    /**
     * 文章介绍
     *
     * @param holder
     * @param item
     */
    private void fillItemText(BaseViewHolder holder, final StringText item) {
        TextView textText = holder.getView(R.id.tv_text);
        TextView textMore = holder.getView(R.id.tv_more);
        // Concatenating with "" turns a null info into the text "null".
        textText.setText("" + item.getInfo());
        textMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onMoreClick is only read when the link is tapped, so it must be assigned before
                // the user can tap.
                onMoreClick.clickMore(item.getRoleId());
            }
        });
    }

    /**
     * 标签
     *
     * @param holder
     * @param n
     */
    private void fillItem40_(final BaseViewHolder holder, TagEntity n) {
        // Collapsible tag cloud: at most 4 tags when collapsed, all tags when expanded. The views
        // are rebuilt from scratch on every bind and every toggle.
        final WordWrapView wordWrapView = holder.getView(R.id.mWordView);
        RelativeLayout open = holder.getView(R.id.rl_open);
        final TextView tv_open = holder.getView(R.id.tv_open);
        // The wrap view is cleared first because holders are reused; without this, tags would pile
        // up on each bind.
        wordWrapView.removeAllViews();
        final List<TagEntity.TagBean> beans = n.data;
        // The expand control appears only when there are more than 4 tags. With 4 or fewer, every
        // tag is shown and the control is hidden.
        if (beans.size() > 4) {
            open.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                tv_name.setText(beans.get(i).getRemarks());
                // The loop index is copied into a final local so each listener opens its own tag.
                final int position = i;
                tv_name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", beans.get(position).getColumnId());
                        intent.putExtra("title", beans.get(position).getRemarks());
                        intent.putExtra("id", beans.get(position).getId());
                        intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                        activity.startActivity(intent);
                    }
                });
                wordWrapView.addView(inflate);
            }
        } else {
            open.setVisibility(View.GONE);
            for (int i = 0; i < beans.size(); i++) {
                View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                tv_name.setText(beans.get(i).getRemarks());
                final int position = i;
                tv_name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", beans.get(position).getColumnId());
                        intent.putExtra("title", beans.get(position).getRemarks());
                        intent.putExtra("id", beans.get(position).getId());
                        intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                        activity.startActivity(intent);
                    }
                });
                wordWrapView.addView(inflate);
            }

        }

        // The expanded or collapsed state lives in the adapter field click, not in the row. One
        // toggle therefore decides what the next toggle does on any row using this layout. The
        // collapsed branch assumes at least 4 tags, which holds because the control is only
        // visible then.
        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                wordWrapView.removeAllViews();
                if (click) {
                    tv_open.setText("收缩");
                    click = false;
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.shouqi);
                    tv_open.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    for (int i = 0; i < beans.size(); i++) {
                        View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                        final TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        tv_name.setText(beans.get(i).getRemarks());
                        final int position = i;
                        tv_name.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, TagListActivity.class);
                                intent.putExtra("columnId", beans.get(position).getColumnId());
                                intent.putExtra("title", beans.get(position).getRemarks());
                                intent.putExtra("id", beans.get(position).getId());
                                intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                                activity.startActivity(intent);
                            }
                        });
                        wordWrapView.addView(inflate);
                    }
                } else {
                    tv_open.setText("展开");
                    click = true;
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.zhankai);
                    tv_open.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    for (int i = 0; i < 4; i++) {
                        View inflate = View.inflate(activity, R.layout.add_textview_1, null);
                        final TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        tv_name.setText(beans.get(i).getRemarks());
                        final int position = i;
                        tv_name.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, TagListActivity.class);
                                intent.putExtra("columnId", beans.get(position).getColumnId());
                                intent.putExtra("title", beans.get(position).getRemarks());
                                intent.putExtra("id", beans.get(position).getId());
                                intent.putExtra("isTagToColumn", beans.get(position).getIsTagToColumn());
                                activity.startActivity(intent);
                            }
                        });
                        wordWrapView.addView(inflate);
                    }
                }
            }
        });
    }

    /**
     * 标签
     *
     * @param holder
     * @param n
     */
    private void fillItem40(BaseViewHolder holder, final TagEntity n) {
        // Single-line tag bar. Tags are laid out in a weighted LinearLayout when their estimated
        // width fits the screen, and in a horizontal RecyclerView otherwise.
        RecyclerView recyclerView = holder.getView(R.id.id_recycler_view);
        LinearLayout linearLayout = holder.getView(R.id.ll_tags);
        // Cleared on every bind so a reused holder does not keep the previous row's tags.
        linearLayout.removeAllViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        boolean isOneLine = true;
        //单行布局绘制
        final List<TagEntity.TagBean> beans = n.data;
        final int screenWidth = CommonUtil.getScreenWidth(activity);
        int tagsWidth = 0;
        // Each tag is estimated at length × 10dp plus 40dp of padding. At density 3, a 4-character
        // tag counts 4×30+120 = 240px, so four such tags (960px) fit a 1080px screen and a fifth
        // (1200px) does not. The loop stops at the first overflow. An empty list leaves isOneLine
        // true and shows an empty bar.
        for (int i = 0; i < beans.size(); i++) {
            int length = beans.get(i).getRemarks().length();
            tagsWidth += length * DensityUtils.dip2px(activity, 10) + DensityUtils.dip2px(activity, 40);
            if (tagsWidth > screenWidth) {
                isOneLine = false;
                break;
            } else {
                isOneLine = true;
            }
        }
        Logger.d("fillItem40", "fillItem40 " + isOneLine);
        // 一行显示
        if (isOneLine) {
            linearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            for (int i = 0; i < beans.size(); i++) {
                // The weight is length % 4 + 1, so it cycles from 1 to 4 as the length grows. For
                // example, 2 characters give 3 and 4 characters give 1.
                int weight = beans.get(i).getRemarks().length() % 4 + 1;
                LinearLayout.LayoutParams v = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f * weight);
                View rootview = LayoutInflater.from(activity).inflate(R.layout.add_textview_layout, null, false);
                rootview.setLayoutParams(v);
                linearLayout.addView(rootview);
                final TextView textView = (TextView) rootview.findViewById(R.id.tv_name);
                RelativeLayout relativeLayout = (RelativeLayout) rootview.findViewById(R.id.rl_tag);
                textView.setText(n.data.get(i).getRemarks());
                // Colours are stored without '#', and one is prefixed here. Color.parseColor
                // throws IllegalArgumentException on a value that is not a valid colour, and
                // nothing here catches it.
                if (!StringUtils.isEmpty(tagColor)) {
                    relativeLayout.setBackgroundColor(Color.parseColor("#" + tagColor));
                }
                if (!StringUtils.isEmpty(textColor)) {
                    textView.setTextColor(Color.parseColor("#" + textColor));
                }
                final int finalI = i;
                rootview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 节目跳转栏目
                        if (!StringUtils.isEmpty(n.data.get(finalI).getJumpColumnId())) {
                            EventBussBean bussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                            String mannerId = "";
                            if (!StringUtils.isEmpty(n.data.get(finalI).getMannerId())) {
                                mannerId = n.data.get(finalI).getMannerId();
                            }
                            bussBean.setMessage(n.data.get(finalI).getJumpColumnId() + ":" + mannerId + ":" + n.data.get(finalI).getRemarks());
                            EventBus.getDefault().post(bussBean);
                        } else {
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", n.data.get(finalI).getColumnId());
                            intent.putExtra("title", n.data.get(finalI).getRemarks());
                            intent.putExtra("id", n.data.get(finalI).getId());
                            intent.putExtra("isTagToColumn", n.data.get(finalI).getIsTagToColumn());
                            activity.startActivity(intent);
                            // 标签点击日志
                            saveUserLogs(n.data.get(finalI).getId(), "click");
                        }
                    }
                });
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The manager is created on every bind but is used only in this branch, where tags
            // scroll horizontally in one row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            TagsAdapter tagsAdapter = new TagsAdapter(n.data);
            recyclerView.setAdapter(tagsAdapter);
            tagsAdapter.setOnItemClickListener(new TagsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // 节目跳转栏目
                    if (!StringUtils.isEmpty(n.data.get(position).getJumpColumnId())) {
                        EventBussBean bussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        String mannerId = "";
                        if (!StringUtils.isEmpty(n.data.get(position).getMannerId())) {
                            mannerId = n.data.get(position).getMannerId();
                        }
                        bussBean.setMessage(n.data.get(position).getJumpColumnId() + ":" + mannerId + ":" + n.data.get(position).getRemarks());
                        EventBus.getDefault().post(bussBean);
                    } else {
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("columnId", n.data.get(position).getColumnId());
                        intent.putExtra("title", n.data.get(position).getRemarks());
                        intent.putExtra("id", n.data.get(position).getId());
                        intent.putExtra("isTagToColumn", n.data.get(position).getIsTagToColumn());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 天气
     *
     * @param holder
     * @param bean
     */
    private void fillItem41(BaseViewHolder holder, WeatherBean bean) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_weather);
        ImageView imgWeather = holder.getView(R.id.img_weather);
        ImageView imgWeather1 = holder.getView(R.id.img_weather1);
        TextView tvQuality = holder.getView(R.id.tv_quality);
        TextView tvTomQuality = holder.getView(R.id.tv_tom_quality);
        TextView tvTem = holder.getView(R.id.tv_tem);
        TextView tvTem1 = holder.getView(R.id.tv_tem1);
        TextView tvTomTem1 = holder.getView(R.id.tv_tom_tem1);
        TextView tvTem2 = holder.getView(R.id.tv_tem2);
        TextView tvTomTem2 = holder.getView(R.id.tv_tom_tem2);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvTomDesc = holder.getView(R.id.tv_tom_desc);
        TextView tvCity = holder.getView(R.id.tv_city);
        // Only bean and today are null-checked; tomorrow is read without a check, so a bean with
        // today but no tomorrow throws here. With no data, the views keep whatever a recycled
        // holder last showed.
        if (null != bean && null != bean.getToday()) {
            tvQuality.setText(bean.getToday().getWindLevel());
            tvTomQuality.setText(bean.getTomorrow().getWindLevel());
            tvTem.setText(bean.getToday().getTemperature());
            tvTem1.setText(bean.getToday().getMaxTemperature() + "℃");
            tvTomTem1.setText(bean.getTomorrow().getMaxTemperature() + "℃");
            tvTem2.setText(bean.getToday().getMinTemperature() + "℃");
            tvTomTem2.setText(bean.getTomorrow().getMinTemperature() + "℃");
            tvDesc.setText(bean.getToday().getWeather() + "·" + bean.getToday().getWindDirection());
            tvTomDesc.setText(bean.getTomorrow().getWeather());
            // Tapping the city name opens city selection.
            tvCity.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigateUtil.startCityChangeActivity(mContext);
                }
            });
            // Setting this empty listener makes the layout clickable, so taps on it are handled
            // here and do nothing.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Match order matters: a description containing both 雨 and 雪 gets the rain icons.
            // Anything matching none of 雨, 雪 or 晴 falls back to cloudy.
            if (bean.getToday().getWeather().contains("雨")) {
                // Only rain chooses a different icon by DateUtil.getCurrentTime(); the other
                // branches load the same icon either way.
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_rain, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_night_rain, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_rain);
            } else if (bean.getToday().getWeather().contains("雪")) {
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_snow, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_day_snow, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_snow);
            } else if (bean.getToday().getWeather().contains("晴")) {
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_fine, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_day_fine, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_fine);
            } else {
                if (DateUtil.getCurrentTime()) {
                    GlideUtil.withMipmap(R.mipmap.icon_day_cloudy, imgWeather);
                } else {
                    GlideUtil.withMipmap(R.mipmap.icon_day_cloudy, imgWeather);
                }
                imgWeather1.setImageResource(R.mipmap.icon_cloud);
            }
        }
    }

    /**
     * 服务
     *
     * @param holder holder
     * @param rows   bean
     */
    private void fillItem100(BaseViewHolder holder, Rows rows) {
        ImageView imgService = holder.getView(R.id.img_service);
        TextView tvServiceName = holder.getView(R.id.tv_serviceName);
        TextView tvServiceDesc = holder.getView(R.id.tv_serviceDesc);
        tvServiceName.setText(rows.getTitle());
        tvServiceDesc.setText(rows.getContent());
        GlideUtil.with(rows.getTitleFilePath(), imgService);

        // The delete tap is not handled here. It reaches the listener registered on this adapter
        // for child clicks, with this holder's position.
        holder.addOnClickListener(R.id.image_delete);
    }
}
