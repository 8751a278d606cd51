/*
 * Signs a string with SHA1withRSA using a Base64-encoded PKCS#8 private key and returns the
 * signature as single-line Base64, or null if any step fails.
 */
package com.ixrivex.android.activity.main.pay.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 对订单内容做RSA签名(SHA1WithRSA), 私钥为pkcs8格式的base64串
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String sign(String content, String privateKey) {
        try {
            // The key string is Base64-decoded to raw key bytes before it is wrapped as a PKCS#8
            // spec.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            // The UTF-8 bytes of the content are signed, so verification must use the same
            // encoding.
            signature.update(content.getBytes(DEFAULT_CHARSET));

            byte[] signed = signature.sign();
            // NO_WRAP keeps the output free of line breaks.
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a malformed key, is printed and turned into a null return, so
            // callers must handle null.
            e.printStackTrace();
        }
        return null;
    }
}
