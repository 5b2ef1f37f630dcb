/*
 * Fetches an app token for the view by sending a timestamp, the appId and an RSA-encrypted sign to
 * HttpProxy.getToken. The outcome is read from the response header callback, not the body. A
 * header of "1" reports failure to the view; a longer header has its token cached under "apptoken"
 * and passed to getTokenSuccess. Before sending, the timestamp plus the last three characters of
 * appId is cached as "aesToken".
 */
package com.galmera.dailynews.presenter;

import android.util.Log;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.RsaUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.interfaces.ITokenView;

import java.util.HashMap;

public class TokenPresenter {
    private HttpProxy httpProxy = new HttpProxy();

    private ITokenView iTokenView;

    public TokenPresenter(ITokenView iTokenView) {
        this.iTokenView = iTokenView;
    }

    public static String appId = "YOUR_APP_ID";

    public void getToken() {
        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String data) {
            }

            @Override
            public void headersResponsData(String s) {
                super.headersResponsData(s);
                // A header of exactly "1" is a failure; any other value of 12 characters or fewer
                // triggers no view callback at all.
                if (s.equals("1")) {
                    iTokenView.getTokenFail(s);
                } else if (s.length() > 12) {
                    // the token follows a 12-character prefix in the header value
                    CacheManager.getInstance().saveNewByPageFlag("apptoken", s.substring(12));
                    String token = s.substring(12);
                    iTokenView.getTokenSuccess(token);
                }
            }

            @Override
            public void failure(String err) {
                iTokenView.getTokenFail(err);
            }
        };

        try {
            HashMap<String, String> params = new HashMap<>();
            // The signed string uses DateUtil.getTime(), while the timestamp parameter comes from
            // a separate getTimeSS() call.
            String encrypStr = DateUtil.getTime() + appId;
            String ss = DateUtil.getTimeSS();
            // appId needs at least three characters, or substring throws and no request is sent.
            CacheManager.getInstance().saveNewByPageFlag("aesToken", ss + appId.substring(appId.length() - 3));
            String encrySing = RsaUtil.encryptDataByPublicKey(encrypStr.getBytes(), RsaUtil.keyStrToPublicKey());
            params.put("timestamp", ss);
            params.put("appId", appId);
            params.put("sign", encrySing);
            httpProxy.getToken(params, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("sign", e.getMessage());
        }
    }
}
