/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS7 padding, and passes the
 * ciphertext around as Base64 without line breaks. The key comes from preferences when a Base64
 * key is stored there. Otherwise it is made by hashing the key material from SdkEnv with SHA-256
 * and saved back, so later calls reuse it. Both package-level methods catch every Throwable and
 * return null instead.
 */
package com.tendcloud.tenddata.skyeye;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher {
	// Fixed all-zero IV shared by encryption and decryption
	private static final byte[] IV = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0 };

	/**
	 * Mode 1 is Cipher.ENCRYPT_MODE. A new Cipher is built on each call, so no cipher state is
	 * shared between callers or threads.
	 */
	private static byte[] encryptBytes(SecretKeySpec keySpec, byte[] iv, byte[] input)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		cipher.init(1, keySpec, ivSpec);
		return cipher.doFinal(input);
	}

	/**
	 * Mirrors encryptBytes with mode 2, Cipher.DECRYPT_MODE. A key or input that does not match
	 * makes doFinal throw, for example with BadPaddingException.
	 */
	private static byte[] decryptBytes(SecretKeySpec keySpec, byte[] iv, byte[] input)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		cipher.init(2, keySpec, ivSpec);
		return cipher.doFinal(input);
	}

	// Derives the AES key from the SHA-256 digest of the seed and stores it
	private static SecretKeySpec deriveKey(String seed) throws UnsupportedEncodingException,
			NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] seedBytes = seed.getBytes("UTF-8");
		digest.update(seedBytes, 0, seedBytes.length);
		// SHA-256 always gives 32 bytes, so the resulting key is an AES-256 key.
		byte[] hash = digest.digest();
		// Flag 2 is Base64.NO_WRAP. When SdkEnv.context is null the save does nothing, so the next
		// call derives the key again.
		PrefsStore.setAesKey(Base64.encodeToString(hash, 2));
		SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
		return keySpec;
	}

	/**
	 * A stored key takes priority over the seed: once a key is saved, passing a different seed has
	 * no effect.
	 */
	private static SecretKeySpec getKey(String seed) throws UnsupportedEncodingException,
			NoSuchAlgorithmException {
		String storedKey = PrefsStore.getAesKey();
		SecretKeySpec keySpec;
		if (storedKey == null) {
			keySpec = deriveKey(seed);
		} else {
			keySpec = new SecretKeySpec(Base64.decode(storedKey, 2), "AES");
		}

		return keySpec;
	}

	/**
	 * Any failure, including a null plainText, makes this return null rather than throw.
	 */
	static String encrypt(String plainText) {
		String encryptedString = null;
		try {
			encryptedString = Base64.encodeToString(
					encryptBytes(getKey(SdkEnv.getKeyMaterial(SdkEnv.context)),
							IV, plainText.getBytes("UTF-8")), 2);
		} catch (Throwable ignored) {
		}
		return encryptedString;
	}

	static String decrypt(String key) {
		String decryptedString = null;

		try {
			SecretKeySpec keySpec = null;
			String aesKey = PrefsStore.getAesKey();
			// This makes the same choice as getKey, but it reads the stored key first so the key
			// material is only fetched when no key is saved.
			if (aesKey == null)
				keySpec = getKey(SdkEnv.getKeyMaterial(SdkEnv.context));
			else {
				keySpec = new SecretKeySpec(Base64.decode(aesKey, 2), "AES");
			}

			// The input must be NO_WRAP Base64 such as encrypt produces. Input that cannot be
			// decoded, or a different key, ends in the catch and a null result.
			byte[] base64Decoded = Base64.decode(key, 2);
			byte[] decryptedBytes = decryptBytes(keySpec, IV, base64Decoded);
			decryptedString = new String(decryptedBytes, "UTF-8");
		} catch (Throwable ex) {
		}
		return decryptedString;
	}
}
