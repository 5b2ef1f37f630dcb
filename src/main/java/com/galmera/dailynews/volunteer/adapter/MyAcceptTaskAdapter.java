/*
 * Shows a volunteer's tasks as RecyclerView rows and turns taps on them into host callbacks or
 * direct server updates. onBind reads each bean's type and status strings to set a category label,
 * a status badge and, for some states, an action button. Whether that button appears also depends
 * on the res mode and on the area id from HttpRequest. Row taps go to the host's
 * OnItemClickListener. Button taps open a PopWindowUtil popup that can start the Matisse picker,
 * call the host back, or post a change through the shared HttpProxy and then patch the row's views
 * and toast the server message. The listener has to be set before rows can be tapped, because both
 * click paths call it directly.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.volunteer.bean.AcceptTaskBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Items are AcceptTaskBean.TaskBean entries. The onCreate and onBind overrides below are this
 * adapter's part of BaseRecyclerAdapter's holder creation and binding.
 */
public class MyAcceptTaskAdapter extends BaseRecyclerAdapter<AcceptTaskBean.TaskBean> {
    /**
     * Kept as an Activity rather than a plain Context because Matisse.from and
     * PopWindowUtil.getInstance are given it, and the picker delivers its result back to this
     * activity.
     */
    private Activity context;
    /**
     * Display mode set through setRes. Only the value 1 unlocks the action button in the branches
     * that test it; the default 0 leaves the button hidden there.
     */
    private int res;
    /**
     * Gets the row taps and the callbacks chosen by the action button. It is normally set through
     * setOnItemClickListener.
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * A single proxy is made per adapter in the constructor and shared by the three server calls
     * at the bottom.
     */
    HttpProxy httpProxy;

    /**
     * res stays 0 and no listener is set until the setters are called.
     */
    public MyAcceptTaskAdapter(Activity context) {
        this.context = context;
        httpProxy = new HttpProxy();
    }

    /**
     * onBind reads res each time it binds, so a change shows only in rows bound afterwards.
     */
    public void setRes(int res) {
        this.res = res;
    }

