package cn.telratra.safe;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a text, as lower-case hex.
 */
class HashUtil {
    static String hash(String text, String charset) throws UnsupportedEncodingException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
