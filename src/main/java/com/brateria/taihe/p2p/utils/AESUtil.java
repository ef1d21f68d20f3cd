/*
 * Encrypts a password with AES under the fixed key and returns Base64 text; each password fragment
 * runs its passwords through encrypt before sending them.
 */
package com.brateria.taihe.p2p.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码加密：登录密码和交易密码在发给服务器之前都经过这里（AES，结果为 Base64 文本）
 */
public class AESUtil {

    /** AES 密钥（16 字节，AES-128）；服务器收到、保存并比对的是加密后的文本 */
    public static final String KEY = "p2dJrsMurWnfAga2";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * @param text 明文
     * @return 加密后的 Base64 文本（不换行）
     */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // init throws when the UTF-8 key bytes are not a valid AES key length; the password
        // fragments catch this and show a toast.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
