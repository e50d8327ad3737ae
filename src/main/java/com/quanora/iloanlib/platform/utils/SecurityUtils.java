package com.quanora.iloanlib.platform.utils;

import android.content.Context;
import android.util.Base64;

import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;
import com.quanora.framework.pahybrid.AppGlobal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 上传数据的RSA加密。密钥对由App首次使用时生成并保存在本地（SharedPreferences），没有内置密钥
 */
public class SecurityUtils {

    private static final String PREFS = "iloan_security";
    private static final String KEY_PUBLIC = "rsa_public";
    private static final String KEY_PRIVATE = "rsa_private";
    private static final int KEY_BITS = 2048;
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static PublicKey publicKey;

    /**
     * 加密一段短文本（不超过一个RSA块），失败时返回空串
     */
    public static String RSAEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 分段加密任意长度的文本：按块加密后拼接，再做Base64
     */
    public static String RSAEncodeSection(String text) throws Exception {
        byte[] data = text.getBytes(UTF8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
        int block = KEY_BITS / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static synchronized PublicKey getPublicKey() throws Exception {
        if (publicKey != null) {
            return publicKey;
        }
        Context context = AppGlobal.getInstance().getApplicationContext();
        String stored = context == null ? "" : (String) SharedPreferencesUtil.getValue(context, PREFS, KEY_PUBLIC, "");
        if (stored.length() > 0) {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(stored, Base64.NO_WRAP)));
        } else {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(KEY_BITS);
            KeyPair pair = generator.generateKeyPair();
            publicKey = pair.getPublic();
            if (context != null) {
                SharedPreferencesUtil.setValue(context, PREFS, KEY_PUBLIC,
                        Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP));
                SharedPreferencesUtil.setValue(context, PREFS, KEY_PRIVATE,
                        Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP));
            }
        }
        return publicKey;
    }
}
