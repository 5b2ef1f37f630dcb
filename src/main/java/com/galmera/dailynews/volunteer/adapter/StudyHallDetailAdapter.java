/*
 * Renders one detail screen as list rows for three kinds of entries, each wrapped in a
 * StudyHallDetailBean whose getListBean result is cast by view type. Type 1 casts it to a
 * study-hall item and type 10 to a business partner; every other type, including 11, casts it to a
 * good-people item. Types 1 and 11 share a layout with a title and an X5 WebView. That view
 * renders the entry's HTML introduction and, once the page finishes, runs a script that shrinks
 * over-wide images. Type 10 shows contact text and a logo, and reports taps on its call and
 * directions views through the adapter's child-click listener.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.BusinessPartnerBean;
import com.galmera.dailynews.volunteer.bean.GoodPeopleBean;
import com.galmera.dailynews.volunteer.bean.StudyHallBean;
import com.galmera.dailynews.volunteer.bean.StudyHallDetailBean;

import java.util.List;

public class StudyHallDetailAdapter extends BaseMultiItemQuickAdapter<StudyHallDetailBean, BaseViewHolder> {

    public StudyHallDetailAdapter(List<StudyHallDetailBean> data) {
        super(data);

        // Types 1 and 11 inflate the same layout, but their wrapped items are cast to different
        // bean classes below.
        addItemType(1, R.layout.item_good_people_detail);
        addItemType(10, R.layout.item_business_partner_detail);
        addItemType(11, R.layout.item_good_people_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyHallDetailBean item) {
        if (helper.getItemViewType() == 1) {
            fillItemTwo(helper, item);
        } else if (helper.getItemViewType() == 10) {
            fillItemThree(helper, item);
        } else {
            // Every view type other than 1 and 10 lands here, so the wrapped item must be a
            // GoodPeopleBean list item.
            fillItemFour(helper, item);
        }
    }

    /**
     * 学习堂
     * @param helper
     * @param item
     */
    private void fillItemTwo(BaseViewHolder helper, StudyHallDetailBean item) {
        // The cast depends on the view-type dispatch above; a mismatched wrapped bean throws
        // ClassCastException.
        StudyHallBean.DataBean.ListBean listBean = (StudyHallBean.DataBean.ListBean) item.getListBean();
        //标题
        TextView volunteerNewsTitle = helper.getView(R.id.volunteer_news_title);
        volunteerNewsTitle.setText(listBean.getName());

        // The introduction is loaded as inline HTML with a null base URL, so any relative links in
        // it have no base to resolve against.
        WebView mVolunteerNewsContent = helper.getView(R.id.volunteer_news_content);
        //设置属性
        WebSettings webSettings = mVolunteerNewsContent.getSettings();
        // JavaScript must be on for the image-resizing script injected in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is set twice below; the last call, which turns it off, is the one in effect
        // after this method.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置启用或禁用文件访问，默认启用。注意，内部文件访问指 assets 和 resources 文件访问
        webSettings.setAllowFileAccess(true);
        //设置启用或禁用从URL访问文件，默认禁用
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 设置排版为单列显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        webSettings.setSupportZoom(true);
        // 是否可以支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 是否运行 webView 使用缓存
        webSettings.setAppCacheEnabled(true);
        //是否使用HTML5的DOM Storage功能
        webSettings.setDomStorageEnabled(true);
        // 设置可以访问离线页面最大容量
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置缓存模式
        webSettings.setCacheMode(2);
        // 设置是否启用密码功能
        webSettings.setSavePassword(false);
        //关闭文件访问
        webSettings.setAllowFileAccess(false);
        //加载简介内容
        mVolunteerNewsContent.loadDataWithBaseURL(null, listBean.getIntroduction(), "text/html", "utf-8", null);

        //页面加载完成后将过宽的图片缩放到页面宽度
        mVolunteerNewsContent.setWebViewClient(new WebViewClient() {
            // The client is replaced on each bind, so the resize runs for whichever introduction
            // this view last loaded.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Defines ResizeImages, which caps each image's width at the body's client width.
                // With a 360 px body, an 800 px image becomes 360 and a 200 px image is left
                // alone.
                String js = "javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > maxwidth){" +
                        "oldwidth = myimg.width;" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}" +
                        "}";
                // The first call only defines the function and the second runs it; reversing them
                // would call an undefined function.
                webView.loadUrl(js);
                webView.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    /**
     * 企业伙伴
     */
    private void fillItemThree(BaseViewHolder helper, StudyHallDetailBean item) {
        // Each text gets a fixed Chinese label prefix, and the partner's null fields would print
        // as "null" after the label.
        BusinessPartnerBean.DataBean.ListBean dataBean = (BusinessPartnerBean.DataBean.ListBean) item.getListBean();
        TextView mName = helper.getView(R.id.business_partner_contact_name);
        mName.setText("负责人： " + dataBean.getLeadPerson());
        TextView mPhone = helper.getView(R.id.business_partner_contact_phone);
        mPhone.setText("负责人电话： " + dataBean.getPhone());
        TextView mAddress = helper.getView(R.id.business_partner_address);
        mAddress.setText("详细地址： " + dataBean.getAddress());
        // These ids are registered so taps on the call and navigation views reach the adapter's
        // item-child click listener with this row's position.
        helper.addOnClickListener(R.id.business_partner_call_phone);
        helper.addOnClickListener(R.id.business_partner_go_there);
        ImageView mAvatar = helper.getView(R.id.business_partner_avatar);
        // An empty or null logo URL shows the default image directly; otherwise it is the
        // placeholder and error image around a cross-faded load.
        if (!TextUtils.isEmpty(dataBean.getHomePageImgUrl())){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image);
            Glide.with(mContext)
                    .load(dataBean.getHomePageImgUrl())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mAvatar);
        }else{
            mAvatar.setImageResource(R.mipmap.default_image);
        }
    }

    /**
     * 风采堂
     * @param helper
     * @param item
     */
    private void fillItemFour(BaseViewHolder helper, StudyHallDetailBean item) {
        // Mirrors the study-hall detail filler, but reads the title and introduction from a
        // GoodPeopleBean item.
        GoodPeopleBean.DataBean.ListBean listBean = (GoodPeopleBean.DataBean.ListBean) item.getListBean();
        //标题
        TextView volunteerNewsTitle = helper.getView(R.id.volunteer_news_title);
        volunteerNewsTitle.setText(listBean.getName());

        WebView mVolunteerNewsContent = helper.getView(R.id.volunteer_news_content);
        //设置属性
        WebSettings webSettings = mVolunteerNewsContent.getSettings();
        // JavaScript is needed for the resize script below; as above, the later
        // setAllowFileAccess(false) overrides the earlier true.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置启用或禁用文件访问，默认启用。注意，内部文件访问指 assets 和 resources 文件访问
        webSettings.setAllowFileAccess(true);
        //设置启用或禁用从URL访问文件，默认禁用
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 设置排版为单列显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        webSettings.setSupportZoom(true);
        // 是否可以支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 是否运行 webView 使用缓存
        webSettings.setAppCacheEnabled(true);
        //是否使用HTML5的DOM Storage功能
        webSettings.setDomStorageEnabled(true);
        // 设置可以访问离线页面最大容量
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置缓存模式
        webSettings.setCacheMode(2);
        // 设置是否启用密码功能
        webSettings.setSavePassword(false);
        //关闭文件访问
        webSettings.setAllowFileAccess(false);
        //加载简介内容
        mVolunteerNewsContent.loadDataWithBaseURL(null, listBean.getIntroduction(), "text/html", "utf-8", null);

        //页面加载完成后将过宽的图片缩放到页面宽度
        mVolunteerNewsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Same resize function: images wider than document.body.clientWidth are set to
                // that width.
                String js = "javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > maxwidth){" +
                        "oldwidth = myimg.width;" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}" +
                        "}";
                // Define first, then invoke; the order matters because the second URL calls the
                // function the first one creates.
                webView.loadUrl(js);
                webView.loadUrl("javascript:ResizeImages();");
            }
        });
    }
}
