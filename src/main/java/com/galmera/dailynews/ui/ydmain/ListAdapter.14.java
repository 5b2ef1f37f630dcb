package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.RecommendPracticeAdapter;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.ScreenUtil;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.volunteer.activity.PeopleOrderActivity;
import com.galmera.dailynews.volunteer.activity.PeopleOrderDetailActivity;
import com.galmera.dailynews.volunteer.activity.ProblemDetailActivity;
import com.galmera.dailynews.volunteer.activity.ProblemListActivity;
import com.galmera.dailynews.volunteer.activity.ServiceActivityDetails;
import com.galmera.dailynews.volunteer.activity.ServiceActivityList;
import com.galmera.dailynews.volunteer.activity.WishBridgeDetailActivity;
import com.galmera.dailynews.volunteer.activity.WishBridgeListActivity;
import com.galmera.dailynews.volunteer.activity.WishWallActivity;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Multi-type home feed adapter. Subclasses supply lazyRefresh, and fill methods bind each item
 * type into a recycled holder.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private Activity activity;

    /**
     * Binds a practice section: a localized heading for types 1 to 4, then a horizontal list of
     * entries followed by a "more" entry that opens the section's full list.
     */
    private void fillItemPracticeActivity(BaseViewHolder helper, final CivilizationPracticeBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.id_recycler_view);
        TextView textView =  helper.getView(R.id.tv_desc);
        ImageView imageDelete =  helper.getView(R.id.image_delete);

        // The cast truncates any fractional stored size. The description then uses a size 2sp
        // smaller, so a stored 17.5 gives 15.
        float news_fontsise = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int fontSize = (int) news_fontsise - 2;
        if(item.getType() ==1){
            textView.setText("这些微心愿请你来满足");
        }else  if(item.getType() ==2){
            textView.setText("这里有你需要的服务菜单");
        }else  if(item.getType() ==3){
            textView.setText("这些人需要你的帮助");
        }else  if(item.getType() ==4){
            textView.setText("你可能感兴趣的志愿活动");
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Every real entry is marked type 0 so the nested adapter lays it out as a card. The
        // appended entry below uses type 1.
        for(int i=0;i<item.getListBean().size();i++){
            ((CivilizationPracticeBean) item.getListBean().get(i)).setItemType(0);
        }
        List<HomeMultiItemEntity> list = new ArrayList<>();
        list.addAll(item.getListBean());
        // trailing "more" entry of the horizontal list
        CivilizationPracticeBean qpracticeBean = new CivilizationPracticeBean();
        qpracticeBean.setItemType(1);
        // The "more" entry carries the section type, but the child-click handler routes on the
        // outer item's type, not on this entry.
        qpracticeBean.setType(item.getType());
        list.add(qpracticeBean);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        RecommendPracticeAdapter listAdapter = new RecommendPracticeAdapter(list);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setActivity(activity);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at this position is cast directly, so every entry in the list
                // must be a CivilizationPracticeBean.
                CivilizationPracticeBean contentBeans = (CivilizationPracticeBean) adapter.getItem(position);
                if(contentBeans.getType()==1){
                    WishBridgeDetailActivity.getInstance(activity,contentBeans.getActivityId());
                }else if(contentBeans.getType()==2){
                    PeopleOrderList.DataBean bean = new PeopleOrderList.DataBean();
                    bean.setId(contentBeans.getActivityId());
                    bean.setImgUrl(contentBeans.getPicture());
                    bean.setName(contentBeans.getActivityName());
                    PeopleOrderDetailActivity.getInstance(activity,bean);
                }else if(contentBeans.getType()==3){
                    ProblemDetailActivity.getInstance(activity,contentBeans.getActivityId());
                }else if(contentBeans.getType()==4){
                    ServiceActBean bean = new ServiceActBean();
                    bean.setId(contentBeans.getActivityId());
                    ServiceActivityDetails.getInstance(activity,bean);
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any type other than 1 to 3 falls through to the service activity list. The
                // item-click handler, by contrast, ignores unknown types.
                if(item.getType()==1){
                    // The App flag chooses between the wish bridge list and the wish wall.
                    if(App.getInstance().isOpen){
                        WishBridgeListActivity.getInstance(activity);
                    }else{
                        WishWallActivity.getInstance(activity);
                    }
                }else if(item.getType()==2){
                    PeopleOrderActivity.getInstance(activity);
                }else if(item.getType()==3){
                    ProblemListActivity.getInstance(activity);
                }else{
                    ServiceActivityList.getInstance(activity);
                }
            }
        });


    }


    /**
     * Binds a single practice card with its title, image, category label and view count. Titles
     * already read are shown in gray.
     */
    private void fillItemPracticeBigImage(BaseViewHolder helper, CivilizationPracticeBean item) {
        try {
            // The whole binding is wrapped so that any exception stops it silently. For example, a
            // non-numeric view number makes parseInt throw, and the holder keeps whatever was set
            // before that point.
            final boolean isReaded = CacheManager.getInstance().isDetailRead(item.getActivityId());
            float news_fontsise = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView text_title = helper.getView(R.id.text_title);
            text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, news_fontsise);
            FontsUtil.replaceSingleFont(text_title);
            if (isReaded) {
                text_title.setTextColor(text_title.getResources().getColor(R.color.gray));
                item.setReaded(true);
            } else {
                item.setReaded(false);
                text_title.setTextColor(text_title.getResources().getColor(R.color.user_center_222222));
            }
            TextView text_source = helper.getView(R.id.text_source);
            ImageView imageView =  helper.getView(R.id.image_view);
            text_title.setText(Html
                    .fromHtml(item.getActivityName() == null ? ""
                            : item.getActivityName()));
            GlideUtil.with(item.getPicture(),imageView);
            String ad;
            TextView text_ad = helper.getView(R.id.text_ad);
            if(item.getType()==1){
                text_ad.setText("微心愿");
            }else if(item.getType()==2){
                text_ad.setText("百姓点单");
            }else if(item.getType()==3){
                text_ad.setText("困难求助");
            }else{
                text_ad.setText("志愿者活动");
            }

            // The literal text "null" counts as a missing view count, the same as empty.
            if (StringUtils.isEmpty(item.getViewNumber()) || "null".equalsIgnoreCase(item.getViewNumber())) {
                ad = "  ";
            } else {
                ad = CountUtil.judge(Integer.parseInt(item.getViewNumber()))
                        + "浏览数";
            }
            text_source.setText(Html.fromHtml(ad == null ? "" : ad));

        } catch (Exception e) {
        }
    }

    /**
     * Binds up to three hot rows, with the first row shown with an image or video cover and the
     * others as text. A count label says "浏览" for articles and "次播放" for videos.
     */
    private void fillItemTodayHot(BaseViewHolder helper, Rows item) {
        TextView text_title;
        RelativeLayout layoutFirst;
        RelativeLayout layoutVideoItem;
        ImageView imageVideoBg;
        ImageView imageView1;
        TextView tvFirstTitle;
        TextView tvFirstDes;
        RelativeLayout layoutSec;
        TextView tvSecTitle;
        TextView tvSecDes;
        RelativeLayout layoutThr;
        TextView tvThrTitle;
        TextView tvThrDes;
        text_title = helper.getView(R.id.text_title);
        layoutFirst = helper.getView(R.id.layout_first);
        layoutVideoItem = helper.getView(R.id.layout_video_item);
        imageVideoBg = helper.getView(R.id.image_video_bg);
        imageView1 = helper.getView(R.id.image_view1);
        tvFirstTitle = helper.getView(R.id.tv_first_title);
        tvFirstDes = helper.getView(R.id.tv_first_des);
        layoutSec = helper.getView(R.id.layout_sec);
        tvSecTitle = helper.getView(R.id.tv_sec_title);
        tvSecDes = helper.getView(R.id.tv_sec_des);
        layoutThr = helper.getView(R.id.layout_thr);
        tvThrTitle = helper.getView(R.id.tv_thr_title);
        tvThrDes = helper.getView(R.id.tv_thr_des);
        layoutVideoItem.setVisibility(View.GONE);
        // Only the first three entries are bound, and any further entries are ignored.
        List<Rows> list = item.getShowList();
        // If the list is null or empty, nothing is rebound, so a recycled holder keeps its earlier
        // texts and click listeners.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    tvFirstTitle.setText(list.get(i).getTitle());
                    if (TextUtils.isEmpty(list.get(i).getVideoCoverUrl())) {//视频为空判断是否图新
                        if (!TextUtils.isEmpty(list.get(i).getTitleFilePath())) {

                            // The title file path is a comma-separated list, and only the first
                            // path is used as the cover image.
                            String[] strings = list.get(i).getTitleFilePath().split(",");
                            if (strings.length > 0) {
                                GlideUtil.with(strings[0], imageView1);
                                imageView1.setVisibility(View.VISIBLE);
                                layoutVideoItem.setVisibility(View.GONE);
                            }
                        }
                        setCommentNum(tvFirstDes, list.get(i),"浏览");
                        tvFirstDes.setCompoundDrawables(null, null, null, null);
                    } else {
                        // An entry with a video cover is shown as a video tile, and the image slot
                        // is hidden.
                        GlideUtil.with(list.get(i).getVideoUrl(), imageVideoBg);
                        setCommentNum(tvFirstDes, list.get(i),"次播放");
                        layoutVideoItem.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.GONE);
                    }
                } else if (i == 1) {
                    tvSecTitle.setText(list.get(i).getTitle());
                    if (TextUtils.isEmpty(list.get(i).getVideoCoverUrl())) {//视频为空判断是否图新
                        setCommentNum(tvSecDes, list.get(i),"浏览");
                        tvFirstDes.setCompoundDrawables(null, null, null, null);
                    }else {
                        setCommentNum(tvSecDes, list.get(i),"次播放");
                    }
                } else if (i == 2) {
                    tvThrTitle.setText(list.get(i).getTitle());
                    if (TextUtils.isEmpty(list.get(i).getVideoCoverUrl())) {//视频为空判断是否图新
                        setCommentNum(tvThrDes, list.get(i),"浏览");
                        tvFirstDes.setCompoundDrawables(null, null, null, null);
                    }else {
                        setCommentNum(tvThrDes, list.get(i),"次播放");
                    }
                }
            }

            // The listeners read from the list captured here. Index 0 always exists because of the
            // enclosing size check, while indices 1 and 2 are checked inside their listeners.
            layoutFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoToDetailsActivity(list.get(0));
                    saveUserLogs(list.get(0).getId(), "click");
                }
            });
            layoutSec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 1) {
                        GoToDetailsActivity(list.get(1));
                        saveUserLogs(list.get(1).getId(), "click");
                    }
                }
            });
            layoutThr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 2) {
                        GoToDetailsActivity(list.get(2));
                        saveUserLogs(list.get(2).getId(), "click");
                    }
                }
            });
        }
    }

    private void setCommentNum(TextView view, Rows rows,String str) {
        // If there is no behavior data, the view keeps its earlier text and visibility from a
        // recycled holder.
        if (rows.getContentBehavior() != null) {
            int browseNum = rows.getContentBehavior().getPageViewCount();
            // A zero or negative count hides the label rather than showing "0".
            if (browseNum > 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(CountUtil.judge(browseNum) + str);
            } else {
                view.setVisibility(View.GONE);
                view.setText("");
            }

        }
    }

    /**
     * A non-empty video cover URL selects the player, and anything else opens the article page. In
     * both cases only the id is sent, inside a fresh Rows.
     */
    private void GoToDetailsActivity(Rows rows) {
        if (TextUtils.isEmpty(rows.getVideoCoverUrl())) {
            Intent intent = new Intent(activity, NewInfoActivity.class);
            intent.putExtra("ID", rows.getId());
            Rows item1 = new Rows();
            item1.setId(rows.getId());
            intent.putExtra("rows", item1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, NewsPlayerActivity.class);
            intent.putExtra("ID", rows.getId());
            Rows item2 = new Rows();
            item2.setId(rows.getId());
            intent.putExtra("rows", item2);
            activity.startActivity(intent);
        }
    }

    /**
     * Fills a vertical nested list from the item's show list. Nothing is bound when that list is
     * null or empty.
     */
    private void fillItem7DayGroup(BaseViewHolder helper, Rows item) {
        RecyclerView recy = helper.getView(R.id.recy);
        final List<Rows> list = item.getShowList();
        if (list != null && list.size() > 0) {
            List<HomeMultiItemEntity> lists=new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(0)!=null){
                    lists.add(list.get(0));
                }
            }

            recy.setLayoutManager(new LinearLayoutManager(activity));
            // The nested list reuses this adapter type, and its lazy refresh does nothing.
            ListAdapter recyListAdapter = new ListAdapter(lists, false, "", null) {
                @Override
                public void lazyRefresh() {
                }
            };
            recy.setAdapter(recyListAdapter);
            recyListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the outer show list, while the nested adapter holds the
                    // copied list. Both lists have the same length.
                    if (TextUtils.isEmpty(list.get(position).getVideoCoverUrl())) {
                        Intent intent = new Intent(activity, NewInfoActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        Rows item = new Rows();
                        item.setId(list.get(position).getId());
                        intent.putExtra("rows", item);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, NewsPlayerActivity.class);
                        intent.putExtra("ID", list.get(position).getId());
                        Rows item = new Rows();
                        item.setId(list.get(position).getId());
                        intent.putExtra("rows", item);
                        activity.startActivity(intent);
                    }
                }
            });
        }

    }



    public void setOnLabelClickListener(ListAdapter.onLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public interface onLabelClickListener {
        void onclick(HomeMultiItemEntity item, LinearLayout mLinearLayout, View view);
    }


    private onLabelClickListener onLabelClickListener = null;

    /**
     * Builds the label row by hand from the show list. Each label forwards taps to the label
     * listener, if one is set.
     */
    private void fillItemPolitycalHeaderLabelNewCz(final BaseViewHolder holder, final Rows item) {

        final LinearLayout mLinearLayout = holder.getView(R.id.layout_all);

        int[] bgColorResource = null;
        // Area "23" uses red rounded drawables, and every other area uses the service icons.
        if ("23".equals(HttpRequest.getAreaId())){
            bgColorResource = new int[]{
                    R.drawable.shape_20_red,
                    R.drawable.shape_20_red,
                    R.drawable.shape_20_red
            };
        }else {
            bgColorResource = new int[]{
                    R.mipmap.icon_service3,
                    R.mipmap.icon_service4,
                    R.mipmap.icon_service5
            };
        }


        List<Rows> datas = item.getShowList();

        int mTVHeight = activity.getResources().getDimensionPixelSize(R.dimen.width_40dp);
        int mSpacing = activity.getResources().getDimensionPixelSize(R.dimen.width_16dp);
        int mTextViewWidth;

        // Two labels split the row in half. A single label takes the full width minus the two side
        // margins.
        if (datas.size() >= 3) {
            // Counts the gaps: one between each pair of labels plus one margin on each side. With
            // a width of 1080px, 16dp at 48px and three labels, count is 4 and each label gets
            // (1080 - 4 * 48) / 3 = 296px. With more than three labels the width is still a third,
            // so the row runs past the screen.
            int count = datas.size() - 1 + 2;
            mTextViewWidth = (ScreenUtil.getDisplayWidth()
                    - count * activity.getResources().getDimensionPixelSize(R.dimen.width_16dp)) / 3;

        } else if (datas.size() >= 2) {
            int count = datas.size() - 1 + 2;
            mTextViewWidth = (ScreenUtil.getDisplayWidth()
                    - count * activity.getResources().getDimensionPixelSize(R.dimen.width_16dp)) / 2;
        } else {
            mTextViewWidth = ScreenUtil.getDisplayWidth() - activity.getResources().getDimensionPixelSize(R.dimen.width_16dp) * 2;
        }
        // The holder is recycled, so labels from a previous binding must be cleared before new
        // ones are added.
        mLinearLayout.removeAllViews();
        if (!"23".equals("6")) {

            for (int i = 0; i < datas.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(item.getShowList().get(i).getPosition());
                textView.setTextColor(activity.getResources().getColorStateList(R.color.selector_major));
                // i % 3 cycles through the three backgrounds, because the array has only three
                // entries and a fourth label would otherwise index past its end.
                ImageUtil.setViewGrayBackground(textView, bgColorResource[i % 3], R.drawable.them_2_gray_bg);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mTextViewWidth, mTVHeight);
                mLinearLayout.addView(textView, params);


                // The id goes on the tag, and the listener passes the clicked view so the receiver
                // can read it.
                textView.setTag(item.getShowList().get(i).getId());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = (String) v.getTag();

                        if (onLabelClickListener != null) {
                            onLabelClickListener.onclick(item, mLinearLayout, v);
                        }
                    }
                });
                // A spacer goes only between labels, never after the last one, which matches the
                // gap count used for the width.
                if (i != datas.size() - 1)
                    mLinearLayout.addView(new Space(activity), new LinearLayout.LayoutParams(mSpacing, mTVHeight));
            }
        } else {//有序标签显示
            try {
                Collections.sort(datas, new Comparator<Rows>() {
                    @Override
                    public int compare(final Rows object1, final Rows object2) {
                        int result1Int = 0;
                        try {
                            // Sorts by the numeric person position id. If either id fails to
                            // parse, the pair compares as equal. The sort reorders the item's own
                            // show list in place.
                            result1Int = Integer.parseInt(object1.getPersonPositionId()) - Integer.parseInt(object2.getPersonPositionId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return result1Int;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each person view is inflated without a parent and added with the layout's default
            // parameters.
            for (int i = 0; i < datas.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_political_voice_header_label_child, null);
                ImageView cirecle_img_head = (ImageView) view.findViewById(R.id.cirecle_img_head);
                TextView tv_leader_name = (TextView) view.findViewById(R.id.tv_leader_name);
                TextView tv_leader_pos = (TextView) view.findViewById(R.id.tv_leader_pos);

                GlideUtil.with(datas.get(i).getPersonPhoto(),cirecle_img_head);
                tv_leader_name.setText(datas.get(i).getPersonName());
                tv_leader_pos.setText(datas.get(i).getRemarks());
                mLinearLayout.addView(view);


                // In this layout the tag holds the person position id rather than the row id.
                view.setTag(datas.get(i).getPersonPositionId());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = (String) v.getTag();

                        if (onLabelClickListener != null) {
                            onLabelClickListener.onclick(item, mLinearLayout, v);
                        }
                    }
                });


            }

        }
        // Taps on card_1 reach the owner through the adapter's child-click listener.
        holder.addOnClickListener(R.id.card_1);
    }
}
