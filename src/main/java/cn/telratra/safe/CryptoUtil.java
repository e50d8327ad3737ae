/*
 * Hybrid encryption for one string. aesEncrypt draws a fresh random 16-byte AES key and encrypts
 * the data with it through cipherStream. It encrypts that key with the RSA public key built into
 * loadPublicKey. It then returns one buffer: a 4-byte big-endian length, the RSA block, and the
 * AES ciphertext. Failures are printed and lead to null rather than an exception.
 */
package cn.telratra.safe;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * Decodes the Base64 text as an X.509 SubjectPublicKeyInfo and builds an RSA key from it on
     * every call. It returns null if the algorithm or key spec is rejected.
     */
    public static PublicKey loadPublicKey() {
        PublicKey key = null;
        byte[] ps = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChrjU60beCTmSQ84T0B3AYAg8y+9xh3oK3Ay9JvD+GnXAzffa7poSQ4xYYvO96yqG+K8sDSDI13IjKiP/V36rONGO94U/X59EqXDhgyRLM14hsyiUAtzEstf0W/+uP1KALP8lTEM0O6MwhC/zx+Ju921FO3tJIZtwn8S8E12EPzQIDAQAB"
                .getBytes();
        byte[] bs = Base64.decode(ps, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(bs);
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            key = factory.generatePublic(spec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * The context and alias are not used here. The result is one RSA block whose length equals the
     * key modulus in bytes, or null if the key could not be loaded or the cipher failed.
     */
    public static byte[] rsaEncrypt(Context context, String alias, byte[] key) {
        byte[] file = null;

        PublicKey publicKey = loadPublicKey();
        if (publicKey != null) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");// 非对称加密使用
                // ECB
                // PKCS1Padding
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                file = cipher.doFinal(key);

            } catch (InvalidKeyException e) {
                Log2.log("invalid key");
                e.printStackTrace();
            } catch (GeneralSecurityException e) {
                Log2.log("general security exception");
                e.printStackTrace();
            }
        } else {
            Log2.log("get rsa public key failture");
        }
        return file;


    }

    /**
     * Big-endian split, most significant byte first. For example, 128 gives {0x00,0x00,0x00,0x80}
     * and -1 gives four 0xFF bytes.
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    public static byte[] aesEncrypt(Context context, String alias, String ori) {
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so the input
        // length in bytes can exceed its character count.
        byte[] data = ori.getBytes();
        SecretKeySpec keySpec = null;
        byte[] keyBytes = new byte[16];
        new SecureRandom().nextBytes(keyBytes);
        // The String(byte[] ascii, int hibyte, int offset, int count) constructor with hibyte 0
        // maps each unsigned byte to the char of the same value, so byte 0xC3 becomes U+00C3.
        // Encoding back with ISO-8859-1 below then restores the exact 16 random bytes, which makes
        // an AES-128 key.
        String randomStr = new String(keyBytes, 0, 0, 16);
        try {
            keySpec = new SecretKeySpec(randomStr.getBytes("ISO-8859-1"), "AES");

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            // The RSA step gets the same 16 bytes that keySpec was built from, so the receiver can
            // recover the AES key by RSA-decrypting the block.
            byte[] rsaEncryptKey = rsaEncrypt(context, alias,
                    randomStr.getBytes("ISO-8859-1"));
            int rsaEncryptKeyLength = rsaEncryptKey.length;
            Cipher cipher;
            try {
                cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The length prefix must come first so a reader knows where the RSA block ends and
                // the AES ciphertext begins.
                bos.write(intToBytes(rsaEncryptKeyLength));
                bos.write(rsaEncryptKey);
                // With PKCS5 padding, the AES part is the input rounded up to the next multiple of
                // 16. For example, 20 bytes give 32, and exactly 16 bytes also give 32.
                cipherStream(bis, bos, cipher);
                byte[] result = bos.toByteArray();
                Log2.log("ori siz : " + ori.getBytes().length + "size of: " + result.length);
                return result;
            } catch (NoSuchAlgorithmException e) {
                Log2.log("algorthm error");
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                Log2.log("padding error");
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                Log2.log("inavlude key");
                e.printStackTrace();
            } catch (IOException e) {
                Log2.log("io exception");
                e.printStackTrace();

            } catch (GeneralSecurityException e) {
                Log2.log("security excetpon");
                e.printStackTrace();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param in    输入流，要加密的字节
     * @param out   输出流，加密后的字节
     * @param ciper 加密用的Cipher
     * @throws java.io.IOException
     * @throws javax.crypto.IllegalBlockSizeException
     * @throws javax.crypto.BadPaddingException
     * @throws javax.crypto.ShortBufferException
     */
    public static void cipherStream(InputStream in, OutputStream out, Cipher ciper)
            throws IOException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        // Reads full blocks and passes each through update. The first short read ends the loop,
        // and its bytes go to doFinal, which adds the padding.
        int blockSize = ciper.getBlockSize();// 获取加密块大小
        int outputSize = ciper.getOutputSize(blockSize);// 获取加密块加密后的块大小
        byte[] inBytes = new byte[blockSize];
        byte[] outBytes = new byte[outputSize];

        boolean more = true;
        int inLength = 0;
        while (more) {
            // For AES blockSize is 16. A 20-byte ByteArrayInputStream yields one 16-byte update,
            // then a read of 4 that ends the loop.
            if ((inLength = in.read(inBytes)) == blockSize) {
                int outLength = ciper.update(inBytes, 0, blockSize, outBytes);
                out.write(outBytes, 0, outLength);
            } else {
                more = false;
            }
        }
        // At end of stream read returns -1, so only a positive count is passed to doFinal. Empty
        // input or an exact multiple of the block size ends with doFinal(), which emits one full
        // padding block.
        if (inLength > 0)
            outBytes = ciper.doFinal(inBytes, 0, inLength);
        else
            outBytes = ciper.doFinal();

        out.write(outBytes);

    }
}
