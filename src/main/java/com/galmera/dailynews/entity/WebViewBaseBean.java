/*
 * Carries the setup for a web view page as public fields plus one optional news or comment model,
 * with a toString for logging. It implements Serializable, so it can be written out whole with
 * Java serialization.
 */
package com.galmera.dailynews.entity;

import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.io.Serializable;

public class WebViewBaseBean implements Serializable {
    public String interfaceType;//1	数据接口类型(0:不需要调接口,1:单篇新闻接口,2:评论列表接口)
    public String showNavigation;//是否显示导航
    public String contentId;
    public String contentName;
    public String templateType;
//    参数名（若参数为空，则表示无参数）
    public String primaryParam;
    public String secondaryParam;
    public String spareParam;
    public String fourthParam;
    public String fifthParam;
    /**
     * Serializing this bean also serializes model, which fails with NotSerializableException
     * unless the Rows object is serializable.
     */
    public Rows model;//新闻实体和评论实体


    @Override
    public String toString() {
        // model is printed through its own toString, and a null model shows as null without
        // quotes.
        return "WebViewBaseBean{" +
                "interfaceType='" + interfaceType + '\'' +
                ", showNavigation='" + showNavigation + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentName='" + contentName + '\'' +
                ", templateType='" + templateType + '\'' +
                ", primaryParam='" + primaryParam + '\'' +
                ", secondaryParam='" + secondaryParam + '\'' +
                ", spareParam='" + spareParam + '\'' +
                ", fourthParam='" + fourthParam + '\'' +
                ", fifthParam='" + fifthParam + '\'' +
                ", model=" + model +
                '}';
    }
}
