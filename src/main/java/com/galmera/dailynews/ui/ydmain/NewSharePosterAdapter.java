/*
 * Binds news items into one of four share-poster layouts chosen by item type. Each poster shows
 * the item's title, the first image from its comma-separated image list and a QR code that links
 * to a shareable detail page. Layouts 1 to 3 also show branding from the optional CityBean,
 * falling back to the launcher icon and app name when that bean is null or has no image, and
 * layout 1 adds the author's name and photo. The QR bitmap is built once by getUrl and then shared
 * by every poster, so setScreenWidth has to be called before the first bind for the code to get a
 * size.
 */
package com.galmera.dailynews.ui.ydmain;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.squareup.picasso.Picasso;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.QRCodeUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewSharePosterAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity,BaseViewHolder> {
    /**
     * Optional branding source; a null bean or a blank image path makes layouts 1 to 3 show the
     * app's own icon and name instead.
     */
    private CityBean cityBean;
    /**
     * QR code cached on first use; once it is set, it is returned for every later item, so all
     * posters in this adapter share the link built from the first item bound.
     */
    private Bitmap  bitmap_ewm = null;
    /**
     * Width in pixels used to size the QR code as a third of it; it stays 0 until setScreenWidth
     * is called.
     */
    private int screenWidth = 0;
    public NewSharePosterAdapter(List<HomeMultiItemEntity> data,CityBean cityBean) {
        super(data);
        this.cityBean = cityBean;
        // Each type number maps to its own layout, and convert switches on the same numbers, so a
        // new type needs both an entry here and a case there.
        addItemType(1,R.layout.item_new_share_poster_1);
        addItemType(2,R.layout.item_new_share_poster_2);
        addItemType(3,R.layout.item_new_share_poster_3);
        addItemType(4,R.layout.item_new_share_poster_4);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {

        switch (item.getItemType()) {
            case 1:
                // Types 1 to 4 are cast to Rows, so any item that reports one of those types must
                // be a Rows instance or binding throws ClassCastException.
                fillItem1(helper, (Rows) item);
                break;
            case 2:
                fillItem2(helper, (Rows) item);
                break;
            case 3:
                fillItem3(helper, (Rows) item);
                break;
            case 4:
                fillItem4(helper, (Rows) item);
                break;

            // Items of any other type are left unbound.
            default:break;
        }
    }

    /**
     * Returns the cached QR bitmap, or on the first call builds a share link from this item's id
     * and the logged-in business user, rewrites the host part when a share prefix is configured,
     * appends tracking parameters and encodes the result.
     */
    private Bitmap getUrl(Rows bean) {
        String url_ewm;
        if (bitmap_ewm == null) {
            url_ewm = String.format("https://share.example/html/hotnews/code/details.html?id=%s&userId=%s",bean.getId(), LoginKeyUtil.getBizUserId());
            // When the cache holds a non-empty value under systemId_5, the fixed host is replaced
            // by that value followed by the share path from HttpUrl.
            if(!StringUtil.isEmpty(CacheManager.getInstance().readNewByPageFlag("systemId_"+5))) {
                if(url_ewm.contains("https://share.example/html/hotnews")){
                    // the path after the host of the original url is appended to the configured share url
                    if("12".equals("23")){
                        String[] oldurl =  url_ewm.split("/");
                        url_ewm = CacheManager.getInstance().readNewByPageFlag("systemId_"+5) + HttpUrl.getShareUrl();
                        if(oldurl.length>5){
                            for(int i =5;i<oldurl.length;i++){
                                url_ewm +=("/"+oldurl[i]);
                            }
                        }
                    }else{
                        String[] oldurl =  url_ewm.split("/");
                        url_ewm = CacheManager.getInstance().readNewByPageFlag("systemId_"+5)+HttpUrl.getShareUrl();
                        if(oldurl.length>5){
                            for(int i =5;i<oldurl.length;i++){
                                url_ewm +=("/"+oldurl[i]);
                            }
                        }
                    }
                }
            }
            // The UUID from App is sent as shareCode, together with the center, area and paramJson
            // values from HttpRequest.
            String uuid = App.getUUID();
            String showurl = "";
            // The parameters start with "&" when the link already has a query and with "?"
            // otherwise; the formatted link carries its id and userId after a "?", and the host
            // rewrite keeps that part.
            if(url_ewm.contains("?")){
                showurl = url_ewm +"&isShare=1&centerId="+ HttpRequest.getCenterId()+
                        "&areaId="+
                        HttpRequest.getAreaId()+
                        "&paramJson="+
                        HttpRequest.getParamJson()+
                        "&shareCode="+
                        uuid;
            }else {
                showurl =  url_ewm + "?isShare=1&centerId="+ HttpRequest.getCenterId()+
                        "&areaId="+ HttpRequest.getAreaId()+
                        "&paramJson="+ HttpRequest.getParamJson()+
                        "&shareCode="+
                        uuid;
            }
            showurl += "&QRCodeType=newsDetail";
            // The QR code is square with side screenWidth/3, for example 360 pixels on a screen
            // 1080 pixels wide.
            bitmap_ewm = QRCodeUtil.createQRCodeBitmap(showurl, screenWidth/3, screenWidth/3);
            return bitmap_ewm;
        } else {
            return bitmap_ewm;
        }
    }

    /**
     * Fills the fullest layout: branding, title, author name and photo, lead image and QR code.
     */
    private void fillItem1(BaseViewHolder helper, Rows item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        ImageView img_info = helper.getView(R.id.img_info);
        ImageView img_code = helper.getView(R.id.img_code);
        CircleImageView image_user = helper.getView(R.id.image_user);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_remarks = helper.getView(R.id.tv_remarks);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);

        img_code.setImageBitmap(getUrl(item));
        // The null check runs first, so getImg is only read from a non-null bean; without
        // branding, the remarks text is left as the layout defines it.
        if(cityBean==null|| (cityBean!=null&& TextUtils.isEmpty(cityBean.getImg()))){
            img_logo.setImageResource(R.mipmap.ic_launcher);
            tv_name.setText(VersionUtil.getAppName(mContext));
        }else{
            Picasso.with(mContext).load(cityBean.getImg()).into(img_logo);
            tv_name.setText(cityBean.getAppName());
            tv_remarks.setText(cityBean.getWelcome());
        }


        tv_title.setText(item.getTitle());
        tv_user_name.setText(item.getCreateUser());
        if (!StringUtils.isEmpty(item.getTitleFilePath())) {
            // Only the first path of the comma-separated list is shown; "a.jpg,b.jpg" loads a.jpg.
            String[] images = item.getTitleFilePath().split(",");
            if (images.length > 0) {
                GlideUtil.with(images[0], img_info);
            }
        }
        GlideUtil.with(item.getCreateUserPhoto(), image_user);
    }

    /**
     * Binds the same fields as layout 1 but without the author name and photo.
     */
    private void fillItem2(BaseViewHolder helper, Rows item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        ImageView img_info = helper.getView(R.id.img_info);
        ImageView img_code = helper.getView(R.id.img_code);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_remarks = helper.getView(R.id.tv_remarks);
        TextView tv_title = helper.getView(R.id.tv_title);

        img_code.setImageBitmap(getUrl(item));
        if(cityBean==null|| (cityBean!=null&& TextUtils.isEmpty(cityBean.getImg()))){
            img_logo.setImageResource(R.mipmap.ic_launcher);
            tv_name.setText(VersionUtil.getAppName(mContext));
        }else{
            Picasso.with(mContext).load(cityBean.getImg()).into(img_logo);
            tv_name.setText(cityBean.getAppName());
            tv_remarks.setText(cityBean.getWelcome());
        }

        tv_title.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            if (images.length > 0) {
                GlideUtil.with(images[0], img_info);
            }
        }


    }

    /**
     * Binds the same fields as layout 2 against the third layout's views.
     */
    private void fillItem3(BaseViewHolder helper, Rows item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        ImageView img_info = helper.getView(R.id.img_info);
        ImageView img_code = helper.getView(R.id.img_code);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_remarks = helper.getView(R.id.tv_remarks);
        TextView tv_title = helper.getView(R.id.tv_title);

        img_code.setImageBitmap(getUrl(item));
        if(cityBean==null|| (cityBean!=null&& TextUtils.isEmpty(cityBean.getImg()))){
            img_logo.setImageResource(R.mipmap.ic_launcher);
            tv_name.setText(VersionUtil.getAppName(mContext));
        }else{
            Picasso.with(mContext).load(cityBean.getImg()).into(img_logo);
            tv_name.setText(cityBean.getAppName());
            tv_remarks.setText(cityBean.getWelcome());
        }

        tv_title.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            if (images.length > 0) {
                GlideUtil.with(images[0], img_info);
            }
        }
    }

    /**
     * Simplest layout: no branding, only the title, lead image and QR code.
     */
    private void fillItem4(BaseViewHolder helper, Rows item) {
        ImageView img_info = helper.getView(R.id.img_info);
        ImageView img_code = helper.getView(R.id.img_code);
        TextView tv_title = helper.getView(R.id.tv_title);
        img_code.setImageBitmap(getUrl(item));
        tv_title.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            if (images.length > 0) {
                GlideUtil.with(images[0], img_info);
            }
        }
    }
}
