/*
 * Sends a praise request for a piece of content and shows a share dialog. The class owns its own
 * HttpProxy. It keeps one share listener and one dialog, both created on first use and reused on
 * later calls.
 */
package com.galmera.dailynews.author;

import android.app.Activity;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.listener.CustomShareListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryPresenter {
    private HttpProxy httpProxy;
    public CountryPresenter(){
      httpProxy=new HttpProxy();
    }
    /**
     * Posts coreContentId with type "1" through newsPraise. Neither callback changes any state,
     * and a response that is not valid JSON is swallowed.
     */
    public void clickZan(String idStr){
        HashMap<String,String> map = new HashMap<>();
        map.put("coreContentId", idStr);
        map.put("type", "1");
        ResponsStringData callBack=new ResponsStringData(){
            @Override
            public void success(String str) {
                try {
                    JSONObject json=new JSONObject(str);

                }catch (JSONException e){}
            }
            @Override
            public void failure(String failureString) {
            }
        };
        httpProxy.newsPraise(map,callBack);

    }
    public UMShareListener mShareListener;
    ShareDialog shareDialog;
    /**
     * The listener and dialog are built on the first call, using that call's activity and URL.
     * Later calls reuse them: the dialog receives the new title, description and URL each time,
     * while the listener keeps the first URL.
     */
    public void initSharedDlg(Activity activity, String titleStr, String descriptionStr, String urlStr){
        if(mShareListener==null){
            mShareListener =new CustomShareListener(activity,"","",urlStr);
        }
        if (null == shareDialog) {
            shareDialog = new ShareDialog(activity);
        }
        shareDialog.setShareData("", titleStr, descriptionStr, urlStr,"", mShareListener);
        shareDialog.show();
    }


}