    /**
     * The same layout and holder serve every viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row; passing
        // the parent still applies the layout's root parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer_accept_task, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Draws one row from the bean and rewires both click listeners. Every choice compares a string
     * literal with equals on the bean's value, so a null type or status matches no branch instead
     * of throwing.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder baseHolder, final int position, final AcceptTaskBean.TaskBean serviceEntity, ArrayList<AcceptTaskBean.TaskBean> list) {
        // The cast holds because onCreate only ever returns this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) baseHolder;
        // The title falls back to an empty string when StringUtils.isEmpty judges the name empty.
        holder.tv_task_title.setText(StringUtils.isEmpty(serviceEntity.getActivityName()) ? "" : serviceEntity.getActivityName());
        holder.tv_name.setText("团队名称：" + (StringUtils.isEmpty(serviceEntity.getName()) ? "" : serviceEntity.getName()));
        // Address and time are concatenated as they come, so a null value appears as the text null
        // after the prefix.
        holder.tv_address.setText("详细地址：" + serviceEntity.getAddressDetail());
        // Made visible on each bind because the type 5 branch makes this view INVISIBLE and
        // holders are reused across rows.
        holder.tv_address.setVisibility(View.VISIBLE);
        holder.tv_time.setText("时间：" + serviceEntity.getCreateDate());

        // Each bind starts with the button hidden and the badge shown, so a recycled holder does
        // not carry over the previous row's button or hidden badge. The branches below only switch
        // the button on where it applies.
        holder.tv_task.setVisibility(View.GONE);
        holder.tv_task_type.setVisibility(View.VISIBLE);

        // Each type branch sets the category label and then picks the badge text, background and
        // color from the status. The badges pair task_start_bg with blue and vt_stop_bg with red.
        if ("1".equals(serviceEntity.getType())) { //微心愿
            holder.tv_task_res.setText("微心愿");
            // Statuses 1, 2 and 3 are matched here; any other status, null included, falls to the
            // last else.
            if ("1".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("进行中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("2".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("已领取");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                // Only status 2 in res mode 1 shows the button for this type, and a tap on it goes
                // to onWishEditClick.
                if (res == 1) {
                    holder.tv_task.setText("待确认");
                    holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                    holder.tv_task.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待确认完成");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tv_task_type.setText("确认完成");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_task.setText("评论");
                holder.tv_task.setBackground(context.getResources().getDrawable(R.drawable.shape_5_green));
                holder.tv_task.setVisibility(View.GONE);
            }
            holder.tv_name.setVisibility(View.GONE);
        } else if ("2".equals(serviceEntity.getType())) {  //点单
            holder.tv_task_res.setText("点单");
            if ("0".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("未开启");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("1".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("凑单中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("2".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("进行中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                holder.tv_task_type.setText("已结束");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Overrides the visible badge set at the top, so rows of this type show no badge even
            // though its text was chosen. The reset at the top shows it again when the holder is
            // reused.
            holder.tv_task_type.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);
        } else if ("3".equals(serviceEntity.getType())) {   //求助
            holder.tv_task_res.setText("求助订单");
            if ("0".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待接单");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("1".equals(serviceEntity.getStatus())) {
                // The area id is read from HttpRequest at bind time, so the same bean can render
                // with different wording depending on the area.
                if (HttpRequest.getAreaId().equals("8809")) {
                    holder.tv_task_type.setText("进行中");
                } else {
                    holder.tv_task_type.setText("已接单");
                }
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                // In res mode 1, area 17 gets a start button whose tap posts problemCompleteSave
                // directly. Area 8809 gets a button whose tap calls onTaskEditClick. Any other
                // area shows no button.
                if (res == 1) {
                    if (HttpRequest.getAreaId().equals("17")) {
                        holder.tv_task.setText("开始任务");
                        holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                        holder.tv_task.setVisibility(View.VISIBLE);
                    } else if (HttpRequest.getAreaId().equals("8809")) {
                        holder.tv_task.setText("待确认");
                        holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                        holder.tv_task.setVisibility(View.VISIBLE);
                    }

                }
            } else if ("2".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待确认");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("4".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("进行中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                // Status 4 in res mode 1 shows a button whose tap goes to onTaskEditClick.
                if (res == 1) {
                    holder.tv_task.setText("待确认");
                    holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                    holder.tv_task.setVisibility(View.VISIBLE);
                }
            } else {
                // Catch-all for any status other than 0, 1, 2 and 4, null included. The button is
                // shown in every res mode; for status 3 its tap opens the problem popup with the
                // picker, and for the other statuses here a tap does nothing.
                holder.tv_task_type.setText("已完成");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_task.setText("评论");
                holder.tv_task.setBackground(context.getResources().getDrawable(R.drawable.shape_5_green));
                holder.tv_task.setVisibility(View.VISIBLE);
            }
            holder.tv_name.setVisibility(View.GONE);
        } else if ("4".equals(serviceEntity.getType())) {   //志愿者活动
            holder.tv_task_res.setText("志愿者活动");
            if ("0".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("未招募");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("1".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("招募未开始");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("2".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("招募中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("3".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("招募结束");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("4".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("活动中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("5".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("活动结束");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Types 1, 2, 3, 5 and 7 hide the team name line, while this type shows it. This type
            // never shows an action button, so taps go only to onRegionItemClick.
            holder.tv_name.setVisibility(View.VISIBLE);
        } else if ("5".equals(serviceEntity.getType())) {   //服务队任务
            holder.tv_task_res.setText("服务队任务");
            // Every status in this branch sets the button's visibility explicitly. Only statuses 2
            // and 3 in res mode 1 show it, and its tap sends the current status to
            // updateAndSendMessage.
            if ("0".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待接受");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tv_task.setVisibility(View.GONE);
            } else if ("1".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("意向人未接受");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task.setVisibility(View.GONE);
            } else if ("2".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("意向人已接受");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                if (res == 1) {
                    holder.tv_task.setText("待确认");
                    holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                    holder.tv_task.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_task.setVisibility(View.GONE);
                }
            } else if ("3".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("指定人员");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tv_task.setVisibility(View.GONE);
                if (res == 1) {
                    holder.tv_task.setText("待确认");
                    holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                    holder.tv_task.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_task.setVisibility(View.GONE);
                }
            } else if ("4".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待确认");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tv_task.setVisibility(View.GONE);
            } else {
                holder.tv_task_type.setText("已完成");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_task.setVisibility(View.GONE);
            }
            holder.tv_name.setVisibility(View.GONE);
            // The address is rebuilt from getAddress instead of getAddressDetail but made
            // INVISIBLE, which keeps its space in the layout, unlike GONE. The top of onBind makes
            // it visible again for other rows.
            holder.tv_address.setText("详细地址：" + serviceEntity.getAddress());
            holder.tv_address.setVisibility(View.INVISIBLE);
        } else if ("6".equals(serviceEntity.getType())) {   //组织派单
            holder.tv_task_res.setText("组织派单");
            // Only statuses 1, 4 and 5 have their own labels; every other status, null included,
            // gets the unknown-status text. No action button is set up for this type.
            if ("1".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("等待开始");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("4".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("进行中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("5".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("已结束");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tv_task_type.setText("未知状态");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
            }
        } else if ("7".equals(serviceEntity.getType())) {  //时间银行
            holder.tv_task_res.setText("时间银行");
            if ("0".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待接单");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("1".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("已接单");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                // Same res and area rules as type 3 status 1. Area 17 gets a start button that
                // posts updateTimeBankMessage, area 8809 gets a button that calls onTimeBankClick,
                // and other areas get none.
                if (res == 1) {
                    if (HttpRequest.getAreaId().equals("17")) {
                        holder.tv_task.setText("开始任务");
                        holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                        holder.tv_task.setVisibility(View.VISIBLE);
                    } else if (HttpRequest.getAreaId().equals("8809")) {
                        holder.tv_task.setText("待确认");
                        holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                        holder.tv_task.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("2".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("待确认");
                holder.tv_task_type.setBackgroundResource(R.mipmap.task_start_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.blue));
            } else if ("4".equals(serviceEntity.getStatus())) {
                holder.tv_task_type.setText("进行中");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                // Status 4 in res mode 1 shows a button whose tap goes to onTimeBankClick.
                if (res == 1) {
                    holder.tv_task.setText("待确认");
                    holder.tv_task.setBackgroundResource(R.mipmap.tv_service_bg);
                    holder.tv_task.setVisibility(View.VISIBLE);
                }
            } else {
                // Catch-all that shows the button in every res mode. For status 3 its tap opens
                // the popup with "8" as the code argument; the other statuses here do nothing on
                // tap.
                holder.tv_task_type.setText("已完成");
                holder.tv_task_type.setBackgroundResource(R.mipmap.vt_stop_bg);
                holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_task.setText("评论");
                holder.tv_task.setBackground(context.getResources().getDrawable(R.drawable.shape_5_green));
                holder.tv_task.setVisibility(View.VISIBLE);
            }
            holder.tv_name.setVisibility(View.GONE);
        }

        // position and serviceEntity are captured at bind time, and a fresh listener is set on
        // every bind so a reused holder reports its current item. mOnItemClickListener must
        // already be set, or the tap throws a NullPointerException.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onRegionItemClick(position, serviceEntity);
            }
        });

        // Routes the action button first by type, then by status; combinations not listed do
        // nothing. For example, type 3 status 1 posts problemCompleteSave in area 17 and calls
        // onTaskEditClick in any other area.
        holder.tv_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(serviceEntity.getType())) {
                    if ("4".equals(serviceEntity.getStatus())) {
                        // The popup gets the activity id, "1" as its code argument and the button.
                        // The photo listener is attached right after it is shown and replaced on
                        // each tap that reaches here.
                        PopWindowUtil instance = PopWindowUtil.getInstance(context);
                        instance.showProblemCommontPop(serviceEntity.getActivityId(), "1", holder.tv_task);
                        instance.setOnPhotoChoiceListener(new PopWindowUtil.OnPhotoChoiceListener() {
                            @Override
                            public void onPhotoChoice() {
                                // Opens an image-only Matisse picker on the host activity. The
                                // limit is 4 minus the images already in PopWindowUtil.datas: with
                                // 1 held the limit is 3, and with 4 or more it floors at 1 rather
                                // than 0 or a negative count. The result comes back to the
                                // activity's onActivityResult with request code 125, which the
                                // host must handle.
                                Matisse.from(context)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .showSingleMediaType(true)
                                        .maxSelectable(4-PopWindowUtil.datas.size()>0?4-PopWindowUtil.datas.size():1)
                                        .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new Glide4Engine())
                                        .forResult(125);
                            }
                        });
                    } else if ("2".equals(serviceEntity.getStatus())) {
                        // Status 2 is the state in which onBind shows this button in res mode 1.
                        mOnItemClickListener.onWishEditClick(position, serviceEntity);
                    }
                } else if ("3".equals(serviceEntity.getType())) {
                    if ("3".equals(serviceEntity.getStatus())) {
                        PopWindowUtil instance = PopWindowUtil.getInstance(context);
                        // Same popup and picker flow as type 1 status 4, with "0" as the code
                        // argument.
                        instance.showProblemCommontPop(serviceEntity.getActivityId(), "0", holder.tv_task);
                        instance.setOnPhotoChoiceListener(new PopWindowUtil.OnPhotoChoiceListener() {
                            @Override
                            public void onPhotoChoice() {
                                // Same picker setup as above. The 4-image budget through
                                // PopWindowUtil.datas is shared, and request code 125 is the same,
                                // so the result alone does not tell the host which row type asked.
                                Matisse.from(context)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .showSingleMediaType(true)
                                        .maxSelectable(4-PopWindowUtil.datas.size()>0?4-PopWindowUtil.datas.size():1)
                                        .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new Glide4Engine())
                                        .forResult(125);
                            }
                        });

                    } else if ("4".equals(serviceEntity.getStatus())) {
                        // onTaskEditClick also handles status 1 in areas other than 17, so the
                        // host must read the bean's status to tell the two apart.
                        mOnItemClickListener.onTaskEditClick(position, serviceEntity);

                    } else if ("1".equals(serviceEntity.getStatus())) {
                        // Area 17 posts directly and patches the row; other areas leave the next
                        // step to the host.
                        if (HttpRequest.getAreaId().equals("17")) {
                            problemCompleteSave(serviceEntity.getActivityId(), holder.tv_task, holder.tv_task_type);
                        } else {
                            mOnItemClickListener.onTaskEditClick(position, serviceEntity);
                        }
                    }
                } else if ("5".equals(serviceEntity.getType())) {  //服务队状态
                    // Sends the row's current status with its id for any type 5 status. Taps only
                    // come from statuses 2 and 3 in res mode 1, since only those show the button.
                    updateAndSendMessage(serviceEntity.getActivityId(), serviceEntity.getStatus(), holder.tv_task, holder.tv_task_type);
                } else if ("7".equals(serviceEntity.getType())) {
                    if ("3".equals(serviceEntity.getStatus())) {
                        PopWindowUtil instance = PopWindowUtil.getInstance(context);
                        // Same popup flow as the other comment branches, with "8" as the code
                        // argument.
                        instance.showProblemCommontPop(serviceEntity.getActivityId(), "8", holder.tv_task);
                        instance.setOnPhotoChoiceListener(new PopWindowUtil.OnPhotoChoiceListener() {
                            @Override
                            public void onPhotoChoice() {
                                // Same picker limit, image engine and request code 125 as the
                                // other popup branches.
                                Matisse.from(context)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .showSingleMediaType(true)
                                        .maxSelectable(4-PopWindowUtil.datas.size()>0?4-PopWindowUtil.datas.size():1)
                                        .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new Glide4Engine())
                                        .forResult(125);
                            }
                        });
                    } else if ("4".equals(serviceEntity.getStatus())) {
                        // Status 4, and status 1 outside area 17, both reach onTimeBankClick, so
                        // the host has to check the bean's status.
                        mOnItemClickListener.onTimeBankClick(position, serviceEntity);
                    } else if ("1".equals(serviceEntity.getStatus())) {
                        if (HttpRequest.getAreaId().equals("17")) {
                            // Area 17 posts updateTimeBankMessage and patches the row in place
                            // instead of calling the host.
                            updateTimeBankMessage(serviceEntity.getActivityId(), holder.tv_task, holder.tv_task_type);
                        } else {
                            mOnItemClickListener.onTimeBankClick(position, serviceEntity);
                        }
                    }
                }
            }
        });
    }

    /**
     * Caches the row's views once per inflated item so onBind can set them without lookups; Holder
     * comes from BaseRecyclerAdapter.
     */
    class ViewHolder extends Holder {
        TextView tv_task_title, tv_name, tv_address, tv_time, tv_task, tv_task_res, tv_task_type;
        RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            // Each id must exist in item_volunteer_accept_task; otherwise the field stays null and
            // onBind fails when it reaches it.
            tv_task_title = (TextView) view.findViewById(R.id.tv_task_title);
            tv_task_res = (TextView) view.findViewById(R.id.tv_task_res);
            tv_task_type = (TextView) view.findViewById(R.id.tv_task_type);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_task = (TextView) view.findViewById(R.id.tv_task);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }


