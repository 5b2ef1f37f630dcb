/*
 * Bridge object exposed to a WebView showing article content, with three methods that page script
 * can call. openImage opens the native photo browser on the tapped image, passes the whole
 * imageUrls array and, when set, the newsDetail text, then logs the tap. getmsg fills a
 * JsDataEntity from newDetail and the login data, and getSource extracts paragraph text from HTML.
 * The constructor used decides whether newsDetail or newDetail is set; the other stays null.
 */
package com.galmera.dailynews.interfaces;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.content.entity.JsDataEntity;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MJavascriptInterface {
    private Context context;
    private String[] imageUrls;
    private String newsDetail;
    private NewDetail newDetail;

    /**
     * Sets newsDetail, so openImage forwards it to the photo browser; newDetail stays null.
     */
    public MJavascriptInterface(Context context, String[] imageUrls, String newsDetail) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.newsDetail = newsDetail;
    }

    /**
     * Leaves both newsDetail and newDetail null, so openImage omits the newsDetail extra.
     */
    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * The only constructor that sets newDetail, which getmsg reads.
     */
    public MJavascriptInterface(NewDetail newDetail, Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.newDetail = newDetail;
    }

    @JavascriptInterface
    public void openImage(String img) {
        // The first "_b." in the URL becomes "_s.", so "a_b.jpg" turns into "a_s.jpg";
        // replaceFirst reads "_b." as a regex, where the dot matches any character.
        if(img.contains("_b.")){
            img =  img.replaceFirst("_b.","_s.");
        }
        Intent intent = new Intent();
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", img);
        if(!StringUtils.isEmpty(newsDetail)){
            intent.putExtra("newsDetail", newsDetail);
        }

        intent.setClass(context, PhotoBrowserActivity.class);
        context.startActivity(intent);
        // The log records the possibly rewritten URL, not the one the page passed in.
        SaveLogsPresenter.getInstance().saveUserLogs(img,"点击文章图片");
    }

    @JavascriptInterface
    public void getmsg(String id){
        JsDataEntity dataEntity = new JsDataEntity();
        NewDetail.Data data = newDetail.getData();
        // Fields are filled only when newDetail has data; the subject id is blank and platform,
        // position and client are fixed values, while the page's id becomes the question id list.
        if(data!=null) {
            dataEntity.setContentId(data.getId() + "");
            dataEntity.setCloumnId(data.getColumnId());
            dataEntity.setSubjectId("");
            dataEntity.setUserId(LoginKeyUtil.getBizUserId());
            dataEntity.setUserName(LoginKeyUtil.getBizUserName());
            dataEntity.setTel(LoginKeyUtil.getUserMobile());
            dataEntity.setPlatfrom("app");
            dataEntity.setPosition("1");
            dataEntity.setClient("ANDROID");
            dataEntity.setQuestionIdList(id);
        }
    }

    @JavascriptInterface
    public void getSource(String context){
        // Collects the inner text of each <p> element non-greedily, so "<p>a</p><p>b</p>" yields
        // "ab".
        Pattern p = Pattern.compile("<p.*?>(.*?)</p>");  //创建一个模式对象
        Matcher m = p.matcher(context);
        StringBuffer nr = new StringBuffer();
        while (m.find()) {
            nr.append(m.group(1));
        }
        String s = nr.toString();
        // This pattern matches any remaining tag, such as "<b>", for removal.
        String regEx = "<[^>]*>";
        Pattern pa = Pattern.compile(regEx);
        m = pa.matcher(s);
        m.replaceAll("");
    }
}
