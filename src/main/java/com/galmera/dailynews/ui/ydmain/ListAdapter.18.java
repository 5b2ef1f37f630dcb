package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.adapter.EntranceAdapter;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.baoliao.AppealAddActivity;
import com.galmera.dailynews.baoliao.BaoLiaoListActivity;
import com.galmera.dailynews.baoliao.KnockBonusBean;
import com.galmera.dailynews.political.ResumeActivity;
import com.galmera.dailynews.political.adapter.PoliticalTabAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RowsBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MarqueeTextView;
import com.galmera.dailynews.view.MyCustomTextView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Base list adapter for the home feed that binds several item layouts and opens pages on click.
 * Subclasses must supply lazyRefresh.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>
        implements WebViewIntent.ScanInterface {
    private Activity activity;
    protected HttpProxy httpProxy;
    private final boolean model;
    private String columId;
    private String tabId;

    /**
     *  新闻列表item
     * @param helper
     * @param items
     */
    private void fillItemPolitycalIemNews(BaseViewHolder helper, Rows items){
        RelativeLayout layout=  helper.getView(R.id.layout);
        ImageView img_cover=helper.getView(R.id.img_cover);
        MyCustomTextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_issue_time=helper.getView(R.id.tv_issue_time);
        TextView tv_brower_num=helper.getView(R.id.tv_brower_num);
        Object obj1=items.getContentList();
        if(obj1!=null){
            Gson gson=new Gson();
            String leadersJson = gson.toJson(obj1);
            // The content list arrives untyped, so it is written back to JSON and parsed again as
            // a list of RowsBean to get typed objects.
            ArrayList<RowsBean> datas = gson.fromJson(leadersJson,
                    new TypeToken<ArrayList<RowsBean>>() {
                    }.getType());
            if (datas!=null&&datas.size()>0){
                // Only the first entry is shown. Any further entries in the content list are
                // ignored by this item.
                RowsBean rows0=datas.get(0);
                if(rows0!=null){
                    GlideUtil.with(rows0.getDataSourceIcon(),img_cover);
                    tv_title.setText(rows0.getTitle());
                    tv_issue_time.setText(DateUtil.getTimestampString(rows0.getPublishTime()));
                    // The behavior object is turned into a string with +"" for the emptiness
                    // check. A non-null object is only treated as empty if its string form is
                    // empty.
                    if (rows0.getContentBehavior() == null || StringUtils.isEmpty(rows0.getContentBehavior()+"")) {
                        tv_brower_num.setText("0浏览");
                    } else {
                        // The same JSON round trip as above, here to turn the untyped behavior
                        // value into a ContentBehavior.
                        ContentBehavior contentBehavior = gson.fromJson(gson.toJson(rows0.getContentBehavior()), new TypeToken<ContentBehavior>() {
                        }.getType());
                        if (contentBehavior != null) {
                            tv_brower_num.setText(CountUtil.judge(contentBehavior.getPageViewCount()) + "浏览");
                        } else {
                            tv_brower_num.setText("0浏览");
                        }
                    }
                    // The click opens the tag list in column mode. rows0 is passed both as a
                    // Parcelable-style extra and through its id under "isMingJia".
                    img_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", rows0.getColumnId());
                            intent.putExtra("title", "专栏");
                            intent.putExtra("id", "");
                            intent.putExtra("isMingJia", rows0.getId());
                            intent.putExtra("rows", rows0);
                            intent.putExtra("isTagToColumn", "1");
                            activity.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    private void fillItemPolitycal(BaseViewHolder helper, Rows item) {

        ImageView img_zuixinzixun = helper.getView(R.id.img_zuixinzixun);
        MyCustomTextView tv_leader_name = helper.getView(R.id.tv_leader_name);
        MyCustomTextView tv_leader_pos = helper.getView(R.id.tv_leader_pos);
        TextView tv_look_resume = helper.getView(R.id.tv_look_resume);
        TextView tv_more_news = helper.getView(R.id.tv_more_news);
        RecyclerView recy_news = helper.getView(R.id.recy_news);
        RecyclerView recy_tag = helper.getView(R.id.recy_tab);
        RelativeLayout rl_look_resume = helper.getView(R.id.rl_look_resume);
        String area = "23";
        // area is fixed to "23", so the resume entry always shows. It would only hide when area is
        // "6".
        rl_look_resume.setVisibility(area.equals("6") ? View.GONE : View.VISIBLE);

        GlideUtil.withMipmap(R.mipmap.icon_zs_zuixinzixun, img_zuixinzixun);

        rl_look_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ResumeActivity.class);
                intent.putExtra("data", item);
                activity.startActivity(intent);
            }
        });

        ImageView cirecle_img_head = helper.getView(R.id.cirecle_img_head);
        // The same placeholder image is used when the photo URL is null (fallback) and when
        // loading fails (error).
        RequestOptions options = new RequestOptions().fallback(R.mipmap.ahg).error(R.mipmap.ahg);
        // Loading uses the application context, so the request is not tied to the activity's
        // lifecycle.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getPersonPhoto())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cirecle_img_head);


        tv_leader_name.setText(item.getPersonName());
        // A hardcoded position is used only when the server sends none and the name matches one of
        // three entries. For any other name, setText is not called here.
        if (TextUtils.isEmpty(item.getPersonPositionName())) {
            if (item.getPersonName().equals("彭清华")) {
                tv_leader_pos.setText("四川省委书记");
            } else if (item.getPersonName().equals("吴群刚")) {
                tv_leader_pos.setText("南充市市政府市长");
            } else if (item.getPersonName().equals("宋朝华")) {
                tv_leader_pos.setText("南充市委书记");
            }
        } else {
            tv_leader_pos.setText(item.getPersonPositionName());
        }
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TagListActivity.class);
                intent.putExtra("columnId", item.getId());
                intent.putExtra("title", item.getPersonName());
                intent.putExtra("isTagToColumn", "1");
                activity.startActivity(intent);
            }
        });


        recy_news.setLayoutManager(new LinearLayoutManager(mContext));

        // The list is a raw List so it can be handed to the nested ListAdapter's constructor.
        List datas = new ArrayList<>();
        List<Rows> list_person = item.getList_person();
        if (list_person != null) {
            recy_news.setVisibility(View.VISIBLE);
            for (int i = 0; i < list_person.size(); i++) {
                // Rows with file type 1601 or 1602 are left out of the nested news list.
                if (list_person.get(i).getFileType() == 1601 || list_person.get(i).getFileType() == 1602 ) {
                    continue;
                }
                // This writes the current area id into the shared Rows object, so the change stays
                // on item.getList_person() after binding.
                if (StringUtils.isEmpty(list_person.get(i).getOutsideSystemAreaId())) {
                    list_person.get(i).setOutsideSystemAreaId(HttpRequest.getAreaId());
                }
                datas.add(list_person.get(i));
            }

            // A nested ListAdapter with model false and an empty column id. Its lazyRefresh does
            // nothing because the outer list handles refreshing.
            ListAdapter adapter = new ListAdapter(datas, false, "", null) {
                @Override
                public void lazyRefresh() {

                }
            };
            adapter.setActivity(activity);
            // Search type 1 is set before the adapter is attached, so the first layout pass
            // already uses it.
            adapter.setSearchType(1);
            recy_news.setAdapter(adapter);
            // The outer click listeners are reused, so taps on nested news items are handled like
            // taps on outer items.
            adapter.setOnItemClickListener(getOnItemClickListener());
            adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        } else {
            recy_news.setVisibility(View.GONE);
        }

        recy_tag.setLayoutManager(new GridLayoutManager(mContext, 2));
        PoliticalTabAdapter politycalTabAdapter = new PoliticalTabAdapter(mContext);
        politycalTabAdapter.setList_person_tag(item.getList_person_tag());
        politycalTabAdapter.setOnItemClickListener(new PoliticalTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(String tag, TagEntity.TagBean tagbean, int pos) {
                // Every named tag falls through to default, so all tags open the same tag list
                // page. The labels only mark known cases.
                switch (tag) {
                    case "调研考察":
                    case "重要会议":
                    case "署名文章":
                    case "重要活动":
                    case "会见座谈":
                    case "工作指标":
                    case "图片报道":
                    case "视频报道":
                    default: // 走：默认标签列表页
                        Intent intent = new Intent(activity, TagListActivity.class);
                        intent.putExtra("isTagToColumn", "1");
                        // When no tag bean is given, the page opens with empty column and tag ids,
                        // and only the title is set.
                        if (tagbean == null) {
                            intent.putExtra("columnId", "");
                            intent.putExtra("title", tag);
                            intent.putExtra("id", "");
                        } else {
                            intent.putExtra("columnId", tagbean.getColumnId());
                            intent.putExtra("title", tag);
                            intent.putExtra("id", tagbean.getId());
                        }
                        activity.startActivity(intent);
                        break;
                }
            }
        });

        recy_tag.setAdapter(politycalTabAdapter);

    }


    /**
     * 报料item
     *
     * @param helper
     */
    private void fillItemBonus(BaseViewHolder helper, KnockBonusBean bean) {
        MarqueeTextView tv_baoliao = helper.getView(R.id.tv_baoliao);
        if (!StringUtils.isEmpty(bean.getDisplayText())) {
            tv_baoliao.setVisibility(View.VISIBLE);
            tv_baoliao.setText(bean.getDisplayText());
            // The marquee only scrolls while the view is selected. Selection is set after 1000 ms
            // so the text is laid out first.
            tv_baoliao.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_baoliao.setSelected(true);
                }
            }, 1000);
        } else {
            tv_baoliao.setVisibility(View.GONE);
        }
    }

    /**
     * 政策电视item
     *
     * @param helper
     * @param rows1
     */
    private void fillItemAdvisoryTelevision(BaseViewHolder helper, Rows rows1) {
        PolicyTelevisionBean.ListBean policyTelevision = rows1.getPolicyTelevision();
        if (policyTelevision != null){
            LinearLayout ll_living = helper.getView(R.id.ll_living);
            LinearLayout ll_huikan = helper.getView(R.id.ll_huikan);
            LinearLayout ll_yugao = helper.getView(R.id.ll_yugao);
            String koExamineStatus = policyTelevision.getKoExamineStatus();
            // Status "0" shows the preview block and "1" the live block. Any other value,
            // including null, shows the replay block.
            if (TextUtils.equals(koExamineStatus,"0")){
                //  预告
                ll_yugao.setVisibility(View.VISIBLE);
                ll_living.setVisibility(View.GONE);
                ll_huikan.setVisibility(View.GONE);
            }else if (TextUtils.equals(koExamineStatus,"1")){
                //  直播中
                ll_yugao.setVisibility(View.GONE);
                ll_living.setVisibility(View.VISIBLE);
                ll_huikan.setVisibility(View.GONE);
            }else {
                //  回看
                ll_yugao.setVisibility(View.GONE);
                ll_living.setVisibility(View.GONE);
                ll_huikan.setVisibility(View.VISIBLE);
            }
            TextView text_play_counts = helper.getView(R.id.text_play_counts);
            // The play count shown is a fixed text and does not come from policyTelevision.
            text_play_counts.setText("9999人气");
            TextView txt_name = helper.getView(R.id.txt_name);
            txt_name.setText(policyTelevision.getAuthor());
            TextView txt_title = helper.getView(R.id.txt_title);
            txt_title.setText(policyTelevision.getTitle());
            TextView txt_date = helper.getView(R.id.txt_date);
            txt_date.setText(policyTelevision.getPublishTime());
            ImageView imageView = helper.getView(R.id.image_video);
            GlideUtil.with(policyTelevision.getVideoCover(),imageView);
        }
    }

    /**
     * 热门服务item
     */
    private void fillItemHotService(BaseViewHolder helper, KnockBonusBean bean) {
        // smallList is created empty here and nothing adds to it, so the page loop below builds no
        // pages.
        List<SmallServiceEntity.SmallEntiry> smallList = new ArrayList<>();


        LinearLayout home_entrance = helper.getView(R.id.home_entrance);
        ViewPager vp_entrance_and_home_live_button = helper.getView(R.id.main_home_entrance_vp);
        ViewPagerIndicator viewPagerIndicator = helper.getView(R.id.viewPagerIndicator);
        // Pager height is half the screen width. The outer block adds 70 px for the indicator. For
        // example, a 1080 px width gives 540 and 610.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(mContext) / 2f));
        home_entrance.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(mContext) / 2f + 70)));
        vp_entrance_and_home_live_button.setLayoutParams(layoutParams);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        int pageSize = 5;

        // Page count is the number of entries divided by 5, rounded up. For example, 12 entries
        // give 3 pages, and 0 entries give 0.
        double f = Math.ceil((smallList.size() * 1.0 / pageSize));
        int pagerSize = (int) f;

        List<View> list = new ArrayList<>();
        for (int i = 0; i < pagerSize; i++) {
            RecyclerView linearLayout = (RecyclerView) layoutInflater.inflate(R.layout.item_home_entrance_vp, vp_entrance_and_home_live_button, false);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setLayoutManager(new GridLayoutManager(mContext, 5));
            // Each page gets the full list plus its page index. EntranceAdapter picks up to
            // pageSize entries for that page.
            EntranceAdapter adapter = new EntranceAdapter(mContext, smallList, i, pageSize);
            linearLayout.setAdapter(adapter);
            list.add(linearLayout);
        }


        CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(list);
        vp_entrance_and_home_live_button.setAdapter(cagegoryViewPagerAdapter);
        // The indicator gets its dot count from the adapter, so it must be set after setAdapter.
        viewPagerIndicator.setViewPager(vp_entrance_and_home_live_button, vp_entrance_and_home_live_button.getAdapter().getCount(), false);
        //灰色
        if (App.getInstance().getIsGrayColor() == 1) {
            viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
        }

    }


    /**
     * Opens the target page for a column button. Type "app" routes by target name. Any other
     * non-empty type with a non-empty target opens a web page. All exceptions are caught and the
     * click does nothing.
     */
    private void startIntent(ColumBean columBean, String smallId) {
        try {
            if (columBean.getType().equals("app")) {
                // With no target, the button name is used both as the service name and as the page
                // key. A non-empty smallId takes precedence over the button id.
                if (columBean.getTarget() == null) {
                    UiNavigateUtil.getServiceNameIntent(activity, columBean.getBtnName()
                            , StringUtils.isEmpty(smallId) ? columBean.getId() : smallId
                            , columBean.getBtnName(), columId, "", "");
                } else {

                    if (columBean.getTarget().equals("content_detail")) {
                        String json = "";
                        // paramData is untyped, so each branch serializes it to JSON and parses it
                        // into the type that target needs. Null paramData leaves json empty and
                        // nothing opens.
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            Rows temp = new Gson().fromJson(json, new TypeToken<Rows>() {
                            }.getType());
                            // The detail page gets this adapter's model flag.
                            temp.setModel(model);
                            UiNavigateUtil.startDetailActivity((FragmentActivity) activity, temp, "");
                        }

                    } else if (columBean.getTarget().equals("tag_page")) {
                        String json = "";
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            TagEntity.TagBean bean = new Gson().fromJson(json, new TypeToken<TagEntity.TagBean>() {
                            }.getType());
                            Intent intent = new Intent(activity, TagListActivity.class);
                            intent.putExtra("columnId", bean.getColumnId());
                            intent.putExtra("title", bean.getRemarks());
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("isTagToColumn", bean.getIsTagToColumn());
                            activity.startActivity(intent);
                        }

                    } else if (columBean.getTarget().equals("column_page")) {
                        String json = "";
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            Colum bean = new Gson().fromJson(json, new TypeToken<Colum>() {
                            }.getType());

                            // By Java precedence, + "" applies only to smallId in the else branch.
                            // An empty smallId falls back to the button id.
                            BaoLiaoListActivity.getInstance(activity, StringUtils.isEmpty(smallId) ? columBean.getId() : smallId + "", bean.getName(), bean.getId(), "");
                        }


                    } else if (columBean.getTarget().equals("topic_info")) {
                        String json = "";
                        if (columBean.getParamData() != null) {
                            json = new Gson().toJson(columBean.getParamData());
                        }
                        if (!StringUtils.isEmpty(json)) {
                            Rows bean = new Gson().fromJson(json, new TypeToken<Rows>() {
                            }.getType());
                            UiNavigateUtil.startSpecialHomeActivity(activity, bean.getColumnId(), bean.getId(), bean.getTitle());
                        }
                    } else {
                        // Unknown targets are passed by name to the service lookup, unlike the
                        // null-target case, which passes the button name.
                        UiNavigateUtil.getServiceNameIntent(activity, columBean.getBtnName()
                                , StringUtils.isEmpty(smallId) ? columBean.getId() : smallId
                                , columBean.getTarget(), columId, "", "");
                    }
                }
            } else if (!StringUtils.isEmpty(columBean.getType()) &&
                    !StringUtils.isEmpty(columBean.getTarget())) {
                UiNavigateUtil.startSimpleWebActivity(activity, columBean.getBtnName(), columBean.getTarget());
            }
        } catch (Exception e) {

        }
    }

    private void smallStartIntent(SmallServiceEntity.SmallEntiry smallEntiry) {
        // When no activity was set, mContext is cast to Activity. That cast requires the adapter
        // to be created with an activity context.
        if (activity != null) {
            SmallIntentUtils.smallStartIntent(activity, tabId, smallEntiry);
        } else {
            SmallIntentUtils.smallStartIntent((Activity) mContext, tabId, smallEntiry);
        }
    }

    /**
     * Asks the server whether the logged-in user is blacklisted. A "data" value of "1" shows the
     * appeal popup; any other value continues to the page. Empty data, parse errors and request
     * failures do nothing.
     */
    private void findBlack(View anchor, ColumBean columBean, String smallId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        String dataStr = jsonObject.getString("data");
                        if (!StringUtils.isEmpty(dataStr) && "1".equals(dataStr)) {
                            showPop(anchor);
                        } else {
                            startIntent(columBean, smallId);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String message) {

            }
        };

        HashMap<String, String> map1 = new HashMap<>();
        // The check is keyed by the business user id from the login store.
        map1.put("koUserId", LoginKeyUtil.getBizUserId());
        httpProxy.findUserBlack(map1, responsStringData);

    }

    private void showPop(View anchor) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_user_black, null);
        // The popup is full screen and focusable, so it takes touches and back presses until
        // dismissed.
        final PopupWindow popMenu = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popMenu.setContentView(popView);
        View view = popView.findViewById(R.id.close_view);
        ImageView imgClose = popView.findViewById(R.id.img_close);
        TextView tvClose = popView.findViewById(R.id.tv_close);
        TextView tvOK = popView.findViewById(R.id.tv_ok);
        TextView tvMsg = popView.findViewById(R.id.tv_msg);
        tvMsg.setText(activity.getResources().getString(R.string.wenzheng_black));
        tvOK.setText("申诉");
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appeal page is started before the popup is dismissed. Both close controls
                // only dismiss it.
                AppealAddActivity.getInstance(activity);
                popMenu.dismiss();
            }
        });
        // anchor is used only for its window token. The full-screen popup is placed at the bottom
        // with no offset.
        popMenu.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