    /**
     * Posts the task id with its current status. On a reply whose JSON status is 200 it hides the
     * action button and changes the badge text; in every parsed case it toasts the server's
     * message. Only the views change and the bean keeps its old status, so the next bind of this
     * row draws the old state again.
     */
    private void updateAndSendMessage(String id, String status, TextView task, TextView type) {
        try {
            // The outer try only covers exceptions thrown while making the call; errors in the
            // reply are handled inside the callback.
            httpProxy.updateAndSendMessage(id, status, new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        // A reply that is not JSON, or that lacks status or message, throws here
                        // and is passed to failure with the exception text. A plain-text error
                        // body, for example, ends up as a toast of the parse error.
                        final JSONObject jsonObject = new JSONObject(response);
                        if (200 == jsonObject.getInt("status")) {
                            task.setVisibility(View.GONE);
                            type.setText("待确认");
                        }
                        // Shown for any status value, so a non-200 reply still shows the server's
                        // message while the row stays unchanged.
                        ToastUtil.show(jsonObject.getString("message"));
                    } catch (Exception e) {
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String msg) {
                    ToastUtil.show(msg);
                }
            });
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }
    }

    /**
     * Same reply handling as updateAndSendMessage, used for type 3 status 1 in area 17; it sends
     * only the id, with no status.
     */
    private void problemCompleteSave(String code, TextView task, TextView type) {
        httpProxy.problemCompleteSave(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // Logs the raw body before parsing so a reply that fails to parse can still be
                    // read in the log.
                    Logger.e("problemHelpSave", response);
                    final JSONObject jsonObject = new JSONObject(response);
                    if (200 == jsonObject.getInt("status")) {
                        task.setVisibility(View.GONE);
                        type.setText("待确认");
                    }
                    ToastUtil.show(jsonObject.getString("message"));
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Time-bank version of problemCompleteSave, used for type 7 status 1 in area 17. It has the
     * same 200 check, hidden button, badge text change and message toast.
     */
    private void updateTimeBankMessage(String code, TextView task, TextView type) {
        httpProxy.updateTimeBankMessage(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // Parse errors and missing keys go to failure, as in the other two server
                    // calls.
                    final JSONObject jsonObject = new JSONObject(response);
                    if (200 == jsonObject.getInt("status")) {
                        task.setVisibility(View.GONE);
                        type.setText("待确认");
                    }
                    ToastUtil.show(jsonObject.getString("message"));
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Replaces any earlier listener. One listener serves all rows of this adapter.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * onRegionItemClick fires for any row tap. The other three are chosen by type and status from
     * the action button, and each gets the bound position and bean.
     */
    public interface OnItemClickListener {
        void onRegionItemClick(int position, AcceptTaskBean.TaskBean serviceEntity);

        void onWishEditClick(int position, AcceptTaskBean.TaskBean serviceEntity);

        void onTaskEditClick(int position, AcceptTaskBean.TaskBean serviceEntity);

        void onTimeBankClick(int position, AcceptTaskBean.TaskBean serviceEntity);
    }

}
