package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.AppletLatestAdapter;
import com.galmera.dailynews.circle.PileLayout;
import com.galmera.dailynews.circle.detail.CircleDetailActivity;
import com.galmera.dailynews.content.ForwardActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.group.ItemDetectorGridHV;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.wenhai.WenHaiData;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private Activity activity;

    protected HttpProxy httpProxy;
    private String tabId;
    private final boolean model;


    /**
     * 取消收藏
     */
    public void cancelCollection(String id,final HttpResponeInterface backResult){
        httpProxy.cancelCollection(id,new ResponsStringData(){
            @Override
            public void success(String data) {
                // The callback is optional, so a null one is skipped.
                if(backResult!=null)
                    backResult.success();
            }

            @Override
            public void failure(String data) {

            }
        });
    }


    /**
     * Binds the common apps row: a five-column grid of service entries, where a tap first tries a
     * named service route and opens a web page only when that route is not taken.
     */
    private void initAppletLatest(View itemView,List<ServiceEntity> mData){
        RecyclerView mRecyclerView = itemView.findViewById(R.id.mCircleRecyler);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 5);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Each call adds another decoration to the same RecyclerView, so this method should run
        // once per item view.
        mRecyclerView.addItemDecoration(
                new ItemDetectorGridHV(10, true));
        AppletLatestAdapter mAppletAdapter = new AppletLatestAdapter();
        mAppletAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceEntity entity = (ServiceEntity) adapter.getItem(position);
                if(entity!=null){
                    // The web page is opened only when getServiceNameIntent returns false, which
                    // means it did not handle the address itself.
                    if(! UiNavigateUtil.getServiceNameIntent(mContext,entity.getServiceUrl(),"",entity.getServiceUrl(),"","","")){
                        UiNavigateUtil.startWebActivity((FragmentActivity) activity,entity.getTitle(),entity.getServiceUrl(),entity.getType(),entity.getServiceId(),"");
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAppletAdapter);
        mAppletAdapter.setNewData(mData);
        mAppletAdapter.notifyDataSetChanged();
        ((TextView)itemView.findViewById(R.id.mCircleTv)).setText("常用应用");
        ((TextView)itemView.findViewById(R.id.mEditorTv)).setVisibility(View.INVISIBLE);
    }

    /**
     * Sorts the list in place, newest first, by the "yyyy-MM-dd HH:mm:ss" date of each entry.
     */
    private void ListSort(List<ServiceEntity> mData){
        Collections.sort(mData,new Comparator<ServiceEntity>() {
            @Override
            public int compare(ServiceEntity o1, ServiceEntity o2) {
                int flag = 0;
                // A new formatter is built for each comparison, since SimpleDateFormat holds
                // mutable parse state.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式
                try {
                    Date date1 = simpleDateFormat.parse(o1.getDate());
                    Date date2 = simpleDateFormat.parse(o2.getDate());
                    // The comparison puts newer dates first: a later date1 returns -1 and sorts
                    // ahead of date2.
                    flag = date1.getTime() > date2.getTime() ? -1 : date1.getTime() < date2.getTime() ? 1 : 0;
                }catch (Exception e){
                    e.printStackTrace();
                }
                // If either date fails to parse, the pair counts as equal and keeps its relative
                // order, because Collections.sort is stable.
                return flag;
            }
        });
    }

    /**
     * 填充圈子动态
     * @param holder
     * @param entity
     */
    private void fillItemCircleNews(final BaseViewHolder holder, final HomeMultiItemEntity entity) {
        final Rows rows = (Rows) entity;
        final Rows.CircleBean circleBean = rows.getCircle();

        ConstraintLayout rl_v = holder.getView(R.id.rl_v);
        LinearLayout llQuestion = holder.getView(R.id.ll_question);

        rl_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleDetailActivity.getInstance(activity, LoginKeyUtil.getBizUserId(),rows.getCircleId());
            }
        });

        llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -4442: video content
                if(rows.getFileType() == -4442){
                    SuperPlayerModel model = new SuperPlayerModel();
                    model.title = rows.getTitle();
                    model.url = rows.getTitleFilePath();
                    model.imgUrl = rows.getVideoCover();
                    Intent intent = new Intent(activity, NewsPlayerActivity.class);
                    intent.putExtra("FROM", tabId);
                    intent.putExtra("ID", rows.getId());
                    intent.putExtra("COLUMNID", rows.getColumnId());
                    intent.putExtra("SPECIALTYPE", rows.getSpecialType());
                    intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                    intent.putExtra("SLOGAN", rows.getSlogan());
                    intent.putExtra("CENTERID", rows.getCenterId());
                    intent.putExtra("AREAID", rows.getAreaId());
                    intent.putExtra("rows",rows);
                    intent.putExtra("tabId",tabId);
                    intent.putExtra("SuperPlayerModel", model);
                    intent.putExtra("Progress", 1);
                    intent.putExtra("CurrentPlaybackTime", 0);
                    activity.startActivity(intent);
                }else{
                    Intent detailIntent = new Intent(activity, NewInfoActivity.class);
                    detailIntent.putExtra("FROM", tabId);
                    detailIntent.putExtra("ID", rows.getId());
                    detailIntent.putExtra("COLUMNID", rows.getColumnId());
                    detailIntent.putExtra("SPECIALTYPE", rows.getSpecialType());
                    detailIntent.putExtra("PUBLISHTIME", rows.getPublishTime());
                    detailIntent.putExtra("SLOGAN", rows.getSlogan());
                    detailIntent.putExtra("CENTERID", rows.getCenterId());
                    detailIntent.putExtra("AREAID", rows.getAreaId());
                    detailIntent.putExtra("rows",rows);
                    activity.startActivity(detailIntent);
                }
                // The click is logged after the chosen page has been started, for both the video
                // and the detail branch.
                saveUserLogs(rows.getId(), "click");
            }
        });

        ImageView icon_head = holder.getView(R.id.icon_head);
        TextView txt_name = holder.getView(R.id.txt_name);
        TextView txt_date = holder.getView(R.id.txt_date);

        TextView tv_answer = holder.getView(R.id.tv_answer);
        TextView tv_sys = holder.getView(R.id.mPublishName);

        TextView text_zhuanfa = holder.getView(R.id.text_zhuanfa);
        text_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardActivity.getInstance(activity, rows.getId(),rows.getTitleFilePath(), rows.getTitle());
                saveUserLogs(rows.getId(), "share");
            }
        });

        TextView text_pinglun = holder.getView(R.id.text_pinglun);
        text_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(activity, NewInfoActivity.class);
                detailIntent.putExtra("FROM", tabId);
                detailIntent.putExtra("ID", rows.getId());
                detailIntent.putExtra("COLUMNID", rows.getColumnId());
                detailIntent.putExtra("SPECIALTYPE", rows.getSpecialType());
                detailIntent.putExtra("PUBLISHTIME", rows.getPublishTime());
                detailIntent.putExtra("SLOGAN", rows.getSlogan());
                detailIntent.putExtra("CENTERID", rows.getCenterId());
                detailIntent.putExtra("AREAID", rows.getAreaId());
                detailIntent.putExtra("rows",rows);
                activity.startActivity(detailIntent);
            }
        });


        final TextView text_dianzan = holder.getView(R.id.text_dianzan);
        text_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the like flag is 1 the like is refused before any request is sent or any
                // count is changed.
                if (rows.getIsAgree()==1) {
                    ToastUtil.show("抱歉，该内容不支持点赞");
                    return;
                }
                // Rows with an external system address send their like to that system, using its
                // user id and the area id; all other rows use the plain like request.
                if(rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                    CommonPresenter commonPresenter = new CommonPresenter(activity);
                    commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(), rows.getAreaId(), rows.getId(), "1");
                }else{
                    CommonPresenter commonPresenter = new CommonPresenter(activity);
                    commonPresenter.clickZan(rows.getId(), "1");
                }

                if (rows.getIsAgreeByMe() != 1) {
                    Drawable left = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
                    text_dianzan.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                    // The label shows the word "点赞" when the count is zero, so the first like
                    // turns it into "1"; otherwise the shown number is parsed and raised by one,
                    // for example "7" becomes "8".
                    text_dianzan.setText(text_dianzan.getText().toString().endsWith("点赞") ?
                            "1" : (Integer.valueOf(text_dianzan.getText().toString()) + 1) + "");
                    // The local row is updated together with the label so that a rebind of this
                    // holder shows the same state without reloading from the server.
                    rows.setIsAgreeByMe(1);
                    rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                    saveUserLogs(rows.getId(), "thumbsUp");
                } else {
                    Drawable left = activity.getResources().getDrawable(R.mipmap.icon_zan);
                    text_dianzan.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                    // Undoing a like reverses the label: "1" falls back to the word "点赞", and any
                    // other number is lowered by one, for example "8" becomes "7".
                    text_dianzan.setText(text_dianzan.getText().toString().equals("1") ?
                            "点赞" : (Integer.valueOf(text_dianzan.getText().toString().equals("点赞") ? "1" : text_dianzan.getText().toString()) - 1) + "");
                    // The value 2 marks the row as not liked by the current user; only 1 counts as
                    // liked in the bind code below.
                    rows.setIsAgreeByMe(2);
                    rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() - 1);
                    saveUserLogs(rows.getId(), "cancelThumbsUp");
                }

            }
        });
        txt_name.setText(circleBean.getName());

        if (!StringUtils.isEmpty(circleBean.getLogo())) {
            GlideUtil.with(circleBean.getLogo(), icon_head);
        }
        txt_date.setText("圈主:"+circleBean.getMainName()+" |  成员："+ CountUtil.judge(circleBean.getUserCount())+"位");
        tv_answer.setText(rows.getTitle());
        tv_sys.setText(rows.getCreateByName()+"  发布");

        // Counts are shown as numbers only when they are above zero; a zero count shows the action
        // word instead, which the like handler above depends on.
        if(rows.getContentBehavior() != null){
            text_zhuanfa.setText(rows.getContentBehavior().getShareCount() == 0?"转发":rows.getContentBehavior().getShareCount()+"");
            text_pinglun.setText(rows.getContentBehavior().getCommentCount() == 0?"评论":rows.getContentBehavior().getCommentCount()+"");
            text_dianzan.setText(rows.getContentBehavior().getAgreeWithCount() == 0?"点赞":rows.getContentBehavior().getAgreeWithCount()+"");
        }

        // The like icon is set on every bind, because a recycled holder may still show the red
        // icon of another row.
        if (rows.getIsAgreeByMe()==1) {
            Drawable left = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        }else{
            Drawable right = activity.getResources().getDrawable(R.mipmap.icon_zan);
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);
        }

        // -4444: three-picture item
        if (entity.getItemType() != -4444) {
            FrameLayout fl = holder.getView(R.id.fl);
            LinearLayout ll_num = holder.getView(R.id.ll_num);
            ImageView img_answer = holder.getView(R.id.img_answer);
            ImageView image_play = holder.getView(R.id.image_play);
            TextView tv_num = holder.getView(R.id.tv_num);
            holder.addOnClickListener(R.id.image_play);
            // Picture types show only the first address from the comma-separated file path, with a
            // rounding of 5 on the image.
            if (entity.getItemType() == -4443 || entity.getItemType() == -4445) {
                fl.setVisibility(View.VISIBLE);
                ll_num.setVisibility(View.GONE);
                image_play.setVisibility(View.GONE);
                String url = rows.getTitleFilePath();
                if (!StringUtils.isEmpty(url)) {
                    // The file path holds image addresses separated by commas; for example "a,b,c"
                    // gives three entries, and only entries that pass checkUri are loaded.
                    String[] urlList = url.split(",");
                    int length = urlList.length;
                    Logger.e("img_answer", url + "---" + UriUtil.checkUri(urlList[0]));
                    if (length > 0 && !StringUtils.isEmpty(UriUtil.checkUri(urlList[0]))) {
                        GlideUtil.withRounding(UriUtil.checkUri(urlList[0]), img_answer,5);
                    } else {
                        ll_num.setVisibility(View.GONE);
                    }
                } else {
                    ll_num.setVisibility(View.GONE);
                }
                // The picture count label is set from the row's image count, not from the number
                // of addresses in the path.
                tv_num.setText(rows.getImgNum()+"图");
            } else if (entity.getItemType() == -4441){
                fl.setVisibility(View.GONE);
                ll_num.setVisibility(View.GONE);
                image_play.setVisibility(View.GONE);
            } else if (entity.getItemType() == -4442){
                if(!StringUtils.isEmpty(rows.getVideoCover())){
                    GlideUtil.withRounding(rows.getVideoCover(), img_answer,5);
                }

                String url = rows.getTitleFilePath();
                SuperPlayerModel model = new SuperPlayerModel();
                if (!TextUtils.isEmpty(url)) {
                    model.url = url;
                    model.title = Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()).toString();
                }

                fl.setVisibility(View.VISIBLE);
                ll_num.setVisibility(View.GONE);
                image_play.setVisibility(View.VISIBLE);
            }
        }

        if (entity.getItemType() == -4444) {
            ImageView image_view1 = holder.getView(R.id.image_view1);
            ImageView image_view2 = holder.getView(R.id.image_view2);
            ImageView image_view3 = holder.getView(R.id.image_view3);
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.default_image)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.default_image);
            // Each of the three image views is filled only when the path has an entry at that
            // position; for example a path with two addresses leaves the third view untouched.
            if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
                String[] mateArr = rows.getTitleFilePath().split(",");
                int length = mateArr.length;
                if (length > 0 && !StringUtils.isEmpty(UriUtil.checkUri(mateArr[0]))) {
                    GlideUtil.with(UriUtil.checkUri(mateArr[0]),image_view1);
                }
                if (length > 1 && !StringUtils.isEmpty(UriUtil.checkUri(mateArr[1]))) {
                    GlideUtil.with(UriUtil.checkUri(mateArr[1]),image_view2);
                }
                if (length > 2 && !StringUtils.isEmpty(UriUtil.checkUri(mateArr[2]))) {
                    GlideUtil.with(UriUtil.checkUri(mateArr[2]),image_view3);
                }
            }
        }

        PileLayout circle_user = holder.getView(R.id.mCircleUserLL);
        // Old avatars are removed first, because the holder is reused and would otherwise keep the
        // views of an earlier row.
        circle_user.removeAllViews();
        List<String> circleUserList = circleBean.getUserLogos();
        // At most three member avatars are shown; subList gives a view of the first three, and the
        // member list itself is not changed.
        if (circleUserList.size() > 3) {
            circleUserList = circleUserList.subList(0, 3);
        }
        for (int i = 0; i < circleUserList.size(); i++) {
            CircleImageView imageView = (CircleImageView) LayoutInflater.from(mContext).inflate(R.layout.item_praise, circle_user, false);
            String url = circleUserList.get(i);
            // An empty avatar address falls back to the default user image, so every slot shows a
            // picture.
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.with(url, imageView);
            } else {
                imageView.setImageResource(R.mipmap.def_user);
            }
            circle_user.addView(imageView);
        }
    }

    /**
     * 填充文海内容
     * @param holder
     * @param entity
     */
    private void fillItemWenHaiNews(final BaseViewHolder holder, HomeMultiItemEntity entity) {
        WenHaiData.WenHaiRow mRows = (WenHaiData.WenHaiRow) entity;

        TextView title = holder.getView(R.id.text_title);
        title.setText(mRows.getTitle());
        TextView source = holder.getView(R.id.text_source);
        source.setText(mRows.getSource());
        TextView time = holder.getView(R.id.text_time);
        time.setText(mRows.getSimpleTime());
        ImageView image_view1 = holder.getView(R.id.picture_detail_one);
        ImageView image_view2 = holder.getView(R.id.picture_detail_two);
        ImageView image_view3 = holder.getView(R.id.picture_detail_three);
        // Pictures are bound only when the list has at least one entry; each view then gets its
        // own picture or the default image when that position is missing or empty.
        if(mRows.getPictures() != null && mRows.getPictures().size() > 0){
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.def_user)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.def_user);
            // Each picture view is checked for null because the item layout may not contain all
            // three views.
            if(image_view1 != null){
                if(mRows.getPictures().size() > 0 && !TextUtils.isEmpty(mRows.getPictures().get(0))){
                    Glide.with(mContext)
                            .load(mRows.getPictures().get(0))
                            .apply(options)
                            .into(image_view1);
                }else{
                    image_view1.setImageResource(R.mipmap.def_user);
                }
            }
            if(image_view2 != null){
                if(mRows.getPictures().size() > 1 && !TextUtils.isEmpty(mRows.getPictures().get(1))){
                    Glide.with(mContext)
                            .load(mRows.getPictures().get(1))
                            .apply(options)
                            .into(image_view2);
                }else{
                    image_view2.setImageResource(R.mipmap.def_user);
                }
            }
            if(image_view3 != null){
                if(mRows.getPictures().size() > 2 && !TextUtils.isEmpty(mRows.getPictures().get(2))){
                    Glide.with(mContext)
                            .load(mRows.getPictures().get(2))
                            .apply(options)
                            .into(image_view3);
                }else{
                    image_view3.setImageResource(R.mipmap.def_user);
                }
            }
        }
    }
}
