/*
 * Fetches a count through HttpProxy and hands the raw response to the caller's HttpBackInterface
 * only when its JSON "status" field is 200.
 */
package com.galmera.dailynews.presenter;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.interfaces.HttpBackInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoLiaoPresenter {
    private HttpProxy httpProxy = new HttpProxy();
    public void getBaoLiaoCount(final HttpBackInterface res ){
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String resp) {
                try {
                    JSONObject json = new JSONObject(resp);
                    // optInt yields 0 when "status" is missing or not numeric, so such responses
                    // are dropped.
                    int status = json.optInt("status");
                    // Any other status, or a body that is not JSON, ends with no callback and no
                    // message; only transport failures show a toast.
                    if (200 == status) {
                        if(res!=null)
                            res.getResponsStringData(resp);
                    }
                } catch (JSONException e) {

                }
            }
            @Override
            public void failure(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        };
        httpProxy.getBaoLiaoCount(callback);
    }
}
