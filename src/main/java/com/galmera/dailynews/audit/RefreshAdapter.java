/*
 * Renders one RecyclerView list that mixes many kinds of rows: messages, tasks, approvals, drafts,
 * news pushes, live rooms and picture tiles. For each non-null element of mdata, getItemViewType
 * returns that element's getItemType() code. onCreateViewHolder uses the code to inflate a layout
 * and build a holder. onBindViewHolder then hands that holder to a setData_Item method, which
 * casts both the holder and the list element to the classes the code implies. Row taps and
 * child-button taps reach the optional OnItemclicLisenter through setOnclick and
 * setOnChildBtnClick, and four row kinds also call the optional OnBindViewLisener after filling
 * their views. The list is replaced by refresData or extended by addMoreData; both call
 * notifyDataSetChanged, so every row is rebound.
 */
package com.galmera.dailynews.audit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.TDevice;
import com.squareup.picasso.Picasso;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.publish.PublishAskActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows in display order. The element at a position decides both the view type and
     * the bean class the bind method casts it to, so an element's runtime class must match its
     * getItemType() code. It starts as an empty list, so getItemCount returns 0 before any data is
     * set.
     */
    private List<HomeItemTypeEntity> mdata = new ArrayList<>();
    /**
     * Used to inflate every row layout and to resolve colours and image loaders; the context
     * passed to the constructor is kept for the adapter's whole lifetime.
     */
    private Context context;
    /**
     * Receives row taps and child-button taps. It may be null, in which case setOnclick and
     * setOnChildBtnClick do nothing.
     */
    private OnItemclicLisenter onItemclicLisenter;
    /**
     * Optional hook set after construction; only the binds for codes 31, 5, 2 and 4 call it once
     * their views are filled.
     */
    private OnBindViewLisener onBindViewLisener;

    /**
     * Starts with the empty list from the field initialiser; rows arrive later through refresData
     * or addMoreData.
     */
    public RefreshAdapter(Context mcontext,OnItemclicLisenter onItemclicLisenter){
        this.context = mcontext;
        this.onItemclicLisenter = onItemclicLisenter;
    }

    /**
     * Keeps the caller's list itself as the backing list rather than a copy. refresData and
     * addMoreData therefore also change that list, and changes made elsewhere appear after the
     * next notify.
     */
    public RefreshAdapter(Context mcontext, List<HomeItemTypeEntity> mdata,OnItemclicLisenter onItemclicLisenter){
        this.context = mcontext;
        this.mdata = mdata;
        this.onItemclicLisenter = onItemclicLisenter;
    }

    /**
     * Can be replaced at any time. Rows bound afterwards report to the new hook; rows already on
     * screen only do so once they are rebound.
     */
    public void setOnBindViewLisener(OnBindViewLisener onBindViewLisener){
        this.onBindViewLisener = onBindViewLisener;
    }

    /**
     * onclick gets the position captured when the row was bound, plus either the holder or null
     * depending on the row type, so implementations must accept a null holder. onChildBtnClick
     * gets the tapped child view, the holder's view type and the position. One callback can
     * therefore tell apart the delete badge, the live-room media views and the two task buttons.
     */
    public interface OnItemclicLisenter{
        void onclick(int adapterPosition, RecyclerView.ViewHolder viewHolder);
        void onChildBtnClick(View view,int type, int adapterPosition);
    }

    /**
     * Runs after the 31, 5, 2 and 4 binds have filled the holder, so an implementation sees the
     * row already populated and can adjust it further.
     */
    public interface OnBindViewLisener{
        void onbind(RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    /**
     * Returns the live backing list, not a copy; changes made through it are only displayed after
     * a notify call.
     */
    public List<HomeItemTypeEntity> getMdata(){
        return mdata;
    }

    //刷新数据
    public void refresData(List<HomeItemTypeEntity> list){
        // A non-null list replaces the contents and null empties the adapter. Inserting at index 0
        // of the just-cleared list keeps the same order as list. Either way notifyDataSetChanged
        // rebinds every row, which keeps the positions captured by click listeners up to date.
        if(null != list) {
            mdata.clear();
            mdata.addAll(0,list);
            notifyDataSetChanged();
        }else{
            mdata.clear();
            notifyDataSetChanged();
        }
    }

    //加载更多
    public void addMoreData(List<HomeItemTypeEntity> list){
        // Unlike refresData there is no null check, so list must not be null or ArrayList.addAll
        // throws. The full notify rebinds the rows already shown as well as the appended ones.
        mdata.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Also returned by getItemViewType for a null element, which then shows as the empty
     * placeholder row.
     */
    private static final int VIEW_TYPE_0 = 0;//完全无消息提示

    /**
     * These codes must equal what the list elements return from getItemType(). onCreateViewHolder
     * and onBindViewHolder both switch on them and must agree on which holder class each code
     * receives.
     */
    private static final int ITEM_TYPE_12 = 12;//直播间评论
    private static final int ITEM_TYPE_15 = 15;//直播间话题
    private static final int ITEM_TYPE_16 = 16;//图文消息-添加
    private static final int ITEM_TYPE_17 = 17;//图文消息-显示
    private static final int ITEM_TYPE_18 = 18;//列表显示视频直播
    private static final int ITEM_TYPE_19 = 19;//列表显示随手拍

    private static final int ITEM_TYPE_1 = 1;//通讯录消息项-群组
    private static final int ITEM_TYPE_2 = 2;//功能列表项
    private static final int ITEM_TYPE_3 = 3;//爆题列表项
    private static final int ITEM_TYPE_4 = 4;//功能列表项更多
    private static final int ITEM_TYPE_5 = 5;//草稿箱项
    private static final int ITEM_TYPE_6 = 6;//个人用户消息
    private static final int ITEM_TYPE_31 = 31;//审批中心项


    private static final int ITEM_TYPE_1001 = 1001;//事项管理-待办
    private static final int ITEM_TYPE_1002 = 1002;//事项管理-待阅
    private static final int ITEM_TYPE_1003 = 1003;//事项管理-已处理
    private static final int ITEM_TYPE_1010 = 1010;//事项管理-我的申请

    private static final int ITEM_TYPE_101 = 101;//会员列表消息
    private static final int ITEM_TYPE_2002 = 2002;//推送消息-新闻图片
    private static final int ITEM_TYPE_2003 = 2003;//推送消息-新闻不图片
    private static final int ITEM_TYPE_2004 = 2004;//推送消息-新闻多图

    private static final int ITEM_TYPE_3001 = 3001;//推送消息-公告不带图
    private static final int ITEM_TYPE_3002 = 3002;//推送消息-公告带图

    private static final int ITEM_TYPE_4001 = 4001;//推送消息-活动详情-新闻不图片
    private static final int ITEM_TYPE_4002 = 4002;//推送消息-活动详情-新闻带图

    private static final int ITEM_TYPE_4003 = 4003;//推送消息-活动详情-新闻带图
    private static final int ITEM_TYPE_4004 = 4004;//推送消息-活动详情-新闻带缩略图
    private static final int ITEM_TYPE_4005 = 4005;//推送消息-活动详情-视频

    private static final int ITEM_TYPE_41 = 41;//线索列表项

    /**
     * Picks the layout and holder from the view type i alone. Several codes share a holder class:
     * 1001–1003 and 1010 use ViewHolder_1001; 2002, 2003 and 4001 use ViewHolder_2002_2003; 4004
     * and 4005 use ViewHolder_4004; 16, 17 and 19 use ViewHolder_16; 1, 6 and 101 use
     * ViewHolder_0. Each bind method casts to the shared class, and any unlisted code falls to
     * default with the task layout, matching setData_Item_default.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        View view;

        switch (i){
            case ITEM_TYPE_41:
                view = LayoutInflater.from(context).inflate(R.layout.item_clues_1,viewGroup,false);
                holder = new ViewHolder_41(view);
                break;
            case ITEM_TYPE_1002://事项管理
            case ITEM_TYPE_1001://事项管理
            case ITEM_TYPE_1003://事项管理
            case ITEM_TYPE_1010://事项管理
                view = LayoutInflater.from(context).inflate(R.layout.item_task_1,viewGroup,false);
                holder = new ViewHolder_1001(view);
                break;
            case ITEM_TYPE_31://审批中心项
                view = LayoutInflater.from(context).inflate(R.layout.item_audit_list_default,viewGroup,false);
                holder = new ViewHolder_31(view);
                break;
            case ITEM_TYPE_2002:
                //推送消息-普通新闻 带图
                view = LayoutInflater.from(context).inflate(R.layout.item_sysmsg_1,viewGroup,false);
                holder = new ViewHolder_2002_2003(view);
                break;
            case ITEM_TYPE_2003:
                //推送消息-普通新闻 不带图
                view = LayoutInflater.from(context).inflate(R.layout.item_sysmsg_1,viewGroup,false);
                holder = new ViewHolder_2002_2003(view);
                break;
            case ITEM_TYPE_2004:
                //推送消息-普通新闻 多图
                view = LayoutInflater.from(context).inflate(R.layout.item_sysmsg_2,viewGroup,false);
                holder = new ViewHolder_2004(view);
                break;
            case ITEM_TYPE_3001:
                //推送消息-公告 不带图
                view = LayoutInflater.from(context).inflate(R.layout.item_notice_1,viewGroup,false);
                holder = new ViewHolder_3001(view);
                break;
            case ITEM_TYPE_3002:
                //推送消息-公告 带图
                view = LayoutInflater.from(context).inflate(R.layout.item_notice_2,viewGroup,false);
                holder = new ViewHolder_3002(view);
                break;
            case ITEM_TYPE_4001:
                //活动详情 无图
                view = LayoutInflater.from(context).inflate(R.layout.item_sysmsg_1,viewGroup,false);
                holder = new ViewHolder_2002_2003(view);
                break;
            case ITEM_TYPE_4002:
                //活动详情 带图
                view = LayoutInflater.from(context).inflate(R.layout.item_clues_2,viewGroup,false);
                holder = new ViewHolder_4002(view);
                break;
            case ITEM_TYPE_4003:
                //活动详情 多图
                view = LayoutInflater.from(context).inflate(R.layout.item_clues_3,viewGroup,false);
                holder = new ViewHolder_4003(view);
                break;
            case ITEM_TYPE_4004:
                //活动详情 缩略图
                view = LayoutInflater.from(context).inflate(R.layout.item_clues_4,viewGroup,false);
                holder = new ViewHolder_4004(view);
                break;
            case ITEM_TYPE_4005:
                //活动详情 视频
                view = LayoutInflater.from(context).inflate(R.layout.item_clues_4,viewGroup,false);
                holder = new ViewHolder_4004(view);
                break;
            // Codes -1 and 0 share the empty layout. RecyclerView pools holders by view type, so
            // the styling applied to a -1 row never carries over to a 0 row.
            case -1://今日无线索提示
            case VIEW_TYPE_0:
                view = LayoutInflater.from(context).inflate(R.layout.item_empty,viewGroup,false);
                holder = new ViewHolder_000(view);
                break;
            // Code 101 uses the attention layout while 1 and 6 use the address-book layout. All
            // three are read through ViewHolder_0, so both layouts must provide the ids it looks
            // up.
            case ITEM_TYPE_101:
                view = LayoutInflater.from(context).inflate(R.layout.item_attention_msg,viewGroup,false);
                holder = new ViewHolder_0(view);
                break;
            case ITEM_TYPE_15://直播间
                view = LayoutInflater.from(context).inflate(R.layout.item_live_room_tw,viewGroup,false);
                holder = new ViewHolder_15(view);
                break;
            case ITEM_TYPE_18://视频直播
                view = LayoutInflater.from(context).inflate(R.layout.item_live_list_video,viewGroup,false);
                holder = new ViewHolder_18(view);
                break;
            case ITEM_TYPE_12://直播间评论
                view = LayoutInflater.from(context).inflate(R.layout.item_comment,viewGroup,false);
                holder = new ViewHolder_12(view);
                break;
            case ITEM_TYPE_16://直播间图文消息-添加
                view = LayoutInflater.from(context).inflate(R.layout.item_tuwen,viewGroup,false);
                holder = new ViewHolder_16(view);
                break;
            case ITEM_TYPE_17://直播间图文消息-显示
                view = LayoutInflater.from(context).inflate(R.layout.item_tuwen,viewGroup,false);
                holder = new ViewHolder_16(view);
                break;
            case ITEM_TYPE_19://直播间图文消息-显示
                view = LayoutInflater.from(context).inflate(R.layout.item_tuwen,viewGroup,false);
                holder = new ViewHolder_16(view);
                break;
            case ITEM_TYPE_1://消息-群组
            case ITEM_TYPE_6://消息-个人
                view = LayoutInflater.from(context).inflate(R.layout.item_addressbook_msg,viewGroup,false);
                holder = new ViewHolder_0(view);
                break;
            case ITEM_TYPE_2:
                view = LayoutInflater.from(context).inflate(R.layout.item_function_1,viewGroup,false);
                holder = new ViewHolder_2(view);
                break;
            case ITEM_TYPE_3:
                view = LayoutInflater.from(context).inflate(R.layout.item_baoti,viewGroup,false);
                holder = new ViewHolder_3(view);
                break;
            case ITEM_TYPE_4:
                view = LayoutInflater.from(context).inflate(R.layout.item_work_search,viewGroup,false);
                holder = new ViewHolder_4(view);
                break;
            case ITEM_TYPE_5:
                view = LayoutInflater.from(context).inflate(R.layout.item_draft_list,viewGroup,false);
                holder = new ViewHolder_5(view);
                break;
            // Unlisted codes get a ViewHolder_1001 so that setData_Item_default, reached through
            // the bind switch's default branch, can cast to it.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_task_1,viewGroup,false);
                holder = new ViewHolder_1001(view);
                break;
        }
        return holder;
    }

    /**
     * Switches on the type the holder was created with rather than looking the position up again,
     * so the cast inside each setData method matches the holder built in onCreateViewHolder. Code
     * 1010 shares ViewHolder_1001 with 1001–1003 but is filled by setData_Item_audit. Codes 1 and
     * 6 both use ViewHolder_0 but are filled by different methods.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()){
            case ITEM_TYPE_41:
                setData_Item_41(viewHolder,i);
                break;
            case ITEM_TYPE_1001://任务管理 tab
                setData_Item_1001(viewHolder,i);
                break;
            case ITEM_TYPE_1010://审核中心 tab
                setData_Item_audit(viewHolder,i);
                break;
            case ITEM_TYPE_1002://任务管理 tab
            case ITEM_TYPE_1003://任务管理 tab
                setData_Item_1001(viewHolder,i);
                break;
            case ITEM_TYPE_31://审批列表 tab
                setData_Item_31(viewHolder,i);
                break;
            case ITEM_TYPE_2002://普通新闻 带图  tab
                setData_Item_2002(viewHolder,i);
                break;
            case ITEM_TYPE_2003://普通新闻 不带图  tab
                setData_Item_2003(viewHolder,i);
                break;
            case ITEM_TYPE_2004://普通新闻 多图  tab
                setData_Item_2004(viewHolder,i);
                break;
            case ITEM_TYPE_3001://公告 不带图  tab
                setData_Item_3001(viewHolder,i);
                break;
            case ITEM_TYPE_3002://公告 带图  tab
                setData_Item_3002(viewHolder,i);
                break;
            case ITEM_TYPE_4001://活动详情 无图
                setData_Item_4001(viewHolder,i);
                break;
            case ITEM_TYPE_4002://活动详情 带图
                setData_Item_4002(viewHolder,i);
                break;
            case ITEM_TYPE_4003://活动详情 多图
                setData_Item_4003(viewHolder,i);
                break;
            case ITEM_TYPE_4004://活动详情 缩略图
                setData_Item_4004(viewHolder,i);
                break;
            case ITEM_TYPE_4005://活动详情 视频
                setData_Item_4005(viewHolder,i);
                break;
            case ITEM_TYPE_101:// 关注tab
                setData_Item_101(viewHolder,i);
                break;
            case ITEM_TYPE_15:// 直播间
                setData_Item_15(viewHolder,i);
                break;
            case ITEM_TYPE_18:// 视频直播
                setData_Item_18(viewHolder,i);
                break;
            case ITEM_TYPE_12:// 直播评论
                setData_Item_12(viewHolder,i);
                break;
            case ITEM_TYPE_16:// 图文
                setData_Item_16(viewHolder,i);
                break;
            case ITEM_TYPE_17:// 图文显示
                setData_Item_16(viewHolder,i);
                break;
            case ITEM_TYPE_19:// 随手拍显示
                setData_Item_16(viewHolder,i);
                break;
            case ITEM_TYPE_1:// 消息 群聊
                setData_Item_1(viewHolder,i);
                break;
            case ITEM_TYPE_6:// 消息 个人
                setData_Item_0(viewHolder,i);
                break;
            case ITEM_TYPE_2:
                setData_Item_2(viewHolder,i);
                break;
            case ITEM_TYPE_3:
                setData_Item_3(viewHolder,i);
                break;
            case ITEM_TYPE_4:
                setData_Item_4(viewHolder,i);
                break;
            case ITEM_TYPE_5:
                setData_Item_5(viewHolder,i);
                break;
            case -1: {
                //今日无线索提示
                ViewHolder_000 emptyHolder = (ViewHolder_000) viewHolder;
                // The image keeps its space but is not drawn. The message text, normal weight,
                // 18sp size and white background are set right here instead of in a separate
                // method.
                emptyHolder.img.setVisibility(View.INVISIBLE);
                emptyHolder.tv.setText("今日暂无线索提示");
                emptyHolder.tv.setTypeface(emptyHolder.tv.getTypeface(), Typeface.NORMAL);
                emptyHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                emptyHolder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white_));
                break;
            }
            case VIEW_TYPE_0:
                ViewHolder_000 holder = (ViewHolder_000) viewHolder;
                // The listener does nothing, so a tap on this placeholder row is consumed by its
                // layout and never reaches setOnclick.
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            default:
                setData_Item_default(viewHolder,i);
                break;
        }
    }

    /**
     * Binds a clue row; the element must be a ClueItemBean. The image is hidden, the title is cut
     * to one line and the content to three, both ending in an ellipsis. The tap passes the holder
     * to the listener.
     */
    private void setData_Item_41(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        ViewHolder_41 holder = (ViewHolder_41) viewHolder;
        ClueItemBean itemBean = (ClueItemBean) mdata.get(position);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });

        holder.tvDate.setText(itemBean.getPushDate());
        holder.img.setVisibility(View.GONE);
        holder.tvTitle.setText(itemBean.getTitle());
        holder.tvTitle.setMaxLines(1);
        holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvContent.setText(itemBean.getContent());
        holder.tvContent.setMaxLines(3);
        holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvAuther.setText(itemBean.getAuthor());
    }

    /**
     * Binds an approval row from an AuditInfoBean. Status text, colour and background come
     * straight from the bean; the three detail lines then depend on the handler type.
     * getColorStatus() must return a colour resource id, since it goes through
     * ContextCompat.getColor.
     */
    private void setData_Item_31(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        final ViewHolder_31 holder = (ViewHolder_31) viewHolder;
        AuditInfoBean infoBean = (AuditInfoBean) getMdata().get(position);

        holder.tvReason.setText(infoBean.getName());
        holder.tvStatus.setText(infoBean.getStatus());
        holder.tvStatus.setTextColor(ContextCompat.getColor(context, infoBean.getColorStatus()));
        holder.tvStatus.setBackgroundResource(infoBean.getBgStatus());

        //业务信息，根据参数进行设置处理
        switch (ApplyType.getItem(infoBean.getHandlerType())){
            case USECAR:
                holder.tvType.setText("用车事由:" + infoBean.getReason());
                holder.tvStartTime.setText("开始时间:" + infoBean.getStartDate());
                holder.tvEndTime.setText("结束时间:" + infoBean.getEndDate());
                break;
            case LEAVE:
                holder.tvType.setText("请假类型:" + infoBean.getBusinessType());
                holder.tvStartTime.setText("开始时间:" + infoBean.getStartDate());
                holder.tvEndTime.setText("结束时间:" + infoBean.getEndDate());
                break;
            case OUTWORK:
                holder.tvType.setText("外出事由:" + infoBean.getReason());
                holder.tvStartTime.setText("开始时间:" + infoBean.getStartDate());
                holder.tvEndTime.setText("结束时间:" + infoBean.getEndDate());
                break;
            case TRIPWORK:
                holder.tvType.setText("出差事由:" + infoBean.getReason());
                holder.tvStartTime.setText("开始时间:" + infoBean.getStartDate());
                holder.tvEndTime.setText("结束时间:" + infoBean.getEndDate());
                break;
            case SEAL:
                holder.tvType.setText("用印事由:" + infoBean.getReason());
                holder.tvStartTime.setText("用章类型:" + infoBean.getBusinessType());
                holder.tvEndTime.setText("用印日期:" + infoBean.getStartDate());
                break;
        }

        // The creation date must match this pattern. An empty value and a parse failure both set
        // empty text, which also clears any date left over from a recycled row.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if(!TextUtils.isEmpty(infoBean.getCreateDate()))
                holder.tvDate.setText(DateUtil.getTimestampString(format.parse(infoBean.getCreateDate())));
            else
                holder.tvDate.setText("");
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText("");
        }

        // The bind hook runs before the click listener is set, so a hook that sets its own
        // listener on holder.layout is overridden by the one below.
        setOnBind(viewHolder,position);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
    }

    /**
     * Binds a draft row from a DraftInfoBean: title, content without images, status badge, update
     * date, and an action bar shown only for some statuses.
     */
    private void setData_Item_5(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        ViewHolder_5 holder = (ViewHolder_5) viewHolder;
        DraftInfoBean infoBean = (DraftInfoBean) mdata.get(position);
        holder.layoutBtn.setVisibility(View.GONE);
        holder.tvTitle.setText(infoBean.getTitle());
        //显示html
        String htmlStr = infoBean.getContent();

        // Removes each img tag, matching lazily up to the first '>', before Html.fromHtml runs.
        // For example 'a<img src=x>b' becomes 'ab', so no image placeholders appear. getContent()
        // must not be null or replaceAll throws.
        String regex = "<img.*?[>]";
        htmlStr = htmlStr.replaceAll(regex,"");
        //加载HTML代码
        holder.tvContent.setText(Html.fromHtml(htmlStr));

        // Status strings are compared with the enum codes as decimal text. '2', '31' and '32' have
        // a badge drawable and show a padded white label; '0', '1' or an unknown code have bgId 0,
        // so the status view is hidden.
        holder.tvStatus.setText(SearchStatus.getName(infoBean.getStatus()));
        if(SearchStatus.getBgId(infoBean.getStatus()) != 0){
            holder.tvStatus.setBackgroundResource(SearchStatus.getBgId(infoBean.getStatus()));
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white_));
            holder.tvStatus.setPadding(5,2,5,2);
            holder.tvStatus.setVisibility(View.VISIBLE);
        }else{
            holder.tvStatus.setVisibility(View.GONE);
        }
        holder.tvDate.setText(infoBean.getUpdateDate());

        // Action buttons appear only for '1' (NoAudit) and '32' (AuditNoPass). For example '1'
        // shows the buttons while its badge is hidden, and '31' shows a badge and no buttons.
        if(!TextUtils.isEmpty(infoBean.getStatus()) &&
                (infoBean.getStatus().equals(SearchStatus.NoAudit.getCode())
                        || infoBean.getStatus().equals(SearchStatus.AuditNoPass.getCode()))){
            holder.layoutBtn.setVisibility(View.VISIBLE);
        }else{
            holder.layoutBtn.setVisibility(View.GONE);
        }

        setOnBind(viewHolder,position);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
    }

    class ViewHolder_18 extends RecyclerView.ViewHolder{
        /**
         * Tap target of a live-list row; rlBackgroundView takes the colour that tells a video live
         * from a picture-text live.
         */
        private View layout;
        //视频直播类型
        private TextView typeView;
        //参与
        private TextView canyuView;
        //背景
        private RelativeLayout rlBackgroundView;
        private ImageView coverView;
        private TextView titleView;
        private ImageView playView;
        private CircleImageView imagePortrait;
        private TextView userNameView;

        public ViewHolder_18(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);

            typeView = itemView.findViewById(R.id.typeView);
            canyuView = itemView.findViewById(R.id.canyuView);
            rlBackgroundView = itemView.findViewById(R.id.rlBackgroundView);
            coverView = itemView.findViewById(R.id.coverView);
            titleView = itemView.findViewById(R.id.titleView);
            playView = itemView.findViewById(R.id.playView);
            imagePortrait = itemView.findViewById(R.id.image_portrait);
            userNameView = itemView.findViewById(R.id.userNameView);
        }
    }

    /**
     * Binds a live entry from a NewTuWen element. Title, creator name, portrait and cover are set
     * only when non-empty. The tap passes a null holder to the listener.
     */
    private void setData_Item_18(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        ViewHolder_18 holder = (ViewHolder_18) viewHolder;
        NewTuWen item = (NewTuWen) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(null,position);
            }
        });

        // Modality 0 means a video live, shown with the play icon on black. Any other value is
        // treated as picture-text, shown on white with the play icon removed.
        if(item.getModality() == 0) {
            holder.typeView.setText("视频直播");
            holder.playView.setVisibility(View.VISIBLE);
            holder.rlBackgroundView.setBackgroundColor(holder.rlBackgroundView.getContext().getResources().getColor(R.color.black));
        }else {
            holder.typeView.setText("图文直播");
            holder.playView.setVisibility(View.GONE);
            holder.rlBackgroundView.setBackgroundColor(holder.rlBackgroundView.getContext().getResources().getColor(R.color.white));
        }
        String title = item.getTitle();
        if(!TextUtils.isEmpty(title)){
            holder.titleView.setText(title);
        }

        //创建人名称
        if(!TextUtils.isEmpty(item.getCreateUser())){
            holder.userNameView.setText(item.getCreateUser());
        }

        int liveClickCount = item.getLiveClickCount();
        // The count goes through getCountCanyu: for example 856 gives '856人参与' and 23456 gives
        // '2.3万人参与'.
        holder.canyuView.setText("" + getCountCanyu(liveClickCount));//0人参与

        String createUserPhoto = item.getCreateUserPhoto();
        if(!TextUtils.isEmpty(createUserPhoto)){
            holder.imagePortrait.setVisibility(View.VISIBLE);
            GlideUtil.with(createUserPhoto,holder.imagePortrait);
        }

        String videoCover = item.getVideoCover();
        if(!TextUtils.isEmpty(videoCover)){
            holder.coverView.setVisibility(View.VISIBLE);
            GlideUtil.with(videoCover,holder.coverView);
        }
    }

    /**
     * Below 10000 the exact count is shown. From 10000 upward the count is divided by 10000 as a
     * float and formatted with one decimal and the 万 suffix, so 10000 gives '1.0万人参与' and 12345
     * gives '1.2万人参与'. DecimalFormat rounds half-even by default, so 12500 gives '1.2' while 12600
     * gives '1.3'.
     */
    public String getCountCanyu(int count){
        DecimalFormat fnum = new DecimalFormat("#.0");
        String cnt;
        if(count < 10000){
            cnt = ""+count+"人参与";
        }else {
            cnt = fnum.format(count / 10000f)+"万人参与";
        }
        return cnt;
    }

    class ViewHolder_16 extends RecyclerView.ViewHolder{
        /**
         * Shared by codes 16, 17 and 19; imageView is the tile and delImg the delete badge on its
         * corner.
         */
        private ImageView imageView;
        private ImageView delImg;

        public ViewHolder_16(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_view);
            delImg = itemView.findViewById(R.id.del_img);
        }
    }

    /**
     * Binds one tile of the picture grid from a PublishAskActivity.TuwenEntity. Code 16 is the add
     * tile, code 17 shows a chosen picture with a delete badge, and code 19 only gets the tap.
     * Tapping the tile passes a null holder to onclick; the delete badge goes through
     * onChildBtnClick with code 17.
     */
    @SuppressLint("ResourceAsColor")
    private void setData_Item_16(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        final ViewHolder_16 holder = (ViewHolder_16) viewHolder;
        PublishAskActivity.TuwenEntity item = (PublishAskActivity.TuwenEntity) mdata.get(position);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(null,position);
            }
        });

        // The add tile hides the badge but keeps its space, and pads the add icon by 40px on each
        // side so it sits smaller than the pictures.
        if (viewHolder.getItemViewType() == ITEM_TYPE_16){
            holder.delImg.setVisibility(View.INVISIBLE);
            holder.imageView.setImageResource(R.drawable.icon_add_gray_24dp);
            holder.imageView.setPadding(40,40,40,40);
        }else if(viewHolder.getItemViewType() == ITEM_TYPE_17){
            // The stored file path is loaded with high priority and fitCenter, so the whole
            // picture fits inside the square tile without cropping.
            Glide.with(holder.imageView.getContext())
                    .load(item.getFilePath())
                    .apply(new RequestOptions()
                            .priority(Priority.HIGH)
                            .fitCenter())
                    .into(holder.imageView);

            holder.delImg.setVisibility(View.VISIBLE);
            holder.delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the type from the holder at tap time; because holders are pooled per
                    // type, this is always 17 for a tile that shows the badge.
                    setOnChildBtnClick(v,holder.getItemViewType(),position);
                }
            });

            //每行三张，宽高取屏宽去掉两侧边距后的三分之一
            int w = TDevice.getScreenWidth();
            double s = 0.33;
            float m = TDevice.dp2px(16.0F) * 2.0F;
            // For example, on a 1080px-wide screen where dp2px(16) returns 48, m is 96 and b is
            // (1080 − 96) × 0.33 = 324.72, truncated to 324. Three tiles then take 972 of the 984
            // available pixels.
            int b = (int) ((w - m) * s);
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.width = b;
            params.height = b;
            // The layout params object is changed in place, so requestLayout is needed for the new
            // square size to take effect.
            holder.imageView.requestLayout();

        }else if (viewHolder.getItemViewType() == ITEM_TYPE_19){
        }
    }

    class ViewHolder_12 extends RecyclerView.ViewHolder{
        private CircleImageView imagePortrait;
        private TextView textTitle;
        private TextView textTime;
        private TextView textComments;

        public ViewHolder_12(@NonNull View itemView) {
            super(itemView);

            imagePortrait = itemView.findViewById(R.id.image_portrait);
            textTitle = itemView.findViewById(R.id.text_title);
            textTime = itemView.findViewById(R.id.text_time);
            textComments = itemView.findViewById(R.id.text_comments);
        }
    }

    /**
     * Binds a live comment from a LiveVideoCommentBean; no click listener is attached, and the
     * head image URL is passed to GlideUtil without an empty check.
     */
    private void setData_Item_12(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_12 holder = (ViewHolder_12) viewHolder;
        LiveVideoCommentBean item = (LiveVideoCommentBean) mdata.get(i);
        holder.textTitle.setText(item.getTitle());
        holder.textComments.setText(item.getStartTimeStr());
        holder.textTime.setText(item.getCreateDate());
        GlideUtil.with(item.getHeadUrl(),holder.imagePortrait);
    }

    class ViewHolder_15 extends RecyclerView.ViewHolder{
        /**
         * img1 to img3 show one or two pictures and rlVideo wraps img4 for a video cover. img1,
         * img2, img3 and rlVideo report taps through onChildBtnClick.
         */
        private View layout;
        private CircleImageView imagePortrait;
        private TextView nameView;
        private TextView dateView;
        private TextView titleView;
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private RelativeLayout rlVideo;
        private ImageView img4;
        private TextView contentView;

        public ViewHolder_15(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);

            imagePortrait = itemView.findViewById(R.id.image_portrait);
            nameView = itemView.findViewById(R.id.nameView);
            dateView = itemView.findViewById(R.id.dateView);
            titleView = itemView.findViewById(R.id.titleView);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            img3 = itemView.findViewById(R.id.img3);
            rlVideo = itemView.findViewById(R.id.rl_video);
            img4 = itemView.findViewById(R.id.img4);
            contentView = itemView.findViewById(R.id.contentView);
        }
    }

    /**
     * Binds a live-room post only when the element is a LiveRoomItem; otherwise the holder is left
     * as it was. A media kind is derived from the title file path and written back with
     * setFileNum, so later readers of getFileNum() see the derived value.
     */
    private void setData_Item_15(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        final ViewHolder_15 holder = (ViewHolder_15) viewHolder;

        LiveRoomItem item = null;
        if(mdata.get(position) instanceof LiveRoomItem){
            item = (LiveRoomItem) mdata.get(position);
        }
        
        if(item != null){
            // Each media view sends itself as the view argument, so the listener tells a picture
            // tap from a video tap by which view arrives.
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnChildBtnClick(v,holder.getItemViewType(),position);
                }
            });
            holder.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnChildBtnClick(v,holder.getItemViewType(),position);
                }
            });
            holder.img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnChildBtnClick(v,holder.getItemViewType(),position);
                }
            });
            holder.rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnChildBtnClick(v,holder.getItemViewType(),position);
                }
            });

            if(!TextUtils.isEmpty(item.getHeadImageUrl())){
                GlideUtil.with(item.getHeadImageUrl(),holder.imagePortrait);
            }

            int fileNum = item.getFileNum();
            //图片地址
            String titleFilePath = item.getTitleFilePath();
            if(TextUtils.isEmpty(titleFilePath)){//暂时不使用
                titleFilePath = "lll";
            }
            // Image extensions are checked before video. For example 'a.jpg' gives 1,
            // 'a.jpg,b.jpg' gives 2 because a comma means several pictures, and 'clip.mp4' gives
            // 3. A path matching none of them keeps the value from getFileNum(). '.jpeg' must end
            // the path, while the other extensions may appear anywhere in it.
            if(TextUtils.isEmpty(titleFilePath)){//空
                fileNum = 0;
            }else if(titleFilePath.contains(".png") || titleFilePath.contains(".PNG")
                    || titleFilePath.endsWith(".jpeg") || titleFilePath.contains(".JPEG")
                    || titleFilePath.contains(".jpg") || titleFilePath.contains(".JPG")){//图片
                if(titleFilePath.contains(",")){//多图
                    fileNum = 2;
                }else {//单图
                    fileNum = 1;
                }
            }else if(titleFilePath.contains(".mp4") || titleFilePath.contains(".MP4")){//视频
                fileNum = 3;
            }
            ((LiveRoomItem) mdata.get(position)).setFileNum(fileNum);

            // Each of the kinds 0 to 3 sets all four media containers explicitly, so a recycled
            // holder does not keep media views visible from the previous row.
            if(fileNum == 0){
                holder.img1.setVisibility(View.GONE);
                holder.img2.setVisibility(View.GONE);
                holder.img3.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
            }else if(fileNum == 1){
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.GONE);
                holder.img3.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);

                //显示图片
                ImageView view = holder.img1;
                GlideUtil.with(titleFilePath,view);
            }else if(fileNum == 2){
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                holder.img3.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                //显示图片
                String[] path = titleFilePath.split(",");
                for (int k = 0; k < path.length; k++) {
                    ImageView view1 = null;
                    if(k == 0){
                        view1 = holder.img1;
                    }else if(k == 1){
                        view1 = holder.img2;
                    }else if(k == 2){
                        view1 = holder.img3;
                    }
                    GlideUtil.with(path[k],view1);
                }
            }else if(fileNum == 3){
                holder.img1.setVisibility(View.GONE);
                holder.img2.setVisibility(View.GONE);
                holder.img3.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.VISIBLE);
                //显示图片
                ImageView view = holder.img4;
                GlideUtil.with(titleFilePath,view);
            }

            if(!TextUtils.isEmpty(item.getUserName())){
                holder.nameView.setText(item.getUserName());
            }
            if(!TextUtils.isEmpty(item.getUpdateDate())){
                try {
                    // The update date is parsed with DateUtil.format3 and shown as a timestamp
                    // string from getTimestampString. A parse failure only logs and leaves the
                    // previous text in dateView.
                    Date date = DateUtil.format3.parse(item.getUpdateDate());
                    String timestampString = DateUtil.getTimestampString(date);
                    holder.dateView.setText(timestampString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if(!TextUtils.isEmpty(item.getRemarks())){
                holder.contentView.setText(item.getRemarks());
            }
        }
    }

    /**
     * Binds a multi-image news push from a MsgInfoBean. It hides layoutContent and the second
     * text, puts the content in tvContent1, and loads only the first image with Picasso, using the
     * default image as placeholder and error. getImgList() must not be null.
     */
    private void setData_Item_2004(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_2004 holder = (ViewHolder_2004) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        holder.layoutContent.setVisibility(View.GONE);
        holder.tvContent1.setText(item.getContent());
        holder.tvContent2.setVisibility(View.GONE);
        //显示图片
        if(item.getImgList().size() > 0){
            String img = item.getImgList().get(0).getUrl();
            Picasso.with(context).load(img).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imgNews);
        }
    }

    /**
     * Binds a headline row. A missing author shows as empty text, the image view is always hidden,
     * and the title and content are cut to one and three lines.
     */
    private void setData_Item_3(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_3 holder = (ViewHolder_3) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvContent.setMaxLines(3);
        //说明
        holder.tvTitle.setMaxLines(1);
        holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);

        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.tvDate.setText(item.getPushDate());
        String author = TextUtils.isEmpty(item.getAuthor())?"":item.getAuthor();
        holder.tvAuther.setText(author);

        holder.img.setVisibility(View.GONE);
    }

    /**
     * Binds a function tile from a FunctionBean. An empty image id with a non-zero imgRes loads
     * the local resource with Glide; otherwise the id is loaded as a remote image with Picasso.
     * Any exception while binding triggers one more Picasso load of the same id. The finally block
     * attaches the tap listener whether or not binding failed, and the bind hook runs last.
     */
    private void setData_Item_2(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_2 holder = (ViewHolder_2) viewHolder;
        final int position = i;
        FunctionBean item = (FunctionBean) mdata.get(position);
        String url = item.getImgId();
        try {
            holder.tvName.setText(item.getName());

            if(TextUtils.isEmpty(item.getImgId()) && item.getImgRes() != 0){//本地资源
                Glide.with(context).
                        load(item.getImgRes()).
                        into(holder.imgHead);
            }else {
                Picasso.with(context).load(item.getImgId()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imgHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imgHead);
        }finally {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnclick(null,position);
                }
            });
        }
        setOnBind(viewHolder,position);
    }

    /**
     * Binds a function tile for the 'more' list: remote image via Picasso, then the name, with
     * state and type hidden. The bind hook runs before the tap listener, which passes a null
     * holder.
     */
    private void setData_Item_4(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_4 holder = (ViewHolder_4) viewHolder;
        final int position = i;
        FunctionBean item = (FunctionBean) mdata.get(position);
        Picasso.with(context).load(item.getImgId()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imgHead);
        holder.tvName.setText(item.getName());
        holder.tvState.setVisibility(View.GONE);
        holder.imgType.setVisibility(View.GONE);
        setOnBind(viewHolder,position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(null,position);
            }
        });
    }

    /**
     * Binds a thumbnail row; only the first image in the list is loaded, through setImg with
     * centre crop.
     */
    private void setData_Item_4004(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder_4004 holder = (ViewHolder_4004) viewHolder;

        final int position = i;
        final MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        //显示图片
        if(item.getImgList().size() > 0){
            String img = item.getImgList().get(0).getUrl();

            setImg(holder.imgNews,img);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
    }

    /**
     * Uses the same holder and layout as 4004. The video mask and play label are hidden, and the
     * first image in the list is shown as the cover.
     */
    private void setData_Item_4005(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder_4004 holder = (ViewHolder_4004) viewHolder;

        final int position = i;
        final MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        //视频
        holder.tvVideoMask.setVisibility(View.GONE);
        holder.tvVideoPlay.setVisibility(View.GONE);
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        //显示图片
        if(item.getImgList().size() > 0){
            String img = item.getImgList().get(0).getUrl();

            setImg(holder.imgNews,img);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
    }

    private void setData_Item_4003(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder_4003 holder = (ViewHolder_4003) viewHolder;

        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        //显示3张图
        ImageView[] imgs = {holder.imgLeft,holder.imgCenter,holder.imgRight};
        if(item.getImgList().size() > 0){
            int len1 = item.getImgList().size() > 3?3:item.getImgList().size();
            for (int j = 0; j < imgs.length; j++) {
                if(j < len1){
                    String img = item.getImgList().get(j).getUrl();
                    imgs[j].setVisibility(View.VISIBLE);
                    setImg(imgs[j],img);
                }else {
                    imgs[j].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds an activity-detail row with one picture; only the first list entry is loaded through
     * setImg.
     */
    private void setData_Item_4002(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder_4002 holder = (ViewHolder_4002) viewHolder;

        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        //显示图片
        if(item.getImgList().size() > 0){
            String img = item.getImgList().get(0).getUrl();
            setImg(holder.imgNews,img);
        }
    }

    /**
     * Reuses the plain news holder with its image hidden, filling only the date, title and
     * content.
     */
    private void setData_Item_4001(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder_2002_2003 holder = (ViewHolder_2002_2003) viewHolder;

        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        holder.imgNews.setVisibility(View.GONE);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
    }

    /**
     * Binds a picture announcement; only the date and the first image are set, through setImg.
     */
    private void setData_Item_3002(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_3002 holder = (ViewHolder_3002) viewHolder;

        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        //显示图片
        if(item.getImgList().size() > 0){
            String img = item.getImgList().get(0).getUrl();

            setImg(holder.img,img);
        }
    }

    /**
     * Binds a text announcement; the title goes into tvAuther and the content into tvContent.
     */
    private void setData_Item_3001(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_3001 holder = (ViewHolder_3001) viewHolder;

        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        holder.tvAuther.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
    }

    class ViewHolder_2004 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private ImageView imgNews;
        private TextView tvContent1;
        private TextView tvContent2;
        private LinearLayout layoutContent;

        public ViewHolder_2004(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            imgNews = itemView.findViewById(R.id.img_news);
            tvContent1 = itemView.findViewById(R.id.tv_content_1);
            tvContent2 = itemView.findViewById(R.id.tv_content_2);
            layoutContent = itemView.findViewById(R.id.layout_content);
        }
    }

    class ViewHolder_4004 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvContent;
        private ImageView imgNews;
        private TextView tvVideoMask;
        private TextView tvVideoPlay;

        public ViewHolder_4004(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            imgNews = itemView.findViewById(R.id.img_news);
            tvVideoMask = itemView.findViewById(R.id.tv_video_mask);
            tvVideoPlay = itemView.findViewById(R.id.tv_video_play);
        }
    }

    class ViewHolder_4003 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvContent;
        private ImageView imgLeft;
        private ImageView imgCenter;
        private ImageView imgRight;

        public ViewHolder_4003(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            imgLeft = itemView.findViewById(R.id.img_left);
            imgCenter = itemView.findViewById(R.id.img_center);
            imgRight = itemView.findViewById(R.id.img_right);
        }
    }

    class ViewHolder_4002 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvContent;
        private ImageView imgNews;

        public ViewHolder_4002(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            imgNews = itemView.findViewById(R.id.img_news);
        }
    }

    /**
     * Shared by codes 2002, 2003 and 4001, all inflated from item_sysmsg_1. Each of their binds
     * sets imgNews visibility itself, so the layout's default visibility never decides it.
     */
    class ViewHolder_2002_2003 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private ImageView imgNews;
        private TextView tvTitle;
        private TextView tvContent;

        public ViewHolder_2002_2003(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            imgNews = itemView.findViewById(R.id.img_news);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    class ViewHolder_3002 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private TextView tvTitle;
        private ImageView img;

        public ViewHolder_3002(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            img = itemView.findViewById(R.id.img);
        }
    }

    class ViewHolder_3001 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private TextView tvContent;
        private TextView tvAuther;

        public ViewHolder_3001(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuther = itemView.findViewById(R.id.tv_auther);
        }
    }

    //普通新闻
    class ViewHolder_3 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvAuther;
        private TextView tvDate;
        private ImageView img;

        public ViewHolder_3(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuther = itemView.findViewById(R.id.tv_auther);
            tvDate = itemView.findViewById(R.id.tv_date);
            img = itemView.findViewById(R.id.img);
        }
    }

    //功能列表
    public class ViewHolder_2 extends RecyclerView.ViewHolder{
        public View layout;
        public ImageView imgHead;
        public TextView tvName;

        public ViewHolder_2(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            imgHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    //消息
    class ViewHolder_0 extends RecyclerView.ViewHolder{
        /**
         * Used by codes 1, 6 and 101; the tap target is looked up as layout_group, not layout.
         */
        private ImageView imgHead;
        private ImageView imgType;
        private TextView tvName;
        private TextView tvState;
        private CircleImageView imgNotice;
        private TextView tvDate;
        private View layout;

        public ViewHolder_0(@NonNull View convertView) {
            super(convertView);

            imgHead = convertView.findViewById(R.id.img_head);
            imgType = convertView.findViewById(R.id.img_type);
            tvName = convertView.findViewById(R.id.tv_name);
            tvState = convertView.findViewById(R.id.tv_state);
            imgNotice = convertView.findViewById(R.id.img_notice);
            tvDate = convertView.findViewById(R.id.tv_date);

            layout = convertView.findViewById(R.id.layout_group);
        }
    }

    /**
     * Maps numeric draft status codes to a label and a badge drawable, where 0 as bgId means no
     * badge. Lookups compare the code as a decimal string, such as '31'.
     */
    public enum SearchStatus{
        All(0,"全部",0),
        NoAudit(1,"待审核",0),
        AuditIng(2,"审核中",R.drawable.shape_5_orange),
        AuditPass(31,"审核通过",R.drawable.shape_5_red),
        AuditNoPass(32,"审核未通过",R.drawable.shape_5_green);

        int code;
        String name;
        int bgId;

        SearchStatus(int code ,String name, int bgId){
            this.code = code;
            this.name = name;
            this.bgId = bgId;
        }

        public String getCode(){
            return code +"";
        }

        public String getName(){
            return name;
        }

        public int getBgId(){
            return bgId;
        }

        /**
         * Linear search over values(). An unknown or null code returns an empty string, since
         * equals(null) is false.
         */
        public static String getName(String code){
            for(SearchStatus searchStatus : SearchStatus.values()){
                if(searchStatus.getCode().equals(code)){
                    return searchStatus.getName();
                }
            }
            return "";
        }

        /**
         * Returns 0 for All and NoAudit, and for unknown or null codes; setData_Item_5 treats 0 as
         * 'hide the badge'.
         */
        public static int getBgId(String code){
            for(SearchStatus searchStatus : SearchStatus.values()){
                if(searchStatus.getCode().equals(code)){
                    return searchStatus.getBgId();
                }
            }
            return 0;
        }
    }

    /**
     * Maps handler type strings from approval items to the kinds that setData_Item_31 lays out;
     * matching is exact and case-sensitive.
     */
    public enum ApplyType{
        LEAVE("leave"),
        OUTWORK("outWork"),//外出
        USECAR("useCar"),
        TRIPWORK("tripWork"),
        SEAL("stamp"),
        Default("");

        private String value;
        ApplyType(String value){
            this.value = value;
        }

        /**
         * A null or unmatched string returns Default, and the empty string also matches Default's
         * own value.
         */
        public static ApplyType getItem(String handlerType){
            for (ApplyType item :ApplyType.values()
                 ) {
                if(item.value.equals(handlerType)) return item;
            }
            return Default;
        }
    }

    public enum Type{

        Audit,//审核列表
        Self,//我的申请列表
        Copy,//抄送列表
    }

    public class ViewHolder_31 extends RecyclerView.ViewHolder{
        public View layout;
        public TextView tvReason;
        public TextView tvStatus;
        public TextView tvDate;
        public TextView tvType;
        public TextView tvStartTime;
        public TextView tvEndTime;

        public ViewHolder_31(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvType = itemView.findViewById(R.id.tv_type);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
        }
    }

    //底部为0的提示
    class ViewHolder_000 extends RecyclerView.ViewHolder{
        /**
         * Used by codes -1 and 0; only the -1 bind changes img and tv, and the 0 bind only sets a
         * click listener on layout.
         */
        private View layout;
        private ImageView img;
        private TextView tv;

        public ViewHolder_000(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            img = itemView.findViewById(R.id.img);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Shared by codes 1001–1003, 1010 and every unlisted code. The two buttons sit inside
     * layoutBtn, and the tap target is layout_group.
     */
    class ViewHolder_1001 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvStatus;
        private LinearLayout layoutBtn;
        private Button btnLeft;
        private Button btnRight;

        public ViewHolder_1001(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout_group);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvStatus = itemView.findViewById(R.id.tv_status);
            layoutBtn = itemView.findViewById(R.id.layout_btn);
            btnLeft = itemView.findViewById(R.id.btn_left);
            btnRight = itemView.findViewById(R.id.btn_right);
        }
    }

    public class ViewHolder_41 extends RecyclerView.ViewHolder{
        private View layout;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvAuther;
        private TextView tvDate;
        private ImageView img;

        public ViewHolder_41(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuther = itemView.findViewById(R.id.tv_auther);
            tvDate = itemView.findViewById(R.id.tv_date);
            img = itemView.findViewById(R.id.img);
        }
    }

    public class ViewHolder_5 extends RecyclerView.ViewHolder{
        public View layout;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvStatus;
        public TextView tvDate;
        public LinearLayout layoutBtn;

        public ViewHolder_5(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout_group);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDate = itemView.findViewById(R.id.tv_date);
            layoutBtn = itemView.findViewById(R.id.layout_btn);
        }
    }

    //更多
    public class ViewHolder_4 extends RecyclerView.ViewHolder{
        public View layout;
        public ImageView imgHead;
        public TextView tvName;
        public TextView imgType;
        public TextView tvState;

        public ViewHolder_4(@NonNull View convertView) {
            super(convertView);

            layout = convertView.findViewById(R.id.layout_group);

            imgHead = convertView.findViewById(R.id.img_head);
            tvName = convertView.findViewById(R.id.tv_name);
            imgType = convertView.findViewById(R.id.img_type);
            tvState = convertView.findViewById(R.id.tv_state);
        }
    }

    /**
     * Binds any unlisted code as a plain message; the element must be a MsgInfoBean. The status
     * and buttons are hidden and no tap listener is attached.
     */
    private void setData_Item_default(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_1001 holder = (ViewHolder_1001) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.tvDate.setText(item.getPushDate());

        holder.tvStatus.setVisibility(View.GONE);
        holder.layoutBtn.setVisibility(View.GONE);
    }

    /**
     * Binds a task row for codes 1001, 1002 and 1003 from a MsgInfoBean; getOperationList() must
     * not be null.
     */
    private void setData_Item_1001(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_1001 holder = (ViewHolder_1001) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.tvDate.setText(item.getPushDate());

        holder.tvStatus.setVisibility(View.GONE);
        // Up to two operations become buttons. With one operation the right button is made
        // INVISIBLE, so the left keeps its position; with none the whole button bar is hidden.
        // Operations after the second are not shown.
        if(item.getOperationList().size() > 0){
            holder.layoutBtn.setVisibility(View.VISIBLE);
            Button[] btns = {holder.btnLeft,holder.btnRight};
            int len1 = item.getOperationList().size() > 2?2:item.getOperationList().size();
            for (int j = 0; j < btns.length; j++) {
                if(j < len1){
                    btns[j].setVisibility(View.VISIBLE);
                    btns[j].setText(item.getOperationList().get(j).getName());

                }else {
                    btns[j].setVisibility(View.INVISIBLE);
                }
            }
        }else {
            holder.layoutBtn.setVisibility(View.GONE);
        }

        //状态颜色
        if(item.getExtendOne().equals("1")){//未读
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        }else {//已读
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray));
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(null,position);
            }
        });
        // Both buttons send the view that was tapped, so the listener tells left from right by
        // that view. The type sent is the holder's view type, for example 1002 for a to-read row.
        holder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnChildBtnClick(v,viewHolder.getItemViewType(),position);
            }
        });
        holder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnChildBtnClick(v,viewHolder.getItemViewType(),position);
            }
        });
    }

    /**
     * Binds an application row for code 1010. The tap passes the holder, the content is limited to
     * three lines, and the button bar is hidden.
     */
    private void setData_Item_audit(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_1001 holder = (ViewHolder_1001) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.tvContent.setMaxLines(3);

        holder.layoutBtn.setVisibility(View.GONE);
        //状态
        if(!TextUtils.isEmpty(item.getExtendThree()) && item.getExtendThree().equals("1")){
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvStatus.setText(item.getExtendFour());
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }else {
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a news push with a picture: the image view is made visible and the first list image is
     * loaded with Picasso, with the default image on failure.
     */
    private void setData_Item_2002(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_2002_2003 holder = (ViewHolder_2002_2003) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.imgNews.setVisibility(View.VISIBLE);
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        //显示图片
        if(item.getImgList().size() > 0){
            String img = item.getImgList().get(0).getUrl();
            Picasso.with(context).load(img).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imgNews);
        }
    }

    /**
     * Binds a news push without a picture; the image view is hidden and only the date, title and
     * content are set.
     */
    private void setData_Item_2003(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_2002_2003 holder = (ViewHolder_2002_2003) viewHolder;
        final int position = i;
        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(viewHolder,position);
            }
        });
        holder.imgNews.setVisibility(View.GONE);
        holder.tvDate.setText(item.getPushDate());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
    }

    /**
     * Binds a group entry from a MsgGroupBean. Type '1' with no icon loads a fixed remote image,
     * using the file icon as placeholder and error. Otherwise GlideUtil draws a round head from
     * the icon, or from the string 'http' when the icon is empty. getType() must not be null.
     */
    private void setData_Item_1(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_0 holder = (ViewHolder_0) viewHolder;
        final int position = i;
        MsgGroupBean item = (MsgGroupBean) mdata.get(position);

        if(item.getType().equals("1")){
            if(TextUtils.isEmpty(item.getIcon())){
                Picasso.with(context).load("https://ss0.bdstatic.com/70cFuHSh_Q1Y")
                        .placeholder(R.drawable.icon_file_24_blue)
                        .error(R.drawable.icon_file_24_blue).into(holder.imgHead);
            }else {
                String value = "http";
                GlideUtil.setHeadRoundImg(holder.imgHead,
                        TextUtils.isEmpty(item.getIcon())?value:item.getIcon());
            }
        }else {
            String value = "http";
            GlideUtil.setHeadRoundImg(holder.imgHead,
                    TextUtils.isEmpty(item.getIcon())?value:item.getIcon());
        }

        holder.imgType.setVisibility(View.GONE);
        holder.tvName.setText(item.getGroupName());
        if(TextUtils.isEmpty(item.getLatestMsg())){
            holder.tvState.setText("");
            holder.tvState.setVisibility(View.GONE);
        }else {
            holder.tvState.setText(item.getLatestMsg());
            holder.tvState.setVisibility(View.VISIBLE);
        }
        // The latest message date is in epoch milliseconds. A value of 0 hides the date while
        // keeping its space; any other value is shown through DateUtil.getTimestampString.
        if(item.getLatestMsgDate() == 0){
            holder.tvDate.setVisibility(View.INVISIBLE);
        }else {
            holder.tvDate.setVisibility(View.VISIBLE);
            String timestampString = DateUtil.getTimestampString(new Date(item.getLatestMsgDate()));
            holder.tvDate.setText(timestampString);
        }
        if(item.isHasUnRead())
            holder.imgNotice.setVisibility(View.VISIBLE);
        else
            holder.imgNotice.setVisibility(View.INVISIBLE);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(null,position);
            }
        });
    }

    /**
     * Binds a followed-member message whose content is JSON, parsed by GsonHelper into
     * MsgContentBean. Empty content or a null parse result leaves the holder unbound and without a
     * tap listener. getFromUser() must not be null once parsing succeeds.
     */
    private void setData_Item_101(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_0 holder = (ViewHolder_0) viewHolder;
        final int position = i;

        MsgInfoBean item = (MsgInfoBean) mdata.get(position);
        if(!TextUtils.isEmpty(item.getContent())){
            MsgContentBean msgContentBean = GsonHelper.fromJson(item.getContent(), MsgContentBean.class);
            if(msgContentBean != null){

                MsgContentBean.FromUserBean fromUserBean = msgContentBean.getFromUser();
                if(TextUtils.isEmpty(fromUserBean.getPhoto())){
                    Picasso.with(context).load("https://ss0.bdstatic.com/70cFuHSh_Q1Y")
                            .placeholder(R.drawable.icon_file_24_blue)
                            .error(R.drawable.icon_file_24_blue).into(holder.imgHead);
                }else {
                    String value = "http";
                    GlideUtil.setHeadRoundImg(holder.imgHead,
                            TextUtils.isEmpty(fromUserBean.getPhoto())?value:fromUserBean.getPhoto());
                }

                holder.imgType.setVisibility(View.GONE);
                holder.tvName.setText(msgContentBean.getGroupName());
                holder.tvState.setText(msgContentBean.getMessage());
                // An empty push date hides the date but keeps its space; otherwise the raw string
                // is turned into display text by DateUtil.getTimestampString3.
                if(TextUtils.isEmpty(item.getPushDate())){
                    holder.tvDate.setVisibility(View.INVISIBLE);
                }else {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    String s = item.getPushDate();

                    String timestampString = DateUtil.getTimestampString3(s);
                    holder.tvDate.setText(timestampString);
                }
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOnclick(holder,position);
                    }
                });
            }

        }
    }

    /**
     * Binds a person entry for code 6 from a MsgAddrBean. Type 0 uses the fixed fallback image
     * when the photo is empty, and type 1 always draws a round head. Any other type leaves imgHead
     * showing what it had. Status, date and the unread dot are always cleared.
     */
    private void setData_Item_0(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder_0 holder = (ViewHolder_0) viewHolder;
        final int position = i;
        MsgAddrBean item = (MsgAddrBean) mdata.get(position);
        if(item.getType() == 0){
            if(TextUtils.isEmpty(item.getPhoto())){
                Picasso.with(context).load("https://ss0.bdstatic.com/70cFuHSh_Q1Y")
                        .placeholder(R.drawable.icon_file_24_blue)
                        .error(R.drawable.icon_file_24_blue).into(holder.imgHead);
            }else {
                String value = "http";
                GlideUtil.setHeadRoundImg(holder.imgHead,
                        TextUtils.isEmpty(item.getPhoto())?value:item.getPhoto());
            }

        }else if(item.getType() == 1){
            String value = "http";
            GlideUtil.setHeadRoundImg(holder.imgHead,
                    TextUtils.isEmpty(item.getPhoto())?value:item.getPhoto());
        }

        holder.imgNotice.setVisibility(View.INVISIBLE);
        holder.imgType.setVisibility(View.INVISIBLE);
        holder.tvName.setText(item.getName());
        holder.tvState.setText("");
        holder.tvState.setVisibility(View.GONE);
        holder.tvDate.setVisibility(View.INVISIBLE);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclick(null,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts every element, null ones included, since getItemViewType maps a null element to
        // the empty row.
        return mdata.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the element's own code; a null element gives VIEW_TYPE_0, so it renders as the
        // empty row. The position must be in range, because mdata.get is called directly.
        if(null!=mdata && mdata.get(position)!=null){
            return mdata.get(position).getItemType();
        }else {
            return VIEW_TYPE_0;
        }

    }


    /**
     * 设置图片
     */

    private void setImg(ImageView imageView, String imgUrl){
        // Shared loader for the activity-detail and announcement rows: Glide with the default
        // image as placeholder and error, centre-cropped to fill the view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .centerCrop();
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Forwards to the item listener only if one was given. The holder argument is null for the 18,
     * 16, 2, 4, 1001-family, 1 and 6 rows, and the holder for the others.
     */
    private void setOnclick(RecyclerView.ViewHolder viewHolder, int adapterPosition){
        if (onItemclicLisenter!=null){
            onItemclicLisenter.onclick(adapterPosition,viewHolder);
        }

    }

    /**
     * Reached from the live-room media views, the picture delete badge and the two task buttons;
     * nothing happens when no item listener was given.
     */
    private void setOnChildBtnClick(View view, int type, int adapterPosition){
        if (onItemclicLisenter!=null){
            onItemclicLisenter.onChildBtnClick(view,type, adapterPosition);
        }

    }

    /**
     * Called by the 31, 5, 2 and 4 binds after their views are filled; nothing happens when no
     * bind hook was set.
     */
    private void setOnBind(RecyclerView.ViewHolder viewHolder, int adapterPosition){
        if (onBindViewLisener!=null){
            onBindViewLisener.onbind(viewHolder,adapterPosition);
        }

    }

}
