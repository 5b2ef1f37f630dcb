/*
 * Builds request signing parameters and stores the token the server returns, sharing state through
 * two cached values, "apptoken" and "aesToken". When no token is cached, getParams saves an AES
 * key made from a timestamp plus the last three characters of the app id. It also RSA-encrypts the
 * time plus the app id as the sign. getToken later decrypts the response sign with that same saved
 * key and caches the token it holds. Once a token is cached, getParams sends the token with an AES
 * sign of the current time plus the token. getParams must therefore run before getToken so the key
 * exists.
 */
package com.ellalin.BaseUtils;

import android.util.Log;

import com.galmera.dailynews.presenter.TokenPresenter;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class TokenUtils {

    /**
     * JSON field names matching the ones getToken reads from a response.
     */
    public static String RESPSIGN = "respSign";
    public static String CODE = "code";

    public static HashMap<String, String> getParams(){
        String token = CacheManager.getInstance().readNewByPageFlag("apptoken");
        HashMap<String, String> sign = new HashMap<>();
        if (StringUtils.isEmpty(token)) {
            // reqSrc and the timestamp come from two different DateUtil calls, getTime and
            // getTimeSS.
            final String reqSrc = DateUtil.getTime() + TokenPresenter.appId;
            String timeSS = DateUtil.getTimeSS();
            // The saved AES key is the timeSS string followed by the last three characters of the
            // app id. An app id shorter than three characters makes substring throw.
            CacheManager.getInstance().saveNewByPageFlag("aesToken", timeSS + TokenPresenter.appId.substring(TokenPresenter.appId.length() - 3));
            String mEncryptedSignRes = RsaUtil.encryptDataByPublicKey(reqSrc.getBytes(), RsaUtil.keyStrToPublicKey());
            sign.put("timestamp", timeSS);
            sign.put("appId", TokenPresenter.appId);
            sign.put("sign", mEncryptedSignRes);
        } else {
            // Reuses the key saved on the no-token path, so both sides of the exchange use the
            // same key.
            String aesKey = CacheManager.getInstance().readNewByPageFlag("aesToken");
            sign.put("token", token);
            sign.put("sign", AESUtils.encrypt(DateUtil.getTimeSS() + token, aesKey));
        }
        return sign;
    }

    /**
     * Same steps as the no-argument overload, but writes into the caller's map and returns it. Any
     * existing timestamp, appId, sign or token entries are overwritten.
     */
    public static HashMap<String, String> getParams(final HashMap<String, String> map) {
        String token = CacheManager.getInstance().readNewByPageFlag("apptoken");
        if (StringUtils.isEmpty(token)) {
            final String reqSrc = DateUtil.getTime() + TokenPresenter.appId;
            String timeSS = DateUtil.getTimeSS();
            CacheManager.getInstance().saveNewByPageFlag("aesToken", timeSS + TokenPresenter.appId.substring(TokenPresenter.appId.length() - 3));
            String mEncryptedSignRes = RsaUtil.encryptDataByPublicKey(reqSrc.getBytes(), RsaUtil.keyStrToPublicKey());
            Log.e("sign1", reqSrc);
            Log.e("sign1", timeSS);
            Log.e("sign1", mEncryptedSignRes);
            map.put("timestamp", timeSS);
            map.put("appId", TokenPresenter.appId);
            map.put("sign", mEncryptedSignRes);
        } else {
            String aesKey = CacheManager.getInstance().readNewByPageFlag("aesToken");
            map.put("token", token);
            map.put("sign", AESUtils.encrypt(DateUtil.getTimeSS() + token, aesKey));
        }

        return map;
    }

    public static void getToken(String json) {
        // Any parse or decrypt exception is dropped, which leaves the cached token as it was.
        try {
            final JSONObject jsonObject = new JSONObject(json);
            // A code other than "200" clears the cached token, so the next getParams call falls
            // back to the app-id signing path.
            if (jsonObject.getString("code").equals("200")) {
                String respSign = jsonObject.getString("respSign");//签名值
                Log.e("sign1", respSign);
                String aesKey = CacheManager.getInstance().readNewByPageFlag("aesToken");
                //AES解密
                String mDecryptedSignRes = AESUtils.decrypt(respSign, aesKey);
                // Only results longer than 14 characters are stored, and the token is everything
                // after the first 13. For example, a 20-character result yields a 7-character
                // token.
                if (mDecryptedSignRes.length() > 14) {
                    // 前13位之后为token
                    CacheManager.getInstance().saveNewByPageFlag("apptoken", mDecryptedSignRes.substring(13));
                }
            } else {
                CacheManager.getInstance().saveNewByPageFlag("apptoken", "");
            }
        } catch (Exception e) {

        }
    }

}
