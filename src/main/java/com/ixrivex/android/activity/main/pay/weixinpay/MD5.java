/*
 * Computes the MD5 digest of a byte array and returns it as a 32-character lowercase hex string,
 * or null if hashing fails.
 */
package com.ixrivex.android.activity.main.pay.weixinpay;

import java.security.MessageDigest;

public class MD5 {

    /**
     * No instances are needed, since the class offers only a static method.
     */
    private MD5() {
    }

    /**
     * @return 小写十六进制的md5摘要, 失败时为null
     */
    public final static String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            // MD5 gives 16 bytes, and each byte becomes two hex chars.
            char str[] = new char[md.length * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The high nibble comes first. Masking with 0xf after the shift drops the
                // sign-extended bits, so (byte) 0xF0 gives 'f' and then '0'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
