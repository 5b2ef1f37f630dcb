/*
 * Shows a news special-topic page: it loads one content item by the id in mParam2, fills the
 * header from it, and builds one tab per content tag plus a leading "全部" tab, each backed by a
 * BizListFragment in a ViewPager. A separate request loads share settings for the same id, and the
 * share button merges those settings with the loaded detail before opening a ShareDialog.
 * onViewCreated fixes the call order: the HTTP proxy is built first, then initView creates the
 * views and the shared tab lists, and only then do the two requests start, because their callbacks
 * write into those views and lists. The collapsing app bar listener switches the toolbar between a
 * transparent style and a white one.
 */
package com.galmera.dailynews.special;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BasicPagerAdapter;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻专题页
 */
public class NewSpecialFragment extends Fragment {
    /**
     * Argument keys; param1 becomes each tab's column id and id, param2 is the content id used for
     * the detail request, the share config request and each tab's parent id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;

    private OnFragmentInteractionListener mListener;
    private HttpProxy httpProxy;
    private ViewPager viewPager;
    private BasicPagerAdapter adapter;
    /**
     * fragments and colums are parallel lists shared by reference with the adapter: index i of
     * each belongs to tab i, so they must be filled together.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<Colum> colums;
    private ImageView img_share;
    private TextView tv_tag;
    private TextView tv_title;
    private TextView tv_head;
    private TextView tv_content;
    private LinearLayout ll_tab;
    private ImageView img_banner;
    private AppBarLayout app_bar;
    private TabLayout tabLayout;
    private Toolbar rl_head;
    private View no_data;

    public NewSpecialFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment NewSpecialFragment.
     */
    public static NewSpecialFragment newInstance(String param1, String param2, String param3) {
        // Values go through the arguments Bundle rather than fields so that the system can restore
        // them when it recreates the fragment.
        NewSpecialFragment fragment = new NewSpecialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, so all three params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_special, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before initData and getShareConfig, which both send their requests through
        // it.
        httpProxy = new HttpProxy();
        // initView must come before initData, because the detail callback writes into the views
        // and the colums and fragments lists that initView creates.
        initView(view);
        initClick();
        initData();
        getShareConfig(mParam2);
    }

    private void initData() {
        ResponsJsonObjectData<NewDetail> callback = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail newDetails) {
                // A missing body or data shows the no_data placeholder and leaves the pager with
                // no tabs and detail null, so sharing stays disabled.
                if (newDetails == null || newDetails.getData() == null) {
                    no_data.setVisibility(View.VISIBLE);
                    return;
                }

                // Kept so that showSharedDlg can build share data; until this response arrives the
                // share button does nothing.
                detail = newDetails;
                //当前新闻置顶角标样式
                if ("1".equals(newDetails.getData().getIsHot())) {
                    tv_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_tag.setVisibility(View.GONE);
                }
                // Header and toolbar show the same title; an empty title becomes an empty string
                // in both.
                tv_title.setText(StringUtils.isEmpty(newDetails.getData().getTitle()) ? "" : newDetails.getData().getTitle());
                tv_head.setText(StringUtils.isEmpty(newDetails.getData().getTitle()) ? "" : newDetails.getData().getTitle());
                if (StringUtils.isEmpty(newDetails.getData().getContent())) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(Html.fromHtml(newDetails.getData().getContent()));
                }

