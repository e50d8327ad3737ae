package cn.garnetro.rongxie.rx99dai.utils.encryptrelated;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求协议的 AES: RetrofitUtils.encrypt 把参数 JSON 加密成 d 字段, decrypt 解开服务端返回的 d 字段.
 * AES/CBC/PKCS5Padding, UTF-8 明文, 密文为不换行的 Base64; 服务端用同一个密钥和向量.
 */
public class AESOperator {

    private static final String KEY = "rx99dai.aes.key!";
    private static final String IV = "rx99dai.aes.iv.0";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static volatile AESOperator instance;

    private AESOperator() {
    }

    public static AESOperator getInstance() {
        if (instance == null) {
            synchronized (AESOperator.class) {
                if (instance == null) {
                    instance = new AESOperator();
                }
            }
        }
        return instance;
    }

    // 加密
    public String encrypt(String plain) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // 解密
    public String decrypt(String encrypted) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(bytes, UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"), new IvParameterSpec(IV.getBytes(UTF_8)));
        return cipher;
    }
}
