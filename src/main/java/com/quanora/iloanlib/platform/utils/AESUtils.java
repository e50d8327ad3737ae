/*
 * Turns strings into uppercase hex AES ciphertext and back, using a 128-bit key derived from one
 * fixed seed. encrypt and decrypt both get the key from getRawKey, run the byte-level Cipher
 * helpers, and convert between bytes and hex with toHex and toByte, so text encrypted here
 * decrypts only through the same seed and hex format. A failure at any step is swallowed and
 * reported as an empty string.
 */
package com.quanora.iloanlib.platform.utils;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
	/**
	*
	* 加密
	*/
	public static String encrypt(String sSrc) {
		// An empty result means some step threw; the exception itself is discarded.
		String result="";
		try {
	        byte[] key = getRawKey("YOUR_AES_KEY_SEED".getBytes());
	        // getBytes uses the platform default charset, and decrypt rebuilds the String with the
	        // default too, so both sides must run with the same default.
	        byte[] encrypted = encrypt(key, sSrc.getBytes());
	        return toHex(encrypted);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	* 解密
	*/
	public static String decrypt(String sSrc) {
		String result="";
		try {
	    	byte[] key = getRawKey("YOUR_AES_KEY_SEED".getBytes());
	    	// toByte accepts upper- or lowercase hex; a failure in parsing or in doFinal leaves
	    	// result empty.
	    	byte[] outBuff=decrypt(key,toByte(sSrc));
	        result=new String(outBuff);
		} catch (Exception e) {
		}
		return result;
    }


	    private static byte[] getRawKey(byte[] seed) throws Exception {
	        // The seed's SHA-256 cut to 128 bits: the same key on every run and device.
	        byte[] raw = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
	        return raw;
	    }

	    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
	        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	        // Plain "AES" leaves the mode and padding to the provider's default, and decrypt asks
	        // for the same transformation string so both sides agree.
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	        byte[] encrypted = cipher.doFinal(clear);
	        return encrypted;
	    }

	    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
	        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	        byte[] decrypted = cipher.doFinal(encrypted);
	        return decrypted;
	    }
	    public static String toHex(String txt) {
	        return toHex(txt.getBytes());
	    }

	    public static String fromHex(String hex) {
	        return new String(toByte(hex));
	    }

	    public static byte[] toByte(String hexString) {
	        // Two hex digits per byte, so an odd trailing digit is dropped: "3A7" gives the single
	        // byte 0x3A, and a non-hex pair throws NumberFormatException.
	        int len = hexString.length()/2;
	        byte[] result = new byte[len];
	        // Integer.valueOf parses each pair as 0..255 and byteValue wraps it into a signed
	        // byte, so "FF" becomes -1.
	        for (int i = 0; i < len; i++)
	            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
	        return result;
	    }

	    public static String toHex(byte[] buf) {
	        // A null array gives an empty string rather than an exception.
	        if (buf == null)
	            return "";
	        StringBuffer result = new StringBuffer(2*buf.length);
	        for (int i = 0; i < buf.length; i++) {
	            appendHex(result, buf[i]);
	        }
	        return result.toString();
	    }

		private final static String HEX = "0123456789ABCDEF";

	    private static void appendHex(StringBuffer sb, byte b) {
	        // The shifted value is masked so negative bytes don't sign-extend into the index: for
	        // -1, (-1>>4)&0x0f = 15 and -1&0x0f = 15, giving "FF".
	        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
	    }
}
