/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * without line breaks. The UTF-8 bytes of the secret serve directly as the AES key, and the IV is
 * derived from the same secret, so equal text and secret give equal output.
 */
package com.renbetro.mall.app.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCryptUtil {
    public static String encrypt(String text, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] seedK = secretKey.getBytes("UTF-8");
        // AES accepts only 16, 24 or 32 byte keys, so the secret's UTF-8 length must be one of
        // these or init throws.
        SecretKeySpec skeySpec = new SecretKeySpec(seedK, "AES");

        MessageDigest sha384 = MessageDigest.getInstance("SHA-384");
        sha384.update(secretKey.getBytes("UTF-8"));
        byte[] workKey = sha384.digest();

        // IV: first 16 hex characters of the key's SHA-384 digest
        byte[] ivKey = new byte[16];
        // A SHA-384 digest is 48 bytes, so its hex text has 96 characters; only the first 16 ASCII
        // bytes are copied.
        System.arraycopy(toHex(workKey).getBytes(), 0, ivKey, 0, ivKey.length);
        IvParameterSpec iv = new IvParameterSpec(ivKey);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        String base64str = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        return base64str;
    }

    /**
     * Lowercase hex, high nibble first, e.g. byte 0x3A gives "3a"; the masks keep negative bytes
     * within the 16 characters.
     */
    static String toHex(byte[] buf) {
        String s = "0123456789abcdef";
        StringBuilder sb = new StringBuilder(2 * buf.length);
        for (byte b : buf) {
            sb.append(s.charAt((b & 0xF0) >> 4));
            sb.append(s.charAt(b & 0x0F));
        }
        return sb.toString();
    }
}