                //专题头图取第一张
                String filePath = newDetails.getData().getTitleFilePath();
                // Only the first of the comma-separated paths is shown, e.g. "a.jpg,b.jpg" loads
                // "a.jpg"; an empty path leaves the banner untouched.
                if (!StringUtils.isEmpty(filePath) && filePath.split(",").length > 0) {
                    GlideUtil.with(filePath.split(",")[0], img_banner);
                }
                //添加全部并判断请求标签是否存在
                Colum columFirst = new Colum();
                columFirst.setName("全部");
                columFirst.setOriginalTagId("");
                columFirst.setColumnId(mParam1);
                columFirst.setId(mParam1);
                columFirst.setParentId(mParam2);
                colums.add(columFirst);
                // With no tags the tab strip is hidden, but the pager still holds the single "全部"
                // page.
                if (newDetails.getData().getContentTagsArray() == null || newDetails.getData().getContentTagsArray().size() <= 0) {
                    //没有标签则隐藏标签布局
                    tabLayout.setVisibility(View.GONE);
                    initColoumFragment(colums);
                } else {
                    for (int i = 0; i < newDetails.getData().getContentTagsArray().size(); i++) {
                        Colum column = new Colum();
                        column.setName(newDetails.getData().getContentTagsArray().get(i).getName());
                        column.setOriginalTagId(newDetails.getData().getContentTagsArray().get(i).getTagId());
                        column.setColumnId(mParam1);
                        column.setId(mParam1);
                        column.setParentId(mParam2);
                        colums.add(column);
                    }
                    initColoumFragment(colums);
                }
            }

            @Override
            public void failure(String error) {
                // A failed request shows the same placeholder as an empty response.
                no_data.setVisibility(View.VISIBLE);
            }
        };
        HashMap<String,String> hashMap = new HashMap<>();
        // Sent as a request parameter with the value "false".
        hashMap.put("removeVideoTag", "false");
        httpProxy.httpGetNews(LoginKeyUtil.getBizUserId(), mParam2, hashMap, callback);
    }

    /**
     * Stays null until the share config request succeeds with status "200"; showSharedDlg then
     * falls back to values from detail.
     */
    private InfoShareConfigBean configBean;

    /**
     * 获取内容分享配置信息
     *
     * @param contentId
     */
    public void getShareConfig(String contentId) {
        ResponsStringData cb = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject apiObj = new JSONObject(result);
                    String status = apiObj.getString("status");
                    // Any other status leaves configBean unchanged, and a JSON error is caught and
                    // ignored, so sharing uses the fallbacks.
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        InfoShareConfigBean bean = gson.fromJson(apiObj.getString("data"), new TypeToken<InfoShareConfigBean>() {
                        }.getType());
                        configBean = bean;
                    }
                } catch (JSONException e) {
                }
            }

            // A failed request is ignored; sharing then uses only the detail fields.
            @Override
            public void failure(String error) {
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        httpProxy.getShareConfig(map, cb);
    }

    private void initView(View view) {
        no_data = view.findViewById(R.id.no_data);
        // The placeholder's icon is replaced so that it shows the deleted-data image instead of
        // its own.
        ImageView imageView = (ImageView) no_data.findViewById(R.id.net_error_icon);
        imageView.setImageResource(R.mipmap.data_has_deleted);
        app_bar = (AppBarLayout) view.findViewById(R.id.app_bar);
        rl_head = (Toolbar) view.findViewById(R.id.rl_head);
        img_share = (ImageView) view.findViewById(R.id.img_share);
        tv_head = (TextView) view.findViewById(R.id.tv_head);
        img_banner = (ImageView) view.findViewById(R.id.img_banner);
        tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        ll_tab = (LinearLayout) view.findViewById(R.id.ll_tab);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        fragments = new ArrayList<>();
        colums = new ArrayList<>();

        // The adapter holds the same list objects that initColoumFragment fills later, so it
        // starts with zero pages.
        adapter = new BasicPagerAdapter(getChildFragmentManager(), fragments, colums);
        // With auto-refresh on, TabLayout rebuilds its tabs from the adapter whenever the adapter
        // reports a change, which lets initColoumFragment read each tab right after
        // notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(adapter);
        // Recolors the tab's custom text view; a tab without a custom view yields a holder with a
        // null text view, and the null check skips it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initClick() {
        rl_head.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });
        // When the tab strip's top plus the offset equals the toolbar height, the toolbar turns
        // white with dark icons and shows the title. E.g. strip top 600, toolbar height 150,
        // offset -450 gives 150, the white style; any other value, including a position past it,
        // gives the transparent style.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger.i("viewTop", verticalOffset + " : " + (ll_tab.getTop() + verticalOffset) + " : " + rl_head.getHeight());
                if (ll_tab.getTop() + verticalOffset == rl_head.getHeight()) {
                    rl_head.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    rl_head.setNavigationIcon(R.mipmap.back);
                    img_share.setImageResource(R.mipmap.icon_share_black);
                    tv_head.setVisibility(View.VISIBLE);
                } else {
                    // Fully transparent, so the banner shows through behind the white back and
                    // share icons.
                    rl_head.setBackgroundColor(0x00000000);
                    rl_head.setNavigationIcon(R.mipmap.ak4);
                    img_share.setImageResource(R.mipmap.icon_share_white);
                    tv_head.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reused by the tab listener and initColoumFragment; each use replaces it, so it refers only
     * to the tab last handled.
     */
    ViewHolder holder;

    /**
     * Wraps a tab's custom view; tab_item_text stays null when that view is null.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }

    /**
     * Rebuilds one list page per column and notifies the adapter, which makes the TabLayout create
     * matching tabs; the loop then puts the custom layout on each tab, so the tab count must equal
     * colums.size() at this point.
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (Colum column : colums) {
            BizListFragment fragment = BizListFragment.newInstance(column);
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_special_tab_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            // Only the first tab is drawn as selected, matching the pager's initial page 0.
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    private void showSharedDlg() {
        // Returns without showing anything until initData has stored a detail with data.
        if (detail == null || detail.getData() == null) return;
        String desc = "";
        if(TextUtils.isEmpty(detail.getData().getContent())){
            desc = "";
        }else {
            //分享文字摘要，以下为处理逻辑
            String descTmp = StringUtils.Html2Text(detail.getData().getContent());
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            descTmp = p.matcher(descTmp).replaceAll("");
            if(descTmp.length() > 50){
                descTmp = descTmp.substring(0, 50);
            }
            desc = descTmp;
        }
        // The share link carries the current user id and the content id.
        String url = String.format("https://h5.example/html/hotnews/code/specialTopic.html?userId=%s&id=%s", LoginKeyUtil.getBizUserId(), detail.getData().getId());
        // A file type of 0 is changed to 1 on the stored detail itself, so later shares also see
        // 1.
        if (detail.getData().getFileType() == 0) {
            detail.getData().setFileType(1);
        }
        String shareTitle = "";
        String shareContext = "";
        String shareImg = "";
        // Config values take priority: an empty config title falls back to the detail title, and a
        // non-empty config text replaces the description. For the image, an empty config image
        // falls back to the creator's photo when there is no title file path, or else to the whole
        // titleFilePath string. The share type is "10".
        if (detail != null) {
            if (configBean != null) {
                shareTitle = configBean.getShareTitle();
                shareContext = configBean.getShareContext();
                shareImg = configBean.getShareImg();
            }

            if (StringUtils.isEmpty(shareTitle)) shareTitle = detail.getData().getTitle();
            if (!StringUtils.isEmpty(shareContext)) desc = shareContext;
            if (StringUtils.isEmpty(detail.getData().getTitleFilePath())) {
                if (StringUtils.isEmpty(shareImg)) shareImg = detail.getData().getCreateUserPhoto();
                initSharedDlg(detail.getData().getId(),
                        "10", shareTitle, desc, shareImg, url, "", detail.getData().getFileType());
            } else {
                if (StringUtils.isEmpty(shareImg)) shareImg = detail.getData().getTitleFilePath();
                initSharedDlg(detail.getData().getId(),
                        "10", shareTitle, desc, shareImg, url, "", detail.getData().getFileType());
            }
        } else {
            if (StringUtils.isEmpty(shareTitle)) shareTitle = detail.getData().getTitle();
            if (!StringUtils.isEmpty(shareContext)) desc = shareContext;
            if (StringUtils.isEmpty(detail.getData().getTitleFilePath())) {
                if (StringUtils.isEmpty(shareImg)) shareImg = detail.getData().getCreateUserPhoto();
                initSharedDlg(detail.getData().getId(),
                        "1", shareTitle, desc, shareImg, url, "", detail.getData().getFileType());
            } else {
                if (StringUtils.isEmpty(shareImg)) shareImg = detail.getData().getTitleFilePath();
                initSharedDlg(detail.getData().getId(),
                        "1", shareTitle, desc, shareImg, url, "", detail.getData().getFileType());
            }
        }
        // Called after initSharedDlg has filled and shown the dialog, on that same dialog
        // instance.
        showShareLocal();
    }

    /**
     * Set only by the detail callback; read by showSharedDlg.
     */
    public NewDetail detail;

    /**
     * 初始化分享机制
     */
    ShareDialog shareDialog;
    /**
     * Replaced on every share, so it always carries the id, type and URL of the latest share.
     */
    public UMShareListener mShareListener;

    /**
     * Eight-argument form that also passes a quality value to the dialog. The dialog is created
     * lazily and reused, and each call replaces its data before showing it.
     */
    protected void initSharedDlg(String uiId, String type,
                                 String shareTitle, String shareContent, String shareImg, String shareRedirectUrl, String quality, int style) {
        // The listener is built on each share with that share's id, type and URL.
        mShareListener = new CustomShareListener(getActivity(), uiId, type, shareRedirectUrl);

        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.setShareData(uiId, shareTitle, shareContent, shareRedirectUrl, shareImg, type, quality, style, mShareListener);
        shareDialog.show();
    }

    /**
     * Seven-argument form without quality; otherwise it builds the listener and reuses or creates
     * the dialog in the same way as the other overload.
     */
    public void initSharedDlg(String uiId, String type, String shareTitle, String shareContent, String shareImg, String shareRedirectUrl, int contentStyle) {
        mShareListener = new CustomShareListener(getActivity(), uiId, type, shareRedirectUrl);

        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }

        shareDialog.setShareData(uiId, shareTitle, shareContent, shareRedirectUrl, shareImg, type, contentStyle, mShareListener);
        shareDialog.show();
    }

    /**
     * 打开本地分享
     */
    protected void showShareLocal() {
        // Lazy creation, so the local share view can open even if no share data has been set yet.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.showShareLocal();
    }

    /**
     * Expects shareDialog to have been created by an earlier initSharedDlg or showShareLocal call.
     */
    public void showLocal(Rows rows) {
        TypeUtil.getContentStyle(rows);
        shareDialog.showShareLocal();
    }

    /**
     * Forwards the uri to the host activity, and does nothing when the host does not implement the
     * interface.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment does not keep a reference to an activity it is no longer
        // attached to.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
