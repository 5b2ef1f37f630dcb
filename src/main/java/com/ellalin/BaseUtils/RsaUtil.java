/*
 * Turns the Base64 X.509 text in PUBLIC_KEY into an RSA key, then encrypts bytes with it and
 * returns the cipher text as one-line Base64. Failures come back as null or an empty string
 * instead of exceptions, so callers must check the result.
 */
package com.ellalin.BaseUtils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（签名请求用）
 */
public class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 服务端的公钥（Base64 编码的 X.509），需按所用服务填写
     */
    public static String PUBLIC_KEY = "";

    public static PublicKey keyStrToPublicKey() {
        // Null or empty key text skips the decode and yields null.
        if (TextUtils.isEmpty(PUBLIC_KEY)) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 没有公钥或加密失败时返回空串
     */
    public static String encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        if (publicKey == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding caps the input at the key size minus 11 bytes, e.g. 245 bytes
            // for a 2048-bit key; longer data throws here and the method returns the empty string.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
