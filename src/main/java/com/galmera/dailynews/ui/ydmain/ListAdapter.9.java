package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.AppletHeadAdapter;
import com.galmera.dailynews.adapter.AppletTopicAdapter;
import com.galmera.dailynews.adapter.CircleHeadAdapter;
import com.galmera.dailynews.circle.adapter.CircleImageMoreAdapter;
import com.galmera.dailynews.circle.bean.MyCircle;
import com.galmera.dailynews.circle.catalog.CircleCatalogActivity;
import com.galmera.dailynews.circle.detail.CircleDetailActivity;
import com.galmera.dailynews.group.ItemDetectorGridHV;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ahy;
import unnamed.aiw;
import unnamed.gu;
import unnamed.ho;
import unnamed.hz;
import unnamed.ia;
import unnamed.im;

/**
 * Abstract multi-type list adapter for the home feed. It holds the binders for circle posts,
 * viewpoints, the circle header and the applet header. Subclasses supply the rest, including the
 * WebViewIntent.ScanInterface methods.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>
        implements WebViewIntent.ScanInterface {

    private Activity activity;

    protected HttpProxy httpProxy;//http请求类

    /**
     * Binds a circle post with an image grid. Only the first nine image URLs are shown, but the
     * full count is passed to the grid adapter.
     */
    private void fillItem2_circle(BaseViewHolder helper, final Rows data) {
        CircleImageView head = (CircleImageView) helper.getView(R.id.image_portrait);
        TextView source = helper.getView(R.id.text_source);//来源
        TextView tv_remarks = helper.getView(R.id.tv_remarks_circle);
        final TextView tv_title = helper.getView(R.id.text_title);
        RecyclerView recyclerView = helper.getView(R.id.recycler_circle);
        // The read state is checked on every bind, so a recycled holder always gets the title
        // color for this row.
        boolean isRead = CacheManager.getInstance().isDetailRead(data.getId());//循环遍历此当前记录是否阅读记载

        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        // The stored font size is cut to a whole number of sp, so 16.8 becomes 16.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontsize);
        FontsUtil.replaceSingleFont(tv_title);
        if (isRead) {
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.gray));
            // The read flag is written back onto the row so later code can use it without asking
            // the cache again.
            data.setReaded(true);
        } else {
            data.setReaded(false);
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.user_center_222222));
        }

        // The creator name is preferred. The data source is used only when the creator name is
        // empty.
        if (!StringUtils.isEmpty(data.getCreateUser())) {
            source.setText(Html.fromHtml(data.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(data.getDataSource())) {
                source.setText(Html.fromHtml(data.getDataSource()));
            }
        }

        GlideUtil.with(data.getDataSourceIcon(), head);
        tv_remarks.setText(DateUtil.getTimestampString(data.getPublishTime()));
        //标记文字
        setQuestionType(tv_title, data);
        // A fresh three-column grid is set on every bind, replacing whatever manager the recycled
        // holder had.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        if (!StringUtils.isEmpty(data.getTitleFilePath())) {
            String[] titleImgUrls = data.getTitleFilePath().split(",");
            List<String> titleImg = Arrays.asList(titleImgUrls);
            List<String> titleImgUrlList = new ArrayList<>();
            //限制titleImg不超过9张
            if (titleImg.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    titleImgUrlList.add(titleImg.get(i));
                }
            } else {
                titleImgUrlList.addAll(titleImg);
            }
            // The third argument is the full URL count, not titleImgUrlList.size().
            CircleImageMoreAdapter circleImageAdapter = new CircleImageMoreAdapter(activity, titleImgUrlList, titleImgUrls.length);
            recyclerView.setAdapter(circleImageAdapter);
            circleImageAdapter.notifyDataSetChanged();
        }
        //回复+点赞 回复内容
        helper.addOnClickListener(R.id.text_zhuanfa);//转发点击
        helper.addOnClickListener(R.id.text_pinglun);//评论点击
        helper.addOnClickListener(R.id.text_dianzan);//点赞点击
    }

    /**
     * Binds a circle post with a single cover image. A video cover wins over title images, and the
     * play badge shows only for video.
     */
    private void fillItem1_circle(BaseViewHolder helper, final Rows data) {
        CircleImageView head = (CircleImageView) helper.getView(R.id.image_portrait);
        TextView source = helper.getView(R.id.text_source);//来源
        TextView tv_remarks = helper.getView(R.id.tv_remarks_circle);
        final TextView tv_title = helper.getView(R.id.text_title);
        RelativeLayout rl_img = helper.getView(R.id.rl_img);
        ImageView imageView = helper.getView(R.id.image_view);
        ImageView image_play = helper.getView(R.id.image_play);
        boolean isRead = CacheManager.getInstance().isDetailRead(data.getId());//循环遍历此当前记录是否阅读记载

        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontsize);
        FontsUtil.replaceSingleFont(tv_title);
        if (isRead) {
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.gray));
            data.setReaded(true);
        } else {
            data.setReaded(false);
            tv_title.setTextColor(tv_title.getResources().getColor(R.color.user_center_222222));
        }

        if (!StringUtils.isEmpty(data.getCreateUser())) {
            source.setText(Html.fromHtml(data.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(data.getDataSource())) {
                source.setText(Html.fromHtml(data.getDataSource()));
            }
        }

        GlideUtil.with(data.getDataSourceIcon(), head);
        tv_remarks.setText(DateUtil.getTimestampString(data.getPublishTime()));
        //标记文字
        setQuestionType(tv_title, data);
        // The image area is hidden only when both the image path and the video cover are empty.
        if (TextUtils.isEmpty(data.getTitleFilePath()) && TextUtils.isEmpty(data.getVideoCover())){
            //图片显示
            rl_img.setVisibility(View.GONE);
        }else{
            //图片显示
            rl_img.setVisibility(View.VISIBLE);
            String titleImgUrl = data.getTitleFilePath();
            // With no video cover, titleImgUrl must be non-empty here because of the check above.
            // Only its first comma-separated entry is loaded.
            if (TextUtils.isEmpty(data.getVideoCover())) {
                image_play.setVisibility(View.GONE);
                String[] images = titleImgUrl.split(",");
                if (images.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
                }
            } else {
                image_play.setVisibility(View.VISIBLE);
                // A video cover may also be a comma list. Only the first entry is used.
                String[] images = data.getVideoCover().split(",");
                if (images.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
                }
            }
        }
        //回复+点赞 回复内容
        helper.addOnClickListener(R.id.text_zhuanfa);//转发点击
        helper.addOnClickListener(R.id.text_pinglun);//评论点击
        helper.addOnClickListener(R.id.text_dianzan);//点赞点击
    }

    /**
     * Binds a viewpoint card with only a title and a background image.
     */
    private void fillItemViewpoint(final BaseViewHolder helper, final Rows data) {
        TextView title = (TextView)helper.getView(R.id.text_title);
        LinearLayout ll_more = (LinearLayout) helper.getView(R.id.ll_more);
        ImageView viewpoint_bg=(ImageView)helper.getView(R.id.image_living);
        title.setText(data.getTitle());
        GlideUtil.with(data.getImgUrl(),viewpoint_bg);
    }

    /**
     * Binds the horizontal "my circles" strip. When adding is allowed, a synthetic "发现圈子" entry is
     * placed first.
     */
    private void fillItemCircleHeader(BaseViewHolder helper, final HomeMultiItemEntity item) {
        ConstraintLayout cl = helper.getView(R.id.cl);
        TextView text = helper.getView(R.id.mCircleTv);
        RelativeLayout add = helper.getView(R.id.mMoreLL);
        RecyclerView recyclerView = helper.getView(R.id.mCircleRecyler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The item must be a MyCircle, or this cast throws.
        MyCircle circle = (MyCircle) item;
        List<MyCircle.DataBean> data = circle.getData();
        // A null list is replaced with a local empty list. That list is not stored back on the
        // circle, so the inserted entry is not kept in that case.
        if (data == null) {
            data = new ArrayList<>();
        }
        // A non-null list belongs to the circle item and is changed in place. That is why an
        // earlier synthetic entry must be removed before one is inserted again.
        if (circle.isAddMyCircle()) {
            add.setVisibility(View.VISIBLE);
            if (data.size() > 0) {
                // only the leading entry can be a previously inserted "discover" item
                Iterator<MyCircle.DataBean> iterator = data.iterator();
                // Only the head entry is checked. The synthetic entry is always inserted at index
                // 0, so a repeated bind finds it there and the strip never shows two.
                if (iterator.hasNext()) {
                    MyCircle.DataBean bean = iterator.next();
                    if (bean.getItemType() == 0 && TextUtils.equals(bean.getName(), "发现圈子")) {
                        iterator.remove();
                    }
                }
            }
            MyCircle.DataBean dataBean = new MyCircle.DataBean();
            dataBean.setName("发现圈子");
            dataBean.setItemType(0);
            // After this insert the list holds at least one entry, so size > 0 is always true
            // below. The header therefore reads "我的圈子" and the catalog always opens with 1.
            data.add(0, dataBean);
            final int size = data.size();
            text.setText(size > 0 ? "我的圈子" : "发现圈子");
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleCatalogActivity.getInstance(activity, size > 0 ? 1 : 0);
                }
            });
        } else {
            add.setVisibility(View.GONE);
        }

        CircleHeadAdapter circleHeadAdapter = new CircleHeadAdapter(data);
        recyclerView.setAdapter(circleHeadAdapter);
        circleHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCircle.DataBean bean = (MyCircle.DataBean) adapter.getItem(position);
                // Item type 0 is the synthetic discover entry and opens the catalog at 0. Type
                // -4440 opens that circle's detail. Any other type does nothing on click.
                if (bean.getItemType() == 0) {
                    CircleCatalogActivity.getInstance(activity, 0);
                } else if (bean.getItemType() == -4440) {
                    CircleDetailActivity.getInstance(activity, LoginKeyUtil.getBizUserId(), bean.getId());
                }
            }
        });
    }

    /**
     * Carries the two service responses plus the locally stored recent services to the page
     * builder in one value.
     */
    public static class DataObject {

        private AppletBean appletBean;
        private AppletTopicBean appletTopicBean;
        private List<ServiceEntity> circleData;

        public AppletBean getAppletBean() {
            return appletBean;
        }

        public void setAppletBean(AppletBean appletBean) {
            this.appletBean = appletBean;
        }

        public AppletTopicBean getAppletTopicBean() {
            return appletTopicBean;
        }

        public void setAppletTopicBean(AppletTopicBean appletTopicBean) {
            this.appletTopicBean = appletTopicBean;
        }

        public List<ServiceEntity> getCircleData() {
            return circleData;
        }

        public void setCircleData(List<ServiceEntity> circleData) {
            this.circleData = circleData;
        }
    }

    /**
     * Builds the applet header pager. It can show up to three pages in this order: recommended,
     * collected and recent.
     */
    private void fillItemAppletHeader(BaseViewHolder helper) {
        final ConstraintLayout contentPanel = helper.getView(R.id.contentPanel);
        final ViewPager viewPager = helper.getView(R.id.viewPager);
        final ViewPagerIndicator viewPagerIndicator = helper.getView(R.id.viewPagerIndicator);
        // All three views start hidden, so logged-out users and failed or empty loads never show a
        // stale or empty pager.
        contentPanel.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        viewPagerIndicator.setVisibility(View.GONE);
        // In gray mode the indicator's default color is switched to gray to match the rest of the
        // screen.
        if (App.getInstance().getIsGrayColor() == 1) {
            viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }
        if (LoginKeyUtil.isLogin()) {
            final gu<AppletBean> appletBeanObservable = httpProxy.getCollectList();
            final gu<AppletTopicBean> appletTopicBeanObservable = httpProxy.getServiceByToken();
            // The function below builds one DataObject from both responses. The result is handed
            // to the subscriber passed to subscribeWith.
            new hz().a((ia) gu.zip(appletBeanObservable, appletTopicBeanObservable, new im<AppletBean, AppletTopicBean, DataObject>() {
                @Override
                public DataObject apply(@NonNull AppletBean appletBean, @NonNull AppletTopicBean appletTopicBean) {
                    final List<ServiceEntity> newList = new ArrayList<>();
                    // Recent services are read from preferences as JSON strings.
                    final List<String> hisList = PreferenceHelper.getList("recentService");
                    // Entries that fail to parse are logged and skipped, so one bad entry does not
                    // drop the whole list.
                    for (String daoed : hisList) {
                        try {
                            final JSONObject task = new JSONObject(daoed);
                            final ServiceEntity dataBean = new ServiceEntity();
                            dataBean.setServiceId(task.optString("serviceId"));
                            dataBean.setServiceIcon(task.optString("serviceIcon"));
                            dataBean.setServiceName(task.optString("serviceName"));
                            dataBean.setServiceType(task.optString("serviceType"));
                            dataBean.setServiceUrl(task.optString("serviceUrl"));
                            dataBean.setDate(task.optString("date"));
                            dataBean.setPayUrl(task.optString("payUrl"));
                            // Recent entries use item type 0.
                            dataBean.setItemType(0);
                            newList.add(dataBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sorting happens before the cap, so the order ListSort leaves decides which
                    // ten are kept.
                    ListSort(newList);
                    // Keeps at most ten recent services. For example, 14 entries become the first
                    // 10. subList returns a view backed by newList.
                    final List<ServiceEntity> circleData = newList.size() <= 10 ? newList : newList.subList(0, 10);
                    final DataObject dataObject = new DataObject();
                    dataObject.setAppletBean(appletBean);
                    dataObject.setAppletTopicBean(appletTopicBean);
                    dataObject.setCircleData(circleData);

                    return dataObject;
                }
            }).subscribeOn(aiw.b()).observeOn(ho.a())
                     .subscribeWith(new ahy<DataObject>() {
                         @Override
                         public void onError(Throwable e) {
                             contentPanel.setVisibility(View.GONE);
                             viewPager.setVisibility(View.GONE);
                             viewPagerIndicator.setVisibility(View.GONE);
                         }

                         @Override
                         public void onComplete() {
                         }

                         @Override
                         public void onNext(@NonNull DataObject result) {
                             // Each page is added only when its data is non-empty, so the page
                             // count runs from 0 to 3 and the indicator gets that count.
                             final ArrayList<View> views = new ArrayList<>();
                             AppletTopicBean topicBean = result.getAppletTopicBean();
                             if (topicBean != null && topicBean.getData() != null && topicBean.getData().size() > 0) {
                                 final View roView = LayoutInflater.from(mContext).inflate(R.layout.item_applet_head, null);
                                 initAppletTopic(roView, topicBean.getData());
                                 views.add(roView);
                             }
                             AppletBean appletBean = result.getAppletBean();
                             if (appletBean != null && appletBean.getData() != null && appletBean.getData().size() > 0) {
                                 final View roView = LayoutInflater.from(mContext).inflate(R.layout.item_applet_head, null);
                                 initAppletCollection(roView, appletBean.getData());
                                 views.add(roView);
                             }
                             List<ServiceEntity> circleData = result.getCircleData();
                             if (circleData != null && circleData.size() > 0) {
                                 final View roView = LayoutInflater.from(mContext).inflate(R.layout.item_applet_head, null);
                                 initAppletLatest(roView, circleData);
                                 views.add(roView);
                             }
                             if (views.size() > 0) {
                                 final AppletPagerAdapter pagerAdapter = new AppletPagerAdapter(mContext, views);
                                 viewPager.setAdapter(pagerAdapter);
                                 viewPager.setCurrentItem(0);
                                 viewPagerIndicator.setViewPager(viewPager, views.size(), false);
                                 contentPanel.setVisibility(View.VISIBLE);
                                 viewPager.setVisibility(View.VISIBLE);
                                 viewPagerIndicator.setVisibility(View.VISIBLE);
                             } else {
                                 contentPanel.setVisibility(View.GONE);
                                 viewPager.setVisibility(View.GONE);
                                 viewPagerIndicator.setVisibility(View.GONE);
                             }
                         }
                     }));
        }
    }

    /**
     * Fills one pager page with the user's collected applets in a five-column grid. It supports an
     * edit mode for removing items.
     */
    private void initAppletCollection(View inflate, List<AppletBean.DataBean> data) {
        RecyclerView recyclerView = inflate.findViewById(R.id.mCircleRecyler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.addItemDecoration(new ItemDetectorGridHV(10, true));
        //第一个推荐，第二个收藏，第三个最近
        final AppletHeadAdapter appletHeadAdapter = new AppletHeadAdapter();
        appletHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppletBean.DataBean dataBean = (AppletBean.DataBean) adapter.getItem(position);
                if (dataBean != null) {
                    AppletBean.Bean bean = dataBean.getData();
                    if (bean != null) {
                        // Entries with a service name are opened as services with type "5". The
                        // rest are opened as small programs through the H5 URL with type "4".
                        if (!TextUtils.isEmpty(bean.getServiceName())) {
                            // A web page is started only when getServiceNameIntent returns false.
                            if (!UiNavigateUtil.getServiceNameIntent(mContext, bean.getServiceUrl(), "", bean.getServiceUrl(), "", "", "")) {
                                UiNavigateUtil.startWebActivity((FragmentActivity) activity,
                                        bean.getServiceName(), bean.getServiceUrl(), "5",
                                        bean.getServiceId(), "");
                            }
                        } else {
                            if (!UiNavigateUtil.getServiceNameIntent(mContext, bean.getH5Url(), "", bean.getH5Url(), "", "", "")) {
                                UiNavigateUtil.startWebActivity((FragmentActivity) activity, bean.getTitle(),
                                        bean.getH5Url(), "4", bean.getSmallProgramTypeId(), "");
                            }
                        }
                    }
                }
            }
        });
        appletHeadAdapter.setOnClickListener(new AppletHeadAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(AppletBean.DataBean dataBean, final int position) {
                // The item leaves the list only after the cancel request reports success. If the
                // request fails, the grid stays as it was.
                cancelCollection(dataBean.getCollectionId(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        // The position is the one captured when delete was tapped.
                        appletHeadAdapter.remove(position);
                        // Edit mode ends after each successful delete.
                        appletHeadAdapter.setEditable(false);
                        appletHeadAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(appletHeadAdapter);
        appletHeadAdapter.setNewData(data);
        appletHeadAdapter.notifyDataSetChanged();
        TextView title = inflate.findViewById(R.id.mCircleTv);
        title.setText("收藏应用");
        TextView editTv = inflate.findViewById(R.id.mEditorTv);
        editTv.setVisibility(View.VISIBLE);
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit label turns on delete mode for the whole grid.
                appletHeadAdapter.setEditable(true);
                appletHeadAdapter.notifyDataSetChanged();
            }
        });
        LinearLayout contentPanel = inflate.findViewById(R.id.cl);
        contentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the page background leaves edit mode.
                appletHeadAdapter.setEditable(false);
                appletHeadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills one pager page with recommended applets in a five-column grid. It is read-only.
     */
    private void initAppletTopic(View inflate, List<AppletTopicBean.DataBean> data) {
        RecyclerView recyclerView = inflate.findViewById(R.id.mCircleRecyler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.addItemDecoration(new ItemDetectorGridHV(10, true));
        AppletTopicAdapter appletTopicAdapter = new AppletTopicAdapter();
        appletTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppletTopicBean.DataBean dataBean = (AppletTopicBean.DataBean) adapter.getItem(position);
                if (dataBean != null) {
                    // Unlike the collection page, the small program type id is also passed to
                    // getServiceNameIntent here.
                    if (!UiNavigateUtil.getServiceNameIntent(mContext, dataBean.getH5Url(),
                            dataBean.getSmallProgramTypeId(), dataBean.getH5Url(), "", "", "")) {
                        UiNavigateUtil.startWebActivity((FragmentActivity) activity, dataBean.getTitle(),
                                dataBean.getH5Url(), "4", dataBean.getSmallProgramTypeId(), "");
                    }
                }
            }
        });
        recyclerView.setAdapter(appletTopicAdapter);
        appletTopicAdapter.setNewData(data);
        appletTopicAdapter.notifyDataSetChanged();
        TextView title = inflate.findViewById(R.id.mCircleTv);
        title.setText("推荐应用");
        TextView editTv = inflate.findViewById(R.id.mEditorTv);
        // INVISIBLE rather than GONE keeps the header row the same height as the collection page,
        // which shows the edit label.
        editTv.setVisibility(View.INVISIBLE);
    }

}
